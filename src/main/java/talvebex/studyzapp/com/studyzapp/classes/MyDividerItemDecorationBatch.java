package talvebex.studyzapp.com.studyzapp.classes;

import android.content.Context;

import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.batch.GraphicViewResponseBatch;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.batch.Row;

import java.util.List;

/**
 * MyDividerItemDecoration for the batch seat grid of GraphicStudentAttendance: the same spacing
 * and aisles, read from the batch reply's seats.
 */
public class MyDividerItemDecorationBatch extends MyDividerItemDecoration {

    public MyDividerItemDecorationBatch(Context context, int orientation, int columnSpan, GraphicViewResponseBatch graphicViewResponseBatch, int columnCount) {
        super(context, orientation, columnCount);
        List<Row> seats = graphicViewResponseBatch.getRows();
        for (int i = 0; i < seats.size(); i++) {
            markSeat(i, columnSpan, seats.get(i).getIsColumnSpace(), seats.get(i).getIsRowSpace());
        }
    }
}
