/*
 * Holds one decoded report response from Gson and carries it between Android components as a
 * Parcel or through Java serialization. Gson fills the four fields from the JSON keys named in
 * @SerializedName. writeToParcel and the protected constructor, reached through CREATOR, must
 * handle the fields in the same order. The nested Row objects travel inside the rows list, so Row
 * is Parcelable and Serializable too.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.asking_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Askingreport implements Serializable, Parcelable
{

    private final static long serialVersionUID = -6773536400386981499L;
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
    public final static Parcelable.Creator<Askingreport> CREATOR = new Creator<Askingreport>() {


        public Askingreport createFromParcel(Parcel in) {
            return new Askingreport(in);
        }

        public Askingreport[] newArray(int size) {
            return (new Askingreport[size]);
        }

    }
            ;

    /**
     * Reads count, messages, rows, statuscode in the order writeToParcel writes them. Moving a
     * field on one side alone shifts every later value into the wrong field and breaks the casts.
     */
    protected Askingreport(Parcel in) {
        this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.messages = ((String) in.readValue((String.class.getClassLoader())));
        this.rows = new ArrayList<Row>();
        in.readList(this.rows, (Row.class.getClassLoader()));
        this.statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Askingreport() {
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
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }

    public int describeContents() {
        return 0;
    }

}
