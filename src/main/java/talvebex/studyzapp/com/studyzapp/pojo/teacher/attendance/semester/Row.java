/*
 * Describes one semester record in the semester list response, with each capitalised JSON key
 * named in @SerializedName mapped to a field that Gson fills, plus a getter and setter for each
 * field. Every value is a boxed type or a String, so a key missing from the JSON leaves its field
 * null rather than zero or false. Dates and times stay as the text the server sent and are never
 * parsed. The record can be Java-serialized or parcelled: writeToParcel and the Parcel constructor
 * move the same twenty-four fields in the same order, and GetSemesterMaster relies on CREATOR to
 * rebuild each entry of its rows list.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.semester;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Row implements Serializable, Parcelable {

    /**
     * The Createdby/CreatedbyUMIID and Updatedby/UpdatedbyUMIID pairs each hold a String and an
     * Integer id from the same JSON record. Nothing here links the two, so setting one leaves its
     * partner unchanged.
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
    /**
     * The insert timestamp comes in four forms: the raw value plus date, date-time and time
     * strings. Each is stored as given and none is derived from another, so code that changes one
     * must set the others itself. The modify timestamps below work the same way.
     */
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
     * These flags are Boolean objects rather than boolean. When a key is absent they stay null, so
     * a caller that unboxes getIsActive(), getIsCurrent() or getIsDelete() straight into an if
     * condition gets a NullPointerException for such a record.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsCurrent")
    @Expose
    private Boolean isCurrent;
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
    @SerializedName("SemesterCode")
    @Expose
    private String semesterCode;
    @SerializedName("SemesterDesc")
    @Expose
    private String semesterDesc;
    /**
     * SemesterID and SxcSemesterID come from separate JSON keys and are stored independently;
     * neither getter falls back to the other when its own value is null.
     */
    @SerializedName("SemesterID")
    @Expose
    private Integer semesterID;
    @SerializedName("SemesterName")
    @Expose
    private String semesterName;
    @SerializedName("StudentYear")
    @Expose
    private Integer studentYear;
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcSemesterID")
    @Expose
    private Integer sxcSemesterID;
    @SerializedName("Updatedby")
    @Expose
    private String updatedby;
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Integer updatedbyUMIID;
    /**
     * A fixed value lets Java deserialization accept Row objects serialized earlier; changing it
     * makes such data fail to load with an InvalidClassException.
     */
    private final static long serialVersionUID = -8046299422333244032L;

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

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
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

    public String getSemesterCode() {
        return semesterCode;
    }

    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public Integer getSemesterID() {
        return semesterID;
    }

    public void setSemesterID(Integer semesterID) {
        this.semesterID = semesterID;
    }

    public String getSemesterName() {
        return semesterName;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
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

    public Integer getSxcSemesterID() {
        return sxcSemesterID;
    }

    public void setSxcSemesterID(Integer sxcSemesterID) {
        this.sxcSemesterID = sxcSemesterID;
    }

    public String getUpdatedby() {
        return updatedby;
    }

    public void setUpdatedby(String updatedby) {
        this.updatedby = updatedby;
    }

    public Integer getUpdatedbyUMIID() {
        return updatedbyUMIID;
    }

    public void setUpdatedbyUMIID(Integer updatedbyUMIID) {
        this.updatedbyUMIID = updatedbyUMIID;
    }
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, and readValue uses the
     * type tag stored with each value. Adding, removing or reordering a field on only one side
     * shifts every later read, which gives wrong values or a ClassCastException at the cast.
     */
    protected Row(Parcel in) {
        createdby = ((String) in.readValue((String.class.getClassLoader())));
        createdbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        deptGroupName = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTime = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeDateString = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeTimeString = ((String) in.readValue((String.class.getClassLoader())));
        institutionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Boolean fields also go through readValue, so all three states (null, true and false)
        // survive. For example, a record whose JSON had no IsCurrent key still reports null after
        // a round trip.
        isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        isCurrent = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        isDelete = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        modifyDateString = ((String) in.readValue((String.class.getClassLoader())));
        modifyDateTime = ((String) in.readValue((String.class.getClassLoader())));
        modifyDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        modifyTimeString = ((String) in.readValue((String.class.getClassLoader())));
        semesterCode = ((String) in.readValue((String.class.getClassLoader())));
        semesterDesc = ((String) in.readValue((String.class.getClassLoader())));
        semesterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        semesterName = ((String) in.readValue((String.class.getClassLoader())));
        studentYear = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcDeptGrpID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcSemesterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        updatedby = ((String) in.readValue((String.class.getClassLoader())));
        updatedbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Gson and code that builds a Row through its setters use this constructor; every field starts
     * as null.
     */
    public Row() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout that the Parcel constructor reads back, so keep both
        // lists identical when you add a field. writeValue records a null with its own tag and
        // does not fail on it.
        dest.writeValue(createdby);
        dest.writeValue(createdbyUMIID);
        dest.writeValue(deptGroupName);
        dest.writeValue(insertDateTime);
        dest.writeValue(insertDateTimeDateString);
        dest.writeValue(insertDateTimeDateTimeString);
        dest.writeValue(insertDateTimeTimeString);
        dest.writeValue(institutionID);
        dest.writeValue(isActive);
        dest.writeValue(isCurrent);
        dest.writeValue(isDelete);
        dest.writeValue(modifyDateString);
        dest.writeValue(modifyDateTime);
        dest.writeValue(modifyDateTimeString);
        dest.writeValue(modifyTimeString);
        dest.writeValue(semesterCode);
        dest.writeValue(semesterDesc);
        dest.writeValue(semesterID);
        dest.writeValue(semesterName);
        dest.writeValue(studentYear);
        dest.writeValue(sxcDeptGrpID);
        dest.writeValue(sxcSemesterID);
        dest.writeValue(updatedby);
        dest.writeValue(updatedbyUMIID);

    }

    /**
     * Android finds this field by the name CREATOR when it unparcels a Row, including each entry
     * in GetSemesterMaster's rows list, so it must stay public, static and so named.
     */
    public final static Creator<Row> CREATOR = new Creator<Row>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        // Supplies a typed array of the requested size with every slot null, which the Parcel
        // machinery then fills.
        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    }
            ;

}
