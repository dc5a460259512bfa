/*
 * Holds a Gson-decoded response envelope: a list of Row entries plus two counters, a message text
 * and a status code. Each field is filled from the JSON key named in its @SerializedName, and it
 * stays null when that key is absent.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendance_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public   class AttendanceInfo {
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

    public void setTotalNoOfRows(Integer totalNoOfRows) {
        this.totalNoOfRows = totalNoOfRows;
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
