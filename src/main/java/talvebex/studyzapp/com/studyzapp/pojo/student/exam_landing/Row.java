/*
 * Holds one entry of a JSON response as Gson binds it. Each field takes the value of the JSON key
 * named in its SerializedName annotation, and the getters and setters only read and replace those
 * fields. Nothing here converts or validates values, so a key missing from the JSON leaves its
 * field null, including the boxed Integer fields.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.exam_landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Row {

    @SerializedName("AssignedBy")
    @Expose
    private String assignedBy;
    /**
     * The ID and status fields are boxed Integers, so callers that unbox them must handle null for
     * a key the JSON omitted.
     */
    @SerializedName("ExamID")
    @Expose
    private Integer examID;
    @SerializedName("ExamStatus")
    @Expose
    private Integer examStatus;
    @SerializedName("SubjectCode")
    @Expose
    private String subjectCode;
    @SerializedName("SubjectID")
    @Expose
    private Integer subjectID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * The submission moment arrives four times as plain strings: this raw value plus the date,
     * date-time and time texts in the three fields below. None of them is parsed or kept in step
     * with the others, so setting one leaves the rest unchanged.
     */
    @SerializedName("SubmissionDate")
    @Expose
    private String submissionDate;
    @SerializedName("SubmissionDateString")
    @Expose
    private String submissionDateString;
    @SerializedName("SubmissionDateTimeString")
    @Expose
    private String submissionDateTimeString;
    @SerializedName("SubmissionTimeString")
    @Expose
    private String submissionTimeString;
    @SerializedName("Title")
    @Expose
    private String title;

    public String getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

    public Integer getExamID() {
        return examID;
    }

    public void setExamID(Integer examID) {
        this.examID = examID;
    }

    public Integer getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(Integer examStatus) {
        this.examStatus = examStatus;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public Integer getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getSubmissionDateString() {
        return submissionDateString;
    }

    public void setSubmissionDateString(String submissionDateString) {
        this.submissionDateString = submissionDateString;
    }

    public String getSubmissionDateTimeString() {
        return submissionDateTimeString;
    }

    public void setSubmissionDateTimeString(String submissionDateTimeString) {
        this.submissionDateTimeString = submissionDateTimeString;
    }

    public String getSubmissionTimeString() {
        return submissionTimeString;
    }

    public void setSubmissionTimeString(String submissionTimeString) {
        this.submissionTimeString = submissionTimeString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
