/*
 * Shows a single class-test result: the row whose index comes from the "position" argument, taken
 * from the JSON that ClassTestFragment stored in its static Response field. The subject image
 * comes from ClassTestFragment's static drawable field. The back label replaces this fragment in
 * flContent1 with a new ClassTest_list, which rebuilds itself from the same stored JSON.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.class_test;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
    public Class fragmentClass;

    public ImageView ivSubject;
    public TextView tvSubjectName, tvDate, tvTeacher, tvDetail, tvScore, tvGrade;

    private TextView tv_back;

    private Gson gson = new Gson();

    /**
     * Same ten-image table as ClassTestFragment, indexed 0 to 9 by setColor.
     */
    private int[] drawables = new int[]{R.drawable.geography, R.drawable.science, R.drawable.art, R.drawable.music, R.drawable.litrature, R.drawable.geography, R.drawable.science, R.drawable.art, R.drawable.music, R.drawable.litrature};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.student_class_test_detail, container, false);
        try {
            initLayout(view);
            init();
            // callListeners depends on initLayout having found tv_back. Exceptions from init other
            // than JsonSyntaxException reach the catch here and skip callListeners, leaving the
            // back label without a listener.
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void callListeners() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no extras because ClassTest_list reads nothing from arguments; it parses
                // ClassTestFragment.Response again.
                openFragment(ClassTest_list.class, null);
            }
        });
    }

    private void initLayout(View view) {
        try {
            ivSubject = (ImageView) view.findViewById(R.id.ivSubject);
            tv_back = (TextView) view.findViewById(R.id.tv_back);
            tvSubjectName = (TextView) view.findViewById(R.id.tvSubjectName);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvTeacher = (TextView) view.findViewById(R.id.tvTeacher);
            tvDetail = (TextView) view.findViewById(R.id.tvDetail);
            tvScore = (TextView) view.findViewById(R.id.tvScore);
            tvGrade = (TextView) view.findViewById(R.id.tvGrade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            ivSubject.setBackgroundDrawable(ClassTestFragment.drawable);

            // "position" is the tapped row index put into the bundle by ClassTest_list. Only the
            // first ExamResultInfo entry of that row is displayed.
            int date = getArguments().getInt("position");
            HomeWorkClassTest homeWork = gson.fromJson(ClassTestFragment.Response, HomeWorkClassTest.class);
            tvDate.setText(homeWork.getRows().get(date).getExamResultInfo().get(0).getAppeardOnDateString());
            tvDetail.setText(homeWork.getRows().get(date).getExamResultInfo().get(0).getDescription());
            tvTeacher.setText(homeWork.getRows().get(date).getExamResultInfo().get(0).getCreatedByName());
            // Appends " %" to the marks value, so marks of 80 are displayed as "80 %".
            tvScore.setText(homeWork.getRows().get(date).getExamResultInfo().get(0).getStudentmarks() + " " + "%");
            tvSubjectName.setText(homeWork.getRows().get(date).getExamResultInfo().get(0).getSubjectName());
            tvGrade.setText(homeWork.getRows().get(date).getExamResultInfo().get(0).getGrade());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the image from the local table; the position must be 0 to 9, otherwise the array access
     * throws, because only a missing resource is caught.
     */
    public void setColor(int position) {
        try {
            ivSubject.setBackgroundDrawable(getActivity().getResources().getDrawable(drawables[position]));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new instance in the shared StudentBaseActivity.fragment field, attaches extras
     * only when they are non-null, and swaps it into flContent1. The animation arguments give
     * fade_in on enter and fade_out on pop-exit, with none for exit and pop-enter.
     */
    public void openFragment(Class fragmentClass, Bundle extras) {
        try {
            this.fragmentClass = fragmentClass;
            try {
                StudentBaseActivity.fragment = (Fragment) this.fragmentClass.newInstance();
                if (extras != null) {
                    StudentBaseActivity.fragment.setArguments(extras);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
            fragmentTransaction.replace(R.id.flContent1, StudentBaseActivity.fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
