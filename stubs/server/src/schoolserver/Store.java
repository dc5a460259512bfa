// Stands in for the school's web service: a replacement written for running and testing the app
// here. This file holds its data in memory: the seed read from data.json and what calls store.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    public static final int PRESENT = 115, ABSENT = 116, ABSENT_OTHER = 117, SUSPENDED = 218;

    /** One saved attendance sheet: a period on a day, for a room or for a batch. */
    public static class Sheet {
        public int slNo;
        public LocalDate date;
        public int period;
        public String roomNo;
        public int batchId;
        public int subjectId;
        public int teacherId;
        public int timetableTypeId;
        public String isView;
        public boolean finalSubmit;
        public LocalDateTime savedAt;
        /** Registration id to attendance status. */
        public final Map<String, Integer> status = new LinkedHashMap<>();
    }

    public final JsonObject institution;
    public final List<JsonObject> deptGroups, streams, sessions, semesters, departments, subjects, rooms, periods,
            timetable, batches, teachers, students, notices, notifications, exams, examResults, groups, threads,
            admitCards, admitCardHolds, ciaMarks, examSchedule, examIneligible;
    public final JsonObject surveys;

    // What calls stored.
    public final List<Sheet> attendance = new ArrayList<>();
    /** Each: ExamID, UMIID (0 when the app sent none), Answers {QuestionID: Answer1}, SubmittedOn. */
    public final List<JsonObject> quizSubmissions = new ArrayList<>();
    public final List<JsonObject> examAttendance = new ArrayList<>();
    public final List<JsonObject> supportRequests = new ArrayList<>();
    public final List<JsonObject> passwordMails = new ArrayList<>();
    public final List<JsonObject> formPosts = new ArrayList<>();
    public final List<JsonObject> logouts = new ArrayList<>();
    /** Uploaded and served files, keyed by lower-case "folder/name". */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextId = 1000;

    public Store(Path dataFile) throws IOException {
        JsonObject d = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        institution = d.getAsJsonObject("institution");
        deptGroups = list(d, "deptGroups");
        streams = list(d, "streams");
        sessions = list(d, "sessions");
        semesters = list(d, "semesters");
        departments = list(d, "departments");
        subjects = list(d, "subjects");
        rooms = list(d, "rooms");
        periods = list(d, "periods");
        timetable = list(d, "timetable");
        batches = list(d, "batches");
        teachers = list(d, "teachers");
        students = list(d, "students");
        notices = list(d, "notices");
        notifications = list(d, "notifications");
        exams = list(d, "exams");
        examResults = list(d, "examResults");
        groups = list(d, "groups");
        threads = list(d, "threads");
        admitCards = list(d, "admitCards");
        admitCardHolds = list(d, "admitCardHolds");
        ciaMarks = list(d, "ciaMarks");
        examSchedule = list(d, "examSchedule");
        examIneligible = list(d, "examIneligible");
        surveys = d.getAsJsonObject("surveys");
    }

    private static List<JsonObject> list(JsonObject d, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (d.has(key)) for (JsonElement e : d.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    public synchronized int nextId() {
        return ++nextId;
    }

    // ---------- tolerant readers: ids may come as numbers or as text ----------

    public static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String k) {
        String v = s(o, k).trim();
        if (v.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean b(JsonObject o, String k) {
        String v = s(o, k).trim();
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    public static JsonObject find(List<JsonObject> list, String key, Object value) {
        for (JsonObject o : list) if (s(o, key).equalsIgnoreCase(String.valueOf(value))) return o;
        return null;
    }

    public static List<JsonObject> where(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (p.test(o)) out.add(o);
        return out;
    }

    /** A filter value of 0 (or absent) matches anything. */
    public static boolean match(int filter, JsonObject o, String key) {
        return filter == 0 || i(o, key) == filter;
    }

    /** Whether o passes each of the request's filters under these keys (see match). */
    public static boolean matchAll(JsonObject req, JsonObject o, String... keys) {
        for (String k : keys) if (!match(i(req, k), o, k)) return false;
        return true;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    public static boolean contains(JsonArray a, Object value) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.getAsString().equalsIgnoreCase(String.valueOf(value))) return true;
        return false;
    }

    // ---------- dates: the app's "/Date(ms)/" is local wall-clock time read as UTC ----------

    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    public static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final Pattern WCF = Pattern.compile("/Date\\((-?\\d+)");

    public static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    public static String wcf(LocalDateTime t) {
        return "/Date(" + t.toInstant(ZoneOffset.UTC).toEpochMilli() + ")/";
    }

    /** Reads "/Date(ms)/" or "yyyy-MM-dd HH:mm:ss"; anything else gives null. */
    public static LocalDateTime parseTime(String v) {
        if (v == null) return null;
        Matcher m = WCF.matcher(v);
        if (m.find()) return LocalDateTime.ofEpochSecond(Long.parseLong(m.group(1)) / 1000, 0, ZoneOffset.UTC);
        try {
            return LocalDateTime.parse(v.trim(), PLAIN);
        } catch (Exception e) {
            return null;
        }
    }

    /** The day a request speaks of, today when it names none. */
    public static LocalDate day(JsonObject req, String key) {
        LocalDateTime t = parseTime(s(req, key));
        return t == null ? LocalDate.now() : t.toLocalDate();
    }

    public static LocalDateTime seedTime(JsonObject o, String key) {
        LocalDateTime t = parseTime(s(o, key));
        return t == null ? now() : t;
    }

    /** A time as the app reads it: key in "/Date(ms)/" form, then prefix + DateString, TimeString and DateTimeString. */
    public static void times(JsonObject row, String key, String prefix, LocalDateTime t) {
        row.addProperty(key, wcf(t));
        row.addProperty(prefix + "DateString", t.format(DATE));
        row.addProperty(prefix + "TimeString", t.format(TIME));
        row.addProperty(prefix + "DateTimeString", t.format(DATE) + " " + t.format(TIME));
    }

    // ---------- people ----------

    public static String name(JsonObject person) {
        return person == null ? "" : (s(person, "FirstName") + " " + s(person, "LastName")).trim();
    }

    public JsonObject student(String registrationId) {
        return find(students, "RegistrationID", registrationId.trim());
    }

    public JsonObject studentByUmiid(int umiid) {
        return umiid == 0 ? null : find(students, "UMIID", umiid);
    }

    public JsonObject teacher(int sxcTeacherId) {
        return find(teachers, "SxcTeacherID", sxcTeacherId);
    }

    /** A user of either kind by UMIID. */
    public JsonObject person(int umiid) {
        JsonObject p = studentByUmiid(umiid);
        return p != null ? p : umiid == 0 ? null : find(teachers, "UMIID", umiid);
    }

    public static boolean isTeacher(JsonObject person) {
        return person != null && person.has("SxcTeacherID");
    }

    /** The columns of a student that the student look-ups of both apps begin with. */
    public JsonObject studentRow(JsonObject u) {
        JsonObject row = new JsonObject();
        row.addProperty("StudentID", i(u, "StudentID"));
        row.addProperty("UMIID", i(u, "UMIID"));
        row.addProperty("InstitutionID", i(institution, "InstitutionID"));
        row.addProperty("RegistrationID", s(u, "RegistrationID"));
        row.addProperty("UserName", s(u, "UserName"));
        row.addProperty("Roll", i(u, "Roll"));
        row.addProperty("Name", name(u));
        row.addProperty("FirstName", s(u, "FirstName"));
        row.addProperty("LastName", s(u, "LastName"));
        row.addProperty("MobileNo", s(u, "MobileNo"));
        row.addProperty("PrimaryEmail", s(u, "PrimaryEmail"));
        row.addProperty("ImageName", s(u, "ImageName"));
        return row;
    }

    public JsonObject subject(int id) {
        return find(subjects, "SxcSubjectID", id);
    }

    public String subjectName(int id) {
        return s(subject(id), "SubjectName");
    }

    /** A room by its full number ("A-101") or by the part after the dash ("101"). */
    public JsonObject room(String roomNo) {
        String r = roomNo == null ? "" : roomNo.trim();
        if (r.isEmpty()) return null;
        for (JsonObject o : rooms) {
            String full = s(o, "SxcRoomNo");
            if (full.equalsIgnoreCase(r) || full.substring(full.indexOf('-') + 1).equalsIgnoreCase(r)) return o;
        }
        return null;
    }

    public String roomKey(String roomNo) {
        JsonObject room = room(roomNo);
        return room == null ? (roomNo == null ? "" : roomNo.trim()) : s(room, "SxcRoomNo");
    }

    public List<JsonObject> studentsOfRoom(String roomNo) {
        String key = roomKey(roomNo);
        List<JsonObject> out = where(students, st -> s(st, "SxcRoomNo").equalsIgnoreCase(key));
        out.sort((x, y) -> i(x, "Roll") - i(y, "Roll"));
        return out;
    }

    public List<JsonObject> batchMembers(JsonObject batch) {
        List<JsonObject> out = new ArrayList<>();
        if (batch != null) for (JsonElement e : batch.getAsJsonArray("Members")) {
            JsonObject st = student(e.getAsString());
            if (st != null) out.add(st);
        }
        out.sort((x, y) -> i(x, "Roll") - i(y, "Roll"));
        return out;
    }

    public static int roomMappingId(JsonObject student) {
        return 5000 + i(student, "StudentID");
    }

    public static boolean suspended(JsonObject student) {
        for (JsonElement e : student.getAsJsonArray("Notes"))
            if (i(e.getAsJsonObject(), "NoteTypeID") == 1) return true;
        return false;
    }

    /** The student's notes in the shape the app's StudentNoteList classes read. */
    public static JsonArray notes(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonElement e : student.getAsJsonArray("Notes")) {
            JsonObject n = e.getAsJsonObject();
            LocalDateTime added = seedTime(n, "AddedOn");
            LocalDateTime valid = added.plusDays(i(n, "ValidDays"));
            JsonObject o = new JsonObject();
            o.addProperty("UMIID", i(student, "UMIID"));
            o.addProperty("RegistrationNo", s(student, "RegistrationID"));
            o.addProperty("NoteTypeID", i(n, "NoteTypeID"));
            o.addProperty("NoteTypeName", s(n, "NoteTypeName"));
            o.addProperty("NoteText", s(n, "NoteText"));
            o.addProperty("CreatedbyName", s(n, "CreatedbyName"));
            o.addProperty("UpdatedbyName", s(n, "CreatedbyName"));
            times(o, "NoteAddedOn", "NoteAddedOn", added);
            times(o, "NoteValidOn", "NoteValidOn", valid);
            out.add(o);
        }
        return out;
    }

    // ---------- attendance ----------

    public Sheet sheet(int slNo) {
        for (Sheet sh : attendance) if (sh.slNo == slNo) return sh;
        return null;
    }

    public Sheet roomSheet(LocalDate date, int period, String roomNo) {
        String key = roomKey(roomNo);
        for (Sheet sh : attendance)
            if (sh.batchId == 0 && sh.date.equals(date) && sh.period == period && sh.roomNo.equalsIgnoreCase(key)) return sh;
        return null;
    }

    public Sheet batchSheet(LocalDate date, int period, int batchId) {
        for (Sheet sh : attendance)
            if (sh.batchId == batchId && sh.date.equals(date) && sh.period == period) return sh;
        return null;
    }

    /** Counts of one student's saved attendance in one subject (0 = all subjects), optionally in one month. */
    public int[] counts(String registrationId, int subjectId, int month) {
        int attended = 0, delivered = 0, adjusted = 0;
        for (Sheet sh : attendance) {
            Integer st = sh.status.get(registrationId);
            if (st == null || (subjectId != 0 && sh.subjectId != subjectId) || (month != 0 && sh.date.getMonthValue() != month)) continue;
            if (st == SUSPENDED) {
                adjusted++;
                continue;
            }
            delivered++;
            if (st == PRESENT) attended++;
        }
        return new int[]{attended, delivered, adjusted};
    }

    public static String percent(int attended, int delivered) {
        return delivered == 0 ? "" : String.format(Locale.ENGLISH, "%.2f", attended * 100.0 / delivered);
    }

    public static String statusName(int status) {
        switch (status) {
            case PRESENT: return "Present";
            case SUSPENDED: return "Suspend";
            default: return "Absent";
        }
    }

    public JsonObject subjectRow(JsonObject sub) {
        JsonObject row = new JsonObject();
        row.addProperty("SxcSubjectID", i(sub, "SxcSubjectID"));
        row.addProperty("SubjectID", i(sub, "SxcSubjectID"));
        row.addProperty("SubjectName", s(sub, "SubjectName"));
        row.addProperty("SubjectCode", s(sub, "SubjectCode"));
        row.addProperty("SubjectType", s(sub, "SubjectType"));
        named(row, deptGroups, "SxcDeptGrpID", i(sub, "SxcDeptGrpID"), "DeptGroupName");
        named(row, semesters, "SxcSemesterID", i(sub, "SxcSemesterID"), "SemesterName");
        named(row, departments, "SxcDeptID", i(sub, "SxcDeptID"), "DeptName", "DeptCode");
        row.addProperty("IsActive", true);
        return row;
    }

    public String nameOf(List<JsonObject> list, String key, int id, String field) {
        return s(find(list, key, id), field);
    }

    /** Column key = id, then the given fields of the row of list with that id. */
    public static void named(JsonObject row, List<JsonObject> list, String key, int id, String... fields) {
        row.addProperty(key, id);
        JsonObject o = find(list, key, id);
        for (String f : fields) row.addProperty(f, s(o, f));
    }

    public List<JsonObject> subjectsOf(JsonObject student) {
        return where(subjects, sub -> i(sub, "SxcSemesterID") == i(student, "SxcSemesterID") && i(sub, "SxcDeptID") == i(student, "SxcDeptID")
                || batches.stream().anyMatch(bt -> i(bt, "SxcSubjectID") == i(sub, "SxcSubjectID")
                && contains(bt.getAsJsonArray("Members"), s(student, "RegistrationID"))));
    }
}
