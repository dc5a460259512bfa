/*
 * Lets a teacher change their password from three input fields. onCreateView binds the views,
 * creates the helper and URL holder, and then sets the button listener, which validates the input
 * and calls changePassword if it passes. changePassword shows a progress dialog and posts the
 * stored username, the old and new passwords and a fixed user type to the change-password URL. A
 * success reply is saved to the teacher credentials before the success helper is called with
 * TeacherBaseActivity. Any other reply or a network error shows an error message instead.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.change_password;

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
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.TeacherBaseActivity;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class ChangePassword extends Fragment {
    EditText txtOldPassword,txtNewPassword,txtConfirmPassword,txtOtp;
    Button btn_change_password;

    CommonApi commonApi;
    /**
     * Assigned only in changePassword and reused by its success listener to save the reply, so it
     * is null until the first request.
     */
    TeacherLoginCredential teacherLoginCredential;
    Urls urls;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_change_password, container, false);
        // If any setup step throws, the error is only printed and the view is still returned,
        // possibly without the click listener.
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
        txtOldPassword = (EditText) view.findViewById(R.id.txtOldPassword);
        txtNewPassword = (EditText) view.findViewById(R.id.txtNewPassword);
        txtConfirmPassword = (EditText) view.findViewById(R.id.txtConfirmPassword);
        txtOtp = (EditText) view.findViewById(R.id.txtOtp);
        btn_change_password = (Button) view.findViewById(R.id.btn_change_password);
   }

    private void init() {
        commonApi = new CommonApi();
        urls = new Urls(getActivity());
    }

    private void callListeners() {
        btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch is entered when the new or confirm field is empty, or when the OTP
                // field is not GONE. With both passwords filled but the OTP field visible, neither
                // message below fires and the click does nothing. The old password is not checked
                // for emptiness here.
                if (txtNewPassword.getText().toString().equals("") || txtConfirmPassword.getText().toString().equals("") || txtOtp.getVisibility() != View.GONE) {
                    if (txtNewPassword.getText().toString().equals("")) {
                        commonApi.showErrorMessage("Please enter your new password", getActivity());
                    } else if (txtConfirmPassword.getText().toString().equals("")) {
                        commonApi.showErrorMessage("Please enter your confirm password", getActivity());
                    }
                } else {
                    // The checks run in order: new must equal confirm exactly (no trimming,
                    // case-sensitive), the typed old password must equal the stored one, and old
                    // must differ from new. The request is sent only if all three pass.
                    if (txtNewPassword.getText().toString().equals(txtConfirmPassword.getText().toString())) {
                        TeacherLoginCredential credential=new TeacherLoginCredential(getActivity());

                        if(txtOldPassword.getText().toString().equals(credential.loadPassword())){
                            if (!txtOldPassword.getText().toString().equals(txtNewPassword.getText().toString())) {
                                changePassword();
                            } else {
                                commonApi.showErrorMessage("Your current password and New password cannot be the same.", getActivity());
                            }
                        }
                        else{
                            commonApi.showErrorMessage("Your old password doesn't match",getActivity());

                        }

                    } else {
                        commonApi.showErrorMessage("Your confirm password and new password are not same", getActivity());
                    }


                }
            }

        });
    }

    public void changePassword() {
        try {
            // The dialog stays up until one of the two Volley handlers calls hideDialog.
            commonApi.showDialog("Changing Password...", getActivity());

            teacherLoginCredential = new TeacherLoginCredential(getActivity());

            // The username comes from the first row of the login structure stored in the
            // credentials.
            LoginResponse loginResponse = new Gson().fromJson(teacherLoginCredential.loadStructure(), LoginResponse.class);
            System.out.println("UserLoginResponse" + loginResponse.getRows().get(0).getUserName());
            JSONObject object = new JSONObject();

            object.put("Username", loginResponse.getRows().get(0).getUserName());
            // getText() returns the Editable itself, and org.json writes its text when the body is
            // serialized.
            object.put("OldPassword", txtOldPassword.getText());
            object.put("Password", txtNewPassword.getText());
            // The user type is fixed at 4 in every request.
            object.put("UserTypeID", 4);

            System.out.println("ChangePassword_Url : " + urls.ChangePassword);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, urls.ChangePassword, object, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                commonApi.hideDialog();
                                System.out.println("ChangePassword_res" + response.toString());
                                if (response.getString("messages").equals("success")) {
                                   // The raw reply is stored together with the typed new password.
                                   teacherLoginCredential.saveStructure(response.toString(), txtNewPassword.getText().toString());
                                    commonApi.showSuccessMessageWithFinishOnActivity("Password Changed", getActivity(), TeacherBaseActivity.class, null);

                                } else {
                                    // Any other "messages" value is shown as is. A reply lacking
                                    // that key throws and is only printed, after the dialog is
                                    // already hidden.
                                    commonApi.showErrorMessage(response.getString("messages"), getActivity());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            System.out.println("Volley_Error:" + error.getMessage());
                            // Hiding the dialog first keeps it from staying on screen after a
                            // failed request.
                            commonApi.hideDialog();
                            commonApi.showErrorMessage("Password could not be changed. Please try again.", getActivity());
                        }
                    });
            // The timeout is StaticValues.RETRY_VALUE × 2500 ms with one retry, and Volley adds
            // the timeout × 1 on retry. For example, a RETRY_VALUE of 2 gives 5000 ms and then
            // 10000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    StaticValues.RETRY_VALUE*2500,
                    1,
                    1f));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);

        } catch (Exception e) {
            // A failure while building the request, such as unreadable stored login data, is only
            // printed.
            e.printStackTrace();
        }
    }
}
