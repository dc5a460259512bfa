/*
 * Inflates the teacher exam page and wires its three tiles (quiz, home work, class test) so that a
 * tap on any of them shows the same coming-soon message through CommonApi, titled with that tile's
 * label. onCreateView must run initLayout before callListeners, because the listeners are attached
 * to the views and the CommonApi instance that initLayout fills in. An exception in either step is
 * printed, and the inflated view is still returned.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.exam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class TeacherExamPageFragment extends Fragment {
    private static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    /**
     * Tiles looked up in teacher_exam_page; they stay null until initLayout runs.
     */
    private LinearLayout ll_quiz,ll_home_work,ll_class_test;
    private CommonApi commonApi;
    public TeacherExamPageFragment()
    {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.teacher_exam_page, container, false);

        // If initLayout fails, callListeners would reach a null tile; the catch lets the fragment
        // still show the bare layout.
        try
        {
            initLayout(view);
            callListeners();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return view;
    }

    public void initLayout(View view)
    {
        try
        {
            commonApi = new CommonApi();
            ll_quiz = (LinearLayout)view.findViewById(R.id.ll_quiz);
            ll_home_work = (LinearLayout)view.findViewById(R.id.ll_home_work);
            ll_class_test = (LinearLayout)view.findViewById(R.id.ll_class_test);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    public void init()
    {

    }

    public void callListeners()
    {
        // The three handlers differ only in the title passed as the third argument; the message
        // body always comes from the coming_soon_text resource.
        ll_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(),"Quiz");
            }
        });

        ll_home_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(),"Home Work");
            }
        });

        ll_class_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(),"Class Test");
            }
        });
    }
}
