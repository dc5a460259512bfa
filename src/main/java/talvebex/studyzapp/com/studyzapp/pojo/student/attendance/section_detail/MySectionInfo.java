package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.section_detail;

/**
 * One entry of SectionInfo's MySectionInfo list. No screen reads a field of it, so Gson maps no
 * key into it and an entry of the reply ends up as an empty object.
 */
public class MySectionInfo {
}
