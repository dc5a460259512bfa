/*
 * Wraps a login reply made of a status code, message text, a count and a list of Row records,
 * filled by Gson from JSON. The same object can be passed between Android components as a
 * Parcelable or through Java serialization. writeToParcel and the Parcel constructor must handle
 * the four fields in the same order, because a Parcel carries values by position, not by name.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginResponse implements Serializable, Parcelable
{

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
     * Fixes the Java serialization version, so instances serialized by one build stay readable by
     * another while this value is unchanged.
     */
    private final static long serialVersionUID = 690286907226641339L;

    /**
     * Android looks up this field by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public final static Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        public LoginResponse[] newArray(int size) {
            return (new LoginResponse[size]);
        }

    }
            ;

    protected LoginResponse(android.os.Parcel in) {
        // readValue returns null where null was written, so a missing count or statuscode survives
        // the round trip as null.
        this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.messages = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into an existing list, so an empty one is created first. A rows list
        // that was null when written comes back empty rather than null.
        this.rows = new ArrayList<Row>();
        in.readList(this.rows, (Row.class.getClassLoader()));
        this.statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public LoginResponse() {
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

    /**
     * Returns the stored list itself, so changes made by the caller show up here; it is null until
     * Gson or setRows fills it.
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

    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(messages);
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }

    public int describeContents() {
        return 0;
    }

}
