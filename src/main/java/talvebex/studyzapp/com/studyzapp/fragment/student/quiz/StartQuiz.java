/*
 * Runs one quiz or multiple-choice exam: it loads every question for an exam in a single POST,
 * shows them one at a time with Next and Previous, keeps each answer in a map keyed by question
 * index, and posts all answers when Next is pressed on the last question. The methods share static
 * state (the index i, the loaded questions, the answer map and the activity), and addValues reads
 * the current selection from static fields of AnswerListAdapter. The views must be bound before
 * init fills them, and the question list has to arrive before changeQuestion can show anything.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.quiz;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.student.quiz.AnswerListAdapter;
import talvebex.studyzapp.com.studyzapp.classes.ChoseData;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.StudentLoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.student.quiz.QuizQuestionAnswer;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartQuiz extends Fragment implements View.OnClickListener{

    private NestedScrollView svScrollHeader;
    private TextView tvSubName, tvTeacherName;
    private TextView tvAssignedTime;
    public static TextView toolbar_title;
    private View view;

    private RecyclerView rvAnswers;
    private TextView tvQuestion, tvQuestionPosition;

    public static Button btnNext, btnPrevious;
    /**
     * Zero-based index of the question on screen; it is static so the static addValues and
     * UserAnswer share it with the click handlers.
     */
    public static int i;

    public static FragmentActivity activity;
    public static CommonApi commonApi;
    private static Urls urls;
    Gson gson = new Gson();
    public static StudentLoginResponse studentLoginResponse;
    public static QuizQuestionAnswer quizQuestionAnswer;

    /**
     * Answers keyed by question index; UserAnswer reads keys 0 to size minus one, so the entries
     * have to stay contiguous from zero, which storing at the index just left keeps true.
     */
    public static HashMap<Integer, ChoseData> usersAnswers = new HashMap<Integer, ChoseData>();
    /**
     * Value of the "isQuiz" argument: true picks the "QUIZ" title and reads the single
     * answerValue, false picks "MULTIPLE CHOICE" and reads answerList.
     */
    private static Boolean toolBarTitle;

    private String assignedBy, submissionDateTime;

    public static String examId;
    String subjectId, questionTypeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.student_quiz_question_layout, container, false);

        // initLayout has to run first because init writes into the text views it binds.
        initLayout(view);
        init();
        callListener();

        return view;

    }

    private void init() {
        try{
            activity = getActivity();
            urls = new Urls(activity);

            StudentLoginCredential studentLoginCredential = new StudentLoginCredential(getActivity());
            studentLoginResponse = gson.fromJson(studentLoginCredential.loadStructure(), StudentLoginResponse.class);

            // getArguments() must hold these keys; when the fragment has no arguments this throws
            // a NullPointerException, which the JsonSyntaxException catch does not cover.
            examId = getArguments().getString("ExamID");
            subjectId = getArguments().getString("SubjectID");
            questionTypeId = getArguments().getString("QuestionTypeID");
            assignedBy = getArguments().getString("AssignedBy");
            submissionDateTime = getArguments().getString("SubmissionDateTime");
            toolBarTitle = getArguments().getBoolean("isQuiz", false);

            // The request is asynchronous and Volley delivers its response on the main thread
            // after this method returns, so i is already reset to 0 when the first question is
            // shown.
            QuizQuestionsList();

            tvSubName.setText(getArguments().getString("SubjectName"));
            tvTeacherName.setText(assignedBy);
            tvAssignedTime.setText(submissionDateTime);

            i = 0;

            if(toolBarTitle){
                toolbar_title.setText("QUIZ");
            }else{
                toolbar_title.setText("MULTIPLE CHOICE");
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void initLayout(View view) {
        try{
            commonApi = new CommonApi();

            svScrollHeader = (NestedScrollView) view.findViewById(R.id.svScrollHeader);
            tvSubName = view.findViewById(R.id.tvSubName);
            toolbar_title = view.findViewById(R.id.toolbar_exam_title);
            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvAssignedTime = view.findViewById(R.id.tvAssignedTime);
            btnNext = (Button) view.findViewById(R.id.btnNext);
            btnPrevious = (Button) view.findViewById(R.id.btnPrevious);
            rvAnswers = (RecyclerView)view.findViewById(R.id.rvAnswers);

            tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
            tvQuestionPosition = (TextView) view.findViewById(R.id.tvNoOfQuestion);

            btnNext.setText(R.string.next);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void callListener(){
        try{
            btnNext.setOnClickListener(this);
            btnPrevious.setOnClickListener(this);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnNext:
                    // Advances only if some option is checked, and stores the answer through
                    // changeQuestion(true) after the increment.
                    if(checkRadioButtonStatus()){
                        i = i + 1;
                        changeQuestion(true);
                    }
                    break;

                case R.id.btnPrevious:
                    // Going back does not store the current selection; Previous is hidden at index
                    // 0, so this never takes i below zero from the UI.
                    i = i - 1;
                    changeQuestion(false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is static, so it is cleared here or the answers would carry over into the next
        // exam opened in this process.
        usersAnswers.clear();
    }

    public void QuizQuestionsList(){
        try {
            JSONObject quizJsonObj = new JSONObject();
            quizJsonObj.put("ExamID", examId);
            quizJsonObj.put("InstitutionID", "");
            quizJsonObj.put("UMIID", new StudentLoginCredential(activity).loadUMMID());
            quizJsonObj.put("SubjectID", subjectId);
            quizJsonObj.put("QuestionID", "0");
            quizJsonObj.put("QuestionTypeID", questionTypeId);
            System.out.println("QuizJsonObj : " + quizJsonObj.toString());
            System.out.println("QuizJsonObjUrl : " + urls.QuizQuestionURL);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.QuizQuestionURL,
                    quizJsonObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject quizJsonObj) {
                    try {
                        // A body whose "messages" is not exactly "success" is shown to the user as
                        // the error text.
                        if (quizJsonObj.getString("messages").toString().equals("success")) {
                            System.out.println("QuizResponse : " + quizJsonObj.toString());
                            quizQuestionAnswer = gson.fromJson(quizJsonObj.toString(), QuizQuestionAnswer.class);
                            // Passing false shows question i without storing an answer, since
                            // nothing has been answered yet.
                            changeQuestion(false);
                        } else {
                            commonApi.showErrorMessage(quizJsonObj.getString("messages"), activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonApi.showErrorMessage("Unable to load the questions. Please try again.", activity);
                }
            });
            // A 5000 ms first timeout with one retry; Volley grows the timeout by timeout times
            // the multiplier, so the retry waits 10000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeQuestion(Boolean next){
        try{
            // Previous is hidden on the first question only.
            if(i == 0){
                btnPrevious.setVisibility(View.GONE);
            }else{
                btnPrevious.setVisibility(View.VISIBLE);
            }

            // i has already moved on, so store the answer of the question just left
            if(next){
                addValues(i - 1);
            }
            svScrollHeader.fullScroll(View.FOCUS_UP);

            // For example with i = 2 and a count of 10, the position label reads "3 / 10".
            tvQuestion.setText(quizQuestionAnswer.getRows().get(i).getQuestion().toString());
            tvQuestionPosition.setText(String.valueOf(i+1)+" / "+quizQuestionAnswer.getCount());

            // The last index is count minus one, so with 10 questions the button reads finish at i
            // = 9; the next press on it stores that answer and submits through addValues.
            if(i == quizQuestionAnswer.getCount() - 1){
                btnNext.setText(activity.getResources().getString(R.string.finish));
            }else {
                btnNext.setText(activity.getResources().getString(R.string.next));
            }

            // A new adapter and layout manager are built for each question, so the option list
            // shows only the selections the adapter holds for index i.
            AnswerListAdapter answerListAdapter = new AnswerListAdapter(quizQuestionAnswer.getRows().get(i), i);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            rvAnswers.setLayoutManager(mLayoutManager);
            rvAnswers.setAdapter(answerListAdapter);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the record for question i from the adapter's current selection and submits everything
     * once the button reads finish; the parameter shadows the static index.
     */
    public static void addValues(int i) {
        try{
            String strAnswer = "";
            if(toolBarTitle){
                strAnswer = AnswerListAdapter.answerValue.toString();
            }else {
                strAnswer = AnswerListAdapter.answerList.toString();
            }

            // An empty selection falls back to the answer already stored for this index, for
            // example after stepping back with Previous and pressing Next without a change; if
            // nothing is stored, the empty catch keeps the empty string.
            if(strAnswer.equals("")){
                try{
                    strAnswer = usersAnswers.get(i).getAnswer1().toString();
                }catch(Exception e){}
            }

            ChoseData user = new ChoseData(
                    "0",
                    quizQuestionAnswer.getRows().get(i).getQuestionID().toString(),
                    strAnswer,
                    "",
                    commonApi.getTheCurrentDateTime());
            // A repeat visit to the same question replaces its earlier entry, so each index holds
            // one answer.
            usersAnswers.put(i, user);

            System.out.println("usersAnswers_"+i +" ~ " + usersAnswers.get(i).getAnswer1().toString());
            // Only answerValue is reset here, so a single-answer question starts empty unless a
            // new option is chosen.
            AnswerListAdapter.answerValue = "";
            // The button text is checked before changeQuestion updates it, so this is true only
            // when the question just answered was the last one.
            if(btnNext.getText().toString().equals(activity.getString(R.string.finish))){
                UserAnswer();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Serialises every stored answer into one JSON array and posts it with the exam and user IDs;
     * on success it shows a finish message that opens QuizLandingFragment with the same isQuiz
     * flag.
     */
    public static void UserAnswer(){
        try{
            JSONArray userAnswer = new JSONArray();
            // Each entry is read by key, so a missing index would give null and the outer catch
            // would stop the submission.
            for(int i = 0; i < usersAnswers.size(); i++){
                JSONObject obj = new JSONObject();
                obj.put("UserAnswerID", usersAnswers.get(i).getUserAnswerID());
                obj.put("QuestionID", usersAnswers.get(i).getQuestionID());
                obj.put("Answer1", usersAnswers.get(i).getAnswer1());
                obj.put("Answer2", usersAnswers.get(i).getAnswer2());
                obj.put("InsertDatetime", usersAnswers.get(i).getInsertDatetime());
                userAnswer.put(i, obj);
            }
            System.out.println(userAnswer.toString());

            JSONObject UserAnswerJsonObj = new JSONObject();
            UserAnswerJsonObj.put("UMIID", new StudentLoginCredential(activity).loadUMMID());
            // A non-numeric examId makes Integer.valueOf throw, and the outer catch then skips the
            // request.
            UserAnswerJsonObj.put("ExamID", Integer.valueOf(examId));
            UserAnswerJsonObj.put("UserAnswers", userAnswer);
            UserAnswerJsonObj.put("InstitutionID", "");
            System.out.println("UserAnswerJsonObj : " + UserAnswerJsonObj.toString());
            System.out.println("UserAnswerJsonUrl : " + urls.UserAnswersURL);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urls.UserAnswersURL,
                    UserAnswerJsonObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject UserAnswerJsonObj) {
                    try {
                        System.out.println("UserAnswerResponse : " + UserAnswerJsonObj.toString());
                        if (UserAnswerJsonObj.getString("messages").toString().equals("success")) {
                            Bundle bundle = new Bundle();
                            // Passing the flag on lets the landing screen match the mode of the
                            // exam just finished.
                            bundle.putBoolean("isQuiz", toolBarTitle);
                            commonApi.showSuccessMessageWithFinishOnFragment("Quiz Finished", activity, QuizLandingFragment.class, bundle);
                        } else {
                            commonApi.showErrorMessage(UserAnswerJsonObj.getString("messages").toString(), activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonApi.showErrorMessage("Unable to submit your answers. Please try again.", activity);
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            commonApi.volleyRequestJsonObject(activity, jsonObjectRequest);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows an error and returns false when no control in AnswerListAdapter.ids is checked; with
     * an empty list it also returns false.
     */
    public boolean checkRadioButtonStatus(){
        Boolean radioButtonStatus = false;
        for(int i = 0; i < AnswerListAdapter.ids.size(); i++){

            if(AnswerListAdapter.ids.get(i).isChecked()){
                radioButtonStatus = true;
                break;
            }
        }
        if(!radioButtonStatus){
            commonApi.showErrorMessage("Please choose an option", activity);
        }

        return radioButtonStatus;
    }
}
