/*
 * Hosts the teacher side of the app: one activity with a toolbar, a navigation drawer and a
 * content area whose fragments are swapped through CommonApi.openFragmentTeacher. onCreate wires
 * the drawer first, because that yields the header view the later setup steps read. It then loads
 * the stored login JSON to show the teacher's name and photo, and opens either the dashboard or
 * the change-password screen. Drawer items, the header's profile button and the toolbar back
 * button all lead to fragment or screen switches. Permission requests resume in
 * onRequestPermissionsResult by request code, and logout fires two independent GET requests, one
 * against the public base URL and one against the private one.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.Login;
import talvebex.studyzapp.com.studyzapp.activities.student.survey.SurveyActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance_report.TeacherAttendanceReport;
import talvebex.studyzapp.com.studyzapp.activities.teacher.send_notification.SendNotification;
import talvebex.studyzapp.com.studyzapp.activities.teacher.technical_support.TechnicalSupport;
import talvebex.studyzapp.com.studyzapp.barcode.ScannerActivity;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.attendance.StudentSearchFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.change_password.ChangePassword;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.circular_notice.TeacherCircularNoticesFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.dashboard.TeacherDashboardFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.exam.TeacherExamPageFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.profile.TeacherProfile;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.subject_dept.SubjectDept;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import org.json.JSONObject;

import static android.Manifest.permission.READ_PHONE_STATE;

/**
 * Implements both listener interfaces so the activity itself handles drawer item clicks and the
 * clicks on the back and view-profile buttons.
 */
public class TeacherBaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    //navigation header views
    private TextView tv_name;
    /**
     * Filled with Glide in init and again each time the drawer opens.
     */
    private CircleImageView profile_image;
    private ImageView iv_main_header_icon;
    /**
     * Overlay hidden together with the progress bar in hideLoading.
     */
    private View view_alpha;
    /**
     * Assigned in setDrawer from the NavigationView's first header; initLayout looks up the name,
     * profile button and photo inside it, so setDrawer must run first or those lookups fail on
     * null.
     */
    private View headerView;

    /**
     * Static, so each new instance overwrites these in initLayout and they always point at the
     * views of the most recently created activity.
     */
    public static ImageView iv_back_btn;
    public static Button btn_view_profile;
    /**
     * This class never assigns it; onBackPressed only reads it to pick the back target, and a null
     * value falls through to the default back handling.
     */
    public static Fragment fragment;

    private Gson gson = new Gson();

    private CommonApi commonApi;
    private LoginResponse loginResponse;
    private TeacherLoginCredential teacherLoginCredential;
    private ProgressBar pbProcessing;
    /**
     * Request code for the storage permission asked before the user manual download;
     * onRequestPermissionsResult matches it by the literal 201, so the two must change together.
     */
    public static int BASE_REQUEST_CODE_FOR_MANUAL = 201;
    /**
     * Request code for READ_PHONE_STATE when opening attendance; the result switch matches the
     * literal 11, while the notification path passes a bare 12.
     */
    private int REQUEST_READ_PHONE_STATE = 11;
    Urls urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.AppThemeGlobal);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_activity_dashboard2);
        // All setup steps share one catch, so a failure in any step skips every step after it,
        // leaving for example the listeners unset.
        try {
            commonApi = new CommonApi();
            urls = new Urls(this);
            commonApi.makeSCREEN_ORIENTATION_PORTRAIT(TeacherBaseActivity.this);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(null);
            // Order matters: setDrawer assigns headerView, initLayout reads it, and init and
            // callListeners use the views initLayout finds.
            setDrawer(toolbar);
            initLayout(headerView);
            init();
            callListeners();
            commonApi.callFireBase(TeacherBaseActivity.this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialize Navigation Drawer
     */
    public void setDrawer(Toolbar toolbar) {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            // Reloads the photo on every open through a new credential object, so an image stored
            // after init shows up; any failure is ignored and the old image stays.
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                try {
                    TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getApplicationContext());
                    Glide.with(TeacherBaseActivity.this)
                            .load(commonApi.getImage(teacherLoginCredential.loadImage(), TeacherBaseActivity.this))
                            .into(profile_image);
                } catch (Exception e) {
                }

            }
        };
        // The toggle is registered as the drawer listener so the onDrawerOpened override above
        // runs.
        drawer.setDrawerListener(toggle);
        // syncState makes the toolbar indicator match the drawer's current open or closed state.
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the menu icons in their own colors instead of tinting them.
        navigationView.setItemIconTintList(null);
        headerView = navigationView.getHeaderView(0);
    }

    /**
     * init content view components
     */
    public void initLayout(View view) {
        try {
            //initialize layout components
            iv_back_btn = (ImageView) findViewById(R.id.iv_back_btn);
            pbProcessing = (ProgressBar) findViewById(R.id.pbProcessing);

            // view is the header view; the back button, progress bar, overlay and header icon are
            // found in the activity layout instead.
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            btn_view_profile = (Button) view.findViewById(R.id.btn_view_profile);
            profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
            view_alpha = findViewById(R.id.view_alpha);
            iv_main_header_icon = (ImageView) findViewById(R.id.iv_main_header_icon);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * initialize variables and set on components
     */
    public void init() {
        try {
            //initializing variables
            teacherLoginCredential = new TeacherLoginCredential(this);
            // loadStructure gives the stored login JSON, which Gson maps to LoginResponse; the
            // name shown is that of the first row, so an empty rows list throws and the catch
            // skips the fragment choice below.
            loginResponse = gson.fromJson(teacherLoginCredential.loadStructure(), LoginResponse.class);
            tv_name.setText(loginResponse.getRows().get(0).getName());
            // This local shadows the field of the same name and is built from the application
            // context; only the photo load uses it.
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getApplicationContext());
            Glide.with(TeacherBaseActivity.this)
                    .load(commonApi.getImage(teacherLoginCredential.loadImage(), TeacherBaseActivity.this))
                    .into(profile_image);
            commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);
            // Defaults to true, so a launch without this extra stays on the dashboard; with an
            // explicit false the dashboard is opened above and ChangePassword is then opened over
            // it.
            Boolean b = getIntent().getBooleanExtra("getIsPasswordChanged", true);
            if (!b) {
                commonApi.openFragmentTeacher(ChangePassword.class, null, TeacherBaseActivity.this);
            } else {
                commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * set listeners on components
     */
    public void callListeners() {
        try {
            // Both views must have been found by initLayout; if either is null the catch prints
            // the error and no click listener is set.
            iv_back_btn.setOnClickListener(this);
            btn_view_profile.setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the dimming overlay and the progress bar; a failure, such as a view not found in
     * initLayout, is only printed.
     */
    public void hideLoading() {
        try {
            view_alpha.setVisibility(View.GONE);
            pbProcessing.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * close drawer when back Pressed
     */
    @Override
    public void onBackPressed() {
        try {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            // An open drawer is closed first, so the fragment-based back handling below runs only
            // on a second press.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                // These content fragments return to the dashboard instead of leaving the activity;
                // instanceof is false for null, so a null fragment reaches the default handling.
                if (fragment instanceof TeacherCircularNoticesFragment) {
                    commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);
                } else if (fragment instanceof TeacherExamPageFragment) {
                    commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);
                } else if (fragment instanceof TeacherProfile) {
                    commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);
                } else if (fragment instanceof SubjectDept) {
                    commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);
                } else if (fragment instanceof StudentSearchFragment) {
                    // Resets the same attendance flags the drawer's attendance item sets, so the
                    // next visit starts from that state.
                    StaticStrings.shouldNavigateAttendanceTab = false;
                    StaticStrings.buttonViewTypeInAttendance = 1;
                    commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);
                } else if (fragment instanceof ChangePassword) {
                    commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);
                    commonApi.hideSoftKeyboard(TeacherBaseActivity.this);
                } else {
                    // The dashboard and any other fragment end up here, so back from the dashboard
                    // takes the default activity back behavior.
                    super.onBackPressed();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * inflates menu items
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, after commonApi was created in onCreate, letting CommonApi decide
        // whether the session has to end.
        commonApi.shouldLogout(TeacherBaseActivity.this);
    }

    /**
     * action taken on menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_logout) {
            // Offline, no dialog is shown and no request is sent, yet the item is still consumed
            // by returning true.
            if (commonApi.isInternetOn(TeacherBaseActivity.this)) {
                commonApi.showDialog("Logging you out...", TeacherBaseActivity.this);
                // Both requests are queued at once without waiting for each other; each response
                // hides the same dialog on its own.
                UserLogOutPublic(); //call User Logout Public services
                UserLogOutPrivate();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * click listeners on Navigation Drawer items
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_dashboard) {
            commonApi.openFragmentTeacher(TeacherDashboardFragment.class, null, TeacherBaseActivity.this);
        } else if (id == R.id.nav_circular) {
            commonApi.openFragmentTeacher(TeacherCircularNoticesFragment.class, null, TeacherBaseActivity.this);
        } else if (id == R.id.nav_subject_dept) {
            commonApi.openFragmentTeacher(SubjectDept.class, null, TeacherBaseActivity.this);
        } else if (id == R.id.nav_exam) {
            commonApi.openFragmentTeacher(TeacherExamPageFragment.class, null, TeacherBaseActivity.this);
        } else if (id == R.id.nav_attendance) {
            // The flags are reset before the permission check, so they change even when the
            // permission dialog is shown instead of the screen.
            StaticStrings.shouldNavigateAttendanceTab = false;
            StaticStrings.buttonViewTypeInAttendance = 1;
            // Without the permission, the request uses code 11 and the flow resumes in
            // onRequestPermissionsResult case 11 with the same internet check and checkIMEI call.
            if (ContextCompat.checkSelfPermission(TeacherBaseActivity.this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(TeacherBaseActivity.this, new String[]{READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            } else {
                if (commonApi.isInternetOn(TeacherBaseActivity.this)) {
                    commonApi.checkIMEI(TeacherBaseActivity.this,StudentSearchFragment.class);
                }
            }

        } else if (id == R.id.nav_library) {
            // Library, virtual classroom and report card only show a coming-soon message titled
            // with the feature name.
            commonApi.showInfoMessage(getResources().getString(R.string.coming_soon_text), TeacherBaseActivity.this, getResources().getString(R.string.library_text));
        } else if (id == R.id.nav_tech_support) {
            commonApi.openNewScreen(TechnicalSupport.class, null, TeacherBaseActivity.this);
        } else if (id == R.id.nav_virtual_classroom) {
            commonApi.showInfoMessage(getResources().getString(R.string.coming_soon_text), TeacherBaseActivity.this, getResources().getString(R.string.virtual_classroom_text));
        } else if (id == R.id.nav_report_card) {
            commonApi.showInfoMessage(getResources().getString(R.string.coming_soon_text), TeacherBaseActivity.this, getResources().getString(R.string.report_card_text));
        } else if (id == R.id.nav_admit_Card) {
            commonApi.openNewScreen(ScannerActivity.class, null,TeacherBaseActivity.this);
        } else if (id == R.id.nav_change_password) {
            commonApi.openFragmentTeacher(ChangePassword.class, null, TeacherBaseActivity.this);
        } else if (id == R.id.nav_att_report) {
            commonApi.openNewScreen(TeacherAttendanceReport.class, null, TeacherBaseActivity.this);
        } else if (id == R.id.nav_send_notification) {
            if (ContextCompat.checkSelfPermission(TeacherBaseActivity.this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Code 12 resumes in onRequestPermissionsResult, which checks internet first; when
                // the permission is already granted, this branch calls checkIMEIForNotification
                // without that check.
                ActivityCompat.requestPermissions(TeacherBaseActivity.this, new String[]{READ_PHONE_STATE}, 12);
            } else {
                commonApi.checkIMEIForNotification(TeacherBaseActivity.this, SendNotification.class);
            }
        } else if (id == R.id.nav_user_manual_for_teacher) {
            isStoragePermissionGranted();
        } else if (id == R.id.nav_survey_for_teacher) {
            if(commonApi.isInternetOn(TeacherBaseActivity.this)){
                Bundle bundle = new Bundle();
                // callType 2 is passed to SurveyActivity in the bundle.
                bundle.putInt("callType", 2);
                commonApi.openNewScreen(SurveyActivity.class, bundle, TeacherBaseActivity.this);
            }
        }
        // Every item, including those that only request a permission, closes the drawer and
        // returns true so the item is shown as selected.
        CloseDrawer();
        return true;
    }

    /**
     * Built in downLoadingFile from the public base URL, the manual path and the teacher manual
     * file name.
     */
    String PDF_URL_FOR_TEACHER_MANUAL;

    /**
     * Despite its name it returns nothing: with storage permission it starts downLoadingFile,
     * otherwise it asks for the permission with code 201.
     */
    private void isStoragePermissionGranted() {
        try {
            // Below API 23 permissions are granted at install time, so the download starts
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(TeacherBaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.v("PERMISSIONS", "Permission is granted");
                    downLoadingFile();
                } else {
                    Log.v("PERMISSIONS", "Permission is revoked");
                    ActivityCompat.requestPermissions(TeacherBaseActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, BASE_REQUEST_CODE_FOR_MANUAL);
                }
            } else { //permission is automatically granted on sdk<23 upon installation
                Log.v("PERMISSIONS", "Permission is granted");
                downLoadingFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * synchronized on the activity so two calls cannot interleave building the request and
     * registering the receiver.
     */
    public synchronized void downLoadingFile() {
        // If the manual file already exists it is opened straight away with no network access.
        if (!CommonApi.checkIfFileExists(StaticStrings.userManualForTeacher)) {
            // This isInternetOn variant is passed the offline-manual message string; when it
            // returns false nothing is downloaded.
            if (commonApi.isInternetOn(TeacherBaseActivity.this, getResources().getString(R.string.offline_user_manual_message))) {
                try {
                    // A null or empty file name does nothing at all: no dialog, no download.
                    if (StaticStrings.userManualForTeacher != null && !StaticStrings.userManualForTeacher.equals("")) {
                        commonApi.showDialog("Downloading user manual...", TeacherBaseActivity.this);
                        DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        PDF_URL_FOR_TEACHER_MANUAL = commonApi.getPublicBaseUrl(TeacherBaseActivity.this) + StaticStrings.userManual + StaticStrings.userManualForTeacher;
                        Log.d("TAG", "fileToDownloadForTeacher" + StaticStrings.userManualForTeacher);
                        Log.d("TAG", "PDF_URL_FOR_TEACHER_MANUAL" + PDF_URL_FOR_TEACHER_MANUAL);
                        Uri uri = Uri.parse(PDF_URL_FOR_TEACHER_MANUAL);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        // Saved in the public Downloads folder under the same name that
                        // checkIfFileExists and OpenPDF receive.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, StaticStrings.userManualForTeacher);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        downloadmanager.enqueue(request);
                        // The completion receiver is registered after the enqueue, and again on
                        // each download started here.
                        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            commonApi.OpenPDF(StaticStrings.userManualForTeacher, TeacherBaseActivity.this);
        }
    }

    /**
     * The intent's download id is not read, so any download-complete broadcast received while
     * registered opens the manual and hides the dialog.
     */
    BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "Download completed", Toast.LENGTH_SHORT).show();
            commonApi.OpenPDF(StaticStrings.userManualForTeacher, TeacherBaseActivity.this);
            // Hides the progress dialog shown in downLoadingFile.
            commonApi.hideDialog();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The inner comparison passes only while BASE_REQUEST_CODE_FOR_MANUAL still holds 201.
            case 201: {
                if (requestCode == BASE_REQUEST_CODE_FOR_MANUAL) {
                    // Only the first result is checked; a denial or an empty result array does
                    // nothing and shows no message.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.v("PERMISSIONS", "Permission: " + permissions[0] + "was " + grantResults[0]);
                        downLoadingFile();
                    }
                }
            }
            break;
            case 11: {
                //If the permission is granted check the device for attendance
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same internet check and checkIMEI call as the attendance menu path when the
                    // permission was already granted.
                    if (commonApi.isInternetOn(TeacherBaseActivity.this)) {
                        commonApi.checkIMEI(TeacherBaseActivity.this,StudentSearchFragment.class);
                    }
                }
            }
            break;
            case 12: {
                //If the permission is granted check the device for notifications
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (commonApi.isInternetOn(TeacherBaseActivity.this)) {
                        commonApi.checkIMEIForNotification(TeacherBaseActivity.this, SendNotification.class);
                    }
                }
            }
        }
    }

    /**
     * close navigation drawer
     */
    public void CloseDrawer() {
        try {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * click listeners on view components
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_btn:
                // The toolbar back button follows the same rules as the system back key.
                onBackPressed();
                break;
            case R.id.btn_view_profile:
                // Opens the profile fragment and closes the drawer that holds this button.
                commonApi.openFragmentTeacher(TeacherProfile.class, null, TeacherBaseActivity.this);
                CloseDrawer();
                break;
        }
    }

    /**
     * public logout web services
     */
    public void UserLogOutPublic() {
        try {
            // Only JsonSyntaxException is caught here, so any other exception thrown while
            // building the URL or request reaches onOptionsItemSelected uncaught.
            String UserLogOutUrlPublic = urls.UserLogOut(teacherLoginCredential.loadUMMID().toString());
            String UserLogOutUrl = StaticStrings.PUBLIC_URL + UserLogOutUrlPublic;
            System.out.println("UserLogOutUrl : " + UserLogOutUrl);
            StringRequest UserLogOutRequest = new StringRequest(Request.Method.GET, UserLogOutUrl,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                commonApi.hideDialog();


                                JSONObject jsonObject = new JSONObject(response);
                                System.out.println("UserLogOutResponse : " + response.toString());
                                // Success means the JSON field "messages" equals "success"
                                // ignoring case; any other value is shown to the user as an error.
                                if (jsonObject.getString("messages").equalsIgnoreCase("success")) {

                                    // Clears the stored credentials and opens Login, finishing
                                    // this activity.
                                    teacherLoginCredential.logout();
                                    commonApi.openNewScreenWithFinish(Login.class, null, TeacherBaseActivity.this);
                                } else {
                                    commonApi.showErrorMessage(jsonObject.getString("messages"), TeacherBaseActivity.this);
                                }
                            } catch (Exception e) {
                                // A response that is not valid JSON or lacks "messages" only hides
                                // the dialog, leaving the user logged in.
                                commonApi.hideDialog();
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error or timeout only hides the dialog; the user stays logged in.
                    commonApi.hideDialog();
                }
            });
            // Five-second timeout, with Volley's default retry count and backoff multiplier.
            UserLogOutRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestString(TeacherBaseActivity.this, UserLogOutRequest);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * private logout web services
     */
    public void UserLogOutPrivate() {
        try {
            // Same path as the public logout but prefixed with PRIVATE_URL; the two responses are
            // handled independently, so if both succeed the logout and the Login opening run
            // twice.
            String UserLogOutUrlPrivate = urls.UserLogOut(teacherLoginCredential.loadUMMID().toString());
            String UserLogOutUrl = StaticStrings.PRIVATE_URL + UserLogOutUrlPrivate;
            System.out.println("UserLogOutUrl : " + UserLogOutUrl);
            StringRequest UserLogOutRequest = new StringRequest(Request.Method.GET, UserLogOutUrl,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                commonApi.hideDialog();


                                JSONObject jsonObject = new JSONObject(response);
                                System.out.println("UserLogOutResponse : " + response.toString());
                                if (jsonObject.getString("messages").equalsIgnoreCase("success")) {

                                    teacherLoginCredential.logout();
                                    commonApi.openNewScreenWithFinish(Login.class, null, TeacherBaseActivity.this);
                                } else {
                                    commonApi.showErrorMessage(jsonObject.getString("messages"), TeacherBaseActivity.this);
                                }
                            } catch (Exception e) {
                                commonApi.hideDialog();
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // As in the public request, failure only hides the dialog.
                    commonApi.hideDialog();
                }
            });
            UserLogOutRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestString(TeacherBaseActivity.this, UserLogOutRequest);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in setDrawer, where this activity is registered as its item listener.
     */
    NavigationView navigationView;

}
