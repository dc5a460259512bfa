/*
 * Holds one subject's entry in the exam schedule as Gson fills it from JSON: subject codes, name
 * and type, a subject ID, an exam schedule ID, an eligibility status and the exam date in several
 * forms. The date and time arrive as ready-made strings alongside a raw date value, so this class
 * does no formatting or parsing of its own.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_wise_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectList {

    @SerializedName("EligibilityStatus")
    @Expose
    private String EligibilityStatus;

    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map, and null stays null. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("ExamDate")
    @Expose
    private Object examDate;
    @SerializedName("ExamDateString")
    @Expose
    private String examDateString;
    @SerializedName("ExamDateTimeString")
    @Expose
    private String examDateTimeString;
    @SerializedName("ExamScheduleID")
    @Expose
    private Integer examScheduleID;
    @SerializedName("ExamTimeString")
    @Expose
    private String examTimeString;
    /**
     * Boxed Boolean, so when "IsExamDate" is absent or null the getter returns null, and using it
     * directly in an if test would throw NullPointerException on unboxing.
     */
    @SerializedName("IsExamDate")
    @Expose
    private Boolean isExamDate;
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
    @SerializedName("SxcSubjectID")
    @Expose
    private Integer sxcSubjectID;

    public Object getExamDate() {
        return examDate;
    }

    public void setExamDate(Object examDate) {
        this.examDate = examDate;
    }

    public String getExamDateString() {
        return examDateString;
    }

    public void setExamDateString(String examDateString) {
        this.examDateString = examDateString;
    }

    public String getExamDateTimeString() {
        return examDateTimeString;
    }

    public void setExamDateTimeString(String examDateTimeString) {
        this.examDateTimeString = examDateTimeString;
    }

    public Integer getExamScheduleID() {
        return examScheduleID;
    }

    public void setExamScheduleID(Integer examScheduleID) {
        this.examScheduleID = examScheduleID;
    }

    public String getExamTimeString() {
        return examTimeString;
    }

    public void setExamTimeString(String examTimeString) {
        this.examTimeString = examTimeString;
    }

    public Boolean getIsExamDate() {
        return isExamDate;
    }

    public void setIsExamDate(Boolean isExamDate) {
        this.isExamDate = isExamDate;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public Integer getSxcSubjectID() {
        return sxcSubjectID;
    }

    public void setSxcSubjectID(Integer sxcSubjectID) {
        this.sxcSubjectID = sxcSubjectID;
    }

    public String getEligibilityStatus() {
        return EligibilityStatus;
    }

    /**
     * The parameter is lower-case and the field upper-case, so the plain assignment reaches the
     * field with no shadowing.
     */
    public void setEligibilityStatus(String eligibilityStatus) {
        EligibilityStatus = eligibilityStatus;
    }
}
