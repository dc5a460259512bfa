/*
 * Shows a preview list of students passed in by the launching screen and sends the whole batch of
 * attendance records to the server, either as a save/update or as a final submit. The screen
 * receives three groups of parallel string lists as intent extras in init: an unprefixed group
 * that is also displayed, a Present group and a Suspend group. Within a group, position i of every
 * list describes one student. Save or Submit disables its button and asks CommonApi for site
 * settings; the callback onSiteSettingsCallFinshed may ask the user to confirm, then
 * StudentAttendanceIU builds a JSON payload from all three groups and posts it with Volley. A
 * progress dialog with a 45-second timer covers the request, and the outcome either sets a
 * StaticValues flag and closes the screen, or re-enables the buttons.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher.attendance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.adapters.teacher.attendance.TeacherStudentAttendanceAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendance_detail.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SiteSettingsListner so that CommonApi.getSiteSettings can call back into
 * onSiteSettingsCallFinshed with the server-time settings; the survey callback from the same
 * interface does nothing here.
 */
public class PreviewAbsenteesForBatch extends AppCompatActivity implements SiteSettingsListner {

    private RecyclerView rv_attendance;
    private Button btn_save, btn_submit;
    private Urls urls;
    private CommonApi commonApi;
    /**
     * Null means no progress dialog from this screen is showing; showDialog only creates one while
     * this is null and hideDialog resets it, so at most one is open at a time.
     */
    ProgressDialog progressDialog;
    /**
     * Started together with the progress dialog; startTimer cancels any earlier instance before
     * replacing it.
     */
    private CountDownTimer progressTimer;
    /**
     * Read from the intent with default 0; zero together with an open or special timetable type
     * triggers the confirmation dialog, and the value is also sent in the payload.
     */
    private int AttendanceSLNo;
    private  String BatchMasterID;
    private TextView tv_noData;
    /**
     * Used only to build the confirmation message; each is set to an empty string when its extra
     * is absent.
     */
    private  String SxcDeptGrpName,SxcSubjectName;


    //Arraylist h/o Student details
    ArrayList<String> AttendanceStatusIdList = new ArrayList<>();
    /**
     * These empty lists are replaced in init by the lists from the intent. RollNoList's size sets
     * how many rows are displayed, and NameList's size sets how many entries are sent, while every
     * other list in the group is read at the same index, so all lists must have at least that many
     * elements.
     */
    ArrayList<String> PeriodList = new ArrayList<>();
    ArrayList<String> RollNoList = new ArrayList<>();
    ArrayList<String> RoomNoList = new ArrayList<>();
    ArrayList<String> StudentRoomMappingID = new ArrayList<>();
    ArrayList<String> SxcDeptGrpIDList = new ArrayList<>();
    ArrayList<String> SxcDeptIDList = new ArrayList<>();
    ArrayList<String> SxcSemesterIDList = new ArrayList<>();
    ArrayList<String> SxcSessionIDList = new ArrayList<>();
    ArrayList<String> SxcStreamIDList = new ArrayList<>();
    ArrayList<String> SxcStudentRegNoList = new ArrayList<>();
    ArrayList<String> SxcSubjectIDList = new ArrayList<>();
    ArrayList<String> ImageNameList = new ArrayList<>();
    ArrayList<String> NameList = new ArrayList<>();


    //Arraylist h/o Present Student details
    ArrayList<String> PresentAttendanceStatusIdList = new ArrayList<>();
    /**
     * Present group: never displayed, only appended to the payload after the unprefixed group,
     * with the loop bounded by PresentRollNoList's size.
     */
    ArrayList<String> PresentPeriodList = new ArrayList<>();
    ArrayList<String> PresentRollNoList = new ArrayList<>();
    ArrayList<String> PresentRoomNoList = new ArrayList<>();
    ArrayList<String> PresentStudentRoomMappingID = new ArrayList<>();
    ArrayList<String> PresentSxcDeptGrpIDList = new ArrayList<>();
    ArrayList<String> PresentSxcDeptIDList = new ArrayList<>();
    ArrayList<String> PresentSxcSemesterIDList = new ArrayList<>();
    ArrayList<String> PresentSxcSessionIDList = new ArrayList<>();
    ArrayList<String> PresentSxcStreamIDList = new ArrayList<>();
    ArrayList<String> PresentSxcStudentRegNoList = new ArrayList<>();
    ArrayList<String> PresentSxcSubjectIDList = new ArrayList<>();



    //Arraylist h/o Suspend student details
    ArrayList<String> SuspendAttendanceStatusIdList = new ArrayList<>();
    /**
     * Suspend group: never displayed, appended to the payload last, with the loop bounded by
     * SuspendRollNoList's size.
     */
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_absentees_for_batch);
        // initLayout must run before init and callListeners, which use the views it looks up; any
        // exception in these steps is printed and the screen keeps whatever was set up before it.
        try {
            initLayout();
            init();
            callListeners();
            // The names read here are needed only later, when a button callback builds the
            // confirmation message, so reading them last is enough.
            fetchIntentData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void fetchIntentData() {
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

    private void initLayout(){
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        rv_attendance = (RecyclerView) findViewById(R.id.rv_attendance);
        tv_noData = (TextView) findViewById(R.id.tv_noData);

    }

    /**
     * Configures the red action bar, copies all list and scalar extras into fields, builds the
     * display rows and sets which buttons are visible.
     */
    private void init() {
        commonApi = new CommonApi();
        urls = new Urls(this);

        // Enables the up arrow, whose click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonApi.changeStatusBar(getResources().getColor(R.color.light_red),this);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Attendance Preview </font>"));
        getSupportActionBar().setBackgroundDrawable
                (new ColorDrawable(getResources().getColor(R.color.light_red)));

        // Each field's empty initial list is replaced by the intent's list for the same key; the
        // payload later reads every group from these fields.
        AttendanceStatusIdList = getIntent().getStringArrayListExtra("AttendanceStatusIdList");
        PeriodList = getIntent().getStringArrayListExtra("PeriodList");
        RollNoList = getIntent().getStringArrayListExtra("RollNoList");
        RoomNoList = getIntent().getStringArrayListExtra("RoomNoList");
        StudentRoomMappingID = getIntent().getStringArrayListExtra("StudentRoomMappingID");
        SxcDeptGrpIDList = getIntent().getStringArrayListExtra("SxcDeptGrpIDList");
        SxcDeptIDList = getIntent().getStringArrayListExtra("SxcDeptIDList");
        SxcSemesterIDList = getIntent().getStringArrayListExtra("SxcSemesterIDList");
        SxcSessionIDList = getIntent().getStringArrayListExtra("SxcSessionIDList");
        SxcStreamIDList = getIntent().getStringArrayListExtra("SxcStreamIDList");
        SxcStudentRegNoList = getIntent().getStringArrayListExtra("SxcStudentRegNoList");
        SxcSubjectIDList = getIntent().getStringArrayListExtra("SxcSubjectIDList");
        ImageNameList = getIntent().getStringArrayListExtra("ImageNameList");
        NameList = getIntent().getStringArrayListExtra("NameList");

        PresentAttendanceStatusIdList = getIntent().getStringArrayListExtra("PresentAttendanceStatusIdList");
        PresentPeriodList = getIntent().getStringArrayListExtra("PresentPeriodList");
        PresentRollNoList = getIntent().getStringArrayListExtra("PresentRollNoList");
        PresentRoomNoList = getIntent().getStringArrayListExtra("PresentRoomNoList");
        PresentStudentRoomMappingID = getIntent().getStringArrayListExtra("PresentStudentRoomMappingID");
        PresentSxcDeptGrpIDList = getIntent().getStringArrayListExtra("PresentSxcDeptGrpIDList");
        PresentSxcDeptIDList = getIntent().getStringArrayListExtra("PresentSxcDeptIDList");
        PresentSxcSemesterIDList = getIntent().getStringArrayListExtra("PresentSxcSemesterIDList");
        PresentSxcSessionIDList = getIntent().getStringArrayListExtra("PresentSxcSessionIDList");
        PresentSxcStreamIDList = getIntent().getStringArrayListExtra("PresentSxcStreamIDList");
        PresentSxcStudentRegNoList = getIntent().getStringArrayListExtra("PresentSxcStudentRegNoList");
        PresentSxcSubjectIDList = getIntent().getStringArrayListExtra("PresentSxcSubjectIDList");

        SuspendAttendanceStatusIdList = getIntent().getStringArrayListExtra("SuspendAttendanceStatusIdList");
        SuspendPeriodList = getIntent().getStringArrayListExtra("SuspendPeriodList");
        SuspendRollNoList = getIntent().getStringArrayListExtra("SuspendRollNoList");
        SuspendRoomNoList = getIntent().getStringArrayListExtra("SuspendRoomNoList");
        SuspendStudentRoomMappingID = getIntent().getStringArrayListExtra("SuspendStudentRoomMappingID");
        SuspendSxcDeptGrpIDList = getIntent().getStringArrayListExtra("SuspendSxcDeptGrpIDList");
        SuspendSxcDeptIDList = getIntent().getStringArrayListExtra("SuspendSxcDeptIDList");
        SuspendSxcSemesterIDList = getIntent().getStringArrayListExtra("SuspendSxcSemesterIDList");
        SuspendSxcSessionIDList = getIntent().getStringArrayListExtra("SuspendSxcSessionIDList");
        SuspendSxcStreamIDList = getIntent().getStringArrayListExtra("SuspendSxcStreamIDList");
        SuspendSxcStudentRegNoList = getIntent().getStringArrayListExtra("SuspendSxcStudentRegNoList");
        SuspendSxcSubjectIDList = getIntent().getStringArrayListExtra("SuspendSxcSubjectIDList");
        AttendanceSLNo = getIntent().getIntExtra("AttendanceSLNo",0);
        BatchMasterID = getIntent().getStringExtra("BatchMasterID");

        // An AttendanceStatusID extra of "0" labels the button SAVE and any other value labels it
        // UPDATE; the visibility block below sets the same labels again.
        if(getIntent().getStringExtra("AttendanceStatusID").equals("0")){
            btn_save.setText("SAVE");
        }else{
            btn_save.setText("UPDATE");
        }

        //Fill data into List
        List<Row> list = new ArrayList<>();
        // Builds one Row per roll number, taking status, image and name from the same index. For
        // example, RollNoList ["12","15"] gives two rows with roll numbers 12 and 15. A
        // non-numeric roll string makes Integer.valueOf throw, which ends init inside onCreate's
        // catch.
        if(RollNoList.size()>0) {

            for (int i = 0; i < RollNoList.size(); i++) {
                Row rowPojo = new Row();
                rowPojo.setAttendanceStatusID(AttendanceStatusIdList.get(i));
                rowPojo.setImageName(ImageNameList.get(i));
                rowPojo.setName(NameList.get(i));
                rowPojo.setSxcRollNo(Integer.valueOf(RollNoList.get(i)));

                list.add(rowPojo);
            }
            rv_attendance.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rv_attendance.setLayoutManager(llm);

            // The adapter receives the built rows; the list or the no-data text is then shown,
            // never both.
            TeacherStudentAttendanceAdapter adapter = new TeacherStudentAttendanceAdapter(this, list,false,false);
            rv_attendance.setAdapter(adapter);
            tv_noData.setVisibility(View.GONE);
            rv_attendance.setVisibility(View.VISIBLE);
        }else{

            tv_noData.setVisibility(View.VISIBLE);
            rv_attendance.setVisibility(View.GONE);
        }

       // Button states: "0" shows only SAVE. Any other status with IsFinalSubmit true hides both
       // buttons, so the record cannot be sent again from here. Otherwise UPDATE and Submit are
       // both shown.
       if(getIntent().getStringExtra("AttendanceStatusID").equals("0")){
           btn_save.setText("SAVE");
           btn_submit.setVisibility(View.GONE);
       }else{
           if(getIntent().getBooleanExtra("IsFinalSubmit",false)){

               btn_save.setVisibility(View.GONE);
               btn_submit.setVisibility(View.GONE);
           }else {
               btn_save.setText("UPDATE");
               btn_save.setVisibility(View.VISIBLE);
               btn_submit.setVisibility(View.VISIBLE);
           }

        }
    }

    /**
     * Each button disables itself before asking for site settings, so repeated taps cannot start a
     * second request; only the failure paths in StudentAttendanceIU enable the buttons again.
     */
    private void callListeners() {
        try{
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_save.setEnabled(false);
                    // Save passes 0 and Submit passes 1 as the last argument; the callback
                    // receives an IsFinalSubmit int, which StudentAttendanceIU turns into the
                    // payload's boolean.
                    commonApi.getSiteSettings(PreviewAbsenteesForBatch.this, PreviewAbsenteesForBatch.this,0);
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_submit.setEnabled(false);
                    commonApi.getSiteSettings(PreviewAbsenteesForBatch.this, PreviewAbsenteesForBatch.this,1);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation only when no attendance serial number exists yet and the timetable
     * type is open or special. For example, AttendanceSLNo 0 with TimetableTypeID equal to
     * StaticValues.openRoutinTypeId shows the dialog, while AttendanceSLNo 3 sends at once.
     */
    @Override
    public void onSiteSettingsCallFinshed(Boolean EnableServerTime, String CurrentDateTimeString, int IsFinalSubmit) {

        int timetableTypeId = getIntent().getIntExtra("TimetableTypeID",0);

        if(AttendanceSLNo == 0 && (timetableTypeId == StaticValues.openRoutinTypeId || timetableTypeId == StaticValues.specialRoutinTypeId)){
            // The message combines the group name, the RoomNo extra and the subject name, which
            // may be empty strings when their extras were missing.
            showWarningMessage("You are going to take attendance in " + SxcDeptGrpName+", Room-"+getIntent().getStringExtra("RoomNo") + " on " +
                    SxcSubjectName + ". Do you want to proceed ?", EnableServerTime, CurrentDateTimeString, IsFinalSubmit);
        }else {
            StudentAttendanceIU(EnableServerTime, CurrentDateTimeString, IsFinalSubmit);
        }
    }

    /**
     * YES dismisses the dialog and calls StudentAttendanceIU with the same three values the
     * site-settings callback received; NO only dismisses it.
     */
    public void showWarningMessage(String message, final Boolean EnableServerTime, final String CurrentDateTimeString, final int isFInalSubmit) {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Attention")
                .setContentText(message)
                .setConfirmText("YES")
                .setCancelText("NO")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        StudentAttendanceIU(EnableServerTime,CurrentDateTimeString,isFInalSubmit);
                    }
                })

                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Builds the batch payload from the login credentials, intent extras and the three list
     * groups, then posts it and turns the reply into a success or error dialog.
     */
    public void StudentAttendanceIU(Boolean EnableServerTime, String CurrentDateTimeString, int IsFinalSubmit){

        try {
            // Shown before the payload is built; it is closed by hideDialog in either Volley
            // listener or when the 45-second timer ends.
            showDialog("Updating Attendance....",PreviewAbsenteesForBatch.this);

            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", teacherLoginCredential.loadInstitutionId());
            jsonObject.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma") );

            jsonObject.put("SxcTeacherID", teacherLoginCredential.loadSxcTeacherID() );
            jsonObject.put("IsView", getIntent().getStringExtra("IsView"));

         // Any value other than 0 is sent as true. For example, 1 from the Submit button becomes
         // IsFinalSubmit true.
         if(IsFinalSubmit == 0){
                jsonObject.put("IsFinalSubmit", false);
            } else {
                jsonObject.put("IsFinalSubmit", true);
            }

            jsonObject.put("TimetableTypeID", getIntent().getIntExtra("TimetableTypeID",0));
            jsonObject.put("AttendanceSLNo",AttendanceSLNo);
            jsonObject.put("BatchMasterID",getIntent().getStringExtra("BatchMasterID"));

            jsonObject.put("EnableServerTime", EnableServerTime);
            jsonObject.put("CreatedByUMIID", teacherLoginCredential.getTeacherRegistrationID());

            // With server time enabled, the time string from the site settings is sent; otherwise
            // the "dateTime" extra from the launching screen is used.
            if(EnableServerTime){
                jsonObject.put("AttendanceTakenOn", CurrentDateTimeString);
            }else{
                jsonObject.put("AttendanceTakenOn", getIntent().getStringExtra("dateTime"));
            }

            // The array holds the unprefixed group first, then Present, then Suspend. Every entry
            // carries the same periodIdSelected extra as its Period.
            JSONArray attandanceInfoBatcharray = new JSONArray();
            try {

                int i;
                // Bounded by NameList's size; each other list in this group is read at the same
                // index i.
                for(i = 0; i < NameList.size(); i++) {
                    JSONObject obj = new JSONObject();
                    obj.put("AttendanceStatusID", AttendanceStatusIdList.get(i));
                    obj.put("Period", getIntent().getStringExtra("periodIdSelected"));
                    obj.put("RollNo", RollNoList.get(i));
                    obj.put("RoomNo", RoomNoList.get(i));
                    obj.put("StudentRoomMappingID", StudentRoomMappingID.get(i));
                    obj.put("SxcDeptGrpID", SxcDeptGrpIDList.get(i));
                    obj.put("SxcDeptID", SxcDeptIDList.get(i));
                    obj.put("SxcSemesterID", SxcSemesterIDList.get(i));
                    obj.put("SxcSessionID", SxcSessionIDList.get(i));
                    obj.put("SxcStreamID", SxcStreamIDList.get(i));
                    obj.put("SxcStudentRegNo", SxcStudentRegNoList.get(i));
                    obj.put("SxcSubjectID", SxcSubjectIDList.get(i));
                    attandanceInfoBatcharray.put(obj);
                }
                // Present entries use the same keys as the unprefixed group, read from the Present
                // lists at index j.
                for (int j = 0; j < PresentRollNoList.size(); j++) {
                    JSONObject obj = new JSONObject();
                    obj.put("AttendanceStatusID", PresentAttendanceStatusIdList.get(j));
                    obj.put("Period", getIntent().getStringExtra("periodIdSelected"));
                    obj.put("RollNo", PresentRollNoList.get(j));
                    obj.put("RoomNo", PresentRoomNoList.get(j));
                    obj.put("StudentRoomMappingID", PresentStudentRoomMappingID.get(j));
                    obj.put("SxcDeptGrpID", PresentSxcDeptGrpIDList.get(j));
                    obj.put("SxcDeptID", PresentSxcDeptIDList.get(j));
                    obj.put("SxcSemesterID", PresentSxcSemesterIDList.get(j));
                    obj.put("SxcSessionID", PresentSxcSessionIDList.get(j));
                    obj.put("SxcStreamID", PresentSxcStreamIDList.get(j));
                    obj.put("SxcStudentRegNo", PresentSxcStudentRegNoList.get(j));
                    obj.put("SxcSubjectID", PresentSxcSubjectIDList.get(j));
                    attandanceInfoBatcharray.put(obj);
                }


                // Suspend entries are appended last with the same keys, read from the Suspend
                // lists at index k.
                for (int k = 0; k < SuspendRollNoList.size(); k++) {
                    JSONObject obj = new JSONObject();
                    obj.put("AttendanceStatusID", SuspendAttendanceStatusIdList.get(k));
                    obj.put("Period", getIntent().getStringExtra("periodIdSelected"));
                    obj.put("RollNo", SuspendRollNoList.get(k));
                    obj.put("RoomNo", SuspendRoomNoList.get(k));
                    obj.put("StudentRoomMappingID", SuspendStudentRoomMappingID.get(k));
                    obj.put("SxcDeptGrpID", SuspendSxcDeptGrpIDList.get(k));
                    obj.put("SxcDeptID", SuspendSxcDeptIDList.get(k));
                    obj.put("SxcSemesterID", SuspendSxcSemesterIDList.get(k));
                    obj.put("SxcSessionID", SuspendSxcSessionIDList.get(k));
                    obj.put("SxcStreamID", SuspendSxcStreamIDList.get(k));
                    obj.put("SxcStudentRegNo", SuspendSxcStudentRegNoList.get(k));
                    obj.put("SxcSubjectID", SuspendSxcSubjectIDList.get(k));
                    attandanceInfoBatcharray.put(obj);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The key is spelled "AttandanceInfoBatch", and the server reads it under that exact
            // spelling.
            jsonObject.put("AttandanceInfoBatch",attandanceInfoBatcharray);

            System.out.println("StudentAttandanceIUBatch_Object : " + jsonObject.toString());
            System.out.println("StudentAttandanceIUBatch_Url : " + urls.StudentAttandanceIUForBatch);
            // POSTs the JSON body to the batch attendance URL from Urls; both listeners run on the
            // main thread, so they can update dialogs and buttons directly.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    urls.StudentAttandanceIUForBatch, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject res) {
                            try {
                                // Closes the progress dialog first, so it is gone before any
                                // result dialog appears.
                                hideDialog();
                                System.out.println("StudentAttandanceIUBatch_res" + res.toString());

                                // Only the exact string "success" in "messages" counts as success.
                                // Any other text is shown as the error and both buttons are
                                // enabled again, so the teacher can retry.
                                if(res.getString("messages").equals("success")){

                                    // For a new record ("0") the saved message is shown; otherwise
                                    // submit flag 0 gives the updated message and any other value
                                    // hands over to CommonApi's attendance success dialog with
                                    // TeacherBaseActivity. The first two messages include the
                                    // CutOffTimeString extra.
                                    if(getIntent().getStringExtra("AttendanceStatusID").equals("0")){
                                        showSuccessMessage("Attendance data successfully saved. You need to finally submit the saved data within "+ getIntent().getStringExtra("CutOffTimeString")+" or else the saved data will be auto submitted.");
                                    }else {
                                        if (IsFinalSubmit == 0) {
                                            showSuccessMessage("Attendance data successfully updated. You need to finally submit the saved data within "+ getIntent().getStringExtra("CutOffTimeString")+" or else the saved data will be auto submitted.");
                                        } else {
                                            commonApi.showSuccessMessageForAttendance("Attendance data successfully submitted. ", PreviewAbsenteesForBatch.this, TeacherBaseActivity.class, null);
                                        }

                                    }
                                }else{
                                    btn_save.setEnabled(true);
                                    btn_submit.setEnabled(true);
                                    showErrorMessage(res.getString("messages"),PreviewAbsenteesForBatch.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Volley_Error:" + error.toString());
                    // A timeout gets its own message; network or server errors get the generic
                    // one. Both paths also close the dialog and enable the buttons again.
                    if(error instanceof TimeoutError){
                        showErrorMessage("Sorry the data could not be saved. Session Timeout",PreviewAbsenteesForBatch.this);
                    }else {
                        showErrorMessage("Sorry the data could not be saved.",PreviewAbsenteesForBatch.this);
                    }
                    hideDialog();
                    btn_save.setEnabled(true);
                    btn_submit.setEnabled(true);
                }
            });
            // DefaultRetryPolicy with one retry and backoff multiplier 1.0 waits 15000 ms, then
            // 15000 + 15000 × 1.0 = 30000 ms on the retry. That is up to 45 s in all, the same
            // length as the progress timer.
            int socketTimeout = 15000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjReq.setRetryPolicy(policy);
            // The request is queued through CommonApi rather than a queue created here.
            commonApi.volleyRequestJsonObject(this, jsonObjReq);

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * The confirm button dismisses the dialog, then 200 ms later sets the saved-list flag and
     * closes this screen. Without a tap the screen stays open.
     */
    public void showSuccessMessage(String message) {

        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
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
     * Sets the static flag that this screen raises after a successful save or update.
     */
    private void updateSaveListTags(){
        StaticValues.isSavedList = true;
    }

    public void showErrorMessage(String message,Activity activity) {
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
     * Does nothing while a dialog already exists, so a second call's text is ignored. The dialog
     * cannot be cancelled with back, and its timer starts with it.
     */
    public void showDialog(String str,Activity activity) {
        try {
            if(progressDialog == null){
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(str);
                progressDialog.setCancelable(false);
                progressDialog.show();
                startTimer();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counts down 45 s in 1 s ticks. Once fewer than 15 s remain, about 30 s in, the dialog text
     * changes to the "too long" message. When the count ends, the dialog is hidden even if no
     * reply has arrived.
     */
    public void startTimer(){
        if(progressTimer != null){
            progressTimer.cancel();
        }
        progressTimer = new CountDownTimer(45000, 1000) {
            public void onTick(long millisUntilFinished) {
                System.out.println("TimerUntilFinished "+millisUntilFinished);
                if(progressDialog != null && millisUntilFinished < 15000) {
                    progressDialog.setMessage("It's taking too long than expected.");
                }
            }

            public void onFinish() {
                System.out.println("TimerFinished ");
                hideDialog();
            }
        }.start();
    }

    // ================ hide dialog ======================= //
    public void hideDialog() {
        // Any exception, including a null dialog when none is showing, is swallowed. A second
        // call, such as the timer ending after a reply, therefore has no effect.
        try {
            progressDialog.dismiss();
            progressDialog = null;
        }catch (Exception e){

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow sets the normal-update flag and closes the screen; the item is still passed
        // on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            updateTags();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The flag is set after the superclass has handled back, just as on the up arrow.
        super.onBackPressed();
        updateTags();
    }

    private void updateTags(){
        StaticValues.isNormalUpdate = true;
    }

    /**
     * Required by SiteSettingsListner; this screen only uses the non-survey callback.
     */
    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean EnableServerTime, String CurrentDateTimeString) {

    }
}
