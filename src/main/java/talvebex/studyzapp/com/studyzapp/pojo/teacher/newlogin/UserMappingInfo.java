/*
 * Holds one user's mapping record (department group, department, semester, session, stream, roll
 * and year, plus their numeric IDs), filled by Gson from JSON and passed between Android
 * components as a Parcelable or Serializable. Each field is tied to its JSON key through
 * @SerializedName. writeToParcel and the Parcel constructor move the same thirteen fields in the
 * same order, so they have to be changed together. CREATOR rebuilds instances through that
 * constructor.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserMappingInfo implements Serializable, Parcelable
{

    /**
     * Fixed stream ID for Java serialization; changing it makes instances serialized earlier fail
     * to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -6302998019241305389L;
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
     * These fields are boxed Integer rather than int, so a key missing from the JSON stays null
     * instead of becoming 0, and writeValue/readValue carry that null through a Parcel.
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
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel has no field
     * names. Adding, removing or reordering a field in one place but not the other shifts every
     * later value, and the casts can then throw ClassCastException. Each readValue reads the type
     * tag that writeValue stored, so null comes back as null.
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
     * Gson uses this no-argument constructor when it is present. It is also the way to build an
     * empty instance before calling the setters.
     */
    public UserMappingInfo() {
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

    @Override
    public int describeContents() {
        return 0;
    }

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
     * Android looks this field up by the name CREATOR to rebuild instances from a Parcel. It
     * delegates to the protected constructor so the read order lives in one place.
     */
    public static final Parcelable.Creator<UserMappingInfo> CREATOR = new Parcelable.Creator<UserMappingInfo>() {
        @Override
        public UserMappingInfo createFromParcel(Parcel in) {
            return new UserMappingInfo(in);
        }

        @Override
        public UserMappingInfo[] newArray(int size) {
            // Allocates the array only; every slot starts as null.
            return new UserMappingInfo[size];
        }
    };
}
