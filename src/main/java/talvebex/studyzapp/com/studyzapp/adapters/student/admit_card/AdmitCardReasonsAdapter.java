/*
 * Shows each entry of the admit card's second row list as one bulleted line of alert text in a
 * RecyclerView. Both the item count and the bound text read getRows2() of the object given to the
 * constructor.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.admit_card;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.student.admit_card.GetAdmitCardUpdated;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class AdmitCardReasonsAdapter extends RecyclerView.Adapter<AdmitCardReasonsAdapter.MyViewHolder> {
    /**
     * Held by reference, so getItemCount and onBindViewHolder see the rows as they are at call
     * time.
     */
    private GetAdmitCardUpdated getAdmitCard;
    private Activity activity;
    CommonApi commonApi;

    public AdmitCardReasonsAdapter(Activity activity, GetAdmitCardUpdated getAdmitCard) {
        try {
            this.getAdmitCard = getAdmitCard;
            this.activity = activity;
            commonApi = new CommonApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_admit_card_reason_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // Puts a bullet character and a space before the alert message. If this throws, the
            // exception is printed and the line keeps its previous text.
            holder.tv_reason.setText("\u2022 " + getAdmitCard.getRows2().get(position).getAlertmessageText());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return getAdmitCard.getRows2().size();
    }

    /**
     * Inner (non-static) holder that caches the single reason TextView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_reason;

        public MyViewHolder(View view) {
            super(view);
            try {
                tv_reason = (TextView) view.findViewById(R.id.tv_reason);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
