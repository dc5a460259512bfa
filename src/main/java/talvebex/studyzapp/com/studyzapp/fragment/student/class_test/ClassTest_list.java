/*
 * Lists the class-test results held as JSON in ClassTestFragment.Response: it parses them into
 * HomeWorkClassTest, shows them through ClassTestListAdapter, and heads the list with the subject
 * name of the first row's first result. Tapping a row opens ClassTest_Detail in flContent1 with
 * the tapped index in a "position" argument, and ClassTest_Detail reads that same index from the
 * same stored JSON.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.class_test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.adapters.student.class_test.ClassTestListAdapter;
import talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork.HomeWorkClassTest;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;

public class ClassTest_list extends Fragment {
    public Fragment fragment;
    public Class fragmentClass;

    RecyclerView rv_list;

    public TextView tv_exam_held_date;

    private Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.student_class_test_list, container, false);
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
            rv_list = (RecyclerView) view.findViewById(R.id.rv_list);

            tv_exam_held_date = (TextView) view.findViewById(R.id.tv_exam_held_date);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            // Parsed when the view is created, so the list shows whatever response
            // ClassTestFragment stored most recently.
            final HomeWorkClassTest homeWork = gson.fromJson(ClassTestFragment.Response, HomeWorkClassTest.class);

            // The checks guard only the heading text; when rows or their first result list are
            // null or empty, the heading is left as the layout defines it, and the adapter is
            // still built.
            if (homeWork.getRows() != null && !homeWork.getRows().isEmpty()
                    && homeWork.getRows().get(0).getExamResultInfo() != null
                    && !homeWork.getRows().get(0).getExamResultInfo().isEmpty()) {
                tv_exam_held_date.setText("Result for the " + homeWork.getRows().get(0).getExamResultInfo().get(0).getSubjectName() + " Test held on :");
            }

            ClassTestListAdapter mAdapter = new ClassTestListAdapter(getActivity(), homeWork);
            // Tells the RecyclerView that changes to its items never change its own size.
            rv_list.setHasFixedSize(true);

            LinearLayoutManager layoutManagaer = new LinearLayoutManager(getActivity());
            layoutManagaer.setOrientation(LinearLayoutManager.VERTICAL);
            rv_list.setLayoutManager(layoutManagaer);
            rv_list.setAdapter(mAdapter);

            // The tapped position is used as the row index both in the log line and in
            // ClassTest_Detail, so the adapter's item order must match the order of the rows.
            rv_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rv_list, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    try {
                        System.out.println("selected_date: " + homeWork.getRows().get(position).getExamResultInfo().get(0).getAppeardOnDateString());

                        Bundle bundle = new Bundle();
                        // The key must match the "position" key that ClassTest_Detail reads with
                        // getInt.
                        bundle.putInt("position", position);

                        openFragment(ClassTest_Detail.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same navigation as in ClassTest_Detail: a new instance goes into
     * StudentBaseActivity.fragment, non-null extras become its arguments, and it replaces
     * flContent1 with fade animations. Instantiation failures are printed, and the replace then
     * uses whatever the shared field already holds.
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
