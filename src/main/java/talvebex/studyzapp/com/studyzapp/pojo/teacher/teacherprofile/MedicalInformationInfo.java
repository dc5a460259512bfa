/*
 * Holds up to three medical condition texts for a teacher, parsed from JSON by Gson. Each getter
 * turns a null field into an empty string, so callers can show or join the values without null
 * checks.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.teacherprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalInformationInfo {

    @SerializedName("MedicalCnd1")
    @Expose
    private String medicalCnd1;
    @SerializedName("MedicalCnd2")
    @Expose
    private String medicalCnd2;
    @SerializedName("MedicalCnd3")
    @Expose
    private String medicalCnd3;

    /**
     * If "MedicalCnd1" is absent, the field stays null and this returns ""; otherwise it returns
     * the stored text. The check runs at read time, so a null passed to the setter later is
     * covered too.
     */
    public String getMedicalCnd1() {
        if (medicalCnd1 == null) {
            return "";
        } else return medicalCnd1;
    }

    public void setMedicalCnd1(String medicalCnd1) {
        this.medicalCnd1 = medicalCnd1;
    }

    public String getMedicalCnd2() {
        if (medicalCnd2 == null) {
            return "";
        } else return medicalCnd2;
    }

    public void setMedicalCnd2(String medicalCnd2) {
        this.medicalCnd2 = medicalCnd2;
    }

    public String getMedicalCnd3() {
        if (medicalCnd3 == null) {
            return "";
        } else return medicalCnd3;
    }

    public void setMedicalCnd3(String medicalCnd3) {
        this.medicalCnd3 = medicalCnd3;
    }

}
