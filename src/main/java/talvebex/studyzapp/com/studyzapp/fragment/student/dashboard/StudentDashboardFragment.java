/*
 * Student home screen: it reads the saved login structure, parses it with Gson into a
 * StudentLoginResponse, binds the dashboard views, fills in the profile header and wires each tile
 * to a fragment, an activity or a coming-soon message through CommonApi. The connection check runs
 * once, inside init. When it passes, all tiles are shown and three background jobs start: a
 * site-settings request whose callback fetches circular notices, a push-notification fetch, and a
 * task that downloads the profile photo and saves it as Base64. When it fails, the network-only
 * tiles are hidden. Notice and notification responses are only cached in
 * NoticeAndNotificationSharedPref, not shown here. On Android 7.0 and later a connectivity
 * receiver lives from view creation until onDestroyView.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.dashboard;

import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentAdmitCard;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.notification.StudentNotificationFolders;
import talvebex.studyzapp.com.studyzapp.activities.student.rate_report.AskingRateReportActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.rate_report.CIAReportActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.survey.SurveyActivity;
import talvebex.studyzapp.com.studyzapp.credentials.student.NoticeAndNotificationSharedPref;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.fragment.student.attendance.StudAttendancePercentage;
import talvebex.studyzapp.com.studyzapp.fragment.student.change_password.StudentChangePassword;
import talvebex.studyzapp.com.studyzapp.fragment.student.circular_notice.CircularNoticesFragment;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.StudentLoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.ConnectivityReceiver;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class StudentDashboardFragment extends Fragment implements SiteSettingsListner {
    /**
     * Static and replaced in every onCreateView, so the click handlers, which read this field, use
     * the CommonApi of whichever dashboard was created last.
     */
    private static CommonApi commonApi;
    private CircleImageView profile_image;
    private TextView tv_name, toolbar_title, tv_version;
    private TextView tv_DeptName;
    private Button btViewStudentProfile;
    /**
     * Public and static so other classes can call setAllContentInDashboard and setOfflineContent
     * without an instance. They hold the views from the most recent initLayout call and are null
     * until the first one, so those static methods must not run before a dashboard has been
     * created.
     */
    public static LinearLayout ll_attendance, ll_change_password,
            ll_tech_support, ll_admit_card, ll_report,
            ll_asking_rate_report, ll_user_manual;
    private LinearLayout ll_circular_notice, ll_notification;
    /**
     * Like the public tile fields, the CIA, survey and exam-form tiles are static so the static
     * visibility methods can reach them; all three are assigned in initLayout.
     */
    private static LinearLayout ll_cia_report;
    private static LinearLayout ll_survey;
    private static LinearLayout ll_examForm;
    /**
     * Set in initLayout, not in onCreateView, which uses its own local copy. The notice request,
     * the notification request and the image task all read institution and user ids or storage
     * through this field.
     */
    private StudentLoginCredential studentLoginCredential;
    private Urls urls;
    private StudentLoginResponse studentLoginResponse;
    /**
     * Stays null below Android 7.0 because it is only registered there, and onDestroyView relies
     * on that null to skip unregistering.
     */
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Makes ten tiles visible: every tile that setOfflineContent hides, plus the user manual. The
     * circular-notice and notification tiles are never changed by either method.
     */
    public static void setAllContentInDashboard(){
        ll_attendance.setVisibility(View.VISIBLE);
        ll_tech_support.setVisibility(View.VISIBLE);
        ll_change_password.setVisibility(View.VISIBLE);
        ll_admit_card.setVisibility(View.VISIBLE);
        ll_report.setVisibility(View.VISIBLE);
        ll_asking_rate_report.setVisibility(View.VISIBLE);
        ll_user_manual.setVisibility(View.VISIBLE);
        ll_cia_report.setVisibility(View.VISIBLE);
        ll_survey.setVisibility(View.VISIBLE);
        ll_examForm.setVisibility(View.VISIBLE);
    }

    /**
     * Hides nine tiles for the offline state. The user-manual, circular-notice and notification
     * tiles keep their current visibility, so those three stay usable without a connection.
     */
    public static void setOfflineContent(){
        ll_attendance.setVisibility(View.GONE);
        ll_tech_support.setVisibility(View.GONE);
        ll_change_password.setVisibility(View.GONE);
        ll_admit_card.setVisibility(View.GONE);
        ll_report.setVisibility(View.GONE);
        ll_asking_rate_report.setVisibility(View.GONE);
        ll_cia_report.setVisibility(View.GONE);
        ll_survey.setVisibility(View.GONE);
        ll_examForm.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.student_dashboard_fragment, container, false);
        commonApi = new CommonApi();
        // This local shadows the field of the same name and is only used to load the stored
        // structure. The field itself is filled later by initLayout.
        StudentLoginCredential studentLoginCredential = new StudentLoginCredential(getActivity());
        // init reads rows index 0 of this object, so it must be parsed before init runs. If the
        // stored structure has no rows, init throws, the exception is caught and the online or
        // offline tile switch is skipped.
        studentLoginResponse = new Gson().
                fromJson(studentLoginCredential.loadStructure(), StudentLoginResponse.class);
        try {
            // Registration is limited to API 24 and later. On those versions, receivers declared
            // in the manifest no longer get CONNECTIVITY_ACTION, so only a receiver registered at
            // runtime hears network changes.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                connectivityReceiver = new ConnectivityReceiver();
                getContext().registerReceiver(connectivityReceiver, intentFilter);
            }
            // The order matters: initLayout must bind the views and create studentLoginCredential
            // and urls before init fills and requests with them and before callListeners attaches
            // handlers. An exception in any step skips the rest, but the inflated view is still
            // returned.
            initLayout(rootView);
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Circular notices, attendance and change password open as fragments. Notifications, admit
     * card, asking-rate report, CIA report, survey and exam form start activities. Tech support
     * and report only show a coming-soon dialog, and the user manual goes through the storage
     * permission check.
     */
    public void callListeners() {
        try {
            btViewStudentProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the tap to the host activity's static profile button, so the
                    // dashboard shows the same profile screen as the activity's own button.
                    StudentBaseActivity.btn_view_profile.performClick();
                }
            });
            ll_circular_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonApi.openFragment(CircularNoticesFragment.class, null, getActivity());
                }
            });
            ll_attendance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonApi.openFragment(StudAttendancePercentage.class, null, getActivity());
                }
            });
            ll_tech_support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), getString(R.string.tech_support_text));
                }
            });

            ll_notification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonApi.openNewScreen(StudentNotificationFolders.class,null,getActivity());
                }
            });
            ll_change_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonApi.openFragment(StudentChangePassword.class, null, getActivity());
                }
            });
            ll_admit_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonApi.openNewScreen(StudentAdmitCard.class, null, getActivity());
                }
            });
            ll_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), "Report");
                }
            });
            ll_asking_rate_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonApi.openNewScreen(AskingRateReportActivity.class, null, getActivity());
                }
            });
            ll_user_manual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the user-manual download at once if storage permission is already
                    // granted; otherwise it only asks for the permission.
                    isStoragePermissionGranted();
                }
            });
            ll_cia_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonApi.openNewScreen(CIAReportActivity.class, null, getActivity());
                }
            });

            ll_survey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    // SurveyActivity serves both the survey and the exam form; callType 1 selects
                    // the survey here, and the title string is passed along with it.
                    bundle.putInt("callType", 1);
                    bundle.putString("title", "Survey");

                    commonApi.openNewScreen(SurveyActivity.class,
                            bundle, getActivity());
                }
            });

            ll_examForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    // Same activity as the survey tile, but callType 12 selects the exam form.
                    bundle.putInt("callType", 12);
                    bundle.putString("title", "Exam Form");

                    commonApi.openNewScreen(SurveyActivity.class,
                            bundle, getActivity());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns nothing despite its name. On Android 6.0 and later it checks WRITE_EXTERNAL_STORAGE:
     * if granted, the host activity downloads the manual; if not, the host activity is asked to
     * request it with code 101. Because ActivityCompat.requestPermissions is called on the
     * activity, the result goes to the activity's onRequestPermissionsResult, and this method
     * starts no download after a later grant. The host must be a StudentBaseActivity; any cast
     * failure is caught and logged.
     */
    public void isStoragePermissionGranted() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.v("PERMISSIONS", "Permission is granted");
                    ((StudentBaseActivity) getActivity()).downLoadingStudentUserManual();
                } else {
                    Log.v("PERMISSIONS", "Permission is revoked");
                    ActivityCompat.requestPermissions(getActivity(), new String[]
                            {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                }
            } else { //permission is automatically granted on sdk<23 upon installation
                // Below Android 6.0, install-time permissions are already granted, so the download
                // starts directly.
                Log.v("PERMISSIONS", "Permission is granted");
                ((StudentBaseActivity) getActivity()).downLoadingStudentUserManual();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // The null check covers devices below Android 7.0, where nothing was registered. Resetting
        // the field to null stops a second destroy from unregistering the same receiver twice.
        if (connectivityReceiver != null) {
            try {
                getContext().unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            connectivityReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Every profile value comes from rows index 0 and its first user-mapping entry, so an empty
     * list throws. The catch then also skips the online or offline tile switch and all background
     * requests.
     */
    public void init() {
        try {
            System.out.println("userImage: "+commonApi.getImage(studentLoginResponse.getRows().get(0).getImageName(), getActivity()));
            Glide.with(getActivity()).load(commonApi.getImage(studentLoginResponse.getRows().get(0).getImageName(), getActivity())).
                    diskCacheStrategy(DiskCacheStrategy.ALL).into(profile_image);
            tv_name.setText(studentLoginResponse.getRows().get(0).getName().trim());
            // Appends the department name to the label text from the layout, so the text grows if
            // init runs again on the same view. For a label "Dept: " and department "Science", the
            // result is "Dept: Science".
            tv_DeptName.setText(tv_DeptName.getText().toString() + studentLoginResponse.getRows().get(0).getUserMappingInfo().get(0).getDeptName());
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0);
            tv_version.setText("Version " + pInfo.versionName);
        // This check runs only once per view creation. Tiles hidden here are shown again only if
        // setAllContentInDashboard is called from elsewhere.
        if (commonApi.isInternetOnWithoutDialog(getActivity())){

            setAllContentInDashboard();

            // Passes this fragment as the listener, so the circular-notice request waits for the
            // site-settings reply and uses the date it returns.
            commonApi.getSiteSettingsForNotice(getActivity(), this);

            getNotification();

            // Downloads the same image URL that Glide loaded above, so a Base64 copy is stored for
            // later use.
            new saveImageBase64().execute(commonApi.getImage(studentLoginResponse.getRows().get(0).getImageName(), getActivity()));

            }else {
                setOfflineContent();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSiteSettingsCallFinshed(Boolean response, String date, int siteSettings) {
        getCircularNotice(date);
    }

    /**
     * Besides binding views, this creates studentLoginCredential and urls. getCircularNotice and
     * getNotification read both, so those requests need this method to have run first.
     */
    public void initLayout(View hView) {
        try {
            final NestedScrollView mScrollView = (NestedScrollView) hView.findViewById(R.id.mScrollView);
            mScrollView.setSmoothScrollingEnabled(true);
            profile_image = (CircleImageView) hView.findViewById(R.id.profile_image);
            tv_name = (TextView) hView.findViewById(R.id.tv_name);
            btViewStudentProfile = (Button) hView.findViewById(R.id.btViewStudentProfile);
            toolbar_title = (TextView) hView.findViewById(R.id.toolbar_title);
            ll_circular_notice = (LinearLayout) hView.findViewById(R.id.ll_circular_notice);
            ll_attendance = (LinearLayout) hView.findViewById(R.id.ll_attendance);
            ll_tech_support = (LinearLayout) hView.findViewById(R.id.ll_tech_support);
            ll_notification = (LinearLayout) hView.findViewById(R.id.ll_notification);
            ll_change_password = (LinearLayout) hView.findViewById(R.id.ll_change_password);
            ll_admit_card = (LinearLayout) hView.findViewById(R.id.ll_admit_card);
            ll_report = (LinearLayout) hView.findViewById(R.id.ll_report);
            studentLoginCredential = new StudentLoginCredential(getContext());
            tv_DeptName = (TextView) hView.findViewById(R.id.tv_DeptName);
            tv_version = (TextView) hView.findViewById(R.id.tv_version);
            ll_asking_rate_report = (LinearLayout) hView.findViewById(R.id.ll_asking_rate_report);
            ll_user_manual = (LinearLayout) hView.findViewById(R.id.ll_user_manual);
            ll_cia_report = (LinearLayout) hView.findViewById(R.id.ll_cia_report);
            ll_survey = (LinearLayout) hView.findViewById(R.id.ll_survey);
            ll_examForm = (LinearLayout) hView.findViewById(R.id.ll_examForm);


            urls = new Urls(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds a POST body with the institution id as an integer, the publish-date filter, the first
     * page of 20 items sorted by "publishedon", and the user mapping id. A non-numeric institution
     * id throws NumberFormatException, which is caught, and no request is sent.
     */
    public void getCircularNotice(String date) {
        try {
            JSONObject GetCircularNoticeJObj = new JSONObject();
            GetCircularNoticeJObj.put("InstitutionID", Integer.parseInt(studentLoginCredential.loadInstitutionId()));
            GetCircularNoticeJObj.put("PublishedOnDateTimeString", date);
            JSONObject PagingInfo = new JSONObject();
            // PageSize goes into the JSON as the string "20", while PageNo is the integer 1.
            PagingInfo.put("PageSize", "20");
            PagingInfo.put("PageNo", 1);
            GetCircularNoticeJObj.put("PagingInfo", PagingInfo);
            GetCircularNoticeJObj.put("SortByParam", "publishedon");
            GetCircularNoticeJObj.put("UMIID", studentLoginCredential.loadUMMID());

            System.out.println("GetCircularNoticeJObj : " + GetCircularNoticeJObj.toString());
            Log.v("GetCircularNoticeURL : ", urls.GetCircularNoticeUrl);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, urls.GetCircularNoticeUrl, GetCircularNoticeJObj,
                    new Response.Listener<JSONObject>() {


                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("GetCircularNoticeResponse : " + response.toString());
                                // The match on "success" is case-sensitive here, unlike the
                                // notification handler, which uses equalsIgnoreCase. Any other
                                // value leaves the cached notices unchanged.
                                if (response.getString("messages").equals("success")) {
                                    try {

                                        NoticeAndNotificationSharedPref noticeAndNotificationSharedPref = new NoticeAndNotificationSharedPref(getContext());
                                        // Saves the whole raw JSON response; this fragment
                                        // displays nothing from it.
                                        noticeAndNotificationSharedPref.storeResponseNotice(response.toString());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            // The first timeout in milliseconds is StaticValues.RETRY_VALUE times 2500; for
            // example, a value of 2 gives 5000 ms. Volley's default retry count and backoff
            // multiplier apply to it.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            commonApi.volleyRequestJsonObject(getActivity(), jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getNotification() {
        try {
            // The URL is built from the user mapping id. Only spaces are percent-encoded below,
            // because Volley sends the URL string as given and does not encode it.
            String url = urls.GetPushNotificationMessage(studentLoginCredential.loadUMMID().toString());

            System.out.println("GetNotification : " + url.replace(" ", "%20"));
            StringRequest strReq = new StringRequest(Request.Method.GET,
                    url.replace(" ", "%20"), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        System.out.println("GetNotificationDataResponse" + response.toString());
                        // Any capitalisation of "success" counts as success here; only then is the
                        // raw response stored as the cached notification list.
                        if (jsonObject.getString("messages").equalsIgnoreCase("success")) {
                            NoticeAndNotificationSharedPref noticeAndNotificationSharedPref = new NoticeAndNotificationSharedPref(getContext());
                            noticeAndNotificationSharedPref.storeResponseNotification(response.toString());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }
            );
            // Uses a fixed 5000 ms first timeout, unlike the notice request, which scales its
            // timeout with StaticValues.RETRY_VALUE.
            strReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestString(getActivity(), strReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean response, String date) {

    }

    // Downloads the profile image and stores it as a Base64 string
    private class saveImageBase64 extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            InputStream input = null;
            try {
                URL url = new URL(strings[0]);
                input = url.openConnection().getInputStream();

                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                int bytesRead = 0;
                while ((bytesRead = input.read(buffer, 0, buffer.length)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }

                output.flush();

                byte[] data = output.toByteArray();
                String base64 = Base64.encodeToString(data, Base64.DEFAULT);
                return base64;
            } catch (Exception e) {
                Log.d("Error", e.toString());
            } finally {
                // Closes the network stream on both the success and the failure path; the
                // in-memory output stream needs no closing.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Log.d("Error", e.toString());
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                studentLoginCredential.saveBASE64Image(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
