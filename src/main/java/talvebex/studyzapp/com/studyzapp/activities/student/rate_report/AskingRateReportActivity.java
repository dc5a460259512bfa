/*
 * Fetches the logged-in student's asking rate report and renders it as an HTML table in a WebView.
 * onCreate calls initLayout to find the WebView, then init, which styles the action bar,
 * configures the WebView and immediately starts PostMethod, so the WebView must be bound before
 * init runs. PostMethod posts the student's stored identifiers as JSON and maps the reply with
 * Gson. When the count is zero it shows the server message and closes the screen; otherwise it
 * passes the report to showData. showData builds the page from the first row, asks getSubjectList
 * for one colored table row per subject, and passes the header text values through escapeHtml.
 */
package talvebex.studyzapp.com.studyzapp.activities.student.rate_report;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.asking_report.Askingreport;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class AskingRateReportActivity extends AppCompatActivity {

    private WebView webView;
    private CommonApi commonApi;
    private Urls urls;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set outside the try, so a failure here propagates. Failures in initLayout
        // or init are only printed.
        setContentView(R.layout.asking_rate_report);
        try {
            initLayout();
            init();

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void init()
    {
        try
        {
            commonApi= new CommonApi();
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), AskingRateReportActivity.this);
            urls= new Urls(AskingRateReportActivity.this);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">ASKING RATE REPORT</font>"));

            // JavaScript and DOM storage are enabled for the loaded page, and overview mode fits
            // the table to the screen width. Built-in zoom is on with the on-screen buttons
            // hidden, so only pinch zoom is available.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

            // Passing true also clears the disk cache. Together with clearHistory, this leaves no
            // earlier page for the WebView to show or go back to before the new report loads.
            webView.clearCache(true);
            webView.clearHistory();

            // The request starts from init, so it is sent once each time the activity is created;
            // this screen has no refresh path.
            PostMethod();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void PostMethod()
    {
        try
        {
            commonApi.showDialog("Please wait....",AskingRateReportActivity.this);
            StudentLoginCredential studentLoginCredential= new StudentLoginCredential(AskingRateReportActivity.this);
            JSONObject jsonObject= new JSONObject();
            // Each body field is read from the stored login credentials. The key names are what
            // the report endpoint receives, so renaming one changes the request.
            jsonObject.put("InstitutionID",studentLoginCredential.loadInstitutionId());
            jsonObject.put("SxcDeptGrpID",studentLoginCredential.loadSxcDeptGrpID());
            jsonObject.put("SxcSessionID",studentLoginCredential.loadSxcSessionID());
            jsonObject.put("SxcStreamID",studentLoginCredential.loadSxcStreamID());
            jsonObject.put("SxcSemesterID",studentLoginCredential.loadSxcSemesterID());
            jsonObject.put("SxcDeptID",studentLoginCredential.loadSxcDeptID());
            jsonObject.put("RegistrationID",studentLoginCredential.loadRegistrationID());
            System.out.println("GetAskingRateReportObject : "+jsonObject.toString());
            System.out.println("GetAskingRateReportUrl : "+urls.GetAskingRateReport);

            // urls.GetAskingRateReport is read as a field, not called with arguments, so all the
            // student-specific data travels in the JSON body.
            JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, urls.GetAskingRateReport, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try
                    {
                        // The dialog is hidden before mapping, so it also closes if Gson or
                        // showData throws.
                        commonApi.hideDialog();
                        System.out.println("GetAskingRateReport_reponse: "+response.toString());
                        Gson gson= new Gson();
                        Askingreport askingreport= gson.fromJson(response.toString(),Askingreport.class);
                        // Only a count of exactly zero takes the finish path, which shows the
                        // server's messages text and closes the screen. Any other count, negative
                        // included, goes to showData, which reads rows[0] and so needs at least
                        // one row.
                        if(askingreport.getCount()==0)
                        {
                            commonApi.showErrorMessageWithActivityFinish(askingreport.getMessages(),AskingRateReportActivity.this);
                        }else
                        {
                            showData(askingreport);
                        }


                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        // A mapping or rendering failure leaves the WebView blank, with no message
                        // to the user.
                        commonApi.hideDialog();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP errors are only logged; the dialog closes and the screen
                    // stays blank.
                    System.out.println("Volley_Error:" +error.getMessage());
                    commonApi.hideDialog();
                }
            });

            // The initial timeout is StaticValues.RETRY_VALUE times 2500 ms, with Volley's default
            // retry count and backoff multiplier, the same policy as the notification folder
            // screen.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            commonApi.volleyRequestJsonObject(AskingRateReportActivity.this, jsonObjectRequest);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void showData(Askingreport askingreport)
    {
        // The table spans 17 columns. The header rows split them 4 + 7 + 6, the summary row takes
        // all 17, and the subject rows split them 7 + 5 + 5, so the totals must stay equal when a
        // cell is added or resized. All header values come from rows[0]; any further rows in the
        // response are not shown. Each server value in this block is escaped because it is placed
        // inside HTML markup.
        String htmlContent="<style type=\"text/css\">\n" +
                ".tg  {border-collapse:collapse;border-spacing:0;text-align: left;}\n" +
                ".tg td{font-family:Arial, sans-serif;font-size:14px;padding:6px 15px;border-style:solid;border-width:1px;overflow:hidden;word-break:normal;border-color:black;}\n" +
                ".tg th{font-family:Arial, sans-serif;font-size:14px;font-weight:normal;padding:6px 15px;border-style:solid;border-width:1px;overflow:hidden;word-break:normal;border-color:black;}\n" +
                ".tg .tg-s6z2{text-align:center}\n" +
                ".tg .tg-4q8w{font-weight:bold;color:Brown;vertical-align:top}\n\n\n"+
                ".tg .tg-7btt{font-weight:bold;border-color:inherit;text-align:center;vertical-align:top;color:SteelBlue}"+
                ".tg .tg-us36{border-color:inherit;vertical-align:top;font-weight:bold}"+
                ".tg .tg-z54h{font-weight:bold;background-color:LightSkyBlue;text-align:center}\n" +
                ".tg .tg-hgcj{font-weight:bold;text-align:center;background-color:Brown;color:White}\n"+
                ".tg th.bdrbtm {border-width:1px 0 0 1px}\n"+
                ".tg td.bdrtop {border-width:0 0 1px 1px}\n"+
                ".tg th.bdrbtm1 {border-width:1px 0 0}\n"+
                ".tg td.bdrtop1 {border-width: 0 0 1px;}\n"+
                ".tg-us36.bdrbtm2 {border-width: 1px 1px 0 0;}\n"+
                ".tg-us36.bdrtop2 {border-width: 0 1px 1px 0;}\n"+
                ".tg .tg-s6z2R{text-align:center;background-color:SandyBrown;color:White}\n"+
                ".tg .tg-s6z2G{text-align:center;background-color:SeaGreen;color:White}</style>\n" +
                "<table class=\"tg\">\n" +
                "<tr>\n" +
                "    <th class=\"tg-us36 bdrbtm\" colspan=\"4\" width=\"30%\">NAME: "+escapeHtml(askingreport.getRows().get(0).getStudentName())+"</th>\n" +
                "    <th class=\"tg-us36 bdrbtm1\" colspan=\"7\" width=\"30%\">COURSE: "+escapeHtml(askingreport.getRows().get(0).getSxcDeptGrpName())+"</th>\n" +
                "    <th class=\"tg-us36 bdrbtm2\" colspan=\"6\" width=\"30%\">DEPARTMENT: "+escapeHtml(askingreport.getRows().get(0).getSxcDeptName())+"</th>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td class=\"tg-us36 bdrtop\" colspan=\"4\">ROLL NO: "+escapeHtml(askingreport.getRows().get(0).getStudentRollNo())+"</td>\n" +
                "    <td class=\"tg-us36 bdrtop1\" colspan=\"7\">REGISTRATION ID : "+escapeHtml(askingreport.getRows().get(0).getStudentRegistrationNo())+"</td>\n" +
                "    <td class=\"tg-us36  bdrtop2\" colspan=\"6\">SESSION: "+escapeHtml(askingreport.getRows().get(0).getSxcSessionName())+"</td>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td class=\"tg-7btt\" colspan=\"17\">SEMESTER - "+escapeHtml(askingreport.getRows().get(0).getSxcSemesterName())+" || TO BE ATTENDED - "+escapeHtml(askingreport.getRows().get(0).getToBeAttend())+" || CLASS REMAINING - "+escapeHtml(askingreport.getRows().get(0).getClassRemaining())+"</td>\n" +
                "  </tr>"+
                "  <tr>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"7\" width=\"40%\">SUBJECT</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"5\" width=\"20%\">TO BE ATTENDED</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"5\"  width=\"20%\">CLASS REMAINING</th>\n" +
                "  </tr>\n" +
                getSubjectList(askingreport)+
                "  \n" +
                "</table>\n";
         // A null base URL makes the WebView load the page as about:blank, so relative links have
         // no origin. The content is declared as UTF-8 HTML.
         webView.loadDataWithBaseURL(null,htmlContent,"text/html","UTF-8",null);
    }

    public String getSubjectList(Askingreport askingreport)
    {
        // Rows are appended in the server's order. An empty subject list yields an empty string,
        // which leaves only the table headings.
        String subjectList="";
        for(int i=0; i<askingreport.getRows().get(0).getSubjectWiseReport().size(); i++)
            {
                // The color is chosen per subject. A negative to-be-attended count shows a green
                // row with 0 in place of the number. A count above the remaining classes shows a
                // SandyBrown row. Anything else, equality included, is plain. For example, -3 with
                // 10 remaining shows 0 in green, 12 with 8 remaining is SandyBrown, and 8 with 8
                // is plain. The counts are compared as numbers and concatenated without escaping.
                if((askingreport.getRows().get(0).getSubjectWiseReport().get(i).getToBeAttend())<0) {
                    subjectList += "<tr>\n" +
                            "     <th class=\"tg-s6z2G\" colspan=\"7\">" + escapeHtml(askingreport.getRows().get(0).getSubjectWiseReport().get(i).getSxcSubjectName()) + "</th>\n" +
                            "     <th class=\"tg-s6z2G\" colspan=\"5\">0</th>\n" +
                            "     <th class=\"tg-s6z2G\" colspan=\"5\">" + askingreport.getRows().get(0).getSubjectWiseReport().get(i).getClassRemaining() + "</th>\n" +
                            "   </tr>\n";
                }else
                if((askingreport.getRows().get(0).getSubjectWiseReport().get(i).getToBeAttend())>(askingreport.getRows().get(0).getSubjectWiseReport().get(i).getClassRemaining())) {
                    subjectList += "<tr>\n" +
                            "     <th class=\"tg-s6z2R\" colspan=\"7\">" + escapeHtml(askingreport.getRows().get(0).getSubjectWiseReport().get(i).getSxcSubjectName()) + "</th>\n" +
                            "     <th class=\"tg-s6z2R\" colspan=\"5\">" + askingreport.getRows().get(0).getSubjectWiseReport().get(i).getToBeAttend() + "</th>\n" +
                            "     <th class=\"tg-s6z2R\" colspan=\"5\">" + askingreport.getRows().get(0).getSubjectWiseReport().get(i).getClassRemaining() + "</th>\n" +
                            "   </tr>\n";
                }
                else
                {
                    subjectList +=
                            "   <tr>\n" +
                            "     <th class=\"tg-s6z2\" colspan=\"7\">" + escapeHtml(askingreport.getRows().get(0).getSubjectWiseReport().get(i).getSxcSubjectName()) + "</th>\n" +
                            "     <th class=\"tg-s6z2\" colspan=\"5\">" + askingreport.getRows().get(0).getSubjectWiseReport().get(i).getToBeAttend() + "</th>\n" +
                            "     <th class=\"tg-s6z2\" colspan=\"5\">" + askingreport.getRows().get(0).getSubjectWiseReport().get(i).getClassRemaining() + "</th>\n" +
                            "   </tr>\n";
                }
            }

        return subjectList;
    }

    /**
     * String.valueOf turns null into the text "null". "&" is replaced first so the entities added
     * after it are not escaped twice; for example, "A<B & C" becomes "A&lt;B &amp; C".
     */
    private static String escapeHtml(Object value)
    {
        String text = String.valueOf(value);
        return text.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * This must run before init, which configures this WebView. A missing view leaves webView
     * null, so init's settings call throws, and init only logs that.
     */
    public void initLayout()
    {
        try
        {
            webView = (WebView) findViewById(R.id.webView);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen without reloading anything; other items
        // pass on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
