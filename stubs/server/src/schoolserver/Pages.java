// Stands in for the school's web service: a replacement written for running and testing the app
// here. This file makes the plain HTML pages the app opens (.aspx): the faculty attendance
// report, the administrative dashboard, the attendance percentages, the room-wise notification
// form, the surveys and the exam form, all computed from the store.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static schoolserver.Store.i;
import static schoolserver.Store.s;

class Pages {
    static class Page {
        final int status;
        final String html;

        Page(int status, String title, String body) {
            this.status = status;
            this.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                    + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        }
    }

    /** A posted form: text fields, and files by field name (name and bytes). */
    static class Form {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
    }

    private final Store st;

    Pages(Store store) {
        this.st = store;
    }

    static String esc(String s) {
        return SchoolServer.xml(s == null ? "" : s);
    }

    Page render(String path, String method, Map<String, String> query, String contentType, byte[] body, String base) {
        boolean post = method.equalsIgnoreCase("POST");
        Form form = post ? parseForm(contentType, body) : new Form();
        switch (path) {
            case "teacher/attendanceforfaculty.aspx": return facultyAttendance(query, false);
            case "superadmin/attendanceforfaculty.aspx": return facultyAttendance(query, true);
            case "superadmin/administrativedashboard.aspx": return dashboard(query);
            case "superadmin/attendancepercentage.aspx": return percentages(query);
            case "teacher/manage-pushnotification-roomwise.aspx": return roomwise(query, post, form);
            case "survey/studentsurvey.aspx": return survey("student", post, form);
            case "survey/teachersurvey.aspx": return survey("teacher", post, form);
            case "student/examform.aspx": return examForm(query, post, form);
            default: return new Page(404, "Page not found", "<p>There is no page " + esc(path) + ".</p>");
        }
    }

    private JsonObject user(Map<String, String> query) {
        String guid = query.getOrDefault("UserGUID", "");
        return guid.isEmpty() ? null : Store.find(st.teachers, "UserGUID", guid);
    }

    private static Page denied() {
        return new Page(403, "Access denied", "<p>Your session is not valid for this page. Please sign in again.</p>");
    }

    private String table(String[] head, List<String[]> rows) {
        StringBuilder b = new StringBuilder("<table border=\"1\" cellpadding=\"4\"><tr>");
        for (String h : head) b.append("<th>").append(esc(h)).append("</th>");
        b.append("</tr>");
        for (String[] r : rows) {
            b.append("<tr>");
            for (String c : r) b.append("<td>").append(esc(c)).append("</td>");
            b.append("</tr>");
        }
        return b.append("</table>").toString();
    }

    private String[] sheetRow(Store.Sheet sh) {
        int present = 0, absent = 0, suspended = 0;
        for (int status : sh.status.values()) {
            if (status == Store.PRESENT) present++;
            else if (status == Store.SUSPENDED) suspended++;
            else absent++;
        }
        JsonObject batch = Store.find(st.batches, "BatchMasterID", sh.batchId);
        return new String[]{sh.date.format(Store.DATE), String.valueOf(sh.period), batch == null ? sh.roomNo : s(batch, "BatchName") + " (" + sh.roomNo + ")",
                st.subjectName(sh.subjectId), Store.name(st.teacher(sh.teacherId)), String.valueOf(present), String.valueOf(absent),
                String.valueOf(suspended), sh.finalSubmit ? "Submitted" : "Saved"};
    }

    private static final String[] SHEET_HEAD = {"Date", "Period", "Room / batch", "Subject", "Teacher", "Present", "Absent", "Suspended", "Status"};

    private Page facultyAttendance(Map<String, String> query, boolean all) {
        JsonObject t = user(query);
        if (t == null || (all && !Store.b(t, "IsAdministrativeDashboard"))) return denied();
        List<String[]> rows = new ArrayList<>();
        for (Store.Sheet sh : st.attendance) if (all || sh.teacherId == i(t, "SxcTeacherID")) rows.add(sheetRow(sh));
        String body = "<p>" + esc(Store.name(t)) + "</p>" + (rows.isEmpty() ? "<p>No attendance has been taken yet.</p>" : table(SHEET_HEAD, rows));
        return new Page(200, all ? "Attendance taken by the faculty" : "My attendance report", body);
    }

    private Page dashboard(Map<String, String> query) {
        JsonObject t = user(query);
        if (t == null || !Store.b(t, "IsAdministrativeDashboard")) return denied();
        LocalDate today = LocalDate.now();
        int sheets = 0, submitted = 0, present = 0, marked = 0;
        for (Store.Sheet sh : st.attendance) {
            if (!sh.date.equals(today)) continue;
            sheets++;
            if (sh.finalSubmit) submitted++;
            for (int status : sh.status.values()) {
                if (status == Store.SUSPENDED) continue;
                marked++;
                if (status == Store.PRESENT) present++;
            }
        }
        int scheduled = 0;
        String day = today.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH).toUpperCase();
        for (JsonObject e : st.timetable) if (Store.contains(e.getAsJsonArray("Days"), day)) scheduled++;
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Students", String.valueOf(st.students.size())});
        rows.add(new String[]{"Teachers", String.valueOf(st.teachers.size())});
        rows.add(new String[]{"Periods scheduled today", String.valueOf(scheduled)});
        rows.add(new String[]{"Attendance sheets taken today", String.valueOf(sheets)});
        rows.add(new String[]{"Sheets submitted today", String.valueOf(submitted)});
        rows.add(new String[]{"Attendance today", marked == 0 ? "-" : Store.percent(present, marked) + " %"});
        return new Page(200, "Administrative dashboard", "<p>" + esc(s(st.institution, "InstitutionName")) + ", " + esc(today.format(Store.DATE)) + "</p>"
                + table(new String[]{"Measure", "Value"}, rows));
    }

    private Page percentages(Map<String, String> query) {
        JsonObject t = user(query);
        if (t == null || !Store.b(t, "IsAdministrativeDashboard")) return denied();
        List<String[]> rows = new ArrayList<>();
        for (JsonObject u : st.students) {
            int[] c = st.counts(s(u, "RegistrationID"), 0, 0);
            rows.add(new String[]{s(u, "RegistrationID"), Store.name(u), s(u, "Roll"), st.nameOf(st.departments, "SxcDeptID", i(u, "SxcDeptID"), "DeptName"),
                    c[0] + "/" + c[1], c[1] == 0 ? "-" : Store.percent(c[0], c[1]) + " %"});
        }
        return new Page(200, "Attendance percentage", table(new String[]{"Registration ID", "Name", "Roll", "Department", "Attended/Delivered", "Percentage"}, rows));
    }

    // ---------- room-wise notification ----------

    private Page roomwise(Map<String, String> query, boolean post, Form form) {
        JsonObject t = user(query);
        if (t == null) return denied();
        String note = "";
        int status = 200;
        if (post) {
            String roomNo = form.fields.getOrDefault("RoomNo", "");
            String text = form.fields.getOrDefault("Message", "").trim();
            List<JsonObject> people = st.room(roomNo) == null ? new ArrayList<>() : st.studentsOfRoom(roomNo);
            if (st.room(roomNo) == null) {
                status = 400;
                note = "Please choose a room.";
            } else if (text.isEmpty()) {
                status = 400;
                note = "Please write the message.";
            } else if (people.isEmpty()) {
                status = 400;
                note = "No student is allotted to room " + roomNo + ".";
            } else {
                JsonArray files = new JsonArray();
                byte[] file = form.files.get("Attachment");
                if (file != null && file.length > 0) {
                    String stored = st.nextId() + "_" + form.fileNames.get("Attachment").replaceAll("[^A-Za-z0-9._-]", "_");
                    st.uploads.put("uploads/document/" + stored.toLowerCase(), file);
                    files.add(stored);
                }
                JsonArray to = new JsonArray();
                for (JsonObject u : people) to.add(s(u, "RegistrationID"));
                JsonObject n = new JsonObject();
                n.addProperty("NotificationID", st.nextId());
                n.addProperty("FromUMIID", i(t, "UMIID"));
                n.addProperty("SubjectName", form.fields.getOrDefault("SubjectName", ""));
                n.addProperty("Subject", "Room " + st.roomKey(roomNo));
                n.addProperty("Message", "<p>" + esc(text).replace("\n", "<br>") + "</p>");
                n.addProperty("Sent", Store.now().format(Store.PLAIN));
                n.add("To", to);
                n.add("Attachments", files);
                st.notifications.add(n);
                note = "The notification was sent to " + people.size() + " students of room " + st.roomKey(roomNo) + ".";
            }
        }
        StringBuilder b = new StringBuilder();
        if (!note.isEmpty()) b.append("<p id=\"result\">").append(esc(note)).append("</p>");
        b.append("<form method=\"post\" enctype=\"multipart/form-data\"><p><label>Room <select name=\"RoomNo\"><option value=\"\">Select room</option>");
        for (JsonObject room : st.rooms)
            if (!st.studentsOfRoom(s(room, "SxcRoomNo")).isEmpty())
                b.append("<option value=\"").append(esc(s(room, "SxcRoomNo"))).append("\">").append(esc(s(room, "SxcRoomNo"))).append("</option>");
        b.append("</select></label></p><p><label>Subject <select name=\"SubjectName\"><option value=\"\">General</option>");
        for (JsonElement id : t.getAsJsonArray("Subjects"))
            b.append("<option>").append(esc(st.subjectName(id.getAsInt()))).append("</option>");
        b.append("</select></label></p><p><label>Message<br><textarea name=\"Message\" rows=\"5\" cols=\"40\"></textarea></label></p>")
                .append("<p><label>Attachment <input type=\"file\" name=\"Attachment\"></label></p><p><input type=\"submit\" value=\"Send\"></p></form>");
        return new Page(status, "Room-wise notification", b.toString());
    }

    // ---------- surveys and exam form ----------

    private Page survey(String kind, boolean post, Form form) {
        JsonArray questions = st.surveys.getAsJsonArray(kind);
        String title = kind.equals("student") ? "Student survey" : "Teacher survey";
        if (post) {
            JsonObject answers = new JsonObject();
            for (int q = 1; q <= questions.size(); q++) {
                String a = form.fields.getOrDefault("q" + q, "");
                if (a.isEmpty()) return new Page(400, title, "<p>Please answer every question.</p>" + surveyForm(questions));
                answers.addProperty(s(questions.get(q - 1).getAsJsonObject(), "Question"), a);
            }
            JsonObject post_ = new JsonObject();
            post_.addProperty("Form", title);
            post_.add("Answers", answers);
            post_.addProperty("ReceivedOn", Store.wcf(Store.now()));
            st.formPosts.add(post_);
            return new Page(200, title, "<p id=\"result\">Thank you, your answers were recorded.</p>");
        }
        return new Page(200, title, surveyForm(questions));
    }

    private String surveyForm(JsonArray questions) {
        StringBuilder b = new StringBuilder("<form method=\"post\">");
        int q = 0;
        for (JsonElement e : questions) {
            JsonObject o = e.getAsJsonObject();
            q++;
            b.append("<p>").append(q).append(". ").append(esc(s(o, "Question"))).append("<br>");
            for (JsonElement opt : o.getAsJsonArray("Options"))
                b.append("<label><input type=\"radio\" name=\"q").append(q).append("\" value=\"").append(esc(opt.getAsString())).append("\"> ")
                        .append(esc(opt.getAsString())).append("</label> ");
            b.append("</p>");
        }
        return b.append("<p><input type=\"submit\" value=\"Submit\"></p></form>").toString();
    }

    private Page examForm(Map<String, String> query, boolean post, Form form) {
        String reg = (post ? form.fields : query).getOrDefault("RegistrationID", "").trim();
        JsonObject u = reg.isEmpty() ? null : st.student(reg);
        String ask = "<form method=\"get\"><p><label>Registration ID <input name=\"RegistrationID\"></label> <input type=\"submit\" value=\"Continue\"></p></form>";
        if (u == null) return new Page(reg.isEmpty() ? 200 : 404, "Exam form", (reg.isEmpty() ? "" : "<p>No student has the registration ID " + esc(reg) + ".</p>") + ask);
        List<JsonObject> subjects = st.subjectsOf(u);
        if (post) {
            List<String> chosen = new ArrayList<>();
            for (JsonObject sub : subjects) if (form.fields.containsKey("s" + i(sub, "SxcSubjectID"))) chosen.add(s(sub, "SubjectName"));
            if (!chosen.isEmpty()) {
                JsonObject rec = new JsonObject();
                rec.addProperty("Form", "Exam form");
                rec.addProperty("RegistrationID", s(u, "RegistrationID"));
                rec.add("Subjects", SchoolServer.strings(chosen));
                rec.addProperty("ReceivedOn", Store.wcf(Store.now()));
                st.formPosts.add(rec);
                return new Page(200, "Exam form", "<p id=\"result\">The exam form of " + esc(Store.name(u)) + " was submitted for: " + esc(String.join(", ", chosen)) + ".</p>");
            }
        }
        StringBuilder b = new StringBuilder(post ? "<p>Please choose at least one subject.</p>" : "");
        b.append("<p>").append(esc(Store.name(u))).append(", roll ").append(esc(s(u, "Roll"))).append("</p><form method=\"post\">")
                .append("<input type=\"hidden\" name=\"RegistrationID\" value=\"").append(esc(s(u, "RegistrationID"))).append("\">");
        for (JsonObject sub : subjects)
            b.append("<p><label><input type=\"checkbox\" name=\"s").append(i(sub, "SxcSubjectID")).append("\" value=\"1\"> ")
                    .append(esc(s(sub, "SubjectCode") + " " + s(sub, "SubjectName"))).append("</label></p>");
        b.append("<p><input type=\"submit\" value=\"Submit\"></p></form>");
        return new Page(post ? 400 : 200, "Exam form", b.toString());
    }

    // ---------- form bodies ----------

    /** Reads application/x-www-form-urlencoded and multipart/form-data bodies. */
    static Form parseForm(String contentType, byte[] body) {
        Form form = new Form();
        String type = contentType == null ? "" : contentType;
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
                if (name.equals(head)) continue;
                if (head.matches("(?is).*filename=\"[^\"]*\".*")) {
                    form.fileNames.put(name, head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"));
                    form.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    form.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            form.fields.putAll(SchoolServer.parseQuery(new String(body, StandardCharsets.UTF_8).replace("+", "%20")));
        }
        return form;
    }
}
