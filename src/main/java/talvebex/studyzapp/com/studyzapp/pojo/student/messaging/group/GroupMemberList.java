package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetMyGroup: the student's groups with their members, read by the chat, friends and
 * teachers screens. Not the GroupMemberList activity in activities.student.
 */
public class GroupMemberList {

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
