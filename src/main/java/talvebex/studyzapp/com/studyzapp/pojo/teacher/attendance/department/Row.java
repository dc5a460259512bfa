/*
 * Models one department record for Gson and for Android parceling. Each field is filled from the
 * JSON key in its @SerializedName. writeToParcel and the Parcel constructor move all 24 fields
 * through writeValue and readValue in one fixed order, so a field added, removed or reordered must
 * change in both places at the same position. The class also implements Serializable, so the same
 * object can go through Java serialization, where serialVersionUID ties stored bytes to this
 * class.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.department;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or wrapper type, so a new Row starts with all fields null, and Gson
 * leaves a field null when its key is missing.
 */
public class Row implements Serializable, Parcelable {

    /**
     * Java serialization compares this value on load; changing it makes previously serialized Rows
     * fail with InvalidClassException.
     */
    private final static long serialVersionUID = 8119021729901771266L;
    @SerializedName("Createdby")
    @Expose
    private String createdby;
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    /**
     * departmentID, sxcDeptID, sxcDeptGrpID and sxcStreamID are separate Integer fields copied as
     * sent; nothing here ties one to another.
     */
    @SerializedName("DepartmentID")
    @Expose
    private Integer departmentID;
    @SerializedName("DeptCode")
    @Expose
    private String deptCode;
    @SerializedName("DeptDesc")
    @Expose
    private String deptDesc;
    @SerializedName("DeptGroupName")
    @Expose
    private String deptGroupName;
    @SerializedName("DeptName")
    @Expose
    private String deptName;
    /**
     * The insert and modify date-time strings are independent raw values. Setting one leaves its
     * Date, DateTime and Time siblings unchanged, and none of them is parsed here.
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
     * Boolean rather than boolean, so a missing key stays null. Unboxing it in an if condition
     * throws NullPointerException, while Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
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
    @SerializedName("StreamName")
    @Expose
    private String streamName;
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;
    @SerializedName("SxcStreamID")
    @Expose
    private Integer sxcStreamID;
    @SerializedName("Updatedby")
    @Expose
    private String updatedby;
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Integer updatedbyUMIID;

    /**
     * No args constructor for use in serialization
     */
    public Row() {
    }

    /**
     * Each readValue returns the value that writeValue stored at the same position, tagged with
     * its type, so a null written for a field comes back as null. The order matters. If
     * writeToParcel put deptDesc before deptCode while this kept the old order, the two strings
     * would silently swap. If an Integer such as departmentID landed in a String slot, the cast
     * would throw ClassCastException.
     */
    protected Row(Parcel in) {
        createdby = ((String) in.readValue((String.class.getClassLoader())));
        createdbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        departmentID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        deptCode = ((String) in.readValue((String.class.getClassLoader())));
        deptDesc = ((String) in.readValue((String.class.getClassLoader())));
        deptGroupName = ((String) in.readValue((String.class.getClassLoader())));
        deptName = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTime = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeDateString = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        insertDateTimeTimeString = ((String) in.readValue((String.class.getClassLoader())));
        // institutionID is the twelfth value read, so it must stay the twelfth writeValue call in
        // writeToParcel.
        institutionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        isDelete = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        modifyDateString = ((String) in.readValue((String.class.getClassLoader())));
        modifyDateTime = ((String) in.readValue((String.class.getClassLoader())));
        modifyDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        modifyTimeString = ((String) in.readValue((String.class.getClassLoader())));
        streamName = ((String) in.readValue((String.class.getClassLoader())));
        sxcDeptGrpID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcDeptID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sxcStreamID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        updatedby = ((String) in.readValue((String.class.getClassLoader())));
        updatedbyUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * GetDepartmentMaster's readList rebuilds each list element through this CREATOR, which it
     * finds by class name using the class loader passed to readList.
     */
    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        @Override
        public Row[] newArray(int size) {
            return new Row[size];
        }
    };

    /**
     * createdby and updatedby hold strings, while createdbyUMIID and updatedbyUMIID are separate
     * integers; setting one of a pair does not change the other.
     */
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

    public Integer getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(Integer departmentID) {
        this.departmentID = departmentID;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptDesc() {
        return deptDesc;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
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

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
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
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag with each value, which lets null and boxed values round-trip;
     * flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract read by Row(Parcel): createdby first through updatedbyUMIID
        // last, 24 values in all.
        dest.writeValue(createdby);
        dest.writeValue(createdbyUMIID);
        dest.writeValue(departmentID);
        dest.writeValue(deptCode);
        dest.writeValue(deptDesc);
        dest.writeValue(deptGroupName);
        dest.writeValue(deptName);
        dest.writeValue(insertDateTime);
        dest.writeValue(insertDateTimeDateString);
        dest.writeValue(insertDateTimeDateTimeString);
        dest.writeValue(insertDateTimeTimeString);
        dest.writeValue(institutionID);
        dest.writeValue(isActive);
        dest.writeValue(isDelete);
        dest.writeValue(modifyDateString);
        dest.writeValue(modifyDateTime);
        dest.writeValue(modifyDateTimeString);
        dest.writeValue(modifyTimeString);
        dest.writeValue(streamName);
        dest.writeValue(sxcDeptGrpID);
        dest.writeValue(sxcDeptID);
        dest.writeValue(sxcStreamID);
        dest.writeValue(updatedby);
        // Last value written; a field appended after it must also be read after updatedbyUMIID in
        // the Parcel constructor.
        dest.writeValue(updatedbyUMIID);
    }
}
