/*
 * Lists class-test results. It parses ClassTestFragment.Response into a HomeWorkClassTest, shows
 * it through ClassTestListAdapter in a vertical RecyclerView, and turns a tap into a
 * ClassTest_Detail that receives the tapped index as "position". The detail screen re-parses the
 * same static string, so that index picks the same row there. openFragment publishes the new
 * fragment through StudentBaseActivity.fragment and replaces flContent1.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.class_test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.adapters.student.class_test.ClassTestListAdapter;
import talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork.HomeWorkClassTest;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;

public class ClassTest_list extends Fragment {
    RecyclerView rv_list;
    public Fragment fragment;
    public Class fragmentClass;
    private Gson gson = new Gson();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.student_class_test_list, container, false);
        try {
            // initLayout has to run first because init uses rv_list. Failures are printed and the
            // view is still returned.
            initLayout(rootView);
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void initLayout(View rootView) {
        try {
            rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {

            // Declared final so the click listener below can read it when a row is tapped.
            final HomeWorkClassTest homeWork = gson.fromJson(ClassTestFragment.Response,HomeWorkClassTest .class);

            ClassTestListAdapter adapter = new ClassTestListAdapter(getActivity(), homeWork);
            // This tells RecyclerView that adapter changes do not change its own size, which lets
            // it skip re-measuring.
            rv_list.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rv_list.setLayoutManager(llm);
             rv_list.setAdapter(adapter);

            // RecyclerTouchListener reports taps with the row's position; long presses do nothing.
            rv_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rv_list, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    try {
                        // If the row or its first exam result is missing, this line throws before
                        // openFragment runs, so the detail screen is not opened and the catch
                        // prints the error.
                        System.out.println("selected_date: " + homeWork.getRows().get(position).getExamResultInfo().get(0).getAppeardOnDateString());
                        Bundle args = new Bundle();
                        // The key "position" must match what ClassTest_Detail reads with getInt.
                        args.putInt("position",position);
                        openFragment(ClassTest_Detail.class,args);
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
     * Creates cls through its no-argument constructor, adds args when they are non-null, and swaps
     * it into flContent1 with fade animations. If instantiation fails, the previous
     * StudentBaseActivity.fragment is used instead.
     */
    public void openFragment(Class cls, Bundle args) {
        try {
            this.fragmentClass = cls;
            try {
                StudentBaseActivity.fragment = (Fragment) fragmentClass.newInstance();
                if (null != args){
                    StudentBaseActivity.fragment.setArguments(args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
            fragmentTransaction.replace(R.id.flContent1, StudentBaseActivity.fragment);
            // Committed without addToBackStack, so the system back action does not return to this
            // list.
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
