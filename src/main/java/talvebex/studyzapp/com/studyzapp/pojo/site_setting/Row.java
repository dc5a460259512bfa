/*
 * Gson model for one site-settings record. Each field is filled from the JSON key named in its
 * @SerializedName, and @Expose keeps it included when Gson is set to skip fields without that
 * annotation. Keys missing from the reply leave their field null. Because the numbers and the flag
 * are boxed types, they also come back null rather than 0 or false. Dates and times are kept as
 * raw strings and never parsed here.
 */
package talvebex.studyzapp.com.studyzapp.pojo.site_setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Silences unused-member warnings, since Gson fills these fields by reflection rather than through
 * the setters.
 */
@SuppressWarnings("unused")
public class Row {

    /**
     * Filled only when the reply has a key spelled exactly AndroidAppStoreLink; any other casing
     * leaves it null.
     */
    @SerializedName("AndroidAppStoreLink")
    @Expose
    private String androidAppStoreLink;
    @SerializedName("CopyrightTitle")
    @Expose
    private String copyrightTitle;
    /**
     * The Current* values are separate raw strings, and nothing here derives one from another, so
     * each needs its own JSON key.
     */
    @SerializedName("CurrentDateString")
    @Expose
    private String currentDateString;
    @SerializedName("CurrentDateTime")
    @Expose
    private String currentDateTime;
    @SerializedName("CurrentDateTimeString")
    @Expose
    private String currentDateTimeString;
    @SerializedName("CurrentDateTimeStringMobile")
    @Expose
    private String currentDateTimeStringMobile;
    @SerializedName("CurrentTimeString")
    @Expose
    private String currentTimeString;
    /**
     * Boxed Boolean, so it is null when the key is absent; unboxing it into a boolean then throws
     * NullPointerException.
     */
    @SerializedName("EnableServerTime")
    @Expose
    private Boolean enableServerTime;
    @SerializedName("ExamFormUrl")
    @Expose
    private String examFormUrl;
    /**
     * The JSON key starts with upper-case IOS, while the field starts with a lower-case i and the
     * accessors use getIOS and setIOS.
     */
    @SerializedName("IOSStudentAppStoreLink")
    @Expose
    private String iOSStudentAppStoreLink;
    @SerializedName("IOSTeacherAppStoreLink")
    @Expose
    private String iOSTeacherAppStoreLink;
    /**
     * The Insert* strings are stored exactly as received; no format or time zone is checked.
     */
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
    /**
     * Boxed Integer, so a missing key gives null rather than 0, and callers must check before
     * unboxing.
     */
    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;
    @SerializedName("MetaDescription")
    @Expose
    private String metaDescription;
    @SerializedName("MetaKeyword")
    @Expose
    private String metaKeyword;
    /**
     * The Modify* strings follow the same raw-string pattern as the Insert* group.
     */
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
    @SerializedName("SiteName")
    @Expose
    private String siteName;
    /**
     * Null when the reply omits SiteSettingID, like every other boxed field here.
     */
    @SerializedName("SiteSettingID")
    @Expose
    private Integer siteSettingID;
    @SerializedName("SiteTitle")
    @Expose
    private String siteTitle;
    @SerializedName("SiteURL")
    @Expose
    private String siteURL;

    /**
     * The student and teacher report addresses are held apart and filled from different keys.
     */
    @SerializedName("StudentSurveyReportUrl")
    @Expose
    private String studentSurveyReportUrl;
    @SerializedName("TeacherSurveyReportUrl")
    @Expose
    private String teacherSurveyReportUrl;

    /**
     * Mapped from the key exactly as written. The field keeps a lower-case u prefix, while the
     * accessors are getUMIID and setUMIID.
     */
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;

    /**
     * Every accessor below reads or assigns its field directly, with no copy, trim or null check.
     */
    public String getAndroidAppStoreLink() {
        return androidAppStoreLink;
    }

    public void setAndroidAppStoreLink(String androidAppStoreLink) {
        this.androidAppStoreLink = androidAppStoreLink;
    }

    public String getCopyrightTitle() {
        return copyrightTitle;
    }

    public void setCopyrightTitle(String copyrightTitle) {
        this.copyrightTitle = copyrightTitle;
    }

    public String getCurrentDateString() {
        return currentDateString;
    }

    public void setCurrentDateString(String currentDateString) {
        this.currentDateString = currentDateString;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public String getCurrentDateTimeString() {
        return currentDateTimeString;
    }

    public void setCurrentDateTimeString(String currentDateTimeString) {
        this.currentDateTimeString = currentDateTimeString;
    }

    public String getCurrentDateTimeStringMobile() {
        return currentDateTimeStringMobile;
    }

    public void setCurrentDateTimeStringMobile(String currentDateTimeStringMobile) {
        this.currentDateTimeStringMobile = currentDateTimeStringMobile;
    }

    public String getCurrentTimeString() {
        return currentTimeString;
    }

    public void setCurrentTimeString(String currentTimeString) {
        this.currentTimeString = currentTimeString;
    }

    /**
     * May return null, both when the key was absent and after setEnableServerTime(null).
     */
    public Boolean getEnableServerTime() {
        return enableServerTime;
    }

    public void setEnableServerTime(Boolean enableServerTime) {
        this.enableServerTime = enableServerTime;
    }

    public String getExamFormUrl() {
        return examFormUrl;
    }

    public void setExamFormUrl(String examFormUrl) {
        this.examFormUrl = examFormUrl;
    }

    /**
     * Named after the JSON key's casing, not the field's, so lookups by getter name must use
     * getIOS.
     */
    public String getIOSStudentAppStoreLink() {
        return iOSStudentAppStoreLink;
    }

    public void setIOSStudentAppStoreLink(String iOSStudentAppStoreLink) {
        this.iOSStudentAppStoreLink = iOSStudentAppStoreLink;
    }

    public String getIOSTeacherAppStoreLink() {
        return iOSTeacherAppStoreLink;
    }

    public void setIOSTeacherAppStoreLink(String iOSTeacherAppStoreLink) {
        this.iOSTeacherAppStoreLink = iOSTeacherAppStoreLink;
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

    /**
     * Returns the boxed value unchanged; null when the reply had no InstitutionID.
     */
    public Integer getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(Integer institutionID) {
        this.institutionID = institutionID;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getMetaKeyword() {
        return metaKeyword;
    }

    public void setMetaKeyword(String metaKeyword) {
        this.metaKeyword = metaKeyword;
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

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public Integer getSiteSettingID() {
        return siteSettingID;
    }

    public void setSiteSettingID(Integer siteSettingID) {
        this.siteSettingID = siteSettingID;
    }

    public String getSiteTitle() {
        return siteTitle;
    }

    public void setSiteTitle(String siteTitle) {
        this.siteTitle = siteTitle;
    }

    public String getSiteURL() {
        return siteURL;
    }

    public void setSiteURL(String siteURL) {
        this.siteURL = siteURL;
    }

    public String getStudentSurveyReportUrl() {
        return studentSurveyReportUrl;
    }

    public void setStudentSurveyReportUrl(String studentSurveyReportUrl) {
        this.studentSurveyReportUrl = studentSurveyReportUrl;
    }

    public String getTeacherSurveyReportUrl() {
        return teacherSurveyReportUrl;
    }

    public void setTeacherSurveyReportUrl(String teacherSurveyReportUrl) {
        this.teacherSurveyReportUrl = teacherSurveyReportUrl;
    }

    /**
     * Returns the value filled from the UMIID key, or null if that key was missing.
     */
    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

}
