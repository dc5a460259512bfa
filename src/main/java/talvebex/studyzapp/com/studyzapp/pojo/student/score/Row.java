/*
 * Holds one entry of a score listing as Gson maps it from JSON. Each private field is bound to a
 * capitalised JSON key through @SerializedName. @Expose marks it for Gson setups that only handle
 * annotated fields. Callers read and replace values through plain getters and setters, and no
 * value is checked or converted. One JSON entry yields this holder plus one StudentResult for each
 * element of its StudentResult array.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.score;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    @SerializedName("AssignedBy")
    @Expose
    private String assignedBy;
    /**
     * The Integer wrappers stay null when their keys are missing or sent as null, so unboxing one
     * into an int throws NullPointerException unless it is checked first.
     */
    @SerializedName("ExamID")
    @Expose
    private Integer examID;
    @SerializedName("ExamStatus")
    @Expose
    private Integer examStatus;
    /**
     * Mark values are kept as strings, not numbers, so a caller that compares or sums them has to
     * parse them first; nothing here parses them.
     */
    @SerializedName("OutOfMarkes")
    @Expose
    private String outOfMarkes;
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
     * The submission time comes in four separate string forms. Nothing here keeps them consistent,
     * so setting one leaves the other three unchanged.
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
    @SerializedName("TotalMarkes")
    @Expose
    private String totalMarkes;
    /**
     * Stays null, not empty, when the JSON has no StudentResult key, so readers must check for
     * null before iterating.
     */
    @SerializedName("StudentResult")
    @Expose
    private List<StudentResult> studentResult = null;

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show up in this
     * entry.
     */
    public List<StudentResult> getStudentResult() {
        return studentResult;
    }

    public void setStudentResult(List<StudentResult> studentResult) {
        this.studentResult = studentResult;
    }

    public String getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubmissionTimeString() {
        return submissionTimeString;
    }

    public void setSubmissionTimeString(String submissionTimeString) {
        this.submissionTimeString = submissionTimeString;
    }

    public Integer getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubmissionDateString() {
        return submissionDateString;
    }

    public void setSubmissionDateString(String submissionDateString) {
        this.submissionDateString = submissionDateString;
    }

    public String getOutOfMarkes() {
        return outOfMarkes;
    }

    public void setOutOfMarkes(String outOfMarkes) {
        this.outOfMarkes = outOfMarkes;
    }

    public Integer getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(Integer examStatus) {
        this.examStatus = examStatus;
    }

    public String getTotalMarkes() {
        return totalMarkes;
    }

    public void setTotalMarkes(String totalMarkes) {
        this.totalMarkes = totalMarkes;
    }

    public String getSubmissionDateTimeString() {
        return submissionDateTimeString;
    }

    public void setSubmissionDateTimeString(String submissionDateTimeString) {
        this.submissionDateTimeString = submissionDateTimeString;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public Integer getExamID() {
        return examID;
    }

    public void setExamID(Integer examID) {
        this.examID = examID;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

}
