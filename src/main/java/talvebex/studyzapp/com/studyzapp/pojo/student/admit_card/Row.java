/*
 * Holds one admit card entry within GetAdmitCard: file name, message, comments and a defaulter
 * type ID and name, filled by Gson from JSON. It implements both Serializable and Parcelable so
 * GetAdmitCard can carry it either way. The five fields are written to and read from a Parcel in
 * one fixed order.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.admit_card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Row implements Serializable, Parcelable {

    @SerializedName("AdmitCardFileName")
    @Expose
    private Object admitCardFileName;
    @SerializedName("AdmitCardMsg")
    @Expose
    private String admitCardMsg;
    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("DefaulterTypeID")
    @Expose
    private Integer defaulterTypeID;
    @SerializedName("DefaulterTypeName")
    @Expose
    private String defaulterTypeName;
    /**
     * Fixed serialVersionUID keeps Java serialization compatible with stored or transferred
     * instances while the fields stay compatible.
     */
    private final static long serialVersionUID = -3557349790228081105L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Row() {
    }

    public Object getAdmitCardFileName() {
        return admitCardFileName;
    }

    public void setAdmitCardFileName(Object admitCardFileName) {
        this.admitCardFileName = admitCardFileName;
    }

    public String getAdmitCardMsg() {
        return admitCardMsg;
    }

    public void setAdmitCardMsg(String admitCardMsg) {
        this.admitCardMsg = admitCardMsg;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getDefaulterTypeID() {
        return defaulterTypeID;
    }

    public void setDefaulterTypeID(Integer defaulterTypeID) {
        this.defaulterTypeID = defaulterTypeID;
    }

    public String getDefaulterTypeName() {
        return defaulterTypeName;
    }

    public void setDefaulterTypeName(String defaulterTypeName) {
        this.defaulterTypeName = defaulterTypeName;
    }

    /**
     * Field order here is the contract with createFromParcel: file name, message, comments, type
     * ID, type name. Adding a field means appending it in both places at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(admitCardFileName);
        dest.writeValue(admitCardMsg);
        dest.writeValue(comments);
        dest.writeValue(defaulterTypeID);
        dest.writeValue(defaulterTypeName);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public static final Parcelable.Creator<Row> CREATOR = new Creator<Row>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Row createFromParcel(Parcel in) {
            Row instance = new Row();
            // Object.class.getClassLoader() returns null, which is enough for built-in kinds such
            // as String or Double. A custom Parcelable stored here would need a loader able to
            // find its class.
            instance.admitCardFileName = ((Object) in.readValue((Object.class.getClassLoader())));
            instance.admitCardMsg = ((String) in.readValue((String.class.getClassLoader())));
            instance.comments = ((String) in.readValue((String.class.getClassLoader())));
            // Integer is boxed, so a null written by writeValue reads back as null rather than 0.
            instance.defaulterTypeID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.defaulterTypeName = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    }
    ;

}
