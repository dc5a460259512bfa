/*
 * Holds one subject's assessment figures for a student as Gson reads them from JSON, each field
 * bound to the key in its @SerializedName. The keys fall into matching groups for class test,
 * seminar and attendance: a Conf_ value, an St_ value, an IsPublish flag and a display label for
 * each. Alongside these sit the subject identity, full marks, total and a debarred flag. Every
 * mark is held as a String, so any arithmetic or comparison needs parsing by the caller. The
 * accessors only copy values in and out; Gson binds through the fields, not these methods.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.cia_new_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectWiseReport {

    /**
     * The subject ID is held as text, so it compares as a string, not a number; an ID sent as a
     * JSON number is still accepted, because Gson reads a number into a String field.
     */
    @SerializedName("SxcSubjectID")
    @Expose
    private String sxcSubjectID;
    @SerializedName("SxcSubjectName")
    @Expose
    private String sxcSubjectName;
    /**
     * Gson's String reading also accepts a JSON number here, so a mark sent either as "5" or as 5
     * ends up as the text 5; a parse with Integer or Double is needed before any sum.
     */
    @SerializedName("Conf_ClassTest")
    @Expose
    private String confClassTest;
    @SerializedName("Conf_SeminarMark")
    @Expose
    private String confSeminarMark;
    @SerializedName("Conf_AttendanceMark")
    @Expose
    private String confAttendanceMark;
    @SerializedName("St_ClassTest")
    @Expose
    private String stClassTest;
    @SerializedName("St_SeminarMark")
    @Expose
    private String stSeminarMark;
    @SerializedName("St_AttendanceMark")
    @Expose
    private String stAttendanceMark;
    @SerializedName("Conf_CIAFullMarks")
    @Expose
    private String confCIAFullMarks;
    @SerializedName("TotalMarks")
    @Expose
    private String totalMarks;
    /**
     * The field name starts with a capital, unlike its neighbours, but Gson binds it through the
     * annotation, so only the key string matters; the accessors drop the Is prefix.
     */
    @SerializedName("IsPublishClassTest")
    @Expose
    private Boolean IsPublishClassTest;
    @SerializedName("IsPublishSeminar")
    @Expose
    private Boolean IsPublishSeminar;
    @SerializedName("IsPublishAttendanceMark")
    @Expose
    private Boolean IsPublishAttendanceMark;
    /**
     * Sent only for class test and seminar; attendance has no matching attended field.
     */
    @SerializedName("St_ClassTestAttended")
    @Expose
    private String StClassTestAttended;
    @SerializedName("St_SeminarAttended")
    @Expose
    private String StSeminarAttended;
    /**
     * Null when the key is absent, which differs from false; callers that test it need a null
     * check.
     */
    @SerializedName("IsDebarred")
    @Expose
    private Boolean isDebarred;
    @SerializedName("AttendanceMarkDisplayLabel")
    @Expose
    private String attendanceMarkDisplayLabel;
    @SerializedName("ClassTestDisplayLabel")
    @Expose
    private String classTestDisplayLabel;
    @SerializedName("SeminarMarkDisplayLabel")
    @Expose
    private String seminarMarkDisplayLabel;

    /**
     * Returns the boxed flag, which is null when the key was missing; using it directly in a
     * condition unboxes it and throws a NullPointerException in that case, so compare with
     * Boolean.TRUE.
     */
    public Boolean getPublishClassTest() {
        return IsPublishClassTest;
    }

    public void setPublishClassTest(Boolean publishClassTest) {
        IsPublishClassTest = publishClassTest;
    }

    public Boolean getPublishSeminar() {
        return IsPublishSeminar;
    }

    public void setPublishSeminar(Boolean publishSeminar) {
        IsPublishSeminar = publishSeminar;
    }

    public Boolean getPublishAttendanceMark() {
        return IsPublishAttendanceMark;
    }

    public void setPublishAttendanceMark(Boolean publishAttendanceMark) {
        IsPublishAttendanceMark = publishAttendanceMark;
    }

    public String getAttendanceMarkDisplayLabel() {
        return attendanceMarkDisplayLabel;
    }

    public void setAttendanceMarkDisplayLabel(String attendanceMarkDisplayLabel) {
        this.attendanceMarkDisplayLabel = attendanceMarkDisplayLabel;
    }

    public String getClassTestDisplayLabel() {
        return classTestDisplayLabel;
    }

    public void setClassTestDisplayLabel(String classTestDisplayLabel) {
        this.classTestDisplayLabel = classTestDisplayLabel;
    }

    public String getConfAttendanceMark() {
        return confAttendanceMark;
    }

    public void setConfAttendanceMark(String confAttendanceMark) {
        this.confAttendanceMark = confAttendanceMark;
    }

    public String getConfCIAFullMarks() {
        return confCIAFullMarks;
    }

    public void setConfCIAFullMarks(String confCIAFullMarks) {
        this.confCIAFullMarks = confCIAFullMarks;
    }

    public String getConfClassTest() {
        return confClassTest;
    }

    public void setConfClassTest(String confClassTest) {
        this.confClassTest = confClassTest;
    }

    public String getConfSeminarMark() {
        return confSeminarMark;
    }

    public void setConfSeminarMark(String confSeminarMark) {
        this.confSeminarMark = confSeminarMark;
    }

    public Boolean getIsDebarred() {
        return isDebarred;
    }

    public void setIsDebarred(Boolean isDebarred) {
        this.isDebarred = isDebarred;
    }

    public String getSeminarMarkDisplayLabel() {
        return seminarMarkDisplayLabel;
    }

    public void setSeminarMarkDisplayLabel(String seminarMarkDisplayLabel) {
        this.seminarMarkDisplayLabel = seminarMarkDisplayLabel;
    }

    public String getStAttendanceMark() {
        return stAttendanceMark;
    }

    public void setStAttendanceMark(String stAttendanceMark) {
        this.stAttendanceMark = stAttendanceMark;
    }

    public String getStClassTest() {
        return stClassTest;
    }

    public void setStClassTest(String stClassTest) {
        this.stClassTest = stClassTest;
    }

    public String getStSeminarMark() {
        return stSeminarMark;
    }

    public void setStSeminarMark(String stSeminarMark) {
        this.stSeminarMark = stSeminarMark;
    }

    public String getSxcSubjectID() {
        return sxcSubjectID;
    }

    public void setSxcSubjectID(String sxcSubjectID) {
        this.sxcSubjectID = sxcSubjectID;
    }

    public String getSxcSubjectName() {
        return sxcSubjectName;
    }

    public void setSxcSubjectName(String sxcSubjectName) {
        this.sxcSubjectName = sxcSubjectName;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getStClassTestAttended() {
        return StClassTestAttended;
    }

    public void setStClassTestAttended(String stClassTestAttended) {
        StClassTestAttended = stClassTestAttended;
    }

    public String getStSeminarAttended() {
        return StSeminarAttended;
    }

    public void setStSeminarAttended(String stSeminarAttended) {
        StSeminarAttended = stSeminarAttended;
    }
}
