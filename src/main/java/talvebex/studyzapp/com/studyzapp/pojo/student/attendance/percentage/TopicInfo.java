/*
 * Models the leaf of the percentage tree: one topic with its id, name, the SubjectID and
 * CourseDurarionID that place it under its parents, and its attendance percentage, all filled by
 * Gson from the JSON keys given in @SerializedName.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.percentage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicInfo {

    @SerializedName("TopicID")
    @Expose
    private Integer topicID;
    @SerializedName("TopicName")
    @Expose
    private String topicName;
    @SerializedName("CourseDurarionID")
    @Expose
    private Integer courseDurarionID;
    @SerializedName("SubjectID")
    @Expose
    private Integer subjectID;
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

    public Integer getTopicID() {
        return topicID;
    }

    public void setTopicID(Integer topicID) {
        this.topicID = topicID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

}
