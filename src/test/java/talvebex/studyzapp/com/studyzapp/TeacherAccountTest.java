/*
 * Drives the teacher side of the app end to end: each test logs in from the launcher as a teacher
 * held in the test server's store, works the screens, and then checks both what the views show and
 * what the store holds. Tests read and change teacher records in place through teacher(), and some
 * seed the store before login (blank e-mail, cleared or extra notices). The photo helpers chain in
 * order: editPhoto opens the options dialog, fromGallery or the camera branch produces a picture,
 * and throughCrop passes the crop screen's result back to the home screen. Permission prompts are
 * answered by allow(), which fails unless asked() sees a request pending. Pictures are compared by
 * their top-left pixel within a colour tolerance, not byte for byte.
 */
package talvebex.studyzapp.com.studyzapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import schoolserver.Store;
import talvebex.studyzapp.com.studyzapp.activities.CircularNoticeDetail;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.classes.GalleryUtil;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.change_password.ChangePassword;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.profile.TeacherProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher's account jobs: dashboard, change password, profile, photo,
 * e-mail, circular notices and the user manual, run from the launcher as a teacher would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class TeacherAccountTest extends AppRun {

    // ---------- the jobs ----------

    @Test
    public void dashboardShowsTheTeachersNamePhotoInstitutionVersionAndAdminButton() {
        Activity home = home("anita.rao", "Teach@123");
        View content = home.findViewById(R.id.flContent);
        List<String> shown = texts(content);
        // containsAll ignores order and position, and the failure message prints every text found
        // so a missing one is easy to spot.
        assertTrue(shown.toString(), shown.containsAll(List.of("Anita Rao", "Riverside Institute", "Version 1.0", "Executive Dashboard")));
        // Passes only when the view's top-left pixel matches the server's copy of this image, so
        // an unloaded or default photo fails.
        assertPhoto("anita-rao.png", content.findViewById(R.id.profile_image));
    }

    @Test
    public void changePasswordFromTheDrawerStoresItAndGoesOnWithTheStoredLogin() {
        Activity home = home("anita.rao", "Teach@123");
        drawerItem(home, "Change Password");
        // The form is awaited before typing because the drawer's fragment is not in place at once.
        await("the password form", () -> home.findViewById(R.id.txtOldPassword) != null);
        typePasswords(home, "Teach@123", "Spring@2026", "Spring@2026");
        await("the reply", () -> dialogTexts().contains("Password Changed"));
        // The value is read back from the server's store, so this proves the change reached the
        // server and not only the screen.
        assertEquals("Spring@2026", teacher("anita.rao").get("Password").getAsString());
        homeAgainShows(home, "Anita Rao");
    }

    @Test
    public void firstLoginForcesThePasswordChangeThenOpensTheDashboard() {
        // Uses loginAs rather than home(), because home() waits for the dashboard tile, which a
        // first-time teacher does not reach before the forced password change.
        Activity home = loginAs(R.id.tv_teacher, "meera.iyer", "Welcome@1");
        await("the forced password form", () -> TeacherBaseActivity.fragment instanceof ChangePassword && home.findViewById(R.id.txtOldPassword) != null);
        typePasswords(home, "Welcome@1", "Meera@2026", "Meera@2026");
        await("the reply", () -> dialogTexts().contains("Password Changed"));
        JsonObject meera = teacher("meera.iyer");
        assertEquals("Meera@2026", meera.get("Password").getAsString());
        // The stored flag must read true after the first change, so the next login is not forced
        // back to this form.
        assertTrue(meera.get("IsPasswordChanged").getAsBoolean());
        homeAgainShows(home, "Meera Iyer");
    }

    @Test
    public void profileShowsThePhotoAndTheBasicInformationOfTheStoredLogin() {
        Activity home = home("anita.rao", "Teach@123");
        View profile = openProfile(home);
        List<String> shown = texts(profile);
        // The texts must appear somewhere in the profile list, in any order.
        assertTrue(shown.toString(), shown.containsAll(List.of("Basic Information", "1", "Anita Rao", "anita.rao@riverside.example")));
        assertPhoto("anita-rao.png", profile.findViewById(R.id.profile_image));
    }

    /**
     * Opaque fill (alpha FF) for the fake gallery and camera pictures; it must be opaque because
     * near() requires the shown pixel to have alpha 255.
     */
    private static final int GREEN = 0xFF2E7D32;

    @Test
    public void newPhotoFromTheGalleryIsUploadedAndShowsInTheProfileAndTheDrawer() throws Exception {
        Activity home = home("anita.rao", "Teach@123");
        drawerItem(home, "View Profile");
        View profile = profile(home);
        editPhoto(home, profile);
        // A 300x200 PNG in a temporary file; its file URI is the gallery's answer.
        fromGallery(home, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(300, 200, GREEN))));
        throughCrop(home);

        // Waits until the stored name differs from the old one, then reads the new name once so
        // every later check uses the same value.
        await("the photo to be stored", () -> !teacher("anita.rao").get("ImageName").getAsString().equals("anita-rao.png"));
        String stored = teacher("anita.rao").get("ImageName").getAsString();
        // Upload keys are lower-case paths, so the stored name is lower-cased to match: a name
        // "X.PNG" gives key "uploads/profileimage/256x/x.png".
        assertTrue(server.store().uploads.containsKey("uploads/profileimage/256x/" + stored.toLowerCase()));
        await("the new photo in the profile", () -> near(GREEN, corner(profile.findViewById(R.id.profile_image))));
        // The saved login must hold the new name as well, so screens built later from it show the
        // new photo and not the old one.
        await("the app to keep the new name", () -> new TeacherLoginCredential(home).loadImage().equals(stored));
        // The header is taken from the NavigationView before the drawer opens; its photo is only
        // checked once the drawer is shown.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        openDrawer(home);
        await("the new photo in the drawer", () -> near(GREEN, corner(header.findViewById(R.id.profile_image))));
    }

    @Test
    public void removingThePhotoPutsBackTheDefault() {
        Activity home = home("anita.rao", "Teach@123");
        View profile = openProfile(home);
        editPhoto(home, profile);
        // The delete option first asks for confirmation; nothing is reset until "Yes".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        await("the confirmation", () -> dialogTexts().contains("Are you sure you want to delete?"));
        click("Yes");
        await("the photo to be reset", () -> teacher("anita.rao").get("ImageName").getAsString().equals("default.png"));
        assertPhoto("default.png", profile.findViewById(R.id.profile_image));
    }

    @Test
    public void changedPrimaryEmailIsStoredAndShownInTheProfile() {
        Activity home = home("anita.rao", "Teach@123");
        View profile = openProfile(home);
        Dialog dialog = emailDialog(profile, R.id.tvPrimaryEmailId_edit);
        // The edit dialog opens filled with the address currently stored.
        assertEquals("anita.rao@riverside.example", ((EditText) dialog.findViewById(R.id.txtPrimaryEmailId_edit)).getText().toString());
        submitEmail(dialog, "anita@mail.riverside.example", "anita@mail.riverside.example");
        await("the reply", () -> dialogTexts().contains("Primary Email Id updated successfully"));
        assertEquals("anita@mail.riverside.example", teacher("anita.rao").get("PrimaryEmail").getAsString());
        // On success the dialog is dismissed; on refusal it stays open, which the refusal test
        // checks.
        assertFalse(dialog.isShowing());
        // The list is built anew from the stored reply with its section closed: a tap opens it.
        RecyclerView rows = home.findViewById(R.id.main_recycler);
        await("the list anew", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        await("the new address", () -> texts(rows).contains("anita@mail.riverside.example"));
    }

    @Test
    public void circularNoticesListTheNoticesAndOneOpensInTheDetail() {
        Activity home = home("anita.rao", "Teach@123");
        drawerItem(home, "Circulars / Notices");
        // Waits for exactly three rows and at least one laid-out child.
        RecyclerView list = circulars(home, 3);
        // All rows' texts are joined with "|", so one regex checks order across rows: each notice
        // gives its date, time, author and short text, newest first, and \s* lets a short text end
        // in whitespace.
        String shown = String.join("|", texts(list));
        assertTrue(shown, shown.matches("25 Nov 2025\\|10:30 AM\\|Anita Rao\\|The routine for the Semester-1 examinations is published.\\s*"
                + "\\|18 Nov 2025\\|09:00 AM\\|Vikram Sen\\|The library stays open until 8 PM on weekdays.\\s*"
                + "\\|10 Nov 2025\\|12:15 PM\\|Anita Rao\\|Registrations for the annual sports week are open.\\s*"));
        // Position 0 is the newest notice, the one with the attachment.
        tap(list, 0);
        Activity detail = next();
        assertEquals(CircularNoticeDetail.class, detail.getClass());
        WebView web = detail.findViewById(R.id.webView);
        // The detail's body is loaded into the WebView as data, so the shadow's last
        // loadDataWithBaseURL call holds it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("See the attached file for dates and rooms."));
        assertTrue(texts(detail).contains("Exam-Routine.pdf"));
    }

    @Test
    public void userManualTileAsksForStorageThenRequestsTheBookletsDownload() {
        Activity home = home("anita.rao", "Teach@123");
        home.findViewById(R.id.flContent).findViewById(R.id.ll_teacher_manual).performClick();
        // The tap asks for write access first; no download is queued until it is granted.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        allow(home);
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request after the grant: the tap queues the download once.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse(server.baseUrl() + "uploads/UsersManual/Booklet-Professors.pdf"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    // ---------- the rules, branches and error paths they rest on ----------

    @Test
    public void teacherWithoutAdminRightsOrPhotoGetsNoExecutiveButtonAndTheDefaultPhoto() {
        // A teacher whose record yields neither the executive button nor an own photo.
        Activity home = home("vikram.sen", "Teach@456");
        View content = home.findViewById(R.id.flContent);
        List<String> shown = texts(content);
        assertTrue(shown.toString(), shown.contains("Vikram Sen"));
        assertFalse(shown.toString(), shown.contains("Executive Dashboard"));
        assertPhoto("default.png", content.findViewById(R.id.profile_image));
    }

    @Test
    public void passwordChangeIsRefusedByTheScreensChecksAndByTheServer() {
        Activity home = home("anita.rao", "Teach@123");
        // Opens the form from the dashboard tile, the second way in besides the drawer.
        home.findViewById(R.id.flContent).findViewById(R.id.ll_change_password).performClick();
        await("the password form", () -> home.findViewById(R.id.txtOldPassword) != null);
        // Each row holds old, new and confirm passwords and the message it must raise.
        String[][] cases = {
                {"Teach@123", "", "", "Please enter your new password"},
                {"Teach@123", "Spring@2026", "", "Please enter your confirm password"},
                {"Teach@123", "Spring@2026", "Spring@2027", "Your confirm password and new password are not same"},
                {"Teach@999", "Spring@2026", "Spring@2026", "Your old password doesn't match"},
                {"Teach@123", "Teach@123", "Teach@123", "Your current password and New password cannot be the same."}};
        for (String[] c : cases) {
            typePasswords(home, c[0], c[1], c[2]);
            await(c[3], () -> dialogTexts().contains(c[3]));
            // OK dismisses the message so the next row's message is found in a fresh dialog.
            confirm();
        }
        // None of the refused rows may have changed the stored password.
        assertEquals("Teach@123", teacher("anita.rao").get("Password").getAsString());

        // Changed meanwhile on the server: its refusal is shown and the app stays as it was.
        teacher("anita.rao").addProperty("Password", "Other@1");
        typePasswords(home, "Teach@123", "Spring@2026", "Spring@2026");
        await("the refusal", () -> dialogTexts().contains("The old password is incorrect."));
        assertEquals("Other@1", teacher("anita.rao").get("Password").getAsString());
        // Unlike the success path, the home screen is not closed and restarted.
        assertFalse(home.isFinishing());
    }

    @Test
    public void cameraPhotoGoesThroughTheCropAndIsUploaded() throws Exception {
        Activity home = home("vikram.sen", "Teach@456");
        View profile = openProfile(home);
        editPhoto(home, profile);
        // Taking a photo needs a permission grant before the camera intent is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take).performClick();
        allow(home);
        Intent toCamera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        // A 160x120 bitmap put in the "data" extra, which is how an ACTION_IMAGE_CAPTURE result
        // carries its thumbnail.
        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(GREEN);
        shadowOf(home).receiveResult(toCamera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        // The intent that opened the crop screen must carry the picture as a byte array under
        // "BitmapImage".
        assertNotNull(throughCrop(home).getByteArrayExtra("BitmapImage"));
        // Waits for any non-empty stored name, then checks that an upload exists under its
        // lower-cased key.
        await("the photo to be stored", () -> !teacher("vikram.sen").get("ImageName").getAsString().isEmpty());
        assertTrue(server.store().uploads.containsKey("uploads/profileimage/256x/" + teacher("vikram.sen").get("ImageName").getAsString().toLowerCase()));
        await("the new photo in the profile", () -> near(GREEN, corner(profile.findViewById(R.id.profile_image))));
    }

    @Test
    public void photoStaysWhenThePickIsCancelledOrTheRemovalDeclined() {
        Activity home = home("anita.rao", "Teach@123");
        View profile = openProfile(home);
        editPhoto(home, profile);
        // A cancelled pick: GalleryUtil must pass RESULT_CANCELED back.
        Activity gallery = fromGallery(home, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
        // After the cancel no crop screen or other activity is started.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        editPhoto(home, profile);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        await("the confirmation", () -> dialogTexts().contains("Are you sure you want to delete?"));
        click("No");
        // No event marks "nothing happened", so the test idles for a set time to give any stray
        // request a chance before checking.
        idle(1000);
        assertEquals("anita-rao.png", teacher("anita.rao").get("ImageName").getAsString());
        // Neither the cancelled pick nor the declined removal may upload anything.
        assertTrue(server.store().uploads.isEmpty());
        assertPhoto("anita-rao.png", profile.findViewById(R.id.profile_image));
    }

    @Test
    public void primaryEmailIsRefusedWhenEmptyMalformedUnequalOrTakenAndTheDialogStays() {
        Activity home = home("anita.rao", "Teach@123");
        View profile = openProfile(home);
        Dialog dialog = emailDialog(profile, R.id.tvPrimaryEmailId_edit);
        // Rows are new address, confirm address and expected message; the fourth differs only in
        // letter case, so the comparison is case-sensitive, and the last is another teacher's
        // stored address.
        String[][] cases = {
                {"", "", "Please enter the email id"},
                {"anita.riverside", "anita.riverside", "Please enter the correct format of email id"},
                {"anita@mail.riverside.example", "anita@riverside", "Please enter the correct format of email id"},
                {"anita@mail.riverside.example", "Anita@mail.riverside.example", "New Email Id and Confirm Email Id should be same"},
                {"vikram.sen@riverside.example", "vikram.sen@riverside.example", "This e-mail address is already in use."}};
        for (String[] c : cases) {
            submitEmail(dialog, c[0], c[1]);
            await(c[2], () -> dialogTexts().contains(c[2]));
            confirm();
            // After each refusal the same dialog stays open, so the next row is typed into it.
            assertTrue(c[2], dialog.isShowing());
        }
        assertEquals("anita.rao@riverside.example", teacher("anita.rao").get("PrimaryEmail").getAsString());
    }

    @Test
    public void teacherWithoutAnEmailAddsOneThroughTheAddLink() {
        // The address is blanked before login so the profile offers the add link and hides the
        // edit link.
        teacher("vikram.sen").addProperty("PrimaryEmail", "");
        Activity home = home("vikram.sen", "Teach@456");
        View profile = openProfile(home);
        assertFalse(profile.findViewById(R.id.tvPrimaryEmailId_edit).isShown());
        Dialog dialog = emailDialog(profile, R.id.tvPrimaryEmailId_add);
        submitEmail(dialog, "vikram@mail.riverside.example", "vikram@mail.riverside.example");
        await("the reply", () -> dialogTexts().contains("Primary Email Id added successfully"));
        assertEquals("vikram@mail.riverside.example", teacher("vikram.sen").get("PrimaryEmail").getAsString());
        RecyclerView rows = home.findViewById(R.id.main_recycler);
        await("the list anew", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        await("the new address", () -> texts(rows).contains("vikram@mail.riverside.example"));
        // Once an address exists, the edit link shows in its place.
        assertTrue(rows.findViewById(R.id.tvPrimaryEmailId_edit).isShown());
    }

    @Test
    public void circularNoticesLoadTheNextPageAtTheEndOfTheList() {
        // Twenty-two extra notices on day 30 - n of one month, from day 29 (n = 1) down to day 08
        // (n = 22), all older than the three stored ones, so the list holds 3 + 22 = 25 notices.
        for (int n = 1; n <= 22; n++) {
            olderNotice(n, String.format("2025-10-%02d 09:00:00", 30 - n));
        }
        Activity home = home("anita.rao", "Teach@123");
        home.findViewById(R.id.flContent).findViewById(R.id.ll_circular_notice).performClick();
        // The first page stops at 20 rows.
        RecyclerView list = circulars(home, 20);
        // Scrolling far past the end reaches the last row, which is what asks for the next page.
        list.scrollBy(0, 100000);
        await("the second page", () -> list.getAdapter().getItemCount() == 25);
        // A second scroll to the end once all 25 are in must not add anything; since there is no
        // event to await, the test idles, then checks the count.
        list.scrollBy(0, 100000);
        idle(1000);
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(texts(list).stream().anyMatch(t -> t.startsWith("Older notice 22")));

        // The last laid-out child is mapped to its adapter position and tapped; being the oldest,
        // it is notice 22.
        tap(list, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
        Activity detail = next();
        // The Details field reaches the WebView unchanged.
        assertEquals("<p>Older notice 22 in full.</p>", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        // An empty AttachFileName hides the attachment row.
        assertFalse(detail.findViewById(R.id.ll_attachment).isShown());
    }

    @Test
    public void circularNoticesLoadEachPageOnceWhenTheEndIsReachedTwiceBeforeTheReply() {
        // Expected order is the three stored notices, then older notices 1 to 42.
        List<String> expected = new ArrayList<>(Arrays.asList("The routine for the Semester-1 examinations is published.",
                "The library stays open until 8 PM on weekdays.", "Registrations for the annual sports week are open."));
        for (int n = 1; n <= 42; n++) {
            // Month 10 - (n-1)/21 and day 30 - (n-1)%21 keep every notice older than the one
            // before: n = 21 gives month 10 day 10, n = 22 gives month 9 day 30. With the three
            // stored ones that makes 45, pages of 20, 20 and 5.
            olderNotice(n, String.format("2025-%02d-%02d 09:00:00", 10 - (n - 1) / 21, 30 - (n - 1) % 21));
            expected.add("Older notice " + n);
        }
        Activity home = home("anita.rao", "Teach@123");
        home.findViewById(R.id.flContent).findViewById(R.id.ll_circular_notice).performClick();
        RecyclerView list = circulars(home, 20);
        // End, back 50 pixels, end again: the end is reached twice before the second page arrives.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        // Keeps scrolling to the end until the last row's short text, its fourth text as in the
        // row layout above, is the oldest notice.
        await("the oldest notice", () -> {
            list.scrollBy(0, 100000);
            return texts(list.getChildAt(list.getChildCount() - 1)).get(3).trim().equals("Older notice 42");
        });
        List<String> shown = new ArrayList<>();
        // Each position is scrolled into view and read after a short idle; a page loaded twice or
        // skipped would break equality with the expected list.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle(20);
            shown.add(texts(list.getLayoutManager().findViewByPosition(p)).get(3).trim());
        }
        assertEquals(expected, shown);
    }

    /**
     * Adds one notice with ID 100 + n and no attachment to the server's store.
     */
    private void olderNotice(int n, String publishedOn) {
        JsonObject notice = new JsonObject();
        notice.addProperty("NoticeID", 100 + n);
        notice.addProperty("ShortDesc", "<p>Older notice " + n + "</p>");
        notice.addProperty("Details", "<p>Older notice " + n + " in full.</p>");
        notice.addProperty("CreatedByUMIID", 202);
        notice.addProperty("PublishedOn", publishedOn);
        notice.addProperty("AttachFileName", "");
        server.store().notices.add(notice);
    }

    @Test
    public void noCircularNoticesShowsTheEmptyView() {
        server.store().notices.clear();
        Activity home = home("anita.rao", "Teach@123");
        drawerItem(home, "Circulars / Notices");
        // The empty view may not exist until the fragment is attached, hence the null check.
        await("the empty view", () -> home.findViewById(R.id.rl_noData) != null && home.findViewById(R.id.rl_noData).isShown());
        assertTrue(texts(home.findViewById(R.id.flContent)).contains("No circulars found"));
    }

    @Test
    public void downloadedBookletOpensWhenCompleteAndLaterWithoutDownloadingAgain() throws Exception {
        Activity home = home("anita.rao", "Teach@123");
        drawerItem(home, "User Manual");
        allow(home);
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // The download manager writes the file, then announces it.
        File booklet = new File(Environment.getExternalStorageDirectory(), "Download/Booklet-Professors.pdf");
        // Creates the Download folder in case it does not exist yet.
        booklet.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(booklet)) {
            // The file's bytes are fetched from the test server, the same URL the download was
            // queued for.
            out.write(new URL(server.baseUrl() + "uploads/UsersManual/Booklet-Professors.pdf").openStream().readAllBytes());
        }
        // The completion broadcast is what makes the app open the booklet.
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        await("the booklet to open", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertPdfViewer(shadowOf(home).getNextStartedActivity());

        // Now the file exists and access is granted: the booklet opens at once and no second
        // request is queued.
        drawerItem(home, "User Manual");
        assertPdfViewer(shadowOf(home).getNextStartedActivity());
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    private static void assertPdfViewer(Intent viewer) {
        assertNotNull(viewer);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The file is handed over through a content URI of the app's file provider, not a file
        // URI.
        assertEquals("content://talvebex.studyzapp.com.studyzapp.provider/external_files/Download/Booklet-Professors.pdf", viewer.getData().toString());
    }

    // ---------- helpers ----------

    /** Logs in from the start as this teacher and waits for the dashboard. */
    private Activity home(String user, String password) {
        Activity home = loginAs(R.id.tv_teacher, user, password);
        // The manual tile is the mark of the teacher's dashboard being shown.
        await("the dashboard", () -> home.findViewById(R.id.ll_teacher_manual) != null);
        return home;
    }

    private JsonObject teacher(String user) {
        // Returns the store's own record, not a copy: tests change it with addProperty and the
        // server sees the change.
        return Store.find(server.store().teachers, "UserName", user);
    }

    /** OK on the success message: the home screen opens anew, on the dashboard with the teacher's name. */
    private void homeAgainShows(Activity home, String name) {
        // OK on the success message must close the home screen and open a new one.
        confirm();
        await("the home screen again", home::isFinishing);
        Activity again = next();
        assertEquals(TeacherBaseActivity.class, again.getClass());
        await("the dashboard", () -> again.findViewById(R.id.ll_teacher_manual) != null);
        assertTrue(texts(again.findViewById(R.id.flContent)).contains(name));
    }

    private View profile(Activity home) {
        // Waits for the profile fragment and for its list to have bound the basic section.
        await("the profile", () -> TeacherBaseActivity.fragment instanceof TeacherProfile && home.findViewById(R.id.main_recycler) != null
                && texts(home.findViewById(R.id.main_recycler)).contains("Basic Information"));
        return home.findViewById(R.id.flContent);
    }

    private View openProfile(Activity home) {
        // Opens the profile from the dashboard button.
        home.findViewById(R.id.flContent).findViewById(R.id.btViewStudentProfile).performClick();
        return profile(home);
    }

    /** Taps the photo's edit button, allowing storage access when asked, until the options show. */
    private void editPhoto(Activity home, View profile) {
        profile.findViewById(R.id.iv_edit).performClick();
        // The prompt shows only when access is not yet granted, so allow() is called only when
        // asked.
        if (asked(home)) {
            allow(home);
        }
        await("the photo options", () -> dialogTexts().contains("Upload from gallery"));
    }

    /** "Upload from gallery": GalleryUtil asks the gallery for a picture, which answers so; returns GalleryUtil once it passed the answer on. */
    private Activity fromGallery(Activity home, int resultCode, Intent data) {
        // The gallery's answer is relayed by hand: the picked result goes to GalleryUtil, then
        // GalleryUtil's own result and intent go to the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload).performClick();
        Intent toGallery = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryUtil.class.getName(), toGallery.getComponent().getClassName());
        Activity gallery = open(toGallery);
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(gallery).receiveResult(pick, resultCode, data);
        shadowOf(home).receiveResult(toGallery, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        return gallery;
    }

    /** The crop screen the app opened next crops and hands back its result; returns the intent that opened it. */
    private Intent throughCrop(Activity home) {
        // Opens the crop screen from the intent the home screen started and hands its result code
        // and intent back to the home screen.
        Intent toCrop = shadowOf(home).getNextStartedActivity();
        Activity crop = open(toCrop);
        shadowOf(home).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return toCrop;
    }

    private RecyclerView circulars(Activity home, int rows) {
        await("the notices", () -> {
            RecyclerView list = home.findViewById(R.id.rv_circular_notice);
            // Requires the exact row count, so a page still loading or a row added twice keeps
            // waiting.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
        });
        return home.findViewById(R.id.rv_circular_notice);
    }

    /** A finger tap on the row at this place of the list. */
    private static void tap(RecyclerView list, int position) {
        tapRow(list, list.getLayoutManager().findViewByPosition(position));
    }

    /** Taps the button with this text in the dialog shown last. */
    private static void click(String text) {
        // Searches the whole window of the dialog shown last for a view with this text.
        View button = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
    }

    private static void confirm() {
        click("OK");
    }

    /** The user's "Allow" on the system's permission prompt. */
    private static void allow(Activity activity) {
        assertTrue("no permission was asked for", asked(activity));
        // The permission request shows up as a started activity; answering it with a result
        // delivers the grant to the activity.
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Granting at the application level makes later permission checks pass, so no prompt shows
        // next time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // new int[n] is all zeros, and 0 is PERMISSION_GRANTED, so every permission asked for is
        // reported granted.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
    }

    /** The system's permission prompt is on screen. */
    private static boolean asked(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction());
    }

    /** A picture file of one colour, as a gallery would hold. */
    private static File picture(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the colour stays exact.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The colour of the top-left corner of what an image view shows, or 0 when it shows no bitmap. */
    private static int corner(ImageView view) {
        Drawable d = view.getDrawable();
        // 0 is transparent black, which near() rejects because it needs full alpha.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    private static boolean near(int a, int b) {
        // Each channel must differ by less than 12 and b must be opaque: a = 0xFF2E7D32 and b =
        // 0xFF307B30 differ by 2, 2 and 2, so they match.
        return Math.abs(Color.red(a) - Color.red(b)) < 12 && Math.abs(Color.green(a) - Color.green(b)) < 12
                && Math.abs(Color.blue(a) - Color.blue(b)) < 12 && Color.alpha(b) == 255;
    }

    /** The view shows the server's profile photo of this name. */
    private void assertPhoto(String name, ImageView view) {
        int served;
        // Decodes the server's image of this name and keeps its top-left pixel, then waits until
        // the view shows a pixel near it.
        try (InputStream in = new URL(server.baseUrl() + "Uploads/ProfileImage/256X/" + name).openStream()) {
            served = BitmapFactory.decodeStream(in).getPixel(0, 0);
        } catch (Exception e) {
            // A failed fetch or decode fails the test as an assertion with the cause attached.
            throw new AssertionError(e);
        }
        await("the photo " + name, () -> near(served, corner(view)));
    }
}
