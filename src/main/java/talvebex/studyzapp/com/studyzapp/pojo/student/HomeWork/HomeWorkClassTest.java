package talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Homework and class-test list, one Row per date with its ExamResultInfo entries. HomeWorkAdapter
 * starts from an empty instance, so the no-argument constructor must stay.
 */
public class HomeWorkClassTest {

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
