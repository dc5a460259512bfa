/*
 * Shows one student's attendance as an HTML table in a WebView, built from a JSON string passed in
 * the launching intent. onCreate inflates the layout, initLayout finds the WebView, and init
 * styles the action bar, sets up the WebView and reads the extras. When the "param" extra is 1,
 * the JSON is parsed as a per-class detail record and loadDetail lists each class with a
 * colour-coded status. Otherwise it is parsed as a summary, and loadSummary_2 builds a
 * subject-by-month grid whose columns follow isMonthTypeOdd. Any exception in init is logged and
 * reported with a toast.
 */
package talvebex.studyzapp.com.studyzapp.activities.student.attendance;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.attendance.GetAttendancePercentage_detail.GetAttendancePercentageDetail;
import talvebex.studyzapp.com.studyzapp.pojo.student.attendance.GetAttendancePercentage_detail.Row;
import talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.GetAttendancePercentageSummaryV2;
import talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.OverAllpercentage;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

/**
 * Every HTML builder below reads the two fields webView and isMonthTypeOdd, so initLayout and the
 * extras handling in init must run before any loader is called.
 */
public class StudentAttendancePercentage extends AppCompatActivity {

    private CommonApi commonApi;
    /**
     * Set only by initLayout. Every loader writes its finished markup into this view, so it must
     * be non-null before init runs.
     */
    private WebView webView;
    /**
     * Defaults to false, so a missing extra gives the January–June columns. It is read at build
     * time by loadMonthNames, loadMonthWisePercentage and loadMonthWisePercentageForTotal.
     */
    private boolean isMonthTypeOdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initLayout, because findViewById only searches the
        // content view set here.
        setContentView(R.layout.student_attendance_percentage);

        try {
            // initLayout comes first because init dereferences webView while it configures
            // settings and loads content.
            initLayout();
            init();
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Configures the screen and then picks a loader from the extras. Every failure inside,
     * including JSON that does not match the expected shape, ends in the catch at the bottom,
     * which logs it and shows a toast instead of a table.
     */
    public void init(){

        try{
            commonApi = new CommonApi();
            // Tints the status bar with the same light red used for the action bar background
            // below.
            CommonApi.changeStatusBar(getResources().getColor(R.color.light_red), this);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
            // Html.fromHtml turns the font tag into styled text, so the title renders white on the
            // red bar.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">ATTENDANCE PERCENTAGE</font>"));

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            // These settings apply to both branches. Wide-viewport mode is added only on the
            // summary branch further down.
            webSettings.setAllowFileAccess(true);

            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);

            // Clearing the cache and history before loading means each opening renders from the
            // freshly passed JSON only.
            webView.clearCache(true);
            webView.clearHistory();

            String jsonStr = "";
            Bundle bundle = getIntent().getExtras();
            if (bundle != null){
                // The JSON arrives as a string under "myObject" and is deserialised with Gson
                // below into whichever model the "param" extra selects.
                jsonStr = bundle.getString("myObject");
                isMonthTypeOdd = bundle.getBoolean("isMonthTypeOdd", false);
            }

            // The bundle is dereferenced here even when the null check above failed. A launch
            // without extras therefore throws at this point, and the catch shows the toast.
            if(bundle.getInt("param") == 1){
                Gson json = new Gson();
                GetAttendancePercentageDetail attendancePercentageDetail = json.fromJson(jsonStr, GetAttendancePercentageDetail.class);
                // get(0) requires at least one row. An empty list throws before loadDetail, so no
                // table is shown.
                System.out.println("Checking_class: " + attendancePercentageDetail.getRows().get(0).getAttendanceType());
                loadDetail(attendancePercentageDetail);

            }else{

                // Set only for the summary, whose 16-column table is styled width 100%, so the
                // wide grid is laid out against a wide viewport. The detail table keeps the
                // default.
                webSettings.setUseWideViewPort(true);

                Gson json = new Gson();
                GetAttendancePercentageSummaryV2 attendancePercentageSummary = json.fromJson(jsonStr, GetAttendancePercentageSummaryV2.class);
                // The summary also needs at least one row. loadSummary_2 reads only this first
                // row, both for the header fields and for its per-subject list.
                System.out.println("Checking_class: " + attendancePercentageSummary.getRows().get(0).getStudentName());
                loadSummary_2(attendancePercentageSummary);

            }

        }catch (Exception ex){ex.printStackTrace(); Toast.makeText(this, "Unable to load attendance details", Toast.LENGTH_LONG).show();}

    }

    //method to load summary
    public void loadSummary_2(GetAttendancePercentageSummaryV2 attendancePercentageSummary){

        //load data into the webView
        String script = "<style type=\"text/css\">\n" +
                ".tg  {border-collapse:collapse;border-spacing:0;text-align: left; box-sizing: border-box; width:100%;}\n" +
                ".tg td{font-family:Arial, sans-serif;font-size:13px;padding:6px 6px;border-style:solid;border-width:1px;overflow:hidden;" +
                "word-break:normal;border-color:black;}\n" +
                ".tg th{font-family:Arial, sans-serif;font-size:13px;font-weight:normal;padding:6px 6px;border-style:solid;border-width:1px;" +
                "overflow:hidden;word-break:normal;border-color:black;}\n" +
                ".tg .tg-s6z2{text-align:center}\n" +
                ".tg .tg-4q8w{font-weight:bold;color:Brown;vertical-align:top}\n\n\n" +
                ".tg .tg-7btt{font-weight:bold;border-color:inherit;text-align:center;vertical-align:top}" +
                ".tg .tg-us36{border-color:inherit;vertical-align:top;font-weight:bold}" +
                ".tg .tg-z54h{font-weight:bold;background-color:LightSkyBlue;text-align:center}\n" +
                ".tg .tg-hgcj{font-weight:bold;text-align:center}\n.tg th.bdrbtm {border-width:1px 0 0 1px}\n.tg td.bdrtop {border-width:0 0 1px 1px}\n" +
                ".tg th.bdrbtm1 {border-width:1px 0 0}\n.tg td.bdrtop1 {border-width: 0 0 1px;}\n" +
                ".tg-us36.bdrbtm2 {border-width: 1px 1px 0 0;}\n.tg-us36.bdrtop2 {border-width: 0 1px 1px 0;}</style>\n" +
                "<table class=\"tg\">\n" +
                "<tr>\n    <th class=\"tg-us36 bdrbtm\" colspan=\"2\">NAME: "+attendancePercentageSummary.getRows().get(0).getStudentName().toUpperCase()+"</th>\n" +
                "    <th style=\"text-align:left\" class=\"tg-us36 bdrbtm1\" colspan=\"9\">COURSE: "+attendancePercentageSummary.getRows().get(0).getSxcStreamName().toUpperCase()+"</th>\n" +
                "    <th style=\"text-align:left\"  class=\"tg-us36 bdrbtm2\" colspan=\"5\">DEPARTMENT: "+attendancePercentageSummary.getRows().get(0).getSxcDeptName().toUpperCase()+"</th>\n" +
                "  </tr>\n  <tr>\n    <td class=\"tg-us36 bdrtop\" colspan=\"2\">ROLL NO: "+
                attendancePercentageSummary.getRows().get(0).getStudentRollNo().toUpperCase()+"</td>\n    <td style=\"text-align:left\" class=\"tg-us36 bdrtop1\" colspan=\"9\">CURRENT YEAR: "+
                calculateYear(attendancePercentageSummary.getRows().get(0).getSxcSemesterName().toUpperCase())+"</td>\n    <td style=\"text-align:left\" class=\"tg-us36  bdrtop2\" colspan=\"5\">SESSION: "+
                attendancePercentageSummary.getRows().get(0).getSxcSessionName().toUpperCase()+"</td>\n  </tr>\n" +
                "  <tr>\n    <td class=\"tg-7btt\" colspan=\"16\">SUBJECT WISE ATTENDANCE FOR THE "+
                attendancePercentageSummary.getRows().get(0).getSxcSemesterName().toUpperCase()+"</td>\n" +
                "  </tr>" +
                "  <tr>\n    <th class=\"tg-hgcj\" rowspan=\"2\">SUBJECT</th>\n"+
                loadMonthNames()+
                "    <th class=\"tg-hgcj\" colspan=\"1\">ADJ</th>\n    " +
                "<th class=\"tg-hgcj\" colspan=\"2\">TOTAL</th>\n  </tr>\n  <tr>\n    <td class=\"tg-hgcj\">A/D</td>\n    <td class=\"tg-hgcj\">Perc</td>\n    " +
                "<td class=\"tg-hgcj\">A/D</td>\n    <td class=\"tg-hgcj\">Perc</td>\n    <td class=\"tg-hgcj\">A/D</td>\n    <td class=\"tg-hgcj\">Perc</td>\n    " +
                "<td class=\"tg-hgcj\">A/D</td>\n    <td class=\"tg-hgcj\">Perc</td>\n    <td class=\"tg-hgcj\">A/D</td>\n    <td class=\"tg-hgcj\">Perc</td>\n   " +
                " <td class=\"tg-hgcj\">A/D</td>\n    <td class=\"tg-hgcj\">Perc</td>\n    <td class=\"tg-hgcj\">D</td>\n    <td class=\"tg-hgcj\">A/D</td>\n " +
                "   <td class=\"tg-hgcj\">Perc</td>\n  </tr>\n"+ loopSummary_2(attendancePercentageSummary) +
                "  <tr>\n    <td class=\"tg-4q8w\" colspan=\"16\">Note: A : Class Attend ; D : Class Delivered</td>\n  </tr>\n" +
                "  <tr>\n    <td class=\"tg-4q8w\" colspan=\"16\">Disclaimer: "+getString(R.string.disclaimer) +"</td>\n  </tr>\n" +
                "</table>";
        // The markup is passed as a string with a null base URL, so only the inline styles and
        // text built above are rendered.
        webView.loadDataWithBaseURL(null, script, "text/html", "UTF-8", null);

    }

    //method to load month name based on semester type (odd/even)
    public String loadMonthNames(){
        // Each month heading spans two columns, matching the A/D and Perc pair that the row
        // builders emit per month. Six months times 2, plus SUBJECT (1), ADJ (1) and TOTAL (2),
        // gives the 16 columns that the colspan="16" rows assume.
        return  (isMonthTypeOdd ? "    <th class=\"tg-hgcj\" colspan=\"2\">JULY</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">AUGUST</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">SEPTEMBER</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">OCTOBER</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">NOVEMBER</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">DECEMBER</th>\n"
                :  "    <th class=\"tg-hgcj\" colspan=\"2\">JANUARY</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">FEBRUARY</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">MARCH</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">APRIL</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">MAY</th>\n" +
                "    <th class=\"tg-hgcj\" colspan=\"2\">JUNE</th>\n");
    }

    /**
     * Maps a semester label to a year of study by exact, case-insensitive comparison. For example,
     * "SEMESTER-4" (already upper-cased by loadSummary_2) matches "Semester-4" and yields "2nd". A
     * null argument throws at the first equalsIgnoreCase.
     */
    public String calculateYear(String currentSemeter){
        System.out.println("currentSemeter: "+ currentSemeter);
        String year = "";
        // Both the bare label and the form with a bracketed Roman numeral are accepted for each
        // semester number. Semesters 1–2 map to the first year.
        if(currentSemeter.equalsIgnoreCase("Semester-2") || currentSemeter.equalsIgnoreCase("Semester-1") ||
                currentSemeter.equalsIgnoreCase("Semester-2 [Sem - II]") || currentSemeter.equalsIgnoreCase("Semester-1 [Sem - I]")){
            year = "1st";

        }else if(currentSemeter.equalsIgnoreCase("Semester-3") || currentSemeter.equalsIgnoreCase("Semester-4") ||
                currentSemeter.equalsIgnoreCase("Semester-3 [Sem - III]") || currentSemeter.equalsIgnoreCase("Semester-4 [Sem - IV]")){
            // Semesters 3 and 4 map to the second year.
            year = "2nd";

        }else if(currentSemeter.equalsIgnoreCase("Semester-5") || currentSemeter.equalsIgnoreCase("Semester-6") ||
                currentSemeter.equalsIgnoreCase("Semester-5 [Sem - V]") || currentSemeter.equalsIgnoreCase("Semester-6 [Sem - VI]")){
            // Semesters 5 and 6 map to the third year.
            year = "3rd";
        }else{
            // Any label not listed above, for example "Semester-7" or an empty string, also falls
            // through to "3rd".
            year = "3rd";
        }
        System.out.println("currentSemeter: "+ year);
        return year;
    }

    /**
     * Builds one table row per entry in the first summary row's percentage list, in list order.
     * Each row is the subject cell, twelve month cells, ADJ, TOTAL A/D and TOTAL Perc, which gives
     * 16 cells. An empty list yields no rows, and the table then goes straight from the headers to
     * the note lines.
     */
    public String loopSummary_2(GetAttendancePercentageSummaryV2 attendancePercentageSummary){
        String script = "";
        // The size is re-read on every pass, so the list must not change while the markup is being
        // built.
        for(int i = 0; i < attendancePercentageSummary.getRows().get(0).getOverAllpercentage().size(); i++){
            // the last entry is the overall total row
            if(i == (attendancePercentageSummary.getRows().get(0).getOverAllpercentage().size()-1)){
                // The final entry uses the tg-z54h class, which is bold and centred on a light sky
                // blue background, both for its own cells and through
                // loadMonthWisePercentageForTotal, so the totals stand out from the subject rows.
                script += "  <tr>\n    <td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getSxcSubjectName()+"</td>\n"+
                        loadMonthWisePercentageForTotal(attendancePercentageSummary, i)+"    <td class=\"tg-z54h\">"+
                        attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAdjustmentD()+"</td>\n    <td class=\"tg-z54h\">"+
                        attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getTotalAD()+"</td>\n    <td class=\"tg-z54h\">"+
                        calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getTotalP(),
                                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getTotalAD()) +"</td>\n  </tr>\n";
            }else{
                // Ordinary subject rows use the plain centred tg-s6z2 cells. The percentage cells
                // go through calculateTotalPercentage, so empty percentages are normalised in the
                // same way as in the totals row.
                script += "  <tr>\n    <td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getSxcSubjectName()+"</td>\n"+
                        loadMonthWisePercentage(attendancePercentageSummary, i)+"    <td class=\"tg-s6z2\">"+
                        attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAdjustmentD()+"</td>\n    <td class=\"tg-s6z2\">"+
                        attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getTotalAD()+"</td>\n    <td class=\"tg-s6z2\">"+
                        calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getTotalP(),
                                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getTotalAD()) +"</td>\n  </tr>\n";

            }
        }
        return script;
    }

    // an empty percentage shows as "0" unless the attended/delivered value is "0/0"
    private String calculateTotalPercentage(String totalP, String totalAD){
        // A non-empty percentage is returned as received, without checking it against the A/D
        // value. Only an empty one is examined further.
        if(totalP.equals(""))
            if(!totalAD.equals("")){
                // The A/D value is expected in "attended/delivered" form. A value without a slash
                // or with non-numeric parts throws here or on the next line, and the exception
                // propagates up to the catch in init.
                String[] ad = totalAD.split("/");
                // Worked cases: an empty percentage with "0/0" returns the empty string, leaving
                // the cell blank. With "0/12" or "5/12" it returns "0". Only the attended and
                // delivered counts are compared with zero; no percentage is computed.
                if(Integer.parseInt(ad[0]) == 0 && Integer.parseInt(ad[1]) == 0)
                    return totalP;
                else
                    return "0";
            }else
                return totalP;
        else
            return totalP;
    }

    /**
     * Emits twelve cells for subject row i: an A/D cell followed by a percentage cell for each
     * month of the half year chosen by isMonthTypeOdd. The month order must match loadMonthNames,
     * or values land under the wrong heading.
     */
    public String loadMonthWisePercentage(GetAttendancePercentageSummaryV2 attendancePercentageSummary, int i){
        // The July–December branch reads the September values through the getters spelled
        // getSeptmberAD and getSeptmberP. Every cell here uses the plain tg-s6z2 class.
        return isMonthTypeOdd ? "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJulyAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+ calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJulyP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJulyAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAugustAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAugustP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAugustAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getSeptmberAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getSeptmberP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getSeptmberAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getOctoberAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getOctoberP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getOctoberAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getNovemberAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getNovemberP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getNovemberAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getDecemberAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getDecemberP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getDecemberAD())+"</td>\n"
                :  "    <td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJanuaryAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJanuaryP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJanuaryAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getFebruaryAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getFebruaryP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getFebruaryAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMarchAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMarchP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMarchAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAprilAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAprilP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAprilAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMayAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMayP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMayAD())+"</td>\n    " +
                "<td class=\"tg-s6z2\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJuneAD()+"</td>\n" +
                "    <td class=\"tg-s6z2\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJuneP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJuneAD())+"</td>\n";
    }

    /**
     * Produces the same twelve-cell month layout as loadMonthWisePercentage, but with the
     * highlighted tg-z54h class. loopSummary_2 calls it only for the last list entry.
     */
    public String loadMonthWisePercentageForTotal(GetAttendancePercentageSummaryV2 attendancePercentageSummary, int i){
        // The two methods differ only in the class name, so a change to the month columns has to
        // be made in both.
        return isMonthTypeOdd ? "    <td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJulyAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+ calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJulyP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJulyAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAugustAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAugustP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAugustAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getSeptmberAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getSeptmberP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getSeptmberAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getOctoberAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getOctoberP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getOctoberAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getNovemberAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getNovemberP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getNovemberAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getDecemberAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getDecemberP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getDecemberAD())+"</td>\n"
                :  "    <td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJanuaryAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJanuaryP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJanuaryAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getFebruaryAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getFebruaryP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getFebruaryAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMarchAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMarchP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMarchAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAprilAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAprilP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getAprilAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMayAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMayP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getMayAD())+"</td>\n    " +
                "<td class=\"tg-z54h\">"+attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJuneAD()+"</td>\n" +
                "    <td class=\"tg-z54h\">"+calculateTotalPercentage(attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJuneP(),
                attendancePercentageSummary.getRows().get(0).getOverAllpercentage().get(i).getJuneAD())+"</td>\n";
    }

    //method to load details
    public void loadDetail(GetAttendancePercentageDetail attendancePercentageDetail){
        // Header values come only from the first row, while the per-class lines come from
        // detailLoop. The detail layout has 7 columns: date (1), period (2), faculty (1) and
        // status (3). The note row therefore spans 7.
        String script = "<style type=\"text/css\">\n" +
                ".tg  {border-collapse:collapse;border-spacing:0;border-color:DarkGrey;}\n" +
                ".tg td{font-family:Arial, sans-serif;font-size:14px;padding:10px 5px;border-style:solid;border-width:1px;overflow:hidden;" +
                "word-break:normal;border-color:White;color:DimGray;background-color:White;}\n" +
                ".tg th{font-family:Arial, sans-serif;font-size:14px;font-weight:normal;padding:10px 5px;border-style:solid;" +
                "border-width:1px;overflow:hidden;word-break:normal;border-color:DarkGrey;color:Gray;background-color:Gainsboro;}\n" +
                ".tg .tg-fu6y{font-weight:bold;font-family:serif !important;;background-color:Brown;color:White;vertical-align:top}\n" +
                ".tg .tg-p11f{font-weight:bold;background-color:Brown;color:White;vertical-align:top}\n" +
                ".tg .tg-yw4l{vertical-align:top}\n" +
                ".tg .tg-ktlj{font-weight:bold;color:Crimson;vertical-align:top}\n" +
                ".tg .tg-ktlg{font-weight:bold;color:DarkGreen;vertical-align:top}\n" +
                ".tg .tg-ktly{font-weight:bold;color:Yellow;vertical-align:top}\n" +
                ".tg .tg-ktlo{font-weight:bold;color:Orange;vertical-align:top}\n" +
                ".tg .tg-9hbo{font-weight:bold;vertical-align:top}</style>\n" +
                "<table class=\"tg\" border=\"2\">\n  <tr>\n    <th class=\"tg-p11f\">Student Name</th>\n" +
                "    <th class=\"tg-p11f\">Subject Name</th>\n    <th class=\"tg-p11f\">Roll No</th>\n" +
                "    <th class=\"tg-p11f\">Stream</th>\n    <th class=\"tg-p11f\">Session</th>\n    " +
                "<th class=\"tg-p11f\">Year</th>\n    <th class=\"tg-p11f\">Semester</th>\n  </tr>\n" +
                "  <tr>\n    <td class=\"tg-yw4l\">"+ attendancePercentageDetail.getRows().get(0).getStudentName()+"</td>\n    " +
                "<td class=\"tg-yw4l\">"+attendancePercentageDetail.getRows().get(0).getSxcSubjectName()+"</td>\n    " +
                "<td class=\"tg-yw4l\">"+attendancePercentageDetail.getRows().get(0).getStudentRollNo()+"</td>\n    " +
                "<td class=\"tg-yw4l\">"+attendancePercentageDetail.getRows().get(0).getSxcStreamName()+"</td>\n    " +
                "<td class=\"tg-yw4l\">"+attendancePercentageDetail.getRows().get(0).getSxcSessionName()+"</td>\n    " +
                "<td class=\"tg-yw4l\">"+calculateYear(attendancePercentageDetail.getRows().get(0).getSxcSemesterName().toString())+"</td>\n    " +
                "<td class=\"tg-yw4l\">"+attendancePercentageDetail.getRows().get(0).getSxcSemesterName()+"</td>\n  </tr>\n" +
                "  <tr>\n    <td class=\"tg-p11f\">Attendance Date</td>\n    <td class=\"tg-p11f\" colspan=\"2\">Period</td>\n " +
                "   <td class=\"tg-p11f\">Faculty</td>\n    <td class=\"tg-p11f\" colspan=\"3\">Status</td>\n  </tr>\n" +
                detailLoop(attendancePercentageDetail)+" <tr>\n    <td class=\"tg-9hbo\" colspan=\"7\">NOTE: "+
                getResources().getString(R.string.disclaimer)+"</td>\n  </tr></table>";
        // The detail table is loaded without the wide viewport set on the summary branch, so it
        // uses the WebView's default layout width.
        webView.loadDataWithBaseURL(null, script, "text/html", "UTF-8", null);

    }

    /**
     * Concatenates one table row per attended or missed class, using the date, period, teacher and
     * a status cell from getStatusCSS.
     */
    public String detailLoop(GetAttendancePercentageDetail attendancePercentageDetail){
        String script = "";
        // The loop bound is getCount(), not the rows list size. It relies on the count matching
        // the number of parsed rows, because get(i) is called for every index below it.
        for (int i = 0; i < attendancePercentageDetail.getCount(); i++){
            script += "<tr>\n    <td class=\"tg-yw4l\">"+attendancePercentageDetail.getRows().get(i).getAttendanceTakenOnDateString()+"</td>\n" +
                    "    <td class=\"tg-yw4l\" colspan=\"2\">"+attendancePercentageDetail.getRows().get(i).getSxcPeriod()+"</td>\n" +
                    "    <td class=\"tg-yw4l\">"+attendancePercentageDetail.getRows().get(i).getTeacherName()+"</td>\n"+
                    getStatusCSS(attendancePercentageDetail.getRows().get(i).getAttendanceType())+"  </tr>" ;

        }
        return script;
    }

    /**
     * Picks a CSS class by comparing the status text without regard to case. Absent is crimson,
     * Present dark green, Suspend yellow and Adjusted orange. Any other value gets the plain
     * tg-yw4l style. The text is written into the cell exactly as received.
     */
    public String getStatusCSS(String attendanceType){

        // The returned cell spans three columns to sit under the Status heading, which also has
        // colspan 3. A null status throws at this first comparison.
        if(attendanceType.equalsIgnoreCase("Absent"))
            return "    <td class=\"tg-ktlj\" colspan=\"3\">"+attendanceType+"</td>\n";
        else if(attendanceType.equalsIgnoreCase("Present"))
            return "    <td class=\"tg-ktlg\" colspan=\"3\">"+attendanceType+"</td>\n";
        else if(attendanceType.equalsIgnoreCase("Suspend"))
            return "    <td class=\"tg-ktly\" colspan=\"3\">"+attendanceType+"</td>\n";
        else if(attendanceType.equalsIgnoreCase("Adjusted"))
            return "    <td class=\"tg-ktlo\" colspan=\"3\">"+attendanceType+"</td>\n";
        else
            return "    <td class=\"tg-yw4l\" colspan=\"3\">"+attendanceType+"</td>\n";
    }

    /**
     * Finds the WebView in the inflated layout. If this fails, the exception is only logged, and
     * init then fails on its first use of webView.
     */
    public void initLayout(){
        try{
            webView = (WebView)findViewById(R.id.webView);
        }catch (Exception ex){ex.printStackTrace();}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The Up arrow enabled in init closes this screen. There is no break, so control falls
            // to the super call, whose result is returned.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
