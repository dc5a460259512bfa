/*
 * Wraps a student profile reply: a count, a message, a status code and the list of Row records,
 * filled by Gson from the keys count, messages, rows and statuscode. Like Row, it can travel by
 * Java serialization or as a Parcelable. On the Parcelable path, writeToParcel and
 * createFromParcel handle count, messages, rows and statuscode in that order.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentProfileResponse implements Serializable, Parcelable
{

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    /**
     * Stays null when the JSON has no rows key.
     */
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;
    public final static Parcelable.Creator<StudentProfileResponse> CREATOR = new Creator<StudentProfileResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public StudentProfileResponse createFromParcel(Parcel in) {
            StudentProfileResponse instance = new StudentProfileResponse();
            instance.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.messages = ((String) in.readValue((String.class.getClassLoader())));
            // A fresh ArrayList is needed because readList appends into an existing list rather
            // than creating one. Each element is rebuilt by Row's CREATOR, which is found through
            // Row's class loader.
            instance.rows = new ArrayList<>();
            in.readList(instance.rows, (Row.class.getClassLoader()));
            instance.statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
            return instance;
        }

        public StudentProfileResponse[] newArray(int size) {
            return (new StudentProfileResponse[size]);
        }

    };

    private final static long serialVersionUID = 3168957363653825274L;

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

    /**
     * Returns the held list itself, so it may be null, and edits a caller makes to it change this
     * response.
     */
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
        // writeList passes each Row to writeValue, which takes Row's Parcelable path. A null list
        // is written as a null marker, so after a round trip a null rows comes back as an empty
        // list rather than null.
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }

}
