/*
 * Collects the app's shared Android helpers: connectivity checks, dialogs and loaders, screen and
 * fragment navigation, input checks, image URL building and server date strings. It also holds the
 * Volley requests for site settings, the device check and the forced logout after an upgrade.
 * Volley requests share one static queue, and each passes an online check that either queues it or
 * closes the progress dialog. Each instance owns one progress dialog and one counted loader, so
 * show and hide calls must be paired on the same instance. Fragment helpers and the attendance
 * dialogs write static fields on the base activities and fragments, which the host screens read
 * afterwards.
 */
package talvebex.studyzapp.com.studyzapp.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.Login;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.ListStudentAttendance;
import talvebex.studyzapp.com.studyzapp.classes.MyBounceInterpolator;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.CommonSharedPreference;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.fragment.student.dashboard.StudentDashboardFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.attendance.StudentSearchFragment;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.dashboard.TeacherDashboardFragment;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.site_setting.SiteSettings;
import talvebex.studyzapp.com.studyzapp.urls.Urls;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class CommonApi {
    /**
     * The single blocking progress dialog of this instance. showDialog creates it only when this
     * is null, and hideDialog dismisses it and clears the field, so at most one exists per
     * instance.
     */
    ProgressDialog progressDialog;

    /**
     * Loader shown by showNewLoader; it is null whenever no loader is on screen.
     */
    private Dialog newLoadingDialog = null;
    /**
     * Counts showNewLoader calls not yet matched by hideNewLoader. The loader is dismissed only
     * when a hide finds this below 2: two shows make 2, the first hide makes 1, and the second
     * hide dismisses the loader and resets the count to 0.
     */
    private int loadingDialogCount = 0;

    public static String tempString = "";
    public byte[] byteArray;
    /**
     * Set by openFragment and openFragmentTeacher to the class they are about to instantiate, so
     * it holds the last fragment class requested.
     */
    public Class fragmentClass;
    public static String DeviceId = "0";

    private final static String TAG_FRAGMENT = "TAG_FRAGMENT";

    @SuppressLint("NewApi")
    public static void changeStatusBar(int color, Activity activity) {
        // Status bar colour exists only from Lollipop on, so older devices return unchanged. The
        // translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
        // setStatusBarColor has no visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(color);
        }
    }


    @SuppressLint("NewApi")
    public static String ProperCase(String inputVal) {
        // Uppercase the first letter of each word, lowercase the rest.
        String line = inputVal.toString();
        // Splitting on single spaces keeps empty words between repeated spaces. An empty word
        // makes charAt(0) throw, and the catch below returns what was built so far: "a  b" yields
        // "A ", and " x" yields "" because words[0] is empty.
        String[] words = line.split(" ");
        StringBuilder sb = new StringBuilder();
        try {
            if (words[0].length() > 0) {
                // First character upper-cased and the rest lower-cased, e.g. "hELLO wORLD" becomes
                // "Hello World".
                sb.append(Character.toUpperCase(words[0].charAt(0))
                        + words[0].subSequence(1, words[0].length()).toString().toLowerCase());
                for (int i = 1; i < words.length; i++) {
                    sb.append(" ");
                    sb.append(Character.toUpperCase(words[i].charAt(0))
                            + words[i].subSequence(1, words[i].length()).toString()
                            .toLowerCase());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return sb.toString();
    }

    /**
     * The device counts as online when either the mobile or the Wi-Fi network is connected or
     * connecting. Otherwise an error dialog appears only if one of them reports DISCONNECTED. If
     * both report other states, such as UNKNOWN for network types the device lacks, it returns
     * false silently. E.g. Wi-Fi DISCONNECTED with no mobile radio shows the dialog and returns
     * false.
     */
    public final boolean isInternetOn(Activity activity) {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED) {
            return true;

        } else if (
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED ||
                        networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED) {

            showErrorMessage("Please check your connection or try again!", activity);
            return false;
        }

        return false;

    }

    /**
     * getNetworkInfo returns null for network types the device does not have; mapping that to
     * UNKNOWN keeps the callers' state comparisons from dereferencing null.
     */
    private static android.net.NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        android.net.NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? android.net.NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Same decision as isInternetOn, but the offline case shows a warning titled Information with
     * the caller's message instead of the fixed error text.
     */
    public final boolean isInternetOn(Activity activity, String msgsNoInterNet) {

        Context mContext = activity.getBaseContext();

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED) {
            return true;

        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED) {

            showWarningMessage(activity, "Information", msgsNoInterNet);

            return false;
        }
        return false;
    }


    /**
     * Same connectivity decision with no dialog at all, for callers that handle the offline case
     * themselves.
     */
    public final boolean isInternetOnWithoutDialog(Activity activity) {

        Context mContext = activity.getBaseContext();

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED) {
            return true;

        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED) {

            return false;
        }
        return false;
    }


    public final boolean isInternetOnWithDialog(Activity activity) {

        Context mContext = activity.getBaseContext();

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED) {
            return true;

        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED) {

            return false;
        }
        return false;
    }

    /**
     * A dialog is created and shown only when none is open; a second call while one is showing is
     * ignored, so its message never appears. The user cannot cancel the dialog, so every path that
     * ends the work must call hideDialog.
     */
    public void showDialog(String loadMsg, Activity activity) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(loadMsg);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and forgets it. When none exists, the null dereference throws and is
     * swallowed, so extra calls do nothing.
     */
    public void hideDialog() {
        try {
            progressDialog.dismiss();
            progressDialog = null;
        } catch (Exception e) {
            // progressDialog may be null
        }
    }


    /**
     * Focus is requested first because the input method is shown for the focused view.
     */
    public void showSoftKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * Starts the target from the application context without finishing the caller, so the caller
     * stays on the back stack. A non-null bundle becomes the intent extras.
     */
    public void openNewScreen(Class<?> classTobeOpen, Bundle bundle, Activity activity) {

        Intent openIntent = new Intent(activity.getApplicationContext(), classTobeOpen);
        if (bundle != null)
            openIntent.putExtras(bundle);
        activity.startActivity(openIntent);

    }

    public void openNewScreenWithFinish(Class<?> classTobeOpen, Bundle bundle, Activity activity) {
        try {
            Intent openIntent = new Intent(activity.getApplicationContext(), classTobeOpen);
            if (bundle != null)
                openIntent.putExtras(bundle);
            // NEW_TASK with CLEAR_TASK removes every activity of the task before the target
            // starts, so the target becomes the root. finish() then ends the caller as well.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(openIntent);
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showToastMsg(String msgToShow, Activity activity) {
        Toast toast = Toast.makeText(activity, msgToShow, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * requestWindowFeature must run before the activity sets its content view, or Android throws.
     */
    public void makeWindowFullScreen(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void makeSCREEN_ORIENTATION_PORTRAIT(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void makeSCREEN_ORIENTATION_LANDSCAPE(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Returns false with an error dialog for empty text, and for text that does not match
     * Android's email pattern. A match returns true without a dialog. A null mailId throws from
     * length().
     */
    public boolean checkEmailValidation(String mailId, Activity activity) {
        boolean isEmailValid = false;
        // First check whether edittext filled or not.
        if (mailId.length() <= 0) {
            // Show warning message
            showErrorMessage("Please enter the email id", activity);
            return isEmailValid;
        }

        // Check whether email is valid or not.
        if (Patterns.EMAIL_ADDRESS.matcher(mailId).matches()) {
            isEmailValid = true;

        } else {
            showErrorMessage("Please enter the correct format of email id", activity);
        }

        return isEmailValid;
    }


    /**
     * On confirm, the dialog's exit animation gets 200 ms. Then finishAffinity closes this
     * activity and those below it with the same affinity, and the target class opens as a fresh
     * task.
     */
    public void showSuccessMessageWithFinishOnActivity(String message, final FragmentActivity activity, final Class openFragmentClass, final Bundle bundle) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finishAffinity();
                                openNewScreenWithFinish(openFragmentClass, bundle, activity);
                            }
                        }, 200);

                    }
                })
                .show();

    }

    /**
     * Custom success dialog that asks whether to take another attendance. Yes closes the stored
     * student list screen and this activity, then sets two static flags for the search fragment
     * and the attendance tab. No clears both flags and restarts at openFragmentClass as a new
     * task. Both paths wait 200 ms after dismissing.
     */
    public void showSuccessMessageForAttendance(String message, final FragmentActivity activity, final Class openFragmentClass, final Bundle bundle) {
        final Dialog myDialog = new Dialog(activity);
        myDialog.setContentView(R.layout.custom_success_dialog);
        myDialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView ivCheck = myDialog.findViewById(R.id.ivCheck);
        TextView tvContent = myDialog.findViewById(R.id.tvContent);
        final TextView tvNo = myDialog.findViewById(R.id.tvNo);
        TextView tvYes = myDialog.findViewById(R.id.tvYes);

        // The message and the appended string resource are rendered as HTML, so tags in either
        // part are formatted rather than printed.
        tvContent.setText(Html.fromHtml(message + activity.getString(R.string.take_another_attandance)));
        Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce_new);

        // Use bounce interpolator with amplitude 0.2 and frequency 26
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 26.0);
        myAnim.setInterpolator(interpolator);
        ivCheck.startAnimation(myAnim);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The list screen is reached through a static reference. It is
                            // finished and the reference cleared, so a later call finds null and
                            // skips it.
                            if (StaticValues.listStudentActivityInstance != null) {
                                StaticValues.listStudentActivityInstance.finish();
                                StaticValues.listStudentActivityInstance = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.finish();
                        // The flags are set after finish() but within the same main-thread run, so
                        // they are in place before any other screen resumes.
                        StudentSearchFragment.isAnotherAttandance = true;
                        StaticStrings.shouldNavigateAttendanceTab = true;
                    }
                }, 200);
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both flags are reset, so no other screen sees a pending request for
                        // another attendance.
                        StudentSearchFragment.isAnotherAttandance = false;
                        StaticStrings.shouldNavigateAttendanceTab = false;
                        activity.finishAffinity();
                        openNewScreenWithFinish(openFragmentClass, bundle, activity);
                    }
                }, 200);

            }
        });

        myDialog.show();
    }

    /**
     * SweetAlert version of the attendance prompt. NO restarts at openFragmentClass as a new task
     * after finishAffinity. YES finishes the list screen stored on ListStudentAttendance and this
     * activity, and sets only the isAnotherAttandance flag.
     */
    public void newDialog(String message, final FragmentActivity activity, final Class openFragmentClass, final Bundle bundle) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message + activity.getString(R.string.take_another_attandance))
                .setCancelText("NO")
                .setConfirmText("YES")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finishAffinity();
                                openNewScreenWithFinish(openFragmentClass, bundle, activity);
                            }
                        }, 200);
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (ListStudentAttendance.listStudentActivityInstance != null) {
                                        ListStudentAttendance.listStudentActivityInstance.finish();
                                        ListStudentAttendance.listStudentActivityInstance = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                activity.finish();
                                StudentSearchFragment.isAnotherAttandance = true;
                            }
                        }, 200);

                    }
                })
                .show();

    }

    /**
     * Inputs longer than 12 characters are rejected before Android's PHONE pattern, which by
     * itself also accepts longer strings with spaces, dashes and brackets. A 13-character input
     * returns false without running the pattern.
     */
    public boolean checkMobileNumber(String subject, Activity activity) {
        if (subject.length() > 12)
            return false;
        return android.util.Patterns.PHONE.matcher(subject).matches();
    }

    /**
     * The URL goes to whatever app handles ACTION_VIEW; with no handler, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    public void goToUrl(String url, Activity activity) {
        Uri uriUrl = Uri.parse(url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uriUrl));
    }


    /**
     * The always-hidden soft-input mode applies when the window next receives focus; it is a
     * window setting rather than an immediate hide call.
     */
    public void getCloseKeyPadActivity(Activity activity) {

        try {

            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        } catch (Exception e) {
            Log.v("test", e.toString());
        }
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so the
     * result depends on the current state.
     */
    public void getCloseKeyPadToggle(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
            Log.v("test", e.toString());
        }
    }

    /**
     * Trimming first makes whitespace-only text count as blank, e.g. "   " returns true.
     */
    public Boolean isBlank(EditText e, Activity activity) {

        Boolean IsBlank = false;

        if (e.getText().toString().trim().equals(""))
            IsBlank = true;

        return IsBlank;
    }

    /**
     * Code points above 0xFFFF become a two-char surrogate pair; an invalid code point throws
     * IllegalArgumentException.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * The bounds shrink the drawable to 30% of its intrinsic size, e.g. 100x60 becomes 30x18 after
     * int truncation. getDrawable() on the ScaleDrawable returns that same drawable, so these
     * bounds decide the size. setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses
     * the bounds as given.
     */
    public void resizeDrawableTextView(int imgID, TextView tv, Activity activity) {

        Drawable d = activity.getResources().getDrawable(imgID);
        d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.3), (int) (d.getIntrinsicHeight() * 0.3));
        ScaleDrawable sd = new ScaleDrawable(d, 0, 300.0f, 300.0f);
        tv.setCompoundDrawables(sd.getDrawable(), null, null, null);

    }


    /**
     * Same 30% sizing as resizeDrawableTextView, placed in the end slot, with the other three
     * slots cleared.
     */
    public void resizeDrawableTextViewRight(int imgID, TextView tv, Activity activity) {

        Drawable d = activity.getResources().getDrawable(imgID);
        d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.3), (int) (d.getIntrinsicHeight() * 0.3));
        ScaleDrawable sd = new ScaleDrawable(d, 0, 300.0f, 300.0f);
        tv.setCompoundDrawables(null, null, sd.getDrawable(), null);

    }

    /**
     * Button variant of the end-slot icon, sized to 30% the same way.
     */
    public void resizeDrawableButtonRight(int imgID, Button tv, Activity activity) {

        Drawable d = activity.getResources().getDrawable(imgID);
        d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * 0.3), (int) (d.getIntrinsicHeight() * 0.3));
        ScaleDrawable sd = new ScaleDrawable(d, 0, 300.0f, 300.0f);
        tv.setCompoundDrawables(null, null, sd.getDrawable(), null);

    }

    /**
     * Puts two separately sized icons, each 30% of its intrinsic size, in the start and end slots
     * of the same TextView.
     */
    public void resizeDrawableTextViewLeftRight(int imgIDLeft, TextView tv1, int imgIDRight, Activity activity) {

        Drawable d1 = activity.getResources().getDrawable(imgIDLeft);
        d1.setBounds(0, 0, (int) (d1.getIntrinsicWidth() * 0.3), (int) (d1.getIntrinsicHeight() * 0.3));

        Drawable d2 = activity.getResources().getDrawable(imgIDRight);
        d2.setBounds(0, 0, (int) (d2.getIntrinsicWidth() * 0.3), (int) (d2.getIntrinsicHeight() * 0.3));


        ScaleDrawable sd1 = new ScaleDrawable(d1, 0, 300.0f, 300.0f);
        ScaleDrawable sd2 = new ScaleDrawable(d2, 0, 300.0f, 300.0f);

        tv1.setCompoundDrawables(sd1.getDrawable(), null, sd2.getDrawable(), null);
    }


    /**
     * Success dialog whose confirm only dismisses it; the calling screen stays as it is.
     */
    public void showSuccessMessage(String message, final Activity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                })
                .show();
    }


    /**
     * Waits 200 ms after the dismiss animation starts, so it can play before the activity
     * finishes.
     */
    public void showSuccessMessageWithFinish(String message, final Activity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        }, 200);

                    }
                })
                .show();
    }

    /**
     * After confirmation, opens redirectedClass as the root of a cleared task. It uses the same
     * flags and slide transition as openNewScreenWithFinish, but builds the intent from the
     * activity rather than the application context.
     */
    public void showSuccessMessageRedirect(final Activity activity, String message, final Class<?> redirectedClass) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent login = new Intent(activity, redirectedClass);
                                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(login);
                                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                                activity.finish();
                            }
                        }, 200);

                    }
                })
                .show();
    }

    /**
     * Warning dialog with a caller-supplied title and an OK button; the two-argument isInternetOn
     * uses it for its offline message.
     */
    public void showWarningMessage(Activity activity, String title, String message) {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                })
                .show();
    }


    /**
     * Shared error dialog with a fixed ERROR! title; the validation and connectivity checks here
     * report through it before returning false.
     */
    public void showErrorMessage(String message, final Activity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("ERROR!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Once the error is acknowledged, the teacher host swaps its content to the teacher dashboard
     * through openFragmentTeacher, which waits a further 300 ms.
     */
    public void showErrorMessageWithFragmentFinish(String message, final FragmentActivity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("ERROR!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        openFragmentTeacher(TeacherDashboardFragment.class, null, activity);
                    }
                })
                .show();

    }

    /**
     * The dialog is built 200 ms later on the calling thread's looper. The activity finishes only
     * when the user confirms.
     */
    public void showErrorMessageWithActivityFinish(final String message, final FragmentActivity activity) {

        new Handler().postDelayed(new Runnable() {
            public void run() {
                new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("ERROR!")
                        .setContentText(message)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                                activity.finish();
                            }
                        })
                        .show();
            }
        }, 200);

    }

    public void showCameraDialog(String message, Activity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setContentText(message)
                .setCancelText("Gallery")
                .setConfirmText("Camera")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {

                    }
                })

                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                    }
                })
                .show();
    }

    /**
     * The dialog appears 500 ms after the call. The activity must still hold a window when the
     * timer fires, or the dialog cannot attach.
     */
    public void showInfoMessage(final String message, final Activity activity, final String title) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                        .setContentText(message)
                        .setTitleText(title)

                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        }, 500);


    }

    /**
     * Immediate version of showInfoMessage, with no delay.
     */
    public void showInfoMessageWithoutTimer(String message, final Activity activity, final String title) {
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setContentText(message)
                .setTitleText(title)

                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * One queue for the whole process, created on first use and kept in a static field.
     */
    private static RequestQueue sharedRequestQueue;

    /**
     * synchronized stops two threads from both seeing null and each creating a queue. The
     * application context keeps the queue from holding on to the first activity that asked for it.
     */
    private static synchronized RequestQueue getRequestQueue(Activity activity) {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * All calls share one RequestQueue built on the application context. When the device is
     * offline, isInternetOn shows its error and the request is never queued, so neither of its
     * listeners runs; the loading dialog is closed instead.
     */
    public void volleyRequestString(Activity activity, StringRequest stringRequest) {
        try {
            if (isInternetOn(activity)) {
                RequestQueue requestQueue = getRequestQueue(activity);
                requestQueue.add(stringRequest);
            } else {
                hideDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JSON object counterpart of volleyRequestString. hideDialog here closes only the showDialog
     * progress dialog; a loader from showNewLoader is left for the caller to close.
     */
    public void volleyRequestJsonObject(Activity activity, JsonObjectRequest jsonObjectRequest) {
        try {
            if (isInternetOn(activity)) {
                RequestQueue requestQueue = getRequestQueue(activity);
                requestQueue.add(jsonObjectRequest);
            } else {
                hideDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * JSON array counterpart of volleyRequestString, with the same offline handling.
     */
    public void volleyRequestJsonArray(Activity activity, JsonArrayRequest jsonArrayRequest) {
        try {
            if (isInternetOn(activity)) {
                RequestQueue requestQueue = getRequestQueue(activity);
                requestQueue.add(jsonArrayRequest);
            } else {
                hideDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions, such as one from a null bar, are ignored, so callers need not check the view.
     */
    public void ShowLoadingBar(ProgressBar pb) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception ex) {

        }
    }

    public void HideLoadingBar(ProgressBar pb) {
        try {
            pb.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a profile image URL in the 256X folder under the root chosen by getBaseUrl. Empty
     * text and the literal "null" map to default.png. A null imageUrl throws on equals, and the
     * catch maps that to default.png too. E.g. "a.jpg" gives base +
     * Uploads/ProfileImage/256X/a.jpg.
     */
    public String getImage(String imageUrl, Activity activity) {
        Urls urls = new Urls(activity);
        System.out.println("image_url: " + getBaseUrl(activity) + "Uploads/ProfileImage/256X/" + imageUrl);
        try {
            if (imageUrl.equals(null) || imageUrl.equals("null") || imageUrl.equals("")) {
                return this.getBaseUrl(activity) + "Uploads/ProfileImage/256X/" + "default.png";
            } else {
                return this.getBaseUrl(activity) + "Uploads/ProfileImage/256X/" + imageUrl;
            }
        } catch (NullPointerException e) {
            return this.getBaseUrl(activity) + "Uploads/ProfileImage/256X/" + "default.png";
        }


    }

    /**
     * Same mapping as getImage, with the returned URL in the 32X folder.
     */
    public String getImage32(String imageUrl, Activity activity) {
        Urls urls = new Urls(activity);
        System.out.println("image_url: " + getBaseUrl(activity) + "Uploads/ProfileImage/256X/" + imageUrl);
        try {
            if (imageUrl.equals(null) || imageUrl.equals("null") || imageUrl.equals("")) {
                return this.getBaseUrl(activity) + "Uploads/ProfileImage/32X/" + "default.png";
            } else {
                return this.getBaseUrl(activity) + "Uploads/ProfileImage/32X/" + imageUrl;
            }
        } catch (NullPointerException e) {
            return this.getBaseUrl(activity) + "Uploads/ProfileImage/32X/" + "default.png";
        }


    }

    /**
     * Same mapping as getImage, with the returned URL in the 128X folder.
     */
    public String getImage128(String imageUrl, Activity activity) {
        Urls urls = new Urls(activity);
        System.out.println("image_url: " + getBaseUrl(activity) + "Uploads/ProfileImage/256X/" + imageUrl);
        try {
            if (imageUrl.equals(null) || imageUrl.equals("null") || imageUrl.equals("")) {
                return this.getBaseUrl(activity) + "Uploads/ProfileImage/128X/" + "default.png";
            } else {
                return this.getBaseUrl(activity) + "Uploads/ProfileImage/128X/" + imageUrl;
            }
        } catch (NullPointerException e) {
            return this.getBaseUrl(activity) + "Uploads/ProfileImage/128X/" + "default.png";
        }


    }

    /**
     * Hides the keyboard of the window that holds the focused view. The activity needs a focused
     * view, because getCurrentFocus() returns null otherwise.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Confirm dismisses the dialog. After 200 ms the student host's content is swapped through
     * openFragment, which waits another 300 ms, so the new fragment appears about half a second
     * after the tap.
     */
    public void showSuccessMessageWithFinishOnFragment(String message, final FragmentActivity activity, final Class openFragmentClass, final Bundle bundle) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success!")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                openFragment(openFragmentClass, bundle, activity);
                            }
                        }, 200);

                    }
                })
                .show();

    }

    /**
     * After 300 ms, replaces the student host's content container with a new instance of
     * openFragment. newInstance() needs a public no-argument constructor. If it throws, the error
     * is logged and the replace uses whatever StudentBaseActivity.fragment already held. The
     * transaction is not added to the back stack.
     */
    public void openFragment(final Class openFragment, final Bundle bundle, final FragmentActivity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The dashboard is the root of the student host, so only it hides the static
                    // back button.
                    if (openFragment == StudentDashboardFragment.class) {
                        StudentBaseActivity.iv_back_btn.setVisibility(View.GONE);
                    } else {
                        StudentBaseActivity.iv_back_btn.setVisibility(View.VISIBLE);
                    }
                    fragmentClass = openFragment;
                    try {
                        StudentBaseActivity.fragment = (Fragment) fragmentClass.newInstance();
                        if (bundle != null) {
                            StudentBaseActivity.fragment.setArguments(bundle);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction ft = manager.beginTransaction();

                    // Fade in for the entering fragment and fade out on pop; the exit and
                    // pop-enter slots are 0, meaning no animation.
                    ft.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
                    ft.replace(R.id.flContent, StudentBaseActivity.fragment);
                    // commit() runs asynchronously. After the activity has saved its state it
                    // throws IllegalStateException, which the outer catch absorbs.
                    ft.commit();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);


    }


    /**
     * Teacher twin of openFragment, using TeacherBaseActivity's static fragment and back button.
     * Exceptions from the transaction are dropped here without logging.
     */
    public void openFragmentTeacher(final Class openFragment, final Bundle bundle, final FragmentActivity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (openFragment == TeacherDashboardFragment.class) {
                        TeacherBaseActivity.iv_back_btn.setVisibility(View.GONE);
                    } else {
                        TeacherBaseActivity.iv_back_btn.setVisibility(View.VISIBLE);
                    }
                    fragmentClass = openFragment;
                    try {
                        TeacherBaseActivity.fragment = (Fragment) fragmentClass.newInstance();
                        if (bundle != null) {
                            TeacherBaseActivity.fragment.setArguments(bundle);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction ft = manager.beginTransaction();

                    ft.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
                    ft.replace(R.id.flContent, TeacherBaseActivity.fragment);
                    ft.commit();


                } catch (Exception e) {
                }
            }
        }, 300);


    }


    /* current date time for attandance passing parameter*/
    public String getTheCurrentDateTimePassingParameter(int day, int month, int year) {
        // Combines the caller's day, month and year with the current 12-hour clock time, parses
        // that text and returns the millis as "/Date(millis)/". The month goes straight into the
        // MM field, so it must be 1-based. If parsing fails, the millis stay empty and the result
        // is "/Date()/".
        String myDateTime = "";
        try {

            Calendar calendar = Calendar.getInstance();

            String currentTime = "";
            // Minutes are not zero-padded, e.g. 9 minutes past gives ":9". SimpleDateFormat still
            // reads such shorter numbers when parsing.
            String hour = calendar.get((Calendar.HOUR)) + "";
            String current_minute = calendar.get(Calendar.MINUTE) + "";
            String currentDate = day + "";
            String currentMonth = month + "";
            String currentYear = year + "";
            String AM_PM;
            if (calendar.get(Calendar.AM_PM) == 0) {
                AM_PM = "AM";
            } else if (calendar.get(Calendar.AM_PM) == 1) {
                AM_PM = "PM";
            } else {
                AM_PM = "";
            }


            currentTime = currentDate + "/" + currentMonth + "/" + currentYear + " " + hour + ":" + current_minute + " " + AM_PM;
            System.out.println("CurrentDateTime: " + currentTime);
            java.text.DateFormat df = new java.text.SimpleDateFormat("dd/MM/yyyy hh:mm aa");
            // The fields come from the device's local calendar but are parsed as UTC. The millis
            // therefore describe the local wall-clock time as if it were UTC: with a +2 hour
            // offset, 10:00 local yields the millis of 10:00 UTC.
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = df.parse(currentTime);
            long millis = date.getTime();

            myDateTime = String.valueOf(millis);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "/Date(" + myDateTime + ")/";
    }

    /* CURRENT DATE TIME END */

    /* current date time for attandance */
    public String getTheCurrentDateTime() {
        // Same text build and UTC parse as getTheCurrentDateTimePassingParameter, but the date
        // parts come from today's local calendar.
        String myDateTime = "";
        try {

            Calendar calendar = Calendar.getInstance();

            String currentTime = "";
            String hour = calendar.get((Calendar.HOUR)) + "";
            String current_minute = calendar.get(Calendar.MINUTE) + "";
            String currentDate = calendar.get(Calendar.DATE) + "";
            // Calendar.MONTH is 0-based, hence the + 1 before it goes into the MM field.
            String currentMonth = (calendar.get(Calendar.MONTH) + 1) + "";
            String currentYear = calendar.get(Calendar.YEAR) + "";
            String AM_PM;
            if (calendar.get(Calendar.AM_PM) == 0) {
                AM_PM = "AM";
            } else if (calendar.get(Calendar.AM_PM) == 1) {
                AM_PM = "PM";
            } else {
                AM_PM = "";
            }


            currentTime = currentDate + "/" + currentMonth + "/" + currentYear + " " + hour + ":" + current_minute + " " + AM_PM;
            System.out.println("CurrentDateTime: " + currentTime);
            java.text.DateFormat df = new java.text.SimpleDateFormat("dd/MM/yyyy hh:mm aa");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = df.parse(currentTime);
            long millis = date.getTime();

            myDateTime = String.valueOf(millis);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "/Date(" + myDateTime + ")/";
    }

    /* CURRENT DATE TIME END */


    public String getDayNumberSuffix(int day) {
        // 11, 12 and 13 take "th" although they end in 1, 2 and 3. The result is HTML superscript:
        // 21 gives <sup>st</sup>, 12 gives <sup>th</sup> and 23 gives <sup>rd</sup>.
        if (day >= 11 && day <= 13) {
            return "<sup>th</sup>";
        }
        switch (day % 10) {
            case 1:
                return "<sup>st</sup>";
            case 2:
                return "<sup>nd</sup>";
            case 3:
                return "<sup>rd</sup>";
            default:
                return "<sup>th</sup>";
        }
    }


    /**
     * Plain substring test. It returns true when the page text contains the server URL; otherwise
     * it shows an error dialog and returns false. A null argument throws.
     */
    public Boolean compareURL(String UrlValueFromServer, String htmlVal, Activity activity) {

        if (htmlVal.contains(UrlValueFromServer)) {
            return true;
        } else {
            showErrorMessage("Sorry! Attendance Section is only accessible through Intranet", activity);
            return false;
        }
    }

    /**
     * Runs one system ping and waits for it, blocking the calling thread until the process exits;
     * exit code 0 counts as reachable. A non-zero exit returns false without a dialog. Only an
     * exception, e.g. when the command cannot start, shows the error.
     */
    public Boolean isOnline(Activity activity) {
        try {
            Process p1 = Runtime.getRuntime().exec("ping -c 1 www.google.com");
            int returnVal = p1.waitFor();
            boolean reachable = (returnVal == 0);
            return reachable;
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMessage("Sorry! Attendance Section is only accessible through Intranet", activity);
        }
        return false;

    }


    /**
     * Posts a fixed body with InstitutionID 1 and UMIID 0 to the site-setting endpoint. When the
     * parsed count is above 0, the listener gets the first row's server-time flag and current
     * date-time, plus isFinalSubmit unchanged. Otherwise the response's messages text is shown.
     * Network errors are only logged, so the listener gets no call then.
     */
    public void getSiteSettings(final FragmentActivity activity, final SiteSettingsListner siteSettingsListner, final int isFinalSubmit) {
        try {

            Urls urls = new Urls(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", 1);
            jsonObject.put("UMIID", 0);

            System.out.println("GetSiteSetting_Object : " + jsonObject.toString());
            System.out.println("GetSiteSetting_Url : " + urls.CheckFacultyDevice);

            {

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        urls.GetSiteSetting,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {


                            Gson gson = new Gson();
                            // Fields missing from the JSON stay at their Java defaults, and a type
                            // mismatch throws JsonSyntaxException into the catch below.
                            SiteSettings evaluationQuestion = gson.fromJson(response.toString(), SiteSettings.class);
                            System.out.println("GetSiteSetting_response: " + response.toString());

                            if (evaluationQuestion.getCount() > 0) {

                                siteSettingsListner.onSiteSettingsCallFinshed(evaluationQuestion.getRows().get(0).getEnableServerTime()
                                        , evaluationQuestion.getRows().get(0).getCurrentDateTime(), isFinalSubmit);


                            } else {
                                // getString throws when the response has no messages key; the
                                // catch then only logs, so no dialog appears.
                                showErrorMessage(response.getString("messages"), activity);
                            }


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                System.out.println("Volley_Error:" + error.getMessage());
                            }
                        }
                );

                // The timeout in milliseconds grows with StaticValues.RETRY_VALUE in steps of
                // 2500; retry count and backoff use Volley's defaults.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                volleyRequestJsonObject(activity, jsonObjectRequest);
            }


        } catch (
                Exception ex
                )

        {
            ex.printStackTrace();
        }
    }

    /**
     * Same request as getSiteSettings, but passes the mobile-format date-time string and a fixed 0
     * as the third listener argument.
     */
    public void getSiteSettingsForNotice(final FragmentActivity activity, final SiteSettingsListner siteSettingsListner) {
        try {

            Urls urls = new Urls(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", 1);
            jsonObject.put("UMIID", 0);

            System.out.println("GetSiteSetting_Object : " + jsonObject.toString());
            System.out.println("GetSiteSetting_Url : " + urls.CheckFacultyDevice);

            {

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        urls.GetSiteSetting,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {


                            Gson gson = new Gson();
                            SiteSettings evaluationQuestion = gson.fromJson(response.toString(), SiteSettings.class);
                            System.out.println("GetSiteSetting_response: " + response.toString());

                            if (evaluationQuestion.getCount() > 0) {

                                siteSettingsListner.onSiteSettingsCallFinshed(evaluationQuestion.getRows().get(0).getEnableServerTime()
                                        , evaluationQuestion.getRows().get(0).getCurrentDateTimeStringMobile(), 0);


                            } else {
                                showErrorMessage(response.getString("messages"), activity);
                            }


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                System.out.println("Volley_Error:" + error.getMessage());
                            }
                        }
                );

                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                volleyRequestJsonObject(activity, jsonObjectRequest);
            }


        } catch (
                Exception ex
                )

        {
            ex.printStackTrace();
        }
    }


    /**
     * Same site-setting request. callingType picks which URL from the first row goes to the survey
     * callback: 1 the student survey report, 12 the exam form, any other value the teacher survey
     * report.
     */
    public void getSiteSettingsForSurvey(final FragmentActivity activity, final SiteSettingsListner siteSettingsListner, final int callingType) {
        try {

            final Urls urls = new Urls(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", 1);
            jsonObject.put("UMIID", 0);

            System.out.println("GetSiteSetting_Object : " + jsonObject.toString());
            System.out.println("GetSiteSetting_Url : " + urls.GetSiteSetting);

            {

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        urls.GetSiteSetting,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {


                            Gson gson = new Gson();
                            SiteSettings evaluationQuestion = gson.fromJson(response.toString(), SiteSettings.class);
                            System.out.println("GetSiteSetting_response: " + response.toString());

                            if (evaluationQuestion.getCount() > 0) {

                                if (callingType == 1)
                                    siteSettingsListner.onSiteSettingsCallFinshedForSurvey(evaluationQuestion.getRows().get(0).getEnableServerTime()
                                            , evaluationQuestion.getRows().get(0).getStudentSurveyReportUrl());
                                else if (callingType == 12) {
                                    siteSettingsListner.onSiteSettingsCallFinshedForSurvey(evaluationQuestion.getRows().get(0).getEnableServerTime()
                                            , evaluationQuestion.getRows().get(0).getExamFormUrl());
                                } else {
                                    siteSettingsListner.onSiteSettingsCallFinshedForSurvey(evaluationQuestion.getRows().get(0).getEnableServerTime()
                                            , evaluationQuestion.getRows().get(0).getTeacherSurveyReportUrl());

                                }


                            } else {
                                showErrorMessage(response.getString("messages"), activity);
                            }


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                System.out.println("Volley_Error:" + error.getMessage());
                            }
                        }
                );

                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                volleyRequestJsonObject(activity, jsonObjectRequest);
            }


        } catch (
                Exception ex
                )

        {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the given class in the teacher host directly through openFragmentTeacher; no device
     * check or request happens here.
     */
    public void checkIMEI(FragmentActivity activity, Class cls) {

        openFragmentTeacher(cls, null, activity);

    }

    /**
     * Wraps the document URL in an online document viewer link and opens it with ACTION_VIEW.
     * Uri.encode escapes characters such as & and ?, so the document URL stays one query value.
     */
    public void showUserManual(Activity activity, String userManual) {
        System.out.println("userManual: " + userManual);
        try {
            String url = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(userManual);
            Intent googleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(googleIntent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No application can handle this request."
                    + " Please install a Web browser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }


    /**
     * Asks the server whether this device may send notifications. It shows the progress dialog,
     * posts the telephony device ID and closes the dialog on reply. If the file manager package
     * named in StaticStrings is installed, a messages value of success opens classToBeOpen and
     * anything else shows an error. If the package is missing, the user is offered its store page
     * instead.
     */
    public void checkIMEIForNotification(final FragmentActivity activity, final Class<?> classToBeOpen) {
        try {

            Urls urls = new Urls(activity);
            showDialog("Checking device IMEI... ", activity);
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            JSONObject jsonObject = new JSONObject();
            // getDeviceId needs the phone-state permission. Without it a SecurityException reaches
            // the outer catch, which closes the dialog.
            jsonObject.put("IMEINo", telephonyManager.getDeviceId());
            String imei_number = telephonyManager.getDeviceId();


            System.out.println("IMEI_number: " + imei_number);

            System.out.println("checkMIEI_Object : " + jsonObject.toString());
            System.out.println("checkMIEI_Url : " + urls.CheckFacultyDeviceForNotification);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    urls.CheckFacultyDeviceForNotification,
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        hideDialog();
                        System.out.println("checkMIEI_response: " + response.toString());
                        // The server's answer is read only when the package is installed;
                        // otherwise the store prompt shows whatever the server replied.
                        if (appInstalledOrNot(activity)) {
                            if (response.getString("messages").equals("success")) {

                                openNewScreen(classToBeOpen, null, activity);
                            } else {
                                showErrorMessage("Notification can only be sent from Example Institute Authorized device", activity);
                            }

                        } else {
                            new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                                    .setTitleText("Required!")
                                    .setContentText("It seems you don't have File manager extension. " +
                                            "Please download the ES File Explorer to attach files.")
                                    .setCancelText("Cancel")
                                    .setConfirmText("Continue")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            dialog.dismissWithAnimation();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            dialog.dismissWithAnimation();
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                                            + StaticStrings.ES_FILE_EXPLORER_PACKAGE)));
                                        }


                                    })
                                    .show();

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The error path shows Volley's error text, then closes the progress
                            // dialog opened at the start.
                            showErrorMessage(error.toString(), activity);
                            System.out.println("Volley_Error:" + error.getMessage());
                            hideDialog();
                        }
                    }
            );

            // 2500 ms timeout, with Volley's default retry count and backoff.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            volleyRequestJsonObject(activity, jsonObjectRequest);
        } catch (Exception ex) {
            hideDialog();
            ex.printStackTrace();
        }


    }

    /**
     * Only reports the current grant of WRITE_EXTERNAL_STORAGE; it never asks the user for it.
     */
    public boolean checkPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check for CAMERA, made against the application context.
     */
    public boolean checkCameraPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks the private or public server root from the flag stored with the student login
     * credentials; getImage and its variants build their URLs on it.
     */
    public String getBaseUrl(Activity activity) {

        StudentLoginCredential studentLoginCredential = new StudentLoginCredential(activity);
        if (studentLoginCredential.loadIsPrivateIP()) {
            return StaticStrings.PRIVATE_URL;
        } else {
            return StaticStrings.PUBLIC_URL;
        }

    }

    public String getPublicBaseUrl(Activity activity) {
        return StaticStrings.PUBLIC_URL;
    }

    /**
     * The package lookup succeeds only when that package is installed; NameNotFoundException means
     * it is not.
     */
    private boolean appInstalledOrNot(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(StaticStrings.ES_FILE_EXPLORER_PACKAGE, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }


    /**
     * Counted loader. The first call creates a non-cancellable, title-less dialog with a
     * transparent background, shows it and sets the count to 1. Later calls while it is up only
     * add 1. Each call must be paired with hideNewLoader.
     */
    public void showNewLoader(Activity activity) {
        try {
            if (newLoadingDialog == null) {
                newLoadingDialog = new Dialog(activity);
                // requestFeature must run before setContentView, which fixes the order of these
                // lines.
                newLoadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                newLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                newLoadingDialog.setContentView(R.layout.new_loading_dialog_view);
                newLoadingDialog.setCancelable(false);
                newLoadingDialog.show();
                loadingDialogCount = 1;
            } else {
                loadingDialogCount += 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideNewLoader() {
        try {


            // A count of 0 or 1 means this hide matches the last show, so the dialog is dismissed
            // and the state reset; higher counts only step down by one. A hide with no dialog
            // leaves the state unchanged.
            if (loadingDialogCount < 2) {
                if (newLoadingDialog != null) {
                    newLoadingDialog.dismiss();
                    newLoadingDialog = null;
                    loadingDialogCount = 0;
                }
            } else {
                loadingDialogCount -= 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the version_code node once from the Firebase Realtime Database and hands the number to
     * getAppVersion. A single-value listener is removed after that read, so later changes are not
     * seen.
     */
    public void callFireBase(final Activity activity) {
        try {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference myRef = database.getReference("version_code");

            // Read from the database
            myRef.addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The node must hold a number: getValue(Long.class) returns null when the node
                    // is absent, and unboxing null into long throws.
                    long valu = dataSnapshot.getValue(Long.class);
                    System.out.println("Value is :" + valu);
                    getAppVersion(activity, valu);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    System.out.println("Failed to read value :" + error.toException());
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compares the remote version with this install's versionCode. Only a strictly greater remote
     * value shows the update prompt: remote 15 against installed 14 shows it, while 14 against 14
     * does not.
     */
    private void getAppVersion(final Activity activity, long firebaseAppVersion) {
        try {
            final PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(), 0);
            long currentAppVersion = info.versionCode;


            // The dialog is built before the comparison but shown only on the newer-version path
            // below.
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                    .setContentText(activity.getString(R.string.new_ver_available))
                    .setTitleText("Update available!")
                    .setConfirmText("Update")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The confirm button opens the store page for this package and does
                            // not dismiss the dialog.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + info.packageName)));
                        }
                    });


            if (firebaseAppVersion > currentAppVersion) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The isShowing check keeps the dialog from being shown twice. It is
                            // made non-cancellable so back cannot close it.
                            if (!sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.show();
                                sweetAlertDialog.setCancelable(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Forces logout after an app upgrade. A stored version of 0 marks the first run, so only the
     * current versionCode is saved. A non-zero stored version below the current one means an
     * upgrade: the logged-in role is logged out on both the private and the public server. E.g.
     * stored 14 with current 15 sends two logout requests; stored 15 with current 15 does nothing.
     */
    public void shouldLogout(Activity activity) {
        try {

            CommonSharedPreference commonSharedPreference;
            commonSharedPreference = new CommonSharedPreference(activity);


            final PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(), 0);
            int currentAppVersion = info.versionCode;

            System.out.println("currentAppVersion: " + currentAppVersion);
            System.out.println("currentAppVersionS: " + commonSharedPreference.loadStoredVerion());

            // The stored version is not updated here; only the logout responses write it. If
            // nobody is logged in, the same check runs again on the next call.
            if (commonSharedPreference.loadStoredVerion() != 0 && commonSharedPreference.loadStoredVerion() < currentAppVersion) {

                StudentLoginCredential studentCred = new StudentLoginCredential(activity);
                TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(activity);

                System.out.println("currentAppVersion: " + currentAppVersion);
                System.out.println("currentAppVersionS: " + commonSharedPreference.loadStoredVerion());

                // Student credentials are checked first, so if both roles report logged in, only
                // the student is logged out.
                if (studentCred.isLoggedIn()) {
                    UserLogOutPrivate(activity, currentAppVersion);
                    UserLogOutPublic(activity, currentAppVersion);
                } else if (teacherLoginCredential.isLoggedIn()) {
                    UserLogOutPublicTeacher(activity, currentAppVersion);
                    UserLogOutPrivateTeacher(activity, currentAppVersion);
                }

            } else if (commonSharedPreference.loadStoredVerion() == 0) {
                commonSharedPreference.storeVersion(currentAppVersion);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the student logout GET to the private server root. A success message clears the
     * student credentials, saves the new version so shouldLogout stops firing, and reopens Login
     * as a cleared task. Any other message is shown as an error.
     */
    public void UserLogOutPrivate(final Activity activity, final int currentAppVersion) {
        try {

            Urls urls2 = new Urls(activity);
            final StudentLoginCredential studentLoginCredential = new StudentLoginCredential(activity);
            // Only JsonSyntaxException is caught by this method; any other exception from building
            // the URL propagates to the caller, which for shouldLogout is its general catch.
            String FullUrl = urls2.UserLogOut(studentLoginCredential.loadUMMID().toString());
            // The path from Urls.UserLogOut gets the private root directly, not through
            // getBaseUrl, so this call targets that server whatever the stored flag says.
            FullUrl = StaticStrings.PRIVATE_URL + FullUrl;

            System.out.println("UserLogOutUrl_PRIVATE_URL : " + FullUrl);

            StringRequest stringRequest = new StringRequest(Request.Method.GET, FullUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // hideDialog runs first in every outcome and does nothing when no
                                // progress dialog exists.
                                hideDialog();
                                JSONObject jsonObject = new JSONObject(response);
                                System.out.println("UserLogOutResponse : " + response.toString());

                                if (jsonObject.getString("messages").equalsIgnoreCase("success")) {


                                    studentLoginCredential.logout();
                                    CommonSharedPreference commonSharedPreference;
                                    commonSharedPreference = new CommonSharedPreference(activity);
                                    commonSharedPreference.storeVersion(currentAppVersion);
                                    openNewScreenWithFinish(Login.class, null, activity);
                                } else {
                                    showErrorMessage(jsonObject.getString("messages"), activity);
                                }


                            } catch (Exception ex) {
                                hideDialog();
                                ex.printStackTrace();

                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideDialog();

                        }
                    });

            // 5000 ms timeout, with Volley's default retry count and backoff.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            volleyRequestString(activity, stringRequest);

        } catch (
                JsonSyntaxException e
                )

        {
            e.printStackTrace();
        }

    }

    /**
     * Public-server twin of UserLogOutPrivate. Here the new version is also stored after any
     * parsed response, success or not, so a refused logout still stops shouldLogout from trying
     * again.
     */
    public void UserLogOutPublic(final Activity activity, final int currentAppVersion) {
        try {
            Urls urls1 = new Urls(activity);
            final StudentLoginCredential studentLoginCredential = new StudentLoginCredential(activity);
            String FullUrl1 = urls1.UserLogOut(studentLoginCredential.loadUMMID().toString());
            FullUrl1 = StaticStrings.PUBLIC_URL + FullUrl1;
            System.out.println("UserLogOutUrl_PUBLIC_URL : " + FullUrl1);


            StringRequest stringRequest1 = new StringRequest(Request.Method.GET, FullUrl1,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                hideDialog();
                                JSONObject jsonObject = new JSONObject(response);
                                System.out.println("UserLogOutResponse : " + response.toString());

                                if (jsonObject.getString("messages").equalsIgnoreCase("success")) {

                                    studentLoginCredential.logout();
                                    CommonSharedPreference commonSharedPreference;
                                    commonSharedPreference = new CommonSharedPreference(activity);
                                    commonSharedPreference.storeVersion(currentAppVersion);
                                    openNewScreenWithFinish(Login.class, null, activity);

                                } else {
                                    showErrorMessage(jsonObject.getString("messages"), activity);
                                }
                                CommonSharedPreference commonSharedPreference;
                                commonSharedPreference = new CommonSharedPreference(activity);
                                commonSharedPreference.storeVersion(currentAppVersion);

                            } catch (Exception ex) {
                                hideDialog();
                                ex.printStackTrace();

                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideDialog();

                        }
                    });

            stringRequest1.setRetryPolicy(
                    new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            volleyRequestString(activity, stringRequest1);

        } catch (
                JsonSyntaxException e
                )

        {
            e.printStackTrace();
        }

    }

    /**
     * Teacher logout on the public server. Success handling matches the student versions, but
     * clears the teacher credentials; other replies are shown as errors.
     */
    public void UserLogOutPublicTeacher(final Activity activity, final int currentAppVersion) {
        try {

            Urls urls2 = new Urls(activity);

            final TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(activity);

            String FullUrl = urls2.UserLogOut(teacherLoginCredential.loadUMMID().toString());
            FullUrl = StaticStrings.PUBLIC_URL + FullUrl;
            System.out.println("UserLogOutUrl : " + FullUrl);


            StringRequest stringRequest = new StringRequest(Request.Method.GET, FullUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                hideDialog();
                                JSONObject jsonObject = new JSONObject(response);
                                System.out.println("UserLogOutResponse : " + response.toString());

                                if (jsonObject.getString("messages").equalsIgnoreCase("success")) {

                                    teacherLoginCredential.logout();
                                    CommonSharedPreference commonSharedPreference;
                                    commonSharedPreference = new CommonSharedPreference(activity);
                                    commonSharedPreference.storeVersion(currentAppVersion);

                                    openNewScreenWithFinish(Login.class, null, activity);

                                } else {
                                    showErrorMessage(jsonObject.getString("messages"), activity);
                                }


                            } catch (Exception ex) {
                                hideDialog();
                                ex.printStackTrace();


                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideDialog();

                        }
                    });

            stringRequest.setRetryPolicy(
                    new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            volleyRequestString(activity, stringRequest);

        } catch (
                JsonSyntaxException e
                )

        {
            e.printStackTrace();
        }

    }

    /**
     * Teacher logout on the private server; otherwise it matches UserLogOutPublicTeacher.
     */
    public void UserLogOutPrivateTeacher(final Activity activity, final int currentAppVersion) {
        try {

            Urls urls2 = new Urls(activity);

            final TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(activity);

            String FullUrl = urls2.UserLogOut(teacherLoginCredential.loadUMMID().toString());
            FullUrl = StaticStrings.PRIVATE_URL + FullUrl;


            System.out.println("UserLogOutUrl : " + FullUrl);

            StringRequest stringRequest = new StringRequest(Request.Method.GET, FullUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                hideDialog();
                                JSONObject jsonObject = new JSONObject(response);
                                System.out.println("UserLogOutResponse : " + response.toString());

                                if (jsonObject.getString("messages").equalsIgnoreCase("success")) {

                                    teacherLoginCredential.logout();
                                    CommonSharedPreference commonSharedPreference;
                                    commonSharedPreference = new CommonSharedPreference(activity);
                                    commonSharedPreference.storeVersion(currentAppVersion);

                                    openNewScreenWithFinish(Login.class, null, activity);

                                } else {
                                    showErrorMessage(jsonObject.getString("messages"), activity);
                                }


                            } catch (Exception ex) {
                                hideDialog();
                                ex.printStackTrace();


                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideDialog();

                        }
                    });

            stringRequest.setRetryPolicy(
                    new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            volleyRequestString(activity, stringRequest);

        } catch (
                JsonSyntaxException e
                )

        {
            e.printStackTrace();
        }

    }

    /**
     * Looks for the name under the Download folder of primary external storage. mainDocUrl is used
     * as a relative file name, so a value with slashes points into subfolders.
     */
    public static boolean checkIfFileExists(String mainDocUrl) {

        File folder = new File(Environment.getExternalStorageDirectory() +
                "/Download/");

        File dirFileExistorNot = new File(folder.getAbsolutePath() + "/" + mainDocUrl);
        if (!dirFileExistorNot.exists()) {
            System.out.println("File: Not Exists");
            return false;
        } else {
            System.out.println("File: Exists");
            return true;
        }
    }

    /**
     * Opens a PDF from the Download folder in an app that views PDFs, creating the folder first
     * when it is missing. synchronized makes concurrent calls on one instance run one at a time.
     */
    public synchronized void OpenPDF(String filename, Activity activity) {
        try {
            String path = Environment.getExternalStorageDirectory() +
                    "/Download/" + filename;
            File pdfFile = new File(path);
            if (!(pdfFile.getParentFile().isDirectory()))
                pdfFile.getParentFile().mkdirs();

            // setAction below replaces the action given here, so the intent ends up as a plain
            // ACTION_VIEW; setDataAndType later also overrides this type.
            Intent pdfIntent = new Intent("com.adobe.reader");
            pdfIntent.setType("application/pdf");
            pdfIntent.setAction(Intent.ACTION_VIEW);

            Uri fileURI = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", pdfFile);
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                fileURI = Uri.fromFile(pdfFile);
            }
            pdfIntent.setDataAndType(fileURI, "application/pdf");
            // With no PDF viewer installed, startActivity throws ActivityNotFoundException; the
            // catch only logs it, so the user sees nothing.
            activity.startActivity(pdfIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
