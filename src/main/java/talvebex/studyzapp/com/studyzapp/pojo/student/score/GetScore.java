/*
 * Gson reads the count, messages, rows and statuscode keys into these fields, but only rows has a
 * getter. Any count a caller needs must come from rows itself, after a null check.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.score;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of a finished quiz; each Row carries the StudentResult answers.
 */
public class GetScore {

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

    public List<Row> getRows() {
        return rows;
    }

}
