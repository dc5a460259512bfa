/*
 * Wraps a circular-notice reply read from JSON: the row counts, message text, status code and the
 * list of Row entries. The whole object can move between Android components as a Parcelable or be
 * written with Java serialization. writeToParcel and the Parcel constructor form a pair that must
 * keep the same field order.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.circular_notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircularNotice implements Serializable, Parcelable {

    /**
     * Android finds this field by its exact name to rebuild the object from a Parcel; newArray
     * serves typed array creation.
     */
    public static final Creator<CircularNotice> CREATOR = new Creator<CircularNotice>() {
        @Override
        public CircularNotice createFromParcel(Parcel in) {
            return new CircularNotice(in);
        }

        @Override
        public CircularNotice[] newArray(int size) {
            return new CircularNotice[size];
        }
    };
    private final static long serialVersionUID = -127441199819323823L;
    @SerializedName("TotalNoOfRows")
    @Expose
    private Integer totalNoOfRows;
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
     * Reads values in the order writeToParcel writes them: total rows, count, messages, rows,
     * status code. Changing one side without the other shifts every later value and breaks the
     * casts.
     */
    protected CircularNotice(Parcel in) {
        totalNoOfRows = (Integer) in.readValue(Integer.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        messages = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so one must be present
        rows = new ArrayList<>();
        // Each Row comes back through its CREATOR, found with Row's class loader; a list written
        // as null reads back as this empty list.
        in.readList(rows, Row.class.getClassLoader());
        statuscode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public CircularNotice() {
    }

    public Integer getTotalNoOfRows() {
        return totalNoOfRows;
    }

    public void setTotalNoOfRows(Integer totalNoOfRows) {
        this.totalNoOfRows = totalNoOfRows;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalNoOfRows);
        dest.writeValue(count);
        dest.writeValue(messages);
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }
}
