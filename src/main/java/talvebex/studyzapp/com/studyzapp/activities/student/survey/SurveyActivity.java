package talvebex.studyzapp.com.studyzapp.activities.student.survey;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

/**
 * Survey and exam-form page. The "callType" extra picks the page from the site settings (1 the
 * student survey, 12 the exam form, any other value the teacher survey) and the optional "title"
 * extra names the bar. The page itself is a web form, loaded in a WebView.
 */
public class SurveyActivity extends AppCompatActivity implements SiteSettingsListner {

    private CommonApi commonApi;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        try {
            webView = (WebView) findViewById(R.id.webView);
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        commonApi = new CommonApi();
        commonApi.changeStatusBar(getResources().getColor(R.color.light_red), SurveyActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The drawers pass no title, so "Survey" is shown for them.
        String title = getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "Survey";
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + title + "</font>"));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Links in the form stay inside this WebView; the loader closes when a page finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                commonApi.hideDialog();
            }
        });

        commonApi.getSiteSettingsForSurvey(SurveyActivity.this, SurveyActivity.this, getIntent().getIntExtra("callType", 1));
    }

    @Override
    public void onSiteSettingsCallFinshed(Boolean flag, String message, int listSize) {

    }

    /**
     * Called with the page URL that the site settings hold for this callType.
     */
    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean flag, String fileUrl) {
        System.out.println("SurveyUrl: " + fileUrl);
        commonApi.showDialog("Loading....", SurveyActivity.this);
        webView.loadUrl(fileUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
