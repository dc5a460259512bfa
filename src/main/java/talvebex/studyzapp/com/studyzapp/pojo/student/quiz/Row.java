/*
 * Holds one quiz question as Gson parses it from JSON, together with its answer options as nested
 * QuestionOptionInfo objects. Gson fills each field by its @SerializedName key and builds the
 * option list from the JSON array under QuestionOptionInfo. The accessors only pass the stored
 * values and the list in and out. Unlike the notification Row, this class declares no Parcelable
 * or Serializable support.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    /**
     * Two parallel groups of control type, label and answer, each kept as a plain string. This
     * class neither relates them to questionTypeID nor checks them.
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
     * Kept as an Integer, exactly as received. Nothing here sorts questions by it, and a missing
     * key leaves it null.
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
    /**
     * isActive and isDelete are Boolean, so an absent key gives null rather than false. Unboxing
     * either into a boolean without a check throws NullPointerException.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Declared as Object, like modifyDatetime, so its runtime type follows the JSON: Boolean for
     * true or false, String for text, Double for a number, or null.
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
    @SerializedName("QuestionTypeID")
    @Expose
    private Integer questionTypeID;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    /**
     * Gson builds an ArrayList of QuestionOptionInfo from the JSON array under this key. Because
     * of the null initializer, a response without the key leaves the field null rather than an
     * empty list, so callers must check before iterating.
     */
    @SerializedName("QuestionOptionInfo")

    @Expose
    private List<QuestionOptionInfo> questionOptionInfo = null;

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
     * Returns the stored list itself. A change to an option, such as setting its checked flag, is
     * seen by every holder of this Row.
     */
    public List<QuestionOptionInfo> getQuestionOptionInfo() {
        return questionOptionInfo;
    }

    /**
     * Replaces the reference. Passing null gives the same state as a response that has no options.
     */
    public void setQuestionOptionInfo(List<QuestionOptionInfo> questionOptionInfo) {
        this.questionOptionInfo = questionOptionInfo;
    }

    public Integer getQuestionTypeID() {
        return questionTypeID;
    }

    public void setQuestionTypeID(Integer questionTypeID) {
        this.questionTypeID = questionTypeID;
    }

    /**
     * Returns null when the UMIID key was absent from the JSON.
     */
    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

}
