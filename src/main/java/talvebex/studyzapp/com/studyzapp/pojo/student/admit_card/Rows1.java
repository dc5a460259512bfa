/*
 * Holds one entry of the rows_1 list in GetAdmitCardUpdated: an admit card file name string and a
 * comments value, both filled by Gson.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.admit_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rows1 {

    @SerializedName("AdmitCardFileName")
    @Expose
    private String admitCardFileName;
    /**
     * Typed Object, so a JSON string arrives as a String, a JSON number as a Double, and JSON null
     * or a missing key as null.
     */
    @SerializedName("Comments")
    @Expose
    private Object comments;

    public String getAdmitCardFileName() {
        return admitCardFileName;
    }

    public void setAdmitCardFileName(String admitCardFileName) {
        this.admitCardFileName = admitCardFileName;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

}
