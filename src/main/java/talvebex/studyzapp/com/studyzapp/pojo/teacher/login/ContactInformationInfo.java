/*
 * Holds a set of contact details as seven strings that Gson reads from JSON keys of the same names
 * in PascalCase. Every field starts null and stays null when its key is missing. Each getter
 * returns the stored value and each setter replaces it, with no checks on format.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInformationInfo {

    /**
     * Email and phone values are kept as Strings, so a leading zero or plus sign sent by the
     * server is preserved, and nothing here checks the format.
     */
    @SerializedName("AltEmail")
    @Expose
    private String altEmail;
    @SerializedName("AltMobileNo")
    @Expose
    private String altMobileNo;
    /**
     * Gson ignores JSON keys that are not declared in this class, so only the keys mapped here
     * reach the object.
     */
    @SerializedName("EmergencyContactNo1")
    @Expose
    private String emergencyContactNo1;
    @SerializedName("LandPhone1")
    @Expose
    private String landPhone1;
    /**
     * Second landline value; nothing links it to LandPhone1 or requires the first to be set.
     */
    @SerializedName("LandPhone2")
    @Expose
    private String landPhone2;
    @SerializedName("PrimaryEmail")
    @Expose
    private String primaryEmail;
    /**
     * Primary and alternate values are independent fields, so either may be null while the other
     * is set.
     */
    @SerializedName("PrimaryMobileNo")
    @Expose
    private String primaryMobileNo;

    /**
     * 
     * @return
     *     The altEmail
     */
    public String getAltEmail() {
        return altEmail;
    }

    /**
     * 
     * @param altEmail
     *     The AltEmail
     */
    public void setAltEmail(String altEmail) {
        this.altEmail = altEmail;
    }

    /**
     * 
     * @return
     *     The altMobileNo
     */
    public String getAltMobileNo() {
        return altMobileNo;
    }

    /**
     * 
     * @param altMobileNo
     *     The AltMobileNo
     */
    public void setAltMobileNo(String altMobileNo) {
        this.altMobileNo = altMobileNo;
    }

    /**
     * 
     * @return
     *     The emergencyContactNo1
     */
    public String getEmergencyContactNo1() {
        return emergencyContactNo1;
    }

    /**
     * 
     * @param emergencyContactNo1
     *     The EmergencyContactNo1
     */
    public void setEmergencyContactNo1(String emergencyContactNo1) {
        this.emergencyContactNo1 = emergencyContactNo1;
    }

    /**
     * 
     * @return
     *     The landPhone1
     */
    public String getLandPhone1() {
        return landPhone1;
    }

    /**
     * 
     * @param landPhone1
     *     The LandPhone1
     */
    public void setLandPhone1(String landPhone1) {
        this.landPhone1 = landPhone1;
    }

    /**
     * 
     * @return
     *     The landPhone2
     */
    public String getLandPhone2() {
        return landPhone2;
    }

    /**
     * 
     * @param landPhone2
     *     The LandPhone2
     */
    public void setLandPhone2(String landPhone2) {
        this.landPhone2 = landPhone2;
    }

    /**
     * 
     * @return
     *     The primaryEmail
     */
    public String getPrimaryEmail() {
        return primaryEmail;
    }

    /**
     * 
     * @param primaryEmail
     *     The PrimaryEmail
     */
    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    /**
     * 
     * @return
     *     The primaryMobileNo
     */
    public String getPrimaryMobileNo() {
        return primaryMobileNo;
    }

    /**
     * 
     * @param primaryMobileNo
     *     The PrimaryMobileNo
     */
    public void setPrimaryMobileNo(String primaryMobileNo) {
        this.primaryMobileNo = primaryMobileNo;
    }

}
