/*
 * Describes one selectable answer option of a quiz question, filled from JSON by Gson and tied to
 * its question through questionID.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionOptionInfo {

    @SerializedName("FieldValue")
    @Expose
    private String fieldValue;
    @SerializedName("InsertDatetime")
    @Expose
    private String insertDatetime;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: null stays null, a string
     * becomes a String and a number becomes a Double.
     */
    @SerializedName("ModifyDatetime")
    @Expose
    private Object modifyDatetime;
    @SerializedName("QuestionID")
    @Expose
    private Integer questionID;
    @SerializedName("QuestionOptionID")
    @Expose
    private Integer questionOptionID;

    /**
     * Gson reads and writes the field directly, so naming the accessors getChecked and setChecked
     * does not change the JSON key. The field stays null when the key is absent.
     */
    @SerializedName("isChecked")
    @Expose
    private Boolean isChecked;


    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getInsertDatetime() {
        return insertDatetime;
    }

    public void setInsertDatetime(String insertDatetime) {
        this.insertDatetime = insertDatetime;
    }

    public Object getModifyDatetime() {
        return modifyDatetime;
    }

    public void setModifyDatetime(Object modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public Integer getQuestionID() {
        return questionID;
    }

    public void setQuestionID(Integer questionID) {
        this.questionID = questionID;
    }

    public Integer getQuestionOptionID() {
        return questionOptionID;
    }

    public void setQuestionOptionID(Integer questionOptionID) {
        this.questionOptionID = questionOptionID;
    }

}
