/*
 * Gson maps the JSON keys count, messages, rows and statuscode into the fields below. Callers get
 * only the thread count and the rows, since the other two fields have no getter.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The student's message threads, each Row with its ParticipantList.
 */
public class ChatHistory {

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

    /**
     * Null rather than empty when the reply has no rows key: the field starts as null and Gson
     * assigns only the keys it finds.
     */
    public List<Row> getRows() {
        return rows;
    }

}
