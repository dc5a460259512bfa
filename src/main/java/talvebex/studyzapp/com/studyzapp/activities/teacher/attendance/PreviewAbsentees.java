/*
 * Shows a teacher the attendance they just marked, taken from intent extras, and sends it to the
 * server as a first save, an update or a final submit. onCreate reads dozens of index-aligned
 * string lists from the launching intent. The "status" extra picks normal or batch mode, which
 * decides both the list adapter and the request builder. Save and submit disable their button and
 * ask CommonApi for site settings; the callback may confirm through a warning dialog, then builds
 * a JSON body from the lists and posts it with Volley. A progress dialog with a 45 s countdown
 * covers each request, and a Timer armed in onResume leaves the screen after 100 s unless onPause
 * cancels it.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher.attendance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.adapters.teacher.attendance.TeacherStudentAttendanceAdapter;
import talvebex.studyzapp.com.studyzapp.adapters.teacher.attendance.TeacherStudentBatchListAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendance_detail.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SiteSettingsListner so that CommonApi.getSiteSettings, given this activity as the
 * listener, can hand back the server-time flag and timestamp that both request builders need.
 */
public class PreviewAbsentees extends AppCompatActivity implements SiteSettingsListner {
    Urls urls;
    private CommonApi commonApi;
    /**
     * Non-null only while a request dialog is showing; showDialog and hideDialog use null as the
     * "no dialog" marker, so a second showDialog call while one is up does nothing.
     */
    ProgressDialog progressDialog;
    /**
     * Held so hideDialog can cancel the countdown when a response arrives first; otherwise
     * onFinish would still fire later and call hideDialog a second time.
     */
    private CountDownTimer countDownTimer;

    private RecyclerView rv_attendance;
    private Button btn_save, btn_submit;
    private TextView tv_noData;

    /**
     * Used only in the confirmation text built by onSiteSettingsCallFinshed; fetchIntentData sets
     * them to "" when the extras are absent, so the message never shows the word null.
     */
    private String SxcSubjectName,SxcDeptGrpName;

    /**
     * Normal-mode lists for the students shown in the preview. Entry i of ImageNameList, NameList,
     * RegistrationIDList, RollNoList, AttendanceStatusIdList and StudentRoomMappingID all describe
     * the same student, so these lists must stay the same length and order.
     */
    ArrayList<String> ImageNameList = new ArrayList<>();
    ArrayList<String> NameList = new ArrayList<>();
    ArrayList<String> RegistrationIDList = new ArrayList<>();

    /**
     * Batch-mode lists for the students shown in the preview, index-aligned the same way:
     * StudentAttendanceIUBatch loops up to NameListBatch.size() and reads position i from every
     * other list in this group.
     */
    ArrayList<String> NameListBatch = new ArrayList<>();
    ArrayList<String> ImageNameListBatch = new ArrayList<>();
    ArrayList<String> RegistrationIDListBatch = new ArrayList<>();
    ArrayList<String> AttendanceStatusIdListBatch = new ArrayList<>();
    ArrayList<String> RollNoListBatch = new ArrayList<>();
    ArrayList<String> StudentRoomMappingIDBatch = new ArrayList<>();
    ArrayList<String> SxcDeptGrpIDBatch = new ArrayList<>();
    ArrayList<String> SxcDeptIDBatch = new ArrayList<>();
    ArrayList<String> SxcSemesterIDBatch = new ArrayList<>();
    ArrayList<String> SxcSessionIDBatch = new ArrayList<>();
    ArrayList<String> SxcStreamIDArrayListBatch = new ArrayList<>();
    ArrayList<String> SxcSubjectIDListBatch = new ArrayList<>();

    /**
     * Batch-mode lists for students marked present, index-aligned with PresentRollNoListBatch,
     * whose size bounds the second loop in StudentAttendanceIUBatch.
     */
    ArrayList<String> PresentRollNoListBatch = new ArrayList<>();
    ArrayList<String> PresentRegistrationIDListBatch = new ArrayList<>();
    ArrayList<String> PresentAttendanceStatusIdListBatch = new ArrayList<>();
    ArrayList<String> PresentStudentRoomMappingIDBatch = new ArrayList<>();
    ArrayList<String> PresentSxcDeptGrpIDBatch = new ArrayList<>();
    ArrayList<String> PresentSxcDeptIDBatch = new ArrayList<>();
    ArrayList<String> PresentSxcSemesterIDBatch = new ArrayList<>();
    ArrayList<String> PresentSxcSessionIDBatch = new ArrayList<>();
    ArrayList<String> PresentSxcStreamIDArrayListBatch = new ArrayList<>();
    ArrayList<String> PresentSxcSubjectIDListBatch = new ArrayList<>();

    ArrayList<String> RollNoList = new ArrayList<>();
    ArrayList<String> AttendanceStatusIdList = new ArrayList<>();

    /**
     * Normal-mode present students; PresentRollNoList sets the loop bound and
     * StudentRoomMappingID_present supplies each entry's room mapping.
     */
    ArrayList<String> PresentRegistrationIDList = new ArrayList<>();
    ArrayList<String> PresentAttendanceStatusIdList = new ArrayList<>();

    /**
     * Normal-mode suspended students, index-aligned with SuspendRollNoList, which bounds the third
     * loop in StudentAttendanceIU.
     */
    ArrayList<String> SuspendRollNoList= new ArrayList<>();
    ArrayList<String> SuspendAttendanceStatusIdList= new ArrayList<>();
    ArrayList<String> SuspendRegistrationIDList= new ArrayList<>();
    ArrayList<String> SuspendRoomMappingID= new ArrayList<>();

    ArrayList<String> SxcBatchNameList= new ArrayList<>();
    ArrayList<String> PresentSxcBatchName= new ArrayList<>();
    ArrayList<String> StudentRoomMappingID= new ArrayList<>();
    /**
     * Has no initializer, so it stays null until init assigns it from the intent.
     */
    ArrayList<String> StudentRoomMappingID_present;
    private ArrayList<String> PresentRollNoList = new ArrayList<>();

    /**
     * Read from the "AttendanceSLNo" extra with default 0. Zero, combined with an open or special
     * routine type, makes onSiteSettingsCallFinshed ask for confirmation before sending.
     */
    private int AttendanceSLNo = 0;
    /**
     * Non-null only between onResume and onPause; onPause cancels it and sets it to null so each
     * resume schedules a fresh task.
     */
    private Timer timer;

    /**
     * Suspended-student lists for batch mode, sent with their own room number per entry.
     */
    ArrayList<String> SuspendAttendanceStatusIdListBatch = new ArrayList<>();
    ArrayList<String> SuspendPeriodListBatch = new ArrayList<>();
    ArrayList<String> SuspendRollNoListBatch = new ArrayList<>();
    ArrayList<String> SuspendRoomNoListBatch = new ArrayList<>();
    ArrayList<String> SuspendStudentRoomMappingIDBatch = new ArrayList<>();
    ArrayList<String> SuspendSxcDeptGrpIDListBatch = new ArrayList<>();
    ArrayList<String> SuspendSxcDeptIDListBatch = new ArrayList<>();
    ArrayList<String> SuspendSxcSemesterIDListBatch = new ArrayList<>();
    ArrayList<String> SuspendSxcSessionIDListBatch = new ArrayList<>();
    ArrayList<String> SuspendSxcStreamIDListBatch = new ArrayList<>();
    ArrayList<String> SuspendSxcStudentRegNoListBatch = new ArrayList<>();
    ArrayList<String> SuspendSxcSubjectIDListBatch = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_absentees_preview);
        // initLayout must run before init, because init writes to btn_save, rv_attendance and
        // tv_noData. Any exception from these four steps is printed and the activity stays open
        // with whatever was set up so far.
        try{
            initLayout();
            init();
            callListeners();
            fetchIntentData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling on pause means the 100 s limit only counts time while this screen is in the
        // foreground; returning to it starts the count again from zero.
        if(timer!=null) {
            timer.cancel();
            Log.i("Main", "cancel timer");
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        AttendanceTimeTask stopTask = new AttendanceTimeTask();
        // 100 * 1000 ms is 100 s; the task runs once, not repeatedly.
        timer.schedule(stopTask, 100 * 1000);
    }

    // Returns to the attendance list once the preview has been left idle too long
    private class AttendanceTimeTask extends TimerTask {

        /**
         * java.util.Timer calls this on its own background thread, not the UI thread.
         */
        @Override
        public void run() {
            Intent intent = new Intent(PreviewAbsentees.this, ListStudentAttendance.class);
            // With CLEAR_TOP, an existing ListStudentAttendance in the back stack is brought
            // forward and the activities above it are removed; finish() closes this preview in
            // either case.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Runs last in onCreate; the names it stores are read only later, when a save or submit builds
     * the confirmation message.
     */
    private void fetchIntentData(){
        if(getIntent().hasExtra("SxcDeptGrpName")){
            SxcDeptGrpName = getIntent().getStringExtra("SxcDeptGrpName");
        }else{
            SxcDeptGrpName = "";
        }
        if(getIntent().hasExtra("SxcSubjectName")){
            SxcSubjectName = getIntent().getStringExtra("SxcSubjectName");
        }else{
            SxcSubjectName = "";
        }
    }
    private void initLayout() {
        btn_save      = (Button)findViewById(R.id.btn_save);
        btn_submit    = (Button)findViewById(R.id.btn_submit);
        rv_attendance = (RecyclerView)findViewById(R.id.rv_attendance);
        tv_noData     = (TextView)findViewById(R.id.tv_noData);
    }

    /**
     * Copies every list from the intent into the fields, fills the RecyclerView for the current
     * mode and sets the button labels and visibility. getStringArrayListExtra returns null for a
     * missing key, and a null list reaching size() throws an exception that only the catch in
     * onCreate handles.
     */
    private void init() {
        try{
            commonApi = new CommonApi();
            urls = new Urls(this);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red),this);
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Attendance Preview </font>"));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));

            ImageNameList = getIntent().getStringArrayListExtra("ImageNameList");
            NameList = getIntent().getStringArrayListExtra("NameList");
            RegistrationIDList = getIntent().getStringArrayListExtra("RegistrationIDList");

            SuspendRollNoList= getIntent().getStringArrayListExtra("SuspendRollNoList");
            SuspendAttendanceStatusIdList= getIntent().getStringArrayListExtra("SuspendAttendanceStatusIdList");
            SuspendRegistrationIDList= getIntent().getStringArrayListExtra("SuspendRegistrationIDList");
            SuspendRoomMappingID= getIntent().getStringArrayListExtra("SuspendRoomMappingID");

            NameListBatch      = getIntent().getStringArrayListExtra("NameListBatch");
            ImageNameListBatch = getIntent().getStringArrayListExtra("ImageNameListBatch");
            RegistrationIDListBatch = getIntent().getStringArrayListExtra("RegistrationIDListBatch");
            AttendanceStatusIdListBatch = getIntent().getStringArrayListExtra("AttendanceStatusIdListBatch");
            RollNoListBatch = getIntent().getStringArrayListExtra("RollNoListBatch");
            StudentRoomMappingIDBatch = getIntent().getStringArrayListExtra("StudentRoomMappingIDBatch");
            SxcDeptGrpIDBatch = getIntent().getStringArrayListExtra("SxcDeptGrpIDBatch");
            SxcDeptIDBatch  = getIntent().getStringArrayListExtra("SxcDeptIDBatch");
            SxcSemesterIDBatch = getIntent().getStringArrayListExtra("SxcSemesterIDBatch");
            SxcSessionIDBatch = getIntent().getStringArrayListExtra("SxcSessionIDBatch");
            SxcStreamIDArrayListBatch  = getIntent().getStringArrayListExtra("SxcStreamIDArrayListBatch");
            SxcSubjectIDListBatch = getIntent().getStringArrayListExtra("SxcSubjectIDListBatch");

            PresentRollNoListBatch = getIntent().getStringArrayListExtra("PresentRollNoListBatch");
            PresentRegistrationIDListBatch = getIntent().getStringArrayListExtra("PresentRegistrationIDListBatch");
            PresentAttendanceStatusIdListBatch = getIntent().getStringArrayListExtra("PresentAttendanceStatusIdListBatch");
            PresentStudentRoomMappingIDBatch = getIntent().getStringArrayListExtra("PresentStudentRoomMappingIDBatch");
            PresentSxcDeptGrpIDBatch = getIntent().getStringArrayListExtra("PresentSxcDeptGrpIDBatch");
            PresentSxcDeptIDBatch   = getIntent().getStringArrayListExtra("PresentSxcDeptIDBatch");
            PresentSxcSemesterIDBatch  = getIntent().getStringArrayListExtra("PresentSxcSemesterIDBatch");
            PresentSxcSessionIDBatch  = getIntent().getStringArrayListExtra("PresentSxcSessionIDBatch");
            PresentSxcStreamIDArrayListBatch   = getIntent().getStringArrayListExtra("PresentSxcStreamIDArrayListBatch");
            PresentSxcSubjectIDListBatch  = getIntent().getStringArrayListExtra("PresentSxcSubjectIDListBatch");

            RollNoList = getIntent().getStringArrayListExtra("RollNoList");
            AttendanceStatusIdList  = getIntent().getStringArrayListExtra("AttendanceStatusIdList");

            SxcBatchNameList = getIntent().getStringArrayListExtra("SxcBatchNameList");
            StudentRoomMappingID= getIntent().getStringArrayListExtra("StudentRoomMappingID");
            PresentRollNoList= getIntent().getStringArrayListExtra("PresentRollNoList");

            PresentRegistrationIDList = getIntent().getStringArrayListExtra("PresentRegistrationIDList");
            PresentAttendanceStatusIdList = getIntent().getStringArrayListExtra("PresentAttendanceStatusIdList");
            PresentSxcBatchName= getIntent().getStringArrayListExtra("PresentSxcBatchName");
            StudentRoomMappingID_present= getIntent().getStringArrayListExtra("StudentRoomMappingID_present");
            AttendanceSLNo= getIntent().getIntExtra("AttendanceSLNo",0);

            // These read the same extra keys as the normal-mode suspend lists above, e.g. both
            // SuspendRollNoList and SuspendRollNoListBatch come from "SuspendRollNoList", so the
            // two sets hold the same values.
            SuspendAttendanceStatusIdListBatch = getIntent().getStringArrayListExtra("SuspendAttendanceStatusIdList");
            SuspendPeriodListBatch = getIntent().getStringArrayListExtra("SuspendPeriodList");
            SuspendRollNoListBatch = getIntent().getStringArrayListExtra("SuspendRollNoList");
            SuspendRoomNoListBatch  = getIntent().getStringArrayListExtra("SuspendRoomNoList");
            SuspendStudentRoomMappingIDBatch = getIntent().getStringArrayListExtra("SuspendStudentRoomMappingID");
            SuspendSxcDeptGrpIDListBatch = getIntent().getStringArrayListExtra("SuspendSxcDeptGrpIDList");
            SuspendSxcDeptIDListBatch   = getIntent().getStringArrayListExtra("SuspendSxcDeptIDList");
            SuspendSxcSemesterIDListBatch  = getIntent().getStringArrayListExtra("SuspendSxcSemesterIDList");
            SuspendSxcSessionIDListBatch  = getIntent().getStringArrayListExtra("SuspendSxcSessionIDList");
            SuspendSxcStreamIDListBatch   = getIntent().getStringArrayListExtra("SuspendSxcStreamIDList");
            SuspendSxcStudentRegNoListBatch  = getIntent().getStringArrayListExtra("SuspendSxcStudentRegNoList");
            SuspendSxcSubjectIDListBatch  = getIntent().getStringArrayListExtra("SuspendSxcSubjectIDList");

            // "0" for AttendanceStatusID gives a first save, any other value an update; the block
            // after the list setup applies the same rule and also sets button visibility.
            if(getIntent().getStringExtra("AttendanceStatusID").equals("0")){
                btn_save.setText("SAVE");
            }else {
                btn_save.setText("UPDATE");
            }

            try{


                // Any status other than "Normal" (case ignored) takes the batch branch here, while
                // the submit path checks for "Batch" instead.
                if(getIntent().getStringExtra("status").equalsIgnoreCase("Normal")){
                    List<Row> dataSet = new ArrayList<>();
                    // Loops over RollNoList, so ImageNameList, NameList and AttendanceStatusIdList
                    // must each have at least RollNoList.size() entries.
                    if(RollNoList.size()>0) {

                        for(int i = 0; i<RollNoList.size(); i++) {
                            Row data = new Row();
                            data.setAttendanceStatusID(AttendanceStatusIdList.get(i));
                            data.setImageName(ImageNameList.get(i));
                            data.setName(NameList.get(i));
                            // Roll numbers arrive as strings and are parsed here: "07" becomes 7,
                            // while a non-numeric value throws NumberFormatException, which skips
                            // the adapter setup and leaves the list unfilled.
                            data.setSxcRollNo(Integer.valueOf(RollNoList.get(i)));
                            dataSet.add(data);
                        }
                        // Fixed size is set because the list contents do not change after this
                        // point, letting the RecyclerView skip relayout when items change.
                        rv_attendance.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv_attendance.setLayoutManager(linearLayoutManager);

                        TeacherStudentAttendanceAdapter adapter = new TeacherStudentAttendanceAdapter(PreviewAbsentees.this, dataSet, false, false);
                        rv_attendance.setAdapter(adapter);

                        tv_noData.setVisibility(View.GONE);
                        rv_attendance.setVisibility(View.VISIBLE);

                    }else {

                        // No students to preview: the "no data" text replaces the list, but the
                        // save and submit buttons are still configured below.
                        tv_noData.setVisibility(View.VISIBLE);
                        rv_attendance.setVisibility(View.GONE);
                    }

                }else {
                    // The batch Row type is written out in full because the simple name Row is
                    // already taken by the imported normal-mode Row class.
                    List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row> dataSet = new ArrayList<>();
                    if(RollNoListBatch.size()>0) {
                        for(int i = 0; i<RollNoListBatch.size(); i++) {
                            talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row data = new talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row();
                            data.setAttendanceStatusID(AttendanceStatusIdListBatch.get(i));
                            data.setImageName(ImageNameListBatch.get(i));
                            data.setName(NameListBatch.get(i));
                            data.setSxcRollNo(Integer.valueOf(RollNoListBatch.get(i)));
                            dataSet.add(data);
                        }
                        rv_attendance.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv_attendance.setLayoutManager(linearLayoutManager);

                        TeacherStudentBatchListAdapter adapter = new TeacherStudentBatchListAdapter(PreviewAbsentees.this, dataSet,false,false);
                        rv_attendance.setAdapter(adapter);

                        tv_noData.setVisibility(View.GONE);
                        rv_attendance.setVisibility(View.VISIBLE);
                    }else {

                        tv_noData.setVisibility(View.VISIBLE);
                        rv_attendance.setVisibility(View.GONE);
                    }
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            // First save hides submit, leaving only SAVE. An existing record already marked final
            // hides both buttons, making the screen view-only. Otherwise the teacher can update
            // again or submit finally.
            if(getIntent().getStringExtra("AttendanceStatusID").equals("0")){
                btn_save.setText("SAVE");
                btn_submit.setVisibility(View.GONE);
            }else if(getIntent().getBooleanExtra("IsFinalSubmit",false)){
                btn_save.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
            }else {
                btn_save.setText("UPDATE");
                btn_save.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
            }

        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    /**
     * Both buttons funnel into the same site-settings call and differ only in the flag they pass.
     */
    private void callListeners() {
        try{
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled at once so a second tap cannot start another request; it is
                    // re-enabled only on the NO button of the warning, a non-success reply or a
                    // network error.
                    btn_save.setEnabled(false);
                    // Passes 0, marking a save or update as opposed to the submit button's 1.
                    commonApi.getSiteSettings(PreviewAbsentees.this,PreviewAbsentees.this,0);
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btn_submit.setEnabled(false);
                    // Passes 1, which onSiteSettingsCallFinshed receives as isFinalSubmit and
                    // forwards into the request body.
                    commonApi.getSiteSettings(PreviewAbsentees.this,PreviewAbsentees.this,1);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSiteSettingsCallFinshed(Boolean enableServerTime, String currentDateTimeString,int isFinalSubmit) {
        // Defaults to 0 when the extra is missing, which matches neither routine type, so no
        // warning is shown.
        int timetableTypeId = getIntent().getIntExtra("TimetableTypeID",0);

        // Only a first record (AttendanceSLNo 0) for an open or special routine asks for
        // confirmation naming the group, room and subject; all other cases send straight away.
        if(AttendanceSLNo==0 && (timetableTypeId==StaticValues.openRoutinTypeId || timetableTypeId==StaticValues.specialRoutinTypeId)) {
            showWarningMessage("You are going to take attendance in "+SxcDeptGrpName+", Room-"+getIntent().getStringExtra("RoomNo")+" on " + SxcSubjectName + ". Do you want to proceed ?",enableServerTime,currentDateTimeString,isFinalSubmit);
        }else {
            // "Batch" in any letter case picks the batch request; any other status goes to the
            // normal request.
            if(getIntent().getStringExtra("status").equalsIgnoreCase("Batch")){
                StudentAttendanceIUBatch(enableServerTime,currentDateTimeString,isFinalSubmit);
            }else {
                StudentAttendanceIU(enableServerTime,currentDateTimeString,isFinalSubmit);
            }
        }

    }

    /**
     * Required by SiteSettingsListner; nothing on this screen acts on it.
     */
    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean enableServerTime, String currentDateTimeString) {

    }

    /**
     * YES sends the request for the current mode with the values from the site-settings callback;
     * NO sends nothing and re-enables both buttons so the teacher can try again.
     */
    public void showWarningMessage(String msg, Boolean enableServerTime, String currentDateTimeString,int isFinalSubmit) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Attention")
                .setContentText(msg)
                .setConfirmText("YES")
                .setCancelText("NO")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        if(getIntent().getStringExtra("status").equalsIgnoreCase("Batch")){
                            StudentAttendanceIUBatch(enableServerTime,currentDateTimeString,isFinalSubmit);
                        }else {
                            StudentAttendanceIU(enableServerTime,currentDateTimeString,isFinalSubmit);
                        }
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The buttons were disabled when tapped; without this they would stay dead
                        // after a refusal.
                        sDialog.dismissWithAnimation();
                        btn_save.setEnabled(true);
                        btn_submit.setEnabled(true);
                    }
                })
                .show();
    }

    /**
     * Posts batch or open-routine attendance: shared header fields, then one array entry per
     * shown, present and suspended student, in that order. Room and period for each entry come
     * from the intent, except suspended entries, which carry their own room.
     */
    private void StudentAttendanceIUBatch(Boolean enableServerTime, String currentDateTimeString,int isFinalSubmit){
        try{
            showDialog("Updating Attendance....",PreviewAbsentees.this);
            TeacherLoginCredential credential = new TeacherLoginCredential(PreviewAbsentees.this);
            JSONObject jsonValues = new JSONObject();
            // The room extra goes out as AltRoomNo in the header and as RoomNo in each shown and
            // present entry.
            jsonValues.put("AltRoomNo", getIntent().getStringExtra("RoomNo"));
            jsonValues.put("BatchMasterID", getIntent().getStringExtra("BatchMasterID"));
            jsonValues.put("BatchPeriod", getIntent().getStringExtra("BatchPeriod"));

            jsonValues.put("EnableServerTime", enableServerTime);
            jsonValues.put("IsFinalSubmit", isFinalSubmit);
            // Batch requests always send "L" for IsView, whereas StudentAttendanceIU forwards the
            // IsView extra.
            jsonValues.put("IsView", "L");
            jsonValues.put("SxcTeacherID", credential.loadSxcTeacherID());
            // The logged-in teacher's ID fills both SxcTeacherID and CreatedByUMIID.
            jsonValues.put("CreatedByUMIID", credential.loadSxcTeacherID());
            jsonValues.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
            jsonValues.put("TimetableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
            jsonValues.put("InstitutionID", credential.loadInstitutionId());
            jsonValues.put("AttendanceSLNo", AttendanceSLNo);
            // With server time enabled the timestamp from the site-settings call is sent;
            // otherwise the "dateTime" extra supplied by the caller is used.
            if (enableServerTime) {
                jsonValues.put("AttendanceTakenOn", currentDateTimeString);
            } else {
                jsonValues.put("AttendanceTakenOn", getIntent().getStringExtra("dateTime"));
            }

            JSONArray jsonArray = new JSONArray();
            try {

                // Bounded by NameListBatch but reading ten other lists at i; if any is shorter,
                // the IndexOutOfBoundsException is caught below and the rest of the array is
                // skipped.
                for (int i = 0; i < NameListBatch.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("SxcStudentRegNo", RegistrationIDListBatch.get(i));
                    object.put("Period", getIntent().getStringExtra("BatchPeriod"));
                    object.put("AttendanceStatusID", AttendanceStatusIdListBatch.get(i));
                    object.put("RollNo", RollNoListBatch.get(i));
                    object.put("RoomNo", getIntent().getStringExtra("RoomNo"));
                    object.put("StudentRoomMappingID",StudentRoomMappingIDBatch.get(i));
                    object.put("SxcDeptGrpID",SxcDeptGrpIDBatch.get(i));

                    object.put("SxcDeptID",SxcDeptIDBatch.get(i));
                    object.put("SxcSemesterID",SxcSemesterIDBatch.get(i));
                    object.put("SxcSessionID", SxcSessionIDBatch.get(i));
                    object.put("SxcStreamID", SxcStreamIDArrayListBatch.get(i));
                    object.put("SxcSubjectID", SxcSubjectIDListBatch.get(i));
                    jsonArray.put(object);
                }

                // Present entries carry the same fields as the shown entries, taken from the
                // Present*Batch lists.
                for (int i = 0; i < PresentRollNoListBatch.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("SxcStudentRegNo", PresentRegistrationIDListBatch.get(i));
                    object.put("Period", getIntent().getStringExtra("BatchPeriod"));
                    object.put("AttendanceStatusID", PresentAttendanceStatusIdListBatch.get(i));
                    object.put("RollNo", PresentRollNoListBatch.get(i));
                    object.put("RoomNo", getIntent().getStringExtra("RoomNo"));
                    object.put("StudentRoomMappingID",PresentStudentRoomMappingIDBatch.get(i));
                    object.put("SxcDeptGrpID",PresentSxcDeptGrpIDBatch.get(i));

                    object.put("SxcDeptID",PresentSxcDeptIDBatch.get(i));
                    object.put("SxcSemesterID",PresentSxcSemesterIDBatch.get(i));
                    object.put("SxcSessionID", PresentSxcSessionIDBatch.get(i));
                    object.put("SxcStreamID", PresentSxcStreamIDArrayListBatch.get(i));
                    object.put("SxcSubjectID", PresentSxcSubjectIDListBatch.get(i));

                    jsonArray.put(object);
                }

                // Unlike the absent and present entries, suspended entries take RoomNo from their
                // own list instead of the shared room extra.
                for (int i = 0; i < SuspendRollNoListBatch.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("AttendanceStatusID", SuspendAttendanceStatusIdListBatch.get(i));
                    object.put("Period", getIntent().getStringExtra("BatchPeriod"));
                    object.put("RollNo", SuspendRollNoListBatch.get(i));
                    object.put("RoomNo", SuspendRoomNoListBatch.get(i));
                    object.put("StudentRoomMappingID", SuspendStudentRoomMappingIDBatch.get(i));
                    object.put("SxcDeptGrpID", SuspendSxcDeptGrpIDListBatch.get(i));
                    object.put("SxcDeptID", SuspendSxcDeptIDListBatch.get(i));
                    object.put("SxcSemesterID", SuspendSxcSemesterIDListBatch.get(i));
                    object.put("SxcSessionID", SuspendSxcSessionIDListBatch.get(i));
                    object.put("SxcStreamID", SuspendSxcStreamIDListBatch.get(i));
                    object.put("SxcStudentRegNo", SuspendSxcStudentRegNoListBatch.get(i));
                    object.put("SxcSubjectID", SuspendSxcSubjectIDListBatch.get(i));

                    jsonArray.put(object);
                }
                // This put is inside the try, so if any loop throws, the request goes out with no
                // AttandanceInfoBatchForOpenRoutine key at all, unlike StudentAttendanceIU, which
                // sends whatever was built.
                jsonValues.put("AttandanceInfoBatchForOpenRoutine", jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Prints the full request body and URL to standard output for debugging.
            System.out.println("StudentAttandanceIU_Object : " + jsonValues.toString());
            System.out.println("StudentAttandanceIU_Url : " + urls.StudentAttandanceIUForBatchForOpenRoutine);
            // The listeners run on the main thread once Volley has the reply, so they can touch
            // the dialogs and buttons directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.StudentAttandanceIUForBatchForOpenRoutine, jsonValues, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        hideDialog();
                        System.out.println("StudentAttandanceIUForBatchForOpenRoutine_res" + response.toString());
                        // Only the exact string "success" in "messages" counts as success; any
                        // other value is shown to the teacher as the error text.
                        if (response.getString("messages").equals("success")) {
                            // A first save and a plain update both remind the teacher of the
                            // cut-off time from the "CutOffTimeString" extra and close this screen
                            // through showSuccessMessage.
                            if(getIntent().getStringExtra("AttendanceStatusID").equals("0")){
                                showSuccessMessage("Attendance data successfully saved. You need to finally submit the saved data within " + getIntent().getStringExtra("CutOffTimeString") + " or else the saved data will be auto submitted.");

                            }else {
                                if(isFinalSubmit == 0){
                                    showSuccessMessage("Attendance data successfully updated. You need to finally submit the saved data within " + getIntent().getStringExtra("CutOffTimeString") + " or else the saved data will be auto submitted.");
                                }else {
                                    // A final submit hands off to CommonApi with
                                    // TeacherBaseActivity as the target, instead of just finishing
                                    // this screen.
                                    commonApi.showSuccessMessageForAttendance("Attendance data successfully submitted. ",PreviewAbsentees.this, TeacherBaseActivity.class,null);
                                }
                            }

                        } else {
                            // On a server-reported failure the buttons come back so the same data
                            // can be sent again.
                            btn_save.setEnabled(true);
                            btn_submit.setEnabled(true);
                            showErrorMessage(response.getString("messages"), PreviewAbsentees.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    System.out.println("Volley_Error:" + volleyError.toString());
                    // A Volley TimeoutError gets its own wording; every other failure gets the
                    // generic message.
                    if(volleyError instanceof TimeoutError){
                        showErrorMessage("Sorry the data could not be saved. Session Timeout", PreviewAbsentees.this);
                    }else {
                        showErrorMessage("Sorry the data could not be saved.", PreviewAbsentees.this);
                    }
                    hideDialog();
                    btn_save.setEnabled(true);
                    btn_submit.setEnabled(true);

                }
            });
            // 15 s first timeout with Volley's default one retry and backoff multiplier 1, so the
            // retry waits 30 s and a request can take about 15 + 30 = 45 s, matching the progress
            // countdown.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // CommonApi receives the request together with this activity and is responsible for
            // sending it.
            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts normal-mode attendance: header fields from the intent and credentials, then one
     * AttandanceInfo entry per shown, present and suspended student, each with only registration
     * number, status, roll number and room mapping.
     */
    public void StudentAttendanceIU(Boolean enableServerTime, String currentDateTimeString,int isFinalSubmit) {
        try {
            showDialog("Updating Attendance....",PreviewAbsentees.this);
            TeacherLoginCredential credential = new TeacherLoginCredential(PreviewAbsentees.this);
            JSONObject jsonValues = new JSONObject();
            jsonValues.put("InstitutionID", credential.loadInstitutionId());
            jsonValues.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
            jsonValues.put("SxcTeacherID", credential.loadSxcTeacherID());
            jsonValues.put("RoomNo", getIntent().getStringExtra("RoomNo"));
            // The IsView value is forwarded unchanged from the intent; the batch request always
            // sends "L".
            jsonValues.put("IsView", getIntent().getStringExtra("IsView"));
            jsonValues.put("Period",getIntent().getStringExtra("periodIdSelected"));
            // Numeric IDs come from int extras and default to 0 when absent, so a missing ID is
            // sent as 0 rather than left out.
            jsonValues.put("SxcDeptGrpID", getIntent().getIntExtra("SxcDeptGrpID", 0));
            jsonValues.put("IsFinalSubmit",isFinalSubmit);
            jsonValues.put("TimetableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
            jsonValues.put("SxcSubjectID", getIntent().getIntExtra("SxcSubjectID", 0));
            jsonValues.put("SxcSemesterID", getIntent().getIntExtra("SxcSemesterID", 0));
            jsonValues.put("SxcSessionID", getIntent().getIntExtra("SxcSessionID", 0));
            jsonValues.put("AttendanceSLNo", AttendanceSLNo);
            jsonValues.put("EnableServerTime", enableServerTime);

            if (enableServerTime) {
                jsonValues.put("AttendanceTakenOn", currentDateTimeString);
            } else {
                jsonValues.put("AttendanceTakenOn", getIntent().getStringExtra("dateTime"));
            }
            JSONArray jsonArray = new JSONArray();
            try {
                // Bounded by NameList while reading RegistrationIDList, AttendanceStatusIdList,
                // RollNoList and StudentRoomMappingID at the same index, so those four must be at
                // least as long.
                for (int i = 0; i < NameList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("SxcStudentRegNo", RegistrationIDList.get(i));
                    object.put("AttendanceStatusID", AttendanceStatusIdList.get(i));
                    object.put("RollNo", RollNoList.get(i));
                    object.put("StudentRoomMappingID",StudentRoomMappingID.get(i));
                    jsonArray.put(object);
                }

                for (int i = 0; i < PresentRollNoList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("SxcStudentRegNo", PresentRegistrationIDList.get(i));
                    object.put("AttendanceStatusID", PresentAttendanceStatusIdList.get(i));
                    object.put("RollNo", PresentRollNoList.get(i));
                    // Present entries take their room mapping from StudentRoomMappingID_present,
                    // which init fills from the intent.
                    object.put("StudentRoomMappingID",StudentRoomMappingID_present.get(i));
                    jsonArray.put(object);
                    // Logs the full list size on every iteration, so three present students log
                    // the value 3 three times.
                    Log.d("TAG", "PresentRollNoList:"+PresentRollNoList.size());
                }
                for (int i = 0; i < SuspendRollNoList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("SxcStudentRegNo", SuspendRegistrationIDList.get(i));
                    object.put("AttendanceStatusID", SuspendAttendanceStatusIdList.get(i));
                    object.put("RollNo", SuspendRollNoList.get(i));
                    object.put("StudentRoomMappingID",SuspendRoomMappingID.get(i));
                    jsonArray.put(object);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Put after the catch, so an exception in any loop still sends the entries built
            // before it; with an exception at the second present entry, the shown students plus
            // one present student go out.
            jsonValues.put("AttandanceInfo", jsonArray);
            System.out.println("StudentAttandanceIU_Object : " + jsonValues.toString());
            System.out.println("StudentAttandanceIU_Url : " + urls.StudentAttandanceIU);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.StudentAttandanceIU, jsonValues, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        hideDialog();
                        System.out.println("StudentAttandanceIU_res" + response.toString());
                        // The reply handling matches StudentAttendanceIUBatch: "success" leads to
                        // the save, update or submit message, anything else re-enables the buttons
                        // and shows the server text.
                        if (response.getString("messages").equals("success")) {
                            if(getIntent().getStringExtra("AttendanceStatusID").equals("0")){
                                showSuccessMessage("Attendance data successfully saved. You need to finally submit the saved data within " + getIntent().getStringExtra("CutOffTimeString") + " or else the saved data will be auto submitted.");
                            }else {
                                if(isFinalSubmit == 0){
                                    showSuccessMessage("Attendance data successfully updated. You need to finally submit the saved data within " + getIntent().getStringExtra("CutOffTimeString") + " or else the saved data will be auto submitted.");
                                }else {
                                    commonApi.showSuccessMessageForAttendance("Attendance data successfully submitted. ",PreviewAbsentees.this, TeacherBaseActivity.class,null);
                                }
                            }
                        } else {
                            btn_save.setEnabled(true);
                            btn_submit.setEnabled(true);
                            showErrorMessage(response.getString("messages"), PreviewAbsentees.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    System.out.println("Volley_Error:" + volleyError.toString());
                    if(volleyError instanceof TimeoutError){
                        showErrorMessage("Sorry the data could not be saved. Session Timeout", PreviewAbsentees.this);
                    }else {
                        showErrorMessage("Sorry the data could not be saved.", PreviewAbsentees.this);
                    }
                    hideDialog();
                    btn_save.setEnabled(true);
                    btn_submit.setEnabled(true);
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming the dialog closes this screen; until then the buttons stay disabled, as the
     * success path never re-enables them.
     */
    public void showSuccessMessage(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // After dismissWithAnimation starts, the flag is set and the activity
                        // finishes 200 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateSaveListTags();
                                finish();
                            }
                        }, 200);
                    }
                })
                .show();
    }

    /**
     * StaticValues.isSavedList is a static field, so the value set here outlives this activity and
     * stays set until some other code clears it.
     */
    private void updateSaveListTags() {
        StaticValues.isSavedList = true;
    }

    /**
     * Only dismisses on confirm; the activity stays open so the teacher can retry.
     */
    public void showErrorMessage(String message, Activity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("ERROR!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * A call while a dialog is already showing keeps the old message and does not start another
     * countdown.
     */
    public void showDialog(String message, Activity context) {
        try{
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The countdown starts only together with a new dialog, so there is at most one
                // timer per dialog.
                startTimer();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void startTimer() {
        // The countdown runs 45 s with one tick per second. It is cancelled when the dialog is
        // hidden.
        countDownTimer = new CountDownTimer(45000, 1000) {
            // Once under 15 s remain, i.e. from about 30 s into the wait, the text changes; it is
            // set again on every later tick.
            public void onTick(long millisUntilFinished) {
                System.out.println("TimerUntilFinished " + millisUntilFinished);
                if(progressDialog != null) {
                    if (millisUntilFinished < 15000) {
                        progressDialog.setMessage("It's taking too long than expected.");
                    }
                }
            }

            // Hiding the dialog here does not cancel the request or re-enable the buttons; those
            // happen only when a Volley listener runs.
            public void onFinish() {
                System.out.println("TimerFinished ");
                // This hides the dialog after 45 s if no response has come back.
                hideDialog();
            }
        }.start();
    }

    /**
     * Cancels the countdown first so its onFinish cannot hide a later dialog, then dismisses and
     * clears the dialog.
     */
    public void hideDialog() {
        try{
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // If onFinish already hid the dialog, progressDialog is null when the response
            // listener calls this; the resulting exception is dropped by the empty catch.
            progressDialog.dismiss();
            progressDialog = null;
        }catch (Exception e){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow sets StaticValues.isNormalUpdate before closing; the call then
        // falls through to the superclass as well.
        if (item.getItemId() == android.R.id.home) {
            updateTags();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but this method keeps running, so the flag is
        // still set afterwards.
        super.onBackPressed();
        updateTags();
    }

    /**
     * Sets the static StaticValues.isNormalUpdate flag on both the up-arrow and back exits, so it
     * stays true after this activity is gone.
     */
    private void updateTags() {
        StaticValues.isNormalUpdate = true;
    }
}
