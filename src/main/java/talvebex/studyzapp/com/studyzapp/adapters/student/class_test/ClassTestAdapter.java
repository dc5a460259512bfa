/*
 * Shows a selectable list of subjects for class tests, one row per entry in SubjectList.getRows().
 * The highlighted row is whichever position equals selected_position; a tap on a row stores its
 * position and re-binds both the old and the new row so the highlight moves. Each row also gets a
 * subject background image picked by the last digit of its position, and an unread badge that
 * shows countRead only when it is above zero.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.class_test;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.SubjectList.SubjectList;

public class ClassTestAdapter extends RecyclerView.Adapter<ClassTestAdapter.MyViewHolder> {
    private Activity activity;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selected_position=0;
    private SubjectList subjectList;
    /**
     * Ten background images, the same five in the same order twice; setColor indexes this with a
     * digit from 0 to 9, so the length must stay ten.
     */
    private int[] drawables = new int[]{R.drawable.geography, R.drawable.science, R.drawable.art, R.drawable.music,
            R.drawable.litrature, R.drawable.geography, R.drawable.science, R.drawable.art, R.drawable.music, R.drawable.litrature};

    public ClassTestAdapter(Activity activity, SubjectList subjectList) {
        try {
            this.activity = activity;
            this.subjectList = subjectList;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_item_class_test, parent, false);
        return new MyViewHolder(view);
    }
    /**
     * Sets the subject background image from drawables; position must already be reduced to a
     * value from 0 to 9.
     */
    public void setColor(ClassTestAdapter.MyViewHolder holder, int position) {
         holder.ivSubBackground.setBackgroundDrawable(activity.getResources().getDrawable(drawables[position]));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            if (selected_position == position) {
                holder.rlSubject.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
            } else {
                holder.rlSubject.setBackgroundColor(Color.TRANSPARENT);
            }
            if (String.valueOf(position).length() == 1) {
                setColor(holder, position);
            } else {
                // Only the last digit is used for positions of two or more digits, e.g. 17 gives
                // "7" and image index 7, which wraps the ten images.
                String position_s = String.valueOf(position);
                int last_digit = Integer.parseInt(position_s.substring(position_s.length() - 1));
                setColor(holder, last_digit);
            }

            // The listener keeps the position from this bind; notifying the old position first
            // repaints it transparent, then the new selection repaints light grey.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Updating old as well as new positions
                    notifyItemChanged(selected_position);
                    selected_position = position;
                    notifyItemChanged(selected_position);

                }
            });
            holder.tvSubject.setText(subjectList.getRows().get(position).getSubjectName().toString());
            // The badge is set to GONE for a count of zero, so a recycled row never shows the
            // previous row's number.
            if(subjectList.getRows().get(position).getCountRead() > 0){
                holder.tvBadgeClassTest.setText(subjectList.getRows().get(position).getCountRead().toString());
                holder.tvBadgeClassTest.setVisibility(View.VISIBLE);
            } else{
                holder.tvBadgeClassTest.setVisibility(View.GONE);
            }

        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here; any other exception from binding reaches the
            // caller.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from getCount() while binding indexes getRows(), so the two are expected
        // to agree.
        return subjectList.getCount();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubject, tvBadgeClassTest;
        public ImageView ivSubBackground;
        public RelativeLayout rlSubject;

        public MyViewHolder(View view) {
            super(view);
            try {
                tvSubject = (TextView) view.findViewById(R.id.tvSubject);
                ivSubBackground = (ImageView) view.findViewById(R.id.ivSubBackground);
                rlSubject =(RelativeLayout)view.findViewById(R.id.rlSubject);
                tvBadgeClassTest = (TextView) view.findViewById(R.id.tv_badge_class_test);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
