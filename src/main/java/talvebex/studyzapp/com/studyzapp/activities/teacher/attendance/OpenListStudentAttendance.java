/*
 * Shows a teacher the student attendance list for one room or batch period and passes the marked
 * students on to a preview screen. onCreate binds the views, and init asks CommonApi for site
 * settings. The onSiteSettingsCallFinshed callback then picks one of three POST loaders, based on
 * the intent's TimetableTypeID and status extras. Each loader parses the reply with Gson into
 * attendanceInfo or getAttendanceListBatch, counts note-flagged students, reorders the rows and
 * fills the RecyclerView. calculateAttendance and the preview button later read those same models.
 * Two flags in StaticValues, checked in onStart and cleared by updateTags, decide whether the
 * screen relaunches itself or only recounts.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher.attendance;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.teacher.attendance.TeacherStudentAttendanceAdapter;
import talvebex.studyzapp.com.studyzapp.adapters.teacher.attendance.TeacherStudentBatchListAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.GetAttendanceListBatch;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendance_detail.AttendanceInfo;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendance_detail.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the SiteSettingsListner handed to commonApi.getSiteSettings, so loading attendance
 * starts only when that callback arrives, not in onCreate itself.
 */
public class OpenListStudentAttendance extends AppCompatActivity implements SiteSettingsListner {
    public static boolean isNormalUpdate = false;
    public static boolean isSavedList = false;
    /**
     * Held in static fields, so they are reached through the class rather than an instance;
     * calculateAttendance and the loaders write counts into them as text such as " PRESENT (3) ".
     */
    public static TextView tv_present, tv_absent, tv_suspend;
    public static Activity openListStudentActivityInstance;
    /**
     * Serial number copied from the first row after sorting in every loader and forwarded
     * unchanged to the preview screen; it stays 0 until a load with at least one row succeeds.
     */
    public int AttendanceSLNo = 0;
    int pageSize = 10;
    int pageNo = 1;
    /**
     * Model for the room loader and the special-class loader; it is replaced on every reply those
     * loaders parse, including replies whose count is 0.
     */
    AttendanceInfo attendanceInfo;
    /**
     * Model for the batch loader; calculateAttendance and the preview button read it instead of
     * attendanceInfo whenever the intent's status is not "Normal".
     */
    GetAttendanceListBatch getAttendanceListBatch;
    TextView tv_noData;
    Urls urls;
    /**
     * Roll numbers of students that have a note with type ID 1, rebuilt on each reply; a student
     * with two such notes appears twice. calculateAttendance uses it to keep those students out of
     * the PRESENT count.
     */
    ArrayList<String> suspendStudentArrayList;
    private CommonApi commonApi;
    private RecyclerView rv_attendance;
    private Button btn_preview;
    /**
     * Status ID of the first row after sorting, forwarded to the preview screen; it stays "0"
     * until a load fills it.
     */
    private String AttendanceStatusID = "0";

    /**
     * View binding, init and the preview listener share one try, so an exception in an earlier
     * step skips the later ones, and in that case no attendance request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_list_student_attendance);
        // Assigned before the try, so it is already set even if view setup throws; onStart, which
        // runs right after, logs this instance's class name through it.
        StaticValues.listStudentActivityInstance = OpenListStudentAttendance.this;
        try {
            initLayout();
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on first show and on every return to this screen. If StaticValues.isSavedList is set,
     * the activity finishes and relaunches with its own intent, so the list is fetched again from
     * the server. Otherwise, if isNormalUpdate is set, only PRESENT and ABSENT are recounted from
     * the models already held. Both flags are cleared afterwards, so each signal takes effect
     * once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("classValue: " + StaticValues.listStudentActivityInstance.getLocalClassName());
        if (StaticValues.isSavedList) {
            finish();
            startActivity(getIntent());
        } else if (StaticValues.isNormalUpdate) {
            calculateAttendance();
        }
        updateTags();
    }

    /**
     * Resets both StaticValues flags. It is called at the end of onStart and in onDestroy, so a
     * flag raised for one return cannot fire again on a later one.
     */
    private void updateTags() {
        StaticValues.isSavedList = false;
        StaticValues.isNormalUpdate = false;
    }

    /**
     * Recounts PRESENT and ABSENT from the model that matches the intent's status, without a
     * server call. Status "0" or "115" counts as present unless the roll number is in
     * suspendStudentArrayList. Status "116" counts as absent, and every other status is counted in
     * neither. Example: statuses 115, 0, 116 and 117, where the "0" student's roll number is in
     * the suspend list, give PRESENT (1) and ABSENT (1). SUSPEND keeps the text the loader wrote.
     */
    public void calculateAttendance() {
        int present = 0, absent = 0;

        // The status extra must be present. "Normal" in any letter case selects attendanceInfo,
        // and any other value selects getAttendanceListBatch.
        if (getIntent().getStringExtra("status").equalsIgnoreCase("Normal")) {
            for (int i = 0; i < attendanceInfo.getRows().size(); i++) {
                if (attendanceInfo.getRows().get(i).getAttendanceStatusID().equals("0") ||
                        attendanceInfo.getRows().get(i).getAttendanceStatusID().equals("115")) {
                    // Roll numbers are compared as text, so the row's value must match the string
                    // stored when the loader scanned the notes.
                    if (!suspendStudentArrayList.contains(attendanceInfo.getRows().get(i).getSxcRollNo().toString())) {
                        present = present + 1;
                    }


                } else {
                    if (attendanceInfo.getRows().get(i).getAttendanceStatusID().equals("116")) {
                        absent = absent + 1;
                    }
                }
            }
        } else {
            // Same rules as the branch above, applied to the batch rows, which have their own Row
            // type.
            for (int i = 0; i < getAttendanceListBatch.getRows().size(); i++) {
                if (getAttendanceListBatch.getRows().get(i).getAttendanceStatusID().equals("0") ||
                        getAttendanceListBatch.getRows().get(i).getAttendanceStatusID().equals("115")) {
                    if (!suspendStudentArrayList.contains(getAttendanceListBatch.getRows().get(i).getSxcRollNo().toString())) {
                        present = present + 1;
                    }


                } else {
                    if (getAttendanceListBatch.getRows().get(i).getAttendanceStatusID().equals("116")) {
                        absent = absent + 1;
                    }
                }
            }
        }


        // The leading and trailing spaces are part of the label, matching the SUSPEND text the
        // loaders write.
        tv_present.setText(" PRESENT (" + String.valueOf(present) + ") ");
        tv_absent.setText(" ABSENT (" + String.valueOf(absent) + ") ");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        openListStudentActivityInstance = null;
        // Cleared only while the static still points to this instance. After onStart relaunches
        // the screen, the new instance's onCreate can replace the reference before this old
        // instance is destroyed. Clearing it then would leave the live screen unregistered.
        if (StaticValues.listStudentActivityInstance == this) {
            StaticValues.listStudentActivityInstance = null;
        }
        updateTags();

    }

    /**
     * Each lookup must find its view in teacher_list_student_attendance; the loaders and
     * calculateAttendance write to these references directly.
     */
    private void initLayout() {
        try {
            btn_preview = findViewById(R.id.btn_preview);
            rv_attendance = findViewById(R.id.rv_attendance);
            tv_noData = findViewById(R.id.tv_noData);
            tv_present = findViewById(R.id.tv_present);
            tv_absent = findViewById(R.id.tv_absent);
            tv_suspend = findViewById(R.id.tv_suspend);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the helpers and colours the status bar and action bar light_red. It then titles the
     * bar with the room number and, as the last step, starts the site-settings request that leads
     * to onSiteSettingsCallFinshed. Because that request comes last, any exception in an earlier
     * step reaches the catch first, and then nothing is loaded.
     */
    private void init() {
        try {
            commonApi = new CommonApi();
            urls = new Urls(OpenListStudentAttendance.this);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), OpenListStudentAttendance.this);

            if (getIntent().getStringExtra("status").equalsIgnoreCase("Normal")) {
                // For "Normal", the RoomNo extra must contain a hyphen, and the piece after the
                // first hyphen is shown, so "B-204" becomes "Room No. 204". Other statuses show
                // the extra unchanged. The font tag renders the title in white.
                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Room No. " + getIntent().getStringExtra("RoomNo").toString().split("-")[1] + " </font>"));
            } else {
                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Room No. " + getIntent().getStringExtra("RoomNo") + " </font>"));
            }
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
            // This activity is passed as the listener, so the answer arrives in
            // onSiteSettingsCallFinshed below.
            commonApi.getSiteSettings(OpenListStudentAttendance.this, OpenListStudentAttendance.this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the loader. If TimetableTypeID equals StaticValues.openRoutinTypeId, status "Normal"
     * goes to the room loader and any other status to the batch loader. Any other type goes to the
     * special-class loader, and a missing TimetableTypeID extra is read as 0. checkPreviousDates
     * is passed on as the date the loaders send when history viewing is allowed.
     */
    @Override
    public void onSiteSettingsCallFinshed(Boolean allowHistory, String checkPreviousDates, int maximumDaysBackToView) {
        if (getIntent().getIntExtra("TimetableTypeID", 0) == StaticValues.openRoutinTypeId) {
            if (getIntent().getStringExtra("status").equalsIgnoreCase("Normal")) {
                getStudentAttendanceListView(allowHistory, checkPreviousDates);
            } else {
                getStudentAttendanceListViewBatch(allowHistory, checkPreviousDates);
            }
        } else {
            getStudentAttendanceSpecialClass(allowHistory, checkPreviousDates);
        }

    }

    /**
     * Required by SiteSettingsListner; this screen leaves the survey variant empty.
     */
    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean allowHistory, String maximumDaysBackToView) {

    }

    /**
     * Attaches the preview button handler. On a tap it sorts the loaded rows by status into
     * parallel string lists, packs them into a Bundle with the intent's context extras and opens
     * PreviewAbsentees. The button becomes visible only after a reply with rows, so the models are
     * filled by the time it can be tapped.
     */
    private void callListeners() {
        try {
            btn_preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Branches on the intent's status, as calculateAttendance does: "Normal" reads
                    // attendanceInfo and anything else reads getAttendanceListBatch.
                    if (getIntent().getStringExtra("status").equalsIgnoreCase("Normal")) {
                        try {
                            // The lists in each group are parallel: index k in every list
                            // describes the same student. A field added to one list of a group
                            // must therefore be added to all lists of that group, in the same
                            // order.
                            ArrayList<String> RollNoList = new ArrayList<String>();
                            ArrayList<String> AttendanceStatusIdList = new ArrayList<String>();
                            ArrayList<String> RegistrationIDList = new ArrayList<String>();
                            ArrayList<String> SxcBatchNameList = new ArrayList<String>();
                            ArrayList<String> NameList = new ArrayList<String>();
                            ArrayList<String> ImageNameList = new ArrayList<String>();

                            ArrayList<String> PresentRollNoList = new ArrayList<String>();
                            ArrayList<String> PresentAttendanceStatusIdList = new ArrayList<String>();
                            ArrayList<String> PresentRegistrationIDList = new ArrayList<String>();
                            ArrayList<String> PresentSxcBatchName = new ArrayList<String>();
                            ArrayList<String> StudentRoomMappingID = new ArrayList<String>();
                            ArrayList<String> StudentRoomMappingID_present = new ArrayList<String>();


                            ArrayList<String> SuspendRollNoList = new ArrayList<String>();
                            ArrayList<String> SuspendAttendanceStatusIdList = new ArrayList<String>();
                            ArrayList<String> SuspendRegistrationIDList = new ArrayList<String>();
                            ArrayList<String> SuspendRoomMappingID = new ArrayList<String>();


                            // The loop bound is the server's count, so it relies on rows holding
                            // at least that many entries. Rows with a null RegistrationID are
                            // passed over entirely.
                            for (int i = 0; i < attendanceInfo.getCount(); i++) {
                                if (attendanceInfo.getRows().get(i).getRegistrationID() != null) {
                                    // a failing row is skipped, the rest are still collected
                                    try {
                                        // Statuses "116" and "117" go to the unprefixed lists,
                                        // "115" to the Present lists and "218" to the Suspend
                                        // lists. Any other status, such as "0", is left out of the
                                        // bundle.
                                        if (attendanceInfo.getRows().get(i).getAttendanceStatusID().equals("116") || attendanceInfo.getRows().get(i).getAttendanceStatusID().equals("117")) {

                                            ImageNameList.add(attendanceInfo.getRows().get(i).getImageName().toString());
                                            NameList.add(attendanceInfo.getRows().get(i).getName().toString());
                                            RollNoList.add(attendanceInfo.getRows().get(i).getSxcRollNo().toString());
                                            AttendanceStatusIdList.add(attendanceInfo.getRows().get(i).getAttendanceStatusID().toString());
                                            RegistrationIDList.add(attendanceInfo.getRows().get(i).getRegistrationID().toString());
                                            // A null batch name is stored as "0", so the list
                                            // keeps one entry per student and stays aligned with
                                            // the other lists of its group.
                                            if (attendanceInfo.getRows().get(i).getSxcBatchName() == null) {
                                                SxcBatchNameList.add("0");
                                            } else {
                                                SxcBatchNameList.add(attendanceInfo.getRows().get(i).getSxcBatchName().toString());
                                            }
                                            StudentRoomMappingID.add(attendanceInfo.getRows().get(i).getStudentRoomMappingID().toString());

                                        } else if (attendanceInfo.getRows().get(i).getAttendanceStatusID().equals("115")) {

                                            // Present entries carry no name or image, only roll
                                            // number, status, registration ID, batch name and room
                                            // mapping ID.
                                            PresentRollNoList.add(attendanceInfo.getRows().get(i).getSxcRollNo().toString());
                                            PresentAttendanceStatusIdList.add(attendanceInfo.getRows().get(i).getAttendanceStatusID().toString());
                                            PresentRegistrationIDList.add(attendanceInfo.getRows().get(i).getRegistrationID().toString());
                                            if (attendanceInfo.getRows().get(i).getSxcBatchName() == null) {
                                                PresentSxcBatchName.add("0");
                                            } else {
                                                PresentSxcBatchName.add(attendanceInfo.getRows().get(i).getSxcBatchName().toString());
                                            }

                                            StudentRoomMappingID_present.add(attendanceInfo.getRows().get(i).getStudentRoomMappingID().toString());

                                        } else if (attendanceInfo.getRows().get(i).getAttendanceStatusID().equals("218")) {

                                            // Suspend entries carry only status, roll number,
                                            // registration ID and room mapping ID; no name, image
                                            // or batch name is forwarded for them.
                                            SuspendAttendanceStatusIdList.add(attendanceInfo.getRows().get(i).getAttendanceStatusID());
                                            SuspendRollNoList.add(attendanceInfo.getRows().get(i).getSxcRollNo().toString());
                                            SuspendRegistrationIDList.add(attendanceInfo.getRows().get(i).getRegistrationID());
                                            SuspendRoomMappingID.add(attendanceInfo.getRows().get(i).getStudentRoomMappingID().toString());

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }


                            // Besides the three groups of lists, the bundle forwards most of this
                            // screen's own intent extras, so the next screen receives the same
                            // class context.
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("ImageNameList", ImageNameList);
                            bundle.putStringArrayList("NameList", NameList);
                            bundle.putStringArrayList("RollNoList", RollNoList);
                            bundle.putStringArrayList("AttendanceStatusIdList", AttendanceStatusIdList);
                            bundle.putStringArrayList("RegistrationIDList", RegistrationIDList);
                            bundle.putStringArrayList("SxcBatchNameList", SxcBatchNameList);
                            bundle.putStringArrayList("PresentRegistrationIDList", PresentRegistrationIDList);

                            bundle.putInt("AttendanceSLNo", AttendanceSLNo);
                            bundle.putString("periodIdSelected", getIntent().getStringExtra("periodIdSelected"));
                            bundle.putInt("SxcDeptGrpID", getIntent().getIntExtra("SxcDeptGrpID", 0));
                            // Same hyphen rule as the title: only the part of RoomNo after its
                            // first hyphen is sent.
                            bundle.putString("RoomNo", getIntent().getStringExtra("RoomNo").toString().split("-")[1]);
                            bundle.putString("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
                            bundle.putStringArrayList("PresentRollNoList", PresentRollNoList);
                            bundle.putStringArrayList("PresentAttendanceStatusIdList", PresentAttendanceStatusIdList);
                            bundle.putStringArrayList("PresentSxcBatchName", PresentSxcBatchName);
                            bundle.putStringArrayList("StudentRoomMappingID", StudentRoomMappingID);
                            bundle.putStringArrayList("StudentRoomMappingID_present", StudentRoomMappingID_present);
                            // Row 0 exists because the button is shown only after a reply with a
                            // count above 0. Only row 0's flag is forwarded.
                            bundle.putBoolean("IsFinalSubmit", attendanceInfo.getRows().get(0).getFinalSubmit());
                            bundle.putString("CutOffTimeString", getIntent().getStringExtra("CutOffTimeString"));
                            bundle.putInt("TimetableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
                            bundle.putInt("SxcSubjectID", getIntent().getIntExtra("SxcSubjectID", 0));
                            bundle.putString("IsView", getIntent().getStringExtra("IsView"));

                            // Comes from the first row after the loader's sort, not from any
                            // choice made on this screen.
                            bundle.putString("AttendanceStatusID", AttendanceStatusID);
                            bundle.putInt("SxcSemesterID", getIntent().getIntExtra("SxcSemesterID", 0));
                            bundle.putInt("SxcSessionID", getIntent().getIntExtra("SxcSessionID", 0));
                            bundle.putString("status", "Normal");


                            // getStringExtra returns null rather than throwing when CurrentDate is
                            // missing. So the current date-time fallback below runs only if
                            // reading the extra itself throws.
                            try {
                                bundle.putString("dateTime", getIntent().getStringExtra("CurrentDate"));
                            } catch (Exception e) {
                                bundle.putString("dateTime", commonApi.getTheCurrentDateTime());

                                e.printStackTrace();
                            }


                            bundle.putStringArrayList("SuspendRollNoList", SuspendRollNoList);
                            bundle.putStringArrayList("SuspendAttendanceStatusIdList", SuspendAttendanceStatusIdList);
                            bundle.putStringArrayList("SuspendRegistrationIDList", SuspendRegistrationIDList);
                            bundle.putStringArrayList("SuspendRoomMappingID", SuspendRoomMappingID);
                            bundle.putString("SxcDeptGrpName", getIntent().getStringExtra("SxcDeptGrpName"));
                            bundle.putString("SxcSubjectName", getIntent().getStringExtra("SxcSubjectName"));


                            commonApi.openNewScreen(PreviewAbsentees.class, bundle, (Activity) OpenListStudentAttendance.this);


                        } catch (Exception e) {

                            // An exception anywhere in this branch lands here, and then the
                            // preview is not opened, so the tap has no visible effect.
                            e.printStackTrace();
                        }
                    } else {
                        // Batch rows carry their own department, semester, session, stream and
                        // subject IDs. Each group here therefore stores those per student instead
                        // of taking them from intent extras.
                        try {
                            ArrayList<String> NameListBatch = new ArrayList<>();
                            ArrayList<String> RegistrationIDListBatch = new ArrayList<>();
                            ArrayList<String> AttendanceStatusIdListBatch = new ArrayList<>();
                            ArrayList<String> RollNoListBatch = new ArrayList<>();
                            ArrayList<String> StudentRoomMappingIDBatch = new ArrayList<>();
                            ArrayList<String> SxcCourseIDArrayListBatch = new ArrayList<>();
                            ArrayList<String> SxcDeptGrpIDBatch = new ArrayList<>();
                            ArrayList<String> SxcDeptIDBatch = new ArrayList<>();
                            ArrayList<String> SxcSemesterIDBatch = new ArrayList<>();
                            ArrayList<String> SxcSessionIDBatch = new ArrayList<>();
                            ArrayList<String> SxcStreamIDArrayListBatch = new ArrayList<>();
                            ArrayList<String> SxcSubjectIDListBatch = new ArrayList<>();
                            ArrayList<String> ImageNameListBatch = new ArrayList<>();

                            ArrayList<String> PresentRollNoListBatch = new ArrayList<String>();
                            ArrayList<String> PresentRegistrationIDListBatch = new ArrayList<String>();
                            ArrayList<String> PresentAttendanceStatusIdListBatch = new ArrayList<String>();
                            ArrayList<String> PresentStudentRoomMappingIDBatch = new ArrayList<String>();
                            ArrayList<String> PresentSxcCourseIDArrayListBatch = new ArrayList<String>();
                            ArrayList<String> PresentSxcDeptGrpIDBatch = new ArrayList<String>();
                            ArrayList<String> PresentSxcDeptIDBatch = new ArrayList<String>();
                            ArrayList<String> PresentSxcSemesterIDBatch = new ArrayList<String>();
                            ArrayList<String> PresentSxcSessionIDBatch = new ArrayList<String>();
                            ArrayList<String> PresentSxcStreamIDArrayListBatch = new ArrayList<String>();
                            ArrayList<String> PresentSxcSubjectIDListBatch = new ArrayList<String>();


                            ArrayList<String> SuspendAttendanceStatusIdList = new ArrayList<>();
                            ArrayList<String> SuspendPeriodList = new ArrayList<>();
                            ArrayList<String> SuspendRollNoList = new ArrayList<>();
                            ArrayList<String> SuspendRoomNoList = new ArrayList<>();
                            ArrayList<String> SuspendStudentRoomMappingID = new ArrayList<>();
                            ArrayList<String> SuspendSxcDeptGrpIDList = new ArrayList<>();
                            ArrayList<String> SuspendSxcDeptIDList = new ArrayList<>();
                            ArrayList<String> SuspendSxcSemesterIDList = new ArrayList<>();
                            ArrayList<String> SuspendSxcSessionIDList = new ArrayList<>();
                            ArrayList<String> SuspendSxcStreamIDList = new ArrayList<>();
                            ArrayList<String> SuspendSxcStudentRegNoList = new ArrayList<>();
                            ArrayList<String> SuspendSxcSubjectIDList = new ArrayList<>();

                            // Same loop bound and null-RegistrationID rule as the room branch,
                            // applied to the batch model.
                            for (int i = 0; i < getAttendanceListBatch.getCount(); i++) {
                                if (getAttendanceListBatch.getRows().get(i).getRegistrationID() != null) {
                                    // a failing row is skipped, the rest are still collected
                                    try {
                                        // Same status split as the room branch. Here, name, image
                                        // name and registration ID are added without toString, so
                                        // null values are stored as null entries rather than
                                        // raising an exception that skips the row.
                                        if (getAttendanceListBatch.getRows().get(i).getAttendanceStatusID().equals("116") || getAttendanceListBatch.getRows().get(i).getAttendanceStatusID().equals("117")) {
                                            ImageNameListBatch.add(getAttendanceListBatch.getRows().get(i).getImageName());
                                            NameListBatch.add(getAttendanceListBatch.getRows().get(i).getName());
                                            RollNoListBatch.add(getAttendanceListBatch.getRows().get(i).getSxcRollNo().toString());
                                            AttendanceStatusIdListBatch.add(getAttendanceListBatch.getRows().get(i).getAttendanceStatusID().toString());
                                            RegistrationIDListBatch.add(getAttendanceListBatch.getRows().get(i).getRegistrationID());
                                            StudentRoomMappingIDBatch.add(getAttendanceListBatch.getRows().get(i).getStudentRoomMappingID().toString());
                                            SxcDeptGrpIDBatch.add(getAttendanceListBatch.getRows().get(i).getSxcDeptGrpID().toString());
                                            SxcDeptIDBatch.add(getAttendanceListBatch.getRows().get(i).getSxcDeptID().toString());
                                            SxcSemesterIDBatch.add(getAttendanceListBatch.getRows().get(i).getSxcSemesterID().toString());
                                            SxcSessionIDBatch.add(getAttendanceListBatch.getRows().get(i).getSxcSessionID().toString());
                                            SxcStreamIDArrayListBatch.add(getAttendanceListBatch.getRows().get(i).getSxcStreamID().toString());
                                            SxcSubjectIDListBatch.add(getAttendanceListBatch.getRows().get(i).getSxcSubjectID().toString());
                                        } else if (getAttendanceListBatch.getRows().get(i).getAttendanceStatusID().equals("115")) {

                                            // Present entries in a batch keep the same per-student
                                            // class IDs as the absentee group, but no name or
                                            // image.
                                            PresentRollNoListBatch.add(getAttendanceListBatch.getRows().get(i).getSxcRollNo().toString());
                                            PresentAttendanceStatusIdListBatch.add(String.valueOf(getAttendanceListBatch.getRows().get(i).getAttendanceStatusID()));
                                            PresentRegistrationIDListBatch.add(getAttendanceListBatch.getRows().get(i).getRegistrationID());
                                            PresentStudentRoomMappingIDBatch.add(getAttendanceListBatch.getRows().get(i).getStudentRoomMappingID().toString());
                                            PresentSxcDeptGrpIDBatch.add(getAttendanceListBatch.getRows().get(i).getSxcDeptGrpID().toString());
                                            PresentSxcDeptIDBatch.add(getAttendanceListBatch.getRows().get(i).getSxcDeptID().toString());
                                            PresentSxcSemesterIDBatch.add(getAttendanceListBatch.getRows().get(i).getSxcSemesterID().toString());
                                            PresentSxcSessionIDBatch.add(getAttendanceListBatch.getRows().get(i).getSxcSessionID().toString());
                                            PresentSxcStreamIDArrayListBatch.add(getAttendanceListBatch.getRows().get(i).getSxcStreamID().toString());
                                            PresentSxcSubjectIDListBatch.add(getAttendanceListBatch.getRows().get(i).getSxcSubjectID().toString());
                                        } else if (getAttendanceListBatch.getRows().get(i).getAttendanceStatusID().equals("218")) {

                                            // Suspend entries in a batch also record the period
                                            // and room number per student, which the room branch
                                            // does not.
                                            SuspendAttendanceStatusIdList.add(getAttendanceListBatch.getRows().get(i).getAttendanceStatusID());
                                            SuspendPeriodList.add(getAttendanceListBatch.getRows().get(i).getPeriod());
                                            SuspendRollNoList.add(getAttendanceListBatch.getRows().get(i).getSxcRollNo().toString());
                                            SuspendRoomNoList.add(getAttendanceListBatch.getRows().get(i).getSxcRoomNo());
                                            SuspendStudentRoomMappingID.add(getAttendanceListBatch.getRows().get(i).getStudentRoomMappingID().toString());
                                            SuspendSxcDeptGrpIDList.add(getAttendanceListBatch.getRows().get(i).getSxcDeptGrpID().toString());
                                            SuspendSxcDeptIDList.add(getAttendanceListBatch.getRows().get(i).getSxcDeptID().toString());
                                            SuspendSxcSemesterIDList.add(getAttendanceListBatch.getRows().get(i).getSxcSemesterID().toString());
                                            SuspendSxcSessionIDList.add(getAttendanceListBatch.getRows().get(i).getSxcSessionID().toString());
                                            SuspendSxcStreamIDList.add(getAttendanceListBatch.getRows().get(i).getSxcStreamID().toString());
                                            SuspendSxcStudentRegNoList.add(getAttendanceListBatch.getRows().get(i).getRegistrationID());
                                            SuspendSxcSubjectIDList.add(getAttendanceListBatch.getRows().get(i).getSxcSubjectID().toString());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            Bundle bundle = new Bundle();
                            // RoomNo is forwarded whole here, without the hyphen split used for
                            // "Normal".
                            bundle.putString("RoomNo", getIntent().getStringExtra("RoomNo"));
                            // The batch ID extra is forwarded under the key BatchMasterID, and the
                            // selected period under BatchPeriod.
                            bundle.putString("BatchMasterID", getIntent().getStringExtra("SxcBatchID"));
                            bundle.putString("BatchPeriod", getIntent().getStringExtra("periodIdSelected"));
                            bundle.putString("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
                            bundle.putInt("TimetableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
                            bundle.putInt("AttendanceSLNo", AttendanceSLNo);
                            // Batch rows expose the flag through getIsFinalSubmit; row 0 exists
                            // for the same reason as in the room branch.
                            bundle.putBoolean("IsFinalSubmit", getAttendanceListBatch.getRows().get(0).getIsFinalSubmit());
                            bundle.putString("AttendanceStatusID", AttendanceStatusID);

                            bundle.putString("status", "Batch");
                            bundle.putString("CutOffTimeString", getIntent().getStringExtra("CutOffTimeString"));
                            bundle.putString("SxcDeptGrpName", getIntent().getStringExtra("SxcDeptGrpName"));
                            bundle.putString("SxcSubjectName", getIntent().getStringExtra("SxcSubjectName"));
                            // Same CurrentDate fallback as in the room branch.
                            try {
                                bundle.putString("dateTime", getIntent().getStringExtra("CurrentDate"));
                            } catch (Exception e) {
                                bundle.putString("dateTime", commonApi.getTheCurrentDateTime());

                                e.printStackTrace();
                            }

                            bundle.putStringArrayList("NameListBatch", NameListBatch);
                            bundle.putStringArrayList("RegistrationIDListBatch", RegistrationIDListBatch);
                            bundle.putStringArrayList("AttendanceStatusIdListBatch", AttendanceStatusIdListBatch);
                            bundle.putStringArrayList("RollNoListBatch", RollNoListBatch);
                            bundle.putStringArrayList("StudentRoomMappingIDBatch", StudentRoomMappingIDBatch);
                            bundle.putStringArrayList("SxcDeptGrpIDBatch", SxcDeptGrpIDBatch);
                            bundle.putStringArrayList("SxcDeptIDBatch", SxcDeptIDBatch);
                            bundle.putStringArrayList("SxcSemesterIDBatch", SxcSemesterIDBatch);
                            bundle.putStringArrayList("SxcSessionIDBatch", SxcSessionIDBatch);
                            bundle.putStringArrayList("SxcStreamIDArrayListBatch", SxcStreamIDArrayListBatch);
                            bundle.putStringArrayList("SxcSubjectIDListBatch", SxcSubjectIDListBatch);
                            bundle.putStringArrayList("ImageNameListBatch", ImageNameListBatch);

                            bundle.putStringArrayList("PresentRollNoListBatch", PresentRollNoListBatch);
                            bundle.putStringArrayList("PresentRegistrationIDListBatch", PresentRegistrationIDListBatch);
                            bundle.putStringArrayList("PresentAttendanceStatusIdListBatch", PresentAttendanceStatusIdListBatch);
                            bundle.putStringArrayList("PresentStudentRoomMappingIDBatch", PresentStudentRoomMappingIDBatch);
                            bundle.putStringArrayList("PresentSxcDeptGrpIDBatch", PresentSxcDeptGrpIDBatch);
                            bundle.putStringArrayList("PresentSxcDeptIDBatch", PresentSxcDeptIDBatch);
                            bundle.putStringArrayList("PresentSxcSemesterIDBatch", PresentSxcSemesterIDBatch);
                            bundle.putStringArrayList("PresentSxcSessionIDBatch", PresentSxcSessionIDBatch);
                            bundle.putStringArrayList("PresentSxcStreamIDArrayListBatch", PresentSxcStreamIDArrayListBatch);
                            bundle.putStringArrayList("PresentSxcSubjectIDListBatch", PresentSxcSubjectIDListBatch);

                            bundle.putStringArrayList("SuspendAttendanceStatusIdList", SuspendAttendanceStatusIdList);
                            bundle.putStringArrayList("SuspendPeriodList", SuspendPeriodList);
                            bundle.putStringArrayList("SuspendRollNoList", SuspendRollNoList);
                            bundle.putStringArrayList("SuspendRoomNoList", SuspendRoomNoList);
                            bundle.putStringArrayList("SuspendStudentRoomMappingID", SuspendStudentRoomMappingID);
                            bundle.putStringArrayList("SuspendSxcDeptGrpIDList", SuspendSxcDeptGrpIDList);
                            bundle.putStringArrayList("SuspendSxcDeptIDList", SuspendSxcDeptIDList);
                            bundle.putStringArrayList("SuspendSxcSemesterIDList", SuspendSxcSemesterIDList);
                            bundle.putStringArrayList("SuspendSxcSessionIDList", SuspendSxcSessionIDList);
                            bundle.putStringArrayList("SuspendSxcStreamIDList", SuspendSxcStreamIDList);
                            bundle.putStringArrayList("SuspendSxcStudentRegNoList", SuspendSxcStudentRegNoList);
                            bundle.putStringArrayList("SuspendSxcSubjectIDList", SuspendSxcSubjectIDList);


                            commonApi.openNewScreen(PreviewAbsentees.class, bundle, (Activity) OpenListStudentAttendance.this);


                        } catch (Exception e) {

                            // As in the room branch, any failure while building the lists or the
                            // bundle leaves the preview unopened.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the preview button is shown. A messages value of "success", in any letter
     * case, shows it at once. Otherwise it is shown when at least one row has a nonzero
     * AttendanceSLNo and a final-submit flag of false. Example: messages "Saved" with rows (SLNo
     * 0, not submitted) and (SLNo 5, not submitted) gives true; a single row (SLNo 5, submitted)
     * gives false.
     */
    private boolean shouldDisplayMenu() {
        boolean show = false;
        if (attendanceInfo.getMessages().equalsIgnoreCase("success")) {
            show = true;
        } else {

            // Once show becomes true it stays true; the inner check only avoids setting it again,
            // and the loop still visits every row.
            if (attendanceInfo.getCount() > 0) {
                for (int i = 0; i < attendanceInfo.getCount(); i++) {
                    if (attendanceInfo.getRows().get(i).getAttendanceSLNo() != 0) {
                        if (!attendanceInfo.getRows().get(i).getFinalSubmit()) {
                            if (!show) {
                                show = true;

                            }
                        }
                    }
                }
            }
        }
        return show;
    }

    /**
     * Batch counterpart of shouldDisplayMenu with the same rules, reading getIsFinalSubmit from
     * the batch rows.
     */
    private boolean shouldDisplayMenuBatch() {
        boolean show = false;
        if (getAttendanceListBatch.getMessages().equalsIgnoreCase("success")) {
            show = true;
        } else {
            if (getAttendanceListBatch.getCount() > 0) {
                for (int i = 0; i < getAttendanceListBatch.getCount(); i++) {
                    if (getAttendanceListBatch.getRows().get(i).getAttendanceSLNo() != 0) {
                        if (!getAttendanceListBatch.getRows().get(i).getIsFinalSubmit()) {
                            if (!show) {
                                show = true;

                            }
                        }
                    }
                }
            }
        }
        return show;
    }

    /**
     * Loads the room list for the open routine. The request body combines saved login values with
     * the intent's class extras. Volley delivers both callbacks on the main thread, so they update
     * the views directly. The parameter named currentDate receives the site setting passed in by
     * onSiteSettingsCallFinshed.
     */
    public void getStudentAttendanceListView(Boolean allowBackDateView, String currentDate) {
        try {
            commonApi.showDialog("Getting Attendance", this);
            TeacherLoginCredential credential = new TeacherLoginCredential(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", credential.loadInstitutionId());
            // Hyphen rule again: the server receives the part of RoomNo after its first hyphen.
            jsonObject.put("RoomNo", getIntent().getStringExtra("RoomNo").toString().split("-")[1]);
            jsonObject.put("SxcTeacherID", credential.loadSxcTeacherID());
            jsonObject.put("SxcDeptGrpID", getIntent().getIntExtra("SxcDeptGrpID", 0));
            jsonObject.put("SxcSessionID", getIntent().getIntExtra("SxcSessionID", 0));
            jsonObject.put("SxcStreamID", getIntent().getIntExtra("SxcStreamID", 0));
            jsonObject.put("SxcSemesterID", getIntent().getIntExtra("SxcSemesterID", 0));
            // periodIdSelected must parse as a decimal integer; otherwise Integer.valueOf throws
            // and the catch below ends the method before any request is queued.
            jsonObject.put("Period", Integer.valueOf(getIntent().getStringExtra("periodIdSelected")));
            jsonObject.put("SxcSubjectID", getIntent().getIntExtra("SxcSubjectID", 0));

            JSONObject pagingInfo = new JSONObject();
            // Both paging values are sent as 0, and ordering by roll number ascending is
            // requested; the reply's rows are then handled as one list.
            pagingInfo.put("PageSize", 0);
            pagingInfo.put("PageNo", 0);

            JSONObject orderByInfo = new JSONObject();
            orderByInfo.put("OrderBy", "SxcRollNo");
            orderByInfo.put("OrderByDirection", "ASC");

            jsonObject.put("PagingInfo", pagingInfo);
            jsonObject.put("OrderByInfo", orderByInfo);
            jsonObject.put("AttendanceStatusID", 0);
            jsonObject.put("CustomParamBoolean1", allowBackDateView);
            // With history allowed, the site-settings date is sent; otherwise the CurrentDate
            // extra is sent. If that extra is missing, JSONObject.put with a null value removes
            // the AttendanceTakenOn key instead of sending it.
            if (allowBackDateView) {
                jsonObject.put("AttendanceTakenOn", currentDate);
            } else {
                jsonObject.put("AttendanceTakenOn", getIntent().getStringExtra("CurrentDate"));
            }

            System.out.println("GetStudentAttandanceOpenRoutine_Object : " + jsonObject.toString());
            System.out.println("GetStudentAttandanceOpenRoutine_Url : " + urls.GetStudentAttandanceOpenRoutine);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetStudentAttandanceOpenRoutine, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("GetStudentAttandanceOpenRoutine_res" + jsonObject.toString());
                        Gson gson = new Gson();
                        // Reset before parsing, so the suspend list reflects only this reply and
                        // not earlier loads.
                        suspendStudentArrayList = new ArrayList<>();
                        // Parsed before the count check, so even a reply with no rows replaces
                        // attendanceInfo.
                        attendanceInfo = gson.fromJson(jsonObject.toString(), AttendanceInfo.class);

                        // getInt throws if count is missing or not numeric; the catch below then
                        // leaves the views as they were, apart from the hidden dialog.
                        if (jsonObject.getInt("count") > 0) {

                            rv_attendance.setHasFixedSize(true);
                            LinearLayoutManager llm = new LinearLayoutManager(OpenListStudentAttendance.this);
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            rv_attendance.setLayoutManager(llm);
                            attendanceInfo = gson.fromJson(jsonObject.toString(), AttendanceInfo.class);

                            // Counts once per note with type ID 1, not once per student: a student
                            // with two such notes adds 2 to SUSPEND and appears twice in
                            // suspendStudentArrayList.
                            int suspend = 0;
                            for (int i = 0; i < attendanceInfo.getRows().size(); i++) {
                                if (attendanceInfo.getRows().get(i).getStudentNoteList().size() != 0) {

                                    for (int l = 0; l < attendanceInfo.getRows().get(i).getStudentNoteList().size(); l++) {
                                        if (attendanceInfo.getRows().get(i).getStudentNoteList().get(l).getNoteTypeID() == 1) {
                                            suspend = suspend + 1;
                                            suspendStudentArrayList.add(attendanceInfo.getRows().get(i).getSxcRollNo().toString());
                                        }
                                    }
                                }
                            }

                            // Only the room and batch loaders write this label; the special-class
                            // loader leaves whatever text it held before.
                            tv_suspend.setText(" SUSPEND (" + String.valueOf(suspend) + ") ");

                            // Must run before row 0 is read below. sortedOrder stores the
                            // reordered list back into attendanceInfo, so row 0 becomes the first
                            // "116" row whenever one exists.
                            sortedOrder(attendanceInfo.getRows());
                            // Both values come from row 0 of the sorted list and are placed into
                            // every preview bundle.
                            AttendanceStatusID = attendanceInfo.getRows().get(0).getAttendanceStatusID();
                            AttendanceSLNo = attendanceInfo.getRows().get(0).getAttendanceSLNo();
                            TeacherStudentAttendanceAdapter listAdapter = new TeacherStudentAttendanceAdapter(OpenListStudentAttendance.this, attendanceInfo.getRows(), true, true);
                            rv_attendance.setAdapter(listAdapter);
                            rv_attendance.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);
                            // When the preview button stays hidden, the server's messages text is
                            // shown as a warning, cut at the first "</br>". For example,
                            // "Locked</br>Contact office" shows as "Locked".
                            if (!shouldDisplayMenu()) {
                                String showMessage = jsonObject.getString("messages");
                                if (showMessage.toLowerCase().contains("</br>".toLowerCase())) {
                                    showMessage = jsonObject.getString("messages").split("</br>")[0];
                                }

                                commonApi.showWarningMessage(OpenListStudentAttendance.this, "Attention", showMessage);
                                btn_preview.setVisibility(View.GONE);
                            } else {
                                btn_preview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A count of 0 or less shows the server message as an error and
                            // replaces the list with the no-data text.
                            commonApi.showErrorMessage(jsonObject.getString("messages"), OpenListStudentAttendance.this);
                            btn_preview.setVisibility(View.GONE);
                            tv_noData.setVisibility(View.VISIBLE);
                            rv_attendance.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // A network or server failure leads to the same empty state as a zero count, with
                // a fixed message instead of the server's text.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    System.out.println("Volley_Error:" + volleyError.getMessage());
                    commonApi.hideDialog();
                    commonApi.showErrorMessage("Unable to load attendance. Please try again.", OpenListStudentAttendance.this);
                    btn_preview.setVisibility(View.GONE);
                    tv_noData.setVisibility(View.VISIBLE);
                    rv_attendance.setVisibility(View.GONE);
                }
            });
            // The initial timeout is 2500 ms times StaticValues.RETRY_VALUE, so a value of 4 would
            // give 10000 ms. Volley's default retry count and backoff multiplier apply.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves every row with status "116" to the front, keeping the relative order within both
     * groups, and stores the result back into attendanceInfo. Example: A 115, B 116, C 0, D 116
     * becomes B, D, A, C. Matching here uses equalsIgnoreCase, while sortedOrderForBatch uses
     * equals; for numeric text the result is the same.
     */
    public List<Row> sortedOrder(List<Row> studentList) {
        // A copy is edited so that studentList, which the loop walks by index, stays unchanged
        // while it is iterated.
        List<Row> newArray = new ArrayList<Row>(studentList);
        List<Row> presentStudent = new ArrayList<Row>();

        for (int i = 0; i < studentList.size(); i++) {
            if (studentList.get(i).getAttendanceStatusID().equalsIgnoreCase("116")) {
                presentStudent.add(studentList.get(i));
                // ArrayList.remove(Object) drops the first element equal to this row, so the copy
                // ends up holding only the rows that were not moved.
                newArray.remove(studentList.get(i));
            }
        }
        presentStudent.addAll(newArray);
        // Both callers ignore the return value and read the rows from the model, so this stored
        // list is the result that matters.
        attendanceInfo.setRows(presentStudent);
        return presentStudent;
    }


    /**
     * Batch twin of sortedOrder. It works on the batch Row type and writes the reordered list into
     * getAttendanceListBatch.
     */
    public List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row> sortedOrderForBatch(List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row> studentList) {
        List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row> newArray = new ArrayList<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row>(studentList);
        List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row> presentStudent = new ArrayList<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row>();

        for (int i = 0; i < studentList.size(); i++) {
            if (studentList.get(i).getAttendanceStatusID().equals("116")) {
                presentStudent.add(studentList.get(i));
                newArray.remove(studentList.get(i));
            }
        }
        presentStudent.addAll(newArray);
        getAttendanceListBatch.setRows(presentStudent);
        return presentStudent;
    }

    /**
     * Loads the list for any timetable type other than the open routine. The request body matches
     * the room loader field for field but goes to GetStudentAttandanceSpecialClass. The reply
     * fills attendanceInfo, which the room branch of the preview button and calculateAttendance
     * then use when status is "Normal".
     */
    public void getStudentAttendanceSpecialClass(Boolean allowBackDateView, String currentDate) {
        try {
            commonApi.showDialog("Getting Attendance", this);
            TeacherLoginCredential credential = new TeacherLoginCredential(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", credential.loadInstitutionId());
            // Unlike the title in init, this split happens for every status, so the RoomNo extra
            // needs a hyphen on this path whatever the status.
            jsonObject.put("RoomNo", getIntent().getStringExtra("RoomNo").toString().split("-")[1]);
            jsonObject.put("SxcTeacherID", credential.loadSxcTeacherID());
            jsonObject.put("SxcDeptGrpID", getIntent().getIntExtra("SxcDeptGrpID", 0));
            jsonObject.put("SxcSessionID", getIntent().getIntExtra("SxcSessionID", 0));
            jsonObject.put("SxcStreamID", getIntent().getIntExtra("SxcStreamID", 0));
            jsonObject.put("SxcSemesterID", getIntent().getIntExtra("SxcSemesterID", 0));
            jsonObject.put("Period", Integer.valueOf(getIntent().getStringExtra("periodIdSelected")));
            jsonObject.put("SxcSubjectID", getIntent().getIntExtra("SxcSubjectID", 0));

            JSONObject pagingInfo = new JSONObject();
            pagingInfo.put("PageSize", 0);
            pagingInfo.put("PageNo", 0);

            JSONObject orderByInfo = new JSONObject();
            orderByInfo.put("OrderBy", "SxcRollNo");
            orderByInfo.put("OrderByDirection", "ASC");

            jsonObject.put("PagingInfo", pagingInfo);
            jsonObject.put("OrderByInfo", orderByInfo);
            jsonObject.put("AttendanceStatusID", 0);
            jsonObject.put("CustomParamBoolean1", allowBackDateView);
            if (allowBackDateView) {
                jsonObject.put("AttendanceTakenOn", currentDate);
            } else {
                jsonObject.put("AttendanceTakenOn", getIntent().getStringExtra("CurrentDate"));
            }
            System.out.println("GetStudentAttandanceSpecialClass_Object : " + jsonObject.toString());
            System.out.println("GetStudentAttandanceSpecialClass_Url : " + urls.GetStudentAttandanceSpecialClass);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetStudentAttandanceSpecialClass, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("GetStudentAttandanceSpecialClass_res" + jsonObject.toString());
                        Gson gson = new Gson();
                        // Unlike the other two loaders, this one does not scan notes. The SUSPEND
                        // label is not updated and suspendStudentArrayList stays empty on this path.
                        suspendStudentArrayList = new ArrayList<>();
                        attendanceInfo = gson.fromJson(jsonObject.toString(), AttendanceInfo.class);

                        if (jsonObject.getInt("count") > 0) {

                            rv_attendance.setHasFixedSize(true);
                            LinearLayoutManager llm = new LinearLayoutManager(OpenListStudentAttendance.this);
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            rv_attendance.setLayoutManager(llm);
                            attendanceInfo = gson.fromJson(jsonObject.toString(), AttendanceInfo.class);

                            // Sorting before reading row 0 matters here for the same reason as in
                            // the room loader.
                            sortedOrder(attendanceInfo.getRows());
                            AttendanceStatusID = attendanceInfo.getRows().get(0).getAttendanceStatusID();
                            AttendanceSLNo = attendanceInfo.getRows().get(0).getAttendanceSLNo();
                            TeacherStudentAttendanceAdapter listAdapter = new TeacherStudentAttendanceAdapter(OpenListStudentAttendance.this, attendanceInfo.getRows(), true, true);
                            rv_attendance.setAdapter(listAdapter);
                            rv_attendance.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);
                            if (!shouldDisplayMenu()) {
                                String showMessage = jsonObject.getString("messages");
                                if (showMessage.toLowerCase().contains("</br>".toLowerCase())) {
                                    showMessage = jsonObject.getString("messages").split("</br>")[0];
                                }
                                commonApi.showWarningMessage(OpenListStudentAttendance.this, "Attention", showMessage);
                                btn_preview.setVisibility(View.GONE);
                            } else {
                                btn_preview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            commonApi.showErrorMessage(jsonObject.getString("messages"), OpenListStudentAttendance.this);
                            tv_noData.setVisibility(View.VISIBLE);
                            btn_preview.setVisibility(View.GONE);
                            rv_attendance.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    System.out.println("Volley_Error:" + volleyError.getMessage());
                    commonApi.hideDialog();
                    commonApi.showErrorMessage("Unable to load attendance. Please try again.", OpenListStudentAttendance.this);
                    btn_preview.setVisibility(View.GONE);
                    tv_noData.setVisibility(View.VISIBLE);
                    rv_attendance.setVisibility(View.GONE);
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The up arrow enabled in init finishes this screen; every item, including that one, is still
     * passed on to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads a batch list. Its body differs from the room loader's: it sends SxcBatchID as a string
     * from the intent, fixes TeacherTimeTableIDComma to 0 and TimeTableTypeID to openRoutinTypeId,
     * and adds CustomParamBoolean2. It has no room, class or AttendanceStatusID fields.
     */
    public void getStudentAttendanceListViewBatch(Boolean allowBackDateView, String currentDate) {
        try {
            commonApi.showDialog("Getting Attendance", this);
            TeacherLoginCredential credential = new TeacherLoginCredential(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("CustomParamBoolean1", allowBackDateView);
            jsonObject.put("CustomParamBoolean2", true);
            jsonObject.put("InstitutionID", credential.loadInstitutionId());
            jsonObject.put("Period", Integer.valueOf(getIntent().getStringExtra("periodIdSelected")));
            jsonObject.put("SxcBatchID", getIntent().getStringExtra("SxcBatchID"));
            jsonObject.put("SxcTeacherID", credential.loadSxcTeacherID());
            jsonObject.put("TeacherTimeTableIDComma", 0);
            jsonObject.put("TimeTableTypeID", StaticValues.openRoutinTypeId);

            JSONObject pagingInfo = new JSONObject();
            pagingInfo.put("PageSize", 0);
            pagingInfo.put("PageNo", 0);

            JSONObject orderByInfo = new JSONObject();
            orderByInfo.put("OrderBy", "SxcRollNo");
            orderByInfo.put("OrderByDirection", "ASC");

            jsonObject.put("PagingInfo", pagingInfo);
            jsonObject.put("OrderByInfo", orderByInfo);

            // Same date choice as the room loader, including dropping the key when CurrentDate is
            // missing.
            if (allowBackDateView) {
                jsonObject.put("AttendanceTakenOn", currentDate);
            } else {
                jsonObject.put("AttendanceTakenOn", getIntent().getStringExtra("CurrentDate"));
            }

            System.out.println("GetStudentAttandanceOpenRoutine_ObjectBatch : " + jsonObject.toString());
            System.out.println("GetStudentAttandanceOpenRoutine_UrlBatch : " + urls.GetStudentAttandanceListViewForBatch);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetStudentAttandanceListViewForBatch, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("GetStudentAttandanceOpenRoutine_resBatch" + jsonObject.toString());

                        Log.d("TAG", "jsonElements.toString():" + jsonObject.toString());
                        Gson gson = new Gson();
                        suspendStudentArrayList = new ArrayList<>();
                        // The reply is parsed into the batch model only, leaving attendanceInfo as
                        // it was.
                        getAttendanceListBatch = gson.fromJson(jsonObject.toString(), GetAttendanceListBatch.class);

                        if (jsonObject.getInt("count") > 0) {

                            rv_attendance.setHasFixedSize(true);
                            LinearLayoutManager llm = new LinearLayoutManager(OpenListStudentAttendance.this);
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            rv_attendance.setLayoutManager(llm);
                            getAttendanceListBatch = gson.fromJson(jsonObject.toString(), GetAttendanceListBatch.class);

                            // Same per-note counting as the room loader, so duplicate notes for
                            // one student are counted twice.
                            int suspend = 0;
                            for (int i = 0; i < getAttendanceListBatch.getRows().size(); i++) {

                                if (getAttendanceListBatch.getRows().get(i).getStudentNoteList().size() != 0) {

                                    for (int l = 0; l < getAttendanceListBatch.getRows().get(i).getStudentNoteList().size(); l++) {
                                        if (getAttendanceListBatch.getRows().get(i).getStudentNoteList().get(l).getNoteTypeID() == 1) {
                                            suspend = suspend + 1;
                                            suspendStudentArrayList.add(getAttendanceListBatch.getRows().get(i).getSxcRollNo().toString());
                                        }
                                    }

                                }
                            }

                            tv_suspend.setText(" SUSPEND (" + String.valueOf(suspend) + ") ");

                            // Sorting first makes row 0, read next, the first "116" row whenever
                            // one exists.
                            sortedOrderForBatch(getAttendanceListBatch.getRows());
                            AttendanceStatusID = getAttendanceListBatch.getRows().get(0).getAttendanceStatusID();
                            AttendanceSLNo = getAttendanceListBatch.getRows().get(0).getAttendanceSLNo();
                            // Batch rows go to the batch adapter, because their Row type differs
                            // from the room one.
                            TeacherStudentBatchListAdapter listAdapter = new TeacherStudentBatchListAdapter(OpenListStudentAttendance.this, getAttendanceListBatch.getRows(), true, true);
                            rv_attendance.setAdapter(listAdapter);
                            rv_attendance.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);
                            // Same warning text and button rule as the room loader, decided by
                            // shouldDisplayMenuBatch.
                            if (!shouldDisplayMenuBatch()) {
                                String showMessage = jsonObject.getString("messages");
                                if (showMessage.toLowerCase().contains("</br>".toLowerCase())) {
                                    showMessage = jsonObject.getString("messages").split("</br>")[0];
                                    Log.d("TAG", "showMessage:" + showMessage);
                                }
                                commonApi.showWarningMessage(OpenListStudentAttendance.this, "Attention", showMessage);
                                btn_preview.setVisibility(View.GONE);
                            } else {
                                btn_preview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            commonApi.showErrorMessage(jsonObject.getString("messages"), OpenListStudentAttendance.this);
                            btn_preview.setVisibility(View.GONE);
                            tv_noData.setVisibility(View.VISIBLE);
                            rv_attendance.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    System.out.println("Volley_Error:" + volleyError.getMessage());
                    commonApi.hideDialog();
                    commonApi.showErrorMessage("Unable to load attendance. Please try again.", OpenListStudentAttendance.this);
                    btn_preview.setVisibility(View.GONE);
                    tv_noData.setVisibility(View.VISIBLE);
                    rv_attendance.setVisibility(View.GONE);
                }
            });
            // Same timeout rule as the other two loaders.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
