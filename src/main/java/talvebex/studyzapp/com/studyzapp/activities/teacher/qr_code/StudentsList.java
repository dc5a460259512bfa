/*
 * Shows a list of students with an empty-state message, and a floating button that opens
 * ScannerActivity to add a student by scanning. onCreate looks up the views, then wires the
 * button. onStart runs each time the screen becomes visible and switches between the list and the
 * no-data text by the adapter's item count.
 */
package talvebex.studyzapp.com.studyzapp.activities.teacher.qr_code;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.barcode.ScannerActivity;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

public class StudentsList extends AppCompatActivity {

    private CommonApi commonApi;
    private TextView tv_no_data;
    private RecyclerView rv_student_list;
    private FloatingActionButton fab_addStudent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_qr_attendance_list);
        try {
            commonApi = new CommonApi();
            commonApi.changeStatusBar(getResources().getColor(R.color.light_red), this);
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">Student List</font>"));
            initLayout();
            init();
            callListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callListener() {
        fab_addStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the scanner with no extras, passing a null Bundle to
                // commonApi.openNewScreen.
                commonApi.openNewScreen(ScannerActivity.class, null, StudentsList.this);
            }
        });
    }

    public void initLayout() {
        try {
            //enable back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));

            tv_no_data = (TextView) findViewById(R.id.tv_no_data);
            rv_student_list = (RecyclerView) findViewById(R.id.rv_student_list);
            fab_addStudent = (FloatingActionButton) findViewById(R.id.fab_addStudent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Runs on every return to this screen, so the empty-state text follows the list's
            // current size: zero items hide the list and show tv_no_data. Any exception, such as
            // when no adapter is attached, is only printed and leaves both views as laid out.
            if (rv_student_list.getAdapter().getItemCount() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
                rv_student_list.setVisibility(View.GONE);
            } else {
                tv_no_data.setVisibility(View.GONE);
                rv_student_list.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow enabled in initLayout closes this screen; the item is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
