/*
 * Wraps a server reply that Gson fills from JSON: a count, a message string, a status code and a
 * list of Row entries. It can be passed between Android components as a Parcelable or
 * Serializable. CREATOR builds an empty instance and assigns the private fields directly, in the
 * same order that writeToParcel writes them.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.qr_code_student_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetStudentDetails implements Serializable, Parcelable {


    private final static long serialVersionUID = -6772239799131607389L;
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
     * The fields must be read in the order count, messages, rows, statuscode to match
     * writeToParcel; any other order misreads the Parcel.
     */
    public static final Creator<GetStudentDetails> CREATOR = new Creator<GetStudentDetails>() {

        public GetStudentDetails createFromParcel(Parcel in) {
            GetStudentDetails returnCls = new GetStudentDetails();
            returnCls.count = (Integer) in.readValue(Integer.class.getClassLoader());
            returnCls.messages = (String) in.readValue(String.class.getClassLoader());
            // readList fills an existing list, so one has to be there first
            returnCls.rows = new ArrayList<>();
            // Row's class loader lets the Parcel find and instantiate the Row class while it reads
            // the elements back.
            in.readList(returnCls.rows, Row.class.getClassLoader());
            returnCls.statuscode = (Integer) in.readValue(Integer.class.getClassLoader());
            return returnCls;
        }

        public GetStudentDetails[] newArray(int size) {
            return new GetStudentDetails[size];
        }
    };
}
