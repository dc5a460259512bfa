/*
 * Summarizes one messaging group or thread as Gson reads it from JSON: creator, description,
 * flags, member count, the GroupMemberssList entries, message subject and count, thread id and
 * notes. Most accessors only read or replace a field. getMsgSubject substitutes an empty string
 * for a missing subject, and createdByName, msgSubject and msgCount have getters but no setters.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    /**
     * This class has no setter for this field, so its value comes only from deserialization or
     * stays null.
     */
    @SerializedName("CreatedByName")
    @Expose
    private String createdByName;
    @SerializedName("CreatedByUMIID")
    @Expose
    private Integer createdByUMIID;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("GroupID")
    @Expose
    private Integer groupID;
    /**
     * Null when the key is absent. Callers must check it before iterating, and memberCount is not
     * derived from this list's size.
     */
    @SerializedName("GroupMemberssList")
    @Expose
    private List<GroupMemberssList> groupMemberssList = null;
    @SerializedName("GroupName")
    @Expose
    private String groupName;
    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;
    /**
     * The flags are boxed Boolean, so a missing key gives null. A bare "if (getIsActive())" then
     * throws a NullPointerException, while Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    @SerializedName("IsGroup")
    @Expose
    private Boolean isGroup;
    @SerializedName("MemberCount")
    @Expose
    private Integer memberCount;
    @SerializedName("MsgSubject")
    @Expose
    private String msgSubject;
    /**
     * A primitive int, unlike the other numeric fields. A missing key or JSON null leaves it at 0,
     * so 0 cannot tell "no messages" apart from "not sent".
     */
    @SerializedName("MsgCount")
    @Expose
    private int msgCount;

    /**
     * The JSON key ends in "ID" while the field and its accessors use "Id"; Gson matches on the
     * key.
     */
    @SerializedName("MessageThreadID")
    @Expose
    private Integer messageThreadId;

    @SerializedName("Notes")
    @Expose
    private String notes;

    public Integer getMessageThreadId() {
        return messageThreadId;
    }

    public void setMessageThreadId(Integer messageThreadId) {
        this.messageThreadId = messageThreadId;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    /**
     * Gives "" when the subject is null, for example when the key is absent, so callers can call
     * String methods without a null check. Any non-null value, including "", is returned
     * unchanged.
     */
    public String getMsgSubject() {
        if (msgSubject == null)
            return "";
        else
            return msgSubject;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public Integer getCreatedByUMIID() {
        return createdByUMIID;
    }

    public void setCreatedByUMIID(Integer createdByUMIID) {
        this.createdByUMIID = createdByUMIID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public List<GroupMemberssList> getGroupMemberssList() {
        return groupMemberssList;
    }

    public void setGroupMemberssList(List<GroupMemberssList> groupMemberssList) {
        this.groupMemberssList = groupMemberssList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(Integer institutionID) {
        this.institutionID = institutionID;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Boolean getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(Boolean isGroup) {
        this.isGroup = isGroup;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
