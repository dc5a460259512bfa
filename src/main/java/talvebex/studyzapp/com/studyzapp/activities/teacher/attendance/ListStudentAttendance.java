package talvebex.studyzapp.com.studyzapp.activities.teacher.attendance;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
 * Teacher screen for the list view of a scheduled (daily, timetable 118) period, opened from
 * StudentSearchFragment. After the site settings it loads the room's students from
 * GetStudentAttandanceListView, or the batch's students from GetStudentAttandanceListViewForBatch
 * when the "IsBatchPeriod" extra is set, and shows them with PRESENT/ABSENT/SUSPEND tallies. The
 * preview button hands the marked rows to PreviewAbsentees (or PreviewAbsenteesForBatch) under the
 * extra names those screens read.
 * <p>
 * It is the daily counterpart of OpenListStudentAttendance, which serves open-routine and
 * special classes: that screen reads a "status" and "CurrentDate" extra, picks its endpoint by
 * TimetableTypeID 119/120 and expects "X-NNN" room numbers, none of which this caller sends.
 */
public class ListStudentAttendance extends AppCompatActivity implements SiteSettingsListner {
    /**
     * Static so the list adapters (built with isOpenRoutine false) can write the tallies. They
     * point at the views of the most recently created instance.
     */
    public static TextView tv_present, tv_absent;
    /**
     * Finished by CommonApi when the teacher chooses to take another attendance.
     */
    public static Activity listStudentActivityInstance;

    private TextView tv_suspend, tv_noData;
    private RecyclerView rv_attendance;
    private Button btn_preview;
    private CommonApi commonApi;
    private Urls urls;
    /**
     * The rows the adapter shows and marks in place. Exactly one of the two is filled, as the
     * "IsBatchPeriod" extra says.
     */
    private List<Row> rows;
    private List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row> batchRows;
    /**
     * Taken from the first row once the list has loaded and passed on to the preview as-is: "0"
     * means nothing is saved yet, so the preview offers SAVE.
     */
    private String AttendanceStatusID = "0";
    private int AttendanceSLNo = 0;

    /**
     * Extra names of PreviewAbsentees' parallel lists, in the order addRow fills them.
     */
    private static final String[] ABSENT_KEYS = {"ImageNameList", "NameList", "RollNoList", "AttendanceStatusIdList", "RegistrationIDList", "SxcBatchNameList", "StudentRoomMappingID"};
    private static final String[] PRESENT_KEYS = {"PresentRollNoList", "PresentAttendanceStatusIdList", "PresentRegistrationIDList", "PresentSxcBatchName", "StudentRoomMappingID_present"};
    private static final String[] SUSPEND_KEYS = {"SuspendRollNoList", "SuspendAttendanceStatusIdList", "SuspendRegistrationIDList", "SuspendRoomMappingID"};
    /**
     * PreviewAbsenteesForBatch reads these twelve once unprefixed (absentees), once with
     * "Present" and once with "Suspend"; the absentees also carry ImageNameList and NameList.
     */
    private static final String[] BATCH_KEYS = {"AttendanceStatusIdList", "PeriodList", "RollNoList", "RoomNoList", "StudentRoomMappingID", "SxcDeptGrpIDList", "SxcDeptIDList", "SxcSemesterIDList", "SxcSessionIDList", "SxcStreamIDList", "SxcStudentRegNoList", "SxcSubjectIDList"};
    private static final String[] BATCH_ABSENT_KEYS = {"ImageNameList", "NameList"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_list_student_attendance);
        listStudentActivityInstance = ListStudentAttendance.this;
        StaticValues.listStudentActivityInstance = ListStudentAttendance.this;
        try {
            initLayout();
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PreviewAbsentees sets isSavedList after a save or update (the list is reloaded) and
     * isNormalUpdate when left by Back or Up (the tallies, which the preview's own adapter
     * overwrote, are counted again). Both flags are cleared here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (StaticValues.isSavedList) {
            finish();
            startActivity(getIntent());
        } else if (StaticValues.isNormalUpdate) {
            if (rv_attendance.getAdapter() instanceof TeacherStudentAttendanceAdapter) {
                ((TeacherStudentAttendanceAdapter) rv_attendance.getAdapter()).calculateAttendance();
            } else if (rv_attendance.getAdapter() instanceof TeacherStudentBatchListAdapter) {
                ((TeacherStudentBatchListAdapter) rv_attendance.getAdapter()).calculateAttendance();
            }
        }
        StaticValues.isSavedList = false;
        StaticValues.isNormalUpdate = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A restart creates the next instance before this one is destroyed, so only a reference
        // to this instance is cleared.
        if (listStudentActivityInstance == this) {
            listStudentActivityInstance = null;
        }
        if (StaticValues.listStudentActivityInstance == this) {
            StaticValues.listStudentActivityInstance = null;
        }
    }

    private void initLayout() {
        btn_preview = (Button) findViewById(R.id.btn_preview);
        rv_attendance = (RecyclerView) findViewById(R.id.rv_attendance);
        tv_noData = (TextView) findViewById(R.id.tv_noData);
        tv_present = (TextView) findViewById(R.id.tv_present);
        tv_absent = (TextView) findViewById(R.id.tv_absent);
        tv_suspend = (TextView) findViewById(R.id.tv_suspend);
    }

    private void init() {
        commonApi = new CommonApi();
        urls = new Urls(ListStudentAttendance.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonApi.changeStatusBar(getResources().getColor(R.color.light_red), ListStudentAttendance.this);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Room No. " + getIntent().getStringExtra("RoomNo") + " </font>"));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
        // The list is requested from onSiteSettingsCallFinshed.
        commonApi.getSiteSettings(ListStudentAttendance.this, ListStudentAttendance.this, 0);
    }

    private boolean isBatchPeriod() {
        return getIntent().getBooleanExtra("IsBatchPeriod", false);
    }

    /**
     * With server time enabled, the attendance is taken on the server's current date-time;
     * otherwise on the "attendanceTakenOn" extra sent by the search screen.
     */
    @Override
    public void onSiteSettingsCallFinshed(Boolean enableServerTime, String currentDateTime, int listSize) {
        String attendanceTakenOn = enableServerTime ? currentDateTime : getIntent().getStringExtra("attendanceTakenOn");
        if (isBatchPeriod()) {
            getStudentAttendanceListViewBatch(enableServerTime, attendanceTakenOn);
        } else {
            getStudentAttendanceListView(enableServerTime, attendanceTakenOn);
        }
    }

    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean flag, String fileUrl) {

    }

    /**
     * Paging 0/0 asks for every student; rows come ordered by roll number.
     */
    private void putPagingAndOrder(JSONObject jsonObject) throws Exception {
        JSONObject pagingInfo = new JSONObject();
        pagingInfo.put("PageSize", 0);
        pagingInfo.put("PageNo", 0);
        JSONObject orderByInfo = new JSONObject();
        orderByInfo.put("OrderBy", "SxcRollNo");
        orderByInfo.put("OrderByDirection", "ASC");
        jsonObject.put("PagingInfo", pagingInfo);
        jsonObject.put("OrderByInfo", orderByInfo);
    }

    /**
     * Loads the room's students for the period. AttendanceStatusID 0 asks for every status.
     */
    public void getStudentAttendanceListView(Boolean enableServerTime, String attendanceTakenOn) {
        try {
            TeacherLoginCredential credential = new TeacherLoginCredential(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", credential.loadInstitutionId());
            jsonObject.put("SxcTeacherID", credential.loadSxcTeacherID());
            jsonObject.put("RoomNo", getIntent().getStringExtra("RoomNo"));
            jsonObject.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
            jsonObject.put("TimeTableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
            jsonObject.put("SxcDeptGrpID", getIntent().getIntExtra("SxcDeptGrpID", 0));
            jsonObject.put("SxcSessionID", getIntent().getIntExtra("SxcSessionID", 0));
            jsonObject.put("SxcSemesterID", getIntent().getIntExtra("SxcSemesterID", 0));
            jsonObject.put("SxcSubjectID", getIntent().getIntExtra("SxcSubjectID", 0));
            jsonObject.put("Period", Integer.valueOf(getIntent().getStringExtra("periodIdSelected")));
            putPagingAndOrder(jsonObject);
            jsonObject.put("AttendanceStatusID", 0);
            jsonObject.put("CustomParamBoolean1", enableServerTime);
            jsonObject.put("AttendanceTakenOn", attendanceTakenOn);
            System.out.println("GetStudentAttandanceListView_Object : " + jsonObject.toString());
            System.out.println("GetStudentAttandanceListView_Url : " + urls.GetStudentAttandanceListView);
            sendListRequest(urls.GetStudentAttandanceListView, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the batch's students for the period; the batch, not the room, picks them.
     */
    public void getStudentAttendanceListViewBatch(Boolean enableServerTime, String attendanceTakenOn) {
        try {
            TeacherLoginCredential credential = new TeacherLoginCredential(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("CustomParamBoolean1", enableServerTime);
            jsonObject.put("CustomParamBoolean2", true);
            jsonObject.put("InstitutionID", credential.loadInstitutionId());
            jsonObject.put("Period", Integer.valueOf(getIntent().getStringExtra("periodIdSelected")));
            jsonObject.put("SxcBatchID", getIntent().getStringExtra("SxcBatchID"));
            jsonObject.put("SxcTeacherID", credential.loadSxcTeacherID());
            jsonObject.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
            jsonObject.put("TimeTableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
            putPagingAndOrder(jsonObject);
            jsonObject.put("AttendanceTakenOn", attendanceTakenOn);
            System.out.println("GetStudentAttandanceListViewForBatch_Object : " + jsonObject.toString());
            System.out.println("GetStudentAttandanceListViewForBatch_Url : " + urls.GetStudentAttandanceListViewForBatch);
            sendListRequest(urls.GetStudentAttandanceListViewForBatch, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendListRequest(String url, JSONObject jsonObject) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    commonApi.hideDialog();
                    System.out.println("GetStudentAttandanceListView_res" + response.toString());
                    showList(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                System.out.println("Volley_Error:" + volleyError.getMessage());
                commonApi.hideDialog();
                btn_preview.setVisibility(View.GONE);
                tv_noData.setVisibility(View.VISIBLE);
                rv_attendance.setVisibility(View.GONE);
                commonApi.showErrorMessage("Could not get the attendance list. Please try again.", ListStudentAttendance.this);
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        commonApi.showDialog("Getting Attendance", this);
        commonApi.volleyRequestJsonObject(this, jsonObjectRequest);
    }

    /**
     * count 0 shows the server's message and the empty state. Otherwise absentees (116) are moved
     * to the top, the suspend tally counts NoteTypeID 1 notes, and the preview is offered when the
     * server says "success" or some row is saved but not yet finally submitted; else the text
     * before the first "</br>" of the message is shown as a warning.
     */
    private void showList(JSONObject response) throws Exception {
        if (response.getInt("count") == 0) {
            commonApi.showErrorMessage(response.getString("messages"), ListStudentAttendance.this);
            btn_preview.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
            rv_attendance.setVisibility(View.GONE);
            return;
        }
        Gson gson = new Gson();
        int suspend = 0;
        boolean savedNotSubmitted = false;
        rv_attendance.setHasFixedSize(true);
        rv_attendance.setLayoutManager(new LinearLayoutManager(ListStudentAttendance.this));
        if (isBatchPeriod()) {
            GetAttendanceListBatch getAttendanceListBatch = gson.fromJson(response.toString(), GetAttendanceListBatch.class);
            List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row> absent = new ArrayList<>();
            List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row> others = new ArrayList<>();
            for (talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row row : getAttendanceListBatch.getRows()) {
                for (talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.StudentNoteList note : row.getStudentNoteList()) {
                    if (note.getNoteTypeID() == 1) {
                        suspend = suspend + 1;
                    }
                }
                if (row.getAttendanceSLNo() != 0 && !row.getIsFinalSubmit()) {
                    savedNotSubmitted = true;
                }
                ("116".equals(row.getAttendanceStatusID()) ? absent : others).add(row);
            }
            absent.addAll(others);
            batchRows = absent;
            AttendanceStatusID = batchRows.get(0).getAttendanceStatusID();
            AttendanceSLNo = batchRows.get(0).getAttendanceSLNo();
            rv_attendance.setAdapter(new TeacherStudentBatchListAdapter(ListStudentAttendance.this, batchRows, true, false));
        } else {
            AttendanceInfo attendanceInfo = gson.fromJson(response.toString(), AttendanceInfo.class);
            List<Row> absent = new ArrayList<>();
            List<Row> others = new ArrayList<>();
            for (Row row : attendanceInfo.getRows()) {
                for (talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList note : row.getStudentNoteList()) {
                    if (note.getNoteTypeID() == 1) {
                        suspend = suspend + 1;
                    }
                }
                if (row.getAttendanceSLNo() != 0 && !row.getFinalSubmit()) {
                    savedNotSubmitted = true;
                }
                ("116".equals(row.getAttendanceStatusID()) ? absent : others).add(row);
            }
            absent.addAll(others);
            rows = absent;
            AttendanceStatusID = rows.get(0).getAttendanceStatusID();
            AttendanceSLNo = rows.get(0).getAttendanceSLNo();
            rv_attendance.setAdapter(new TeacherStudentAttendanceAdapter(ListStudentAttendance.this, rows, true, false));
        }
        tv_suspend.setText(" SUSPEND (" + suspend + ") ");
        rv_attendance.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        if (response.getString("messages").equalsIgnoreCase("success") || savedNotSubmitted) {
            btn_preview.setVisibility(View.VISIBLE);
        } else {
            commonApi.showWarningMessage(ListStudentAttendance.this, "Attention", response.getString("messages").split("</br>")[0]);
            btn_preview.setVisibility(View.GONE);
        }
    }

    private void callListeners() {
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isBatchPeriod()) {
                        commonApi.openNewScreen(PreviewAbsenteesForBatch.class, batchPreviewBundle(), ListStudentAttendance.this);
                    } else {
                        commonApi.openNewScreen(PreviewAbsentees.class, previewBundle(), ListStudentAttendance.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The extras both preview screens read besides their lists.
     */
    private Bundle commonPreviewBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("AttendanceSLNo", AttendanceSLNo);
        bundle.putString("AttendanceStatusID", AttendanceStatusID);
        bundle.putString("periodIdSelected", getIntent().getStringExtra("periodIdSelected"));
        bundle.putString("RoomNo", getIntent().getStringExtra("RoomNo"));
        bundle.putString("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
        bundle.putInt("TimetableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
        bundle.putString("IsView", getIntent().getStringExtra("IsView"));
        bundle.putString("CutOffTimeString", getIntent().getStringExtra("CutOffTimeString"));
        // Used by the preview only when server time is off.
        bundle.putString("dateTime", getIntent().getStringExtra("attendanceTakenOn"));
        return bundle;
    }

    /**
     * Rows are split by their current mark: 116/117 to the absentee lists, 115 to the Present
     * lists, 218 (suspended) to the Suspend lists. Rows without a RegistrationID are left out.
     */
    private Bundle previewBundle() {
        Bundle bundle = commonPreviewBundle();
        putEmptyLists(bundle, "", ABSENT_KEYS);
        putEmptyLists(bundle, "", PRESENT_KEYS);
        putEmptyLists(bundle, "", SUSPEND_KEYS);
        for (Row row : rows) {
            if (row.getRegistrationID() == null) {
                continue;
            }
            String status = row.getAttendanceStatusID();
            String batchName = row.getSxcBatchName() == null ? "0" : row.getSxcBatchName();
            if (status.equals("116") || status.equals("117")) {
                addRow(bundle, "", ABSENT_KEYS, row.getImageName(), row.getName(), row.getSxcRollNo(), status, row.getRegistrationID(), batchName, row.getStudentRoomMappingID());
            } else if (status.equals("115")) {
                addRow(bundle, "", PRESENT_KEYS, row.getSxcRollNo(), status, row.getRegistrationID(), batchName, row.getStudentRoomMappingID());
            } else if (status.equals("218")) {
                addRow(bundle, "", SUSPEND_KEYS, row.getSxcRollNo(), status, row.getRegistrationID(), row.getStudentRoomMappingID());
            }
        }
        bundle.putBoolean("IsFinalSubmit", rows.get(0).getFinalSubmit());
        bundle.putInt("SxcDeptGrpID", getIntent().getIntExtra("SxcDeptGrpID", 0));
        bundle.putInt("SxcSubjectID", getIntent().getIntExtra("SxcSubjectID", 0));
        bundle.putInt("SxcSemesterID", getIntent().getIntExtra("SxcSemesterID", 0));
        bundle.putInt("SxcSessionID", getIntent().getIntExtra("SxcSessionID", 0));
        bundle.putString("status", "Normal");
        return bundle;
    }

    /**
     * The same split as previewBundle, with every batch row's own department, semester, session,
     * stream, subject and room.
     */
    private Bundle batchPreviewBundle() {
        Bundle bundle = commonPreviewBundle();
        putEmptyLists(bundle, "", BATCH_ABSENT_KEYS);
        for (String prefix : new String[]{"", "Present", "Suspend"}) {
            putEmptyLists(bundle, prefix, BATCH_KEYS);
        }
        for (talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row row : batchRows) {
            if (row.getRegistrationID() == null) {
                continue;
            }
            String status = row.getAttendanceStatusID();
            String prefix;
            if (status.equals("116") || status.equals("117")) {
                prefix = "";
                addRow(bundle, "", BATCH_ABSENT_KEYS, row.getImageName(), row.getName());
            } else if (status.equals("115")) {
                prefix = "Present";
            } else if (status.equals("218")) {
                prefix = "Suspend";
            } else {
                continue;
            }
            addRow(bundle, prefix, BATCH_KEYS, status, row.getPeriod(), row.getSxcRollNo(), row.getSxcRoomNo(), row.getStudentRoomMappingID(),
                    row.getSxcDeptGrpID(), row.getSxcDeptID(), row.getSxcSemesterID(), row.getSxcSessionID(), row.getSxcStreamID(),
                    row.getRegistrationID(), row.getSxcSubjectID());
        }
        bundle.putBoolean("IsFinalSubmit", batchRows.get(0).getIsFinalSubmit());
        bundle.putString("BatchMasterID", getIntent().getStringExtra("SxcBatchID"));
        return bundle;
    }

    /**
     * The previews read every list with getStringArrayListExtra and call size() on it, so each
     * list is put even when it stays empty.
     */
    private void putEmptyLists(Bundle bundle, String prefix, String[] keys) {
        for (String key : keys) {
            bundle.putStringArrayList(prefix + key, new ArrayList<String>());
        }
    }

    /**
     * Appends one student to the parallel lists named by prefix + keys, value i to list i.
     */
    private void addRow(Bundle bundle, String prefix, String[] keys, Object... values) {
        for (int i = 0; i < keys.length; i++) {
            bundle.getStringArrayList(prefix + keys[i]).add(String.valueOf(values[i]));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
