/*
 * Shows the student's push notifications for one subject, named by the "SubjectName" intent extra,
 * and opens a detail screen when a row is tapped. onCreate binds the views, sets up the helpers
 * and action bar, then wires the listeners. Each onStart fetches the list with Volley when online,
 * or reads a cached response from NoticeAndNotificationSharedPref when offline. Both paths, and
 * pull-to-refresh, end in setNotificationData, which parses the JSON, filters rows by subject and
 * rebuilds the adapter. The tap handler indexes notification_rows, so a tap always refers to the
 * list from the most recent load.
 */
package talvebex.studyzapp.com.studyzapp.activities.student.notification;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.common.notification.NotificationAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.student.NoticeAndNotificationSharedPref;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.notification.Notification;
import talvebex.studyzapp.com.studyzapp.pojo.student.notification.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import static talvebex.studyzapp.com.studyzapp.fragment.student.quiz.StartQuiz.commonApi;

public class StudentNotification extends AppCompatActivity {
    private RecyclerView rvNotification;
    private ArrayList<Row> notification_rows;
    private SwipeRefreshLayout swipeRefresh;
    private String SubjectName;

    TextView tv_noData;

    Notification notification;
    Urls urls;
    StudentLoginCredential studentLoginCredential;

    String notificationListResponse;

    /**
     * Ten colours, one per decimal digit. The tap handler picks an entry by the last digit of the
     * row position, so this array must keep at least ten entries.
     */
    private int[] DateTimeLayoutColors = {R.color.circular_green_dark, R.color.circular_cyan_dark, R.color.circular_orange_dark,
            R.color.circular_blue_dark, R.color.md_purple_400, R.color.md_cyan_300, R.color.md_orange_300,
            R.color.md_teal_400, R.color.md_deep_orange_400, R.color.md_brown_400};



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions are only printed. If one step fails, the later setup steps are skipped and
        // the activity stays open without them.
        try {
            setContentView(R.layout.student_notification_list);
            initLayout();
            init();
            callListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLayout() {
        rvNotification = (RecyclerView) findViewById(R.id.rv_notification);
        tv_noData = (TextView) findViewById(R.id.tv_noData);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
    }

    private void init() {
        // This assigns the static commonApi imported from StartQuiz, so that class shares this
        // instance. It must be set before onStart uses it, which the lifecycle ensures because
        // onCreate runs first.
        commonApi = new CommonApi();
        urls = new Urls(StudentNotification.this);
        studentLoginCredential = new StudentLoginCredential(StudentNotification.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonApi.changeStatusBar(getResources().getColor(R.color.light_red), StudentNotification.this);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">Notifications</font>"));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));

        // A missing extra leaves this null. setNotificationData then throws on trim(), and that
        // exception goes to showLoadFailed.
        SubjectName = getIntent().getStringExtra("SubjectName");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, so the list also reloads after
        // returning from the detail screen. Offline, the last cached response is shown instead;
        // this class never writes that cache.
        if (commonApi.isInternetOnWithoutDialog(StudentNotification.this)) {

            getNotification();
        } else {
            NoticeAndNotificationSharedPref noticeAndNotificationSharedPref = new NoticeAndNotificationSharedPref(getApplicationContext());
            setNotificationData(noticeAndNotificationSharedPref.loadNotificationResponse());
        }
    }

    public void getNotification() {
        try {
            commonApi.showDialog("Loading Notifications...", StudentNotification.this);
            // The URL is keyed by the student's UMMID. Only spaces are escaped, to %20, before the
            // request is sent.
            String url = urls.GetPushNotificationMessage(studentLoginCredential.loadUMMID().toString());
            System.out.println("GetNotification : " + url.replace(" ", "%20"));
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url.replace(" ", "%20"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The loading dialog is closed before parsing. setNotificationData
                            // stops the refresh spinner itself.
                            try {
                                commonApi.hideDialog();
                                setNotificationData(response.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                swipeRefresh.setRefreshing(false);
                                commonApi.hideDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error, the dialog and spinner are cleared and whatever list is
                    // already shown stays as it is.
                    commonApi.hideDialog();
                    swipeRefresh.setRefreshing(false);
                }
            });

            // The timeout is RETRY_VALUE × 2500 ms, with one retry. The backoff multiplier of 1.0
            // gives the retry the same timeout; for example, a RETRY_VALUE of 4 gives 10 000 ms
            // for each attempt.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, 1, 1.0f));
            commonApi.volleyRequestString(StudentNotification.this, stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow closes this screen, and the event is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            StudentNotification.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void callListeners() {
        rvNotification.addOnItemTouchListener(new RecyclerTouchListener(this, rvNotification, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                try {
                    System.out.println("circular_notice: " + position);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the message text, the whole Row as a Parcelable,
                    // a colour and the attachment file name.
                    bundle.putString("data", notification_rows.get(position).getMessage());
                    bundle.putParcelable("row", notification_rows.get(position));
                    // Colour is picked by the last digit of the position
                    if (String.valueOf(position).length() == 1) {
                        bundle.putInt("color", DateTimeLayoutColors[position]);
                    } else {
                        String positiont = String.valueOf(position);
                        bundle.putInt("color", DateTimeLayoutColors[Integer.parseInt(positiont.substring(positiont.length() - 1))]);
                    }
                    bundle.putString("AttachFileName", notification_rows.get(position).getAttachFileName());

                    commonApi.openNewScreen(StudentNotificationDetail.class, bundle, StudentNotification.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new request is made only when the connectivity check passes.
                if (commonApi.isInternetOn(StudentNotification.this)) {
                    swipeRefresh.setRefreshing(true);
                    if (commonApi.isInternetOn(StudentNotification.this)) {
                        getNotification();
                    }
                }
            }
        });
    }

    private void setNotificationData(String notificationGetNoticeResponse) {
        try {
            // Parsing happens before any view changes, so malformed text goes straight to the
            // catch blocks. The raw text is kept in notificationListResponse.
            JSONObject jsonObject = new JSONObject(notificationGetNoticeResponse);
            notificationListResponse = notificationGetNoticeResponse.toString();
            System.out.println("GetNotificationDataResponse" + notificationGetNoticeResponse.toString());
            // The server's "messages" field must equal "success", ignoring case. Any other value
            // is shown as an error, and the current list is left unchanged.
            if (jsonObject.getString("messages").equalsIgnoreCase("success")) {
                if (jsonObject.getInt("count") > 0) {
                    Gson gson = new Gson();
                    tv_noData.setVisibility(View.GONE);
                    rvNotification.setVisibility(View.VISIBLE);
                    notification = gson.fromJson(notificationGetNoticeResponse.toString(), Notification.class);
                    notification_rows = new ArrayList<>();

                    // The loop is bounded by the "count" field, not by the size of rows. If rows
                    // has fewer entries, get throws and showLoadFailed handles it.
                    for (int i = 0; i < notification.getCount(); i++) {
                        // A row is kept when its subject matches SubjectName, ignoring case and
                        // surrounding spaces; e.g. "Maths " matches " maths". When SubjectName is
                        // "general" in any case, rows with a blank subject are also kept. That
                        // check does not trim SubjectName.
                        if (SubjectName.trim().equalsIgnoreCase(notification.getRows().get(i).getSubjectName().trim())) {
                            notification_rows.add(notification.getRows().get(i));
                        } else if (SubjectName.equalsIgnoreCase("general") && notification.getRows().get(i).getSubjectName().trim().equalsIgnoreCase("")) {
                            notification_rows.add(notification.getRows().get(i));
                        }
                    }

                    // A new adapter and layout manager are built on every load, replacing the
                    // previous list completely.
                    NotificationAdapter notificationAdapter = new NotificationAdapter(StudentNotification.this, notification_rows);
                    rvNotification.setHasFixedSize(true);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvNotification.setLayoutManager(mLayoutManager);
                    rvNotification.setAdapter(notificationAdapter);

                    // A positive count can still filter down to no rows for this subject, so the
                    // empty message is shown then too.
                    if (notification_rows.size() == 0) {
                        rvNotification.setVisibility(View.GONE);
                        tv_noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    rvNotification.setVisibility(View.GONE);
                    tv_noData.setVisibility(View.VISIBLE);
                }
            } else {
                commonApi.showErrorMessage(jsonObject.getString("messages"), StudentNotification.this);
            }

            // The refresh spinner is stopped on every path that does not throw.
            swipeRefresh.setRefreshing(false);
        } catch (JSONException e1) {
            e1.printStackTrace();
            showLoadFailed();
        } catch (Exception e) {
            e.printStackTrace();
            showLoadFailed();
        }
    }

    /**
     * A failed parse leaves a list that is already on screen in place. The empty message appears
     * only when no rows have been loaded yet.
     */
    private void showLoadFailed() {
        swipeRefresh.setRefreshing(false);
        if (notification_rows == null || notification_rows.isEmpty()) {
            rvNotification.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }


}
