package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.subject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject the teacher may take attendance for. OpenRoutine unboxes ID into an int, so a row
 * without it throws there.
 */
public class Row {

    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private String name;

    public Integer getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

}
