/*
 * Hosts the student side of the app: a navigation drawer whose header shows the logged-in
 * student's name and photo, a toolbar with a logout action, and a content area into which
 * CommonApi swaps fragments. Stored login JSON from StudentLoginCredential is parsed into
 * StudentLoginResponse, and its first row fills the header. Drawer choices either open a fragment
 * or start another activity, and the back key walks a fixed map from the fragment held in the
 * static fragment field to a parent screen. Logout sends the same request to a private and a
 * public server, and the user-manual entry asks for storage permission, downloads the PDF with
 * DownloadManager and opens it when the download finishes.
 */
package talvebex.studyzapp.com.studyzapp.activities.student;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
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
import talvebex.studyzapp.com.studyzapp.activities.student.notification.StudentNotificationFolders;
import talvebex.studyzapp.com.studyzapp.activities.student.rate_report.AskingRateReportActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.rate_report.CIAReportActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.survey.SurveyActivity;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.NoticeAndNotificationSharedPref;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.fragment.student.attendance.StudAttendancePercentage;
import talvebex.studyzapp.com.studyzapp.fragment.student.change_password.StudentChangePassword;
import talvebex.studyzapp.com.studyzapp.fragment.student.circular_notice.CircularNoticesFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.class_test.ClassTestFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.class_test.ClassTest_Detail;
import talvebex.studyzapp.com.studyzapp.fragment.student.class_test.ClassTest_list;
import talvebex.studyzapp.com.studyzapp.fragment.student.dashboard.StudentDashboardFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.exam.StudentExamPageFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.friends.FriendsFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.homework.HomeWorkFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.messaging.ChatFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.messaging.MsgDetailsFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.payment.Payment;
import talvebex.studyzapp.com.studyzapp.fragment.student.profile.Profile;
import talvebex.studyzapp.com.studyzapp.fragment.student.quiz.QuizLandingFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.quiz.Score;
import talvebex.studyzapp.com.studyzapp.fragment.student.quiz.StartQuiz;
import talvebex.studyzapp.com.studyzapp.fragment.student.school_store.SchoolStore;
import talvebex.studyzapp.com.studyzapp.fragment.student.teachers.TeachersFragment;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.StudentLoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import org.json.JSONObject;

public class StudentBaseActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Parsed in init from the stored login JSON. Only the first element of its rows list is ever
     * read.
     */
    private StudentLoginResponse studentLoginResponse;
    private TextView tv_name, tv_class;
    private CircleImageView profile_image;
    private Gson gson = new Gson();
    /**
     * Created in onCreate before setDrawer runs, because setDrawer, the drawer callback, the
     * download receiver and both logout callbacks all call through it.
     */
    private static CommonApi commonApi;
    /**
     * onBackPressed compares this field's class against a fixed list to choose the screen to
     * return to. This class reads it but never assigns it.
     */
    public static Fragment fragment;
    /**
     * Assigned in setDrawer. The two static menu methods below dereference it, so they throw
     * NullPointerException if called before setDrawer has run.
     */
    public static NavigationView navigationView;
    public static ImageView iv_back_btn;
    public static Button btn_view_profile;
    private View headerView;
    private StudentLoginCredential studentLoginCredential;
    private View view_alpha;
    private ProgressBar pbProcessing;
    /**
     * Ties the storage permission request made in isStoragePermissionGranted to
     * onRequestPermissionsResult, which ignores results carrying any other code.
     */
    private static int BASE_PDF_REQUEST_CODE = 101;
    /**
     * Rebuilt on each download attempt from the public base URL, the manual path and the file
     * name. It is used for logging and for the download request.
     */
    String PDF_URL_TO_DOWNLOAD;
    Urls urls;
    /**
     * Counter view attached to the notification drawer item. setDrawer fetches it and sets its
     * style.
     */
    TextView tv_notificationCount;


    /**
     * Makes visible the eight drawer entries that the offline layout hides or that need the
     * server.
     */
    public static void setAllContentInDashboard() {
        navigationView.getMenu().findItem(R.id.nav_attendance).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_admit_card).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_tech_support).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_change_password).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_asking_rate_report).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_cia_report).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_download_user_manual).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_survey).setVisible(true);
    }

    /**
     * Hides seven entries when there is no connection. The user-manual entry is not touched, so it
     * keeps its layout visibility. A manual already on disk still opens offline, while a missing
     * one hits the connectivity check in downLoadingStudentUserManual.
     */
    public static void setOfflineContent() {
        navigationView.getMenu().findItem(R.id.nav_attendance).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_admit_card).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_tech_support).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_change_password).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_asking_rate_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_cia_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_survey).setVisible(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(R.style.AppThemeGlobal);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_dashboard2);
        // Any exception in this sequence is printed and the remaining steps are skipped. The
        // screen is then left partly built, for example without listeners or the first fragment.
        try {
            // Must come first: setDrawer calls commonApi.isInternetOnWithoutDialog, and init calls
            // commonApi.getImage and openFragment.
            commonApi = new CommonApi();
            urls = new Urls(StudentBaseActivity.this);
            commonApi.makeSCREEN_ORIENTATION_PORTRAIT(this);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Clears the default activity title so it is not drawn on the toolbar.
            getSupportActionBar().setTitle(null);
            // setDrawer assigns headerView and studentLoginCredential. initLayout then looks up
            // the header widgets in headerView, and init fills them from the credential store, so
            // these three calls must run in this order.
            setDrawer(toolbar);
            initLayout(headerView);
            init();
            callListeners();
            commonApi.callFireBase(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDrawer(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's hamburger icon to the drawer. The two string resources are the
        // accessibility descriptions for the open and closed states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // On every open, re-reads the stored login and reloads the photo, so a changed
                // image name in the credentials shows without a restart. The empty catch keeps the
                // previous image on any failure, such as an empty rows list or unparsable JSON.
                try {
                    StudentLoginCredential studentLoginCredential = new StudentLoginCredential(StudentBaseActivity.this);
                    StudentLoginResponse studentLoginResponse = new Gson().fromJson(studentLoginCredential.loadStructure(), StudentLoginResponse.class);

                    Glide.with(StudentBaseActivity.this)
                            .load(commonApi.getImage(studentLoginResponse.getRows().get(0).getImageName(), StudentBaseActivity.this))
                            .into(profile_image);
                } catch (Exception e) {

                }

            }
        };
        drawer.setDrawerListener(toggle);
        // Matches the toggle icon to the drawer's current open or closed state once the listener
        // is attached.
        toggle.syncState();


        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A null tint list draws the menu icons in their own colours instead of one uniform tint.
        navigationView.setItemIconTintList(null);
        // The drawer has a single header layout at index 0, which holds the name, class, photo and
        // view-profile button.
        headerView = navigationView.getHeaderView(0);

        // The menu item's action view is declared as a TextView. The cast throws if the layout
        // ever supplies a different view type.
        tv_notificationCount = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_notification));
        tv_notificationCount.setGravity(Gravity.CENTER_VERTICAL);
        tv_notificationCount.setTypeface(null, Typeface.BOLD);
        tv_notificationCount.setTextColor(getApplicationContext().getResources().getColor(R.color.colorWhite));

        // Created here rather than in init because init reads the login structure from it right
        // after initLayout.
        studentLoginCredential = new StudentLoginCredential(StudentBaseActivity.this);

            // Visibility is chosen once, from connectivity at the moment the drawer is built.
            // Later changes show up only if a caller invokes one of the two static methods.
            if (commonApi.isInternetOnWithoutDialog(StudentBaseActivity.this)) {
                setAllContentInDashboard();
            } else {
                setOfflineContent();
            }

    }

    /**
     * Header widgets come from the passed header view, the others from the activity layout. If
     * headerView is null, the lookup throws, the exception is printed, and the header fields stay
     * null.
     */
    public void initLayout(View headerView) {
        try {
            pbProcessing = findViewById(R.id.pbProcessing);
            tv_name = headerView.findViewById(R.id.tv_name);
            tv_class = headerView.findViewById(R.id.tv_class);
            btn_view_profile = headerView.findViewById(R.id.btn_view_profile);
            profile_image = headerView.findViewById(R.id.profile_image);
            view_alpha = findViewById(R.id.view_alpha);
            iv_back_btn = findViewById(R.id.iv_back_btn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        try {
            // Only JsonSyntaxException is caught here. A null structure or an empty rows list
            // throws something else, which propagates to onCreate's catch and skips callListeners.
            studentLoginResponse = gson.fromJson(studentLoginCredential.loadStructure(), StudentLoginResponse.class);
            // Row 0 is taken as the logged-in student. The name is trimmed before display.
            tv_name.setText(this.studentLoginResponse.getRows().get(0).getName().trim());
            Glide.with(StudentBaseActivity.this)
                    .load(commonApi.getImage(studentLoginResponse.getRows().get(0).getImageName(), StudentBaseActivity.this))
                    .into(profile_image);
            // The dashboard is the first content screen, with no arguments.
            commonApi.openFragment(StudentDashboardFragment.class, null, this);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both views route to this activity's onClick, which tells them apart by view id.
     */
    public void callListeners() {
        try {
            btn_view_profile.setOnClickListener(this);
            iv_back_btn.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the dim overlay together with the progress bar that sits above it.
     */
    public void hideLoading() {
        try {
            view_alpha.setVisibility(View.GONE);
            pbProcessing.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // An open drawer takes priority: back closes it and leaves the current fragment in
            // place.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);

            } else if (fragment instanceof StudentExamPageFragment) {
                commonApi.openFragment(StudentDashboardFragment.class, null, StudentBaseActivity.this);

            } else if (fragment instanceof QuizLandingFragment) {
                commonApi.openFragment(StudentExamPageFragment.class, null, this);

            } else if (fragment instanceof Profile) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);

            } else if (fragment instanceof Score) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isQuiz", true);
                commonApi.openFragment(QuizLandingFragment.class, bundle, this);

            } else if (fragment instanceof StartQuiz) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isQuiz", true);
                commonApi.openFragment(QuizLandingFragment.class, bundle, this);

            } else if (fragment instanceof CircularNoticesFragment) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);

            } else if (fragment instanceof ClassTestFragment) {
                commonApi.openFragment(StudentExamPageFragment.class, null, this);

            } else if (fragment instanceof HomeWorkFragment) {
                commonApi.openFragment(StudentExamPageFragment.class, null, this);

            } else if (fragment instanceof ChatFragment) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);

            } else if (fragment instanceof MsgDetailsFragment) {
                commonApi.openFragment(ChatFragment.class, null, this);

            } else if (fragment instanceof TeachersFragment) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);

            } else if (fragment instanceof FriendsFragment) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);

            } else if (fragment instanceof ClassTest_Detail) {
                commonApi.openFragment(StudentExamPageFragment.class, null, this);

            } else if (fragment instanceof ClassTest_list) {
                commonApi.openFragment(StudentExamPageFragment.class, null, this);

            } else if (fragment instanceof SchoolStore) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);

            } else if (fragment instanceof Payment) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);

            } else if (fragment instanceof StudAttendancePercentage) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);

            } else if (fragment instanceof StudentChangePassword) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);
            } else {

                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the CommonApi logout check each time the activity becomes visible, including on
        // return from screens started from the drawer.
        commonApi.shouldLogout(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.action_logout) {
                // Logout runs only when online. Both server requests are sent together under one
                // dialog, and whichever callback runs first hides it.
                if (commonApi.isInternetOn(this)) {
                    commonApi.showDialog("Logging you out...", this);
                    UserLogOutPrivate();
                    UserLogOutPublic();
                }
                // The logout item is reported as handled even when offline and nothing was sent.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Ids below either swap a fragment into this activity through openFragment or start
            // another activity through openNewScreen. Unmatched ids fall through and only close
            // the drawer.
            if (id == R.id.nav_dashboard) {
                commonApi.openFragment(StudentDashboardFragment.class, null, this);
            } else if (id == R.id.nav_attendance) {
                commonApi.openFragment(StudAttendancePercentage.class, null, this);

            } else if (id == R.id.nav_circular) {
                commonApi.openFragment(CircularNoticesFragment.class, null, this);
            } else if (id == R.id.nav_tech_support) {
                commonApi.showInfoMessage(getResources().getString(R.string.coming_soon_text), this, getString(R.string.tech_support_text));
            } else if (id == R.id.nav_change_password) {
                commonApi.openFragment(StudentChangePassword.class, null, this);
            } else if (id == R.id.nav_notification) {
                commonApi.openNewScreen(StudentNotificationFolders.class,null,this);
            } else if (id == R.id.nav_admit_card) {
                commonApi.openNewScreen(StudentAdmitCard.class, null, StudentBaseActivity.this);
            } else if (id == R.id.nav_asking_rate_report) {
                // These screens open only after a connectivity check passes. Otherwise the
                // selection does nothing except close the drawer.
                if (commonApi.isInternetOn(this)) {
                    commonApi.openNewScreen(AskingRateReportActivity.class, null, StudentBaseActivity.this);
                }
            } else if (id == R.id.nav_cia_report) {
                if (commonApi.isInternetOn(this)) {
                    commonApi.openNewScreen(CIAReportActivity.class, null, StudentBaseActivity.this);
                }
            } else if (id == R.id.nav_download_user_manual) {

                // Starts the permission check. The download or the PDF viewer follows from there,
                // or later from onRequestPermissionsResult.
                isStoragePermissionGranted();

            } else if (id == R.id.nav_survey) {
                if (commonApi.isInternetOn(this)) {
                    Bundle bundle = new Bundle();
                    // SurveyActivity receives callType 1 in its extras.
                    bundle.putInt("callType", 1);
                    commonApi.openNewScreen(SurveyActivity.class, bundle, this);
                }
            } else if (id == R.id.nav_exam) {
                commonApi.openFragment(StudentExamPageFragment.class, null, this);
            } else if (id == R.id.nav_chat) {
                commonApi.openFragment(ChatFragment.class, null, this);
            } else if (id == R.id.nav_teachers) {
                commonApi.openFragment(TeachersFragment.class, null, this);
            } else if (id == R.id.nav_friends) {
                commonApi.openFragment(FriendsFragment.class, null, this);
            } else if (id == R.id.nav_payment) {
                commonApi.openFragment(Payment.class, null, this);
            } else if (id == R.id.nav_school_store) {
                commonApi.openFragment(SchoolStore.class, null, this);
            }
            // Runs for every id, matched or not, and also after the tech-support message is shown.
            CloseDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true marks the chosen item as the selected drawer entry, even if an exception
        // was caught above.
        return true;
    }

    public void CloseDrawer() {
        try {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in callListeners reach this switch. Other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_view_profile:
                CloseDrawer();
                commonApi.openFragment(Profile.class, null, this);
                break;
            case R.id.iv_back_btn:
                // The toolbar back icon reuses the back-key mapping, so it closes the drawer or
                // moves to the parent fragment in the same way.
                onBackPressed();
                break;
        }
    }

    public void UserLogOutPrivate() {
        try {
            // The logout path comes from Urls with the stored UMMID and is prefixed with the
            // private server base.
            String url = urls.UserLogOut(this.studentLoginCredential.loadUMMID().toString());
            url = StaticStrings.PRIVATE_URL + url;

            System.out.println("UserLogOutUrl_PRIVATE_URL : " + url);

            StringRequest str = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        commonApi.hideDialog();
                        JSONObject jsonObject = new JSONObject(response);
                        System.out.println("UserLogOutResponse : " + response.toString());
                        // A messages value equal to "success", in any letter case, clears the
                        // stored login and cached notices, then opens Login and finishes this
                        // activity. Any other value is shown to the user as an error.
                        if (jsonObject.getString("messages").equalsIgnoreCase("success")) {
                            studentLoginCredential.logout();
                            new NoticeAndNotificationSharedPref(getApplicationContext()).clearNoticeAndNotifications();
                            commonApi.openNewScreenWithFinish(Login.class, null, StudentBaseActivity.this);
                        } else {
                            commonApi.showErrorMessage(jsonObject.getString("messages"), StudentBaseActivity.this);
                        }
                    } catch (Exception e) {
                        // Invalid JSON or a missing messages key only dismisses the dialog. The
                        // user stays logged in.
                        commonApi.hideDialog();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Network failures and timeouts only dismiss the dialog. Nothing is cleared.
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonApi.hideDialog();
                }
            });
            // 5000 ms timeout, one retry, backoff multiplier 1. Volley adds timeout × multiplier
            // on retry, so the second attempt waits up to 10000 ms.
            str.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1f));
            commonApi.volleyRequestString(this, str);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * On API 23 and above, WRITE_EXTERNAL_STORAGE is a runtime permission. When it is already
     * granted, the download starts at once; otherwise the system asks the user and the answer
     * arrives in onRequestPermissionsResult.
     */
    private void isStoragePermissionGranted() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.v("PERMISSIONS", "Permission is granted");
                    downLoadingStudentUserManual();
                } else {
                    Log.v("PERMISSIONS", "Permission is revoked");
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, BASE_PDF_REQUEST_CODE);
                }
            } else { //permission is automatically granted on sdk<23 upon installation
                Log.v("PERMISSIONS", "Permission is granted");
                downLoadingStudentUserManual();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BASE_PDF_REQUEST_CODE) {
            // Only the first result is checked. An empty array, which happens when the request is
            // interrupted, or a denial leaves the download not started.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSIONS", "Permission: " + permissions[0] + "was " + grantResults[0]);
                downLoadingStudentUserManual();
            }
        }
    }


    /**
     * If the manual is already on disk, it opens directly. Otherwise, when online, it is queued
     * with DownloadManager and opened by the receiver once the download completes.
     */
    public synchronized void downLoadingStudentUserManual() {
        // Checks for the file by its name before any network work, so an existing copy opens even
        // offline.
        if (!CommonApi.checkIfFileExists(StaticStrings.userManualForStudent)) {
            if (commonApi.isInternetOn(this, getResources().getString(R.string.offline_user_manual_message))) {
                try {
                    // A null or empty file name skips the download silently, after the
                    // connectivity check has already passed.
                    if (StaticStrings.userManualForStudent != null && !StaticStrings.userManualForStudent.equals("")) {
                        commonApi.showDialog("Downloading user manual...", this);
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        // Plain concatenation with no separator added: base A, path B and name C
                        // give the URL ABC, so any slashes must already be present in the parts.
                        PDF_URL_TO_DOWNLOAD = commonApi.getPublicBaseUrl(this) + StaticStrings.userManual + StaticStrings.userManualForStudent;
                        Log.d("TAG", "fileNameToDownLoad" + StaticStrings.userManualForStudent);
                        Log.d("TAG", "PDF_URL_TO_DOWNLOAD" + PDF_URL_TO_DOWNLOAD);
                        Uri Download_Uri = Uri.parse(PDF_URL_TO_DOWNLOAD);
                        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                        // Saved under the public Downloads directory with the same name that
                        // checkIfFileExists and OpenPDF are given.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, StaticStrings.userManualForStudent);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        dm.enqueue(request);
                        // The receiver is registered after the request is queued. It opens the
                        // manual and dismisses the progress dialog when the completion broadcast
                        // arrives.
                        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            commonApi.OpenPDF(StaticStrings.userManualForStudent, this);
        }

    }

    /**
     * Runs on the system's download-complete broadcast: it shows a toast, opens the manual by its
     * file name and hides the dialog shown when the download began.
     */
    BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            Toast.makeText(ctxt, "Download completed", Toast.LENGTH_SHORT).show();
            commonApi.OpenPDF(StaticStrings.userManualForStudent, StudentBaseActivity.this);
            commonApi.hideDialog();
        }
    };

    /**
     * Sends the same logout request as UserLogOutPrivate, but to the public server base, and
     * handles the response the same way. Whichever of the two replies reports success first clears
     * the login and returns to Login.
     */
    public void UserLogOutPublic() {
        try {
            String url = urls.UserLogOut(this.studentLoginCredential.loadUMMID().toString());
            url = StaticStrings.PUBLIC_URL + url;

            System.out.println("UserLogOutUrl_PUBLIC_URL : " + url);

            StringRequest str = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        commonApi.hideDialog();
                        JSONObject jsonObject = new JSONObject(response);
                        System.out.println("UserLogOutResponse : "+response.toString());
                        if (jsonObject.getString("messages").equalsIgnoreCase("success")) {
                            studentLoginCredential.logout();
                            new NoticeAndNotificationSharedPref(getApplicationContext()).clearNoticeAndNotifications();
                            commonApi.openNewScreenWithFinish(Login.class, null, StudentBaseActivity.this);
                        } else {
                            commonApi.showErrorMessage(jsonObject.getString("messages"), StudentBaseActivity.this);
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
                }
            });
            str.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1f));
            commonApi.volleyRequestString(this, str);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
