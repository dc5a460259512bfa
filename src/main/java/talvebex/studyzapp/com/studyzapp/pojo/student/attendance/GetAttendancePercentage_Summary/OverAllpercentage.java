/*
 * Holds one student's overall attendance figure with name, registration number, roll number and a
 * UMIID integer, mapped from JSON keys by Gson and kept in Row's overAllpercentage list. Because
 * the class is Parcelable, Row's writeList writes each entry as a Parcelable under its class name,
 * and Row's readList finds CREATOR through this class's loader to rebuild it.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.GetAttendancePercentage_Summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverAllpercentage implements Serializable,Parcelable {

    @SerializedName("OverAllAttendancePercentage")
    @Expose
    private Float overAllAttendancePercentage;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("StudentRegistrationNo")
    @Expose
    private String studentRegistrationNo;
    @SerializedName("StudentRollNo")
    @Expose
    private String studentRollNo;
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    /**
     * Fixes the Java serialization identity, and changing it makes data serialized with the
     * earlier value fail to deserialize.
     */
    private final static long serialVersionUID = -3661588202737556593L;

    /**
     * Each readValue reads the type tag that writeValue wrote, so null fields round-trip as null;
     * the order must match writeToParcel exactly, otherwise a String lands in the Float field and
     * the cast throws ClassCastException.
     */
    protected OverAllpercentage(Parcel in) {
        overAllAttendancePercentage = (Float) in.readValue(Float.class.getClassLoader());
        studentName = (String) in.readValue(String.class.getClassLoader());
        studentRegistrationNo = (String) in.readValue(String.class.getClassLoader());
        studentRollNo = (String) in.readValue(String.class.getClassLoader());
        uMIID = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<OverAllpercentage> CREATOR = new Creator<OverAllpercentage>() {
        @Override
        public OverAllpercentage createFromParcel(Parcel in) {
            return new OverAllpercentage(in);
        }

        @Override
        public OverAllpercentage[] newArray(int size) {
            return new OverAllpercentage[size];
        }
    };

    /**
     * Gson and callers use this no-argument constructor, and every field then starts as null.
     */
    public OverAllpercentage() {

    }

    public Float getOverAllAttendancePercentage() {
        return overAllAttendancePercentage;
    }

    public void setOverAllAttendancePercentage(Float overAllAttendancePercentage) {
        this.overAllAttendancePercentage = overAllAttendancePercentage;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentRegistrationNo() {
        return studentRegistrationNo;
    }

    public void setStudentRegistrationNo(String studentRegistrationNo) {
        this.studentRegistrationNo = studentRegistrationNo;
    }

    public String getStudentRollNo() {
        return studentRollNo;
    }

    public void setStudentRollNo(String studentRollNo) {
        this.studentRollNo = studentRollNo;
    }

    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors, which holds because every value is a
        // boxed number or a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeValue(overAllAttendancePercentage);
        parcel.writeValue(studentName);
        parcel.writeValue(studentRegistrationNo);
        parcel.writeValue(studentRollNo);
        parcel.writeValue(uMIID);
    }
}
