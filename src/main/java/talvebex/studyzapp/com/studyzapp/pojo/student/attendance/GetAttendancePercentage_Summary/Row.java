/*
 * Holds one attendance record: a subject-level and an overall percentage, counts of regular,
 * special and adjusted classes, the student's name and numbers, Sxc-prefixed ID and name pairs, a
 * teacher name, and a nested list of OverAllpercentage entries. Gson fills it from the JSON keys
 * in the serialized names, and GetAttendancePercentageSummary keeps a list of these as its rows.
 * It crosses Android components through Parcel: the Parcel constructor reads the 25 values in the
 * order writeToParcel writes them, and the nested list goes through writeList and readList.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.GetAttendancePercentage_Summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Row implements Serializable,Parcelable {

    @SerializedName("AttendancePercentage")
    @Expose
    private Float attendancePercentage;
    @SerializedName("OverAllAttendancePercentage")
    @Expose
    private Float overAllAttendancePercentage;
    @SerializedName("OverAllpercentage")
    @Expose
    private List<OverAllpercentage> overAllpercentage = null;
    @SerializedName("RegularClass")
    @Expose
    private Integer regularClass;
    @SerializedName("SpecialClass")
    @Expose
    private Integer specialClass;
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
     * The three studentWise totals are stored as received; no code here adds the regular and
     * special counts or derives one total from another.
     */
    @SerializedName("StudentWiseTotAdjustedClass")
    @Expose
    private Integer studentWiseTotAdjustedClass;
    @SerializedName("StudentWiseTotRegular")
    @Expose
    private Integer studentWiseTotRegular;
    @SerializedName("StudentWiseTotSpecial")
    @Expose
    private Integer studentWiseTotSpecial;
    /**
     * Each Sxc ID and its name are two separate fields with nothing linking them, so setting one
     * leaves the other unchanged.
     */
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
    @SerializedName("SxcSubjectID")
    @Expose
    private Integer sxcSubjectID;
    @SerializedName("SxcSubjectName")
    @Expose
    private String sxcSubjectName;
    @SerializedName("TeacherName")
    @Expose
    private String teacherName;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    /**
     * GetAttendancePercentageSummary serializes its rows through this class, so changing this
     * value makes earlier serialized summaries unreadable.
     */
    private final static long serialVersionUID = 4676807427171166808L;

    /**
     * Used by Gson and by callers that build a record by hand, and every field starts null.
     */
    public Row() {
    }

    /**
     * The stream carries no field names, only tagged values in sequence; inserting, removing or
     * swapping a line here without the matching change in writeToParcel shifts all later values
     * and the casts throw ClassCastException.
     */
    protected Row(Parcel in) {
        attendancePercentage = (Float) in.readValue(Integer.class.getClassLoader());
        overAllAttendancePercentage = (Float) in.readValue(Float.class.getClassLoader());
        // readList appends into a list it is given, so one is created first; a list that was null
        // when written comes back empty, because the negative length tells readList to add
        // nothing.
        overAllpercentage = new ArrayList<>();
        // The class loader is how Parcel locates OverAllpercentage.CREATOR for each Parcelable
        // element in the list.
        in.readList(overAllpercentage, OverAllpercentage.class.getClassLoader());
        regularClass = (Integer) in.readValue(Integer.class.getClassLoader());
        specialClass = (Integer) in.readValue(Integer.class.getClassLoader());
        studentName = (String) in.readValue(String.class.getClassLoader());
        studentRegistrationNo = (String) in.readValue(String.class.getClassLoader());
        studentRollNo = (String) in.readValue(String.class.getClassLoader());
        studentWiseTotAdjustedClass = (Integer) in.readValue(Integer.class.getClassLoader());
        studentWiseTotRegular = (Integer) in.readValue(Integer.class.getClassLoader());
        studentWiseTotSpecial = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcDeptGrpID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcDeptGrpName = (String) in.readValue(String.class.getClassLoader());
        sxcDeptID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcDeptName = (String) in.readValue(String.class.getClassLoader());
        sxcSemesterID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcSemesterName = (String) in.readValue(String.class.getClassLoader());
        sxcSessionID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcSessionName = (String) in.readValue(String.class.getClassLoader());
        sxcStreamID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcStreamName = (String) in.readValue(String.class.getClassLoader());
        sxcSubjectID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcSubjectName = (String) in.readValue(String.class.getClassLoader());
        teacherName = (String) in.readValue(String.class.getClassLoader());
        uMIID = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds a Row from a
     * Parcel, including each element of the summary's rows list.
     */
    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        @Override
        public Row[] newArray(int size) {
            return new Row[size];
        }
    };

    public Float getAttendancePercentage() {
        return attendancePercentage;
    }

    public void setAttendancePercentage(Float attendancePercentage) {
        this.attendancePercentage = attendancePercentage;
    }

    public Float getOverAllAttendancePercentage() {
        return overAllAttendancePercentage;
    }

    public void setOverAllAttendancePercentage(Float overAllAttendancePercentage) {
        this.overAllAttendancePercentage = overAllAttendancePercentage;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through it changes
     * this row.
     */
    public List<OverAllpercentage> getOverAllpercentage() {
        return overAllpercentage;
    }

    /**
     * Stores the caller's list as it is, so later changes the caller makes show through this row.
     */
    public void setOverAllpercentage(List<OverAllpercentage> overAllpercentage) {
        this.overAllpercentage = overAllpercentage;
    }

    public Integer getRegularClass() {
        return regularClass;
    }

    public void setRegularClass(Integer regularClass) {
        this.regularClass = regularClass;
    }

    public Integer getSpecialClass() {
        return specialClass;
    }

    public void setSpecialClass(Integer specialClass) {
        this.specialClass = specialClass;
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

    public Integer getStudentWiseTotAdjustedClass() {
        return studentWiseTotAdjustedClass;
    }

    public void setStudentWiseTotAdjustedClass(Integer studentWiseTotAdjustedClass) {
        this.studentWiseTotAdjustedClass = studentWiseTotAdjustedClass;
    }

    public Integer getStudentWiseTotRegular() {
        return studentWiseTotRegular;
    }

    public void setStudentWiseTotRegular(Integer studentWiseTotRegular) {
        this.studentWiseTotRegular = studentWiseTotRegular;
    }

    public Integer getStudentWiseTotSpecial() {
        return studentWiseTotSpecial;
    }

    public void setStudentWiseTotSpecial(Integer studentWiseTotSpecial) {
        this.studentWiseTotSpecial = studentWiseTotSpecial;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcel, which holds because every value is a
        // boxed number, a String or a nested list of such objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The flags argument i is not used. Values go out in field declaration order, each through
        // writeValue with a type tag, so a null writes only its tag and reads back as null.
        parcel.writeValue(attendancePercentage);
        parcel.writeValue(overAllAttendancePercentage);
        // writeList writes the size and then each OverAllpercentage through writeValue, which
        // takes the Parcelable path before the Serializable one, so the element's own
        // writeToParcel is used.
        parcel.writeList(overAllpercentage);
        parcel.writeValue(regularClass);
        parcel.writeValue(specialClass);
        parcel.writeValue(studentName);
        parcel.writeValue(studentRegistrationNo);
        parcel.writeValue(studentRollNo);
        parcel.writeValue(studentWiseTotAdjustedClass);
        parcel.writeValue(studentWiseTotRegular);
        parcel.writeValue(studentWiseTotSpecial);
        parcel.writeValue(sxcDeptGrpID);
        parcel.writeValue(sxcDeptGrpName);
        parcel.writeValue(sxcDeptID);
        parcel.writeValue(sxcDeptName);
        parcel.writeValue(sxcSemesterID);
        parcel.writeValue(sxcSemesterName);
        parcel.writeValue(sxcSessionID);
        parcel.writeValue(sxcSessionName);
        parcel.writeValue(sxcStreamID);
        parcel.writeValue(sxcStreamName);
        parcel.writeValue(sxcSubjectID);
        parcel.writeValue(sxcSubjectName);
        parcel.writeValue(teacherName);
        // A new field must be appended after this line and read at the same point at the end of
        // the Parcel constructor.
        parcel.writeValue(uMIID);
    }
}
