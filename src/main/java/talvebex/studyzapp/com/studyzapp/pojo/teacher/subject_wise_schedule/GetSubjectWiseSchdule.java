/*
 * Gson fills this envelope by the JSON keys named in the annotations, and only rows has a getter.
 * rows stays null when the reply has no rows key, so reading the first Row needs a null and empty
 * check.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_wise_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetSubjectWiseSchdule; StudentDetailQRCode reads the SubjectList of the first Row.
 */
public class GetSubjectWiseSchdule {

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

    public List<Row> getRows() {
        return rows;
    }

}
