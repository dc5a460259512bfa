/*
 * Carries one user record from the login reply: identity, contact, institution, device and
 * auth-code details, plus a nested list of user mappings. Gson fills the fields from JSON by the
 * keys in @SerializedName, and the object can travel between Android components as a Parcelable or
 * through Java serialization. The Parcel path depends on position, not names: the Parcel
 * constructor reads exactly the sequence that writeToParcel writes. A new field must be written
 * and read at the same spot in both methods, or every later value lands in the wrong field or
 * fails its cast.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The two mechanisms are independent. Java serialization copies all non-transient fields on its
 * own, while Parcel uses only the two hand-written methods, so a new field is covered by the first
 * automatically but by the second only when added to both methods.
 */
public class Row implements Serializable, Parcelable {

    /**
     * Each field is a boxed or reference type, so a key absent from the JSON stays null instead of
     * 0 or false. Parcel writeValue and readValue carry that null across unchanged.
     */
    @SerializedName("Abbreviation")
    @Expose
    private String abbreviation;
    @SerializedName("AppNameID")
    @Expose
    private Integer appNameID;
    /**
     * The auth code and its generation time arrive as strings, and nothing in this class checks or
     * parses them.
     */
    @SerializedName("AuthCode")
    @Expose
    private String authCode;
    @SerializedName("AuthCodeGenerateTime")
    @Expose
    private String authCodeGenerateTime;
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    @SerializedName("DeviceID")
    @Expose
    private String deviceID;
    @SerializedName("DeviceTypeID")
    @Expose
    private Integer deviceTypeID;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    @SerializedName("Initial")
    @Expose
    private String initial;
    /**
     * Insert and modify timestamps come in several string forms: date, time and date-time. Each is
     * stored as given, and none is derived from another here.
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
    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;
    @SerializedName("InstitutionName")
    @Expose
    private String institutionName;
    /**
     * Stored exactly as sent by the server; nothing in this class increments or resets it.
     */
    @SerializedName("InvalidAuthCodeInputCount")
    @Expose
    private Integer invalidAuthCodeInputCount;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsAdministrativeDashboard")
    @Expose
    private Boolean isAdministrativeDashboard;
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    @SerializedName("IsPasswordChanged")
    @Expose
    private Boolean isPasswordChanged;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON value is. That can be a String,
     * a Double for any number, a Map for an object, a List for an array, or null, so callers must
     * check the type before casting.
     */
    @SerializedName("LastLoginIP")
    @Expose
    private Object lastLoginIP;
    @SerializedName("LastLoginTime")
    @Expose
    private Object lastLoginTime;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * Also Object-typed, so the same range of Gson value types applies as for lastLoginIP.
     */
    @SerializedName("MiddleName")
    @Expose
    private Object middleName;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("ModifyDateString")
    @Expose
    private String modifyDateString;
    /**
     * Object-typed, unlike the string forms of the modify time around it, so its runtime type
     * depends on the JSON value.
     */
    @SerializedName("ModifyDateTime")
    @Expose
    private Object modifyDateTime;
    @SerializedName("ModifyDateTimeString")
    @Expose
    private String modifyDateTimeString;
    @SerializedName("ModifyTimeString")
    @Expose
    private String modifyTimeString;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("PrimaryEmail")
    @Expose
    private String primaryEmail;
    @SerializedName("RegistrationID")
    @Expose
    private String registrationID;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Object updatedbyUMIID;
    @SerializedName("UserGUID")
    @Expose
    private String userGUID;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("UserTypeID")
    @Expose
    private Integer userTypeID;

    /**
     * The only collection field; it starts null until Gson or setUserMappingInfo fills it. It is
     * parcelled with writeList and readList instead of writeValue, and comes last in both parcel
     * methods.
     */
    @SerializedName("userMappingInfo")
    @Expose
    private List<UserMappingInfo> userMappingInfo = null;

    /**
     * Declared after the list, but parcelled between registrationID and uMIID. What must match is
     * its position in the two parcel methods, not its place among the declarations.
     */
    @SerializedName("SxcTeacherID")
    @Expose
    private Integer sxcTeacherID;

    /**
     * Fixes the Java serialization version; changing it makes instances serialized under the old
     * value unreadable by this class.
     */
    private final static long serialVersionUID = -1382142321944720491L;

    /**
     * Android finds this field by name when rebuilding Row objects, for example while
     * LoginResponse reads its rows list with this class's loader. It must stay public, static and
     * named CREATOR.
     */
    public final static Creator<Row> CREATOR = new Creator<Row>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        // Parcel uses this to allocate typed arrays; every slot starts null.
        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    }
            ;

    /**
     * Reads fields in the fixed order writeToParcel wrote them. Each cast must match the type
     * written at that position, or a ClassCastException is thrown. For example, swapping the reads
     * of appNameID and authCode would try to cast a String to Integer.
     */
    protected Row(Parcel in) {
        this.abbreviation = ((String) in.readValue((String.class.getClassLoader())));
        this.appNameID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.authCode = ((String) in.readValue((String.class.getClassLoader())));
        this.authCodeGenerateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.createdbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.deviceID = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceTypeID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.imageName = ((String) in.readValue((String.class.getClassLoader())));
        this.initial = ((String) in.readValue((String.class.getClassLoader())));
        this.insertDateString = ((String) in.readValue((String.class.getClassLoader())));
        this.insertDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.insertDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.insertTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.institutionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.institutionName = ((String) in.readValue((String.class.getClassLoader())));
        this.invalidAuthCodeInputCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isAdministrativeDashboard = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isDelete = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isPasswordChanged = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // Object-typed fields read back whatever type was written at that position, such as a
        // String or Double from Gson, or null.
        this.lastLoginIP = ((Object) in.readValue((Object.class.getClassLoader())));
        this.lastLoginTime = ((Object) in.readValue((Object.class.getClassLoader())));
        this.lastName = ((String) in.readValue((String.class.getClassLoader())));
        this.middleName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.mobileNo = ((String) in.readValue((String.class.getClassLoader())));
        this.modifyDateString = ((String) in.readValue((String.class.getClassLoader())));
        this.modifyDateTime = ((Object) in.readValue((Object.class.getClassLoader())));
        this.modifyDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.modifyTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.password = ((String) in.readValue((String.class.getClassLoader())));
        this.primaryEmail = ((String) in.readValue((String.class.getClassLoader())));
        this.registrationID = ((String) in.readValue((String.class.getClassLoader())));
        // Read here, between registrationID and uMIID, to mirror where writeToParcel puts it.
        this.sxcTeacherID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.uMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.updatedbyUMIID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.userGUID = ((String) in.readValue((String.class.getClassLoader())));
        this.userName = ((String) in.readValue((String.class.getClassLoader())));
        this.userTypeID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList adds to an existing list, so an empty one is made first. A list that was null
        // when written comes back empty, so after a Parcel round trip a null check no longer shows
        // whether the server sent the list.
        this.userMappingInfo = new ArrayList<UserMappingInfo>();
        in.readList(this.userMappingInfo, (UserMappingInfo.class.getClassLoader()));
    }

    /**
     * No-argument constructor; Gson uses it to create the object before setting fields from JSON,
     * and code can use it to build a Row by hand.
     */
    public Row() {
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public Integer getAppNameID() {
        return appNameID;
    }

    public void setAppNameID(Integer appNameID) {
        this.appNameID = appNameID;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCodeGenerateTime() {
        return authCodeGenerateTime;
    }

    public void setAuthCodeGenerateTime(String authCodeGenerateTime) {
        this.authCodeGenerateTime = authCodeGenerateTime;
    }

    public Integer getCreatedbyUMIID() {
        return createdbyUMIID;
    }

    public void setCreatedbyUMIID(Integer createdbyUMIID) {
        this.createdbyUMIID = createdbyUMIID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public Integer getDeviceTypeID() {
        return deviceTypeID;
    }

    public void setDeviceTypeID(Integer deviceTypeID) {
        this.deviceTypeID = deviceTypeID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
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

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    /**
     * Returns null if the JSON had no InvalidAuthCodeInputCount, so unboxing to int would throw
     * NullPointerException.
     */
    public Integer getInvalidAuthCodeInputCount() {
        return invalidAuthCodeInputCount;
    }

    public void setInvalidAuthCodeInputCount(Integer invalidAuthCodeInputCount) {
        this.invalidAuthCodeInputCount = invalidAuthCodeInputCount;
    }

    /**
     * Returns null when IsActive was absent; callers testing it in a condition must guard against
     * unboxing a null.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsAdministrativeDashboard() {
        return isAdministrativeDashboard;
    }

    public void setIsAdministrativeDashboard(Boolean isAdministrativeDashboard) {
        this.isAdministrativeDashboard = isAdministrativeDashboard;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Boolean getIsPasswordChanged() {
        return isPasswordChanged;
    }

    public void setIsPasswordChanged(Boolean isPasswordChanged) {
        this.isPasswordChanged = isPasswordChanged;
    }

    /**
     * Returns the raw Object that Gson produced, so the caller decides how to interpret it after
     * checking its type.
     */
    public Object getLastLoginIP() {
        return lastLoginIP;
    }

    public void setLastLoginIP(Object lastLoginIP) {
        this.lastLoginIP = lastLoginIP;
    }

    public Object getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Object lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Object getMiddleName() {
        return middleName;
    }

    public void setMiddleName(Object middleName) {
        this.middleName = middleName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getModifyDateString() {
        return modifyDateString;
    }

    public void setModifyDateString(String modifyDateString) {
        this.modifyDateString = modifyDateString;
    }

    public Object getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(Object modifyDateTime) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public Integer getSxcTeacherID() {
        return sxcTeacherID;
    }

    public void setSxcTeacherID(Integer sxcTeacherID) {
        this.sxcTeacherID = sxcTeacherID;
    }

    /**
     * Null if the JSON had no UMIID key; unboxing to int then throws NullPointerException.
     */
    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

    public Object getUpdatedbyUMIID() {
        return updatedbyUMIID;
    }

    public void setUpdatedbyUMIID(Object updatedbyUMIID) {
        this.updatedbyUMIID = updatedbyUMIID;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getUserTypeID() {
        return userTypeID;
    }

    public void setUserTypeID(Integer userTypeID) {
        this.userTypeID = userTypeID;
    }

    /**
     * Returns the stored list, not a copy, so edits made by the caller change this Row's list too.
     */
    public List<UserMappingInfo> getUserMappingInfo() {
        return userMappingInfo;
    }

    public void setUserMappingInfo(List<UserMappingInfo> userMappingInfo) {
        this.userMappingInfo = userMappingInfo;
    }

    /**
     * Writes each field in a fixed order that the Parcel constructor reads back. The Parcel holds
     * no field names, so inserting, removing or moving a line here needs the same change in the
     * constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(abbreviation);
        dest.writeValue(appNameID);
        dest.writeValue(authCode);
        dest.writeValue(authCodeGenerateTime);
        dest.writeValue(createdbyUMIID);
        dest.writeValue(deviceID);
        dest.writeValue(deviceTypeID);
        dest.writeValue(firstName);
        dest.writeValue(imageName);
        dest.writeValue(initial);
        dest.writeValue(insertDateString);
        dest.writeValue(insertDateTime);
        dest.writeValue(insertDateTimeString);
        dest.writeValue(insertTimeString);
        dest.writeValue(institutionID);
        dest.writeValue(institutionName);
        dest.writeValue(invalidAuthCodeInputCount);
        dest.writeValue(isActive);
        dest.writeValue(isAdministrativeDashboard);
        dest.writeValue(isDelete);
        dest.writeValue(isPasswordChanged);
        // The Object-typed fields go through writeValue like the rest. This works for the String,
        // Double, Boolean, Map, List or null values Gson puts in them.
        dest.writeValue(lastLoginIP);
        dest.writeValue(lastLoginTime);
        dest.writeValue(lastName);
        dest.writeValue(middleName);
        dest.writeValue(mobileNo);
        dest.writeValue(modifyDateString);
        dest.writeValue(modifyDateTime);
        dest.writeValue(modifyDateTimeString);
        dest.writeValue(modifyTimeString);
        dest.writeValue(name);
        dest.writeValue(password);
        dest.writeValue(primaryEmail);
        dest.writeValue(registrationID);
        // Kept between registrationID and uMIID, matching the read order in the Parcel
        // constructor.
        dest.writeValue(sxcTeacherID);
        dest.writeValue(uMIID);
        dest.writeValue(updatedbyUMIID);
        dest.writeValue(userGUID);
        dest.writeValue(userName);
        dest.writeValue(userTypeID);
        // The list is written last, element by element, through Parcel's value encoding. Its
        // elements must be of a type writeValue accepts, or writing fails at runtime.
        dest.writeList(userMappingInfo);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
