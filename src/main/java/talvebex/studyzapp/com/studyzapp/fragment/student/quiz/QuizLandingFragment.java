/*
 * Shows the logged-in student's list of quizzes or multiple-choice exams and sends each row to
 * either a start screen or a score screen. onCreateView finds the views and then calls init, which
 * picks the question type from the "isQuiz" argument, sets the toolbar title and calls getValues.
 * getValues posts that type and the student's UMIID through Volley. A successful reply with a
 * positive count is parsed into an ExamLanding and handed to the inner QuizLandingAdapter. Each
 * row's button is chosen by exam status: 1 opens Score, 0 opens StartQuiz, and 2 shows a disabled
 * message.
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
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.exam_landing.ExamLanding;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.StudentLoginResponse;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import org.json.JSONObject;

public class QuizLandingFragment extends Fragment {


    /**
     * Shared helper for the progress dialog, error messages, request queueing and fragment
     * navigation; it is created in onCreateView, so every other method assumes onCreateView has
     * already run.
     */
    private CommonApi commonApi;
    Urls urls;
    private RecyclerView my_recycler_view;
    private TextView tv_noData;
    private TextView toolbar_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_quiz_landing,container,false);

        commonApi=new CommonApi();
        urls =  new Urls(getActivity());
        // initLayout must run before init, because init writes toolbar_title and the response
        // callback started by getValues fills my_recycler_view and tv_noData.
        initLayout(view);
        init();
        return view;
    }

    /**
     * Posts the question type given in option and shows message in a progress dialog until the
     * reply or an error arrives. The reply decides the screen: a "messages" value equal to
     * "success" in any letter case with a count above zero shows the list, success with a count of
     * zero or less shows the no-data text, and any other "messages" value is shown as an error. A
     * network error only closes the dialog and leaves the views as they were.
     */
    public void getValues(final String message, final String option){

        try{

            commonApi.showDialog(message,getActivity());
            StudentLoginCredential credential=new StudentLoginCredential(getActivity());
            final Gson gson=new Gson();
            StudentLoginResponse reponse=gson.fromJson(credential.loadStructure(),StudentLoginResponse.class);

            JSONObject jsonObject=new JSONObject();

            // The server filters by QuestionTypeID, so option must be one of the StaticStrings
            // values passed by init; the same option is also handed to the adapter and forwarded
            // to StartQuiz.
            jsonObject.put("QuestionTypeID",option);
            jsonObject.put("UMIID",credential.loadUMMID());


            System.out.println("getQuiz " + jsonObject.toString());

            Log.v("getQuizURL", urls.GetExamLanding);

            com.android.volley.toolbox.JsonObjectRequest volleyRequest = new JsonObjectRequest(Request.Method.POST, urls.GetExamLanding, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {


                            try {

                                commonApi.hideDialog();
                                System.out.println("log_res" + response.toString());

                                if (response.getString("messages").equalsIgnoreCase("success")) {


                                    // count drives both this empty-state choice and the adapter's
                                    // item count.
                                    if(response.getInt("count")>0){
                                        HideNoData();
                                        // The whole response object is parsed, so ExamLanding maps
                                        // its top-level count and rows fields.
                                        ExamLanding examLanding=gson.fromJson(response.toString(),ExamLanding.class);
                                        // Every successful load sets a fresh adapter and layout
                                        // manager, replacing any earlier list.
                                        QuizLandingAdapter adapter=new QuizLandingAdapter(examLanding,option);
                                        my_recycler_view.setHasFixedSize(true);
                                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        my_recycler_view.setLayoutManager(linearLayoutManager);
                                        my_recycler_view.setAdapter(adapter);



                                    }else{
                                        ShowNoData();
                                    }

                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), getActivity());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                commonApi.hideDialog();
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            commonApi.hideDialog();
                        }
                    });

            // The initial timeout is StaticValues.RETRY_VALUE times 2500 ms, with one retry; under
            // Volley's default backoff multiplier of 1, the retry waits twice as long as the first
            // attempt.
            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500 , 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            commonApi.volleyRequestJsonObject(getActivity(), volleyRequest);


        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * ShowNoData and HideNoData mirror each other, so exactly one of the list and the no-data text
     * is visible after a load.
     */
    public void ShowNoData(){
        my_recycler_view.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    public void HideNoData(){
        my_recycler_view.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
    }

    public void initLayout(View view){

        try{

            my_recycler_view=(RecyclerView)view.findViewById(R.id.my_recycler_view);
            toolbar_title=(TextView)view.findViewById(R.id.toolbar_title);
            tv_noData=(TextView)view.findViewById(R.id.tv_noData);


        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Reads "isQuiz" from the fragment arguments with a default of false, so an absent flag
     * selects the multiple-choice list; if the fragment has no arguments at all, the call throws
     * inside the try and nothing is loaded.
     */
    public void init(){

        try{
            if( getArguments().getBoolean("isQuiz", false)){

                toolbar_title.setText("QUIZ");
                getValues("Loading Quiz list...", StaticStrings.Quiz);
            }else{
                toolbar_title.setText("MULTIPLE CHOICE");
                getValues("Loading Multiple Choice list...", StaticStrings.Multiple_Choice);
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    public void onStart() {

        try{
            super.onStart();

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Renders one row per exam from the ExamLanding rows, indexed by adapter position; option is
     * the question type the list was loaded with.
     */
    public class QuizLandingAdapter extends RecyclerView.Adapter<QuizLandingAdapter.PersonalViewHolder> {


        private String option;
        private ExamLanding examLanding;

        public QuizLandingAdapter(ExamLanding examLanding, String option){
            try{
                this.examLanding=examLanding;
                this.option=option;
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {

            // The row count comes from the server's count field, which getValues has already
            // checked is above zero.
            return examLanding.getCount();
        }

        @Override
        public void onBindViewHolder(final PersonalViewHolder holder, final int position) {

            try{


                holder.tv_subject.setText(examLanding.getRows().get(position).getSubjectName());

                holder.tv_teacher.setText("ASSIGNED BY " + examLanding.getRows().get(position).getAssignedBy().toUpperCase());
                holder.tv_date.setText(examLanding.getRows().get(position).getSubmissionDateString());
                holder.tv_time.setText(examLanding.getRows().get(position).getSubmissionTimeString());

                // Rows are recycled, so each bind first restores the colours and background
                // captured when the holder was created; without this, a row reused after a
                // status-1 row would keep its dark red background and white text.
                holder.tv_subject.setTextColor(holder.subjectColors);
                holder.tv_teacher.setTextColor(holder.teacherColors);
                holder.tv_date.setTextColor(holder.dateColors);
                holder.tv_time.setTextColor(holder.timeColors);
                // newDrawable builds a separate drawable from the saved constant state, so rows do
                // not share one background instance; when there was no original background, the
                // layout gets none.
                holder.main_layout.setBackgroundDrawable(holder.layoutBackground != null ? holder.layoutBackground.newDrawable() : null);

                // Status 1 marks a finished exam: the row is highlighted, and the button opens
                // Score with the exam and subject ids and the same isQuiz flag.
                if (examLanding.getRows().get(position).getExamStatus().equals(1)) {

                    holder.btn_action.setText("VIEW SCORE");
                    holder.main_layout.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_red));

                    holder.tv_subject.setTextColor(getActivity().getResources().getColor(R.color.white));
                    holder.tv_teacher.setTextColor(getActivity().getResources().getColor(R.color.white));
                    holder.tv_date.setTextColor(getActivity().getResources().getColor(R.color.white));
                    holder.tv_time.setTextColor(getActivity().getResources().getColor(R.color.white));

                    holder.btn_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            Bundle bundle=new Bundle();
                            // position is captured when the row is bound, so the click reads the
                            // row that was bound at that position.
                            bundle.putString("ExamID",examLanding.getRows().get(position).getExamID().toString());
                            bundle.putString("SubjectID",examLanding.getRows().get(position).getSubjectID().toString());
                            bundle.putBoolean("isQuiz",getArguments().getBoolean("isQuiz"));

                            commonApi.openFragment(Score.class,bundle, getActivity());


                        }
                    });

                } else if (examLanding.getRows().get(position).getExamStatus().equals(0)) {

                    // Status 0 marks an open exam; START passes the row's details to StartQuiz.
                    holder.btn_action.setText("START");
                    holder.btn_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                            Bundle bundle=new Bundle();
                            bundle.putString("ExamID",examLanding.getRows().get(position).getExamID().toString());
                            bundle.putString("SubjectID",examLanding.getRows().get(position).getSubjectID().toString());
                            bundle.putString("SubjectName",examLanding.getRows().get(position).getSubjectName().toString());
                            bundle.putString("AssignedBy",examLanding.getRows().get(position).getAssignedBy().toString());
                            // Date and time are joined with three spaces, e.g. date "D" and time
                            // "T" become "D   T".
                            bundle.putString("SubmissionDateTime",examLanding.getRows().get(position).getSubmissionDateString().toString()+"   "+examLanding.getRows().get(position).getSubmissionTimeString().toString());
                            bundle.putString("QuestionTypeID",option);
                            bundle.putBoolean("isQuiz",getArguments().getBoolean("isQuiz"));
                            commonApi.openFragment(StartQuiz.class,bundle, getActivity());


                        }
                    });


                }else if(examLanding.getRows().get(position).getExamStatus().equals(2)){

                    // Status 2 means the submission deadline has passed; clearing the listener
                    // stops a recycled row from keeping the click action of an earlier binding.
                    holder.btn_action.setText("SUBMISSION DATE ALREADY PASSED");
                    holder.btn_action.setOnClickListener(null);


                }



            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        @Override
        public PersonalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.student_quiz_landing_item, viewGroup, false);

            return new PersonalViewHolder(itemView);
        }



        /**
         * Besides the row views, the holder keeps each text view's colour list and the row
         * background's constant state as inflated; onBindViewHolder uses these to undo the
         * status-1 styling.
         */
        public class PersonalViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_subject;
            private TextView tv_teacher;
            private TextView tv_date;
            private TextView tv_time;
            private android.widget.Button btn_action;
            private RelativeLayout main_layout;
            private ColorStateList subjectColors;
            private ColorStateList teacherColors;
            private ColorStateList dateColors;
            private ColorStateList timeColors;
            private Drawable.ConstantState layoutBackground;

            public PersonalViewHolder(View itemView) {
                super(itemView);
                try{

                    tv_subject=(TextView)itemView.findViewById(R.id.tv_subject);
                    tv_teacher=(TextView)itemView.findViewById(R.id.tv_teacher);
                    tv_date=(TextView)itemView.findViewById(R.id.tv_date);
                    tv_time=(TextView)itemView.findViewById(R.id.tv_time);
                    btn_action=(android.widget.Button)itemView.findViewById(R.id.btn_action);
                    main_layout=(RelativeLayout)itemView.findViewById(R.id.main_layout);
                    subjectColors=tv_subject.getTextColors();
                    teacherColors=tv_teacher.getTextColors();
                    dateColors=tv_date.getTextColors();
                    timeColors=tv_time.getTextColors();
                    Drawable background=main_layout.getBackground();
                    // A layout without a background stores null here, and binding then clears any
                    // background.
                    layoutBackground=background != null ? background.getConstantState() : null;



                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }

}
