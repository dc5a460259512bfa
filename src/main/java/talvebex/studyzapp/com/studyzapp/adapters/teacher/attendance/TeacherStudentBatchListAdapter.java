/*
 * Lists a batch's students as attendance rows whose status codes are edited in place in the given
 * Row objects. "115" is shown as P and "116" as A; with row editing on, any student carrying a
 * type-1 note is switched to "218" with an orange S. Construction runs three steps in order:
 * gather the suspended roll numbers, turn "0" into "115", then write the totals to static views on
 * the screen chosen by isOpenRoutine. A tap toggles present and absent until the first row's
 * final-submit flag is set, and a long press on the photo opens the profile screen.
 */
package talvebex.studyzapp.com.studyzapp.adapters.teacher.attendance;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.ListStudentAttendance;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.OpenListStudentAttendance;
import talvebex.studyzapp.com.studyzapp.activities.teacher.attendance.ProfilePic;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendanceListForBatch.Row;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.ArrayList;
import java.util.List;

public class TeacherStudentBatchListAdapter extends RecyclerView.Adapter<TeacherStudentBatchListAdapter.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor, so every status written here is visible to
     * the caller through the same Row objects.
     */
    private List<Row> rows = new ArrayList<>();
    private CommonApi commonApi = new CommonApi();
    private Activity activity;
    /**
     * Filled only when isRowEnable is true; otherwise it stays null, and calculateAttendance then
     * counts every "0" or "115" row as present.
     */
    ArrayList<String> suspendStudentArrayList;
    private Boolean isRowEnable;
    private Boolean tempData = false;
    private Boolean isOpenRoutine;

    public TeacherStudentBatchListAdapter(Activity activity, List<Row> rows, Boolean isRowEnable,Boolean isOpenRoutine) {
        try{
            this.isOpenRoutine = isOpenRoutine;
            this.activity = activity;
            this.rows = rows;
            this.isRowEnable = isRowEnable;
        // The suspended list has to exist before calculateAttendance, or suspended students still
        // at "115" would be counted as present. A failure at any step is printed, and the later
        // steps are skipped.
        if (this.isRowEnable) {
            calculateSuspendStudent();
        }
            fillUpData();
            calculateAttendance();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each type-1 note adds the roll number once, so duplicates are possible. They are harmless
     * because the list is only queried with contains.
     */
    public void calculateSuspendStudent() {
        suspendStudentArrayList = new ArrayList<>();

        for (int i = 0; i < getItemCount(); i++) {
            if (rows.get(i).getStudentNoteList().size() != 0) {
                for (int j = 0; j < rows.get(i).getStudentNoteList().size(); j++) {
                    if (rows.get(i).getStudentNoteList().get(j).getNoteTypeID() == 1) {
                        suspendStudentArrayList.add(rows.get(i).getSxcRollNo().toString());
                    }
                }
            }
        }
        Log.d("TAG", "suspendStudentArrayList" + suspendStudentArrayList.size());
    }

    /**
     * Only "0" is rewritten. For example, rows at "0", "115" and "116" end up as "115", "115" and
     * "116" before the first count.
     */
    public void fillUpData() {
        for (int i = 0; i < getItemCount(); i++) {
            if (rows.get(i).getAttendanceStatusID().equals("0")) {
                rows.get(i).setAttendanceStatusID("115");
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=null;
        try {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_student_attendance_item, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {
            holder.tv_student_name.setText(rows.get(position).getName());
            holder.tv_roll.setText(rows.get(position).getSxcRollNo().toString());
            // Binding rewrites "0" to "115" as well, keeping the stored code in step with the P
            // label.
            if (rows.get(position).getAttendanceStatusID().equals("115") || rows.get(position).getAttendanceStatusID().equals("0")) {
                holder.tv_present_absent.setText("P");
                holder.ll_present_absent.setBackgroundResource(R.drawable.curved_green);
                rows.get(position).setAttendanceStatusID("115");

            } else if (rows.get(position).getAttendanceStatusID().equals("116")) {
                holder.tv_present_absent.setText("A");
                holder.ll_present_absent.setBackgroundResource(R.drawable.curved_red);
                rows.get(position).setAttendanceStatusID("116");

            }
            // Students with a suspension note (type 1) are marked "S"
            if (isRowEnable) {
                // Checked after P/A, so a type-1 note wins: the stored code becomes "218" and the
                // label S, whatever the row showed before.
                if (rows.get(position).getStudentNoteList().size() != 0) {
                    for (int j = 0; j < rows.get(position).getStudentNoteList().size(); j++) {
                        if (rows.get(position).getStudentNoteList().get(j).getNoteTypeID() == 1) {
                            rows.get(position).setAttendanceStatusID("218");
                            holder.tv_present_absent.setText("S");
                            holder.ll_present_absent.setBackgroundResource(R.drawable.curved_orange);
                            tempData = true;
                        } else {
                            tempData = false;
                        }
                    }
                }
            }

            holder.ll_attendance_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The lock is read from the first row only, so one flag freezes every row
                        // in the list.
                        if (!rows.get(0).getIsFinalSubmit()) {
                            if (isRowEnable) {
                                // Only "115"/"0" and "116" are toggled. A suspended row at "218"
                                // stays unchanged, though the counts are still refreshed.
                                if (rows.get(position).getAttendanceStatusID().equals("115") || rows.get(position).getAttendanceStatusID().equals("0")) {

                                    holder.tv_present_absent.setText("A");
                                    holder.ll_present_absent.setBackgroundResource(R.drawable.curved_red);
                                    rows.get(position).setAttendanceStatusID("116");

                                } else if (rows.get(position).getAttendanceStatusID().equals("116")) {
                                    holder.tv_present_absent.setText("P");
                                    holder.ll_present_absent.setBackgroundResource(R.drawable.curved_green);
                                    rows.get(position).setAttendanceStatusID("115");

                                }
                                calculateAttendance();
                            }
                        } else {
                            commonApi.showInfoMessageWithoutTimer("You can not edit attendance records that has already been submitted.", activity, "Information");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.iv_student.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    Bundle bundle = new Bundle();
                    // ProfilePic receives the image URL from CommonApi, the name, the roll number
                    // as text, and the student's notes as a Gson JSON string.
                    bundle.putString("pic_url", commonApi.getImage(rows.get(position).getImageName().toString(), activity));
                    bundle.putString("pic_name", rows.get(position).getName());
                    bundle.putString("roll_no", rows.get(position).getSxcRollNo() + "");
                    bundle.putString("StudentNoteList", new Gson().toJson(rows.get(position).getStudentNoteList()));
                    commonApi.openNewScreen(ProfilePic.class, bundle, activity);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            Glide.with(activity).load(commonApi.getImage(rows.get(position).getImageName(), activity)).into(holder.iv_student);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every row. "0" or "115" adds to present unless the roll number is listed as suspended,
     * "116" adds to absent, and "218" or any other code is skipped. With rows "115", "115", "116"
     * where the first student has a type-1 note, this yields PRESENT (1) and ABSENT (1).
     */
    public void calculateAttendance() {
        int present = 0, absent = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAttendanceStatusID().equals("0") || rows.get(i).getAttendanceStatusID().equals("115")) {
                if (suspendStudentArrayList == null || !suspendStudentArrayList.contains(rows.get(i).getSxcRollNo().toString())) {
                    present = present + 1;
                }
            } else if (rows.get(i).getAttendanceStatusID().equals("116")) {
                absent = absent + 1;
            }
        }
        // Writes straight into static text views of OpenListStudentAttendance or
        // ListStudentAttendance, so the chosen screen must have set them before this adapter is
        // built or tapped.
        if(isOpenRoutine) {
            OpenListStudentAttendance.tv_present.setText(" PRESENT (" + String.valueOf(present) + ") ");
            OpenListStudentAttendance.tv_absent.setText(" ABSENT (" + String.valueOf(absent) + ") ");
        }else{
            ListStudentAttendance.tv_present.setText(" PRESENT (" + String.valueOf(present) + ") ");
            ListStudentAttendance.tv_absent.setText(" ABSENT (" + String.valueOf(absent) + ") ");
        }


    }

    @Override
    public int getItemCount() {
        // When rows is null the NullPointerException is caught and zero is returned, so the loops
        // that use getItemCount do nothing.
        try {
            return rows.size();
        }catch (NullPointerException npe){
            npe.printStackTrace();
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_student_name, tv_roll, tv_present_absent;
        ImageView iv_student;
        LinearLayout ll_present_absent, ll_attendance_row;

        public ViewHolder(View view) {
            super(view);
            try{
                tv_student_name = view.findViewById(R.id.tv_student_name);
                tv_roll = view.findViewById(R.id.tv_roll);
                iv_student = view.findViewById(R.id.iv_student);
                tv_present_absent = view.findViewById(R.id.tv_present_absent);
                ll_present_absent = view.findViewById(R.id.ll_present_absent);
                ll_attendance_row = view.findViewById(R.id.ll_attendance_row);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
