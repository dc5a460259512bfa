/*
 * Holds the newer admit card response shape, in which Gson fills two independent lists from the
 * JSON keys "rows_1" and "rows_2", alongside count, messages and statuscode. Unlike GetAdmitCard
 * it is not Parcelable or Serializable, and either list stays null when its key is missing.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.admit_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAdmitCardUpdated {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;
    @SerializedName("rows_1")
    @Expose
    private List<Rows1> rows1 = null;
    @SerializedName("rows_2")
    @Expose
    private List<Rows2> rows2 = null;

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

    public List<Rows1> getRows1() {
        return rows1;
    }

    public void setRows1(List<Rows1> rows1) {
        this.rows1 = rows1;
    }

    public List<Rows2> getRows2() {
        return rows2;
    }

    public void setRows2(List<Rows2> rows2) {
        this.rows2 = rows2;
    }

    public Integer getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(Integer statuscode) {
        this.statuscode = statuscode;
    }

}
