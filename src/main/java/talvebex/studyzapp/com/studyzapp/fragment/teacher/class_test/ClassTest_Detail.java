/*
 * Shows one class-test result in detail. It binds the widgets, re-parses the JSON string held
 * statically in ClassTestFragment.Response into a HomeWorkClassTest, and fills the text views from
 * the first exam-result entry of the row picked by the "position" argument. The subject image
 * comes from ClassTestFragment.drawable. Tapping tv_back goes through openFragment, which stores a
 * new ClassTest_list in StudentBaseActivity.fragment and swaps it into flContent1. The list and
 * this screen parse the same string, so a list position lines up with the same row here.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.class_test;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork.HomeWorkClassTest;

public class ClassTest_Detail extends Fragment {
    /**
     * Holds the class last passed to openFragment; only openFragment writes it.
     */
    public Class fragmentClass;
    public TextView tvDate, tvTeacher, tvDetail, tvScore, tvGrade, tvSubjectName;
    public ImageView ivSubject;
    private TextView tv_back;
    private Gson gson = new Gson();
    /**
     * Read only by setColor; it has ten entries, so valid indexes are 0 to 9.
     */
    private int[] drawables = {R.drawable.geography, R.drawable.science, R.drawable.art, R.drawable.music, R.drawable.litrature, R.drawable.geography, R.drawable.science, R.drawable.art, R.drawable.music, R.drawable.litrature};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.student_class_test_detail, container, false);
        // initLayout must run before init and callListeners because both use the fields it
        // assigns. Any exception from them is printed, and the inflated view is still returned,
        // possibly only partly filled.
        try {
            initLayout(rootView);
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    public void callListeners() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new list with no arguments; the list re-parses the response on its own.
                openFragment(ClassTest_list.class, null);//backbtn
            }
        });
    }

    private void initLayout(View rootView) {
        try {
            ivSubject = (ImageView) rootView.findViewById(R.id.ivSubject);
            tv_back = (TextView) rootView.findViewById(R.id.tv_back);
            tvSubjectName = (TextView) rootView.findViewById(R.id.tvSubjectName);
            tvDate = (TextView) rootView.findViewById(R.id.tvDate);
            tvTeacher = (TextView) rootView.findViewById(R.id.tvTeacher);
            tvDetail = (TextView) rootView.findViewById(R.id.tvDetail);
            tvScore = (TextView) rootView.findViewById(R.id.tvScore);
            tvGrade = (TextView) rootView.findViewById(R.id.tvGrade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            // This image is set from ClassTestFragment's static field, not from the parsed row.
            ivSubject.setBackgroundDrawable(ClassTestFragment.drawable);
            // Bundle.getInt returns 0 if "position" is missing. With no arguments bundle at all,
            // the exception is not caught here; it reaches onCreateView's catch.
            int i = getArguments().getInt("position");
            // This parses the same string the list used, so index i selects the row that was
            // tapped.
            HomeWorkClassTest homeWork = gson.fromJson(ClassTestFragment.Response, HomeWorkClassTest.class);

            // Each field comes from get(0), so only the first exam result of the row is shown. An
            // empty list or an out-of-range i throws, and onCreateView's catch handles it.
            tvDate.setText(homeWork.getRows().get(i).getExamResultInfo().get(0).getAppeardOnDateString());
            tvDetail.setText(homeWork.getRows().get(i).getExamResultInfo().get(0).getDescription());
            tvTeacher.setText(homeWork.getRows().get(i).getExamResultInfo().get(0).getCreatedByName());
            // A " %" suffix is appended to the marks, so 85 becomes "85 %".
            tvScore.setText(homeWork.getRows().get(i).getExamResultInfo().get(0).getStudentmarks() + " %");
            tvSubjectName.setText(homeWork.getRows().get(i).getExamResultInfo().get(0).getSubjectName());
            tvGrade.setText(homeWork.getRows().get(i).getExamResultInfo().get(0).getGrade());


        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the subject image to drawables[i], so i must be between 0 and 9.
     */
    public void setColor(int i) {
        try {
            ivSubject.setBackgroundDrawable(getActivity().getResources().getDrawable(drawables[i]));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds cls through its no-argument constructor, attaches args when they are non-null, and
     * replaces flContent1 with the result. The instance is published through
     * StudentBaseActivity.fragment.
     */
    public void openFragment(Class cls, Bundle args) {
        try {
            this.fragmentClass = cls;
            try {
                StudentBaseActivity.fragment = (Fragment) fragmentClass.newInstance();
                if (null != args) {
                    StudentBaseActivity.fragment.setArguments(args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Fade in on enter and fade out on pop-exit; the zeros mean no exit or pop-enter
            // animation. The transaction is committed without addToBackStack.
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
            fragmentTransaction.replace(R.id.flContent1, StudentBaseActivity.fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
