/*
 * Gson fills the four fields from the reply keys named in each annotation. Only count and rows can
 * be read back, because messages and statuscode have no getter.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.cia_new_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * CIA report reply; each Row carries its SubjectWiseReport list.
 */
public class CIAReportNewPojo {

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

    /**
     * Boxed, so a reply without a count key gives null here, not 0, and unboxing it unchecked
     * throws NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public List<Row> getRows() {
        return rows;
    }

}
