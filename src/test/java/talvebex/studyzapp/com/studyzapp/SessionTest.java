/*
 * Covers the login screen's paths against the test server: choosing the campus or public server,
 * student and teacher login, remembered logins on the next start, logout, forced logout after a
 * versionCode change, and the update prompt driven by a remote version value. It also covers
 * forgot-password and push messages turned into notifications whose tap routes through Splash.
 * Tests break the network by pointing the static server URLs at a closed local port, change the
 * installed versionCode through the package manager, and read session state from the app's shared
 * preferences. The remote version_code is cleared before and after each test.
 */
package talvebex.studyzapp.com.studyzapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import schoolserver.Store;
import talvebex.studyzapp.com.studyzapp.activities.Login;
import talvebex.studyzapp.com.studyzapp.activities.PopupIP;
import talvebex.studyzapp.com.studyzapp.activities.Splash;
import talvebex.studyzapp.com.studyzapp.activities.student.PopUpForgotPassword;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentAdmitCard;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.notification.StudentNotificationFolders;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.fcm.MyFirebaseMessagingService;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose the server, log in, stay logged in, log out, forgot password, push notifications. */
public class SessionTest extends AppRun {
    /** Nothing listens here: a request sent to it fails at once. */
    private static final String UNREACHABLE = "http://127.0.0.1:1/";

    /**
     * Clears the remote version before each test, so no update prompt appears unless a test sets
     * one.
     */
    @Before
    public void noRemoteVersion() {
        FirebaseDatabase.setValue("version_code", null);
    }

    /**
     * Clears it again afterwards, since setValue is called statically and the value would
     * otherwise carry into the next test.
     */
    @After
    public void clearRemoteVersion() {
        FirebaseDatabase.setValue("version_code", null);
    }

    // ---------- the jobs ----------

    @Test
    public void choosingPublicInternetIsShownAndSendsRequestsToThePublicServer() {
        Activity login = launch();
        // The login screen shows the current network choice, which starts as campus.
        assertTrue(texts(login).contains("Campus Network"));
        // The settings icon opens the server choice popup.
        login.findViewById(R.id.iv_setting).performClick();
        Activity popup = next();
        assertEquals(PopupIP.class, popup.getClass());
        // Choosing public closes the popup at once.
        popup.findViewById(R.id.rb_public).performClick();
        assertTrue(popup.isFinishing());
        // Login comes back to the front when the popup closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(login);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(login);
        assertTrue(texts(login).contains("Public Internet"));

        // Only the campus URL is made unreachable, so a successful login shows the request went to
        // the public server.
        StaticStrings.PRIVATE_URL = UNREACHABLE;
        typeLogin(login, R.id.tv_student, "RI25PHY001", "Stud@001");
        waitFor("login", login::isFinishing);
        Activity home = next();
        assertEquals(StudentBaseActivity.class, home.getClass());
    }

    @Test
    public void studentLogsInAndSeesTheirNameInTheDrawer() {
        Activity home = loginAsStudent();
        assertEquals(StudentBaseActivity.class, home.getClass());
        // The drawer header shows the logged-in student's name.
        assertTrue(drawerTexts(home).contains("Aarav Das"));
        // The login is remembered in the student preferences: the flag, the password, and the
        // student's JSON with UMIID 101.
        SharedPreferences student = prefs("StudyzAppStudent");
        assertTrue(student.getBoolean("isStudentLoggedIn", false));
        assertEquals("Stud@001", student.getString("studentPassword", ""));
        assertTrue(student.getString("studentJson", "").contains("\"UMIID\":101"));
        // A student login doesn't set the teacher flag.
        assertFalse(prefs("StudyzAppTeacher").getBoolean("isTeacherLoggedIn", false));
    }

    @Test
    public void studentLogsInOnAWifiOnlyDevice() {
        // Fakes a device with no mobile network and a connected Wi-Fi as the active one, so login
        // has to accept Wi-Fi alone.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Null removes the mobile network entry.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        Activity home = loginAsStudent();
        assertEquals(StudentBaseActivity.class, home.getClass());
        assertTrue(drawerTexts(home).contains("Aarav Das"));
    }

    @Test
    public void teacherLogsInOnTheDefaultTabAndSeesTheirNameInTheDrawer() {
        Activity login = launch();
        // No tab is tapped here: the teacher's credentials work on the tab Login starts with.
        assertTrue(texts(login).contains("TEACHER"));
        ((EditText) login.findViewById(R.id.etStudentUserName)).setText("anita.rao");
        ((EditText) login.findViewById(R.id.etStudentPwd)).setText("Teach@123");
        login.findViewById(R.id.btLogin).performClick();
        waitFor("login", login::isFinishing);
        Activity home = next();
        assertEquals(TeacherBaseActivity.class, home.getClass());
        assertTrue(drawerTexts(home).contains("Anita Rao"));
        // Teacher login stores its own flag and JSON with SxcTeacherID 1, and records
        // storedVersion 1 in the common preferences, the value the upgrade tests later compare
        // against.
        SharedPreferences teacher = prefs("StudyzAppTeacher");
        assertTrue(teacher.getBoolean("isTeacherLoggedIn", false));
        assertTrue(teacher.getString("teacherJson", "").contains("\"SxcTeacherID\":1"));
        assertEquals(1, prefs("StudyzAppCommon").getInt("storedVersion", 0));
    }

    @Test
    public void forgotPasswordForAKnownEmailSendsTheMail() {
        Activity login = launch();
        login.findViewById(R.id.tvForgotPwd).performClick();
        Activity popup = next();
        assertEquals(PopUpForgotPassword.class, popup.getClass());
        ((EditText) popup.findViewById(R.id.etEmail)).setText("anita.rao@riverside.example");
        popup.findViewById(R.id.btSubmit).performClick();
        waitFor("reply", () -> dialogTexts().contains("Your Password has been sent to your email"));
        // passwordMails is the server's record of mails sent; its single entry names the teacher's
        // UMIID and the kind Password.
        List<JsonObject> mails = server.store().passwordMails;
        assertEquals(1, mails.size());
        assertEquals(201, Store.i(mails.get(0), "UMIID"));
        assertEquals("Password", Store.s(mails.get(0), "Kind"));
    }

    @Test
    public void startingAgainWhileLoggedInOpensTheStudentHomeWithoutLogin() {
        // The login flag stays set, so a new launch skips Login and opens the student home
        // directly.
        loginAsStudent();
        Activity again = launch();
        assertEquals(StudentBaseActivity.class, again.getClass());
        assertTrue(drawerTexts(again).contains("Aarav Das"));
    }

    @Test
    public void studentLogsOutFromTheMenuAndTheNextStartLandsOnLogin() {
        // Logout clears the flag and the stored JSON, and the server keeps a logout record for
        // UMIID 101; the next launch lands on Login.
        logOut(loginAsStudent());
        assertFalse(prefs("StudyzAppStudent").getBoolean("isStudentLoggedIn", false));
        assertEquals("", prefs("StudyzAppStudent").getString("studentJson", ""));
        assertTrue(loggedOut(101));
        assertEquals(Login.class, launch().getClass());
    }

    @Test
    public void anUpgradeSinceTheLastLoginLogsTheStudentOutAtTheNextStart() {
        loginAsStudent();
        // Version 2 is installed after a login under version 1. The next start opens the home,
        // which logs out and raises storedVersion to 2.
        upgradeAndStartAgain(StudentBaseActivity.class);
        assertFalse(prefs("StudyzAppStudent").getBoolean("isStudentLoggedIn", false));
        assertEquals(2, prefs("StudyzAppCommon").getInt("storedVersion", 0));
        assertTrue(loggedOut(101));
    }

    @Test
    public void aNewerVersionInTheDatabaseShowsTheUpdatePromptThatOpensTheStore() {
        // 2 is newer than the installed version 1, so launch shows the update prompt.
        FirebaseDatabase.setValue("version_code", 2L);
        launch();
        // Lets the remote value be read and the dialog built.
        idle(500);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Update available!"));
        // The prompt cannot be cancelled by back or an outside tap.
        assertFalse(shadowOf(prompt).isCancelable());
        // The confirm button's id comes from the SweetAlert library's layout.
        prompt.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming starts a view intent for the app's store listing, which is identified by the
        // package name.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=talvebex.studyzapp.com.studyzapp", store.getDataString());
    }

    @Test
    public void aPushMessagePostsANotificationWhoseTapOpensTheAdmitCardForAStudent() {
        // Presets the static device id before login; afterwards the server's DeviceID for the
        // student equals the messaging token, not this value.
        CommonApi.DeviceId = "0";
        loginAsStudent();
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(),
                Store.s(server.store().student("RI25PHY001"), "DeviceID"));

        // A data message with both message and type; the last push test shows that each key is
        // needed.
        Notification n = receivePush(Map.of("message", "Admit cards for the end-semester exam are out", "type", "AdmitCard"));
        assertNotNull(n);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification must carry a channel id that exists in the manager.
        assertNotNull("no channel", n.getChannelId());
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        // The title is School and the text is the message.
        assertEquals("School", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Admit cards for the end-semester exam are out", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent goes to Splash with the push's type and message as extras, so routing
        // happens at launch.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
        assertEquals("AdmitCard", tap.getStringExtra("type"));
        assertEquals("Admit cards for the end-semester exam are out", tap.getStringExtra("message"));

        // For a student, an AdmitCard push opens the home and then the admit card.
        assertEquals(List.of(StudentBaseActivity.class.getName(), StudentAdmitCard.class.getName()), tapAndCollect(n));
    }

    // ---------- rules and error paths ----------

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // An empty user name is refused with a dialog.
        Activity login = typeLogin(R.id.tv_student, "", "Stud@001");
        assertTrue(dialogTexts().contains("Please enter the username"));
        ((EditText) login.findViewById(R.id.etStudentUserName)).setText("RI25PHY001");
        ((EditText) login.findViewById(R.id.etStudentPwd)).setText("   ");
        login.findViewById(R.id.btLogin).performClick();
        assertTrue(dialogTexts().contains("Please enter the password"));
        // No progress dialog was ever shown, so no request began, and the seeded student's
        // LastLoginTime is still empty.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog);
        assertFalse(login.isFinishing());
        assertEquals("", Store.s(server.store().student("RI25PHY001"), "LastLoginTime"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStoresNothing() {
        // A wrong password on the student tab shows the server's message, and Login stays open.
        Activity login = typeLogin(R.id.tv_student, "RI25PHY001", "wrong");
        waitFor("reply", () -> dialogTexts().contains("Invalid user name or password."));
        assertFalse(login.isFinishing());
        // A student's user name on the teacher tab is looked up among the teachers.
        login.findViewById(R.id.tv_teacher).performClick();
        ((EditText) login.findViewById(R.id.etStudentPwd)).setText("Stud@001");
        // Forgets the dialogs recorded so far, so the wait below can pass only on the reply to
        // this second attempt.
        ShadowDialog.reset();
        login.findViewById(R.id.btLogin).performClick();
        waitFor("reply", () -> dialogTexts().contains("Invalid user name or password."));
        assertFalse(login.isFinishing());
        // Neither failed attempt set a login flag.
        assertFalse(prefs("StudyzAppStudent").getBoolean("isStudentLoggedIn", false));
        assertFalse(prefs("StudyzAppTeacher").getBoolean("isTeacherLoggedIn", false));
    }

    @Test
    public void anUnreachableServerShowsServerNotResponding() {
        Activity login = launch();
        // Both server URLs point at the closed port, so any request fails at once.
        StaticStrings.PRIVATE_URL = UNREACHABLE;
        StaticStrings.PUBLIC_URL = UNREACHABLE;
        ((EditText) login.findViewById(R.id.etStudentUserName)).setText("anita.rao");
        ((EditText) login.findViewById(R.id.etStudentPwd)).setText("Teach@123");
        login.findViewById(R.id.btLogin).performClick();
        // The connection failure produces the not-responding message, and Login stays open.
        waitFor("error", () -> dialogTexts().contains("The server is not responding. Please try again later."));
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheAddressAndShowsTheServersError() {
        Activity login = launch();
        login.findViewById(R.id.tvForgotPwd).performClick();
        Activity popup = next();
        EditText email = popup.findViewById(R.id.etEmail);
        // Submitting an empty field is refused locally.
        popup.findViewById(R.id.btSubmit).performClick();
        assertTrue(dialogTexts().contains("Please enter an Email Id"));
        email.setText("not-an-address");
        popup.findViewById(R.id.btSubmit).performClick();
        // A string that isn't shaped like an address is refused for its format.
        assertTrue(dialogTexts().contains("Please enter the correct format of email id"));
        email.setText("nobody@riverside.example");
        popup.findViewById(R.id.btSubmit).performClick();
        // A well-formed but unknown address reaches the server, whose error is shown; the popup
        // stays open and no mail is recorded.
        waitFor("reply", () -> dialogTexts().contains("This e-mail address is not registered with us."));
        assertFalse(popup.isFinishing());
        assertTrue(server.store().passwordMails.isEmpty());
    }

    @Test
    public void startingAgainWhileLoggedInAsTeacherOpensTheTeacherHome() {
        loginAsTeacher();
        // A remembered teacher login opens the teacher home on the next start.
        Activity again = launch();
        assertEquals(TeacherBaseActivity.class, again.getClass());
        assertTrue(drawerTexts(again).contains("Anita Rao"));
    }

    @Test
    public void teacherLogsOutFromTheMenuAndIsLoggedOutOnTheServer() {
        // Teacher logout leaves a logout record for UMIID 201 and clears the teacher's DeviceID on
        // the server.
        logOut(loginAsTeacher());
        assertFalse(prefs("StudyzAppTeacher").getBoolean("isTeacherLoggedIn", false));
        assertTrue(loggedOut(201));
        assertEquals("", Store.s(Store.find(server.store().teachers, "UserName", "anita.rao"), "DeviceID"));
    }

    @Test
    public void aFailedLogoutKeepsTheUserLoggedIn() {
        Activity home = loginAsStudent();
        // With both servers unreachable, the logout request fails.
        StaticStrings.PRIVATE_URL = UNREACHABLE;
        StaticStrings.PUBLIC_URL = UNREACHABLE;
        chooseLogout(home);
        Dialog progress = ShadowDialog.getLatestDialog();
        // A progress dialog shows while the logout request is out and closes when the request
        // fails.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitFor("logout to fail", () -> !progress.isShowing());
        idle(100);
        // The home stays open and the login flag stays set.
        assertFalse(home.isFinishing());
        assertTrue(prefs("StudyzAppStudent").getBoolean("isStudentLoggedIn", false));
    }

    @Test
    public void anUpgradeLogsATeacherOutButTheSameVersionDoesNot() {
        loginAsTeacher();
        // A restart under the same version keeps the teacher home open.
        Activity same = launch();
        idle(500);
        assertFalse(same.isFinishing());
        // The upgrade then logs the teacher out the same way it logs out the student.
        upgradeAndStartAgain(TeacherBaseActivity.class);
        assertFalse(prefs("StudyzAppTeacher").getBoolean("isTeacherLoggedIn", false));
        assertEquals(2, prefs("StudyzAppCommon").getInt("storedVersion", 0));
        assertTrue(loggedOut(201));
    }

    @Test
    public void noUpdatePromptWithoutANewerVersion() {
        // No remote version is set, so no prompt appears.
        launch();
        idle(500);
        assertFalse(dialogTexts().contains("Update available!"));
        // A remote value of 1, equal to the installed version, also shows no prompt.
        FirebaseDatabase.setValue("version_code", 1L);
        launch();
        idle(500);
        assertFalse(dialogTexts().contains("Update available!"));
    }

    @Test
    public void aPushTapOpensTheNotificationFoldersForRoomwiseAndOnlyHomeOtherwise() {
        loginAsStudent();
        // Several wait before a tap: each opens with its own message and type.
        receivePush(Map.of("message", "Admit cards are out", "type", "AdmitCard"));
        Notification roomwise = receivePush(Map.of("message", "Room A-101 moves to B-201", "type", "Roomwise PushNotification"));
        Notification other = receivePush(Map.of("message", "Holiday tomorrow", "type", "Circular"));
        // A Roomwise PushNotification opens the notification folders after the home; a Circular
        // opens only the home.
        assertEquals(List.of(StudentBaseActivity.class.getName(), StudentNotificationFolders.class.getName()), tapAndCollect(roomwise));
        assertEquals(List.of(StudentBaseActivity.class.getName()), tapAndCollect(other));
    }

    @Test
    public void aPushTapTakesATeacherToTheTeacherHomeWhateverTheType() {
        loginAsTeacher();
        // A teacher's tap goes only to the teacher home, even for an AdmitCard push.
        Notification n = receivePush(Map.of("message", "Admit cards are out", "type", "AdmitCard"));
        assertEquals(List.of(TeacherBaseActivity.class.getName()), tapAndCollect(n));
    }

    @Test
    public void aPushWithoutMessageOrTypePostsNothing() {
        // A push missing either key posts no notification.
        assertNull(receivePush(Map.of("message", "No type")));
        assertNull(receivePush(Map.of("type", "AdmitCard")));
    }

    // ---------- helpers ----------

    /** Opens the drawer and reads its header's texts. */
    private static List<String> drawerTexts(Activity home) {
        // Opens the drawer first, then reads the first header view.
        openDrawer(home);
        NavigationView nav = home.findViewById(R.id.nav_view);
        return texts(nav.getHeaderView(0));
    }

    /** Picks "Logout" in the toolbar's options menu. */
    private static void chooseLogout(Activity home) {
        // Lets queued main-thread work run before the menu item is looked up.
        idle(100);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The logout item must be visible in the toolbar menu; it is chosen through the menu API.
        assertTrue(toolbar.getMenu().findItem(R.id.action_logout).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_logout, 0);
    }

    /** Picks "Logout" and waits for the home screen to give way to Login. */
    private void logOut(Activity home) {
        // Logout counts as done once the home finishes and Login is the next screen started.
        chooseLogout(home);
        waitFor("logout", home::isFinishing);
        assertEquals(Login.class, next().getClass());
    }

    /** Installs versionCode 2 and starts again: the home screen opens, logs out and gives way to Login. */
    private void upgradeAndStartAgain(Class<? extends Activity> homeType) {
        // The home must first open for the expected role, then finish by itself once it sees the
        // changed version.
        installVersion(2);
        Activity home = launch();
        assertEquals(homeType, home.getClass());
        waitFor("forced logout", home::isFinishing);
        assertEquals(Login.class, next().getClass());
    }

    private boolean loggedOut(int umiid) {
        // Looks for any logout record the server kept for this UMIID; in these tests 101 is the
        // seed student and 201 the seed teacher.
        for (JsonObject o : server.store().logouts) if (Store.i(o, "UMIID") == umiid) return true;
        return false;
    }

    /** Installs the app again with another versionCode, as an upgrade would. */
    private static void installVersion(int versionCode) {
        Context app = RuntimeEnvironment.getApplication();
        // Changes versionCode in the package manager's own record for the running app, which the
        // next launch reads.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    /**
     * Hands a data message to the messaging service; returns the notification it posted, if any (the
     * one not there before: the posted ones are kept by their random ids, in no order).
     */
    private static Notification receivePush(Map<String, String> data) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A snapshot taken before the message; the new notification is the one missing from it.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        // A fresh service instance for each message, created through Robolectric so it has a
        // context.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        // Returns the first notification not in the snapshot, or null when none was posted.
        for (Notification n : shadowOf(manager).getAllNotifications()) if (!before.contains(n)) return n;
        return null;
    }

    /** Taps the notification, opens the screen it starts and returns the screens that one starts, in order. */
    private List<String> tapAndCollect(Notification n) {
        // Clears starts left over from login, so only the tap's screens are read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        try {
            // send throws a checked exception when the pending intent has been cancelled; it is
            // turned into a test failure.
            n.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The tap must open Splash; the screens Splash starts are then drained from the list.
        Activity splash = next();
        assertEquals(Splash.class, splash.getClass());
        List<String> started = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Each class name goes to the front, so the list ends up in the reverse of the order
            // the intents come off.
            started.add(0, i.getComponent().getClassName());
        }
        return started;
    }
}
