/*
 * Holds one student's attendance summary row: the name, registration and roll numbers, paired
 * Integer ids and names for the Sxc department group, department, semester, session and stream,
 * and a list of OverAllpercentage entries. Gson fills it from JSON by the @SerializedName keys.
 * When a Row is parcelled, the list is written first and each OverAllpercentage is flattened
 * through its own writeToParcel, then the scalar fields follow in declaration order. The
 * constructor reads everything back in that same order.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Row implements Serializable, android.os.Parcelable
{

    /**
     * This stays null after Gson parses JSON that lacks the key. Callers must therefore check for
     * null before iterating.
     */
    @SerializedName("OverAllpercentage")
    @Expose
    private List<OverAllpercentage> overAllpercentage = null;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("StudentRegistrationNo")
    @Expose
    private String studentRegistrationNo;
    @SerializedName("StudentRollNo")
    @Expose
    private String studentRollNo;
    /**
     * All the id fields are boxed Integers, so a missing or null JSON value stays null instead of
     * becoming 0.
     */
    @SerializedName("SxcDeptGrpID")
    @Expose
    private java.lang.Integer sxcDeptGrpID;
    @SerializedName("SxcDeptGrpName")
    @Expose
    private String sxcDeptGrpName;
    @SerializedName("SxcDeptID")
    @Expose
    private java.lang.Integer sxcDeptID;
    @SerializedName("SxcDeptName")
    @Expose
    private String sxcDeptName;
    @SerializedName("SxcSemesterID")
    @Expose
    private java.lang.Integer sxcSemesterID;
    @SerializedName("SxcSemesterName")
    @Expose
    private String sxcSemesterName;
    @SerializedName("SxcSessionID")
    @Expose
    private java.lang.Integer sxcSessionID;
    @SerializedName("SxcSessionName")
    @Expose
    private String sxcSessionName;
    @SerializedName("SxcStreamID")
    @Expose
    private java.lang.Integer sxcStreamID;
    @SerializedName("SxcStreamName")
    @Expose
    private String sxcStreamName;
    @SerializedName("UMIID")
    @Expose
    private java.lang.Integer uMIID;
    private final static long serialVersionUID = -2713936437952547627L;

    /**
     * Gson uses this constructor and then sets the fields by reflection.
     */
    public Row() {
    }

    /**
     * The list has to be read first because writeToParcel writes it first. The scalar fields then
     * follow in the same order they were written.
     */
    protected Row(android.os.Parcel in) {
        // readList fills an existing list, so one must be there first
        this.overAllpercentage = new ArrayList<>();
        // writeList stores each OverAllpercentage along with its class name. The class loader
        // passed here lets readList resolve that name and reach OverAllpercentage.CREATOR, and the
        // rebuilt items are appended to the empty list created just above.
        in.readList(this.overAllpercentage, (talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.OverAllpercentage.class.getClassLoader()));
        this.studentName = ((String) in.readValue((String.class.getClassLoader())));
        this.studentRegistrationNo = ((String) in.readValue((String.class.getClassLoader())));
        this.studentRollNo = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcDeptGrpID = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.sxcDeptGrpName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcDeptID = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.sxcDeptName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcSemesterID = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.sxcSemesterName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcSessionID = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.sxcSessionName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcStreamID = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.sxcStreamName = ((String) in.readValue((String.class.getClassLoader())));
        this.uMIID = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes to it shows up in
     * this Row and in its next parcel.
     */
    public List<OverAllpercentage> getOverAllpercentage() {
        return overAllpercentage;
    }

    public void setOverAllpercentage(List<OverAllpercentage> overAllpercentage) {
        this.overAllpercentage = overAllpercentage;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentRegistrationNo() {
        return studentRegistrationNo;
    }

    public void setStudentRegistrationNo(String studentRegistrationNo) {
        this.studentRegistrationNo = studentRegistrationNo;
    }

    public String getStudentRollNo() {
        return studentRollNo;
    }

    public void setStudentRollNo(String studentRollNo) {
        this.studentRollNo = studentRollNo;
    }

    public java.lang.Integer getSxcDeptGrpID() {
        return sxcDeptGrpID;
    }

    public void setSxcDeptGrpID(java.lang.Integer sxcDeptGrpID) {
        this.sxcDeptGrpID = sxcDeptGrpID;
    }

    public String getSxcDeptGrpName() {
        return sxcDeptGrpName;
    }

    public void setSxcDeptGrpName(String sxcDeptGrpName) {
        this.sxcDeptGrpName = sxcDeptGrpName;
    }

    public java.lang.Integer getSxcDeptID() {
        return sxcDeptID;
    }

    public void setSxcDeptID(java.lang.Integer sxcDeptID) {
        this.sxcDeptID = sxcDeptID;
    }

    public String getSxcDeptName() {
        return sxcDeptName;
    }

    public void setSxcDeptName(String sxcDeptName) {
        this.sxcDeptName = sxcDeptName;
    }

    public java.lang.Integer getSxcSemesterID() {
        return sxcSemesterID;
    }

    public void setSxcSemesterID(java.lang.Integer sxcSemesterID) {
        this.sxcSemesterID = sxcSemesterID;
    }

    public String getSxcSemesterName() {
        return sxcSemesterName;
    }

    public void setSxcSemesterName(String sxcSemesterName) {
        this.sxcSemesterName = sxcSemesterName;
    }

    public java.lang.Integer getSxcSessionID() {
        return sxcSessionID;
    }

    public void setSxcSessionID(java.lang.Integer sxcSessionID) {
        this.sxcSessionID = sxcSessionID;
    }

    public String getSxcSessionName() {
        return sxcSessionName;
    }

    public void setSxcSessionName(String sxcSessionName) {
        this.sxcSessionName = sxcSessionName;
    }

    public java.lang.Integer getSxcStreamID() {
        return sxcStreamID;
    }

    public void setSxcStreamID(java.lang.Integer sxcStreamID) {
        this.sxcStreamID = sxcStreamID;
    }

    public String getSxcStreamName() {
        return sxcStreamName;
    }

    public void setSxcStreamName(String sxcStreamName) {
        this.sxcStreamName = sxcStreamName;
    }

    public java.lang.Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(java.lang.Integer uMIID) {
        this.uMIID = uMIID;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // If the list is null, writeList writes a count of -1, and reading that back yields the
        // empty list the constructor created rather than null. A parcel round trip can therefore
        // turn a null list into an empty one.
        dest.writeList(overAllpercentage);
        dest.writeValue(studentName);
        dest.writeValue(studentRegistrationNo);
        dest.writeValue(studentRollNo);
        dest.writeValue(sxcDeptGrpID);
        dest.writeValue(sxcDeptGrpName);
        dest.writeValue(sxcDeptID);
        dest.writeValue(sxcDeptName);
        dest.writeValue(sxcSemesterID);
        dest.writeValue(sxcSemesterName);
        dest.writeValue(sxcSessionID);
        dest.writeValue(sxcSessionName);
        dest.writeValue(sxcStreamID);
        dest.writeValue(sxcStreamName);
        dest.writeValue(uMIID);
    }

    /**
     * Returns 0 because neither this object nor its nested entries hold file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Android finds this field by its name, CREATOR, when it rebuilds a Row from a parcel.
     */
    public static final Parcelable.Creator<Row> CREATOR = new Creator<Row>() {


        @Override
        public Row createFromParcel(android.os.Parcel in) {
            // All field reading is delegated to the protected constructor, which relies on the
            // same order as writeToParcel.
            return new Row(in);
        }

        // This implements Creator.newArray even though it has no @Override annotation. The
        // returned array holds only nulls, one slot for each of the requested size.
        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    }
            ;
}
