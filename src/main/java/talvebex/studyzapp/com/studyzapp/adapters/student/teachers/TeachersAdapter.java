/*
 * Binds group members to rows showing each member's first name, a round photo that Glide loads
 * from a URL built by CommonApi, and a chat background. The background comes from a fixed set of
 * ten drawables, chosen by the last decimal digit of the row position.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.teachers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.GroupMemberssList;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.ArrayList;

public class TeachersAdapter extends RecyclerView.Adapter<TeachersAdapter.MyViewHolder> {


    private ArrayList<GroupMemberssList> groupMemberList;
    private Activity activity;
    String grpSubject;
    CommonApi commonApi;
    /**
     * Ten entries, so any single decimal digit from 0 to 9 is a valid index. Entries 6 to 9 repeat
     * the first four drawables.
     */
    int arChatImages[] = new int[]{
            R.drawable.chat_1, R.drawable.chat_2, R.drawable.chat_3, R.drawable.chat_4, R.drawable.chat_5, R.drawable.chat_6, R.drawable.chat_1, R.drawable.chat_2, R.drawable.chat_3, R.drawable.chat_4
    };


    public TeachersAdapter(Activity activity, ArrayList<GroupMemberssList> groupMemberList, String grpSubject) {
        try {
            this.groupMemberList = groupMemberList;
            this.activity = activity;
            this.grpSubject = grpSubject;
            this.commonApi = new CommonApi();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Indexes arChatImages directly, so position must be 0 to 9. onBindViewHolder reduces larger
     * positions to their last digit before calling this.
     */
    public void setColor(MyViewHolder holder, int position) {
        holder.ivChat.setBackgroundDrawable(activity.getResources().getDrawable(arChatImages[position]));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_teacher, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is printed, and the row keeps whatever was set before the
        // failure.
        try {
            holder.tv_name.setText(groupMemberList.get(position).getFirstName());

            String imagePath = groupMemberList.get(position).getImageName();
            String url = commonApi.getImage(imagePath, activity);

            Glide.with(activity).load(url).into(holder.iv_image);
            // Position 7 is used as it is. Position 23 becomes "23", then its last character "3",
            // so index 3 and drawable chat_4.
            if (String.valueOf(position).length() == 1) {
                setColor(holder, position);
            } else {
                String number = String.valueOf(position);
                String s = number.substring(number.length() - 1);
                int no = Integer.parseInt(s);
                setColor(holder, no);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return groupMemberList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name, tv_subject;
        public ImageView ivChat;
        public CircleImageView iv_image;

        public MyViewHolder(View view) {
            super(view);
            // A failed lookup or cast is printed and leaves the later fields null.
            try {
                ivChat = (ImageView) view.findViewById(R.id.ivChat);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                iv_image = (CircleImageView) view.findViewById(R.id.iv_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
