/*
 * Shows one attendance row per student for a teacher to mark, keeping each status code inside the
 * Row objects themselves. "115" shows as P and "116" as A; when row editing is on, a note of type
 * 1 forces "218" and an orange S. The constructor collects the roll numbers of such students,
 * turns "0" into "115", then writes the present and absent totals into static text views of one of
 * two attendance screens. Tapping a row toggles P and A unless the first row reports a final
 * submission, and each toggle recounts. A long press on the photo opens the profile screen.
 */
package talvebex.studyzapp.com.studyzapp.adapters.teacher.attendance;

import android.app.Activity;
import android.os.Bundle;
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
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.attendance_detail.Row;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.ArrayList;
import java.util.List;

public class TeacherStudentAttendanceAdapter extends RecyclerView.Adapter<TeacherStudentAttendanceAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference, so status changes made here land in the same Row objects
     * the caller holds.
     */
    private List<Row> rows = new ArrayList<>();
    private CommonApi commonApi = new CommonApi();
    private Activity activity;
    /**
     * Roll numbers of students with a type-1 note. It stays null when row editing is off, and
     * calculateAttendance treats null as an empty list.
     */
    ArrayList<String> suspendStudentArrayList;
    private Boolean isRowEnable;
    private Boolean tempData = false;
    private Boolean isOpenRoutine;

    public TeacherStudentAttendanceAdapter(Activity activity, List<Row> rows, Boolean isRowEnable,Boolean isOpenRoutine) {
        try{
            this.isOpenRoutine = isOpenRoutine;
            this.activity = activity;
            this.rows = rows;
            this.isRowEnable = isRowEnable;
            // Suspended students must be collected before calculateAttendance so they are left out
            // of the present count. Any exception here is printed and leaves the adapter partly
            // set up.
            if (this.isRowEnable)
                calculateSuspendStudent();
            fillUpData();
            calculateAttendance();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A student with two type-1 notes is added twice. This has no effect on counting, because the
     * list is only tested with contains.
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
     * Runs before the first count so unmarked students start as present. For example, statuses "0"
     * and "116" become "115" and "116".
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            holder.tv_student_name.setText(rows.get(position).getName());
            holder.tv_roll.setText(rows.get(position).getSxcRollNo().toString());
            // "0" is also shown as P and rewritten to "115", so a row is normalised when first
            // displayed even if fillUpData did not run.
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
                // Runs after the P/A branch, so the S label and status "218" override them. A row
                // already at "218" matches neither earlier branch and is only restyled here.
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
                        // Editing is locked for the whole list by the first row's final-submit
                        // flag.
                        if (!rows.get(0).getFinalSubmit()) {
                            if (isRowEnable) {
                                // A row at "218" matches neither branch, so tapping a suspended
                                // student changes nothing but still triggers a recount.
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
                    // Passes four strings to ProfilePic: the image URL, the name, the roll number,
                    // and the note list serialised to JSON by Gson.
                    bundle.putString("pic_url", commonApi.getImage(rows.get(position).getImageName().toString(), activity));
                    bundle.putString("pic_name", rows.get(position).getName());
                    bundle.putString("roll_no", rows.get(position).getSxcRollNo() + "");
                    bundle.putString("StudentNoteList", new Gson().toJson(rows.get(position).getStudentNoteList()));
                    commonApi.openNewScreen(ProfilePic.class, bundle, activity);
                    // Returns false, so the long press is not reported as consumed.
                    return false;
                }
            });

            Glide.with(activity).load(commonApi.getImage(rows.get(position).getImageName(), activity)).into(holder.iv_student);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts over all rows, not only the bound ones. "0" and "115" count as present unless the
     * roll number is in suspendStudentArrayList; "116" counts as absent; "218" or any other code
     * counts as neither. For statuses "115", "116", "115" where the third student has a type-1
     * note, the totals are 1 present and 1 absent.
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
        // The chosen screen's static tv_present and tv_absent must already exist, because the
        // constructor calls this. If either view is null, the exception reaches the catch in the
        // constructor or in the click listener and is printed there.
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
        // A null list makes rows.size() throw, and the catch turns that into zero rows.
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
