/*
 * Shows a student's quiz result as one row per StudentResult in the first Row of a GetScore
 * response. Each row holds the question text and a nested vertical list of that question's
 * options, built by ScoreAnswersAdapter. getScore.getRows() must be non-empty, since getItemCount
 * reads index 0 outside any try.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.quiz;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.score.GetScore;
import talvebex.studyzapp.com.studyzapp.pojo.student.score.Row;
import talvebex.studyzapp.com.studyzapp.pojo.student.score.StudentResult;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ViewHolder> {

    private GetScore getScore;
    private Activity activity;

    public ScoreAdapter(GetScore getScore, Activity activity) {
        try {
            this.getScore = getScore;
            this.activity = activity;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public ScoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_custom_score_view, parent, false);
        return new ScoreAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ScoreAdapter.ViewHolder holder, int position) {
        try{
            holder.tvQue.setText(getScore.getRows().get(0).getStudentResult().get(position).
                    getQuestion());
            // A new ScoreAnswersAdapter and LinearLayoutManager are made on each bind, so a
            // recycled row's nested list is rebuilt for the current question instead of keeping
            // the previous one.
            ScoreAnswersAdapter sca = new ScoreAnswersAdapter(getScore.getRows().get(0).getStudentResult().get(position),activity);
            holder.rv_answers.setHasFixedSize(true);
            LinearLayoutManager eLayoutManager = new LinearLayoutManager(activity);
            eLayoutManager.setOrientation(LinearLayoutManager
                    .VERTICAL);
            holder.rv_answers.setLayoutManager(eLayoutManager);
            holder.rv_answers.setAdapter(sca);

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Row count equals the number of StudentResult entries in the first Row, one per answered
        // question.
        return getScore.getRows().get(0).getStudentResult().size();
    }

    /**
     * onClick only writes a debug log; this constructor does not register the holder as a click
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        public TextView tvQue;
        private RecyclerView rv_answers;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                tvQue = (TextView) itemView.findViewById(R.id.tvQue);
                rv_answers = (RecyclerView) itemView.findViewById(R.id.rv_answers);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            Log.d("RecyclerView", "CLICK!");
        }
    }
}
