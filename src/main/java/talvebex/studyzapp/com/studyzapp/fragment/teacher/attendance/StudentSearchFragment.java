/*
 * Lets a teacher pick one of today's timetable periods and open an attendance screen for it, with
 * tabs for daily attendance, open routine and special class. Building the view first wires the
 * widgets, then asks CommonApi for site settings. The settings callback passes the server-time
 * flag and time to getTeacherPeriod, which posts to the period service and builds one radio button
 * per returned row. Checking a radio button copies that row's IDs, room, cut-off time and names
 * into fields and labels. The search button then packs those fields into a Bundle for the graphic
 * or list attendance activity, while static flags in StaticStrings and isAnotherAttandance carry
 * tab choice and reload requests across screens.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.attendance;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.GraphicStudentAttendance;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.ListStudentAttendance;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.classes.teacher_attendance.OpenRoutine;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.CheckBoxList;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.period_list.PeriodList;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Implements SiteSettingsListner so CommonApi can hand back the server-time setting; that callback
 * is what starts the period download, so no periods appear until it arrives.
 */
public class StudentSearchFragment extends Fragment implements SiteSettingsListner {

    PeriodList periodList;
    Button btn_search;
    LinearLayout ll_dept;
    LinearLayout ll_session;
    LinearLayout ll_stream;
    LinearLayout ll_subject;
    LinearLayout ll_semester;
    LinearLayout ll_room;
    LinearLayout ll_period;
    LinearLayout ll_view;
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    /**
     * Period of the checked radio button as text; it stays empty until a period is chosen, and
     * dailyAttendancePost refuses to go on while it is empty.
     */
    String periodIdSelected = "";
    TextView tv_day_date;
    TextView tv_day_date_batch;
    TextView tv_time;
    RelativeLayout rl_select_date;
    RelativeLayout rl_select_time;
    RelativeLayout rl_detail;
    LinearLayout ll_day_time;
    LinearLayout ll_day_time_batch;
    RelativeLayout rl_BatchRoutine;
    CommonApi commonApi;
    Urls urls;
    /**
     * Day, month and year used for attendanceTakenOn; if any of the three is still 0,
     * dailyAttendancePost falls back to the current date-time instead.
     */
    int dateSelected = 0;
    int monthSelected = 0;
    int yearSelected = 0;
    private CheckBox cbGraphicType;
    RelativeLayout rl_OpenRoutiene;
    private LinearLayout ll_daily_attendance;
    RadioGroup radioGroupForRoutine;
    RadioButton radioButtonBatch;
    RadioButton radioButtonNormal;
    /**
     * Mirror the two view check boxes; the check box listeners keep them in step, but
     * dailyAttendancePost reads the check boxes themselves, not these flags.
     */
    Boolean listViewSet = false;
    Boolean graphicViewSet = true;
    private CheckBox cbListType;
    RelativeLayout rlCommonDetails;


    private CheckBox lastCheckedBox;

    Boolean lastStatus = null;
    ArrayList<CheckBoxList>
            ar_check = new ArrayList<>();
    private String roomIdSelected = "";
    private String SxcBatchNameSelected = "";
    private LinearLayout ll_open_routine;
    LinearLayout ll_period_list;

    private View view_selector;
    private View view_selector1;
    private View view_selector2;

    private Button btn_open_routine;
    private Button btn_daily_attendance;
    private Button btn_special_class;
    /**
     * Active tab as set by setUpGraphic: 1 daily attendance, 2 open routine, 3 special class; the
     * search button acts only when it is 1.
     */
    private int TAB = 0;
    private SimpleDateFormat df_date;

    TextView tv_selected_session;
    TextView tv_selected_stream;
    TextView tv_selected_sub;
    TextView tv_selected_semester;
    TextView tv_selected_dept_group;
    TextView tv_selected_dept;
    TextView tv_selected_room;
    TextView tv_sub;
    private SimpleDateFormat df_day;
    private SimpleDateFormat df_time;
    private int selected_position;
    /**
     * Cut-off time and the Sxc IDs below describe the chosen period row; the radio listener in
     * getTeacherPeriod fills them and dailyAttendancePost forwards them in the Bundle.
     */
    private String CutOffTimeString = "";
    private int SxcSessionID = 0;
    private int SxcStreamID = 0;
    private int SxcSubjectID = 0;
    private int SxcSemesterID = 0;
    private int SxcDeptGrpID;
    /**
     * BatchMasterID of the chosen row, kept as text because it is sent with putString.
     */
    private String SxcBatchID = "";
    /**
     * When true, the next failed period response shows no error message; the response handler
     * resets it to false on both success and failure, so it silences at most one message.
     */
    private boolean stopShowingError = false;
    /**
     * True when the chosen row is a batch period; sent as "status" Batch/Normal to the graphic
     * screen and as the IsBatchPeriod boolean to the list screen.
     */
    private boolean isBatchPeriod = false;
    /**
     * Server-time flag from the site settings callback, forwarded to the attendance screen as
     * IsEnableServerTime.
     */
    private boolean isEnableServerTime = false;

    /**
     * Pairs a period number with the CheckBox that shows it.
     */
    class checkBoxWithRoomNo {
        public Integer getPeriod() {
            return period;
        }

        public void setPeriod(Integer period) {
            this.period = period;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public void setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
        }

        Integer period;
        CheckBox checkBox;


    }

    ArrayList<String> periodArrayList = new ArrayList<String>();
    ArrayList<String> teacherTimeTableIDArrayList = new ArrayList<>();
    /**
     * Holds the TeacherTimeTableID of the chosen row as text, overwritten on each selection, so it
     * carries one ID at a time.
     */
    private String teacherTimeTableIDComma = "";

    /**
     * Reference point for checkBox: while lastRoomNumber is null every candidate passes.
     */
    private int lastPeriod = 0;
    private String lastRoomNumber = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initLayout must run before init, because init ends with setUpGraphic(1), which touches
        // the buttons and panels looked up there.
        View v = inflater.inflate(R.layout.teacher_search_student, container, false);
        try {
            initLayout(v);
            init();
            // Values above 1 mean the screen is coming back on the open-routine or special-class
            // tab, so one "no period" error from the period request is suppressed; the flag is set
            // after init has already started the settings request.
            if (StaticStrings.buttonViewTypeInAttendance > 1) {
                stopShowingError = true;
            } else {
                stopShowingError = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return v;
    }


    /**
     * Static, so another screen can set it; the next onResume then rebuilds this fragment's view
     * and reloads the periods.
     */
    public static boolean isAnotherAttandance = false;

    private void initLayout(View v) {
        ll_daily_attendance = (LinearLayout) v.findViewById(R.id.ll_daily_attendance);
        ll_open_routine = (LinearLayout) v.findViewById(R.id.ll_open_routine);
        btn_daily_attendance = (Button) v.findViewById(R.id.btn_daily_attendance);
        btn_open_routine = (Button) v.findViewById(R.id.btn_open_routine);
        btn_special_class = (Button) v.findViewById(R.id.btn_special_class);

        tv_selected_session = (TextView) v.findViewById(R.id.tv_selected_session);
        tv_selected_stream = (TextView) v.findViewById(R.id.tv_selected_stream);
        tv_selected_sub = (TextView) v.findViewById(R.id.tv_selected_sub);
        tv_selected_semester = (TextView) v.findViewById(R.id.tv_selected_semester);
        tv_selected_dept_group = (TextView) v.findViewById(R.id.tv_selected_dept_group);
        tv_selected_dept = (TextView) v.findViewById(R.id.tv_selected_dept);
        tv_selected_room = (TextView) v.findViewById(R.id.tv_selected_room);
        tv_sub = (TextView) v.findViewById(R.id.tv_sub);
        tv_day_date = (TextView) v.findViewById(R.id.tv_day_date);
        tv_time = (TextView) v.findViewById(R.id.tv_time);
        rl_OpenRoutiene = (RelativeLayout) v.findViewById(R.id.rl_OpenRoutiene);
        rl_select_date = (RelativeLayout) v.findViewById(R.id.rl_select_date);
        rl_select_time = (RelativeLayout) v.findViewById(R.id.rl_select_time);
        btn_search = (Button) v.findViewById(R.id.btn_search);
        ll_session = (LinearLayout) v.findViewById(R.id.ll_session);
        ll_stream = (LinearLayout) v.findViewById(R.id.ll_stream);
        ll_subject = (LinearLayout) v.findViewById(R.id.ll_subject);
        ll_semester = (LinearLayout) v.findViewById(R.id.ll_semester);
        ll_dept = (LinearLayout) v.findViewById(R.id.ll_dept);
        ll_period = (LinearLayout) v.findViewById(R.id.ll_period);
        ll_room = (LinearLayout) v.findViewById(R.id.ll_room);
        ll_view = (LinearLayout) v.findViewById(R.id.ll_view);
        ll_period_list = (LinearLayout) v.findViewById(R.id.ll_period_list);
        cbGraphicType = (CheckBox) v.findViewById(R.id.cbGraphicType);
        cbListType = (CheckBox) v.findViewById(R.id.cbListType);
        rl_detail = (RelativeLayout) v.findViewById(R.id.rl_detail);
        rlCommonDetails = (RelativeLayout) v.findViewById(R.id.rlCommonDetails);
        ll_day_time = (LinearLayout) v.findViewById(R.id.ll_day_time);
        view_selector = v.findViewById(R.id.view_selector);
        view_selector1 = v.findViewById(R.id.view_selector1);
        view_selector2 = v.findViewById(R.id.view_selector2);

        radioGroupForRoutine = (RadioGroup) v.findViewById(R.id.radioGroupForRoutine);
        radioButtonBatch = (RadioButton) v.findViewById(R.id.radioButtonBatch);
        radioButtonNormal = (RadioButton) v.findViewById(R.id.radioButtonNormal);
        rl_BatchRoutine = (RelativeLayout) v.findViewById(R.id.rl_BatchRoutine);

        // Listeners are attached only after every view above is looked up, since the setter calls
        // need those buttons and check boxes to exist.
        callListeners(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Detaching and reattaching in one transaction destroys and recreates the view, so
            // onCreateView runs again and a fresh period request is made.
            if (isAnotherAttandance) {
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().detach(this).attach(this).commit();
                    // Cleared only when the transaction was committed; with no fragment manager
                    // the flag stays set and the next resume tries again.
                    isAnotherAttandance = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so a request left over from this instance does not force a rebuild of a later one.
        isAnotherAttandance = false;
        System.out.println("I am working..");

    }

    private void init() {
        commonApi = new CommonApi();
        urls = new Urls(getActivity());
        // Date, 12-hour time and full weekday formats, built in the device's default locale and
        // time zone.
        df_date = new SimpleDateFormat("dd.MM.yyyy");
        df_time = new SimpleDateFormat("hh:mm aa");
        df_day = new SimpleDateFormat("EEEE");
        // Request code 0; onSiteSettingsCallFinshed does not check it, so the settings reply
        // always leads straight into getTeacherPeriod.
        commonApi.getSiteSettings(getActivity(), this, 0);
        // The screen always starts on the daily attendance tab; setParticularTab may then redirect
        // to another tab.
        setUpGraphic(1);
    }

    @Override
    public void onSiteSettingsCallFinshed(Boolean isEnabledServerTime, String ServerTime, int requestCode) {
        System.out.println("siteSettingsList: " + isEnabledServerTime + " " + ServerTime);
        // Stored before the period request so the later attendance Bundle carries the same setting
        // that was used to fetch the periods.
        isEnableServerTime = isEnabledServerTime;
        getTeacherPeriod(isEnabledServerTime, ServerTime);
    }

    private void setParticularTab() {
        // Redirects only once per request: both the navigate flag and a saved tab of 2 or 3 are
        // needed, e.g. tab 2 with the flag set posts a click on the open-routine button.
        if (StaticStrings.shouldNavigateAttendanceTab && StaticStrings.buttonViewTypeInAttendance > 1) {

            switch (StaticStrings.buttonViewTypeInAttendance) {
                case 2:
                    // The 400 ms delay lets the current setUpGraphic call finish before the click
                    // runs setUpGraphic again for the other tab.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                btn_open_routine.performClick();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 400);
                    break;

                case 3:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                btn_special_class.performClick();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 400);
                    break;

            }
            // Cleared even for tab values other than 2 or 3, so later setUpGraphic calls never
            // redirect again in this cycle.
            StaticStrings.shouldNavigateAttendanceTab = false;
        }
    }


    /**
     * Switches the visible panel, bold button and selector bar for tab 1, 2 or 3 and records it in
     * TAB; any other value leaves the layout unchanged but still calls setParticularTab.
     */
    public void setUpGraphic(int val) {

        if (val == 1) {


            TAB = 1;
            btn_daily_attendance.setTypeface(Typeface.DEFAULT_BOLD);
            btn_open_routine.setTypeface(null, Typeface.NORMAL);
            btn_special_class.setTypeface(null, Typeface.NORMAL);
            ll_open_routine.setVisibility(View.GONE);
            ll_daily_attendance.setVisibility(View.VISIBLE);
            view_selector.setVisibility(View.VISIBLE);
            view_selector1.setVisibility(View.GONE);
            view_selector2.setVisibility(View.GONE);
            // Re-checks the graphic view on each return to tab 1; its listener unchecks the list
            // view and shows ll_room.
            cbGraphicType.setChecked(true);
            cbListType.setChecked(false);
            cbGraphicType.setEnabled(true);

        } else if (val == 2) {
            TAB = 2;
            btn_daily_attendance.setTypeface(null, Typeface.NORMAL);
            btn_open_routine.setTypeface(Typeface.DEFAULT_BOLD);
            btn_special_class.setTypeface(null, Typeface.NORMAL);
            // Tabs 2 and 3 share the same ll_open_routine panel and differ only in bold text and
            // selector bar; which routine fills it is decided by the click handlers.
            ll_open_routine.setVisibility(View.VISIBLE);
            ll_daily_attendance.setVisibility(View.GONE);
            view_selector.setVisibility(View.GONE);
            view_selector1.setVisibility(View.VISIBLE);
            view_selector2.setVisibility(View.GONE);


        } else if (val == 3) {

            TAB = 3;
            btn_daily_attendance.setTypeface(null, Typeface.NORMAL);
            btn_open_routine.setTypeface(null, Typeface.NORMAL);
            btn_special_class.setTypeface(Typeface.DEFAULT_BOLD);
            ll_open_routine.setVisibility(View.VISIBLE);
            ll_daily_attendance.setVisibility(View.GONE);
            view_selector.setVisibility(View.GONE);
            view_selector1.setVisibility(View.GONE);
            view_selector2.setVisibility(View.VISIBLE);

        }
        // Runs on every tab change, but it only acts while
        // StaticStrings.shouldNavigateAttendanceTab is still set.
        setParticularTab();
    }

    private void callListeners(final View view) {

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Search only acts on the daily attendance tab; the routine tabs hand their
                    // content to OpenRoutine instead.
                    if (TAB == 1) {
                        // 118 is passed through as TimetableTypeID in the attendance Bundle.
                        dailyAttendancePost(118);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btn_daily_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The chosen tab is saved in StaticStrings so that onCreateView and
                    // setParticularTab can see it when the screen is built again.
                    StaticStrings.buttonViewTypeInAttendance = 1;
                    setUpGraphic(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btn_open_routine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    StaticStrings.buttonViewTypeInAttendance = 2;
                    setUpGraphic(2);
                    // Sets up the Normal/Batch radio choice and builds the open routine for the
                    // Normal case.
                    chekcForRadioButton(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btn_special_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    StaticStrings.buttonViewTypeInAttendance = 3;
                    setUpGraphic(3);
                    // Builds an OpenRoutine for the special routine type with code "S" and an
                    // empty last argument, unlike the "O" open-routine calls.
                    new OpenRoutine(view, getActivity(), StaticValues.specialRoutinTypeId, "S", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Checking the list view unchecks the graphic view, but unchecking it does not check the
        // other, so both can end up unchecked; dailyAttendancePost then asks the user to choose
        // one.
        cbListType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listViewSet = true;
                    cbGraphicType.setChecked(false);
                    graphicViewSet = false;
                } else {
                    listViewSet = false;
                }
            }
        });

        // Mirror of the list listener; checking the graphic view also makes the room row visible
        // again.
        cbGraphicType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    graphicViewSet = true;
                    cbListType.setChecked(false);
                    listViewSet = false;
                    ll_room.setVisibility(View.VISIBLE);

                } else {

                    graphicViewSet = false;
                }
            }
        });


    }

    private void chekcForRadioButton(final View view) {
        // On the first call no listener is registered yet, so checking Normal does not build a
        // routine; the explicit Normal OpenRoutine on the next line covers that default.
        radioButtonNormal.setChecked(true);
        new OpenRoutine(view, getActivity(), StaticValues.openRoutinTypeId, "O", "Normal");
        // Each open-routine tab click registers this listener again, replacing the earlier one;
        // switching the radio choice swaps the Normal and Batch panels and builds a new
        // OpenRoutine of that kind.
        radioGroupForRoutine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButtonBatch) {
                    rl_OpenRoutiene.setVisibility(View.GONE);
                    rl_BatchRoutine.setVisibility(View.VISIBLE);
                    new OpenRoutine(view, getActivity(), StaticValues.openRoutinTypeId, "O", "Batch");

                } else {
                    rl_OpenRoutiene.setVisibility(View.VISIBLE);
                    rl_BatchRoutine.setVisibility(View.GONE);
                    new OpenRoutine(view, getActivity(), StaticValues.openRoutinTypeId, "O", "Normal");
                }
            }
        });
    }

    /**
     * Checks that a period and a view are chosen, then opens GraphicStudentAttendance or
     * ListStudentAttendance with the chosen row's details; problems are reported in a message and
     * the method returns without opening anything.
     */
    public void dailyAttendancePost(int TimetableTypeID) {
        try {

            System.out.println("SpinnerSelectedValue : " + periodIdSelected);
            Bundle bundle;

            // An empty period ID means no radio button has been checked since the periods loaded.
            if (!periodIdSelected.equals("")) {
                if (!cbGraphicType.isChecked() && !cbListType.isChecked()) {
                    commonApi.showInfoMessageWithoutTimer("Please select one view", getActivity(), getString(R.string.required_feild));
                } else if (cbGraphicType.isChecked()) {
                    bundle = new Bundle();
                    bundle.putString("periodIdSelected", periodIdSelected);
                    bundle.putString("RoomNo", roomIdSelected);
                    bundle.putString("TeacherTimeTableIDComma", teacherTimeTableIDComma);
                    bundle.putInt("SxcDeptGrpID", SxcDeptGrpID);
                    bundle.putString("IsView", "G");
                    bundle.putInt("TimetableTypeID", TimetableTypeID);
                    bundle.putString("CutOffTimeString", CutOffTimeString);
                    bundle.putInt("SxcStreamID", SxcStreamID);
                    bundle.putInt("SxcSubjectID", SxcSubjectID);
                    bundle.putInt("SxcSessionID", SxcSessionID);
                    // The graphic screen gets the batch state as a "status" string and also gets
                    // SxcStreamID, which the list bundle below does not include.
                    if (isBatchPeriod) {
                        bundle.putString("status", "Batch");
                    } else {
                        bundle.putString("status", "Normal");
                    }
                    bundle.putString("SxcBatchID", SxcBatchID);
                    bundle.putInt("SxcSemesterID", SxcSemesterID);
                    bundle.putBoolean("IsEnableServerTime", isEnableServerTime);
                    // All three parts must be nonzero to build the date from them, e.g. day 5,
                    // month 0, year 2 falls back to the current date-time.
                    if (dateSelected != 0 && monthSelected != 0 && yearSelected != 0) {
                        bundle.putString("attendanceTakenOn", commonApi.getTheCurrentDateTimePassingParameter(dateSelected, monthSelected, yearSelected));
                    } else {
                        bundle.putString("attendanceTakenOn", commonApi.getTheCurrentDateTime());
                    }
                    Log.d("TAG", "graphicTypeBundle:" + bundle.toString());
                    commonApi.openNewScreen(GraphicStudentAttendance.class, bundle, getActivity());

                } else {

                    // List bundle: "IsView" is "L" and the batch state goes as the IsBatchPeriod
                    // boolean instead of a status string.
                    bundle = new Bundle();
                    bundle.putString("periodIdSelected", periodIdSelected);
                    bundle.putString("RoomNo", roomIdSelected);
                    bundle.putString("TeacherTimeTableIDComma", teacherTimeTableIDComma);
                    bundle.putInt("SxcDeptGrpID", SxcDeptGrpID);
                    bundle.putInt("TimetableTypeID", TimetableTypeID);
                    bundle.putString("IsView", "L");
                    bundle.putString("CutOffTimeString", CutOffTimeString);

                    bundle.putInt("SxcSessionID", SxcSessionID);
                    bundle.putInt("SxcSemesterID", SxcSemesterID);
                    bundle.putString("SxcBatchID", SxcBatchID);
                    bundle.putInt("SxcSubjectID", SxcSubjectID);
                    bundle.putBoolean("IsEnableServerTime", isEnableServerTime);
                    bundle.putBoolean("IsBatchPeriod", isBatchPeriod);
                    if (dateSelected != 0 && monthSelected != 0 && yearSelected != 0) {
                        bundle.putString("attendanceTakenOn", commonApi.getTheCurrentDateTimePassingParameter(dateSelected, monthSelected, yearSelected));
                    } else {
                        bundle.putString("attendanceTakenOn", commonApi.getTheCurrentDateTime());
                    }


                    Log.d("TAG", "ListTypeBundle:" + bundle.toString());
                    commonApi.openNewScreen(ListStudentAttendance.class, bundle, getActivity());


                }
            } else {
                commonApi.showInfoMessageWithoutTimer("Please select the period", getActivity(), getString(R.string.required_feild));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //==================== Webservice Calling Section =============================================
    public void getTeacherPeriod(Boolean IsEnableServerTime, String ServerTime) {
        try {
            // The progress dialog is hidden in the success, failure and network-error paths; an
            // exception thrown before the request is queued leaves it showing.
            commonApi.showDialog("Getting Periods...", getActivity());
            final TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getActivity());
            Gson gson = new Gson();
            System.out.println("TeacherCredential" + teacherLoginCredential.loadStructure());
            LoginResponse loginResponse = gson.fromJson(teacherLoginCredential.loadStructure(), LoginResponse.class);

            JSONObject jsonObject = new JSONObject();
            // Department group and department are sent as 0, and CustomParamBoolean1 carries the
            // server-time flag so the server knows which clock CurrentDateTime comes from.
            jsonObject.put("SxcTeacherID", teacherLoginCredential.loadSxcTeacherID());
            jsonObject.put("SxcDeptGrpID", 0);
            jsonObject.put("SxcDeptID", 0);
            jsonObject.put("CustomParamBoolean1", IsEnableServerTime);

            // With server time enabled the time from site settings is sent; otherwise the device's
            // current date-time is sent.
            if (IsEnableServerTime) {
                jsonObject.put("CurrentDateTime", ServerTime);
            } else {
                jsonObject.put("CurrentDateTime", commonApi.getTheCurrentDateTime());
            }

            System.out.println("GetTeacherPeriod_Object : " + jsonObject.toString());
            System.out.println("GetTeacherPeriod_Url : " + urls.GetTeacherPeriod);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetTeacherPeriod, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("GetTeacherPeriod_res" + response.toString());
                        // Only a "messages" value of exactly "success" builds the list; any other
                        // value is treated as an error text to show.
                        if (response.getString("messages").equals("success")) {
                            Gson gson = new Gson();
                            final PeriodList periodList = gson.fromJson(response.toString(), PeriodList.class);
                            // All period buttons go into one new RadioGroup so that checking one
                            // unchecks the others.
                            RadioGroup rg = new RadioGroup(getContext());
                            rg.setOrientation(LinearLayout.VERTICAL);

                            for (int i = 0; i < periodList.getCount(); i++) {
                                RadioButton newRadio = new RadioButton(getActivity());
                                rg.addView(newRadio);
                                // Label shows period and room, e.g. period 3 in room "101" gives
                                // "3 [ Room 101 ]".
                                newRadio.setText(periodList.getRows().get(i).getPeriod().toString() + " [ Room " + periodList.getRows().get(i).getSxcRoomNo() + " ]");
                                // The button ID is the row's TeacherTimeTableID, which the
                                // RadioGroup uses to track which button is checked.
                                newRadio.setId(periodList.getRows().get(i).getTeacherTimeTableID());

                                // Copies the loop index into a final local so each listener reads
                                // its own row when the button is checked later.
                                final int positionChecked = i;

                                newRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        // Acts only on checking; the uncheck event fired for the
                                        // previously chosen button leaves the fields as they are,
                                        // and the new row's values then overwrite them.
                                        if (isChecked) {
                                            roomIdSelected = periodList.getRows().get(positionChecked).getSxcRoomNo();
                                            SxcDeptGrpID = periodList.getRows().get(positionChecked).getSxcDeptGrpID();
                                            periodIdSelected = periodList.getRows().get(positionChecked).getPeriod().toString();
                                            teacherTimeTableIDComma = String.valueOf(periodList.getRows().get(positionChecked).getTeacherTimeTableID());
                                            CutOffTimeString = periodList.getRows().get(positionChecked).getCutOffTimeString();
                                            Log.d("Tag", "CutOffTimeString:" + CutOffTimeString);
                                            SxcSessionID = periodList.getRows().get(positionChecked).getSxcSessionID();
                                            SxcStreamID = periodList.getRows().get(positionChecked).getSxcStreamID();
                                            SxcSubjectID = periodList.getRows().get(positionChecked).getSxcSubjectID();
                                            SxcSemesterID = periodList.getRows().get(positionChecked).getSxcSemesterID();
                                            SxcBatchID = String.valueOf(periodList.getRows().get(positionChecked).getBatchMasterID());
                                            tv_selected_dept_group.setText(periodList.getRows().get(positionChecked).getDeptGroupName());
                                            tv_selected_dept.setText(periodList.getRows().get(positionChecked).getDeptName());
                                            tv_selected_session.setText(periodList.getRows().get(positionChecked).getSessionName());
                                            tv_selected_stream.setText(periodList.getRows().get(positionChecked).getStreamName());
                                            tv_selected_semester.setText(periodList.getRows().get(positionChecked).getSemesterName());
                                            tv_selected_sub.setText(periodList.getRows().get(positionChecked).getSubjectName() + " [" + periodList.getRows().get(positionChecked).getSubjectCode() + "] - " + periodList.getRows().get(positionChecked).getSubjectType());
                                            tv_selected_room.setText(periodList.getRows().get(positionChecked).getSxcRoomNo());
                                            tv_day_date.setText(periodList.getRows().get(positionChecked).getCurrentDateString() + " | " + periodList.getRows().get(positionChecked).getCurrentDayName());
                                            tv_time.setText(periodList.getRows().get(positionChecked).getCurrentTimeString());
                                            // A batch row hides the detail block, forces the list
                                            // view (whose listener unchecks the graphic view), and
                                            // prefixes the subject label with the batch name.
                                            if (periodList.getRows().get(positionChecked).getBatch()) {
                                                rl_detail.setVisibility(View.GONE);
                                                cbListType.setChecked(true);
                                                isBatchPeriod = true;
                                                tv_selected_sub.setText(periodList.getRows().get(positionChecked).getBatchName() + " - " + periodList.getRows().get(positionChecked).getSubjectName() + " [" + periodList.getRows().get(positionChecked).getSubjectCode() + "] - " + periodList.getRows().get(positionChecked).getSubjectType());
                                            } else {
                                                rl_detail.setVisibility(View.VISIBLE);
                                                isBatchPeriod = false;
                                            }
                                            // Both detail areas stay hidden until the first period
                                            // is chosen.
                                            rlCommonDetails.setVisibility(View.VISIBLE);
                                            ll_day_time.setVisibility(View.VISIBLE);

                                        }
                                    }
                                });
                            }
                            // Adds the group under any views already in ll_period_list; a fresh
                            // list depends on the view being re-inflated, as onResume does.
                            ll_period_list.addView(rg);
                            // A successful load ends any one-time error suppression set in
                            // onCreateView.
                            stopShowingError = false;

                        } else {
                            System.out.println("stopShowingError: " + stopShowingError);
                            // Suppresses the message only while stopShowingError is set, then
                            // clears it so later failures are shown.
                            if (!stopShowingError) {
                                commonApi.showErrorMessage(response.getString("messages"), getActivity());
                            }

                            stopShowingError = false;
                            commonApi.hideDialog();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error is only logged; no message is shown and the period list
                    // stays empty.
                    System.out.println("Volley_Error:" + error.getMessage());
                    commonApi.hideDialog();
                }
            });
            // Timeout is 2500 ms times RETRY_VALUE with Volley's default retry count and backoff,
            // e.g. a RETRY_VALUE of 2 gives 5000 ms per attempt.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued through CommonApi; the listeners above run later, after this method has
            // returned.
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // true when nothing was chosen yet, or the room matches and the period is adjacent to the last one
    public Boolean checkBox(int period22, int subjectId, Boolean isChecked, int pointchecked, String RoomNo) {

        // Before any reference room is stored, every candidate is accepted.
        if (lastRoomNumber == null) {
            return true;
        } else {
            // The result depends only on RoomNo and pointchecked against the stored room and
            // period; with lastPeriod 3 in room "101", points 2, 3 and 4 in room "101" pass, while
            // 5, or any point in another room, fails.
            if ((RoomNo.equals(lastRoomNumber)) && (((pointchecked - lastPeriod) == 1) || ((pointchecked - lastPeriod) == -1) || ((pointchecked - lastPeriod) == 0))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Left empty: this screen acts only on the other site-settings callback.
     */
    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean isEnabledServerTime, String ServerTiem) {

    }
}
