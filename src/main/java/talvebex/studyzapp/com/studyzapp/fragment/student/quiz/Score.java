/*
 * Shows the score sheet for one finished exam opened from the landing list. onCreateView finds the
 * views and calls getScore. getScore posts the exam id and subject id from the fragment arguments,
 * together with the student's stored institution id and UMIID. A successful reply is parsed into
 * GetScore, which fills both the question-and-answer list through ScoreAdapter and the header
 * texts taken from its first row.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.quiz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.student.quiz.ScoreAdapter;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.score.GetScore;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class Score extends Fragment {



    private CommonApi commonApi;
    Urls urls;
    private RecyclerView rvQuestionAns;
    private TextView tvTeacherName;
    private TextView tvAssignedTime;
    private TextView tvScore;
    private TextView tvSubName;
    /**
     * One Gson instance serves the fragment and is used by the response callback.
     */
    private Gson gson=new Gson();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.student_score,container,false);

        commonApi=new CommonApi();
        urls =  new Urls(getActivity());
        // initLayout must come before init, because the reply callback writes into the views it
        // finds.
        initLayout(view);
        init();
        callListeners();
        return view;
    }

    private void init() {

        getScore();
    }

    private void initLayout(View view) {

        rvQuestionAns=(RecyclerView) view.findViewById(R.id.rvQuestionAns);
        tvTeacherName=(TextView)view.findViewById(R.id.tvTeacherName);
        tvAssignedTime=(TextView)view.findViewById(R.id.tvAssignedTime);
        tvScore=(TextView)view.findViewById(R.id.tvScore);
        tvSubName=(TextView)view.findViewById(R.id.tvSubName);

    }

    public void callListeners() {


    }

    /**
     * The arguments must hold "ExamID" and "SubjectID" as strings, as the landing list's VIEW
     * SCORE button supplies them. The dialog closes at the start of every reply; a network error
     * only closes it and shows nothing else.
     */
    public void getScore(){

        try{

            commonApi.showDialog("Loading Scores",getActivity());
            StudentLoginCredential credential=new StudentLoginCredential(getActivity());

            JSONObject jsonObject=new JSONObject();

            jsonObject.put("ExamID", getArguments().getString("ExamID"));
            jsonObject.put("InstitutionID",credential.loadInstitutionId());
            jsonObject.put("UMIID",credential.loadUMMID());
            // QuestionTypeID is sent as StaticStrings.Quiz on every call; the "isQuiz" argument is
            // not read here.
            jsonObject.put("QuestionTypeID",StaticStrings.Quiz);
            jsonObject.put("SubjectID",getArguments().getString("SubjectID"));


            System.out.println("chkRequest_getScore " + jsonObject.toString());
            Log.v("getScore_url: ", urls.GetScore);

            com.android.volley.toolbox.JsonObjectRequest volleyRequest = new JsonObjectRequest(Request.Method.POST, urls.GetScore, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {


                            try {

                                commonApi.hideDialog();
                                System.out.println("get_score_res: " + response.toString());

                                // Unlike the landing list, "messages" must match "success"
                                // exactly, letter case included; any other value is shown as an
                                // error message.
                                if (response.getString("messages").equals("success")) {

                                    GetScore getScore=gson.fromJson(response.toString(),GetScore.class);
                                    // ScoreAdapter receives the whole parsed reply and builds the
                                    // question-and-answer rows from it.
                                    ScoreAdapter adapter=new ScoreAdapter(getScore,getActivity());
                                    rvQuestionAns.setHasFixedSize(true);
                                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    rvQuestionAns.setLayoutManager(linearLayoutManager);
                                    rvQuestionAns.setAdapter(adapter);

                                    // The header reads row 0, so an empty rows list throws here
                                    // after the adapter is already set; the catch only prints the
                                    // error, and the header texts stay as the layout defined them.
                                    tvTeacherName.setText("ASSIGNED BY "+getScore.getRows().get(0).getAssignedBy().toUpperCase());
                                    tvAssignedTime.setText(getScore.getRows().get(0).getSubmissionDateString()+"   "+getScore.getRows().get(0).getSubmissionTimeString());
                                    // The score reads as obtained marks, then total, e.g.
                                    // TotalMarkes 7 and OutOfMarkes 10 give "7 of 10".
                                    tvScore.setText(getScore.getRows().get(0).getTotalMarkes()+" of "+getScore.getRows().get(0).getOutOfMarkes());
                                    tvSubName.setText(getScore.getRows().get(0).getSubjectName());




                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), getActivity());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            commonApi.hideDialog();
                        }
                    });

            // Same timing as the landing list: an initial timeout of RETRY_VALUE times 2500 ms,
            // one retry, and the default backoff multiplier.
            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500 , 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            commonApi.volleyRequestJsonObject(getActivity(), volleyRequest);





        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
