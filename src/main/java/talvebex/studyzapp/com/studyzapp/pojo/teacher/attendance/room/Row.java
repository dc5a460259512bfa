package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Row {

    @SerializedName("CurrentDate")
    @Expose
    private String currentDate;
    @SerializedName("CurrentDateString")
    @Expose
    private String currentDateString;
    /**
     * Kept as the raw server string, like every date and time field here. Nothing parses or checks
     * the format. Comparing it with cutOffTimeString as text compares characters, so both must be
     * converted with the server's format before deciding whether a time has passed.
     */
    @SerializedName("CurrentDateTimeString")
    @Expose
    private String currentDateTimeString;
    @SerializedName("CurrentDayName")
    @Expose
    private String currentDayName;
    @SerializedName("CurrentTimeString")
    @Expose
    private String currentTimeString;
    @SerializedName("CutOffTimeString")
    @Expose
    private String cutOffTimeString;
    @SerializedName("DeptCode")
    @Expose
    private String deptCode;
    @SerializedName("DeptGroupName")
    @Expose
    private String deptGroupName;
    @SerializedName("DeptName")
    @Expose
    private String deptName;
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
    /**
     * The ID fields are Integer, not int. A missing key or a JSON null yields null, and unboxing
     * that throws NullPointerException, so check for null before arithmetic or passing an ID to an
     * int parameter.
     */
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;
    /**
     * The room number is a String, so leading zeros and letters pass through unchanged. Matching
     * it against another value is a text comparison, not a numeric one.
     */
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

    /**
     * @return The currentDate
     */
    public String getCurrentDate() {
        return currentDate;
    }

    /**
     * @param currentDate The CurrentDate
     */
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * @return The currentDateString
     */
    public String getCurrentDateString() {
        return currentDateString;
    }

    /**
     * @param currentDateString The CurrentDateString
     */
    public void setCurrentDateString(String currentDateString) {
        this.currentDateString = currentDateString;
    }

    /**
     * @return The currentDateTimeString
     */
    public String getCurrentDateTimeString() {
        return currentDateTimeString;
    }

    /**
     * @param currentDateTimeString The CurrentDateTimeString
     */
    public void setCurrentDateTimeString(String currentDateTimeString) {
        this.currentDateTimeString = currentDateTimeString;
    }

    /**
     * @return The currentDayName
     */
    public String getCurrentDayName() {
        return currentDayName;
    }

    /**
     * @param currentDayName The CurrentDayName
     */
    public void setCurrentDayName(String currentDayName) {
        this.currentDayName = currentDayName;
    }

    /**
     * @return The currentTimeString
     */
    public String getCurrentTimeString() {
        return currentTimeString;
    }

    /**
     * @param currentTimeString The CurrentTimeString
     */
    public void setCurrentTimeString(String currentTimeString) {
        this.currentTimeString = currentTimeString;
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

}
