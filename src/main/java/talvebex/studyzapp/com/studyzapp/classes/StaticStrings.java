/*
 * Holds app-wide values shared by every class in the process: server URL bases, user, question and
 * transport type ids, push keys, and user manual file names and folder.
 */
package talvebex.studyzapp.com.studyzapp.classes;

/**
 * This class consist of common string to be used in whole application.
 */

public class StaticStrings {

    /**
     * These statics are not final, so they act as process-wide shared state that any class may
     * change; they go back to these values when the process restarts.
     */
    public static boolean shouldNavigateAttendanceTab = false;
    public static int buttonViewTypeInAttendance = 1;

    public static String HTTP = "http://";
    public static String HTTPS = "https://";
    /**
     * Built once from HTTP when the class is initialised, so assigning a new value to HTTP later
     * does not change these URLs.
     */
    public static String PUBLIC_URL = HTTP + "campus-portal.example/";
    public static String PRIVATE_URL = HTTP + "campus-portal.example/";

    public static final String push_AdmitCard = "AdmitCard";

    public static final String Roomwise_PushNotification = "Roomwise PushNotification";

    public static final String UserTypeIdTeacher = "4";
    public static final String UserTypeIdStudent = "5";
    public static final String questionTypeIdClassTest = "64";
    public static final String questionTypeIdHomeWork = "65";
    public static final String Quiz = "66";

    public static final String Multiple_Choice = "67";

    public static final String pickupId = "68";
    public static final String dropId = "69";
    public static String ES_FILE_EXPLORER_PACKAGE = "com.estrongs.android.pop";
    public static String userManualForTeacher = "Booklet-Professors.pdf";
    public static String userManualForStudent = "Booklet-Student.pdf";
    public static String userManual = "uploads/UsersManual/";

}
