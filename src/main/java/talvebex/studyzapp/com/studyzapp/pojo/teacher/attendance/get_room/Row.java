/*
 * Carries one room number from the room-list JSON key RoomNo and passes it through a Parcel or
 * Java serialization. The Parcel form holds a single value, so writeToParcel and the Parcel
 * constructor stay in step only while both handle roomNo alone.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.get_room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Row  implements Serializable, Parcelable{
    private final static long serialVersionUID = 7123207417541265022L;
    @SerializedName("RoomNo")
    @Expose
    private String roomNo;

    protected Row(Parcel in) {
        this.roomNo = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Row() {
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        @Override
        public Row[] newArray(int size) {
            return new Row[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null room number comes back as null
        // instead of failing.
        dest.writeValue(roomNo);
    }
}
