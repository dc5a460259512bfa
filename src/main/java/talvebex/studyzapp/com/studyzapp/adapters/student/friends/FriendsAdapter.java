/*
 * Fills a RecyclerView with the members of a messaging group, showing each member's first name and
 * profile picture. The constructor stores the caller's member list and creates a CommonApi, which
 * onBindViewHolder uses to turn a member's image name into a source that Glide loads into the
 * round avatar. A failure while binding is printed, and the row keeps whatever was set before the
 * failure.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.friends;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.GroupMemberssList;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.ArrayList;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.MyViewHolder> {
    int[] arChatImages = new int[]{R.drawable.chat_1, R.drawable.chat_2, R.drawable.chat_3, R.drawable.chat_4, R.drawable.chat_5,
            R.drawable.chat_6, R.drawable.chat_1, R.drawable.chat_2, R.drawable.chat_3, R.drawable.chat_4};
    private Activity activity;
    /**
     * Held by reference; getItemCount reads its size on every call, so the row count follows
     * changes the caller makes to it.
     */
    private ArrayList<GroupMemberssList> groupMemberList;
    String grpSubject;
    CommonApi commonApi;

    public FriendsAdapter(Activity activity, ArrayList<GroupMemberssList> groupMemberList, String grpSubject) {
        try {
            this.groupMemberList = groupMemberList;
            this.activity = activity;
            this.grpSubject = grpSubject;
            this.commonApi = new CommonApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_item_friends, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            holder.tv_name.setText(groupMemberList.get(position).getFirstName());

            String imgName = groupMemberList.get(position).getImageName();
            // The stored file name is resolved with the activity as context, and the result goes
            // straight to Glide, which loads it off the main thread and sets it on the avatar when
            // ready.
            String imageStringServer = commonApi.getImage(imgName,activity);

            Glide.with(activity)
                    .load(imageStringServer)
                    .into(holder.iv_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return groupMemberList.size();
    }

    /**
     * Finds the name label and the avatar once at inflation, so each bind only sets values on
     * cached views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public CircleImageView iv_image;

        public MyViewHolder(View view) {
            super(view);
            try {
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                iv_image = (CircleImageView) view.findViewById(R.id.iv_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
