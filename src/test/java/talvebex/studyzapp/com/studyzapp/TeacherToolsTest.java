/*
 * Drives the teacher's home screen under Robolectric, starting from login. Each test taps a tile
 * or drawer entry and checks which activity or fragment opens, which URL its WebView loads, and
 * what the test server stores or returns. The shadow WebView only records the URL it was given and
 * does not run the page, so pages are fetched or posted directly with HttpURLConnection. The
 * device helpers phone and fileManager must run before the notification entry is tapped, because
 * the device check reads the telephony shadow and the package manager at that moment.
 */
package talvebex.studyzapp.com.studyzapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import talvebex.studyzapp.com.studyzapp.activities.student.survey.SurveyActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance_report.TeacherAttendanceReport;
import talvebex.studyzapp.com.studyzapp.activities.teacher.exe_dashboard.ExecutiveDashboard;
import talvebex.studyzapp.com.studyzapp.activities.teacher.send_notification.SendNotification;
import talvebex.studyzapp.com.studyzapp.activities.teacher.technical_support.TechnicalSupport;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.dashboard.TeacherDashboardFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.exam.TeacherExamPageFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.subject_dept.SubjectDept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's survey, support, reports, room-wise notification, subjects and exam page. */
public class TeacherToolsTest extends AppRun {
    /**
     * GUID of the seed teacher. The attendance, dashboard and notification URLs must carry exactly
     * this value as UserGUID.
     */
    private static final String ANITA_GUID = "6f1c2a9e-4b7d-4c1e-9a11-000000000201";
    /**
     * Device id that the send-notification check accepts. The refusal test sets a different id to
     * get the opposite outcome.
     */
    private static final String AUTHORISED_IMEI = "358240051111110";

    // ---------- one test a job ----------

    @Test
    public void surveyTileOpensTheTeacherSurveyPage() {
        Activity home = teacherHome();
        home.findViewById(R.id.ll_teacher_survey).performClick();
        Activity survey = next();
        assertEquals(SurveyActivity.class, survey.getClass());
        String url = loadedUrl(survey);
        // The survey URL has no UserGUID, unlike the report pages, so this exact match also proves
        // that no query string was added.
        assertEquals(server.baseUrl() + "survey/TeacherSurvey.aspx", url);
        // Fetches the same URL over HTTP to prove the server really serves a page there, not just
        // that the WebView was pointed at it.
        assertTrue(get(url).contains("<h1>Teacher survey</h1>"));
    }

    @Test
    public void technicalSupportRequestIsSentAndAcknowledged() {
        Activity home = teacherHome();
        home.findViewById(R.id.ll_tech_support).performClick();
        Activity support = next();
        assertEquals(TechnicalSupport.class, support.getClass());
        ((EditText) support.findViewById(R.id.et_problem)).setText("The seat map of A-101 does not load.");
        ((EditText) support.findViewById(R.id.et_contact)).setText("9800000201");
        support.findViewById(R.id.btn_submit).performClick();
        // The acknowledgement arrives only after the request is answered, so the test waits for
        // the dialog text instead of checking it at once.
        waitFor("support reply", () -> dialogTexts().contains("Your request has been sent to technical support."));

        // Exactly one stored ticket proves the submit posted once, with no retry or duplicate.
        assertEquals(1, server.store().supportRequests.size());
        JsonObject ticket = server.store().supportRequests.get(0);
        // UMIID, InstitutionID and UserTypeID are not typed on the form, so the app must fill them
        // in itself for the logged-in teacher. UserTypeID 4 also appears in the notification URL.
        assertEquals("201", ticket.get("UMIID").getAsString());
        assertEquals("1", ticket.get("InstitutionID").getAsString());
        assertEquals("4", ticket.get("UserTypeID").getAsString());
        assertEquals("The seat map of A-101 does not load.", ticket.get("ProblemDescription").getAsString());
        assertEquals("9800000201", ticket.get("ContactDetails").getAsString());
        // Confirming the dialog should close the screen. settle gives the finish time to happen
        // before isFinishing is checked.
        dialogButton(R.id.confirm_button);
        settle();
        assertTrue(support.isFinishing());
    }

    @Test
    public void attendanceReportShowsThisTeachersFacultyAttendancePage() {
        Activity home = teacherHome();
        drawerItem(home, "Attendance Report");
        Activity report = next();
        assertEquals(TeacherAttendanceReport.class, report.getClass());
        String url = loadedUrl(report);
        // A full-string match, so any extra or reordered query parameter fails the test.
        assertEquals(server.baseUrl() + "teacher/AttendanceForFaculty.aspx?UserGUID=" + ANITA_GUID, url);
        String page = get(url);
        // Passing the page as the assertion message prints the whole HTML when the check fails.
        assertTrue(page, page.contains("<h1>My attendance report</h1>") && page.contains("Anita Rao"));
    }

    @Test
    public void executiveDashboardShowsTheAdministrativeDashboardPage() {
        Activity home = teacherHome();
        home.findViewById(R.id.btn_exe_dashboard).performClick();
        Activity dashboard = next();
        assertEquals(ExecutiveDashboard.class, dashboard.getClass());
        String url = loadedUrl(dashboard);
        assertEquals(server.baseUrl() + "superadmin/AdministrativeDashboard.aspx?UserGUID=" + ANITA_GUID, url);
        String page = get(url);
        // The expected student count is read from the server store, so this check holds whatever
        // size the seed data has.
        assertTrue(page, page.contains("<h1>Administrative dashboard</h1>")
                && page.contains("<td>Students</td><td>" + server.store().students.size() + "</td>"));
    }

    @Test
    public void authorisedDeviceSendsRoomWiseNotificationThatReachesTheRoomsStudents() throws Exception {
        // The device id and the file-manager package are both set before the drawer tap. Without
        // them the check shows a dialog instead of opening the screen, as
        // deviceCheckAsksForTheFileManagerAndRefusesAnUnauthorisedDevice shows.
        phone(AUTHORISED_IMEI);
        fileManager();
        Activity home = teacherHome();
        drawerItem(home, "Send Notification");
        // The device check finishes later than the tap, so the test waits for a pending started
        // activity before calling next().
        waitFor("device check", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity send = next();
        assertEquals(SendNotification.class, send.getClass());
        String url = loadedUrl(send);
        assertEquals(server.baseUrl() + "teacher/manage-pushnotification-roomwise.aspx?UserGUID=" + ANITA_GUID + "&UserTypeID=4&viewmode=webview", url);

        // The page's form, as the WebView would post it.
        String result = postForm(url, "RoomNo", "A-101", "SubjectName", "Mechanics", "Message", "Bring your lab records tomorrow.");
        // The server's reply text is the assertion message, so a failure shows what the server
        // said.
        assertTrue(result, result.contains("The notification was sent to"));
        // Student 101 must get the message and 107 must not, which proves the send reached one
        // room's students rather than everyone.
        assertTrue(notificationsOf(101).contains("Bring your lab records tomorrow."));
        assertFalse(notificationsOf(107).contains("Bring your lab records tomorrow."));
    }

    @Test
    public void subjectsAndDepartmentsListTheTeachersSubjects() {
        Activity home = teacherHome();
        drawerItem(home, "Subjects & Departments");
        // fragment is a static field on TeacherBaseActivity. Reading it shows which fragment the
        // drawer entry swapped in.
        assertTrue(TeacherBaseActivity.fragment instanceof SubjectDept);
        RecyclerView list = home.findViewById(R.id.rv_list_subject);
        // The adapter is only set once the subjects arrive, so waiting for it comes before
        // counting rows.
        waitFor("subjects", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = new java.util.ArrayList<>();
        // Each row is scrolled into view and settled first, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        for (int pos = 0; pos < 2; pos++) {
            list.scrollToPosition(pos);
            settle();
            shown.addAll(texts(list.findViewHolderForAdapterPosition(pos).itemView));
        }
        // All six texts must appear somewhere across the two rows. Which row holds which text is
        // not checked.
        assertTrue(shown.toString(), shown.containsAll(List.of("Mechanics", "PHY101", "Mathematical Methods", "PHY102", "Semester-1", "Undergraduate")));
    }

    @Test
    public void examPageAndLibraryVirtualClassroomReportCardTilesSayComingSoon() {
        Activity home = teacherHome();
        String soon = home.getString(R.string.coming_soon_text);
        // Each tile must open a dialog containing the shared coming-soon string. dialogTexts is
        // read after every click, so each tile is checked separately.
        for (int tile : new int[]{R.id.ll_library, R.id.ll_virtual_classroom, R.id.ll_report_card}) {
            home.findViewById(tile).performClick();
            List<String> dialog = dialogTexts();
            assertTrue(dialog.toString(), dialog.contains(soon));
        }
        // After the loop, the dialog showing is the report card one, which must also carry its own
        // title.
        assertTrue(dialogTexts().contains("Report Card"));

        drawerItem(home, "Exam");
        assertTrue(TeacherBaseActivity.fragment instanceof TeacherExamPageFragment);
        for (String entry : new String[]{"Quiz", "Home Work", "Class Test"}) {
            // Maps each label to its tile id. Any label other than Quiz or Home Work maps to the
            // class test tile.
            int id = entry.equals("Quiz") ? R.id.ll_quiz : entry.equals("Home Work") ? R.id.ll_home_work : R.id.ll_class_test;
            home.findViewById(id).performClick();
            // The first two texts must be the entry's title followed by the coming-soon message,
            // in that order.
            assertEquals(List.of(entry, soon), dialogTexts().subList(0, 2));
        }
    }

    // ---------- rules and error paths ----------

    @Test
    public void technicalSupportRefusesAnEmptyOrBlankField() {
        Activity support = supportScreen();
        ((EditText) support.findViewById(R.id.et_contact)).setText("9800000201");
        // The problem field is still empty here, so validation must stop the submit.
        support.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogTexts().contains("Please describe the problem"));

        ((EditText) support.findViewById(R.id.et_problem)).setText("The seat map does not load.");
        ((EditText) support.findViewById(R.id.et_contact)).setText("   ");
        support.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogTexts().contains("Please enter a phone number or e-mail where we can reach you"));
        // settle lets any stray request reach the server before the store is checked for
        // emptiness.
        settle();
        assertTrue(server.store().supportRequests.isEmpty());
        assertFalse(support.isFinishing());
    }

    @Test
    public void technicalSupportSaysSoWhenTheServerDoesNotAnswer() {
        Activity support = supportScreen();
        ((EditText) support.findViewById(R.id.et_problem)).setText("The seat map does not load.");
        ((EditText) support.findViewById(R.id.et_contact)).setText("9800000201");
        // Stopping the server before the click makes the request fail, which exercises the error
        // dialog.
        server.stop();
        support.findViewById(R.id.btn_submit).performClick();
        // The expected text is read from resources, so the test keeps up if the string's wording
        // changes.
        String message = support.getString(R.string.server_not_responding);
        waitFor("error", () -> dialogTexts().contains(message));
        assertFalse(support.isFinishing());
    }

    @Test
    public void sendNotificationAsksForPhoneStateFirstThenChecksTheDevice() {
        Activity home = teacherHome();
        Application app = RuntimeEnvironment.getApplication();
        // Sets the device id without granting READ_PHONE_STATE, unlike phone(), so the app has to
        // ask for the permission first.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(AUTHORISED_IMEI);
        fileManager();
        home.findViewById(R.id.ll_send_notification).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Request code 12 must match the code handed back in onRequestPermissionsResult below.
        assertEquals(12, asked.requestCode);
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(asked.requestedPermissions));
        // The system's permission dialog is all that opens.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // Nothing else was started, so the notification screen has not opened ahead of the
        // permission grant.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // The user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The shadow does not call back by itself, so the test delivers the granted result with
        // the same code and permissions.
        home.onRequestPermissionsResult(12, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("device check", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SendNotification.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceCheckAsksForTheFileManagerAndRefusesAnUnauthorisedDevice() {
        // The permission and an accepted id are in place, but the file manager is deliberately not
        // installed yet.
        phone(AUTHORISED_IMEI);
        Activity home = teacherHome();
        Application app = RuntimeEnvironment.getApplication();

        // Without the file manager the page's attachments can't be picked: its store page is offered.
        drawerItem(home, "Send Notification");
        waitFor("file manager offer", () -> dialogTexts().contains("Required!"));
        assertTrue(dialogTexts().contains("It seems you don't have File manager extension. Please download the ES File Explorer to attach files."));
        // The check stops at the dialog, and no activity has been started.
        assertNull(shadowOf(app).peekNextStartedActivity());

        fileManager();
        // With the file manager now present, only the unknown device id can cause this refusal.
        phone("358240059999999");
        home.findViewById(R.id.ll_send_notification).performClick();
        waitFor("refusal", () -> dialogTexts().contains("Notification can only be sent from Example Institute Authorized device"));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void joinedScreensGoBackToTheDashboard() {
        Activity home = teacherHome();
        drawerItem(home, "Subjects & Departments");
        assertTrue(TeacherBaseActivity.fragment instanceof SubjectDept);
        // Leaves through the fragment's own back icon. The Exam case below uses the system back
        // instead.
        home.findViewById(R.id.iv_back_btn).performClick();
        settle();
        assertTrue(TeacherBaseActivity.fragment instanceof TeacherDashboardFragment);

        drawerItem(home, "Exam");
        assertTrue(TeacherBaseActivity.fragment instanceof TeacherExamPageFragment);
        home.onBackPressed();
        settle();
        assertTrue(TeacherBaseActivity.fragment instanceof TeacherDashboardFragment);
        // The survey tile being shown proves the dashboard layout is actually visible, not just
        // set as the static fragment.
        assertTrue(home.findViewById(R.id.ll_teacher_survey).isShown());
    }

    // ---------- helpers ----------

    private Activity supportScreen() {
        Activity home = teacherHome();
        drawerItem(home, "Technical Support");
        return next();
    }

    /** Logs in from the start as the seed teacher and lets the dashboard settle. */
    private Activity teacherHome() {
        // The settle after login lets the dashboard finish loading before a test taps anything.
        Activity home = loginAsTeacher();
        settle();
        return home;
    }

    private static void settle() {
        // A fixed idle of 1000 is used after clicks whose effects are posted rather than run at
        // once.
        idle(1000);
    }

    private String loadedUrl(Activity screen) {
        WebView web = screen.findViewById(R.id.webView);
        // Waits until the screen has told its WebView to load something, then returns that last
        // URL.
        waitFor("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The device's IMEI, with READ_PHONE_STATE granted. */
    private static void phone(String imei) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the id is set, so the app reads this id without asking
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    /** Installs the file manager that the app asks for before the notification page. */
    private static void fileManager() {
        PackageInfo info = new PackageInfo();
        // Only the package name is set. Installing it is enough for the app's check to find the
        // file-manager package.
        info.packageName = "com.estrongs.android.pop";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String get(String url) {
        // Passing a null body makes http send a GET.
        return http(url, null, null);
    }

    /** Posts the fields as multipart/form-data, as a browser posts the page's form. */
    private static String postForm(String url, String... fields) {
        // The nanoTime suffix makes the boundary unlikely to appear inside any field value.
        String boundary = "----form" + System.nanoTime();
        StringBuilder b = new StringBuilder();
        // fields come in name/value pairs. For example ("RoomNo","A-101") becomes one part named
        // RoomNo whose body is A-101. An odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int k = 0; k < fields.length; k += 2)
            b.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fields[k]).append("\"\r\n\r\n")
                    .append(fields[k + 1]).append("\r\n");
        // The closing boundary ends with an extra "--", which marks the end of the multipart body.
        b.append("--").append(boundary).append("--\r\n");
        return http(url, "multipart/form-data; boundary=" + boundary, b.toString());
    }

    private String notificationsOf(int umiid) {
        // Asks the server, with a JSON body, which notification messages it holds for one UMIID.
        // The raw reply text is returned for a contains check.
        return http(server.baseUrl() + "Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetPushNotificationMessage?apikey=YOUR_API_KEY",
                "application/json", "{\"UMIID\":" + umiid + "}");
    }

    private static String http(String url, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Only a non-null body turns the request into a POST with the given content type.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", type);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // For status 400 and above, the error stream is read, so error pages come back as text
            // and getInputStream does not throw.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so callers need no checked exceptions and the
            // test fails with the cause attached.
            throw new AssertionError(e);
        }
    }
}
