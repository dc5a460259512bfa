/*
 * Shows the student's admit card status and lets the student download the card PDF. onCreate ends
 * in loadAdmitCard, which POSTs IDs from the stored login credential to urls.GetAdmitCard and
 * keeps the parsed reply in getAdmitCardUpdated. Rows1 decides the status text and whether the
 * download button shows, and Rows2 fills the reasons list. A download click builds PDF_URL and a
 * fileName with a random prefix, checks storage permission, then enqueues a DownloadManager
 * request. The onComplete receiver then opens the saved file through OpenPDF.
 */
package talvebex.studyzapp.com.studyzapp.activities.student;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.student.admit_card.AdmitCardReasonsAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.admit_card.GetAdmitCardUpdated;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.io.File;
import java.util.Random;

import org.json.JSONObject;

public class StudentAdmitCard extends AppCompatActivity {
    private WebView webView;
    private LinearLayout tab1, tab2;
    private TextView tv_denied_msg;
    private RecyclerView rv_reasons;
    private LinearLayout ll_reason;
    private Button btnDownLoadAdmitCard;
    /**
     * Set only by the GetAdmitCard response. The download click reads it, so that click can only
     * work after a reply containing Rows1 entries.
     */
    GetAdmitCardUpdated getAdmitCardUpdated;
    Urls urls;
    private CommonApi commonApi;
    /**
     * Set on each download click, then read by downLoadAdmitCard as the source address.
     */
    private String PDF_URL;
    /**
     * Set on each download click and read twice: by downLoadAdmitCard as the saved name, and by
     * onComplete to find the file once the download ends.
     */
    String fileName;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_admit_card);
        try{
            commonApi = new CommonApi();
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), StudentAdmitCard.this);
            // The title is wrapped in a font tag so it renders white on the red action bar.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + "Admit Card" + "</font>"));
            initLayout();
            init();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Registered in downLoadAdmitCard after the request is enqueued, and removed in onDestroy. It
     * opens the file named by the current fileName and closes the dialog that downLoadAdmitCard
     * showed.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            Toast.makeText(ctxt, "Download completed", Toast.LENGTH_SHORT).show();
            OpenPDF(fileName);
            commonApi.hideDialog();
        }
    };

    public void initLayout(){
        try{
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
            webView = (WebView) findViewById(R.id.webView);
            tab1 = (LinearLayout) findViewById(R.id.tab1);
            tab2 = (LinearLayout) findViewById(R.id.tab2);
            tv_denied_msg  =   (TextView) findViewById(R.id.tv_denied_msg);
            rv_reasons      = (RecyclerView) findViewById(R.id.rv_reasons);
            ll_reason       = (LinearLayout) findViewById(R.id.ll_reason);
            btnDownLoadAdmitCard = (Button)findViewById(R.id.btnDownLoadAdmitCard);
            callListner();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void callListner() {
        btnDownLoadAdmitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentLoginCredential loginCredential = new StudentLoginCredential(StudentAdmitCard.this);
                // The button is visible only when getRows1() is non-empty, so the first Rows1 entry
                // is read here. The URL is built as base URL + "Uploads/AdmitCard/" + session +
                // "/" + semester + "/" + file name.
                PDF_URL = commonApi.getBaseUrl(StudentAdmitCard.this)+"Uploads/AdmitCard/" + loginCredential.loadSessionName()+"/"+loginCredential.loadSemesterName()+"/"+getAdmitCardUpdated.getRows1().get(0).getAdmitCardFileName();
                Random rand = new Random();
                // nextInt(90000) gives a prefix from 0 to 89999, e.g. 4821 with "card.pdf" gives
                // "4821card.pdf", so repeated downloads usually get different saved names.
                fileName =  String.valueOf(rand.nextInt(90000))+getAdmitCardUpdated.getRows1().get(0).getAdmitCardFileName();
                // The download starts either right away or from onRequestPermissionsResult once
                // the user grants access.
                isStoragePermissionGranted();

            }
        });
    }
    public void init(){
        try{
            webView.getSettings().setJavaScriptEnabled(true);
            urls = new Urls(StudentAdmitCard.this);
            loadAdmitCard();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void loadAdmitCard(){
        try{
            // The dialog is hidden on every path that follows: success, a parse exception and a
            // network error.
            commonApi.showDialog("Loading Admit Card",StudentAdmitCard.this);
            JSONObject chkRequest = new JSONObject();
            StudentLoginCredential loginCredential = new StudentLoginCredential(StudentAdmitCard.this);
            // The body carries seven IDs, all read from the stored student login credential.
            chkRequest.put("InstitutionID", loginCredential.loadInstitutionId());
            chkRequest.put("SxcDeptGrpID", loginCredential.loadSxcDeptGrpID());
            chkRequest.put("SxcSessionID", loginCredential.loadSxcSessionID());
            chkRequest.put("SxcStreamID", loginCredential.loadSxcStreamID());
            chkRequest.put("SxcSemesterID", loginCredential.loadSxcSemesterID());
            chkRequest.put("SxcDeptID", loginCredential.loadSxcDeptID());
            chkRequest.put("RegistrationID", loginCredential.loadRegistrationID());
            System.out.println("PostMethodObject : " + chkRequest.toString());
            System.out.println("PostMethodUrl : " + urls.GetAdmitCard);

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, urls.GetAdmitCard, chkRequest,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                commonApi.hideDialog();
                                System.out.println("jsonElements_response: " + response.toString());
                                Gson gson = new Gson();
                                getAdmitCardUpdated = gson.fromJson(response.toString(), GetAdmitCardUpdated.class);
                                // Both lists null means no record, so an error is shown and the
                                // activity finishes. An empty but non-null list goes to the else
                                // branch instead.
                                if (getAdmitCardUpdated.getRows1() == null && getAdmitCardUpdated.getRows2() == null) {
                                    commonApi.showErrorMessageWithActivityFinish("No record found!",StudentAdmitCard.this);
                                }else {
                                    // tab2 replaces tab1 once any admit card data exists.
                                    tab2.setVisibility(View.VISIBLE);
                                    tab1.setVisibility(View.GONE);
                                    // A Rows1 that is null or empty gives the not-generated text
                                    // and hides the download button.
                                    if (getAdmitCardUpdated.getRows1() != null && getAdmitCardUpdated.getRows1().size() > 0) {
                                        tv_denied_msg.setText(getResources().getString(R.string.admit_card_generated));
                                        btnDownLoadAdmitCard.setVisibility(View.VISIBLE);
                                    }else {
                                        tv_denied_msg.setText(getResources().getString(R.string.admit_card_not_generated));
                                        btnDownLoadAdmitCard.setVisibility(View.GONE);
                                    }

                                    if (getAdmitCardUpdated.getRows2() == null || getAdmitCardUpdated.getRows2().size() == 0) {
                                        ll_reason.setVisibility(View.GONE);
                                    } else {
                                        // The adapter receives the whole response object, not just
                                        // the Rows2 list.
                                        AdmitCardReasonsAdapter admitCardReasonsAdapter = new AdmitCardReasonsAdapter(StudentAdmitCard.this, getAdmitCardUpdated);
                                        // Lets the list skip a full layout pass when item changes
                                        // do not change its size.
                                        rv_reasons.setHasFixedSize(true);
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StudentAdmitCard.this);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        rv_reasons.setLayoutManager(linearLayoutManager);
                                        rv_reasons.setAdapter(admitCardReasonsAdapter);
                                        ll_reason.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                commonApi.hideDialog();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only logs the error; no message is shown, and the screen stays in its
                    // initial layout.
                    commonApi.hideDialog();
                    System.out.println("Volley_Error:" + error.getMessage());
                }
            });

            postRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(StudentAdmitCard.this, postRequest);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Does nothing while fileName is null or empty, which is the case before any download click.
     */
    public synchronized void downLoadAdmitCard() {
        try {
            if (fileName != null && !fileName.equals("")) {
                commonApi.showDialog("Downloading Admit card...", this);
                DownloadManager mgr = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri downloadUri = Uri.parse(PDF_URL);
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                // Saves into the public Downloads folder under fileName. OpenPDF rebuilds this
                // same path, so the two must change together.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                mgr.enqueue(request);
                // Registered after enqueue, and registered again on every download.
                registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // When the receiver was never registered, unregisterReceiver throws
            // IllegalArgumentException, which is caught here. A download finishing while the
            // screen is in the background still closes the dialog and opens the file.
            unregisterReceiver(onComplete);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public void isStoragePermissionGranted() {
        try{
            // From API 23 on, storage access is a runtime permission that must be checked each
            // time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.v("PERMISSIONS", "Permission is granted");
                    downLoadAdmitCard();

                } else {

                    Log.v("PERMISSIONS", "Permission is revoked");
                    // Request code 1; the user's answer arrives in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(StudentAdmitCard.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else { //permission is automatically granted on sdk<23 upon installation
                Log.v("PERMISSIONS", "Permission is granted");
                downLoadAdmitCard();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, and only the first result matters. A denial or an empty
        // result array does nothing, so no download starts.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("PERMISSIONS", "Permission: " + permissions[0] + "was " + grantResults[0]);
            downLoadAdmitCard();
        }
    }

    public synchronized void OpenPDF(String filename) {
        try{
            // The path matches the DownloadManager destination: external storage, then Download,
            // then fileName.
            File file = new File(Environment.getExternalStorageDirectory() + "/Download/" + filename);
            if( !file.getParentFile().isDirectory() )
            {
                file.getParentFile().mkdirs();
            }
            // setAction later replaces this constructor action, and setDataAndType replaces
            // setType. The intent that is sent is a plain ACTION_VIEW for application/pdf.
            Intent intent = new Intent("com.adobe.reader");
            intent.setType("application/pdf");
            intent.setAction(Intent.ACTION_VIEW);

            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(StudentAdmitCard.this,
                        getApplicationContext().getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/pdf");
            // With no PDF viewer installed this throws ActivityNotFoundException, which is caught.
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the screen; super is still called for every item.
        if(item.getItemId() ==android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
