/*
 * Wraps an admit card response: a count, a messages string, a status code and a list of Row
 * entries, filled by Gson from the JSON keys named below. The class is Serializable and
 * Parcelable, so it can also be passed between Android components. writeToParcel and
 * createFromParcel must handle the four fields in the same order.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.admit_card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetAdmitCard implements Serializable, Parcelable {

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
     * Fixed serialVersionUID so Java serialization keeps accepting stored instances after
     * compatible edits to the class.
     */
    private final static long serialVersionUID = 2726750665425266763L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetAdmitCard() {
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

    /**
     * The write order count, messages, rows, statuscode must match the read order in
     * createFromParcel exactly, because Parcel values carry no field names.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(messages);
        // Each Row is written through writeValue, which records it as a Parcelable. Row must
        // therefore stay Parcelable for this to work.
        dest.writeList(rows);
        dest.writeValue(statuscode);
    }

    public int describeContents() {
        return  0;
    }

    public static final Parcelable.Creator<GetAdmitCard> CREATOR = new Creator<GetAdmitCard>() {


        @SuppressWarnings({
            "unchecked"
        })
        public GetAdmitCard createFromParcel(Parcel in) {
            GetAdmitCard instance = new GetAdmitCard();
            // Reads are positional, so reordering any of these lines misreads every value after
            // it.
            instance.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.messages = ((String) in.readValue((String.class.getClassLoader())));
            // readList fills an existing list, so one must be there first
            instance.rows = new ArrayList<Row>();
            // When rows was null on writing, writeList records no elements, so after the round
            // trip rows becomes an empty list rather than null.
            in.readList(instance.rows, (Row.class.getClassLoader()));
            instance.statuscode = ((Integer) in.readValue((Integer.class.getClassLoader())));
            return instance;
        }

        // Used by Parcel to build typed arrays of this class. It returns an array of nulls of the
        // given size.
        public GetAdmitCard[] newArray(int size) {
            return (new GetAdmitCard[size]);
        }

    }
    ;

}
