/*
 * Login screen that lets the user pick student or teacher mode, checks the username and password
 * fields, and posts a JSON login request through Volley to the URL given by Urls. Startup binds
 * views and listeners, then simulates a tap on the teacher tab, so teacher mode is active when the
 * screen opens. ACTIVE_TAB (1 student, 2 teacher) is the shared state: the tab taps set it and
 * validation reads it to pick login() or teacherLogin(). On a "success" message the response and
 * password go to the matching credential store, the app version code is saved and the matching
 * base activity is opened through CommonApi. onResume refreshes the label for the network choice
 * made in PopupIP.
 */
package talvebex.studyzapp.com.studyzapp.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.PopUpForgotPassword;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.CommonSharedPreference;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.dashboard.TeacherDashboardFragment;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class Login extends FragmentActivity implements View.OnClickListener {

    private Button btLogin;
    private EditText etStudentUserName, etStudentPwd, etAuthCode;
    private ScrollView scLogin;
    private LinearLayout llLoginContent;
    private TextView tvForgotPwd, tv_student, tv_teacher, textView, tv_connection;
    String auth_code = "";
    /**
     * These start empty and nothing here assigns them, so setValues fills both fields with empty
     * text.
     */
    String UserName = "", Password = "", LastLoginIP = "";
    private RelativeLayout activity_login;
    private CommonApi commonApi;
    private ImageView iv_setting;
    /**
     * Starts as 1 (student), but init() switches it to 2 through the teacher tab before the user
     * can act.
     */
    private int ACTIVE_TAB = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.student_login_fragment);
            commonApi = new CommonApi();
            commonApi.makeSCREEN_ORIENTATION_PORTRAIT(this);
            try {
                commonApi = new CommonApi();
                // Keeps the keyboard hidden on open, and resizes the window when it shows so the
                // scroll view shrinks instead of being covered.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Order matters: callListeners and init use the view fields set here, and init's
                // performClick only reaches onClick once callListeners has registered this
                // activity as tv_teacher's listener.
                initLayout();
                callListeners();
                init();
                setValues();

                commonApi.callFireBase(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void init() {
        // performClick runs onClick for tv_teacher, which sets the teacher background and calls
        // teacherSetup, so ACTIVE_TAB becomes 2.
        tv_teacher.performClick();
    }

    // Show which network is selected in the credentials
    public void setConnectionText() {

        StudentLoginCredential studentLoginCredential = new StudentLoginCredential(this);

        // The flag is written by PopupIP; true shows the campus label, false the public one.
        boolean status = studentLoginCredential.loadIsPrivateIP();
        if (status) {
            tv_connection.setText("Campus Network");
        } else {
            tv_connection.setText("Public Internet");
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        commonApi = new CommonApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the label catches up after PopupIP closes and this activity
        // comes back to the front.
        setConnectionText();
    }

    private void setValues() {

        try {
            etStudentUserName.setText(UserName.trim());
            etStudentPwd.setText(Password.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void callListeners() {

        try {
            llLoginContent.setOnClickListener(this);
            btLogin.setOnClickListener(this);
            etStudentPwd.setOnEditorActionListener(new DoneOnEditorActionListener());
            tvForgotPwd.setOnClickListener(this);
            tv_teacher.setOnClickListener(this);
            tv_student.setOnClickListener(this);
            iv_setting.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initLayout() {

        try {
            scLogin = (ScrollView) findViewById(R.id.scLogin);
            llLoginContent = (LinearLayout) findViewById(R.id.llLoginContent);
            etStudentUserName = (EditText) findViewById(R.id.etStudentUserName);
            etStudentPwd = (EditText) findViewById(R.id.etStudentPwd);
            btLogin = (Button) findViewById(R.id.btLogin);
            scLogin.scrollTo(0, btLogin.getBottom());
            tvForgotPwd = (TextView) findViewById(R.id.tvForgotPwd);
            tv_student = (TextView) findViewById(R.id.tv_student);
            tv_teacher = (TextView) findViewById(R.id.tv_teacher);
            textView = (TextView) findViewById(R.id.textView);
            activity_login = (RelativeLayout) findViewById(R.id.activity_login);
            iv_setting = (ImageView) findViewById(R.id.iv_setting);
            tv_connection = (TextView) findViewById(R.id.tv_connection);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // One handler serves every view registered in callListeners, dispatching on the clicked
        // view's id; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.llLoginContent:
                commonApi.hideSoftKeyboard(this);
                break;
            case R.id.btLogin:
                checkFieldValidation();
                break;
            case R.id.tvForgotPwd:

                // Both tabs open the same forgot-password screen.
                if (ACTIVE_TAB == 1) {
                    callForgotPwd();
                } else if (ACTIVE_TAB == 2) {
                    callForgotPwd();
                }
                break;
            case R.id.iv_setting:
                startActivity(new Intent(Login.this, PopupIP.class));
                overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
                break;
            case R.id.tv_student:
                changeBackground(true);
                studentSetup();
                break;
            case R.id.tv_teacher:
                changeBackground(false);
                teacherSetup();
                break;
        }

    }

    /**
     * Takes a boxed Boolean; a null would throw on unboxing, but the only callers here pass
     * literals.
     */
    public void changeBackground(Boolean isStudent) {
        if (isStudent) {
            activity_login.setBackground(getResources().getDrawable(R.drawable.login_bg_test_3_student));
        } else {
            activity_login.setBackground(getResources().getDrawable(R.drawable.login_bg_test_3_teacher));
        }
    }

    public void teacherSetup() {
        try {
            // Marks teacher mode for checkFieldValidation and swaps the tab colours so the
            // selected tab is dark red with white text.
            ACTIVE_TAB = 2;
            textView.setText("TEACHER");

            tv_student.setBackgroundColor(getResources().getColor(R.color.white));
            tv_student.setTextColor(getResources().getColor(R.color.dark_red));

            tv_teacher.setBackgroundColor(getResources().getColor(R.color.dark_red));
            tv_teacher.setTextColor(getResources().getColor(R.color.white));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void studentSetup() {
        try {
            // Mirror of teacherSetup: student mode is tab 1 and the student tab gets the dark red
            // fill.
            ACTIVE_TAB = 1;
            textView.setText("STUDENT");

            tv_student.setBackgroundColor(getResources().getColor(R.color.dark_red));
            tv_student.setTextColor(getResources().getColor(R.color.white));

            tv_teacher.setBackgroundColor(getResources().getColor(R.color.white));
            tv_teacher.setTextColor(getResources().getColor(R.color.dark_red));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void callForgotPwd() {

        try {
            Intent intent = new Intent(this, PopUpForgotPassword.class);
            // Passes the string "0" under the key "intent" to PopUpForgotPassword.
            intent.putExtra("intent", "0");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // To check validation of fields
    private void checkFieldValidation() {
        try {
            // Both values are trimmed, so whitespace-only input counts as empty. The username is
            // checked first, so with both fields empty only the username message shows.
            if (!etStudentUserName.getText().toString().trim().equals("")) {
                if (!etStudentPwd.getText().toString().trim().equals("")) {
                    // Any ACTIVE_TAB value other than 1 or 2 sends no request.
                    if (ACTIVE_TAB == 1) {
                        login();
                    } else if (ACTIVE_TAB == 2) {
                        teacherLogin();
                    }
                } else {
                    commonApi.showErrorMessage("Please enter the password", this);
                }
            } else {
                commonApi.showErrorMessage("Please enter the username", this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void teacherLogin() {
        try {
            // The progress dialog opened here is closed in both the success and error callbacks.
            commonApi.showDialog("Logging in...", this);
            Urls urls = new Urls(this);
            JSONObject chkRequest = new JSONObject();
            chkRequest.put("Username", etStudentUserName.getText().toString().trim());
            chkRequest.put("Password", etStudentPwd.getText().toString().trim());
            chkRequest.put("UserTypeID", StaticStrings.UserTypeIdTeacher);
            chkRequest.put("DeviceID", commonApi.DeviceId);
            // DeviceTypeID and AppNameID are fixed numbers sent as they stand, and IP is always
            // sent empty.
            chkRequest.put("DeviceTypeID", 16);
            chkRequest.put("AppNameID", 19);
            chkRequest.put("IP", "");
            // Captured as a final local so the response callback saves the password that was sent,
            // even if the field is edited before the reply arrives.
            final String password = etStudentPwd.getText().toString().trim();
            Log.v("teacherLoginUrl", urls.UserLogin);
            JsonObjectRequest jsonTeacherLogin = new JsonObjectRequest(Request.Method.POST, urls.UserLogin, chkRequest, new Response.Listener<JSONObject>()

            {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        commonApi.hideDialog();
                        // getString throws if the reply has no "messages" key; the catch below
                        // then swallows it, with the dialog already hidden.
                        if (response.getString("messages").equals("success")) {
                            TeacherLoginCredential teacherLoginCredential=new TeacherLoginCredential(Login.this);
                            teacherLoginCredential.saveStructure(response.toString(), password);
                            Gson gson = new Gson();
                            // The raw response is stored as a string above; here Gson also parses
                            // it to read the first row's image name and password-changed flag.
                            LoginResponse loginResponse = gson.fromJson(response.toString(), LoginResponse.class);
                            teacherLoginCredential.saveImage(loginResponse.getRows().get(0).getImageName());
                            storeCurrentAppVersion();
                            Bundle bundle = new Bundle();
                            // TeacherBaseActivity receives the first row's IsPasswordChanged value
                            // under the key "getIsPasswordChanged".
                            bundle.putBoolean("getIsPasswordChanged",loginResponse.getRows().get(0).getIsPasswordChanged() );
                            commonApi.openNewScreenWithFinish(TeacherBaseActivity.class, bundle, Login.this);
                        } else {
                            commonApi.showErrorMessage(response.getString("messages"), Login.this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Volley_Error:" + error);
                    // A TimeoutError gets its own message; every other VolleyError shows the
                    // generic server-not-responding string.
                    if (error instanceof TimeoutError) {
                        commonApi.showErrorMessage("Connection timed out!", Login.this);
                    } else {
                        commonApi.showErrorMessage(getResources().getString(R.string.server_not_responding), Login.this);
                    }
                    commonApi.hideDialog();
                }
            });
            // The first attempt's timeout is RETRY_VALUE times 2500 ms (for example, 2 gives 5000
            // ms), with Volley's default retry count and backoff multiplier.
            jsonTeacherLogin.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(this, jsonTeacherLogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a 300 ms delay on a Handler bound to the calling thread's looper, it hides
     * TeacherBaseActivity's static back button for the dashboard fragment and shows it otherwise.
     * It then creates c through its no-argument constructor into the static
     * TeacherBaseActivity.fragment, attaches the bundle, replaces flContent in the given activity
     * and finishes that activity. Any exception in the runnable is ignored.
     */
    public void openFragmentTeacher(final Class c, final Bundle bundle, final FragmentActivity activity) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (c == TeacherDashboardFragment.class) {
                        TeacherBaseActivity.iv_back_btn.setVisibility(View.GONE);
                    } else {
                        TeacherBaseActivity.iv_back_btn.setVisibility(View.VISIBLE);
                    }
                    try {
                        // If instantiation fails, the exception is only printed and the replace
                        // below uses whatever TeacherBaseActivity.fragment held before.
                        TeacherBaseActivity.fragment = (Fragment) c.newInstance();
                        if (bundle != null) {
                            TeacherBaseActivity.fragment.setArguments(bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
                    ft.replace(R.id.flContent, TeacherBaseActivity.fragment);
                    ft.commit();
                    activity.finish();
                } catch (Exception ignored) {
                }
            }
        }, 300);
    }

    /**
     * Store current app version to shared preference
     */
    private void storeCurrentAppVersion() {
        CommonSharedPreference commonSharedPreference = new CommonSharedPreference(this);
        int versionCode;
        try {
            // Reads this app's own versionCode from the package manager; if the package name
            // cannot be found, 0 is stored instead.
            versionCode = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
            commonSharedPreference.storeVersion(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            commonSharedPreference.storeVersion(0);
        }
    }


    /**
     * Same flow as teacherLogin, but the request also carries InstitutionID 0 and the student user
     * type. A "success" reply is saved only as the raw string, with no Gson parsing, and
     * StudentBaseActivity opens with no bundle.
     */
    public void login() {
        try {
            commonApi.showDialog("Logging in...", this);
            Urls urls = new Urls(this);
            JSONObject chkRequest = new JSONObject();
            chkRequest.put("InstitutionID", 0);
            chkRequest.put("Username", etStudentUserName.getText().toString().trim());
            chkRequest.put("Password", etStudentPwd.getText().toString().trim());
            chkRequest.put("UserTypeID", StaticStrings.UserTypeIdStudent);
            chkRequest.put("DeviceID", commonApi.DeviceId);
            chkRequest.put("DeviceTypeID", 16);
            chkRequest.put("AppNameID", 19);
            chkRequest.put("IP", "");
            final String password = etStudentPwd.getText().toString().trim();
            Log.v("loginUrl", urls.UserLogin);
            JsonObjectRequest jsonStudentLogin = new JsonObjectRequest(Request.Method.POST, urls.UserLogin, chkRequest, new Response.Listener<JSONObject>()

            {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        commonApi.hideDialog();

                        if (response.getString("messages").equals("success")) {
                            StudentLoginCredential studentLoginCredential = new StudentLoginCredential(Login.this);
                            studentLoginCredential.saveStructure(response.toString(), password);
                            // Runs only after a "success" reply, so the stored version always
                            // belongs to a completed login.
                            storeCurrentAppVersion();
                            commonApi.openNewScreenWithFinish(StudentBaseActivity.class, null, Login.this);

                        } else {
                            commonApi.showErrorMessage(response.getString("messages"), Login.this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Volley_Error:" + error);
                    if (error instanceof TimeoutError) {
                        commonApi.showErrorMessage("Connection timed out!", Login.this);
                    } else {
                        commonApi.showErrorMessage(getResources().getString(R.string.server_not_responding), Login.this);
                    }
                    commonApi.hideDialog();
                }
            });
            jsonStudentLogin.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(this, jsonStudentLogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Attached to the password field, so pressing the keyboard's Done key submits the same way the
     * Login button does.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before validation so an error message or the progress dialog
                // is not covered.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                checkFieldValidation();
                // Returning true consumes the Done action; any other action returns false so the
                // default editor handling still runs.
                return true;
            }
            return false;
        }

    }

}
