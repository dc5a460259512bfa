package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a message thread. TotalNoOfRows is the size of the whole thread, which
 * MsgDetailsFragment compares with what it already shows to decide whether older pages remain.
 */
public class GetMessageThreadConversation {

    @SerializedName("TotalNoOfRows")
    @Expose
    private Integer totalNoOfRows;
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

    public Integer getTotalNoOfRows() {
        return totalNoOfRows;
    }

    public Integer getCount() {
        return count;
    }

    public List<Row> getRows() {
        return rows;
    }

}
