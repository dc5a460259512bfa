/*
 * Wraps a login response as Gson binds it: a count, a message, a status code and a list of Row
 * records. It can also cross a Parcel or go through Java serialization. writeToParcel writes
 * count, messages, rows and statuscode in that order, and the Parcel constructor reads them back
 * in the same order. Each Row in the list is flattened by its own writeToParcel and rebuilt
 * through Row.CREATOR.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentLoginResponse implements Serializable, Parcelable

{

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    /**
     * Null when the JSON has no rows key; nothing here ties its size to count.
     */
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;

    private final static long serialVersionUID = 4557015918981103147L;

    /**
     * No args constructor for use in serialization
     */
    public StudentLoginResponse() {
    }


    /**
     * Reads fields in the order writeToParcel writes them, so a change to one method's order must
     * be mirrored in the other.
     */
    protected StudentLoginResponse(Parcel in) {
        count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        messages = ((String) in.readValue((String.class.getClassLoader())));
        // readArrayList yields null for a null list, so the field need not be pre-allocated
        rows = in.readArrayList(Row.class.getClassLoader());
        statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public static final Creator<StudentLoginResponse> CREATOR = new Creator<StudentLoginResponse>() {
        @Override
        public StudentLoginResponse createFromParcel(Parcel in) {
            return new StudentLoginResponse(in);
        }

        @Override
        public StudentLoginResponse[] newArray(int size) {
            return new StudentLoginResponse[size];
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
        // writeList records the size, or -1 when rows is null, then writes each Row as a
        // Parcelable so that it is rebuilt with Row.CREATOR.
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }
}
