/*
 * Checks that a first start opens Login with its user-name and password fields visible and both
 * role tabs present. The screen's texts are read once: TEACHER must match exactly, Student in any
 * case.
 */
package talvebex.studyzapp.com.studyzapp;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import talvebex.studyzapp.com.studyzapp.activities.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppRun {
    @Test
    public void freshInstallLandsOnLoginWithFieldsAndBothRoleTabs() {
        Activity screen = launch();
        assertEquals(Login.class, screen.getClass());
        assertTrue(screen.findViewById(R.id.etStudentUserName).isShown());
        assertTrue(screen.findViewById(R.id.etStudentPwd).isShown());
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.contains("TEACHER"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.equalsIgnoreCase("Student")));
    }
}
