/*
 * Binds a list of notification rows to cards in a RecyclerView. onCreateViewHolder inflates the
 * item layout, and its ViewHolder looks up the child views once. onBindViewHolder then fills them
 * for one position with the sent date and time, the sender name, the HTML-rendered message, the
 * sender image and an attachment count. setColor tints each card and its date/time strip from two
 * parallel ten-entry color arrays, chosen by the last decimal digit of the position. The field
 * count is shared scratch state that every bind resets first.
 */
package talvebex.studyzapp.com.studyzapp.adapters.common.notification;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.notification.Row;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Held by reference, not copied, so getItemCount reflects the caller's list as it is when
     * called.
     */
    ArrayList<Row> notification_rows;
    CommonApi commonApi = new CommonApi();
    /**
     * Only meaningful inside one onBindViewHolder call, which zeroes it before counting.
     */
    int count = 0;
    /**
     * Indexed 0 to 9 by the position's last digit, and must stay the same length as
     * DateTimeLayoutColors because both are read with one index.
     */
    private int colors[] = {R.color.circular_green, R.color.circular_cyan
            , R.color.circular_orange, R.color.circular_blue, R.color.md_purple_200
            , R.color.md_cyan_100, R.color.md_orange_100, R.color.md_teal_200
            , R.color.md_deep_orange_200, R.color.md_brown_200};

    private int DateTimeLayoutColors[] = {R.color.circular_green_dark, R.color.circular_cyan_dark
            , R.color.circular_orange_dark, R.color.circular_blue_dark, R.color.md_purple_400
            , R.color.md_cyan_300, R.color.md_orange_300, R.color.md_teal_400
            , R.color.md_deep_orange_400, R.color.md_brown_400};

    public NotificationAdapter(Activity activity, ArrayList<Row> notification_rows) {
        try {
            this.activity = activity;
            this.notification_rows = notification_rows;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pos must be 0 to 9, the bounds of both arrays. The same index picks the card color and the
     * date/time strip color, so the two stay paired, and getColor turns each resource id into a
     * color value.
     */
    public void setColor(ViewHolder holder, int pos) {
        holder.cardView.setCardBackgroundColor(activity.getResources().getColor(colors[pos]));
        holder.rlDayTime.setBackgroundColor(activity.getResources().getColor(DateTimeLayoutColors[pos]));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_notification_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Reset because count is a field: without this, a recycled holder would add to the
            // previous row's total.
            count = 0;
            holder.tvDay.setText(notification_rows.get(position).getSentDateString());
            holder.tvTime.setText(notification_rows.get(position).getSentTimeString());
            holder.tvUserName.setText(notification_rows.get(position).getNotificationFromName());
            holder.tvNotification.setText(Html.fromHtml(notification_rows.get(position).getMessage()));

            // Glide loads whatever commonApi.getImage returns for the sender image into the
            // circular view, tied to the activity's lifecycle.
            Glide.with(activity).load(commonApi.getImage(notification_rows.get(position).getNotificationFromImage(), activity)).into(holder.ivUser);

            // TextUtils.isEmpty is true for null or a zero-length string, so the attachment
            // section is hidden only when all five names are null or empty.
            if (TextUtils.isEmpty(notification_rows.get(position).getAttachFileName1())
                    && TextUtils.isEmpty(notification_rows.get(position).getAttachFileName2())
                    && TextUtils.isEmpty(notification_rows.get(position).getAttachFileName3())
                    && TextUtils.isEmpty(notification_rows.get(position).getAttachFileName4())
                    && TextUtils.isEmpty(notification_rows.get(position).getAttachFileName5())) {
                holder.layout_attachment.setVisibility(View.GONE);
            } else {
                holder.layout_attachment.setVisibility(View.VISIBLE);

                // A slot counts only if it is non-empty and not blank after trimming, so a name
                // made only of spaces is not counted.
                if (!TextUtils.isEmpty(notification_rows.get(position).getAttachFileName1()) && !notification_rows.get(position).getAttachFileName1().trim().equals("")) {
                    count = count + 1;
                }
                if ((!TextUtils.isEmpty(notification_rows.get(position).getAttachFileName2()) && !notification_rows.get(position).getAttachFileName2().trim().equals(""))) {
                    count = count + 1;
                }
                if ((!TextUtils.isEmpty(notification_rows.get(position).getAttachFileName3()) && !notification_rows.get(position).getAttachFileName3().trim().equals(""))) {
                    count = count + 1;
                }
                if ((!TextUtils.isEmpty(notification_rows.get(position).getAttachFileName4()) && !notification_rows.get(position).getAttachFileName4().trim().equals(""))) {
                    count = count + 1;
                }
                if ((!TextUtils.isEmpty(notification_rows.get(position).getAttachFileName5()) && !notification_rows.get(position).getAttachFileName5().trim().equals(""))) {
                    count = count + 1;
                }
                // Picks singular or plural: 3 gives "3 Attachments" and 1 gives "1 Attachment".
                if (count > 1)
                    holder.tvAttachment.setText(String.valueOf(count) + " Attachments");
                else
                    holder.tvAttachment.setText(String.valueOf(count) + " Attachment");
            }

            // Both branches pick the last decimal digit of position, so the colors repeat every
            // ten rows. Position 7 uses index 7 directly, while position 23 becomes "23", whose
            // last character "3" selects index 3.
            if (String.valueOf(position).length() == 1) {
                setColor(holder, position);
            } else {
                String position_s = String.valueOf(position);
                setColor(holder, Integer.parseInt(position_s.substring(position_s.length() - 1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return notification_rows.size();
    }

    /**
     * Static holder that caches the child views of one inflated item, so each bind avoids repeated
     * findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay, tvTime, tvNotification, tvUserName, tvAttachment;
        LinearLayout llNotificationDetail, layout_attachment;
        CircleImageView ivUser;
        CardView cardView;
        RelativeLayout rlDayTime;
        ImageView iv_attachment;

        public ViewHolder(View view) {
            super(view);
            try {
                tvDay = (TextView) view.findViewById(R.id.tvDay);
                tvTime = (TextView) view.findViewById(R.id.tvTime);
                tvAttachment = (TextView) view.findViewById(R.id.tvAttachment);
                layout_attachment = (LinearLayout) view.findViewById(R.id.layout_attachment);
                tvNotification = (TextView) view.findViewById(R.id.tvNotification);
                tvUserName = (TextView) view.findViewById(R.id.tvUserName);
                ivUser = (CircleImageView) view.findViewById(R.id.ivUser);
                cardView = (CardView) view.findViewById(R.id.card_view);
                rlDayTime = (RelativeLayout) view.findViewById(R.id.rlDayTime);
                llNotificationDetail = (LinearLayout) view.findViewById(R.id.ll_notificationDetail);
                iv_attachment = (ImageView) view.findViewById(R.id.iv_attachment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
