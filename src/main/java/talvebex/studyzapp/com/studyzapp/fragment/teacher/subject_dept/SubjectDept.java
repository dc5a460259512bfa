/*
 * Shows a teacher's subject and department screen: it inflates the layout, finds two vertical
 * lists, then posts a request built from the stored teacher login data and binds the parsed reply
 * to the subject list. initLayout must run before init, because init sets layout managers on the
 * views initLayout finds. init creates commonApi and urls, which both request methods read, so
 * neither request may start before init. Each request shows a progress dialog first, and a
 * listener closes it later. The department request sends a similar body to its own endpoint and
 * only prints the reply.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.subject_dept;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.teacher.subject_dept.TeacherSubjectDeptAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.sub_dept.GetTeacherMasterSubject;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class SubjectDept  extends Fragment{
    /**
     * Created in init. It shows and hides the progress dialog and sends the Volley requests for
     * both request methods, which will fail if init has not run.
     */
    private CommonApi commonApi;
    /**
     * Built from the host activity in init; it supplies the endpoint strings that both request
     * methods post to.
     */
    Urls urls;
    private RecyclerView rv_list_subject,rv_list_department;
    private RelativeLayout rl_noData;
    /**
     * Replaced by a new instance on each successful subject reply rather than updated in place.
     */
    private TeacherSubjectDeptAdapter teacherSubjectDeptAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_subject_dept, container, false);
        try {
            initLayout(view);
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initLayout(View view) {
        try {
            rl_noData = view.findViewById(R.id.rl_noData);
            rv_list_subject = view.findViewById(R.id.rv_list_subject);
            rv_list_department = view.findViewById(R.id.rv_list_department);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only JsonSyntaxException is caught here; other exceptions fall through to the catch in
     * onCreateView. Each list gets its own LinearLayoutManager because a layout manager can be
     * attached to only one RecyclerView at a time.
     */
    private void init() {
        try {
            commonApi = new CommonApi();
            urls= new Urls(getActivity());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_list_subject.setLayoutManager(linearLayoutManager);

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            rv_list_department.setLayoutManager(linearLayoutManager1);

            // Started last, once commonApi, urls and both layout managers exist.
            GetTeacherMasterSubject();

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /*API For Get Teacher Master Subject*/
    public void GetTeacherMasterSubject() {
        try {
            // The dialog stays up until hideDialog runs in either the response listener or the
            // error listener.
            commonApi.showDialog("Getting Subject and Department...", getActivity());
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getActivity());
            Gson gson = new Gson();
            LoginResponse teacherResponse = gson.fromJson(teacherLoginCredential.loadStructure(), LoginResponse.class);

            // The institution and teacher ids come from the stored login data, while the
            // department group id and subject id are sent as 0.
            JSONObject requestParams = new JSONObject();
            requestParams.put("InstitutionID", teacherLoginCredential.loadInstitutionId());
            requestParams.put("SxcDeptGrpID", 0);
            requestParams.put("SxcTeacherID", teacherLoginCredential.loadSxcTeacherID());
            requestParams.put("SxcSubjectID", 0);

            System.out.println("GetTeacherMasterSubject_Object : " + requestParams.toString());
            System.out.println("GetTeacherMasterSubject_Url : " + urls.GetTeacherMasterSubject);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetTeacherMasterSubject, requestParams, new com.android.volley.Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The dialog is hidden before parsing, so it closes even if Gson throws on
                        // a malformed reply.
                        commonApi.hideDialog();
                        GetTeacherMasterSubject getTeacherMasterSubject = new Gson().fromJson(response.toString(), GetTeacherMasterSubject.class);
                        System.out.println("GetTeacherMasterSubject_response: " + response.toString());
                        // Only the subject list receives an adapter, and the whole parsed model is
                        // handed to it.
                        teacherSubjectDeptAdapter = new TeacherSubjectDeptAdapter(getActivity(),getTeacherMasterSubject);
                        rv_list_subject.setAdapter(teacherSubjectDeptAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the message is printed and the dialog is closed; both lists keep
                    // whatever they showed before.
                    System.out.println("Volley_Error:" + error.getMessage());
                    commonApi.hideDialog();
                }
            });
            // The first argument is the per-attempt timeout in milliseconds, so a RETRY_VALUE of 2
            // gives 5000 ms; retry count and backoff use Volley's defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Sending is asynchronous, so this method returns before either listener runs.
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*API For Get Teacher Master Department*/
    public void GetTeacherMasterDepartment() {
        try {
            commonApi.showDialog("Getting Subject and Department...", getActivity());
            TeacherLoginCredential teacherLoginCredential = new TeacherLoginCredential(getActivity());
            Gson gson = new Gson();
            LoginResponse teacherResponse = gson.fromJson(teacherLoginCredential.loadStructure(), LoginResponse.class);

            JSONObject requestParams = new JSONObject();
            requestParams.put("InstitutionID", teacherLoginCredential.loadInstitutionId());
            requestParams.put("SxcTeacherID", 0);
            requestParams.put("SxcDeptGrpID",teacherLoginCredential.loadSxcTeacherID());
            requestParams.put("SxcDeptID", 0);

            System.out.println("GetTeacherMasterDepartment_Object : " + requestParams.toString());
            System.out.println("GetTeacherMasterDepartment_Url : " + urls.GetTeacherMasterDepartment);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetTeacherMasterDepartment, requestParams, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        System.out.println("GetTeacherMasterSubject_response: " + response.toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("Volley_Error:" + error.getMessage());
                    commonApi.hideDialog();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
