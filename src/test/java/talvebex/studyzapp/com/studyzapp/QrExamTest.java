/*
 * Drives the teacher's exam-attendance flow end to end against the test server. The test logs in
 * and opens the scanner from the dashboard tile or the drawer, then either answers the camera
 * request with a generated QR picture or types a registration id. It checks the student screen,
 * the verify button and what the server stores. Some tests edit the server's exam schedule and
 * eligibility lists before scanning to set up same-day and no-exam cases. The field home holds the
 * dashboard built in teacherHome, so later steps can bring it back to the front or scan from it
 * again; teacherHome must run first.
 */
package talvebex.studyzapp.com.studyzapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.ProfilePic;
import talvebex.studyzapp.com.studyzapp.activities.teacher.qr_code.StudentDetailQRCode;
import talvebex.studyzapp.com.studyzapp.barcode.ScannerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a student's QR code or type a registration id, and verify exam attendance. */
public class QrExamTest extends AppRun {
    /**
     * Controller for the dashboard opened by teacherHome: null until then, and replaced on each
     * call. Keeping the controller, and not just the activity, lets backHome drive the dashboard's
     * lifecycle.
     */
    private ActivityController<TeacherBaseActivity> home;

    // ---------- the jobs ----------

    @Test
    public void scanningAStudentsQrCodeShowsTheStudentAndTodaysExam() throws Exception {
        // The tile's QR choice returns the scanner screen. The picture is the QR encoding of
        // RI25PHY001's code text, built from the server's student record.
        Activity scanner = scanChoice(teacherHome(), R.id.buttonQRCode);
        Activity detail = loaded(camera(scanner, qr(codeOf("RI25PHY001"))));

        assertEquals(StudentDetailQRCode.class, detail.getClass());
        // Each value must appear somewhere among the screen's texts; order and position are not
        // checked.
        assertShows(detail, "Aarav Das", "Science", "1", "RI25PHY001", "Semester-1", "2025-2026");
        // Only today's subject is listed, unlike the no-exam case below, which lists all three.
        assertEquals(list("Mechanics [PHY101] - Theory"), subjects(detail));
        assertTrue(detail.findViewById(R.id.btn_done).isShown());
        assertEquals("VERIFY", ((TextView) detail.findViewById(R.id.btn_done)).getText().toString());
        // The no-exam notice stays hidden because an exam is scheduled today.
        assertFalse(detail.findViewById(R.id.tvNoExam).isShown());

        // The photo opens the student's picture with the notes (this student has none).
        detail.findViewById(R.id.profile_image).performClick();
        // The photo screen is the next one started after the tap on the profile image.
        Activity photo = next();
        assertEquals(ProfilePic.class, photo.getClass());
        // Pins the exact value the student screen passes as pic_url: the server's base URL
        // followed by the upload path of the 256X image.
        assertEquals(server.baseUrl() + "Uploads/ProfileImage/256X/aarav-das.png", photo.getIntent().getStringExtra("pic_url"));
        assertTrue(texts(photo).contains("Aarav Das"));
        // The no-notes view is visible because the seeded data gives this student no notes.
        assertTrue(photo.findViewById(R.id.tv_no_notes).isShown());
    }

    @Test
    public void typingARegistrationIdShowsTheStudent() {
        // The manual choice returns null: no screen starts, and the typed id goes into the dialog
        // left on the dashboard.
        scanChoice(teacherHome(), R.id.buttonManual);
        Dialog manual = typeRegistrationId("RI25CHE002");
        // The dialog closing marks a successful lookup that started the student screen, which
        // next() then picks up.
        waitFor("the student's screen", () -> !manual.isShowing());
        Activity detail = loaded(next());

        // A typed id reaches the same student screen as a scan, filled with this student's values.
        assertShows(detail, "Harish Kumar", "Science", "2", "RI25CHE002", "Semester-1", "2025-2026");
        assertEquals(list("Inorganic Chemistry [CHE101] - Theory"), subjects(detail));
        assertEquals("VERIFY", ((TextView) detail.findViewById(R.id.btn_done)).getText().toString());
    }

    @Test
    public void verifyingExamAttendanceStoresItAndOffersTheNextStudent() throws Exception {
        // This time the scan comes from the drawer item, so both entry points are shown to reach
        // the same screen.
        Activity detail = scanFromDrawer(teacherHome(), "RI25PHY002");

        detail.findViewById(R.id.btn_done).performClick();
        // Verification goes through a request, so the test waits for the success dialog instead of
        // asserting straight after the click.
        waitFor("the verification", () -> dialogTexts().contains("Success!"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Student has been verified successfully.\nDo you want to verify another student?"));
        // Exactly one record is stored. It holds the scanned code's registration id, roll and
        // UMIID, subject 1, and teacher id 1 of the seed teacher.
        assertEquals(1, server.store().examAttendance.size());
        JsonObject stored = server.store().examAttendance.get(0);
        assertEquals("RI25PHY002", stored.get("RegistrationID").getAsString());
        assertEquals(1, stored.get("SxcSubjectID").getAsInt());
        assertEquals(102, stored.get("StudentUMIID").getAsInt());
        assertEquals(2, stored.get("RollNo").getAsInt());
        assertEquals(1, stored.get("SxcTeacherID").getAsInt());
        assertTrue(stored.get("IsVerified").getAsBoolean());

        // Yes closes the screen and the dashboard offers the scan choice again.
        dialogButton(R.id.confirm_button);
        // Yes finishes the student screen; backHome then brings the dashboard forward so its
        // reaction can be checked.
        assertTrue(detail.isFinishing());
        backHome();
        // The dashboard reopens the choice dialog, with both the QR and the manual buttons
        // visible.
        assertTrue(scanChoiceShowing());
    }

    // ---------- rules and error paths ----------

    @Test
    public void anUnknownStudentShowsNoRecordFound() throws Exception {
        // Typed: the message names the id, the dialog stays for another try, nothing opens.
        scanChoice(teacherHome(), R.id.buttonManual);
        // An id the server doesn't know; the reply names it back.
        Dialog manual = typeRegistrationId("RI25XYZ999");
        waitFor("the reply", () -> dialogTexts().contains("No record found with registration id RI25XYZ999"));
        // The manual dialog stays open so another id can be typed.
        assertTrue(manual.isShowing());
        // The failed lookup started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Scanned: a code whose roll and UMIID don't belong to the registration id finds no one,
        // and confirming the message closes the screen.
        manual.cancel();
        // home.get() is the same dashboard teacherHome built. The earlier dialog is cancelled
        // first so the tile can open a fresh one.
        Activity scanner = scanChoice(home.get(), R.id.buttonQRCode);
        // The text follows codeOf's RegistrationID_Roll_UMIID pattern. It pairs RI25PHY001 with
        // roll 2 and UMIID 102, the numbers the verification test stores for RI25PHY002, so the
        // three parts match no single record.
        Activity detail = camera(scanner, qr("RI25PHY001_2_102"));
        // Unlike the typed case, this message names no id.
        await("the reply", () -> dialogTexts().contains("No record found!"));
        dialogButton(R.id.confirm_button);
        // Confirming the message finishes the student screen that camera() returned.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aStudentNotEligibleForTodaysExamCannotBeVerifiedAndTheNotesShow() throws Exception {
        // The assertions below show this student is not eligible for today's exam and has a
        // suspension note.
        Activity detail = scanFromDrawer(teacherHome(), "RI25PHY004");

        assertEquals(list("Mechanics [PHY101] - Theory"), subjects(detail));
        TextView done = detail.findViewById(R.id.btn_done);
        // The button shows the refusal text and is disabled, so no verification can be sent.
        assertEquals("Sorry! Student is not eligible to appear this exam.", done.getText().toString());
        assertFalse(done.isEnabled());

        detail.findViewById(R.id.profile_image).performClick();
        Activity photo = next();
        // A short idle lets the notes arrive and render before the photo screen's texts are read.
        idle(100);
        List<String> shown = texts(photo);
        // Both the note's text and the Suspension label must be present.
        assertTrue(shown.toString(), shown.contains("Suspended from classes for one week by the disciplinary committee."));
        assertTrue(shown.toString(), shown.contains("Suspension"));
    }

    @Test
    public void onADayWithTwoExamsEachSubjectKeepsItsOwnEligibility() throws Exception {
        // Mechanics on another day; Mathematical Methods, which RI25PHY001 may not sit, and Physics Lab I today.
        server.store().examSchedule.get(0).addProperty("DayOffset", 2);
        server.store().examSchedule.get(1).addProperty("DayOffset", 0);
        // Gson's fromJson reads leniently, so unquoted keys and single-quoted strings parse.
        server.store().examSchedule.add(new Gson().fromJson("{ExamScheduleID: 4, SxcSubjectID: 3, DayOffset: 0, Time: '02:00 PM'}", JsonObject.class));
        // Makes RI25PHY001 ineligible for subject 2 only, so eligibility has to be decided per
        // subject.
        server.store().examIneligible.add(new Gson().fromJson("{RegistrationID: 'RI25PHY001', SxcSubjectID: 2}", JsonObject.class));
        Activity detail = scanFromDrawer(teacherHome(), "RI25PHY001");

        // Only today's two subjects are listed, with subject 2 at position 0, the default
        // selection, so the button starts out refused.
        assertEquals(list("Mathematical Methods [PHY102] - Theory", "Physics Lab I [PHY103] - Practical"), subjects(detail));
        TextView done = detail.findViewById(R.id.btn_done);
        assertEquals("Sorry! Student is not eligible to appear this exam.", done.getText().toString());
        assertFalse(done.isEnabled());
        ((Spinner) detail.findViewById(R.id.sp_subjects)).setSelection(1);
        idle(100);
        assertEquals("VERIFY", done.getText().toString());
        assertTrue(done.isEnabled());
    }

    @Test
    public void withNoExamTodayEverySubjectIsListedAndNothingCanBeVerified() throws Exception {
        // Drops every schedule entry with DayOffset 0, leaving nothing for today.
        server.store().examSchedule.removeIf(e -> e.get("DayOffset").getAsInt() == 0);
        Activity detail = scanFromDrawer(teacherHome(), "RI25PHY001");

        // With no exam today, the spinner lists all three subjects instead of none.
        assertEquals(list("Mechanics [PHY101] - Theory", "Mathematical Methods [PHY102] - Theory", "Physics Lab I [PHY103] - Practical"),
                subjects(detail));
        assertTrue(detail.findViewById(R.id.tvNoExam).isShown());
        // The verify button is hidden entirely and the no-exam notice is shown.
        assertFalse(detail.findViewById(R.id.btn_done).isShown());
    }

    @Test
    public void aStudentCanBeVerifiedOnlyOnceForAnExam() throws Exception {
        Activity detail = scanFromDrawer(teacherHome(), "RI25PHY001");
        detail.findViewById(R.id.btn_done).performClick();
        waitFor("the verification", () -> dialogTexts().contains("Success!"));
        // No closes the screen without offering the scan choice.
        dialogButton(R.id.cancel_button);
        // Gives the closing dialog time to finish the screen before the checks.
        idle(500);
        assertTrue(detail.isFinishing());
        backHome();
        // Unlike Yes, No doesn't bring the choice dialog back.
        assertFalse(scanChoiceShowing());

        // A second scan of the same student from the same dashboard.
        Activity again = scanFromDrawer(home.get(), "RI25PHY001");
        again.findViewById(R.id.btn_done).performClick();
        // The server refuses the repeat and names the student.
        waitFor("the reply", () -> dialogTexts().contains("Exam attendance of Aarav Das has already been verified."));
        // Still one stored record: the repeat added nothing.
        assertEquals(1, server.store().examAttendance.size());
    }

    @Test
    public void theScannerClosesWhenTheCameraIsRefusedCancelledOrSeesNoCode() {
        // One dashboard serves all three cases, each opening a new scanner from the drawer.
        TeacherBaseActivity teacher = teacherHome();
        // Camera permission refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // The scanner is opened without granting the camera, so it has to request it.
        Activity scanner = drawerScanWithoutPermission(teacher);
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Takes the system permission prompt off the started list, so it doesn't show up in the
        // later null checks.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's permission prompt
        // Robolectric doesn't answer the request itself, so the denial is fed back with the
        // request code and permission the scanner asked for.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(250);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Camera permission is needed to scan the QR code."));
        dialogButton(R.id.confirm_button);
        assertTrue(scanner.isFinishing());

        // Capture cancelled.
        Activity cancelled = drawerScan(teacher);
        // A cancelled capture returns no data; the scanner finishes quietly, with no dialog and
        // nothing started.
        ShadowActivity.IntentForResult capture = takeCapture(cancelled);
        shadowOf(cancelled).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A picture without a QR code.
        Activity blank = drawerScan(teacher);
        // A 120 by 120 all-white picture holds no code for the decoder to find.
        Bitmap plain = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.WHITE);
        // Sent under the data extra, where camera() also puts its picture.
        Intent data = new Intent().putExtra("data", plain);
        shadowOf(blank).receiveResult(takeCapture(blank).intent, Activity.RESULT_OK, data);
        idle(250);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Invalid QR Code."));
        // Nothing opens for an undecodable picture, and confirming the message finishes the
        // scanner.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        dialogButton(R.id.confirm_button);
        assertTrue(blank.isFinishing());
    }

    // ---------- helpers ----------

    /** Logs in as the seed teacher from the start and keeps the home screen to return to. */
    private TeacherBaseActivity teacherHome() {
        // Logs in on the teacher tab with the seed teacher's user name and password, and waits
        // until Login finishes.
        Activity login = typeLogin(R.id.tv_teacher, "anita.rao", "Teach@123");
        waitFor("login", login::isFinishing);
        // Takes the intent Login started and builds the dashboard from it, so the dashboard gets
        // whatever extras Login passed.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs create, start, post-create, resume and makes the screen visible.
        home = Robolectric.buildActivity(TeacherBaseActivity.class, intent).setup();
        // Lets the dashboard's startup work run before it is used.
        idle(500);
        return home.get();
    }

    /** The scanned or typed student's screen closed: the home screen shows again. */
    private void backHome() {
        // Replays the lifecycle of coming back to the front after another screen finishes; restart
        // and resume are where the dashboard reacts, such as reopening the scan choice.
        home.pause().stop().restart().start().resume();
        // Runs work posted during those lifecycle calls, so any dialog shown from them exists
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the dashboard's admit-card tile and then the given choice of the dialog it shows. */
    private Activity scanChoice(Activity teacher, int choice) {
        // Granting the camera first keeps the scanner from stopping to ask, so it goes straight to
        // the capture request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        teacher.findViewById(R.id.ll_admit_card).performClick();
        // The dialog the tile just opened is the latest one recorded.
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        options.findViewById(choice).performClick();
        // Only the QR choice is expected to start a screen; the manual choice leaves its dialog on
        // the dashboard, so null is returned.
        return choice == R.id.buttonQRCode ? next() : null;
    }

    /**
     * True when the latest dialog is the visible scan choice. The null check on the QR button
     * keeps a different latest dialog, such as the success message, from throwing, and makes it
     * count as not showing.
     */
    private static boolean scanChoiceShowing() {
        Dialog last = ShadowDialog.getLatestDialog();
        return last != null && last.isShowing() && last.findViewById(R.id.buttonQRCode) != null
                && last.findViewById(R.id.buttonQRCode).isShown() && last.findViewById(R.id.buttonManual).isShown();
    }

    /** Picks the drawer's scan item. */
    private Activity drawerScan(Activity teacher) {
        // Same grant as scanChoice, so the scanner goes straight to the capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return drawerScanWithoutPermission(teacher);
    }

    /**
     * Picks the drawer item through the menu API instead of a tap on its view, then requires the
     * started screen to be the scanner.
     */
    private Activity drawerScanWithoutPermission(Activity teacher) {
        NavigationView drawer = teacher.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_admit_Card, 0);
        Activity scanner = next();
        assertEquals(ScannerActivity.class, scanner.getClass());
        return scanner;
    }

    /**
     * Fills in the latest dialog, expected to be the manual-entry one scanChoice opened, and
     * presses search. The dialog is returned so callers can check whether it closed.
     */
    private Dialog typeRegistrationId(String id) {
        Dialog manual = ShadowDialog.getLatestDialog();
        ((EditText) manual.findViewById(R.id.etRegId)).setText(id);
        manual.findViewById(R.id.btSearchStudent).performClick();
        return manual;
    }

    /** The camera request the scanner made (also taken off the list of started screens). */
    private ShadowActivity.IntentForResult takeCapture(Activity scanner) {
        // Requires the scanner's result request to be an image capture; its intent is needed later
        // to deliver the result.
        ShadowActivity.IntentForResult capture = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Also pops the same start from the application's list, so later getNextStartedActivity
        // calls and null checks see only screens started afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return capture;
    }

    /** Plays the camera: answers the scanner's capture with the picture; returns the screen it opens. */
    private Activity camera(Activity scanner, Bitmap picture) {
        ShadowActivity.IntentForResult capture = takeCapture(scanner);
        // Delivers the picture as the data extra of an OK result; the scanner must finish in
        // response.
        shadowOf(scanner).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(scanner.isFinishing());
        // The screen the scanner starts after decoding, normally the student detail.
        return next();
    }

    /** Scans the student's QR code from the drawer's scan item; returns the student's screen once loaded. */
    private Activity scanFromDrawer(Activity teacher, String registrationId) throws WriterException {
        // Chains the drawer scan, the capture with the student's generated QR and the wait for the
        // subject list.
        return loaded(camera(drawerScan(teacher), qr(codeOf(registrationId))));
    }

    /** The student's screen shows each of these texts. */
    private static void assertShows(Activity detail, String... expected) {
        // Reads the texts once. Each expected text must be present exactly, and a failure message
        // lists everything found.
        List<String> shown = texts(detail);
        for (String text : expected) assertTrue(text + " in " + shown, shown.contains(text));
    }

    /** Waits until the student's screen has its subject list. */
    private Activity loaded(Activity detail) {
        Spinner subjects = detail.findViewById(R.id.sp_subjects);
        // A spinner adapter is taken as the sign that the subjects have arrived; the short idle
        // after it lets the selection and button state settle.
        waitFor("the subject list", () -> subjects.getAdapter() != null);
        idle(100);
        return detail;
    }

    private static List<String> subjects(Activity detail) {
        // Reads each adapter item by position with toString, e.g. Mechanics [PHY101] - Theory. It
        // expects the adapter to be set, as loaded ensures.
        Spinner spinner = detail.findViewById(R.id.sp_subjects);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(spinner.getAdapter().getItem(i).toString());
        return out;
    }

    /** The text of a student's QR code, from the server's data: RegistrationID_Roll_UMIID. */
    private String codeOf(String registrationId) {
        // Searches the server's students by RegistrationID: an id X whose record has Roll 2 and
        // UMIID 102 gives X_2_102. An unknown id fails the test instead of producing a code.
        for (JsonObject u : server.store().students)
            if (u.get("RegistrationID").getAsString().equals(registrationId))
                return registrationId + "_" + u.get("Roll").getAsInt() + "_" + u.get("UMIID").getAsInt();
        throw new AssertionError("no student " + registrationId);
    }

    private static Bitmap qr(String text) throws WriterException {
        // Encodes at 160 by 160 pixels; the matrix's dimensions are read back instead of assumed.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * assertEquals on two lists compares their elements in order, so this list matches the
     * spinner's items by content.
     */
    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String item : items) out.add(item);
        return out;
    }
}
