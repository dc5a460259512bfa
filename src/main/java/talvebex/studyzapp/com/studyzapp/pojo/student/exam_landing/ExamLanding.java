package talvebex.studyzapp.com.studyzapp.pojo.student.exam_landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Quiz landing list: one Row per exam with its subject, status and submission date.
 */
public class ExamLanding {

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
