/*
 * Wraps a subject-list response: a count, a messages string, a status code and the list of
 * subject_master Row entries, all filled by Gson from the JSON keys. As a Parcelable,
 * writeToParcel flattens the four fields in a fixed order and CREATOR reads them back in that same
 * order, with each Row going through its own Parcel code.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_master;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetSubjectMaster implements Serializable, Parcelable {

    private final static long serialVersionUID = 5106703557129651078L;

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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(messages);
        // writeList writes the size, then writes each Row through writeValue, which calls
        // Row.writeToParcel; a null list is written as size -1.
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }

    /**
     * The platform finds this field by the name CREATOR, so it must stay public, static and named
     * exactly so.
     */
    public final static Creator<GetSubjectMaster> CREATOR = new Creator<GetSubjectMaster>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetSubjectMaster createFromParcel(Parcel in) {
            GetSubjectMaster instance = new GetSubjectMaster();
            instance.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.messages = ((String) in.readValue((String.class.getClassLoader())));
            // readList adds into the given list, so it must exist first
            instance.rows = new ArrayList<Row>();
            // Row's class loader lets readValue find Row.CREATOR; a size of -1 reads as no
            // entries, so a null rows list comes back empty.
            in.readList(instance.rows, (Row.class.getClassLoader()));
            instance.statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
            return instance;
        }

        public GetSubjectMaster[] newArray(int size) {
            return (new GetSubjectMaster[size]);
        }

    }
            ;

}
