package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.percentage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Subject-wise attendance percentages read by SubjectPercentageAdapter; each Row holds its
 * SubjectInfo list, and each SubjectInfo its TopicInfo list.
 */
public class GetStudentPercentage {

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
