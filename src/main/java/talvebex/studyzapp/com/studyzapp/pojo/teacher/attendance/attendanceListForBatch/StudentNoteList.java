/*
 * Holds a single note attached to a student's attendance row, as Gson reads it from one element of
 * the StudentNoteList array. It records who created and last updated the note, its text and type,
 * when it was added and when it applies. Every field is a String or an Integer, so missing keys
 * leave nulls, and no value is parsed or checked here.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentNoteList {

@SerializedName("CreatedbyName")
@Expose
private String createdbyName;
/**
 * Unlike Row's untyped timestamp, this raw value is declared String, so a JSON object or array
 * under this key makes Gson throw JsonSyntaxException instead of accepting it.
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
@SerializedName("NoteText")
@Expose
private String noteText;
/**
 * The numeric type ID and its display name arrive as separate keys, and nothing here keeps the two
 * consistent.
 */
@SerializedName("NoteTypeID")
@Expose
private Integer noteTypeID;
@SerializedName("NoteTypeName")
@Expose
private String noteTypeName;
/**
 * Same split as the added-on time: a raw value plus date, date-time and time strings, each set on
 * its own.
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
@SerializedName("RegistrationNo")
@Expose
private String registrationNo;
@SerializedName("UMIID")
@Expose
private Integer uMIID;
@SerializedName("UpdatedbyName")
@Expose
private String updatedbyName;

public String getCreatedbyName() {
return createdbyName;
}

public void setCreatedbyName(String createdbyName) {
this.createdbyName = createdbyName;
}

public String getNoteAddedOn() {
return noteAddedOn;
}

public void setNoteAddedOn(String noteAddedOn) {
this.noteAddedOn = noteAddedOn;
}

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

public String getNoteAddedOnTimeString() {
return noteAddedOnTimeString;
}

public void setNoteAddedOnTimeString(String noteAddedOnTimeString) {
this.noteAddedOnTimeString = noteAddedOnTimeString;
}

public String getNoteText() {
return noteText;
}

public void setNoteText(String noteText) {
this.noteText = noteText;
}

public Integer getNoteTypeID() {
return noteTypeID;
}

public void setNoteTypeID(Integer noteTypeID) {
this.noteTypeID = noteTypeID;
}

public String getNoteTypeName() {
return noteTypeName;
}

public void setNoteTypeName(String noteTypeName) {
this.noteTypeName = noteTypeName;
}

public String getNoteValidOn() {
return noteValidOn;
}

public void setNoteValidOn(String noteValidOn) {
this.noteValidOn = noteValidOn;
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

public String getNoteValidOnTimeString() {
return noteValidOnTimeString;
}

public void setNoteValidOnTimeString(String noteValidOnTimeString) {
this.noteValidOnTimeString = noteValidOnTimeString;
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

public String getUpdatedbyName() {
return updatedbyName;
}

/**
 * When serializing, Gson leaves out null fields by default, so a note written out with this unset
 * has no UpdatedbyName key unless serializeNulls is enabled.
 */
public void setUpdatedbyName(String updatedbyName) {
this.updatedbyName = updatedbyName;
}

}
