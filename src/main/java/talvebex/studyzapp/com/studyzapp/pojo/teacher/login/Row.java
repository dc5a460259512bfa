/*
 * Groups ten independent sections of one record: Gson turns each JSON array, keyed by its element
 * type's own name, into a List of that type. A response may carry any subset of them. A missing
 * key or JSON null leaves that list null, while an empty array gives an empty list. The class only
 * stores these references; callers read a section through its getter and must check for null
 * before indexing into it.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shares its simple name with the Row in the attendance year package, so code that uses both must
 * qualify one of them.
 */
public class Row {

    /**
     * Each field starts null through its initialiser, and Gson overwrites it only when the JSON
     * has the matching key, so this null is what callers see for an absent section.
     */
    @SerializedName("AddressInformationsInfo")
    @Expose
    private List<AddressInformationsInfo> addressInformationsInfo = null;
    /**
     * Every section is declared as a List, so its JSON value must be an array even when it holds
     * one entry; a bare object under the key makes Gson throw instead of filling the list.
     */
    @SerializedName("BasicInformationsInfo")
    @Expose
    private List<BasicInformationsInfo> basicInformationsInfo = null;
    @SerializedName("ContactInformationInfo")
    @Expose
    private List<ContactInformationInfo> contactInformationInfo = null;
    @SerializedName("MedicalInformationInfo")
    @Expose
    private List<MedicalInformationInfo> medicalInformationInfo = null;
    /**
     * The list keeps the order of the JSON array; it is not sorted by each entry's ImageOrder
     * here.
     */
    @SerializedName("ProfileImagesInfo")
    @Expose
    private List<ProfileImagesInfo> profileImagesInfo = null;
    @SerializedName("TeacherSubjectInformationInfo")
    @Expose
    private List<TeacherSubjectInformationInfo> teacherSubjectInformationInfo = null;
    @SerializedName("TransportInformationInfo")
    @Expose
    private List<TransportInformationInfo> transportInformationInfo = null;
    @SerializedName("UserInfo")
    @Expose
    private List<UserInfo> userInfo = null;
    @SerializedName("UserMappingInstitutionInfo")
    @Expose
    private List<UserMappingInstitutionInfo> userMappingInstitutionInfo = null;
    @SerializedName("UserMappingTeacherInfo")
    @Expose
    private List<UserMappingTeacherInfo> userMappingTeacherInfo = null;

    /**
     * 
     * @return
     *     The addressInformationsInfo
     */
    public List<AddressInformationsInfo> getAddressInformationsInfo() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it are visible
        // through this Row.
        return addressInformationsInfo;
    }

    /**
     * 
     * @param addressInformationsInfo
     *     The AddressInformationsInfo
     */
    public void setAddressInformationsInfo(List<AddressInformationsInfo> addressInformationsInfo) {
        // Stores the caller's list reference as is; passing null clears the section.
        this.addressInformationsInfo = addressInformationsInfo;
    }

    /**
     * 
     * @return
     *     The basicInformationsInfo
     */
    public List<BasicInformationsInfo> getBasicInformationsInfo() {
        return basicInformationsInfo;
    }

    /**
     * 
     * @param basicInformationsInfo
     *     The BasicInformationsInfo
     */
    public void setBasicInformationsInfo(List<BasicInformationsInfo> basicInformationsInfo) {
        this.basicInformationsInfo = basicInformationsInfo;
    }

    /**
     * 
     * @return
     *     The contactInformationInfo
     */
    public List<ContactInformationInfo> getContactInformationInfo() {
        return contactInformationInfo;
    }

    /**
     * 
     * @param contactInformationInfo
     *     The ContactInformationInfo
     */
    public void setContactInformationInfo(List<ContactInformationInfo> contactInformationInfo) {
        this.contactInformationInfo = contactInformationInfo;
    }

    /**
     * 
     * @return
     *     The medicalInformationInfo
     */
    public List<MedicalInformationInfo> getMedicalInformationInfo() {
        return medicalInformationInfo;
    }

    /**
     * 
     * @param medicalInformationInfo
     *     The MedicalInformationInfo
     */
    public void setMedicalInformationInfo(List<MedicalInformationInfo> medicalInformationInfo) {
        this.medicalInformationInfo = medicalInformationInfo;
    }

    /**
     * 
     * @return
     *     The profileImagesInfo
     */
    public List<ProfileImagesInfo> getProfileImagesInfo() {
        return profileImagesInfo;
    }

    /**
     * 
     * @param profileImagesInfo
     *     The ProfileImagesInfo
     */
    public void setProfileImagesInfo(List<ProfileImagesInfo> profileImagesInfo) {
        this.profileImagesInfo = profileImagesInfo;
    }

    /**
     * 
     * @return
     *     The teacherSubjectInformationInfo
     */
    public List<TeacherSubjectInformationInfo> getTeacherSubjectInformationInfo() {
        return teacherSubjectInformationInfo;
    }

    /**
     * 
     * @param teacherSubjectInformationInfo
     *     The TeacherSubjectInformationInfo
     */
    public void setTeacherSubjectInformationInfo(List<TeacherSubjectInformationInfo> teacherSubjectInformationInfo) {
        this.teacherSubjectInformationInfo = teacherSubjectInformationInfo;
    }

    /**
     * 
     * @return
     *     The transportInformationInfo
     */
    public List<TransportInformationInfo> getTransportInformationInfo() {
        return transportInformationInfo;
    }

    /**
     * 
     * @param transportInformationInfo
     *     The TransportInformationInfo
     */
    public void setTransportInformationInfo(List<TransportInformationInfo> transportInformationInfo) {
        this.transportInformationInfo = transportInformationInfo;
    }

    /**
     * 
     * @return
     *     The userInfo
     */
    public List<UserInfo> getUserInfo() {
        // Returns null when the response had no UserInfo key, so indexing the result needs a null
        // check first.
        return userInfo;
    }

    /**
     * 
     * @param userInfo
     *     The UserInfo
     */
    public void setUserInfo(List<UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 
     * @return
     *     The userMappingInstitutionInfo
     */
    public List<UserMappingInstitutionInfo> getUserMappingInstitutionInfo() {
        return userMappingInstitutionInfo;
    }

    /**
     * 
     * @param userMappingInstitutionInfo
     *     The UserMappingInstitutionInfo
     */
    public void setUserMappingInstitutionInfo(List<UserMappingInstitutionInfo> userMappingInstitutionInfo) {
        this.userMappingInstitutionInfo = userMappingInstitutionInfo;
    }

    /**
     * 
     * @return
     *     The userMappingTeacherInfo
     */
    public List<UserMappingTeacherInfo> getUserMappingTeacherInfo() {
        return userMappingTeacherInfo;
    }

    /**
     * 
     * @param userMappingTeacherInfo
     *     The UserMappingTeacherInfo
     */
    public void setUserMappingTeacherInfo(List<UserMappingTeacherInfo> userMappingTeacherInfo) {
        this.userMappingTeacherInfo = userMappingTeacherInfo;
    }

}
