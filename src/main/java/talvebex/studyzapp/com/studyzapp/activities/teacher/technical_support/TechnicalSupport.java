/*
 * Collects a support request in two text fields and posts it with Volley. onCreate runs
 * initLayout, init and callListeners in that order: the click listener needs btn_submit to be
 * found first, and the later steps use the commonApi and urls that init creates. A submit tap runs
 * checkFieldValidation, which calls postTechnicalSupport only when both fields have text. That
 * method shows a progress dialog and queues the JSON request, and each Volley callback hides the
 * dialog before showing its message.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher.technical_support;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

/**
 * Teacher's support request: what the problem is and how to reach the teacher, posted to
 * TechnicalSupportIU together with the teacher's institution and UMIID. A reply whose "messages"
 * is "success" closes the screen after the success message; any other text is shown as the error.
 */
public class TechnicalSupport extends AppCompatActivity {

    private EditText et_problem, et_contact;
    private Button btn_submit;
    private CommonApi commonApi;
    private Urls urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_technical_support);
        // If any setup step throws, the exception is only printed and the remaining steps are
        // skipped.
        try {
            initLayout();
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLayout() {
        et_problem = (EditText) findViewById(R.id.et_problem);
        et_contact = (EditText) findViewById(R.id.et_contact);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    private void init() {
        commonApi = new CommonApi();
        urls = new Urls(this);
        commonApi.changeStatusBar(getResources().getColor(R.color.light_red), TechnicalSupport.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">Technical Support</font>"));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
    }

    private void callListeners() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkFieldValidation();
            }
        });
    }

    /**
     * Both fields are required; text of spaces only counts as empty.
     */
    private void checkFieldValidation() {
        // The checks run in order, so only the first empty field is reported, and the request is
        // built only when both pass.
        if (commonApi.isBlank(et_problem, TechnicalSupport.this)) {
            commonApi.showErrorMessage("Please describe the problem", TechnicalSupport.this);
        } else if (commonApi.isBlank(et_contact, TechnicalSupport.this)) {
            commonApi.showErrorMessage("Please enter a phone number or e-mail where we can reach you", TechnicalSupport.this);
        } else {
            postTechnicalSupport();
        }
    }

    private void postTechnicalSupport() {
        try {
            TeacherLoginCredential credential = new TeacherLoginCredential(TechnicalSupport.this);
            JSONObject jsonObject = new JSONObject();
            // The institution and UMIID come from the saved teacher login, not from the form.
            jsonObject.put("InstitutionID", credential.loadInstitutionId());
            jsonObject.put("UMIID", credential.getTeacherUMMID());
            jsonObject.put("UserTypeID", StaticStrings.UserTypeIdTeacher);
            // Both texts are sent trimmed, so "  slow wifi " is posted as "slow wifi".
            jsonObject.put("ProblemDescription", et_problem.getText().toString().trim());
            jsonObject.put("ContactDetails", et_contact.getText().toString().trim());

            System.out.println("TechnicalSupportIU_Object : " + jsonObject.toString());
            System.out.println("TechnicalSupportIU_Url : " + urls.TechnicalSupportIU);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.TechnicalSupportIU, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The dialog is hidden first, so it closes even when reading
                                // "messages" throws. A reply without that key raises a
                                // JSONException, which is caught below, and then no message is
                                // shown.
                                commonApi.hideDialog();
                                System.out.println("TechnicalSupportIU_res" + response.toString());
                                // The match is exact and case-sensitive, so any other value, such
                                // as "Success", is itself shown as the error text.
                                if (response.getString("messages").equals("success")) {
                                    commonApi.showSuccessMessageWithFinish("Your request has been sent to technical support.", TechnicalSupport.this);
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), TechnicalSupport.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A timeout or network failure shows the fixed server-not-responding string,
                    // not anything from the server.
                    System.out.println("Volley_Error:" + error.getMessage());
                    commonApi.hideDialog();
                    commonApi.showErrorMessage(getResources().getString(R.string.server_not_responding), TechnicalSupport.this);
                }
            });
            // The timeout in milliseconds is RETRY_VALUE times 2500, so a value of 4 would give
            // 10000 ms; Volley's default retry count and backoff multiplier are kept.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The response and error listeners above are the only places that hide this dialog.
            commonApi.showDialog("Sending request...", TechnicalSupport.this);
            commonApi.volleyRequestJsonObject(TechnicalSupport.this, jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen the same way Back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
