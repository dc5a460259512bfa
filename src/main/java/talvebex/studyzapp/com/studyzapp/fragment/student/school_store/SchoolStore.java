/*
 * Shows the school store menu, five tiles for books and stationery, uniform, canteen, memento and
 * others. Each tap opens the same coming-soon dialog, with the tapped tile's name as its title.
 * The views are bound before the listeners are attached to them.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.school_store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class SchoolStore extends Fragment {

    CommonApi commonApi;

    LinearLayout ll_books_stationary, ll_uniform, ll_canteen, ll_memento, ll_others;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_school_store_items, container, false);
        // initLayout has to run before init, because callListener attaches to the tiles bound
        // here.
        initLayout(view);
        init();
        return view;
    }

    private void initLayout(View view){
        ll_books_stationary = view.findViewById(R.id.ll_books_stationary);
        ll_uniform = view.findViewById(R.id.ll_uniform);
        ll_canteen = view.findViewById(R.id.ll_canteen);
        ll_memento = view.findViewById(R.id.ll_memento);
        ll_others = view.findViewById(R.id.ll_others);
    }

    private void init(){
        commonApi = new CommonApi();

        callListener();
    }

    public void callListener() {
        // Every tile shows the same message text and differs only in the title passed last.
        ll_books_stationary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getResources() and getActivity() are resolved at tap time, when the fragment is
                // attached and showing this view.
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), "Books & Stationary");
            }
        });

        ll_uniform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), "Uniform");
            }
        });

        ll_canteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), "Canteen");
            }
        });

        ll_memento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), "Memento");
            }
        });

        ll_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonApi.showInfoMessageWithoutTimer(getResources().getString(R.string.coming_soon_text), getActivity(), "Others");
            }
        });
    }
}
