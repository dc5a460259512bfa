/*
 * Holds up to three free-text entries, each read by Gson from its own JSON key and left null when
 * that key is absent.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalInformationInfo {

    @SerializedName("MedicalCnd1")
    @Expose
    private String medicalCnd1;
    @SerializedName("MedicalCnd2")
    @Expose
    private String medicalCnd2;
    /**
     * Nothing orders or compacts them: MedicalCnd3 may be set while MedicalCnd1 is null.
     */
    @SerializedName("MedicalCnd3")
    @Expose
    private String medicalCnd3;

    /**
     * 
     * @return
     *     The medicalCnd1
     */
    public String getMedicalCnd1() {
        return medicalCnd1;
    }

    /**
     * 
     * @param medicalCnd1
     *     The MedicalCnd1
     */
    public void setMedicalCnd1(String medicalCnd1) {
        this.medicalCnd1 = medicalCnd1;
    }

    /**
     * 
     * @return
     *     The medicalCnd2
     */
    public String getMedicalCnd2() {
        return medicalCnd2;
    }

    /**
     * 
     * @param medicalCnd2
     *     The MedicalCnd2
     */
    public void setMedicalCnd2(String medicalCnd2) {
        this.medicalCnd2 = medicalCnd2;
    }

    /**
     * 
     * @return
     *     The medicalCnd3
     */
    public String getMedicalCnd3() {
        return medicalCnd3;
    }

    /**
     * 
     * @param medicalCnd3
     *     The MedicalCnd3
     */
    public void setMedicalCnd3(String medicalCnd3) {
        this.medicalCnd3 = medicalCnd3;
    }

}
