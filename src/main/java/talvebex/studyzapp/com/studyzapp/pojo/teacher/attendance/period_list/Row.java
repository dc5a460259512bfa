package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.period_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Row {

    @SerializedName("BatchMasterID")
    @Expose
    private Integer BatchMasterID;
    @SerializedName("BatchName")
    @Expose
    private String BatchName;
    /**
     * IsBatch is accessed through getBatch and setBatch, which drop the Is prefix. Gson works on
     * the field, so renaming those methods leaves the JSON key unchanged.
     */
    @SerializedName("IsBatch")
    @Expose
    private Boolean IsBatch;
    /**
     * Dates and times stay as the strings the server sends, and nothing here parses them.
     * Comparing CurrentTimeString with CutOffTimeString as strings compares characters, not times.
     * Both must be parsed with the server's format before any time comparison.
     */
    @SerializedName("CurrentDate")
    @Expose
    private String CurrentDate;
    @SerializedName("CurrentDateString")
    @Expose
    private String CurrentDateString;
    @SerializedName("CurrentDayName")
    @Expose
    private String CurrentDayName;
    @SerializedName("CurrentTimeString")
    @Expose
    private String CurrentTimeString;
    @SerializedName("CutOffTimeString")
    @Expose
    private String cutOffTimeString;
    @SerializedName("DayName")
    @Expose
    private String dayName;
    @SerializedName("DeptCode")
    @Expose
    private String deptCode;
    @SerializedName("DeptGroupName")
    @Expose
    private String deptGroupName;
    @SerializedName("DeptName")
    @Expose
    private String deptName;
    /**
     * The key is matched letter for letter, including its spelling. Changing it to any other
     * spelling stops the value from being read and leaves the field null.
     */
    @SerializedName("IsAttaendance")
    @Expose
    private Boolean isAttaendance;
    /**
     * Every number and flag here is boxed. An absent key or a JSON null leaves the value null, and
     * unboxing that into int or boolean throws NullPointerException. Callers need a null check
     * before using period, the IDs, IsBatch or isAttaendance as primitives.
     */
    @SerializedName("Period")
    @Expose
    private Integer period;
    @SerializedName("SemesterCode")
    @Expose
    private String semesterCode;
    @SerializedName("SemesterName")
    @Expose
    private String semesterName;
    @SerializedName("SessionName")
    @Expose
    private String sessionName;
    @SerializedName("StreamCode")
    @Expose
    private String streamCode;
    @SerializedName("StreamName")
    @Expose
    private String streamName;
    @SerializedName("SubCategoryCode")
    @Expose
    private String subCategoryCode;
    @SerializedName("SubjectCode")
    @Expose
    private String subjectCode;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("SubjectType")
    @Expose
    private String subjectType;
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;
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
    @SerializedName("TeacherTimeTableID")
    @Expose
    private Integer teacherTimeTableID;

    /**
     * @return The BatchMasterID
     */
    public Integer getBatchMasterID() {
        return BatchMasterID;
    }

    /**
     * @param BatchMasterID The BatchMasterID
     */
    public void setBatchMasterID(Integer BatchMasterID) {
        this.BatchMasterID = BatchMasterID;
    }

    /**
     * @return The BatchName
     */
    public String getBatchName() {
        return BatchName;
    }

    /**
     * @param BatchName The BatchName
     */
    public void setBatchName(String BatchName) {
        this.BatchName = BatchName;
    }

    /**
     * @return The IsBatch
     */
    public Boolean getBatch() {
        return IsBatch;
    }

    /**
     * @param IsBatch The IsBatch
     */
    public void setBatch(Boolean IsBatch) {
        this.IsBatch = IsBatch;
    }

    /**
     * @return The cutOffTimeString
     */
    public String getCutOffTimeString() {
        return cutOffTimeString;
    }

    /**
     * @param cutOffTimeString The CutOffTimeString
     */
    public void setCutOffTimeString(String cutOffTimeString) {
        this.cutOffTimeString = cutOffTimeString;
    }

    /**
     * @return The CurrentDate
     */
    public String getCurrentDate() {
        return CurrentDate;
    }

    /**
     * @param CurrentDate The CurrentDate
     */
    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    /**
     * @return The CurrentDateString
     */
    public String getCurrentDateString() {
        return CurrentDateString;
    }

    /**
     * @param CurrentDateString The CurrentDateString
     */
    public void setCurrentDateString(String CurrentDateString) {
        this.CurrentDateString = CurrentDateString;
    }

    /**
     * @return The CurrentDayName
     */
    public String getCurrentDayName() {
        return CurrentDayName;
    }

    /**
     * @param CurrentDayName The CurrentDayName
     */
    public void setCurrentDayName(String CurrentDayName) {
        this.CurrentDayName = CurrentDayName;
    }

    /**
     * @return The CurrentTimeString
     */
    public String getCurrentTimeString() {
        return CurrentTimeString;
    }

    /**
     * @param CurrentTimeString The CurrentTimeString
     */
    public void setCurrentTimeString(String CurrentTimeString) {
        this.CurrentTimeString = CurrentTimeString;
    }

    /**
     * @return The deptCode
     */
    public String getDeptCode() {
        return deptCode;
    }

    /**
     * @param deptCode The DeptCode
     */
    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    /**
     * @return The deptGroupName
     */
    public String getDeptGroupName() {
        return deptGroupName;
    }

    /**
     * @param deptGroupName The DeptGroupName
     */
    public void setDeptGroupName(String deptGroupName) {
        this.deptGroupName = deptGroupName;
    }

    /**
     * @return The deptName
     */
    public String getDeptName() {
        return deptName;
    }

    /**
     * @param deptName The DeptName
     */
    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * @return The isAttaendance
     */
    public Boolean getIsAttaendance() {
        return isAttaendance;
    }

    /**
     * @param isAttaendance The IsAttaendance
     */
    public void setIsAttaendance(Boolean isAttaendance) {
        this.isAttaendance = isAttaendance;
    }

    /**
     * @return The period
     */
    public Integer getPeriod() {
        return period;
    }

    /**
     * @param period The Period
     */
    public void setPeriod(Integer period) {
        this.period = period;
    }

    /**
     * @return The semesterCode
     */
    public String getSemesterCode() {
        return semesterCode;
    }

    /**
     * @param semesterCode The SemesterCode
     */
    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }

    /**
     * @return The semesterName
     */
    public String getSemesterName() {
        return semesterName;
    }

    /**
     * @param semesterName The SemesterName
     */
    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    /**
     * @return The sessionName
     */
    public String getSessionName() {
        return sessionName;
    }

    /**
     * @param sessionName The SessionName
     */
    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    /**
     * @return The streamCode
     */
    public String getStreamCode() {
        return streamCode;
    }

    /**
     * @param streamCode The StreamCode
     */
    public void setStreamCode(String streamCode) {
        this.streamCode = streamCode;
    }

    /**
     * @return The streamName
     */
    public String getStreamName() {
        return streamName;
    }

    /**
     * @param streamName The StreamName
     */
    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    /**
     * @return The subCategoryCode
     */
    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    /**
     * @param subCategoryCode The SubCategoryCode
     */
    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }

    /**
     * @return The subjectCode
     */
    public String getSubjectCode() {
        return subjectCode;
    }

    /**
     * @param subjectCode The SubjectCode
     */
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * @return The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * @param subjectName The SubjectName
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * @return The subjectType
     */
    public String getSubjectType() {
        return subjectType;
    }

    /**
     * @param subjectType The SubjectType
     */
    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * @return The sxcDeptGrpID
     */
    public Integer getSxcDeptGrpID() {
        return sxcDeptGrpID;
    }

    /**
     * @param sxcDeptGrpID The SxcDeptGrpID
     */
    public void setSxcDeptGrpID(Integer sxcDeptGrpID) {
        this.sxcDeptGrpID = sxcDeptGrpID;
    }

    /**
     * @return The sxcDeptID
     */
    public Integer getSxcDeptID() {
        return sxcDeptID;
    }

    /**
     * @param sxcDeptID The SxcDeptID
     */
    public void setSxcDeptID(Integer sxcDeptID) {
        this.sxcDeptID = sxcDeptID;
    }

    /**
     * @return The sxcRoomNo
     */
    public String getSxcRoomNo() {
        return sxcRoomNo;
    }

    /**
     * @param sxcRoomNo The SxcRoomNo
     */
    public void setSxcRoomNo(String sxcRoomNo) {
        this.sxcRoomNo = sxcRoomNo;
    }

    /**
     * @return The sxcSemesterID
     */
    public Integer getSxcSemesterID() {
        return sxcSemesterID;
    }

    /**
     * @param sxcSemesterID The SxcSemesterID
     */
    public void setSxcSemesterID(Integer sxcSemesterID) {
        this.sxcSemesterID = sxcSemesterID;
    }

    /**
     * @return The sxcSessionID
     */
    public Integer getSxcSessionID() {
        return sxcSessionID;
    }

    /**
     * @param sxcSessionID The SxcSessionID
     */
    public void setSxcSessionID(Integer sxcSessionID) {
        this.sxcSessionID = sxcSessionID;
    }

    /**
     * @return The sxcStreamID
     */
    public Integer getSxcStreamID() {
        return sxcStreamID;
    }

    /**
     * @param sxcStreamID The SxcStreamID
     */
    public void setSxcStreamID(Integer sxcStreamID) {
        this.sxcStreamID = sxcStreamID;
    }

    /**
     * @return The sxcSubjectID
     */
    public Integer getSxcSubjectID() {
        return sxcSubjectID;
    }

    /**
     * @param sxcSubjectID The SxcSubjectID
     */
    public void setSxcSubjectID(Integer sxcSubjectID) {
        this.sxcSubjectID = sxcSubjectID;
    }

    /**
     * @return The teacherTimeTableID
     */
    public Integer getTeacherTimeTableID() {
        return teacherTimeTableID;
    }

    /**
     * @param teacherTimeTableID The TeacherTimeTableID
     */
    public void setTeacherTimeTableID(Integer teacherTimeTableID) {
        this.teacherTimeTableID = teacherTimeTableID;
    }

}
