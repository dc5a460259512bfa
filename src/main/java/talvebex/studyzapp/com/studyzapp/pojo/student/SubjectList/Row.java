/*
 * Describes one subject entry linked to a class and an institution, as Gson fills it from a JSON
 * object. Besides the class and subject IDs and names it carries active and delete flags, the
 * creator and updater, and insert and modify timestamps in raw plus date, date-time and time
 * string forms. Numeric and flag fields are boxed, so any absent key leaves null. The two fields
 * typed Object take whatever JSON kind arrives, which changes what callers get back.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.SubjectList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Row {

    @SerializedName("CountRead")
    @Expose
    private Integer CountRead;
    @SerializedName("ClassID")
    @Expose
    private Integer classID;
    @SerializedName("ClassName")
    @Expose
    private String className;
    @SerializedName("CreatedByName")
    @Expose
    private String createdByName;
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    @SerializedName("InsertDateString")
    @Expose
    private String insertDateString;
    @SerializedName("InsertDateTimeString")
    @Expose
    private String insertDateTimeString;
    @SerializedName("InsertDatetime")
    @Expose
    private String insertDatetime;
    @SerializedName("InsertTimeString")
    @Expose
    private String insertTimeString;
    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;
    /**
     * A Boolean that is null when the key is missing, so code like if (row.getIsActive()) throws
     * NullPointerException on such a row, while Boolean.TRUE.equals(...) does not.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Same null rule as isActive, and neither flag is checked here.
     */
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    @SerializedName("ModifyDateString")
    @Expose
    private String modifyDateString;
    @SerializedName("ModifyDateTimeString")
    @Expose
    private String modifyDateTimeString;
    /**
     * Typed Object, so Gson stores a String for a JSON string, null for JSON null, and a Map or
     * List for an object or array. Callers must check the type before casting.
     */
    @SerializedName("ModifyDatetime")
    @Expose
    private Object modifyDatetime;
    @SerializedName("ModifyTimeString")
    @Expose
    private String modifyTimeString;
    /**
     * Bound to the key "SMCID" and reached through getSMCID and setSMCID.
     */
    @SerializedName("SMCID")
    @Expose
    private Integer sMCID;
    @SerializedName("SubjectID")
    @Expose
    private Integer subjectID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    @SerializedName("UpdateByName")
    @Expose
    private String updateByName;
    /**
     * Typed Object, so a JSON number comes back as a Double, not an Integer. For example 42
     * arrives as 42.0, and casting it to Integer throws ClassCastException.
     */
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Object updatedbyUMIID;

    /**
     * The assignment works without this. only because the parameter is countRead while the field
     * is CountRead. Naming the parameter CountRead would shadow the field and make this line
     * assign the parameter to itself.
     */
    public void setCountRead(Integer countRead) {
        CountRead = countRead;
    }

    public Integer getCountRead() {
        return CountRead;
    }

    public Integer getClassID() {
        return classID;
    }

    public void setClassID(Integer classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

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

    public String getInsertDateString() {
        return insertDateString;
    }

    public void setInsertDateString(String insertDateString) {
        this.insertDateString = insertDateString;
    }

    public String getInsertDateTimeString() {
        return insertDateTimeString;
    }

    public void setInsertDateTimeString(String insertDateTimeString) {
        this.insertDateTimeString = insertDateTimeString;
    }

    public String getInsertDatetime() {
        return insertDatetime;
    }

    public void setInsertDatetime(String insertDatetime) {
        this.insertDatetime = insertDatetime;
    }

    public String getInsertTimeString() {
        return insertTimeString;
    }

    public void setInsertTimeString(String insertTimeString) {
        this.insertTimeString = insertTimeString;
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

    public String getModifyDateString() {
        return modifyDateString;
    }

    public void setModifyDateString(String modifyDateString) {
        this.modifyDateString = modifyDateString;
    }

    public String getModifyDateTimeString() {
        return modifyDateTimeString;
    }

    public void setModifyDateTimeString(String modifyDateTimeString) {
        this.modifyDateTimeString = modifyDateTimeString;
    }

    /**
     * Returns whatever kind Gson stored (see the field), not a parsed date.
     */
    public Object getModifyDatetime() {
        return modifyDatetime;
    }

    public void setModifyDatetime(Object modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public void setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
    }

    public Integer getSMCID() {
        return sMCID;
    }

    public void setSMCID(Integer sMCID) {
        this.sMCID = sMCID;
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

    public String getUpdateByName() {
        return updateByName;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    /**
     * May return a Double, a String or null depending on the JSON, as described at the field.
     */
    public Object getUpdatedbyUMIID() {
        return updatedbyUMIID;
    }

    public void setUpdatedbyUMIID(Object updatedbyUMIID) {
        this.updatedbyUMIID = updatedbyUMIID;
    }

}
