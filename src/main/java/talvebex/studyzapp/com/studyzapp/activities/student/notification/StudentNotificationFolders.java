/*
 * Shows a student's notifications grouped into subject folders, and opens the per-subject screen
 * when a folder is tapped. onCreate binds the views, builds the helpers and wires the listeners.
 * Each onStart then fetches the list from the server when online, or renders the cached response
 * from NoticeAndNotificationSharedPref when offline. Both paths, and every pull-to-refresh, end in
 * setNotificationFolderData, which parses the JSON, rebuilds subjectArray and installs a fresh
 * NotificationAdapterFolder. subjectArray is shared by the adapter and the row click handler, so a
 * tapped position maps directly to a subject name. commonApi is the static field of StartQuiz,
 * reassigned here in init.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.credentials.student.NoticeAndNotificationSharedPref;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.notification.Notification;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import static talvebex.studyzapp.com.studyzapp.fragment.student.quiz.StartQuiz.commonApi;

public class StudentNotificationFolders extends AppCompatActivity {
    private RecyclerView rvNotification;
    TextView tv_noData;
    private SwipeRefreshLayout swipeRefresh;
    Notification notification;
    /**
     * Holds the folder names in display order. It stays null until a response with count above
     * zero has been parsed, and each such parse replaces it rather than adding to it.
     */
    private ArrayList<String> subjectArray;
    Urls urls;
    StudentLoginCredential studentLoginCredential;
    String notificationListResponse;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initLayout must find the views before callListeners uses them, and
        // init creates commonApi, which onStart needs. An exception in any step is only logged,
        // and the later steps are left undone.
        try {
            setContentView(R.layout.student_notification_folder);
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
        // This writes the static field imported from StartQuiz, so the instance seen there is
        // replaced too. onStart and every callback in this class read commonApi through that
        // field.
        commonApi = new CommonApi();
        urls= new Urls(StudentNotificationFolders.this);
        studentLoginCredential = new StudentLoginCredential(StudentNotificationFolders.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonApi.changeStatusBar(getResources().getColor(R.color.light_red), StudentNotificationFolders.this);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">Notifications</font>"));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_red)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, including on return from
        // StudentNotification, so the folder list is reloaded every time and not only on creation.
        if(commonApi.isInternetOnWithoutDialog(StudentNotificationFolders.this))
        {
            getNotification();
        }else
        {
            NoticeAndNotificationSharedPref noticeAndNotificationSharedPref= new NoticeAndNotificationSharedPref(getApplicationContext());
            // The cached text goes through the same parser as a live response, so it must have the
            // same JSON shape. Text that cannot be parsed ends in the JSONException branch with an
            // error message.
            setNotificationFolderData(noticeAndNotificationSharedPref.loadNotificationResponse());
        }
    }

    //Getting list of notification from server

    public void getNotification() {
        try {
            commonApi.showDialog("Loading Notifications...",this);
            // The user id is put into the URL, and then only spaces are percent-encoded, as %20.
            // The encoded form is what gets logged and requested.
            String url = urls.GetPushNotificationMessage(studentLoginCredential.loadUMMID().toString());
            System.out.println("GetNotification : "+url.replace(" ","%20"));

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url.replace(" ","%20"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The loading dialog is hidden before parsing, so it closes even
                                // when parsing fails. setNotificationFolderData handles its own
                                // parse errors and also stops the refresh spinner.
                                commonApi.hideDialog();
                                setNotificationFolderData(response.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                swipeRefresh.setRefreshing(false);
                                commonApi.hideDialog();
                            }

                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP failure nothing is rendered. Any list already
                            // shown stays on screen while the spinner and the dialog are cleared.
                            swipeRefresh.setRefreshing(false);
                            commonApi.hideDialog();
                        }
                    }
            );
            // The initial timeout is StaticValues.RETRY_VALUE times 2500 milliseconds, so a value
            // of 4 gives 10000 ms per attempt. Volley's default retry count and backoff multiplier
            // are used.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestString(StudentNotificationFolders.this, stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //finish current activity on home button press
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home and closes this screen; the call
        // still passes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //click listeners

    private void callListeners() {
        rvNotification.addOnItemTouchListener(new RecyclerTouchListener(StudentNotificationFolders.this,rvNotification,new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    System.out.println("student_notification_folder: "+position);
                    Bundle bundle= new Bundle();
                    // position indexes subjectArray directly, because the adapter renders that
                    // same list in the same order. The trimmed name is passed to
                    // StudentNotification under the key SubjectName.
                    bundle.putString("SubjectName", subjectArray.get(position).trim());
                    commonApi.openNewScreen(StudentNotification.class, bundle, StudentNotificationFolders.this);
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
                // A pull starts a fresh server fetch only when online. The response replaces the
                // whole folder list, and setNotificationFolderData turns the spinner off.
                if (commonApi.isInternetOn(StudentNotificationFolders.this)) {
                    swipeRefresh.setRefreshing(true);
                    getNotification();
                }
            }
        });

    }


    // Parses the notification response into the POJO model and sets the folder adapter

    private void setNotificationFolderData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The raw text is stored before any status check runs, so it holds the last response
            // even when that response reports an error.
            notificationListResponse=response.toString();
            System.out.println("GetNotificationDataResponse"+response.toString());


            // The status field must read success, in any letter case. Any other value is shown to
            // the user as the error text itself, and the current list is left as it was.
            if (jsonObject.getString("messages").equalsIgnoreCase("success")) {
                if (jsonObject.getInt("count") > 0) {

                    Gson gson = new Gson();
                    tv_noData.setVisibility(View.GONE);
                    rvNotification.setVisibility(View.VISIBLE);
                    notification = gson.fromJson(response.toString(), Notification.class);

                    // GENERAL is always the first folder. Subjects named general in any case, or
                    // blank after trimming, fold into it and are not added again. The contains
                    // check is case-sensitive, so the trimmed subjects Maths, maths, General,
                    // blank, Physics and Maths give GENERAL, Maths, maths, Physics.
                    subjectArray= new ArrayList<String>();
                    subjectArray.add("GENERAL");
                    // The loop runs up to the count field, not the size of the rows list. The rows
                    // list must therefore hold at least count entries, each with a non-null
                    // subject name; otherwise the exception lands in the generic catch and an
                    // error message is shown.
                    for(int i=0; i<notification.getCount(); i++)
                    {
                        if(!(subjectArray.contains(notification.getRows().get(i).getSubjectName().trim())) && !(notification.getRows().get(i).getSubjectName().trim().equalsIgnoreCase("general")) && !(notification.getRows().get(i).getSubjectName().trim().equalsIgnoreCase("")))
                        {
                            subjectArray.add(notification.getRows().get(i).getSubjectName().trim());
                        }
                    }
                    // A new adapter and layout manager are installed on every successful load,
                    // replacing the previous ones. setHasFixedSize tells the RecyclerView that
                    // changes to its items will not change its own size.
                    NotificationAdapterFolder notificationAdapterFolder= new NotificationAdapterFolder(subjectArray);
                    rvNotification.setHasFixedSize(true);
                    LinearLayoutManager llm = new LinearLayoutManager(StudentNotificationFolders.this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    rvNotification.setLayoutManager(llm);
                    rvNotification.setAdapter(notificationAdapterFolder);
                } else {
                    rvNotification.setVisibility(View.GONE);
                    tv_noData.setVisibility(View.VISIBLE);
                }

            } else {
                commonApi.showErrorMessage(jsonObject.getString("messages"), StudentNotificationFolders.this);
            }
            // This stops the spinner on all three outcomes above; the catches below stop it when parsing throws.
            swipeRefresh.setRefreshing(false);
        } catch (JSONException e) {
            // JSONException covers text that is not a JSON object and a missing messages or count
            // field. The second catch takes everything else, such as a Gson mapping failure. Both
            // stop the spinner and show the same message.
            e.printStackTrace();
            swipeRefresh.setRefreshing(false);
            commonApi.showErrorMessage("Unable to load notifications", StudentNotificationFolders.this);
        } catch (Exception e) {
            e.printStackTrace();
            swipeRefresh.setRefreshing(false);
            commonApi.showErrorMessage("Unable to load notifications", StudentNotificationFolders.this);
        }
    }

    /**
     * Renders each subject name as one folder row. It holds the same list object the activity
     * built, so row positions and click positions agree.
     */
    public class NotificationAdapterFolder extends RecyclerView.Adapter<NotificationAdapterFolder.ViewHolder> {
        private ArrayList<String> subjectArray;

        public NotificationAdapterFolder(ArrayList<String> subjectArray) {
            try {
                this.subjectArray = subjectArray;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public NotificationAdapterFolder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot set to false, because the RecyclerView attaches
            // them itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_notification_folder_item, parent, false);
            return new NotificationAdapterFolder.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(NotificationAdapterFolder.ViewHolder holder, final int position) {
            try {
                holder.tvFolderName.setText(subjectArray.get(position));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            return subjectArray.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvFolderName;

            public ViewHolder(View itemView) {
                super(itemView);
                try {
                    tvFolderName = (TextView) itemView.findViewById(R.id.tvFolderName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
