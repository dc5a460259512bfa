/*
 * Gson parses the quiz reply into these fields. Callers see count and rows; messages and
 * statuscode are read in but cannot be reached.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Questions of one quiz, each Row with its QuestionOptionInfo options.
 */
public class QuizQuestionAnswer {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;

    public Integer getCount() {
        return count;
    }

    public List<Row> getRows() {
        return rows;
    }

}
