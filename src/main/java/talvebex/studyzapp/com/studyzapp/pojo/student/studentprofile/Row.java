/*
 * Describes one student profile record that Gson fills from the JSON keys named in
 * @SerializedName. It can move between Android components by Java serialization or as a
 * Parcelable. On the Parcelable path, writeToParcel emits every field with Parcel.writeValue in a
 * fixed sequence. CREATOR.createFromParcel then reads the values back in exactly that sequence
 * into a fresh instance. Both methods must list the fields in the same order, or values land in
 * the wrong fields and the casts throw ClassCastException. Getters and setters are plain, except
 * that getMobileNo turns null into an empty string.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Row implements Serializable, Parcelable
{

    /**
     * The semester fields have capitalised names and their own accessors; the setters assign
     * without this. because each parameter name differs from the field only in case.
     */
    @SerializedName("SemesterName")
    @Expose
    private String SemesterName;

    public String getSemesterName() {
        return SemesterName;
    }

    public void setSemesterName(String semesterName) {
        SemesterName = semesterName;
    }

    /**
     * Declared among the accessors rather than with the other fields; Gson binds it by the
     * SemesterCode key wherever it sits in the class.
     */
    @SerializedName("SemesterCode")
    @Expose
    private String SemesterCode;

    public String getSemesterCode() {
        return SemesterCode;
    }

    public void setSemesterCode(String semesterCode) {
        SemesterCode = semesterCode;
    }

    /**
     * Every field uses a wrapper or reference type, so a key that is absent or null in the JSON
     * leaves null. writeValue and readValue carry that null through a parcel unchanged, because
     * each value is stored with a type tag.
     */
    @SerializedName("Createdby")
    @Expose
    private String createdby;
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    @SerializedName("DeptGroupName")
    @Expose
    private String deptGroupName;
    @SerializedName("DeptName")
    @Expose
    private String deptName;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    @SerializedName("InsertDateTime")
    @Expose
    private String insertDateTime;
    @SerializedName("InsertDateTimeDateString")
    @Expose
    private String insertDateTimeDateString;
    @SerializedName("InsertDateTimeDateTimeString")
    @Expose
    private String insertDateTimeDateTimeString;
    @SerializedName("InsertDateTimeTimeString")
    @Expose
    private String insertDateTimeTimeString;
    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;
    /**
     * Boolean wrappers can be null as well as true or false, so a test such as if (getIsActive())
     * throws NullPointerException when the key was missing.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("MiddleName")
    @Expose
    private String middleName;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("ModifyDateString")
    @Expose
    private String modifyDateString;
    /**
     * Declared as Object, so Gson stores whatever JSON value it meets here: a JSON number becomes
     * a Double, a string becomes a String, and an object becomes a map. Parcel.writeValue has to
     * support that runtime type for writeToParcel to succeed.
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
    @SerializedName("Roll")
    @Expose
    private Integer roll;
    @SerializedName("StreamName")
    @Expose
    private String streamName;
    @SerializedName("StudentID")
    @Expose
    private Integer studentID;
    @SerializedName("StudentYear")
    @Expose
    private Integer studentYear;
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;
    @SerializedName("SxcStreamID")
    @Expose
    private Integer sxcStreamID;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    @SerializedName("Updatedby")
    @Expose
    private String updatedby;
    /**
     * Declared as Object like modifyDateTime, so its runtime type follows the JSON value, and the
     * same rule about types that writeValue supports applies.
     */
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Object updatedbyUMIID;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Rebuilds Row objects from a parcel for Android's Parcelable mechanism; newArray supplies
     * typed arrays when the platform needs them.
     */
    public final static Parcelable.Creator<Row> CREATOR = new Creator<Row>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Row createFromParcel(Parcel in) {
            // Starts from the default constructor, so any field that is not read below keeps null.
            Row instance = new Row();
            // Each readValue consumes the next tagged value in the order writeToParcel wrote them,
            // with createdby first and userName last. A new field must be added at the same
            // position in both methods.
            instance.createdby = ((String) in.readValue((String.class.getClassLoader())));
            instance.createdbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.deptGroupName = ((String) in.readValue((String.class.getClassLoader())));
            instance.deptName = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstName = ((String) in.readValue((String.class.getClassLoader())));
            instance.imageName = ((String) in.readValue((String.class.getClassLoader())));
            instance.insertDateTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.insertDateTimeDateString = ((String) in.readValue((String.class.getClassLoader())));
            instance.insertDateTimeDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
            instance.insertDateTimeTimeString = ((String) in.readValue((String.class.getClassLoader())));
            instance.institutionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.isDelete = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.lastName = ((String) in.readValue((String.class.getClassLoader())));
            instance.middleName = ((String) in.readValue((String.class.getClassLoader())));
            instance.mobileNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.modifyDateString = ((String) in.readValue((String.class.getClassLoader())));
            // The Object cast accepts whatever readValue returns, so modifyDateTime gets back the
            // same kind of value that was written; for example, a Double stays a Double.
            instance.modifyDateTime = ((Object) in.readValue((Object.class.getClassLoader())));
            instance.modifyDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
            instance.modifyTimeString = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.password = ((String) in.readValue((String.class.getClassLoader())));
            instance.primaryEmail = ((String) in.readValue((String.class.getClassLoader())));
            instance.registrationID = ((String) in.readValue((String.class.getClassLoader())));
            instance.roll = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.streamName = ((String) in.readValue((String.class.getClassLoader())));
            instance.studentID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.studentYear = ((Integer) in.readValue((Integer.class.getClassLoader())));
            // The semester code and name are read after studentYear and before sxcDeptGrpID. That
            // matches their slot in writeToParcel, not their place in the class, and the String
            // cast matches the String stored in that slot.
            instance.SemesterCode = (String)in.readValue((Integer.class.getClassLoader()));
            instance.SemesterName = (String)in.readValue((Integer.class.getClassLoader()));
            instance.sxcDeptGrpID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.sxcDeptID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.sxcStreamID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.uMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.updatedby = ((String) in.readValue((String.class.getClassLoader())));
            // Like modifyDateTime, this value comes back as whatever type was written for it.
            instance.updatedbyUMIID = ((Object) in.readValue((Object.class.getClassLoader())));
            instance.userName = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Called by the platform to allocate an array of the requested size; every slot starts as
        // null.
        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    };

    /**
     * A fixed serialVersionUID lets Java serialization read Row data written earlier, as long as
     * the field layout stays compatible. Changing the number makes such data fail with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -2082516554996955766L;

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public Integer getCreatedbyUMIID() {
        return createdbyUMIID;
    }

    public void setCreatedbyUMIID(Integer createdbyUMIID) {
        this.createdbyUMIID = createdbyUMIID;
    }

    public String getDeptGroupName() {
        return deptGroupName;
    }

    public void setDeptGroupName(String deptGroupName) {
        this.deptGroupName = deptGroupName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    public String getInsertDateTime() {
        return insertDateTime;
    }

    public void setInsertDateTime(String insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public String getInsertDateTimeDateString() {
        return insertDateTimeDateString;
    }

    public void setInsertDateTimeDateString(String insertDateTimeDateString) {
        this.insertDateTimeDateString = insertDateTimeDateString;
    }

    public String getInsertDateTimeDateTimeString() {
        return insertDateTimeDateTimeString;
    }

    public void setInsertDateTimeDateTimeString(String insertDateTimeDateTimeString) {
        this.insertDateTimeDateTimeString = insertDateTimeDateTimeString;
    }

    public String getInsertDateTimeTimeString() {
        return insertDateTimeTimeString;
    }

    public void setInsertDateTimeTimeString(String insertDateTimeTimeString) {
        this.insertDateTimeTimeString = insertDateTimeTimeString;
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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Unlike the other getters, this one never returns null: a missing mobile number comes back as
     * "", so callers cannot tell a missing number from an empty one. The field itself stays null,
     * so writeToParcel and serialization still carry null.
     */
    public String getMobileNo() {

        if(mobileNo == null)
            return "";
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

    /**
     * Returns the raw Object, so callers must check its runtime type before casting it.
     */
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

    public Integer getRoll() {
        return roll;
    }

    public void setRoll(Integer roll) {
        this.roll = roll;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public Integer getStudentID() {
        return studentID;
    }

    public void setStudentID(Integer studentID) {
        this.studentID = studentID;
    }

    public Integer getStudentYear() {
        return studentYear;
    }

    public void setStudentYear(Integer studentYear) {
        this.studentYear = studentYear;
    }

    public Integer getSxcDeptGrpID() {
        return sxcDeptGrpID;
    }

    public void setSxcDeptGrpID(Integer sxcDeptGrpID) {
        this.sxcDeptGrpID = sxcDeptGrpID;
    }

    public Integer getSxcDeptID() {
        return sxcDeptID;
    }

    public void setSxcDeptID(Integer sxcDeptID) {
        this.sxcDeptID = sxcDeptID;
    }

    public Integer getSxcStreamID() {
        return sxcStreamID;
    }

    public void setSxcStreamID(Integer sxcStreamID) {
        this.sxcStreamID = sxcStreamID;
    }

    /**
     * The accessor names spell UMIID in capitals while the field is uMIID; Gson binds the field by
     * the UMIID key, not by these names.
     */
    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

    public String getUpdatedby() {
        return updatedby;
    }

    public void setUpdatedby(String updatedby) {
        this.updatedby = updatedby;
    }

    public Object getUpdatedbyUMIID() {
        return updatedbyUMIID;
    }

    public void setUpdatedbyUMIID(Object updatedbyUMIID) {
        this.updatedbyUMIID = updatedbyUMIID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with createFromParcel, which pulls values back by
        // position. For example, if name were written before lastName here but still read after it
        // there, the two strings would swap without any error. Moving roll past a String field
        // would instead make a cast throw ClassCastException.
        dest.writeValue(createdby);
        dest.writeValue(createdbyUMIID);
        dest.writeValue(deptGroupName);
        dest.writeValue(deptName);
        dest.writeValue(firstName);
        dest.writeValue(imageName);
        dest.writeValue(insertDateTime);
        dest.writeValue(insertDateTimeDateString);
        dest.writeValue(insertDateTimeDateTimeString);
        dest.writeValue(insertDateTimeTimeString);
        dest.writeValue(institutionID);
        dest.writeValue(isActive);
        dest.writeValue(isDelete);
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
        dest.writeValue(roll);
        dest.writeValue(streamName);
        dest.writeValue(studentID);
        dest.writeValue(studentYear);
        // The semester fields go here, between studentYear and sxcDeptGrpID, the same slot from
        // which createFromParcel reads them.
        dest.writeValue(SemesterCode);
        dest.writeValue(SemesterName);
        dest.writeValue(sxcDeptGrpID);
        dest.writeValue(sxcDeptID);
        dest.writeValue(sxcStreamID);
        dest.writeValue(uMIID);
        dest.writeValue(updatedby);
        dest.writeValue(updatedbyUMIID);
        // userName is the last value written, so it must match the final readValue in
        // createFromParcel.
        dest.writeValue(userName);
    }

}
