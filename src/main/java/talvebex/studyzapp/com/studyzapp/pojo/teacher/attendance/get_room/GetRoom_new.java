/*
 * Holds the room-list reply that Gson parses from the JSON keys rows, messages, count and
 * statuscode, and lets it move between Android components as a Parcel or through Java
 * serialization. Each element of rows is a room entry from the same package. writeToParcel emits
 * count, messages, rows and statuscode in that order, and the Parcel constructor reads them back
 * in the same order, so the two must always change together. After unparceling, rows is never
 * null, because the constructor creates the list before filling it.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.get_room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetRoom_new implements Serializable, Parcelable {
    private final static long serialVersionUID = -7086235454861724333L;
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;
    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates, so every slot
     * starts null.
     */
    public final static Creator<GetRoom_new> CREATOR = new Creator<GetRoom_new>() {
        public GetRoom_new createFromParcel(Parcel in) {
            return new GetRoom_new(in);
        }
        public GetRoom_new[] newArray(int size) {
            return new GetRoom_new[size];
        }
    };

    protected GetRoom_new(Parcel in) {
        this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.messages = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one has to be created first
        this.rows = new ArrayList<Row>();
        in.readList(this.rows, (Row.class.getClassLoader()));
        this.statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public GetRoom_new() {
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public Integer getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(Integer statuscode) {
        this.statuscode = statuscode;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(messages);
        // Each Row is written through its own writeToParcel, so that class's field order also
        // governs this part of the stream.
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }

    public int describeContents() {
        return 0;
    }

}
