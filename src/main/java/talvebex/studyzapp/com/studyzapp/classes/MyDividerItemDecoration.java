package talvebex.studyzapp.com.studyzapp.classes;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.GraphicViewResponse;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.Row;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Spaces the seat grid of GraphicStudentAttendance and opens the room's aisles in it. The seats
 * come row by row, columnCount to a grid row. A seat with IsColumnSpace has an aisle on its far
 * side, and every seat of that grid column gets it, so the columns stay in line; a seat with
 * IsRowSpace puts an aisle after its whole grid row. With LinearLayoutManager.HORIZONTAL the seat
 * rows run across the screen: column aisles are gaps to the right and row aisles gaps below.
 * VERTICAL swaps the two, for a grid drawn turned.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SEAT_SPACING_DP = 4;
    private static final int AISLE_DP = 24;

    private int orientation;
    private int columnCount;
    private int seatSpacing;
    private int aisleWidth;
    private boolean[] aisleAfterColumn;
    private Set<Integer> aisleAfterRow = new HashSet<>();

    /**
     * columnSpan is the size of the first seat block, counted by the caller up to the first seat
     * with IsColumnSpace; 0 means no seat has one, so the room has no column aisle.
     */
    public MyDividerItemDecoration(Context context, int orientation, int columnSpan, GraphicViewResponse graphicViewResponse, int columnCount) {
        this(context, orientation, columnCount);
        List<Row> seats = graphicViewResponse.getRows();
        for (int i = 0; i < seats.size(); i++) {
            markSeat(i, columnSpan, seats.get(i).getIsColumnSpace(), seats.get(i).getIsRowSpace());
        }
    }

    protected MyDividerItemDecoration(Context context, int orientation, int columnCount) {
        float density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
        this.columnCount = Math.max(columnCount, 1);
        seatSpacing = Math.round(SEAT_SPACING_DP * density);
        aisleAfterColumn = new boolean[this.columnCount];
        aisleWidth = Math.round(AISLE_DP * density);
    }

    /** Notes the aisles that seat i of the room opens. */
    protected void markSeat(int i, int columnSpan, Boolean isColumnSpace, Boolean isRowSpace) {
        // The flags are Boolean and may be missing, so they are compared, not unboxed.
        if (columnSpan > 0 && Boolean.TRUE.equals(isColumnSpace)) {
            aisleAfterColumn[i % columnCount] = true;
        }
        if (Boolean.TRUE.equals(isRowSpace)) {
            aisleAfterRow.add(i / columnCount);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int afterColumn = seatSpacing + (aisleAfterColumn[position % columnCount] ? aisleWidth : 0);
        int afterRow = seatSpacing + (aisleAfterRow.contains(position / columnCount) ? aisleWidth : 0);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(seatSpacing, seatSpacing, afterColumn, afterRow);
        } else {
            outRect.set(seatSpacing, seatSpacing, afterRow, afterColumn);
        }
    }
}
