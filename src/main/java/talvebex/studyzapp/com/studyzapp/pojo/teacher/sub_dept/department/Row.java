/*
 * Holds one department record decoded by Gson, with code, description, name and a SxcDeptID number
 * each bound to its JSON key, and pass-through accessors.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.sub_dept.department;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Row {
    @SerializedName("DeptCode")
    @Expose
    private String deptCode;

    @SerializedName("DeptDesc")
    @Expose
    private String deptDesc;

    @SerializedName("DeptName")
    @Expose
    private String deptName;

    /**
     * Boxed Integer, so a missing SxcDeptID key gives null and unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("SxcDeptID")
    @Expose
    private Integer sxcDeptID;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptDesc() {
        return deptDesc;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Integer getSxcDeptID() {
        return sxcDeptID;
    }

    public void setSxcDeptID(Integer sxcDeptID) {
        this.sxcDeptID = sxcDeptID;
    }
}
