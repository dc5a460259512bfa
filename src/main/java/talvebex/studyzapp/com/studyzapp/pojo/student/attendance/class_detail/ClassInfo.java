/*
 * Holds a parsed server reply whose typed payload is the list of class entries under MyClassInfo,
 * plus a count, a message text and a status code. Gson fills each field by matching the JSON key
 * named in its @SerializedName, and a key absent from the JSON leaves its field null. The other
 * four My... keys are typed as Object, so whatever JSON sits under them is kept untyped.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.class_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassInfo {

    @SerializedName("MyClassInfo")
    @Expose
    private List<MyClassInfo> myClassInfo = null;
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

    public List<MyClassInfo> getMyClassInfo() {
        return myClassInfo;
    }

    public void setMyClassInfo(List<MyClassInfo> myClassInfo) {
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
