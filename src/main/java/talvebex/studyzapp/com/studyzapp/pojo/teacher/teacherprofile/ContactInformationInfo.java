/*
 * Carries a teacher's contact details as parsed by Gson from JSON: primary and alternate email and
 * mobile, two landlines and one emergency number. Every field is a String with a plain getter and
 * setter. Nothing here checks the format or fills in defaults, so an absent key reads back as
 * null.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.teacherprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInformationInfo {

    @SerializedName("AltEmail")
    @Expose
    private String altEmail;
    /**
     * Phone numbers are kept as strings, which keeps any leading zero or plus sign. As an int, a
     * ten-digit number such as 9876543210 would also overflow the maximum of 2147483647.
     */
    @SerializedName("AltMobileNo")
    @Expose
    private String altMobileNo;
    /**
     * Gson skips JSON keys that match no field, so this single emergency number is the only one
     * read.
     */
    @SerializedName("EmergencyContactNo1")
    @Expose
    private String emergencyContactNo1;
    @SerializedName("LandPhone1")
    @Expose
    private String landPhone1;
    @SerializedName("LandPhone2")
    @Expose
    private String landPhone2;
    @SerializedName("PrimaryEmail")
    @Expose
    private String primaryEmail;
    @SerializedName("PrimaryMobileNo")
    @Expose
    private String primaryMobileNo;

    public String getAltEmail() {
        return altEmail;
    }

    public void setAltEmail(String altEmail) {
        this.altEmail = altEmail;
    }

    public String getAltMobileNo() {
        return altMobileNo;
    }

    public void setAltMobileNo(String altMobileNo) {
        this.altMobileNo = altMobileNo;
    }

    public String getEmergencyContactNo1() {
        return emergencyContactNo1;
    }

    public void setEmergencyContactNo1(String emergencyContactNo1) {
        this.emergencyContactNo1 = emergencyContactNo1;
    }

    public String getLandPhone1() {
        return landPhone1;
    }

    public void setLandPhone1(String landPhone1) {
        this.landPhone1 = landPhone1;
    }

    public String getLandPhone2() {
        return landPhone2;
    }

    public void setLandPhone2(String landPhone2) {
        this.landPhone2 = landPhone2;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getPrimaryMobileNo() {
        return primaryMobileNo;
    }

    public void setPrimaryMobileNo(String primaryMobileNo) {
        this.primaryMobileNo = primaryMobileNo;
    }

}
