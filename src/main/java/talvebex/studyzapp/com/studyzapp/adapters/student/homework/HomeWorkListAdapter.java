/*
 * Binds a list of ExamResultInfo entries, one per row, showing subject, submission time and
 * description, and slides each row in from the right the first time it appears. Clicking either
 * the description text or its surrounding layout calls updateText on the MyReadMoreTextView. The
 * list reference is stored as passed. A separate method shows one homework's details in a dialog
 * that only its OK button closes.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.homework;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.classes.MyReadMoreTextView;
import talvebex.studyzapp.com.studyzapp.pojo.student.HomeWork.ExamResultInfo;

import java.util.List;

public class HomeWorkListAdapter extends RecyclerView.Adapter<HomeWorkListAdapter.HomeWorkListViewHolder> {

    List<ExamResultInfo> examInfo;
    Activity activity;

    public HomeWorkListAdapter(List<ExamResultInfo> examInfo, Activity activity) {
        try {
            this.examInfo = examInfo;
            this.activity = activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate. HomeWorkAdapter
     * builds a new instance on each outer bind, so this resets whenever the outer row is rebound.
     */
    private int lastPosition = -1;

    @Override
    public HomeWorkListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_item_homework_list, parent, false);
        return new HomeWorkListViewHolder(view);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the last animated one slide in, so scrolling forward animates new
        // rows while scrolling back does not. Binding 0, 1 and 2 animates each and leaves
        // lastPosition at 2, after which rebinding 1 skips the animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private static String textOf(Object value) {
        return value == null ? "" : value.toString();
    }


    @Override
    public void onBindViewHolder(final HomeWorkListViewHolder holder, int position) {
        try {
            // Fields are set in order and a null value shows as empty text, so every field, the
            // animation and both listeners are always bound.
            holder.tvSubject.setText(textOf(examInfo.get(position).getSubjectName()));
            holder.tvTime.setText(textOf(examInfo.get(position).getSubmissionTimeString()));
            // Four spaces are appended after the null check, so a null description shows as four
            // spaces rather than an empty string.
            holder.tvHomeworkDetail.setText(textOf(examInfo.get(position).getDescription()) + "    ");
            setAnimation(holder.llDetail, position);

            // Both listeners are set on every bind, replacing those left from the holder's
            // previous item. Each one acts on this holder's own text view.
            holder.tvHomeworkDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tvHomeworkDetail.updateText();
                }
            });

            holder.llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.tvHomeworkDetail.updateText();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return examInfo.size();
    }

    public class HomeWorkListViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubject;
        public TextView tvTime;
        public LinearLayout llDetail;
        public MyReadMoreTextView tvHomeworkDetail;

        public HomeWorkListViewHolder(View itemView) {
            super(itemView);
            try {
                llDetail = itemView.findViewById(R.id.llDetail);
                tvSubject = itemView.findViewById(R.id.tvSubject);
                tvTime = itemView.findViewById(R.id.tvTime);
                tvHomeworkDetail = itemView.findViewById(R.id.tvHomeworkDetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates its own layout with no parent. It fills sub, time and description into that layout
     * and uses subject as the dialog title.
     */
    public void showHomeWorkDetailDialog(String message, String subject, String sub, String time, String description) {
        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final View view = activity.getLayoutInflater().inflate(R.layout.student_homework_detail_dialog, null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();

            TextView tvSub = view.findViewById(R.id.tvSub);
            TextView tvTime = view.findViewById(R.id.tvTime);
            TextView tvHomeWorkDescription = view.findViewById(R.id.tvHomeWorkDescription);
            Button btnOk = view.findViewById(R.id.btnOk);

            tvSub.setText(sub);
            tvTime.setText(time);
            tvHomeWorkDescription.setText(description);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setTitle(subject);
            // Not cancelable, so the back button and touches outside do not close it; only the OK
            // button's dismiss does.
            dialog.setCancelable(false);
            dialog.setMessage(null);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
