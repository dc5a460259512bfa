/*
 * Fetches a student's CIA marks from the server and shows them as an HTML table inside a WebView.
 * onCreate parses the stored login response, initLayout finds the WebView, and init sets up the
 * action bar, progress dialog and WebView before starting the POST request in GetCIAReport. The
 * Volley response is parsed into ciaReportResponse, and showData builds the page only when its
 * count is positive. showData reads the first row of that response and the first user-mapping
 * entry of the login response, and subjectTotalMarksList adds one row per subject using rowColor,
 * returnCIAMarks and returnCIAMarksForMarksObtained. Client keeps link navigation inside the
 * WebView, except mailto links, and shows progressDialog while a page loads.
 */
package talvebex.studyzapp.com.studyzapp.activities.student.rate_report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.cia_new_pojo.CIAReportNewPojo;
import talvebex.studyzapp.com.studyzapp.pojo.student.cia_new_pojo.Row;
import talvebex.studyzapp.com.studyzapp.pojo.student.cia_new_pojo.SubjectWiseReport;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.StudentLoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.UserMappingInfo;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class CIAReportActivity extends AppCompatActivity {

    private static final String TAG = "CIAReportActivity";
    private WebView webView;
    /**
     * Assigned only in the Volley success callback, so showData and subjectTotalMarksList must not
     * run before a response has been parsed into it.
     */
    CIAReportNewPojo ciaReportResponse;

    /**
     * One Gson instance parses both the stored login JSON and the report response.
     */
    Gson gson = new Gson();
    /**
     * Shown and dismissed only by Client around WebView page loads; the network wait uses
     * commonApi's own dialog instead.
     */
    ProgressDialog progressDialog;
    private CommonApi commonApi;
    private Urls urls;

    /**
     * Supplies the roll number, institution and academic IDs that GetCIAReport puts in the request
     * body.
     */
    StudentLoginCredential studentLoginCredential;
    /**
     * Read only for the student's current year shown in the report header.
     */
    StudentLoginResponse studentLoginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ciareport);

        // The credential object and the parsed login response must exist before init runs, because
        // init starts GetCIAReport and the later showData call reads studentLoginResponse.
        studentLoginCredential=new StudentLoginCredential(getApplicationContext());
        studentLoginResponse= gson.fromJson(studentLoginCredential.loadStructure(), StudentLoginResponse.class);

        // initLayout must come first: init configures webView, and if webView is null the call at
        // getSettings throws, init's catch logs it, and GetCIAReport is never reached.
        try {
            initLayout();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init()
    {
        try {
            // commonApi is created here, before GetCIAReport at the end of this method, because
            // that request calls commonApi.showDialog and volleyRequestJsonObject.
            commonApi = new CommonApi();
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red),this);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait)); // setting message
            // Not cancelable, so it stays up until Client.onPageFinished dismisses it.
            progressDialog.setCancelable(false);
            urls = new Urls(CIAReportActivity.this);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
            // The title goes through Html.fromHtml so the font tag can colour the text white on
            // the red action bar.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">CIA REPORT</font>"));

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Overview mode with a wide viewport starts the report zoomed out to fit the screen
            // width; built-in zoom with hidden display controls keeps pinch zoom without on-screen
            // buttons.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webView.clearCache(true);
            webView.clearHistory();
            // Client makes link clicks load inside this WebView and ties progressDialog to page
            // loads.
            webView.setWebViewClient(new Client());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, message,result);
                }
            });
            // Started last, once commonApi, the dialog and the WebView are ready; the result
            // arrives later in the request's callbacks.
            GetCIAReport();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*Binding data to a string and loading it to the WebView*/
    private void showData()
    {
        // The page is a style block, a red disclaimer paragraph, a header table and the marks
        // table. The marks table has two header rows: SUBJECT spans both rows and four groups span
        // two columns each, so each later row needs nine cells, as subjectTotalMarksList builds
        // them. Header values come from rows.get(0) and the first subject's display labels. An
        // empty row or subject list therefore throws here, the exception reaches onResponse's
        // catch, and no page is loaded.
        String data  = "<style type=\"text/css\">\n" +
                ".tg  {border-collapse:collapse;border-spacing:0; text-align: left; max-height:800px;}\n" +
                ".tg td{font-family:Arial, sans-serif;font-size:14px;padding:6px 10px;border-style:solid;border-width:1px;overflow:hidden;word-break:normal;border-color:black;}\n" +
                ".tg th{font-family:Arial, sans-serif;font-size:14px;font-weight:normal;padding:6px 10px;border-style:solid;border-width:1px;overflow:hidden;word-break:normal;border-color:black;}\n" +
                ".tg .tg-s6z2{text-align:center}\n" +
                ".tg .tg-s6z4{text-align:center;color:rgb(184,48,48);}\n" +
                ".tg .tg-s6z3{font-weight:bold;text-align:center}\n" +
                ".tg .tg-s6z3-red{font-weight:bold;text-align:center;color:rgb(184,48,48);}\n" +
                ".tg .tg-4q8w{font-weight:bold;color:rgb((154,0,0));vertical-align:top}\n" +
                ".tg .tg-7btt{font-weight:bold;border-color:inherit;text-align:center;vertical-align:top}" +
                ".tg .tg-us36{border-color:inherit;vertical-align:top;font-weight:bold; }\n" +
                ".tg .tg-z54h{font-weight:bold;background-color:rgb(153,205,253);text-align:center}\n" +
                ".tg .tg-hgcj{font-weight:bold;text-align:center; background:rgb(102,204,255);}\n" +
                ".tg th.bdrbtm {border-width:1px 0 0 1px}\n" +
                ".tg td.bdrtop {border-width:0 0 1px 1px}\n" +
                ".tg th.bdrbtm1 {border-width:1px 0 0}\n" +
                ".tg td.bdrtop1 {border-width: 0 0 1px;}\n" +
                ".tg-us36.bdrbtm2 {border-width: 1px 1px 0 0;}\n" +
                ".tg-us36.bdrtop2 {border-width: 0 1px 1px 0;}\n" +
                ".heading{ color:rgb(204,102,0); margin-bottom:20px; border:0;}\n" +
                ".tg th.bdrbtm1.brdTop0{ border-top:0px;}\n" +
                ".tCenter{ text-align:center;}\n" +
                ".colorBlue{ color:rgb(30,140,255);}\n" +
                ".colorRed{ color:rgb(184,48,48);}\n" +
                ".bottomBdr{ border-bottom: 1px solid black; padding:10px;}\n" +
                "</style>\n" +
                "<p class=\"bottomBdr\"><font color=\"red\" font-size=\"24px\">"+getResources().getString(R.string.cia_report_disclaimer_top)+"</font></p>" +
                "<table class=\"tg heading\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\">\n" +
                "<tr>\n" +
                "    <th class=\"tg-us36 bdrbtm1 brdTop0\" colspan=\"3\" align=\"center\"><h2>STUDENT'S CIA MARKS AS ON &nbsp"+htmlText(ciaReportResponse.getRows().get(0).getPublishDateString())+"</h2></th>\n" +
                "  </tr>\n" +
                "<tr>\n" +
                "    <th class=\"tg-us36 bdrbtm1\">NAME: "+htmlText(ciaReportResponse.getRows().get(0).getStudentName())+"</th>\n" +
                "    <th class=\"tg-us36 bdrbtm1\">&nbsp&nbsp&nbsp&nbspDEPARTMENT: "+htmlText(ciaReportResponse.getRows().get(0).getSxcDeptName())+"</th>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td class=\"tg-us36 bdrtop1\">ROLL NO: "+htmlText(ciaReportResponse.getRows().get(0).getStudentRollNo())+"</td>\n" +
                "    <td class=\"tg-us36 bdrtop1\">&nbsp&nbsp&nbsp&nbspCURRENT YEAR: "+ordinal(studentLoginResponse.getRows().get(0).getUserMappingInfo().get(0).getStudentYear())+"</td>\n" +
                "    <td class=\"tg-us36  bdrtop1\">SESSION: "+htmlText(ciaReportResponse.getRows().get(0).getSxcSessionName())+"</td>\n" +
                "  </tr>\n" +
                "</table>\n" +
                "<table class=\"tg\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\">\n" +
                "  <tr>\n" +
                "    <th class=\"tg-hgcj\" rowspan=\"2\">SUBJECT</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(0).getClassTestDisplayLabel())+"</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(0).getSeminarMarkDisplayLabel())+"</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(0).getAttendanceMarkDisplayLabel())+"</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">TOTAL</th>\n" +
                "  </tr>" +
                "  <tr>\n" +
                "    <td class=\"tg-hgcj\">Marks Obt.</td>\n" +
                "    <td class=\"tg-hgcj\">Max Marks</td>\n" +
                "    <td class=\"tg-hgcj\">Marks Obt.</td>\n" +
                "    <td class=\"tg-hgcj\">Max Marks</td>\n" +
                "    <td class=\"tg-hgcj\">Marks Obt.</td>\n" +
                "    <td class=\"tg-hgcj\">Max Marks</td>\n" +
                "    <td class=\"tg-hgcj\">Marks Obt.</td>\n" +
                "    <td class=\"tg-hgcj\">Max Marks</td>\n" +
                "  </tr>\n" +
                subjectTotalMarksList() +
                "</table>";
        // Passing a null base URL loads the built string directly; this load fires
        // Client.onPageStarted and onPageFinished like any other page.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /*Encodes a server value as HTML text*/
    private String htmlText(Object value)
    {
        // String.valueOf turns null into the text "null" rather than failing, and encoding keeps
        // server text from breaking the markup; for example "A&B" becomes "A&amp;B".
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Appends an English ordinal suffix chosen by the last digit: 1 gives "1st", 22 gives "22nd",
     * 3 gives "3rd" and 7 gives "7th".
     */
    public String ordinal(int i)
    {
        String[] sufixes = new String[] { "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th" };
        try {
            // 11, 12 and 13 take "th" despite their last digit, and checking i % 100 also covers
            // 111 to 113; for example, 112 % 100 is 12, giving "112th".
            switch (i % 100) {
                case 11:
                case 12:
                case 13:
                    return i + "th";
                default:
                    return i + sufixes[i % 10];
            }
        } catch (Exception e) {
            e.printStackTrace();
            return i + sufixes[i % 10];
        }

    }

    /*This method is used to create the table rows of all subjects information which is taken from server*/
    public String subjectTotalMarksList()
    {
        // Each subject gives one nine-cell row. The cells are name, class test obtained and max,
        // seminar obtained and max, attendance obtained and max, then total and full marks,
        // matching the two header rows in showData. If any subject throws, for example a null
        // attended value in the equals check, the catch returns the rows built so far.
        String str = "";
        try {

            for(int i = 0; i < ciaReportResponse.getRows().get(0).getSubjectWiseReport().size();i++)
            {
                // The two branches differ only in the class-test obtained cell: for an "RA" entry
                // the literal "RA" is passed as the marks, so it shows instead of the stored mark
                // whenever that column is published with a non-zero maximum and the entry is not
                // "A".
                if(!ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStClassTestAttended().equals("RA"))
                {
                    // Max Marks cells call returnCIAMarks with conf as both arguments and type
                    // true, so they show the configured maximum, or a blank when it is zero.
                    // Attendance obtained goes through returnCIAMarks with its publish flag, so it
                    // never turns into "A". Only the total and full-marks cells ask rowColor for
                    // bold.
                    str +=  "  <tr>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getSxcSubjectName())+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarksForMarksObtained(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfClassTest(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStClassTest(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getPublishClassTest(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStClassTestAttended()))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarks(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfClassTest(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfClassTest(),true))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarksForMarksObtained(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfSeminarMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStSeminarMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getPublishSeminar(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStSeminarAttended()))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarks(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfSeminarMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfSeminarMark(),true))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarks(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfAttendanceMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStAttendanceMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getPublishAttendanceMark()))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarks(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfAttendanceMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfAttendanceMark(),true))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),true)+"\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getTotalMarks())+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),true)+"\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfCIAFullMarks())+"</td>\n" +
                            "  </tr>\n";
                }
                else
                {
                    str +=  "  <tr>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getSxcSubjectName())+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarksForMarksObtained(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfClassTest(),"RA",ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getPublishClassTest(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStClassTestAttended()))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarks(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfClassTest(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfClassTest(),true))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarksForMarksObtained(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfSeminarMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStSeminarMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getPublishSeminar(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStSeminarAttended()))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarks(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfSeminarMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfSeminarMark(),true))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarks(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfAttendanceMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getStAttendanceMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getPublishAttendanceMark()))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),false)+"\">"+htmlText(returnCIAMarks(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfAttendanceMark(),ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfAttendanceMark(),true))+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),true)+"\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getTotalMarks())+"</td>\n" +
                            "    <td class=\""+rowColor(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getIsDebarred(),true)+"\">"+htmlText(ciaReportResponse.getRows().get(0).getSubjectWiseReport().get(i).getConfCIAFullMarks())+"</td>\n" +
                            "  </tr>\n";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /*Logic returns the selected row color*/
    public String rowColor(Boolean color,Boolean bold)
    {
        // Maps the debarred flag and the bold flag to a CSS class from showData's style block.
        // Debarred and not bold gives tg-s6z4, centred red; debarred and bold gives tg-s6z3-red;
        // bold only gives tg-s6z3; neither gives plain centred tg-s6z2. A null Boolean throws when
        // unboxed in the comparison, and the catch falls back to tg-s6z2.
        String str = "tg-s6z2";
        try {
            if(color==true&&bold==false)
            {
                str="tg-s6z4";
            }
            else if(bold==true&&color==true)
            {
                str="tg-s6z3-red";
            }
            else if(bold==true&&color==false)
            {
                str="tg-s6z3";
            }
            else
            {
                str = "tg-s6z2";
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return  "tg-s6z2";
        }
    }


    /*Returning and processing the marks of the table:
    * blank when conf is zero, "-" when type is false */
    public String returnCIAMarks(String conf,String marks,Boolean type)
    {
        try {
                // Example: conf "20" and marks "15" with type true give "15"; conf "0.00" gives
                // "". Type false gives "-" whatever conf is. A non-numeric conf such as "" reaches
                // the NumberFormatException catch and returns marks unchanged. A null conf or type
                // throws a NullPointerException, which this catch does not handle and which
                // reaches the caller's catch.
                String newConf=conf.equalsIgnoreCase("0")||conf.equalsIgnoreCase("0.0")||conf.equalsIgnoreCase("0.00")?"0":conf;

                if(type)
                {
                    return Double.parseDouble(newConf) != 0 ? marks : "";
                }
                else
                {
                    return "-";
                }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return marks;
        }
    }

    /*This method is used to return the marks which user have obtained in the various exams
    * This method only used for Marks obtained column like class test 1 marks obtained*/
    public String returnCIAMarksForMarksObtained(String conf,String marks,Boolean published,String attendanceType)
    {
        try {
            // Same zero handling as returnCIAMarks, with null conf, published or attendanceType
            // passing a NullPointerException up to subjectTotalMarksList.
            String newConf=conf.equalsIgnoreCase("0")||conf.equalsIgnoreCase("0.0")||conf.equalsIgnoreCase("0.00")?"0":conf;
            if(published)
            {
                // Checked in order: a zero maximum gives a blank; otherwise an attendance type of
                // "A", in any case, gives "A"; otherwise the marks. For example, conf "10" with
                // type "A" gives "A", and conf "10" with any other type and marks "7.5" gives
                // "7.5".
                return Double.parseDouble(newConf) != 0 ? attendanceType.equalsIgnoreCase("A")&&Double.parseDouble(newConf) != 0?"A":marks : "";
            }
            else
            {
                // Unpublished components show "-" in every case, even when a maximum is
                // configured.
                return "-";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return marks;
        }
    }

    /*Registering all the variables*/
    public void initLayout()
    {
        try {
            // init uses webView right after this, so this lookup must succeed for the rest of
            // setup to run.
            webView = (WebView) findViewById(R.id.webView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in init closes this screen; the item is still passed on to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /*Calling the server for getting the informations of CIA report*/
    public void GetCIAReport()
    {
        try {
            // The dialog is hidden in both the success and the error callbacks.
            commonApi.showDialog("Loading...",CIAReportActivity.this);
            // The endpoint comes from this local Urls instance, not from the urls field.
            Urls url = new Urls(CIAReportActivity.this);

            // The body carries the student's identity and academic scope from the stored
            // credentials, with zero IDs for batch, status and subject.
            JSONObject requestJason = new JSONObject();
            requestJason.put("CustomParam2",studentLoginCredential.loadStudentRollNo());
            requestJason.put("InstitutionID",studentLoginCredential.loadInstitutionId());
            requestJason.put("StatusID",0);
            requestJason.put("StudentUMIID",studentLoginCredential.loadUMMID());
            // org.json removes a key when put is given null, so these null fields are left out of
            // the body rather than sent as JSON null.
            requestJason.put("SubjectName",null);
            requestJason.put("SubjectStatus",null);
            requestJason.put("SxcBatchID",0);
            requestJason.put("SxcBatchName",null);
            requestJason.put("SxcDeptGrpID",studentLoginCredential.loadSxcDeptGrpID());
            requestJason.put("SxcDeptGrpIDComma",null);
            requestJason.put("SxcDeptID",studentLoginCredential.loadSxcDeptID());
            requestJason.put("SxcDeptIDComma",null);
            requestJason.put("SxcSemesterID",studentLoginCredential.loadSxcSemesterID());
            requestJason.put("SxcSessionID",studentLoginCredential.loadSxcSessionID());
            requestJason.put("SxcStreamID",studentLoginCredential.loadSxcStreamID());
            requestJason.put("SxcSubjectID",0);
            requestJason.put("CustomParamBoolean1",false);
            requestJason.put("CustomParamInt1","174");

            System.out.println("CIAReportActivity Request "+requestJason.toString());
            Log.v("CIAReportActivity Url ",url.GetCIAExamSubject_StudentWise);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    url.GetCIAExamSubject_StudentWise, requestJason, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The dialog is hidden before parsing, so it closes even when parsing or
                        // showData throws.
                        commonApi.hideDialog();
                        System.out.println("CIAReportActivityCIAREportResponse : "+response.toString());
                        ciaReportResponse = gson.fromJson(response.toString(), CIAReportNewPojo.class);
                        // A positive count is the only case that builds the page; otherwise the
                        // server's "messages" text is shown. If that field is missing, getString
                        // throws JSONException, the catch logs it, and no message appears.
                        if(ciaReportResponse.getCount()>0)
                        {
                            showData();
                        }
                        else
                        {
                            commonApi.showErrorMessage(response.getString("messages"),CIAReportActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Volley_Error:" + error);
                    // A timeout gets its own message; every other Volley error shows the generic
                    // server-not-responding text.
                    if( error instanceof TimeoutError)
                    {
                        commonApi.showErrorMessage("Connection timed out!",CIAReportActivity.this);
                    }
                    else
                    {
                        commonApi.showErrorMessage(getResources().getString(R.string.server_not_responding), CIAReportActivity.this);
                    }
                    commonApi.hideDialog();
                }
            }) ;
            // The initial timeout is RETRY_VALUE times 2500 ms, so a RETRY_VALUE of 2 gives 5000
            // ms; the retry count and backoff multiplier keep Volley's defaults.
            request.setRetryPolicy(new DefaultRetryPolicy((StaticValues.RETRY_VALUE*2500),DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // commonApi queues the request, and this method returns before either callback runs.
            commonApi.volleyRequestJsonObject(CIAReportActivity.this,request);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors while building the body or queuing the request end here with the generic
            // server message.
            commonApi.showErrorMessage(getResources().getString(R.string.server_not_responding), CIAReportActivity.this);
        }
    }


    /*Loads links inside the WebView, hands mailto links to a mail app
    * and shows the progress dialog while a page loads*/
    public class Client extends WebViewClient{
        /**
         * Returns true for every URL, so the WebView never handles navigation on its own. A URL
         * containing "mailto:" anywhere goes to an ACTION_VIEW intent for another app, and every
         * other URL is loaded again in this same view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("WebUrl: " + url);
            if (url.contains("mailto:"))
            {
                view.getContext().startActivity
                        (new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            else
            {
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page start, including the report loaded by showData, so each load
            // shows the non-cancelable dialog until onPageFinished.
            progressDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Any exception from dismissing the dialog is logged instead of reaching the
                // WebView callback.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
