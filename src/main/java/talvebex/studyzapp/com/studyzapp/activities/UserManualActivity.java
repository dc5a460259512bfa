/*
 * Shows the student or teacher user-manual PDF in a WebView through Google's embedded document
 * viewer. The choice depends only on whether the launching intent has a "fromStudent" extra, not
 * on its value. A loading dialog stays up until the page reports it has finished, and the action
 * bar's up arrow closes the screen.
 */
package talvebex.studyzapp.com.studyzapp.activities;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class UserManualActivity extends AppCompatActivity {
    /**
     * Shared with the WebViewClient callback, which hides the dialog that onCreate shows.
     */
    CommonApi commonApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual);
        try{
            commonApi=new CommonApi();
            // The status bar and action bar get the same light_red colour.
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), UserManualActivity.this);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">User Manual</font>"));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
            String pdfUrl;
            WebView wv=(WebView) findViewById(R.id.wv_pdf);
            // Shown before loading starts and hidden only in onPageFinished; if the page never
            // finishes loading, the dialog stays up.
            commonApi.showDialog("Loading....", this);
            if(getIntent().hasExtra("fromStudent")){
                pdfUrl = commonApi.getPublicBaseUrl(this) + StaticStrings.userManual + StaticStrings.userManualForStudent;
            }else{
                pdfUrl = commonApi.getPublicBaseUrl(this) + StaticStrings.userManual + StaticStrings.userManualForTeacher;
            }
            System.out.println("pdfUrl: "+pdfUrl);
            // Uri.encode escapes the PDF address, so its own "/", ":", "?" and "&" become percent
            // escapes (for example "/" becomes "%2F") and do not split the viewer's query string.
            final String webUrl = "https://drive.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl);
            Animation animation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);

            /**
             * set properties of webview
             */
            wv.getSettings().setJavaScriptEnabled(true);
            // Together with overview mode below, the wide viewport makes the viewer page fit the
            // screen width at first.
            wv.getSettings().setUseWideViewPort(true);
            wv.getSettings().setBuiltInZoomControls(true);
            wv.getSettings().setLoadWithOverviewMode(true);
            wv.getSettings().setDomStorageEnabled(true);
            wv.setWebChromeClient(new WebChromeClient());
            wv.startAnimation(animation);
            // onPageFinished can fire more than once, for example on redirects, so hideDialog may
            // be called repeatedly.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    commonApi.hideDialog();
                }
            });
            System.out.println("pdfUrl: "+pdfUrl);
            wv.loadUrl(webUrl);

        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate; finishing returns to the previous
        // screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
