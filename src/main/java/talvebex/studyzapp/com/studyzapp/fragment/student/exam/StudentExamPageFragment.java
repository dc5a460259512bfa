/*
 * Builds the student exam menu: after inflating its layout, it finds three tappable tiles and
 * attaches a click handler to each. The quiz and homework tiles pass navigation to
 * CommonApi.openFragment along with the current activity, while the class-test tile only shows an
 * informational message. initLayout must run before callListeners, because the listeners use the
 * tile views and the CommonApi instance that initLayout creates.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.exam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.fragment.student.homework.HomeWorkFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.quiz.QuizLandingFragment;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class StudentExamPageFragment extends Fragment {
    private static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    private LinearLayout ll_quiz,ll_home_work,ll_class_test;
    private CommonApi commonApi;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.student_exam_page, container, false);
        // Order matters: callListeners dereferences the tiles and commonApi, which are only
        // assigned inside initLayout.
        initLayout(view);
        callListeners();
        return view;
    }


    public void initLayout(View view){
        try{
            // Every click handler below reads this single instance, so it must exist before any
            // tile can be tapped.
            commonApi=new CommonApi();
            ll_quiz=(LinearLayout)view.findViewById(R.id.ll_quiz);
            ll_home_work=(LinearLayout)view.findViewById(R.id.ll_home_work);
            ll_class_test=(LinearLayout)view.findViewById(R.id.ll_class_test);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void callListeners(){
        ll_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The quiz tile passes isQuiz set to true as an argument bundle to
                // QuizLandingFragment; the homework tile below passes no bundle at all.
                bundle.putBoolean("isQuiz",true);
                commonApi.openFragment(QuizLandingFragment.class,bundle,getActivity());

            }
        });

        ll_home_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.openFragment(HomeWorkFragment.class,null,getActivity());
            }
        });

        ll_class_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class-test tile opens no screen; it only shows the "Coming Soon" info
                // message, with "Class Test" passed alongside it.
                commonApi.showInfoMessageWithoutTimer("Coming Soon",getActivity(),"Class Test");
            }
        });

    }

    public void init(){

    }


}
