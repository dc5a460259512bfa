// Stands in for the school's web service: a replacement written for running and testing the app
// here. This file answers the teacher app's calls: timetable, the attendance cascade, seat maps
// and lists, saving attendance, profile photo, device check, student look-up, exam attendance,
// subjects and support requests.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static schoolserver.SchoolServer.done;
import static schoolserver.SchoolServer.env;
import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.ok;
import static schoolserver.Store.b;
import static schoolserver.Store.i;
import static schoolserver.Store.s;

class TeacherApi {
    static final String CLOSED = "Attendance of this period has already been submitted.</br>It can no longer be changed.";
    private static final String[] CLASS_IDS = {"SxcDeptGrpID", "SxcDeptID", "SxcSemesterID", "SxcSessionID", "SxcStreamID"};
    private final Store st;

    TeacherApi(Store store) {
        this.st = store;
    }

    void register(Map<String, SchoolServer.Call> m) {
        m.put("GetTeacherPeriod", (r, base) -> periods(r));
        m.put("GetTeacherAttandanceSelction", (r, base) -> selection(r));
        m.put("GetSemesterMaster", (r, base) -> semesters(r));
        m.put("GetDepartmentMaster", (r, base) -> departments(r));
        m.put("GetRoomInfo", (r, base) -> rooms(r));
        m.put("GetPeriodMaster", (r, base) -> periodMaster(r));
        m.put("GetBatchMaster", (r, base) -> batches(r));
        m.put("GetStudentAttandanceGraphicView", (r, base) -> roomView(r, true));
        m.put("GetStudentAttandanceListView", (r, base) -> roomView(r, false));
        m.put("GetStudentAttandanceOpenRoutine", (r, base) -> roomView(r, false));
        m.put("GetStudentAttandanceSpecialClass", (r, base) -> roomView(r, false));
        m.put("GetStudentAttandanceGraphicViewForBatch", (r, base) -> batchView(r, true));
        m.put("GetStudentAttandanceListViewForBatch", (r, base) -> batchView(r, false));
        m.put("StudentAttandanceIU", (r, base) -> save(r, "AttandanceInfo", false));
        m.put("StudentAttandanceIUForBatch", (r, base) -> save(r, "AttandanceInfoBatch", true));
        m.put("StudentAttandanceIUForBatchForOpenRoutine", (r, base) -> save(r, "AttandanceInfoBatchForOpenRoutine", true));
        m.put("SetTeacherMasterProfilePhoto", (r, base) -> photo(r));
        m.put("CheckFacultyDevice", (r, base) -> device(r));
        m.put("GetStudentDetails", (r, base) -> studentDetails(r));
        m.put("GetSubjectWiseSchdule", (r, base) -> examSchedule(r));
        m.put("SetExamAttendance", (r, base) -> examAttendance(r));
        m.put("GetTeacherMasterSubject", (r, base) -> teacherSubjects(r));
        m.put("TechnicalSupportIU", (r, base) -> support(r));
    }

    private static JsonObject idName(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("Name", name);
        return o;
    }

    private void dateColumns(JsonObject row, LocalDateTime t) {
        row.addProperty("CurrentDate", Store.wcf(t));
        row.addProperty("CurrentDateString", t.format(Store.DATE));
        row.addProperty("CurrentDayName", t.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        row.addProperty("CurrentTimeString", t.format(Store.TIME));
        row.addProperty("CurrentDateTimeString", t.format(Store.DATE) + " " + t.format(Store.TIME));
        row.addProperty("CutOffTimeString", s(st.institution, "CutOffTimeString"));
    }

    /** Group, stream, session, semester and department columns with their names. */
    private void classColumns(JsonObject row, int grp, int stream, int session, int sem, int dept) {
        Store.named(row, st.deptGroups, "SxcDeptGrpID", grp, "DeptGroupName");
        Store.named(row, st.streams, "SxcStreamID", stream, "StreamName", "StreamCode");
        Store.named(row, st.sessions, "SxcSessionID", session, "SessionName");
        Store.named(row, st.semesters, "SxcSemesterID", sem, "SemesterName", "SemesterCode");
        Store.named(row, st.departments, "SxcDeptID", dept, "DeptName", "DeptCode");
    }

    // ---------- timetable and the open-routine cascade ----------

    private JsonObject periods(JsonObject r) {
        JsonObject teacher = st.teacher(i(r, "SxcTeacherID"));
        if (teacher == null) return fail("Invalid teacher.");
        LocalDateTime when = Store.parseTime(s(r, "CurrentDateTime"));
        if (when == null) when = Store.now();
        String day = when.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : st.timetable) {
            if (i(t, "SxcTeacherID") != i(teacher, "SxcTeacherID") || !Store.contains(t.getAsJsonArray("Days"), day)) continue;
            JsonObject batch = Store.find(st.batches, "BatchMasterID", i(t, "BatchMasterID"));
            String roomNo = batch != null ? s(batch, "SxcRoomNo") : s(t, "SxcRoomNo");
            JsonObject sub = st.subject(batch != null ? i(batch, "SxcSubjectID") : i(t, "SxcSubjectID"));
            JsonObject room = st.room(roomNo);
            int grp = i(sub, "SxcDeptGrpID"), dept = i(sub, "SxcDeptID");
            int stream = i(Store.find(st.departments, "SxcDeptID", dept), "SxcStreamID");
            int session = room != null && i(room, "SxcSessionID") != 0 ? i(room, "SxcSessionID") : i(Store.find(st.sessions, "SxcDeptGrpID", grp), "SxcSessionID");
            JsonObject row = new JsonObject();
            row.addProperty("TeacherTimeTableID", i(t, "TeacherTimeTableID"));
            row.addProperty("Period", i(t, "Period"));
            row.addProperty("SxcRoomNo", roomNo);
            classColumns(row, grp, stream, session, i(sub, "SxcSemesterID"), dept);
            row.addProperty("SxcSubjectID", i(sub, "SxcSubjectID"));
            row.addProperty("SubjectName", s(sub, "SubjectName"));
            row.addProperty("SubjectCode", s(sub, "SubjectCode"));
            row.addProperty("SubjectType", s(sub, "SubjectType"));
            row.addProperty("IsBatch", batch != null);
            row.addProperty("BatchMasterID", i(batch, "BatchMasterID"));
            row.addProperty("BatchName", s(batch, "BatchName"));
            row.addProperty("DayName", day);
            dateColumns(row, when);
            Store.Sheet sheet = batch != null ? st.batchSheet(when.toLocalDate(), i(t, "Period"), i(batch, "BatchMasterID"))
                    : st.roomSheet(when.toLocalDate(), i(t, "Period"), roomNo);
            row.addProperty("IsAttaendance", sheet != null);
            rows.add(row);
        }
        rows.sort((x, y) -> i(x, "Period") - i(y, "Period"));
        return rows.isEmpty() ? fail("You have no class in your timetable today.") : ok(rows);
    }

    private JsonObject selection(JsonObject r) {
        int grp = i(r, "SxcDeptGrpID");
        List<JsonObject> rows = new ArrayList<>();
        switch (s(r, "Param").toLowerCase()) {
            case "academicsession":
                for (JsonObject o : st.sessions) if (Store.match(grp, o, "SxcDeptGrpID")) rows.add(idName(i(o, "SxcSessionID"), s(o, "SessionName")));
                return rows.isEmpty() ? fail("No academic session found.") : ok(rows);
            case "stream":
                for (JsonObject o : st.streams) if (Store.match(grp, o, "SxcDeptGrpID")) rows.add(idName(i(o, "SxcStreamID"), s(o, "StreamName")));
                return rows.isEmpty() ? fail("No stream found.") : ok(rows);
            case "subject":
                JsonObject teacher = st.teacher(i(r, "TeacherUMIID"));
                if (teacher == null) teacher = Store.find(st.teachers, "UMIID", i(r, "TeacherUMIID"));
                if (teacher == null) return fail("Invalid teacher.");
                for (JsonObject o : st.subjects)
                    if (Store.match(grp, o, "SxcDeptGrpID") && Store.match(i(r, "SxcSemesterID"), o, "SxcSemesterID")
                            && Store.contains(teacher.getAsJsonArray("Subjects"), i(o, "SxcSubjectID")))
                        rows.add(idName(i(o, "SxcSubjectID"), s(o, "SubjectName") + " [" + s(o, "SubjectCode") + "]"));
                return rows.isEmpty() ? fail("No subject of this semester is assigned to you.") : ok(rows);
            default:
                return fail("Unknown selection " + s(r, "Param") + ".");
        }
    }

    private JsonObject semesters(JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.semesters) {
            if (!Store.match(i(r, "SxcDeptGrpID"), o, "SxcDeptGrpID")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("SemesterID", i(o, "SxcSemesterID"));
            row.addProperty("SxcSemesterID", i(o, "SxcSemesterID"));
            row.addProperty("SemesterName", s(o, "SemesterName"));
            row.addProperty("SemesterCode", s(o, "SemesterCode"));
            row.addProperty("StudentYear", i(o, "StudentYear"));
            row.addProperty("IsCurrent", b(o, "IsCurrent"));
            Store.named(row, st.deptGroups, "SxcDeptGrpID", i(o, "SxcDeptGrpID"), "DeptGroupName");
            row.addProperty("InstitutionID", i(st.institution, "InstitutionID"));
            row.addProperty("IsActive", true);
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No semester found.") : ok(rows);
    }

    private JsonObject departments(JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.departments) {
            if (!Store.matchAll(r, o, "SxcDeptGrpID", "SxcStreamID")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("SxcDeptID", i(o, "SxcDeptID"));
            row.addProperty("DepartmentID", i(o, "SxcDeptID"));
            row.addProperty("DeptName", s(o, "DeptName"));
            row.addProperty("DeptCode", s(o, "DeptCode"));
            Store.named(row, st.deptGroups, "SxcDeptGrpID", i(o, "SxcDeptGrpID"), "DeptGroupName");
            Store.named(row, st.streams, "SxcStreamID", i(o, "SxcStreamID"), "StreamName");
            row.addProperty("InstitutionID", i(st.institution, "InstitutionID"));
            row.addProperty("IsActive", true);
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No department found.") : ok(rows);
    }

    private JsonObject rooms(JsonObject r) {
        LocalDateTime when = Store.parseTime(s(r, "CurrentDateTime"));
        if (when == null) when = Store.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.rooms) {
            if (!Store.matchAll(r, o, "SxcDeptGrpID", "SxcStreamID", "SxcDeptID", "SxcSemesterID", "SxcSessionID")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("SxcRoomNo", s(o, "SxcRoomNo"));
            classColumns(row, i(o, "SxcDeptGrpID"), i(o, "SxcStreamID"), i(o, "SxcSessionID"), i(o, "SxcSemesterID"), i(o, "SxcDeptID"));
            dateColumns(row, when);
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No room is allotted to this class.") : ok(rows);
    }

    private JsonObject periodMaster(JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.periods) {
            if (!Store.match(i(r, "SxcDeptGrpID"), o, "SxcDeptGrpID")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Period", i(o, "Period"));
            row.addProperty("PeriodName", s(o, "PeriodName"));
            row.addProperty("SxcDeptGrpID", i(o, "SxcDeptGrpID"));
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No period found.") : ok(rows);
    }

    private JsonObject batches(JsonObject r) {
        if (!Store.match(i(r, "InstitutionID"), st.institution, "InstitutionID")) return fail("No batch found.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.batches) {
            if (!Store.matchAll(r, o, "AssociateSxcDeptGrpID", "BatchMasterID")) continue;
            JsonObject sub = st.subject(i(o, "SxcSubjectID"));
            JsonObject row = new JsonObject();
            row.addProperty("BatchMasterID", i(o, "BatchMasterID"));
            row.addProperty("BatchName", s(o, "BatchName"));
            row.addProperty("AssociateSxcDeptGrpID", i(o, "AssociateSxcDeptGrpID"));
            row.addProperty("AssociateSxcDeptGrpName", st.nameOf(st.deptGroups, "SxcDeptGrpID", i(o, "AssociateSxcDeptGrpID"), "DeptGroupName"));
            row.addProperty("SxcSubjectID", i(sub, "SxcSubjectID"));
            row.addProperty("SxcSubjectName", s(sub, "SubjectName"));
            row.addProperty("SubjectCode", s(sub, "SubjectCode"));
            row.addProperty("SubjectType", s(sub, "SubjectType"));
            row.addProperty("SubjectDetails", s(sub, "SubjectName") + " [" + s(sub, "SubjectCode") + "] - " + s(sub, "SubjectType"));
            row.addProperty("CountMembers", o.getAsJsonArray("Members").size());
            row.addProperty("InstitutionID", i(st.institution, "InstitutionID"));
            row.addProperty("IsActive", true);
            dateColumns(row, Store.now());
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No batch found.") : ok(rows);
    }

    // ---------- seat maps and lists ----------

    /** The room a request names, or the room of its timetable entry. */
    private String roomOf(JsonObject r) {
        if (!s(r, "RoomNo").trim().isEmpty()) return s(r, "RoomNo").trim();
        JsonObject t = Store.find(st.timetable, "TeacherTimeTableID", i(r, "TeacherTimeTableIDComma"));
        return t == null ? "" : s(t, "SxcRoomNo");
    }

    private JsonObject studentColumns(JsonObject u, Store.Sheet sheet, LocalDate date) {
        JsonObject row = new JsonObject();
        String reg = s(u, "RegistrationID");
        Integer status = sheet == null ? null : sheet.status.get(reg);
        row.addProperty("Name", Store.name(u));
        row.addProperty("SxcRollNo", i(u, "Roll"));
        row.addProperty("RegistrationID", reg);
        row.addProperty("ImageName", s(u, "ImageName"));
        row.addProperty("StudentRoomMappingID", Store.roomMappingId(u));
        row.addProperty("AttendanceSLNo", sheet == null ? 0 : sheet.slNo);
        row.addProperty("IsFinalSubmit", sheet != null && sheet.finalSubmit);
        row.addProperty("AttendanceStatusID", status == null ? 0 : status);
        LocalDateTime taken = sheet == null ? date.atTime(Store.now().toLocalTime()) : sheet.date.atTime(sheet.savedAt.toLocalTime());
        Store.times(row, "AttendanceTakenOn", "AttendanceTakenOn", taken);
        row.add("StudentNoteList", Store.notes(u));
        return row;
    }

    /** Seat rows of a room, row by row; seats past the last student are vacant (roll 0). */
    private List<JsonObject> seats(JsonObject room, List<JsonObject> people, Store.Sheet sheet, LocalDate date) {
        int columns = i(room, "Columns"), total = i(room, "Rows") * columns;
        JsonArray aisles = room.getAsJsonArray("AisleAfter");
        List<JsonObject> rows = new ArrayList<>();
        for (int k = 0; k < Math.max(total, people.size()); k++) {
            int col = k % columns + 1;
            JsonObject row;
            if (k < people.size()) row = studentColumns(people.get(k), sheet, date);
            else {
                row = new JsonObject();
                row.addProperty("Name", "");
                row.addProperty("SxcRollNo", 0);
                row.addProperty("ImageName", "");
                row.addProperty("StudentRoomMappingID", 0);
                row.addProperty("AttendanceSLNo", sheet == null ? 0 : sheet.slNo);
                row.addProperty("IsFinalSubmit", sheet != null && sheet.finalSubmit);
                row.addProperty("AttendanceStatusID", 0);
                row.add("StudentNoteList", new JsonArray());
            }
            int group = 1;
            for (JsonElement a : aisles) if (a.getAsInt() < col) group++;
            row.addProperty("RowIndex", k / columns + 1);
            row.addProperty("RowGroup", 1);
            row.addProperty("IsRowSpace", false);
            row.addProperty("ColumnIndex", col);
            row.addProperty("ColumnGroup", group);
            row.addProperty("IsColumnSpace", col < columns && Store.contains(aisles, col));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject reply(List<JsonObject> rows, Store.Sheet sheet) {
        boolean closed = sheet != null && sheet.finalSubmit;
        JsonObject o = env(closed ? 0 : 1, closed ? CLOSED : "success", rows);
        o.addProperty("TotalNoOfRows", rows.size());
        return o;
    }

    private JsonObject roomView(JsonObject r, boolean graphic) {
        if (st.teacher(i(r, "SxcTeacherID")) == null) return fail("Invalid teacher.");
        String roomNo = roomOf(r);
        JsonObject room = st.room(roomNo);
        if (room == null) return fail("Room " + roomNo + " was not found.");
        List<JsonObject> people = Store.where(st.studentsOfRoom(roomNo), u -> Store.matchAll(r, u, "SxcDeptGrpID", "SxcSessionID", "SxcStreamID", "SxcSemesterID"));
        if (people.isEmpty()) return fail("No student of this class is allotted to room " + s(room, "SxcRoomNo") + ".");
        LocalDate date = Store.day(r, "AttendanceTakenOn");
        int period = i(r, "Period");
        Store.Sheet sheet = st.roomSheet(date, period, roomNo);
        List<JsonObject> rows = graphic ? seats(room, people, sheet, date) : new ArrayList<>();
        if (!graphic) for (JsonObject u : people) {
            JsonObject row = studentColumns(u, sheet, date);
            row.addProperty("AttendanceStatusID", s(row, "AttendanceStatusID"));
            row.addProperty("SxcBatchName", "");
            row.addProperty("Period", String.valueOf(period));
            row.addProperty("SxcRoomNo", s(room, "SxcRoomNo"));
            for (String k : CLASS_IDS) row.addProperty(k, i(u, k));
            row.addProperty("SxcSubjectID", i(r, "SxcSubjectID"));
            rows.add(row);
        }
        return reply(rows, sheet);
    }

    private JsonObject batchView(JsonObject r, boolean graphic) {
        if (st.teacher(i(r, "SxcTeacherID")) == null) return fail("Invalid teacher.");
        if (!Store.match(i(r, "InstitutionID"), st.institution, "InstitutionID")) return fail("Unknown institution.");
        JsonObject batch = Store.find(st.batches, "BatchMasterID", i(r, "SxcBatchID"));
        if (batch == null) return fail("Batch " + s(r, "SxcBatchID") + " was not found.");
        String roomNo = s(r, "RoomNo").trim().isEmpty() ? s(batch, "SxcRoomNo") : s(r, "RoomNo").trim();
        JsonObject room = st.room(roomNo);
        if (graphic && room == null) return fail("Room " + roomNo + " was not found.");
        List<JsonObject> people = st.batchMembers(batch);
        if (people.isEmpty()) return fail("This batch has no member.");
        LocalDate date = Store.day(r, "AttendanceTakenOn");
        int period = i(r, "Period");
        Store.Sheet sheet = st.batchSheet(date, period, i(batch, "BatchMasterID"));
        List<JsonObject> rows = graphic ? seats(room, people, sheet, date) : new ArrayList<>();
        if (!graphic) for (JsonObject u : people) rows.add(studentColumns(u, sheet, date));
        for (JsonObject row : rows) {
            JsonObject u = row.has("RegistrationID") ? st.student(s(row, "RegistrationID")) : null;
            if (!graphic) row.addProperty("AttendanceStatusID", s(row, "AttendanceStatusID"));
            row.addProperty("Period", String.valueOf(period));
            row.addProperty(graphic ? "RoomNo" : "SxcRoomNo", room == null ? roomNo : s(room, "SxcRoomNo"));
            row.addProperty("SxcSubjectID", i(batch, "SxcSubjectID"));
            for (String k : CLASS_IDS) row.addProperty(k, i(u, k));
        }
        return reply(rows, sheet);
    }

    // ---------- saving attendance ----------

    private JsonObject save(JsonObject r, String listKey, boolean batchSave) {
        JsonObject teacher = st.teacher(i(r, "SxcTeacherID"));
        if (teacher == null) return fail("Invalid teacher.");
        JsonArray info = r.has(listKey) && r.get(listKey).isJsonArray() ? r.getAsJsonArray(listKey) : new JsonArray();
        if (info.size() == 0) return fail("There is no attendance to save.");
        JsonObject first = info.get(0).getAsJsonObject();
        LocalDateTime takenOn = Store.parseTime(s(r, "AttendanceTakenOn"));
        if (takenOn == null) return fail("The date of the attendance is missing.");
        LocalDate date = takenOn.toLocalDate();
        JsonObject entry = Store.find(st.timetable, "TeacherTimeTableID", i(r, "TeacherTimeTableIDComma"));
        JsonObject batch = null;
        String roomNo;
        int period, subjectId;
        if (batchSave) {
            batch = Store.find(st.batches, "BatchMasterID", i(r, "BatchMasterID"));
            if (batch == null) return fail("Batch " + s(r, "BatchMasterID") + " was not found.");
            period = i(r, "BatchPeriod") != 0 ? i(r, "BatchPeriod") : i(first, "Period");
            roomNo = s(r, "AltRoomNo").trim().isEmpty() ? s(batch, "SxcRoomNo") : st.roomKey(s(r, "AltRoomNo"));
            subjectId = i(batch, "SxcSubjectID");
        } else {
            period = i(r, "Period") != 0 ? i(r, "Period") : i(entry, "Period");
            roomNo = st.roomKey(roomOf(r));
            subjectId = i(r, "SxcSubjectID") != 0 ? i(r, "SxcSubjectID") : i(entry, "SxcSubjectID");
            if (roomNo.isEmpty()) return fail("Please choose a room.");
        }
        if (period == 0) return fail("Please choose a period.");
        Map<String, Integer> marks = new java.util.LinkedHashMap<>();
        for (JsonElement e : info) {
            JsonObject o = e.getAsJsonObject();
            JsonObject u = st.student(s(o, "SxcStudentRegNo"));
            if (u == null) return fail("Unknown student " + s(o, "SxcStudentRegNo") + ".");
            if (batch != null && !Store.contains(batch.getAsJsonArray("Members"), s(u, "RegistrationID")))
                return fail(Store.name(u) + " is not a member of " + s(batch, "BatchName") + ".");
            if (batchSave && i(o, "Period") != period)
                return fail("The period of " + Store.name(u) + " is missing or is not period " + period + ".");
            int status = i(o, "AttendanceStatusID");
            if (status != Store.PRESENT && status != Store.ABSENT && status != Store.ABSENT_OTHER && status != Store.SUSPENDED)
                return fail("Invalid attendance status " + s(o, "AttendanceStatusID") + " for " + Store.name(u) + ".");
            marks.put(s(u, "RegistrationID"), status);
        }
        int slNo = i(r, "AttendanceSLNo");
        Store.Sheet sheet = slNo != 0 ? st.sheet(slNo) : batch != null ? st.batchSheet(date, period, i(batch, "BatchMasterID")) : st.roomSheet(date, period, roomNo);
        if (slNo != 0 && sheet == null) return fail("The saved attendance " + slNo + " was not found.");
        if (sheet != null && sheet.finalSubmit) return fail("Attendance of this period has already been submitted and can no longer be changed.");
        if (sheet == null) {
            sheet = new Store.Sheet();
            sheet.slNo = st.nextId();
            sheet.date = date;
            sheet.period = period;
            sheet.roomNo = roomNo;
            sheet.batchId = batch == null ? 0 : i(batch, "BatchMasterID");
            sheet.subjectId = subjectId;
            st.attendance.add(sheet);
        }
        sheet.teacherId = i(teacher, "SxcTeacherID");
        sheet.timetableTypeId = i(r, "TimetableTypeID");
        sheet.isView = s(r, "IsView");
        sheet.status.putAll(marks);
        sheet.finalSubmit = b(r, "IsFinalSubmit");
        sheet.savedAt = Store.now();
        return done();
    }

    // ---------- profile, device, students, exams ----------

    private JsonObject photo(JsonObject r) {
        JsonObject teacher = st.teacher(i(r, "SxcTeacherID"));
        if (teacher == null) return fail("Invalid teacher.");
        String name = s(r, "Param").trim();
        if (!name.equalsIgnoreCase("default.png") && !st.uploads.containsKey("uploads/profileimage/256x/" + name.toLowerCase()))
            return fail("The photo " + name + " was not uploaded.");
        teacher.addProperty("ImageName", name);
        return done();
    }

    private JsonObject device(JsonObject r) {
        String imei = s(r, "IMEINo").trim();
        if (imei.isEmpty() || !Store.contains(st.institution.getAsJsonArray("authorisedDevices"), imei))
            return fail("This device is not authorised to send notifications.");
        return done();
    }

    private JsonObject studentDetails(JsonObject r) {
        JsonObject u = st.student(s(r, "RegistrationID"));
        if (u == null || (i(r, "UMIID") != 0 && i(r, "UMIID") != i(u, "UMIID")) || (i(r, "StatusID") != 0 && i(r, "StatusID") != i(u, "Roll")))
            return fail("No record found for this registration ID.");
        JsonObject sem = Store.find(st.semesters, "SxcSemesterID", i(u, "SxcSemesterID"));
        JsonObject row = st.studentRow(u);
        classColumns(row, i(u, "SxcDeptGrpID"), i(u, "SxcStreamID"), i(u, "SxcSessionID"), i(u, "SxcSemesterID"), i(u, "SxcDeptID"));
        row.addProperty("StudentYear", i(sem, "StudentYear"));
        row.addProperty("IsAdmitCardGenerated", Store.find(st.admitCards, "RegistrationID", s(u, "RegistrationID")) != null);
        row.addProperty("IsActive", true);
        row.add("StudentNoteList", Store.notes(u));
        return ok(row);
    }

    private JsonObject todaysExam(int subjectId) {
        for (JsonObject e : st.examSchedule) if (i(e, "SxcSubjectID") == subjectId && i(e, "DayOffset") == 0) return e;
        return null;
    }

    private boolean eligible(JsonObject u, int subjectId) {
        for (JsonObject e : st.examIneligible)
            if (s(e, "RegistrationID").equalsIgnoreCase(s(u, "RegistrationID")) && i(e, "SxcSubjectID") == subjectId) return false;
        return true;
    }

    private JsonObject examSchedule(JsonObject r) {
        JsonObject u = st.studentByUmiid(i(r, "StudentUMIID"));
        if (u == null) return fail("No student found.");
        JsonArray list = new JsonArray();
        for (JsonObject sub : st.subjectsOf(u)) {
            if (i(r, "SxcSubjectID") != 0 && i(sub, "SxcSubjectID") != i(r, "SxcSubjectID")) continue;
            JsonObject exam = null;
            for (JsonObject e : st.examSchedule) if (i(e, "SxcSubjectID") == i(sub, "SxcSubjectID")) exam = e;
            JsonObject o = new JsonObject();
            o.addProperty("SxcSubjectID", i(sub, "SxcSubjectID"));
            o.addProperty("SubjectName", s(sub, "SubjectName"));
            o.addProperty("SubjectCode", s(sub, "SubjectCode"));
            o.addProperty("SubjectType", s(sub, "SubjectType"));
            o.addProperty("EligibilityStatus", eligible(u, i(sub, "SxcSubjectID")) ? "E" : "NE");
            o.addProperty("IsExamDate", exam != null && i(exam, "DayOffset") == 0);
            if (exam != null) {
                LocalDate day = LocalDate.now().plusDays(i(exam, "DayOffset"));
                o.addProperty("ExamScheduleID", i(exam, "ExamScheduleID"));
                o.addProperty("ExamDate", Store.wcf(day.atStartOfDay()));
                o.addProperty("ExamDateString", day.format(Store.DATE));
                o.addProperty("ExamTimeString", s(exam, "Time"));
                o.addProperty("ExamDateTimeString", day.format(Store.DATE) + " " + s(exam, "Time"));
            }
            list.add(o);
        }
        JsonObject row = new JsonObject();
        row.addProperty("SxcDeptGrpID", i(u, "SxcDeptGrpID"));
        row.addProperty("SxcStreamID", i(u, "SxcStreamID"));
        row.addProperty("SxcSessionID", i(u, "SxcSessionID"));
        row.addProperty("SxcSemesterID", i(u, "SxcSemesterID"));
        row.addProperty("SxcDeptID", i(u, "SxcDeptID"));
        row.addProperty("Disclaimer", "Subjects marked NE: the student is not eligible to sit the examination.");
        row.add("SubjectList", list);
        return ok(row);
    }

    private JsonObject examAttendance(JsonObject r) {
        JsonObject teacher = st.teacher(i(r, "SxcTeacherID"));
        if (teacher == null) return fail("Invalid teacher.");
        int subjectId = i(r, "SxcSubjectID");
        JsonObject exam = todaysExam(subjectId);
        if (exam == null) return fail("There is no examination of this subject today.");
        JsonArray info = r.has("ExamAttandanceInfo") && r.get("ExamAttandanceInfo").isJsonArray() ? r.getAsJsonArray("ExamAttandanceInfo") : new JsonArray();
        if (info.size() == 0) return fail("There is no student to verify.");
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : info) {
            JsonObject o = e.getAsJsonObject();
            JsonObject u = st.student(s(o, "SxcStudentRegNo"));
            if (u == null) return fail("Unknown student " + s(o, "SxcStudentRegNo") + ".");
            if (!eligible(u, subjectId)) return fail(Store.name(u) + " is not eligible for this examination.");
            for (JsonObject done : st.examAttendance)
                if (i(done, "ExamScheduleID") == i(exam, "ExamScheduleID") && s(done, "RegistrationID").equals(s(u, "RegistrationID"))
                        && s(done, "Day").equals(LocalDate.now().toString()))
                    return fail("Exam attendance of " + Store.name(u) + " has already been verified.");
            JsonObject rec = new JsonObject();
            rec.addProperty("ExamScheduleID", i(exam, "ExamScheduleID"));
            rec.addProperty("SxcSubjectID", subjectId);
            rec.addProperty("RegistrationID", s(u, "RegistrationID"));
            rec.addProperty("StudentUMIID", i(u, "UMIID"));
            rec.addProperty("RollNo", i(u, "Roll"));
            rec.addProperty("SxcTeacherID", i(teacher, "SxcTeacherID"));
            rec.addProperty("IsVerified", b(r, "IsVerified"));
            rec.addProperty("Day", LocalDate.now().toString());
            rec.addProperty("ExamAttendanceTakenOn", s(r, "ExamAttendanceTakenOn"));
            records.add(rec);
        }
        st.examAttendance.addAll(records);
        return done();
    }

    private JsonObject teacherSubjects(JsonObject r) {
        JsonObject teacher = st.teacher(i(r, "SxcTeacherID"));
        if (teacher == null) return fail("Invalid teacher.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : teacher.getAsJsonArray("Subjects")) {
            JsonObject sub = st.subject(id.getAsInt());
            if (sub == null || !Store.matchAll(r, sub, "SxcDeptGrpID", "SxcSubjectID")) continue;
            JsonObject row = st.subjectRow(sub);
            row.addProperty("DeptDesc", s(row, "DeptName"));
            rows.add(row);
        }
        return rows.isEmpty() ? fail("No subject is assigned to you.") : ok(rows);
    }

    private JsonObject support(JsonObject r) {
        JsonObject u = st.person(i(r, "UMIID"));
        if (u == null || Store.isTeacher(u) != s(r, "UserTypeID").trim().equals("4")) return fail("Invalid user.");
        if (s(r, "ProblemDescription").trim().isEmpty()) return fail("Please describe the problem.");
        if (s(r, "ContactDetails").trim().isEmpty()) return fail("Please enter a phone number or e-mail where we can reach you.");
        JsonObject ticket = r.deepCopy();
        ticket.addProperty("TechnicalSupportID", st.nextId());
        ticket.addProperty("ReceivedOn", Store.wcf(Store.now()));
        st.supportRequests.add(ticket);
        JsonObject row = new JsonObject();
        row.addProperty("TechnicalSupportID", i(ticket, "TechnicalSupportID"));
        return ok(row);
    }
}
