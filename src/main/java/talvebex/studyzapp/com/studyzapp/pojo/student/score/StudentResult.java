/*
 * Holds one answer record from the StudentResult array of a score entry, filled by Gson through
 * the keys named in @SerializedName; every value is read or replaced through a plain getter and
 * setter with no checks.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.score;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentResult {

    @SerializedName("Answer1")
    @Expose
    private String answer1;

    @SerializedName("ControlType1Answer")
    @Expose
    private String controlType1Answer;

    @SerializedName("ExamID")
    @Expose
    private Integer examID;

    /**
     * The Integer wrappers here stay null when their keys are absent from the JSON, so unboxing
     * one to int needs a null check first.
     */
    @SerializedName("QuestionID")
    @Expose
    private Integer questionID;

    @SerializedName("QuestionOption")
    @Expose
    private String questionOption;

    @SerializedName("UserAnswerID")
    @Expose
    private Integer userAnswerID;

    /**
     * The field name is capitalised, unlike the rest. setQuestion can therefore assign it without
     * this., because its parameter name differs only in case.
     */
    @SerializedName("Question")
    @Expose
    private String Question;


    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public Integer getUserAnswerID() {
        return userAnswerID;
    }

    public void setUserAnswerID(Integer userAnswerID) {
        this.userAnswerID = userAnswerID;
    }



    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getQuestionOption() {
        return questionOption;
    }

    public void setQuestionOption(String questionOption) {
        this.questionOption = questionOption;
    }

    public String getControlType1Answer() {
        return controlType1Answer;
    }

    public void setControlType1Answer(String controlType1Answer) {
        this.controlType1Answer = controlType1Answer;
    }

    public Integer getQuestionID() {
        return questionID;
    }

    public void setQuestionID(Integer questionID) {
        this.questionID = questionID;
    }

    public Integer getExamID() {
        return examID;
    }

    public void setExamID(Integer examID) {
        this.examID = examID;
    }

}
