package talvebex.studyzapp.com.studyzapp.pojo.student.SubjectList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Subject list of the class-test screens. Not the subject_wise_schedule SubjectList, which is a
 * list item.
 */
public class SubjectList {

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
