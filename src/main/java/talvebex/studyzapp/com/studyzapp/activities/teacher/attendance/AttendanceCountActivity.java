/*
 * Shows one column of a classroom seat grid so a teacher can mark attendance seat by seat. The
 * data comes from one of two static responses held by GraphicStudentAttendance, chosen by the
 * "status" extra, and each response type has its own nearly identical adapter. onCreate reads the
 * extras, then initLayout must bind the views and CommonApi before init builds the grid and
 * callListeners wires the close button. A tap on a seat flips its status between 115 and 116 and
 * writes the new value back into the shared response. A long press opens ProfilePic with that
 * student's details and notes.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher.attendance;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.teacher.GraphicStudentAttendance;
import talvebex.studyzapp.com.studyzapp.classes.GridSpacingItemDecoration;
import talvebex.studyzapp.com.studyzapp.classes.GridSpacingItemDecorationBatch;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.GraphicViewResponse;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.batch.GraphicViewResponseBatch;
import talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.batch.Row;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.ArrayList;
import java.util.List;

public class AttendanceCountActivity extends Activity {

    /**
     * Adapter for rows of the non-batch response; each cell is a seat whose image, roll number and
     * note badge come from one row.
     */
    public class StudentSeatsAdapterForColumn extends RecyclerView.Adapter<StudentSeatsAdapterForColumn.RecyclerViewHoldersColumn> {
        /**
         * Rows of the selected column only, built by init; status changes made by taps are written
         * into these row objects.
         */
        private List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.Row> rows;
        /**
         * When true, taps show an information message and change nothing; long presses still open
         * the profile.
         */
        private Boolean isFinalSubmit;

        /**
         * Rows with status 0 are set to 115 here, so each seat starts in one of the two states the
         * tap handler switches between. Example: a row with status 0 becomes 115, binds as a blue
         * seat, and its first tap makes it 116.
         */
        public StudentSeatsAdapterForColumn(List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.Row> states, Boolean isFinalSubmit) {
            this.rows = states;
            this.isFinalSubmit = isFinalSubmit;
            for (int i = 0; i < getItemCount(); i++) {
                if (rows.get(i).getAttendanceStatusID().equals(0)) {
                    rows.get(i).setAttendanceStatusID(115);
                }
            }
        }

        @Override
        public RecyclerViewHoldersColumn onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView;

            // Inflated without a parent, so the attributes of the item layout's root element are
            // not applied against the RecyclerView.
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_column_seat_item, null);
            RecyclerViewHoldersColumn rcv = new RecyclerViewHoldersColumn(layoutView);

            return rcv;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHoldersColumn holder, final int position) {

            // The catch below only logs, so a row missing a roll number, status or note list
            // leaves its cell partly bound instead of crashing the list.
            try {
                // Status 0 is still checked even though the constructor has already replaced it,
                // so a row whose status is reset to 0 after construction would also show blue.
                if (rows.get(position).getAttendanceStatusID().equals(0) || rows.get(position).getAttendanceStatusID().equals(115)) {
                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.blue_seat));
                    holder.tv_seat_number.setText(rows.get(position).getSxcRollNo().toString());
                } else if (rows.get(position).getAttendanceStatusID().equals(116)) {
                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.red_seat));
                    holder.tv_seat_number.setText(rows.get(position).getSxcRollNo().toString());
                }

                // Roll number 0 marks an empty seat: gray image with no number, and the tap
                // handler below ignores it.
                if (rows.get(position).getSxcRollNo().equals(0)) {
                    holder.tv_seat_number.setText("");
                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.seat_gray));
                    holder.iv_seat_image.setOnClickListener(null);
                }

                System.out.println("getStudentNoteList:" + rows.get(position).getStudentNoteList().size());
                // The note branch runs after the status branch, so a seat with notes can end up
                // with a different image than its status alone would give.
                if (rows.get(position).getStudentNoteList().size() > 0) {
                    holder.rlNoteCount.setVisibility(View.VISIBLE);
                    // The first note with type 1 wins: it shows the red animation, replaces the
                    // seat with the gray image tinted orange, and stops the loop. Otherwise every
                    // note loads the yellow animation. Example: note types [2, 1] give yellow and
                    // then red, so red stays; types [2, 3] give yellow.
                    for (int i = 0; i < rows.get(position).getStudentNoteList().size(); i++) {
                        if (rows.get(position).getStudentNoteList().get(i).getNoteTypeID() == 1) {
                            Glide.with(getApplicationContext()).asGif().load(R.raw.red_seat).into(holder.ivNote);
                            holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.seat_gray));
                            holder.iv_seat_image.setColorFilter(getResources().getColor(R.color.circular_orange_dark), PorterDuff.Mode.SRC_IN);
                            break;
                        } else {
                            Glide.with(getApplicationContext()).asGif().load(R.raw.yellow_seat).into(holder.ivNote);
                        }
                    }
                    // Brought to front so the count badge draws above the seat image in the shared
                    // RelativeLayout.
                    holder.rlNoteCount.bringToFront();
                    holder.tv_seat_number.setText(rows.get(position).getSxcRollNo().toString());
                    // The count turns dark red only for status 116; otherwise it keeps the color
                    // from the layout until a tap changes it.
                    if (rows.get(position).getAttendanceStatusID().equals(116)) {
                        holder.tvNoteCount.setTextColor(getResources().getColor(R.color.dark_red));
                    }
                    holder.tvNoteCount.setText(String.valueOf(rows.get(position).getStudentNoteList().size()));
                    System.out.println("getStudentNoteListIn:" + rows.get(position).getStudentNoteList().size());
                } else {
                    holder.rlNoteCount.setVisibility(View.GONE);
                }

                holder.rlCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFinalSubmit is a Boolean, so this comparison unboxes it; init always
                        // passes a value, which defaults to false when the extra is missing.
                        if (isFinalSubmit == false) {
                            if (!rows.get(position).getSxcRollNo().equals(0)) {
                                // Only 115 moves to 116; any other status, including 116, moves
                                // back to 115. The image and count color are changed directly on
                                // the holder, so the cell updates without a rebind.
                                if (rows.get(position).getAttendanceStatusID().equals(115)) {
                                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.red_seat));
                                    holder.tvNoteCount.setTextColor(getResources().getColor(R.color.dark_red));
                                    try {
                                        rows.get(position).setAttendanceStatusID(116);
                                        // Every row in the shared response whose roll number
                                        // matches gets the new status, so the whole-class data
                                        // matches this column's view. The loop bound is
                                        // getCount(), so if it is larger than the row list the
                                        // exception is swallowed after the earlier rows are
                                        // updated.
                                        for (int i = 0; i < GraphicStudentAttendance.graphicViewResponse.getCount(); i++) {
                                            if (GraphicStudentAttendance.graphicViewResponse.getRows().get(i).getSxcRollNo().equals(rows.get(position).getSxcRollNo())) {
                                                GraphicStudentAttendance.graphicViewResponse.getRows().get(i).setAttendanceStatusID(116);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                } else {
                                    // The else branch sets status 115 and blue for any non-115
                                    // status; the count color becomes indigo rather than returning
                                    // to the layout's color.
                                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.blue_seat));
                                    holder.tvNoteCount.setTextColor(getResources().getColor(R.color.md_indigo_900));

                                    try {
                                        rows.get(position).setAttendanceStatusID(115);
                                        for (int i = 0; i < GraphicStudentAttendance.graphicViewResponse.getCount(); i++) {
                                            if (GraphicStudentAttendance.graphicViewResponse.getRows().get(i).getSxcRollNo().equals(rows.get(position).getSxcRollNo())) {
                                                GraphicStudentAttendance.graphicViewResponse.getRows().get(i).setAttendanceStatusID(115);
                                            }
                                        }

                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } else {
                            // Shown for every tap on any seat, empty seats included, once the
                            // attendance is final.
                            commonApi.showInfoMessageWithoutTimer("You can not edit attendance records that has already been submitted.", AttendanceCountActivity.this, "Information");
                        }

                    }
                });

                // Returning true consumes the long press, so the tap handler does not also run and
                // the status does not change.
                holder.rlCell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Bundle extras = new Bundle();
                        // getImageName() is dereferenced here, so a row without an image name
                        // throws and nothing opens; the catch is outside the listener and does not
                        // cover it.
                        extras.putString("pic_url", commonApi.getImage(rows.get(position).getImageName().toString(), AttendanceCountActivity.this));
                        extras.putString("pic_name", rows.get(position).getName());
                        extras.putString("roll_no", "" + rows.get(position).getSxcRollNo());
                        // The note list is passed as a Gson JSON string because a Bundle here
                        // carries only strings; ProfilePic must parse it back.
                        extras.putString("StudentNoteList", new Gson().toJson(rows.get(position).getStudentNoteList()));
                        commonApi.openNewScreen(ProfilePic.class, extras, AttendanceCountActivity.this);
                        return true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // The count comes straight from the column list given by init, with no filtering in
            // the adapter.
            return this.rows.size();
        }


        /**
         * Each position is its own view type, so RecyclerView only reuses a holder for the same
         * position, and tints, colors and listeners set in one cell never carry over to another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds the cell's views, looked up once; failed lookups are only logged, and the nulls
         * would then fail later inside onBindViewHolder's try block.
         */
        public class RecyclerViewHoldersColumn extends RecyclerView.ViewHolder {
            public TextView tv_seat_number;
            public ImageView iv_seat_image;
            public RelativeLayout rlCell;
            public RelativeLayout rlNoteCount;
            public ImageView ivNote;
            public TextView tvNoteCount;

            public RecyclerViewHoldersColumn(View itemView) {
                super(itemView);
                try {
                    tv_seat_number = (TextView) itemView.findViewById(R.id.tv_seat_number);
                    iv_seat_image = (ImageView) itemView.findViewById(R.id.iv_seat_image);
                    rlCell = (RelativeLayout) itemView.findViewById(R.id.rlCell);
                    rlNoteCount = (RelativeLayout) itemView.findViewById(R.id.rlNoteCount);
                    ivNote = (ImageView) itemView.findViewById(R.id.ivNote);
                    ivNote = (ImageView) itemView.findViewById(R.id.ivNote);
                    tvNoteCount = (TextView) itemView.findViewById(R.id.tvNoteCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Same seat behavior as StudentSeatsAdapterForColumn, but for rows of the batch response;
     * status toggles are written into GraphicStudentAttendance.graphicViewResponseBatch instead.
     */
    public class StudentSeatsAdapterForColumnBatch extends RecyclerView.Adapter<StudentSeatsAdapterForColumnBatch.RecyclerViewHoldersColumnBatch> {
        /**
         * The batch Row type imported at the top of the file; the other adapter uses the non-batch
         * Row by its full name.
         */
        private List<Row> rows;
        private Boolean isFinalSubmit;

        /**
         * Normalises status 0 to 115 just as the non-batch constructor does; getItemCount reads
         * rows, so the field is assigned before the loop.
         */
        public StudentSeatsAdapterForColumnBatch(List<Row> states, Boolean isFinalSubmit) {
            this.rows = states;
            this.isFinalSubmit = isFinalSubmit;
            for (int i = 0; i < getItemCount(); i++) {
                if (rows.get(i).getAttendanceStatusID().equals(0)) {
                    rows.get(i).setAttendanceStatusID(115);
                }
            }
        }

        @Override
        public RecyclerViewHoldersColumnBatch onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView;

            // Uses the same item layout as the non-batch adapter, so both holder classes look up
            // the same view ids.
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_column_seat_item, null);
            RecyclerViewHoldersColumnBatch rcv = new RecyclerViewHoldersColumnBatch(layoutView);

            return rcv;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHoldersColumnBatch holder, final int position) {

            // Bind order matters: status image first, then empty-seat override, then the note
            // override, each possibly replacing the previous image.
            try {
                if (rows.get(position).getAttendanceStatusID().equals(0) || rows.get(position).getAttendanceStatusID().equals(115)) {
                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.blue_seat));
                    holder.tv_seat_number.setText(rows.get(position).getSxcRollNo().toString());
                } else if (rows.get(position).getAttendanceStatusID().equals(116)) {
                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.red_seat));
                    holder.tv_seat_number.setText(rows.get(position).getSxcRollNo().toString());
                }

                // An empty seat (roll 0) is shown gray and unnumbered; its tap does nothing
                // because onClick checks the roll number again.
                if (rows.get(position).getSxcRollNo().equals(0)) {
                    holder.tv_seat_number.setText("");
                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.seat_gray));
                    holder.iv_seat_image.setOnClickListener(null);
                }

                System.out.println("getStudentNoteList:" + rows.get(position).getStudentNoteList().size());
                if (rows.get(position).getStudentNoteList().size() > 0) {
                    holder.rlNoteCount.setVisibility(View.VISIBLE);
                    for (int i = 0; i < rows.get(position).getStudentNoteList().size(); i++) {
                        // A type-1 note stops the scan and tints the seat orange; without one, the
                        // last note processed leaves the yellow animation.
                        if (rows.get(position).getStudentNoteList().get(i).getNoteTypeID() == 1) {
                            Glide.with(getApplicationContext()).asGif().load(R.raw.red_seat).into(holder.ivNote);
                            holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.seat_gray));
                            holder.iv_seat_image.setColorFilter(getResources().getColor(R.color.circular_orange_dark), PorterDuff.Mode.SRC_IN);
                            break;
                        } else {
                            Glide.with(getApplicationContext()).asGif().load(R.raw.yellow_seat).into(holder.ivNote);
                        }
                    }
                    holder.rlNoteCount.bringToFront();
                    holder.tv_seat_number.setText(rows.get(position).getSxcRollNo().toString());
                    // Only status 116 sets the badge to dark red at bind time; taps later switch
                    // it between dark red and indigo.
                    if (rows.get(position).getAttendanceStatusID().equals(116)) {
                        holder.tvNoteCount.setTextColor(getResources().getColor(R.color.dark_red));
                    }
                    holder.tvNoteCount.setText(String.valueOf(rows.get(position).getStudentNoteList().size()));
                    System.out.println("getStudentNoteListIn:" + rows.get(position).getStudentNoteList().size());
                } else {
                    holder.rlNoteCount.setVisibility(View.GONE);
                }

                holder.rlCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is fixed when the adapter is built, so the lock cannot change
                        // while this screen is open.
                        if (isFinalSubmit == false) {
                            if (!rows.get(position).getSxcRollNo().equals(0)) {
                                if (rows.get(position).getAttendanceStatusID().equals(115)) {
                                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.red_seat));
                                    holder.tvNoteCount.setTextColor(getResources().getColor(R.color.dark_red));
                                    try {
                                        rows.get(position).setAttendanceStatusID(116);
                                        // Matches by roll number across the whole batch response,
                                        // so duplicate roll numbers there all receive the same
                                        // status.
                                        for (int i = 0; i < GraphicStudentAttendance.graphicViewResponseBatch.getCount(); i++) {
                                            if (GraphicStudentAttendance.graphicViewResponseBatch.getRows().get(i).getSxcRollNo().equals(rows.get(position).getSxcRollNo())) {
                                                GraphicStudentAttendance.graphicViewResponseBatch.getRows().get(i).setAttendanceStatusID(116);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                } else {
                                    holder.iv_seat_image.setImageDrawable(getResources().getDrawable(R.drawable.blue_seat));
                                    holder.tvNoteCount.setTextColor(getResources().getColor(R.color.md_indigo_900));
                                    try {
                                        rows.get(position).setAttendanceStatusID(115);
                                        // Same write-back for the switch to 115; exceptions from
                                        // the shared response are dropped, leaving this cell
                                        // updated even if the shared copy is not.
                                        for (int i = 0; i < GraphicStudentAttendance.graphicViewResponseBatch.getCount(); i++) {
                                            if (GraphicStudentAttendance.graphicViewResponseBatch.getRows().get(i).getSxcRollNo().equals(rows.get(position).getSxcRollNo())) {
                                                GraphicStudentAttendance.graphicViewResponseBatch.getRows().get(i).setAttendanceStatusID(115);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } else {
                            commonApi.showInfoMessageWithoutTimer("You can not edit attendance records that has already been submitted.", AttendanceCountActivity.this, "Information");
                        }
                    }
                });

                // Opens the same ProfilePic screen as the non-batch adapter, with the same four
                // extras.
                holder.rlCell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Bundle extras = new Bundle();
                        extras.putString("pic_url", commonApi.getImage(rows.get(position).getImageName().toString(), AttendanceCountActivity.this));
                        extras.putString("pic_name", rows.get(position).getName());
                        extras.putString("roll_no", "" + rows.get(position).getSxcRollNo());
                        extras.putString("StudentNoteList", new Gson().toJson(rows.get(position).getStudentNoteList()));
                        commonApi.openNewScreen(ProfilePic.class, extras, AttendanceCountActivity.this);
                        return true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return this.rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per position, matching the non-batch adapter, so holders are not
            // shared between seats.
            return position;
        }

        /**
         * Same view lookups as RecyclerViewHoldersColumn, against the shared
         * student_column_seat_item layout.
         */
        public class RecyclerViewHoldersColumnBatch extends RecyclerView.ViewHolder {
            public TextView tv_seat_number;
            public ImageView iv_seat_image;
            public RelativeLayout rlCell;
            public RelativeLayout rlNoteCount;
            public ImageView ivNote;
            public TextView tvNoteCount;


            public RecyclerViewHoldersColumnBatch(View itemView) {
                super(itemView);
                try {
                    tv_seat_number = (TextView) itemView.findViewById(R.id.tv_seat_number);
                    iv_seat_image = (ImageView) itemView.findViewById(R.id.iv_seat_image);
                    rlCell = (RelativeLayout) itemView.findViewById(R.id.rlCell);
                    rlNoteCount = (RelativeLayout) itemView.findViewById(R.id.rlNoteCount);
                    ivNote = (ImageView) itemView.findViewById(R.id.ivNote);
                    ivNote = (ImageView) itemView.findViewById(R.id.ivNote);
                    tvNoteCount = (TextView) itemView.findViewById(R.id.tvNoteCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    // Variables Objects
    RecyclerView rv_attendance_for_column;
    /**
     * Created in init with a span count taken from the "noOfColumn" extra.
     */
    private GridLayoutManager lLayout;
    /**
     * Created in initLayout and used by both adapters for messages, image addresses and opening
     * ProfilePic, so initLayout must run before any cell is bound.
     */
    CommonApi commonApi;
    private ImageView btn_back;
    /**
     * An ImageView that acts as the close control; callListeners makes a tap on it finish the
     * screen.
     */
    private ImageView rl_main;
    private TextView tv_column;
    /**
     * The "status" extra; "graphicViewResponseBatch", compared ignoring case, selects the batch
     * data, and any other value selects the non-batch data.
     */
    private String statusScreen;
    private boolean tempvalueForStudentList = false, tempvalueForStudentListBatch = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_column);
        // Lock screen to Vertical position
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Read before init, which branches on it; a missing extra makes equalsIgnoreCase throw
        // inside init's try, and the grid stays empty.
        statusScreen = getIntent().getStringExtra("status");
        initLayout();
        init();
        callListeners();
    }

    public void initLayout() {
        try {
            // Each lookup is cast straight to its widget type; a failure is only logged, and later
            // calls on the null view fail inside their own try blocks.
            rv_attendance_for_column = (RecyclerView) findViewById(R.id.rv_attendance_for_column);
            commonApi = new CommonApi();
            rl_main = (ImageView) findViewById(R.id.rl_main);
            tv_column = (TextView) findViewById(R.id.tv_column);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    public void callListeners() {
        try {
            // If initLayout failed to find rl_main, this throws and is only logged, so the screen
            // has no close control.
            rl_main.setOnClickListener(new View.OnClickListener() {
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


            // Both branches do the same steps on different data: keep the rows whose column group
            // equals "ColumnIndexSelected" (default 0), set up the grid, and attach the matching
            // adapter and spacing decoration.
            if (statusScreen.equalsIgnoreCase("graphicViewResponseBatch")) {
                // Read straight from GraphicStudentAttendance's static field, so that screen must
                // have filled it before starting this one; if it is null, the catch leaves the
                // grid empty.
                GraphicViewResponseBatch graphicViewResponseBatch = GraphicStudentAttendance.graphicViewResponseBatch;
                List<Row> students = new ArrayList<Row>();
                for (int i = 0; i < graphicViewResponseBatch.getCount(); i++) {
                    // Example: with ColumnIndexSelected 2, only rows whose getColumnGroup() equals
                    // 2 are kept, in response order.
                    if (graphicViewResponseBatch.getRows().get(i).getColumnGroup().equals(getIntent().getIntExtra("ColumnIndexSelected", 0))) {
                        students.add(graphicViewResponseBatch.getRows().get(i));
                    }
                }


                // Appends the column index to the label text from the layout, so a label "Column "
                // reads "Column 2".
                tv_column.setText(tv_column.getText().toString() + getIntent().getIntExtra("ColumnIndexSelected", 0));
                // The grid's span count; with the default of 1 the seats form a single column.
                int columnCount = getIntent().getIntExtra("noOfColumn", 1);
                lLayout = new GridLayoutManager(AttendanceCountActivity.this, columnCount);
                rv_attendance_for_column.setHasFixedSize(true);
                rv_attendance_for_column.setLayoutManager(lLayout);

                // isFinalSubmit defaults to false, so seats stay editable unless the caller sets
                // the extra.
                StudentSeatsAdapterForColumnBatch rcAdapter = new StudentSeatsAdapterForColumnBatch(students, getIntent().getBooleanExtra("isFinalSubmit", false));
                rv_attendance_for_column.setAdapter(rcAdapter);
                // The decoration gets the whole batch response, not just the filtered column list.
                rv_attendance_for_column.addItemDecoration(new GridSpacingItemDecorationBatch(1, 60, false, 0, graphicViewResponseBatch));
            } else {

                // The non-batch response, used whenever the status extra is not the batch value.
                GraphicViewResponse graphicViewResponse = GraphicStudentAttendance.graphicViewResponse;
                List<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.Row> students = new ArrayList<talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.graphic_resposne.Row>();
                for (int i = 0; i < graphicViewResponse.getCount(); i++) {
                    if (graphicViewResponse.getRows().get(i).getColumnGroup().equals(getIntent().getIntExtra("ColumnIndexSelected", 0))) {
                        students.add(graphicViewResponse.getRows().get(i));
                    }
                }


                // The same label update as the batch branch, using the selected column index.
                tv_column.setText(tv_column.getText().toString() + getIntent().getIntExtra("ColumnIndexSelected", 0));
                int columnCount = getIntent().getIntExtra("noOfColumn", 1);
                lLayout = new GridLayoutManager(AttendanceCountActivity.this, columnCount);
                rv_attendance_for_column.setHasFixedSize(true);
                rv_attendance_for_column.setLayoutManager(lLayout);

                // The adapter gets the filtered rows; taps still write back into the shared
                // response for every row with a matching roll number.
                StudentSeatsAdapterForColumn rcAdapter = new StudentSeatsAdapterForColumn(students, getIntent().getBooleanExtra("isFinalSubmit", false));
                rv_attendance_for_column.setAdapter(rcAdapter);
                // The spacing decoration gets the whole non-batch response, as in the batch
                // branch.
                rv_attendance_for_column.addItemDecoration(new GridSpacingItemDecoration(1, 60, false, 0, graphicViewResponse));
            }
        } catch (Exception e) {
            // Any failure while building the grid is only logged, so the screen still opens, with
            // the close control and possibly an empty grid.
            e.printStackTrace();
        }
    }
}
