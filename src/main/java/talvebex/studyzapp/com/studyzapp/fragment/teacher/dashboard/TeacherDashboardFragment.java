/*
 * Builds the teacher's home screen and routes each dashboard tile to another screen, dialog or
 * flow. onCreateView parses the saved login structure into a LoginResponse, binds the views, fills
 * the header (photo, name, title, version, executive dashboard button) and then attaches the click
 * listeners, in that order, because init and callListeners read the fields that initLayout sets.
 * Most tiles hand off to CommonApi, some only after an internet check or a READ_PHONE_STATE or
 * storage permission check. The admit card tile opens a choice between QR scanning and manual
 * entry of a registration id. The manual path posts that id to the server and opens the student
 * detail screen with the raw JSON response.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.survey.SurveyActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance_report.TeacherAttendanceReport;
import talvebex.studyzapp.com.studyzapp.activities.teacher.exe_dashboard.ExecutiveDashboard;
import talvebex.studyzapp.com.studyzapp.activities.teacher.qr_code.StudentDetailQRCode;
import talvebex.studyzapp.com.studyzapp.activities.teacher.send_notification.SendNotification;
import talvebex.studyzapp.com.studyzapp.activities.teacher.technical_support.TechnicalSupport;
import talvebex.studyzapp.com.studyzapp.barcode.ScannerActivity;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.attendance.StudentSearchFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.change_password.ChangePassword;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.circular_notice.TeacherCircularNoticesFragment;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.qr_code_student_detail.GetStudentDetails;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class TeacherDashboardFragment extends Fragment {
    /**
     * Request code for the attendance tile's READ_PHONE_STATE request; onRequestPermissionsResult
     * matches it as the literal 11, while the send notification tile uses 12 directly.
     */
    int REQUEST_READ_PHONE_STATE = 11;

    /**
     * Parsed once in onCreateView from the stored login structure; init shows the name from its
     * first row.
     */
    private LoginResponse loginResponse;
    /**
     * Each of these tiles is bound in initLayout and gets its listener in callListeners.
     */
    private LinearLayout ll_circular_notice, ll_teacher_manual, ll_attendance, ll_library, ll_tech_support, ll_admit_card, ll_report_card,ll_change_password,ll_virtual_classroom,ll_att_report,ll_send_notification,ll_teacher_survey;

    private CommonApi commonApi;

    private TextView tv_name, toolbar_title, tv_version;

    private Button btViewStudentProfile,btn_exe_dashboard;

    private CircleImageView profile_image;



    /**
     * Any exception from parsing or setup is printed and the inflated view is still returned. If
     * the Gson parse throws, initLayout, init and callListeners are all skipped and the screen
     * shows with no data and no listeners.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_dashboard_fragment, container, false);
        try {
            // Created first because init, every listener and the permission callback all go
            // through this instance.
            commonApi = new CommonApi();
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getActivity());
            loginResponse = new Gson().fromJson(teacherLoginCredential.loadStructure(), LoginResponse.class);
            initLayout(view);
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }



    /**
     * Continues the flows that had to stop for a READ_PHONE_STATE request. Code 11 resumes
     * attendance only when the first result is granted. Code 12 resumes the notification IMEI
     * check whatever the result. Neither branch repeats the internet check that the click handlers
     * make before those calls.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 11: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    commonApi.checkIMEI(getActivity(), StudentSearchFragment.class);
                }
                break;
            }
            case 12: {
                commonApi.checkIMEIForNotification(getActivity(), SendNotification.class);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared right after the dialog opens, so the scan options appear on
        // one resume only, until the flag is set to true again.
        if (StaticValues.SHOULD_OPEN_SCAN_PROCCESS_SELECTION_DIALOG) {
            openScanOptions();
            StaticValues.SHOULD_OPEN_SCAN_PROCCESS_SELECTION_DIALOG=false;
        }
    }

    /**
     * Needs initLayout to have run. A null view here throws a NullPointerException, which
     * onCreateView catches, so every listener after that point stays unattached.
     */
    public void callListeners() {
        btViewStudentProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Simulates a click on a static button of the host activity, so that button's own
                // listener does the profile work.
                TeacherBaseActivity.btn_view_profile.performClick();
            }
        });

        ll_circular_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonApi.isInternetOn(getActivity()))
                    commonApi.openFragmentTeacher(TeacherCircularNoticesFragment.class, null, getActivity());
            }
        });
        ll_teacher_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite its name, the call starts the manual download when storage access is
                // granted, or requests the permission otherwise.
                isStoragePermissionGranted();
            }
        });
        ll_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both static values are set before the permission check, so they are already in
                // place when the flow later resumes through onRequestPermissionsResult.
                StaticStrings.shouldNavigateAttendanceTab = false;
                StaticStrings.buttonViewTypeInAttendance = 1;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // The flow stops here. It continues in onRequestPermissionsResult under code
                    // 11.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                } else {
                    if (commonApi.isInternetOn(getActivity()))
                        commonApi.checkIMEI(getActivity(), StudentSearchFragment.class);
                }

            }
        });

        ll_library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The library, virtual classroom and report card tiles all show the same "coming
                // soon" text under their own title.
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), getString(R.string.library_text));
            }
        });

        ll_send_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // The literal 12 must match the case 12 branch in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 12);
                } else {
                    if (commonApi.isInternetOn(getActivity()))
                        commonApi.checkIMEIForNotification(getActivity(), SendNotification.class);
                }
            }
        });


        ll_tech_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tech support and change password open without the internet check the other
                // navigation tiles make.
                commonApi.openNewScreen(TechnicalSupport.class, null, getActivity());
            }
        });
        ll_admit_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, nothing opens.
                if (commonApi.isInternetOn(getActivity()))
                    openScanOptions();
            }
        });
        ll_virtual_classroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), getString(R.string.virtual_classroom_text));
            }
        });
        ll_report_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), getString(R.string.report_card_text));
            }
        });
        ll_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View w) {
                commonApi.openFragmentTeacher(ChangePassword.class,null,getActivity());
            }
        });
        btn_exe_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View w) {
                commonApi.openNewScreen(ExecutiveDashboard.class,null,getActivity());
            }
        });
        ll_att_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonApi.isInternetOn(getActivity())) {
                    commonApi.openNewScreen(TeacherAttendanceReport.class, null, getActivity());
                }
            }
        });
        ll_teacher_survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonApi.isInternetOn(getActivity())) {
                    Bundle bundle = new Bundle();
                    // The survey screen gets callType 2 in its bundle.
                    bundle.putInt("callType", 2);
                    commonApi.openNewScreen(SurveyActivity.class,bundle,getActivity());
                }
            }
        });
    }

    /**
     * Returns nothing. Either it calls downLoadingFile on the host activity or it requests
     * WRITE_EXTERNAL_STORAGE with the activity's own request code. The cast to TeacherBaseActivity
     * means another host would throw a ClassCastException, which is caught and printed.
     */
    private void isStoragePermissionGranted() {
        try {
            // The check applies from API 23 up. Below API 23 the download starts with no
            // runtime check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.v("PERMISSIONS", "Permission is granted");
                    ((TeacherBaseActivity) getActivity()).downLoadingFile();
                } else {
                    Log.v("PERMISSIONS", "Permission is revoked");
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, (TeacherBaseActivity.BASE_REQUEST_CODE_FOR_MANUAL));
                }
            } else {
                Log.v("PERMISSIONS", "Permission is granted");
                ((TeacherBaseActivity) getActivity()).downLoadingFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a two-button chooser with a transparent window background, so only the layout's own
     * drawing shows. The QR button launches the scanner and then dismisses. The manual button
     * dismisses first and then opens the registration id dialog.
     */
    public void openScanOptions(){
        final Dialog dialogOptions = new Dialog(getActivity());
        dialogOptions.setContentView(R.layout.scan_process_selection_dialog);
        dialogOptions.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonQrCode = dialogOptions.findViewById(R.id.buttonQRCode);
        Button buttonManual = dialogOptions.findViewById(R.id.buttonManual);
        buttonQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonApi.openNewScreen(ScannerActivity.class, null, getActivity());
                dialogOptions.dismiss();
            }
        });
        buttonManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOptions.dismiss();
                openManualProcessDialog();
            }
        });
        dialogOptions.show();
    }

    /**
     * The dialog is not dismissed on search. It stays open until GetStudentDetails finds a record,
     * so a wrong id can be corrected and searched again.
     */
    public void openManualProcessDialog(){
        final Dialog dialogManual = new Dialog(getActivity());
        dialogManual.setContentView(R.layout.teacher_scan_qr_code_manual_dialog);
        dialogManual.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText etRegId = dialogManual.findViewById(R.id.etRegId);
        final Button btSearchStudentss = dialogManual.findViewById(R.id.btSearchStudent);
        btSearchStudentss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonApi.isInternetOn(getActivity())) {
                    // Only empty input is rejected. A single space has length 1 and is sent to the
                    // server as is.
                    if (etRegId.getText().toString().length() > 0) {
                        GetStudentDetails(etRegId.getText().toString(), dialogManual);
                    } else {
                        commonApi.showErrorMessage("Please enter a valid registration id. ", getActivity());
                    }
                }
            }
        });
        dialogManual.show();
    }

    /**
     * Shows a loading dialog, posts {"RegistrationID": id} and acts on the parsed count. A nonzero
     * count opens the student detail screen with the raw response and closes both dialogs. A count
     * of 0 hides the loader and shows an error while the manual dialog stays open.
     */
    public void GetStudentDetails(final String RegistrationID, final Dialog dialogManual) {
        final Urls urls = new Urls(getActivity());
        try {
            commonApi.showDialog("Loading student detail", getActivity());
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getActivity());
            JSONObject getStudentDetailsObject = new JSONObject();
            getStudentDetailsObject.put("RegistrationID", RegistrationID);
            System.out.println("GetStudentDetails_Object : " + getStudentDetailsObject.toString());
            System.out.println("GetStudentDetails_Url : " + urls.GetStudentDetails);


            JsonObjectRequest getStudentDetailsRequest = new JsonObjectRequest
                    (Request.Method.POST, urls.GetStudentDetails, getStudentDetailsObject, new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("GetStudentDetails_response : " + response.toString());
                                GetStudentDetails getStudentDetails = new Gson().fromJson(response.toString(), GetStudentDetails.class);
                                if (getStudentDetails.getCount() != 0){
                                    Bundle bundle = new Bundle();
                                    // isManual true tells StudentDetailQRCode the data came from
                                    // typed entry, and the whole response string is passed so it
                                    // can parse the details itself.
                                    bundle.putBoolean("isManual", true);
                                    bundle.putString("studentResponse", response.toString());
                                    commonApi.openNewScreen(StudentDetailQRCode.class, bundle, getActivity());
                                    commonApi.hideDialog();
                                    dialogManual.dismiss();
                                } else {
                                    commonApi.hideDialog();
                                    commonApi.showErrorMessage("No record found with registration id " + RegistrationID, getActivity());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error only the loader is hidden and the
                            // message printed. The user sees no error text and the manual dialog
                            // stays open.
                            commonApi.hideDialog();
                            System.out.println("Volley_Error:" + error.getMessage());
                        }
                    });

            // Timeout in milliseconds is RETRY_VALUE times 2500, with one retry and a backoff
            // multiplier of 1.0, so the retry gets the same timeout. For example, a RETRY_VALUE of
            // 2 allows two attempts of 5000 ms each.
            getStudentDetailsRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    1,
                    1.0f));
            // Queued through CommonApi rather than a local queue.
            commonApi.volleyRequestJsonObject(getActivity(), getStudentDetailsRequest);

        } catch (Exception e) {
            // Covers a failure to build the JSON body or the request, so the loading dialog shown
            // above does not stay up.
            commonApi.hideDialog();
            e.printStackTrace();
        }

    }

    /**
     * Fills the header from stored credentials and package data. An empty rows list in
     * loginResponse throws at the name line. That exception is caught, so the title, the executive
     * button's visibility and the version are then left at their layout defaults.
     */
    public void init() {
        try {
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getContext());
            String decodedString = teacherLoginCredential.loadImage();
            // The stored image string is turned into a loadable URL by CommonApi before Glide
            // loads it into the round profile view.
            String imageUrl = commonApi.getImage(decodedString, getActivity());
            Glide.with(getActivity()).load(imageUrl).into(profile_image);
            String name = teacherLoginCredential.loadStructure();
            tv_name.setText(loginResponse.getRows().get(0).getName());
            toolbar_title.setText("Riverside Institute");
            // Visibility is set in both branches, so the layout default never decides it.
            if (teacherLoginCredential.loadIsAdministrativeDashboard()){
                btn_exe_dashboard.setVisibility(View.VISIBLE);
            } else {
                btn_exe_dashboard.setVisibility(View.GONE);
            }
            // Reads versionName from the installed package. A NameNotFoundException lands in the
            // catch and leaves the version text unchanged.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0);
            String version = pInfo.versionName;
            tv_version.setText("Version "+version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field that init and callListeners use. If the scroll view lookup returns
     * null, the next call throws and all fields after it stay null.
     */
    public void initLayout(View view) {

        try {
            NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.teacherScrollView);
            nestedScrollView.setSmoothScrollingEnabled(true);
            profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            btViewStudentProfile = (Button) view.findViewById(R.id.btViewStudentProfile);
            toolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
            ll_circular_notice = (LinearLayout) view.findViewById(R.id.ll_circular_notice);
            ll_teacher_manual = (LinearLayout) view.findViewById(R.id.ll_teacher_manual);
            ll_attendance = (LinearLayout) view.findViewById(R.id.ll_attendance);
            ll_library = (LinearLayout) view.findViewById(R.id.ll_library);
            ll_tech_support = (LinearLayout) view.findViewById(R.id.ll_tech_support);
            ll_admit_card = (LinearLayout) view.findViewById(R.id.ll_admit_card);
            ll_virtual_classroom = (LinearLayout) view.findViewById(R.id.ll_virtual_classroom);
            ll_report_card = (LinearLayout) view.findViewById(R.id.ll_report_card);
            ll_change_password = (LinearLayout) view.findViewById(R.id.ll_change_password);
            btn_exe_dashboard = (Button) view.findViewById(R.id.btn_exe_dashboard);
            ll_att_report = (LinearLayout) view.findViewById(R.id.ll_att_report);
            ll_send_notification = (LinearLayout) view.findViewById(R.id.ll_send_notification);
            ll_teacher_survey = (LinearLayout) view.findViewById(R.id.ll_teacher_survey);
            tv_version = (TextView) view.findViewById(R.id.tv_version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
