/*
 * Shows four payment tiles: school fee, transport fee, subscription and miscellaneous fee. Tapping
 * any tile shows the same coming-soon text through CommonApi, labelled with that tile's name. View
 * lookup and listener wiring run inside a try block, so a failure there is printed and the
 * inflated view is still returned.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class Payment extends Fragment {

    LinearLayout ll_school_fee, ll_subscription, ll_transport_fee, ll_misc_fee;
    CommonApi commonApi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.student_payment_item, container, false);
        // If any tile ID is missing from the layout, callListener hits a null view and throws; the
        // catch keeps the screen showing, but the remaining tiles get no listener.
        try {
            initLayout(rootView);
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private void initLayout(View rootView) {
        ll_school_fee = (LinearLayout) rootView.findViewById(R.id.ll_school_fee);
        ll_transport_fee = (LinearLayout) rootView.findViewById(R.id.ll_transport_fee);
        ll_subscription = (LinearLayout) rootView.findViewById(R.id.ll_subscription);
        ll_misc_fee = (LinearLayout) rootView.findViewById(R.id.ll_misc_fee);
    }

    private void init() {
        commonApi = new CommonApi();
        // callListener needs the four LinearLayouts that initLayout found, so initLayout must run
        // before init.
        callListener();
    }

    public void callListener() {

        ll_school_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message comes from the coming_soon_text resource; only the label passed as
                // the third argument differs between the four tiles.
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(),"School Fee");
            }
        });

        ll_transport_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(),"Transport Fee");
            }
        });

        ll_subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(),"Subscription");
            }
        });

        ll_misc_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(),"Miscellaneous Fee");
            }
        });
    }
}
