/*
 * Holds one chat participant as Gson reads it from JSON. Each field takes the value under the
 * exact key in its @SerializedName, and each getter and setter only reads or replaces that one
 * field. Row in this package keeps a list of these under its "ParticipantList" key.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParticipantList {

    /**
     * The key text must match the JSON spelling and case exactly. If the key is missing, Gson
     * leaves the field null.
     */
    @SerializedName("ParticipantFname")
    @Expose
    private String participantFname;
    @SerializedName("ParticipantGender")
    @Expose
    private String participantGender;
    @SerializedName("ParticipantImage")
    @Expose
    private String participantImage;
    @SerializedName("ParticipantLname")
    @Expose
    private String participantLname;
    /**
     * Both ids are boxed Integer rather than int, so an absent or JSON-null key reads back as
     * null, not 0. Check for null before unboxing, or a NullPointerException is thrown.
     */
    @SerializedName("ParticipantUMIID")
    @Expose
    private Integer participantUMIID;
    @SerializedName("ParticipantUserTypeID")
    @Expose
    private Integer participantUserTypeID;

    public String getParticipantFname() {
        return participantFname;
    }

    public void setParticipantFname(String participantFname) {
        this.participantFname = participantFname;
    }

    public String getParticipantGender() {
        return participantGender;
    }

    public void setParticipantGender(String participantGender) {
        this.participantGender = participantGender;
    }

    public String getParticipantImage() {
        return participantImage;
    }

    public void setParticipantImage(String participantImage) {
        this.participantImage = participantImage;
    }

    public String getParticipantLname() {
        return participantLname;
    }

    public void setParticipantLname(String participantLname) {
        this.participantLname = participantLname;
    }

    public Integer getParticipantUMIID() {
        return participantUMIID;
    }

    public void setParticipantUMIID(Integer participantUMIID) {
        this.participantUMIID = participantUMIID;
    }

    public Integer getParticipantUserTypeID() {
        return participantUserTypeID;
    }

    public void setParticipantUserTypeID(Integer participantUserTypeID) {
        this.participantUserTypeID = participantUserTypeID;
    }

}
