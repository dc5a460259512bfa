/*
 * Gathers the sections of a teacher profile response into one object, with Gson mapping each JSON
 * key to a list of its section type: address, basic, contact, medical, profile images, subjects,
 * transport, user and two user-mapping sections. Each section comes as a JSON array, so a caller
 * reading a single record must check that the list is non-null and non-empty before get(0). The
 * class only stores and returns these lists, with no copying or validation. It shares the name Row
 * with the schedule class in another package, so code that uses both needs a qualified name.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.teacherprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    /**
     * Any section whose key is absent stays null after parsing, while an empty array gives an
     * empty list. Calling get(0) on either would throw.
     */
    @SerializedName("AddressInformationsInfo")
    @Expose
    private List<AddressInformationsInfo> addressInformationsInfo = null;
    @SerializedName("BasicInformationsInfo")
    @Expose
    private List<BasicInformationsInfo> basicInformationsInfo = null;
    @SerializedName("ContactInformationInfo")
    @Expose
    private List<ContactInformationInfo> contactInformationInfo = null;
    /**
     * MedicalInformationInfo's getters guard against null strings, but this list itself can be
     * null or empty, so that guard only helps once an element is reached.
     */
    @SerializedName("MedicalInformationInfo")
    @Expose
    private List<MedicalInformationInfo> medicalInformationInfo = null;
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
     * Returns the stored list itself, so changes made through it alter this Row's state.
     */
    public List<AddressInformationsInfo> getAddressInformationsInfo() {
        return addressInformationsInfo;
    }

    /**
     * Like every setter here, it keeps the given reference rather than copying it.
     */
    public void setAddressInformationsInfo(List<AddressInformationsInfo> addressInformationsInfo) {
        this.addressInformationsInfo = addressInformationsInfo;
    }

    public List<BasicInformationsInfo> getBasicInformationsInfo() {
        return basicInformationsInfo;
    }

    public void setBasicInformationsInfo(List<BasicInformationsInfo> basicInformationsInfo) {
        this.basicInformationsInfo = basicInformationsInfo;
    }

    public List<ContactInformationInfo> getContactInformationInfo() {
        return contactInformationInfo;
    }

    public void setContactInformationInfo(List<ContactInformationInfo> contactInformationInfo) {
        this.contactInformationInfo = contactInformationInfo;
    }

    public List<MedicalInformationInfo> getMedicalInformationInfo() {
        return medicalInformationInfo;
    }

    public void setMedicalInformationInfo(List<MedicalInformationInfo> medicalInformationInfo) {
        this.medicalInformationInfo = medicalInformationInfo;
    }

    /**
     * Images keep the order of the JSON array. Each element carries its own imageOrder, which
     * nothing here uses for sorting.
     */
    public List<ProfileImagesInfo> getProfileImagesInfo() {
        return profileImagesInfo;
    }

    public void setProfileImagesInfo(List<ProfileImagesInfo> profileImagesInfo) {
        this.profileImagesInfo = profileImagesInfo;
    }

    public List<TeacherSubjectInformationInfo> getTeacherSubjectInformationInfo() {
        return teacherSubjectInformationInfo;
    }

    public void setTeacherSubjectInformationInfo(List<TeacherSubjectInformationInfo> teacherSubjectInformationInfo) {
        this.teacherSubjectInformationInfo = teacherSubjectInformationInfo;
    }

    public List<TransportInformationInfo> getTransportInformationInfo() {
        return transportInformationInfo;
    }

    public void setTransportInformationInfo(List<TransportInformationInfo> transportInformationInfo) {
        this.transportInformationInfo = transportInformationInfo;
    }

    public List<UserInfo> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    public List<UserMappingInstitutionInfo> getUserMappingInstitutionInfo() {
        return userMappingInstitutionInfo;
    }

    public void setUserMappingInstitutionInfo(List<UserMappingInstitutionInfo> userMappingInstitutionInfo) {
        this.userMappingInstitutionInfo = userMappingInstitutionInfo;
    }

    public List<UserMappingTeacherInfo> getUserMappingTeacherInfo() {
        return userMappingTeacherInfo;
    }

    public void setUserMappingTeacherInfo(List<UserMappingTeacherInfo> userMappingTeacherInfo) {
        this.userMappingTeacherInfo = userMappingTeacherInfo;
    }

}
