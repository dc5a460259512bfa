package talvebex.studyzapp.com.studyzapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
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

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;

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
        login.findViewById(roleTab).performClick();
        ((EditText) login.findViewById(R.id.etStudentUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etStudentPwd)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        return login;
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

    /** The texts of the dialog shown last, or an empty list. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }
}
