/*
 * Shows a fullscreen splash screen and sends the user on according to the stored login state. A
 * logged-in student goes to the student home, plus a push-notification target when the launch
 * intent carries a "type" extra. A logged-in teacher goes to the teacher home, and anyone else
 * reaches Login after a one-second delay. Meanwhile the Firebase instance token is fetched
 * asynchronously and written to commonApi.DeviceId. studentLogin and teacherLogin POST the saved
 * credentials and that DeviceId to the login endpoint; on success they save the response, record
 * the app version code and open the matching home screen.
 */
package talvebex.studyzapp.com.studyzapp.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentAdmitCard;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.student.notification.StudentNotificationFolders;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.CommonSharedPreference;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class Splash extends AppCompatActivity {

    /**
     * Created in onCreate and used by both login methods and every callback, so none of them may
     * run before onCreate has assigned it.
     */
    private CommonApi commonApi;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the splash layout is drawn without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.student_activity_splash);
        try {
            commonApi = new CommonApi();
            commonApi.makeSCREEN_ORIENTATION_PORTRAIT(this);

            final StudentLoginCredential studentLoginCredential = new StudentLoginCredential(Splash.this);
            final TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(Splash.this);
            // Student credentials are checked first, so if both credential stores report a login,
            // the student path wins and the teacher path is never reached.
            if (studentLoginCredential.isLoggedIn()) {
                commonApi.openNewScreenWithFinish(StudentBaseActivity.class, null, Splash.this);
                // A non-null "type" extra marks a launch from a push notification; an ordinary
                // launch has no such extra and opens only the home screen.
                if (getIntent().getStringExtra("type") != null) {
                    // Opens the notification target after the home screen was started, so it sits
                    // on top of the home screen.
                    StudentPushNotificationDataSetup();
                }
                // Ends the splash explicitly once the home screen and any notification screen have
                // been started from it.
                finish();
            } else if (teacherLoginCredential.isLoggedIn()) {
                // The teacher path ignores any notification extras.
                commonApi.openNewScreenWithFinish(TeacherBaseActivity.class, null, Splash.this);
            } else {
                // Only the logged-out path is delayed, keeping the splash visible for 1000 ms
                // before Login opens; the two logged-in paths navigate immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commonApi.openNewScreenWithFinish(Login.class, null, Splash.this);
                    }
                }, 1000);
            }

            // Runs whatever branch was taken above, and the result arrives later; listeners
            // registered with the activity are dropped when the activity stops, so a token that
            // arrives after that is not recorded.
            FirebaseInstanceId.getInstance().getInstanceId().
                    addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String mToken = instanceIdResult.getToken();
                            // DeviceId lives on this activity's CommonApi instance, and a login
                            // request built before this callback fires carries whatever DeviceId
                            // held before.
                            commonApi.DeviceId = mToken;
                            System.out.println("Device_ID: " + commonApi.DeviceId);
                        }
                    }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // On failure the error is only printed and DeviceId keeps its previous value.
                    System.out.println("fireBaseError: " + e.toString());
                }
            });

        } catch (Exception e) {
            // If setup throws before any branch has navigated, the exception is only printed and
            // the splash stays on screen.
            e.printStackTrace();
            System.out.println("Device_ID: " + e.toString());
        }
    }


    /**
     * Re-authenticates a student from stored credentials; the request is asynchronous and its
     * listeners either save the session and open the student home or show an error message.
     */
    public void studentLogin(StudentLoginCredential studentLoginCredential) {
        try {
            Urls urls = new Urls(this);
            JSONObject obj = new JSONObject();
            obj.put("InstitutionID", 0);
            obj.put("Username", studentLoginCredential.loadUserID());
            obj.put("Password", studentLoginCredential.loadPassword());
            obj.put("UserTypeID", StaticStrings.UserTypeIdStudent);
            obj.put("DeviceID", commonApi.DeviceId);
            obj.put("DeviceTypeID", 16);
            obj.put("AppNameID", 19);
            obj.put("IP", "");

            Log.v("loginUrl", urls.UserLogin);
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.UserLogin,
                    obj,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("studentLoginResponseSplash: " + response.toString());
                                // getString throws if "messages" is absent; the catch below only
                                // prints it, so no screen change and no message follow.
                                if (response.getString("messages").equals("success")) {
                                    StudentLoginCredential studentLoginCredential = new StudentLoginCredential(Splash.this);
                                    // Stores the raw response text together with the password
                                    // already saved in the credential store.
                                    studentLoginCredential.saveStructure(response.toString(), studentLoginCredential.loadPassword());
                                    storeCurrentAppVersion();
                                    commonApi.openNewScreenWithFinish(StudentBaseActivity.class, null, Splash.this);
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), Splash.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError e) {
                            System.out.println("Volley_Error:" + e);
                            // Timeouts get their own message; every other Volley failure shows the
                            // generic server-not-responding string.
                            if (e instanceof TimeoutError) {
                                commonApi.showErrorMessage("Connection timed out!", Splash.this);
                            } else {
                                commonApi.showErrorMessage(getResources().getString(R.string.server_not_responding), Splash.this);
                            }
                        }
                    });
            // The timeout is 2500 ms times RETRY_VALUE, with one retry. Volley grows the timeout
            // by timeout times multiplier on each retry, so with a multiplier of 1.0 it doubles:
            // for RETRY_VALUE 2 the first try waits 5000 ms and the retry 10000 ms.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE, 1, 1.0f));
            // Volley delivers the response and error callbacks on the main thread, which is why
            // they can show dialogs and start activities directly.
            commonApi.volleyRequestJsonObject(this, jsObjRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as studentLogin, but the body has no InstitutionID and the username comes from
     * loadUserName. On success the response is also parsed to save the profile image and pass the
     * password-changed flag on.
     */
    public void teacherLogin(TeacherLoginCredential teacherLoginCredential) {
        try {
            Urls urls = new Urls(this);
            JSONObject obj = new JSONObject();
            obj.put("Username", teacherLoginCredential.loadUserName());
            obj.put("Password", teacherLoginCredential.loadPassword());
            obj.put("UserTypeID", StaticStrings.UserTypeIdTeacher);
            obj.put("DeviceID", commonApi.DeviceId);
            obj.put("DeviceTypeID", 16);
            obj.put("AppNameID", 19);
            obj.put("IP", "");

            Log.v("teacherLoginUrl", urls.UserLogin);
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.UserLogin,
                    obj,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("teacherLoginResponse: " + response.toString());
                                if (response.getString("messages").equals("success")) {
                                    TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(Splash.this);
                                    teacherLoginCredential.saveStructure(response.toString(), teacherLoginCredential.loadPassword());
                                    Gson gson = new Gson();
                                    // Gson maps the same JSON that was just saved onto
                                    // LoginResponse, so the first row's fields can be read.
                                    LoginResponse loginResponse = gson.fromJson(response.toString(), LoginResponse.class);
                                    // Reads the first row only; an empty rows list throws here,
                                    // and the catch below leaves the user on the splash with
                                    // nothing shown.
                                    teacherLoginCredential.saveImage(loginResponse.getRows().get(0).getImageName());
                                    storeCurrentAppVersion();
                                    Bundle b = new Bundle();
                                    // TeacherBaseActivity receives this flag under the key
                                    // "getIsPasswordChanged".
                                    b.putBoolean("getIsPasswordChanged", loginResponse.getRows().get(0).getIsPasswordChanged());
                                    commonApi.openNewScreenWithFinish(TeacherBaseActivity.class, b, Splash.this);
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), Splash.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError e) {
                            System.out.println("Volley_Error:" + e);
                            if (e instanceof TimeoutError) {
                                commonApi.showErrorMessage("Connection timed out!", Splash.this);
                            } else {
                                commonApi.showErrorMessage(getResources().getString(R.string.server_not_responding), Splash.this);
                            }
                        }
                    });
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE, 1, 1.0f));
            commonApi.volleyRequestJsonObject(this, jsObjRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves this package's versionCode after a successful login, and stores 0 if the package
     * cannot be found.
     */
    private void storeCurrentAppVersion() {
        final CommonSharedPreference commonSharedPreference = new CommonSharedPreference(Splash.this);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            commonSharedPreference.storeVersion(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            commonSharedPreference.storeVersion(0);
        }
    }

    /**
     * Maps the notification "type" extra to a screen: push_AdmitCard opens StudentAdmitCard,
     * Roomwise_PushNotification opens StudentNotificationFolders, and any other value opens
     * nothing and is only logged.
     */
    public void StudentPushNotificationDataSetup() {
        try {
            System.out.println("type : " + getIntent().getStringExtra("type"));
            // Assumes "type" is non-null; onCreate checks this before calling, and a direct call
            // without the extra throws a NullPointerException that the catch prints.
            if (getIntent().getStringExtra("type").equals(StaticStrings.push_AdmitCard)) {
                commonApi.openNewScreen(StudentAdmitCard.class, null, Splash.this);
            } else if (getIntent().getStringExtra("type").equals(StaticStrings.Roomwise_PushNotification)) {
                commonApi.openNewScreen(StudentNotificationFolders.class, null, Splash.this);
            }
            System.out.println("data_response: " + getIntent().getStringExtra("message") + "- Type: " + getIntent().getStringExtra("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
