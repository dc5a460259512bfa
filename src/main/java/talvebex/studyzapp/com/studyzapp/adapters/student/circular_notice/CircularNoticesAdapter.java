/*
 * Feeds a RecyclerView with circular notices, one card per Row: the constructor keeps the list the
 * caller passes in, onCreateViewHolder inflates the card layout, and onBindViewHolder copies the
 * row's date, time, author, HTML short description and profile picture into the holder's views.
 * Each card is tinted from two parallel ten-entry colour tables picked by the last digit of its
 * position, so the palette repeats every ten rows. The attachment icon shows only when the row has
 * a non-empty attachment file name. The adapter holds the same list object as the caller, so
 * changes to it appear once the adapter is notified.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.circular_notice;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.circular_notice.Row;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.ArrayList;

public class CircularNoticesAdapter extends RecyclerView.Adapter<CircularNoticesAdapter.ViewHolder> {
    public ArrayList<Row> circular_list = new ArrayList<>();
    private Activity activity;
    CommonApi commonApi = new CommonApi();
    /**
     * Card background colours; entry i is always used together with DateTimeLayoutColors[i], so
     * both tables must keep the same order and a length of ten, because setColor indexes them with
     * a single digit from 0 to 9.
     */
    private int[] colors= new int[]{R.color.circular_green, R.color.circular_cyan, R.color.circular_orange, R.color.circular_blue,
            R.color.md_purple_200, R.color.md_cyan_100, R.color.md_orange_100, R.color.md_teal_200, R.color.md_deep_orange_200, R.color.md_brown_200};
    private int[] DateTimeLayoutColors= new int[]{R.color.circular_green_dark, R.color.circular_cyan_dark, R.color.circular_orange_dark, R.color.circular_blue_dark,
            R.color.md_purple_400, R.color.md_cyan_300, R.color.md_orange_300, R.color.md_teal_400, R.color.md_deep_orange_400, R.color.md_brown_400};

    public CircularNoticesAdapter(Activity activity, ArrayList<Row> circular_list) {
        try {
            this.activity = activity;
            this.circular_list = circular_list;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here position is a table index from 0 to 9, not the adapter position; onBindViewHolder
     * reduces the adapter position to its last digit before calling this. Both colour resource IDs
     * are resolved against the activity.
     */
    public void setColor(ViewHolder holder, int position){

        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, colors[position]));
        holder.rlDayTime.setBackgroundColor(ContextCompat.getColor(activity, DateTimeLayoutColors[position]));
    }

    @Override
    public CircularNoticesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_circular_notice_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CircularNoticesAdapter.ViewHolder holder, final int position) {
        try {
            holder.tvDay.setText(circular_list.get(position).getPublishedOnDateFormat());
            holder.tvTime.setText(circular_list.get(position).getPublishedOnTimeString());
            holder.tvUserName.setText(circular_list.get(position).getCreatedByName());
            // The short description is parsed as HTML, so markup in it is rendered rather than
            // shown as literal tags.
            holder.tvNotice.setText(Html.fromHtml(circular_list.get(position).getShortDesc()));

            // CommonApi.getImage turns the stored profile image name into something Glide can
            // load, and Glide fills the round avatar asynchronously, tied to the activity's
            // lifecycle.
            Glide.with(activity)
                    .load(commonApi.getImage(circular_list.get(position).getProfileImge(), activity))
                    .into(holder.ivUser);

            //----------------set Background colors---------------------------------------
            if (String.valueOf(position).length() == 1) {
                setColor(holder, position);
            } else {
                // Positions of two or more digits keep only their last digit, so position 23
                // becomes "3" and then index 3, giving row 23 the same colours as row 3; positions
                // 0 to 9 are used directly.
                String position_s = String.valueOf(position);
                int last_digit = Integer.parseInt(position_s.substring(position_s.length() - 1));
                setColor(holder, last_digit);
            }
            //-------------------set attachment icon visible/invisible-----
            String imageName = circular_list.get(position).getAttachFileName();
            // Null and empty file names both count as no attachment, and GONE rather than
            // INVISIBLE lets the icon's space collapse; every row sets the value, so a recycled
            // card never keeps the previous row's icon.
            int visibility;
            if (imageName != null) {
                if (!imageName.equals(null)) {
                    if(!imageName.equals("")){
                        visibility = View.VISIBLE;
                    }else{
                        visibility = View.GONE;
                    }
                } else {
                    visibility = View.GONE;
                }
            } else {
                visibility = View.GONE;
            }
            holder.iv_attachment.setVisibility(visibility);

        } catch (Exception e) {
            // A failure anywhere in binding is printed and the remaining steps for that row are
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, so it follows additions or removals made
        // through the caller's reference.
        return circular_list.size();
    }

    /**
     * Finds each child view once when a card is inflated, so each bind only sets values on cached
     * references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay, tvTime, tvNotice, tvUserName;
        CircleImageView ivUser;
        CardView cardView;
        RelativeLayout rlDayTime;
        ImageView iv_attachment;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                tvDay = (TextView) itemView.findViewById(R.id.tvDay);
                tvTime = (TextView) itemView.findViewById(R.id.tvTime);
                tvNotice = (TextView) itemView.findViewById(R.id.tvNotice);
                tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
                ivUser = (CircleImageView) itemView.findViewById(R.id.ivUser);
                cardView = (CardView) itemView.findViewById(R.id.card_view);
                rlDayTime = (RelativeLayout) itemView.findViewById(R.id.rlDayTime);
                iv_attachment = (ImageView) itemView.findViewById(R.id.iv_attachment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
