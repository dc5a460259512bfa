/*
 * Holds one JSON reply made of a count, a message, a status code and a list of Row records, with
 * Gson matching each field to its annotated key. The same object can pass between Android
 * components as a Parcelable or be stored through Java serialization. The parcel constructor reads
 * the four values in exactly the order writeToParcel writes them: count, messages, rows,
 * statuscode. Each Row in the list is packed and unpacked by Row's own parcel code.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.GetAttendancePercentage_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetAttendancePercentageDetail implements Serializable, android.os.Parcelable {

    /**
     * This is a boxed Integer, so it stays null when the reply has no "count" key. Auto-unboxing
     * the getter's result into an int would then throw NullPointerException. The same holds for
     * statuscode.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    /**
     * Gson parsing leaves this null when the reply has no "rows" key, so callers of getRows must
     * handle null on that path.
     */
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;
    /**
     * If this value changes, Java deserialization rejects streams written with the old value.
     */
    private final static long serialVersionUID = -7397019432389585276L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetAttendancePercentageDetail() {
    }

    protected GetAttendancePercentageDetail(Parcel in) {
        this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.messages = ((String) in.readValue((String.class.getClassLoader())));
        // A fresh list is created before reading, and readList only fills it, so after
        // unparcelling rows is never null.
        this.rows = new ArrayList<Row>();
        in.readList(this.rows, (Row.class.getClassLoader()));
        this.statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * 
     * @return
     *     The count
     */
    public Integer getCount() {
        return count;
    }

    /**
     * 
     * @param count
     *     The count
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * 
     * @return
     *     The messages
     */
    public String getMessages() {
        return messages;
    }

    /**
     * 
     * @param messages
     *     The messages
     */
    public void setMessages(String messages) {
        this.messages = messages;
    }

    /**
     * 
     * @return
     *     The rows
     */
    public List<Row> getRows() {
        return rows;
    }

    /**
     * 
     * @param rows
     *     The rows
     */
    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    /**
     * 
     * @return
     *     The statuscode
     */
    public Integer getStatuscode() {
        return statuscode;
    }

    /**
     * 
     * @param statuscode
     *     The statuscode
     */
    public void setStatuscode(Integer statuscode) {
        this.statuscode = statuscode;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(messages);
        // writeList packs each Row through writeValue, which takes Row's Parcelable path. This
        // slot must stay third so that it matches the constructor's read order.
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetAttendancePercentageDetail> CREATOR = new Creator<GetAttendancePercentageDetail>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetAttendancePercentageDetail createFromParcel(Parcel in) {
            return new GetAttendancePercentageDetail(in);
        }

        public GetAttendancePercentageDetail[] newArray(int size) {
            return (new GetAttendancePercentageDetail[size]);
        }

    }
    ;

}
