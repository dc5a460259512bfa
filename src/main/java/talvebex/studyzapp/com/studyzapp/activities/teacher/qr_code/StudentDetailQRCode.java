/*
 * Shows one student's details to a teacher and records that student's exam attendance for a chosen
 * subject. The student's identity arrives in one of two ways: as a QR string "reg_id" split on
 * underscores, or, in manual mode, as a JSON student response passed in the intent. Three POST
 * requests run in order through commonApi. GetStudentDetails fills the screen and then calls
 * getSubjectList, whose reply fills the subject spinner and reveals the button; the button then
 * sends SetExamAttendance. The loaded getStudentDetails and the selected subjectId are the shared
 * state these steps read, and only the first row of the student response is used.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher.qr_code;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.ProfilePic;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.qr_code_student_detail.GetStudentDetails;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_wise_schedule.GetSubjectWiseSchdule;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentDetailQRCode extends AppCompatActivity {

    private CommonApi commonApi;
    private TextView tv_name, tv_stream, tv_roll, tv_reg, tv_sem, tv_session, tvNoExam;
    private CircleImageView profile_image;
    private Spinner sp_subjects;
    private Button btn_done;
    /**
     * Parsed student response, replaced by each GetStudentDetails reply. Every step reads its
     * first row, so it must hold at least one row before the profile image or the button is used.
     */
    private GetStudentDetails getStudentDetails;
    Urls urls;
    /**
     * Subject ID sent with the attendance record. The spinner's selection listener sets it from
     * subject_ids, and it stays 0 until a selection is reported.
     */
    int subjectId = 0;
    /**
     * Parts of the scanned QR string, filled by init. They stay empty in manual mode, where
     * GetStudentDetails does not read them.
     */
    private String Registration_Id = "", Roll_no = "", Umiid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_qr_code_student_detail);
        try {
            commonApi = new CommonApi();
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), this);
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">Student Detail</font>"));
            // Views must be looked up before callListeners attaches handlers to them, and urls
            // must exist before any request below is built.
            initLayout();
            callListeners();
            urls = new Urls(this);
            // Manual mode: the intent carries an earlier student response. It is parsed first
            // because the manual branch of GetStudentDetails reads its RegistrationID; the empty
            // QR fields passed here are not used.
            if (getIntent().getBooleanExtra("isManual", false)) {
                getStudentDetails = new Gson().fromJson(getIntent().getStringExtra("studentResponse"), GetStudentDetails.class);
                GetStudentDetails(Registration_Id, Umiid, Roll_no);
            } else {
                // QR mode: init splits the scanned string and starts the same request chain.
                init();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callListeners() {
        try {
            // Opens ProfilePic with the student's image URL, name, roll number and note list. The
            // list is serialized to JSON so it fits in a Bundle string.
            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putString("pic_url", commonApi.getImage(getStudentDetails.getRows().get(0).getImageName().toString(), StudentDetailQRCode.this));
                    b.putString("pic_name", getStudentDetails.getRows().get(0).getName());
                    b.putString("roll_no", getStudentDetails.getRows().get(0).getRoll() + "");
                    b.putString("StudentNoteList", new Gson().toJson(getStudentDetails.getRows().get(0).getStudentNoteList()));
                    commonApi.openNewScreen(ProfilePic.class, b, StudentDetailQRCode.this);
                }
            });

            // The button becomes visible only after getSubjectList finds exam-date subjects, so by
            // then getStudentDetails is loaded. The first row's IDs, plus the selected subjectId,
            // go to SetExamAttendance.
            btn_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetExamAttendance(getStudentDetails.getRows().get(0).getSxcDeptGrpID(), getStudentDetails.getRows().get(0).getSxcSessionID(), getStudentDetails.getRows().get(0).getSxcStreamID(), getStudentDetails.getRows().get(0).getSxcSemesterID(), getStudentDetails.getRows().get(0).getSxcDeptID(),
                            getStudentDetails.getRows().get(0).getRegistrationID(), getStudentDetails.getRows().get(0).getUMIID(), getStudentDetails.getRows().get(0).getRoll());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the student lookup and, on a non-empty reply, fills the screen and chains to
     * getSubjectList. The loading dialog opened here stays up through that second request and is
     * hidden by its reply or by either error path. The third argument is sent as StatusID, and
     * init passes the roll number there.
     */
    public void GetStudentDetails(String RegistrationID, String UMIID, String StatusID) {
        try {
            commonApi.showDialog("Loading student detail", StudentDetailQRCode.this);
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(StudentDetailQRCode.this);
            JSONObject object = new JSONObject();
            // QR mode sends the institution plus the three scanned parts; manual mode sends only
            // the RegistrationID from the response parsed in onCreate.
            if (!getIntent().getBooleanExtra("isManual", false)) {
                object.put("InstitutionID", teacherLoginCredential.loadInstitutionId());
                object.put("RegistrationID", RegistrationID);
                object.put("UMIID", UMIID);
                object.put("StatusID", StatusID);
            } else {
                object.put("RegistrationID", getStudentDetails.getRows().get(0).getRegistrationID());
            }

            System.out.println("GetStudentDetails_Object : " + object.toString());
            System.out.println("GetStudentDetails_Url : " + urls.GetStudentDetails);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetStudentDetails, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("GetStudentDetails_response : " + response.toString());
                                Gson gson = new Gson();
                                getStudentDetails = gson.fromJson(response.toString(), GetStudentDetails.class);

                                // A count of 0 means no student matched: the dialog is closed and
                                // "No record found!" is reported through commonApi.
                                if (getStudentDetails.getCount() != 0) {
                                    setValues();
                                    // Subject ID 0 is passed on and sent as SxcSubjectID,
                                    // alongside the student's group, semester and UMIID from the
                                    // reply.
                                    getSubjectList(getStudentDetails.getRows().get(0).getSxcDeptGrpID(), getStudentDetails.getRows().get(0).getSxcSemesterID(), 0, getStudentDetails.getRows().get(0).getUMIID());
                                } else {
                                    commonApi.hideDialog();
                                    commonApi.showErrorMessageWithActivityFinish("No record found!", StudentDetailQRCode.this);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server failure only closes the dialog and logs; the screen
                    // keeps empty fields and the button stays hidden.
                    commonApi.hideDialog();
                    System.out.println("Volley_Error:" + error.getMessage());
                }
            });

            // DefaultRetryPolicy's first argument is the initial timeout in milliseconds, here
            // StaticValues.RETRY_VALUE times 2500. The retry count and backoff multiplier keep
            // Volley's defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(StudentDetailQRCode.this, jsonObjectRequest);

        } catch (Exception e) {
            commonApi.hideDialog();
            e.printStackTrace();
        }
    }

    /**
     * Copies the first row into the text views, then loads the photo URL built by
     * commonApi.getImage into the circular view with Glide, center-cropped. A null field throws on
     * toString and is caught, which leaves the views after it unfilled.
     */
    public void setValues() {
        try {
            tv_name.setText(getStudentDetails.getRows().get(0).getName().trim().toString());
            tv_stream.setText(getStudentDetails.getRows().get(0).getStreamName().toString());
            tv_roll.setText(getStudentDetails.getRows().get(0).getRoll().toString());
            tv_reg.setText(getStudentDetails.getRows().get(0).getRegistrationID().toString());
            tv_sem.setText(getStudentDetails.getRows().get(0).getSemesterName().toString());
            tv_session.setText(getStudentDetails.getRows().get(0).getSessionName().toString());
            String imageUrl = commonApi.getImage(getStudentDetails.getRows().get(0).getImageName(), StudentDetailQRCode.this);
            System.out.println("imageUrl: " + imageUrl);
            Glide.with(StudentDetailQRCode.this).load(imageUrl).centerCrop().into(profile_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void initLayout() {
        try {
            //enable back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_stream = (TextView) findViewById(R.id.tv_stream);
            tv_roll = (TextView) findViewById(R.id.tv_roll);
            tv_reg = (TextView) findViewById(R.id.tv_reg);
            tv_sem = (TextView) findViewById(R.id.tv_sem);
            tv_session = (TextView) findViewById(R.id.tv_session);
            tvNoExam = (TextView) findViewById(R.id.tvNoExam);
            // Both stay hidden until getSubjectList decides which one applies: tvNoExam when no
            // subject is an exam date, and btn_done otherwise.
            tvNoExam.setVisibility(View.GONE);
            sp_subjects = (Spinner) findViewById(R.id.sp_subjects);
            profile_image = (CircleImageView) findViewById(R.id.profile_image);
            btn_done = (Button) findViewById(R.id.btn_done);
            btn_done.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        try {
            // The QR text is expected as registration_roll_umiid; for example "R1_12_345" gives
            // Registration_Id "R1", Roll_no "12" and Umiid "345". A missing extra or fewer than
            // three parts throws here, and the catch shows "Invalid QR Code." without sending any
            // request.
            String[] split = getIntent().getStringExtra("reg_id").split("_");
            Registration_Id = split[0];
            Roll_no = split[1];
            Umiid = split[2];
            GetStudentDetails(Registration_Id, Umiid, Roll_no);
        } catch (Exception e) {
            e.printStackTrace();
            commonApi.showErrorMessage("Invalid QR Code.", StudentDetailQRCode.this);
        }
    }

    /**
     * Fetches the subject schedule for the student's group, semester and session, and turns the
     * subject list of its first row into the spinner. The reply closes the loading dialog left
     * open by GetStudentDetails.
     */
    public void getSubjectList(int deptGrpID, int semesterID, int subjectID, int UMIID) {
        try {
            JSONObject object = new JSONObject();
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(StudentDetailQRCode.this);

            object.put("InstitutionID", teacherLoginCredential.loadInstitutionId());
            object.put("SxcDeptGrpID", deptGrpID);
            object.put("SxcSemesterID", semesterID);
            object.put("SxcSubjectID", subjectID);
            // The session is read from the loaded student row rather than from a parameter, so
            // getStudentDetails must already be set.
            object.put("SxcSessionID", getStudentDetails.getRows().get(0).getSxcSessionID());
            object.put("StudentUMIID", UMIID);

            System.out.println("GetSubjectMaster_Object : " + object.toString());
            System.out.println("GetSubjectMaster_Url : " + urls.GetSubjectWiseSchdule);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetSubjectWiseSchdule, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                commonApi.hideDialog();
                                System.out.println("GetSubjectMaster_response: " + response.toString());
                                Gson gson = new Gson();
                                GetSubjectWiseSchdule getSubjectWiseSchdule = gson.fromJson(response.toString(), GetSubjectWiseSchdule.class);

                                final ArrayList<String> subject_names = new ArrayList<>();
                                final ArrayList<String> subject_ids = new ArrayList<>();
                                final ArrayList<String> eligibility_status_list = new ArrayList<>();
                                ArrayList<Integer> checkExamDates = new ArrayList<>();

                                // Builds three parallel lists with the same indexes: a "Name
                                // [Code] - Type" label, the subject ID as text, and the
                                // eligibility status. Indexes of subjects flagged as exam dates
                                // are collected separately.
                                for (int i = 0; i < getSubjectWiseSchdule.getRows().get(0).getSubjectList().size(); i++) {
                                    subject_names.add(getSubjectWiseSchdule.getRows().get(0).getSubjectList().get(i).getSubjectName() + " [" +
                                            getSubjectWiseSchdule.getRows().get(0).getSubjectList().get(i).getSubjectCode() + "] - " + getSubjectWiseSchdule.getRows().get(0).getSubjectList().get(i).getSubjectType());
                                    subject_ids.add(getSubjectWiseSchdule.getRows().get(0).getSubjectList().get(i).getSxcSubjectID().toString());
                                    eligibility_status_list.add(getSubjectWiseSchdule.getRows().get(0).getSubjectList().get(i).getEligibilityStatus());

                                    if (getSubjectWiseSchdule.getRows().get(0).getSubjectList().get(i).getIsExamDate()) {
                                        checkExamDates.add(i);
                                    }
                                }
                                // When any subject is flagged as an exam date, the three lists are
                                // cut down to the flagged subjects, keeping their original order.
                                if (checkExamDates.size() > 0) {
                                    // Example: flags false, true, true give checkExamDates [1, 2],
                                    // so entries 1 and 2 become entries 0 and 1 of each list.
                                    ArrayList<String> temp_names = new ArrayList<>();
                                    ArrayList<String> temp_ids = new ArrayList<>();
                                    ArrayList<String> temp_eligibility = new ArrayList<>();
                                    for (int i = 0; i < checkExamDates.size(); i++) {
                                        temp_names.add(subject_names.get(checkExamDates.get(i)));
                                        temp_ids.add(subject_ids.get(checkExamDates.get(i)));
                                        temp_eligibility.add(eligibility_status_list.get(checkExamDates.get(i)));
                                    }
                                    subject_names.clear();
                                    subject_names.addAll(temp_names);
                                    subject_ids.clear();
                                    subject_ids.addAll(temp_ids);
                                    eligibility_status_list.clear();
                                    eligibility_status_list.addAll(temp_eligibility);
                                }
                                ArrayAdapter arrayAdapter = new ArrayAdapter(StudentDetailQRCode.this, R.layout.spinner_textview_full_view, subject_names);
                                sp_subjects.setAdapter(arrayAdapter);
                                // With one exam-date subject, it is locked in the spinner and the
                                // button is shown. With several, the teacher may choose. With
                                // none, all subjects stay listed, the button stays hidden, and
                                // tvNoExam is shown.
                                if (checkExamDates.size() == 1) {
                                    sp_subjects.setSelection(0);
                                    sp_subjects.setEnabled(false);
                                    btn_done.setVisibility(View.VISIBLE);
                                } else if (checkExamDates.size() > 1) {
                                    sp_subjects.setSelection(0);
                                    sp_subjects.setEnabled(true);
                                    btn_done.setVisibility(View.VISIBLE);
                                } else {
                                    sp_subjects.setSelection(0);
                                    sp_subjects.setEnabled(true);
                                    tvNoExam.setVisibility(View.VISIBLE);
                                }

                                // Keeps subjectId and the button in step with the chosen entry.
                                // Position indexes the filtered lists, which line up with the
                                // adapter's items.
                                sp_subjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        try {
                                            System.out.println("selected_subject: " + subject_names.get(position).toString());
                                            subjectId = Integer.valueOf(subject_ids.get(position));
                                            // An eligibility of "ne", in any case, disables the
                                            // button with a refusal message in smaller text. Any
                                            // other status restores "VERIFY" at normal size.
                                            if (eligibility_status_list.get(position).equalsIgnoreCase("ne")) {
                                                btn_done.setText("Sorry! Student is not eligible to appear this exam.");
                                                btn_done.setEnabled(false);
                                                btn_done.setTextSize(12);
                                            } else {
                                                btn_done.setText("VERIFY");
                                                btn_done.setEnabled(true);
                                                btn_done.setTextSize(18);
                                            }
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
                    // Failure closes the dialog left open since GetStudentDetails, and the spinner
                    // stays empty.
                    commonApi.hideDialog();
                    System.out.println("Volley_Error:" + error.getMessage());
                }
            });

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(StudentDetailQRCode.this, jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow enabled in initLayout closes this screen; the item is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts one attendance record marked verified (IsVerified 1), stamped with the current date
     * and time from commonApi and the teacher ID from stored credentials. InstitutionID comes from
     * the student row, while the other two requests use the teacher's stored institution.
     */
    public void SetExamAttendance(int SxcDeptGrpID, int SxcSessionID, int SxcStreamID, int SxcSemesterID, int SxcDeptID, String SxcStudentRegNo, int StudentUMIID, int RollNo) {
        try {
            commonApi.showDialog("Verifying please wait...", StudentDetailQRCode.this);
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(StudentDetailQRCode.this);
            JSONObject object = new JSONObject();
            object.put("InstitutionID", getStudentDetails.getRows().get(0).getInstitutionID());
            object.put("SxcDeptGrpID", SxcDeptGrpID);
            object.put("SxcSessionID", SxcSessionID);
            object.put("SxcStreamID", SxcStreamID);
            object.put("SxcSemesterID", SxcSemesterID);
            object.put("SxcDeptID", SxcDeptID);
            object.put("SxcTeacherID", teacherLoginCredential.loadSxcTeacherID());
            object.put("SxcSubjectID", subjectId);
            object.put("IsVerified", 1);
            object.put("ExamAttendanceTakenOn", commonApi.getTheCurrentDateTime());

            JSONObject object1 = new JSONObject();
            object1.put("SxcStudentRegNo", SxcStudentRegNo);
            object1.put("StudentUMIID", StudentUMIID);
            object1.put("RollNo", RollNo);

            // The student's registration number, UMIID and roll go in a one-element array under
            // ExamAttandanceInfo.
            JSONArray array = new JSONArray();
            array.put(object1);

            object.put("ExamAttandanceInfo", array);

            System.out.println("SetExamAttendanceObject : " + object.toString());
            System.out.println("SetExamAttendanceUrl : " + urls.SetExamAttendance);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.SetExamAttendance, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                commonApi.hideDialog();
                                System.out.println(": " + response.toString());
                                // Only an exact, case-sensitive "success" counts; any other
                                // messages text is shown as the error. A reply without messages
                                // throws, and the catch closes the dialog.
                                if (response.getString("messages").equals("success")) {
                                    showSuccessMessage("Student has been verified successfully.\nDo you want to verify another student?");
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), StudentDetailQRCode.this);
                                }
                            } catch (Exception e) {
                                commonApi.hideDialog();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonApi.hideDialog();
                    System.out.println("Volley_Error:" + error.getMessage());
                    commonApi.showErrorMessage("Could not verify the student. Please check your connection and try again.", StudentDetailQRCode.this);
                }
            });

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(StudentDetailQRCode.this, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Asks whether to verify another student. Both answers finish this screen and record the
     * choice in StaticValues.SHOULD_OPEN_SCAN_PROCCESS_SELECTION_DIALOG: Yes sets it to true at
     * once, and No sets it to false.
     */
    public void showSuccessMessage(String message) {

        SweetAlertDialog pDialog = new SweetAlertDialog(StudentDetailQRCode.this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText("Success!");
        pDialog.setContentText(message);
        pDialog.setCancelText("No");
        pDialog.setConfirmText("Yes");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                StaticValues.SHOULD_OPEN_SCAN_PROCCESS_SELECTION_DIALOG = true;
                finish();

            }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // No waits 200 ms after starting the dismiss animation, so the dialog can close
                // before the activity finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StaticValues.SHOULD_OPEN_SCAN_PROCCESS_SELECTION_DIALOG = false;
                        finish();
                    }
                }, 200);
            }
        });
        pDialog.show();
    }
}
