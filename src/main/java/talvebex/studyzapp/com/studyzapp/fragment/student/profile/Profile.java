/*
 * Shows the signed-in student's profile and lets the student change their primary email and
 * profile photo. On creation the fragment binds its views, blurs the placeholder background and
 * wires click handlers. It then either posts to the profile endpoint and fills the views from the
 * first returned row, or, when offline, fills them from the cached login JSON and the cached
 * base64 image. Email changes go through a dialog that posts old and new addresses. A new photo is
 * picked from the gallery or camera, shrunk to a 256x256 JPEG, base64-encoded and sent over SOAP
 * by a background task, which then loads the stored file back into both image views.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.classes.ExifUtil;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.StudentLoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.student.studentprofile.StudentProfileResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Holds view references bound once in initLayout; every later method assumes those fields are
 * already set.
 */
public class Profile extends Fragment{

    CircleImageView profileImage;
    /**
     * Full-width background image behind the round profile picture; it receives the same image as
     * profileImage, and only the placeholder is blurred in init.
     */
    ImageView blurredImage;
    private CommonApi commonApi;
     StudentLoginCredential studentLoginCredential;
    private TextView tv_registration_id,tv_roll_id,tv_email_id,tv_year,tv_semester;
    private TextView tv_name,tv_d_name,tv_mob_no;
    /**
     * Last successful profile response from GetStudentProfileDetail; it stays null when offline or
     * when the request fails.
     */
    private StudentProfileResponse studentProfileResponse;
    /**
     * Candidate blur radii, largest first; only the first entry, 25, is used, which is the largest
     * radius ScriptIntrinsicBlur accepts.
     */
    int[] radiusArr;
    /**
     * Endpoint holder built in init; the network methods read their URLs from it, so init must run
     * before any request is sent.
     */
    Urls urls;
    private ImageView iv_edit;
    private TextView tv_add_email,tv_update_email;
    /**
     * commonApi and studentLoginCredential are created before initLayout, init and callListeners
     * because all three use them. initLayout must run first so the view fields exist, and init
     * must run before the online branch because it builds urls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.student_detail, container, false);
        commonApi = new CommonApi();
        studentLoginCredential=new StudentLoginCredential(getActivity());
        initLayout(view);
        init();
        callListeners();
        // Online: the server fills the views and the add/update link chosen in init stays visible.
        if(commonApi.isInternetOnWithoutDialog(getActivity()))
            GetStudentProfileDetail(getActivity());
        else
            setProfileDetail(studentLoginCredential.loadStructure());
        return view;
    }

    /**
     * Wires the photo-edit icon and the two email links. Both email dialogs receive the email
     * currently shown, which becomes the OldEmail of the change request.
     */
    public void callListeners(){
        try{
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startDialog();
                }
            });

            tv_add_email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialogAddPrimaryEmail("Add Primary Email ID",tv_email_id.getText().toString());
                }
            });
            tv_update_email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialogUpdatePrimaryEmail("Update Primary Email ID",tv_email_id.getText().toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds urls, picks which email link to show and blurs the placeholder drawable. The empty
     * catch means a failure in the blur step leaves the placeholder unblurred, but the link
     * visibility set before it still stands.
     */
    private void init(){
        try {
            urls=new Urls(getActivity());
            // A stored non-empty primary email offers "update"; a null or empty one offers "add".
            // Exactly one of the two links is visible.
            if(studentLoginCredential.loadPrimaryEmail()!=null && !studentLoginCredential.loadPrimaryEmail().equals("")){
                tv_add_email.setVisibility(View.GONE);
                tv_update_email.setVisibility(View.VISIBLE);
            }else{
                tv_add_email.setVisibility(View.VISIBLE);
                tv_update_email.setVisibility(View.GONE);
            }
            // Throws ClassCastException if the layout's drawable is not a BitmapDrawable; the
            // catch below then skips the blur.
            Bitmap loadedImage = ((BitmapDrawable) blurredImage.getDrawable()).getBitmap();
            radiusArr = new int[]{25, 23, 21, 19, 17};
            Bitmap blurredBitmap = blurRenderScript(loadedImage, radiusArr[0]);
            blurredImage.setImageBitmap(blurredBitmap);
        }catch (Exception e){
        }
    }

    private void initLayout(View view){
        try {
            profileImage = (CircleImageView) view.findViewById(R.id.profile_image);
            blurredImage = (ImageView) view.findViewById(R.id.blurredImage);
            iv_edit = (ImageView) view.findViewById(R.id.iv_edit);
            tv_registration_id = (TextView) view.findViewById(R.id.tv_registration_id);
            tv_roll_id = (TextView) view.findViewById(R.id.tv_roll_id);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_d_name = (TextView) view.findViewById(R.id.tv_d_name);
            tv_mob_no = (TextView) view.findViewById(R.id.tv_mob_no);
            tv_email_id = (TextView) view.findViewById(R.id.tv_email_id);
            tv_year = (TextView) view.findViewById(R.id.tv_year);
            tv_add_email = (TextView) view.findViewById(R.id.tv_add_email);
            tv_update_email = (TextView) view.findViewById(R.id.tv_update_email);
            tv_semester = (TextView) view.findViewById(R.id.tv_semester);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Blurs a copy of the bitmap with RenderScript and returns a new ARGB_8888 bitmap of the same
     * size. The input is first converted to ARGB_8888 so it matches the four-byte U8_4 element the
     * blur script is created with. If that conversion throws, the original bitmap is used as it
     * is.
     */
    @SuppressLint("NewApi")
    private Bitmap blurRenderScript(Bitmap smallBitmap, int radius) {
        try {
            smallBitmap = RGB565toARGB888(smallBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = Bitmap.createBitmap(
                smallBitmap.getWidth(), smallBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // A fresh RenderScript context is created for each call and destroyed after the copy-out,
        // so none is kept between calls.
        RenderScript renderScript = RenderScript.create(getActivity());

        Allocation blurInput = Allocation.createFromBitmap(renderScript, smallBitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, bitmap);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        blur.setInput(blurInput);
        blur.setRadius(radius);
        blur.forEach(blurOutput);

        // The result is copied from the output allocation into the bitmap before the context is
        // destroyed, because the allocations are no longer usable after destroy.
        blurOutput.copyTo(bitmap);
        renderScript.destroy();

        return bitmap;

    }

    /**
     * Copies any bitmap into a new ARGB_8888 bitmap pixel by pixel. getPixels always yields packed
     * ARGB ints whatever the source config, so a 100x50 source fills a 5000-int array that
     * setPixels writes straight into the result.
     */
    private Bitmap RGB565toARGB888(Bitmap img) throws Exception {
        int numPixels = img.getWidth() * img.getHeight();
        int[] pixels = new int[numPixels];

        //Get pixels.  Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());

        //Create a Bitmap of the appropriate format.
        Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

        //Set RGB pixels.
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }

    /**
     * Shows a progress dialog and posts the student's institution, session, registration and
     * semester ids to the profile endpoint. Group, stream, department and year are sent as 0. Both
     * the success and error listeners hide the dialog, and the outer catch hides it if building
     * the request throws.
     */
    public void GetStudentProfileDetail(final Activity activity){

        try {

            commonApi.showDialog("Fetching profile data",activity);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("InstitutionID", studentLoginCredential.loadInstitutionId());
            jsonObject.put("SxcDeptGrpID",0);
            jsonObject.put("SxcStreamID", 0);
            jsonObject.put("SxcDeptID", 0);
            jsonObject.put("SxcSessionID", studentLoginCredential.loadSxcSessionID());
            jsonObject.put("RegistrationID", studentLoginCredential.loadRegistrationID());
			jsonObject.put("SxcSemesterID", studentLoginCredential.loadSxcSemesterID());
			jsonObject.put("Year", 0);

            System.out.println("GetStudentProfileDetailObject : "+jsonObject.toString());
            System.out.println("GetStudentProfileDetailUrl : " + urls.GetStudentMaster);

                // Volley delivers both listeners on the main thread, so the views can be set
                // directly inside them.
                JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, urls.GetStudentMaster, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            commonApi.hideDialog();
                            System.out.println("GetStudentProfileDetail_response: " + response.toString());
                            Gson gson = new Gson();
                            // Only row 0 is read; if the response has no rows, get(0) throws, the
                            // catch logs it and the views keep whatever they showed before.
                            studentProfileResponse = gson.fromJson(response.toString(), StudentProfileResponse.class);
                            tv_registration_id.setText(studentProfileResponse.getRows().get(0).getRegistrationID().toString());
                            tv_roll_id.setText(studentProfileResponse.getRows().get(0).getRoll().toString());
                            tv_name.setText(studentProfileResponse.getRows().get(0).getName().toString().trim());
                            tv_d_name.setText(studentProfileResponse.getRows().get(0).getDeptName().toString().trim());
                            tv_mob_no.setText(studentProfileResponse.getRows().get(0).getMobileNo().toString().trim());
                            tv_email_id.setText(studentProfileResponse.getRows().get(0).getPrimaryEmail().toString().trim());
                            // StudentYear goes through getSuffix, so a year of 2 is shown as
                            // "2nd".
                            tv_year.setText(getSuffix(studentProfileResponse.getRows().get(0).getStudentYear()));
                            tv_semester.setText(studentProfileResponse.getRows().get(0).getSemesterName());
                            // Both image views load the same server image with full disk caching,
                            // so the second load can be served from the cache filled by the first.
                            Glide.with(getActivity())
                                    .load(commonApi.getImage(studentProfileResponse.getRows().get(0).getImageName().toString(), getActivity()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage);
                            Glide.with(getActivity())
                                    .load(commonApi.getImage(studentProfileResponse.getRows().get(0).getImageName().toString(), getActivity()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(blurredImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the views keep their layout defaults; nothing falls
                        // back to the cached login data here.
                        commonApi.hideDialog();
                        System.out.println("Volley_Error:"+error.getMessage());
                    }
                });

                // Timeout is RETRY_VALUE x 2500 ms with one retry, and a backoff multiplier of 1.0
                // keeps the same timeout for the retry.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500,
                        1, 1.0f));
                commonApi.volleyRequestJsonObject(activity, jsObjRequest);
        }catch (Exception e){
            commonApi.hideDialog();
            e.printStackTrace();
        }
    }

    /**
     * Fills the views from the cached login response JSON and the cached base64 photo. This path
     * is only used when there is no connection.
     */
    public void setProfileDetail(String response){
        try{
            // Both email links are hidden before the null check, so they stay hidden even when
            // there is no cached response.
            tv_update_email.setVisibility(View.GONE);
            tv_add_email.setVisibility(View.GONE);
            if(response!=null && !response.equals("")) {
                Gson gson = new Gson();
                StudentLoginResponse studentLoginResponse = gson.fromJson(response.toString(), StudentLoginResponse.class);
                tv_registration_id.setText(studentLoginResponse.getRows().get(0).getRegistrationID().toString());
                // Roll, department, semester and year come from the first UserMappingInfo entry
                // rather than from the row itself, so an empty mapping list throws and stops
                // filling at this point.
                tv_roll_id.setText(studentLoginResponse.getRows().get(0).getUserMappingInfo().get(0).getStudentRoll().toString());
                tv_name.setText(studentLoginResponse.getRows().get(0).getName().toString().trim());
                tv_d_name.setText(studentLoginResponse.getRows().get(0).getUserMappingInfo().get(0).getDeptName().toString().trim());
                tv_mob_no.setText(studentLoginResponse.getRows().get(0).getMobileNo().toString().trim());
                tv_email_id.setText(studentLoginResponse.getRows().get(0).getPrimaryEmail().toString().trim());
                tv_semester.setText(studentLoginResponse.getRows().get(0).getUserMappingInfo().get(0).getSemesterName());
                tv_year.setText(getSuffix(studentLoginResponse.getRows().get(0).getUserMappingInfo().get(0).getStudentYear()));
                // The cached photo is loaded only when cached login JSON exists, and only after
                // every text field has been set without error.
                loadImageFromBASE64(studentLoginCredential.loadBASE64Image());
            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Decodes the cached base64 string into a bitmap and sets the same bitmap on both image views.
     * If the bytes are not a decodable image, decodeByteArray returns null and both views are
     * cleared.
     */
    public void loadImageFromBASE64(String base64){
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        profileImage.setImageBitmap(decodedByte);
        blurredImage.setImageBitmap(decodedByte);
    }

    /**
     * Turns a number into its English ordinal text. 11, 12 and 13 are caught first because their
     * last digit would otherwise give "11st", "12nd" and "13rd". Examples: 1 gives "1st", 12 gives
     * "12th", 22 gives "22nd", 4 gives "4th".
     */
    String getSuffix(int n) {
        if (n >= 11 && n <= 13) {
            return n + "th";
        }
        switch (n % 10) {
            case 1:  return n + "st";
            case 2:  return n + "nd";
            case 3:  return n + "rd";
            default: return n + "th";
        }
    }

    /**
     * Opens the add-email dialog. The positive button only submits when both fields pass email
     * validation and match exactly, and the dialog stays open until the server reports success.
     */
    public void showDialogAddPrimaryEmail(String title, final String primaryEmailId){
        try{
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.teacher_add_primary_emailid_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogLayout);
            final EditText txtNewPrimaryEmailId_edit=(EditText) dialogLayout.findViewById(R.id.txtNewPrimaryEmailId_edit);
            final EditText txtConfirmEmailId_edit=(EditText) dialogLayout.findViewById(R.id.txtConfirmEmailId_edit);
            final EditText otpEdit=(EditText) dialogLayout.findViewById(R.id.txtPrimaryEmailId_otp);
            final TextView otpMessage=(TextView) dialogLayout.findViewById(R.id.tv_otp_message);
            builder.setMessage(title);
            // The empty builder listener just makes the button exist. Its real handler is attached
            // after show(), which replaces AlertDialog's dismiss-on-click so the dialog can stay
            // open on invalid input.
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setNegativeButton("Cancel",null);
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
            // getButton returns the button only after show(), so this must come after
            // dialog.show().
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(commonApi.checkEmailValidation(txtNewPrimaryEmailId_edit.getText().toString(),
                            getActivity())&&commonApi.checkEmailValidation(txtConfirmEmailId_edit.getText().toString(),getActivity() )){
                        if (compareString(txtNewPrimaryEmailId_edit.getText().toString(),txtConfirmEmailId_edit.getText().toString())){
                            // The current email text is passed as the old email; in the add case
                            // this can be empty.
                            ChangePrimaryEmail(studentLoginCredential.loadInstitutionId(), primaryEmailId,
                                    txtNewPrimaryEmailId_edit.getText().toString(),dialog,
                                    "Primary Email Id added successfully");
                        }else {
                            commonApi.showErrorMessage("New Email Id and Confirm Email Id should be same",getActivity());
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the old and new emails with the institution, registration id and student user type. On
     * a "success" message it shows successMessage, dismisses the caller's dialog and updates the
     * displayed email. Any other messages value is shown as an error, and the dialog stays open so
     * the entry can be corrected.
     */
    public void ChangePrimaryEmail(String institutionId, String oldEmailId, final String newEmailId, final DialogInterface dialog, final String successMessage){
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("InstitutionID", institutionId);
            jsonObject.put("OldEmail", oldEmailId);
            jsonObject.put("Email", newEmailId);
            jsonObject.put("AuthCode", "123456");
            jsonObject.put("UserTypeID", StaticStrings.UserTypeIdStudent);
            jsonObject.put("RegistrationID", studentLoginCredential.loadRegistrationID());

            System.out.println("ChangePrimaryEmail_request: "+jsonObject.toString());
            System.out.println("ChangePrimaryEmail_url: " + urls.ChangePrimaryEmail);

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, urls.ChangePrimaryEmail, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("ChangePrimaryEmail_res: " + response.toString());
                        JSONObject obj=new JSONObject(response.toString());
                        String messages=obj.getString("messages");
                        // The response's messages field doubles as status and error text, so a
                        // non-success value is shown to the user verbatim.
                        if (messages.equals("success")) {
                            commonApi.showSuccessMessage(successMessage, getActivity());
                            // The dialog is dismissed only here, so a failed request or a server
                            // error leaves it open.
                            dialog.dismiss();
                            tv_email_id.setText(newEmailId);
                        }else {
                            commonApi.showErrorMessage(messages,getActivity());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        commonApi.hideDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonApi.hideDialog();
                }
            });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500,
                    1, 1.0f));
            commonApi.volleyRequestJsonObject(getActivity(), jsObjRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send an OTP to the given email for this student. On success it reveals
     * the OTP message and input that the caller passes in, which lets the same method serve any
     * dialog that has those views. The timeout is a fixed 5000 ms with one retry.
     */
    public void ValidateUserAccount(final String email, final TextView tv_otp_message, final EditText et_otp){
        try {
            // This local credential shadows the field, so the registration id is read from a
            // freshly built credential object.
            StudentLoginCredential studentLoginCredential=new StudentLoginCredential(getActivity());
            commonApi.showDialog("Sending OTP to your email id...",getActivity());
            JSONObject jobjReq = new JSONObject();

            jobjReq.put("Email", email);
            jobjReq.put("UserTypeID", StaticStrings.UserTypeIdStudent);
            jobjReq.put("RegistrationID", studentLoginCredential.loadRegistrationID());

            System.out.println("ValidateUserAccount_request "+jobjReq.toString());
            Log.v("ValidateUserAccount_url",urls.ValidateUserAccount);

            JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST,urls.ValidateUserAccount,jobjReq, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("ValidateUserAccount_response: " + response.toString());
                        if (response.getString("messages").equals("success")){
                            tv_otp_message.setText("OTP has been sent to "+email);
                            tv_otp_message.setVisibility(View.VISIBLE);
                            et_otp.setVisibility(View.VISIBLE);
                        }else {
                            commonApi.showErrorMessage(response.getString("messages").toString(), getActivity());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonApi.hideDialog();
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            commonApi.volleyRequestJsonObject(getActivity(),request);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Like the add dialog, but it shows the current email in a disabled field. Its own handlers
     * replace both buttons: Cancel just dismisses, and OK validates and then calls
     * ChangePrimaryEmail with the update success text.
     */
    public void showDialogUpdatePrimaryEmail(String title, final String primaryEmailId){
        try{
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.teacher_update_primary_emailid_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogLayout);
            final EditText primaryEmailEdit=(EditText) dialogLayout.findViewById(R.id.txtPrimaryEmailId_edit);
            primaryEmailEdit.setEnabled(false);
            final EditText txtNewPrimaryEmailId_edit=(EditText) dialogLayout.findViewById(R.id.txtNewPrimaryEmailId_edit);
            final EditText txtConfirmEmailId_edit=(EditText) dialogLayout.findViewById(R.id.txtConfirmEmailId_edit);
            final EditText otpEdit=(EditText) dialogLayout.findViewById(R.id.txtPrimaryEmailId_otp);
            final TextView otpMessage=(TextView) dialogLayout.findViewById(R.id.tv_otp_message);
            primaryEmailEdit.setText(primaryEmailId);
            // Puts the cursor after the last character of the pre-filled email.
            primaryEmailEdit.setSelection(primaryEmailId.length());
            builder.setMessage(title);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setNegativeButton("Cancel",null);
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
            // Set after show() for the same reason as the positive button: getButton is only
            // non-null once the dialog is shown.
            dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if(commonApi.checkEmailValidation(txtNewPrimaryEmailId_edit.getText().toString(),
                                getActivity())&&commonApi.checkEmailValidation(txtConfirmEmailId_edit.getText().toString(),getActivity() )){
                            if (compareString(txtNewPrimaryEmailId_edit.getText().toString(),txtConfirmEmailId_edit.getText().toString())){
                                dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setText("OK");
                                ChangePrimaryEmail(studentLoginCredential.loadInstitutionId(), primaryEmailId,
                                        txtNewPrimaryEmailId_edit.getText().toString(),dialog,
                                        "Primary Email Id updated successfully");
                            }else {
                                commonApi.showErrorMessage("New Email Id and Confirm Email Id should be same",getActivity());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean compareString(String newPrimaryEmail,String confirmEmail){
        boolean compare=false;
        if (newPrimaryEmail.equals(confirmEmail)){
            compare=true;
        }else {
            compare=false;
        }
        return compare;
    }


    /**
     * Offers two photo sources. Gallery sits on the cancel button and starts request code 1;
     * Camera sits on the confirm button and starts request code 2. These codes must match the
     * branches in onActivityResult.
     */
    private void startDialog() {

        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setContentText("How do you want to set your picture?")
                .setCancelText("Gallery")
                .setConfirmText("Camera")
                .setTitleText("Upload options")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        try {
                            sDialog.dismiss();
                            // ACTION_PICK on external image content returns a content Uri, which
                            // onActivityResult resolves to a file path.
                            Intent i = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i, 1);
                        } catch (Exception e) {
							e.printStackTrace();
                        }
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                try {
                    // With no output Uri supplied, the camera app returns only a small bitmap in
                    // the result extras under "data".
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, 2);
                    sweetAlertDialog.dismiss();
                } catch (Exception e) {
					e.printStackTrace();
                }
            }
        }).show();
    }

    /**
     * Turns the picked or captured image into a base64 JPEG and starts imageUpload. The progress
     * dialog shown here is hidden in imageUpload.onPostExecute, or here on cancel, missing data or
     * decode failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        commonApi.showDialog("Uploading profile image...",getActivity());
                        Uri selectedImage = data.getData();
                        // Resolves the picked Uri to a file path through the DATA column; if the
                        // query returns no row or no path, the steps below throw and the catch
                        // shows the format/directory message.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String imgDecodableString = cursor.getString(columnIndex);
                        cursor.close();
                        Bitmap bitmap = BitmapFactory.decodeFile(imgDecodableString);
                        // Applies the file's EXIF orientation so the photo is not uploaded
                        // sideways.
                        bitmap = ExifUtil.rotateBitmap(imgDecodableString, bitmap);
                        // Scales to exactly 256x256 regardless of aspect ratio, so a 4000x3000
                        // photo is squeezed horizontally.
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        resized.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] imageBytes = stream.toByteArray();
                        // Encodes with the kobjects Base64 from the SOAP library, and the
                        // resulting string is what the upload sends as Base64String.
                        String base64Compressed = org.kobjects.base64.Base64.encode(imageBytes).toString();
                        new imageUpload().execute(base64Compressed);
                    } catch (Exception e) {
                        e.printStackTrace();
                        commonApi.showErrorMessage("Either you are uploading an invalid image format or you are trying to upload from a restricted directory from your device.\nValid image format are .jpg, .jpeg, .png.",getActivity());
                        commonApi.hideDialog();
                    }
                } else {
                    commonApi.hideDialog();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                commonApi.hideDialog();
            }

        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    commonApi.showDialog("Uploading profile image...", getActivity());
                    // Reads the camera thumbnail from the "data" extra; a null intent or missing
                    // extra throws into the catch below.
                    Bitmap bmp = (Bitmap) data.getExtras().get("data");
                    // First enlarges the thumbnail so its longer side is 2048 px, then the bitmap
                    // is scaled again to 256x256 for the upload.
                    bmp = resizeImageForImageView(bmp);
                    ByteArrayOutputStream mBAOS, stream;
                    stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();

                    // Only this 256x256 version is uploaded, matching the size used by the gallery
                    // branch.
                    Bitmap bmp2 = Bitmap.createScaledBitmap(bmp, 256, 256, false);
                    mBAOS = new ByteArrayOutputStream();
                    bmp2.compress(Bitmap.CompressFormat.JPEG, 100, mBAOS);

                    byte[] imageBytes2 = mBAOS.toByteArray();
                    String image_str2 = org.kobjects.base64.Base64.encode(imageBytes2).toString();
                    String image_str = org.kobjects.base64.Base64
                            .encode(byte_arr).toString();
                    new imageUpload().execute(image_str2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                commonApi.hideDialog();
            }
        } else {
            commonApi.hideDialog();
            System.out.println("response_code: " +resultCode);
        }
    }

    /**
     * Scales a bitmap so its longer side is 2048 px and the aspect ratio is kept. For example,
     * 160x120 is wider than tall, so it becomes 2048 x (int)(2048 x 0.75) = 2048x1536. The three
     * branches cover every width/height relation, so the -1 start values never reach
     * createScaledBitmap.
     */
    public Bitmap resizeImageForImageView(Bitmap bitmap_image) {
        int imageWidth = bitmap_image.getWidth();
        int imageHeight = bitmap_image.getHeight();
        int scaledWidth = -1;
        int scaledHeight = -1;
        // longer side becomes 2048, aspect ratio kept
        if (imageHeight > imageWidth){
            scaledHeight = 2048;
            scaledWidth = (int) (2048 * ((float) imageWidth / imageHeight));
        }else if (imageWidth > imageHeight){
            scaledWidth = 2048;
            scaledHeight = (int) (2048 * ((float) imageHeight / imageWidth));
        }else if (imageHeight == imageWidth){
            scaledHeight = 2048;
            scaledWidth = 2048;
        }

        return Bitmap.createScaledBitmap(bitmap_image, scaledWidth, scaledHeight, false);
    }

    /**
     * Repeats the student login with the stored password and device details. On success it
     * overwrites the cached login structure with the new response, so the offline path in
     * setProfileDetail reads fresh data.
     */
    public void saveProfileWithImage(){
        try {
            final StudentLoginCredential studentLoginCredential=new StudentLoginCredential(getActivity());
            Gson gson = new Gson();
            StudentLoginResponse studentLoginResponse = gson.fromJson(studentLoginCredential.loadStructure(), StudentLoginResponse.class);
            JSONObject chkRequest = new JSONObject();
            chkRequest.put("Password", studentLoginCredential.loadPassword());
            chkRequest.put("UserTypeID", StaticStrings.UserTypeIdStudent);
            chkRequest.put("DeviceID", CommonApi.DeviceId);
            chkRequest.put("DeviceTypeID", 16);
            chkRequest.put("AppNameID", 19);
            chkRequest.put("IP", "");

            // The request is copied and Password is removed from the copy, so the printed log
            // lacks the password while chkRequest, which is sent, still carries it.
            JSONObject loggedRequest = new JSONObject(chkRequest.toString());
            loggedRequest.remove("Password");
            System.out.println("chkRequest "+loggedRequest.toString());
            Log.v("loginUrl",urls.StudentLogin);

            JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST,urls.StudentLogin,chkRequest, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("log_res"+response.toString());
                        if (response.getString("messages").equals("success")){
                            // The current stored password is saved again next to the new response,
                            // so the cached login can be replayed later.
                            studentLoginCredential.saveStructure(response.toString(),studentLoginCredential.loadPassword());
                        }else {
                            commonApi.showErrorMessage(response.getString("messages"), getActivity());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonApi.hideDialog();
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            commonApi.volleyRequestJsonObject(getActivity(), request);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Uploads one base64 image string to the file-upload SOAP service off the main thread.
     * fileName carries the server-assigned name from doInBackground to onPostExecute.
     */
    private class imageUpload extends AsyncTask<String, Void, String> {
        /**
         * Raw SOAP body text; it is trimmed of its wrapper before being parsed as JSON.
         */
        String s = "";
        String fileName = "";

        @Override
        protected void onPreExecute() {
        }

        /**
         * Calls UploadFileBase64StringWithoutCropping with a fixed file name, the ProfileImage
         * folder and the Image type. It returns "true" only when the service answers with
         * ResponseStatus "ACK". Every other path sets or returns "false", so the initial "null"
         * value is never returned.
         */
        @Override
        protected String doInBackground(String... value) {
            String result = "null";
            String SOAP_ACTION = "http://tempuri.org/UploadFileBase64StringWithoutCropping";
            String URL = commonApi.getBaseUrl(getActivity()) + "api/FileUploading.asmx";
            String METHOD_NAME = "UploadFileBase64StringWithoutCropping";
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            request.addProperty("Base64String", value[0]);
            request.addProperty("fileName", "rteerty.jpg");
            request.addProperty("folderName", "ProfileImage");
            request.addProperty("type", "Image");
            // dotNet makes ksoap2 write the body in the form a .NET ASMX service expects, with
            // namespace-qualified parameters.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapObject response = (SoapObject) envelope.bodyIn;
                s = response.toString();
                System.out.println("base64_conversation: " + s);
                // The SoapObject toString looks like
                // UploadFileBase64StringWithoutCroppingResponse{UploadFileBase64StringWithoutCroppingResult=[{...}];
                // }. Removing the prefix and the trailing "]; }" leaves only the JSON object in
                // between.
                s = s.replace("UploadFileBase64StringWithoutCroppingResponse{UploadFileBase64StringWithoutCroppingResult=[", "");
                s = s.replace("]; }", "");
                System.out.println("base64_conversation: " + s);
            } catch (Exception exception) {
                exception.printStackTrace();
                commonApi.hideDialog();
                result = "false";
                return result;
            }
            try {
                JSONObject jObject = new JSONObject(s);
                // A status other than "ACK" leaves fileName empty and reports "false".
                if (jObject.getString("ResponseStatus").equals("ACK")) {
                    fileName = jObject.getString("FileName");
                    result = "true";
                    System.out.println("result_soap: " + jObject);
                } else {
                    result = "false";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                commonApi.hideDialog();
                result = "false";
            }
            return result;
        }

        /**
         * Runs on the main thread: it hides the progress dialog started in onActivityResult and,
         * on "true", loads the newly stored file into both image views. On "false" the old images
         * stay and no message is shown.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                commonApi.hideDialog();
                if (result.equals("true")) {
                    Glide.with(getActivity())
                            .load(commonApi.getImage(fileName, getActivity()))
                            .into(profileImage);
                    Glide.with(getActivity())
                            .load(commonApi.getImage(fileName, getActivity()))
                            .into(blurredImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
