/*
 * Holds six string and seven Integer values that Gson fills from the JSON keys named in the
 * annotations, and that can also be carried through Java serialization or an Android Parcel. The
 * Parcel path has two halves. writeToParcel writes the thirteen fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The getters and
 * setters only store and return fields, with no checks or conversions.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserMappingInfo implements Serializable, Parcelable {

    /**
     * Java serialization compares this value when reading a stored instance, so changing it makes
     * earlier serialized copies fail with InvalidClassException.
     */
    private final static long serialVersionUID = -6302998019241305389L;
    @SerializedName("DeptGroupName")
    @Expose
    private String deptGroupName;
    @SerializedName("DeptName")
    @Expose
    private String deptName;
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
    /**
     * Boxed Integer fields stay null when the JSON omits the key or sends null, so unboxing them
     * to int throws NullPointerException.
     */
    @SerializedName("StudentRoll")
    @Expose
    private Integer studentRoll;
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

    /**
     * Reads must follow the exact order of writeToParcel; moving, adding or removing one line on
     * only one side shifts every later value into the wrong field or causes a ClassCastException.
     */
    protected UserMappingInfo(Parcel in) {
        deptGroupName = (String) in.readValue(String.class.getClassLoader());
        deptName = (String) in.readValue(String.class.getClassLoader());
        semesterCode = (String) in.readValue(String.class.getClassLoader());
        semesterName = (String) in.readValue(String.class.getClassLoader());
        sessionName = (String) in.readValue(String.class.getClassLoader());
        streamName = (String) in.readValue(String.class.getClassLoader());
        studentRoll = (Integer) in.readValue(Integer.class.getClassLoader());
        studentYear = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcDeptGrpID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcDeptID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcSemesterID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcSessionID = (Integer) in.readValue(Integer.class.getClassLoader());
        sxcStreamID = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Leaves every field null; Gson uses this constructor before assigning the keys it finds.
     */
    public UserMappingInfo() {}

    /**
     * Android finds this by reflection, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<UserMappingInfo> CREATOR = new Creator<UserMappingInfo>() {
        @Override
        public UserMappingInfo createFromParcel(Parcel in) {
            return new UserMappingInfo(in);
        }

        @Override
        public UserMappingInfo[] newArray(int size) {
            // The array comes back filled with nulls; the framework fills in the elements.
            return new UserMappingInfo[size];
        }
    };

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

    /**
     * Returns null when the roll was never set or was sent as null.
     */
    public Integer getStudentRoll() {
        return studentRoll;
    }

    public void setStudentRoll(Integer studentRoll) {
        this.studentRoll = studentRoll;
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

    /**
     * writeValue tags each value with its type, so null fields are written and read back as null
     * rather than failing; keep this order matched to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deptGroupName);
        dest.writeValue(deptName);
        dest.writeValue(semesterCode);
        dest.writeValue(semesterName);
        dest.writeValue(sessionName);
        dest.writeValue(streamName);
        dest.writeValue(studentRoll);
        dest.writeValue(studentYear);
        dest.writeValue(sxcDeptGrpID);
        dest.writeValue(sxcDeptID);
        dest.writeValue(sxcSemesterID);
        dest.writeValue(sxcSessionID);
        dest.writeValue(sxcStreamID);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
