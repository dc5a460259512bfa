/*
 * Describes one entry of the batch response's "rows" array: a student's attendance record with
 * grid position fields, flags, identifiers and an optional list of notes. Gson sets the fields
 * directly from the keys named in @SerializedName, using the implicit no-argument constructor. The
 * accessors only read and write those fields. Every field is boxed or a reference, so any key
 * absent from the JSON stays null. Unboxing one of the Integer or Boolean getters into int or
 * boolean then throws NullPointerException.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.batch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    /**
     * An Integer field makes Gson reject a JSON value with a fractional part, such as 3.5, and
     * parsing of the whole response fails.
     */
    @SerializedName("AttendanceSLNo")
    @Expose
    private Integer attendanceSLNo;
    @SerializedName("AttendanceStatusID")
    @Expose
    private Integer attendanceStatusID;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string becomes String, a
     * number becomes Double, an object becomes a map, and JSON null stays null; check the type
     * before casting.
     */
    @SerializedName("AttendanceTakenOn")
    @Expose
    private Object attendanceTakenOn;
    /**
     * The date, date-time and time strings are three separate keys; nothing here derives one from
     * another or from attendanceTakenOn.
     */
    @SerializedName("AttendanceTakenOnDateString")
    @Expose
    private String attendanceTakenOnDateString;
    @SerializedName("AttendanceTakenOnDateTimeString")
    @Expose
    private String attendanceTakenOnDateTimeString;
    @SerializedName("AttendanceTakenOnTimeString")
    @Expose
    private String attendanceTakenOnTimeString;
    /**
     * Column and row group and index arrive as plain integers, and no range or ordering is checked
     * here.
     */
    @SerializedName("ColumnGroup")
    @Expose
    private Integer columnGroup;
    @SerializedName("ColumnIndex")
    @Expose
    private Integer columnIndex;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    /**
     * The three Boolean flags are boxed, so a missing key reads as null, which is distinct from
     * false.
     */
    @SerializedName("IsColumnSpace")
    @Expose
    private Boolean isColumnSpace;
    @SerializedName("IsFinalSubmit")
    @Expose
    private Boolean isFinalSubmit;
    @SerializedName("IsRowSpace")
    @Expose
    private Boolean isRowSpace;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Period")
    @Expose
    private String period;
    @SerializedName("RegistrationID")
    @Expose
    private String registrationID;
    /**
     * Object for the same reason as attendanceTakenOn: its Java type depends on the JSON value
     * that arrives.
     */
    @SerializedName("RoomNo")
    @Expose
    private Object roomNo;
    @SerializedName("RowGroup")
    @Expose
    private Integer rowGroup;
    @SerializedName("RowIndex")
    @Expose
    private Integer rowIndex;
    /**
     * Null unless the JSON holds a "StudentNoteList" array; an empty array gives an empty list
     * instead.
     */
    @SerializedName("StudentNoteList")
    @Expose
    private List<StudentNoteList> studentNoteList = null;
    @SerializedName("StudentRoomMappingID")
    @Expose
    private Integer studentRoomMappingID;
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;
    /**
     * Declared as Integer, unlike registrationID, which is kept as a String, so a roll number
     * outside int range or with a fraction fails parsing.
     */
    @SerializedName("SxcRollNo")
    @Expose
    private Integer sxcRollNo;
    @SerializedName("SxcSemesterID")
    @Expose
    private Integer sxcSemesterID;
    @SerializedName("SxcSessionID")
    @Expose
    private Integer sxcSessionID;
    @SerializedName("SxcStreamID")
    @Expose
    private Integer sxcStreamID;
    @SerializedName("SxcSubjectID")
    @Expose
    private Integer sxcSubjectID;

    public Integer getAttendanceSLNo() {
        return attendanceSLNo;
    }

    public void setAttendanceSLNo(Integer attendanceSLNo) {
        this.attendanceSLNo = attendanceSLNo;
    }

    public Integer getAttendanceStatusID() {
        return attendanceStatusID;
    }

    public void setAttendanceStatusID(Integer attendanceStatusID) {
        this.attendanceStatusID = attendanceStatusID;
    }

    /**
     * Returns whatever object Gson created for this key, unconverted.
     */
    public Object getAttendanceTakenOn() {
        return attendanceTakenOn;
    }

    public void setAttendanceTakenOn(Object attendanceTakenOn) {
        this.attendanceTakenOn = attendanceTakenOn;
    }

    public String getAttendanceTakenOnDateString() {
        return attendanceTakenOnDateString;
    }

    public void setAttendanceTakenOnDateString(String attendanceTakenOnDateString) {
        this.attendanceTakenOnDateString = attendanceTakenOnDateString;
    }

    public String getAttendanceTakenOnDateTimeString() {
        return attendanceTakenOnDateTimeString;
    }

    public void setAttendanceTakenOnDateTimeString(String attendanceTakenOnDateTimeString) {
        this.attendanceTakenOnDateTimeString = attendanceTakenOnDateTimeString;
    }

    public String getAttendanceTakenOnTimeString() {
        return attendanceTakenOnTimeString;
    }

    public void setAttendanceTakenOnTimeString(String attendanceTakenOnTimeString) {
        this.attendanceTakenOnTimeString = attendanceTakenOnTimeString;
    }

    public Integer getColumnGroup() {
        return columnGroup;
    }

    public void setColumnGroup(Integer columnGroup) {
        this.columnGroup = columnGroup;
    }

    public Integer getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(Integer columnIndex) {
        this.columnIndex = columnIndex;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * The getters and setters play no part in Gson's mapping, which uses the annotated fields, so
     * renaming an accessor does not change the JSON keys.
     */
    public Boolean getIsColumnSpace() {
        return isColumnSpace;
    }

    public void setIsColumnSpace(Boolean isColumnSpace) {
        this.isColumnSpace = isColumnSpace;
    }

    public Boolean getIsFinalSubmit() {
        return isFinalSubmit;
    }

    public void setIsFinalSubmit(Boolean isFinalSubmit) {
        this.isFinalSubmit = isFinalSubmit;
    }

    public Boolean getIsRowSpace() {
        return isRowSpace;
    }

    public void setIsRowSpace(Boolean isRowSpace) {
        this.isRowSpace = isRowSpace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public Object getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(Object roomNo) {
        this.roomNo = roomNo;
    }

    public Integer getRowGroup() {
        return rowGroup;
    }

    public void setRowGroup(Integer rowGroup) {
        this.rowGroup = rowGroup;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this Row.
     */
    public List<StudentNoteList> getStudentNoteList() {
        return studentNoteList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setStudentNoteList(List<StudentNoteList> studentNoteList) {
        this.studentNoteList = studentNoteList;
    }

    public Integer getStudentRoomMappingID() {
        return studentRoomMappingID;
    }

    public void setStudentRoomMappingID(Integer studentRoomMappingID) {
        this.studentRoomMappingID = studentRoomMappingID;
    }

    public Integer getSxcDeptGrpID() {
        return sxcDeptGrpID;
    }

    public void setSxcDeptGrpID(Integer sxcDeptGrpID) {
        this.sxcDeptGrpID = sxcDeptGrpID;
    }

    public Integer getSxcDeptID() {
        return sxcDeptID;
    }

    public void setSxcDeptID(Integer sxcDeptID) {
        this.sxcDeptID = sxcDeptID;
    }

    public Integer getSxcRollNo() {
        return sxcRollNo;
    }

    public void setSxcRollNo(Integer sxcRollNo) {
        this.sxcRollNo = sxcRollNo;
    }

    public Integer getSxcSemesterID() {
        return sxcSemesterID;
    }

    public void setSxcSemesterID(Integer sxcSemesterID) {
        this.sxcSemesterID = sxcSemesterID;
    }

    public Integer getSxcSessionID() {
        return sxcSessionID;
    }

    public void setSxcSessionID(Integer sxcSessionID) {
        this.sxcSessionID = sxcSessionID;
    }

    public Integer getSxcStreamID() {
        return sxcStreamID;
    }

    public void setSxcStreamID(Integer sxcStreamID) {
        this.sxcStreamID = sxcStreamID;
    }

    public Integer getSxcSubjectID() {
        return sxcSubjectID;
    }

    public void setSxcSubjectID(Integer sxcSubjectID) {
        this.sxcSubjectID = sxcSubjectID;
    }

}
