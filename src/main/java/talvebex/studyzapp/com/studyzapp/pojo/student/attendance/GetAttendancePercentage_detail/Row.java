/*
 * Models one record inside the rows list of GetAttendancePercentageDetail, with Gson filling 27
 * fields from JSON keys that differ in spelling from the field names. The record can be passed
 * through an Android Parcel or through Java serialization. Parcel carries no field names, so the
 * constructor that takes a Parcel and writeToParcel must handle the same 27 values in the same
 * order and with the same types. CREATOR connects them: Android calls it to rebuild a Row, and it
 * calls the Parcel constructor.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.GetAttendancePercentage_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Row  implements Serializable, android.os.Parcelable {

    /**
     * The four AttendanceTakenOn values are separate strings copied from the reply as given.
     * Nothing here parses them or checks that they agree with one another.
     */
    @SerializedName("AttendanceTakenOn")
    @Expose
    private String attendanceTakenOn;
    @SerializedName("AttendanceTakenOnDateString")
    @Expose
    private String attendanceTakenOnDateString;
    @SerializedName("AttendanceTakenOnDateTimeString")
    @Expose
    private String attendanceTakenOnDateTimeString;
    @SerializedName("AttendanceTakenOnTimeString")
    @Expose
    private String attendanceTakenOnTimeString;
    @SerializedName("AttendanceType")
    @Expose
    private String attendanceType;
    /**
     * Integer IDs are boxed. A missing key or a JSON null leaves them null, and unboxing into an
     * int would then throw NullPointerException.
     */
    @SerializedName("DayID")
    @Expose
    private Integer dayID;
    @SerializedName("DayName")
    @Expose
    private String dayName;
    @SerializedName("RoutineType")
    @Expose
    private String routineType;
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
     * Each Sxc ID field is followed by a matching name string. The two are filled independently,
     * so a name can be present while its ID is null, or the reverse.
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
    @SerializedName("SxcPeriod")
    @Expose
    private String sxcPeriod;
    @SerializedName("SxcRoomNo")
    @Expose
    private String sxcRoomNo;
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
    /**
     * Gson matches the key "UMIID" exactly, including case. The lower-case first letter of the
     * field name plays no part in parsing.
     */
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    /**
     * If this value changes, Java deserialization rejects Row streams written with the old value.
     */
    private final static long serialVersionUID = 5238898149481402795L;

    /**
     * Reads the 27 values strictly by position, and each read must match the slot writeToParcel
     * wrote at the same index. For example, suppose a new String is written before dayID but not
     * read here. Slot six would then hold dayID's neighbour in the new order, a String, and the
     * Integer cast for dayID would throw ClassCastException.
     */
    protected Row(Parcel in) {
        this.attendanceTakenOn = ((String) in.readValue((String.class.getClassLoader())));
        this.attendanceTakenOnDateString = ((String) in.readValue((String.class.getClassLoader())));
        this.attendanceTakenOnDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.attendanceTakenOnTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.attendanceType = ((String) in.readValue((String.class.getClassLoader())));
        // Slot six is the first Integer. Everything before it is a String, so any shift among the
        // first five slots still casts cleanly but assigns values to the wrong fields.
        this.dayID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.dayName = ((String) in.readValue((String.class.getClassLoader())));
        this.routineType = ((String) in.readValue((String.class.getClassLoader())));
        this.studentName = ((String) in.readValue((String.class.getClassLoader())));
        this.studentRegistrationNo = ((String) in.readValue((String.class.getClassLoader())));
        this.studentRollNo = ((String) in.readValue((String.class.getClassLoader())));
        // From here on, ID and name pairs alternate between Integer and String. A shift of one
        // slot in this region usually ends in a ClassCastException rather than a silent mix-up.
        this.sxcDeptGrpID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcDeptGrpName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcDeptID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcDeptName = ((String) in.readValue((String.class.getClassLoader())));
        // Period and room number are Strings, so no numeric check happens on them in either
        // direction.
        this.sxcPeriod = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcRoomNo = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcSemesterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcSemesterName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcSessionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcSessionName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcStreamID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcStreamName = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcSubjectID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.sxcSubjectName = ((String) in.readValue((String.class.getClassLoader())));
        this.teacherName = ((String) in.readValue((String.class.getClassLoader())));
        // This is the last slot. A new field has to be added at the same position in this
        // constructor and in writeToParcel, and the simplest place is after this line.
        this.uMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Gson and Java serialization paths can build a Row with this constructor. Every field then
     * starts as null until a setter runs or parsing fills it.
     */
    public Row() {
    }

    /**
     * 
     * @return
     *     The attendanceTakenOn
     */
    public String getAttendanceTakenOn() {
        return attendanceTakenOn;
    }

    /**
     * 
     * @param attendanceTakenOn
     *     The AttendanceTakenOn
     */
    public void setAttendanceTakenOn(String attendanceTakenOn) {
        // Setters store their argument as given, with no checks. Null and empty strings are kept
        // unchanged, and the same holds for every setter below.
        this.attendanceTakenOn = attendanceTakenOn;
    }

    /**
     * 
     * @return
     *     The attendanceTakenOnDateString
     */
    public String getAttendanceTakenOnDateString() {
        return attendanceTakenOnDateString;
    }

    /**
     * 
     * @param attendanceTakenOnDateString
     *     The AttendanceTakenOnDateString
     */
    public void setAttendanceTakenOnDateString(String attendanceTakenOnDateString) {
        this.attendanceTakenOnDateString = attendanceTakenOnDateString;
    }

    /**
     * 
     * @return
     *     The attendanceTakenOnDateTimeString
     */
    public String getAttendanceTakenOnDateTimeString() {
        return attendanceTakenOnDateTimeString;
    }

    /**
     * 
     * @param attendanceTakenOnDateTimeString
     *     The AttendanceTakenOnDateTimeString
     */
    public void setAttendanceTakenOnDateTimeString(String attendanceTakenOnDateTimeString) {
        this.attendanceTakenOnDateTimeString = attendanceTakenOnDateTimeString;
    }

    /**
     * 
     * @return
     *     The attendanceTakenOnTimeString
     */
    public String getAttendanceTakenOnTimeString() {
        return attendanceTakenOnTimeString;
    }

    /**
     * 
     * @param attendanceTakenOnTimeString
     *     The AttendanceTakenOnTimeString
     */
    public void setAttendanceTakenOnTimeString(String attendanceTakenOnTimeString) {
        this.attendanceTakenOnTimeString = attendanceTakenOnTimeString;
    }

    /**
     * 
     * @return
     *     The attendanceType
     */
    public String getAttendanceType() {
        return attendanceType;
    }

    /**
     * 
     * @param attendanceType
     *     The AttendanceType
     */
    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    /**
     * 
     * @return
     *     The dayID
     */
    public Integer getDayID() {
        return dayID;
    }

    /**
     * 
     * @param dayID
     *     The DayID
     */
    public void setDayID(Integer dayID) {
        // This setter takes an Integer, so passing null is allowed and later reaches the parcel as
        // a null value.
        this.dayID = dayID;
    }

    /**
     * 
     * @return
     *     The dayName
     */
    public String getDayName() {
        return dayName;
    }

    /**
     * 
     * @param dayName
     *     The DayName
     */
    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    /**
     * 
     * @return
     *     The routineType
     */
    public String getRoutineType() {
        return routineType;
    }

    /**
     * 
     * @param routineType
     *     The RoutineType
     */
    public void setRoutineType(String routineType) {
        this.routineType = routineType;
    }

    /**
     * 
     * @return
     *     The studentName
     */
    public String getStudentName() {
        return studentName;
    }

    /**
     * 
     * @param studentName
     *     The StudentName
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * 
     * @return
     *     The studentRegistrationNo
     */
    public String getStudentRegistrationNo() {
        return studentRegistrationNo;
    }

    /**
     * 
     * @param studentRegistrationNo
     *     The StudentRegistrationNo
     */
    public void setStudentRegistrationNo(String studentRegistrationNo) {
        this.studentRegistrationNo = studentRegistrationNo;
    }

    /**
     * 
     * @return
     *     The studentRollNo
     */
    public String getStudentRollNo() {
        return studentRollNo;
    }

    /**
     * 
     * @param studentRollNo
     *     The StudentRollNo
     */
    public void setStudentRollNo(String studentRollNo) {
        this.studentRollNo = studentRollNo;
    }

    /**
     * 
     * @return
     *     The sxcDeptGrpID
     */
    public Integer getSxcDeptGrpID() {
        return sxcDeptGrpID;
    }

    /**
     * 
     * @param sxcDeptGrpID
     *     The SxcDeptGrpID
     */
    public void setSxcDeptGrpID(Integer sxcDeptGrpID) {
        this.sxcDeptGrpID = sxcDeptGrpID;
    }

    /**
     * 
     * @return
     *     The sxcDeptGrpName
     */
    public String getSxcDeptGrpName() {
        return sxcDeptGrpName;
    }

    /**
     * 
     * @param sxcDeptGrpName
     *     The SxcDeptGrpName
     */
    public void setSxcDeptGrpName(String sxcDeptGrpName) {
        this.sxcDeptGrpName = sxcDeptGrpName;
    }

    /**
     * 
     * @return
     *     The sxcDeptID
     */
    public Integer getSxcDeptID() {
        return sxcDeptID;
    }

    /**
     * 
     * @param sxcDeptID
     *     The SxcDeptID
     */
    public void setSxcDeptID(Integer sxcDeptID) {
        this.sxcDeptID = sxcDeptID;
    }

    /**
     * 
     * @return
     *     The sxcDeptName
     */
    public String getSxcDeptName() {
        return sxcDeptName;
    }

    /**
     * 
     * @param sxcDeptName
     *     The SxcDeptName
     */
    public void setSxcDeptName(String sxcDeptName) {
        this.sxcDeptName = sxcDeptName;
    }

    /**
     * 
     * @return
     *     The sxcPeriod
     */
    public String getSxcPeriod() {
        return sxcPeriod;
    }

    /**
     * 
     * @param sxcPeriod
     *     The SxcPeriod
     */
    public void setSxcPeriod(String sxcPeriod) {
        this.sxcPeriod = sxcPeriod;
    }

    /**
     * 
     * @return
     *     The sxcRoomNo
     */
    public String getSxcRoomNo() {
        return sxcRoomNo;
    }

    /**
     * 
     * @param sxcRoomNo
     *     The SxcRoomNo
     */
    public void setSxcRoomNo(String sxcRoomNo) {
        this.sxcRoomNo = sxcRoomNo;
    }

    /**
     * 
     * @return
     *     The sxcSemesterID
     */
    public Integer getSxcSemesterID() {
        return sxcSemesterID;
    }

    /**
     * 
     * @param sxcSemesterID
     *     The SxcSemesterID
     */
    public void setSxcSemesterID(Integer sxcSemesterID) {
        this.sxcSemesterID = sxcSemesterID;
    }

    /**
     * 
     * @return
     *     The sxcSemesterName
     */
    public String getSxcSemesterName() {
        return sxcSemesterName;
    }

    /**
     * 
     * @param sxcSemesterName
     *     The SxcSemesterName
     */
    public void setSxcSemesterName(String sxcSemesterName) {
        this.sxcSemesterName = sxcSemesterName;
    }

    /**
     * 
     * @return
     *     The sxcSessionID
     */
    public Integer getSxcSessionID() {
        return sxcSessionID;
    }

    /**
     * 
     * @param sxcSessionID
     *     The SxcSessionID
     */
    public void setSxcSessionID(Integer sxcSessionID) {
        this.sxcSessionID = sxcSessionID;
    }

    /**
     * 
     * @return
     *     The sxcSessionName
     */
    public String getSxcSessionName() {
        return sxcSessionName;
    }

    /**
     * 
     * @param sxcSessionName
     *     The SxcSessionName
     */
    public void setSxcSessionName(String sxcSessionName) {
        this.sxcSessionName = sxcSessionName;
    }

    /**
     * 
     * @return
     *     The sxcStreamID
     */
    public Integer getSxcStreamID() {
        return sxcStreamID;
    }

    /**
     * 
     * @param sxcStreamID
     *     The SxcStreamID
     */
    public void setSxcStreamID(Integer sxcStreamID) {
        this.sxcStreamID = sxcStreamID;
    }

    /**
     * 
     * @return
     *     The sxcStreamName
     */
    public String getSxcStreamName() {
        return sxcStreamName;
    }

    /**
     * 
     * @param sxcStreamName
     *     The SxcStreamName
     */
    public void setSxcStreamName(String sxcStreamName) {
        this.sxcStreamName = sxcStreamName;
    }

    /**
     * 
     * @return
     *     The sxcSubjectID
     */
    public Integer getSxcSubjectID() {
        return sxcSubjectID;
    }

    /**
     * 
     * @param sxcSubjectID
     *     The SxcSubjectID
     */
    public void setSxcSubjectID(Integer sxcSubjectID) {
        this.sxcSubjectID = sxcSubjectID;
    }

    /**
     * 
     * @return
     *     The sxcSubjectName
     */
    public String getSxcSubjectName() {
        return sxcSubjectName;
    }

    /**
     * 
     * @param sxcSubjectName
     *     The SxcSubjectName
     */
    public void setSxcSubjectName(String sxcSubjectName) {
        this.sxcSubjectName = sxcSubjectName;
    }

    /**
     * 
     * @return
     *     The teacherName
     */
    public String getTeacherName() {
        return teacherName;
    }

    /**
     * 
     * @param teacherName
     *     The TeacherName
     */
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * 
     * @return
     *     The uMIID
     */
    public Integer getUMIID() {
        return uMIID;
    }

    /**
     * 
     * @param uMIID
     *     The UMIID
     */
    public void setUMIID(Integer uMIID) {
        // This is the last setter. It changes only the in-memory field, and a copy already written
        // to a Parcel keeps its old value.
        this.uMIID = uMIID;
    }


    /**
     * writeValue stores a type tag before each value, so null fields come back as null rather than
     * as defaults such as 0. This order is the contract the Parcel constructor depends on.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attendanceTakenOn);
        dest.writeValue(attendanceTakenOnDateString);
        dest.writeValue(attendanceTakenOnDateTimeString);
        dest.writeValue(attendanceTakenOnTimeString);
        dest.writeValue(attendanceType);
        // This is the first Integer written and must stay sixth to match the constructor.
        dest.writeValue(dayID);
        dest.writeValue(dayName);
        dest.writeValue(routineType);
        dest.writeValue(studentName);
        dest.writeValue(studentRegistrationNo);
        dest.writeValue(studentRollNo);
        dest.writeValue(sxcDeptGrpID);
        dest.writeValue(sxcDeptGrpName);
        dest.writeValue(sxcDeptID);
        dest.writeValue(sxcDeptName);
        dest.writeValue(sxcPeriod);
        dest.writeValue(sxcRoomNo);
        dest.writeValue(sxcSemesterID);
        dest.writeValue(sxcSemesterName);
        dest.writeValue(sxcSessionID);
        dest.writeValue(sxcSessionName);
        dest.writeValue(sxcStreamID);
        dest.writeValue(sxcStreamName);
        dest.writeValue(sxcSubjectID);
        dest.writeValue(sxcSubjectName);
        dest.writeValue(teacherName);
        // This is the last value written, and it pairs with the last read in the constructor.
        dest.writeValue(uMIID);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when it unpacks a Row, for example while
     * GetAttendancePercentageDetail's readList rebuilds its rows. Without this field, unparcelling
     * a Row fails.
     */
    public static final Parcelable.Creator<Row> CREATOR = new Parcelable.Creator<Row>() {


        public Row createFromParcel(Parcel in) {
            // Each call reads a full record of 27 values from the current parcel position, and the
            // position then moves past them.
            return new Row(in);
        }

        // Only allocates an array of the given size; its elements stay null until filled.
        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    }
    ;

}
