/*
 * Turns a JSON attendance response into one row per subject. The constructor parses it once with
 * Gson, and only the first entry of getRows() is read. A subject with topics gets its year and
 * overall columns cleared and a nested RecyclerView, driven by SubjectTopicPercentageAdapter, that
 * lists those topics. A subject without topics shows its own percentage, and the nested list is
 * hidden.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.attendance;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.attendance.percentage.GetStudentPercentage;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class SubjectPercentageAdapter extends RecyclerView.Adapter<SubjectPercentageAdapter.SubjectPercentageHolder> {

    private Activity activity;
    private CommonApi commonApi;
    private String jsonResponse = "";
    private final Gson gson = new Gson();
    /**
     * Stays null if the constructor fails, and getItemCount turns that into zero rows.
     */
    private GetStudentPercentage getStudentPercentage;

    public SubjectPercentageAdapter(Activity activity, String jsonResponse) {
        try {
            this.activity = activity;
            commonApi = new CommonApi();
            this.jsonResponse = jsonResponse;
            // A null jsonResponse throws here before parsing, and malformed JSON makes fromJson
            // throw. Either way the catch leaves getStudentPercentage null.
            System.out.println("jsonResponse: "+jsonResponse.toString());
            getStudentPercentage = gson.fromJson(jsonResponse, GetStudentPercentage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SubjectPercentageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_attendance_percentage_item, parent, false);
        return new SubjectPercentageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubjectPercentageHolder holder, int position) {
        try {
            holder.tv_subject.setText(getStudentPercentage.getRows().get(0).getSubjectInfo().get(position).getSubjectName());
            // Both branches set every column and the nested list's visibility because holders are
            // recycled. Otherwise a holder last used for the other kind of subject would keep its
            // old text or its nested list.
            if(getStudentPercentage.getRows().get(0).getSubjectInfo().get(position).getTopicInfo().size() > 0) {
                holder.tv_first_year.setText("");
                holder.tv_second_year.setText("");
                holder.tv_third_year.setText("");
                holder.tv_overall.setText("");
                // A new adapter and layout manager are built on each bind for this subject's topic
                // list.
                SubjectTopicPercentageAdapter subjectTopicPercentageAdapter = new SubjectTopicPercentageAdapter(activity, getStudentPercentage.getRows().get(0).getSubjectInfo().get(position).getTopicInfo());
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                holder.rv_subject_topic.setLayoutManager(layoutManager);
                holder.rv_subject_topic.setAdapter(subjectTopicPercentageAdapter);
                // Turned off so the inner list does not take part in nested scrolling with the
                // outer list.
                holder.rv_subject_topic.setNestedScrollingEnabled(false);
                holder.rv_subject_topic.setVisibility(View.VISIBLE);
            } else{
                // Without topics, the subject's percentage fills the first-year and overall
                // columns, and the second and third year columns show a dash.
                holder.tv_first_year.setText(getStudentPercentage.getRows().get(0).getSubjectInfo().get(position).getAttandancePercentage().toString());
                holder.tv_second_year.setText("-");
                holder.tv_third_year.setText("-");
                holder.tv_overall.setText(getStudentPercentage.getRows().get(0).getSubjectInfo().get(position).getAttandancePercentage().toString());
                holder.rv_subject_topic.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Any failure gives 0, so the list shows nothing. Examples are a null parse result, or
            // an empty rows list where get(0) throws.
            return getStudentPercentage.getRows().get(0).getSubjectInfo().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public class SubjectPercentageHolder extends RecyclerView.ViewHolder {
        public TextView tv_subject, tv_first_year, tv_second_year, tv_third_year, tv_overall;
        public RecyclerView rv_subject_topic;

        public SubjectPercentageHolder(View view) {
            super(view);
            try {
                tv_subject = (TextView) view.findViewById(R.id.tv_subject);
                tv_first_year = (TextView) view.findViewById(R.id.tv_first_year);
                tv_second_year = (TextView) view.findViewById(R.id.tv_second_year);
                tv_third_year = (TextView) view.findViewById(R.id.tv_third_year);
                tv_overall = (TextView) view.findViewById(R.id.tv_overall);
                rv_subject_topic = (RecyclerView) view.findViewById(R.id.rv_subject_topic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
