/*
 * Holds one entry of a Row's SubjectWiseReport list: the ClassRemaining and ToBeAttend counters,
 * the SxcSubject id and name, and UMIID. Gson fills the fields from those JSON keys. The
 * Parcelable code writes and reads the five values in one fixed order so that Row can parcel its
 * list element by element.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.asking_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubjectWiseReport implements Serializable, Parcelable
{

    private final static long serialVersionUID = 7599878345167910864L;
    @SerializedName("ClassRemaining")
    @Expose
    private Integer classRemaining;
    @SerializedName("SxcSubjectID")
    @Expose
    private Integer sxcSubjectID;
    @SerializedName("SxcSubjectName")
    @Expose
    private String sxcSubjectName;
    @SerializedName("ToBeAttend")
    @Expose
    private Integer toBeAttend;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    /**
     * Row's Parcel constructor reaches this CREATOR once for each list element when it unparcels
     * the list.
     */
    public final static Parcelable.Creator<SubjectWiseReport> CREATOR = new Creator<SubjectWiseReport>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SubjectWiseReport createFromParcel(Parcel in) {
            return new SubjectWiseReport(in);
        }

        public SubjectWiseReport[] newArray(int size) {
            return (new SubjectWiseReport[size]);
        }

    }
            ;

    /**
     * The order must match writeToParcel. For example, swapping sxcSubjectID and sxcSubjectName on
     * one side only makes readValue return a String where an Integer cast is applied, which throws
     * ClassCastException.
     */
    protected SubjectWiseReport(Parcel in) {
        this.classRemaining =(Integer) in.readValue((Integer.class.getClassLoader()));
        this.sxcSubjectID =(Integer) in.readValue((Integer.class.getClassLoader()));
        this.sxcSubjectName =(String) in.readValue((String.class.getClassLoader()));
        this.toBeAttend =(Integer) in.readValue((Integer.class.getClassLoader()));
        this.uMIID =(Integer) in.readValue((Integer.class.getClassLoader()));
    }

    public SubjectWiseReport() {
    }

    public Integer getClassRemaining() {
        return classRemaining;
    }

    public void setClassRemaining(Integer classRemaining) {
        this.classRemaining = classRemaining;
    }

    public Integer getSxcSubjectID() {
        return sxcSubjectID;
    }

    public void setSxcSubjectID(Integer sxcSubjectID) {
        this.sxcSubjectID = sxcSubjectID;
    }

    public String getSxcSubjectName() {
        return sxcSubjectName;
    }

    public void setSxcSubjectName(String sxcSubjectName) {
        this.sxcSubjectName = sxcSubjectName;
    }

    public Integer getToBeAttend() {
        return toBeAttend;
    }

    public void setToBeAttend(Integer toBeAttend) {
        this.toBeAttend = toBeAttend;
    }

    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

    /**
     * writeValue tags each value with its type, including null. This lets readValue in the
     * constructor return the right Integer or String without being told the type.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(classRemaining);
        dest.writeValue(sxcSubjectID);
        dest.writeValue(sxcSubjectName);
        dest.writeValue(toBeAttend);
        dest.writeValue(uMIID);
    }

    public int describeContents() {
        return 0;
    }

}
