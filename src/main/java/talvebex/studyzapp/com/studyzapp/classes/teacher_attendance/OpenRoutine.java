/*
 * Drives a form that launches attendance screens from two chains of spinners. In the normal chain
 * each choice sends a Volley POST whose reply fills the next spinner: department group, academic
 * session, stream, semester, department, room, subject, then period. The batch chain runs
 * department group, then batch, then period, and the room is typed by hand. Choices are kept in
 * shared fields. Each Search button checks them against the spinners, packs them into a Bundle and
 * opens a list or graphic screen, picked by two check boxes where checking one unchecks the other.
 * The department group list comes from stored login data, not the network.
 */
package talvebex.studyzapp.com.studyzapp.classes.teacher_attendance;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.GraphicStudentAttendance;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.OpenListStudentAttendance;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.batchNameList.GetBatchListModel;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.department.GetDepartmentMaster;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.period_master.GetPeriodMaster;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.room.GetRoom;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.semester.GetSemesterMaster;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.stream.GetStream;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.subject.GetSubject;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.year.GetField;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built once with the inflated view and its host Activity. Every later action comes from listeners
 * on that view's widgets or from Volley response callbacks, and those callbacks read and write the
 * fields below.
 */
public class OpenRoutine {

    /**
     * open_spinner_period and open_spinner_period_batch receive the same adapter object whenever
     * getPeriodMaster succeeds. Elsewhere they are cleared separately.
     */
    private Spinner open_spinner_stream, open_spinner_room, open_spinner_subject, open_spinner_period, open_spinner_period_batch;
    private Button btn_open_search, btn_open_search_batch;
    private Activity activity;
    /**
     * The Param value is what tells apart the requests that getStream, getSubject and getSession
     * send to the same selection URL.
     */
    private final String STREAM = "stream";
    private final String ROOM = "room";
    private final String SUBJECT = "subject";
    private final String SESSION = "academicsession";
    private CommonApi commonApi;
    Urls urls;
    /**
     * roomIdSelected holds the room number text of the chosen room row, not a numeric id, and the
     * graphic branch of SpecialOpenClass cuts it at a hyphen. periodIdSelected is "" whenever no
     * period is picked, and that is what the normal Search check tests.
     */
    private String periodIdSelected = "", roomIdSelected = "";
    /**
     * These are parallel lists filled by getPeriodMaster. Index 0 holds "Select" in
     * period_name_list and "" in period_list. Each later index pairs a period name shown in the
     * spinner with the period value that is sent on. Both period spinners read period_list by
     * position, so the two flows share it.
     */
    private ArrayList<String> period_list = new ArrayList<>(), period_name_list = new ArrayList<>();
    /**
     * Sent as TeacherTimeTableIDComma in the batch bundles and in the normal list bundle. Nothing
     * shown changes it from "0", and the normal graphic bundle writes a literal "0" for that key.
     */
    private String teacherTimeTableIDComma = "0";
    private CheckBox open_cbListType, open_cbGraphicType, open_cbListType_batch, open_cbGraphicType_batch;
    /**
     * These are the ids picked in the normal chain, and they stay 0 until the matching spinner
     * gets a real choice. They keep their last value when a spinner goes back to Select or is
     * cleared. The Search validation is what stops a stale id from being sent.
     */
    private int SxcDeptGrpID = 0, SxcSessionID = 0, SxcStreamID = 0, SxcSemesterID;
    /**
     * SxcDeptGrpName is filled with the department name chosen in the department spinner. The
     * normal bundles send it under the SxcDeptGrpName key.
     */
    private String SxcDeptGrpName = "", SxcDeptID = "";
    private Spinner open_spinner_dpt_group, open_spinner_dpt_group_batch, open_spinner_sc_session, open_spinner_semester, open_spinner_department, open_spinner_batch_name_batch;
    /**
     * TimetableTypeID comes from the constructor and goes unchanged into every bundle.
     * SxcSubjectID is set by the subject spinner and stays 0 until a subject is picked.
     */
    private int TimetableTypeID, SxcSubjectID = 0;
    /**
     * IsView is the caller's view flag, and only the list branch of SpecialOpenClass sends it; the
     * batch bundles send "L" or "G" instead. CurrentDate and CutOffTimeString are taken from the
     * chosen room row or from the first batch row, whichever was set last.
     */
    private String IsView, CutOffTimeString, CurrentDate, SxcSubjectName = "";
    /**
     * These hold the last parsed semester and department replies. Department rows are read at
     * spinner position minus one. Semesters are read through a filtered id list instead, because
     * non-current rows are left out of the spinner.
     */
    private GetSemesterMaster getSemesterMaster;
    private GetDepartmentMaster getDepartmentMaster;
    private RelativeLayout rl_BatchRoutine, rl_detail_For_batch_routine;
    /**
     * periodIdSelectedForBatch and SxcBatchIDFromSpinner are the batch chain's period value and
     * batch id. Both start as "", and the batch Search refuses an empty period.
     */
    private String screenStatus, periodIdSelectedForBatch = "", SxcBatchIDFromSpinner = "";
    /**
     * Both hold replies parsed into the GetStream model: getStream for streams and getSession for
     * academic sessions. Their rows are read through the same getName and getID accessors.
     */
    GetStream getStream, getSession;
    /**
     * Set only by the batch department-group spinner. It is not reset when that spinner returns to
     * Select, and getPeriodMaster prefers it over SxcDeptGrpID whenever it is above 0.
     */
    private int SxcDeptGrpIDForBatch = 0;
    /**
     * Rows of the last room reply, read at room spinner position minus one for the room number,
     * current date and cut-off time.
     */
    GetRoom getRoom;
    /**
     * Rows of the last subject reply, read at subject spinner position minus one for the id and
     * name.
     */
    private GetSubject getSubject;
    private GetField getField;
    /**
     * The room number typed for the batch flow. It is trimmed and sent as RoomNo as typed, without
     * the hyphen split used by the normal graphic branch.
     */
    private EditText etRoomBatch;
    /**
     * SxcDeptBatchNameForBatch is the bare batch name from the batch spinner, and it is sent under
     * the SxcSubjectName key in batch bundles.
     */
    private String SxcDeptGrpNameForBatch = "", SxcDeptBatchNameForBatch = "";


    /**
     * The order of calls matters. initLayout must bind the widgets before init fills the
     * department group spinners, and init creates urls before any request method reads it. Any
     * exception is printed and swallowed, so a missing widget leaves the object part-way set up
     * and the caller is not told.
     */
    public OpenRoutine(View view, Activity activity, int TimetableTypeID, String IsView, String screenStatus) {
        try {
            this.IsView = IsView;
            this.screenStatus = screenStatus;
            this.activity = activity;
            this.TimetableTypeID = TimetableTypeID;
            commonApi = new CommonApi();
            initLayout(view);
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every widget from the given view. No listeners exist yet at this point, so the
     * setChecked calls below fire nothing.
     */
    public void initLayout(View view) {
        try {
            open_spinner_stream = view.findViewById(R.id.open_spinner_stream);
            open_spinner_room = view.findViewById(R.id.open_spinner_room);
            open_spinner_subject = view.findViewById(R.id.open_spinner_subject);
            open_spinner_period = view.findViewById(R.id.open_spinner_period);
            btn_open_search = view.findViewById(R.id.btn_open_search);
            open_cbListType = view.findViewById(R.id.open_cbListType);
            open_cbGraphicType = view.findViewById(R.id.open_cbGraphicType);
            open_spinner_dpt_group = view.findViewById(R.id.open_spinner_dpt_group);
            open_spinner_sc_session = view.findViewById(R.id.open_spinner_sc_session);
            open_spinner_semester = view.findViewById(R.id.open_spinner_semester);
            open_spinner_department = view.findViewById(R.id.open_spinner_department);
            // Graphic starts checked and list unchecked, which makes graphic the default view of
            // the normal flow.
            open_cbGraphicType.setChecked(true);
            open_cbListType.setChecked(false);
            rl_BatchRoutine = view.findViewById(R.id.rl_BatchRoutine);
            rl_detail_For_batch_routine = view.findViewById(R.id.rl_detail_For_batch_routine);
            open_spinner_dpt_group_batch = view.findViewById(R.id.open_spinner_dpt_group_batch);
            open_spinner_batch_name_batch = view.findViewById(R.id.open_spinner_batch_name_batch);
            etRoomBatch = view.findViewById(R.id.etRoomBatch);
            open_spinner_period_batch = view.findViewById(R.id.open_spinner_period_batch);
            btn_open_search_batch = view.findViewById(R.id.btn_open_search_batch);
            open_cbListType_batch = view.findViewById(R.id.open_cbListType_batch);
            open_cbGraphicType_batch = view.findViewById(R.id.open_cbGraphicType_batch);
            // The batch boxes get the same default as the normal boxes, with graphic checked and
            // list cleared.
            open_cbGraphicType_batch.setChecked(true);
            open_cbListType_batch.setChecked(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the URL holder that every request method reads, then fills both department group
     * spinners from the stored login data without a network call.
     */
    public void init() {
        urls = new Urls(activity);
        loadDeptGrp();

    }

    private void loadPeriod() {
        periodIdSelected = "";
        period_list.clear();
        period_list.add("Select");
        for (int i = 1; i <= 5; i++) {
            period_list.add(i + "");
        }
        ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, period_list);
        a.setDropDownViewResource(R.layout.spinner_textview_full_view);
        open_spinner_period.setAdapter(a);
    }

    /**
     * Registers the fixed listeners. The session, department and batch spinners get theirs inside
     * response handlers, set again on each reload. The semester spinner's listener from here is
     * replaced the same way once getSemester's reply arrives.
     */
    public void callListeners() {
        try {
            open_spinner_period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // Position 0 is the Select placeholder. For a real choice, the value comes
                        // from period_list at the same position. For example, names [Select, P1,
                        // P2] with values ["", 3, 4] make position 2 yield "4".
                        if (position != 0) {
                            periodIdSelected = period_list.get(position);
                        } else {
                            periodIdSelected = "";
                        }
                        System.out.println("periodIdSelected: " + periodIdSelected);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            open_spinner_stream.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // Stream rows have no placeholder, so the row index is position - 1. A
                        // real choice records the stream id and requests semesters for the current
                        // department group. Select clears every spinner below the stream but
                        // leaves SxcStreamID as it was.
                        if (position != 0) {
                            SxcStreamID = getStream.getRows().get(position - 1).getID();

                            getSemester(SxcDeptGrpID);
                        } else {
                            open_spinner_semester.setAdapter(null);
                            open_spinner_department.setAdapter(null);
                            open_spinner_room.setAdapter(null);
                            open_spinner_subject.setAdapter(null);
                            open_spinner_period.setAdapter(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // getSemester installs its own listener on this spinner right after setting the
            // adapter, replacing this one. That listener is where SxcSemesterID is recorded and
            // departments are requested.
            open_spinner_semester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        if (position != 0) {
                            getSemester(SxcDeptGrpID);
                        } else {
                            open_spinner_department.setAdapter(null);
                            open_spinner_room.setAdapter(null);
                            open_spinner_subject.setAdapter(null);
                            open_spinner_period.setAdapter(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            open_spinner_room.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // A real room choice stores the row's room number, current date and cut-off
                    // time, then requests subjects for the current semester and department group.
                    // Select clears subject and period but keeps the stored room values.
                    if (position != 0) {
                        roomIdSelected = getRoom.getRows().get(position - 1).getSxcRoomNo();
                        getSubject(SxcSemesterID, SxcDeptGrpID);
                        CurrentDate = getRoom.getRows().get(position - 1).getCurrentDate();
                        CutOffTimeString = getRoom.getRows().get(position - 1).getCutOffTimeString();
                    } else {
                        open_spinner_subject.setAdapter(null);
                        open_spinner_period.setAdapter(null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            open_spinner_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // A real subject choice records its id and name for the bundles and loads
                    // periods. Select also empties periodIdSelected, so the normal Search fails
                    // until a new period is picked.
                    if (position != 0) {
                        SxcSubjectID = getSubject.getRows().get(position - 1).getID();
                        SxcSubjectName = getSubject.getRows().get(position - 1).getName();
                        System.out.println("selectedSubject: " + SxcSubjectID + " " + SxcSubjectName);
                        getPeriodMaster();

                    } else {
                        periodIdSelected = "";
                        open_spinner_period.setAdapter(null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Checks run in chain order, and only the first missing step is reported. A null
            // adapter counts as unselected because upstream changes clear adapters. The period
            // step tests periodIdSelected rather than the position, because getPeriodMaster
            // empties that value each time it sets a new adapter.
            btn_open_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (open_spinner_dpt_group.getAdapter() == null || open_spinner_dpt_group.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Department Group", activity);
                    } else if (open_spinner_sc_session.getAdapter() == null || open_spinner_sc_session.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Academic Session", activity);
                    } else if (open_spinner_stream.getAdapter() == null || open_spinner_stream.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Stream", activity);
                    } else if (open_spinner_semester.getAdapter() == null || open_spinner_semester.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Semester", activity);
                    } else if (open_spinner_department.getAdapter() == null || open_spinner_department.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Department", activity);
                    } else if (open_spinner_room.getAdapter() == null || open_spinner_room.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Room", activity);
                    } else if (open_spinner_subject.getAdapter() == null || open_spinner_subject.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Subject", activity);
                    } else if (open_spinner_period.getAdapter() == null || periodIdSelected.equalsIgnoreCase("")) {
                        commonApi.showErrorMessage("Please select a Period", activity);
                    } else {
                        SpecialOpenClass();
                    }
                }
            });
            // Uses the same first-failure order for the batch chain. The typed room only has to be
            // non-blank after trimming; its format is not checked.
            btn_open_search_batch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (open_spinner_dpt_group_batch.getAdapter() == null || open_spinner_dpt_group_batch.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Department Group", activity);
                    } else if (open_spinner_batch_name_batch.getAdapter() == null || open_spinner_batch_name_batch.getSelectedItemPosition() == 0) {
                        commonApi.showErrorMessage("Please select a Batch", activity);
                    } else if (etRoomBatch.getText().toString().trim().equalsIgnoreCase("")) {
                        commonApi.showErrorMessage("Please enter Room No.", activity);
                    } else if (open_spinner_period_batch.getAdapter() == null || periodIdSelectedForBatch.equalsIgnoreCase("")) {
                        commonApi.showErrorMessage("Please select a Period", activity);
                    } else {
                        searchBatchClassList();
                    }
                }
            });
            // Checking one view box unchecks its partner, but unchecking does not check the other,
            // so both may end up clear. The search methods then show the Please Select One View
            // message. The partner's listener receives false and does nothing, so the two
            // listeners never loop.
            open_cbListType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        open_cbGraphicType.setChecked(false);
                    }
                }
            });
            open_cbListType_batch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        open_cbGraphicType_batch.setChecked(false);
                    }
                }
            });

            open_cbGraphicType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        open_cbListType.setChecked(false);
                    }
                }
            });
            open_cbGraphicType_batch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        open_cbListType_batch.setChecked(false);
                    }
                }
            });
            // Reads the same period_list as the normal period spinner, which getPeriodMaster
            // rebuilds together with the adapter both spinners share. Position 0 yields "", and
            // the batch Search rejects that.
            open_spinner_period_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        if (position != 0) {
                            periodIdSelectedForBatch = period_list.get(position);
                        } else {
                            periodIdSelectedForBatch = "";
                        }
                        System.out.println("periodIdSelectedForBatch: " + periodIdSelectedForBatch);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the batch bundle for whichever view box is checked, and both variants carry status
     * Batch. The list variant adds CurrentDate with IsView L. The graphic variant adds
     * attendanceTakenOn from the current date-time with IsView G. If neither box is checked, only
     * a message is shown and no screen opens.
     */
    private void searchBatchClassList() {
        try {
            if (open_cbListType_batch.isChecked()) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("SxcDeptGrpID", SxcDeptGrpIDForBatch);
                mBundle.putString("RoomNo", etRoomBatch.getText().toString().trim());
                mBundle.putInt("TimetableTypeID", TimetableTypeID);
                mBundle.putString("TeacherTimeTableIDComma", teacherTimeTableIDComma);
                mBundle.putString("IsView", "L");
                mBundle.putString("CurrentDate", CurrentDate);
                mBundle.putString("CutOffTimeString", CutOffTimeString);
                // Batch values reuse the keys of the normal flow, such as periodIdSelected and
                // SxcSubjectName, so both flows hand the target screens one key set, with status
                // marking which flow built it.
                mBundle.putString("periodIdSelected", periodIdSelectedForBatch);
                mBundle.putString("SxcBatchID", SxcBatchIDFromSpinner);
                mBundle.putString("status", "Batch");
                mBundle.putString("SxcDeptGrpName", SxcDeptGrpNameForBatch);
                mBundle.putString("SxcSubjectName", SxcDeptBatchNameForBatch);
                commonApi.openNewScreen(OpenListStudentAttendance.class, mBundle, activity);
                System.out.println("SpecialOpenClass: " + mBundle.toString());
            } else if (open_cbGraphicType_batch.isChecked()) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("SxcDeptGrpID", SxcDeptGrpIDForBatch);
                mBundle.putString("RoomNo", etRoomBatch.getText().toString().trim());
                mBundle.putInt("TimetableTypeID", TimetableTypeID);
                mBundle.putString("TeacherTimeTableIDComma", teacherTimeTableIDComma);
                mBundle.putString("IsView", "G");
                // The graphic variant sends the current date-time from commonApi instead of the
                // CurrentDate stored from the batch reply.
                mBundle.putString("attendanceTakenOn", commonApi.getTheCurrentDateTime());
                mBundle.putString("CutOffTimeString", CutOffTimeString);
                mBundle.putString("SxcBatchID", SxcBatchIDFromSpinner);
                mBundle.putString("periodIdSelected", periodIdSelectedForBatch);
                mBundle.putString("status", "Batch");
                mBundle.putString("SxcDeptGrpName", SxcDeptGrpNameForBatch);
                mBundle.putString("SxcSubjectName", SxcDeptBatchNameForBatch);
                commonApi.openNewScreen(GraphicStudentAttendance.class, mBundle, activity);
                System.out.println("GraphicStudentAttendance: " + mBundle.toString());

            } else {
                commonApi.showInfoMessageWithoutTimer("Please Select One View", activity, activity.getString(R.string.required_feild));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the normal-flow bundle from the fields set along the selection chain, marked status
     * Normal. The list variant sends the full room number, the caller's IsView and CurrentDate.
     * The graphic variant sends only part of the room number, a literal "0" time-table id and
     * attendanceTakenOn instead of CurrentDate.
     */
    public void SpecialOpenClass() {
        try {

            if (open_cbListType.isChecked()) {
                Bundle mBundle = new Bundle();
                mBundle.putString("RoomNo", roomIdSelected);
                mBundle.putInt("SxcDeptGrpID", SxcDeptGrpID);
                mBundle.putInt("SxcSessionID", SxcSessionID);
                mBundle.putInt("SxcStreamID", SxcStreamID);
                mBundle.putInt("SxcSemesterID", SxcSemesterID);
                mBundle.putString("periodIdSelected", periodIdSelected);
                mBundle.putInt("TimetableTypeID", TimetableTypeID);
                mBundle.putString("TeacherTimeTableIDComma", teacherTimeTableIDComma);
                mBundle.putInt("SxcSubjectID", SxcSubjectID);
                mBundle.putString("IsView", IsView);
                mBundle.putString("CurrentDate", CurrentDate);
                mBundle.putString("CutOffTimeString", CutOffTimeString);
                mBundle.putInt("SxcSessionID", SxcSessionID);
                mBundle.putInt("SxcSemesterID", SxcSemesterID);
                mBundle.putString("SxcDeptGrpName", SxcDeptGrpName);
                mBundle.putString("SxcSubjectName", SxcSubjectName);
                mBundle.putString("status", "Normal");
                commonApi.openNewScreen(OpenListStudentAttendance.class, mBundle, activity);
                System.out.println("SpecialOpenClass: " + mBundle.toString());
            } else if (open_cbGraphicType.isChecked()) {

                Bundle mBundle = new Bundle();
                mBundle.putString("periodIdSelected", periodIdSelected);
                // split("-")[1] keeps the text between the first and second hyphen. For example,
                // "B-204" gives "204" and "A-1-2" gives "1". A room number with no hyphen throws
                // here; the catch below prints it and no screen opens.
                mBundle.putString("RoomNo", roomIdSelected.split("-")[1]);
                mBundle.putString("TeacherTimeTableIDComma", "0");
                mBundle.putString("attendanceTakenOn", commonApi.getTheCurrentDateTime());
                mBundle.putInt("TimetableTypeID", TimetableTypeID);
                mBundle.putInt("SxcDeptGrpID", SxcDeptGrpID);
                mBundle.putString("CutOffTimeString", CutOffTimeString);
                mBundle.putInt("SxcStreamID", SxcStreamID);
                mBundle.putInt("SxcSubjectID", SxcSubjectID);
                mBundle.putInt("SxcSessionID", SxcSessionID);
                mBundle.putInt("SxcSemesterID", SxcSemesterID);
                mBundle.putString("SxcDeptGrpName", SxcDeptGrpName);
                mBundle.putString("status", "Normal");
                mBundle.putString("SxcSubjectName", SxcSubjectName);
                commonApi.openNewScreen(GraphicStudentAttendance.class, mBundle, activity);
            } else {
                commonApi.showInfoMessageWithoutTimer("Please Select One View", activity, activity.getString(R.string.required_feild));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the selection URL for subjects with Param subject, the stored institution id and
     * TeacherUMIID, and the given group and semester. A success with rows rebuilds the subject
     * spinner. A zero count only shows a message and keeps the previous subject list. A
     * non-success reply clears subject and period and shows the server text.
     */
    public void getSubject(final int semesterId, final int deptGrpId) {
        try {
            TeacherLoginCredential tc = new TeacherLoginCredential(activity);
            LoginResponse loginResponse = new Gson().fromJson(tc.loadStructure(), LoginResponse.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", tc.loadInstitutionId());
            jsonObject.put("Param", SUBJECT);
            jsonObject.put("TeacherUMIID", tc.loadUMMID());
            jsonObject.put("SxcDeptGrpID", deptGrpId);
            jsonObject.put("SxcSemesterID", semesterId);

            System.out.println("getSubject_Object : " + jsonObject.toString());
            System.out.println("getSubject_Url : " + urls.GetTeacherAttandanceSelction);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.GetTeacherAttandanceSelction,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("getSubject_res: " + response.toString());
                                // The reply must carry messages and count. With org.json, a
                                // missing key makes getString or getInt throw JSONException, which
                                // the catch prints, leaving the spinners untouched.
                                if (response.getString("messages").equals("success")) {
                                    if (response.getInt("count") != 0) {
                                        Gson gson = new Gson();
                                        getSubject = gson.fromJson(response.toString(), GetSubject.class);
                                        ArrayList<String> arrayList = new ArrayList();
                                        arrayList.add("Select");
                                        // The loop is bounded by the reported count, so rows must
                                        // hold at least that many entries. A shorter list throws
                                        // before setAdapter, and the subject spinner keeps its old
                                        // list.
                                        for (int i = 0; i < getSubject.getCount(); i++) {
                                            arrayList.add(getSubject.getRows().get(i).getName().trim());
                                        }
                                        ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item_multi_line, arrayList);
                                        a.setDropDownViewResource(R.layout.spinner_textview_full_view);
                                        open_spinner_subject.setAdapter(a);
                                    } else {
                                        commonApi.showErrorMessage("No Subject found!", activity);
                                    }
                                } else {
                                    open_spinner_subject.setAdapter(null);
                                    open_spinner_period.setAdapter(null);
                                    commonApi.showErrorMessage(response.getString("messages"), activity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every Volley error for this request ends here. The message is
                            // printed, commonApi.hideDialog is called, and the spinners stay as
                            // they were.
                            System.out.println("Volley_Error:" + error.getMessage());
                            commonApi.hideDialog();
                        }
                    }
            );
            // Volley's DefaultRetryPolicy takes an initial timeout in milliseconds, a retry count
            // and a backoff multiplier. Here the timeout is StaticValues.RETRY_VALUE times 2500
            // ms, with Volley's default retries and backoff. All eight request methods in this
            // class use the same policy.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request is queued through commonApi and the handlers run later, so this method
            // returns before the subject spinner is filled.
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests rooms for the given department. The group, stream, semester and session are read
     * from fields, and the current date-time is added from commonApi. statusId is passed through
     * as StatusID, and the department listener always passes 0. A zero count clears room, subject
     * and period, while a non-success reply only shows the server message.
     */
    public void getRoom(final int statusId, final int sxcDeptId) {
        try {
            TeacherLoginCredential tc = new TeacherLoginCredential(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", tc.loadInstitutionId());
            jsonObject.put("SxcDeptGrpID", SxcDeptGrpID);
            jsonObject.put("SxcStreamID", SxcStreamID);
            jsonObject.put("CurrentDateTime", commonApi.getTheCurrentDateTime());
            jsonObject.put("StatusID", statusId);
            jsonObject.put("SxcDeptID", sxcDeptId);
            jsonObject.put("SxcSemesterID", SxcSemesterID);
            jsonObject.put("SxcSessionID", SxcSessionID);
            System.out.println("getRoom_Object : " + jsonObject.toString());
            System.out.println("getRoom_Url : " + urls.GetRoomInfo);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.GetRoomInfo,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("getRoom_res: " + response.toString());
                                if (response.getString("messages").equals("success")) {
                                    if (response.getInt("count") != 0) {
                                        Gson gson = new Gson();
                                        getRoom = gson.fromJson(response.toString(), GetRoom.class);
                                        ArrayList<String> arrayList = new ArrayList();
                                        arrayList.add("Select");
                                        for (int i = 0; i < getRoom.getCount(); i++) {
                                            // Labels are the raw room numbers, and the same text
                                            // becomes roomIdSelected when a room is picked.
                                            arrayList.add(getRoom.getRows().get(i).getSxcRoomNo());
                                        }
                                        ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, arrayList);
                                        a.setDropDownViewResource(R.layout.spinner_textview_full_view);
                                        open_spinner_room.setAdapter(a);
                                    } else {
                                        open_spinner_subject.setAdapter(null);
                                        open_spinner_room.setAdapter(null);
                                        open_spinner_period.setAdapter(null);
                                        commonApi.showErrorMessage("Room Not found!", activity);
                                    }
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), activity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            System.out.println("Volley_Error:" + error.getMessage());
                            commonApi.hideDialog();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads periods for one department group and installs a single adapter in both period
     * spinners, so it serves the normal subject listener and the batch spinner alike.
     */
    public void getPeriodMaster() {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // once a batch department group has been chosen, periods are loaded for it
                if (SxcDeptGrpIDForBatch > 0)
                    jsonObject.put("SxcDeptGrpID", SxcDeptGrpIDForBatch);
                else
                    jsonObject.put("SxcDeptGrpID", SxcDeptGrpID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("getPeriodMasterObject : " + jsonObject.toString());
            System.out.println("getPeriodMasterUrl : " + urls.GetPeriodMaster);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.GetPeriodMaster,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("getPeriodMasteRes: " + response.toString());
                                if (response.getString("messages").equals("success")) {
                                    if (response.getInt("count") != 0) {
                                        // The lists are rebuilt and periodIdSelected is emptied
                                        // before the adapter swap, so an old period value cannot
                                        // pass the normal Search check. periodIdSelectedForBatch
                                        // is not touched here.
                                        GetPeriodMaster model = new Gson().fromJson(response.toString(), GetPeriodMaster.class);
                                        periodIdSelected = "";
                                        period_list.clear();
                                        period_name_list.clear();
                                        period_name_list.add("Select");
                                        period_list.add("");
                                        for (int i = 0; i < model.getCount(); i++) {
                                            period_name_list.add(String.valueOf(model.getRows().get(i).getPeriodName()));
                                            period_list.add(String.valueOf(model.getRows().get(i).getPeriod()));
                                        }
                                        ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, period_name_list);
                                        a.setDropDownViewResource(R.layout.spinner_textview_full_view);
                                        open_spinner_period.setAdapter(a);
                                        // Both spinners get the very same adapter object, backed
                                        // by period_name_list.
                                        open_spinner_period_batch.setAdapter(a);
                                    } else {
                                        // A zero count clears both period spinners but leaves
                                        // period_list and periodIdSelected as they were.
                                        open_spinner_period.setAdapter(null);
                                        open_spinner_period_batch.setAdapter(null);
                                        commonApi.showErrorMessage("Period Not found!", activity);
                                    }
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), activity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            System.out.println("Volley_Error:" + error.getMessage());
                            commonApi.hideDialog();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests streams for a department group and session with Param stream. Unlike getSubject,
     * the reply is parsed without checking messages or count, so a reply with count 0 leaves a
     * stream list holding only Select.
     */
    public void getStream(final int deptGrpId, final int sessionId) {
        try {
            TeacherLoginCredential tc = new TeacherLoginCredential(activity);
            LoginResponse loginResponse = new Gson().fromJson(tc.loadStructure(), LoginResponse.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", tc.loadInstitutionId());
            jsonObject.put("Param", STREAM);
            jsonObject.put("TeacherUMIID", tc.loadUMMID());
            jsonObject.put("SxcDeptGrpID", deptGrpId);
            jsonObject.put("SxcSessionID", sessionId);

            System.out.println("getStream_Object : " + jsonObject.toString());
            System.out.println("getStream_Url : " + urls.GetTeacherAttandanceSelction);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.GetTeacherAttandanceSelction,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("getStream_res: " + response.toString());
                                Gson gson = new Gson();
                                getStream = gson.fromJson(response.toString(), GetStream.class);


                                ArrayList<String> arrayList = new ArrayList();
                                arrayList.add("Select");
                                for (int i = 0; i < getStream.getCount(); i++) {
                                    arrayList.add(getStream.getRows().get(i).getName());
                                }
                                ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, arrayList);
                                a.setDropDownViewResource(R.layout.spinner_textview_full_view);
                                open_spinner_stream.setAdapter(a);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            System.out.println("Volley_Error:" + error.getMessage());
                            commonApi.hideDialog();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the semester master for a department group only; the stream id is not sent. The
     * stream listener calls this after recording SxcStreamID.
     */
    public void getSemester(int deptGrpId) {
        try {
            TeacherLoginCredential tc = new TeacherLoginCredential(activity);
            LoginResponse loginResponse = new Gson().fromJson(tc.loadStructure(), LoginResponse.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", tc.loadInstitutionId());
            jsonObject.put("SxcDeptGrpID", deptGrpId);

            System.out.println("getSemester_Object : " + jsonObject.toString());
            System.out.println("getSemester_Url : " + urls.GetSemesterMaster);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.GetSemesterMaster,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("getSemester_res: " + response.toString());
                                Gson gson = new Gson();
                                getSemesterMaster = gson.fromJson(response.toString(), GetSemesterMaster.class);

                                ArrayList<String> arrayList = new ArrayList();
                                // semester_id has no placeholder, unlike the session and group id
                                // lists, so the handler below reads it at position - 1. For
                                // example, with rows A (current), B (not current) and C (current),
                                // the labels are Select, A, C, and position 2 picks C's id.
                                final ArrayList<Integer> semester_id = new ArrayList();
                                arrayList.add("Select");
                                // only current semesters are offered
                                for (int i = 0; i < getSemesterMaster.getCount(); i++) {
                                    if (getSemesterMaster.getRows().get(i).getIsCurrent()) {
                                        arrayList.add(getSemesterMaster.getRows().get(i).getSemesterName());
                                        semester_id.add(getSemesterMaster.getRows().get(i).getSemesterID());
                                    }
                                }
                                ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, arrayList);
                                a.setDropDownViewResource(R.layout.spinner_textview_full_view);
                                open_spinner_semester.setAdapter(a);
                                // Installed right after the adapter and replaces the listener from
                                // callListeners. A real choice sets SxcSemesterID and requests
                                // departments. Select clears department, room, subject and period.
                                open_spinner_semester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                        if (position != 0) {
                                            SxcSemesterID = semester_id.get(position - 1);
                                            GetDepartmentMaster();
                                        } else {
                                            open_spinner_department.setAdapter(null);
                                            open_spinner_room.setAdapter(null);
                                            open_spinner_subject.setAdapter(null);
                                            open_spinner_period.setAdapter(null);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            System.out.println("Volley_Error:" + error.getMessage());
                            commonApi.hideDialog();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests departments for the current group and stream read from fields, so the stream must
     * already be chosen. The semester id is not sent.
     */
    public void GetDepartmentMaster() {
        try {
            TeacherLoginCredential tc = new TeacherLoginCredential(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", tc.loadInstitutionId());
            jsonObject.put("SxcDeptGrpID", SxcDeptGrpID);
            jsonObject.put("SxcStreamID", SxcStreamID);

            System.out.println("getDepartmentMaster_Object : " + jsonObject.toString());
            System.out.println("getDepartmentMaster_Url : " + urls.GetDepartmentMaster);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.GetDepartmentMaster,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("getDepartmentMaster_res: " + response.toString());
                                Gson gson = new Gson();
                                getDepartmentMaster = gson.fromJson(response.toString(), GetDepartmentMaster.class);

                                ArrayList<String> arrayList = new ArrayList();
                                arrayList.add("Select");
                                // Department rows are listed without filtering, so spinner
                                // position minus one indexes getDepartmentMaster rows directly.
                                for (int i = 0; i < getDepartmentMaster.getCount(); i++) {
                                    arrayList.add(getDepartmentMaster.getRows().get(i).getDeptName());
                                }
                                ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, arrayList);
                                a.setDropDownViewResource(R.layout.spinner_textview_full_view);
                                open_spinner_department.setAdapter(a);
                                open_spinner_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                        // The chosen department's name is stored in
                                        // SxcDeptGrpName, which the normal bundles send under that
                                        // key. Its SxcDeptID goes to getRoom with status 0. Select
                                        // clears room, subject and period.
                                        if (position != 0) {
                                            SxcDeptGrpName = getDepartmentMaster.getRows().get(position - 1).getDeptName();
                                            getRoom(0, getDepartmentMaster.getRows().get(position - 1).getSxcDeptID());
                                        } else {
                                            open_spinner_room.setAdapter(null);
                                            open_spinner_subject.setAdapter(null);
                                            open_spinner_period.setAdapter(null);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            System.out.println("Volley_Error:" + error.getMessage());
                            commonApi.hideDialog();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The parameter shadows the field of the same name, and the session listener below captures
     * the parameter. Both hold the same value, because the group listener sets the field just
     * before calling here.
     */
    public void getSession(final int SxcDeptGrpID) {
        try {
            TeacherLoginCredential tc = new TeacherLoginCredential(activity);
            LoginResponse loginResponse = new Gson().fromJson(tc.loadStructure(), LoginResponse.class);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", tc.loadInstitutionId());
            jsonObject.put("Param", SESSION);
            jsonObject.put("TeacherUMIID", tc.loadUMMID());
            jsonObject.put("SxcDeptGrpID", SxcDeptGrpID);

            System.out.println("getSession_Object : " + jsonObject.toString());
            System.out.println("getSession_Url : " + urls.GetTeacherAttandanceSelction);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.GetTeacherAttandanceSelction,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("getSession_res: " + response.toString());
                                Gson gson = new Gson();
                                getSession = gson.fromJson(response.toString(), GetStream.class);
                                final ArrayList<String> arrayList = new ArrayList();
                                final ArrayList<Integer> session_id = new ArrayList();
                                arrayList.add("Select");
                                // session_id starts with a 0 placeholder so it lines up with the
                                // labels. It is therefore read at position, not position - 1.
                                session_id.add(0);
                                for (int i = 0; i < getSession.getCount(); i++) {
                                    arrayList.add(getSession.getRows().get(i).getName());
                                    session_id.add(getSession.getRows().get(i).getID());
                                }
                                ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, arrayList);
                                a.setDropDownViewResource(R.layout.spinner_textview_full_view);
                                open_spinner_sc_session.setAdapter(a);
                                open_spinner_sc_session.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                        // A real session stores SxcSessionID and requests streams
                                        // for it. Select clears every spinner from stream down to
                                        // period but leaves the stored ids.
                                        if (position != 0) {
                                            SxcSessionID = session_id.get(position);
                                            getStream(SxcDeptGrpID, session_id.get(position));
                                        } else {
                                            open_spinner_stream.setAdapter(null);
                                            open_spinner_semester.setAdapter(null);
                                            open_spinner_department.setAdapter(null);
                                            open_spinner_room.setAdapter(null);
                                            open_spinner_subject.setAdapter(null);
                                            open_spinner_period.setAdapter(null);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            System.out.println("Volley_Error:" + error.getMessage());
                            commonApi.hideDialog();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the department group list from the first row of the stored login structure, without a
     * network call. Names are deduplicated with contains, so when entries share a group name only
     * the first entry's id is kept. For example, (Science, 5), (Arts, 7), (Science, 9) give labels
     * Select, Science, Arts with ids 0, 5, 7.
     */
    public void loadDeptGrp() {
        try {
            final TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(activity);
            LoginResponse loginResponse = new Gson().fromJson(teacherLoginCredential.loadStructure(), LoginResponse.class);
            final ArrayList<String> arrayList = new ArrayList();
            final ArrayList<Integer> SxCDepartmentIDMap = new ArrayList();
            arrayList.add("Select");
            SxCDepartmentIDMap.add(0);
            // one entry per distinct department group of the logged-in teacher
            for (int i = 0; i < loginResponse.getRows().get(0).getUserMappingInfo().size(); i++) {
                if (!arrayList.contains(loginResponse.getRows().get(0).getUserMappingInfo().get(i).getDeptGroupName())) {
                    arrayList.add(loginResponse.getRows().get(0).getUserMappingInfo().get(i).getDeptGroupName());
                    SxCDepartmentIDMap.add(loginResponse.getRows().get(0).getUserMappingInfo().get(i).getSxcDeptGrpID());
                }
            }
            final ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, arrayList);
            a.setDropDownViewResource(R.layout.spinner_textview_full_view);
            open_spinner_dpt_group.setAdapter(a);
            // One adapter serves both group spinners, so the batch chain offers the same groups as
            // the normal chain.
            open_spinner_dpt_group_batch.setAdapter(a);
            open_spinner_dpt_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // A real choice stores the group id, stores its name in
                    // SxcDeptGrpNameForBatch, and requests sessions. Select clears all spinners
                    // from session down to period but leaves SxcDeptGrpID at its last value.
                    if (position != 0) {
                        SxcDeptGrpID = SxCDepartmentIDMap.get(position);
                        SxcDeptGrpNameForBatch = arrayList.get(position);
                        getSession(SxCDepartmentIDMap.get(position));
                    } else {
                        open_spinner_sc_session.setAdapter(null);
                        open_spinner_stream.setAdapter(null);
                        open_spinner_semester.setAdapter(null);
                        open_spinner_department.setAdapter(null);
                        open_spinner_room.setAdapter(null);
                        open_spinner_subject.setAdapter(null);
                        open_spinner_period.setAdapter(null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            open_spinner_dpt_group_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // A real choice sets the batch group id and requests that group's batches.
                    // Select clears the batch and batch period spinners but leaves
                    // SxcDeptGrpIDForBatch as it was.
                    if (i != 0) {
                        SxcDeptGrpIDForBatch = SxCDepartmentIDMap.get(i);
                        getBatchName(SxCDepartmentIDMap.get(i));
                    } else {
                        open_spinner_batch_name_batch.setAdapter(null);
                        open_spinner_period_batch.setAdapter(null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests batch masters linked to the group, with BatchMasterID 0 and BatchStatus 1. It then
     * builds three parallel lists whose index 0 holds the placeholders Select, 0 and Name, so the
     * handler reads them at position directly.
     */
    private void getBatchName(final Integer integer) {
        try {
            TeacherLoginCredential tc = new TeacherLoginCredential(activity);
            JSONObject object = new JSONObject();
            try {
                object.put("AssociateSxcDeptGrpID", integer);
                object.put("BatchMasterID", 0);
                object.put("BatchStatus", 1);
                object.put("InstitutionID", tc.loadInstitutionId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("JSONObject : " + object.toString());
            System.out.println("getBatchName_Url : " + urls.getBatchMaster);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.getBatchMaster,
                    object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("getBatchName_res: " + response.toString());
                                GetBatchListModel model = new Gson().fromJson(response.toString(), GetBatchListModel.class);
                                ArrayList<String> arrayList = new ArrayList();
                                final ArrayList<Integer> batch_id = new ArrayList();
                                final ArrayList<String> batch_name = new ArrayList();
                                arrayList.add("Select");
                                batch_id.add(0);
                                batch_name.add("Name");
                                for (int i = 0; i < model.getCount(); i++) {
                                    // The label joins the batch name and subject details with no
                                    // separator. Only the bare batch name goes into batch_name for
                                    // the bundle.
                                    arrayList.add(model.getRows().get(i).getBatchName() + model.getRows().get(i).getSubjectDetails());
                                    batch_id.add(model.getRows().get(i).getBatchMasterID());
                                    batch_name.add(model.getRows().get(i).getBatchName());
                                }
                                // CurrentDate and CutOffTimeString come from the first batch row
                                // and are shared with the normal flow. Whichever of a batch
                                // response or a room selection ran last decides what both Search
                                // buttons send. With zero rows both keep their values and the
                                // batch spinner offers only "Select".
                                if (model.getCount() != 0) {
                                    CurrentDate = model.getRows().get(0).getCurrentDate();
                                    CutOffTimeString = model.getRows().get(0).getCutOffTimeString();
                                }
                                ArrayAdapter a = new ArrayAdapter(activity, R.layout.custom_spinner_item, arrayList);
                                a.setDropDownViewResource(R.layout.spinner_textview_full_view);
                                open_spinner_batch_name_batch.setAdapter(a);
                                open_spinner_batch_name_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // There is no else branch, so going back to Select keeps
                                        // the previous batch id, name and periods; the batch
                                        // Search still refuses position 0. A real choice loads
                                        // periods, which getPeriodMaster fetches for
                                        // SxcDeptGrpIDForBatch because it is above 0 by then.
                                        if (i != 0) {
                                            SxcBatchIDFromSpinner = String.valueOf(batch_id.get(i));
                                            SxcDeptBatchNameForBatch = batch_name.get(i);
                                            Log.d("TAG", "SxcBatchIDFromSpinner:" + SxcBatchIDFromSpinner);
                                            getPeriodMaster();
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            System.out.println("Volley_Error:" + error.getMessage());
                            commonApi.hideDialog();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
