/*
 * Holds one record of a JSON response as Gson maps it. Each field carries a @SerializedName key,
 * so Gson fills it from that exact, case-sensitive JSON key, whatever the Java field is called.
 * The class only stores values: no getter or setter validates, converts or links fields. It
 * implements neither Parcelable nor Serializable, so unlike the department Row it cannot go
 * through a Parcel or Java serialization as it stands. It shares the simple name Row with the
 * department package's class, so code that uses both must qualify one of them by package.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.batchNameList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no constructor logic and every field is a reference type, so a fresh instance has every
 * field null until Gson or a setter fills it.
 */
public class Row {

    @SerializedName("AssociateSxcDeptGrpID")
    @Expose
    private Integer associateSxcDeptGrpID;
    @SerializedName("AssociateSxcDeptGrpName")
    @Expose
    private String associateSxcDeptGrpName;
    /**
     * The Integer fields are wrappers rather than int, so a missing or null JSON value stays null.
     * Assigning such a field to an int variable then throws NullPointerException during unboxing.
     */
    @SerializedName("BatchMasterID")
    @Expose
    private Integer batchMasterID;
    @SerializedName("BatchName")
    @Expose
    private String batchName;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives. A string stays a String, true
     * or false becomes a Boolean, an object becomes a map and an array becomes a list. Under
     * default settings a number becomes a Double, so a status sent as 1 reads back as 1.0, and
     * casting it to Integer throws ClassCastException.
     */
    @SerializedName("BatchStatus")
    @Expose
    private Object batchStatus;
    @SerializedName("ClassifierType")
    @Expose
    private String classifierType;
    /**
     * Stored as sent; nothing here checks it against any list size or keeps it non-negative.
     */
    @SerializedName("CountMembers")
    @Expose
    private Integer countMembers;
    @SerializedName("CreatedByName")
    @Expose
    private String createdByName;
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    /**
     * Date and time values are held as raw strings and nothing in the class parses them. Any
     * comparison or sorting therefore depends on the exact format the server sends.
     */
    @SerializedName("CurrentDate")
    @Expose
    private String currentDate;
    /**
     * The Date, DateTime and Time string variants of current, insert, modify, valid-from and
     * valid-to are independent fields. Calling setCurrentDateString, for example, leaves
     * currentDateTimeString and currentTimeString unchanged, so they can disagree after a partial
     * update.
     */
    @SerializedName("CurrentDateString")
    @Expose
    private String currentDateString;
    @SerializedName("CurrentDateTimeString")
    @Expose
    private String currentDateTimeString;
    @SerializedName("CurrentDayName")
    @Expose
    private String currentDayName;
    @SerializedName("CurrentTimeString")
    @Expose
    private String currentTimeString;
    @SerializedName("CutOffTimeString")
    @Expose
    private String cutOffTimeString;
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("InsertDateString")
    @Expose
    private String insertDateString;
    @SerializedName("InsertDateTime")
    @Expose
    private String insertDateTime;
    @SerializedName("InsertDateTimeString")
    @Expose
    private String insertDateTimeString;
    @SerializedName("InsertTimeString")
    @Expose
    private String insertTimeString;
    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;
    /**
     * Boolean rather than boolean: an absent key leaves it null, so using getIsActive() directly
     * in an if condition throws NullPointerException. Boolean.TRUE.equals(row.getIsActive())
     * treats null as false.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Same null rule as isActive; a missing IsDelete key is neither true nor false here.
     */
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    @SerializedName("ModifyDateString")
    @Expose
    private String modifyDateString;
    @SerializedName("ModifyDateTime")
    @Expose
    private String modifyDateTime;
    @SerializedName("ModifyDateTimeString")
    @Expose
    private String modifyDateTimeString;
    @SerializedName("ModifyTimeString")
    @Expose
    private String modifyTimeString;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("SubCategoryCode")
    @Expose
    private String subCategoryCode;
    @SerializedName("SubjectCode")
    @Expose
    private String subjectCode;
    @SerializedName("SubjectDetails")
    @Expose
    private String subjectDetails;
    @SerializedName("SubjectType")
    @Expose
    private String subjectType;
    @SerializedName("SxcSubjectID")
    @Expose
    private Integer sxcSubjectID;
    @SerializedName("SxcSubjectName")
    @Expose
    private String sxcSubjectName;
    @SerializedName("UpdateByName")
    @Expose
    private String updateByName;
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Integer updatedbyUMIID;
    /**
     * validFrom and validTo are separate raw strings with no check that one comes before the
     * other.
     */
    @SerializedName("ValidFrom")
    @Expose
    private String validFrom;
    @SerializedName("ValidFromDateString")
    @Expose
    private String validFromDateString;
    @SerializedName("ValidFromDateTimeString")
    @Expose
    private String validFromDateTimeString;
    @SerializedName("ValidFromTimeString")
    @Expose
    private String validFromTimeString;
    @SerializedName("ValidTo")
    @Expose
    private String validTo;
    @SerializedName("ValidToDateString")
    @Expose
    private String validToDateString;
    @SerializedName("ValidToDateTimeString")
    @Expose
    private String validToDateTimeString;
    @SerializedName("ValidToTimeString")
    @Expose
    private String validToTimeString;

    public Integer getAssociateSxcDeptGrpID() {
        return associateSxcDeptGrpID;
    }

    public void setAssociateSxcDeptGrpID(Integer associateSxcDeptGrpID) {
        this.associateSxcDeptGrpID = associateSxcDeptGrpID;
    }

    public String getAssociateSxcDeptGrpName() {
        return associateSxcDeptGrpName;
    }

    public void setAssociateSxcDeptGrpName(String associateSxcDeptGrpName) {
        this.associateSxcDeptGrpName = associateSxcDeptGrpName;
    }

    public Integer getBatchMasterID() {
        return batchMasterID;
    }

    public void setBatchMasterID(Integer batchMasterID) {
        this.batchMasterID = batchMasterID;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    /**
     * Returns the value with whatever runtime type Gson chose, so callers need an instanceof check
     * before casting.
     */
    public Object getBatchStatus() {
        return batchStatus;
    }

    /**
     * Accepts any object. If the row is later written back out with Gson, the runtime type of this
     * value decides the JSON shape produced for BatchStatus.
     */
    public void setBatchStatus(Object batchStatus) {
        this.batchStatus = batchStatus;
    }

    public String getClassifierType() {
        return classifierType;
    }

    public void setClassifierType(String classifierType) {
        this.classifierType = classifierType;
    }

    /**
     * May return null when the response lacks CountMembers, which callers must handle apart from
     * 0.
     */
    public Integer getCountMembers() {
        return countMembers;
    }

    public void setCountMembers(Integer countMembers) {
        this.countMembers = countMembers;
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

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getCurrentDateString() {
        return currentDateString;
    }

    public void setCurrentDateString(String currentDateString) {
        this.currentDateString = currentDateString;
    }

    public String getCurrentDateTimeString() {
        return currentDateTimeString;
    }

    public void setCurrentDateTimeString(String currentDateTimeString) {
        this.currentDateTimeString = currentDateTimeString;
    }

    public String getCurrentDayName() {
        return currentDayName;
    }

    public void setCurrentDayName(String currentDayName) {
        this.currentDayName = currentDayName;
    }

    public String getCurrentTimeString() {
        return currentTimeString;
    }

    public void setCurrentTimeString(String currentTimeString) {
        this.currentTimeString = currentTimeString;
    }

    public String getCutOffTimeString() {
        return cutOffTimeString;
    }

    public void setCutOffTimeString(String cutOffTimeString) {
        this.cutOffTimeString = cutOffTimeString;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getInsertDateString() {
        return insertDateString;
    }

    public void setInsertDateString(String insertDateString) {
        this.insertDateString = insertDateString;
    }

    public String getInsertDateTime() {
        return insertDateTime;
    }

    public void setInsertDateTime(String insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public String getInsertDateTimeString() {
        return insertDateTimeString;
    }

    public void setInsertDateTimeString(String insertDateTimeString) {
        this.insertDateTimeString = insertDateTimeString;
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

    /**
     * Returns the wrapper itself, so the null case from a missing key reaches the caller
     * unchanged.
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

    public String getModifyDateString() {
        return modifyDateString;
    }

    public void setModifyDateString(String modifyDateString) {
        this.modifyDateString = modifyDateString;
    }

    public String getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(String modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public String getModifyDateTimeString() {
        return modifyDateTimeString;
    }

    public void setModifyDateTimeString(String modifyDateTimeString) {
        this.modifyDateTimeString = modifyDateTimeString;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public void setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectDetails() {
        return subjectDetails;
    }

    public void setSubjectDetails(String subjectDetails) {
        this.subjectDetails = subjectDetails;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public Integer getSxcSubjectID() {
        return sxcSubjectID;
    }

    public void setSxcSubjectID(Integer sxcSubjectID) {
        this.sxcSubjectID = sxcSubjectID;
    }

    public String getSxcSubjectName() {
        return sxcSubjectName;
    }

    public void setSxcSubjectName(String sxcSubjectName) {
        this.sxcSubjectName = sxcSubjectName;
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

    /**
     * Returned exactly as received; no trimming, parsing or time-zone handling happens here.
     */
    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidFromDateString() {
        return validFromDateString;
    }

    public void setValidFromDateString(String validFromDateString) {
        this.validFromDateString = validFromDateString;
    }

    public String getValidFromDateTimeString() {
        return validFromDateTimeString;
    }

    public void setValidFromDateTimeString(String validFromDateTimeString) {
        this.validFromDateTimeString = validFromDateTimeString;
    }

    public String getValidFromTimeString() {
        return validFromTimeString;
    }

    public void setValidFromTimeString(String validFromTimeString) {
        this.validFromTimeString = validFromTimeString;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getValidToDateString() {
        return validToDateString;
    }

    public void setValidToDateString(String validToDateString) {
        this.validToDateString = validToDateString;
    }

    public String getValidToDateTimeString() {
        return validToDateTimeString;
    }

    public void setValidToDateTimeString(String validToDateTimeString) {
        this.validToDateTimeString = validToDateTimeString;
    }

    public String getValidToTimeString() {
        return validToTimeString;
    }

    /**
     * Like every setter in this class, stores the argument as given, null included, with no format
     * check.
     */
    public void setValidToTimeString(String validToTimeString) {
        this.validToTimeString = validToTimeString;
    }

}
