/*
 * Holds one batch attendance reply as Gson reads it: row counts, a message, a status code and the
 * list of Row records. The StudentNoteList objects nested inside those rows are filled in the same
 * pass.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAttendanceListBatch {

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

/**
 * Keeps the caller's list itself, so later changes to it show through getRows.
 */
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
