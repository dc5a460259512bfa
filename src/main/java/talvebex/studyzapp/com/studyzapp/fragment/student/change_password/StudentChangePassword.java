/*
 * Lets a logged-in student change their password. onCreateView binds the form fields, creates the
 * helpers and attaches the button listener, in that order, because the listener reads both the
 * fields and the stored credentials. The click handler checks the inputs against each other and
 * against the password saved by StudentLoginCredential. Only when every check passes does
 * changePassword POST the old and new passwords to the ChangePassword URL. A reply whose messages
 * field is success saves the new password locally and returns to StudentBaseActivity; any other
 * reply or a network error shows an error message.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.change_password;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class StudentChangePassword extends Fragment {
    Urls urls;
    CommonApi commonApi;
    StudentLoginCredential studentLoginCredential;
    EditText txtOldPassword, txtNewPassword, txtConfirmPassword, txtOtp;
    Button btn_change_password;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_change_password, container, false);
        // Any exception during setup is only printed, so the view is still returned. If an earlier
        // step throws, the later steps are skipped and the button is left without a listener.
        try {
            initLayout(view);
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initLayout(View view) {
        txtOldPassword      = (EditText) view.findViewById(R.id.txtOldPassword);
        txtNewPassword      = (EditText) view.findViewById(R.id.txtNewPassword);
        txtConfirmPassword  = (EditText) view.findViewById(R.id.txtConfirmPassword);
        txtOtp              = (EditText) view.findViewById(R.id.txtOtp);
        btn_change_password = (Button) view.findViewById(R.id.btn_change_password);
    }

    private void init() {
        commonApi               = new CommonApi();
        urls                    = new Urls(getActivity());
        studentLoginCredential  = new StudentLoginCredential(getActivity());
    }

    private void callListeners() {
        btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checking branch runs only when both new-password fields are filled and the
                // OTP field is GONE. If the OTP field is visible and both fields are filled, none
                // of the branches below match and the click does nothing.
                if(!txtNewPassword.getText().toString().equals("") && !txtConfirmPassword.getText().toString().equals("") && txtOtp.getVisibility() == View.GONE) {
                    if(txtNewPassword.getText().toString().equals(txtConfirmPassword.getText().toString())) {
                        // The old password is compared with the one saved at login, so a wrong
                        // entry is rejected on the device without any request.
                        if(txtOldPassword.getText().toString().equals(studentLoginCredential.loadPassword())) {
                            // Reusing the current password as the new one is refused before a
                            // request is sent.
                            if(!txtOldPassword.getText().toString().equals(txtNewPassword.getText().toString()))
                                changePassword();
                            else
                                commonApi.showErrorMessage("Your current password and New password can not be the same.", getActivity());
                        }else
                            commonApi.showErrorMessage("Your old password doesn't match", getActivity());
                    }else {
                        commonApi.showErrorMessage("Your confirm password and new password are not same", getActivity());
                    }
                }else if(txtNewPassword.getText().toString().equals("")) {
                    commonApi.showErrorMessage("Please enter your new password", getActivity());
                }else if(txtConfirmPassword.getText().toString().equals("")) {
                    commonApi.showErrorMessage("Please enter your confirm password", getActivity());
                }
            }
        });
    }

    /**
     * Must run after init, since it uses commonApi, urls and the credentials. It shows a progress
     * dialog, builds the JSON body and queues a POST, and both the success and error listeners
     * hide the dialog again.
     */
    public void changePassword() {
        try {
            commonApi.showDialog("Changing Password...", getActivity());
            System.out.println("UserLoginResponse" + studentLoginCredential.loadUserID());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Username", studentLoginCredential.loadUserID());
            jsonObject.put("OldPassword", txtOldPassword.getText());
            jsonObject.put("Password", txtNewPassword.getText());
            // The user type constant tells the server the account being changed is a student's.
            jsonObject.put("UserTypeID", StaticStrings.UserTypeIdStudent);

            System.out.println("ChangePassword_Url : " + urls.ChangePassword);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.ChangePassword, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jdo) {
                            try {
                                commonApi.hideDialog();
                                System.out.println("ChangePassword_res" + jdo.toString());
                                // Success is detected only by the text success in messages; any
                                // other text is shown to the user as the error. A reply without a
                                // messages field throws, and the catch only prints it, because the
                                // dialog has already been hidden.
                                if(jdo.getString("messages").equals("success")){
                                    // Storing the new password here means the next change on this
                                    // device compares the old-password field against this new
                                    // value.
                                    studentLoginCredential.saveStructure(jdo.toString(), txtNewPassword.getText().toString());
                                    commonApi.showSuccessMessageWithFinishOnActivity("Password Changed", getActivity(), StudentBaseActivity.class, null);
                                }else {
                                    commonApi.showErrorMessage(jdo.getString("messages"), getActivity());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    System.out.println("Volley_Error:" + volleyError.getMessage());
                    commonApi.hideDialog();
                    commonApi.showErrorMessage("Unable to change password. Please try again.", getActivity());
                }
            });
            // Volley's timeout is RETRY_VALUE times 2500 ms, with one retry and a backoff
            // multiplier of 1, so the retry waits for the same timeout.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, 1, 1));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
