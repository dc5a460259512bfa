/*
 * Lists the options of one answered question and marks them with correct or wrong icons. Each
 * option is compared with the student's answer and with the correct answer held in a
 * StudentResult.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.quiz;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.score.StudentResult;

public class ScoreAnswersAdapter extends RecyclerView.Adapter<ScoreAnswersAdapter.ViewHolder> {

    private String[] list;
    private StudentResult studentResult;
    private Activity activity;


    public ScoreAnswersAdapter(StudentResult result, Activity activity) {
        // Example: "4||5||6" splits into "4", "5" and "6", giving three rows; split takes a regex,
        // hence the escaped pipes.
        try {
            // Options are stored as a single "||"-separated string
            list = result.getQuestionOption().split("\\|\\|");
            studentResult = result;
            this.activity = activity;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public ScoreAnswersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_custom_score_answer_view, parent, false);
        return new ScoreAnswersAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ScoreAnswersAdapter.ViewHolder holder, int position) {
        try {
            holder.tv_answer.setText(list[position]);


            // A blank student answer leaves the icon untouched, so an unanswered question marks
            // neither the student's choice nor the correct option.
            if (!studentResult.getAnswer1().trim().equalsIgnoreCase("")) {
                // Comparisons trim and ignore case. Example: options "4" and "5", student answer
                // "5", correct answer "4": row "5" gets the wrong icon here, then row "4" gets the
                // correct icon below.
                if (list[position].toString().trim().equalsIgnoreCase(studentResult.getAnswer1().trim())) {
                    if (studentResult.getAnswer1().trim().equalsIgnoreCase(studentResult.getControlType1Answer().trim())) {
                        holder.iv_answer.setImageDrawable(activity.getResources().getDrawable(R.drawable.correct));
                    }else{
                        holder.iv_answer.setImageDrawable(activity.getResources().getDrawable(R.drawable.wrong));
                    }

                }

                // Runs after the block above, so the correct option shows the correct icon whether
                // or not the student picked it.
                if (list[position].toString().trim().equalsIgnoreCase(studentResult.getControlType1Answer())) {
                    holder.iv_answer.setImageDrawable(activity.getResources().getDrawable(R.drawable.correct));
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Row count is the number of options produced by the split in the constructor.
        return list.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_answer;
        public ImageView iv_answer;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                tv_answer = (TextView) itemView.findViewById(R.id.tv_answer);
                iv_answer = (ImageView) itemView.findViewById(R.id.iv_answer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}
