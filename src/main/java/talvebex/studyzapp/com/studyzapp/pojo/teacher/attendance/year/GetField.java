/*
 * Holds a response whose JSON carries a count, a messages string, a rows array and a status code.
 * Gson fills it through the no-arg constructor and the @SerializedName keys. It can then pass
 * between Android components either as a Parcelable or by Java serialization. The Parcel path
 * writes the four fields in a fixed order that the Parcel constructor reads back in the same
 * order, rebuilding each nested Row through that class's own CREATOR.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.year;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetField implements Serializable, Parcelable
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
    private final static long serialVersionUID = 792675248852473740L;

    public GetField() {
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

    protected GetField(Parcel in) {
        // Reads must match writeToParcel's order exactly (count, messages, rows, statuscode), so a
        // new field has to be added at the same position in both methods.
        this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.messages = ((String) in.readValue((String.class.getClassLoader())));
        this.rows = new ArrayList<Row>();
        in.readList(this.rows, (Row.class.getClassLoader()));
        this.statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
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

    public static final Parcelable.Creator<GetField> CREATOR = new Parcelable.Creator<GetField>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetField createFromParcel(Parcel in) {
            return new GetField(in);
        }

        public GetField[] newArray(int size) {
            return (new GetField[size]);
        }

    };

}
