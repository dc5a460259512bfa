/*
 * Describes one attendance-percentage entry for a course duration, nesting a list of SubjectInfo
 * entries that each nest TopicInfo entries, so Gson maps a three-level JSON tree key by key into
 * these classes.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.percentage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    @SerializedName("CourseDurarionID")
    @Expose
    private Integer courseDurarionID;
    @SerializedName("DurationName")
    @Expose
    private String durationName;
    @SerializedName("SubjectInfo")
    @Expose
    private List<SubjectInfo> subjectInfo = null;
    @SerializedName("AttandancePercentage")
    @Expose
    private Integer attandancePercentage;

    public Integer getAttandancePercentage() {
        return attandancePercentage;
    }

    public void setAttandancePercentage(Integer attandancePercentage) {
        this.attandancePercentage = attandancePercentage;
    }

    public Integer getCourseDurarionID() {
        return courseDurarionID;
    }

    public void setCourseDurarionID(Integer courseDurarionID) {
        this.courseDurarionID = courseDurarionID;
    }

    public String getDurationName() {
        return durationName;
    }

    public void setDurationName(String durationName) {
        this.durationName = durationName;
    }

    public List<SubjectInfo> getSubjectInfo() {
        return subjectInfo;
    }

    public void setSubjectInfo(List<SubjectInfo> subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

}
