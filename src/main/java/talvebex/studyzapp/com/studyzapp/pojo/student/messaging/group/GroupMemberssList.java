/*
 * Describes one member of a messaging group as Gson reads it from JSON: names, image name, user
 * type, id fields and a nested list of MembersSubjectList entries. Each accessor only reads or
 * replaces one field, with no checks. Row in this package holds a list of these under the
 * "GroupMemberssList" key, keeping that spelling.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMemberssList {

    /**
     * Every field stays null when its key is absent from the JSON, because all of them are
     * reference types.
     */
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("GroupID")
    @Expose
    private Integer groupID;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    @SerializedName("UserMappingGroupID")
    @Expose
    private Integer userMappingGroupID;
    @SerializedName("UserTypeID")
    @Expose
    private Integer userTypeID;
    @SerializedName("UserTypeName")
    @Expose
    private String userTypeName;
    /**
     * Null when the key is missing; Gson assigns a new list only when the key holds an array.
     * Check for null before looping.
     */
    @SerializedName("MembersSubjectList")
    @Expose
    private List<MembersSubjectList> membersSubjectList = null;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public Integer getUserTypeID() {
        return userTypeID;
    }

    public void setUserTypeID(Integer userTypeID) {
        this.userTypeID = userTypeID;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this member.
     */
    public List<MembersSubjectList> getMembersSubjectList() {
        return membersSubjectList;
    }

    public void setMembersSubjectList(List<MembersSubjectList> membersSubjectList) {
        this.membersSubjectList = membersSubjectList;
    }

}
