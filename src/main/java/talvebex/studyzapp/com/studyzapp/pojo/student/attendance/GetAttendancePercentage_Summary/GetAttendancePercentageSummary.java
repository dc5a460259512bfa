/*
 * Holds one JSON object, a count, a messages string, a status code and a list of Row entries,
 * which Gson fills using the serialized name on each field. The object can cross Android
 * components through a Parcel, where the Parcel constructor reads back exactly what writeToParcel
 * wrote, or go through Java serialization, since it and Row both implement Serializable.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.GetAttendancePercentage_Summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetAttendancePercentageSummary implements Serializable,Parcelable {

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
private final static long serialVersionUID = 7772495869370133205L;

public GetAttendancePercentageSummary() {
}

    protected GetAttendancePercentageSummary(Parcel in) {
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        messages = (String) in.readValue(String.class.getClassLoader());
        // A fresh list is always made here, so a rows field that was null when written comes back
        // as an empty list, because readList adds nothing for a negative length; Row's class
        // loader lets Parcel find Row.CREATOR for each element.
        rows = new ArrayList<>();
        in.readList(rows, Row.class.getClassLoader());
        statuscode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<GetAttendancePercentageSummary> CREATOR = new Creator<GetAttendancePercentageSummary>() {
        @Override
        public GetAttendancePercentageSummary createFromParcel(Parcel in) {
            return new GetAttendancePercentageSummary(in);
        }

        @Override
        public GetAttendancePercentageSummary[] newArray(int size) {
            return new GetAttendancePercentageSummary[size];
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
    public void writeToParcel(Parcel parcel, int i) {

        // The order count, messages, rows, statuscode must match the Parcel constructor, or every
        // later value shifts and its cast fails.
        parcel.writeValue(count);
        parcel.writeValue(messages);
        parcel.writeList(rows);
        parcel.writeValue(statuscode);
    }
}
