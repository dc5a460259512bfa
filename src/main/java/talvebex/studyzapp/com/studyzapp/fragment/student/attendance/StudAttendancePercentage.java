/*
 * Lets a student pick an attendance report type and, for the subject-wise type, a subject. It then
 * posts a request to the server and opens the StudentAttendancePercentage activity with the parsed
 * result. Choosing report position 1 shows the subject row and calls GetSubjectMaster, which fills
 * spinner_subject and sets subjectId. The search button checks POSITION and subjectId before
 * calling GetStudentPercentage. That method picks the detail or summary URL by Param, adds a month
 * list from GetMonthArrayBySemester on the summary path, and forwards the response as a JSON
 * string under the "myObject" extra. POSITION, subjectId and isMonthTypeOdd are written by
 * listeners and helpers and read later by the button and response callbacks.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.attendance.StudentAttendancePercentage;
import talvebex.studyzapp.com.studyzapp.classes.MySpinner;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.attendance.GetAttendancePercentage_detail.GetAttendancePercentageDetail;
import talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.GetAttendancePercentageSummaryV2;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_master.GetSubjectMaster;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;

import org.json.JSONObject;

public class StudAttendancePercentage extends Fragment {

    private MySpinner report_type_spinner, spinner_subject;
    private LinearLayout ll_sub;
    private Button btn_search;
    Urls urls;
    /**
     * Last index chosen in the report type spinner: 0 means no report chosen, 1 selects the
     * subject-wise detail report, and any other value selects the summary report.
     */
    public int POSITION = 0;

    private CommonApi commonApi;
    /**
     * Null until the subject list arrives, then preset to the first subject and updated on each
     * subject selection; the search button refuses report 1 while this is still null.
     */
    private Integer subjectId;
    /**
     * Written by GetMonthArrayBySemester before the summary request is sent and read in that
     * request's response callback, so the flag matches the semester used for that request.
     */
    private boolean isMonthTypeOdd = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View fragmentView = inflater.inflate(R.layout.student_report_search, container, false);
        // Order matters: callListeners uses the bound views and commonApi, so both must exist
        // first; on any exception the view is still returned, possibly without listeners.
        try {
            initLayout(fragmentView);
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentView;
    }

    private void initLayout(View fragmentView) {
        report_type_spinner = fragmentView.findViewById(R.id.report_type_spinner);
        spinner_subject = fragmentView.findViewById(R.id.spinner_subject);
        ll_sub = fragmentView.findViewById(R.id.ll_sub);
        btn_search = fragmentView.findViewById(R.id.btn_search);
    }

    /**
     * Urls is built from the host activity, which is available here because onCreateView runs only
     * while the fragment is attached.
     */
    private void init() {
        commonApi = new CommonApi();
        urls = new Urls(getActivity());
    }

    /**
     * Shows a loading dialog, posts the institution id, the three given ids, an active flag and
     * SubjectStatus "1", then fills spinner_subject from the reply and presets subjectId.
     */
    public void GetSubjectMaster(int SxcDeptGrpID, int SxcSemesterID, int SxcSubjectID) {
        try {
            //show the progressbar
            commonApi.showDialog("Loading subjects", getActivity());

            JSONObject postObject = new JSONObject();
            StudentLoginCredential studentLoginCredential = new StudentLoginCredential(getActivity());
            postObject.put("InstitutionID", studentLoginCredential.loadInstitutionId());
            postObject.put("SxcDeptGrpID", SxcDeptGrpID);
            postObject.put("SxcSemesterID", SxcSemesterID);
            postObject.put("SxcSubjectID", SxcSubjectID);
            postObject.put("IsActive", true);
            postObject.put("SubjectStatus", "1");

            System.out.println("GetSubjectMaster_Object : " + postObject.toString());
            System.out.println("GetSubjectMaster_Url : " + urls.GetSubjectMaster);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetSubjectMaster, postObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The dialog is hidden before parsing so it closes even if the parsing
                        // below throws.
                        commonApi.hideDialog();
                        System.out.println("GetSubjectMaster_response: " + response.toString());

                        //GSON conversion
                        Gson gsonResponse = new Gson();
                        GetSubjectMaster getSubjectMaster = gsonResponse.fromJson(response.toString(), GetSubjectMaster.class);

                        final ArrayList<String> subject_names = new ArrayList<>();
                        final ArrayList<String> subject_ids = new ArrayList<>();

                        // Loops up to the server-reported count and fills both lists at the same
                        // index, so a spinner position maps directly to an id in subject_ids.
                        for (int i = 0; i < getSubjectMaster.getCount(); i++) {
                            //subject names
                            subject_names.add(getSubjectMaster.getRows().get(i).getSubjectName() + " [" + getSubjectMaster.getRows().get(i).getSubjectCode().toString() + "] - " + getSubjectMaster.getRows().get(i).getSubjectType().toString());
                            //subject ids
                            subject_ids.add(getSubjectMaster.getRows().get(i).getSxcSubjectID().toString());
                        }

                        //set spinner to subjects
                        ArrayAdapter<String> dataAdapter_business = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview_full_view, subject_names);
                        spinner_subject.setAdapter(dataAdapter_business);

                        // Presets the first subject so a search can run without an explicit pick;
                        // an empty list makes get(0) throw, which the catch below swallows,
                        // leaving subjectId unchanged.
                        subjectId = Integer.valueOf(subject_ids.get(0));

                        // Spinner reports its initial selection through this listener after
                        // layout, which sets the same first id again.
                        spinner_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    System.out.println("selected_subject: " + subject_names.get(position).toString());
                                    // Positions in the spinner match indexes in subject_ids
                                    // because both lists were filled in the same loop order.
                                    subjectId = Integer.valueOf(subject_ids.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the dialog is closed; the spinner keeps its previous adapter
                    // and subjectId keeps its previous value.
                    commonApi.hideDialog();
                    System.out.println("Volley_Error:" + error);
                }
            });
            // Initial timeout in milliseconds is StaticValues.RETRY_VALUE times 2500, with
            // Volley's default retry count and backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callListeners() {

        report_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored before branching so the search button always sees the latest choice,
                // including 0.
                POSITION = position;
                // Every time entry 1 is chosen, the subject list is fetched again, replacing the
                // adapter and resetting subjectId to the first subject.
                if (position == 1) {
                    ll_sub.setVisibility(View.VISIBLE);

                    StudentLoginCredential studentLoginCredential = new StudentLoginCredential(getActivity());
                    GetSubjectMaster(Integer.valueOf(studentLoginCredential.loadSxcDeptGrpID()), Integer.valueOf(studentLoginCredential.loadSxcSemesterID()), 0);
                } else {
                    // Hiding the row does not clear subjectId; GetStudentPercentage only sends it
                    // when Param is 1.
                    ll_sub.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a report type must be chosen first, then report 1 also
                // needs a loaded subject; anything else proceeds with POSITION as Param.
                if (POSITION == 0) {
                    commonApi.showErrorMessage("Please select Report type", getActivity());
                } else if (POSITION == 1 && subjectId == null) {
                    commonApi.showErrorMessage("Please select subject", getActivity());
                } else {
                    GetStudentPercentage(POSITION);
                }
            }
        });
    }

    /**
     * Maps an exact, case-sensitive semester name to a comma-separated month list and sets
     * isMonthTypeOdd. For example, "Semester-3 [Sem - III]" gives "7,8,9,10,11,12" with the flag
     * true. A null name throws NullPointerException from the String switch, which the caller's
     * catch handles.
     */
    private String GetMonthArrayBySemester(String SxcSemesterName) {
        System.out.println("SxcSemesterName : " + SxcSemesterName);
        String monthArray = "";
        switch (SxcSemesterName) {

            case "Semester-1":
            case "Semester-3":
            case "Semester-5":
            case "Semester-1 [Sem - I]":
            case "Semester-3 [Sem - III]":
            case "Semester-5 [Sem - V]":
                //July - December
                monthArray = "7,8,9,10,11,12";
                isMonthTypeOdd = true;
                break;

            case "Semester-2":
            case "Semester-4":
            case "Semester-6":
            case "Semester-2 [Sem - II]":
            case "Semester-4 [Sem - IV]":
            case "Semester-6 [Sem - VI]":
                //January - June
                monthArray = "1,2,3,4,5,6";
                isMonthTypeOdd = false;
                break;

            // Unrecognised names, such as "Semester-7", get the same January to June list and even
            // flag as the even semesters.
            default:
                monthArray = "1,2,3,4,5,6";
                isMonthTypeOdd = false;

        }
        System.out.println("SxcSemesterName : " + monthArray);
        return monthArray;
    }

    /**
     * Param is the report type position: 1 posts to the detail URL with the chosen subject, and
     * any other value posts to the summary URL with a semester month list. The response is parsed
     * into the matching type and passed to the StudentAttendancePercentage activity.
     */
    public void GetStudentPercentage(final int Param) {
        try {
            //show the progressbar
            commonApi.showDialog("Fetching the Attendance percentage", getActivity());

            //get all the student details
            StudentLoginCredential studentLoginCredential = new StudentLoginCredential(getActivity());

            //post parameters
            JSONObject params = new JSONObject();

            String myUrl = "";

            if (Param == 1) {
                myUrl = urls.GetAttendancePercentage_detail;
            } else {
                myUrl = urls.GetAttendancePercentage_Summary_2;
                // Computing the month list here also sets isMonthTypeOdd before the request is
                // queued, which the summary response branch relies on.
                params.put("CustomParam1", GetMonthArrayBySemester(studentLoginCredential.loadSemesterName()));
            }

            //Student Details
            params.put("AttendanceTakenOn", null);
            params.put("CreatedByUMIID", 0);
            params.put("CurrentDateTime", null);
            params.put("Email", null);
            params.put("FileName", null);
            params.put("IMEINo", null);
            params.put("InstitutionID", Integer.valueOf(studentLoginCredential.loadInstitutionId()));
            params.put("OrderByInfo", null);
            params.put("PagingInfo", null);
            params.put("Param", Param);
            params.put("Path", null);
            params.put("Period", null);
            // RegistrationID is sent as loaded, while the other credential ids go through
            // Integer.valueOf.
            params.put("RegistrationID", studentLoginCredential.loadRegistrationID());
            params.put("RoomNo", null);
            params.put("StatusID", 0);
            params.put("StudentUMIID", Integer.valueOf(studentLoginCredential.loadUMMID()));
            params.put("SxcBatchID", 0);
            params.put("SxcBatchName", null);
            params.put("SxcDeptGrpID", Integer.valueOf(studentLoginCredential.loadSxcDeptGrpID()));
            params.put("SxcDeptGrpIDComma", null);
            params.put("SxcDeptID", Integer.valueOf(studentLoginCredential.loadSxcDeptID()));
            params.put("SxcDeptIDComma", null);
            params.put("SxcSemesterID", Integer.valueOf(studentLoginCredential.loadSxcSemesterID()));
            params.put("SxcSessionID", Integer.valueOf(studentLoginCredential.loadSxcSessionID()));
            params.put("SxcStreamID", Integer.valueOf(studentLoginCredential.loadSxcStreamID()));
            // The conditional mixes Integer and int, so subjectId is unboxed; the button's null
            // check for report 1 is what keeps this from throwing NullPointerException.
            params.put("SxcSubjectID", (Param == 1) ? subjectId : 0);
            params.put("SxcTeacherID", 0);
            params.put("SxcTeacherIDComma", null);
            params.put("TeacherTimeTableID", 0);
            params.put("TeacherTimeTableIDComma", null);
            params.put("TeacherUMIID", 0);
            params.put("Type", null);


            System.out.println("GetAttendancePercentage_Summary_Object : " + params.toString());
            System.out.println("GetAttendancePercentage_SummaryUrl : " + myUrl);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, myUrl, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("GetAttendancePercentage_Summary_response: " + response.toString());

                        //GSON conversion
                        Gson gsonResponse = new Gson();

                        // Param is captured as final so the callback parses with the same report
                        // type the request was built for.
                        if (Param == 1) {
                            GetAttendancePercentageDetail getAttendancePercentageDetail = gsonResponse.fromJson(response.toString(), GetAttendancePercentageDetail.class);
                            // A count of zero shows the server's message and opens nothing.
                            if (getAttendancePercentageDetail.getCount() == 0) {
                                commonApi.showErrorMessage(getAttendancePercentageDetail.getMessages(), getActivity());
                            } else {
                                // The parsed object is serialized back to JSON under "myObject"
                                // along with "param"; the receiving activity must parse it with
                                // the type matching that param.
                                Intent intent = new Intent(getActivity(), StudentAttendancePercentage.class);
                                String myObject = new Gson().toJson(getAttendancePercentageDetail);
                                intent.putExtra("myObject", myObject);
                                intent.putExtra("param", Param);
                                startActivity(intent);
                            }
                        } else {
                            GetAttendancePercentageSummaryV2 getAttendancePercentageSummary = gsonResponse.fromJson(response.toString(), GetAttendancePercentageSummaryV2.class);
                            if (getAttendancePercentageSummary.getCount() == 0) {
                                commonApi.showErrorMessage(getAttendancePercentageSummary.getMessages(), getActivity());
                            } else {
                                Intent intent = new Intent(getActivity(), StudentAttendancePercentage.class);
                                String myObject = new Gson().toJson(getAttendancePercentageSummary);
                                intent.putExtra("myObject", myObject);
                                intent.putExtra("param", Param);
                                // Only the summary path sends the month parity, taken from the
                                // earlier GetMonthArrayBySemester call.
                                intent.putExtra("isMonthTypeOdd", isMonthTypeOdd);
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // hideDialog was already called at the top of onResponse, so a parse
                        // failure calls it a second time before showing the error.
                        commonApi.hideDialog();
                        commonApi.showErrorMessage("Unable to load attendance details", getActivity());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Volley_Error:" + error.toString());
                    // getResources needs the fragment to still be attached when the error arrives.
                    commonApi.showErrorMessage(getResources().getString(R.string.server_not_responding), getActivity());
                    commonApi.hideDialog();
                }
            });

            // Same timeout and retry settings as the subject request.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);

        } catch (Exception e) {
            // Catches failures while building or queueing the request, such as a null semester
            // name reaching the switch, and closes the dialog opened above.
            e.printStackTrace();
            commonApi.showErrorMessage("Unable to fetch the attendance percentage", getActivity());
            commonApi.hideDialog();
        }
    }

    /**
     * Shows a disclaimer dialog whose cancel button, labelled "Agree", opens the detail activity
     * with the same extras as GetStudentPercentage. The confirm button, labelled "Disagree", only
     * dismisses it.
     */
    public void showDisclaimerForDetail(final int Param, final GetAttendancePercentageDetail getAttendancePercentageDetail) {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setContentText(getResources().getString(R.string.disclaimer));
        // The cancel slot carries "Agree" and the confirm slot "Disagree", so the listeners below
        // are wired to match those labels, not the slot names.
        sweetAlertDialog.setCancelText("Agree");
        sweetAlertDialog.setConfirmText("Disagree");
        sweetAlertDialog.setTitleText("Disclaimer");
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();

                Intent intent = new Intent(getActivity(), StudentAttendancePercentage.class);
                String myObject = new Gson().toJson(getAttendancePercentageDetail);
                intent.putExtra("myObject", myObject);
                intent.putExtra("param", Param);
                startActivity(intent);
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        }).show();
    }

    /**
     * Summary counterpart of showDisclaimerForDetail with the same button wiring; it passes only
     * "myObject" and "param", with no isMonthTypeOdd extra.
     */
    public void showDisclaimerForSummary(final int Param, final GetAttendancePercentageSummaryV2 getAttendancePercentageSummary) {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText("Disclaimer");
        sweetAlertDialog.setContentText(getResources().getString(R.string.disclaimer));
        sweetAlertDialog.setCancelText("Agree");
        sweetAlertDialog.setConfirmText("Disagree");
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();

                Intent intent = new Intent(getActivity(), StudentAttendancePercentage.class);
                String myObject = new Gson().toJson(getAttendancePercentageSummary);
                intent.putExtra("myObject", myObject);
                intent.putExtra("param", Param);
                startActivity(intent);
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        }).show();
    }

}
