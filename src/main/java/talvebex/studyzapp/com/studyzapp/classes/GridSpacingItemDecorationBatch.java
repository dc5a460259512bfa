package talvebex.studyzapp.com.studyzapp.classes;

import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.GraphicViewResponse;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.batch.GraphicViewResponseBatch;

/**
 * GridSpacingItemDecoration for the batch seats of one column group in AttendanceCountActivity:
 * the gaps depend on the position alone, so the batch reply is not read either.
 */
public class GridSpacingItemDecorationBatch extends GridSpacingItemDecoration {

    public GridSpacingItemDecorationBatch(int spanCount, int spacing, boolean includeEdge, int headerNum, GraphicViewResponseBatch graphicViewResponseBatch) {
        super(spanCount, spacing, includeEdge, headerNum, (GraphicViewResponse) null);
    }
}
