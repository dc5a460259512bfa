/*
 * Shows the student's circular notices as a paged list and loads further pages as the user scrolls
 * to the bottom. Each page fetch is a two-step chain: getSiteSettingsForNotice runs first, and its
 * callback passes the published date on to getCircularNotice, which POSTs the paging request.
 * Network replies and, when offline, the cached reply both go through setNoticeResponse, which
 * appends rows and builds the adapter on the first non-empty page. Tapping a row opens
 * CircularNoticeDetail with that row's details, attachment name and a colour.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.circular_notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.CircularNoticeDetail;
import talvebex.studyzapp.com.studyzapp.adapters.student.circular_notice.CircularNoticesAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.student.NoticeAndNotificationSharedPref;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.student.circular_notice.CircularNotice;
import talvebex.studyzapp.com.studyzapp.pojo.student.circular_notice.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;

import org.json.JSONObject;

public class CircularNoticesFragment extends Fragment implements SiteSettingsListner {

    Urls urls;
    CommonApi commonApi;
    StudentLoginCredential studentLoginCredential;
    RecyclerView rvCircularNotice;
    private RelativeLayout rl_noData;
    CircularNoticesAdapter circularNoticesAdapter;
    private CircularNotice circularNotice;
    /**
     * Grows one page at a time and is not cleared here. The adapter is built on this same list, so
     * notifyDataSetChanged picks up appended rows.
     */
    public ArrayList<Row> circular_list = new ArrayList<>();
    /**
     * A 1-based page number sent as PageNo. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    int pageNo = 1;
    /**
     * True while a load-more request is outstanding, so repeated scroll events at the bottom do
     * not queue the same page twice.
     */
    private boolean isLoading = false;
    /**
     * Ten colours, picked by the last digit of a row's position, so the pattern repeats every ten
     * rows.
     */
    private int[] DateTimeLayoutColors=new int[]{R.color.circular_green_dark, R.color.circular_cyan_dark , R.color.circular_orange_dark, R.color.circular_blue_dark,  R.color.md_purple_400, R.color.md_cyan_300, R.color.md_orange_300, R.color.md_teal_400, R.color.md_deep_orange_400, R.color.md_brown_400 };
    /**
     * Set once the layout manager and adapter exist; after that, later pages only notify the
     * adapter.
     */
    private Boolean initialLoadingDone = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_circular_notices, container, false);
        initLayout(view);
        init();
        callListeners();
        return view;
    }

    private void callListeners() {
        rvCircularNotice.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvCircularNotice, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    System.out.println("circular_notice: " + position);
                    Bundle bundle = new Bundle();
                    // The tap position indexes circular_list directly, because the adapter shows
                    // the same list in the same order.
                    bundle.putString("data", circular_list.get(position).getDetails());
                    // The colour index is the last decimal digit of the position. For example,
                    // position 7 uses index 7 directly, while position 23 becomes the string "23",
                    // whose last character "3" gives index 3.
                    if(String.valueOf(position).length() == 1)
                        bundle.putInt("color", DateTimeLayoutColors[position]);
                    else
                    {
                        String poss = String.valueOf(position);
                        int index = Integer.parseInt(poss.substring(poss.length() - 1));
                        bundle.putInt("color", DateTimeLayoutColors[index]);
                    }
                    bundle.putInt("position", position);
                    bundle.putString("AttachFileName", circular_list.get(position).getAttachFileName());
                    commonApi.openNewScreen(CircularNoticeDetail.class, bundle, getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        //LoadMore Functionality
        rvCircularNotice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load-more triggers only when the final row is fully visible, not merely partly
                // on screen.
                if (isLastItemDisplaying(recyclerView)) {
                    System.out.println("reached_Bottom");
                    // No further page is requested once the adapter holds TotalNoOfRows items from
                    // the latest reply, or when there is no internet. For example, with 20 of 45
                    // rows shown, page 2 is requested.
                    if(!isLoading && circularNoticesAdapter.getItemCount() != circularNotice.getTotalNoOfRows()
                            && commonApi.isInternetOn(getActivity())) {
                        isLoading = true;
                        // The page number is advanced before the request is sent, and the error
                        // listener undoes this step.
                        pageNo = pageNo + 1;
                        commonApi.getSiteSettingsForNotice(getActivity(), CircularNoticesFragment.this);
                    }
                }
            }
        });
    }

    //returns true if the last item of the list is completely visible
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        // An empty list never counts as scrolled to the bottom. The cast relies on the
        // LinearLayoutManager that setNoticeResponse installs.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    private void init() {
        urls                    = new Urls(getActivity());
        commonApi               = new CommonApi();
        studentLoginCredential  = new StudentLoginCredential(getContext());
        // Online, the first page arrives through the site settings chain. Offline, the cached
        // notice reply is parsed instead, and a null cache leaves the list empty.
        if(commonApi.isInternetOnWithoutDialog(getActivity()))
            commonApi.getSiteSettingsForNotice(getActivity(), this);
        else
            setNoticeResponse(new NoticeAndNotificationSharedPref(getContext()).loadNoticeResponse());
    }

    @Override
    public void onSiteSettingsCallFinshed(Boolean success, String publishedOnDateTime, int AppNoticeOrSurvey) {
        // The success flag is not checked here, so the page request is sent whatever the site
        // settings call reports.
        getCircularNotice(publishedOnDateTime);
    }

    private void initLayout(View view) {
        rvCircularNotice    =   (RecyclerView) view.findViewById(R.id.rv_circular_notice);
        rl_noData           = (RelativeLayout) view.findViewById(R.id.rl_noData);
    }

    public void getCircularNotice(String publishedOnDateTime) {
        try {
            commonApi.showDialog("Loading Circulars...", getActivity());
            JSONObject jsonObject = new JSONObject();
            // InstitutionID is parsed from the stored string. A non-numeric value throws, and the
            // outer catch then clears isLoading so scrolling can try again.
            jsonObject.put("InstitutionID", Integer.parseInt(studentLoginCredential.loadInstitutionId()));
            jsonObject.put("PublishedOnDateTimeString", publishedOnDateTime);

            JSONObject PagingInfo = new JSONObject();
            // Each request asks for a 20-row page. The scroll listener decides whether another
            // page exists by comparing the list length with TotalNoOfRows.
            PagingInfo.put("PageSize", "20");
            PagingInfo.put("PageNo", pageNo);
            jsonObject.put("PagingInfo", PagingInfo);

            jsonObject.put("SortByParam", "publishedon");
            jsonObject.put("UMIID", studentLoginCredential.loadUMMID());

            System.out.println("GetCircularNoticeJObj : " + jsonObject.toString());
            Log.v("GetCircularNoticeURL : ", urls.GetCircularNoticeUrl);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.GetCircularNoticeUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // isLoading is cleared before parsing, so the next scroll to the
                                // bottom can request the following page even if parsing fails.
                                isLoading = false;
                                commonApi.hideDialog();
                                setNoticeResponse(response.toString());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    isLoading = false;
                    // Rolls back the page advance so the next scroll asks for the same page again.
                    // Page 1 is never lowered below 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    commonApi.hideDialog();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, 1, 1));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        }catch (Exception e){isLoading = false; e.printStackTrace();}
    }

    /**
     * Used by both the network listener and the offline cache path. A null response is ignored,
     * and parsing errors are only printed.
     */
    private void setNoticeResponse(String response) {
        if(response != null)
        {
            try {
                circularNotice = new Gson().fromJson(response.toString(), CircularNotice.class);
                System.out.println("GetCircularNoticeResponse : " + response.toString());
                if (circularNotice.getMessages().equals("success")) {
                    if (circularNotice.getCount() > 0) {
                        // Copies getCount() rows, taking each field into a fresh Row, and appends
                        // them after any rows already loaded.
                        for (int i = 0; i < circularNotice.getCount(); i++) {
                            Row row = new Row();
                            row.setPublishedOnDateFormat(circularNotice.getRows().get(i).getPublishedOnDateFormat());
                            row.setPublishedOnTimeString(circularNotice.getRows().get(i).getPublishedOnTimeString());
                            row.setCreatedByName(circularNotice.getRows().get(i).getCreatedByName());
                            row.setShortDesc(circularNotice.getRows().get(i).getShortDesc());
                            row.setProfileImge(circularNotice.getRows().get(i).getProfileImge());
                            row.setDetails(circularNotice.getRows().get(i).getDetails());
                            row.setAttachFileName(circularNotice.getRows().get(i).getAttachFileName());
                            circular_list.add(row);
                        }

                        // The first non-empty page installs a vertical LinearLayoutManager and an
                        // adapter bound to circular_list.
                        if (!initialLoadingDone) {
                            rvCircularNotice.setHasFixedSize(true);
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            rvCircularNotice.setLayoutManager(llm);
                            circularNoticesAdapter = new CircularNoticesAdapter(getActivity(), circular_list);
                            rvCircularNotice.setAdapter(circularNoticesAdapter);
                            initialLoadingDone = true;
                        } else
                            circularNoticesAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page shows the no-data view only when the server reports zero
                        // rows in total, so an empty later page leaves the existing list on
                        // screen.
                        if (circularNotice.getTotalNoOfRows() == 0) {
                            rl_noData.setVisibility(View.VISIBLE);
                        }
                    }
                } else
                    commonApi.showErrorMessage(circularNotice.getMessages(), getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean success, String response) {

    }
}
