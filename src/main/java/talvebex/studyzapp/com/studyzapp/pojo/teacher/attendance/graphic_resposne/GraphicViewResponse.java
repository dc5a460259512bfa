/*
 * Receives through Gson a reply whose rows are per-student entries of the same package, each with
 * row and column positions, along with messages, count, statuscode and TotalNoOfRows. Unlike the
 * room list, this class is neither Parcelable nor Serializable, so it can't be put into a Bundle
 * or Intent as it is. Any key missing from the JSON leaves its field null, so callers must
 * null-check each Integer before unboxing it.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GraphicViewResponse {
    /**
     * This Row is the graphic_resposne entry type, not the room Row of the get_room package.
     */
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;
    @SerializedName("TotalNoOfRows")
    @Expose
    private Integer TotalNoOfRows;

    public Integer getTotalNoOfRows() {
        return TotalNoOfRows;
    }

    public void setTotalNoOfRows(Integer totalNoOfRows) {
        TotalNoOfRows = totalNoOfRows;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public Integer getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(Integer statuscode) {
        this.statuscode = statuscode;
    }


}
