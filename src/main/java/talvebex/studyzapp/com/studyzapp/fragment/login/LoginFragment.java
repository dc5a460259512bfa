/*
 * Shows one login form for both students and teachers, switching between them with the ACTIVE_TAB
 * flag that the two tab labels set. A tap on the login button or the keyboard's Done action runs
 * the same field check, which then calls login or teacherLogin according to the tab. Each of those
 * posts a JSON body through Volley while a progress dialog is up. When the response's "messages"
 * field equals "success", the response text and typed password go to the matching credential store
 * and the matching base activity is requested; otherwise the server's message is shown.
 */
package talvebex.studyzapp.com.studyzapp.fragment.login;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.PopUpForgotPassword;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class LoginFragment extends Fragment implements View.OnClickListener {

    private EditText etStudentUserName, etStudentPwd, etAuthCode;
    private Button btLogin;
    private TextView tvForgotPwd, tv_student, tv_teacher, textView;
    private ScrollView scLogin;
    private LinearLayout llLoginContent;
    private CommonApi commonApi;

    /**
     * They start empty; setValues copies them, trimmed, into the two input fields.
     */
    String auth_code = "", UserName = "", Password = "", LastLoginIP = "";
    Urls urls;
    ProgressDialog progressDialog;
    /**
     * 1 selects the student form and 2 the teacher form; studentSetup and teacherSetup write it,
     * and onClick and checkFieldValidation branch on it. Any other value makes both the login and
     * the forgot-password link do nothing.
     */
    private int ACTIVE_TAB = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.student_login_fragment, container,
                false);

        // Order matters: initLayout must find the views before setValues and callListeners touch
        // them, and init builds urls before any login click reads it. A failure is printed and the
        // inflated view is still returned, possibly with some listeners not attached.
        try {
            commonApi = new CommonApi();
            // Keeps the keyboard hidden when the screen opens and resizes the window when it does
            // appear, so the form can scroll above it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            initLayout(view);
            init();
            setValues();
            callListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public void init() {
        urls = new Urls(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start replaces commonApi with a new instance; clicks and Volley callbacks read the
        // field when they run, so they use the latest one.
        commonApi = new CommonApi();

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
            // Tapping the background container is routed to onClick, which hides the keyboard.
            llLoginContent.setOnClickListener(this);
            btLogin.setOnClickListener(this);
            // Done on the password field submits the form through DoneOnEditorActionListener.
            etStudentPwd.setOnEditorActionListener(new DoneOnEditorActionListener());
            tvForgotPwd.setOnClickListener(this);
            tv_teacher.setOnClickListener(this);
            tv_student.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLayout(View view) {
        try {
            scLogin = (ScrollView) view.findViewById(R.id.scLogin);
            llLoginContent = (LinearLayout) view
                    .findViewById(R.id.llLoginContent);
            etStudentUserName = (EditText) view
                    .findViewById(R.id.etStudentUserName);
            etStudentPwd = (EditText) view.findViewById(R.id.etStudentPwd);
            btLogin = (Button) view.findViewById(R.id.btLogin);
            scLogin.scrollTo(0, btLogin.getBottom());
            tvForgotPwd = (TextView) view.findViewById(R.id.tvForgotPwd);
            tv_student = (TextView) view.findViewById(R.id.tv_student);
            tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
            textView = (TextView) view.findViewById(R.id.textView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids not listed match no case and do nothing.
        switch (v.getId()) {
            case R.id.btLogin:
                checkFieldValidation();
                break;
            case R.id.llLoginContent:
                commonApi.hideSoftKeyboard(getActivity());
                break;
            case R.id.tvForgotPwd:

                // Forgot password opens a screen only on the student tab; the teacher tab shows a
                // notice instead.
                if (ACTIVE_TAB == 1) {
                    callForgotPwd();
                } else if (ACTIVE_TAB == 2) {
                    commonApi.showInfoMessageWithoutTimer("coming soon!", getActivity(), "Forgot Password");

                }

                break;
            case R.id.tv_student:
                studentSetup();
                break;
            case R.id.tv_teacher:
                teacherSetup();
                break;
        }
    }

    /**
     * Switches the form to teacher mode: sets ACTIVE_TAB to 2, changes the header and swaps the
     * colours so the teacher label becomes white text on dark red. Text already typed in the
     * fields is kept.
     */
    public void teacherSetup() {
        try {
            ACTIVE_TAB = 2;
            textView.setText("TEACHER LOGIN");
            tv_student.setBackgroundColor(getResources().getColor(R.color.white));
            tv_student.setTextColor(getResources().getColor(R.color.dark_red));
            tv_teacher.setBackgroundColor(getResources().getColor(R.color.dark_red));
            tv_teacher.setTextColor(getResources().getColor(R.color.white));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirror of teacherSetup: sets ACTIVE_TAB back to 1 and highlights the student label instead.
     */
    public void studentSetup() {
        try {
            ACTIVE_TAB = 1;
            textView.setText("STUDENT LOGIN");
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
            // Opens the forgot-password pop-up with the slide_up_info and no_change animations.
            Intent intent = new Intent(getActivity(),
                    PopUpForgotPassword.class);
            intent.putExtra("intent", "0");
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_up_info,
                    R.anim.no_change);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkFieldValidation() {
        try {
            // The check runs on trimmed text, so a value of only spaces counts as empty, matching
            // what is sent. The username is checked first, so when both fields
            // are empty only the username message shows.
            if (!etStudentUserName.getText().toString().trim().equals("")) {
                if (!etStudentPwd.getText().toString().trim().equals("")) {
                    if (ACTIVE_TAB == 1) {
                        login();
                    } else if (ACTIVE_TAB == 2) {
                        teacherLogin();
                    }
                } else {
                    commonApi.showErrorMessage("Please enter the password",
                            getActivity());
                }
            } else {
                commonApi.showErrorMessage("Please enter the username",
                        getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action is consumed: the keyboard is hidden and the form is checked.
            // Returning false for other actions leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                checkFieldValidation();
                return true;
            }
            return false;
        }
    }

    /**
     * Builds a smaller body than login: only username, password and the fixed UserTypeID 4, with
     * no device or institution fields. The dialog shown here is closed by both the success and the
     * error callback.
     */
    public void teacherLogin() {
        try {
            commonApi.showDialog("Logging in...", getActivity());
            JSONObject request_chk = new JSONObject();
            request_chk.put("Username", etStudentUserName.getText().toString().trim());
            request_chk.put("Password", etStudentPwd.getText().toString().trim());
            request_chk.put("UserTypeID", 4);
            // The trimmed password is copied into a final local so the response callback can store
            // the same value that was sent.
            final String password = etStudentPwd.getText().toString().trim();

            // log the request without the password
            JSONObject loggedRequest = new JSONObject(request_chk.toString());
            loggedRequest.remove("Password");
            System.out.println("chkRequest " + loggedRequest.toString());

            Log.v("teacherLoginUrl", urls.UserLogin);
            JsonObjectRequest jsonRequest_chk = new JsonObjectRequest(Request.Method.POST,
                    urls.UserLogin,
                    request_chk,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject respone) {
                            try {
                                // The dialog is hidden first, so it closes even when reading
                                // "messages" below throws, for instance when the field is missing;
                                // in that case the exception is only printed.
                                commonApi.hideDialog();
                                System.out.println("teacherLogin_res" + respone.toString());
                                // The match is exact and case-sensitive; any other text, including
                                // an empty one, is treated as a failure message from the server.
                                if (respone.getString("messages").equals("success")) {
                                    TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getActivity());

                                    // The whole response text is passed along with the entered
                                    // password before the next screen is requested.
                                    teacherLoginCredential.saveStructure(
                                            respone.toString(),
                                            password);


                                    commonApi.openNewScreenWithFinish(
                                            TeacherBaseActivity.class, null,
                                            getActivity());
                                } else {
                                    // The server's own "messages" text is what the user sees.
                                    commonApi.showErrorMessage(
                                            respone.getString("messages"),
                                            getActivity());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            System.out.println("Volley_Error:" + volleyError.getMessage());
                            // A network failure closes the dialog and tells the user the login failed.
                            commonApi.hideDialog();
                            commonApi.showErrorMessage("Login failed. Please try again.",
                                    getActivity());
                        }
                    });

            // The initial timeout is StaticValues.RETRY_VALUE times 2500 ms. With Volley's
            // defaults of one retry and a backoff multiplier of 1, a RETRY_VALUE of 2 gives a 5000
            // ms first attempt and a 10000 ms retry.
            jsonRequest_chk.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Sending is left to CommonApi, with the current activity as context.
            commonApi.volleyRequestJsonObject(getActivity(), jsonRequest_chk);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Student login. Unlike teacherLogin it also sends InstitutionID 0, the stored device token,
     * fixed device type and app name values and an empty IP, and its UserTypeID comes from
     * StaticStrings.
     */
    public void login() {
        try {
            commonApi.showDialog("Logging in...", getActivity());
            JSONObject request_chk = new JSONObject();
            request_chk.put("InstitutionID", 0);
            request_chk.put("Username", etStudentUserName.getText().toString().trim());
            request_chk.put("Password", etStudentPwd.getText().toString().trim());
            request_chk.put("UserTypeID", StaticStrings.UserTypeIdStudent);
            // DeviceId is the token last stored by the messaging service's onNewToken; if none has
            // arrived in this process, whatever CommonApi holds by default is sent.
            request_chk.put("DeviceID", CommonApi.DeviceId);
            request_chk.put("DeviceTypeID", 16);
            request_chk.put("AppNameID", 19);
            request_chk.put("IP", "");

            // Kept as a final copy for the success callback, as in teacherLogin.
            final String password = etStudentPwd.getText().toString().trim();

            // log the request without the password
            JSONObject loggedRequest = new JSONObject(request_chk.toString());
            loggedRequest.remove("Password");
            System.out.println("chkRequest " + loggedRequest.toString());

            Log.v("loginUrl", urls.StudentLogin);
            JsonObjectRequest jsonRequest_chk = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.StudentLogin,
                    request_chk,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject respone) {
                            try {
                                // As in teacherLogin, the dialog closes before "messages" is read,
                                // and only the exact text "success" counts as a good login.
                                commonApi.hideDialog();
                                System.out.println("log_res: " + respone.toString());
                                if (respone.getString("messages").equals("success")) {
                                    StudentLoginCredential studentLoginCredential = new StudentLoginCredential(
                                            getActivity());

                                    // On success the raw response and typed password go to
                                    // StudentLoginCredential, then StudentBaseActivity is
                                    // requested through openNewScreenWithFinish.
                                    studentLoginCredential.saveStructure(
                                            respone.toString(),
                                            password);

                                    commonApi.openNewScreenWithFinish(
                                            StudentBaseActivity.class, null,
                                            getActivity());

                                } else {
                                    // Any other message is shown as an error, and the user stays
                                    // on the form to try again.
                                    commonApi.showErrorMessage(
                                            respone.getString("messages"),
                                            getActivity());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Unlike the teacher path, nothing is logged here. The dialog
                            // closes and the user is told the login failed.
                            commonApi.hideDialog();
                            commonApi.showErrorMessage("Login failed. Please try again.",
                                    getActivity());
                        }
                    });

            // Same timeout and retry settings as the teacher request.
            jsonRequest_chk.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            commonApi.volleyRequestJsonObject(getActivity(), jsonRequest_chk);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
