/*
 * Drives a teacher's attendance flows end to end under Robolectric against the replacement school
 * server, then checks the sheets the server's Store ends up holding. Each test begins by logging
 * in as a teacher and opening the Attendance tile through attendanceTabs, then walks a flow by
 * taps, spinner picks and dialog buttons. nextScreen builds every started screen and keeps its
 * controller, so leave and comeBack can move screens through pause, stop, restart and resume as
 * Android would. closeScreens tears those screens down afterwards. freshProcess resets the app's
 * static flags, because they outlive a test in the same JVM.
 */
package talvebex.studyzapp.com.studyzapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import schoolserver.Store;
import talvebex.studyzapp.com.studyzapp.activities.teacher.GraphicStudentAttendance;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.AttendanceCountActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.ListStudentAttendance;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.OpenListStudentAttendance;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.PreviewAbsentees;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.PreviewAbsenteesForBatch;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.ProfilePic;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.attendance.StudentSearchFragment;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher takes attendance (periods, seat map, lists, open routine, batch, special class). */
@Config(qualifiers = "w411dp-h1400dp")
public class AttendanceTest extends AppRun {
    /**
     * The Store's own status codes, so expected maps hold exactly the values the server records,
     * whatever those values are.
     */
    private static final int PRESENT = Store.PRESENT, ABSENT = Store.ABSENT, SUSPENDED = Store.SUSPENDED;
    /**
     * The Robolectric property as it was before this test, kept so closeScreens can put it back
     * for other test classes.
     */
    private String realSpinnerSelection;
    /**
     * Controller of each screen opened through nextScreen, keyed by its activity. leave and
     * comeBack look screens up here, so calling them on a screen opened by next() or open() would
     * throw.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();

    /** A fresh process: the app's attendance flags start cleared. Spinners fire their listener once, from layout, as on a device. */
    @Before
    public void freshProcess() {
        // These flags are static and survive from one test to the next in the same JVM, so a value
        // left by an earlier test would change how the list and dashboard react when they resume.
        StaticValues.isSavedList = false;
        StaticValues.isNormalUpdate = false;
        StaticValues.listStudentActivityInstance = null;
        StudentSearchFragment.isAnotherAttandance = false;
        StaticStrings.shouldNavigateAttendanceTab = false;
        StaticStrings.buttonViewTypeInAttendance = 1;
        // Saved before it is overwritten, so the old value or its absence can be restored.
        realSpinnerSelection = System.getProperty("robolectric.useRealSpinnerSelection");
        // With real spinner selection, setSelection fires onItemSelected as a device does. The
        // cascade in pick relies on those callbacks to ask the server for the next spinner's
        // items.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** Closes the screens left open (their timers stop on pause), as when the process ends. */
    @After
    public void closeScreens() {
        // Screens are torn down in the order they were opened, each through pause, stop and
        // destroy.
        for (ActivityController<? extends Activity> c : controllers.values()) {
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                // A step the screen's current state does not allow may throw, for example on a
                // screen leave already stopped. It is ignored so the remaining steps and screens
                // still run.
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                }
            }
        }
        // Clears the property when it was unset before, since System.setProperty throws on a null
        // value.
        if (realSpinnerSelection == null) System.clearProperty("robolectric.useRealSpinnerSelection");
        else System.setProperty("robolectric.useRealSpinnerSelection", realSpinnerSelection);
    }

    // ---------- today's periods ----------

    @Test
    public void todaysPeriodsAreListedWithTheirDetailsAndPickingOneWithAViewOpensIt() {
        // Anita Rao's seed timetable for today gives two periods, both in room A-101.
        Activity home = attendanceTabs();
        // Labels read "period [ Room room ]" in period order. The index given to period() follows
        // this order, so index 1 is period 3.
        assertEquals(Arrays.asList("1 [ Room A-101 ]", "3 [ Room A-101 ]"), periodLabels(home));
        // Picking a period fills the detail rows of the home screen: session, stream, semester,
        // group, department, subject and room.
        period(home, 1).performClick();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2025-2026", "Science", "Semester-1", "Undergraduate", "Physics",
                "Mathematical Methods [PHY102] - Theory", "A-101")));
        // Switches the search to the list view; without this tap the search opens the seat map.
        home.findViewById(R.id.cbListType).performClick();
        Activity list = search(home, R.id.btn_search);
        assertEquals(ListStudentAttendance.class, list.getClass());
        // The chosen period travels as a String extra; "3" matches the second label above.
        assertEquals("3", list.getIntent().getStringExtra("periodIdSelected"));
        assertTrue(texts(list).contains("Farhan Ali"));
    }

    // ---------- seat map ----------

    @Test
    public void theSeatMapMarksAStudentAbsentSavesShowsItSavedAndSubmits() {
        Activity home = attendanceTabs();
        // Index 0 is period 1. The seat map opens over home, and leave stops home the way Android
        // stops a covered screen.
        Activity map = dailySeatMap(home, 0);
        leave(home);
        assertEquals(GraphicStudentAttendance.class, map.getClass());
        // Seed counts before any tap: five present, one suspended, six empty seats and no
        // absentee. Submit shows only once a sheet has been saved.
        assertTrue(texts(map).containsAll(Arrays.asList("PRESENT (5)", "ABSENT (0)", "VACANT (6)", "SUSPEND (1)", "SAVE")));
        assertFalse(texts(map).contains("Submit"));

        // Tapping the seat with roll 1 opens that seat's column as its own screen.
        Activity block = openSeatBlock(map, "1");
        assertEquals(AttendanceCountActivity.class, block.getClass());
        // The column header comes first, then the roll numbers in seat order.
        assertEquals(Arrays.asList("Column 1", "1", "2", "5", "6"), texts(block));
        View bina = seat(block, "2");
        // One tap on a present seat marks it absent, shown by the red seat drawable.
        bina.performClick();
        assertEquals(R.drawable.red_seat, shadowOf(((ImageView) bina.findViewById(R.id.iv_seat_image)).getDrawable()).getCreatedFromResId());
        // Closing the block and resuming the map makes the map recount from the marks made in the
        // block, so one student moves from present to absent.
        block.finish();
        comeBack(map);
        assertTrue(texts(map).containsAll(Arrays.asList("PRESENT (4)", "ABSENT (1)")));

        shadowOf(map).clickMenuItem(R.id.action_save);
        waitSaved();
        // The map's save writes one sheet for period 1, room A-101 and subject 1, and leaves it
        // unsubmitted.
        Store.Sheet sheet = onlySheet();
        assertEquals(1, sheet.period);
        assertEquals("A-101", sheet.roomNo);
        assertEquals(1, sheet.subjectId);
        // statuses lists RI25PHY001 to 006 in roll order, so the second student, Bina Ghosh, is
        // the absentee and the fourth is the suspended one.
        assertEquals(statuses(PRESENT, ABSENT, PRESENT, SUSPENDED, PRESENT, PRESENT), sheet.status);
        assertFalse(sheet.finalSubmit);

        // OK on the success dialog finishes this map and starts a new one for the saved sheet.
        dialogClick("OK");
        Activity again = nextScreen();
        assertTrue(map.isFinishing());
        waitList(again);
        // The reloaded map keeps the absentee and now offers UPDATE and Submit in place of SAVE.
        assertTrue(texts(again).toString(), texts(again).containsAll(Arrays.asList("ABSENT (1)", "UPDATE", "Submit")));
        shadowOf(again).clickMenuItem(R.id.action_submit);
        // YES belongs to the dialog shown after the submit succeeds.
        waitFor("submitted", () -> dialogTexts().contains("YES"));
        assertTrue(dialogTexts().toString().contains("Attendance data successfully submitted."));
        // The submit marks the same sheet as final; no second sheet is written.
        assertTrue(onlySheet().finalSubmit);
    }

    // ---------- list for a period ----------

    @Test
    public void theListMarksAbsenteesAndThePreviewSavesUpdatesAndSubmits() {
        Activity home = attendanceTabs();
        Activity list = dailyList(home, 0);
        leave(home);
        // List counts are padded with a space on each side, unlike the seat map's labels.
        assertTrue(texts(list).containsAll(Arrays.asList(" PRESENT (5) ", " ABSENT (0) ", " SUSPEND (1) ")));
        // The suspended student shows S before any tap.
        assertEquals("S", mark(list, "Diya Kapoor"));
        // A tap on a row toggles its mark to A and moves one student from the present count to the
        // absent count.
        row(list, "Bina Ghosh").performClick();
        assertEquals("A", mark(list, "Bina Ghosh"));
        assertTrue(texts(list).containsAll(Arrays.asList(" PRESENT (4) ", " ABSENT (1) ")));

        Activity preview = preview(list);
        assertEquals(PreviewAbsentees.class, preview.getClass());
        assertTrue(texts(preview).containsAll(Arrays.asList("Bina Ghosh", "SAVE")));
        // Before anything is saved, the preview offers SAVE only and keeps SUBMIT hidden.
        assertFalse(preview.findViewById(R.id.btn_submit).isShown());
        preview.findViewById(R.id.btn_save).performClick();
        waitSaved();
        // Only Bina is absent, so the preview saved exactly the marks made on the list.
        assertEquals(statuses(PRESENT, ABSENT, PRESENT, SUSPENDED, PRESENT, PRESENT), onlySheet().status);

        // The list shown again reloads from the saved sheet, so it is a new screen.
        list = backToSavedList(preview, list);
        assertEquals("A", mark(list, "Bina Ghosh"));
        // Marking Chirag adds a second absentee. A sheet now exists, so the preview offers UPDATE
        // and SUBMIT.
        row(list, "Chirag Mehta").performClick();
        preview = preview(list);
        assertTrue(texts(preview).containsAll(Arrays.asList("Bina Ghosh", "Chirag Mehta", "UPDATE", "SUBMIT")));
        preview.findViewById(R.id.btn_save).performClick();
        waitFor("updated", () -> dialogTexts().toString().contains("Attendance data successfully updated."));
        // The update rewrites the statuses of the existing sheet: Chirag, third in roll order, is
        // now absent too.
        assertEquals(statuses(PRESENT, ABSENT, ABSENT, SUSPENDED, PRESENT, PRESENT), onlySheet().status);

        list = backToSavedList(preview, list);
        preview = preview(list);
        preview.findViewById(R.id.btn_submit).performClick();
        waitFor("submitted", () -> dialogTexts().contains("YES"));
        assertTrue(onlySheet().finalSubmit);
        // Save, update and submit all went to one sheet; the server never added a second.
        assertEquals(1, server.store().attendance.size());
    }

    // ---------- open routine ----------

    @Test
    public void anOpenRoutineClassIsChosenThroughTheCascadeListedPreviewedAndSaved() {
        Activity home = attendanceTabs();
        // Today's periods are 1 and 3, so period 2 can only be taken through the open routine
        // cascade.
        Activity list = openList(home, R.id.btn_open_routine, "Mechanics", "2nd");
        assertEquals(OpenListStudentAttendance.class, list.getClass());
        assertTrue(texts(list).containsAll(Arrays.asList("Room No. 101 ", " PRESENT (5) ", " SUSPEND (1) ")));
        row(list, "Bina Ghosh").performClick();
        Activity preview = preview(list);
        preview.findViewById(R.id.btn_save).performClick();
        // Before the first open-routine save, the preview asks to confirm subject, department and
        // room. Nothing reaches the server until YES.
        waitFor("the question", () -> dialogTexts().contains("YES"));
        assertTrue(dialogTexts().contains("You are going to take attendance in Physics, Room-101 on Mechanics [PHY101]. Do you want to proceed ?"));
        assertTrue(server.store().attendance.isEmpty());
        // NO must leave the save button enabled so the teacher can ask again.
        dialogClick("NO");
        assertTrue(preview.findViewById(R.id.btn_save).isEnabled());
        preview.findViewById(R.id.btn_save).performClick();
        waitFor("the question", () -> dialogTexts().contains("YES"));
        dialogClick("YES");
        waitSaved();
        Store.Sheet sheet = onlySheet();
        // Period 2 is the "2nd" picked in the cascade.
        assertEquals(2, sheet.period);
        assertEquals("A-101", sheet.roomNo);
        assertEquals(1, sheet.subjectId);
        // 119 is StaticValues.openRoutinTypeId. An open-routine list records isView "O"; the
        // open-routine seat map below records "G".
        assertEquals(119, sheet.timetableTypeId);
        assertEquals("O", sheet.isView);
        assertEquals(statuses(PRESENT, ABSENT, PRESENT, SUSPENDED, PRESENT, PRESENT), sheet.status);
    }

    @Test
    public void anOpenRoutineSeatMapAsksBeforeTheFirstSaveAndNoSavesNothing() {
        Activity home = attendanceTabs();
        // No view checkbox is tapped, so the search opens the seat map.
        cascade(home, R.id.btn_open_routine, "Mechanics", "4th");
        Activity map = search(home, R.id.btn_open_search);
        assertEquals(GraphicStudentAttendance.class, map.getClass());
        assertTrue(texts(map).containsAll(Arrays.asList("Room No. 101 ", "PRESENT (5)", "VACANT (6)", "SUSPEND (1)")));
        shadowOf(map).clickMenuItem(R.id.action_save);
        // The question shows before the save, the same as on the open-routine preview.
        waitFor("the question", () -> dialogTexts().contains("NO"));
        assertTrue(dialogTexts().contains("You are going to take attendance in Physics, Room-101 on Mechanics [PHY101]. Do you want to proceed ?"));
        dialogClick("NO");
        assertTrue(server.store().attendance.isEmpty());
        shadowOf(map).clickMenuItem(R.id.action_save);
        yesThenSaved();
        Store.Sheet sheet = onlySheet();
        assertEquals("A-101", sheet.roomNo);
        assertEquals(4, sheet.period);
        assertEquals(119, sheet.timetableTypeId);
        assertEquals("G", sheet.isView);
        // Nothing was tapped on the map, so every student except the suspended one is saved
        // present.
        assertEquals(statuses(PRESENT, PRESENT, PRESENT, SUSPENDED, PRESENT, PRESENT), sheet.status);
    }

    // ---------- open routine for a batch ----------

    @Test
    public void anOpenRoutineBatchIsChosenByBatchPeriodAndRoomListedPreviewedAndSaved() {
        Activity home = attendanceTabs();
        // The room is typed as L-201, and only the batch's three members are listed.
        Activity list = openBatchList(home, "4th");
        assertEquals(OpenListStudentAttendance.class, list.getClass());
        assertTrue(texts(list).containsAll(Arrays.asList("Room No. L-201 ", "Aarav Das", "Bina Ghosh", "Chirag Mehta", " PRESENT (3) ")));
        row(list, "Bina Ghosh").performClick();
        Activity preview = preview(list);
        assertEquals(PreviewAbsentees.class, preview.getClass());
        preview.findViewById(R.id.btn_save).performClick();
        yesThenSaved();
        Store.Sheet sheet = onlySheet();
        // The sheet carries the batch id and the batch's subject, 3, rather than room A-101's
        // subject.
        assertEquals(1, sheet.batchId);
        assertEquals(4, sheet.period);
        assertEquals(3, sheet.subjectId);
        // Map equality ignores order, so only the ids and marks have to match here, not the order
        // of the pairs.
        assertEquals(statusesOf("RI25PHY002", ABSENT, "RI25PHY001", PRESENT, "RI25PHY003", PRESENT), sheet.status);
    }

    @Test
    public void aTeacherOfAnotherInstitutionGetsTheBatchesAndBatchSeatMapOfThatInstitution() {
        // Moves the seeded institution to id 2 before login. The batch choices and batch seat map
        // must still come back for that institution.
        server.store().institution.addProperty("InstitutionID", 2);
        Activity home = attendanceTabs();
        batchClass(home, "4th");
        Activity map = search(home, R.id.btn_open_search_batch);
        assertEquals(GraphicStudentAttendance.class, map.getClass());
        // The map fills after the screen opens, so the count is waited for rather than read once.
        waitFor("the seats", () -> texts(map).contains("PRESENT (3)"));
    }

    @Test
    public void aBatchGroupWithoutBatchesOffersNoBatchOfTheGroupChosenBefore() {
        // The second group is added before login, so it appears in the group choices the teacher
        // is offered.
        secondGroup();
        Activity home = attendanceTabs();
        home.findViewById(R.id.btn_open_routine).performClick();
        settle();
        home.findViewById(R.id.radioButtonBatch).performClick();
        settle();
        // A batch of Undergraduate is picked first. Postgraduate is picked afterwards, and it has
        // no batch.
        pickBatch(home);
        pick(home, R.id.open_spinner_dpt_group_batch, "Postgraduate");
        Spinner batches = home.findViewById(R.id.open_spinner_batch_name_batch);
        // The batch spinner must be refilled down to its Select entry, not keep the batches of the
        // earlier group.
        waitFor("only Select", () -> batches.getCount() == 1);
    }

    /** A second department group, Postgraduate, holding English, which anita.rao also teaches; it has no batch and no period. */
    private void secondGroup() {
        JsonObject group = new JsonObject();
        group.addProperty("SxcDeptGrpID", 2);
        group.addProperty("DeptGroupName", "Postgraduate");
        server.store().deptGroups.add(group);
        // Store.find looks up department 3 by SxcDeptID and moves it into the new group.
        Store.find(server.store().departments, "SxcDeptID", 3).addProperty("SxcDeptGrpID", 2);
        // Teacher 1 gets department 3, so the new group is one she can choose.
        server.store().teacher(1).getAsJsonArray("Departments").add(3);
    }

    // ---------- special class ----------

    @Test
    public void aSpecialClassIsTakenThroughTheSameCascadeAsType120() {
        Activity list = openList(attendanceTabs(), R.id.btn_special_class, "Mathematical Methods", "5th");
        row(list, "Esha Nair").performClick();
        Activity preview = preview(list);
        preview.findViewById(R.id.btn_save).performClick();
        yesThenSaved();
        Store.Sheet sheet = onlySheet();
        // 120 is StaticValues.specialRoutinTypeId, and a special class records isView "S".
        assertEquals(120, sheet.timetableTypeId);
        assertEquals("S", sheet.isView);
        assertEquals(5, sheet.period);
        assertEquals(2, sheet.subjectId);
        // Esha Nair is fifth in roll order, so the fifth mark is the absent one.
        assertEquals(statuses(PRESENT, PRESENT, PRESENT, SUSPENDED, ABSENT, PRESENT), sheet.status);
    }

    // ---------- take another attendance ----------

    @Test
    public void afterAFinalSubmitYesReturnsToTheAttendanceTabOfTheLastAttendance() {
        // A saved, unsubmitted open-routine sheet for period 2 already exists. The preview
        // therefore offers SUBMIT at once, and the submit marks this same sheet.
        Store.Sheet saved = sheetOf(2, 119, false);
        Activity home = attendanceTabs();
        Activity list = openList(home, R.id.btn_open_routine, "Mechanics", "2nd");
        // home must be stopped, as on a device, so that it resumes later through comeBack.
        leave(home);
        Activity preview = preview(list);
        preview.findViewById(R.id.btn_submit).performClick();
        waitFor("the question", () -> dialogTexts().contains("YES"));
        // The existing sheet is final by the time the "take another attendance" question shows.
        assertTrue(saved.finalSubmit);
        assertTrue(dialogTexts().toString().contains("Do you want to take another attendance?"));
        // YES closes both the preview and the list beneath it.
        dialogClick("YES");
        assertTrue(preview.isFinishing());
        assertTrue(list.isFinishing());
        // Home switches to the open routine tab only after a delay, so the clock is run and the
        // tab waited for. The tab's cascade then starts over at Select.
        comeBack(home);
        idle(1000);
        waitFor("the tabs", () -> home.findViewById(R.id.ll_open_routine).isShown());
        assertFalse(home.findViewById(R.id.ll_daily_attendance).isShown());
        assertEquals("Select", ((Spinner) home.findViewById(R.id.open_spinner_dpt_group)).getSelectedItem());
    }

    @Test
    public void afterAFinalSubmitNoGoesToTheHomeScreen() {
        // 118 is the type a timetable period's sheet carries, the same value the batch period test
        // checks.
        sheetOf(1, 118, false);
        Activity list = dailyList(attendanceTabs(), 0);
        Activity preview = preview(list);
        preview.findViewById(R.id.btn_submit).performClick();
        waitFor("the question", () -> dialogTexts().contains("NO"));
        dialogClick("NO");
        assertTrue(preview.isFinishing());
        // next() opens the screen without registering it in controllers.
        Activity again = next();
        assertEquals(TeacherBaseActivity.class, again.getClass());
        settle();
        // The home screen built after NO still shows the dashboard's Attendance tile.
        assertNotNull(again.findViewById(R.id.ll_attendance));
    }

    // ---------- photo and notes ----------

    @Test
    public void aLongPressOnASeatShowsTheStudentsPhotoAndNotes() {
        Activity map = dailySeatMap(attendanceTabs(), 0);
        Activity block = openSeatBlock(map, "3");
        // The column screen lists its header first and then the roll numbers of its seats in seat
        // order.
        assertEquals(Arrays.asList("Column 2", "3", "4", "1"), texts(block));
        // A long press opens the student's photo and notes screen and does not mark the seat.
        seat(block, "4").performLongClick();
        Activity pic = nextScreen();
        assertEquals(ProfilePic.class, pic.getClass());
        // The photo URL is built on the server's base URL. This student's picture is default.png
        // at the 256X size.
        assertEquals(server.baseUrl() + "Uploads/ProfileImage/256X/default.png", pic.getIntent().getStringExtra("pic_url"));
        assertEquals(Arrays.asList("Student", "Diya Kapoor", "Roll No: 4", "Notes", "Suspension",
                "Suspended from classes for one week by the disciplinary committee.", "- Anita Rao", "Added on - 24 Nov 2025 10:00 AM"), texts(pic));
    }

    @Test
    public void aFingerHeldOnASeatOpensTheStudentsPhotoWithoutMarkingThem() {
        Activity map = dailySeatMap(attendanceTabs(), 0);
        Activity block = openSeatBlock(map, "3");
        // A real finger on the cell, not performLongClick: DOWN, then the clock run past the
        // long-press timeout, then UP.
        View cell = seat(block, "3").findViewById(R.id.rlCell);
        float x = cell.getWidth() / 2f, y = cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long press fires while the finger is still down, once this much time has passed.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        cell.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
        Activity pic = nextScreen();
        assertEquals(ProfilePic.class, pic.getClass());
        assertTrue(texts(pic).containsAll(Arrays.asList("Chirag Mehta", "Roll No: 3")));
        block.finish();
        comeBack(map);
        // The UP that ends a long press must not count as a tap, so the counts stay at five
        // present and none absent.
        assertTrue(texts(map).toString(), texts(map).containsAll(Arrays.asList("PRESENT (5)", "ABSENT (0)")));
    }

    @Test
    public void aLongPressOnAListPhotoOfAStudentWithoutNotesSaysSo() {
        Activity list = dailyList(attendanceTabs(), 0);
        // The list's long-press target is the row's photo, not the whole row.
        row(list, "Aarav Das").findViewById(R.id.iv_student).performLongClick();
        Activity pic = nextScreen();
        assertEquals(server.baseUrl() + "Uploads/ProfileImage/256X/aarav-das.png", pic.getIntent().getStringExtra("pic_url"));
        assertTrue(texts(pic).containsAll(Arrays.asList("Aarav Das", "Roll No: 1", "No notes")));
    }

    // ---------- the student sees it ----------

    @Test
    public void aSheetSavedByTheTeacherShowsInTheStudentsAttendanceDetail() {
        Activity list = dailyList(attendanceTabs(), 0);
        row(list, "Aarav Das").performClick();
        Activity preview = preview(list);
        preview.findViewById(R.id.btn_save).performClick();
        // The sheet has Aarav Das absent for period 1.
        waitSaved();

        // The student on a phone of their own.
        for (String prefs : new String[]{"StudyzAppTeacher", "StudyzAppStudent"})
            RuntimeEnvironment.getApplication().getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().clear().commit();
        // With both preference files cleared, the next login starts as on a new phone.
        Activity student = loginAsStudent();
        settle();
        student.findViewById(R.id.ll_attendance).performClick();
        settle();
        // Position 1 of the report type spinner, picked by position since its label is not
        // checked.
        pick(student, R.id.report_type_spinner, 1);
        waitFor("subjects", () -> ((Spinner) student.findViewById(R.id.spinner_subject)).getAdapter() != null);
        settle();
        // The first subject offered must be Mechanics, subject 1, the subject of the saved sheet.
        assertTrue(String.valueOf(((Spinner) student.findViewById(R.id.spinner_subject)).getSelectedItem()).startsWith("Mechanics"));
        student.findViewById(R.id.btn_search).performClick();
        // The report opens as a new screen, so the start of that screen is waited for.
        waitFor("the report", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity report = nextScreen();
        WebView web = report.findViewById(R.id.webView);
        // The report's HTML arrives through loadDataWithBaseURL after the screen opens.
        waitFor("the report", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String day = LocalDate.now().format(Store.DATE);
        // Today's date in Store.DATE format, period 1, the teacher's name and Absent must appear
        // in that order. (?s) lets .* cross line breaks.
        assertTrue(html, html.matches("(?s).*" + day + ".*>\\s*1\\s*<.*Anita Rao.*Absent.*"));
    }

    // ---------- rules and error paths ----------

    @Test
    public void theDailySearchAsksForAPeriodAndThenForAView() {
        Activity home = attendanceTabs();
        // No period is picked yet, so the search stops at a dialog.
        home.findViewById(R.id.btn_search).performClick();
        settle();
        assertTrue(dialogTexts().contains("Please select the period"));
        dialogClick("OK");
        period(home, 0).performClick();
        // Tapping the graphic view unchecks the seat map the search starts with, so no view is
        // chosen.
        home.findViewById(R.id.cbGraphicType).performClick();
        home.findViewById(R.id.btn_search).performClick();
        settle();
        assertTrue(dialogTexts().contains("Please select one view"));
        // Neither failed search started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theOpenRoutineSearchNamesTheFirstChoiceMissing() {
        Activity home = attendanceTabs();
        home.findViewById(R.id.btn_open_routine).performClick();
        settle();
        home.findViewById(R.id.btn_open_search).performClick();
        settle();
        // Each empty choice is named in cascade order: the group first, then the session once the
        // group is picked.
        assertTrue(dialogTexts().contains("Please select a Department Group"));
        dialogClick("OK");
        pick(home, R.id.open_spinner_dpt_group, "Undergraduate");
        home.findViewById(R.id.btn_open_search).performClick();
        settle();
        assertTrue(dialogTexts().contains("Please select a Academic Session"));
        // On the batch path, group and batch are picked but the room is left empty.
        home.findViewById(R.id.radioButtonBatch).performClick();
        settle();
        pickBatch(home);
        home.findViewById(R.id.btn_open_search_batch).performClick();
        settle();
        assertTrue(dialogTexts().contains("Please enter Room No."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFinallySubmittedSheetIsShownButCanNoLongerBeChanged() {
        // A final sheet already saved for period 1; its statuses are copied so the end can prove
        // nothing changed.
        Store.Sheet sheet = sheetOf(1, 118, true);
        Map<String, Integer> before = new LinkedHashMap<>(sheet.status);
        Activity home = attendanceTabs();
        Activity map = dailySeatMap(home, 0);
        assertTrue(dialogTexts().contains("Attendance of this period has already been submitted."));
        // A submitted sheet shows none of the editing actions on the map.
        assertFalse(texts(map).toString(), texts(map).contains("UPDATE") || texts(map).contains("Submit") || texts(map).contains("SAVE"));
        dialogClick("OK");
        Activity block = openSeatBlock(map, "1");
        // A tap on a seat of a submitted sheet is refused with a dialog.
        seat(block, "1").performClick();
        assertTrue(dialogTexts().contains("You can not edit attendance records that has already been submitted."));

        // home was never stopped in this test, so its view checkbox can be switched to the list
        // and the search run again.
        home.findViewById(R.id.cbListType).performClick();
        Activity list = search(home, R.id.btn_search);
        assertTrue(dialogTexts().contains("Attendance of this period has already been submitted."));
        // The list of a submitted sheet hides the preview button.
        assertFalse(list.findViewById(R.id.btn_preview).isShown());
        dialogClick("OK");
        row(list, "Aarav Das").performClick();
        assertTrue(dialogTexts().contains("You can not edit attendance records that has already been submitted."));
        // The refused tap leaves Aarav's mark at P.
        assertEquals("P", mark(list, "Aarav Das"));
        // The stored statuses are unchanged by either screen.
        assertEquals(before, sheet.status);
    }

    @Test
    public void aBatchPeriodOfTheTimetableIsListedAndSavedThroughTheBatchPreview() {
        // A second seed teacher, whose timetable includes a batch period.
        Activity home = attendanceTabsAs("vikram.sen", "Teach@456");
        assertEquals(Arrays.asList("2 [ Room L-201 ]", "4 [ Room B-202 ]"), periodLabels(home));
        period(home, 0).performClick();
        assertTrue(texts(home).contains("Physics Lab Batch A - Physics Lab I [PHY103] - Practical"));
        Activity list = search(home, R.id.btn_search);
        assertEquals(ListStudentAttendance.class, list.getClass());
        row(list, "Chirag Mehta").performClick();
        Activity preview = preview(list);
        // A batch period opens the batch preview, not the room preview.
        assertEquals(PreviewAbsenteesForBatch.class, preview.getClass());
        assertTrue(texts(preview).containsAll(Arrays.asList("Chirag Mehta", "SAVE")));
        preview.findViewById(R.id.btn_save).performClick();
        waitSaved();
        Store.Sheet sheet = onlySheet();
        assertEquals(1, sheet.batchId);
        assertEquals(2, sheet.period);
        // A timetable batch period saves with type 118, unlike the 119 of an open-routine batch.
        assertEquals(118, sheet.timetableTypeId);
        // The batch's three members only, in any order.
        assertEquals(statusesOf("RI25PHY003", ABSENT, "RI25PHY001", PRESENT, "RI25PHY002", PRESENT), sheet.status);
    }

    @Test
    public void aSuspendedBatchMemberIsSavedAsSuspendedForTheBatchPeriod() {
        // Adds RI25PHY004, the suspended student, to the first batch before login.
        server.store().batches.get(0).getAsJsonArray("Members").add("RI25PHY004");
        Activity home = attendanceTabs();
        Activity list = openBatchList(home, "4th");
        assertTrue(texts(list).contains(" SUSPEND (1) "));
        assertEquals("S", mark(list, "Diya Kapoor"));
        Activity preview = preview(list);
        preview.findViewById(R.id.btn_save).performClick();
        yesThenSaved();
        Store.Sheet sheet = onlySheet();
        assertEquals(4, sheet.period);
        // The suspended member keeps SUSPENDED in the batch sheet.
        assertEquals(Integer.valueOf(SUSPENDED), sheet.status.get("RI25PHY004"));
    }

    @Test
    public void withoutServerTimeTheBatchSeatMapIsSavedForTheDayItWasTaken() {
        // With server time turned off the app dates the sheet itself, and that date must still be
        // today.
        server.store().institution.addProperty("EnableServerTime", false);
        Activity home = attendanceTabs();
        batchClass(home, "5th");
        Activity map = search(home, R.id.btn_open_search_batch);
        assertEquals(GraphicStudentAttendance.class, map.getClass());
        // The batch seat map counts three present and five empty seats.
        assertTrue(texts(map).containsAll(Arrays.asList("PRESENT (3)", "VACANT (5)")));
        shadowOf(map).clickMenuItem(R.id.action_save);
        yesThenSaved();
        Store.Sheet sheet = onlySheet();
        assertEquals(LocalDate.now(), sheet.date);
        assertEquals(5, sheet.period);
        assertEquals(1, sheet.batchId);
    }

    @Test
    public void comingBackFromASpecialClassPreviewKeepsTheListAndItsCounts() {
        Activity list = openList(attendanceTabs(), R.id.btn_special_class, "Mechanics", "4th");
        row(list, "Bina Ghosh").performClick();
        Activity preview = preview(list);
        // Back on the preview with nothing saved returns to the list.
        preview.onBackPressed();
        comeBack(list);
        assertTrue(preview.isFinishing());
        assertTrue(texts(list).containsAll(Arrays.asList(" PRESENT (4) ", " ABSENT (1) ")));
        assertEquals("A", mark(list, "Bina Ghosh"));
        // The list keeps its marks and counts, rather than reloading from the server, which holds
        // no sheet.
        assertTrue(server.store().attendance.isEmpty());
    }

    // ---------- helpers ----------

    private static void settle() {
        // Half a second of the app's clock lets its posted and delayed work run, such as fragment
        // swaps and dialogs.
        idle(500);
    }

    /** Opens the screen the app started last; the server answers only after its first frame (and menu) is drawn. */
    @SuppressWarnings("unchecked")
    private Activity nextScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        ActivityController<? extends Activity> controller;
        // settle runs inside the store's lock, so the screen's layout and menu work finishes
        // before any reply can be served.
        synchronized (server.store()) {
            try {
                controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            settle();
        }
        // Registering the controller is what lets leave, comeBack and closeScreens drive this
        // screen.
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Another screen covers this one. */
    private void leave(Activity screen) {
        // Pause then stop, as Android does to a screen another one covers.
        controllers.get(screen).pause().stop();
    }

    /** The screen above closed and this one shows again. */
    private void comeBack(Activity screen) {
        // restart then resume, the order Android uses when a stopped screen shows again. settle
        // lets the reloads that start in onResume run.
        controllers.get(screen).restart().resume();
        settle();
    }

    private Activity attendanceTabs() {
        return attendanceTabsAs("anita.rao", "Teach@123");
    }

    /** From the start: login, then the dashboard's Attendance tile, until today's periods are listed. */
    private Activity attendanceTabsAs(String user, String password) {
        Activity login = typeLogin(R.id.tv_teacher, user, password);
        // Login finishes itself once the server accepts the password.
        waitFor("login", login::isFinishing);
        Activity home = nextScreen();
        // The permission is granted before the Attendance tile is tapped, so the attendance screen
        // finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        settle();
        home.findViewById(R.id.ll_attendance).performClick();
        settle();
        // The period buttons come from a server reply, so the wait is for the period list's first
        // child.
        waitFor("today's periods", () -> home.findViewById(R.id.ll_period_list) != null
                && ((ViewGroup) home.findViewById(R.id.ll_period_list)).getChildCount() > 0);
        return home;
    }

    private static RadioGroup periods(Activity home) {
        // The period buttons sit in a RadioGroup, the first child of ll_period_list.
        return (RadioGroup) ((ViewGroup) home.findViewById(R.id.ll_period_list)).getChildAt(0);
    }

    private static List<String> periodLabels(Activity home) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < periods(home).getChildCount(); i++) out.add(((RadioButton) periods(home).getChildAt(i)).getText().toString());
        return out;
    }

    private static RadioButton period(Activity home, int index) {
        return (RadioButton) periods(home).getChildAt(index);
    }

    /** Today's period at this place, the list view, and the search: returns the filled list. */
    private Activity dailyList(Activity home, int index) {
        period(home, index).performClick();
        home.findViewById(R.id.cbListType).performClick();
        return search(home, R.id.btn_search);
    }

    /** Today's period at this place and the search with the seat-map view it starts with: returns the filled seat map. */
    private Activity dailySeatMap(Activity home, int index) {
        period(home, index).performClick();
        return search(home, R.id.btn_search);
    }

    /** Taps a search button: returns the list or seat map it opens, once filled. */
    private Activity search(Activity home, int button) {
        // Tapping the search button starts the list or seat map screen.
        home.findViewById(button).performClick();
        Activity screen = nextScreen();
        waitList(screen);
        return screen;
    }

    /** Waits for the screen's list or seat map to be filled from the server's reply. */
    private void waitList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_attendance);
        // A laid-out row proves the reply arrived; settle then lets the counts and marks finish
        // drawing.
        waitFor("the students", () -> list.getAdapter() != null && list.getChildCount() > 0);
        settle();
    }

    private static View row(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.rv_attendance);
        // Returns the first laid-out row whose visible texts include the name. A row scrolled out
        // of view is not found.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        throw new AssertionError(name + " is not listed: " + texts(rv));
    }

    /** The P/A/S mark shown beside a student. */
    private static String mark(Activity list, String name) {
        return ((TextView) row(list, name).findViewById(R.id.tv_present_absent)).getText().toString();
    }

    private Activity preview(Activity list) {
        // The preview is built first and the list stopped after it, as when the preview covers the
        // list.
        list.findViewById(R.id.btn_preview).performClick();
        Activity preview = nextScreen();
        leave(list);
        return preview;
    }

    /** Confirms the saved message; the preview closes and the list, shown again, reloads itself. */
    private Activity backToSavedList(Activity preview, Activity list) {
        // OK finishes the preview. On resume, the list sees the save, finishes itself and starts a
        // new list screen, which is then filled.
        dialogClick("OK");
        assertTrue(preview.isFinishing());
        comeBack(list);
        assertTrue(list.isFinishing());
        Activity again = nextScreen();
        waitList(again);
        return again;
    }

    /** Taps the seat showing the roll number on the seat map; the seat block opens. */
    private Activity openSeatBlock(Activity map, String roll) {
        // The seat block opens over the map, which is stopped the way Android stops a covered
        // screen.
        seatOnMap(map, roll).performClick();
        Activity block = nextScreen();
        leave(map);
        return block;
    }

    private static View seatOnMap(Activity map, String roll) {
        RecyclerView rv = map.findViewById(R.id.rv_attendance);
        // Matches a child whose only visible text is this roll, so a seat whose texts merely
        // include it is skipped.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).equals(Arrays.asList(roll))) return rv.getChildAt(i);
        throw new AssertionError("no seat " + roll);
    }

    private static View seat(Activity block, String roll) {
        RecyclerView rv = block.findViewById(R.id.rv_attendance_for_column);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(roll) && ((TextView) rv.getChildAt(i).findViewById(R.id.tv_seat_number)).getText().toString().equals(roll))
                return rv.getChildAt(i);
        throw new AssertionError("no seat " + roll + " in " + texts(rv));
    }

    /** The tab (open routine or special class), its cascade and the list view; returns the filled list. */
    private Activity openList(Activity home, int tab, String subject, String period) {
        // The list checkbox of the open routine tab differs from the daily one, and so does the
        // search button.
        cascade(home, tab, subject, period);
        home.findViewById(R.id.open_cbListType).performClick();
        return search(home, R.id.btn_open_search);
    }

    /** The tab (open routine or special class), then its cascade for Physics, Semester-1, room A-101, as a user picks it. */
    private void cascade(Activity home, int tab, String subject, String period) {
        // The order matters: each pick waits until the reply to the previous choice has filled the
        // next spinner.
        home.findViewById(tab).performClick();
        settle();
        pick(home, R.id.open_spinner_dpt_group, "Undergraduate");
        pick(home, R.id.open_spinner_sc_session, "2025-2026");
        pick(home, R.id.open_spinner_stream, "Science");
        pick(home, R.id.open_spinner_semester, "Semester-1");
        pick(home, R.id.open_spinner_department, "Physics");
        pick(home, R.id.open_spinner_room, "A-101");
        pick(home, R.id.open_spinner_subject, subject);
        pick(home, R.id.open_spinner_period, period);
    }

    /** Open routine, Batch: the batch of the seed, the period, room L-201, list view; returns the filled list. */
    private Activity openBatchList(Activity home, String period) {
        // The batch path uses its own list checkbox and search button.
        batchClass(home, period);
        home.findViewById(R.id.open_cbListType_batch).performClick();
        return search(home, R.id.btn_open_search_batch);
    }

    /** Open routine, Batch: the batch of the seed, the period and room L-201. */
    private void batchClass(Activity home, String period) {
        home.findViewById(R.id.btn_open_routine).performClick();
        settle();
        home.findViewById(R.id.radioButtonBatch).performClick();
        settle();
        pickBatch(home);
        // On the batch path the room is typed in, not picked.
        pick(home, R.id.open_spinner_period_batch, period);
        ((EditText) home.findViewById(R.id.etRoomBatch)).setText("L-201");
    }

    private void pickBatch(Activity home) {
        // The batch spinner fills only after a group is chosen.
        pick(home, R.id.open_spinner_dpt_group_batch, "Undergraduate");
        pick(home, R.id.open_spinner_batch_name_batch, "Physics Lab Batch A");
    }

    /** Waits for the spinner to offer an item starting with the label, then picks it as a user would. */
    private void pick(Activity screen, int spinnerId, String label) {
        Spinner spinner = screen.findViewById(spinnerId);
        // Requiring position > 0 both waits for items to load and skips position 0, the Select
        // entry.
        waitFor(label, () -> position(spinner, label) > 0);
        // The position is looked up again because the spinner's items may have been replaced
        // during the wait.
        pick(screen, spinnerId, position(spinner, label));
    }

    private static void pick(Activity screen, int spinnerId, int position) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        settle();
    }

    /**
     * startsWith lets "Mechanics" match "Mechanics [PHY101]", and the first matching item wins.
     * Returns -1 when there is no adapter yet or nothing matches.
     */
    private static int position(Spinner spinner, String label) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null) return -1;
        for (int i = 0; i < adapter.getCount(); i++) if (String.valueOf(adapter.getItem(i)).startsWith(label)) return i;
        return -1;
    }

    /** Clicks the button of the dialog shown last that reads the text. */
    private static void dialogClick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Case is ignored and only views on screen count, so a hidden view with the same text is
        // not clicked.
        View button = dialog == null ? null : find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equalsIgnoreCase(text));
        // The error names the texts that were shown, to tell a missing button from a missing
        // dialog.
        if (button == null) throw new AssertionError("no " + text + " in " + dialogTexts());
        button.performClick();
        settle();
    }

    /** Answers YES to the question asked before a first open-routine save, then waits for the saved message. */
    private void yesThenSaved() {
        // The question shows only after the save is asked for, so it is waited for.
        waitFor("the question", () -> dialogTexts().contains("YES"));
        dialogClick("YES");
        waitSaved();
    }

    /** Waits for the saved message. */
    private void waitSaved() {
        // "Success!" is the title of the dialog a save or submit ends with.
        waitFor("saved", () -> dialogTexts().contains("Success!"));
    }

    private Store.Sheet onlySheet() {
        // Exactly one sheet must exist, so a duplicate save fails here.
        assertEquals(1, server.store().attendance.size());
        return server.store().attendance.get(0);
    }

    /** The statuses of room A-101's students RI25PHY001..006, in roll order. */
    private static Map<String, Integer> statuses(int... marks) {
        Map<String, Integer> out = new LinkedHashMap<>();
        // Ids are built by appending i + 1, so statuses(PRESENT, ABSENT) gives RI25PHY001=PRESENT
        // and RI25PHY002=ABSENT. The pattern holds for up to nine marks.
        for (int i = 0; i < marks.length; i++) out.put("RI25PHY00" + (i + 1), marks[i]);
        return out;
    }

    private static Map<String, Integer> statusesOf(Object... pairs) {
        Map<String, Integer> out = new LinkedHashMap<>();
        // Pairs alternate id then mark; a pair in the wrong order fails its cast.
        for (int i = 0; i < pairs.length; i += 2) out.put((String) pairs[i], (Integer) pairs[i + 1]);
        return out;
    }

    /** A sheet Anita Rao saved earlier today for room A-101 (all present, the suspended student suspended). */
    private Store.Sheet sheetOf(int period, int timetableTypeId, boolean finalSubmit) {
        Store.Sheet sheet = new Store.Sheet();
        // nextId gives the sheet a serial number the store has not already used.
        sheet.slNo = server.store().nextId();
        // Dated today, so the app finds it for today's period.
        sheet.date = LocalDate.now();
        sheet.period = period;
        sheet.roomNo = "A-101";
        sheet.subjectId = 1;
        sheet.teacherId = 1;
        sheet.timetableTypeId = timetableTypeId;
        sheet.isView = "L";
        sheet.finalSubmit = finalSubmit;
        sheet.savedAt = Store.now();
        sheet.status.putAll(statuses(PRESENT, PRESENT, PRESENT, SUSPENDED, PRESENT, PRESENT));
        // Added straight into the store the server answers from, before login, so the first load
        // of the period already sees it.
        server.store().attendance.add(sheet);
        return sheet;
    }
}
