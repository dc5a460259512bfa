package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetRoomInfo. Unlike get_room.GetRoom_new its Row also carries the current date and
 * cut-off time that OpenRoutine reads.
 */
public class GetRoom {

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
