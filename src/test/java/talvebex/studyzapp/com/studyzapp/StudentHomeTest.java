/*
 * Robolectric tests for the student side of the app, each run against the local server stub
 * reached through server.store(). A test first seeds or edits that store, logs in through
 * studentHome or loginAs, then drives views, dialogs, spinners and started intents much as a user
 * would. Results are read back from four places: the views on screen, SharedPreferences caches,
 * intents the app starts, and the server store itself. The currently shown fragment is read from
 * the static StudentBaseActivity.fragment, so each screen change must settle before the next
 * lookup. Store edits that the app loads on opening a screen must be made before that screen is
 * opened.
 */
package talvebex.studyzapp.com.studyzapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import talvebex.studyzapp.com.studyzapp.activities.CircularNoticeDetail;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.attendance.StudentAttendancePercentage;
import talvebex.studyzapp.com.studyzapp.classes.MySpinner;
import talvebex.studyzapp.com.studyzapp.fragment.student.attendance.StudAttendancePercentage;
import talvebex.studyzapp.com.studyzapp.fragment.student.circular_notice.CircularNoticesFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.dashboard.StudentDashboardFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.profile.Profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's home, profile, attendance reports and circular notices. */
public class StudentHomeTest extends AppRun {
    /**
     * Status IDs sent as AttendanceStatusID by saveAttendance. The summary rows show PRESENT
     * counted in both numerator and denominator and ABSENT only in the denominator: one of each
     * gives "1/2".
     */
    private static final int PRESENT = 115, ABSENT = 116;

    // ---------- dashboard ----------

    @Test
    public void dashboardShowsTheStudentAndCachesNoticesAndNotifications() throws Exception {
        // Logs in as the default student and returns the activity that hosts the dashboard
        // fragment.
        Activity home = studentHome();
        List<String> shown = texts(home.findViewById(R.id.flContent));
        // containsAll checks presence only, not order, so layout reordering inside flContent does
        // not break this check.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Aarav Das", "Department: Physics", "Version 1.0")));
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("Aarav Das", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_name)).getText().toString());
        // The served photo bytes. showsPicture compares only its top-left pixel with the view's
        // bitmap, because Glide decodes and may resize the image.
        byte[] photo = fetch("Uploads/ProfileImage/256X/aarav-das.png");
        showsPicture(home.findViewById(R.id.flContent).findViewById(R.id.profile_image), photo);

        // Holds the cached notice and notification lists that the offline circular test later
        // relies on.
        SharedPreferences cache = prefs("NoticeNotificationCommon");
        // All three keys are waited on in one condition, so none of the getString calls below can
        // return null and fail the JSON parse.
        waitFor("notices, notifications and photo cached", () -> cache.getString("NoticeDataKey", null) != null
                && cache.getString("NotificationDataKey", null) != null && prefs("StudyzAppStudent").getString("base64Image", null) != null);
        // The cached value is the whole reply object, with a count and a rows array whose first
        // row is the newest notice.
        JSONObject notices = new JSONObject(cache.getString("NoticeDataKey", null));
        assertEquals(3, notices.getInt("count"));
        assertEquals("Semester examination routine", notices.getJSONArray("rows").getJSONObject(0).getString("Title"));
        JSONObject notifications = new JSONObject(cache.getString("NotificationDataKey", null));
        assertEquals(3, notifications.getInt("count"));
        assertEquals("Lab manual", notifications.getJSONArray("rows").getJSONObject(0).getString("Subject"));
        // The cached photo is Base64 of exactly the served bytes, not a re-encoded bitmap, so the
        // arrays must match byte for byte.
        assertArrayEquals(photo, Base64.decode(prefs("StudyzAppStudent").getString("base64Image", null), Base64.DEFAULT));
    }

    // ---------- profile ----------

    @Test
    public void profileFromTheHeaderShowsTheServersStudentDetails() throws Exception {
        // Changed before login so the number reaches the profile only through the server's student
        // record. The offline test changes it only after caching, and there the stored login's
        // number shows instead.
        server.store().student("RI25PHY001").addProperty("MobileNo", "9811122233");
        Activity home = studentHome();
        Profile profile = openProfile(home);
        List<String> shown = texts(profile.getView());
        // indexOfSubList needs every label directly followed by its value, in this exact order; a
        // missing or extra text between them fails the match.
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, Arrays.asList("Name", "Aarav Das", "Registration ID", "RI25PHY001",
                "Roll No", "1", "Department", "Physics", "Year", "1st", "Semester", "Semester-1", "Mobile No", "9811122233",
                "Email ID", "aarav.das@students.riverside.example", "Update Primary Email ID")) >= 0);
        // A student who already has a primary e-mail is offered only the update action, never the
        // add action.
        assertFalse(shown.contains("Add Primary Email ID"));
        showsPicture(profile.getView().findViewById(R.id.profile_image), fetch("Uploads/ProfileImage/256X/aarav-das.png"));
    }

    /**
     * Offline, the profile must come from data saved at login plus the Base64 photo cached in
     * StudyzAppStudent.
     */
    @Test
    public void profileOfflineComesFromTheStoredLoginAndTheCachedPhoto() throws Exception {
        Activity home = studentHome();
        // The photo must be cached before going offline; otherwise the offline profile would have
        // no picture to show.
        waitFor("photo cached", () -> prefs("StudyzAppStudent").getString("base64Image", null) != null);
        // Edited after login, so if "9811122233" were displayed it would mean the profile fetched
        // from the server despite being offline. The expected "9900000101" is the number held from
        // login.
        server.store().student("RI25PHY001").addProperty("MobileNo", "9811122233");
        offline();
        // Opens the profile from the dashboard button rather than the drawer header that
        // openProfile uses.
        home.findViewById(R.id.btViewStudentProfile).performClick();
        Profile profile = shownFragment(Profile.class);
        List<String> shown = texts(profile.getView());
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, Arrays.asList("Aarav Das", "Registration ID", "RI25PHY001",
                "Roll No", "1", "Department", "Physics", "Year", "1st", "Semester", "Semester-1", "Mobile No", "9900000101",
                "Email ID", "aarav.das@students.riverside.example")) >= 0);
        // Offline, neither e-mail action is shown, so no change can be attempted without a
        // connection.
        assertFalse(shown.contains("Update Primary Email ID"));
        assertFalse(shown.contains("Add Primary Email ID"));
        byte[] photo = fetch("Uploads/ProfileImage/256X/aarav-das.png");
        // Compared against the decoded served photo's first pixel, the same rule showsPicture
        // uses.
        assertEquals(BitmapFactory.decodeByteArray(photo, 0, photo.length).getPixel(0, 0), pixel(profile.getView().findViewById(R.id.profile_image)));
    }

    // ---------- primary e-mail ----------

    @Test
    public void updatingThePrimaryEmailStoresItAndShowsIt() {
        Profile profile = openProfile(studentHome());
        // emailDialog opens the e-mail dialog through the given view id. The field is expected to
        // be prefilled with the current address.
        Dialog dialog = emailDialog(profile.getView(), R.id.tv_update_email);
        assertEquals("aarav.das@students.riverside.example", ((EditText) dialog.findViewById(R.id.txtPrimaryEmailId_edit)).getText().toString());
        submitEmail(dialog, "aarav.d@mail.example", "aarav.d@mail.example");
        // The success message appears in a separate dialog, and the edit dialog is expected to be
        // closed by then.
        waitFor("e-mail changed", () -> dialogTexts().contains("Primary Email Id updated successfully"));
        assertFalse(dialog.isShowing());
        // Both the profile label and the server record must carry the new address, so a success
        // that only updated one side fails.
        assertEquals("aarav.d@mail.example", ((TextView) profile.getView().findViewById(R.id.tv_email_id)).getText().toString());
        assertEquals("aarav.d@mail.example", server.store().student("RI25PHY001").get("PrimaryEmail").getAsString());
    }

    /**
     * Logs in as a second student, RI25PHY006, whose store record has no primary e-mail, so the
     * profile offers add rather than update.
     */
    @Test
    public void addingAnEmailForAStudentWithoutOne() {
        loginAs(R.id.tv_student, "RI25PHY006", "Stud@006");
        // studentHome is not used because it always logs in as the default student; the same idle
        // and fragment wait follow here.
        idle(400);
        Activity home = (Activity) shownFragment(StudentDashboardFragment.class).getActivity();
        Profile profile = openProfile(home);
        List<String> shown = texts(profile.getView());
        assertTrue(shown.toString(), shown.contains("Add Primary Email ID") && !shown.contains("Update Primary Email ID"));
        Dialog dialog = emailDialog(profile.getView(), R.id.tv_add_email);
        submitEmail(dialog, "farhan.ali@mail.example", "farhan.ali@mail.example");
        // Adding uses its own success wording, distinct from the update message checked in the
        // previous test.
        waitFor("e-mail added", () -> dialogTexts().contains("Primary Email Id added successfully"));
        assertEquals("farhan.ali@mail.example", ((TextView) profile.getView().findViewById(R.id.tv_email_id)).getText().toString());
        assertEquals("farhan.ali@mail.example", server.store().student("RI25PHY006").get("PrimaryEmail").getAsString());
    }

    /**
     * Checks client-side validation: each bad input must show its own message, and the server
     * record must stay untouched.
     */
    @Test
    public void emptyMalformedOrMismatchedEmailIsRefusedBeforeAnyRequest() {
        Profile profile = openProfile(studentHome());
        Dialog dialog = emailDialog(profile.getView(), R.id.tv_update_email);
        // Each case is new address, confirm address, expected message. The cases cover empty
        // input, an address with nothing after the at sign, and a confirm field differing by two
        // swapped letters.
        String[][] cases = {
                {"", "", "Please enter the email id"},
                {"aarav.das@", "aarav.das@", "Please enter the correct format of email id"},
                {"aarav.d@mail.example", "aarav.d@mail.exampel", "New Email Id and Confirm Email Id should be same"}};
        for (String[] c : cases) {
            submitEmail(dialog, c[0], c[1]);
            idle(100);
            assertTrue(Arrays.toString(c) + " " + dialogTexts(), dialogTexts().contains(c[2]));
            // Dismisses only the message dialog; the edit dialog must stay open so the next case
            // can reuse it.
            ShadowDialog.getLatestDialog().dismiss();
            assertTrue(dialog.isShowing());
        }
        // Gives any request a wrongly sent one time to land before the store is checked for the
        // unchanged address.
        idle(500);
        assertEquals("aarav.das@students.riverside.example", server.store().student("RI25PHY001").get("PrimaryEmail").getAsString());
        assertEquals("aarav.das@students.riverside.example", ((TextView) profile.getView().findViewById(R.id.tv_email_id)).getText().toString());
    }

    @Test
    public void anEmailTakenByAnotherStudentShowsTheServersRefusal() {
        Profile profile = openProfile(studentHome());
        Dialog dialog = emailDialog(profile.getView(), R.id.tv_update_email);
        // This address already belongs to another student in the store, so the server refuses it.
        submitEmail(dialog, "bina.ghosh@students.riverside.example", "bina.ghosh@students.riverside.example");
        waitFor("refusal", () -> dialogTexts().contains("This e-mail address is already in use."));
        // On the server's refusal the edit dialog stays open, and neither the label nor the store
        // changes.
        assertTrue(dialog.isShowing());
        assertEquals("aarav.das@students.riverside.example", server.store().student("RI25PHY001").get("PrimaryEmail").getAsString());
        assertEquals("aarav.das@students.riverside.example", ((TextView) profile.getView().findViewById(R.id.tv_email_id)).getText().toString());
    }

    // ---------- profile photo ----------

    @Test
    public void cameraPictureIsScaledUploadedAndShown() throws Exception {
        Activity home = studentHome();
        Profile profile = openProfile(home);
        // Drops Glide's in-memory images so the picture checked later must come from a fresh load
        // after the upload.
        Glide.get(home).clearMemory();
        profile.getView().findViewById(R.id.iv_edit).performClick();
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(Arrays.asList("Upload options", "Gallery", "Camera")));
        // The confirm button of the upload-options dialog is the camera choice, as the
        // ACTION_IMAGE_CAPTURE check below shows.
        dialogButton(R.id.confirm_button);
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 640x480 solid-colour bitmap returned as the "data" extra, the thumbnail form a camera
        // result carries.
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff00a040);
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));

        // Blocks until an upload lands under the 256x upload prefix, then returns its bytes.
        byte[] uploaded = waitForUpload();
        Bitmap stored = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The 640x480 input leaves as 256x256, so the upload is forced square regardless of the
        // source aspect ratio.
        assertEquals(256, stored.getWidth());
        assertEquals(256, stored.getHeight());
        // The centre pixel must match within near's tolerance, because the stored image may be
        // lossy.
        assertTrue(Integer.toHexString(stored.getPixel(128, 128)), near(0xff00a040, stored.getPixel(128, 128)));
        waitFor("uploaded picture shown", () -> near(0xff00a040, pixel(profile.getView().findViewById(R.id.profile_image))));
        // No progress or message dialog may remain after a successful upload.
        assertTrue(dialogTexts().toString(), dialogTexts().isEmpty());
    }

    @Test
    public void galleryPictureIsScaledAndUploadedAndACancelledPickUploadsNothing() throws Exception {
        Activity home = studentHome();
        Profile profile = openProfile(home);
        profile.getView().findViewById(R.id.iv_edit).performClick();
        // The cancel button of the upload-options dialog is the gallery choice, as the ACTION_PICK
        // check shows.
        dialogButton(R.id.cancel_button);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick with null data must neither upload anything nor leave a dialog open.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        idle(500);
        assertTrue(server.store().uploads.isEmpty());
        assertTrue(dialogTexts().toString(), dialogTexts().isEmpty());

        // Inserts a real MediaStore entry so the app can resolve the returned Uri through its
        // ContentResolver.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "holiday.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri chosen = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A 300x200 image, deliberately not square and different in size from the camera case, so
        // scaling is checked again.
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xff2040c0);
        try (OutputStream out = home.getContentResolver().openOutputStream(chosen)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.getView().findViewById(R.id.iv_edit).performClick();
        dialogButton(R.id.cancel_button);
        pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // The chosen image comes back as the result intent's data Uri, not as an extra.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));

        byte[] uploaded = waitForUpload();
        Bitmap stored = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(256, stored.getWidth());
        assertEquals(256, stored.getHeight());
        // The centre pixel must keep the picked image's colour after scaling to 256x256.
        assertTrue(Integer.toHexString(stored.getPixel(128, 128)), near(0xff2040c0, stored.getPixel(128, 128)));
        waitFor("upload dialog closed", () -> dialogTexts().isEmpty());
    }

    // ---------- attendance ----------

    @Test
    public void attendanceSummaryIsComputedFromTheTeachersSavedAttendance() throws Exception {
        // Timetable 11 rows land in the Mechanics row and timetable 12 in Mathematical Methods.
        // The fourth call is period 3 of the same September day.
        saveAttendance(11, "1", "2025-09-10 09:35:00", PRESENT);
        saveAttendance(11, "1", "2025-09-11 09:35:00", ABSENT);
        saveAttendance(11, "1", "2025-10-06 09:35:00", PRESENT);
        saveAttendance(12, "3", "2025-09-10 11:25:00", PRESENT);
        Activity home = studentHome();
        home.findViewById(R.id.ll_attendance).performClick();
        List<String> cells = summaryCells(shownFragment(StudAttendancePercentage.class));
        assertTrue(cells.toString(), cells.containsAll(Arrays.asList("NAME: AARAV DAS", "COURSE: SCIENCE", "DEPARTMENT: PHYSICS",
                "ROLL NO: 1", "CURRENT YEAR: 1st", "SESSION: 2025-2026", "SUBJECT WISE ATTENDANCE FOR THE SEMESTER-1")));
        // An odd semester shows the six columns July to December, in calendar order.
        assertTrue(cells.toString(), Collections.indexOfSubList(cells, Arrays.asList("JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER")) >= 0);
        // Each month column is a present/held pair followed by a percentage, which is blank when
        // held is 0. Worked example: September has one present out of two held, so 1/2 and 50.00.
        // October is 1/1 and 100.00. The overall figure is 2/3, shown as 66.67.
        assertRow(cells, "Mechanics", "0/0", "", "0/0", "", "1/2", "50.00", "1/1", "100.00", "0/0", "", "0/0", "", "0", "2/3", "66.67");
        assertRow(cells, "Mathematical Methods", "0/0", "", "0/0", "", "1/1", "100.00", "0/0", "", "0/0", "", "0/0", "", "0", "1/1", "100.00");
        assertRow(cells, "Physics Lab I", "0/0", "", "0/0", "", "0/0", "", "0/0", "", "0/0", "", "0/0", "", "0", "0/0", "");
        // Totals add across subjects. September is Mechanics 1/2 plus Mathematical Methods 1/1,
        // giving 2/3 and 66.67. Overall it is 3/4, giving 75.00.
        assertRow(cells, "Total", "0/0", "", "0/0", "", "2/3", "66.67", "1/1", "100.00", "0/0", "", "0/0", "", "0", "3/4", "75.00");
    }

    /**
     * With the student and subject 1 moved to semester 2, the summary switches to January to June
     * and drops the odd-semester months.
     */
    @Test
    public void anEvenSemesterSummaryRunsFromJanuaryToJune() throws Exception {
        server.store().student("RI25PHY001").addProperty("SxcSemesterID", 2);
        server.store().subject(1).addProperty("SxcSemesterID", 2);
        saveAttendance(11, "1", "2026-02-03 09:35:00", PRESENT);
        saveAttendance(11, "1", "2026-03-04 09:35:00", ABSENT);
        drawerItem(studentHome(), R.id.nav_attendance);
        List<String> cells = summaryCells(shownFragment(StudAttendancePercentage.class));
        assertTrue(cells.toString(), cells.contains("CURRENT YEAR: 1st") && cells.contains("SUBJECT WISE ATTENDANCE FOR THE SEMESTER-2"));
        assertTrue(cells.toString(), Collections.indexOfSubList(cells, Arrays.asList("JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE")) >= 0);
        assertFalse(cells.contains("SEPTEMBER"));
        // February is 1/1 and 100.00, and March is 0/1. March shows 0.00 rather than blank,
        // because the percentage is blank only when no class was held. Overall it is 1/2, giving
        // 50.00.
        assertRow(cells, "Mechanics", "0/0", "", "1/1", "100.00", "0/1", "0.00", "0/0", "", "0/0", "", "0/0", "", "0", "1/2", "50.00");
    }

    @Test
    public void attendanceDetailListsTheChosenSubjectsDateWiseLines() throws Exception {
        // Mechanics gets two lines here and Mathematical Methods three, so the detail for the
        // latter must list only its own three dates.
        saveAttendance(11, "1", "2025-09-10 09:35:00", PRESENT);
        saveAttendance(11, "1", "2025-09-11 09:35:00", ABSENT);
        saveAttendance(12, "3", "2025-09-10 11:25:00", PRESENT);
        saveAttendance(12, "3", "2025-09-12 11:25:00", ABSENT);
        saveAttendance(12, "3", "2025-10-01 11:25:00", PRESENT);
        Activity home = studentHome();
        drawerItem(home, R.id.nav_attendance);
        StudAttendancePercentage search = shownFragment(StudAttendancePercentage.class);
        ((MySpinner) search.getView().findViewById(R.id.report_type_spinner)).setSelection(1);
        // Report type index 1 is the date-wise detail, which reveals the subject picker.
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.ll_sub).getVisibility());
        MySpinner subjects = search.getView().findViewById(R.id.spinner_subject);
        waitFor("subjects", () -> subjects.getAdapter() != null);
        // Subject entries read as name, bracketed code, dash and kind, in the order the server
        // lists them.
        assertEquals("Mechanics [PHY101] - Theory", subjects.getAdapter().getItem(0));
        assertEquals("Mathematical Methods [PHY102] - Theory", subjects.getAdapter().getItem(1));
        assertEquals("Physics Lab I [PHY103] - Practical", subjects.getAdapter().getItem(2));
        // Index 1 selects Mathematical Methods, the subject with three saved lines.
        subjects.setSelection(1);
        search.getView().findViewById(R.id.btn_search).performClick();

        // The header cells run name, subject, roll number, course, session, year and semester, in
        // that order.
        List<String> cells = cells(reportHtml());
        assertTrue(cells.toString(), Collections.indexOfSubList(cells, Arrays.asList("Aarav Das", "Mathematical Methods", "1", "Science",
                "2025-2026", "1st", "Semester-1")) >= 0);
        // Each detail line is four cells: the date formatted like "10 Sep 2025", the period, the
        // teacher, and the status word. Lines are in date order.
        assertTrue(cells.toString(), Collections.indexOfSubList(cells, Arrays.asList(
                "10 Sep 2025", "3", "Anita Rao", "Present",
                "12 Sep 2025", "3", "Anita Rao", "Absent",
                "01 Oct 2025", "3", "Anita Rao", "Present")) >= 0);
        // 11 Sep was saved only for Mechanics, so its absence proves the detail is filtered by the
        // chosen subject.
        assertFalse(cells.toString(), cells.contains("11 Sep 2025"));
    }

    @Test
    public void attendanceSearchNeedsAReportTypeAndShowsTheServersMessageWhenNothingIsSaved() throws Exception {
        saveAttendance(11, "1", "2025-09-10 09:35:00", PRESENT);
        Activity home = studentHome();
        home.findViewById(R.id.ll_attendance).performClick();
        StudAttendancePercentage search = shownFragment(StudAttendancePercentage.class);
        // Searching before any report type is chosen shows a prompt and starts no request.
        search.getView().findViewById(R.id.btn_search).performClick();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Please select Report type"));
        ShadowDialog.getLatestDialog().dismiss();

        MySpinner type = search.getView().findViewById(R.id.report_type_spinner);
        type.setSelection(1);
        MySpinner subjects = search.getView().findViewById(R.id.spinner_subject);
        waitFor("subjects", () -> subjects.getAdapter() != null);
        // Index 2 is the practical subject, which has no saved lines, so the server's own refusal
        // text is shown.
        subjects.setSelection(2);
        search.getView().findViewById(R.id.btn_search).performClick();
        waitFor("detail refusal", () -> dialogTexts().contains("No attendance has been recorded for you in this subject yet."));
        ShadowDialog.getLatestDialog().dismiss();

        // Clearing all attendance makes the summary search refuse too, with a different server
        // message.
        server.store().attendance.clear();
        type.setSelection(2);
        search.getView().findViewById(R.id.btn_search).performClick();
        waitFor("summary refusal", () -> dialogTexts().contains("No attendance has been recorded for you yet."));
        // None of the three failed searches may have opened the report screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------- circular notices ----------

    @Test
    public void circularNoticesLoadTheNextPageOnScrolling() {
        // Adds 22 notices dated 1 to 22 October. With the three seeded notices that makes 25, one
        // full page of 20 and a second page of 5.
        for (int k = 1; k <= 22; k++) server.store().notices.add(notice(100 + k, String.format("2025-10-%02d 10:00:00", k), "Extra notice " + k, ""));
        Activity home = studentHome();
        drawerItem(home, R.id.nav_circular);
        CircularNoticesFragment list = shownFragment(CircularNoticesFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_circular_notice);
        waitFor("first page", () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        List<String> first = trimmed(texts(rv.getChildAt(0)));
        // The first row is the newest notice, split into date, time, author and short-description
        // text, with the HTML tags removed.
        assertEquals(Arrays.asList("25 Nov 2025", "10:30 AM", "Anita Rao", "The routine for the Semester-1 examinations is published."),
                first.subList(0, 4));
        // The attachment icon follows the notice: visible for the first seeded notice and hidden
        // for the second.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_attachment).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.iv_attachment).getVisibility());
        assertEquals(20, rv.getAdapter().getItemCount());

        // Scrolling far past the end reaches the bottom and triggers the next page request.
        rv.scrollBy(0, 1000000);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 25);
        idle(100);
        // A second scroll at the end, after the short last page has arrived, must not add more
        // rows. The idle and the count check after it confirm this.
        rv.scrollBy(0, 1000000);
        idle(100);
        View last = rv.getChildAt(rv.getChildCount() - 1);
        // Position 24 is the last of 25 rows, holding the oldest extra notice, which confirms
        // newest-first ordering.
        assertEquals(24, rv.getChildAdapterPosition(last));
        assertTrue(texts(last).toString(), trimmed(texts(last)).containsAll(Arrays.asList("01 Oct 2025", "Vikram Sen", "Extra notice 1")));
        idle(500);
        assertEquals(25, rv.getAdapter().getItemCount());
    }

    @Test
    public void circularNoticesLoadEachPageOnceWhenTheBottomIsReachedTwiceBeforeTheReply() {
        List<String> expected = new ArrayList<>(Arrays.asList("The routine for the Semester-1 examinations is published.",
                "The library stays open until 8 PM on weekdays.", "Registrations for the annual sports week are open."));
        for (int k = 1; k <= 42; k++) {
            // Dates for k=1 to 21 fall on 1 to 21 August, and k=22 to 42 on 1 to 21 September,
            // because (k-1)/21 steps the month after 21 notices.
            server.store().notices.add(notice(100 + k, String.format("2025-%02d-%02d 10:00:00", 8 + (k - 1) / 21, 1 + (k - 1) % 21), "Extra notice " + k, ""));
            // Inserting each newer notice at index 3 leaves the expected list as the three seeded
            // notices, then Extra notice 42 down to 1: 45 rows in all.
            expected.add(3, "Extra notice " + k);
        }
        Activity home = studentHome();
        drawerItem(home, R.id.nav_circular);
        CircularNoticesFragment list = shownFragment(CircularNoticesFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_circular_notice);
        waitFor("first page", () -> rv.getAdapter() != null && rv.getChildCount() > 0);

        // Reaching the bottom, backing off 50 pixels and returning reaches it twice in quick
        // succession, before the page reply is in.
        rv.scrollBy(0, 1000000);
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        // The scroll sits inside the condition so each newly loaded page is scrolled through until
        // the oldest notice is last.
        waitFor("the oldest notice", () -> {
            rv.scrollBy(0, 1000000);
            return trimmed(texts(rv.getChildAt(rv.getChildCount() - 1))).contains("Extra notice 1");
        });
        List<String> shown = new ArrayList<>();
        // Each row is brought on screen before reading its fourth text, the notice text. A page
        // loaded twice would add duplicates and break the equality below.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            idle(20);
            shown.add(trimmed(texts(rv.getLayoutManager().findViewByPosition(p))).get(3));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void offlineTheDashboardHidesOnlineTilesAndCircularsShowTheCachedFirstPage() {
        Activity home = studentHome();
        SharedPreferences cache = prefs("NoticeNotificationCommon");
        // The first page must be cached before going offline. The notice added next reaches only
        // the server.
        waitFor("notices cached", () -> cache.getString("NoticeDataKey", null) != null);
        server.store().notices.add(notice(50, "2025-12-01 09:00:00", "Published after the cache", ""));
        offline();
        drawerItem(home, R.id.nav_dashboard);
        StudentDashboardFragment dashboard = shownFragment(StudentDashboardFragment.class);
        // Offline, the tiles needing the server are hidden while the circular-notice tile stays
        // visible.
        for (int tile : new int[]{R.id.ll_attendance, R.id.ll_admit_card, R.id.ll_change_password, R.id.ll_cia_report, R.id.ll_survey})
            assertEquals(View.GONE, dashboard.getView().findViewById(tile).getVisibility());
        assertEquals(View.VISIBLE, dashboard.getView().findViewById(R.id.ll_circular_notice).getVisibility());

        dashboard.getView().findViewById(R.id.ll_circular_notice).performClick();
        CircularNoticesFragment list = shownFragment(CircularNoticesFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_circular_notice);
        waitFor("cached page", () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        // Three rows means the list came from the cached first page; a server load would also
        // include the notice added after caching.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(texts(rv.getChildAt(0)).toString(), texts(rv.getChildAt(0)).contains("25 Nov 2025"));
    }

    @Test
    public void withNoNoticesTheListSaysSo() {
        server.store().notices.clear();
        Activity home = studentHome();
        home.findViewById(R.id.ll_circular_notice).performClick();
        CircularNoticesFragment list = shownFragment(CircularNoticesFragment.class);
        // An empty notice store must switch the list to its no-data view.
        waitFor("no data", () -> list.getView().findViewById(R.id.rl_noData).getVisibility() == View.VISIBLE);
        assertTrue(texts(list.getView()).contains("No circulars found"));
    }

    // ---------- one notice ----------

    @Test
    public void aTappedNoticeShowsItsTextAndDownloadsAndOpensItsAttachment() throws Exception {
        // Position 0 is the seeded notice that carries a PDF attachment.
        Activity detail = openNotice(0);
        assertEquals(CircularNoticeDetail.class, detail.getClass());
        // The WebView is loaded with the notice's full details HTML, while the list shows only the
        // short text.
        assertEquals("<p>The routine for the Semester-1 examinations is published. See the attached file for dates and rooms.</p>",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertTrue(texts(detail).toString(), texts(detail).contains("Exam-Routine.pdf"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_download).getVisibility());

        detail.findViewById(R.id.ll_attachment).performClick();
        // The first tap on the attachment requests external-storage write permission before any
        // download.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(detail).getLastRequestedPermission().requestedPermissions);
        // Takes whatever the tap queued, so nextStarted below returns only the intent started
        // after the grant.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 1 with a granted result resumes the pending download.
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file opens from the public Download folder under its attachment name, as
        // application/pdf.
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("/Download/Exam-Routine.pdf"));
        File file = new File(Environment.getExternalStorageDirectory(), "Download/Exam-Routine.pdf");
        // The saved file must equal the served document byte for byte.
        assertArrayEquals(fetch("Uploads/Document/Exam-Routine.pdf"), Files.readAllBytes(file.toPath()));
        // After downloading, the attachment row's label switches to Open.
        assertTrue(texts(detail).contains("Open"));
    }

    @Test
    public void aNoticeWithoutAttachmentHasNoAttachmentRow() {
        Activity detail = openNotice(1);
        assertEquals("<p>From Monday the central library stays open until 8 PM on weekdays and until 2 PM on Saturdays.</p>",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_attachment).getVisibility());
    }

    @Test
    public void anAttachmentAlreadyDownloadedOpensWithoutDownloadingAgain() throws Exception {
        // Places a file with different content where the download would go, and grants permission
        // so no request is made.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/Exam-Routine.pdf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = openNotice(0);
        // An existing file is detected on opening the notice, so the row already reads Open and
        // the download icon is hidden.
        assertTrue(texts(detail).toString(), texts(detail).contains("Open"));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_download).getVisibility());
        detail.findViewById(R.id.ll_attachment).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("/Download/Exam-Routine.pdf"));
        // The placeholder content survives the tap, so nothing was downloaded over it.
        assertEquals("kept", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    // ---------- helpers ----------

    private Activity studentHome() {
        // Logs in as the default student, then waits for the dashboard so the returned activity
        // hosts it.
        loginAsStudent();
        idle(400);
        return shownFragment(StudentDashboardFragment.class).getActivity();
    }

    /** The fragment the app shows in the student home, once it is on screen (openFragment swaps after 300 ms). */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shownFragment(Class<T> type) {
        idle(400);
        // The fragment must be both of the requested type and resumed; a type check alone could
        // pass before its view is ready.
        waitFor(type.getSimpleName(), () -> type.isInstance(StudentBaseActivity.fragment) && StudentBaseActivity.fragment.isResumed());
        return (T) StudentBaseActivity.fragment;
    }

    private Profile openProfile(Activity home) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Opens the profile from the drawer header rather than the dashboard button.
        nav.getHeaderView(0).findViewById(R.id.btn_view_profile).performClick();
        Profile profile = shownFragment(Profile.class);
        // Profile details count as loaded once the registration ID is filled and no dialog is left
        // open.
        waitFor("profile details", () -> ((TextView) profile.getView().findViewById(R.id.tv_registration_id)).getText().length() > 0
                && dialogTexts().isEmpty());
        return profile;
    }

    private byte[] waitForUpload() {
        // Uploads are matched by a lowercase key prefix, and the first matching entry's bytes are
        // returned.
        waitFor("profile picture upload", () -> server.store().uploads.keySet().stream().anyMatch(k -> k.startsWith("uploads/profileimage/256x/")));
        return server.store().uploads.entrySet().stream().filter(e -> e.getKey().startsWith("uploads/profileimage/256x/")).findFirst().get().getValue();
    }

    /** Waits until Glide has put the picture the server serves into the view. */
    private void showsPicture(ImageView view, byte[] served) {
        Bitmap expected = BitmapFactory.decodeByteArray(served, 0, served.length);
        // Only the top-left pixel is compared, enough for single-colour images or a fixed served
        // file.
        waitFor("picture shown", () -> pixel(view) == expected.getPixel(0, 0));
    }

    /** Colours equal but for JPEG's rounding. */
    private static boolean near(int expected, int actual) {
        // Compares the four 8-bit channels of ARGB, lowest byte first, allowing a difference of up
        // to 6 in each. For example, 0xff00a040 against 0xff02a43e differs by 2, 4, 2 and 0, so
        // the two count as near.
        for (int shift = 0; shift < 32; shift += 8)
            if (Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) > 6) return false;
        return true;
    }

    private static List<String> trimmed(List<String> texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) out.add(t.trim());
        return out;
    }

    private static int pixel(ImageView view) {
        Drawable d = view.getDrawable();
        // Anything other than a bitmap drawable, including none, yields 0, so pixel waits keep
        // polling while a placeholder is shown.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    /** Searches the month-wise summary; returns the cells of the report it opens. */
    private List<String> summaryCells(StudAttendancePercentage search) {
        ((MySpinner) search.getView().findViewById(R.id.report_type_spinner)).setSelection(2);
        // Report type index 2 is the month-wise summary.
        search.getView().findViewById(R.id.btn_search).performClick();
        return cells(reportHtml());
    }

    /** Waits for the report screen the search opens and returns the HTML its WebView shows. */
    private String reportHtml() {
        // The report is its own activity, launched by intent, which is why it is opened from the
        // started intent rather than found as a fragment.
        Activity report = open(nextStarted());
        assertEquals(StudentAttendancePercentage.class, report.getClass());
        return shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /** Waits for the app to start a screen and takes its intent. */
    private Intent nextStarted() {
        // Waits with peek so the check does not consume the intent; get then takes it off the
        // queue.
        waitFor("a screen to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of each table cell, tags removed. */
    private static List<String> cells(String html) {
        List<String> out = new ArrayList<>();
        // Non-greedy and DOTALL, so each td or th cell matches on its own even across line breaks.
        // For example, "<td><b> 1/2 </b></td>" yields "1/2".
        Matcher m = Pattern.compile("<t[dh][^>]*>(.*?)</t[dh]>", Pattern.DOTALL).matcher(html);
        while (m.find()) out.add(m.group(1).replaceAll("<[^>]*>", "").trim());
        return out;
    }

    private static void assertRow(List<String> cells, String... row) {
        // The row's cells must appear consecutively and in order, so a shifted column fails the
        // assertion.
        assertTrue(Arrays.toString(row) + " in " + cells, Collections.indexOfSubList(cells, Arrays.asList(row)) >= 0);
    }

    private Activity openNotice(int position) {
        Activity home = studentHome();
        home.findViewById(R.id.ll_circular_notice).performClick();
        CircularNoticesFragment list = shownFragment(CircularNoticesFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_circular_notice);
        // Waits until the row at the requested position is laid out, since tapping needs that
        // child.
        waitFor("notices", () -> rv.getAdapter() != null && rv.getChildCount() > position);
        tapRow(rv, rv.getChildAt(position));
        idle(50);
        // Returns the screen the tap opened; callers check that it is CircularNoticeDetail.
        return next();
    }

    /**
     * Builds a notice in the server's row shape. Title is the text, ShortDesc wraps it in a
     * paragraph, and Details adds ", in full.". An empty attachment name is used for notices
     * without a file.
     */
    private static JsonObject notice(int id, String publishedOn, String text, String attachment) {
        JsonObject n = new JsonObject();
        n.addProperty("NoticeID", id);
        n.addProperty("Title", text);
        n.addProperty("ShortDesc", "<p>" + text + "</p>");
        n.addProperty("Details", "<p>" + text + ", in full.</p>");
        n.addProperty("CreatedByUMIID", 202);
        n.addProperty("PublishedOn", publishedOn);
        n.addProperty("AttachFileName", attachment);
        return n;
    }

    /** Saves one period's attendance of RI25PHY001, posted as the teachers' app posts it (PreviewAbsentees). */
    private void saveAttendance(int timetableId, String period, String takenOn, int status) throws Exception {
        // Only the timetable, period, time and status vary per call. Session, institution,
        // teacher, room and finality flags stay fixed for every call.
        JSONObject body = new JSONObject();
        body.put("InstitutionID", "1");
        body.put("TeacherTimeTableIDComma", String.valueOf(timetableId));
        body.put("SxcTeacherID", "1");
        body.put("RoomNo", "A-101");
        body.put("IsView", "0");
        body.put("Period", period);
        body.put("SxcDeptGrpID", 1);
        body.put("IsFinalSubmit", 1);
        body.put("TimetableTypeID", 0);
        body.put("SxcSubjectID", 0);
        body.put("SxcSemesterID", 1);
        body.put("SxcSessionID", 1);
        body.put("AttendanceSLNo", 0);
        body.put("EnableServerTime", true);
        body.put("AttendanceTakenOn", takenOn);
        JSONObject mark = new JSONObject();
        // One mark for roll number 1, registration RI25PHY001, the student studentHome logs in as.
        mark.put("SxcStudentRegNo", "RI25PHY001");
        mark.put("AttendanceStatusID", status);
        mark.put("RollNo", 1);
        mark.put("StudentRoomMappingID", 5001);
        body.put("AttandanceInfo", new JSONArray().put(mark));
        // Posts straight to the server with HttpURLConnection, so the saved lines exist before the
        // app ever runs.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                + "Studyzapp.ServiceHost/StudyzService.svc/Core/V1/StudentAttandanceIU?apikey=YOUR_API_KEY").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply;
        try (InputStream in = c.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Fails with the raw reply as its message unless the reply's messages field is "success".
        assertEquals(reply, "success", new JSONObject(reply).getString("messages"));
    }

    /** Both networks the app checks report disconnected. */
    private static void offline() {
        // Marks both mobile and Wi-Fi as disconnected so the app's connectivity checks report
        // offline for either network type.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
    }
}
