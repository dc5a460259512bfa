/*
 * Lists the student's homework by posting the stored institution ID and UMIID, together with the
 * homework question type, to the exam-result endpoint. onCreateView runs initLayout, which finds
 * the list and the no-data label and builds the credential, and then init, which creates CommonApi
 * and Urls, records the current date and time in fields, and sends the request. The response
 * selects one of two mutually exclusive states through HideNoData or ShowNoData: the RecyclerView
 * holding a HomeWorkAdapter fed with the raw response text, or the no-data label.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.homework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.student.homework.HomeWorkAdapter;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork.HomeWorkClassTest;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeWorkFragment extends Fragment {

    private RecyclerView rvHomeWork;
    Urls urls;
    private TextView tv_noData;
    CommonApi commonApi;
    private int year;
    private int month;
    private int hour;
    private int minute;
    private int maredian;
    private int date1;
    public HomeWorkClassTest homeWork;
    StudentLoginCredential studentLoginCredential;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.student_homework,container,false);
        initLayout(view);
        // init must come after initLayout: the request reads studentLoginCredential, and the
        // response handlers touch rvHomeWork and tv_noData.
        init();
        return view;
    }


    public void init(){
        try{
            commonApi=new CommonApi();
            urls =new Urls(getActivity());
            Calendar calendar = Calendar.getInstance();
            // Calendar.HOUR is the 12-hour clock, from 0 to 11; whether it is morning or afternoon
            // is stored separately in maredian from AM_PM.
            hour = calendar.get(Calendar.HOUR);
            minute = calendar.get(Calendar.MINUTE);
            date1 = calendar.get(Calendar.DATE);
            // Calendar.MONTH counts from zero, so one is added: January yields 1 and December
            // yields 12.
            month = calendar.get(Calendar.MONTH) + 1;
            year = calendar.get(Calendar.YEAR);
            maredian = calendar.get(Calendar.AM_PM);
            // Because this call sits inside the try, any non-JSON exception raised while building
            // the request, such as toString() on a null institution ID, is caught and logged here.
            ExamResultGetUMIID();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void initLayout(View view){
        try{
            rvHomeWork=(RecyclerView) view.findViewById(R.id.rvHomeWork);
            studentLoginCredential =new StudentLoginCredential(getContext());
            tv_noData = (TextView)view.findViewById(R.id.tv_noData);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Hides the list and shows the no-data label; HideNoData does the reverse, so exactly one of
     * the two is visible after either call.
     */
    public void ShowNoData(){
        rvHomeWork.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }
    public void HideNoData(){
        rvHomeWork.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
    }

    public void ExamResultGetUMIID(){
        try{
            JSONObject obj = new JSONObject();
            // The institution ID is sent in its string form, while UMIID is put exactly as
            // loadUMMID returns it.
            obj.put("InstitutionID", studentLoginCredential.loadInstitutionId().toString());
            obj.put("UMIID", studentLoginCredential.loadUMMID());
            obj.put("QuestionTypeID",StaticStrings.questionTypeIdHomeWork);
            System.out.println("ExamResultGetUMIIDJsonObject : "+obj.toString());
            System.out.println("ExamResultGetUMIIDUrl : "+urls.ExamResultGetUMIID);

            JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.POST, urls.ExamResultGetUMIID, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try{
                        System.out.println("ExamResultGetUMIIDResponse : "+response.toString());
                        // This status check ignores case, so "SUCCESS" also counts as success,
                        // unlike the case-sensitive check on the friends screen.
                        if(response.getString("messages").equalsIgnoreCase("success")) {

                            // A count of zero or less shows the no-data label instead of an empty
                            // list; getInt throws if count is missing, and the catch below logs
                            // it.
                            if(response.getInt("count")>0){
                                HomeWorkFragment.this.HideNoData();
                                // The adapter is given the entire response serialized as a string
                                // rather than parsed objects.
                                HomeWorkAdapter homeWorkAdapter=new HomeWorkAdapter(getActivity(),response.toString());
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                rvHomeWork.setLayoutManager(linearLayoutManager);
                                rvHomeWork.setAdapter(homeWorkAdapter);
                                // With nested scrolling disabled, the list scrolls together with
                                // any scrolling parent instead of on its own.
                                rvHomeWork.setNestedScrollingEnabled(false);
                            }else{
                                HomeWorkFragment.this.ShowNoData();
                            }
                        }else{
                            commonApi.showErrorMessage(response.getString("messages"),getActivity());
                        }
                    }catch (Exception e){
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // On a network or server error, the no-data label is shown first, and the
                    // message is shown only while the fragment is still attached.
                    HomeWorkFragment.this.ShowNoData();
                    if (getActivity() != null) {
                        commonApi.showErrorMessage("Unable to load homework. Please try again.", getActivity());
                    }

                }
            });
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(),objectRequest);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }


}
