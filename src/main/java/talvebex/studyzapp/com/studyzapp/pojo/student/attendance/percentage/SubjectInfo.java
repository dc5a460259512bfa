/*
 * Models one subject inside a percentage Row: its id, name, the course duration it belongs to, its
 * own attendance percentage and the TopicInfo entries under it. Gson fills each field from the
 * JSON key named in its @SerializedName annotation.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.percentage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectInfo {

    @SerializedName("SubjectID")
    @Expose
    private Integer subjectID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("CourseDurarionID")
    @Expose
    private Integer courseDurarionID;
    @SerializedName("TopicInfo")
    @Expose
    private List<TopicInfo> topicInfo = null;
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

    public Integer getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<TopicInfo> getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(List<TopicInfo> topicInfo) {
        this.topicInfo = topicInfo;
    }

}
