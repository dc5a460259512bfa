/*
 * Describes one entry of the rows array in an attendance detail response. Each JSON key maps to a
 * field through @SerializedName, with plain getters and setters. Gson binds fields by reflection,
 * so fields declared below their accessors are bound just like the rest. Boxed and String fields
 * stay null when their key is missing, while the primitive AttendanceSLNo falls back to 0.
 * getImageName is the only accessor that substitutes a value. Each row also carries its own nested
 * list of note entries.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendance_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("SxcRollNo")
    @Expose
    private Integer sxcRollNo;
    @SerializedName("RegistrationID")
    @Expose
    private String registrationID;
    @SerializedName("AttendanceStatusID")
    @Expose
    private String attendanceStatusID;
    @SerializedName("AttendanceTakenOn")
    @Expose
    private Object attendanceTakenOn;
    @SerializedName("AttendanceTakenOnDateTimeString")
    @Expose
    private String attendanceTakenOnDateTimeString;
    @SerializedName("AttendanceTakenOnDateString")
    @Expose
    private String attendanceTakenOnDateString;
    @SerializedName("AttendanceTakenOnTimeString")
    @Expose
    private String attendanceTakenOnTimeString;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    /**
     * This is a primitive int, so a missing "AttendanceSLNo" key or a JSON null leaves it at 0,
     * which cannot be told apart from a real 0.
     */
    @SerializedName("AttendanceSLNo")
    @Expose
    private int AttendanceSLNo;

    @SerializedName("SxcBatchName")
    @Expose
    private String SxcBatchName;

    public Integer getSxcDeptGrpID() {
        return SxcDeptGrpID;
    }

    public void setSxcDeptGrpID(Integer sxcDeptGrpID) {
        SxcDeptGrpID = sxcDeptGrpID;
    }

    public Integer getSxcDeptID() {
        return SxcDeptID;
    }

    public void setSxcDeptID(Integer sxcDeptID) {
        SxcDeptID = sxcDeptID;
    }

    public String getSxcRoomNo() {
        return SxcRoomNo;
    }

    public void setSxcRoomNo(String sxcRoomNo) {
        SxcRoomNo = sxcRoomNo;
    }

    public Integer getSxcSemesterID() {
        return SxcSemesterID;
    }

    public void setSxcSemesterID(Integer sxcSemesterID) {
        SxcSemesterID = sxcSemesterID;
    }

    public Integer getSxcSessionID() {
        return SxcSessionID;
    }

    public void setSxcSessionID(Integer sxcSessionID) {
        SxcSessionID = sxcSessionID;
    }

    public Integer getSxcStreamID() {
        return SxcStreamID;
    }

    public void setSxcStreamID(Integer sxcStreamID) {
        SxcStreamID = sxcStreamID;
    }

    public Integer getSxcSubjectID() {
        return SxcSubjectID;
    }

    public void setSxcSubjectID(Integer sxcSubjectID) {
        SxcSubjectID = sxcSubjectID;
    }

    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer SxcDeptGrpID;

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    @SerializedName("SxcDeptID")
    @Expose
    private Integer SxcDeptID;
    @SerializedName("SxcRoomNo")
    @Expose
    private String SxcRoomNo;
    @SerializedName("SxcSemesterID")
    @Expose
    private Integer SxcSemesterID;
    @SerializedName("SxcSessionID")
    @Expose
    private Integer SxcSessionID;
    @SerializedName("SxcStreamID")
    @Expose
    private Integer SxcStreamID;
    @SerializedName("SxcSubjectID")
    @Expose
    private Integer SxcSubjectID;
    @SerializedName("Period")
    @Expose
    private String Period;

    /**
     * The element type is fully qualified to the StudentNoteList in the graphic_resposne package,
     * not the same-named class in this package. Code that reads these notes must import that one.
     */
    public List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList> getStudentNoteList() {
        return studentNoteList;
    }

    public void setStudentNoteList(List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList> studentNoteList) {
        this.studentNoteList = studentNoteList;
    }

    /**
     * Stays null, not an empty list, when "StudentNoteList" is missing, so check for null before
     * iterating.
     */
    @SerializedName("StudentNoteList")
    @Expose
    private List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList> studentNoteList;





    public Integer getStudentRoomMappingID() {
        return StudentRoomMappingID;
    }

    public void setStudentRoomMappingID(Integer studentRoomMappingID) {
        StudentRoomMappingID = studentRoomMappingID;
    }

    @SerializedName("StudentRoomMappingID")
    @Expose
    private Integer StudentRoomMappingID;


    /**
     * Returns the boxed value, which is null when "IsFinalSubmit" is absent. Assigning it straight
     * to a boolean would throw NullPointerException in that case.
     */
    public Boolean getFinalSubmit() {
        return IsFinalSubmit;
    }

    public void setFinalSubmit(Boolean finalSubmit) {
        IsFinalSubmit = finalSubmit;
    }

    @SerializedName("IsFinalSubmit")
    @Expose
    private Boolean IsFinalSubmit;



    /**
     * Gson uses this no-argument constructor to create each row before it sets the fields, so the
     * field initializers run on every decode.
     */
    public Row() {
    }


    public String getSxcBatchName() {
        return SxcBatchName;
    }

    public void setSxcBatchName(String sxcBatchName) {
        SxcBatchName = sxcBatchName;
    }

    public int getAttendanceSLNo() {
        return AttendanceSLNo;
    }

    public void setAttendanceSLNo(int attendanceSLNo) {
        AttendanceSLNo = attendanceSLNo;
    }

    public String getAttendanceStatusID() {
        return attendanceStatusID;
    }

    public void setAttendanceStatusID(String attendanceStatusID) {
        this.attendanceStatusID = attendanceStatusID;
    }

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

    /**
     * Turns a null name into an empty string, so a row decoded without "ImageName" yields ""
     * rather than null. A JSON value of "" also yields "", since only null is replaced.
     */
    public String getImageName() {
        if (imageName == null) {
            return "";
        }
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public Integer getSxcRollNo() {
        return sxcRollNo;
    }

    public void setSxcRollNo(Integer sxcRollNo) {
        this.sxcRollNo = sxcRollNo;
    }

}
