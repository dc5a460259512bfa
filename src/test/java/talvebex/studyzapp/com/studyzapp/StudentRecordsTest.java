/*
 * Robolectric tests that drive the student side of the app from login, through a dashboard tile or
 * drawer item, to what the screen shows or starts, against the test server reached through the
 * server field. Most tests go home() → tile() → next(), then wait with waitFor until a list,
 * WebView or dialog is filled before asserting. Some tests first change the server's store with
 * notify() or attend(), so the app fetches different data. The tests also share three pieces of
 * state: the server's store, the application's queue of started activities and its granted
 * permissions, and the static GrantedAfterFirstCheck.denyOnce flag.
 */
package talvebex.studyzapp.com.studyzapp;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import schoolserver.Store;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentAdmitCard;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.notification.StudentNotification;
import talvebex.studyzapp.com.studyzapp.activities.student.notification.StudentNotificationDetail;
import talvebex.studyzapp.com.studyzapp.activities.student.notification.StudentNotificationFolders;
import talvebex.studyzapp.com.studyzapp.activities.student.rate_report.AskingRateReportActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.rate_report.CIAReportActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.survey.SurveyActivity;
import talvebex.studyzapp.com.studyzapp.fragment.student.change_password.StudentChangePassword;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications, admit card, reports, password, user manual, survey, coming-soon tiles. */
public class StudentRecordsTest extends AppRun {

    // ---------- notifications grouped by subject, a folder, refresh ----------

    @Test
    public void notificationsAreGroupedBySubjectWithGeneralFirstAndAFolderListsItsOwn() {
        // The seed student starts with three folders. GENERAL is pinned first, and the subject
        // folders follow it.
        Activity folders = fromDashboard(R.id.ll_notification);
        assertEquals(StudentNotificationFolders.class, folders.getClass());
        RecyclerView list = folders.findViewById(R.id.rv_notification);
        waitFor("folders", () -> rows(list) > 0);
        assertEquals(Arrays.asList("GENERAL", "Physics Lab I", "Mechanics"), rowTexts(list));

        // Position 2 is the Mechanics folder in the order asserted above. Tapping it should open a
        // list that holds only that subject's notices.
        tapRow(list, 2);
        Activity folder = next();
        assertEquals(StudentNotification.class, folder.getClass());
        RecyclerView items = folder.findViewById(R.id.rv_notification);
        waitFor("notifications", () -> rows(items) > 0);
        // rowTexts joins each row's trimmed texts with spaces, so one row reads as date and time,
        // then sender, then the message text without its HTML tags.
        assertEquals(Arrays.asList("27 Nov 2025 11:00 AM Anita Rao Submit the Newton's laws assignment by Monday."), rowTexts(items));
    }

    @Test
    public void blankAndGeneralSubjectsFoldIntoTheGeneralFolder() {
        // The subject is padded with spaces and lower-cased, yet it is expected to land in
        // GENERAL. The GENERAL match therefore ignores the padding and the case.
        notify(5, " general ", "<p>Fees are due next week.</p>", "2025-11-29 09:00:00");
        notify(6, "MECHANICS", "<p>Bring your calculators.</p>", "2025-11-29 10:00:00");
        Activity folders = fromDashboard(R.id.ll_notification);
        RecyclerView list = folders.findViewById(R.id.rv_notification);
        waitFor("folders", () -> rows(list) > 0);
        // The folder check is case-sensitive, so "MECHANICS" opens a folder of its own.
        assertEquals(Arrays.asList("GENERAL", "MECHANICS", "Physics Lab I", "Mechanics"), rowTexts(list));

        // Row 0 is always GENERAL, whatever other folders exist.
        tapRow(list, 0);
        RecyclerView general = next().findViewById(R.id.rv_notification);
        waitFor("general notifications", () -> rows(general) > 0);
        List<String> shown = rowTexts(general);
        // There are exactly two entries: the notice added above, then the general notice from the
        // seed data. Both are matched by their endings so that the date and sender prefix can
        // vary.
        assertEquals(2, shown.size());
        assertTrue(shown.toString(), shown.get(0).endsWith("Fees are due next week."));
        assertTrue(shown.toString(), shown.get(1).endsWith("The institute remains closed on Friday for the foundation day."));
    }

    @Test
    public void swipingTheFoldersDownFetchesNotificationsSentSince() {
        Activity folders = fromDashboard(R.id.ll_notification);
        RecyclerView list = folders.findViewById(R.id.rv_notification);
        // Waiting for exactly three rows pins the seed state. A count of four after the swipe can
        // then only come from the refresh.
        waitFor("folders", () -> rows(list) == 3);

        // The notice is added after the first load, so only the pull-down refresh can bring it to
        // the screen. It is newer than every seed notice.
        notify(7, "Optics", "<p>The optics lab opens on Monday.</p>", "2025-12-01 09:00:00");
        swipeDown(folders.findViewById(R.id.swipeRefresh));
        waitFor("the refreshed folders", () -> rows(list) == 4);
        // The newest subject, Optics, comes right after GENERAL. The same pattern holds in the
        // lists above, where a newer subject comes before the seed subjects.
        assertEquals(Arrays.asList("GENERAL", "Optics", "Physics Lab I", "Mechanics"), rowTexts(list));
        // The spinner must have stopped. swipeDown forces the end of the spinner's animation so
        // that this flag can clear under Robolectric.
        assertFalse(((SwipeRefreshLayout) folders.findViewById(R.id.swipeRefresh)).isRefreshing());
    }

    // ---------- one notification and its attachments ----------

    @Test
    public void aNotificationShowsItsTextAndAnAttachmentTappedIsDownloadedAndOpened() throws Exception {
        // Storage is granted before the screen opens, so tapping an attachment downloads it at
        // once instead of asking for permission.
        grantStorage();
        StudentNotificationDetail detail = openNotification(1);
        // The message HTML goes to the WebView through loadDataWithBaseURL. loadedData returns ""
        // when nothing was loaded, so this check fails cleanly instead of throwing.
        assertTrue(loadedData(detail.findViewById(R.id.webView)).contains("The lab manual and the experiment schedule are attached."));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Lab-Manual.pdf", "Lab-Schedule.pdf")));
        // Only two attachments exist, so slots three to five stay hidden.
        for (int slot : new int[]{R.id.ll_attachment3, R.id.ll_attachment4, R.id.ll_attachment5})
            assertEquals(View.GONE, detail.findViewById(slot).getVisibility());

        detail.findViewById(R.id.ll_attachment2).performClick();
        // waitForStarted drains started intents until one with ACTION_VIEW appears, which skips
        // any other activity the click started.
        Intent view = waitForStarted(Intent.ACTION_VIEW);
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("/Download/Lab-Schedule.pdf"));
        // The file saved in Download must match the server's copy byte for byte. This proves the
        // download went through and was not just opened.
        assertArrayEquals(fetch("Uploads/Document/Lab-Schedule.pdf"), Files.readAllBytes(new File(downloads(), "Lab-Schedule.pdf").toPath()));
    }

    @Test
    public void anAttachmentAlreadyDownloadedIsOpenedWithoutFetchingItAgain() throws Exception {
        grantStorage();
        // A copy with known content is placed first. A fresh fetch would overwrite it, so the
        // content check at the end catches any second download.
        File kept = new File(downloads(), "Lab-Manual.pdf");
        Files.write(kept.toPath(), "kept copy".getBytes(StandardCharsets.UTF_8));
        StudentNotificationDetail detail = openNotification(1);
        // tv_open is expected to be visible only because a local copy of the first attachment
        // already exists.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_open).getVisibility());

        detail.findViewById(R.id.ll_attachment).performClick();
        // No waiting here: the viewer intent must be queued directly by the click, since no
        // download stands in between.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was opened", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("/Download/Lab-Manual.pdf"));
        assertEquals("kept copy", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aZipAttachmentIsOpenedAsAZipArchive() throws Exception {
        // notify returns the same object it put in the store, so adding the attachment afterwards
        // changes what the server serves. Because this Mechanics notice is newer than the seed
        // ones, Mechanics moves up to row 1 and this notice becomes its first item.
        notify(8, "Mechanics", "<p>The solved problems.</p>", "2025-12-02 09:00:00").getAsJsonArray("Attachments").add("Solutions.zip");
        grantStorage();
        StudentNotificationDetail detail = openNotification(1);
        detail.findViewById(R.id.ll_attachment).performClick();
        Intent view = waitForStarted(Intent.ACTION_VIEW);
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("/Download/Solutions.zip"));
        // The MIME type follows the file's .zip extension, just as the .pdf files above open as
        // application/pdf.
        assertEquals("application/zip", view.getType());
    }

    /** The permission is granted between the slot's own check and its request (the user allowed it meanwhile). */
    @Implements(ContextCompat.class)
    public static class GrantedAfterFirstCheck {
        /**
         * When this flag is set, the next permission check returns denied and clears the flag, so
         * exactly one check is denied. Because the flag is static, it stays set across tests until
         * some check consumes it.
         */
        static boolean denyOnce;

        @Implementation
        public static int checkSelfPermission(Context context, String permission) {
            // This branch answers only the first check after a test sets the flag.
            if (denyOnce) {
                denyOnce = false;
                return PackageManager.PERMISSION_DENIED;
            }
            // Every other check reports the application's real grant, which grantStorage set.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
    }

    /**
     * The shadow replaces ContextCompat only for this test.
     */
    @Test
    @Config(shadows = GrantedAfterFirstCheck.class)
    public void theFourthAttachmentSlotDownloadsItsOwnFileWhenThePermissionArrivesLate() throws Exception {
        JsonObject n = notify(8, "Mechanics", "<p>Four problem sheets.</p>", "2025-12-02 09:00:00");
        // Four files fill slots one to four, so the fourth slot has its own attachment to fetch.
        for (String f : new String[]{"Sheet-1.pdf", "Sheet-2.pdf", "Sheet-3.pdf", "Sheet-4.pdf"}) n.getAsJsonArray("Attachments").add(f);
        grantStorage();
        StudentNotificationDetail detail = openNotification(1);
        assertTrue(texts(detail).contains("Sheet-4.pdf"));

        // The flag is set only after the screen is open, so the denial hits the check made by the
        // slot's click and not any check made while loading.
        GrantedAfterFirstCheck.denyOnce = true;
        // The fourth slot is tapped. Its first check sees denied, and every later check sees the
        // real grant.
        detail.findViewById(R.id.ll_attachment4).performClick();
        Intent view = waitForStarted(Intent.ACTION_VIEW);
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("/Download/Sheet-4.pdf"));
        // The second sheet must not appear. This shows the fourth slot fetched its own file and
        // not another slot's.
        assertFalse(new File(downloads(), "Sheet-2.pdf").exists());
    }

    // ---------- admit card ----------

    @Test
    public void aGeneratedAdmitCardOffersItsPdfWhoseDownloadIsRequestedOnceStorageIsAllowed() throws Exception {
        Activity card = fromDashboard(R.id.ll_admit_card);
        assertEquals(StudentAdmitCard.class, card.getClass());
        TextView message = card.findViewById(R.id.tv_denied_msg);
        // tab2 becomes visible once the admit card reply has been shown, so it serves as the wait
        // condition.
        waitFor("admit card", () -> card.findViewById(R.id.tab2).getVisibility() == View.VISIBLE);
        assertEquals(card.getString(R.string.admit_card_generated), message.getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.ll_reason).getVisibility());

        // Storage is not yet granted here, so the click asks for WRITE_EXTERNAL_STORAGE instead of
        // downloading.
        card.findViewById(R.id.btnDownLoadAdmitCard).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(card).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // No download may be queued before the permission is answered.
        assertEquals(0, downloads(card).size());
        // The grant is set in the application before the result is delivered, so a check made
        // while handling the result also passes.
        grantStorage();
        card.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The card's path is built from session, semester and registration id, and the file is
        // saved under the registration id.
        assertOnePdfDownload(card, "Uploads/AdmitCard/2025-2026/Semester-1/RI25PHY001.pdf", "RI25PHY001.pdf");
    }

    @Test
    public void aWithheldAdmitCardListsTheReasonsAndOffersNoDownload() {
        // RI25PHY004 is a seed student whose admit card is withheld.
        Activity home = loginAs(R.id.tv_student, "RI25PHY004", "Stud@004");
        Activity card = tile(home, R.id.ll_admit_card);
        waitFor("admit card", () -> card.findViewById(R.id.tab2).getVisibility() == View.VISIBLE);
        assertEquals(card.getString(R.string.admit_card_not_generated), ((TextView) card.findViewById(R.id.tv_denied_msg)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.btnDownLoadAdmitCard).getVisibility());
        RecyclerView reasons = card.findViewById(R.id.rv_reasons);
        // Each reason row is prefixed with a bullet character.
        assertEquals(Arrays.asList("\u2022 Attendance in Mechanics is below the required 75%.", "\u2022 The semester fee has not been paid."), rowTexts(reasons));
    }

    @Test
    public void withNoAdmitCardRecordTheScreenSaysSoAndCloses() {
        // RI25PHY002 has no admit card record at all.
        Activity home = loginAs(R.id.tv_student, "RI25PHY002", "Stud@002");
        Activity card = tile(home, R.id.ll_admit_card);
        await("the message", () -> dialogTexts().contains("No record found!"));
        // tab1 stays visible, because the card tab never appears without a record.
        assertEquals(View.VISIBLE, card.findViewById(R.id.tab1).getVisibility());
        confirmDialog();
        // Confirming the message closes the screen.
        assertTrue(card.isFinishing());
    }

    // ---------- asking-rate report ----------

    @Test
    public void theAskingRateReportListsClassesStillToAttendAndRemainingPerSubject() {
        Activity report = fromDashboard(R.id.ll_asking_rate_report);
        assertEquals(AskingRateReportActivity.class, report.getClass());
        // waitForData returns the HTML string the activity passed to loadDataWithBaseURL. cells
        // then splits it into rows of cell texts.
        String html = waitForData(report);
        List<List<String>> rows = cells(html);
        assertEquals(Arrays.asList("NAME: Aarav Das", "COURSE: Undergraduate", "DEPARTMENT: Physics"), rows.get(0));
        assertEquals(Arrays.asList("ROLL NO: 1", "REGISTRATION ID : RI25PHY001", "SESSION: 2025-2026"), rows.get(1));
        // 75% of 40, 30 and 20 classes, none held yet.
        assertEquals(Arrays.asList("SEMESTER - Semester-1 || TO BE ATTENDED - 68 || CLASS REMAINING - 90"), rows.get(2));
        // Row 3 is skipped and the subject rows start at index 4. Each subject row reads name,
        // classes still to attend, classes remaining. For example, Mechanics needs 75% of 40,
        // which is 30, and has all 40 left.
        assertEquals(Arrays.asList(
                Arrays.asList("Mechanics", "30", "40"),
                Arrays.asList("Mathematical Methods", "23", "30"),
                Arrays.asList("Physics Lab I", "15", "20")), rows.subList(4, rows.size()));
    }

    @Test
    public void aSubjectAlreadySafeShowsNoneToAttendAndOneOutOfReachIsMarked() {
        // Mathematical Methods: 24 of 30 attended (23 needed); Physics Lab I: 10 held, all missed (15 needed, 10 left).
        attend(2, 24, Store.PRESENT);
        // Ten held classes all missed in subject 3, while the sheets for subject 2 above record 24
        // present.
        attend(3, 10, Store.ABSENT);
        Activity report = fromDashboard(R.id.ll_asking_rate_report);
        String html = waitForData(report);
        List<List<String>> rows = cells(html);
        // To attend: Mechanics 30, Mathematical Methods 0 (24 attended already covers the 23
        // needed) and Physics Lab I 15, giving 45. Remaining: 40, plus 30 − 24 = 6, plus 20 − 10 =
        // 10, giving 56.
        assertEquals(Arrays.asList("SEMESTER - Semester-1 || TO BE ATTENDED - 45 || CLASS REMAINING - 56"), rows.get(2));
        assertEquals(Arrays.asList("Mathematical Methods", "0", "6"), rows.get(5));
        // 15 classes are needed but only 10 are left, so this subject cannot reach 75%.
        assertEquals(Arrays.asList("Physics Lab I", "15", "10"), rows.get(6));
        // The header class marks each subject's state. G is used where nothing more is needed and
        // R where the target is out of reach, and Mechanics, still reachable, gets the plain
        // class.
        assertTrue(html.contains("<th class=\"tg-s6z2G\" colspan=\"7\">Mathematical Methods</th>"));
        assertTrue(html.contains("<th class=\"tg-s6z2R\" colspan=\"7\">Physics Lab I</th>"));
        assertTrue(html.contains("<th class=\"tg-s6z2\" colspan=\"7\">Mechanics</th>"));
    }

    // ---------- CIA report ----------

    @Test
    public void theCiaReportShowsTheMarksTablePerSubject() {
        Activity report = fromDashboard(R.id.ll_cia_report);
        assertEquals(CIAReportActivity.class, report.getClass());
        List<List<String>> rows = cells(waitForData(report));
        // cells strips tags but keeps entities, so the literal &nbsp text stays in the expected
        // cell.
        assertEquals(Arrays.asList("STUDENT'S CIA MARKS AS ON &nbsp20 Nov 2025"), rows.get(0));
        assertEquals(Arrays.asList("ROLL NO: 1", "&nbsp&nbsp&nbsp&nbspCURRENT YEAR: 1st", "SESSION: 2025-2026"), rows.get(2));
        // Row 3 names the columns. Each subject row after it holds an obtained mark and a maximum
        // for every column.
        assertEquals(Arrays.asList("SUBJECT", "Class Test", "Seminar", "Attendance", "TOTAL"), rows.get(3));
        // Attendance marks are not published: "-" obtained; the seminar missed shows "A".
        assertEquals(Arrays.asList("Mechanics", "8", "10", "4", "5", "-", "5", "12", "20"), rows.get(5));
        // Pairs are obtained then maximum. Mechanics scores 8 of 10, 4 of 5, "-" of 5, for a total
        // of 12 of 20. Mathematical Methods scores 7 of 10, the absent seminar "A" of 5, "-" of 5,
        // for a total of 7 of 20, because neither "A" nor "-" adds anything.
        assertEquals(Arrays.asList("Mathematical Methods", "7", "10", "A", "5", "-", "5", "7", "20"), rows.get(6));
        // Seven rows means exactly two subject rows follow the headers.
        assertEquals(7, rows.size());
    }

    @Test
    public void aClassTestMarkedRaShowsRa() {
        Activity home = loginAs(R.id.tv_student, "RI25PHY002", "Stud@002");
        List<List<String>> rows = cells(waitForData(tile(home, R.id.ll_cia_report)));
        // RA takes the place of the class test mark and adds nothing, so the total of 3 comes from
        // the seminar alone.
        assertEquals(Arrays.asList("Mechanics", "RA", "10", "3", "5", "-", "5", "3", "20"), rows.get(5));
    }

    @Test
    public void aDebarredSubjectIsMarkedRed() {
        Activity home = loginAs(R.id.tv_student, "RI25PHY004", "Stud@004");
        String html = waitForData(tile(home, R.id.ll_cia_report));
        assertTrue(html.contains("<td class=\"tg-s6z4\">Mechanics</td>"));
        // The debarred subject's row uses the red cell class.
        assertTrue(html.contains("class=\"tg-s6z3-red\""));
    }

    @Test
    public void aStudentWithoutCiaMarksGetsTheServersMessage() {
        Activity other = loginAs(R.id.tv_student, "RI25PHY003", "Stud@003");
        Activity empty = tile(other, R.id.ll_cia_report);
        waitFor("the message", () -> dialogTexts().contains("CIA marks have not been published for you yet."));
        // With only the server's message shown, the WebView never received any report HTML.
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }

    // ---------- change password ----------

    @Test
    public void changingThePasswordStoresItAndTheAppGoesOnWithTheStoredLogin() {
        Activity home = home();
        home.findViewById(R.id.ll_change_password).performClick();
        settle();
        // The change-password form is shown as a fragment inside the dashboard.
        // StudentBaseActivity.fragment holds the fragment currently shown.
        assertTrue(StudentBaseActivity.fragment instanceof StudentChangePassword);
        typePasswords(home, "Stud@001", "New@2025", "New@2025");
        waitFor("the reply", () -> dialogTexts().contains("Password Changed"));
        // Store.s reads the Password field of the student's server record, so this checks the
        // value the server actually saved.
        assertEquals("New@2025", Store.s(server.store().student("RI25PHY001"), "Password"));

        // Confirming the success dialog starts a new dashboard. The name and department it then
        // shows prove that it loaded the student again.
        confirmDialog();
        Activity again = next();
        assertEquals(StudentBaseActivity.class, again.getClass());
        settle();
        List<String> shown = texts(again);
        assertTrue(shown.toString(), shown.contains("Aarav Das"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("Physics")));
    }

    @Test
    public void thePasswordFormRefusesEmptyMismatchedWrongAndUnchangedPasswordsWithoutAsking() {
        Activity home = home();
        home.findViewById(R.id.ll_change_password).performClick();
        settle();
        // Each case holds the old password, the new one, the confirmation and the expected
        // message. The cases cover an empty new password, an empty confirmation, a mismatch, a
        // wrong old password and a new password equal to the old one.
        String[][] cases = {
                {"Stud@001", "", "New@2025", "Please enter your new password"},
                {"Stud@001", "New@2025", "", "Please enter your confirm password"},
                {"Stud@001", "New@2025", "New@2026", "Your confirm password and new password are not same"},
                {"Wrong@001", "New@2025", "New@2025", "Your old password doesn't match"},
                {"Stud@001", "Stud@001", "Stud@001", "Your current password and New password can not be the same."}};
        for (String[] c : cases) {
            typePasswords(home, c[0], c[1], c[2]);
            settle();
            assertTrue(c[3] + " / " + dialogTexts(), dialogTexts().contains(c[3]));
            // Each dialog is dismissed so that the next case's message is read from its own
            // dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The stored password is unchanged, so none of the refused forms changed it on the server.
        assertEquals("Stud@001", Store.s(server.store().student("RI25PHY001"), "Password"));
    }

    // ---------- user manual ----------

    @Test
    public void theUserManualTileRequestsTheStudentBookletsDownload() throws Exception {
        // With storage already granted, the tile queues the download without asking first.
        grantStorage();
        Activity home = home();
        home.findViewById(R.id.ll_user_manual).performClick();
        // The booklet's server path starts with lower-case "uploads", unlike the other upload
        // paths.
        assertOnePdfDownload(home, "uploads/UsersManual/Booklet-Student.pdf", "/Booklet-Student.pdf");
    }

    @Test
    public void theDrawersUserManualAsksForStorageFirstAndOpensABookletAlreadyDownloaded() throws Exception {
        Activity home = home();
        drawerItem(home, R.id.nav_download_user_manual);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The drawer's storage request uses request code 101, and the result is delivered back
        // with that same code.
        assertEquals(101, asked.requestCode);
        assertEquals(0, downloads(home).size());
        grantStorage();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Exactly one request is queued once the grant arrives.
        assertEquals(1, downloads(home).size());

        // Writing the file stands for a finished download, so the second tap finds the booklet on
        // disk.
        Files.write(new File(downloads(), "Booklet-Student.pdf").toPath(), "%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
        // The queue of started activities is cleared, so the intent read below can only come from
        // the second tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        drawerItem(home, R.id.nav_download_user_manual);
        // The count is still one, so the second tap queued no new download.
        assertEquals(1, downloads(home).size());
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the booklet was not opened", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().getPath().endsWith("/Booklet-Student.pdf"));
    }

    // ---------- survey and exam form ----------

    @Test
    public void theSurveyTileOpensTheStudentSurveyPage() throws Exception {
        Activity survey = fromDashboard(R.id.ll_survey);
        assertEquals(SurveyActivity.class, survey.getClass());
        String url = waitForUrl(survey);
        // The page URL is built from the server's base URL plus the survey path.
        assertEquals(server.baseUrl() + "survey/StudentSurvey.aspx", url);
        assertTrue(texts(survey).contains("Survey"));
        // A non-empty fetch shows the server really serves the page the WebView was pointed at.
        assertTrue(fetch("survey/StudentSurvey.aspx").length > 0);
    }

    @Test
    public void theExamFormTileOpensTheExamFormPage() throws Exception {
        Activity form = fromDashboard(R.id.ll_examForm);
        assertEquals(server.baseUrl() + "student/ExamForm.aspx", waitForUrl(form));
        assertTrue(texts(form).contains("Exam Form"));
        assertTrue(fetch("student/ExamForm.aspx").length > 0);
    }

    // ---------- coming-soon tiles ----------

    @Test
    public void theTechSupportAndReportTilesSayTheyAreComingSoon() {
        Activity home = home();
        home.findViewById(R.id.ll_tech_support).performClick();
        // The tile shows a dialog titled with the feature's name and the coming-soon text. It is
        // confirmed before the next tile is tapped.
        assertTrue(dialogTexts().containsAll(Arrays.asList("Tech Support", "This feature is coming soon.")));
        confirmDialog();
        home.findViewById(R.id.ll_report).performClick();
        assertTrue(dialogTexts().containsAll(Arrays.asList("Report", "This feature is coming soon.")));
        confirmDialog();
        // The drawer's tech support item shows the same dialog as the dashboard tile.
        drawerItem(home, R.id.nav_tech_support);
        assertTrue(dialogTexts().containsAll(Arrays.asList("Tech Support", "This feature is coming soon.")));
    }

    // ---------- helpers ----------

    /** Logs in as the seed student and waits for the dashboard to be shown. */
    private Activity home() {
        // loginAsStudent lands on the dashboard. The wait below holds until the tile views exist.
        Activity home = loginAsStudent();
        assertEquals(StudentBaseActivity.class, home.getClass());
        settle();
        waitFor("dashboard", () -> home.findViewById(R.id.ll_notification) != null);
        return home;
    }

    /** Taps a dashboard tile of a home screen; returns the activity it opened. */
    private Activity tile(Activity home, int tile) {
        // Settling first lets any pending fragment swap finish, so the tile looked up is the one
        // currently shown.
        settle();
        waitFor("dashboard", () -> home.findViewById(tile) != null);
        home.findViewById(tile).performClick();
        settle();
        // next() returns the activity the tap started.
        return next();
    }

    /** From the start: logs in as the seed student and taps a dashboard tile. */
    private Activity fromDashboard(int tile) {
        return tile(home(), tile);
    }

    /** Opens the folder of a subject from the dashboard and taps its first notification. */
    private StudentNotificationDetail openNotification(int folderRow) {
        // folderRow follows the order on screen, which changes whenever notify adds a newer
        // subject.
        Activity folders = fromDashboard(R.id.ll_notification);
        RecyclerView list = folders.findViewById(R.id.rv_notification);
        waitFor("folders", () -> rows(list) > 0);
        tapRow(list, folderRow);
        RecyclerView items = next().findViewById(R.id.rv_notification);
        waitFor("notifications", () -> rows(items) > 0);
        tapRow(items, 0);
        Activity detail = next();
        assertEquals(StudentNotificationDetail.class, detail.getClass());
        return (StudentNotificationDetail) detail;
    }

    /** Adds a notification for the seed student to the server's data (as the school would send one). */
    private JsonObject notify(int id, String subjectName, String message, String sent) {
        // The notice is addressed only to RI25PHY001 and starts with an empty Attachments array.
        // Id and subject name come from the caller.
        JsonObject n = new JsonParser().parse("{\"NotificationID\": " + id + ", \"FromUMIID\": 201, \"Subject\": \"Notice\", \"To\": [\"RI25PHY001\"], \"Attachments\": []}").getAsJsonObject();
        n.addProperty("SubjectName", subjectName);
        n.addProperty("Message", message);
        n.addProperty("Sent", sent);
        // The same object is stored and returned, so changes the caller makes later are served as
        // well.
        server.store().notifications.add(n);
        return n;
    }

    /** Saves attendance sheets for the seed student in a subject, as teachers' saved attendance would. */
    private void attend(int subjectId, int classes, int status) {
        // One sheet is made per class, on consecutive days, each marking only RI25PHY001 with the
        // given status.
        for (int k = 0; k < classes; k++) {
            Store.Sheet sheet = new Store.Sheet();
            // nextId gives each sheet its own serial number.
            sheet.slNo = server.store().nextId();
            sheet.date = LocalDate.of(2025, 9, 1).plusDays(k);
            // The period is set equal to the subject id.
            sheet.period = subjectId;
            sheet.roomNo = "A-101";
            sheet.subjectId = subjectId;
            sheet.teacherId = 1;
            sheet.savedAt = LocalDateTime.of(sheet.date, java.time.LocalTime.NOON);
            sheet.status.put("RI25PHY001", status);
            server.store().attendance.add(sheet);
        }
    }

    private static void grantStorage() {
        // Creating the Download folder first lets the code under test write into it straight away.
        downloads();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The device's Download folder (every device has one). */
    private static File downloads() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        // mkdirs does nothing when the folder already exists, so repeated calls are harmless.
        dir.mkdirs();
        return dir;
    }

    /** The requests handed to the DownloadManager so far. */
    private static List<DownloadManager.Request> downloads(Activity activity) {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        List<DownloadManager.Request> out = new ArrayList<>();
        // Ids are probed from 0 until as many requests are found as the shadow reports queued. The
        // 1000 cap keeps a gap in the ids from making the loop endless.
        for (long id = 0; out.size() < shadowOf(dm).getRequestCount() && id < 1000; id++)
            if (shadowOf(dm).getRequest(id) != null) out.add(shadowOf(dm).getRequest(id));
        return out;
    }

    /** The one download requested so far is of this PDF that the server serves, into a file whose path ends so. */
    private void assertOnePdfDownload(Activity activity, String path, String destinationEnd) throws Exception {
        List<DownloadManager.Request> requests = downloads(activity);
        assertEquals(1, requests.size());
        // The request must point at the server's base URL plus the given path. The saved file's
        // path must end with destinationEnd.
        assertEquals(server.baseUrl() + path, shadowOf(requests.get(0)).getUri().toString());
        assertTrue(shadowOf(requests.get(0)).getDestination().getPath().endsWith(destinationEnd));
        // ISO-8859-1 maps each byte to one character, so the check sees the file's first four
        // bytes as they are.
        assertTrue(new String(fetch(path), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** Waits for the app to start an activity with the action; returns its intent. */
    private Intent waitForStarted(String action) {
        // A one-element array lets the lambda store the match, because locals captured by a lambda
        // must be effectively final.
        Intent[] seen = new Intent[1];
        waitFor(action, () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents with other actions are taken off the queue and dropped.
            if (i != null && action.equals(i.getAction())) seen[0] = i;
            return seen[0] != null;
        });
        return seen[0];
    }

    private String waitForData(Activity activity) {
        WebView web = activity.findViewById(R.id.webView);
        waitFor("the report", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Only the last loadDataWithBaseURL call counts, so a screen that loads twice is read as
        // its final HTML.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private String waitForUrl(Activity activity) {
        WebView web = activity.findViewById(R.id.webView);
        waitFor("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The last URL loaded is returned, which catches pages opened with loadUrl instead of with
        // data.
        return shadowOf(web).getLastLoadedUrl();
    }

    private static String loadedData(WebView web) {
        // Returns "" when nothing was loaded, so callers can use contains without a null check.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The table rows of report HTML, each as its cells' texts. */
    private static List<List<String>> cells(String html) {
        List<List<String>> rows = new ArrayList<>();
        // DOTALL lets a row span several lines. The lazy match ends each row at its first closing
        // tag, and only a bare <tr> with no attributes starts a row.
        Matcher tr = Pattern.compile("<tr>(.*?)</tr>", Pattern.DOTALL).matcher(html);
        while (tr.find()) {
            List<String> row = new ArrayList<>();
            // A cell is any th or td, with or without attributes. Inner tags are removed and the
            // text is trimmed, so <td class="x"><b>8</b></td> yields "8", while entities such as
            // &nbsp stay as written.
            Matcher cell = Pattern.compile("<t[hd][^>]*>(.*?)</t[hd]>", Pattern.DOTALL).matcher(tr.group(1));
            while (cell.find()) row.add(cell.group(1).replaceAll("<[^>]+>", "").trim());
            rows.add(row);
        }
        return rows;
    }

    /** Presses the confirm button of the dialog shown last. */
    private static void confirmDialog() {
        // The button is pressed before settling, so any screen the confirmation starts has time to
        // appear.
        dialogButton(R.id.confirm_button);
        settle();
    }

    /** Runs the main looper on through the app's short delays (fragment swaps, delayed dialogs). */
    private static void settle() {
        idle(1000);
    }

    private static int rows(RecyclerView list) {
        // Until the adapter is set this returns 0. After that it counts laid-out child rows, not
        // the adapter's item count.
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    /** The visible texts of each row of a list, trimmed and joined. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so rows scrolled out of view are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> parts = new ArrayList<>();
            for (String t : texts(list.getChildAt(i))) parts.add(t.trim());
            out.add(String.join(" ", parts));
        }
        return out;
    }

    /** A finger tap on the row at this place of the list. */
    private static void tapRow(RecyclerView list, int position) {
        // The position indexes laid-out children, so it matches what rowTexts shows.
        tapRow(list, list.getChildAt(position));
        settle();
    }

    /** A finger pulling a list down from its top and letting go. */
    private static void swipeDown(SwipeRefreshLayout layout) {
        // The drag starts 20 px below the top and makes ten moves of 40 dp each, ending in an up
        // event at 120 ms, well past the distance a pull needs to trigger a refresh.
        float x = layout.getWidth() / 2f, y = 20, dy = layout.getResources().getDisplayMetrics().density * 40;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, y + k * dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 10 * dy, 0));
        settle();
        // Robolectric runs the spinner's animation but draws no frame, and the frame that ends it is
        // what tells the spinner's view (and so the layout) that the pull-down finished.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Only the non-list children, such as the spinner's view, get the forced animation
            // end.
            if (child instanceof RecyclerView) continue;
            try {
                // onAnimationEnd is a protected method of View, so it is reached through
                // reflection and made accessible first.
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(child);
            } catch (ReflectiveOperationException e) {
                // If the method cannot be found or called, the test fails instead of the refresh
                // being left silently unfinished.
                throw new AssertionError(e);
            }
        }
        // Settling again lets the layout act on the finished animation before the caller checks
        // isRefreshing.
        settle();
    }
}
