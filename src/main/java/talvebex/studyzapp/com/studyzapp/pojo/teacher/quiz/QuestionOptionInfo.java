/*
 * Holds one entry of the QuestionOptionInfo list carried by a quiz Row, with each field bound by
 * Gson to the JSON key named in its @SerializedName; the accessors only read and replace fields,
 * with no checks or conversion.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionOptionInfo {
    /**
     * Boxed Boolean, so a missing or null isChecked key leaves it null, not false; unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("isChecked")
    @Expose
    private Boolean isChecked;


    @SerializedName("FieldValue")
    @Expose
    private String fieldValue;

    @SerializedName("InsertDatetime")
    @Expose
    private String insertDatetime;

    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives: null stays null, a string
     * becomes a String, a number a Double.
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
     * Gson reads and writes the field itself, so this accessor pair dropping the is prefix has no
     * effect on the JSON key.
     */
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
