/*
 * Builds the request URLs the app uses for its service host and web pages; nothing here sends a
 * request. The constructor fills the public String fields once. Each field joins a base, an
 * endpoint path under Studyzapp.ServiceHost/StudyzService.svc/Core/V1/ and an apikey query value.
 * Most fields take their base from CommonApi.getBaseUrl for the given activity; a few take it from
 * StaticStrings. The methods build URLs that need caller values and call getBaseUrl again on every
 * call. A caller constructs an instance with an Activity and then reads fields or calls methods.
 */
package talvebex.studyzapp.com.studyzapp.urls;

import android.app.Activity;

import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

/**
 * Each new instance recomputes every field, so two instances built at different times can hold
 * different bases if getBaseUrl's result has changed in between.
 */
public class Urls {
    /**
     * The constructor replaces this instance with a fresh one before any getBaseUrl call, so every
     * URL here is built through the constructor's instance.
     */
    CommonApi commonApi = new CommonApi();
    /**
     * Appended as the apikey query value in the service URLs below. As an instance field
     * initializer, it is set before the constructor body runs, so the constructor already sees it.
     * Reassigning it later affects only the methods, not the fields the constructor has already
     * built.
     */
    public String   API_KEY               = "YOUR_API_KEY";
    public String Example                 = "www.google.com/yepppeeeee_noodle";
    /**
     * These endpoint fields have no initializer and stay null until the constructor assigns them;
     * after construction each holds a complete URL string.
     */
    public String StudentAttandanceIU                       ;
    public String StudentAttandanceIUForBatch               ;
    public String StudentAttandanceIUForBatchForOpenRoutine ;
    public String CheckFacultyDevice                        ;
    public String UserManualUrl                             ;
    public String GetSiteSetting                            ;
    public String ForgotPwdURL                              ;
    public String GetStudentAttandanceGraphicView           ;
    public String GetStudentAttandanceGraphicViewOpenRoutineBatch;
    public String GetStudentAttandanceListView              ;
    public String GetStudentAttandanceListViewForBatch      ;
    public String StudentProfileUpdateURL                   ;
    public String SendAuthCodeForPasswordChange             ;
    public String ChangeLoginPassword                       ;
    public String ChangePrimaryEmail                        ;
    public String ChangePrimaryMobile                       ;
    public String GetExamLanding                            ;
    public String QuizQuestionURL                           ;
    public String GetScore                                  ;
    public String UserAnswersURL                            ;
    public String SubjectMappingClassGet                    ;
    public String ExamResultGetUMIID                        ;
    public String GetCircularNoticeUrl                      ;
    public String GetMyGroupUrl                             ;
    public String MessageThread                             ;
    public String GetClassGroupSubjectSectionForTeacher     ;
    public String GetStudentAttandance                      ;
    public String AttandanceIU                              ;
    public String GetStudentInstitutionInfo                 ;
    public String GetStudentPercentage                      ;
    public String GetTeacherInstitutionInfo                 ;
    public String GetStudentAttandanceBatchView             ;
    public String ChangePassword                            ;
    public String GetTeacherMasterSubject                   ;
    public String GetTeacherMasterDepartment                ;
    public String CheckFacultyDeviceForNotification         ;
    public String GetStudentMaster                          ;
    public String GetAdmitCard;
    public String GetMessageThreadConversation;
    public String GetTeacherPeriod;
    public String GetTeacherAttandanceSelction;
    public String SetTeacherMasterEmail;
    public String SetTeacherMasterProfilePhoto;
    public String GetStudentAttandanceOpenRoutine;
    public String GetStudentAttandanceSpecialClass;
    public String GetRoomInfo;
    public String GetPeriodMaster;
    public String TechnicalSupportIU;
    public String GetStudentDetails;
    public String GetSubjectMaster;
    public String GetSubjectWiseSchdule;
    public String SetExamAttendance;
    public String AdministrativeDashboard;
    public String AttendancePercentage;
    public String AttendanceForFaculty;
    public String  pushnotification_roomwise;
    public String GetAttendancePercentage_Summary_2;
    public String GetAttendancePercentage_detail;
    public String StudentLogin;
    public String TeacherLogin;
    public String ValidateUserAccount;
    public String UserLogin;
    public String GetSemesterMaster;
    public String GetField;
    public String GetDepartmentMaster;
    public String getBatchMaster;
    public String GetAskingRateReport;
    public String GetCIAExamSubject_StudentWise;
    /**
     * Kept so the methods can reach getBaseUrl after construction; the constructor reads both the
     * parameter and this field, which point to the same object once it is assigned.
     */
    Activity activity;
    /**
     * Assignments run top to bottom, and getBaseUrl is called once per field rather than once
     * overall, so each field takes whatever base it returns at that moment. The activity must be
     * usable by getBaseUrl already at construction time.
     */
    public Urls(Activity activity) {
        this.activity = activity;
        commonApi = new CommonApi();
        // These four lines start from StaticStrings.PRIVATE_URL instead of getBaseUrl, so they do
        // not depend on the activity passed in.
        StudentAttandanceIU                         = StaticStrings.PRIVATE_URL+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/StudentAttandanceIU?apikey="+API_KEY;
        StudentAttandanceIUForBatch                 = StaticStrings.PRIVATE_URL+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/StudentAttandanceIUForBatch?apikey="+API_KEY;
        StudentAttandanceIUForBatchForOpenRoutine   = StaticStrings.PRIVATE_URL+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/StudentAttandanceIUForBatchForOpenRoutine?apikey="+API_KEY;
        CheckFacultyDevice                          = StaticStrings.PRIVATE_URL+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/CheckFacultyDevice?apikey="+API_KEY;
                                    // Joins StaticStrings.PUBLIC_URL, the same base
                                    // ServiceGenerator gives Retrofit, with
                                    // StaticStrings.userManual; no apikey is added.
                                    UserManualUrl   = StaticStrings.PUBLIC_URL+StaticStrings.userManual;
                                   // From here on, the base comes from
                                   // commonApi.getBaseUrl(activity). Because the path has no
                                   // leading slash, the base must end in one. For example, a base
                                   // B ending in a slash gives B +
                                   // Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetSiteSetting?apikey=
                                   // + API_KEY.
                                   GetSiteSetting   = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetSiteSetting?apikey="+API_KEY;
                                   // The field and endpoint names differ here: requests go to
                                   // GetForgetPasswordInfo.
                                   ForgotPwdURL     = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetForgetPasswordInfo?apikey="+API_KEY;
               GetStudentAttandanceGraphicView      = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentAttandanceGraphicView?apikey="+API_KEY;
     // Points at GetStudentAttandanceGraphicViewForBatch; no OpenRoutine endpoint is named despite
     // the field name.
     GetStudentAttandanceGraphicViewOpenRoutineBatch = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentAttandanceGraphicViewForBatch?apikey="+API_KEY;
               GetStudentAttandanceListView         = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentAttandanceListView?apikey="+API_KEY;
      GetStudentAttandanceListViewForBatch          = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentAttandanceListViewForBatch?apikey="+API_KEY;
                  // Carries action=update as a second query parameter after apikey, on the Student
                  // endpoint.
                  StudentProfileUpdateURL           = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/Student?apikey="+API_KEY+"&action=update";
                  SendAuthCodeForPasswordChange     = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/SendAuthCodeForPasswordChange?apikey="+API_KEY;
                  ChangeLoginPassword               = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/ChangeLoginPassword?apikey="+API_KEY;
                  ChangePrimaryEmail                = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/ChangePrimaryEmail?apikey="+API_KEY;
                  ChangePrimaryMobile               = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/ChangePrimaryMobile?apikey="+API_KEY;
                  GetExamLanding                    = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetExamLanding?apikey="+API_KEY;
                  // The endpoint is GetQuestionsOptionStudent, and the answers field below targets
                  // UserAnswersI; search by those names on the service side.
                  QuizQuestionURL                   = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetQuestionsOptionStudent?apikey="+API_KEY;
                  GetScore                          = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetScore?apikey="+API_KEY;
                  UserAnswersURL                    = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/UserAnswersI?apikey="+API_KEY;
                  SubjectMappingClassGet            = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/SubjectMappingClassGet?apikey="+API_KEY;
                  ExamResultGetUMIID                = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/ExamResultGetUMIID?apikey="+API_KEY;
                  // The endpoint is GetCircularNoticeMobile.
                  GetCircularNoticeUrl              = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetCircularNoticeMobile?apikey="+API_KEY;
                  // Besides apikey, this URL carries NotificationToUserMappingStudioID and
                  // UserCurrentLocalDateTime as fixed text. NotificationReadUrl, by contrast,
                  // takes both as parameters. The time text contains spaces and is written as
                  // given, and the endpoint is GetMyGroups.
                  GetMyGroupUrl                     = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetMyGroups?apikey="+API_KEY+"&NotificationToUserMappingStudioID=4&UserCurrentLocalDateTime=2017-04-28 1:22:07 PM";
                  MessageThread                     = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/MessageThread?apikey="+API_KEY;
                  GetClassGroupSubjectSectionForTeacher=commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetClassGroupSubjectSectionForTeacher?apikey="+API_KEY;
                  GetStudentAttandance              = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentAttandance?apikey="+API_KEY;
                  AttandanceIU                      = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/AttandanceIU?apikey="+API_KEY;
                  GetStudentInstitutionInfo         = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentInstitutionInfo?apikey="+API_KEY;
                  GetStudentPercentage              = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentPercentage?apikey="+API_KEY;
                  GetTeacherInstitutionInfo         = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetTeacherInstitutionInfo?apikey="+API_KEY;
                  GetStudentAttandanceBatchView     = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentAttandanceBatchView?apikey="+API_KEY;
                  ChangePassword                    = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/ChangePassword?apikey="+API_KEY;
                  GetTeacherMasterSubject           = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetTeacherMasterSubject?apikey="+API_KEY;
                  GetTeacherMasterDepartment        = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetTeacherMasterDepartment?apikey="+API_KEY;
                  // Uses the same CheckFacultyDevice endpoint as the CheckFacultyDevice field, but
                  // built on getBaseUrl instead of PRIVATE_URL. The two strings match only when
                  // those bases are equal.
                  CheckFacultyDeviceForNotification = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/CheckFacultyDevice?apikey="+API_KEY;
                  GetStudentMaster                  = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentMaster?apikey="+API_KEY;
                  GetAdmitCard                      = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetAdmitCard?apikey="+API_KEY;
                  GetMessageThreadConversation      = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetMessageThreadConversation?apikey="+API_KEY;
                  GetTeacherPeriod                  = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetTeacherPeriod?apikey="+API_KEY;
                  GetTeacherAttandanceSelction      = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetTeacherAttandanceSelction?apikey="+API_KEY;
                  SetTeacherMasterEmail             = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/SetTeacherMasterEmail?apikey="+API_KEY;
                  SetTeacherMasterProfilePhoto      = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/SetTeacherMasterProfilePhoto?apikey="+API_KEY;
                  GetStudentAttandanceOpenRoutine   = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentAttandanceOpenRoutine?apikey="+API_KEY;
                  GetStudentAttandanceSpecialClass  = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentAttandanceSpecialClass?apikey="+API_KEY;
                  GetRoomInfo                       = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetRoomInfo?apikey="+API_KEY;
                  GetPeriodMaster                   = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetPeriodMaster?apikey="+API_KEY;
                  TechnicalSupportIU                = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/TechnicalSupportIU?apikey="+API_KEY;
                  GetStudentDetails                 = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudentDetails?apikey="+API_KEY;
                  GetSubjectMaster                  = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetSubjectMaster?apikey="+API_KEY;
                  GetSubjectWiseSchdule             = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetSubjectWiseSchdule?apikey="+API_KEY;
                  SetExamAttendance                 = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/SetExamAttendance?apikey="+API_KEY;
                  // These four point at .aspx pages rather than the service host and carry no
                  // apikey. Each ends in UserGUID= with no value, so appending a GUID string
                  // completes it; used as-is, the page receives an empty UserGUID.
                  AdministrativeDashboard           = commonApi.getBaseUrl(activity)+"superadmin/AdministrativeDashboard.aspx?UserGUID=";
                  AttendancePercentage              = commonApi.getBaseUrl(activity)+"superadmin/AttendancePercentage.aspx?UserGUID=";
                  AttendanceForFaculty              = commonApi.getBaseUrl(activity)+"teacher/AttendanceForFaculty.aspx?UserGUID=";
                  // The path is superadmin/AttendanceForFaculty.aspx, the same page name as
                  // AttendanceForFaculty but under superadmin. PushNotificationRoonwise builds a
                  // different page, teacher/manage-pushnotification-roomwise.aspx.
                  pushnotification_roomwise         = commonApi.getBaseUrl(activity)+"superadmin/AttendanceForFaculty.aspx?UserGUID=";
                  // The endpoint name ends in _v2, while the field ends in _2.
                  GetAttendancePercentage_Summary_2 = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetAttendancePercentage_Summary_v2?apikey="+API_KEY;
                  GetAttendancePercentage_detail    = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetAttendancePercentage_detail?apikey="+API_KEY;
                  StudentLogin                      = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/StudentLogin?apikey="+API_KEY;
                  TeacherLogin                      = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/TeacherLogin?apikey="+API_KEY;
                 ValidateUserAccount                = commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/ValidateUserAccount?apikey="+API_KEY;
                 // Reads this.activity, which holds the same object as the parameter here, so
                 // these lines behave like the ones above.
                 UserLogin                          = commonApi.getBaseUrl(this.activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/UserLogin?apikey="+API_KEY;
                 GetSemesterMaster                  = commonApi.getBaseUrl(this.activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetSemesterMaster?apikey="+API_KEY;
                 // Adds fixed FieldID=0 and FieldGroupID=24 after apikey, so this field always
                 // requests that same field group.
                 GetField                           = commonApi.getBaseUrl(this.activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetField?apikey="+API_KEY+"&FieldID=0&FieldGroupID=24";
                 GetDepartmentMaster                = commonApi.getBaseUrl(this.activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetDepartmentMaster?apikey="+API_KEY;
                 // The field starts with lowercase get, while the endpoint is GetBatchMaster.
                 getBatchMaster                     = commonApi.getBaseUrl(this.activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetBatchMaster?apikey="+API_KEY;
                 GetAskingRateReport                = commonApi.getBaseUrl(this.activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetAskingRateReport?apikey="+API_KEY;
                 GetCIAExamSubject_StudentWise      = commonApi.getBaseUrl(this.activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetCIAExamSubject_StudentWise?apikey="+API_KEY;


    }

    /**
     * Builds the teacher page URL with the given GUID, a fixed UserTypeID=4 and viewmode=webview,
     * and prints it to standard output. It then builds and returns the same string again.
     * getBaseUrl runs twice, so the logged and returned URLs match only if it yields the same
     * value both times. A null userGuid becomes the text null in the URL.
     */
    public String PushNotificationRoonwise(String userGuid){
        System.out.println("PushNotificationRoomwise: "+commonApi.getBaseUrl(activity)+"teacher/manage-pushnotification-roomwise.aspx?UserGUID="+userGuid+"&UserTypeID=4&viewmode=webview");
        return commonApi.getBaseUrl(activity)+"teacher/manage-pushnotification-roomwise.aspx?UserGUID="+userGuid+"&UserTypeID=4&viewmode=webview";
    }

    // Returns a path relative to the base URL
    public String UserLogOut(String UMIID){
        // If this path is passed as the @Url of ApiInterface, Retrofit resolves it against
        // ServiceGenerator's base, StaticStrings.PUBLIC_URL, not against getBaseUrl. UMIID is
        // appended as given, so null gives UMIID=null.
        return "Studyzapp.ServiceHost//StudyzService.svc/Core/V1/UserLogOut?apikey="+API_KEY+"&UMIID="+UMIID;
    }

    /**
     * Unlike the fields, this builds on getBaseUrl at call time, so it uses whatever base is
     * current when called. UMIID is concatenated as given.
     */
    public String GetPushNotificationMessage(String UMIID) {
        return commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetPushNotificationMessage?apikey="+API_KEY+"&UMIID="+UMIID;
    }

    /**
     * Appends both IDs in order as plain text, with no encoding. For example, GetStudents("5", "")
     * ends in &InstitutionID=5&StudentID= and sends an empty StudentID, while a null argument
     * becomes the text null.
     */
    public String GetStudents(String InstitutionID, String StudentID) {
        return commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetStudents?apikey="+API_KEY+"&InstitutionID="+InstitutionID+"&StudentID="+StudentID;
    }

    /**
     * Joins values the same way as GetStudents, against the GetBusStopLocation endpoint.
     */
    public String GetBusStopLocationUrl(String InstitutionID, String BusStopLocationID) {
        return commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetBusStopLocation?apikey="+API_KEY+"&InstitutionID="+InstitutionID+"&BusStopLocationID="+BusStopLocationID;
    }

    /**
     * Appends the arguments in the order BusRouteID, BusID, BusstoplocationID, RouteType, then an
     * empty KeyWord= that no parameter fills. For example, ("1","2","3","4") ends in
     * &BusRouteID=1&BusID=2&BusstoplocationID=3&RouteType=4&KeyWord=. The endpoint is BusRouteGet.
     */
    public String GetBusRoute(String BusRouteID, String BusID, String BusstoplocationID, String RouteType) {
        return commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/BusRouteGet?apikey="+API_KEY+"&BusRouteID="+BusRouteID+"&BusID="+BusID+"&BusstoplocationID="+BusstoplocationID+"&RouteType="+RouteType+"&KeyWord=";
    }

    /**
     * Only MessageToUMIID varies. The MessageThread field targets a different endpoint,
     * MessageThread, and carries no UMIID.
     */
    public String GetMessageThread(String MessageToUMIID) {
        return commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetMessageThread?apikey="+API_KEY+"&MessageToUMIID="+MessageToUMIID;
    }

    /**
     * All three values are inserted verbatim in the order shown. A UserCurrentLocalDateTime that
     * contains spaces leaves spaces in the URL unless the caller encodes it first.
     */
    public String GetNotificationUrl(String NotificationToUMIID, String NotificationToUserTypeID, String UserCurrentLocalDateTime) {
        return commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/GetNotification?apikey="+API_KEY+"&NotificationToUMIID="+NotificationToUMIID+"&NotificationToUserTypeID="+NotificationToUserTypeID+"&UserCurrentLocalDateTime="+UserCurrentLocalDateTime;
    }

    /**
     * Takes as parameters the two values that GetMyGroupUrl carries as fixed text, so each call
     * can send its own mapping ID and current time.
     */
    public String NotificationReadUrl(String NotificationToUserMappingStudioID, String UserCurrentLocalDateTime) {
        return commonApi.getBaseUrl(activity)+"Studyzapp.ServiceHost/StudyzService.svc/Core/V1/NotificationRead?apikey="+API_KEY+"&NotificationToUserMappingStudioID="+NotificationToUserMappingStudioID+"&UserCurrentLocalDateTime="+UserCurrentLocalDateTime;
    }
}
