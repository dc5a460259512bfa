package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetTeacherAttandanceSelction for the academic session and stream lists; both come as ID
 * and Name pairs.
 */
public class GetStream {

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
