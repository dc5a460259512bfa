/*
 * Shows circular notices as coloured cards in a RecyclerView. onCreateViewHolder inflates one card
 * layout, and ViewHolder looks up its child views once. onBindViewHolder fills those views from
 * the Row at the same position: day, time, author name, the short description rendered as HTML,
 * and the profile image loaded with Glide. It also picks a colour pair from two parallel ten-entry
 * arrays and shows the attachment icon only when the row names a file. An exception while binding
 * is printed and swallowed, so that row is left partly filled.
 */
package talvebex.studyzapp.com.studyzapp.adapters.teacher.circular_notice;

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

public class TeacherCircularNoticesAdapter extends RecyclerView.Adapter<TeacherCircularNoticesAdapter.ViewHolder>{

    private Activity activity;
    /**
     * Replaced by the list given to the constructor; getItemCount reads its size, so a null list
     * passed in throws when the RecyclerView asks for the count.
     */
    public ArrayList<Row> circular_list = new ArrayList<>();
    CommonApi commonApi = new CommonApi();
    /**
     * Ten entries indexed 0 to 9, paired by index with DateTimeLayoutColors, so index 3 gives the
     * fourth card colour together with the fourth date-strip colour.
     */
    private int[] colors = {R.color.circular_green, R.color.circular_cyan, R.color.circular_orange,
                            R.color.circular_blue, R.color.md_purple_200, R.color.md_cyan_100,
                            R.color.md_orange_100, R.color.md_teal_200, R.color.md_deep_orange_200,
                            R.color.md_brown_200};
    private int[] DateTimeLayoutColors = {R.color.circular_green_dark, R.color.circular_cyan_dark,
                                        R.color.circular_orange_dark, R.color.circular_blue_dark,
                                        R.color.md_purple_400, R.color.md_cyan_300, R.color.md_orange_300,
                                        R.color.md_teal_400, R.color.md_deep_orange_400, R.color.md_brown_400};

    public TeacherCircularNoticesAdapter(Activity activity, ArrayList<Row> circular_list){
        try{
            this.activity = activity;
            this.circular_list = circular_list;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * position must be 0 to 9 because both colour arrays hold ten entries; a larger value throws
     * ArrayIndexOutOfBoundsException, which onBindViewHolder's catch swallows, leaving the
     * recycled card's old colours in place.
     */
    public void setColor(TeacherCircularNoticesAdapter.ViewHolder holder, int position){
        // for set background color of card
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(activity,colors[position]));
        // for set background color of date and time layout
        holder.rlDayTime.setBackgroundColor(ContextCompat.getColor(activity,DateTimeLayoutColors[position]));
    }

    @Override
    public TeacherCircularNoticesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_circular_notice_item,parent,false);
        return new TeacherCircularNoticesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherCircularNoticesAdapter.ViewHolder holder, final int position) {
        try {
            holder.tvDay.setText(circular_list.get(position).getPublishedOnDateFormat());
            holder.tvTime.setText(circular_list.get(position).getPublishedOnTimeString());
            holder.tvUserName.setText(circular_list.get(position).getCreatedByName());

            // Html.fromHtml turns markup in the short description into styled text instead of
            // showing the raw tags.
            holder.tvNotice.setText(Html.fromHtml(circular_list.get(position).getShortDesc()));
            // The stored profile image value is passed through commonApi.getImage, and Glide loads
            // the result asynchronously into the circular ivUser view.
            Glide.with(activity)
                    .load(commonApi.getImage(circular_list.get(position).getProfileImge(), activity)).into(holder.ivUser);
            // colour is picked by the last digit of the position
            if(String.valueOf(position).length()==1) {
                setColor(holder, position);
            }else{
                // For position 23 the string "23" yields the substring "3", which parses to 3, so
                // rows 3, 13 and 23 share a colour pair; for non-negative positions this matches
                // position % 10.
                String pos =  String.valueOf(position);
                String str = pos.substring(  pos.length()-1);
                int poss = Integer.parseInt(str);
                setColor(holder, poss);
            }

            // The icon is visible only for a non-null, non-empty file name; setting GONE in every
            // other branch resets holders recycled from rows that had an attachment.
            String attachFileName = circular_list.get(position).getAttachFileName();
            if(attachFileName!=null) {
                if (!attachFileName.equals(null)) {
                    if (!attachFileName.equals("")) {
                        holder.iv_attachment.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_attachment.setVisibility(View.GONE);
                    }
                }else{
                    holder.iv_attachment.setVisibility(View.GONE);
                }
            }else{
                holder.iv_attachment.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return circular_list.size();
    }

    /**
     * Caches the child views of one inflated card so that onBindViewHolder can fill them without
     * searching the view tree again; a lookup failure is printed, and the field stays null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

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
