/*
 * Holds one entry of the rows_2 list in GetAdmitCardUpdated: a code and its text, both plain
 * strings filled by Gson from their JSON keys.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.admit_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rows2 {

    /**
     * Both keys spell "Alertmessage" with a lowercase m, and Gson needs that exact casing to fill
     * these fields.
     */
    @SerializedName("AlertmessageCode")
    @Expose
    private String alertmessageCode;
    @SerializedName("AlertmessageText")
    @Expose
    private String alertmessageText;

    public String getAlertmessageCode() {
        return alertmessageCode;
    }

    public void setAlertmessageCode(String alertmessageCode) {
        this.alertmessageCode = alertmessageCode;
    }

    public String getAlertmessageText() {
        return alertmessageText;
    }

    public void setAlertmessageText(String alertmessageText) {
        this.alertmessageText = alertmessageText;
    }

}
