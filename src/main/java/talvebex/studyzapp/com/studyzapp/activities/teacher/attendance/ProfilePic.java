/*
 * Shows one student's photo, name, roll number and notes, all taken from extras on the launching
 * Intent. onCreate finds the views, then init fills them, then callListeners wires the back
 * button. init must run after initLayout because it writes into the views that initLayout looks
 * up. The notes arrive as a JSON array string that Gson turns into studentList, which the inner
 * NoteAdapter reads directly for both row count and row contents. An empty array shows the
 * no-notes text instead of the list.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher.attendance;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.StudentNoteList;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class ProfilePic extends Activity {
    private ImageView iv_student_image, iv_back;
    private TextView tv_name, tv_roll, tv_no_notes;
    private RecyclerView rv_notes;
    private CommonApi commonApi;
    /**
     * Filled once in init and then only read by NoteAdapter; it stays null if init fails before
     * the parse.
     */
    StudentNoteList[] studentList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_pic);
        // Each step catches and prints its own exceptions, so a failure in one step does not stop
        // the next.
        initLayout();
        init();
        callListeners();
    }

    public void initLayout() {
        try {
            commonApi = new CommonApi();
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), this);
            iv_student_image = (ImageView) findViewById(R.id.iv_student_image);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_roll = (TextView) findViewById(R.id.tv_roll);
            tv_no_notes = (TextView) findViewById(R.id.tv_no_notes);
            rv_notes = (RecyclerView) findViewById(R.id.rv_notes);
            iv_back = (ImageView) findViewById(R.id.iv_back);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callListeners() {
        try {

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        try {
            // Glide loads the image from the pic_url extra into the photo view.
            Glide.with(this).load(getIntent().getStringExtra("pic_url")).into(iv_student_image);
            tv_name.setText(getIntent().getStringExtra("pic_name"));
            // The roll number is appended to the label text the layout already gives the view. For
            // example, a label "Roll: " and an extra "7" give "Roll: 7".
            tv_roll.setText(tv_roll.getText().toString() + getIntent().getStringExtra("roll_no"));
            // If the StudentNoteList extra is absent, Gson returns null here. The length check
            // then throws, and the catch leaves both views at their layout visibility.
            studentList = new Gson().fromJson(getIntent().getStringExtra("StudentNoteList"), StudentNoteList[].class);

            if (studentList.length != 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                // Rows never change the RecyclerView's own size, so it can skip a full layout pass
                // when items change.
                rv_notes.setHasFixedSize(true);
                rv_notes.setLayoutManager(mLayoutManager);
                NoteAdapter noteAdapter = new NoteAdapter();
                rv_notes.setAdapter(noteAdapter);

                tv_no_notes.setVisibility(View.GONE);
                rv_notes.setVisibility(View.VISIBLE);

            } else {
                tv_no_notes.setVisibility(View.VISIBLE);
                rv_notes.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteHolder> {

        @Override
        public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated against the parent but not attached, since RecyclerView attaches
            // them itself.
            View v = LayoutInflater.from(ProfilePic.this)
                    .inflate(R.layout.note_row_item, parent, false);
            return new NoteHolder(v);
        }

        @Override
        public void onBindViewHolder(NoteHolder holder, int position) {
            holder.tv_note.setText(studentList[position].getNoteText().toString());
            holder.tv_created_by_name.setText("- " + studentList[position].getCreatedbyName().toString());
            // The date and time strings are joined with a single space after the "Added on - "
            // prefix.
            holder.tv_date_time.setText("Added on - " + studentList[position].getNoteAddedOnDateString().toString() + " " + studentList[position].getNoteAddedOnTimeString().toString());
            holder.tv_note_type_name.setText(studentList[position].getNoteTypeName());
        }


        @Override
        public int getItemCount() {
            // The count equals the array length, so every bound position indexes studentList
            // directly.
            return studentList.length;
        }

        /**
         * Looks up the four row text views once per inflated row, so rebinding a recycled row
         * needs no further view lookups.
         */
        public class NoteHolder extends RecyclerView.ViewHolder {

            TextView tv_note, tv_created_by_name, tv_date_time, tv_note_type_name;

            public NoteHolder(View itemView) {
                super(itemView);
                tv_note = (TextView) itemView.findViewById(R.id.tv_note);
                tv_created_by_name = (TextView) itemView.findViewById(R.id.tv_created_by_name);
                tv_date_time = (TextView) itemView.findViewById(R.id.tv_date_time);
                tv_note_type_name = (TextView) itemView.findViewById(R.id.tv_note_type_name);

            }
        }
    }
}
