/*
 * Holds a parsed server reply in which MySubjectInfo is the typed list of subject entries and the
 * remaining My... keys are kept as untyped Object, alongside count, messages and statuscode. It
 * shares its simple name with the percentage SubjectInfo but has a different shape; the two are
 * told apart only by package, so the import decides which one a caller gets.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.subject_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectInfo {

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
    private Object mySectionInfo;
    @SerializedName("MySubjectInfo")
    @Expose
    private List<MySubjectInfo> mySubjectInfo = null;
    /**
     * Boxed so a missing count stays null; nothing here ties this value to the size of
     * mySubjectInfo.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("messages")
    @Expose
    private String messages;
    /**
     * Stored as sent; nothing in this class interprets the status code.
     */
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

    public Object getMySectionInfo() {
        return mySectionInfo;
    }

    public void setMySectionInfo(Object mySectionInfo) {
        this.mySectionInfo = mySectionInfo;
    }

    public List<MySubjectInfo> getMySubjectInfo() {
        return mySubjectInfo;
    }

    public void setMySubjectInfo(List<MySubjectInfo> mySubjectInfo) {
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
