package talvebex.studyzapp.com.studyzapp.pojo.teacher.login;

/**
 * One entry of the UserMappingTeacherInfo list in Row. No screen reads a field of it, so Gson maps
 * no key into it and an entry of the reply ends up as an empty object.
 */
public class UserMappingTeacherInfo {
}
