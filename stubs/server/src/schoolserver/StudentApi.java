// Stands in for the school's web service: a replacement written for running and testing the app
// here. This file answers the student app's calls: profile, subjects, attendance reports, admit
// card, CIA marks, notices, notifications, quizzes, homework, class tests, groups and messages.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static schoolserver.SchoolServer.done;
import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.ok;
import static schoolserver.SchoolServer.page;
import static schoolserver.Store.b;
import static schoolserver.Store.i;
import static schoolserver.Store.s;

class StudentApi {
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August",
            "Septmber", "October", "November", "December"};
    private final Store st;

    StudentApi(Store store) {
        this.st = store;
    }

    void register(Map<String, SchoolServer.Call> m) {
        m.put("GetStudentMaster", (r, base) -> studentMaster(r));
        m.put("GetSubjectMaster", (r, base) -> subjectMaster(r));
        m.put("GetAttendancePercentage_Summary_v2", (r, base) -> summary(r));
        m.put("GetAttendancePercentage_detail", (r, base) -> detail(r));
        m.put("GetAdmitCard", (r, base) -> admitCard(r));
        m.put("GetAskingRateReport", (r, base) -> askingRate(r));
        m.put("GetCIAExamSubject_StudentWise", (r, base) -> cia(r));
        m.put("GetCircularNoticeMobile", (r, base) -> notices(r));
        m.put("GetPushNotificationMessage", (r, base) -> notifications(r));
        m.put("GetExamLanding", (r, base) -> examLanding(r));
        m.put("GetQuestionsOptionStudent", (r, base) -> questions(r));
        m.put("UserAnswersI", (r, base) -> answers(r));
        m.put("GetScore", (r, base) -> score(r));
        m.put("ExamResultGetUMIID", (r, base) -> examResults(r));
        m.put("SubjectMappingClassGet", (r, base) -> classTestSubjects(r));
        m.put("GetMyGroups", (r, base) -> groups(r));
        m.put("GetMessageThread", (r, base) -> threads(r));
        m.put("GetMessageThreadConversation", (r, base) -> conversation(r));
        m.put("MessageThread", (r, base) -> sendMessage(r));
    }

    /** The student a report asks about: by RegistrationID, else by StudentUMIID or UMIID. */
    private JsonObject who(JsonObject r) {
        JsonObject u = s(r, "RegistrationID").trim().isEmpty() ? null : st.student(s(r, "RegistrationID"));
        if (u == null) u = st.studentByUmiid(i(r, "StudentUMIID"));
        if (u == null) u = st.studentByUmiid(i(r, "UMIID"));
        return u;
    }

    /** The class columns the reports share. */
    private void classColumns(JsonObject row, JsonObject u) {
        row.addProperty("UMIID", i(u, "UMIID"));
        row.addProperty("StudentName", Store.name(u));
        row.addProperty("StudentRollNo", s(u, "Roll"));
        row.addProperty("StudentRegistrationNo", s(u, "RegistrationID"));
        row.addProperty("SxcDeptGrpID", i(u, "SxcDeptGrpID"));
        row.addProperty("SxcDeptGrpName", st.nameOf(st.deptGroups, "SxcDeptGrpID", i(u, "SxcDeptGrpID"), "DeptGroupName"));
        row.addProperty("SxcStreamID", i(u, "SxcStreamID"));
        row.addProperty("SxcStreamName", st.nameOf(st.streams, "SxcStreamID", i(u, "SxcStreamID"), "StreamName"));
        row.addProperty("SxcSessionID", i(u, "SxcSessionID"));
        row.addProperty("SxcSessionName", st.nameOf(st.sessions, "SxcSessionID", i(u, "SxcSessionID"), "SessionName"));
        row.addProperty("SxcSemesterID", i(u, "SxcSemesterID"));
        row.addProperty("SxcSemesterName", st.nameOf(st.semesters, "SxcSemesterID", i(u, "SxcSemesterID"), "SemesterName"));
        row.addProperty("SxcDeptID", i(u, "SxcDeptID"));
        row.addProperty("SxcDeptName", st.nameOf(st.departments, "SxcDeptID", i(u, "SxcDeptID"), "DeptName"));
    }

    private JsonObject studentMaster(JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        String reg = s(r, "RegistrationID").trim();
        for (JsonObject u : st.students) {
            if (!reg.isEmpty() && !s(u, "RegistrationID").equalsIgnoreCase(reg)) continue;
            if (!Store.matchAll(r, u, "SxcDeptGrpID", "SxcStreamID", "SxcDeptID", "SxcSessionID", "SxcSemesterID")) continue;
            JsonObject sem = Store.find(st.semesters, "SxcSemesterID", i(u, "SxcSemesterID"));
            if (i(r, "Year") != 0 && i(sem, "StudentYear") != i(r, "Year")) continue;
            JsonObject row = st.studentRow(u);
            Store.named(row, st.deptGroups, "SxcDeptGrpID", i(u, "SxcDeptGrpID"), "DeptGroupName");
            Store.named(row, st.streams, "SxcStreamID", i(u, "SxcStreamID"), "StreamName");
            Store.named(row, st.departments, "SxcDeptID", i(u, "SxcDeptID"), "DeptName");
            row.addProperty("SemesterName", s(sem, "SemesterName"));
            row.addProperty("SemesterCode", s(sem, "SemesterCode"));
            row.addProperty("StudentYear", i(sem, "StudentYear"));
            row.addProperty("IsActive", true);
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No student found.") : ok(rows);
    }

    private JsonObject subjectMaster(JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : st.subjects) {
            if (!Store.matchAll(r, sub, "SxcDeptGrpID", "SxcSemesterID", "SxcSubjectID")) continue;
            rows.add(st.subjectRow(sub));
        }
        return rows.isEmpty() ? fail("No subject found.") : ok(rows);
    }

    // ---------- attendance reports, computed from the sheets teachers saved ----------

    private boolean hasAttendance(JsonObject u) {
        for (Store.Sheet sh : st.attendance) if (sh.status.containsKey(s(u, "RegistrationID"))) return true;
        return false;
    }

    private JsonObject summary(JsonObject r) {
        JsonObject u = who(r);
        if (u == null) return fail("No student found.");
        if (!hasAttendance(u)) return fail("No attendance has been recorded for you yet.");
        List<Integer> months = new ArrayList<>();
        for (String m : s(r, "CustomParam1").split(",")) if (m.trim().matches("\\d+")) months.add(Integer.parseInt(m.trim()));
        if (months.isEmpty()) for (int m = 1; m <= 12; m++) months.add(m);
        String reg = s(u, "RegistrationID");
        JsonArray entries = new JsonArray();
        List<JsonObject> subs = st.subjectsOf(u);
        subs.add(null); // the total row
        for (JsonObject sub : subs) {
            int subjectId = sub == null ? 0 : i(sub, "SxcSubjectID");
            JsonObject e = new JsonObject();
            e.addProperty("UMIID", i(u, "UMIID"));
            e.addProperty("SxcSubjectName", sub == null ? "Total" : s(sub, "SubjectName"));
            for (int m : months) {
                int[] c = st.counts(reg, subjectId, m);
                e.addProperty(MONTHS[m - 1] + "_AD", c[0] + "/" + c[1]);
                e.addProperty(MONTHS[m - 1] + "_P", Store.percent(c[0], c[1]));
            }
            int[] c = st.counts(reg, subjectId, 0);
            e.addProperty("Adjustment_D", String.valueOf(c[2]));
            e.addProperty("Total_AD", c[0] + "/" + c[1]);
            e.addProperty("Total_P", Store.percent(c[0], c[1]));
            entries.add(e);
        }
        JsonObject row = new JsonObject();
        classColumns(row, u);
        row.add("OverAllpercentage", entries);
        return ok(row);
    }

    private String routineType(int timetableTypeId) {
        return timetableTypeId == 119 ? "Open Routine" : timetableTypeId == 120 ? "Special Class" : "Regular";
    }

    private JsonObject detail(JsonObject r) {
        JsonObject u = who(r);
        if (u == null) return fail("No student found.");
        String reg = s(u, "RegistrationID");
        int subjectId = i(r, "SxcSubjectID");
        List<Store.Sheet> sheets = new ArrayList<>();
        for (Store.Sheet sh : st.attendance)
            if (sh.status.containsKey(reg) && (subjectId == 0 || sh.subjectId == subjectId)) sheets.add(sh);
        sheets.sort(Comparator.comparing((Store.Sheet sh) -> sh.date).thenComparingInt(sh -> sh.period));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Sheet sh : sheets) {
            JsonObject row = new JsonObject();
            classColumns(row, u);
            LocalDateTime taken = sh.date.atTime(sh.savedAt.toLocalTime());
            Store.times(row, "AttendanceTakenOn", "AttendanceTakenOn", taken);
            row.addProperty("DayName", sh.date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH));
            row.addProperty("SxcPeriod", String.valueOf(sh.period));
            row.addProperty("SxcRoomNo", sh.roomNo);
            row.addProperty("SxcSubjectID", sh.subjectId);
            row.addProperty("SxcSubjectName", st.subjectName(sh.subjectId));
            row.addProperty("TeacherName", Store.name(st.teacher(sh.teacherId)));
            row.addProperty("RoutineType", routineType(sh.timetableTypeId));
            row.addProperty("AttendanceType", Store.statusName(sh.status.get(reg)));
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No attendance has been recorded for you in this subject yet.") : ok(rows);
    }

    private JsonObject askingRate(JsonObject r) {
        JsonObject u = who(r);
        if (u == null) return fail("No student found.");
        int required = i(st.institution, "RequiredAttendancePercent");
        int toBeAttend = 0, remaining = 0;
        JsonArray report = new JsonArray();
        for (JsonObject sub : st.subjectsOf(u)) {
            int[] c = st.counts(s(u, "RegistrationID"), i(sub, "SxcSubjectID"), 0);
            int total = i(sub, "TotalClasses");
            int left = Math.max(0, total - c[1]);
            int need = (int) Math.ceil(total * required / 100.0) - c[0];
            JsonObject e = new JsonObject();
            e.addProperty("UMIID", i(u, "UMIID"));
            e.addProperty("SxcSubjectID", i(sub, "SxcSubjectID"));
            e.addProperty("SxcSubjectName", s(sub, "SubjectName"));
            e.addProperty("ToBeAttend", need);
            e.addProperty("ClassRemaining", left);
            report.add(e);
            toBeAttend += Math.max(0, need);
            remaining += left;
        }
        JsonObject row = new JsonObject();
        classColumns(row, u);
        row.addProperty("ToBeAttend", toBeAttend);
        row.addProperty("ClassRemaining", remaining);
        row.add("SubjectWiseReport", report);
        return ok(row);
    }

    private JsonObject admitCard(JsonObject r) {
        JsonObject u = who(r);
        if (u == null) return fail("No student found.");
        String reg = s(u, "RegistrationID");
        JsonArray cards = new JsonArray(), holds = new JsonArray();
        for (JsonObject c : Store.where(st.admitCards, c -> s(c, "RegistrationID").equalsIgnoreCase(reg))) {
            JsonObject o = new JsonObject();
            o.addProperty("AdmitCardFileName", s(c, "AdmitCardFileName"));
            o.addProperty("Comments", s(c, "Comments"));
            cards.add(o);
        }
        for (JsonObject h : Store.where(st.admitCardHolds, h -> s(h, "RegistrationID").equalsIgnoreCase(reg))) {
            JsonObject o = new JsonObject();
            o.addProperty("AlertmessageCode", s(h, "AlertmessageCode"));
            o.addProperty("AlertmessageText", s(h, "AlertmessageText"));
            holds.add(o);
        }
        JsonObject o = new JsonObject();
        boolean any = cards.size() > 0 || holds.size() > 0;
        o.addProperty("statuscode", any ? 1 : 0);
        o.addProperty("messages", any ? "success" : "No record found!");
        o.addProperty("count", cards.size() + holds.size());
        if (cards.size() > 0) o.add("rows_1", cards);
        if (holds.size() > 0) o.add("rows_2", holds);
        return o;
    }

    private JsonObject cia(JsonObject r) {
        JsonObject u = st.studentByUmiid(i(r, "StudentUMIID"));
        if (u == null) for (JsonObject x : st.students)
            if (i(x, "Roll") == i(r, "CustomParam2") && i(x, "SxcDeptID") == i(r, "SxcDeptID") && i(x, "SxcSemesterID") == i(r, "SxcSemesterID")) u = x;
        if (u == null) return fail("No student found.");
        String reg = s(u, "RegistrationID");
        JsonObject conf = st.institution.getAsJsonObject("cia");
        JsonArray report = new JsonArray();
        for (JsonObject mark : Store.where(st.ciaMarks, c -> s(c, "RegistrationID").equalsIgnoreCase(reg))) {
            if (i(r, "SxcSubjectID") != 0 && i(mark, "SxcSubjectID") != i(r, "SxcSubjectID")) continue;
            JsonObject e = new JsonObject();
            e.addProperty("SxcSubjectID", s(mark, "SxcSubjectID"));
            e.addProperty("SxcSubjectName", st.subjectName(i(mark, "SxcSubjectID")));
            for (String k : new String[]{"Conf_ClassTest", "Conf_SeminarMark", "Conf_AttendanceMark", "Conf_CIAFullMarks",
                    "ClassTestDisplayLabel", "SeminarMarkDisplayLabel", "AttendanceMarkDisplayLabel"})
                e.addProperty(k, s(conf, k));
            for (String k : new String[]{"St_ClassTest", "St_ClassTestAttended", "St_SeminarMark", "St_SeminarAttended", "St_AttendanceMark"})
                e.addProperty(k, s(mark, k));
            for (String k : new String[]{"IsPublishClassTest", "IsPublishSeminar", "IsPublishAttendanceMark"}) e.addProperty(k, b(conf, k));
            int total = (b(conf, "IsPublishClassTest") ? i(mark, "St_ClassTest") : 0) + (b(conf, "IsPublishSeminar") ? i(mark, "St_SeminarMark") : 0)
                    + (b(conf, "IsPublishAttendanceMark") ? i(mark, "St_AttendanceMark") : 0);
            e.addProperty("TotalMarks", String.valueOf(total));
            e.addProperty("IsDebarred", b(mark, "IsDebarred"));
            report.add(e);
        }
        if (report.size() == 0) return fail("CIA marks have not been published for you yet.");
        JsonObject row = new JsonObject();
        LocalDate published = LocalDate.parse(s(conf, "PublishDate"));
        row.addProperty("PublishDateString", published.format(Store.DATE));
        row.addProperty("StudentUMIID", i(u, "UMIID"));
        row.addProperty("StudentName", Store.name(u));
        row.addProperty("StudentRollNo", i(u, "Roll"));
        row.addProperty("StudentRegistrationNo", reg);
        row.addProperty("SxcDeptName", st.nameOf(st.departments, "SxcDeptID", i(u, "SxcDeptID"), "DeptName"));
        row.addProperty("SxcDeptGrpName", st.nameOf(st.deptGroups, "SxcDeptGrpID", i(u, "SxcDeptGrpID"), "DeptGroupName"));
        row.addProperty("SxcSessionName", st.nameOf(st.sessions, "SxcSessionID", i(u, "SxcSessionID"), "SessionName"));
        row.add("SubjectWiseReport", report);
        return ok(row);
    }

    // ---------- notices and notifications ----------

    private JsonObject notices(JsonObject r) {
        LocalDateTime upTo = Store.parseTime(s(r, "PublishedOnDateTimeString"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : st.notices) {
            LocalDateTime published = Store.seedTime(n, "PublishedOn");
            if (upTo != null && published.isAfter(upTo)) continue;
            JsonObject creator = st.person(i(n, "CreatedByUMIID"));
            JsonObject row = new JsonObject();
            row.addProperty("NoticeID", i(n, "NoticeID"));
            row.addProperty("InstitutionID", i(st.institution, "InstitutionID"));
            row.addProperty("Title", s(n, "Title"));
            row.addProperty("ShortDesc", s(n, "ShortDesc"));
            row.addProperty("Details", s(n, "Details"));
            row.addProperty("AttachFileName", s(n, "AttachFileName"));
            row.addProperty("CreatedbyUMIID", i(n, "CreatedByUMIID"));
            row.addProperty("CreatedByName", Store.name(creator));
            row.addProperty("ProfileImge", s(creator, "ImageName"));
            Store.times(row, "PublishedOn", "PublishedOn", published);
            row.addProperty("PublishedOnDateFormat", published.format(Store.DATE));
            row.addProperty("IsActive", true);
            all.add(row);
        }
        all.sort((x, y) -> Store.parseTime(s(y, "PublishedOn")).compareTo(Store.parseTime(s(x, "PublishedOn"))));
        return page(all, r);
    }

    private JsonObject notifications(JsonObject r) {
        JsonObject u = st.studentByUmiid(i(r, "UMIID"));
        if (u == null) return fail("Invalid user.");
        String reg = s(u, "RegistrationID");
        List<JsonObject> mine = Store.where(st.notifications, n -> Store.contains(n.getAsJsonArray("To"), "*") || Store.contains(n.getAsJsonArray("To"), reg));
        mine.sort((x, y) -> Store.seedTime(y, "Sent").compareTo(Store.seedTime(x, "Sent")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : mine) {
            JsonObject from = st.person(i(n, "FromUMIID"));
            LocalDateTime sent = Store.seedTime(n, "Sent");
            JsonArray files = n.getAsJsonArray("Attachments");
            JsonObject row = new JsonObject();
            row.addProperty("NotificationID", i(n, "NotificationID"));
            row.addProperty("SubjectName", s(n, "SubjectName"));
            row.addProperty("Subject", s(n, "Subject"));
            row.addProperty("Message", s(n, "Message"));
            row.addProperty("MessageTypeID", 33);
            row.addProperty("MessageMediaTypeID", 110);
            Store.times(row, "SentDateTime", "Sent", sent);
            row.addProperty("NotificationFromUMIID", i(n, "FromUMIID"));
            row.addProperty("NotificationFromUserTypeID", Store.isTeacher(from) ? 4 : 5);
            row.addProperty("NotificationFromName", Store.name(from));
            row.addProperty("NotificationFromFname", s(from, "FirstName"));
            row.addProperty("NotificationFromLname", s(from, "LastName"));
            row.addProperty("NotificationFromImage", s(from, "ImageName"));
            row.addProperty("AttachFileName", files.size() > 0 ? files.get(0).getAsString() : "");
            for (int k = 1; k <= 5; k++) row.addProperty("AttachFileName" + k, files.size() >= k ? files.get(k - 1).getAsString() : "");
            rows.add(row);
        }
        return ok(rows);
    }

    // ---------- quizzes, homework, class tests ----------

    private LocalDateTime due(JsonObject exam) {
        LocalTime time = LocalTime.parse(s(exam, "SubmissionTime"), Store.TIME);
        return LocalDate.now().plusDays(i(exam, "SubmissionDayOffset")).atTime(time);
    }

    private JsonObject submission(int examId, int umiid) {
        for (JsonObject sub : st.quizSubmissions)
            if (i(sub, "ExamID") == examId && i(sub, "UMIID") == umiid) return sub;
        return null;
    }

    /** Whether a quiz or homework is for the student the call names; every item is when it names none. */
    private boolean forStudent(JsonObject u, JsonObject item) {
        return u == null || st.subjectsOf(u).stream().anyMatch(sub -> i(sub, "SxcSubjectID") == i(item, "SubjectID"));
    }

    private JsonObject examLanding(JsonObject r) {
        JsonObject u = st.studentByUmiid(i(r, "UMIID"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : Store.where(st.exams, e -> i(e, "QuestionTypeID") == i(r, "QuestionTypeID") && forStudent(u, e))) {
            LocalDateTime due = due(e);
            JsonObject row = new JsonObject();
            row.addProperty("ExamID", i(e, "ExamID"));
            row.addProperty("Title", s(e, "Title"));
            row.addProperty("SubjectID", i(e, "SubjectID"));
            row.addProperty("SubjectName", st.subjectName(i(e, "SubjectID")));
            row.addProperty("SubjectCode", s(st.subject(i(e, "SubjectID")), "SubjectCode"));
            row.addProperty("AssignedBy", Store.name(st.person(i(e, "AssignedByUMIID"))));
            Store.times(row, "SubmissionDate", "Submission", due);
            boolean taken = submission(i(e, "ExamID"), i(r, "UMIID")) != null;
            row.addProperty("ExamStatus", taken ? 1 : due.isBefore(Store.now()) ? 2 : 0);
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No quiz has been assigned yet.") : ok(rows);
    }

    private JsonObject questions(JsonObject r) {
        JsonObject exam = Store.find(st.exams, "ExamID", i(r, "ExamID"));
        if (exam == null) return fail("No question found.");
        List<JsonObject> rows = new ArrayList<>();
        int order = 0;
        for (JsonElement q : exam.getAsJsonArray("Questions")) {
            JsonObject qo = q.getAsJsonObject();
            order++;
            if (i(r, "QuestionID") != 0 && i(qo, "QuestionID") != i(r, "QuestionID")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("QuestionID", i(qo, "QuestionID"));
            row.addProperty("ExamID", i(exam, "ExamID"));
            row.addProperty("QuestionTypeID", i(exam, "QuestionTypeID"));
            row.addProperty("DisplayOrder", order);
            row.addProperty("Question", s(qo, "Question"));
            row.addProperty("ControlType1", s(qo, "ControlType1"));
            JsonArray options = new JsonArray();
            int n = 0;
            for (JsonElement opt : qo.getAsJsonArray("Options")) {
                JsonObject o = new JsonObject();
                o.addProperty("QuestionOptionID", i(qo, "QuestionID") * 10 + (++n));
                o.addProperty("QuestionID", i(qo, "QuestionID"));
                o.addProperty("FieldValue", opt.getAsString());
                o.addProperty("isChecked", false);
                options.add(o);
            }
            row.add("QuestionOptionInfo", options);
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No question found.") : ok(rows);
    }

    private JsonObject answers(JsonObject r) {
        JsonObject exam = Store.find(st.exams, "ExamID", i(r, "ExamID"));
        if (exam == null) return fail("This quiz does not exist.");
        if (due(exam).isBefore(Store.now())) return fail("The submission date of this quiz has passed.");
        JsonArray given = r.has("UserAnswers") && r.get("UserAnswers").isJsonArray() ? r.getAsJsonArray("UserAnswers") : new JsonArray();
        if (given.size() == 0) return fail("Please answer the questions.");
        JsonObject answers = new JsonObject();
        for (JsonElement a : given) {
            JsonObject ao = a.getAsJsonObject();
            boolean known = false;
            for (JsonElement q : exam.getAsJsonArray("Questions")) known |= i(q.getAsJsonObject(), "QuestionID") == i(ao, "QuestionID");
            if (!known) return fail("Question " + s(ao, "QuestionID") + " is not part of this quiz.");
            answers.addProperty(String.valueOf(i(ao, "QuestionID")), s(ao, "Answer1"));
        }
        int umiid = i(r, "UMIID");
        st.quizSubmissions.removeIf(x -> umiid != 0 && i(x, "ExamID") == i(exam, "ExamID") && i(x, "UMIID") == umiid);
        JsonObject sub = new JsonObject();
        sub.addProperty("ExamID", i(exam, "ExamID"));
        sub.addProperty("UMIID", umiid);
        sub.add("Answers", answers);
        sub.addProperty("SubmittedOn", Store.wcf(Store.now()));
        st.quizSubmissions.add(sub);
        return done();
    }

    private static String normalise(String answer) {
        String a = answer.trim();
        if (a.startsWith("[") && a.endsWith("]")) {
            List<String> parts = new ArrayList<>();
            for (String p : a.substring(1, a.length() - 1).split(",")) parts.add(p.trim().toLowerCase());
            parts.sort(null);
            return String.join(",", parts);
        }
        return a.toLowerCase();
    }

    private JsonObject score(JsonObject r) {
        JsonObject exam = Store.find(st.exams, "ExamID", i(r, "ExamID"));
        if (exam == null) return fail("This quiz does not exist.");
        JsonObject sub = submission(i(exam, "ExamID"), i(r, "UMIID"));
        if (sub == null) return fail("You have not taken this quiz yet.");
        JsonObject answers = sub.getAsJsonObject("Answers");
        int right = 0;
        JsonArray results = new JsonArray();
        for (JsonElement q : exam.getAsJsonArray("Questions")) {
            JsonObject qo = q.getAsJsonObject();
            String given = s(answers, String.valueOf(i(qo, "QuestionID")));
            if (!given.isEmpty() && normalise(given).equals(normalise(s(qo, "Answer")))) right++;
            List<String> options = new ArrayList<>();
            for (JsonElement o : qo.getAsJsonArray("Options")) options.add(o.getAsString());
            JsonObject e = new JsonObject();
            e.addProperty("ExamID", i(exam, "ExamID"));
            e.addProperty("QuestionID", i(qo, "QuestionID"));
            e.addProperty("Question", s(qo, "Question"));
            e.addProperty("QuestionOption", String.join("||", options));
            e.addProperty("Answer1", given);
            e.addProperty("ControlType1Answer", s(qo, "Answer"));
            results.add(e);
        }
        LocalDateTime due = due(exam);
        JsonObject row = new JsonObject();
        row.addProperty("ExamID", i(exam, "ExamID"));
        row.addProperty("ExamStatus", 1);
        row.addProperty("SubjectID", i(exam, "SubjectID"));
        row.addProperty("SubjectName", st.subjectName(i(exam, "SubjectID")));
        row.addProperty("SubjectCode", s(st.subject(i(exam, "SubjectID")), "SubjectCode"));
        row.addProperty("AssignedBy", Store.name(st.person(i(exam, "AssignedByUMIID"))));
        row.addProperty("SubmissionDate", Store.wcf(due));
        row.addProperty("SubmissionDateString", due.format(Store.DATE));
        row.addProperty("SubmissionTimeString", due.format(Store.TIME));
        row.addProperty("TotalMarkes", String.valueOf(right));
        row.addProperty("OutOfMarkes", String.valueOf(results.size()));
        row.add("StudentResult", results);
        return ok(row);
    }

    private JsonObject examResults(JsonObject r) {
        int type = i(r, "QuestionTypeID"), subjectId = i(r, "SubjectID");
        JsonObject u = st.studentByUmiid(i(r, "UMIID"));
        TreeMap<LocalDate, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject e : st.examResults) {
            if (i(e, "QuestionTypeID") != type || (subjectId != 0 && i(e, "SubjectID") != subjectId) || !forStudent(u, e)) continue;
            LocalDateTime due = due(e);
            JsonObject marks = e.getAsJsonObject("Marks").getAsJsonObject(u == null ? "" : s(u, "UMIID"));
            JsonObject info = new JsonObject();
            info.addProperty("ExamID", i(e, "ExamID"));
            info.addProperty("SubjectID", i(e, "SubjectID"));
            info.addProperty("SubjectName", st.subjectName(i(e, "SubjectID")));
            info.addProperty("Description", s(e, "Description"));
            info.addProperty("CreatedbyUMIID", i(e, "CreatedByUMIID"));
            info.addProperty("CreatedByName", Store.name(st.person(i(e, "CreatedByUMIID"))));
            Store.times(info, "SubmissionDate", "Submission", due);
            info.addProperty("AppeardOn", Store.wcf(due));
            info.addProperty("AppeardOnDateString", due.format(Store.DATE));
            info.addProperty("AppeardOnTimeString", due.format(Store.TIME));
            info.addProperty("Studentmarks", s(marks, "Studentmarks"));
            info.addProperty("Grade", s(marks, "Grade"));
            byDay.computeIfAbsent(due.toLocalDate(), d -> new ArrayList<>()).add(info);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, List<JsonObject>> day : byDay.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("QuestionTypeID", type);
            row.addProperty("QuestionTypeName", type == 65 ? "Home Work" : "Class Test");
            row.addProperty("SubmissiondateFormat", day.getKey().format(Store.DATE));
            row.add("ExamResultInfo", Store.array(day.getValue()));
            rows.add(row);
        }
        return rows.isEmpty() ? fail(type == 65 ? "No homework has been given yet." : "No class test result found.") : ok(rows);
    }

    private JsonObject classTestSubjects(JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : st.subjects) {
            long tests = st.examResults.stream().filter(e -> i(e, "QuestionTypeID") == 64 && i(e, "SubjectID") == i(sub, "SxcSubjectID")).count();
            if (tests == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("SMCID", i(sub, "SxcSubjectID"));
            row.addProperty("SubjectID", i(sub, "SxcSubjectID"));
            row.addProperty("SubjectName", s(sub, "SubjectName"));
            row.addProperty("CountRead", (int) tests);
            row.addProperty("InstitutionID", i(st.institution, "InstitutionID"));
            row.addProperty("IsActive", true);
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No class test result found.") : ok(rows);
    }

    // ---------- groups and messages ----------

    private JsonObject thread(int id) {
        return Store.find(st.threads, "MessageThreadID", id);
    }

    private JsonObject groups(JsonObject r) {
        int umiid = i(r, "UMIID"), groupId = i(r, "GroupID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.groups) {
            if ((umiid != 0 && !Store.contains(g.getAsJsonArray("Members"), umiid)) || (groupId != 0 && i(g, "GroupID") != groupId)) continue;
            JsonObject th = thread(i(g, "MessageThreadID"));
            JsonArray members = new JsonArray();
            for (JsonElement m : g.getAsJsonArray("Members")) {
                JsonObject p = st.person(m.getAsInt());
                if (p == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("GroupID", i(g, "GroupID"));
                o.addProperty("UserMappingGroupID", i(g, "GroupID") * 1000 + i(p, "UMIID"));
                o.addProperty("UMIID", i(p, "UMIID"));
                o.addProperty("UserTypeID", Store.isTeacher(p) ? 4 : 5);
                o.addProperty("UserTypeName", Store.isTeacher(p) ? "Teacher" : "Student");
                o.addProperty("FirstName", s(p, "FirstName"));
                o.addProperty("LastName", s(p, "LastName"));
                o.addProperty("ImageName", s(p, "ImageName"));
                JsonArray subjects = new JsonArray();
                if (Store.isTeacher(p)) for (JsonElement sid : p.getAsJsonArray("Subjects")) {
                    JsonObject ms = new JsonObject();
                    ms.addProperty("GroupID", i(g, "GroupID"));
                    ms.addProperty("UMIID", i(p, "UMIID"));
                    ms.addProperty("SubjectID", sid.getAsInt());
                    ms.addProperty("SubjectName", st.subjectName(sid.getAsInt()));
                    subjects.add(ms);
                }
                o.add("MembersSubjectList", subjects);
                members.add(o);
            }
            JsonObject row = new JsonObject();
            row.addProperty("GroupID", i(g, "GroupID"));
            row.addProperty("GroupName", s(g, "GroupName"));
            row.addProperty("Description", s(g, "Description"));
            row.addProperty("InstitutionID", i(st.institution, "InstitutionID"));
            row.addProperty("CreatedByUMIID", i(g, "CreatedByUMIID"));
            row.addProperty("CreatedByName", Store.name(st.person(i(g, "CreatedByUMIID"))));
            row.addProperty("IsGroup", true);
            row.addProperty("IsActive", true);
            row.addProperty("MemberCount", members.size());
            row.addProperty("MessageThreadID", i(g, "MessageThreadID"));
            row.addProperty("MsgSubject", s(th, "Subject"));
            row.addProperty("MsgCount", th == null ? 0 : th.getAsJsonArray("Messages").size());
            row.add("GroupMemberssList", members);
            rows.add(row);
        }
        return rows.isEmpty() ? fail("You are not a member of any group.") : ok(rows);
    }

    private JsonObject messageRow(JsonObject th, JsonObject msg, int viewer) {
        JsonObject from = st.person(i(msg, "FromUMIID"));
        LocalDateTime sent = Store.seedTime(msg, "Sent");
        JsonObject row = new JsonObject();
        row.addProperty("MessageThreadID", i(th, "MessageThreadID"));
        row.addProperty("MessageID", i(msg, "MessageID"));
        row.addProperty("MessageTypeID", 33);
        row.addProperty("MessageMediaTypeID", i(msg, "MediaTypeID"));
        row.addProperty("Message", s(msg, "Message"));
        row.addProperty("Subject", s(th, "Subject"));
        row.addProperty("MessageFromUMIID", i(msg, "FromUMIID"));
        row.addProperty("MessageFromUserTypeID", Store.isTeacher(from) ? 4 : 5);
        row.addProperty("MessageFromFname", s(from, "FirstName"));
        row.addProperty("MessageFromLname", s(from, "LastName"));
        row.addProperty("MessageFromImage", s(from, "ImageName"));
        row.addProperty("MessageToUMIID", viewer);
        Store.times(row, "SentDateTime", "Sent", sent);
        row.addProperty("UserPosition", i(msg, "FromUMIID") == viewer ? "right" : "left");
        return row;
    }

    private JsonObject threads(JsonObject r) {
        int viewer = i(r, "MessageToUMIID");
        List<JsonObject> mine = Store.where(st.threads, th -> Store.contains(th.getAsJsonArray("Participants"), viewer)
                && th.getAsJsonArray("Messages").size() > 0);
        mine.sort((x, y) -> Store.seedTime(last(y), "Sent").compareTo(Store.seedTime(last(x), "Sent")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject th : mine) {
            JsonObject row = messageRow(th, last(th), viewer);
            row.addProperty("GroupID", i(th, "GroupID"));
            row.addProperty("GroupName", s(Store.find(st.groups, "GroupID", i(th, "GroupID")), "GroupName"));
            JsonArray people = new JsonArray();
            for (JsonElement p : th.getAsJsonArray("Participants")) {
                JsonObject u = st.person(p.getAsInt());
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ParticipantUMIID", i(u, "UMIID"));
                o.addProperty("ParticipantUserTypeID", Store.isTeacher(u) ? 4 : 5);
                o.addProperty("ParticipantFname", s(u, "FirstName"));
                o.addProperty("ParticipantLname", s(u, "LastName"));
                o.addProperty("ParticipantImage", s(u, "ImageName"));
                people.add(o);
            }
            row.add("ParticipantList", people);
            rows.add(row);
        }
        return page(rows, r);
    }

    private static JsonObject last(JsonObject th) {
        JsonArray msgs = th.getAsJsonArray("Messages");
        return msgs.get(msgs.size() - 1).getAsJsonObject();
    }

    private JsonObject conversation(JsonObject r) {
        JsonObject th = thread(i(r, "MessageThreadID"));
        if (th == null) return fail("This conversation does not exist.");
        int viewer = i(r, "MessageToUMIID");
        if (!Store.contains(th.getAsJsonArray("Participants"), viewer)) return fail("You are not a participant of this conversation.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement m : th.getAsJsonArray("Messages")) rows.add(messageRow(th, m.getAsJsonObject(), viewer));
        if (!s(r, "SortByInsertDateTime").equalsIgnoreCase("ASC")) java.util.Collections.reverse(rows);
        return page(rows, r);
    }

    private JsonObject sendMessage(JsonObject r) {
        JsonObject th = thread(i(r, "MessageThreadID"));
        if (th == null) return fail("This conversation does not exist.");
        int from = i(r, "MessageFromUMIID");
        if (!Store.contains(th.getAsJsonArray("Participants"), from)) return fail("You are not a participant of this conversation.");
        String text = s(r, "Message").trim();
        if (text.isEmpty()) return fail("Please type a message.");
        int media = i(r, "MessageMediaTypeID") == 111 ? 111 : 110;
        if (media == 111 && !st.uploads.containsKey("uploads/mediafiles/image/" + text.toLowerCase())) return fail("The image was not uploaded.");
        JsonObject msg = new JsonObject();
        msg.addProperty("MessageID", st.nextId());
        msg.addProperty("FromUMIID", from);
        msg.addProperty("Message", text);
        msg.addProperty("MediaTypeID", media);
        msg.addProperty("Sent", Store.now().format(Store.PLAIN));
        th.getAsJsonArray("Messages").add(msg);
        return done();
    }
}
