package talvebex.studyzapp.com.studyzapp.activities.teacher.attendance_report;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

/**
 * The teacher's own attendance report: the site's faculty attendance page for the logged-in
 * teacher (Urls.AttendanceForFaculty + the teacher's UserGUID), in a WebView. The other teacher
 * web pages (ExecutiveDashboard, SendNotification) are this screen with their own title and URL.
 */
public class TeacherAttendanceReport extends AppCompatActivity {

    protected CommonApi commonApi;
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        try {
            commonApi = new CommonApi();
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), this);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + pageTitle() + "</font>"));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));

            webView = (WebView) findViewById(R.id.webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            // Links stay inside this WebView; the loader closes when a page finishes.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    commonApi.hideDialog();
                }
            });
            String url = pageUrl();
            System.out.println(pageTitle() + "_Url: " + url);
            commonApi.showDialog("Loading....", this);
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String pageTitle() {
        return "Attendance Report";
    }

    /** The field ends in "UserGUID=", so the GUID is appended straight after it. */
    protected String pageUrl() {
        return new Urls(this).AttendanceForFaculty + new TeacherLoginCredential(this).loadUserGUID();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
