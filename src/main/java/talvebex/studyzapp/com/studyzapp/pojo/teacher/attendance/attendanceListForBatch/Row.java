/*
 * Carries one student's attendance entry within a batch reply, filled by Gson from the JSON object
 * keys named in each @SerializedName. Every field is a boxed type or a reference, so a key missing
 * from the JSON leaves the field null and its getter returns null. Timestamps arrive as
 * preformatted strings plus one untyped raw value. The student's notes come nested as a list of
 * StudentNoteList.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

@SerializedName("AttendanceSLNo")
@Expose
private Integer attendanceSLNo;
@SerializedName("AttendanceStatusID")
@Expose
private String attendanceStatusID;
@SerializedName("AttendanceTakenOn")
@Expose
private Object attendanceTakenOn;
@SerializedName("AttendanceTakenOnDateString")
@Expose
private String attendanceTakenOnDateString;
@SerializedName("AttendanceTakenOnDateTimeString")
@Expose
private String attendanceTakenOnDateTimeString;
@SerializedName("AttendanceTakenOnTimeString")
@Expose
private String attendanceTakenOnTimeString;
@SerializedName("ImageName")
@Expose
private String imageName;
@SerializedName("IsFinalSubmit")
@Expose
private Boolean isFinalSubmit;
@SerializedName("Name")
@Expose
private String name;
@SerializedName("Period")
@Expose
private String period;
@SerializedName("RegistrationID")
@Expose
private String registrationID;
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
 * A non-integer JSON value in any Integer field, such as 12.5 or "A1", makes Gson throw
 * JsonSyntaxException for the whole reply, not just this row.
 */
@SerializedName("SxcRollNo")
@Expose
private Integer sxcRollNo;
@SerializedName("SxcRoomNo")
@Expose
private String sxcRoomNo;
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

public String getImageName() {
return imageName;
}

public void setImageName(String imageName) {
this.imageName = imageName;
}

public Boolean getIsFinalSubmit() {
return isFinalSubmit;
}

public void setIsFinalSubmit(Boolean isFinalSubmit) {
this.isFinalSubmit = isFinalSubmit;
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

public List<StudentNoteList> getStudentNoteList() {
return studentNoteList;
}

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

public String getSxcRoomNo() {
return sxcRoomNo;
}

public void setSxcRoomNo(String sxcRoomNo) {
this.sxcRoomNo = sxcRoomNo;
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
