/*
 * Models one note attached to a student, decoded by Gson from the JSON keys in each
 * @SerializedName. It carries the student's identifiers, who created and last updated the note,
 * the note's type, its text, and two moments: when it was added and when it is valid. Each moment
 * comes in four forms. Every field is a boxed type or a String, so any key missing from the
 * payload leaves its field null, and no accessor replaces it. The getters and setters only read
 * and write the backing field, with no checks and no conversion between forms.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendance_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Row's note list is typed with the same-named class from the graphic_resposne package, so
 * instances of this class are not what Row.getStudentNoteList returns.
 */
public class StudentNoteList {
    @SerializedName("UMIID")
    @Expose
    private Integer uMIID;
    @SerializedName("RegistrationNo")
    @Expose
    private String registrationNo;

    public String getCreatedbyName() {
        return createdbyName;
    }

    public void setCreatedbyName(String createdbyName) {
        this.createdbyName = createdbyName;
    }

    public String getUpdatedbyName() {
        return updatedbyName;
    }

    public void setUpdatedbyName(String updatedbyName) {
        this.updatedbyName = updatedbyName;
    }

    @SerializedName("CreatedbyName")
    @Expose
    private String createdbyName;
    @SerializedName("UpdatedbyName")
    @Expose
    private String updatedbyName;

    public String getNoteAddedOnDateString() {
        return noteAddedOnDateString;
    }

    public void setNoteAddedOnDateString(String noteAddedOnDateString) {
        this.noteAddedOnDateString = noteAddedOnDateString;
    }

    public String getNoteAddedOnDateTimeString() {
        return noteAddedOnDateTimeString;
    }

    public void setNoteAddedOnDateTimeString(String noteAddedOnDateTimeString) {
        this.noteAddedOnDateTimeString = noteAddedOnDateTimeString;
    }

    public String getNoteValidOnDateString() {
        return noteValidOnDateString;
    }

    public void setNoteValidOnDateString(String noteValidOnDateString) {
        this.noteValidOnDateString = noteValidOnDateString;
    }

    public String getNoteValidOnDateTimeString() {
        return noteValidOnDateTimeString;
    }

    public void setNoteValidOnDateTimeString(String noteValidOnDateTimeString) {
        this.noteValidOnDateTimeString = noteValidOnDateTimeString;
    }

    public String getNoteTypeName() {
        return noteTypeName;
    }

    public void setNoteTypeName(String noteTypeName) {
        this.noteTypeName = noteTypeName;
    }

    @SerializedName("NoteTypeName")
    @Expose
    private String noteTypeName;
    /**
     * NoteAddedOn is kept as a raw String alongside its date, date-time and time string variants.
     * Each is filled independently from its own key, so setting one does not update the others.
     */
    @SerializedName("NoteAddedOn")
    @Expose
    private String noteAddedOn;
    @SerializedName("NoteAddedOnDateString")
    @Expose
    private String noteAddedOnDateString;
    @SerializedName("NoteAddedOnDateTimeString")
    @Expose
    private String noteAddedOnDateTimeString;
    @SerializedName("NoteAddedOnTimeString")
    @Expose
    private String noteAddedOnTimeString;
    /**
     * Uses the same four-form layout as the added moment, filled from the NoteValidOn keys. None
     * of these values is parsed into a date type here.
     */
    @SerializedName("NoteValidOn")
    @Expose
    private String noteValidOn;
    @SerializedName("NoteValidOnDateString")
    @Expose
    private String noteValidOnDateString;
    @SerializedName("NoteValidOnDateTimeString")
    @Expose
    private String noteValidOnDateTimeString;
    @SerializedName("NoteValidOnTimeString")
    @Expose
    private String noteValidOnTimeString;

    @SerializedName("NoteText")
    @Expose
    private String noteText;
    @SerializedName("NoteTypeID")
    @Expose
    private Integer noteTypeID;

    /**
     * Gson calls this no-argument constructor to create each note before it assigns the fields
     * from JSON.
     */
    public StudentNoteList() {
    }

    public String getNoteAddedOn() {
        return noteAddedOn;
    }

    public void setNoteAddedOn(String noteAddedOn) {
        this.noteAddedOn = noteAddedOn;
    }

    public String getNoteAddedOnTimeString() {
        return noteAddedOnTimeString;
    }

    public void setNoteAddedOnTimeString(String noteAddedOnTimeString) {
        this.noteAddedOnTimeString = noteAddedOnTimeString;
    }

    public String getNoteValidOn() {
        return noteValidOn;
    }

    public void setNoteValidOn(String noteValidOn) {
        this.noteValidOn = noteValidOn;
    }

    public String getNoteValidOnTimeString() {
        return noteValidOnTimeString;
    }

    public void setNoteValidOnTimeString(String noteValidOnTimeString) {
        this.noteValidOnTimeString = noteValidOnTimeString;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(Integer uMIID) {
        this.uMIID = uMIID;
    }

    /**
     * Boxed, so a note decoded without "NoteTypeID" returns null here rather than 0.
     */
    public Integer getNoteTypeID() {
        return noteTypeID;
    }

    public void setNoteTypeID(Integer noteTypeID) {
        this.noteTypeID = noteTypeID;
    }
}
