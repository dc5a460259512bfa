/*
 * Lists message groups with group name, creator name, subject and a message-count badge. Each row
 * gets a rounded solid background whose colour is picked from an eight-entry palette by the last
 * decimal digit of its position, so colours repeat every ten rows.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.messaging;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.GroupMemberList;

public class ChatGroupAdapter extends RecyclerView.Adapter<ChatGroupAdapter.MyViewHolder> {

    /**
     * Colour resource ids, not colour values; setColor resolves them through the activity's
     * resources on each call.
     */
    private int[] colors = {R.color.circular_green, R.color.circular_cyan, R.color.circular_orange, R.color.circular_blue,
            R.color.md_purple_200, R.color.md_cyan_100, R.color.md_orange_100, R.color.md_teal_200};
    private GroupMemberList groupMemberList;
    private Activity activity;

    public ChatGroupAdapter(Activity activity, GroupMemberList groupMemberList) {
        this.groupMemberList = groupMemberList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_group_chat, parent, false);
        return new MyViewHolder(view);
    }

    public void setColor(MyViewHolder holder, int lastDigit) {
        // digits 8 and 9 wrap around to the start of the palette
        int color = colors[lastDigit % colors.length];
        // Both gradient stops are the same colour, so the drawable is a solid fill with 10-pixel
        // rounded corners.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{activity.getResources().getColor(color), activity.getResources().getColor(color)
                });
        gd.setCornerRadius(10f);
        holder.ll_group_chat.setBackgroundDrawable(gd);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // There is no catch in this method, so an exception from any of these getters or toString
        // calls propagates out of onBindViewHolder.
        holder.tv_name.setText(groupMemberList.getRows().get(position).getGroupName().toString());
        holder.tv_moderator.setText(groupMemberList.getRows().get(position).getCreatedByName().toString());
        holder.tv_sub.setText(groupMemberList.getRows().get(position).getMsgSubject().toString());

        // A zero count hides the badge with GONE so it takes no space. Any other value, including
        // a negative one, is shown as text.
        if (groupMemberList.getRows().get(position).getMsgCount() != 0) {
            holder.tv_badge.setText(String.valueOf(groupMemberList.getRows().get(position).getMsgCount()));
            holder.tv_badge.setVisibility(View.VISIBLE);
        } else {
            holder.tv_badge.setVisibility(View.GONE);
        }

        // Both branches pass the position's last decimal digit, which always equals position % 10.
        // Position 7 passes 7. Position 23 parses "3" and gets circular_blue. Position 18 passes
        // 8, which wraps to circular_green.
        if (String.valueOf(position).length() == 1) {
            setColor(holder, position);
        } else {
            String positionString = String.valueOf(position);
            int lastDigit = Integer.parseInt(positionString.substring(positionString.length() - 1));
            setColor(holder, lastDigit);
        }
    }

    @Override
    public int getItemCount() {
        // Count taken from the group list's count field; onBindViewHolder indexes getRows() by
        // positions below it.
        return groupMemberList.getCount();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_moderator, tv_sub, tv_badge;
        public LinearLayout ll_group_chat;

        public MyViewHolder(View view) {
            super(view);
            ll_group_chat = view.findViewById(R.id.ll_group_chat);
            tv_name = view.findViewById(R.id.tv_name);
            tv_moderator = view.findViewById(R.id.tv_moderator);
            tv_sub = view.findViewById(R.id.tv_sub);
            tv_badge = view.findViewById(R.id.tv_badge);
        }
    }
}
