/*
 * Represents one question record as Gson builds it from JSON: question text, two control groups
 * each with a type, label and answer string, ordering and ownership ids, status flags, and a
 * nested list of QuestionOptionInfo entries. Gson fills the fields directly through their
 * @SerializedName keys, and the getters and setters only pass values through. Unlike the
 * subject_master classes it implements neither Parcelable nor Serializable, so it cannot be put
 * into a Bundle as is.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {
    /**
     * The three ControlType1 fields form one group and the three ControlType2 fields another;
     * nothing in this class links them, so code that sets one field of a group must keep the other
     * two in step.
     */
    @SerializedName("ControlType1")
    @Expose
    private String controlType1;

    @SerializedName("ControlType1Answer")
    @Expose
    private String controlType1Answer;

    @SerializedName("ControlType1Label")
    @Expose
    private String controlType1Label;

    @SerializedName("ControlType2")
    @Expose
    private String controlType2;

    @SerializedName("ControlType2Answer")
    @Expose
    private String controlType2Answer;

    @SerializedName("ControlType2Label")
    @Expose
    private String controlType2Label;

    /**
     * Boxed Integer that this class never sorts by, so any ordering of rows is up to the caller,
     * and a null must be handled before comparing.
     */
    @SerializedName("DisplayOrder")
    @Expose
    private Integer displayOrder;


    @SerializedName("ExamID")
    @Expose
    private Integer examID;

    @SerializedName("InsertDatetime")
    @Expose
    private String insertDatetime;

    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;

    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    /**
     * IsActive and IsDelete are Boolean but IsArchive is Object, so it keeps whatever JSON type
     * arrives (Boolean, String, Double or null) and must be checked with instanceof before use.
     */
    @SerializedName("IsArchive")
    @Expose
    private Object isArchive;

    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;

    @SerializedName("ModifyDatetime")
    @Expose
    private Object modifyDatetime;

    @SerializedName("Question")
    @Expose
    private String question;


    @SerializedName("QuestionID")
    @Expose
    private Integer questionID;

    /**
     * Starts null and stays null when the key is absent or null in the JSON, so check for null
     * before iterating; when present Gson builds the list from QuestionOptionInfo objects.
     */
    @SerializedName("QuestionOptionInfo")
    @Expose
    private List<QuestionOptionInfo> questionOptionInfo = null;

    @SerializedName("QuestionTypeID")
    @Expose
    private Integer questionTypeID;


    /**
     * The field begins with a lowercase u, hence the getUMIID/setUMIID accessor names; the JSON
     * key stays UMIID either way.
     */
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;

    public String getControlType1() {
        return controlType1;
    }

    public void setControlType1(String controlType1) {
        this.controlType1 = controlType1;
    }

    public String getControlType1Answer() {
        return controlType1Answer;
    }

    public void setControlType1Answer(String controlType1Answer) {
        this.controlType1Answer = controlType1Answer;
    }

    public String getControlType1Label() {
        return controlType1Label;
    }

    public void setControlType1Label(String controlType1Label) {
        this.controlType1Label = controlType1Label;
    }

    public String getControlType2() {
        return controlType2;
    }

    public void setControlType2(String controlType2) {
        this.controlType2 = controlType2;
    }

    public String getControlType2Answer() {
        return controlType2Answer;
    }

    public void setControlType2Answer(String controlType2Answer) {
        this.controlType2Answer = controlType2Answer;
    }

    public String getControlType2Label() {
        return controlType2Label;
    }

    public void setControlType2Label(String controlType2Label) {
        this.controlType2Label = controlType2Label;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Integer getExamID() {
        return examID;
    }

    public void setExamID(Integer examID) {
        this.examID = examID;
    }

    public String getInsertDatetime() {
        return insertDatetime;
    }

    public void setInsertDatetime(String insertDatetime) {
        this.insertDatetime = insertDatetime;
    }

    public Integer getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(Integer institutionID) {
        this.institutionID = institutionID;
    }

    /**
     * May return null when the JSON had no IsActive value, so test it before unboxing.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Object getIsArchive() {
        return isArchive;
    }

    public void setIsArchive(Object isArchive) {
        this.isArchive = isArchive;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Object getModifyDatetime() {
        return modifyDatetime;
    }

    public void setModifyDatetime(Object modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Integer getQuestionID() {
        return questionID;
    }

    public void setQuestionID(Integer questionID) {
        this.questionID = questionID;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up for
     * every holder of this Row.
     */
    public List<QuestionOptionInfo> getQuestionOptionInfo() {
        return questionOptionInfo;
    }

    public void setQuestionOptionInfo(List<QuestionOptionInfo> questionOptionInfo) {
        this.questionOptionInfo = questionOptionInfo;
    }

    public Integer getQuestionTypeID() {
        return questionTypeID;
    }

    public void setQuestionTypeID(Integer questionTypeID) {
        this.questionTypeID = questionTypeID;
    }

    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }
}
