/*
 * Lists one submission date per row of a HomeWorkClassTest, showing only the date from each row's
 * first exam result in a single TextView. The row count follows getRows().size(), and each bind
 * reads its row straight from the same object, so the list and the dates stay in step with it.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.class_test;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork.HomeWorkClassTest;

public class ClassTestListAdapter extends RecyclerView.Adapter<ClassTestListAdapter.ViewHolder> {
    private Activity activity;
    private HomeWorkClassTest homeWork;

    /**
     * Keeps the caller's object by reference; both the row count and each row's contents are read
     * from its getRows() on every call.
     */
    public ClassTestListAdapter(Activity activity, HomeWorkClassTest homeWork) {
        this.activity = activity;
        this.homeWork = homeWork;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_class_test_date_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, int position) {
        try {
            // Only the first exam result's submission date is shown. An empty result list throws
            // here, and the row is left blank.
            holder.tv_date.setText("");
            holder.tv_date.setText(homeWork.getRows().get(position).getExamResultInfo().get(0).getSubmissionDateString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Every row is counted, including those whose exam result list is empty.
        return homeWork.getRows().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_date;

        public ViewHolder(View view) {
            super(view);
            try {
                tv_date = (TextView) view.findViewById(R.id.tv_date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            Log.d("RecyclerView","CLICK!");
        }
    }

}
