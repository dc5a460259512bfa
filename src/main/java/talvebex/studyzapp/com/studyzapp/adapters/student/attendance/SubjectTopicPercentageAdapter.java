/*
 * Lists the topics of one subject as rows inside a subject card, using the same columns as the
 * subject rows. Each row shows the topic name, the percentage in the first-year and overall
 * columns, and a dash in the second and third year columns. SubjectPercentageAdapter creates one
 * of these for each subject that has topics.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.attendance;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.attendance.percentage.TopicInfo;

import java.util.List;

public class SubjectTopicPercentageAdapter extends RecyclerView.Adapter<SubjectTopicPercentageAdapter.SubjectPercentageHolder> {

    private Activity activity;
    /**
     * The caller's topic list, held by reference; its size is the item count.
     */
    private List<TopicInfo> topicInfo;

    public SubjectTopicPercentageAdapter(Activity activity, List<TopicInfo> topicInfo) {
        try {
            this.activity = activity;
            this.topicInfo = topicInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SubjectPercentageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_attendance_percentage_topic_item, parent, false);
        return new SubjectPercentageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubjectPercentageHolder holder, int position) {
        try {
            holder.tv_subject.setText(topicInfo.get(position).getTopicName());
            // A missing percentage is shown as a dash.
            String percentage = topicInfo.get(position).getAttandancePercentage() == null ? "-" : topicInfo.get(position).getAttandancePercentage().toString();
            holder.tv_first_year.setText(percentage);
            // For a topic, the second and third year columns are dashes on every bind, the same as
            // for a subject without topics.
            holder.tv_second_year.setText("-");
            holder.tv_third_year.setText("-");
            holder.tv_overall.setText(percentage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return topicInfo.size();
    }

    /**
     * A separate nested class from the one with the same name in SubjectPercentageAdapter; it
     * caches the five text columns.
     */
    public class SubjectPercentageHolder extends RecyclerView.ViewHolder {
        public TextView tv_subject, tv_first_year, tv_second_year, tv_third_year, tv_overall;

        public SubjectPercentageHolder(View view) {
            super(view);
            try {
                tv_subject = (TextView) view.findViewById(R.id.tv_subject);
                tv_first_year = (TextView) view.findViewById(R.id.tv_first_year);
                tv_second_year = (TextView) view.findViewById(R.id.tv_second_year);
                tv_third_year = (TextView) view.findViewById(R.id.tv_third_year);
                tv_overall = (TextView) view.findViewById(R.id.tv_overall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
