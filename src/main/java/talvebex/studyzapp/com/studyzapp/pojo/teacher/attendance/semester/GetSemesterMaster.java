/*
 * Holds the semester-list response: a count, a message string, a status code and a list of Row
 * entries, which Gson fills from the JSON keys named in @SerializedName. The object can move
 * between Android components through Java serialization or as a Parcelable. writeToParcel and the
 * Parcel constructor handle the four fields in one fixed order, and that order must stay in step
 * on both sides.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.semester;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetSemesterMaster implements Serializable, Parcelable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;
    private final static long serialVersionUID = 81126432586028660L;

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
    /**
     * Reads count, messages, rows and statuscode in the order writeToParcel writes them, and
     * readValue gives back a null that was written as null.
     */
    protected GetSemesterMaster(Parcel in) {
        count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        messages = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one has to exist first
        rows = new ArrayList<Row>();
        // Row's class loader lets the Parcel find Row.CREATOR so it can rebuild each element.
        in.readList(rows, Row.class.getClassLoader());
        statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }
    public GetSemesterMaster() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(messages);
        dest.writeList(rows);
        dest.writeValue(statuscode);

    }

    /**
     * Android finds this field by the name CREATOR when it unparcels the response, so it must stay
     * public, static and so named.
     */
    public final static Creator<GetSemesterMaster> CREATOR = new Creator<GetSemesterMaster>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetSemesterMaster createFromParcel(Parcel in) {
            return new GetSemesterMaster(in);
        }

        public GetSemesterMaster[] newArray(int size) {
            return (new GetSemesterMaster[size]);
        }

    }
            ;


}
