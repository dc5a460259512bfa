/*
 * Represents one subject record returned inside GetSubjectMaster: ids, code, name, type,
 * department group and semester names, active and delete flags, creator and updater, and insert
 * and modify times in several text forms. Gson fills it from JSON by the @SerializedName keys. It
 * also implements Serializable and Parcelable so rows can travel between Android components.
 * writeToParcel and CREATOR.createFromParcel walk all 25 fields in one shared order, and the
 * reader depends on that order alone to put each value back into the right field.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_master;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Row implements Serializable, Parcelable

{

    /**
     * Pins the Java serialization version of this class; JSON decoding and Parcel writing ignore
     * it.
     */
    private final static long serialVersionUID = 8690272113140538406L;

    @SerializedName("Createdby")
    @Expose
    private String createdby;
    /**
     * Createdby pairs a String with an Integer id, while the Updatedby pair types its id as
     * Object; any new field must be added to both Parcel methods at the same position.
     */
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    @SerializedName("DeptGroupName")
    @Expose
    private String deptGroupName;
    /**
     * The insert time arrives in four forms (InsertDateTime plus separate date, date-time and time
     * strings); each is kept as received and none is derived from another, so they agree only if
     * the server sends them that way.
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
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    @SerializedName("ModifyDateString")
    @Expose
    private String modifyDateString;
    /**
     * Object rather than String, so Gson puts in whatever JSON type arrives (null, String, Double
     * or a map), and readers must check its type before use.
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
    @SerializedName("SemesterName")
    @Expose
    private String semesterName;
    @SerializedName("SubCategoryCode")
    @Expose
    private String subCategoryCode;
    @SerializedName("SubjectCode")
    @Expose
    private String subjectCode;
    /**
     * SubjectID and SxcSubjectID come from separate keys; the class keeps both and never sets one
     * from the other.
     */
    @SerializedName("SubjectID")
    @Expose
    private Integer subjectID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("SubjectType")
    @Expose
    private String subjectType;
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcSemesterID")
    @Expose
    private Integer sxcSemesterID;
    @SerializedName("SxcSubjectID")
    @Expose
    private Integer sxcSubjectID;
    @SerializedName("Updatedby")
    @Expose
    private String updatedby;
    /**
     * Object for the same reason as modifyDateTime: its runtime type is whatever the JSON held,
     * and it is written to a Parcel with that type.
     */
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Object updatedbyUMIID;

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
     * May return null when the JSON had no IsActive value.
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

    public String getSemesterName() {
        return semesterName;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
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

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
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

    public Integer getSxcSubjectID() {
        return sxcSubjectID;
    }

    public void setSxcSubjectID(Integer sxcSubjectID) {
        this.sxcSubjectID = sxcSubjectID;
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

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(createdby);
        dest.writeValue(createdbyUMIID);
        dest.writeValue(deptGroupName);
        dest.writeValue(insertDateString);
        dest.writeValue(insertDateTime);
        dest.writeValue(insertDateTimeString);
        dest.writeValue(insertTimeString);
        dest.writeValue(institutionID);
        dest.writeValue(isActive);
        dest.writeValue(isDelete);
        dest.writeValue(modifyDateString);
        // The runtime type of modifyDateTime picks the tag, so a Double from Gson is read back as
        // a Double.
        dest.writeValue(modifyDateTime);
        dest.writeValue(modifyDateTimeString);
        dest.writeValue(modifyTimeString);
        dest.writeValue(semesterName);
        dest.writeValue(subCategoryCode);
        dest.writeValue(subjectCode);
        dest.writeValue(subjectID);
        dest.writeValue(subjectName);
        dest.writeValue(subjectType);
        dest.writeValue(sxcDeptGrpID);
        dest.writeValue(sxcSemesterID);
        dest.writeValue(sxcSubjectID);
        dest.writeValue(updatedby);
        dest.writeValue(updatedbyUMIID);
    }

    /**
     * The platform finds this field by the name CREATOR, so it must stay public, static and named
     * exactly so.
     */
    public final static Creator<Row> CREATOR = new Creator<Row>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Row createFromParcel(Parcel in) {
            // Built with the no-argument constructor and filled in write order. Example: if
            // writeToParcel gained a value after createdby that this method does not read,
            // createdbyUMIID would receive that value, every later field would sit one slot off,
            // and the first cast meeting the wrong type would throw ClassCastException.
            Row instance = new Row();
            // String, Integer, Boolean and Object are core classes whose getClassLoader() returns
            // null; readValue needs no loader for their tags, unlike the Row.class loader used in
            // GetSubjectMaster.
            instance.createdby = ((String) in.readValue((String.class.getClassLoader())));
            instance.createdbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.deptGroupName = ((String) in.readValue((String.class.getClassLoader())));
            instance.insertDateString = ((String) in.readValue((String.class.getClassLoader())));
            instance.insertDateTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.insertDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
            instance.insertTimeString = ((String) in.readValue((String.class.getClassLoader())));
            instance.institutionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.isDelete = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.modifyDateString = ((String) in.readValue((String.class.getClassLoader())));
            // The cast to Object accepts any type, so the value comes back with whatever type its
            // tag recorded, or null.
            instance.modifyDateTime = ((Object) in.readValue((Object.class.getClassLoader())));
            instance.modifyDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
            instance.modifyTimeString = ((String) in.readValue((String.class.getClassLoader())));
            instance.semesterName = ((String) in.readValue((String.class.getClassLoader())));
            instance.subCategoryCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.subjectCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.subjectID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.subjectName = ((String) in.readValue((String.class.getClassLoader())));
            instance.subjectType = ((String) in.readValue((String.class.getClassLoader())));
            instance.sxcDeptGrpID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.sxcSemesterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.sxcSubjectID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.updatedby = ((String) in.readValue((String.class.getClassLoader())));
            instance.updatedbyUMIID = ((Object) in.readValue((Object.class.getClassLoader())));
            return instance;
        }

        // Lets the platform allocate a typed array of the requested size when reading several Row
        // objects; every slot starts null.
        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    };
}
