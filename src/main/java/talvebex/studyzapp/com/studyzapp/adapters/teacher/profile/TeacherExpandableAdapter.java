/*
 * Shows the logged-in teacher's profile as an expandable list and lets the teacher add or change
 * the primary email. The constructor loads the saved login JSON through TeacherLoginCredential,
 * parses it with Gson into teacherProfileData, and hands one header item and one basic-information
 * item to the base adapter through setItems. onCreateViewHolder and onBindViewHolder map each view
 * type to HeaderViewHolder or BasicInformationViewHolder. The basic-information row offers an add
 * or an edit link, and each opens a dialog that validates the new email and its confirmation
 * before calling ChangePrimaryEmail. On success that request saves the server response as the new
 * stored login structure and installs a freshly built adapter in TeacherProfile.
 * teacherProfileData is shared by the holders and the requests, so it must be parsed before any of
 * them run.
 */
package talvebex.studyzapp.com.studyzapp.adapters.teacher.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.fragment.teacher.profile.TeacherProfile;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TeacherExpandableAdapter extends TeacherExpandableRecyclerAdapter<TeacherExpandableAdapter.ExpandableListItems> {
    private Activity activity;

    Context context;
    Urls urls;
    /**
     * Parsed in getProfileItems; the view holders, dialogs and requests read only rows[0] of it,
     * so they throw if parsing failed and it stayed null.
     */
    private LoginResponse teacherProfileData;
    CommonApi commonApi;
    Gson gson = new Gson();
    String profileJsonData;
    /**
     * View type of the basic-information row; TYPE_HEADER comes from the base adapter, and both
     * switches below rely on the two constants being distinct case labels.
     */
    public static final int TYPE_BASIC_INFO = 1001;

    public TeacherExpandableAdapter(Activity activity) {
        super(activity);
        try {
            this.activity = activity;
            urls = new Urls(this.activity);
            // Reads the login response stored at sign-in; ChangePrimaryEmail writes a new one
            // through the same class, which is how later adapters see the changed email.
            TeacherLoginCredential obj_TeacherLoginCredential = new TeacherLoginCredential(activity);
            context = activity.getApplicationContext();
            profileJsonData = obj_TeacherLoginCredential.loadStructure();
            commonApi = new CommonApi();
            // Runs last because getProfileItems reads context and profileJsonData, both set above.
            setItems(getProfileItems());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for non-empty text matching Android's Patterns.EMAIL_ADDRESS; null and ""
     * both give false.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public TeacherExpandableRecyclerAdapter<ExpandableListItems>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header falls back to the basic-information layout, so every
        // non-header row gets BasicInformationViewHolder.
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(inflate(R.layout.teacher_item_header, parent));
            case TYPE_BASIC_INFO:
                return new BasicInformationViewHolder(inflate(R.layout.teacher_item_basic_information, parent));
            default:
                return new BasicInformationViewHolder(inflate(R.layout.teacher_item_basic_information, parent));

        }
    }

    @Override
    public void onBindViewHolder(TeacherExpandableRecyclerAdapter.ViewHolder holder, int position) {
        // Each cast must match the holder class that onCreateViewHolder built for the same view
        // type; the two switches map types identically, so a mismatch cannot arise while they stay
        // in step.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((HeaderViewHolder) holder).bind(position);
                break;
            case TYPE_BASIC_INFO:
                ((BasicInformationViewHolder) holder).bind(position);
                break;
            default:
                ((BasicInformationViewHolder) holder).bind(position);
        }
    }

    private List<ExpandableListItems> getProfileItems() {
        List<ExpandableListItems> items = new ArrayList<>();
        try {

            // Only malformed JSON is caught here, and it yields an empty list. An empty rows list
            // or a null id throws out to the constructor's catch, and setItems is then
            // not called. A null email is shown as empty.
            teacherProfileData = gson.fromJson(profileJsonData, LoginResponse.class);
            // Only the first row is read; with an empty rows list, get(0) throws an
            // IndexOutOfBoundsException that is not a JsonSyntaxException, so it escapes to the
            // constructor.
            String name = teacherProfileData.getRows().get(0).getName();
            String id = teacherProfileData.getRows().get(0).getSxcTeacherID().toString();
            String primaryemailid = teacherProfileData.getRows().get(0).getPrimaryEmail() == null
                    ? "" : teacherProfileData.getRows().get(0).getPrimaryEmail().toString();

            // The header is added before the item it introduces, so the base adapter receives them
            // in display order: header, then basic information.
            items.add(new ExpandableListItems(context.getString(R.string.basic_info)));
            items.add(new ExpandableListItems(id, name, primaryemailid));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * List entry used for both row kinds: header items fill only Text, while basic-information
     * items fill EmpId, EmployeeName and PrimaryEmailId. The view type is fixed by the constructor
     * chosen.
     */
    public static class ExpandableListItems extends TeacherExpandableRecyclerAdapter.ListItem {
        public String Text;
        public String EmpId;
        public String EmployeeName;
        public String PrimaryEmailId;

        public ExpandableListItems(String headerTitle) {
            super(TYPE_HEADER);
            Text = headerTitle;
        }

        /**
         * Joins the two names with a single space, so ("Asha", "Rao") gives Text "Asha Rao";
         * BasicInformationViewHolder.bind reads EmpId, EmployeeName and PrimaryEmailId, not Text.
         */
        public ExpandableListItems(String FirstName, String LastName) {
            super(TYPE_BASIC_INFO);
            Text = FirstName + " " + LastName;
        }

        /**
         * Basic-information item, as built by getProfileItems.
         */
        public ExpandableListItems(String EmpId, String EmployeeName, String PrimaryEmailId) {
            super(TYPE_BASIC_INFO);
            this.EmpId = EmpId;
            this.EmployeeName = EmployeeName;
            this.PrimaryEmailId = PrimaryEmailId;
        }
    }

    public class HeaderViewHolder extends TeacherExpandableRecyclerAdapter.HeaderViewHolder {
        TextView name;
        ImageView ivExpand, ivHeader;
        RelativeLayout llGroup;

        public HeaderViewHolder(View itemView) {
            // The expand icon is handed to the base header holder before the fields are looked up,
            // because the superclass call must come first.
            super(itemView, (ImageView) itemView.findViewById(R.id.ivExpand));
            name = itemView.findViewById(R.id.item_header_name);
            llGroup = itemView.findViewById(R.id.llGroup);
            ivHeader = itemView.findViewById(R.id.ivHeader);
            ivExpand = itemView.findViewById(R.id.ivExpand);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // visibleItems belongs to the base adapter and holds only the rows currently shown, so
            // position indexes that list rather than the full item list.
            name.setText(visibleItems.get(position).Text);

            // Styling is applied only when the header text equals the basic_info string, which is
            // the only header getProfileItems creates; any other header keeps the layout's
            // defaults.
            if (name.getText().toString().equals(context.getString(R.string.basic_info))) {
                llGroup.setBackgroundColor(context.getResources().getColor(R.color.md_amber_A400));
                ivHeader.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.basic_information));
                ivExpand.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.plus));
            }
        }
    }

    public HashMap<String, Object> AddressInformationsInfo = new HashMap<>();
    public HashMap<String, Object> BasicInformationsInfo = new HashMap<>();
    public HashMap<String, Object> ContactInformationInfo = new HashMap<>();
    public HashMap<String, Object> MedicalInformationInfo = new HashMap<>();
    public HashMap<String, Object> ProfileImagesInfo = new HashMap<>();
    public HashMap<String, Object> TransportInformationInfo = new HashMap<>();
    public HashMap<String, Object> UserInfo = new HashMap<>();
    public HashMap<String, Object> UserMappingInstitutionInfo = new HashMap<>();
    public HashMap<String, Object> UserMappingTeacherInfo = new HashMap<>();

    /**
     * Displays the teacher's ID, name and primary email, and owns the add and edit links that open
     * the email dialogs.
     */
    public class BasicInformationViewHolder extends TeacherExpandableRecyclerAdapter<ExpandableListItems>.ViewHolder {
        TextView emp_id, emp_name, tvPrimaryEmailId, tvPrimaryEmailId_add, tvPrimaryEmailId_edit;

        public BasicInformationViewHolder(View itemView) {
            super(itemView);
            emp_id = itemView.findViewById(R.id.emp_id);
            emp_name = itemView.findViewById(R.id.emp_name);
            tvPrimaryEmailId = itemView.findViewById(R.id.tvPrimaryEmailId);
            tvPrimaryEmailId_edit = itemView.findViewById(R.id.tvPrimaryEmailId_edit);
            tvPrimaryEmailId_add = itemView.findViewById(R.id.tvPrimaryEmailId_add);

            // Add or edit is chosen once, when the holder is created, from rows[0]'s email: null
            // or "" shows Add, anything else shows Edit. A successful change builds a new adapter
            // and therefore new holders, so the choice is refreshed then rather than in bind.
            if (teacherProfileData.getRows().get(0).getPrimaryEmail() == null
                    || teacherProfileData.getRows().get(0).getPrimaryEmail().equals("")) {
                tvPrimaryEmailId_add.setVisibility(View.VISIBLE);
                tvPrimaryEmailId_edit.setVisibility(View.GONE);
            } else {
                tvPrimaryEmailId_add.setVisibility(View.GONE);
                tvPrimaryEmailId_edit.setVisibility(View.VISIBLE);
            }
            // Listeners are attached once per holder, and each click reads the email text
            // currently shown in tvPrimaryEmailId.
            callListeners();
        }

        public void bind(int position) {
            emp_id.setText(visibleItems.get(position).EmpId);
            tvPrimaryEmailId.setText(visibleItems.get(position).PrimaryEmailId);
            emp_name.setText(visibleItems.get(position).EmployeeName);
        }

        public void callListeners() {
            tvPrimaryEmailId_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shown email becomes the dialog's old-email value and is later sent to
                    // the server as OldEmail.
                    showDialogUpdatePrimaryEmail("", "Update Primary Email ID",
                            tvPrimaryEmailId.getText().toString(), "PrimaryEmail");
                }
            });

            tvPrimaryEmailId_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogAddPrimaryEmail("", "Add Primary Email ID",
                            tvPrimaryEmailId.getText().toString(), "PrimaryEmail");
                }
            });
        }
    }

    /**
     * Opens the change-email dialog: the current email is shown read-only, and the new email must
     * pass validation twice and match its confirmation before ChangePrimaryEmail is called.
     */
    public void showDialogUpdatePrimaryEmail(String title, String text,
                                             final String email_id, final String editType) {
        try {
            LayoutInflater li = activity.getLayoutInflater();
            final View v1 = li.inflate(R.layout.teacher_update_primary_emailid_dialog, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            // set custom_related for dialog
            alertDialogBuilder.setView(v1);
            //initialize views
            final EditText txtPrimaryEmailId = v1.findViewById(R.id.txtPrimaryEmailId_edit);

            // The current email is shown but cannot be edited; setSelection places the cursor
            // after its last character.
            txtPrimaryEmailId.setEnabled(false);
            final EditText txtNewPrimaryEmailId = v1.findViewById(R.id.txtNewPrimaryEmailId_edit);
            final EditText txtConfirmEmailId = v1.findViewById(R.id.txtConfirmEmailId_edit);

            final EditText txtPrimaryEmailId_otp = v1.findViewById(R.id.txtPrimaryEmailId_otp);
            final TextView tv_otp_message = v1.findViewById(R.id.tv_otp_message);

            txtPrimaryEmailId.setText(email_id);
            txtPrimaryEmailId.setSelection(email_id.length());
            alertDialogBuilder.setMessage(text);
            // The empty listener only makes the OK button exist; its real handler is set after
            // show(), because AlertDialog buttons are available only once the dialog is shown.
            alertDialogBuilder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface alertDialog, int id) {

                        }
                    });
            alertDialogBuilder.setNegativeButton("Cancel", null);

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    }
            );
            // Replacing the button's own View listener stops the automatic dismiss, so the dialog
            // stays open when validation fails, and only ChangePrimaryEmail's success path closes
            // it.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            try {
                                // The checks run in order (new email valid, confirmation valid,
                                // both equal); when either validation returns false, this handler
                                // does nothing further.
                                if (commonApi.checkEmailValidation(txtNewPrimaryEmailId.getText().toString(), activity)) {
                                    if (commonApi.checkEmailValidation(txtConfirmEmailId.getText().toString(), activity)) {
                                        if (compareString(txtNewPrimaryEmailId.getText().toString(), txtConfirmEmailId.getText().toString())) {
                                            // The institution ID is taken from rows[0] of the
                                            // parsed profile at click time.
                                            ChangePrimaryEmail(teacherProfileData.getRows().get(0).getInstitutionID().toString(),
                                                    email_id, txtNewPrimaryEmailId.getText().toString(),
                                                    alertDialog,
                                                    "Primary Email Id updated successfully");
                                        } else {
                                            commonApi.showInfoMessageWithoutTimer("New Email Id and Confirm Email Id should be same",
                                                    activity, "Information");
                                        }

                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the add-email dialog, which has the same flow as the update dialog but no old-email
     * field; email_id is whatever tvPrimaryEmailId showed, which is empty when no email was
     * stored, and is still sent as the old email.
     */
    public void showDialogAddPrimaryEmail(String title, String text,
                                          final String email_id, final String editType) {
        try {

            LayoutInflater li = activity.getLayoutInflater();
            final View v1 = li.inflate(R.layout.teacher_add_primary_emailid_dialog, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            // set custom_related for dialog
            alertDialogBuilder.setView(v1);

            //initialize views
            final EditText txtNewPrimaryEmailId = v1.findViewById(R.id.txtNewPrimaryEmailId_edit);
            final EditText txtConfirmEmailId = v1.findViewById(R.id.txtConfirmEmailId_edit);


            final EditText txtPrimaryEmailId_otp = v1.findViewById(R.id.txtPrimaryEmailId_otp);
            final TextView tv_otp_message = v1.findViewById(R.id.tv_otp_message);

            alertDialogBuilder.setMessage(text);
            alertDialogBuilder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface alertDialog, int id) {

                        }
                    });
            alertDialogBuilder.setNegativeButton("Cancel", null);

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            // Only the positive button is overridden, so Cancel keeps the default behaviour of
            // closing the dialog.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            if (commonApi.checkEmailValidation(txtNewPrimaryEmailId.getText().toString(), activity)) {
                                if (commonApi.checkEmailValidation(txtConfirmEmailId.getText().toString(), activity)) {
                                    if (compareString(txtNewPrimaryEmailId.getText().toString(), txtConfirmEmailId.getText().toString())) {
                                        ChangePrimaryEmail(teacherProfileData.getRows().get(0).getInstitutionID().toString(),
                                                email_id, txtNewPrimaryEmailId.getText().toString(),
                                                alertDialog,
                                                "Primary Email Id added successfully");
                                    } else {
                                        commonApi.showInfoMessageWithoutTimer("New Email Id and Confirm Email Id should be same",
                                                activity, "Information");
                                    }
                                }
                            }


                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean compareString(String s1, String s2) {
        if (s1.equals(s2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * API to ValidateUserAccount
     */
    public void ValidateUserAccount(String email, TextView tv_otp_message, EditText txtPrimaryEmailId_otp) {
        try {
            commonApi.showDialog("Sending OTP to your email id...", activity);
            JSONObject obj_request = new JSONObject();
            obj_request.put("Email", email);
            obj_request.put("UserTypeID", 4);
            obj_request.put("RegistrationID", teacherProfileData.getRows().get(0).getRegistrationID());
            System.out.println("ValidateUserAccount_request " + obj_request.toString());
            Log.v("ValidateUserAccount_url", urls.ValidateUserAccount);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.ValidateUserAccount,
                    obj_request,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject responseObj) {

                            try {
                                commonApi.hideDialog();
                                System.out.println("ValidateUserAccount_response: " + responseObj.toString());

                                if (responseObj.getString("messages").equals("success")) {
                                    tv_otp_message.setText("OTP has been sent to " + email);
                                    tv_otp_message.setVisibility(View.VISIBLE);
                                    txtPrimaryEmailId_otp.setVisibility(View.VISIBLE);
                                } else {
                                    commonApi.showErrorMessage(responseObj.getString("messages").toString(), activity);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            commonApi.hideDialog();
                        }
                    });
            // Each attempt times out after 5000 ms, with one retry using Volley's default backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * API to ChangePrimaryEmail...
     */
    public void ChangePrimaryEmail(String InstitutionID, String oldEmail, String Email, final DialogInterface alertDialog, String alertmessage) {
        try {
            JSONObject obj_request = new JSONObject();
            obj_request.put("InstitutionID", InstitutionID);
            obj_request.put("OldEmail", oldEmail);
            obj_request.put("Email", Email);
            obj_request.put("AuthCode", "");
            obj_request.put("UserTypeID", 4);
            obj_request.put("RegistrationID", teacherProfileData.getRows().get(0).getRegistrationID());
            System.out.println("ChangePrimaryEmail_request" + obj_request.toString());
            System.out.println("ChangePrimaryEmail_url" + urls.ChangePrimaryEmail);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.ChangePrimaryEmail,
                    obj_request,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject responseObj) {

                            try {
                                commonApi.hideDialog();
                                System.out.println("ChangePrimaryEmail_res: " + responseObj.toString());

                                // The response is parsed again from its string form, so a reply
                                // without a "messages" key throws JSONException and falls into the
                                // catch.
                                JSONObject resultObj = new JSONObject(responseObj.toString());
                                String messages = resultObj.getString("messages");
                                if (messages.equals("success")) {
                                    commonApi.showSuccessMessage(alertmessage, activity);

                                    // The response is saved together with the stored password, so
                                    // the next loadStructure, including the one in the constructor
                                    // below, parses it as a LoginResponse.
                                    TeacherLoginCredential obj_TeacherLoginCredential = new TeacherLoginCredential(context);
                                    obj_TeacherLoginCredential.saveStructure(responseObj.toString(),
                                            obj_TeacherLoginCredential.loadPassword());

                                    // Must run after saveStructure, because the new adapter's
                                    // constructor reads the stored structure; replacing
                                    // TeacherProfile's static adapter is what makes the changed
                                    // email appear.
                                    TeacherProfile.adapter = new TeacherExpandableAdapter(activity);
                                    TeacherProfile.main_recycler.setAdapter(TeacherProfile.adapter);
                                    notifyDataSetChanged();
                                    // The dialog is dismissed only on this success path; after an
                                    // error message the teacher can correct the fields and press
                                    // OK again.
                                    alertDialog.dismiss();
                                } else {
                                    commonApi.showErrorMessage(messages, activity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                commonApi.hideDialog();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            commonApi.hideDialog();
                        }
                    });
            // The timeout grows in 2500 ms steps of StaticValues.RETRY_VALUE, with one retry and
            // the default backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE, 1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
