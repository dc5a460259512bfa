/*
 * Shows the rows of one GetTeacherMasterSubject reply, one inflated teacher_subject_dept_item per
 * row. Positions map straight onto getRows(), so row n of the reply is list item n. A null reply
 * or null rows gives zero items, so binding never runs against missing data.
 */
package talvebex.studyzapp.com.studyzapp.adapters.teacher.subject_dept;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.sub_dept.GetTeacherMasterSubject;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.subject_master.Row;

/**
 * Subject list of SubjectDept: one line per subject the teacher is mapped to, with its code,
 * semester and department group.
 */
public class TeacherSubjectDeptAdapter extends RecyclerView.Adapter<TeacherSubjectDeptAdapter.ViewHolder> {

    private Activity activity;
    /**
     * This reply is kept by reference and read on every bind, so changes to its rows appear only
     * after the adapter is notified.
     */
    private GetTeacherMasterSubject getTeacherMasterSubject;

    public TeacherSubjectDeptAdapter(Activity activity, GetTeacherMasterSubject getTeacherMasterSubject) {
        this.activity = activity;
        this.getTeacherMasterSubject = getTeacherMasterSubject;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes layout params from the RecyclerView but leaves
        // attaching the row to it.
        View view = LayoutInflater.from(activity).inflate(R.layout.teacher_subject_dept_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes getRows() directly, which stays in range because getItemCount
        // returns that list's size.
        Row row = getTeacherMasterSubject.getRows().get(position);
        holder.tv_subject_name.setText(row.getSubjectName());
        holder.tv_subject_code.setText(row.getSubjectCode());
        holder.tv_semester_name.setText(row.getSemesterName());
        holder.tv_dept_group_name.setText(row.getDeptGroupName());
    }

    /**
     * A reply without a rows key, or an error reply, shows an empty list.
     */
    @Override
    public int getItemCount() {
        if (getTeacherMasterSubject == null || getTeacherMasterSubject.getRows() == null) {
            return 0;
        }
        return getTeacherMasterSubject.getRows().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject_name, tv_subject_code, tv_semester_name, tv_dept_group_name;

        /**
         * The four TextViews are looked up once per inflated row, so recycled rows bind without
         * further findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_subject_name = itemView.findViewById(R.id.tv_subject_name);
            tv_subject_code = itemView.findViewById(R.id.tv_subject_code);
            tv_semester_name = itemView.findViewById(R.id.tv_semester_name);
            tv_dept_group_name = itemView.findViewById(R.id.tv_dept_group_name);
        }
    }
}
