/*
 * Carries one student's entry from a JSON response. Gson binds each field through its
 * @SerializedName key, and the per-subject results nest as a list of SubjectWiseReport objects.
 * Every field also carries @Expose, so a Gson instance that skips unexposed fields still reads and
 * writes all of them. The class holds no logic: each getter returns its field as stored and each
 * setter overwrites it.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.cia_new_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    @SerializedName("StudentRegistrationNo")
    @Expose
    private String studentRegistrationNo;
    /**
     * Boxed, so a missing or null key leaves null; a JSON value that is not a whole number makes
     * the Gson parse fail instead.
     */
    @SerializedName("StudentRollNo")
    @Expose
    private Integer studentRollNo;
    @SerializedName("StudentUMIID")
    @Expose
    private Integer studentUMIID;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("SxcDeptName")
    @Expose
    private String sxcDeptName;
    @SerializedName("SxcDeptGrpName")
    @Expose
    private String sxcDeptGrpName;
    @SerializedName("SxcSessionName")
    @Expose
    private String sxcSessionName;
    /**
     * Stays null when the key is absent from the JSON, so callers must check before iterating;
     * Gson replaces it only when the key is present.
     */
    @SerializedName("SubjectWiseReport")
    @Expose
    private List<SubjectWiseReport> subjectWiseReport = null;
    /**
     * Kept as the text the server sends; nothing here parses it into a date.
     */
    @SerializedName("PublishDateString")
    @Expose
    private String publishDateString;

    public String getStudentRegistrationNo() {
        return studentRegistrationNo;
    }

    public void setStudentRegistrationNo(String studentRegistrationNo) {
        this.studentRegistrationNo = studentRegistrationNo;
    }

    public Integer getStudentRollNo() {
        return studentRollNo;
    }

    public void setStudentRollNo(Integer studentRollNo) {
        this.studentRollNo = studentRollNo;
    }

    public Integer getStudentUMIID() {
        return studentUMIID;
    }

    public void setStudentUMIID(Integer studentUMIID) {
        this.studentUMIID = studentUMIID;
    }

    public List<SubjectWiseReport> getSubjectWiseReport() {
        return subjectWiseReport;
    }

    public void setSubjectWiseReport(List<SubjectWiseReport> subjectWiseReport) {
        this.subjectWiseReport = subjectWiseReport;
    }

    public String getSxcDeptGrpName() {
        return sxcDeptGrpName;
    }

    public void setSxcDeptGrpName(String sxcDeptGrpName) {
        this.sxcDeptGrpName = sxcDeptGrpName;
    }

    public String getSxcDeptName() {
        return sxcDeptName;
    }

    public void setSxcDeptName(String sxcDeptName) {
        this.sxcDeptName = sxcDeptName;
    }

    public String getSxcSessionName() {
        return sxcSessionName;
    }

    public void setSxcSessionName(String sxcSessionName) {
        this.sxcSessionName = sxcSessionName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPublishDateString() {
        return publishDateString;
    }

    public void setPublishDateString(String publishDateString) {
        this.publishDateString = publishDateString;
    }
}
