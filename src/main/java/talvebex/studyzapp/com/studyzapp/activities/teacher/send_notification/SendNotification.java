package talvebex.studyzapp.com.studyzapp.activities.teacher.send_notification;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance_report.TeacherAttendanceReport;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.urls.Urls;

/**
 * Room-wise push notifications. Opened only after CommonApi.checkIMEIForNotification has accepted
 * the device, it shows the site's page Urls.PushNotificationRoonwise(UserGUID) in a WebView. The
 * page's file input is answered by the device's file picker, so files can be attached.
 */
public class SendNotification extends TeacherAttendanceReport {

    private static final int FILE_CHOOSER_REQUEST = 1;
    /**
     * The page's pending file input. It must be answered exactly once, with null when nothing was
     * picked, or the page's input stops responding.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // An earlier chooser still waiting is answered empty before the new one
                // takes its place.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                try {
                    startActivityForResult(intent, FILE_CHOOSER_REQUEST);
                } catch (ActivityNotFoundException e) {
                    filePathCallback = null;
                    commonApi.showErrorMessage("No file manager found to attach files.", SendNotification.this);
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected String pageTitle() {
        return "Send Notification";
    }

    @Override
    protected String pageUrl() {
        return new Urls(this).PushNotificationRoonwise(new TeacherLoginCredential(this).loadUserGUID());
    }

    /**
     * Hands the picked file to the page, or null when the picker was cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            Uri[] result = null;
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }
}
