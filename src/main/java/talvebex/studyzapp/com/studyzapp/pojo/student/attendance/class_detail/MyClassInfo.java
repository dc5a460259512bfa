package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.class_detail;

/**
 * One entry of ClassInfo's MyClassInfo list. No screen reads a field of it, so Gson maps no key
 * into it and an entry of the reply ends up as an empty object.
 */
public class MyClassInfo {
}
