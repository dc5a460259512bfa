/*
 * Holds a parsed server reply whose typed payload is the list of section entries under
 * MySectionInfo, plus count, messages and statuscode. It shares its key set with ClassInfo and the
 * subject_detail SubjectInfo, which differ only in which one of the five My... keys is bound to a
 * typed list; here MyClassInfo, MyGroupInfo, MyAssignSubjectInfo and MySubjectInfo stay untyped
 * Object. Gson matches fields by the names in @SerializedName, and @Expose only has an effect when
 * the Gson instance is built to exclude fields without it.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.section_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionInfo {

    @SerializedName("MyClassInfo")
    @Expose
    private Object myClassInfo;
    @SerializedName("MyGroupInfo")
    @Expose
    private Object myGroupInfo;
    @SerializedName("MyAssignSubjectInfo")
    @Expose
    private Object myAssignSubjectInfo;
    @SerializedName("MySectionInfo")
    @Expose
    private List<MySectionInfo> mySectionInfo = null;
    @SerializedName("MySubjectInfo")
    @Expose
    private Object mySubjectInfo;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;

    public Object getMyAssignSubjectInfo() {
        return myAssignSubjectInfo;
    }

    public void setMyAssignSubjectInfo(Object myAssignSubjectInfo) {
        this.myAssignSubjectInfo = myAssignSubjectInfo;
    }

    public Object getMyClassInfo() {
        return myClassInfo;
    }

    public void setMyClassInfo(Object myClassInfo) {
        this.myClassInfo = myClassInfo;
    }

    public Object getMyGroupInfo() {
        return myGroupInfo;
    }

    public void setMyGroupInfo(Object myGroupInfo) {
        this.myGroupInfo = myGroupInfo;
    }

    public List<MySectionInfo> getMySectionInfo() {
        return mySectionInfo;
    }

    public void setMySectionInfo(List<MySectionInfo> mySectionInfo) {
        this.mySectionInfo = mySectionInfo;
    }

    public Object getMySubjectInfo() {
        return mySubjectInfo;
    }

    public void setMySubjectInfo(Object mySubjectInfo) {
        this.mySubjectInfo = mySubjectInfo;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public Integer getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(Integer statuscode) {
        this.statuscode = statuscode;
    }

}
