/*
 * Holds one subject attached to a group member, as Gson reads it from JSON; GroupMemberssList
 * keeps a list of these. It repeats the GroupID, UMIID and UserMappingGroupID keys found on the
 * member, and nothing here checks that the two copies match.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembersSubjectList {

    @SerializedName("GroupID")
    @Expose
    private Integer groupID;
    /**
     * All ids are boxed Integer, so a missing key reads back as null. Unboxing without a check
     * throws a NullPointerException.
     */
    @SerializedName("SubjectID")
    @Expose
    private Integer subjectID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    @SerializedName("UserMappingGroupID")
    @Expose
    private Integer userMappingGroupID;

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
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

    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

    public Integer getUserMappingGroupID() {
        return userMappingGroupID;
    }

    public void setUserMappingGroupID(Integer userMappingGroupID) {
        this.userMappingGroupID = userMappingGroupID;
    }

}
