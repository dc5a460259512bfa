/*
 * Shows a room's seats as a colored grid for a teacher taking attendance, then saves, updates or
 * finally submits that attendance. onCreate reads the "status" extra: "Batch" loads rows through
 * getSeatsGraphicForBatch into the static graphicViewResponseBatch, and any other value loads them
 * through getSeatsGraphic into graphicViewResponse. The fetch callback works out the grid width,
 * column span, saved status and menu state, then installs StudentSeatsAdapter, which reads the
 * same static response to color each seat and fill the four totals. The save and submit menu items
 * call commonApi.getSiteSettings, and its callback onSiteSettingsCallFinshed may ask for
 * confirmation before posting through StudentAttendanceIU (status "Normal") or
 * StudentAttendanceIUBatch (any other status). A successful save or update restarts the activity
 * with its own intent, so the screen reloads the stored state.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.AttendanceCountActivity;
import talvebex.studyzapp.com.studyzapp.classes.MyDividerItemDecoration;
import talvebex.studyzapp.com.studyzapp.classes.MyDividerItemDecorationBatch;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.GraphicViewResponse;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.batch.GraphicViewResponseBatch;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SiteSettingsListner because commonApi.getSiteSettings is handed this activity and
 * reports back through onSiteSettingsCallFinshed with a server-time flag, a time string and the
 * submit flag that each save request sends.
 */
public class GraphicStudentAttendance extends AppCompatActivity implements SiteSettingsListner {

    /**
     * Rows for the normal flow, replaced on every normal fetch. The field is static and public so
     * the adapter and the screen opened from a seat tap can reach the same object. fillImageColor
     * changes row statuses on it in place, and StudentAttendanceIU serializes whatever the rows
     * hold at save time.
     */
    public static GraphicViewResponse graphicViewResponse;
    /**
     * Batch counterpart of graphicViewResponse, filled by getSeatsGraphicForBatch and read by the
     * adapter and StudentAttendanceIUBatch whenever screenStatus is "Batch".
     */
    public static GraphicViewResponseBatch graphicViewResponseBatch;
    /**
     * Stays null until the first successful fetch. onStart and onResume rebuild it, and their try
     * blocks absorb the null case.
     */
    StudentSeatsAdapter rcAdapter;
    Urls urls;
    ProgressDialog progressDialog;
    private CountDownTimer countDownTimer;
    /**
     * The 1-based position of the first row flagged as a column space, or 0 when no row is
     * flagged. It is given to the adapter and to the divider decoration.
     */
    int columnSpan = 0;
    private CommonApi commonApi;
    private RecyclerView rv_attendance;
    private TextView tv_present;
    private TextView tv_absent;
    private TextView tv_vacant;
    private TextView tv_suspend;
    private TextView tv_norec;
    private int columnIndexedSelected = 0;
    private GridLayoutManager lLayout;
    private ArrayList<Integer> RegistrationIDList = new ArrayList<>();
    private ArrayList<Integer> AttendanceStatusIdList = new ArrayList<>();
    private ArrayList<Integer> RollNoList = new ArrayList<>();
    /**
     * Status of the first row with a nonzero status, taken from the last fetch. A value of 0 means
     * nothing is saved yet: the first menu item reads SAVE, and a success gives the "saved"
     * message instead of "updated".
     */
    private int AttendanceStatusID = 0;
    /**
     * Final-submit flag copied from the same row as AttendanceStatusID. When it is true, both menu
     * items are hidden. It is also passed to the attendance count screen on each seat tap.
     */
    private Boolean isFinalSubmit = false;
    /**
     * Set in onCreateOptionsMenu. The fetch callbacks and save paths call getItem(0) and
     * getItem(1) on it directly, so they depend on the menu being inflated before they run. Any
     * exception this raises inside those callbacks is caught and printed.
     */
    private Menu menuCreated;
    /**
     * Filled by fetchIntentData from the intent. It is used only in the confirmation text of
     * onSiteSettingsCallFinshed, and is empty when the extra is absent.
     */
    private String SxcDeptGrpName = "";
    private String SxcSubjectName = "";
    /**
     * Subject id sent by the batch fetch. It is 0 when the intent has no "SxcSubjectID" extra.
     */
    private int SxcSubjectId = 0;
    /**
     * Batch id sent by the batch fetch. It defaults to the string "0", not null, when the extra is
     * absent.
     */
    private String SxcBatchID = "";
    /**
     * Holds the "status" extra. The adapter checks it, case-insensitively, against "Batch" to
     * decide which static response backs every cell.
     */
    private String screenStatus = "";
    /**
     * Serial number of saved attendance from the last fetch, 0 before the first save. It is sent
     * back in each save. A 0 value on an open or special routine makes onSiteSettingsCallFinshed
     * ask for confirmation first.
     */
    public int AttendanceSLNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_graphic_student_attendance);
        // Order matters: initLayout must find the views before anything binds to them, and init
        // must create commonApi and urls before either fetch uses them.
        try {
            initLayout();
            init();
            callListeners();
            // If the intent has no "status" extra this is null, and the equalsIgnoreCase call
            // below throws. The catch then leaves the screen with no rows and no request sent.
            screenStatus = getIntent().getStringExtra("status");
            Log.d("TAG", "screenStatus:" + screenStatus);
            if (screenStatus.equalsIgnoreCase("Batch")) {
                getSeatsGraphicForBatch();
                Log.d("TAG", "screenStatus:" + getIntent().getIntExtra("TimetableTypeID", 0));
                Log.d("TAG", "screenStatus:" + getIntent().getStringExtra("periodIdSelected"));
                Log.d("TAG", "screenStatus:" + getIntent().getStringExtra("SxcBatchID"));
            } else {
                getSeatsGraphic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the seat rows for a batch on an open routine. It posts institution, teacher, room,
     * period, subject, batch, date and timetable details to the batch graphic-view endpoint. The
     * callback stores the parsed rows in graphicViewResponseBatch and builds the grid from them.
     */
    private void getSeatsGraphicForBatch() {
        try {
            // This is commonApi's progress dialog, not this activity's own progressDialog, so the
            // response and error paths close it with commonApi.hideDialog.
            commonApi.showDialog("Fetching Data....", this);
            JSONObject getSeatsGraphic = new JSONObject();
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(GraphicStudentAttendance.this);
            getSeatsGraphic.put("InstitutionID", teacherLoginCredential.loadInstitutionId());
            getSeatsGraphic.put("SxcTeacherID", teacherLoginCredential.loadSxcTeacherID());
            getSeatsGraphic.put("RoomNo", getIntent().getStringExtra("RoomNo"));
            getSeatsGraphic.put("Period", getIntent().getStringExtra("periodIdSelected"));
            getSeatsGraphic.put("SxcSubjectID", SxcSubjectId);
            // Only the fetch callbacks assign AttendanceStatusID, so on the first load of an
            // instance this sends 0.
            getSeatsGraphic.put("AttendanceStatusID", AttendanceStatusID);
            getSeatsGraphic.put("CustomParamBoolean1", true);
            getSeatsGraphic.put("CustomParamBoolean2", true);
            getSeatsGraphic.put("SxcBatchID", SxcBatchID);
            getSeatsGraphic.put("AttendanceTakenOn", getIntent().getStringExtra("attendanceTakenOn"));
            getSeatsGraphic.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
            getSeatsGraphic.put("CustomParam1", "G");
            getSeatsGraphic.put("TimeTableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
            System.out.println("getSeatsGraphicUrl " + getSeatsGraphic.toString());
            Log.v("getSeatsGraphicUrl", urls.GetStudentAttandanceGraphicViewOpenRoutineBatch);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetStudentAttandanceGraphicViewOpenRoutineBatch, getSeatsGraphic,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                commonApi.hideDialog();
                                System.out.println("getSeatsGraphic_response: " + response.toString());
                                // The whole response is parsed into the shared static field. The
                                // adapter created below reads it at construction time, so this
                                // assignment must come first.
                                graphicViewResponseBatch = new Gson().fromJson(response.toString(), GraphicViewResponseBatch.class);

                                if (graphicViewResponseBatch.getCount() > 0) {
                                    if (graphicViewResponseBatch.getCount() != 0) {

                                        // ===============getAttendanceStatusID====================
                                        for (int i = 0; i < graphicViewResponseBatch.getCount(); i++) {
                                            // The first row with a nonzero status supplies the
                                            // screen-wide status, final flag and serial. For
                                            // example, with row statuses 0, 0, 116 the values come
                                            // from row 2. If every row is 0, all three fields keep
                                            // their earlier values, which are 0 and false on a
                                            // fresh instance.
                                            if (graphicViewResponseBatch.getRows().get(i).getAttendanceStatusID() != 0) {
                                                isFinalSubmit = graphicViewResponseBatch.getRows().get(i).getIsFinalSubmit();
                                                AttendanceStatusID = graphicViewResponseBatch.getRows().get(i).getAttendanceStatusID();
                                                AttendanceSLNo = graphicViewResponseBatch.getRows().get(i).getAttendanceSLNo();
                                                break;
                                            }
                                        }

                                        // ==============COUNT COLUM=================
                                        int ColumnCount = 2;
                                        // The width starts at 2 and scanning starts at index 2, so
                                        // rows 0 and 1 are taken as belonging to the first grid
                                        // row. Each later row adds one until a row with
                                        // ColumnIndex 1 starts the next grid row. For column
                                        // indexes 1, 2, 3, 4, 1 the scan adds at index 2 and 3,
                                        // then stops at index 4, giving 4 columns. With fewer than
                                        // three rows the width stays 2.
                                        for (int i = 2; i < graphicViewResponseBatch.getCount(); i++) {
                                            if (graphicViewResponseBatch.getRows().get(i).getColumnIndex() == 1) {
                                                break;
                                            } else {
                                                ColumnCount = ColumnCount + 1;
                                            }
                                        }
                                        System.out.println("ColumnCount: " + ColumnCount);

                                        // ==============GET COLUMN SPAN=================
                                        for (int i = 0; i < graphicViewResponseBatch.getCount(); i++) {
                                            // For example, if the first flagged row is at index 3,
                                            // columnSpan becomes 4. If no row is flagged, the
                                            // field keeps its previous value.
                                            if (graphicViewResponseBatch.getRows().get(i).getIsColumnSpace() == true) {
                                                columnSpan = i + 1;
                                                break;
                                            }
                                        }
                                        System.out.println("columnSpan: " + columnSpan);

                                        // One cell per response row, wrapping after ColumnCount
                                        // cells, so the response's row order is the seat layout
                                        // read left to right and top to bottom.
                                        lLayout = new GridLayoutManager(GraphicStudentAttendance.this, ColumnCount);

                                        rv_attendance.setHasFixedSize(true);
                                        rv_attendance.setLayoutManager(lLayout);

                                        // The constructor calls fillImageColor at once. That sets
                                        // the four totals and rewrites zero statuses in
                                        // graphicViewResponseBatch before the grid is drawn.
                                        rcAdapter = new StudentSeatsAdapter(GraphicStudentAttendance.this, tv_present, tv_absent, tv_vacant, tv_suspend, columnSpan);
                                        // The decoration receives the same columnSpan, the batch
                                        // response and the computed ColumnCount.
                                        rv_attendance.addItemDecoration(new MyDividerItemDecorationBatch(GraphicStudentAttendance.this, LinearLayoutManager.HORIZONTAL, columnSpan, graphicViewResponseBatch, ColumnCount));
                                        rv_attendance.setAdapter(rcAdapter);
                                        rv_attendance.setNestedScrollingEnabled(false);

                                        // Menu states: with nothing saved, the first item reads
                                        // SAVE and the second is hidden. With data saved and
                                        // finally submitted, both are hidden. With data saved but
                                        // not submitted, the first reads UPDATE and both are
                                        // shown.
                                        if (AttendanceStatusID == 0) {
                                            menuCreated.getItem(0).setTitle("SAVE");
                                            menuCreated.getItem(1).setVisible(false);
                                        } else {
                                            if (isFinalSubmit == true) {
                                                menuCreated.getItem(0).setVisible(false);
                                                menuCreated.getItem(1).setVisible(false);
                                            } else {
                                                menuCreated.getItem(0).setTitle("UPDATE");
                                                menuCreated.getItem(0).setVisible(true);
                                                menuCreated.getItem(1).setVisible(true);
                                            }
                                        }

                                        // When shouldDisplaySeatViewBatch is true, the grid stays
                                        // editable and nothing more happens. Otherwise the server
                                        // message is shown and both menu items are hidden, leaving
                                        // the grid view-only.
                                        if (shouldDisplaySeatViewBatch()) {
                                        } else {
                                            String message = response.getString("messages");
                                            // Only the text before the first "</br>" is shown, so
                                            // "Locked</br>See office" becomes "Locked". The check
                                            // lowercases the message but the split is
                                            // case-sensitive, so a message containing "</BR>"
                                            // passes the check and is shown whole.
                                            if (message.toLowerCase().contains("</br>".toLowerCase())) {
                                                String[] split = response.getString("messages").split("</br>");
                                                message = split[0];
                                            }

                                            commonApi.showWarningMessage(GraphicStudentAttendance.this, "Attention", message);
                                            menuCreated.getItem(0).setVisible(false);
                                            menuCreated.getItem(1).setVisible(false);
                                        }

                                    } else {
                                        tv_norec.setVisibility(View.VISIBLE);
                                        menuCreated.getItem(0).setVisible(false);
                                        menuCreated.getItem(1).setVisible(false);
                                    }
                                } else {
                                    // A count of zero or less shows the server's message and the
                                    // "no record" label, and hides both menu items.
                                    commonApi.showErrorMessage(response.getString("messages"), GraphicStudentAttendance.this);
                                    tv_norec.setVisibility(View.VISIBLE);
                                    tv_norec.setTextSize(16);

                                    menuCreated.getItem(0).setVisible(false);
                                    menuCreated.getItem(1).setVisible(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Volley_Error:" + error.getMessage());
                    // Any network or parse failure goes to showSeatsNotLoaded, which closes
                    // commonApi's dialog and hides the menu items.
                    showSeatsNotLoaded();
                }
            });
            // Volley's policy here is a timeout of RETRY_VALUE times 2500 ms with one retry. A
            // backoff multiplier of 1 doubles the timeout for that retry.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy((StaticValues.RETRY_VALUE * 2500), 1, 1f));
            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the batch attendance for every seat that has a student. The int parameter
     * isFinalSubmit shadows the Boolean field of the same name: 0 is sent as a save or update, and
     * any other value as a final submit. It relies on graphicViewResponseBatch holding the rows
     * loaded for this screen, including status changes made by the adapter.
     */
    public void StudentAttendanceIUBatch(final Boolean isServerTime, final String currentTime, final int isFinalSubmit) {

        try {

            // This uses the activity's own progressDialog, which starts the 45-second timer. A
            // second call while it is showing keeps the existing dialog and message.
            showDialog("Updating Attendance....", this);
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(GraphicStudentAttendance.this);
            JSONObject StudentAttendanceIU = new JSONObject();

            StudentAttendanceIU.put("AltRoomNo", getIntent().getStringExtra("RoomNo"));
            // This reads the raw extra rather than the SxcBatchID field, so with no extra the
            // value is null. org.json's put with a null value removes the key, so "BatchMasterID"
            // is then left out of the request.
            StudentAttendanceIU.put("BatchMasterID", getIntent().getStringExtra("SxcBatchID"));
            StudentAttendanceIU.put("BatchPeriod", getIntent().getStringExtra("periodIdSelected"));
            StudentAttendanceIU.put("EnableServerTime", isServerTime);
            StudentAttendanceIU.put("IsFinalSubmit", isFinalSubmit);
            StudentAttendanceIU.put("IsView", "G");
            StudentAttendanceIU.put("SxcTeacherID", teacherLoginCredential.loadSxcTeacherID());
            StudentAttendanceIU.put("CreatedByUMIID", teacherLoginCredential.loadSxcTeacherID());
            StudentAttendanceIU.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
            StudentAttendanceIU.put("TimetableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
            StudentAttendanceIU.put("InstitutionID", teacherLoginCredential.loadInstitutionId());
            // This is 0 on a first save, and the stored serial when the screen loaded existing
            // attendance.
            StudentAttendanceIU.put("AttendanceSLNo", AttendanceSLNo);

            // With server time, the time from the site-settings call is sent. Otherwise the
            // "attendanceTakenOn" extra, as in the normal save.
            if (isServerTime == true) {
                StudentAttendanceIU.put("AttendanceTakenOn", currentTime);
            } else {
                StudentAttendanceIU.put("AttendanceTakenOn", getIntent().getStringExtra("attendanceTakenOn"));
            }

            JSONArray AttandanceInfo = new JSONArray();
            // Rows without a RegistrationID, such as empty seats, are skipped, so the array can be
            // shorter than getCount.
            for (int i = 0; i < graphicViewResponseBatch.getCount(); i++) {
                JSONObject AttandanceInfoObject = new JSONObject();

                if (graphicViewResponseBatch.getRows().get(i).getRegistrationID() != null) {
                    AttandanceInfoObject.put("SxcStudentRegNo", graphicViewResponseBatch.getRows().get(i).getRegistrationID());
                    AttandanceInfoObject.put("Period", getIntent().getStringExtra("periodIdSelected"));
                    if (graphicViewResponseBatch.getRows().get(i).getStudentNoteList().size() != 0) {
                        // Every note overwrites the status key, so the last note decides. For note
                        // types [1, 2] the row's own status is sent. For [2, 1] the string "218"
                        // is sent. Rows with no notes always send their own status, as a number
                        // rather than a string.
                        for (int j = 0; j < graphicViewResponseBatch.getRows().get(i).getStudentNoteList().size(); j++) {
                            if (graphicViewResponseBatch.getRows().get(i).getStudentNoteList().get(j).getNoteTypeID() == 1) {
                                AttandanceInfoObject.put("AttendanceStatusID", "218");
                            } else {
                                AttandanceInfoObject.put("AttendanceStatusID", graphicViewResponseBatch.getRows().get(i).getAttendanceStatusID());
                            }
                        }
                    } else {
                        AttandanceInfoObject.put("AttendanceStatusID", graphicViewResponseBatch.getRows().get(i).getAttendanceStatusID());
                    }
                    // Batch rows carry their own room, mapping, department, semester, session,
                    // stream and subject ids. The normal save sends fewer of these per row.
                    AttandanceInfoObject.put("RollNo", graphicViewResponseBatch.getRows().get(i).getSxcRollNo());
                    AttandanceInfoObject.put("RoomNo", graphicViewResponseBatch.getRows().get(i).getRoomNo());
                    AttandanceInfoObject.put("StudentRoomMappingID", graphicViewResponseBatch.getRows().get(i).getStudentRoomMappingID());
                    AttandanceInfoObject.put("SxcDeptGrpID", graphicViewResponseBatch.getRows().get(i).getSxcDeptGrpID());
                    AttandanceInfoObject.put("SxcDeptID", graphicViewResponseBatch.getRows().get(i).getSxcDeptID());
                    AttandanceInfoObject.put("SxcSemesterID", graphicViewResponseBatch.getRows().get(i).getSxcSemesterID());
                    AttandanceInfoObject.put("SxcSessionID", graphicViewResponseBatch.getRows().get(i).getSxcSessionID());
                    AttandanceInfoObject.put("SxcStreamID", graphicViewResponseBatch.getRows().get(i).getSxcStreamID());
                    AttandanceInfoObject.put("SxcSubjectID", graphicViewResponseBatch.getRows().get(i).getSxcSubjectID());

                    AttandanceInfo.put(AttandanceInfoObject);
                }

            }
            // The server reads the rows under this exact key name, and the normal save uses
            // "AttandanceInfo" instead.
            StudentAttendanceIU.put("AttandanceInfoBatchForOpenRoutine", AttandanceInfo);
            System.out.println("StudentAttandanceIU_Object : " + StudentAttendanceIU.toString());
            System.out.println("StudentAttandanceIU_Url : " + urls.StudentAttandanceIUForBatchForOpenRoutine);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.StudentAttandanceIUForBatchForOpenRoutine, StudentAttendanceIU,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                hideDialog();
                                System.out.println("StudentAttandanceIU_res" + response.toString());
                                // Success requires the messages field to equal "success" exactly,
                                // including case. By contrast, shouldDisplaySeatViewBatch compares
                                // ignoring case.
                                if (response.getString("messages").equals("success")) {
                                    // The message depends on the status as loaded and on this
                                    // call's submit flag. A first save says "saved", a later save
                                    // says "updated", and both go through showSuccessMessage,
                                    // which restarts the screen. A final submit hands off to
                                    // commonApi with TeacherBaseActivity as the target instead. A
                                    // missing CutOffTimeString extra shows up as the text "null".
                                    if (AttendanceStatusID == 0) {
                                        showSuccessMessage("Attendance data successfully saved. You need to finally submit the saved data within " + getIntent().getStringExtra("CutOffTimeString") + " or else the saved data will be auto submitted.");
                                        screenStatus = "Batch";
                                    } else {
                                        if (isFinalSubmit == 0) {
                                            showSuccessMessage("Attendance data successfully updated. You need to finally submit the saved data within " + getIntent().getStringExtra("CutOffTimeString") + " or else the saved data will be auto submitted.");
                                            screenStatus = "Batch";
                                        } else {
                                            commonApi.showSuccessMessageForAttendance("Attendance data successfully submitted. ", GraphicStudentAttendance.this, TeacherBaseActivity.class, null);
                                        }
                                    }
                                } else {
                                    // Both menu items were disabled when the teacher tapped them,
                                    // so every failure path turns them back on to allow a retry.
                                    showErrorMessage(response.getString("messages"), GraphicStudentAttendance.this);
                                    menuCreated.getItem(0).setEnabled(true);
                                    menuCreated.getItem(1).setEnabled(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                menuCreated.getItem(0).setEnabled(true);
                                menuCreated.getItem(1).setEnabled(true);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley's TimeoutError gets its own wording, and every other failure gets the
                    // generic one. Both close the dialog and re-enable the menu.
                    if (error instanceof TimeoutError) {
                        showErrorMessage("Sorry the data could not be saved. Session Timeout", GraphicStudentAttendance.this);
                    } else {
                        showErrorMessage("Sorry the data could not be saved.", GraphicStudentAttendance.this);
                    }
                    System.out.println("Volley_Error:" + error.toString());
                    hideDialog();
                    menuCreated.getItem(0).setEnabled(true);
                    menuCreated.getItem(1).setEnabled(true);
                }
            });


            // Saves use a fixed first timeout of 15000 ms with one retry, independent of
            // RETRY_VALUE.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1f));

            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);
        } catch (Exception e) {
            // Reached when building the payload throws, for example when the batch response was
            // never loaded. The dialog is closed and the menu unlocked so the teacher is not left
            // blocked.
            e.printStackTrace();
            hideDialog();
            menuCreated.getItem(0).setEnabled(true);
            menuCreated.getItem(1).setEnabled(true);
        }
    }

    public void showDialogAttendnace(String message, String CancelText, String ConfirmText) {
        new SweetAlertDialog(GraphicStudentAttendance.this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("Attendance")
                .setContentText(message)
                .setCancelText(CancelText)
                .setConfirmText(ConfirmText)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                    }
                })
                .show();

    }


    /**
     * Builds a fresh adapter each time the screen returns to the front. The new adapter recomputes
     * colors and totals from the current static rows, so changes made to those rows while another
     * screen was open appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Before the first fetch rcAdapter is null, so this line throws and no adapter is
            // built. The catch keeps onResume from failing.
            rcAdapter.notifyDataSetChanged();
            rcAdapter = new StudentSeatsAdapter(GraphicStudentAttendance.this, tv_present, tv_absent, tv_vacant, tv_suspend, columnSpan);
            rv_attendance.setAdapter(rcAdapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same rebuild as onResume. When coming back to the screen both methods run, so the adapter is
     * rebuilt twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            rcAdapter.notifyDataSetChanged();
            rcAdapter = new StudentSeatsAdapter(GraphicStudentAttendance.this, tv_present, tv_absent, tv_vacant, tv_suspend, columnSpan);
            rv_attendance.setAdapter(rcAdapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Decides whether the loaded normal grid stays editable. It returns true when the server
     * message is "success" in any case. Otherwise it returns true only if some row already has a
     * serial and is not finally submitted. For example, a message "Attendance locked" with one row
     * at serial 5 and not final still returns true, while no rows returns false.
     */
    private boolean shouldDisplaySeatView() {
        if (graphicViewResponse.getMessages().equalsIgnoreCase("success"))
            return true;
        if (graphicViewResponse.getCount() > 0) {
            boolean ret = false;
            for (int i = 0; i < graphicViewResponse.getCount(); i++) {
                if (graphicViewResponse.getRows().get(i).getAttendanceSLNo() != 0) {
                    if (graphicViewResponse.getRows().get(i).getFinalSubmit() == false) {
                        // Once ret is true it never changes back. The loop keeps going, but later
                        // rows cannot alter the result.
                        if (!ret) {
                            ret = true;
                        }
                    }
                }
            }
            return ret;
        } else {
            return false;
        }
    }

    /**
     * Batch version of shouldDisplaySeatView with the same rules, reading the final flag through
     * getIsFinalSubmit.
     */
    private boolean shouldDisplaySeatViewBatch() {
        if (graphicViewResponseBatch.getMessages().equalsIgnoreCase("success"))
            return true;
        if (graphicViewResponseBatch.getCount() > 0) {
            boolean ret = false;
            for (int i = 0; i < graphicViewResponseBatch.getCount(); i++) {
                if (graphicViewResponseBatch.getRows().get(i).getAttendanceSLNo() != 0) {
                    if (graphicViewResponseBatch.getRows().get(i).getIsFinalSubmit() == false) {
                        if (!ret) {
                            ret = true;
                        }
                    }
                }
            }
            return ret;
        } else {
            return false;
        }
    }

    /**
     * Loads the rows for the normal flow. Unlike the batch fetch, it sends the department group,
     * session, stream, subject and semester ids straight from the intent, each defaulting to 0.
     * The IsEnableServerTime extra goes in as CustomParamBoolean1. The callback fills
     * graphicViewResponse and builds the grid the same way as the batch path.
     */
    public void getSeatsGraphic() {
        try {
            commonApi.showDialog("Fetching Data....", this);
            JSONObject getSeatsGraphic = new JSONObject();
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(GraphicStudentAttendance.this);
            getSeatsGraphic.put("SxcTeacherID", teacherLoginCredential.loadSxcTeacherID());
            getSeatsGraphic.put("RoomNo", getIntent().getStringExtra("RoomNo"));
            getSeatsGraphic.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
            getSeatsGraphic.put("AttendanceTakenOn", getIntent().getStringExtra("attendanceTakenOn"));
            getSeatsGraphic.put("TimeTableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
            getSeatsGraphic.put("SxcDeptGrpID", getIntent().getIntExtra("SxcDeptGrpID", 0));
            getSeatsGraphic.put("SxcSessionID", getIntent().getIntExtra("SxcSessionID", 0));
            getSeatsGraphic.put("SxcStreamID", getIntent().getIntExtra("SxcStreamID", 0));
            getSeatsGraphic.put("SxcSubjectID", getIntent().getIntExtra("SxcSubjectID", 0));
            getSeatsGraphic.put("Period", getIntent().getStringExtra("periodIdSelected"));
            getSeatsGraphic.put("SxcSemesterID", getIntent().getIntExtra("SxcSemesterID", 0));
            getSeatsGraphic.put("CustomParamBoolean1", getIntent().getBooleanExtra("IsEnableServerTime", false));
            System.out.println("getSeatsGraphicUrl " + getSeatsGraphic.toString());
            Log.v("getSeatsGraphicUrl", urls.GetStudentAttandanceGraphicView);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetStudentAttandanceGraphicView, getSeatsGraphic,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                commonApi.hideDialog();
                                System.out.println("getSeatsGraphic_response: " + response.toString());
                                // Overwrites the shared normal response that the adapter,
                                // shouldDisplaySeatView and StudentAttendanceIU all read.
                                graphicViewResponse = new Gson().fromJson(response.toString(), GraphicViewResponse.class);
                                if (graphicViewResponse.getCount() > 0) {
                                    if (graphicViewResponse.getCount() != 0) {

                                        // ===============getAttendanceStatusID====================
                                        for (int i = 0; i < graphicViewResponse.getCount(); i++) {
                                            // As in the batch path, the first row with a nonzero
                                            // status sets the status, the final flag (read here
                                            // through getFinalSubmit) and the serial.
                                            if (graphicViewResponse.getRows().get(i).getAttendanceStatusID() != 0) {
                                                isFinalSubmit = graphicViewResponse.getRows().get(i).getFinalSubmit();
                                                AttendanceStatusID = graphicViewResponse.getRows().get(i).getAttendanceStatusID();
                                                AttendanceSLNo = graphicViewResponse.getRows().get(i).getAttendanceSLNo();
                                                break;
                                            }
                                        }

                                        // ==============COUNT COLUM=================
                                        int ColumnCount = 2;
                                        // Same width rule as the batch path: start at 2 and add
                                        // one per row from index 2 until a row with ColumnIndex 1
                                        // appears.
                                        for (int i = 2; i < graphicViewResponse.getCount(); i++) {
                                            if (graphicViewResponse.getRows().get(i).getColumnIndex() == 1) {
                                                break;
                                            } else {
                                                ColumnCount = ColumnCount + 1;
                                            }
                                        }
                                        System.out.println("ColumnCount: " + ColumnCount);

                                        // ==============GET COLUMN SPAN=================
                                        for (int i = 0; i < graphicViewResponse.getCount(); i++) {
                                            // The first row flagged as a column space gives
                                            // columnSpan as its index plus one.
                                            if (graphicViewResponse.getRows().get(i).getIsColumnSpace() == true) {
                                                columnSpan = i + 1;
                                                break;
                                            }
                                        }
                                        System.out.println("columnSpan: " + columnSpan);

                                        lLayout = new GridLayoutManager(GraphicStudentAttendance.this, ColumnCount);

                                        rv_attendance.setHasFixedSize(true);
                                        rv_attendance.setLayoutManager(lLayout);

                                        rcAdapter = new StudentSeatsAdapter(GraphicStudentAttendance.this, tv_present, tv_absent, tv_vacant, tv_suspend, columnSpan);
                                        // The normal flow uses MyDividerItemDecoration with
                                        // graphicViewResponse, while the batch flow uses the Batch
                                        // decoration with its own response.
                                        rv_attendance.addItemDecoration(new MyDividerItemDecoration(GraphicStudentAttendance.this, LinearLayoutManager.HORIZONTAL, columnSpan, graphicViewResponse, ColumnCount));
                                        rv_attendance.setAdapter(rcAdapter);
                                        rv_attendance.setNestedScrollingEnabled(false);

                                        // Same three menu states as the batch path, keyed on the
                                        // status and final flag just read.
                                        if (AttendanceStatusID == 0) {
                                            menuCreated.getItem(0).setTitle("SAVE");
                                            menuCreated.getItem(1).setVisible(false);
                                        } else {
                                            if (isFinalSubmit == true) {
                                                menuCreated.getItem(0).setVisible(false);
                                                menuCreated.getItem(1).setVisible(false);
                                            } else {
                                                menuCreated.getItem(0).setTitle("UPDATE");
                                                menuCreated.getItem(0).setVisible(true);
                                                menuCreated.getItem(1).setVisible(true);
                                            }
                                        }

                                        // A false result shows the server message cut at "</br>",
                                        // and hides both menu items.
                                        if (shouldDisplaySeatView()) {
                                        } else {
                                            String message = response.getString("messages");
                                            if (message.toLowerCase().contains("</br>".toLowerCase())) {
                                                String[] split = response.getString("messages").split("</br>");
                                                message = split[0];
                                            }

                                            commonApi.showWarningMessage(GraphicStudentAttendance.this, "Attention", message);
                                            menuCreated.getItem(0).setVisible(false);
                                            menuCreated.getItem(1).setVisible(false);
                                        }

                                    } else {
                                        tv_norec.setVisibility(View.VISIBLE);
                                        menuCreated.getItem(0).setVisible(false);
                                        menuCreated.getItem(1).setVisible(false);
                                    }
                                } else {
                                    // No rows: shows the server message and the enlarged "no
                                    // record" label.
                                    commonApi.showErrorMessage(response.getString("messages"), GraphicStudentAttendance.this);
                                    tv_norec.setVisibility(View.VISIBLE);
                                    tv_norec.setTextSize(16);

                                    menuCreated.getItem(0).setVisible(false);
                                    menuCreated.getItem(1).setVisible(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Volley_Error:" + error.getMessage());
                    // Shares the batch path's failure handling.
                    showSeatsNotLoaded();
                }
            });
            // Same retry policy as the batch fetch.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy((StaticValues.RETRY_VALUE * 2500), 1, 1f));
            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before init and the fetch, because the adapter writes totals into these text views
     * as soon as it is built.
     */
    private void initLayout() {
        rv_attendance = (RecyclerView) findViewById(R.id.rv_attendance);
        tv_present = (TextView) findViewById(R.id.tv_present);
        tv_absent = (TextView) findViewById(R.id.tv_absent);
        tv_vacant = (TextView) findViewById(R.id.tv_vacant);
        tv_suspend = (TextView) findViewById(R.id.tv_suspend);
        tv_norec = (TextView) findViewById(R.id.tv_norec);
    }

    /**
     * Creates commonApi and urls, which both fetches and both saves depend on, colors the bars and
     * sets the title. Any exception is printed, and onCreate still goes on to fetch.
     */
    private void init() {

        try {
            commonApi = new CommonApi();

            urls = new Urls(this);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), GraphicStudentAttendance.this);
            // The title shows the room number from the intent in white text, built through
            // Html.fromHtml.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Room No. " + getIntent().getStringExtra("RoomNo") + " </font>"));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));

            // Reads the extras into fields before onCreate calls the fetch, so the batch request
            // sees the subject and batch ids.
            fetchIntentData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies optional extras into fields, using "" for names, 0 for the subject id and the string
     * "0" for the batch id when an extra is absent.
     */
    private void fetchIntentData() {
        if (getIntent().hasExtra("SxcDeptGrpName")) {
            SxcDeptGrpName = getIntent().getStringExtra("SxcDeptGrpName");
        } else {
            SxcDeptGrpName = "";
        }

        if (getIntent().hasExtra("SxcSubjectName")) {
            SxcSubjectName = getIntent().getStringExtra("SxcSubjectName");
        } else {
            SxcSubjectName = "";
        }

        if (getIntent().hasExtra("SxcSubjectID")) {
            SxcSubjectId = getIntent().getIntExtra("SxcSubjectID", 0);
            Log.d("TAG", "SxcSubjectID:" + SxcSubjectId);
        } else {
            SxcSubjectId = 0;
            Log.d("TAG", "SxcSubjectID:" + SxcSubjectId);
        }

        if (getIntent().hasExtra("SxcBatchID")) {
            SxcBatchID = getIntent().getStringExtra("SxcBatchID");
            Log.d("TAG", "SxcBatchID:" + SxcBatchID);
        } else {
            SxcBatchID = "0";
            Log.d("TAG", "SxcBatchID:" + SxcBatchID);
        }
    }


    /**
     * Save and submit do not post directly. They first ask commonApi for site settings, passing 0
     * for save and 1 for submit. The save methods treat 0 as a save and any other value as a final
     * submit.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_save) {

            commonApi.getSiteSettings(this, GraphicStudentAttendance.this, 0);
            // Both items stay disabled until the callback path ends. The confirmation prompt,
            // every failure path and the catch blocks re-enable them. A success restarts or leaves
            // the screen.
            menuCreated.getItem(0).setEnabled(false);
            menuCreated.getItem(1).setEnabled(false);
        } else if (id == R.id.action_submit) {
            commonApi.getSiteSettings(this, GraphicStudentAttendance.this, 1);
            menuCreated.getItem(0).setEnabled(false);
            menuCreated.getItem(1).setEnabled(false);
        } else if (id == android.R.id.home) {
            // The action bar's up arrow closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A seat fetch failed: says so and hides both menu items, so no rows of an earlier room can be
     * saved. The menu may not exist yet when the error comes quickly.
     */
    private void showSeatsNotLoaded() {
        // The fetches open commonApi's dialog, so this closes that one, not the activity's own
        // progressDialog.
        commonApi.hideDialog();
        commonApi.showErrorMessage("Sorry the data could not be loaded.", GraphicStudentAttendance.this);
        if (menuCreated != null) {
            menuCreated.getItem(0).setVisible(false);
            menuCreated.getItem(1).setVisible(false);
        }
    }

    /**
     * Called after the site-settings request finishes, carrying the server-time flag, the time
     * string and the submit flag chosen in onOptionsItemSelected. It either asks for confirmation
     * or posts the save at once.
     */
    @Override
    public void onSiteSettingsCallFinshed(Boolean isServerTime, String currentTime, int isFinalSubmit) {
        // The timetable type defaults to 0 when the extra is missing. It is compared with the open
        // and special routine ids from StaticValues.
        int TimetableTypeID = getIntent().getIntExtra("TimetableTypeID", 0);

        //===============NOTHING SAVED YET ON AN OPEN OR SPECIAL ROUTINE: ASK FOR CONFIRMATION ==========//
        if (AttendanceSLNo == 0 && (TimetableTypeID == StaticValues.openRoutinTypeId || TimetableTypeID == StaticValues.specialRoutinTypeId)) {
            // The items are re-enabled right away because the prompt can be answered NO. In that
            // case no request runs and the teacher must be able to tap again.
            showWarningMessage("You are going to take attendance in " + SxcDeptGrpName + ", Room-" + getIntent().getStringExtra("RoomNo") + " on " + SxcSubjectName + ". Do you want to proceed ?", isServerTime, currentTime, isFinalSubmit);
            menuCreated.getItem(0).setEnabled(true);
            menuCreated.getItem(1).setEnabled(true);
        } else {

            // Routing checks for "Normal". Any other status, including "Batch", goes to the batch
            // save. A missing status extra throws here.
            if (getIntent().getStringExtra("status").equalsIgnoreCase("Normal")) {
                StudentAttendanceIU(isServerTime, currentTime, isFinalSubmit);
            } else {
                StudentAttendanceIUBatch(isServerTime, currentTime, isFinalSubmit);
            }
        }
    }

    /**
     * Required by SiteSettingsListner. This screen does nothing with the survey callback.
     */
    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean isServerTime, String currentTime) {

    }

    /**
     * Confirmation for the first save on an open or special routine. YES closes the dialog and
     * posts through the same status routing as onSiteSettingsCallFinshed, using the captured
     * server-time flag, time and submit flag. NO only closes it.
     */
    public void showWarningMessage(String message, final Boolean IsEnableServerTime, final String CurrentDateTimeString, final int IsFinalSubmit) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Attention")
                .setContentText(message)
                .setConfirmText("YES")
                .setCancelText("NO")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();

                        if (getIntent().getStringExtra("status").equalsIgnoreCase("Normal")) {
                            StudentAttendanceIU(IsEnableServerTime, CurrentDateTimeString, IsFinalSubmit);
                        } else {
                            StudentAttendanceIUBatch(IsEnableServerTime, CurrentDateTimeString, IsFinalSubmit);
                        }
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


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.graphicview, menu);
        // Kept so the fetch callbacks and save paths can retitle, hide, show, disable and enable
        // the items by position. The order of items in the menu resource therefore decides which
        // one is item 0.
        menuCreated = menu;
        return true;
    }

    /**
     * Posts the normal-flow attendance for every seat that has a student. The request holds the
     * class ids from the intent, the serial, the time choice and a short per-row record. Save
     * versus submit and the success messages follow the same rules as StudentAttendanceIUBatch.
     */
    public void StudentAttendanceIU(final Boolean isServerTime, final String currentTime, final int isFinalSubmit) {
        try {
            showDialog("Updating Attendance....", this);
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(GraphicStudentAttendance.this);
            JSONObject StudentAttendanceIU = new JSONObject();
            StudentAttendanceIU.put("InstitutionID", teacherLoginCredential.loadInstitutionId());
            StudentAttendanceIU.put("TeacherTimeTableIDComma", getIntent().getStringExtra("TeacherTimeTableIDComma"));
            StudentAttendanceIU.put("SxcTeacherID", Integer.valueOf(teacherLoginCredential.loadSxcTeacherID()));
            StudentAttendanceIU.put("RoomNo", getIntent().getStringExtra("RoomNo"));
            StudentAttendanceIU.put("IsView", "G");
            StudentAttendanceIU.put("Period", getIntent().getStringExtra("periodIdSelected"));
            StudentAttendanceIU.put("SxcDeptGrpID", getIntent().getIntExtra("SxcDeptGrpID", 0));
            StudentAttendanceIU.put("IsFinalSubmit", isFinalSubmit);
            StudentAttendanceIU.put("TimetableTypeID", getIntent().getIntExtra("TimetableTypeID", 0));
            StudentAttendanceIU.put("SxcSubjectID", getIntent().getIntExtra("SxcSubjectID", 0));
            StudentAttendanceIU.put("SxcSemesterID", getIntent().getIntExtra("SxcSemesterID", 0));
            StudentAttendanceIU.put("SxcSessionID", getIntent().getIntExtra("SxcSessionID", 0));
            StudentAttendanceIU.put("AttendanceSLNo", AttendanceSLNo);
            StudentAttendanceIU.put("EnableServerTime", isServerTime);
            // With server time enabled, the time string from the site-settings callback is sent.
            // Otherwise the intent's attendanceTakenOn date is sent.
            if (isServerTime == true) {
                StudentAttendanceIU.put("AttendanceTakenOn", currentTime);
            } else {
                StudentAttendanceIU.put("AttendanceTakenOn", getIntent().getStringExtra("attendanceTakenOn"));
            }

            JSONArray AttandanceInfo = new JSONArray();
            // Same row rules as the batch save: rows without a RegistrationID are skipped, and the
            // last note decides the status, with a type 1 note giving the string "218".
            for (int i = 0; i < graphicViewResponse.getCount(); i++) {
                JSONObject AttandanceInfoObject = new JSONObject();
                if (graphicViewResponse.getRows().get(i).getRegistrationID() != null) {
                    AttandanceInfoObject.put("SxcStudentRegNo", graphicViewResponse.getRows().get(i).getRegistrationID());
                    if (graphicViewResponse.getRows().get(i).getStudentNoteList().size() != 0) {
                        for (int j = 0; j < graphicViewResponse.getRows().get(i).getStudentNoteList().size(); j++) {
                            if (graphicViewResponse.getRows().get(i).getStudentNoteList().get(j).getNoteTypeID() == 1) {
                                AttandanceInfoObject.put("AttendanceStatusID", "218");
                            } else {
                                AttandanceInfoObject.put("AttendanceStatusID", graphicViewResponse.getRows().get(i).getAttendanceStatusID());
                            }
                        }
                    } else {
                        AttandanceInfoObject.put("AttendanceStatusID", graphicViewResponse.getRows().get(i).getAttendanceStatusID());
                    }
                    // Each normal row sends only the registration id, status, roll number and room
                    // mapping id.
                    AttandanceInfoObject.put("RollNo", graphicViewResponse.getRows().get(i).getSxcRollNo());
                    AttandanceInfoObject.put("StudentRoomMappingID", graphicViewResponse.getRows().get(i).getStudentRoomMappingID());

                    AttandanceInfo.put(AttandanceInfoObject);
                }

            }
            StudentAttendanceIU.put("AttandanceInfo", AttandanceInfo);
            System.out.println("StudentAttandanceIU_Object : " + StudentAttendanceIU.toString());
            System.out.println("StudentAttandanceIU_Url : " + urls.StudentAttandanceIU);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.StudentAttandanceIU, StudentAttendanceIU,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                hideDialog();
                                System.out.println("StudentAttandanceIU_res" + response.toString());
                                // The messages field must equal "success" exactly. Any other text
                                // is shown as an error and unlocks the menu.
                                if (response.getString("messages").equals("success")) {
                                    if (AttendanceStatusID == 0) {
                                        showSuccessMessage("Attendance data successfully saved. You need to finally submit the saved data within " + getIntent().getStringExtra("CutOffTimeString") + " or else the saved data will be auto submitted.");
                                        screenStatus = "Normal";
                                    } else {
                                        if (isFinalSubmit == 0) {
                                            showSuccessMessage("Attendance data successfully updated. You need to finally submit the saved data within " + getIntent().getStringExtra("CutOffTimeString") + " or else the saved data will be auto submitted.");
                                            screenStatus = "Normal";
                                        } else {
                                            commonApi.showSuccessMessageForAttendance("Attendance data successfully submitted. ", GraphicStudentAttendance.this, TeacherBaseActivity.class, null);
                                        }
                                    }
                                } else {
                                    showErrorMessage(response.getString("messages"), GraphicStudentAttendance.this);
                                    menuCreated.getItem(0).setEnabled(true);
                                    menuCreated.getItem(1).setEnabled(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                menuCreated.getItem(0).setEnabled(true);
                                menuCreated.getItem(1).setEnabled(true);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error instanceof TimeoutError) {
                        showErrorMessage("Sorry the data could not be saved. Session Timeout", GraphicStudentAttendance.this);
                    } else {
                        showErrorMessage("Sorry the data could not be saved.", GraphicStudentAttendance.this);
                    }
                    System.out.println("Volley_Error:" + error.toString());
                    hideDialog();
                    menuCreated.getItem(0).setEnabled(true);
                    menuCreated.getItem(1).setEnabled(true);
                }
            });

            // Same fixed 15000 ms timeout and single retry as the batch save.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1f));

            commonApi.volleyRequestJsonObject(this, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
            hideDialog();
            menuCreated.getItem(0).setEnabled(true);
            menuCreated.getItem(1).setEnabled(true);
        }
    }

    /**
     * On confirm, the dialog starts its dismiss animation. After a 200 ms delay the activity
     * finishes and relaunches its own intent. The new instance refetches, so the menu shows UPDATE
     * and the serial is set for the next save.
     */
    public void showSuccessMessage(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // getIntent still returns the original intent, so the relaunch
                                // keeps the same room, period, status and other extras.
                                finish();
                                startActivity(getIntent());
                            }
                        }, 200);
                    }
                })
                .show();
    }

    /**
     * Shows a dismiss-only error. It does not touch the menu, so callers re-enable items
     * themselves.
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
     * Shows the activity's own progress dialog only when none exists. A call while one is showing
     * keeps the first message and does not restart the timer.
     */
    public void showDialog(String message, Activity activity) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
                progressDialog.show();
                startTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any earlier timer first, so only one timer ever closes the dialog. The timer runs 45
     * seconds with one-second ticks. In the last 15 seconds the message changes: for example, 31
     * seconds in, millisUntilFinished is about 14000, which is under 15000. When the timer ends,
     * the dialog is hidden even if the request has not answered yet.
     */
    public void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(45000, 1000) {
            public void onTick(long millisUntilFinished) {
                System.out.println("TimerUntilFinished " + millisUntilFinished);
                if (progressDialog != null && millisUntilFinished < 15000) {
                    progressDialog.setMessage("It's taking too long than expected.");
                }
            }

            public void onFinish() {
                System.out.println("TimerFinished ");
                hideDialog();
            }
        }.start();
    }

    /**
     * Clearing the field lets the next showDialog build a new dialog. With no dialog showing,
     * dismiss throws on null and the catch ignores it. The timer is not stopped here, but the next
     * startTimer cancels it.
     */
    public void hideDialog() {
        try {
            progressDialog.dismiss();
            progressDialog = null;
        } catch (Exception ignored) {
        }
    }

    private void callListeners() {

    }

    /**
     * One grid cell per response row, backed by the static response that screenStatus selects, so
     * it holds no copy of the rows. It builds a color code per position when constructed, writes
     * the totals into the four legend views, and opens the attendance count screen for the tapped
     * column group.
     */
    public class StudentSeatsAdapter extends RecyclerView.Adapter<StudentSeatsAdapter.RecyclerViewHolders> {
        private Context context;
        /**
         * Starts as the value computed by the fetch. Every tap overwrites it with the size of the
         * tapped column group before it is sent on.
         */
        private int columnSpan;
        TextView tv_present;
        TextView tv_absent;
        private TextView tv_vacant;
        private TextView tv_suspend;
        private HashMap<Integer, Integer> ImageColor = new HashMap<Integer, Integer>(); /* 0 -present 1 -absent 2-vacant 3-suspend*/
        private boolean tempvalueStatus = false;

        public StudentSeatsAdapter(Context context, TextView tv_present, TextView tv_absent, TextView tv_vacant, TextView tv_suspend, int columnSpan) {
            this.context = context;
            this.tv_present = tv_present;
            this.tv_absent = tv_absent;
            this.tv_vacant = tv_vacant;
            this.tv_suspend = tv_suspend;
            this.columnSpan = columnSpan;
            fillImageColor();
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_seat_item, null);
            RecyclerViewHolders myViewHolder = new RecyclerViewHolders(itemView);
            return myViewHolder;
        }

        /**
         * Builds a code for each position, with later rules overriding earlier ones. A roll number
         * of 0 gives 2, otherwise 0. Status 116 gives 1. Any note of type 1 gives 3. For example,
         * roll 12 with status 116 and a type 1 note ends as 3. The method then refreshes the
         * totals.
         */
        public void fillImageColor() {
            if (screenStatus.equalsIgnoreCase("Batch")) {
                for (int i = 0; i < getItemCount(); i++) {
                    if (graphicViewResponseBatch.getRows().get(i).getSxcRollNo() == 0) {
                        ImageColor.put(i, 2);

                    } else {
                        ImageColor.put(i, 0);

                    }
                    if (graphicViewResponseBatch.getRows().get(i).getAttendanceStatusID() == 0) {
                        // This rewrites the shared row, not a copy, so a later save sends 115 for
                        // every row that was loaded with 0. The color code is not changed by this
                        // step.
                        graphicViewResponseBatch.getRows().get(i).setAttendanceStatusID(115);
                    } else if (graphicViewResponseBatch.getRows().get(i).getAttendanceStatusID() == 116) {
                        ImageColor.put(i, 1);
                    }
                    for (int j = 0; j < graphicViewResponseBatch.getRows().get(i).getStudentNoteList().size(); j++) {
                        if (graphicViewResponseBatch.getRows().get(i).getStudentNoteList().get(j).getNoteTypeID() == 1) {
                            ImageColor.put(i, 3);
                        }
                    }
                }

                // Totals are computed once per adapter. The rebuilds in onStart and onResume are
                // what refresh them.
                calculate();
            } else {
                for (int i = 0; i < getItemCount(); i++) {
                    if (graphicViewResponse.getRows().get(i).getSxcRollNo() == 0) {
                        ImageColor.put(i, 2);

                    } else {
                        ImageColor.put(i, 0);

                    }
                    if (graphicViewResponse.getRows().get(i).getAttendanceStatusID() == 0) {
                        graphicViewResponse.getRows().get(i).setAttendanceStatusID(115);
                    } else if (graphicViewResponse.getRows().get(i).getAttendanceStatusID() == 116) {
                        ImageColor.put(i, 1);
                    }
                    if (graphicViewResponse.getRows().get(i).getStudentNoteList().size() != 0) {
                        for (int j = 0; j < graphicViewResponse.getRows().get(i).getStudentNoteList().size(); j++) {
                            if (graphicViewResponse.getRows().get(i).getStudentNoteList().get(j).getNoteTypeID() == 1) {
                                ImageColor.put(i, 3);
                            }
                        }
                    }
                }

                calculate();
            }
        }

        /**
         * Draws each cell from its color code. Codes 0 and 1 swap in the blue or red seat and show
         * the roll number. Code 2 shows the gray seat with no number. Code 3 keeps the layout's
         * default image and tints it orange with an SRC_IN color filter. A missing code or roll
         * number throws, and the catch leaves that cell as inflated.
         */
        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, final int position) {
            try {
                if (screenStatus.equalsIgnoreCase("Batch")) {
                    if (ImageColor.get(position) == 0) {
                        holder.iv_seat_image.setImageDrawable((context.getResources().getDrawable(R.drawable.blue_seat)));
                        holder.tv_seat_number.setText(graphicViewResponseBatch.getRows().get(position).getSxcRollNo().toString());
                    } else if (ImageColor.get(position) == 1) {
                        holder.iv_seat_image.setImageDrawable((context.getResources().getDrawable(R.drawable.red_seat)));
                        holder.tv_seat_number.setText(graphicViewResponseBatch.getRows().get(position).getSxcRollNo().toString());
                    } else if (ImageColor.get(position) == 2) {
                        holder.tv_seat_number.setText("");
                        holder.iv_seat_image.setImageDrawable((context.getResources().getDrawable(R.drawable.seat_gray)));
                        holder.iv_seat_image.setOnClickListener(null);
                    } else if (ImageColor.get(position) == 3) {
                        holder.tv_seat_number.setText(graphicViewResponseBatch.getRows().get(position).getSxcRollNo().toString());
                        holder.iv_seat_image.setColorFilter(getResources().getColor(R.color.circular_orange_dark), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    if (ImageColor.get(position) == 0) {
                        holder.iv_seat_image.setImageDrawable((context.getResources().getDrawable(R.drawable.blue_seat)));
                        holder.tv_seat_number.setText(graphicViewResponse.getRows().get(position).getSxcRollNo().toString());
                    } else if (ImageColor.get(position) == 1) {
                        holder.iv_seat_image.setImageDrawable((context.getResources().getDrawable(R.drawable.red_seat)));
                        holder.tv_seat_number.setText(graphicViewResponse.getRows().get(position).getSxcRollNo().toString());
                    } else if (ImageColor.get(position) == 2) {
                        holder.tv_seat_number.setText("");
                        holder.iv_seat_image.setImageDrawable((context.getResources().getDrawable(R.drawable.seat_gray)));
                        holder.iv_seat_image.setOnClickListener(null);
                    } else if (ImageColor.get(position) == 3) {
                        holder.tv_seat_number.setText(graphicViewResponse.getRows().get(position).getSxcRollNo().toString());
                        holder.iv_seat_image.setColorFilter(getResources().getColor(R.color.circular_orange_dark), PorterDuff.Mode.SRC_IN);
                    }
                }

                // The listener is set on the row layout for every code, vacant seats included.
                // Clearing the image's own listener for code 2 does not remove this one.
                holder.rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Count the seats of the tapped column group and open its attendance screen
                        if (screenStatus.equalsIgnoreCase("Batch")) {
                            // Counts the rows that share the tapped row's ColumnGroup, stopping
                            // after the first such row that is flagged as a column space. For
                            // groups [1, 1, 2, 1] with no flags, tapping group 1 gives 3. If row 1
                            // were flagged, the count would stop there at 2.
                            columnSpan = 0;
                            for (int i = 0; i < graphicViewResponseBatch.getCount(); i++) {
                                if (graphicViewResponseBatch.getRows().get(position).getColumnGroup().equals(graphicViewResponseBatch.getRows().get(i).getColumnGroup())) {
                                    columnSpan = columnSpan + 1;

                                    if (graphicViewResponseBatch.getRows().get(i).getIsColumnSpace() == true) {
                                        break;
                                    }
                                }
                            }
                            System.out.println("columnSpan: " + columnSpan);
                            System.out.println("RealColumnIndex: " + graphicViewResponseBatch.getRows().get(position).getColumnGroup());

                            // The next screen gets the tapped group, the count just computed, the
                            // name of the response it should use and the activity's final flag. It
                            // does not get the rows themselves.
                            Bundle bundle = new Bundle();
                            bundle.putInt("ColumnIndexSelected", graphicViewResponseBatch.getRows().get(position).getColumnGroup());
                            bundle.putInt("noOfColumn", columnSpan);
                            bundle.putString("status", "graphicViewResponseBatch");
                            bundle.putBoolean("isFinalSubmit", isFinalSubmit);
                            commonApi.openNewScreen(AttendanceCountActivity.class, bundle, GraphicStudentAttendance.this);
                            // Swaps the default transition for the zoom animations, applied to the
                            // screen just opened.
                            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                        } else {
                            columnSpan = 0;
                            for (int i = 0; i < graphicViewResponse.getCount(); i++) {
                                if (graphicViewResponse.getRows().get(position).getColumnGroup().equals(graphicViewResponse.getRows().get(i).getColumnGroup())) {
                                    columnSpan = columnSpan + 1;

                                    if (graphicViewResponse.getRows().get(i).getIsColumnSpace() == true) {
                                        break;
                                    }
                                }
                            }
                            System.out.println("columnSpan: " + columnSpan);
                            System.out.println("RealColumnIndex: " + graphicViewResponse.getRows().get(position).getColumnGroup());

                            // Normal-flow bundle, identical to the batch one except for the
                            // response name "graphicViewResponse".
                            Bundle bundle = new Bundle();
                            bundle.putInt("ColumnIndexSelected", graphicViewResponse.getRows().get(position).getColumnGroup());
                            bundle.putInt("noOfColumn", columnSpan);
                            bundle.putString("status", "graphicViewResponse");
                            bundle.putBoolean("isFinalSubmit", isFinalSubmit);
                            commonApi.openNewScreen(AttendanceCountActivity.class, bundle, GraphicStudentAttendance.this);
                            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The size comes from the response's count field, not from the rows list, so the list must
         * hold at least that many rows or binding and coloring will index past its end.
         */
        @Override
        public int getItemCount() {
            if (screenStatus.equalsIgnoreCase("Batch")) {
                return graphicViewResponseBatch.getCount();
            } else {
                return graphicViewResponse.getCount();
            }
        }

        /**
         * Counts the codes over every position, with 0 as present, 1 as absent, 2 as vacant and 3
         * as suspend. For example, codes {0, 0, 1, 2, 3} give PRESENT (2), ABSENT (1), VACANT (1),
         * SUSPEND (1). The results are written straight into the activity's legend views that the
         * constructor received.
         */
        public void calculate() {

            int present = 0, absent = 0, vacant = 0, suspend = 0;
            for (Integer name : ImageColor.keySet()) {
                Integer value = ImageColor.get(name);

                if (value == 0) {
                    present = present + 1;
                } else if (value == 1) {
                    absent = absent + 1;
                } else if (value == 2) {
                    vacant = vacant + 1;
                } else if (value == 3) {
                    suspend = suspend + 1;
                }
            }
            tv_present.setText("PRESENT (" + present + ")");
            tv_absent.setText("ABSENT (" + absent + ")");
            tv_vacant.setText("VACANT (" + vacant + ")");
            tv_suspend.setText("SUSPEND (" + suspend + ")");
        }

        /**
         * Holds the number text, seat image and clickable row layout of one cell. A lookup that
         * fails is printed, and that view field stays null.
         */
        public class RecyclerViewHolders extends RecyclerView.ViewHolder {
            public TextView tv_seat_number;
            public ImageView iv_seat_image;
            public RelativeLayout rl_main;

            public RecyclerViewHolders(View itemView) {
                super(itemView);
                try {
                    tv_seat_number = (TextView) itemView.findViewById(R.id.tv_seat_number);
                    iv_seat_image = (ImageView) itemView.findViewById(R.id.iv_seat_image);
                    rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returning the position makes every cell its own view type, so RecyclerView never reuses
         * a holder at another position. A tint set for one seat therefore cannot carry over to a
         * different seat.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
