/*
 * Models a department list response. Gson fills count, messages, rows and statuscode from their
 * JSON keys. The Parcelable code writes those four values to a Parcel and reads them back in the
 * same order, so the object can be rebuilt on the other side. The rows are department Row objects,
 * which carry their own Parcelable code.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.department;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetDepartmentMaster implements Serializable, Parcelable {

    /**
     * Java serialization checks this number, so changing it makes bytes written under the old
     * value fail to load.
     */
    private final static long serialVersionUID = 4272323576745251450L;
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

    /**
     * No args constructor for use in serialization
     */
    public GetDepartmentMaster() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: count, messages, rows, statuscode.
     * Reordering either side shifts every later value.
     */
    protected GetDepartmentMaster(Parcel in) {
        count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        messages = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        rows = new ArrayList<>();
        in.readList(rows, (talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.department.Row.class.getClassLoader()));
        statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Android looks up this public static CREATOR to rebuild the object from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<GetDepartmentMaster> CREATOR = new Creator<GetDepartmentMaster>() {
        @Override
        public GetDepartmentMaster createFromParcel(Parcel in) {
            return new GetDepartmentMaster(in);
        }

        @Override
        public GetDepartmentMaster[] newArray(int size) {
            return new GetDepartmentMaster[size];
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(messages);
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }
}
