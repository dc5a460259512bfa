/*
 * Records how a user is linked to an institution, as Gson reads it from JSON: the institution's ID
 * and name, a registration ID, the user type, active and delete flags, a serial number and an
 * audit trail of who created and last updated the mapping and when. Audit users are stored both as
 * UMIID numbers and as display names, and timestamps as unparsed strings. The class only holds
 * these values and applies no rule tying the flags or audit fields together.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.teacherprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMappingInstitutionInfo {

    @SerializedName("CreatedByName")
    @Expose
    private String createdByName;
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    /**
     * Kept as the raw string from the server. Turning it into a date needs a parser matching the
     * server's format, which this class does not define.
     */
    @SerializedName("InsertDatetime")
    @Expose
    private String insertDatetime;
    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;
    @SerializedName("InstitutionName")
    @Expose
    private String institutionName;
    /**
     * isActive and isDelete are boxed and may be null. This class also allows both to be true at
     * once.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    @SerializedName("ModifyDatetime")
    @Expose
    private String modifyDatetime;
    @SerializedName("RegistrationID")
    @Expose
    private String registrationID;
    /**
     * The field sLNo starts with a lower-case s, while its getter and setter use SLNo.
     */
    @SerializedName("SLNo")
    @Expose
    private Integer sLNo;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    @SerializedName("UpdateByName")
    @Expose
    private String updateByName;
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Integer updatedbyUMIID;
    @SerializedName("UserTypeID")
    @Expose
    private Integer userTypeID;

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public Integer getCreatedbyUMIID() {
        return createdbyUMIID;
    }

    public void setCreatedbyUMIID(Integer createdbyUMIID) {
        this.createdbyUMIID = createdbyUMIID;
    }

    public String getInsertDatetime() {
        return insertDatetime;
    }

    public void setInsertDatetime(String insertDatetime) {
        this.insertDatetime = insertDatetime;
    }

    public Integer getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(Integer institutionID) {
        this.institutionID = institutionID;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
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

    public String getModifyDatetime() {
        return modifyDatetime;
    }

    public void setModifyDatetime(String modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public Integer getSLNo() {
        return sLNo;
    }

    public void setSLNo(Integer sLNo) {
        this.sLNo = sLNo;
    }

    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    public Integer getUpdatedbyUMIID() {
        return updatedbyUMIID;
    }

    public void setUpdatedbyUMIID(Integer updatedbyUMIID) {
        this.updatedbyUMIID = updatedbyUMIID;
    }

    public Integer getUserTypeID() {
        return userTypeID;
    }

    public void setUserTypeID(Integer userTypeID) {
        this.userTypeID = userTypeID;
    }

}
