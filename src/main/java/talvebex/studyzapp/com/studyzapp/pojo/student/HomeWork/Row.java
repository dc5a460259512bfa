/*
 * Groups the exam results of one question type, as Gson reads them from a JSON object. The
 * question type's ID, name and a submission date format string sit beside a nested list of
 * ExamResultInfo entries, each filled from its JSON object in turn.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    @SerializedName("QuestionTypeID")
    @Expose
    private Integer questionTypeID;
    @SerializedName("QuestionTypeName")
    @Expose
    private String questionTypeName;
    @SerializedName("SubmissiondateFormat")
    @Expose
    private String submissiondateFormat;
    /**
     * Stays null, not empty, when the "ExamResultInfo" key is absent, so callers iterating it must
     * null-check first.
     */
    @SerializedName("ExamResultInfo")
    @Expose
    private List<ExamResultInfo> examResultInfo = null;

    public List<ExamResultInfo> getExamResultInfo() {
        return examResultInfo;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * Row.
     */
    public void setExamResultInfo(List<ExamResultInfo> examResultInfo) {
        this.examResultInfo = examResultInfo;
    }

    public Integer getQuestionTypeID() {
        return questionTypeID;
    }

    public void setQuestionTypeID(Integer questionTypeID) {
        this.questionTypeID = questionTypeID;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getSubmissiondateFormat() {
        return submissiondateFormat;
    }

    public void setSubmissiondateFormat(String submissiondateFormat) {
        this.submissiondateFormat = submissiondateFormat;
    }

}
