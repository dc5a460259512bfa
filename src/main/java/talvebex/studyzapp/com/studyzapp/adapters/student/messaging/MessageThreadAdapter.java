/*
 * Shows a conversation with two row kinds chosen from each row's userPosition: "left" rows use the
 * sender layout with an avatar, and other rows use the receiver layout without one.
 * getItemViewType maps the position string to 0 or 1, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then casts the holder back using the same string, so these three
 * methods must agree. A row whose media type id is 111 shows an image fetched from the server's
 * upload folder; other rows show HTML-rendered text.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.messaging;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_conversation.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.List;

public class MessageThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared with equalsIgnoreCase, so "Left", "LEFT" and "left" all match.
     */
    private String left = "left";
    private String right = "right";
    private List<Row> rows;
    private Activity activity;
    private CommonApi commonApi;

    public MessageThreadAdapter(Activity activity, List<Row> rows) {
        try {
            this.rows = rows;
            this.activity = activity;
            commonApi = new CommonApi();
            // If anything here throws, the exception is printed and the fields assigned before it
            // stay set.
            urls = new Urls(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so every type it produces gets a holder from one of
        // these two cases.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.student_item_msg_sender, parent, false);
                return new SenderViewHolder(view);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.student_item_msg_receiver, parent, false);
                return new ReceiverViewHolder(view1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A value other than left or right gets a receiver holder from getItemViewType but
            // matches neither branch here, so its views are not updated.
            if (rows.get(position).getUserPosition().equalsIgnoreCase(left)) {
                ((SenderViewHolder) holder).tv_sender_name.setText(rows.get(position).getMessageFromFname() + " " +
                        rows.get(position).getMessageFromLname());

                // With media type id 111, the message field is used as an image file name appended
                // to the base URL and "Uploads/MediaFiles/Image/". The text view is cleared so a
                // recycled holder shows no old text.
                if (rows.get(position).getMessageMediaTypeID() == 111) {
                    Glide.with(activity).load(commonApi.getBaseUrl(activity) + "Uploads/MediaFiles/Image/" + rows.get(position).getMessage())
                            .into(((SenderViewHolder) holder).iv_image);
                    ((SenderViewHolder) holder).tv_sender_message.setText("");
                } else {
                    // Loading null clears the image view, so a recycled holder that showed a
                    // picture does not keep it for a text message.
                    Glide.with(activity).load((String) null).into(((SenderViewHolder) holder).iv_image);
                    ((SenderViewHolder) holder).tv_sender_message.setText(Html.fromHtml(rows.get(position).getMessage()));
                }

                ((SenderViewHolder) holder).tv_sender_date.setText(rows.get(position).getSentDateString());
                ((SenderViewHolder) holder).tv_sender_time.setText(rows.get(position).getSentTimeString());

                // Only the sender layout has a circular avatar, loaded from the row's image value
                // through CommonApi and centre-cropped.
                Glide.with(activity)
                        .load(commonApi.getImage(rows.get(position).getMessageFromImage(), activity))
                        .centerCrop()
                        .into(((SenderViewHolder) holder).civ_image);

            } else if (rows.get(position).getUserPosition().equalsIgnoreCase(right)) {
                ((ReceiverViewHolder) holder).tv_receiver_name.setText(rows.get(position).getMessageFromFname() + " " +
                        rows.get(position).getMessageFromLname());

                // Same image-or-text choice as in the sender branch, written into the receiver
                // holder's views.
                if (rows.get(position).getMessageMediaTypeID() == 111) {
                    Glide.with(activity).load(commonApi.getBaseUrl(activity) + "Uploads/MediaFiles/Image/" + rows.get(position).getMessage())
                            .into(((ReceiverViewHolder) holder).iv_image);
                    ((ReceiverViewHolder) holder).tv_receiver_message.setText("");
                } else {
                    Glide.with(activity).load((String) null).into(((ReceiverViewHolder) holder).iv_image);
                    ((ReceiverViewHolder) holder).tv_receiver_message.setText(Html.fromHtml(rows.get(position).getMessage()));
                }

                ((ReceiverViewHolder) holder).tv_receiver_date.setText(rows.get(position).getSentDateString());
                ((ReceiverViewHolder) holder).tv_receiver_time.setText(rows.get(position).getSentTimeString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // rows is stored as passed, so later changes to that list appear only after the caller
        // notifies the adapter.
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // "Left" is compared ignoring case, matching the check in onBindViewHolder, and every
        // other value, including "right", gives type 1. A null userPosition throws here, with no
        // catch.
        if (rows.get(position).getUserPosition().equalsIgnoreCase("Left")) {
            return 0;
        }
        return 1;
    }

    /**
     * Static, so holders keep no reference to the adapter. The private fields are still readable
     * from the enclosing adapter because this is a nested class.
     */
    public static class SenderViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_sender_name;
        private TextView tv_sender_message;
        private TextView tv_sender_date;
        private TextView tv_sender_time;
        private CircleImageView civ_image;
        private LinearLayout lin_msg;
        private ImageView iv_image;

        public SenderViewHolder(View itemView) {
            super(itemView);
            try {
                tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
                tv_sender_message = itemView.findViewById(R.id.tv_sender_message);
                tv_sender_date = itemView.findViewById(R.id.tv_sender_date);
                tv_sender_time = itemView.findViewById(R.id.tv_sender_time);
                civ_image = itemView.findViewById(R.id.civ_image);
                lin_msg = itemView.findViewById(R.id.lin_msg);
                iv_image = itemView.findViewById(R.id.iv_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class ReceiverViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_receiver_name;
        private TextView tv_receiver_message;
        private TextView tv_receiver_date;
        private TextView tv_receiver_time;
        private ImageView iv_image;

        public ReceiverViewHolder(View itemView) {
            super(itemView);
            try {
                tv_receiver_name = itemView.findViewById(R.id.tv_receiver_name);
                tv_receiver_message = itemView.findViewById(R.id.tv_receiver_message);
                tv_receiver_date = itemView.findViewById(R.id.tv_receiver_date);
                tv_receiver_time = itemView.findViewById(R.id.tv_receiver_time);
                iv_image = itemView.findViewById(R.id.iv_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    Urls urls;
}
