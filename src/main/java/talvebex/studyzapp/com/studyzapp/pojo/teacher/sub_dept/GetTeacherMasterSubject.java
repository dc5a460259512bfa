package talvebex.studyzapp.com.studyzapp.pojo.teacher.sub_dept;

import talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_master.GetSubjectMaster;

/**
 * Reply of GetTeacherMasterSubject: the subject master rows limited to one teacher. It is the
 * GetSubjectMaster envelope under the name SubjectDept asks for, so its rows are
 * subject_master.Row. It is never put into a Parcel: the inherited CREATOR builds a plain
 * GetSubjectMaster.
 */
public class GetTeacherMasterSubject extends GetSubjectMaster {
    private final static long serialVersionUID = 1L;
}
