/*
 * Shows the logged-in teacher's profile photo, a blurred copy of it as a backdrop and an expanded
 * list of profile details, and lets the teacher replace or reset the photo. The edit icon leads,
 * after a storage permission check, to a dialog offering camera, gallery or delete. Camera
 * (request code 2) and gallery (request code 1) results both pass through the CropImage screen
 * (RESULT_CROP), and the crop is shrunk to 256x256, Base64-encoded and sent by SOAP in
 * imageUpload. The file name the server returns is then posted by SetTeacherMasterProfilePhoto and
 * saved in TeacherLoginCredential; delete posts "default.png" the same way.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.teacher.profile.TeacherExpandableAdapter;
import talvebex.studyzapp.com.studyzapp.classes.GalleryUtil;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class TeacherProfile extends Fragment {
    /**
     * Request code for the camera permission prompt; the capture activity itself is started with
     * request code 2 as well, but that answer arrives in onActivityResult, not
     * onRequestPermissionsResult.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    CircleImageView profileImage;
    ImageView blurredImage;
    Urls urls;
    /**
     * Candidate blur radii; init only ever uses radiusArr[0], which is 25, the largest radius
     * ScriptIntrinsicBlur accepts.
     */
    int[] radiusArr;
    private String picturePath;
    private CommonApi commonApi;
    /**
     * Request code for the CropImage activity, which lets onActivityResult tell it apart from
     * gallery (1) and camera (2).
     */
    private final int RESULT_CROP = 400;
    /**
     * Public static, so the adapter and list outlive this instance; initLayout and teacherProfile
     * set them, and onDestroyView clears them.
     */
    public static TeacherExpandableAdapter adapter;
    public static RecyclerView main_recycler;
    private ImageView iv_edit;
    private String profileJsonData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initLayout must come before init and callListeners: it finds the views that init blurs
        // and the iv_edit icon that callListeners wires. It also loads the photo and adapter
        // through teacherProfile. commonApi is created first because teacherProfile already calls
        // it.
        View view = inflater.inflate(R.layout.teacher_detail, container, false);
        commonApi = new CommonApi();
        initLayout(view);
        init();
        callListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // Compares by identity, so a newer TeacherProfile that has already replaced the static
        // fields is not wiped when an older one is destroyed.
        if (root != null && main_recycler == root.findViewById(R.id.main_recycler)) {
            main_recycler = null;
            adapter = null;
        }
        super.onDestroyView();
    }


    public void callListeners()
    {
        try {
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below Android 6.0 permissions are granted at install, so the dialog opens
                    // directly; from 6.0 on, CommonApi's check decides whether to prompt first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (commonApi.checkPermission(getActivity())) {
                            showUploadOptionDialog();
                        } else {
                            requestPermission(); // Code for permission
                        }
                    } else {
                        showUploadOptionDialog();
                    }

                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void requestPermission(){

        // Request code 1 routes the answer to the first case of onRequestPermissionsResult, which
        // opens the upload dialog when permission is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            showUploadOptionDialog();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("requestPermission : " + requestCode);
        switch (requestCode) {

            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Log.e("permission_value", "Permission Granted, Now you can use local drive .");
                    showUploadOptionDialog();
                }
                else
                {
                    Log.e("permission_value","Permission Denied, You cannot use local drive .");
                    // On denial the request is issued again while the system can still show its
                    // prompt.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermission();
                    }
                }
                break;
            case RC_HANDLE_CAMERA_PERM:
                if (requestCode != RC_HANDLE_CAMERA_PERM) {
                    Log.d("TeacherProfile", "Got unexpected permission result: " + requestCode);
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                }

                // A grant starts the camera capture at once with request code 2, the same thing
                // the Take button does when permission is already held.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TeacherProfile", "Camera permission granted - initialize the camera source");

                    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(i, 2);
                    return;
                }

                // A denied or cancelled prompt (empty grantResults) is only logged; nothing opens
                // until the icon is tapped again.
                Log.e("TeacherProfile", "Permission not granted: results len = " + grantResults.length +
                        " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
                break;
        }
    }


    private void init()
    {
        try
        {
            urls = new Urls(getActivity());
            // Blurs whatever drawable the ImageView holds right now; the Glide load started in
            // teacherProfile completes asynchronously, so it is not what gets blurred here. A
            // drawable that is not a BitmapDrawable throws ClassCastException, which the catch
            // below absorbs.
            if (blurredImage.getDrawable() != null) {
                Bitmap originalBitmap = ((BitmapDrawable)blurredImage.getDrawable()).getBitmap();
                radiusArr = new int[] {25, 23, 21, 19, 17 };
                Bitmap destBitmap;
                int radius = radiusArr[0]; // get first radius for blur image

                destBitmap = blurRenderScript(originalBitmap, radius);
                blurredImage.setImageBitmap(destBitmap);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void initLayout(View view)
    {
        try
        {
            profileImage = (CircleImageView) view.findViewById(R.id.profile_image);
            blurredImage = (ImageView) view.findViewById(R.id.blurredImage);
            main_recycler = (RecyclerView)view.findViewById(R.id.main_recycler);
            iv_edit = (ImageView)view.findViewById(R.id.iv_edit);

            // teacherProfile sets the adapter on main_recycler, so main_recycler has to be
            // assigned above before this call.
            teacherProfile();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @SuppressLint("NewApi")
    private Bitmap blurRenderScript(Bitmap smallBitmap, int radius) {

        try {
            // The blur uses U8_4 elements (4 bytes per pixel), so the input is first copied to
            // ARGB_8888; if that copy throws, the original bitmap is used unchanged.
            smallBitmap = RGB565toARGB888(smallBitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The output bitmap matches the input size; the two Allocations bind the input and output
        // bitmaps to the RenderScript context.
        Bitmap bitmap = Bitmap.createBitmap(
                smallBitmap.getWidth(), smallBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        RenderScript renderScript = RenderScript.create(getActivity());

        Allocation blurInput = Allocation.createFromBitmap(renderScript, smallBitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, bitmap);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        blur.setInput(blurInput);
        blur.setRadius(radius); // radius must be 0 < r <= 25
        blur.forEach(blurOutput);

        // Copies the blurred pixels back into the Java bitmap before the context is destroyed,
        // since its allocations cannot be used after destroy.
        blurOutput.copyTo(bitmap);
        renderScript.destroy();

        return bitmap;

    }


    /**
     * Converts by reading every pixel as an ARGB int and writing them into a new ARGB_8888 bitmap;
     * a 100x50 image needs a 5000-int buffer, so memory grows with pixel count.
     */
    private Bitmap RGB565toARGB888(Bitmap img) throws Exception {
        int numPixels = img.getWidth() * img.getHeight();
        int[] pixels = new int[numPixels];

        //Get source pixels.  Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());

        //Create a Bitmap of the appropriate format.
        Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

        //Set RGB pixels.
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }

    /**
     * Loads the image name stored in TeacherLoginCredential into both the circle view and the
     * blurred view, then attaches a TeacherExpandableAdapter in mode 1 and expands every section.
     * Nested scrolling is switched off, so the parent layout handles scrolling for the list.
     */
    public void teacherProfile() {
        try
        {
            // Closes any CommonApi progress dialog that may still be open before the photo is
            // reloaded.
            commonApi.hideDialog();
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getContext());

            Glide.with(getActivity()).load(commonApi.getImage(teacherLoginCredential.loadImage(), getActivity())).into(profileImage);
            Glide.with(getActivity()).load(commonApi.getImage(teacherLoginCredential.loadImage(), getActivity())).into(blurredImage);
            adapter = new TeacherExpandableAdapter(getActivity());
            adapter.setMode(1);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            main_recycler.setLayoutManager(layoutManager);
            main_recycler.setNestedScrollingEnabled(false);
            main_recycler.setAdapter(adapter);
            adapter.expandAll();

        }
        catch (Exception e)
        {
            try
            {
                e.printStackTrace();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds a dialog from upload_option with three actions: take (camera, request code 2), upload
     * (GalleryUtil activity, request code 1) and delete (confirmation, then reset to default.png).
     * Each button dismisses the dialog after starting its action.
     */
    public void showUploadOptionDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.upload_option, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();

        final Button buttonUpload = (Button) dialogView.findViewById(R.id.tv_upload);
        Button buttonDelete = (Button) dialogView.findViewById(R.id.tv_delete);
        Button buttonTake = (Button) dialogView.findViewById(R.id.tv_take);

        buttonTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Camera permission is checked here, apart from the storage permission that
                    // was checked before the dialog opened.
                    int rc = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    if (rc == PackageManager.PERMISSION_GRANTED) {
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(i, 2);
                    } else {
                        requestCameraPermission();
                    }
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(
                            getContext(),
                            GalleryUtil.class);

                    // onActivityResult reads the chosen file's location from the picturePath extra
                    // of this activity's result.
                    startActivityForResult(i, 1);
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void startDialog() {
        try
        {
            // The labels are swapped relative to the listeners: the cancel button reads Yes and
            // performs the reset, and the confirm button reads No and only closes the dialog.
            SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
            pDialog
                    .setContentText("Are you sure you want to delete?")
                    .setCancelText("Yes")
                    .setConfirmText("No")
                    .setTitleText("Confirm")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The progress dialog is shown first; the response or error handler in
                            // SetTeacherMasterProfilePhoto hides it.
                            commonApi.showDialog("Please wait!",getActivity());
                            SetTeacherMasterProfilePhoto("default.png");
                            sDialog.dismiss();
                        }
                    }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            })
                    .show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * When no rationale is due the permission is requested at once; otherwise the same request is
     * made through a listener that is invoked immediately. Both branches therefore end in
     * requestPermissions with RC_HANDLE_CAMERA_PERM.
     */
    private void requestCameraPermission() {
        Log.w("TeacherProfile", "Camera permission is not granted. Requesting permission");
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            requestPermissions(permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissions(permissions,
                        RC_HANDLE_CAMERA_PERM);
            }
        };
        listener.onClick(iv_edit);
    }
    /**
     * Dispatches on the request code: 1 is a gallery pick, 2 a camera capture and RESULT_CROP a
     * cropped image; any other code only hides the progress dialog. Gallery and camera results
     * show the uploading dialog and hand off to runCropImage. Only the crop result starts the
     * upload.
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
                        String[] filePath = {MediaStore.Images.Media.DATA};

                        picturePath = data.getStringExtra("picturePath");

                        // Passing a null bitmap makes runCropImage open CropImage on the file path
                        // alone.
                        runCropImage(picturePath, null);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        commonApi.showErrorMessage("Either you are uploading an invalid image format or you are trying to upload from a restricted directory from your device.\nValid image format are .jpg, .jpeg, .png.", getActivity());
                        commonApi.hideDialog();
                    }

                } else {
                    // An OK result that carries no data just closes the progress dialog.
                    commonApi.hideDialog();
                }

            } else {
                if (resultCode == Activity.RESULT_CANCELED) {
                    commonApi.hideDialog();
                }


            }
        } else {
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    try {

                        commonApi.showDialog("Uploading profile image...",getActivity());

                        Bundle extras = data.getExtras();

                        // The camera's data extra holds a small bitmap; resizeImageForImageView
                        // scales it so its longer side becomes 2048 px before it is cropped.
                        Bitmap bmp = (Bitmap) extras.get("data");

                        Bitmap resizedImageForImageView = resizeImageForImageView(bmp);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        resizedImageForImageView.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        // commonApi.byteArray is overwritten again by the crop result before
                        // anything is uploaded.
                        commonApi.byteArray = stream.toByteArray();
                        Base64.encode(commonApi.byteArray).toString();

                        // An empty path with a bitmap makes runCropImage send the bitmap as PNG
                        // bytes in the BitmapImage extra.
                        runCropImage("", resizedImageForImageView);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                        commonApi.hideDialog();
                        commonApi.showErrorMessage("Unable to process the captured image.", getActivity());
                    }

                }
                else
                {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        commonApi.hideDialog();
                    }
                }
            }
            else {

                if (requestCode == RESULT_CROP) {

                    if (resultCode == Activity.RESULT_OK) {

                        try {

                            Bundle extras = data.getExtras();

						/* get the cropped bitmap */
                            commonApi.byteArray = extras.getByteArray("image");

                            Bitmap bmp = BitmapFactory.decodeByteArray(commonApi.byteArray, 0, commonApi.byteArray.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            // Scaled to a fixed 256x256 without filtering; because the crop is
                            // locked to 1:1, proportions are kept. This JPEG, at quality 100, is
                            // what gets Base64-encoded and uploaded, while the views show the
                            // full-size crop.
                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                                    bmp, 256, 256, false);
                            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
                            commonApi.byteArray = stream1.toByteArray();
                            String outStr = Base64.encode(commonApi.byteArray).toString();
                            // The progress dialog closes before the upload starts; a failed upload
                            // is reported by an error message in imageUpload.onPostExecute.
                            commonApi.hideDialog();

                            blurredImage.setImageBitmap(bmp);
                            profileImage.setImageBitmap(bmp);

                            // The upload runs off the main thread; onPostExecute then records the
                            // file name the server returned.
                            new imageUpload().execute(outStr);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        if (resultCode == Activity.RESULT_CANCELED) {
                            commonApi.hideDialog();
                        }
                    }

                } else {

                    commonApi.hideDialog();

                    System.out.println("response_code: "+resultCode);
                }

            }
        }
    }

    /**
     * Opens CropImage locked to a 1:1 aspect ratio with scaling off, under RESULT_CROP so that the
     * result lands in the crop branch of onActivityResult. A gallery pick passes a real path and a
     * null bitmap; the camera path passes an empty path and the bitmap.
     */
    private void runCropImage(String picturePath, Bitmap bitmap) {

        Intent i = new Intent(getActivity(), CropImage.class);
        i.putExtra(CropImage.IMAGE_PATH, picturePath);
        i.putExtra(CropImage.SCALE, false);

        i.putExtra(CropImage.ASPECT_X, 1);
        i.putExtra(CropImage.ASPECT_Y, 1);

        if (bitmap != null) {
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream1);
            i.putExtra("BitmapImage", stream1.toByteArray());
        }

        startActivityForResult(i, RESULT_CROP);
    }

    /**
     * Scales so the longer side becomes 2048 px and the shorter side keeps the aspect ratio,
     * truncated toward zero. Example: 160x120 gives multFactor 0.75, so the result is 2048x1536,
     * and a square becomes 2048x2048. Small inputs are scaled up, and a null input returns null.
     */
    public Bitmap resizeImageForImageView(Bitmap bitmap) {
        Bitmap scaledBitmap = null;
        int PROFILE_IMG_SIZE = 2048;
        try {
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                int newWidth = -1;
                int newHeight = -1;
                float multFactor = -1.0F;
                if (height > width) {
                    newHeight = PROFILE_IMG_SIZE;
                    multFactor = (float) width / (float) height;
                    newWidth = (int) (newHeight * multFactor);
                } else if (width > height) {
                    newWidth = PROFILE_IMG_SIZE;
                    multFactor = (float) height / (float) width;
                    newHeight = (int) (newWidth * multFactor);
                } else if (height == width) {
                    newHeight = PROFILE_IMG_SIZE;
                    newWidth = PROFILE_IMG_SIZE;
                }

                scaledBitmap = bitmap
                        .createScaledBitmap(bitmap, newWidth, newHeight, false);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return scaledBitmap;
    }

    /**
     * Posts the teacher ID from the first row of the stored login response, with the image name as
     * Param. When messages is "success", the name is saved in TeacherLoginCredential. Only for
     * default.png does this method reload the views, because the upload path reloads them in
     * onPostExecute. Any other messages value is shown as an error, and a network error only hides
     * the dialog.
     */
    public void SetTeacherMasterProfilePhoto(final String imageName) {
        try
        {
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getActivity());
            Gson gson = new Gson();
            LoginResponse newloginResponse = gson.fromJson(teacherLoginCredential.loadStructure(), LoginResponse.class);

            JSONObject params = new JSONObject();

            params.put("SxcTeacherID", newloginResponse.getRows().get(0).getSxcTeacherID());
            params.put("Param", imageName);

            System.out.println("SetTeacherMasterProfilePhoto_request " + params.toString());
            System.out.println("SetTeacherMasterProfilePhoto_Url: "+urls.SetTeacherMasterProfilePhoto);

            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, urls.SetTeacherMasterProfilePhoto, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try
                    {
                        commonApi.hideDialog();

                        System.out.println("SetTeacherMasterProfilePhoto_res" + response.toString());

                        if (response.getString("messages").equals("success")) {

                            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getContext());
                            teacherLoginCredential.saveImage(imageName);

                            if (imageName.equals("default.png")) {
                                Glide.with(getActivity()).load(commonApi.getImage(imageName, getActivity())).into(profileImage);
                                Glide.with(getActivity()).load(commonApi.getImage(imageName, getActivity())).into(blurredImage);
                            }
                        } else {
                            commonApi.showErrorMessage(response.getString("messages"), getActivity());
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    commonApi.hideDialog();
                }
            });
            // The timeout grows with StaticValues.RETRY_VALUE in steps of 2500 ms; retry count and
            // backoff use Volley's defaults.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(2500 * StaticValues.RETRY_VALUE, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), jsonRequest);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }


    /**
     * Sends the Base64 JPEG as a SOAP 1.1 call to the FileUploading.asmx service under the
     * configured base URL. On an ACK it keeps the returned file name in imageName for
     * onPostExecute. doInBackground reports its outcome as the strings "true" or "false".
     */
    private class imageUpload extends AsyncTask<String, Void, String> {
        String base64ConvertedString = "";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... args) {

            String SOAP_ACTION = "http://tempuri.org/UploadFileBase64StringWithoutCropping";

            String url = commonApi.getBaseUrl(getActivity())+"api/FileUploading.asmx";

            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "UploadFileBase64StringWithoutCropping";

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            request.addProperty("Base64String", args[0]);
            request.addProperty("fileName","rteerty.jpg");
            request.addProperty("folderName", "ProfileImage");
            request.addProperty("type", "Image");

            // dotNet = true makes ksoap2 encode the parameters in the style that ASP.NET web
            // services expect.
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapObject response = (SoapObject) envelope.bodyIn;

                // The reply's toString has the form MethodResponse{MethodResult=[...]; }; removing
                // that fixed prefix and suffix leaves the inner JSON text. If the format differs,
                // the leftover text makes the JSON parse below fail, and the method returns
                // "false".
                base64ConvertedString = response.toString();
                System.out.println("base64_conversation: "+base64ConvertedString);

                String first_replace = "UploadFileBase64StringWithoutCroppingResponse{UploadFileBase64StringWithoutCroppingResult=[";
                String last_replace = "]; }";
                base64ConvertedString = base64ConvertedString.replace(first_replace, "").replace(last_replace, "");
                System.out.println("base64_conversation: "+base64ConvertedString);

            } catch (Exception e) {
                e.printStackTrace();
                commonApi.hideDialog();
                return "false";
            }

            try {

                JSONObject result = new JSONObject(base64ConvertedString);

                // Only a ResponseStatus of ACK counts as success; FileName is the name stored on
                // the server, which is later sent to SetTeacherMasterProfilePhoto.
                if (result.getString("ResponseStatus").equals("ACK")) {
                    imageName = result.getString("FileName");
                    System.out.println("result_soap: " + result);
                    return "true";
                } else {
                    return "false";
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
                commonApi.hideDialog();
                return "false";
            }

        }

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible to the main thread.
         */
        String imageName = "";

        @Override
        protected void onPostExecute(String result) {
            try
            {
                // On success the new name is posted to the profile record and loaded into both
                // views at once. On failure both views go back to the name still stored in
                // TeacherLoginCredential, replacing the local crop shown earlier.
                if (result.equals("true")) {

                    SetTeacherMasterProfilePhoto(imageName);

                    Glide.with(getActivity()).load(commonApi.getImage(imageName, getActivity())).into(profileImage);
                    Glide.with(getActivity()).load(commonApi.getImage(imageName, getActivity())).into(blurredImage);

                } else {
                    commonApi.showErrorMessage("Unable to upload profile image.", getActivity());
                    TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getActivity());
                    Glide.with(getActivity()).load(commonApi.getImage(teacherLoginCredential.loadImage(), getActivity())).into(profileImage);
                    Glide.with(getActivity()).load(commonApi.getImage(teacherLoginCredential.loadImage(), getActivity())).into(blurredImage);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }
    }
}
