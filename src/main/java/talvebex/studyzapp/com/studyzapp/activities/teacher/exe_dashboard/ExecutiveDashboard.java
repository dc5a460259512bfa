package talvebex.studyzapp.com.studyzapp.activities.teacher.exe_dashboard;

import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance_report.TeacherAttendanceReport;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.urls.Urls;

/**
 * The administrative dashboard, shown to teachers whose login has IsAdministrativeDashboard: the
 * site's page Urls.AdministrativeDashboard + the teacher's UserGUID, in a WebView.
 */
public class ExecutiveDashboard extends TeacherAttendanceReport {

    @Override
    protected String pageTitle() {
        return "Executive Dashboard";
    }

    @Override
    protected String pageUrl() {
        return new Urls(this).AdministrativeDashboard + new TeacherLoginCredential(this).loadUserGUID();
    }
}
