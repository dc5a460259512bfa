/*
 * Shows homework grouped by submission date. The constructor parses a JSON string into a
 * HomeWorkClassTest, and each outer row binds one date heading plus a nested RecyclerView of that
 * date's entries. The nested list gets a fresh HomeWorkListAdapter and LinearLayoutManager on
 * every bind, so no inner adapter state survives when a row is rebound.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.homework;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork.HomeWorkClassTest;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.HomeWorkViewHolder> {

    HomeWorkClassTest homeWork;
    private final Gson gson = new Gson();
    Activity activity;
    CommonApi commonApi;

    public HomeWorkAdapter(Activity activity, String string) {
        try {
            // Assigned before parsing so that, if Gson throws JsonSyntaxException, the catch
            // leaves this empty instance in the field instead of leaving it unset.
            homeWork = new HomeWorkClassTest();
            this.activity = activity;
            homeWork = gson.fromJson(string, HomeWorkClassTest.class);
            commonApi = new CommonApi();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public HomeWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_item_homework_date, parent, false);
        return new HomeWorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeWorkViewHolder holder, final int position) {
        try {
            // Any exception in these steps, for example a position past the end of getRows(), is
            // printed. The remaining views then keep whatever a recycled holder last showed.
            holder.tvHomeWorkDate.setText(homeWork.getRows().get(position).getSubmissiondateFormat());
            HomeWorkListAdapter adapter = new HomeWorkListAdapter(homeWork.getRows().get(position).getExamResultInfo(), activity);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
            holder.rvHomeWorkList.setLayoutManager(layoutManager);
            holder.rvHomeWorkList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the parsed count field, not from getRows().size(), and
        // onBindViewHolder reads rows by an index up to this value.
        return homeWork.getCount();
    }

    public class HomeWorkViewHolder extends RecyclerView.ViewHolder {

        public TextView tvHomeWorkDate;
        public RecyclerView rvHomeWorkList;

        public HomeWorkViewHolder(View itemView) {
            super(itemView);
            try {
                tvHomeWorkDate = itemView.findViewById(R.id.tvHomeWorkDate);
                rvHomeWorkList = itemView.findViewById(R.id.rvHomeWorkList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
