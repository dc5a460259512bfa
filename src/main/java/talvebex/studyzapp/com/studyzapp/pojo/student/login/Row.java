/*
 * Carries one record of a login response in three forms: Gson fills the fields from the JSON keys
 * named by SerializedName, Android's Parcel transport flattens and rebuilds it through
 * writeToParcel and the Parcel constructor, and Java serialization can store it because it
 * implements Serializable. The Parcel path depends on order: writeToParcel writes every field in
 * declaration order, and the constructor reads them back in exactly that order, ending with the
 * userMappingInfo list. CREATOR is the entry point Android uses to rebuild instances, including
 * the Row elements of StudentLoginResponse's rows list. Getters and setters hand out and replace
 * field values directly, with no checks or copies.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Row implements Serializable, Parcelable
{

    /**
     * Every field is a boxed or reference type, so any of them may be null after Gson parsing when
     * its key is absent or JSON null, and writeValue and readValue carry that null through a
     * Parcel.
     */
    @SerializedName("Abbreviation")
    @Expose
    private String abbreviation;
    @SerializedName("AppNameID")
    @Expose
    private Integer appNameID;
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
     * A plain count as sent in the JSON; nothing in this class increments or checks it.
     */
    @SerializedName("InvalidAuthCodeInputCount")
    @Expose
    private Integer invalidAuthCodeInputCount;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives under this key: null, a
     * String, a Double for any number, a Boolean, or a map or list for nested JSON. Callers must
     * test its runtime type before casting.
     */
    @SerializedName("IsAdministrativeDashboard")
    @Expose
    private Object isAdministrativeDashboard;
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    @SerializedName("IsPasswordChanged")
    @Expose
    private Boolean isPasswordChanged;
    /**
     * Also Object-typed, as are lastLoginTime, middleName, modifyDateTime and updatedbyUMIID. The
     * Parcel round trip keeps the runtime type Gson chose, because writeValue tags each value with
     * its kind.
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
     * Unlike insertDateTime, which is a String, this timestamp is an Object, so its runtime type
     * depends on the JSON value received.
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
    @SerializedName("SxcTeacherID")
    @Expose
    private Integer sxcTeacherID;
    /**
     * The field name starts with a lower-case u, while its accessors are getUMIID and setUMIID.
     * Gson binds it through the SerializedName key, so renaming the field does not affect JSON
     * parsing.
     */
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
     * Initialised to null rather than an empty list, so when the JSON has no userMappingInfo key,
     * getUserMappingInfo returns null and callers must check before iterating.
     */
    @SerializedName("userMappingInfo")
    @Expose
    private List<UserMappingInfo> userMappingInfo = null;


    /**
     * Fixed so that Java serialization accepts previously serialized Row data after compatible
     * class changes; changing it makes such data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1129676284573536357L;

    /**
     * No args constructor for use in serialization
     *
     */
    public Row() {
    }

    /**
     * Rebuilds a Row from a Parcel by reading values in exactly the order writeToParcel writes
     * them. Each readValue consumes one type tag and its value, so adding, removing or reordering
     * a field in only one of the two methods shifts every later read; the casts then throw
     * ClassCastException or values land in the wrong fields. A null written by writeValue reads
     * back as null.
     */
    protected Row(Parcel in) {
        // The class loader argument only matters for values whose class must be looked up by name,
        // such as Parcelable or Serializable objects; strings, numbers and booleans are rebuilt
        // from their type tag alone.
        abbreviation = ((String) in.readValue((String.class.getClassLoader())));
        appNameID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        authCode = ((String) in.readValue((String.class.getClassLoader())));
        authCodeGenerateTime = ((String) in.readValue((String.class.getClassLoader())));
        createdbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        deviceID = ((String) in.readValue((String.class.getClassLoader())));
        deviceTypeID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        firstName = ((String) in.readValue((String.class.getClassLoader())));
        imageName = ((String) in.readValue((String.class.getClassLoader())));
        initial = ((String) in.readValue((String.class.getClassLoader())));
        insertDateString = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTime = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        insertTimeString = ((String) in.readValue((String.class.getClassLoader())));
        institutionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        institutionName = ((String) in.readValue((String.class.getClassLoader())));
        invalidAuthCodeInputCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // The cast to Object cannot fail, so this field receives whatever kind of value was
        // written, matching what Gson originally stored.
        isAdministrativeDashboard = ((Object) in.readValue((Object.class.getClassLoader())));
        isDelete = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        isPasswordChanged = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        lastLoginIP = ((Object) in.readValue((Object.class.getClassLoader())));
        lastLoginTime = ((Object) in.readValue((Object.class.getClassLoader())));
        lastName = ((String) in.readValue((String.class.getClassLoader())));
        middleName = ((Object) in.readValue((Object.class.getClassLoader())));
        mobileNo = ((String) in.readValue((String.class.getClassLoader())));
        modifyDateString = ((String) in.readValue((String.class.getClassLoader())));
        modifyDateTime = ((Object) in.readValue((Object.class.getClassLoader())));
        modifyDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        modifyTimeString = ((String) in.readValue((String.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
        password = ((String) in.readValue((String.class.getClassLoader())));
        primaryEmail = ((String) in.readValue((String.class.getClassLoader())));
        registrationID = ((String) in.readValue((String.class.getClassLoader())));
        sxcTeacherID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        uMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        updatedbyUMIID = ((Object) in.readValue((Object.class.getClassLoader())));
        userGUID = ((String) in.readValue((String.class.getClassLoader())));
        userName = ((String) in.readValue((String.class.getClassLoader())));
        userTypeID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readArrayList yields null for a null list, so the field need not be pre-allocated
        userMappingInfo = in.readArrayList(UserMappingInfo.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a Row. One example is
     * each element of StudentLoginResponse's rows list, which writeValue stores as a Parcelable
     * because it checks for Parcelable before Serializable.
     */
    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which needs the Parcel positioned at this Row's
            // first written value.
            return new Row(in);
        }

        @Override
        public Row[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills the
            // slots.
            return new Row[size];
        }
    };

    /**
     * Accessors return and store field references as they are, with no copying, defaulting or
     * validation; the same holds for every getter and setter below.
     */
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

    public Integer getInvalidAuthCodeInputCount() {
        return invalidAuthCodeInputCount;
    }

    public void setInvalidAuthCodeInputCount(Integer invalidAuthCodeInputCount) {
        this.invalidAuthCodeInputCount = invalidAuthCodeInputCount;
    }

    /**
     * Returns the boxed Boolean, which is null when the JSON lacked IsActive; unboxing it in an if
     * test throws NullPointerException in that case.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Returns the raw Object Gson stored, so a caller expecting a Boolean must check instanceof
     * first.
     */
    public Object getIsAdministrativeDashboard() {
        return isAdministrativeDashboard;
    }

    public void setIsAdministrativeDashboard(Object isAdministrativeDashboard) {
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
     * Returns the list object itself, so changes a caller makes to it are visible in this Row and
     * in anything written from it afterwards.
     */
    public List<UserMappingInfo> getUserMappingInfo() {
        return userMappingInfo;
    }

    /**
     * Stores the caller's list reference; a later writeToParcel writes whatever the list holds at
     * that moment.
     */
    public void setUserMappingInfo(List<UserMappingInfo> userMappingInfo) {
        this.userMappingInfo = userMappingInfo;
    }

    /**
     * Zero declares that the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields in declaration order and does not consult flags. This sequence is the
     * contract the Parcel constructor reads back, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag and accepts null, which is how null
        // fields survive the round trip; a value of a kind Parcel cannot marshal makes it throw
        // RuntimeException.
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
        // Object fields go through the same writeValue call, so the tag records the runtime type
        // Gson gave them, for example a String or a Double.
        dest.writeValue(isAdministrativeDashboard);
        dest.writeValue(isDelete);
        dest.writeValue(isPasswordChanged);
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
        dest.writeValue(sxcTeacherID);
        dest.writeValue(uMIID);
        dest.writeValue(updatedbyUMIID);
        dest.writeValue(userGUID);
        dest.writeValue(userName);
        dest.writeValue(userTypeID);
        // writeList writes the element count, or -1 for a null list, followed by each element
        // through writeValue. It comes last here because the constructor reads it last.
        dest.writeList(userMappingInfo);
    }
}
