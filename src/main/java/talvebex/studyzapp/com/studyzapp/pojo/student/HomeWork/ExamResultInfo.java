/*
 * Holds one exam result as Gson reads it from a JSON object, one entry in the ExamResultInfo list
 * of the HomeWork Row. Each field is bound to its JSON key by @SerializedName, so a Java field can
 * be renamed freely but the key string must stay byte-for-byte as the server sends it, since Gson
 * matches keys case-sensitively. Dates and times arrive as plain strings in four forms each (raw,
 * date, date-time, time), and the class does no parsing or checking. Every field is a boxed or
 * reference type, so any key missing from the JSON leaves that field null.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamResultInfo {

    /**
     * The key "AppeardOn" is matched exactly as written, so changing its spelling stops Gson from
     * filling this field.
     */
    @SerializedName("AppeardOn")
    @Expose
    private String appeardOn;
    /**
     * The three variants below hold the same moment as separate strings from the server, and
     * nothing here keeps them consistent with appeardOn or with each other.
     */
    @SerializedName("AppeardOnDateString")
    @Expose
    private String appeardOnDateString;
    @SerializedName("AppeardOnDateTimeString")
    @Expose
    private String appeardOnDateTimeString;
    @SerializedName("AppeardOnTimeString")
    @Expose
    private String appeardOnTimeString;
    @SerializedName("CreatedByName")
    @Expose
    private String createdByName;
    /**
     * The key's case differs from "CreatedByName" above ("Createdby" against "CreatedBy"), and
     * each must keep its own casing to match.
     */
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Integer rather than int, so a missing or JSON null ExamID gives null and callers must check
     * before unboxing.
     */
    @SerializedName("ExamID")
    @Expose
    private Integer examID;
    @SerializedName("Grade")
    @Expose
    private String grade;
    /**
     * Marks are kept as a String, so a caller wanting a number must parse it, and a value like ""
     * or "AB" would make Integer.parseInt throw.
     */
    @SerializedName("Studentmarks")
    @Expose
    private String studentmarks;
    @SerializedName("SubjectID")
    @Expose
    private Integer subjectID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * The submission fields follow the same four-string pattern as the AppeardOn group, with no
     * link to them in this class.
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
    @SerializedName("UpdateByName")
    @Expose
    private String updateByName;
    /**
     * Like createdbyUMIID this stays null when the key is absent, for example on a record that has
     * never been updated.
     */
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Integer updatedbyUMIID;

    public String getAppeardOn() {
        return appeardOn;
    }

    public void setAppeardOn(String appeardOn) {
        this.appeardOn = appeardOn;
    }

    public String getAppeardOnDateString() {
        return appeardOnDateString;
    }

    public void setAppeardOnDateString(String appeardOnDateString) {
        this.appeardOnDateString = appeardOnDateString;
    }

    public String getAppeardOnDateTimeString() {
        return appeardOnDateTimeString;
    }

    public void setAppeardOnDateTimeString(String appeardOnDateTimeString) {
        this.appeardOnDateTimeString = appeardOnDateTimeString;
    }

    public String getAppeardOnTimeString() {
        return appeardOnTimeString;
    }

    public void setAppeardOnTimeString(String appeardOnTimeString) {
        this.appeardOnTimeString = appeardOnTimeString;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public Integer getCreatedbyUMIID() {
        return createdbyUMIID;
    }

    public void setCreatedbyUMIID(Integer createdbyUMIID) {
        this.createdbyUMIID = createdbyUMIID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getExamID() {
        return examID;
    }

    public void setExamID(Integer examID) {
        this.examID = examID;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getStudentmarks() {
        return studentmarks;
    }

    /**
     * Setters store the given value as is, with no trimming or validation, and accept null.
     */
    public void setStudentmarks(String studentmarks) {
        this.studentmarks = studentmarks;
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

    public String getUpdateByName() {
        return updateByName;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    public Integer getUpdatedbyUMIID() {
        return updatedbyUMIID;
    }

    public void setUpdatedbyUMIID(Integer updatedbyUMIID) {
        this.updatedbyUMIID = updatedbyUMIID;
    }

}
