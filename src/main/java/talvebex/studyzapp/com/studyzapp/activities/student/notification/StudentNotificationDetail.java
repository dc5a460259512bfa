/*
 * Shows one notification: its HTML body in a WebView and up to five attachment rows whose names
 * come from a Row parcelable passed in the launching Intent. Tapping a row opens a copy already in
 * the shared Download folder, or fetches it through Retrofit from the Uploads/Document/ path,
 * writes it to that folder and then opens it with an ACTION_VIEW intent. From API 23 the
 * write-storage permission is checked first, and without the grant the tap only asks for the
 * permission. onStart checks each attachment on disk again to show either its open label or its
 * download icon, so it relies on row having been set during onCreate.
 */
package talvebex.studyzapp.com.studyzapp.activities.student.notification;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUriExposedException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.widget.Toast;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.databinding.StudentNotificationDetailBinding;
import talvebex.studyzapp.com.studyzapp.pojo.student.notification.Row;
import talvebex.studyzapp.com.studyzapp.retrofit.ApiInterface;
import talvebex.studyzapp.com.studyzapp.retrofit.ServiceGenerator;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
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

public class StudentNotificationDetail extends AppCompatActivity {

    /**
     * HTML body from the "data" extra, rendered as-is in the WebView.
     */
    String detail;
    private CommonApi commonApi;
    private StudentLoginCredential studentLoginCredential;
    Urls urls;
    StudentNotificationDetailBinding binding;
    /**
     * Download folder under the external storage root, with a trailing slash; paths in this class
     * are built by appending a bare file name to it, so the slash must stay.
     */
    String getStoragePath = "";
    /**
     * Name from the "AttachFileName" extra; it only decides whether the first menu item shows and
     * can overwrite the first attachment label.
     */
    private String AttachFileName;
    ProgressDialog mProgressDialog;
    /**
     * Parcelable with the five attachment names, read by the click listeners, onStart and
     * setupAttachmentLayout.
     */
    Row row;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.student_notification_detail);
        // Computed here, before onStart runs, because onStart and every download or open step
        // build paths from it.
        getStoragePath = Environment.getExternalStorageDirectory() + "/Download/";
        // init must precede initLayout, which uses commonApi; any exception is only printed, and
        // the remaining steps of this block are skipped.
        try {
            init();
            initLayout();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callListeners() {
        try {
            binding.llAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runtime permissions exist only from Marshmallow; on older releases the
                    // manifest grant applies and the download starts directly. The five listeners
                    // differ only in which Row getter supplies the file name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkPermission()) {
                            startDownload(row.getAttachFileName1(), 1);
                        } else
                            requestPermission(row.getAttachFileName1(), 1);
                    } else startDownload(row.getAttachFileName1(), 1);
                }
            });
            binding.llAttachment2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkPermission()) {
                            startDownload(row.getAttachFileName2(), 1);
                        } else
                            requestPermission(row.getAttachFileName2(), 1);
                    } else startDownload(row.getAttachFileName2(), 1);
                }
            });
            binding.llAttachment3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkPermission()) {
                            startDownload(row.getAttachFileName3(), 1);
                        } else
                            requestPermission(row.getAttachFileName3(), 1);
                    } else startDownload(row.getAttachFileName3(), 1);
                }
            });
            binding.llAttachment4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkPermission()) {
                            startDownload(row.getAttachFileName4(), 1);
                        } else
                            requestPermission(row.getAttachFileName4(), 1);
                    } else startDownload(row.getAttachFileName4(), 1);
                }
            });
            binding.llAttachment5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkPermission()) {
                            startDownload(row.getAttachFileName5(), 1);
                        } else
                            requestPermission(row.getAttachFileName5(), 1);
                    } else startDownload(row.getAttachFileName5(), 1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted to this app.
     */
    public boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the local copy when one exists; otherwise requests the server path "Uploads/Document/"
     * plus the name, relative to the service base. For "a.pdf" the request path is
     * Uploads/Document/a.pdf, and the full URL is only printed for logging.
     */
    public void startDownload(String value, int val) {
        try {
            if (!checkIfFileExists(value)) {
                System.out.println("SyllabusfileUrl : " + StaticStrings.PUBLIC_URL + "Uploads/Document/" + value);
                downloadFileUsingRetrofit(value, "Uploads/Document/");
            } else {
                viewFile(value, getStoragePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When not granted, shows the system dialog with request code 1 and returns; the download is
     * not started from here in that case, so only a later tap with the grant in place reaches
     * startDownload.
     */
    public void requestPermission(String value, int val) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else startDownload(value, val);
    }

    /**
     * Builds an ACTION_VIEW intent for filePath plus fileName, typed by checkFileType. When no
     * installed app handles the type, a short toast is shown instead.
     */
    public void viewFile(String fileName, String filePath) {
        Intent intent;
        System.out.println("FilePathis :" + filePath + fileName);
        try {
            File file = new File(filePath + fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".provider", file);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent
                        .FLAG_ACTIVITY_CLEAR_TOP);
                intent.setDataAndType(photoURI, checkFileType(file));
            } else {
                final Uri apkURI = Uri.fromFile(file);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(apkURI, checkFileType(file));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(StudentNotificationDetail.this, "Sorry cannot view this file", Toast.LENGTH_SHORT).show();
        } catch (FileUriExposedException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the helpers and styles the action bar from the "color" extra, which must be a color
     * resource id; with the default 0, getColor throws and the exception is only printed here.
     */
    public void init() {
        try {
            commonApi = new CommonApi();
            urls = new Urls(this);
            studentLoginCredential = new StudentLoginCredential(getApplicationContext());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(getIntent().getIntExtra("color", 0))));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the extras, renders the body and fills the attachment rows.
     */
    public void initLayout() {
        try {
            detail = getIntent().getStringExtra("data");
            commonApi.changeStatusBar(getResources().getColor(getIntent().getIntExtra("color", 0)), StudentNotificationDetail.this);
            Animation animSlideInLeft = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
            binding.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(false);
            // No base URL is given, so relative references in the HTML have nothing to resolve
            // against.
            binding.webView.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
            binding.webView.startAnimation(animSlideInLeft);
            binding.webView.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Notification Detail </font>"));
            AttachFileName = getIntent().getStringExtra("AttachFileName");
            // Must be read before setupAttachmentLayout, which dereferences it.
            row = getIntent().getParcelableExtra("row");
            setupAttachmentLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the info item shows the download folder path.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_info) {
            commonApi.showInfoMessageWithoutTimer(getStoragePath, StudentNotificationDetail.this, "Download location");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Same as the two-argument viewFile but always reads from the Download folder.
     */
    public void viewFile(String fileName) {
        Intent intent;
        System.out.println("FilePathis :" + getStoragePath + fileName);
        try {
            File file = new File(getStoragePath + fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setDataAndType(photoURI, checkFileType(file));
            } else {
                final Uri apkURI = Uri.fromFile(file);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(apkURI, checkFileType(file));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(StudentNotificationDetail.this, "Sorry cannot view this file", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String checkFileType(File file) {
        String type = "application/*";
        if (file.toString().endsWith(".doc") || file.toString().endsWith(".docx")) {
            // Word document
            type = "application/msword";
        } else if (file.toString().endsWith(".pdf")) {
            // PDF file
            type = "application/pdf";
        } else if (file.toString().endsWith(".ppt") || file.toString().endsWith(".pptx")) {
            // Powerpoint file
            type = "application/vnd.ms-powerpoint";
        } else if (file.toString().endsWith(".xls") || file.toString().endsWith(".xlsx")) {
            // Excel file
            type = "application/vnd.ms-excel";
        } else if (file.toString().endsWith(".zip") || file.toString().endsWith(".rar")) {
            // ZIP or RAR archive
            type = file.toString().endsWith(".rar") ? "application/x-rar-compressed" : "application/zip";
        } else if (file.toString().endsWith(".rtf")) {
            // RTF file
            type = "application/rtf";
        } else if (file.toString().endsWith(".wav") || file.toString().endsWith(".mp3")) {
            // WAV audio file
            type = "audio/x-wav";
        } else if (file.toString().endsWith(".gif")) {
            // GIF file
            type = "image/gif";
        } else if (file.toString().endsWith(".jpg") || file.toString().endsWith(".jpeg") || file.toString().endsWith(".png")) {
            // JPG file
            type = "image/jpeg";
        } else if (file.toString().endsWith(".txt")) {
            // Text file
            type = "text/plain";
        }
        return type;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true below makes the inflated menu show.
        getMenuInflater().inflate(R.menu.notificartion_info, menu);
        setMenuVisibility(menu);
        return true;
    }


    /**
     * The first menu item is visible only when AttachFileName is non-null and non-empty; in that
     * case the first attachment row is also shown and its label replaced by AttachFileName.
     * Exceptions, such as an empty menu, are only printed.
     */
    private void setMenuVisibility(Menu menu) {
        try {

            if (AttachFileName != null) {
                if (!AttachFileName.equals("")) {
                    binding.llAttachment.setVisibility(View.VISIBLE);
                    binding.tvAttachedFileName.setText(AttachFileName);
                    menu.getItem(0).setVisible(true);
                } else menu.getItem(0).setVisible(false);
            } else menu.getItem(0).setVisible(false);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Joins the folder's absolute path, "/" and the name; getAbsolutePath drops the trailing slash
     * of getStoragePath, hence the explicit "/". For "a.pdf" it checks <storage
     * root>/Download/a.pdf.
     */
    public boolean checkIfFileExists(String fileUrl) {

        File file = new File(getStoragePath);

        String path = file.getAbsolutePath();

        String fileName = fileUrl;

        if (new File(path + "/" + fileName).exists()) {
            System.out.println("File: Exists");
            return true;
        } else {
            System.out.println("File: Not Exists");
            return false;
        }

    }

    /**
     * Runs on each return to the foreground, so after a download and its viewer closes, each row
     * switches from the download icon to the open label.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (checkIfFileExists(row.getAttachFileName1())) {

            binding.tvOpen.setVisibility(View.VISIBLE);
            binding.ivDownload.setVisibility(View.GONE);
        } else {
            binding.ivDownload.setVisibility(View.VISIBLE);
            binding.tvOpen.setVisibility(View.GONE);

        }
        if (checkIfFileExists(row.getAttachFileName2())) {

            binding.tvOpen2.setVisibility(View.VISIBLE);
            binding.ivDownload2.setVisibility(View.GONE);
        } else {
            binding.ivDownload2.setVisibility(View.VISIBLE);
            binding.tvOpen2.setVisibility(View.GONE);

        }
        if (checkIfFileExists(row.getAttachFileName3())) {

            binding.tvOpen3.setVisibility(View.VISIBLE);
            binding.ivDownload3.setVisibility(View.GONE);
        } else {
            binding.ivDownload3.setVisibility(View.VISIBLE);
            binding.tvOpen3.setVisibility(View.GONE);

        }
        if (checkIfFileExists(row.getAttachFileName4())) {

            binding.tvOpen4.setVisibility(View.VISIBLE);
            binding.ivDownload4.setVisibility(View.GONE);
        } else {
            binding.ivDownload4.setVisibility(View.VISIBLE);
            binding.tvOpen4.setVisibility(View.GONE);

        }
        if (checkIfFileExists(row.getAttachFileName5())) {

            binding.tvOpen5.setVisibility(View.VISIBLE);
            binding.ivDownload5.setVisibility(View.GONE);
        } else {
            binding.ivDownload5.setVisibility(View.VISIBLE);
            binding.tvOpen5.setVisibility(View.GONE);

        }

    }

    /**
     * Shows each of the five rows only when its name is non-empty and labels it with that name;
     * the names must be non-null because equals is called on them.
     */
    public void setupAttachmentLayout() {
        if (!row.getAttachFileName1().equals("")) {
            binding.llAttachment.setVisibility(View.VISIBLE);

            binding.tvAttachedFileName.setText(row.getAttachFileName1());
        } else {
            binding.llAttachment.setVisibility(View.GONE);

        }
        if (!row.getAttachFileName2().equals("")) {
            binding.llAttachment2.setVisibility(View.VISIBLE);

            binding.tvAttachedFileName2.setText(row.getAttachFileName2());
        } else {
            binding.llAttachment2.setVisibility(View.GONE);

        }
        if (!row.getAttachFileName3().equals("")) {
            binding.llAttachment3.setVisibility(View.VISIBLE);

            binding.tvAttachedFileName3.setText(row.getAttachFileName3());
        } else {
            binding.llAttachment3.setVisibility(View.GONE);

        }
        if (!row.getAttachFileName4().equals("")) {
            binding.llAttachment4.setVisibility(View.VISIBLE);

            binding.tvAttachedFileName4.setText(row.getAttachFileName4());
        } else {
            binding.llAttachment4.setVisibility(View.GONE);

        }
        if (!row.getAttachFileName5().equals("")) {
            binding.llAttachment5.setVisibility(View.VISIBLE);

            binding.tvAttachedFileName5.setText(row.getAttachFileName5());
        } else {
            binding.llAttachment5.setVisibility(View.GONE);

        }
    }

    /**
     * url is the server path prefix, joined to the name. The loader is shown before enqueue and
     * hidden in both callbacks; Retrofit on Android runs these callbacks on the main thread, which
     * lets them show toasts and start activities.
     */
    private void downloadFileUsingRetrofit(final String fileName, String url) {
        ApiInterface apiService = ServiceGenerator.createService(ApiInterface.class);
        Call<ResponseBody> call = apiService.downloadFileWithDynamicUrl(url + fileName);

        commonApi.showNewLoader(StudentNotificationDetail.this);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {

                // A non-2xx reply shows "Download Failed"; a network failure in onFailure only
                // hides the loader, with no message.
                if (response.isSuccessful()) {
                    Log.d("File download was a success? ", String.valueOf(writeResponseBodyToDisk(response.body(), fileName)));
                } else {
                    Toast.makeText(StudentNotificationDetail.this, "Download Failed", Toast.LENGTH_LONG).show();
                }
                commonApi.hideNewLoader();
            }


            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                commonApi.hideNewLoader();
            }
        });
    }

    /**
     * Returns true after the whole body is copied and the viewer is started; returns false when
     * the name resolves outside the Download folder or on an I/O error.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {

            File downloadedFile = new File(getStoragePath + fileName);
            // A name such as "../x.pdf" resolves outside the folder and is rejected before any
            // file is created.
            if (!isInsideStoragePath(downloadedFile)) {
                return false;
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4 KB chunks; contentLength may be -1 when the server sends no length,
                // and it only feeds the log line.
                byte[] buffer = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(downloadedFile);

                while (true) {
                    int read = inputStream.read(buffer);

                    // read returns -1 only at the end of the stream.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("File Download: ", fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                Toast.makeText(StudentNotificationDetail.this, "File Location:" + getStoragePath, Toast.LENGTH_LONG).show();
                viewFile(fileName, getStoragePath);
                return true;
            } catch (IOException e) {
                // Deletes the partial file so checkIfFileExists and onStart do not treat a
                // truncated copy as downloaded.
                downloadedFile.delete();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before comparison. The base
     * plus separator prefix rejects the folder itself and siblings: ".../Download2/x" does not
     * start with ".../Download/", so it fails.
     */
    private boolean isInsideStoragePath(File file) throws IOException {
        String base = new File(getStoragePath).getCanonicalPath();
        return file.getCanonicalPath().startsWith(base + File.separator);
    }
}
