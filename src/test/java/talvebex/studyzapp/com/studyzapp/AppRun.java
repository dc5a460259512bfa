package talvebex.studyzapp.com.studyzapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.internal.NavigationMenuItemView;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import schoolserver.SchoolServer;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hosts the app as Android would, under Robolectric: the replacement school server runs on a free
 * loopback port, both base URLs point at it, the launcher intent opens the first screen, and each
 * screen the app starts is opened in turn.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    /** One port for the whole run: ServiceGenerator reads the base URL once per process. */
    private static int port;
    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = new SchoolServer(port).start();
        port = URI.create(server.baseUrl()).getPort();
        StaticStrings.PUBLIC_URL = server.baseUrl();
        StaticStrings.PRIVATE_URL = server.baseUrl();
    }

    /**
     * Retrofit delivers its callbacks on the main thread, as on a device, only where it finds
     * Android's VM ("Dalvik"); it decides once, when its Platform class is first loaded.
     */
    @Before
    public void retrofitCallbacksOnMainThread() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppRun.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * FileProvider keeps the storage roots it found first in a static cache, while each test gets
     * new storage folders (a device never changes them), so the cache is dropped first.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the launcher activity by the launcher intent and lets it route to the next screen. */
    protected Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next();
    }

    /** From the start, logs in on the given role tab (R.id.tv_student or R.id.tv_teacher); returns Login. */
    protected Activity typeLogin(int roleTab, String user, String password) {
        Activity login = launch();
        typeLogin(login, roleTab, user, password);
        return login;
    }

    /** On the login screen, picks the role tab, types the user name and password and taps the button. */
    protected static void typeLogin(Activity login, int roleTab, String user, String password) {
        login.findViewById(roleTab).performClick();
        ((EditText) login.findViewById(R.id.etStudentUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etStudentPwd)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
    }

    /** From the start, logs in as a user of the seed data and opens the home screen that follows. */
    protected Activity loginAs(int roleTab, String user, String password) {
        Activity login = typeLogin(roleTab, user, password);
        waitFor("login", login::isFinishing);
        return next();
    }

    protected Activity loginAsStudent() {
        return loginAs(R.id.tv_student, "RI25PHY001", "Stud@001");
    }

    protected Activity loginAsTeacher() {
        return loginAs(R.id.tv_teacher, "anita.rao", "Teach@123");
    }

    /** Opens the activity that the app started last, as Android would. */
    protected Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) fail("no activity was started");
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, as replies from the server arrive. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitFor, letting the app's clock run too (100 ms a look), for its delayed steps: fragment swaps, dialogs. */
    protected void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            idle(100);
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper with its clock advanced by this much. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A file or page as the server serves it. */
    protected byte[] fetch(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** A finger's tap on a row of a list, as the rows' touch listeners (RecyclerTouchListener) need. */
    protected static void tapRow(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the home screen's drawer (unanimated, so that the app's onDrawerOpened runs at once). */
    protected static void openDrawer(Activity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer and taps the item (or header button) with this title, scrolling the menu to it. */
    protected static void drawerItem(Activity home, String title) {
        drawerItem(home, title, v -> v instanceof TextView && title.contentEquals(((TextView) v).getText()));
    }

    /** Opens the drawer and taps the menu item with this id, scrolling the menu to it. */
    protected static void drawerItem(Activity home, int itemId) {
        drawerItem(home, home.getResources().getResourceEntryName(itemId),
                v -> v instanceof NavigationMenuItemView && ((NavigationMenuItemView) v).getItemData().getItemId() == itemId);
    }

    private static void drawerItem(Activity home, String name, Predicate<View> match) {
        // Slid open as the toolbar's button does; the slide (and the app's closing slide after the tap)
        // draws no frame here, so the drawer does not stay open to catch the next back press.
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        idle(50);
        RecyclerView menu = (RecyclerView) ((NavigationView) home.findViewById(R.id.nav_view)).getChildAt(0);
        for (int p = 0; p < menu.getAdapter().getItemCount(); p++) {
            menu.scrollToPosition(p);
            idle(20);
            View found = find(menu, match);
            if (found != null) {
                while (!found.hasOnClickListeners()) found = (View) found.getParent();
                found.performClick();
                idle(1000);
                return;
            }
        }
        fail("no drawer item " + name);
    }

    /** The first view under root (itself included) that matches. */
    protected static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        return null;
    }

    /** The first TextView under root that reads exactly this text. */
    protected static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Fills the change-password form (student or teacher) and taps its button. */
    protected static void typePasswords(Activity home, String old, String fresh, String confirm) {
        ((EditText) home.findViewById(R.id.txtOldPassword)).setText(old);
        ((EditText) home.findViewById(R.id.txtNewPassword)).setText(fresh);
        ((EditText) home.findViewById(R.id.txtConfirmPassword)).setText(confirm);
        home.findViewById(R.id.btn_change_password).performClick();
    }

    /** Taps the profile's add or update e-mail link; returns the dialog it shows. */
    protected static Dialog emailDialog(View profile, int link) {
        profile.findViewById(link).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Fills the primary e-mail dialog (student or teacher) and taps its positive button. */
    protected static void submitEmail(Dialog dialog, String email, String confirm) {
        ((EditText) dialog.findViewById(R.id.txtNewPrimaryEmailId_edit)).setText(email);
        ((EditText) dialog.findViewById(R.id.txtConfirmEmailId_edit)).setText(confirm);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    /** The texts of the visible TextViews under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps a button of the dialog shown last (a SweetAlert dialog's confirm_button or cancel_button). */
    protected static void dialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The texts of the dialog shown last, or an empty list. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }
}
