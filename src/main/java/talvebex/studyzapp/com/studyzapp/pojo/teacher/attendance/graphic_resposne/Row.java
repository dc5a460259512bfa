/*
 * Maps one entry of the attendance grid reply from JSON through Gson. An entry has a name, roll
 * number and IDs, its place in the grid, an attendance status ID, when the attendance was taken, a
 * final-submit flag and a list of notes. Position comes as RowIndex/ColumnIndex, as
 * RowGroup/ColumnGroup, and as the IsRowSpace/IsColumnSpace flags; this class only stores them and
 * does no layout math. Every field is a boxed type, so a key missing from the JSON gives null
 * rather than 0 or false, and callers must check before unboxing.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("SxcRollNo")
    @Expose
    private Integer SxcRollNo;
    @SerializedName("IsRowSpace")
    @Expose
    private Boolean IsRowSpace;
    @SerializedName("IsColumnSpace")
    @Expose
    private Boolean IsColumnSpace;
    @SerializedName("StudentRoomMappingID")
    @Expose
    private Integer StudentRoomMappingID;
    @SerializedName("AttendanceStatusID")
    @Expose
    private Integer AttendanceStatusID;
    @SerializedName("RowIndex")
    @Expose
    private Integer RowIndex;
    @SerializedName("RegistrationID")
    @Expose
    private String RegistrationID;
    @SerializedName("ImageName")
    @Expose
    private String ImageName;
    @SerializedName("ColumnGroup")
    @Expose
    private Integer ColumnGroup;
    @SerializedName("RowGroup")
    @Expose
    private Integer RowGroup;
    @SerializedName("ColumnIndex")
    @Expose
    private Integer ColumnIndex;
    @SerializedName("AttendanceSLNo")
    @Expose
    private Integer AttendanceSLNo;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string stays a
     * String, a number such as 5 arrives as the Double 5.0, and an object becomes a map. Code that
     * reads it must check the type before casting.
     */
    @SerializedName("AttendanceTakenOn")
    @Expose
    private Object AttendanceTakenOn;
    /**
     * The three string forms below are kept exactly as sent; nothing here derives them from
     * AttendanceTakenOn or checks that they agree.
     */
    @SerializedName("AttendanceTakenOnDateString")
    @Expose
    private String AttendanceTakenOnDateString;
    @SerializedName("AttendanceTakenOnTimeString")
    @Expose
    private String AttendanceTakenOnTimeString;
    @SerializedName("AttendanceTakenOnDateTimeString")
    @Expose
    private String AttendanceTakenOnDateTimeString;
    @SerializedName("IsFinalSubmit")
    @Expose
    private Boolean IsFinalSubmit;
    /**
     * Stays null, not an empty list, when the key is absent, so iterate only after a null check.
     */
    @SerializedName("StudentNoteList")
    @Expose
    private List<StudentNoteList> StudentNoteList = null;

    public List<StudentNoteList> getStudentNoteList() {
        return StudentNoteList;
    }

    public void setStudentNoteList(List<StudentNoteList> studentNoteList) {
        this.StudentNoteList = studentNoteList;
    }



    /**
     * These accessor names drop the field's Is prefix. This is harmless because Gson binds to the
     * field and its SerializedName key, not to these methods.
     */
    public Boolean getFinalSubmit() {
        return IsFinalSubmit;
    }

    public void setFinalSubmit(Boolean finalSubmit) {
        IsFinalSubmit = finalSubmit;
    }

    public Integer getAttendanceSLNo() {
        return AttendanceSLNo;
    }

    public void setAttendanceSLNo(Integer attendanceSLNo) {
        AttendanceSLNo = attendanceSLNo;
    }

    public Integer getAttendanceStatusID() {
        return AttendanceStatusID;
    }

    public void setAttendanceStatusID(Integer attendanceStatusID) {
        AttendanceStatusID = attendanceStatusID;
    }

    public Object getAttendanceTakenOn() {
        return AttendanceTakenOn;
    }

    public void setAttendanceTakenOn(Object attendanceTakenOn) {
        AttendanceTakenOn = attendanceTakenOn;
    }

    public String getAttendanceTakenOnDateString() {
        return AttendanceTakenOnDateString;
    }

    public void setAttendanceTakenOnDateString(String attendanceTakenOnDateString) {
        AttendanceTakenOnDateString = attendanceTakenOnDateString;
    }

    public String getAttendanceTakenOnDateTimeString() {
        return AttendanceTakenOnDateTimeString;
    }

    public void setAttendanceTakenOnDateTimeString(String attendanceTakenOnDateTimeString) {
        AttendanceTakenOnDateTimeString = attendanceTakenOnDateTimeString;
    }

    public String getAttendanceTakenOnTimeString() {
        return AttendanceTakenOnTimeString;
    }

    public void setAttendanceTakenOnTimeString(String attendanceTakenOnTimeString) {
        AttendanceTakenOnTimeString = attendanceTakenOnTimeString;
    }

    public Integer getColumnGroup() {
        return ColumnGroup;
    }

    public void setColumnGroup(Integer columnGroup) {
        ColumnGroup = columnGroup;
    }

    public Integer getColumnIndex() {
        return ColumnIndex;
    }

    public void setColumnIndex(Integer columnIndex) {
        ColumnIndex = columnIndex;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    /**
     * A null here means the key was absent, not false.
     */
    public Boolean getIsColumnSpace() {
        return IsColumnSpace;
    }

    public void setIsColumnSpace(Boolean isColumnSpace) {
        IsColumnSpace = isColumnSpace;
    }

    public Boolean getIsRowSpace() {
        return IsRowSpace;
    }

    public void setIsRowSpace(Boolean isRowSpace) {
        IsRowSpace = isRowSpace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegistrationID() {
        return RegistrationID;
    }

    public void setRegistrationID(String registrationID) {
        RegistrationID = registrationID;
    }

    public Integer getRowGroup() {
        return RowGroup;
    }

    public void setRowGroup(Integer rowGroup) {
        RowGroup = rowGroup;
    }

    public Integer getRowIndex() {
        return RowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        RowIndex = rowIndex;
    }

    public Integer getStudentRoomMappingID() {
        return StudentRoomMappingID;
    }

    public void setStudentRoomMappingID(Integer studentRoomMappingID) {
        StudentRoomMappingID = studentRoomMappingID;
    }

    public Integer getSxcRollNo() {
        return SxcRollNo;
    }

    public void setSxcRollNo(Integer sxcRollNo) {
        SxcRollNo = sxcRollNo;
    }
}
