/*
 * Maps one JSON record of a subject-wise exam schedule onto Java fields through Gson, holding a
 * disclaimer text, five Sxc identifiers and the nested subject entries. Gson writes the fields
 * directly by the names given in @SerializedName, so the getters and setters play no part in
 * parsing. @Expose only matters if the Gson instance is built to exclude unannotated fields.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_wise_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    @SerializedName("Disclaimer")
    @Expose
    private String disclaimer;
    /**
     * Each element is one SubjectList entry. A missing "SubjectList" key leaves this null, while
     * an empty JSON array gives an empty list, so callers must check for both.
     */
    @SerializedName("SubjectList")
    @Expose
    private List<SubjectList> subjectList = null;
    /**
     * The ID fields are boxed Integer, so an absent or JSON null value stays null, and unboxing it
     * to int throws NullPointerException.
     */
    @SerializedName("SxcDeptGrpID")
    @Expose
    private Integer sxcDeptGrpID;
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;
    @SerializedName("SxcSemesterID")
    @Expose
    private Integer sxcSemesterID;
    @SerializedName("SxcSessionID")
    @Expose
    private Integer sxcSessionID;
    @SerializedName("SxcStreamID")
    @Expose
    private Integer sxcStreamID;

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public List<SubjectList> getSubjectList() {
        return subjectList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getSubjectList.
     */
    public void setSubjectList(List<SubjectList> subjectList) {
        this.subjectList = subjectList;
    }

    public Integer getSxcDeptGrpID() {
        return sxcDeptGrpID;
    }

    public void setSxcDeptGrpID(Integer sxcDeptGrpID) {
        this.sxcDeptGrpID = sxcDeptGrpID;
    }

    public Integer getSxcDeptID() {
        return sxcDeptID;
    }

    public void setSxcDeptID(Integer sxcDeptID) {
        this.sxcDeptID = sxcDeptID;
    }

    public Integer getSxcSemesterID() {
        return sxcSemesterID;
    }

    public void setSxcSemesterID(Integer sxcSemesterID) {
        this.sxcSemesterID = sxcSemesterID;
    }

    public Integer getSxcSessionID() {
        return sxcSessionID;
    }

    public void setSxcSessionID(Integer sxcSessionID) {
        this.sxcSessionID = sxcSessionID;
    }

    public Integer getSxcStreamID() {
        return sxcStreamID;
    }

    public void setSxcStreamID(Integer sxcStreamID) {
        this.sxcStreamID = sxcStreamID;
    }

}
