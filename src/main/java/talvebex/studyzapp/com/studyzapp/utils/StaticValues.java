package talvebex.studyzapp.com.studyzapp.utils;

import android.app.Activity;

/**
 * Values and flags shared between screens for the life of the process. The flags are how one
 * screen tells the next one what to do when it comes back to the front; nothing here is saved.
 */
public class StaticValues {

    /**
     * Every Volley request waits RETRY_VALUE * 2500 ms per attempt, so 4 gives 10000 ms.
     */
    public static int RETRY_VALUE = 4;

    /**
     * TimetableTypeID of attendance taken outside the timetable (open routine) and of a special
     * class. Both ask for confirmation before their first save.
     */
    public static final int openRoutinTypeId = 119;
    public static final int specialRoutinTypeId = 120;

    /**
     * The attendance list screen that is open, so that the success dialog can close it. Cleared
     * when it is finished that way.
     */
    public static Activity listStudentActivityInstance;

    /**
     * Set by the absentee preview after a save: the list screen reloads when it starts again.
     */
    public static boolean isSavedList = false;

    /**
     * Set when the absentee preview is left without saving: the list screen only recounts.
     */
    public static boolean isNormalUpdate = false;

    /**
     * Set when the teacher asks to scan another student: the dashboard reopens the scan options
     * on its next resume.
     */
    public static boolean SHOULD_OPEN_SCAN_PROCCESS_SELECTION_DIALOG = false;

}
