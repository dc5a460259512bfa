/*
 * Carries the V2 attendance-percentage summary: a list of Row entries with count, messages and
 * statuscode, filled by Gson from JSON and able to travel between Android components as a
 * Parcelable or through Java serialization. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, count, messages, rows, statuscode; changing one without the
 * other shifts every later value.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetAttendancePercentageSummaryV2  implements Serializable, Parcelable{

    /**
     * Keeps the serialized form's version fixed, so changing the class does not by itself make
     * existing serialized data fail to load.
     */
    private static final long serialVersionUID = -1770496547443246090L;
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;

    public GetAttendancePercentageSummaryV2() {
    }

    protected GetAttendancePercentageSummaryV2(Parcel in) {
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        messages = (String) in.readValue(String.class.getClassLoader());
        // readList fills the given list, so it must exist first
        rows = new ArrayList<>();
        in.readList(rows, Row.class.getClassLoader());
        statuscode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetAttendancePercentageSummaryV2> CREATOR = new Parcelable.Creator<GetAttendancePercentageSummaryV2>() {
        @Override
        public GetAttendancePercentageSummaryV2 createFromParcel(Parcel in) {
            return new GetAttendancePercentageSummaryV2(in);
        }

        @Override
        public GetAttendancePercentageSummaryV2[] newArray(int size) {
            return new GetAttendancePercentageSummaryV2[size];
        }
    };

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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(messages);
        // A null rows list is written as a length of -1, which readList treats as no elements, so
        // after a round trip rows is an empty list rather than null.
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }
}
