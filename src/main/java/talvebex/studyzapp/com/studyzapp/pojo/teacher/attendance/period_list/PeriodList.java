/*
 * Gson fills the fields from the GetTeacherPeriod reply. Only count and rows are exposed; the
 * status code and message text stay inside the object.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.period_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetTeacherPeriod: the teacher's periods of the day.
 */
public class PeriodList {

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

    /**
     * A missing count key leaves this null, so a check such as count > 0 needs a null test first.
     */
    public Integer getCount() {
        return count;
    }

    public List<Row> getRows() {
        return rows;
    }

}
