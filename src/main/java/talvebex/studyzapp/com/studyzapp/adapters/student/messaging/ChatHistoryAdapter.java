/*
 * Shows chat history rows, each with the sender's first name, sent time and date, subject, the
 * message rendered from HTML and the sender's picture loaded by Glide. The ChatHistory object is
 * kept as passed, and the row count comes from its count field rather than from the row list's
 * size.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.messaging;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_history.ChatHistory;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class ChatHistoryAdapter extends RecyclerView.Adapter<ChatHistoryAdapter.MyViewHolder> {
    /**
     * One per adapter instance; it turns each row's image value into the model Glide loads.
     */
    CommonApi commonApi = new CommonApi();
    private ChatHistory chatHistory;
    private Activity activity;

    public ChatHistoryAdapter(Activity activity, ChatHistory chatHistory) {
        this.chatHistory = chatHistory;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_chat, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // Views are filled in this order, so an exception at any step is printed and the later
            // views keep what a recycled holder showed before.
            holder.tv_name.setText(chatHistory.getRows().get(position).getMessageFromFname());
            holder.tv_time.setText(chatHistory.getRows().get(position).getSentTimeString());
            holder.tv_date.setText(chatHistory.getRows().get(position).getSentDateString());
            // A null message becomes empty text. Otherwise Html.fromHtml turns markup such as bold
            // tags into styled text instead of showing the tags.
            holder.tv_msg.setText(chatHistory.getRows().get(position).getMessage() == null ? "" : Html.fromHtml(chatHistory.getRows().get(position).getMessage()));
            holder.tv_sub.setText(chatHistory.getRows().get(position).getSubject());
            // Glide loads asynchronously and ties the request to the activity's lifecycle.
            // centerCrop fills the circular view and trims the longer side.
            Glide.with(activity)
                    .load(commonApi.getImage(chatHistory.getRows().get(position).getMessageFromImage(), activity))
                    .centerCrop()
                    .into(holder.iv_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return chatHistory.getCount();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_time, tv_date, tv_msg, tv_sub;
        public CircleImageView iv_image;

        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_date = view.findViewById(R.id.tv_date);
            tv_msg = view.findViewById(R.id.tv_msg);
            tv_sub = view.findViewById(R.id.tv_sub);
        }
    }
}
