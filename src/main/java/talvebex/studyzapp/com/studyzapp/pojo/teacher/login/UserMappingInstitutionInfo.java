/*
 * Holds one record linking a user to an institution, in the shape Gson reads from or writes to
 * JSON. Each field has a plain getter and setter, with no logic between them. Each field is bound
 * to its JSON key by @SerializedName, so the Java field names can be renamed freely. The key
 * strings themselves must match the server's spelling and case exactly.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMappingInstitutionInfo {

    @SerializedName("CreatedByName")
    @Expose
    private String createdByName;
    /**
     * Key casing varies between fields, for example CreatedbyUMIID here but UpdateByName further
     * down. Gson matches keys case-sensitively, so these strings must be kept exactly as written.
     */
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    /**
     * Date-times stay as the raw strings from the JSON and are never parsed here, so any format
     * handling belongs to the caller.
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
     * Gson reaches this field through the annotation key, so the lowercase-first name sLNo only
     * shapes the getSLNo and setSLNo accessor names.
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

    /**
     * Returns null when the JSON had no IsActive key; unboxing that into a boolean throws
     * NullPointerException.
     */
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
