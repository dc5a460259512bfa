/*
 * A popup that sends a password reset request for an entered email address. Clicking btSubmit runs
 * checkFieldValidation, and so does the keyboard Done action in DoneOnEditorActionListener. That
 * method POSTs a JSON body to urls.ForgotPwdURL through commonApi. The "messages" field of the
 * reply chooses between a success message that closes the screen and an error message. Tapping
 * rlParentForgotPwd closes the popup.
 */
package talvebex.studyzapp.com.studyzapp.activities.student;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class PopUpForgotPassword extends Activity implements View.OnClickListener {
    private RelativeLayout rlParentForgotPwd;
    private EditText etEmail;
    private Button btSubmit;
    private CommonApi commonApi;
    Urls urls;
    /**
     * Parsed from the "intent" string extra in onCreate. It stays 0 when the extra is absent or
     * not a number.
     */
    int FLAG = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.student_popup_forgot_password);
            commonApi = new CommonApi();
            urls = new Urls(this);
            // Keeps the keyboard hidden when the popup opens, and resizes the window when the
            // keyboard does show.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            // Integer.parseInt(null) throws NumberFormatException, which is caught, so a missing
            // extra leaves FLAG at 0.
            FLAG = Integer.parseInt(getIntent().getStringExtra("intent"));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Must follow setContentView, and callListner needs the views that initLayout finds.
        initLayout();
        callListner();
    }



    private void callListner() {
        try{
            btSubmit.setOnClickListener(this);
            rlParentForgotPwd.setOnClickListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    private void postForgotPassword(){
        try{
            JSONObject chkRequest = new JSONObject();
            chkRequest.put("InstitutionID",0);
            chkRequest.put("PrimaryEmail",etEmail.getText().toString().trim());
            System.out.println("postForgotPassword_chkRequest "+chkRequest.toString());
            Log.v("postForgotPasswordUrl", urls.ForgotPwdURL);
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, urls.ForgotPwdURL, chkRequest,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("postForgotPassword_res"+response.toString());
                                // Only the exact string "success" counts. Any other value is shown
                                // to the user as the error text. A missing "messages" key throws
                                // JSONException, which is caught without showing anything.
                                if (response.getString("messages").equals("success")) {
                                    commonApi.showSuccessMessageWithFinish("Your Password has been sent to your email",PopUpForgotPassword.this);
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages").toString(),PopUpForgotPassword.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // Network failures and HTTP error replies land here with a fixed message. The
                    // popup stays open so the user can try again.
                    commonApi.showErrorMessage("Unable to send the request. Please try again",PopUpForgotPassword.this);
                }
            });
            // The initial timeout in milliseconds is RETRY_VALUE times 2500, e.g. a value of 4
            // gives 10000 ms. Volley's default retry count and backoff apply.
            postRequest.setRetryPolicy( new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(PopUpForgotPassword.this, postRequest);
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    private void initLayout() {
        try{
            rlParentForgotPwd = (RelativeLayout) findViewById(R.id.rlParentForgotPwd);
            btSubmit    =   (Button)findViewById(R.id.btSubmit);
            etEmail      =   (EditText)findViewById(R.id.etEmail);
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    private void checkFieldValidation() {
        try{
            // The empty check is on untrimmed text, so input of only spaces goes on to
            // checkEmailValidation. The request is sent only when that returns true.
            if(!etEmail.getText().toString().equals("")){
                if(commonApi.checkEmailValidation(etEmail.getText().toString(),PopUpForgotPassword.this)){
                    postForgotPassword();
                }
            }else{
                commonApi.showErrorMessage("Please enter an Email Id",PopUpForgotPassword.this);
            }
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // Both views share this listener, so the action is chosen by the clicked view's id.
        switch (v.getId()) {
            case R.id.btSubmit:
                checkFieldValidation();
                break;

            case R.id.rlParentForgotPwd:
                PopUpForgotPassword.this.finish();
                break;
        }
    }

    /**
     * On the keyboard Done action it hides the keyboard and validates exactly as Submit does. It
     * returns true to consume that action and false for all others, so their default handling
     * still runs.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                checkFieldValidation();
                return true;
            }
            return false;
        }
    }
}
