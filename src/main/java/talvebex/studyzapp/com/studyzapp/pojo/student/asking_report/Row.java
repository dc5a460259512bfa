/*
 * Models one element of the report's rows list: the student name, registration and roll numbers,
 * the Sxc department group, department, semester, session and stream ids with their names, the
 * ClassRemaining and ToBeAttend counters, UMIID, and a list of SubjectWiseReport items. Gson maps
 * each field from the capitalised JSON key in its @SerializedName, so the Java field names can
 * differ from the keys. writeToParcel and Row(Parcel) are a matched pair over all seventeen
 * fields. Adding, removing or reordering a field in one needs the same change in the other. Java
 * serialization covers the same fields, including the nested list, because SubjectWiseReport is
 * also Serializable.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.asking_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Row implements Serializable, Parcelable
{

    /**
     * Kept fixed so Java deserialization accepts a stream written by a build with this class's
     * layout. Changing it makes Rows serialized earlier fail to load with InvalidClassException.
     */
    private final static long serialVersionUID = 3988071812138407362L;
    @SerializedName("ClassRemaining")
    @Expose
    private Integer classRemaining;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("StudentRegistrationNo")
    @Expose
    private String studentRegistrationNo;
    @SerializedName("StudentRollNo")
    @Expose
    private String studentRollNo;
    @SerializedName("SubjectWiseReport")
    @Expose
    private List<SubjectWiseReport> subjectWiseReport = null;
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcDeptGrpName")
    @Expose
    private String sxcDeptGrpName;
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;
    @SerializedName("SxcDeptName")
    @Expose
    private String sxcDeptName;
    @SerializedName("SxcSemesterID")
    @Expose
    private Integer sxcSemesterID;
    @SerializedName("SxcSemesterName")
    @Expose
    private String sxcSemesterName;
    @SerializedName("SxcSessionID")
    @Expose
    private Integer sxcSessionID;
    @SerializedName("SxcSessionName")
    @Expose
    private String sxcSessionName;
    @SerializedName("SxcStreamID")
    @Expose
    private Integer sxcStreamID;
    @SerializedName("SxcStreamName")
    @Expose
    private String sxcStreamName;
    @SerializedName("ToBeAttend")
    @Expose
    private Integer toBeAttend;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    /**
     * Parcel looks this field up by its exact static name. Each Row inside Askingreport.rows is
     * rebuilt through createFromParcel, and newArray lets Parcel build typed Row arrays.
     */
    public final static Parcelable.Creator<Row> CREATOR = new Creator<Row>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    }
            ;

    /**
     * Reads in the order writeToParcel writes: classRemaining, the three student strings, the
     * list, then the Sxc id/name pairs, toBeAttend and uMIID. Any mismatch hands an Integer where
     * a String cast is expected, or the reverse.
     */
    protected Row(Parcel in) {
        this.classRemaining = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.studentName = ((String) in.readValue((String.class.getClassLoader())));
        this.studentRegistrationNo = ((String) in.readValue((String.class.getClassLoader())));
        this.studentRollNo = ((String) in.readValue((String.class.getClassLoader())));
        // The list is allocated before readList fills it. The SubjectWiseReport class loader lets
        // Parcel find that class's CREATOR for each element.
        this.subjectWiseReport = new ArrayList<SubjectWiseReport>();
        in.readList(this.subjectWiseReport, (SubjectWiseReport.class.getClassLoader()));
        this.sxcDeptGrpID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcDeptGrpName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcDeptID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcDeptName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcSemesterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcSemesterName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcSessionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcSessionName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcStreamID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcStreamName = ((String) in.readValue((String.class.getClassLoader())));
        this.toBeAttend = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.uMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Row() {
    }

    public Integer getClassRemaining() {
        return classRemaining;
    }

    public void setClassRemaining(Integer classRemaining) {
        this.classRemaining = classRemaining;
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

    /**
     * Returns the stored list itself, so a caller that edits it edits this Row.
     */
    public List<SubjectWiseReport> getSubjectWiseReport() {
        return subjectWiseReport;
    }

    public void setSubjectWiseReport(List<SubjectWiseReport> subjectWiseReport) {
        this.subjectWiseReport = subjectWiseReport;
    }

    public Integer getSxcDeptGrpID() {
        return sxcDeptGrpID;
    }

    public void setSxcDeptGrpID(Integer sxcDeptGrpID) {
        this.sxcDeptGrpID = sxcDeptGrpID;
    }

    public String getSxcDeptGrpName() {
        return sxcDeptGrpName;
    }

    public void setSxcDeptGrpName(String sxcDeptGrpName) {
        this.sxcDeptGrpName = sxcDeptGrpName;
    }

    public Integer getSxcDeptID() {
        return sxcDeptID;
    }

    public void setSxcDeptID(Integer sxcDeptID) {
        this.sxcDeptID = sxcDeptID;
    }

    public String getSxcDeptName() {
        return sxcDeptName;
    }

    public void setSxcDeptName(String sxcDeptName) {
        this.sxcDeptName = sxcDeptName;
    }

    public Integer getSxcSemesterID() {
        return sxcSemesterID;
    }

    public void setSxcSemesterID(Integer sxcSemesterID) {
        this.sxcSemesterID = sxcSemesterID;
    }

    public String getSxcSemesterName() {
        return sxcSemesterName;
    }

    public void setSxcSemesterName(String sxcSemesterName) {
        this.sxcSemesterName = sxcSemesterName;
    }

    public Integer getSxcSessionID() {
        return sxcSessionID;
    }

    public void setSxcSessionID(Integer sxcSessionID) {
        this.sxcSessionID = sxcSessionID;
    }

    public String getSxcSessionName() {
        return sxcSessionName;
    }

    public void setSxcSessionName(String sxcSessionName) {
        this.sxcSessionName = sxcSessionName;
    }

    public Integer getSxcStreamID() {
        return sxcStreamID;
    }

    public void setSxcStreamID(Integer sxcStreamID) {
        this.sxcStreamID = sxcStreamID;
    }

    public String getSxcStreamName() {
        return sxcStreamName;
    }

    public void setSxcStreamName(String sxcStreamName) {
        this.sxcStreamName = sxcStreamName;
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
     * writeList stores each SubjectWiseReport through its own writeToParcel, so that class's field
     * order is nested inside this one.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(classRemaining);
        dest.writeValue(studentName);
        dest.writeValue(studentRegistrationNo);
        dest.writeValue(studentRollNo);
        dest.writeList(subjectWiseReport);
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
        dest.writeValue(toBeAttend);
        dest.writeValue(uMIID);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

}
