package talvebex.studyzapp.com.studyzapp.classes;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.batch.GraphicViewResponseBatch;

/**
 * Even gaps between the batch seats of one column group in AttendanceCountActivity. The first
 * headerNum items are not seats and get no gap. With includeEdge the outer border gets the same gap
 * as the inside; without it only the seats' inner sides do. spacing is in pixels and is shared out
 * so that every column keeps the same width.
 */
public class GridSpacingItemDecorationBatch extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int headerNum;

    /**
     * graphicViewResponseBatch is the whole room, while the grid shows one column group of it, so a
     * seat's place in the room can't be told from its position here; the gaps depend on the
     * position alone.
     */
    public GridSpacingItemDecorationBatch(int spanCount, int spacing, boolean includeEdge, int headerNum, GraphicViewResponseBatch graphicViewResponseBatch) {
        this.spanCount = Math.max(spanCount, 1);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerNum;
        if (position < 0) {
            // A header item, or a view being removed (NO_POSITION).
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
