/*
 * Holds a flat record of 42 JSON values, such as names, department, semester and session IDs,
 * dates, contact details and a list of notes. Gson maps each private field from its JSON key
 * through @SerializedName, after creating the object with the public no-arg constructor. The
 * getters and setters only read and replace those fields, with no checks or conversion.
 * writeToParcel and the private Parcel constructor are a pair that must stay in step value for
 * value. CREATOR is the entry Android uses to call that constructor when it rebuilds a Row, for
 * example from an Intent extra.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.qr_code_student_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Both Serializable and Parcelable, so a Row can go into a Bundle either way. The two paths are
 * independent: Java serialization uses the field layout and serialVersionUID, while Parcelable
 * uses only the explicit order in writeToParcel.
 */
public class Row implements Serializable, Parcelable {

    @SerializedName("Createdby")
    @Expose
    private String createdby;
    /**
     * The numeric fields are boxed Integer, so an absent or null key leaves null. A JSON number
     * with a fraction, or one beyond int range, makes Gson fail the whole parse with
     * JsonSyntaxException.
     */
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
     * The flags are boxed Boolean, so a missing key yields null rather than false. Unboxing one
     * into a boolean, as in an if test, then throws NullPointerException.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsAdmitCardGenerated")
    @Expose
    private Boolean isAdmitCardGenerated;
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
     * Declared as Object, so Gson stores whatever JSON type arrives: null, a String, a Map for an
     * object, a List for an array, a Boolean, or by default a Double for a number. Code reading it
     * must check its runtime type before casting.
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
    @SerializedName("SemesterCode")
    @Expose
    private String semesterCode;
    @SerializedName("SemesterName")
    @Expose
    private String semesterName;
    @SerializedName("SessionName")
    @Expose
    private String sessionName;
    @SerializedName("StreamName")
    @Expose
    private String streamName;
    @SerializedName("StudentID")
    @Expose
    private Integer studentID;
    /**
     * The element type is the StudentNoteList class from the attendance.graphic_resposne package,
     * named in full, not the same-named class in this package. The field starts as null and stays
     * null when the response has no StudentNoteList key.
     */
    @SerializedName("StudentNoteList")
    @Expose
    private List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList> studentNoteList = null;
    @SerializedName("StudentYear")
    @Expose
    private Integer studentYear;
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;
    @SerializedName("SxcSemesterID")
    @Expose
    private Integer sxcSemesterID;
    @SerializedName("SxcSessionID")
    @Expose
    private Integer sxcSessionID;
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
     * Object like modifyDateTime, unlike the Integer createdbyUMIID. A numeric value arrives from
     * Gson as a Double by default, so casting it to Integer throws ClassCastException.
     */
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Object updatedbyUMIID;
    @SerializedName("UserName")
    @Expose
    private String userName;

    /**
     * Android finds this public static field by name when it unparcels a Row, so it must keep the
     * name CREATOR. createFromParcel hands the Parcel to the private constructor, and newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<Row> CREATOR = new Creator<Row>() {
        @SuppressWarnings({"unchecked"})
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    };
    /**
     * Fixes the Java serialization version. Changing it makes Rows serialized before the change
     * fail to deserialize with InvalidClassException, while adding a field with the same value
     * keeps older data readable.
     */
    private final static long serialVersionUID = -2880469461537184719L;

    /**
     * Gson calls this no-arg constructor before setting fields by reflection. Because the Parcel
     * constructor is private, this is the only public way to create a Row, and every field starts
     * null.
     */
    public Row() {
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this Row and by a
     * later writeToParcel. Null when nothing was parsed or set.
     */
    public List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList> getStudentNoteList() {
        return studentNoteList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up in this
     * Row.
     */
    public void setStudentNoteList(List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList> studentNoteList) {
        this.studentNoteList = studentNoteList;
    }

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

    /**
     * May return null when the key was absent. Boolean.TRUE.equals on the result avoids the
     * NullPointerException that unboxing would throw.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsAdmitCardGenerated() {
        return isAdmitCardGenerated;
    }

    public void setIsAdmitCardGenerated(Boolean isAdmitCardGenerated) {
        this.isAdmitCardGenerated = isAdmitCardGenerated;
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

    /**
     * Returns the raw value as Gson or the Parcel left it. See the field for the types it can
     * hold.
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

    public String getSemesterCode() {
        return semesterCode;
    }

    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }

    public String getSemesterName() {
        return semesterName;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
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

    public Integer getSxcSemesterID() {
        return sxcSemesterID;
    }

    public void setSxcSemesterID(Integer sxcSemesterID) {
        this.sxcSemesterID = sxcSemesterID;
    }

    public Integer getSxcSessionID() {
        return sxcSessionID;
    }

    public void setSxcSessionID(Integer sxcSessionID) {
        this.sxcSessionID = sxcSessionID;
    }

    public Integer getSxcStreamID() {
        return sxcStreamID;
    }

    public void setSxcStreamID(Integer sxcStreamID) {
        this.sxcStreamID = sxcStreamID;
    }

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

    /**
     * The result is Object. A number parsed by Gson is a Double here, not an Integer like
     * getCreatedbyUMIID.
     */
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
     * Returns 0 because no value written by writeToParcel is a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR bit stays clear.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here must match the order of reads in Row(Parcel) exactly. Parcel values
     * carry no field names, so a field added, removed or moved on one side only shifts every later
     * value into the wrong field. Write the same 42 values in the same order on both sides.
     * writeValue writes a type tag before each value, which lets null fields round-trip as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument plays no part. Every field goes through writeValue the same way
        // whatever the flags are.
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
        dest.writeValue(isAdmitCardGenerated);
        dest.writeValue(isDelete);
        dest.writeValue(lastName);
        dest.writeValue(middleName);
        dest.writeValue(mobileNo);
        dest.writeValue(modifyDateString);
        // Written with the tag of its runtime type. A Gson Map or List here is written as a Parcel
        // map or list, and readValue returns it as a HashMap or ArrayList rather than the Gson
        // class.
        dest.writeValue(modifyDateTime);
        dest.writeValue(modifyDateTimeString);
        dest.writeValue(modifyTimeString);
        dest.writeValue(name);
        dest.writeValue(password);
        dest.writeValue(primaryEmail);
        dest.writeValue(registrationID);
        dest.writeValue(roll);
        dest.writeValue(semesterCode);
        dest.writeValue(semesterName);
        dest.writeValue(sessionName);
        dest.writeValue(streamName);
        dest.writeValue(studentID);
        // A list is written as a list tag and its size, then each element through writeValue.
        // Every element must itself be a type writeValue accepts, or the write throws
        // RuntimeException.
        dest.writeValue(studentNoteList);
        dest.writeValue(studentYear);
        dest.writeValue(sxcDeptGrpID);
        dest.writeValue(sxcDeptID);
        dest.writeValue(sxcSemesterID);
        dest.writeValue(sxcSessionID);
        dest.writeValue(sxcStreamID);
        dest.writeValue(uMIID);
        dest.writeValue(updatedby);
        dest.writeValue(updatedbyUMIID);
        dest.writeValue(userName);
    }

    /**
     * Reads back the 42 values in the same order writeToParcel wrote them. Each cast must match
     * the runtime type that was written. An Integer field read where a String was written throws
     * ClassCastException.
     */
    @SuppressWarnings({"unchecked"})
    private Row(Parcel in) {
        // The class loader passed to readValue is used only for values that need a class lookup,
        // such as Parcelable or Serializable ones. For the String, Integer and Boolean tags it
        // plays no part.
        createdby = ((String) in.readValue((String.class.getClassLoader())));
        createdbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        deptGroupName = ((String) in.readValue((String.class.getClassLoader())));
        deptName = ((String) in.readValue((String.class.getClassLoader())));
        firstName = ((String) in.readValue((String.class.getClassLoader())));
        imageName = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTime = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeDateString = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeTimeString = ((String) in.readValue((String.class.getClassLoader())));
        institutionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        isAdmitCardGenerated = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        isDelete = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        lastName = ((String) in.readValue((String.class.getClassLoader())));
        middleName = ((String) in.readValue((String.class.getClassLoader())));
        mobileNo = ((String) in.readValue((String.class.getClassLoader())));
        modifyDateString = ((String) in.readValue((String.class.getClassLoader())));
        // The cast to Object cannot fail, so this field gets back whatever type writeValue tagged,
        // as updatedbyUMIID does below.
        modifyDateTime = ((Object) in.readValue((Object.class.getClassLoader())));
        modifyDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        modifyTimeString = ((String) in.readValue((String.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
        password = ((String) in.readValue((String.class.getClassLoader())));
        primaryEmail = ((String) in.readValue((String.class.getClassLoader())));
        registrationID = ((String) in.readValue((String.class.getClassLoader())));
        roll = ((Integer) in.readValue((Integer.class.getClassLoader())));
        semesterCode = ((String) in.readValue((String.class.getClassLoader())));
        semesterName = ((String) in.readValue((String.class.getClassLoader())));
        sessionName = ((String) in.readValue((String.class.getClassLoader())));
        streamName = ((String) in.readValue((String.class.getClassLoader())));
        studentID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // For a list tag, readValue returns an ArrayList whatever List type was written. The cast
        // is unchecked, which the constructor's @SuppressWarnings covers. The element class's
        // loader is passed so app classes among the elements can be resolved.
        studentNoteList = ((List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList>) in.readValue((talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList.class.getClassLoader())));
        studentYear = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcDeptGrpID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcDeptID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcSemesterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcSessionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcStreamID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        uMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        updatedby = ((String) in.readValue((String.class.getClassLoader())));
        updatedbyUMIID = ((Object) in.readValue((Object.class.getClassLoader())));
        userName = ((String) in.readValue((String.class.getClassLoader())));
    }

}
