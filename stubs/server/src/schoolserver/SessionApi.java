// Stands in for the school's web service: a replacement written for running and testing the app
// here. This file answers the session calls: sign-in, sign-out, passwords, e-mail, site settings.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.done;
import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.ok;
import static schoolserver.Store.b;
import static schoolserver.Store.i;
import static schoolserver.Store.s;

class SessionApi {
    private final Store st;

    SessionApi(Store store) {
        this.st = store;
    }

    void register(Map<String, SchoolServer.Call> m) {
        m.put("UserLogin", (r, base) -> login(r, s(r, "UserTypeID")));
        m.put("StudentLogin", (r, base) -> login(r, "5"));
        m.put("UserLogOut", (r, base) -> logOut(r));
        m.put("GetForgetPasswordInfo", (r, base) -> forgotPassword(r));
        m.put("ChangePassword", (r, base) -> changePassword(r));
        m.put("ChangePrimaryEmail", (r, base) -> changeEmail(r));
        m.put("ValidateUserAccount", (r, base) -> validateAccount(r));
        m.put("GetSiteSetting", this::siteSetting);
    }

    /** The users of a type: "4" teachers, "5" students, anything else both. */
    private List<JsonObject> users(String type) {
        if (type.trim().equals("4")) return st.teachers;
        if (type.trim().equals("5")) return st.students;
        return SchoolServer.concat(st.teachers, st.students);
    }

    private JsonObject login(JsonObject r, String type) {
        String user = s(r, "Username").trim();
        if (user.isEmpty()) return fail("Please enter your user name.");
        JsonObject u = Store.find(users(type), "UserName", user);
        if (u == null || !s(u, "Password").equals(s(r, "Password"))) return fail("Invalid user name or password.");
        if (r.has("DeviceID")) u.addProperty("DeviceID", s(r, "DeviceID"));
        u.addProperty("LastLoginTime", Store.wcf(Store.now()));
        return loginReply(u);
    }

    /** The structure the app keeps as its login: rows[0] with userMappingInfo. */
    JsonObject loginReply(JsonObject u) {
        JsonObject row = new JsonObject();
        boolean teacher = Store.isTeacher(u);
        row.addProperty("UMIID", i(u, "UMIID"));
        row.addProperty("InstitutionID", i(st.institution, "InstitutionID"));
        row.addProperty("InstitutionName", s(st.institution, "InstitutionName"));
        row.addProperty("Abbreviation", s(st.institution, "Abbreviation"));
        row.addProperty("UserTypeID", teacher ? 4 : 5);
        row.addProperty("UserName", s(u, "UserName"));
        row.addProperty("Name", Store.name(u));
        row.addProperty("FirstName", s(u, "FirstName"));
        row.addProperty("LastName", s(u, "LastName"));
        row.addProperty("RegistrationID", s(u, "RegistrationID"));
        row.addProperty("UserGUID", s(u, "UserGUID"));
        row.addProperty("PrimaryEmail", s(u, "PrimaryEmail"));
        row.addProperty("MobileNo", s(u, "MobileNo"));
        row.addProperty("ImageName", s(u, "ImageName"));
        row.addProperty("DeviceID", s(u, "DeviceID"));
        row.addProperty("IsActive", true);
        row.addProperty("IsDelete", false);
        JsonArray mapping = new JsonArray();
        if (teacher) {
            row.addProperty("SxcTeacherID", i(u, "SxcTeacherID"));
            row.addProperty("IsAdministrativeDashboard", b(u, "IsAdministrativeDashboard"));
            row.addProperty("IsPasswordChanged", b(u, "IsPasswordChanged"));
            for (JsonElement d : u.getAsJsonArray("Departments")) {
                JsonObject dept = Store.find(st.departments, "SxcDeptID", d.getAsInt());
                JsonObject m = new JsonObject();
                Store.named(m, st.deptGroups, "SxcDeptGrpID", i(dept, "SxcDeptGrpID"), "DeptGroupName");
                m.addProperty("SxcDeptID", i(dept, "SxcDeptID"));
                m.addProperty("DeptName", s(dept, "DeptName"));
                Store.named(m, st.streams, "SxcStreamID", i(dept, "SxcStreamID"), "StreamName");
                mapping.add(m);
            }
        } else {
            row.addProperty("IsPasswordChanged", true);
            mapping.add(classOf(u));
        }
        row.add("userMappingInfo", mapping);
        return ok(row);
    }

    /** A student's class: group, stream, session, semester, department, roll and year. */
    JsonObject classOf(JsonObject u) {
        JsonObject m = new JsonObject();
        Store.named(m, st.deptGroups, "SxcDeptGrpID", i(u, "SxcDeptGrpID"), "DeptGroupName");
        Store.named(m, st.streams, "SxcStreamID", i(u, "SxcStreamID"), "StreamName");
        Store.named(m, st.sessions, "SxcSessionID", i(u, "SxcSessionID"), "SessionName");
        Store.named(m, st.semesters, "SxcSemesterID", i(u, "SxcSemesterID"), "SemesterName", "SemesterCode");
        Store.named(m, st.departments, "SxcDeptID", i(u, "SxcDeptID"), "DeptName");
        m.addProperty("StudentRoll", i(u, "Roll"));
        m.addProperty("StudentYear", i(Store.find(st.semesters, "SxcSemesterID", i(u, "SxcSemesterID")), "StudentYear"));
        return m;
    }

    /** The teacher app sends its SxcTeacherID here, the student app its UMIID. */
    private JsonObject logOut(JsonObject r) {
        int id = i(r, "UMIID");
        JsonObject u = st.person(id);
        if (u == null) u = st.teacher(id);
        if (u == null) return fail("Invalid user.");
        JsonObject o = new JsonObject();
        o.addProperty("UMIID", i(u, "UMIID"));
        o.addProperty("LoggedOutOn", Store.wcf(Store.now()));
        st.logouts.add(o);
        u.remove("DeviceID");
        return done();
    }

    private JsonObject byEmail(String email) {
        if (email.trim().isEmpty()) return null;
        JsonObject u = Store.find(st.students, "PrimaryEmail", email.trim());
        return u != null ? u : Store.find(st.teachers, "PrimaryEmail", email.trim());
    }

    private JsonObject forgotPassword(JsonObject r) {
        String email = s(r, "PrimaryEmail").trim();
        if (email.isEmpty()) return fail("Please enter your e-mail address.");
        JsonObject u = byEmail(email);
        if (u == null) return fail("This e-mail address is not registered with us.");
        JsonObject mail = new JsonObject();
        mail.addProperty("Kind", "Password");
        mail.addProperty("PrimaryEmail", s(u, "PrimaryEmail"));
        mail.addProperty("UMIID", i(u, "UMIID"));
        mail.addProperty("SentOn", Store.wcf(Store.now()));
        st.passwordMails.add(mail);
        return done();
    }

    private JsonObject changePassword(JsonObject r) {
        JsonObject u = Store.find(users(s(r, "UserTypeID")), "UserName", s(r, "Username").trim());
        if (u == null) return fail("Invalid user name.");
        if (!s(u, "Password").equals(s(r, "OldPassword"))) return fail("The old password is incorrect.");
        if (s(r, "Password").isEmpty()) return fail("Please enter a new password.");
        if (s(r, "Password").equals(s(r, "OldPassword"))) return fail("The new password must differ from the old one.");
        u.addProperty("Password", s(r, "Password"));
        if (Store.isTeacher(u)) u.addProperty("IsPasswordChanged", true);
        return loginReply(u);
    }

    private String emailProblem(JsonObject u, String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Please enter a valid e-mail address.";
        JsonObject owner = byEmail(email);
        if (owner != null && owner != u) return "This e-mail address is already in use.";
        return null;
    }

    private JsonObject changeEmail(JsonObject r) {
        JsonObject u = Store.find(users(s(r, "UserTypeID")), "RegistrationID", s(r, "RegistrationID").trim());
        if (u == null) return fail("Invalid user.");
        String old = s(u, "PrimaryEmail"), email = s(r, "Email").trim();
        if (!old.isEmpty() && !old.equalsIgnoreCase(s(r, "OldEmail").trim())) return fail("The old e-mail address does not match.");
        String problem = emailProblem(u, email);
        if (problem != null) return fail(problem);
        u.addProperty("PrimaryEmail", email);
        return loginReply(u);
    }

    private JsonObject validateAccount(JsonObject r) {
        JsonObject u = Store.find(users(s(r, "UserTypeID")), "RegistrationID", s(r, "RegistrationID").trim());
        if (u == null) return fail("Invalid user.");
        String problem = emailProblem(u, s(r, "Email").trim());
        if (problem != null) return fail(problem);
        JsonObject mail = new JsonObject();
        mail.addProperty("Kind", "AuthCode");
        mail.addProperty("PrimaryEmail", s(r, "Email").trim());
        mail.addProperty("UMIID", i(u, "UMIID"));
        mail.addProperty("SentOn", Store.wcf(Store.now()));
        st.passwordMails.add(mail);
        return done();
    }

    private JsonObject siteSetting(JsonObject r, String base) {
        LocalDateTime now = Store.now();
        JsonObject row = new JsonObject();
        row.addProperty("SiteSettingID", 1);
        row.addProperty("InstitutionID", i(st.institution, "InstitutionID"));
        row.addProperty("SiteName", s(st.institution, "InstitutionName"));
        row.addProperty("SiteTitle", s(st.institution, "InstitutionName"));
        row.addProperty("SiteURL", base);
        row.addProperty("CopyrightTitle", "(c) " + now.getYear() + " " + s(st.institution, "InstitutionName"));
        row.addProperty("EnableServerTime", b(st.institution, "EnableServerTime"));
        Store.times(row, "CurrentDateTime", "Current", now);
        row.addProperty("CurrentDateTimeStringMobile", now.format(Store.PLAIN));
        row.addProperty("StudentSurveyReportUrl", base + "survey/StudentSurvey.aspx");
        row.addProperty("TeacherSurveyReportUrl", base + "survey/TeacherSurvey.aspx");
        row.addProperty("ExamFormUrl", base + "student/ExamForm.aspx");
        return ok(row);
    }
}
