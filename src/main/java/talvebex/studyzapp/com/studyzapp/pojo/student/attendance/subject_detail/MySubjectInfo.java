package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.subject_detail;

/**
 * One entry of SubjectInfo's MySubjectInfo list. No screen reads a field of it, so Gson maps no
 * key into it and an entry of the reply ends up as an empty object.
 */
public class MySubjectInfo {
}
