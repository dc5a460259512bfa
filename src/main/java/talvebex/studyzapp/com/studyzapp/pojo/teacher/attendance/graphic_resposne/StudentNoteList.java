/*
 * Holds one note attached to a student in the attendance grid reply, deserialized by Gson from the
 * key named on each field. It records the note type as both an ID and a name, the note text, a
 * registration number, and the names of whoever created and last updated it. It also records two
 * moments, valid-on and added-on, each as a raw string plus separate date-time, date and time
 * strings. Being Serializable lets a note, or an ArrayList of them, be passed through a Bundle or
 * Intent, while the enclosing grid entry is not Serializable.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding,
 * removing or retyping a member changes it, and copies serialized before the change no longer read
 * back.
 */
public class StudentNoteList implements Serializable {
    @SerializedName("UMIID")
    @Expose
    private Integer UMIID;
    @SerializedName("RegistrationNo")
    @Expose
    private String RegistrationNo;
    @SerializedName("NoteTypeID")
    @Expose
    private Integer NoteTypeID;
    @SerializedName("NoteTypeName")
    @Expose
    private String NoteTypeName;
    @SerializedName("NoteText")
    @Expose
    private String NoteText;
    /**
     * Kept as a plain string rather than a date type, so Gson copies the JSON text unchanged and
     * no format is enforced.
     */
    @SerializedName("NoteValidOn")
    @Expose
    private String NoteValidOn;
    @SerializedName("NoteAddedOn")
    @Expose
    private String NoteAddedOn;
    /**
     * These formatted forms are independent fields; changing NoteValidOn through its setter leaves
     * all three as they were.
     */
    @SerializedName("NoteValidOnDateTimeString")
    @Expose
    private String NoteValidOnDateTimeString;
    @SerializedName("NoteValidOnDateString")
    @Expose
    private String NoteValidOnDateString;
    @SerializedName("NoteValidOnTimeString")
    @Expose
    private String NoteValidOnTimeString;
    @SerializedName("NoteAddedOnDateTimeString")
    @Expose
    private String NoteAddedOnDateTimeString;
    @SerializedName("NoteAddedOnDateString")
    @Expose
    private String NoteAddedOnDateString;
    @SerializedName("NoteAddedOnTimeString")
    @Expose
    private String NoteAddedOnTimeString;
    /**
     * Only names are carried for the author and the last editor, with no IDs, so they can be shown
     * but not matched to user records.
     */
    @SerializedName("CreatedbyName")
    @Expose
    private String CreatedbyName;
    @SerializedName("UpdatedbyName")
    @Expose
    private String UpdatedbyName;

    public String getCreatedbyName() {
        return CreatedbyName;
    }

    public void setCreatedbyName(String createdbyName) {
        CreatedbyName = createdbyName;
    }

    public String getNoteAddedOn() {
        return NoteAddedOn;
    }

    public void setNoteAddedOn(String noteAddedOn) {
        NoteAddedOn = noteAddedOn;
    }

    public String getNoteAddedOnDateString() {
        return NoteAddedOnDateString;
    }

    public void setNoteAddedOnDateString(String noteAddedOnDateString) {
        NoteAddedOnDateString = noteAddedOnDateString;
    }

    public String getNoteAddedOnDateTimeString() {
        return NoteAddedOnDateTimeString;
    }

    public void setNoteAddedOnDateTimeString(String noteAddedOnDateTimeString) {
        NoteAddedOnDateTimeString = noteAddedOnDateTimeString;
    }

    public String getNoteAddedOnTimeString() {
        return NoteAddedOnTimeString;
    }

    public void setNoteAddedOnTimeString(String noteAddedOnTimeString) {
        NoteAddedOnTimeString = noteAddedOnTimeString;
    }

    public String getNoteText() {
        return NoteText;
    }

    public void setNoteText(String noteText) {
        NoteText = noteText;
    }

    public Integer getNoteTypeID() {
        return NoteTypeID;
    }

    public void setNoteTypeID(Integer noteTypeID) {
        NoteTypeID = noteTypeID;
    }

    public String getNoteTypeName() {
        return NoteTypeName;
    }

    public void setNoteTypeName(String noteTypeName) {
        NoteTypeName = noteTypeName;
    }

    public String getNoteValidOn() {
        return NoteValidOn;
    }

    public void setNoteValidOn(String noteValidOn) {
        NoteValidOn = noteValidOn;
    }

    public String getNoteValidOnDateString() {
        return NoteValidOnDateString;
    }

    public void setNoteValidOnDateString(String noteValidOnDateString) {
        NoteValidOnDateString = noteValidOnDateString;
    }

    public String getNoteValidOnDateTimeString() {
        return NoteValidOnDateTimeString;
    }

    public void setNoteValidOnDateTimeString(String noteValidOnDateTimeString) {
        NoteValidOnDateTimeString = noteValidOnDateTimeString;
    }

    public String getNoteValidOnTimeString() {
        return NoteValidOnTimeString;
    }

    public void setNoteValidOnTimeString(String noteValidOnTimeString) {
        NoteValidOnTimeString = noteValidOnTimeString;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public Integer getUMIID() {
        return UMIID;
    }

    /**
     * The parameter has the field's exact name, so this. is what makes the assignment reach the
     * field; without it the parameter would just be assigned to itself.
     */
    public void setUMIID(Integer UMIID) {
        this.UMIID = UMIID;
    }

    public String getUpdatedbyName() {
        return UpdatedbyName;
    }

    public void setUpdatedbyName(String updatedbyName) {
        UpdatedbyName = updatedbyName;
    }
}
