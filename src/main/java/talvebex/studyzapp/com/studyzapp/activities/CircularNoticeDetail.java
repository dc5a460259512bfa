package talvebex.studyzapp.com.studyzapp.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.retrofit.ApiInterface;
import talvebex.studyzapp.com.studyzapp.retrofit.ServiceGenerator;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one circular or notice, opened from the student and teacher notice lists. The "data" extra
 * is the notice's HTML, shown in a WebView under a bar tinted with the "color" extra (a colour
 * resource id). A non-empty "AttachFileName" adds an attachment row that downloads the file from
 * "Uploads/Document/" into the Download folder, the way StudentNotificationDetail does, and opens
 * it.
 */
public class CircularNoticeDetail extends AppCompatActivity {

    private CommonApi commonApi;
    private WebView webView;
    private LinearLayout ll_attachment;
    private TextView tv_attached_file_name, tv_open;
    private ImageView iv_download;
    private String AttachFileName;
    /**
     * Ends with "/" so a file name can be appended directly.
     */
    private String getStoragePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular_notice_detail);
        getStoragePath = Environment.getExternalStorageDirectory() + "/Download/";
        try {
            initLayout();
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLayout() {
        webView = (WebView) findViewById(R.id.webView);
        ll_attachment = (LinearLayout) findViewById(R.id.ll_attachment);
        tv_attached_file_name = (TextView) findViewById(R.id.tv_attached_file_name);
        iv_download = (ImageView) findViewById(R.id.iv_download);
        tv_open = (TextView) findViewById(R.id.tv_open);
    }

    private void init() {
        commonApi = new CommonApi();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Circular Notice </font>"));
        // A missing or invalid colour id throws here and only the tint is lost; the notice below
        // is still shown.
        try {
            int color = getResources().getColor(getIntent().getIntExtra("color", 0));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
            commonApi.changeStatusBar(color, CircularNoticeDetail.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The extra is HTML text, not a URL.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("data"), "text/html", "UTF-8", null);

        AttachFileName = getIntent().getStringExtra("AttachFileName");
        if (AttachFileName != null && !AttachFileName.equals("")) {
            tv_attached_file_name.setText(AttachFileName);
            ll_attachment.setVisibility(View.VISIBLE);
        } else {
            ll_attachment.setVisibility(View.GONE);
        }
    }

    private void callListeners() {
        ll_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage write permission is a runtime grant from API 23 on. The download starts
                // from onRequestPermissionsResult once it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission()) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    startDownload();
                }
            }
        });
    }

    /**
     * Runs after onCreate and on each return, so the row shows "Open" once the file is in the
     * Download folder and the download icon otherwise.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (AttachFileName != null && !AttachFileName.equals("")) {
            boolean exists = new File(getStoragePath + AttachFileName).exists();
            tv_open.setVisibility(exists ? View.VISIBLE : View.GONE);
            iv_download.setVisibility(exists ? View.GONE : View.VISIBLE);
        }
    }

    public boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload();
        }
    }

    /**
     * A file of the same name already in the Download folder is opened instead of being
     * downloaded again.
     */
    private void startDownload() {
        if (new File(getStoragePath + AttachFileName).exists()) {
            viewFile(AttachFileName);
        } else {
            downloadFileUsingRetrofit(AttachFileName, "Uploads/Document/");
        }
    }

    private void downloadFileUsingRetrofit(final String fileName, String folder) {
        ApiInterface apiService = ServiceGenerator.createService(ApiInterface.class);
        Call<ResponseBody> call = apiService.downloadFileWithDynamicUrl(folder + fileName);
        commonApi.showNewLoader(CircularNoticeDetail.this);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                commonApi.hideNewLoader();
                if (response.isSuccessful() && writeResponseBodyToDisk(response.body(), fileName)) {
                    tv_open.setVisibility(View.VISIBLE);
                    iv_download.setVisibility(View.GONE);
                    Toast.makeText(CircularNoticeDetail.this, "File Location:" + getStoragePath, Toast.LENGTH_LONG).show();
                    viewFile(fileName);
                } else {
                    Toast.makeText(CircularNoticeDetail.this, "Download Failed", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                commonApi.hideNewLoader();
                Toast.makeText(CircularNoticeDetail.this, "Download Failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Copies the body into the Download folder. A name that would leave that folder (such as
     * "../x") writes nothing and returns false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        File file = new File(getStoragePath + fileName);
        try {
            String base = new File(getStoragePath).getCanonicalPath();
            if (!file.getCanonicalPath().startsWith(base + File.separator)) {
                return false;
            }
            file.getParentFile().mkdirs();
            InputStream inputStream = body.byteStream();
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                file.delete();
                throw e;
            } finally {
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the downloaded file in whatever app handles its type, through the app's FileProvider
     * from API 24 on.
     */
    private void viewFile(String fileName) {
        try {
            File file = new File(getStoragePath + fileName);
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type == null ? "application/*" : type);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(CircularNoticeDetail.this, "Sorry cannot view this file", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
