package talvebex.studyzapp.com.studyzapp.classes;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewMargin extends RecyclerView.ItemDecoration {

    private final int columns;

    private int margin;

    public RecyclerViewMargin(@IntRange(from = 0) int margin,
                              @IntRange(from = 0) int columns) {
        this.margin = margin;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        final int itemPosition = parent.getChildLayoutPosition(view);

        // set right margin to all
        outRect.right = margin;
        // set bottom margin to all
        outRect.bottom = margin;

        // we only add top margin to the first row
        if (itemPosition < columns) {
            outRect.top = margin;
        }

        // left margin only for the first column
        if (itemPosition % columns == 0) {
            outRect.left = margin;
        }
    }
}
