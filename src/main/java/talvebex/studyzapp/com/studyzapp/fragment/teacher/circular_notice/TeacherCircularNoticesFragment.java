/*
 * Shows a teacher's circular notices in a list that grows page by page. Each load is a two-step
 * chain: CommonApi's site settings call reports back through onSiteSettingsCallFinshed, and the
 * string it delivers becomes the published-on filter of the paged POST sent by getCircularNotice.
 * Parsed rows are appended to circular_list. The adapter is built on that list once and is only
 * notified after later pages. Reaching the last fully visible row raises pageNo and restarts the
 * chain, while isLoading stops a second page request from starting before the first one ends.
 * Tapping a row opens CircularNoticeDetail with that row's details, attachment name and a header
 * color.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.circular_notice;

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
import talvebex.studyzapp.com.studyzapp.adapters.teacher.circular_notice.TeacherCircularNoticesAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.teacher.TeacherLoginCredential;
import talvebex.studyzapp.com.studyzapp.interfaces.SiteSettingsListner;
import talvebex.studyzapp.com.studyzapp.pojo.student.circular_notice.CircularNotice;
import talvebex.studyzapp.com.studyzapp.pojo.student.circular_notice.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;
import talvebex.studyzapp.com.studyzapp.utils.StaticValues;

import java.util.ArrayList;

import org.json.JSONObject;

public class TeacherCircularNoticesFragment extends Fragment implements SiteSettingsListner {

    TeacherLoginCredential teacherLoginCredential;
    Urls urls;
    CommonApi commonApi;
    RecyclerView rvCircularNotice;
    private RelativeLayout rl_noData;

    private CircularNotice circularNotice;
    TeacherCircularNoticesAdapter circularNoticesAdapter;
    /**
     * Holds the rows of every page loaded so far; the adapter is given this same list, so
     * appending to it and notifying the adapter is enough to show new rows.
     */
    public ArrayList<Row> circular_list = new ArrayList<>();

    /**
     * Page to request next, counting from 1; it is raised before a scroll-triggered load and
     * lowered again on a network error so the failed page is requested once more.
     */
    int pageNo = 1;
    /**
     * True from the moment a further page is requested until its response, its error or a failure
     * while building the request, so repeated scroll events while a page is in flight do not skip
     * ahead to later pages.
     */
    private boolean isLoading = false;
    /**
     * Raw JSON of the latest page response, overwritten by each new page.
     */
    String circular_notice_response = "";

    /**
     * Ten header colors chosen by the last decimal digit of a row's position, so the color pattern
     * repeats every ten rows.
     */
    private int[] DateTimeLayoutColors = {
            R.color.circular_green_dark, R.color.circular_cyan_dark, R.color.circular_orange_dark, R.color.circular_blue_dark,
            R.color.md_purple_400, R.color.md_cyan_300, R.color.md_orange_300, R.color.md_teal_400,R.color.md_deep_orange_400,R.color.md_brown_400
    };

    /**
     * Set once the layout manager and adapter are attached; after that, later pages only notify
     * the existing adapter.
     */
    private Boolean initialLoadingDone=false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.teacher_circular_notices, container, false);
        // Views and Urls must exist before init starts the first load, because the response
        // handler writes to rvCircularNotice and rl_noData.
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
                    // Position indexes circular_list directly, which keeps rows in the order they
                    // were appended, page after page.
                    bundle.putString("data", circular_list.get(position).getDetails());
                    // Picks the color index from the position's last digit. Position 7 uses index
                    // 7 as it is. Position 23 becomes "23", its last character "3", and so index
                    // 3. Either way the index is 0 to 9, within the ten-entry array.
                    if (String.valueOf(position).length() == 1) {
                        bundle.putInt("color", DateTimeLayoutColors[position]);
                    } else {
                        String pos = String.valueOf(position);
                        bundle.putInt("color", DateTimeLayoutColors[Integer.parseInt(pos.substring(pos.length() - 1))]);
                    }
                    bundle.putInt("position", position);
                    bundle.putString("AttachFileName", circular_list.get(position).getAttachFileName());
                    commonApi.openNewScreen(CircularNoticeDetail.class, bundle, getActivity());
                } catch (Exception e) {

                    // Failures while building the bundle or opening the detail screen are only
                    // printed, and the tap then has no effect.
                    e.printStackTrace();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        rvCircularNotice.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads more only when all of these hold: the last row is fully on screen, the
                // adapter count differs from the server's total row count, no page is in flight,
                // and the device is online.
                if (isLastItemDisplaying(recyclerView)) {
                    System.out.println("reached_Bottom");
                    if (!isLoading && circularNoticesAdapter.getItemCount() != circularNotice.getTotalNoOfRows()
                            && commonApi.isInternetOn(getActivity())) {
                        // The flag is raised and the page number advanced before the request, so
                        // the next scroll event sees the load as busy and the eventual page
                        // request carries the new number.
                        isLoading = true;
                        pageNo++;
                        // Goes through site settings again instead of calling getCircularNotice
                        // directly, so each page is filtered by the string delivered in that
                        // callback.
                        commonApi.getSiteSettingsForNotice(getActivity(), TeacherCircularNoticesFragment.this);

                    }
                }


            }
        });

    }


    /**
     * Returns true only when the adapter is non-empty and the last completely visible item is its
     * final item; a partly visible last row or NO_POSITION gives false. The cast requires the list
     * to use a LinearLayoutManager.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    private void init() {
        commonApi = new CommonApi();
        teacherLoginCredential = new TeacherLoginCredential(getContext());
        // Starts the first load; the rows arrive later, after onSiteSettingsCallFinshed forwards
        // to getCircularNotice.
        commonApi.getSiteSettingsForNotice(getActivity(),this);
    }

    @Override
    public void onSiteSettingsCallFinshed(Boolean success, String getsitesetting_error, int dummy) {
        String publishedOn_details = getsitesetting_error;
        getCircularNotice(publishedOn_details);
    }


    private void initLayout(View view) {
        urls = new Urls(getActivity());
        rvCircularNotice = (RecyclerView) view.findViewById(R.id.rv_circular_notice);
        rl_noData = (RelativeLayout) view.findViewById(R.id.rl_noData);
    }
    /**
     * Posts these fields: the institution id, the published-on string, the current pageNo with a
     * fixed page size of 20, the sort key and the teacher's id. A loading dialog stays up until
     * the reply or error arrives, and callers must set pageNo before calling.
     */
    public void getCircularNotice(String publishedOn_details) {
        try {
            commonApi.showDialog("Loading Circulars...", getActivity());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", Integer.parseInt(teacherLoginCredential.loadInstitutionId()));
            jsonObject.put("PublishedOnDateTimeString", publishedOn_details);
            JSONObject pagingInfo = new JSONObject();
            pagingInfo.put("PageSize", "20");
            pagingInfo.put("PageNo", pageNo);
            jsonObject.put("PagingInfo", pagingInfo);
            jsonObject.put("SortByParam", "publishedon");
            jsonObject.put("UMIID", teacherLoginCredential.getTeacherUMMID());
            System.out.println("GetCircularNoticeJObj : " + jsonObject.toString());
            Log.v("GetCircularNoticeURL : ", urls.GetCircularNoticeUrl);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    urls.GetCircularNoticeUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Cleared first, so a later scroll can request the next page even
                                // if parsing below throws.
                                isLoading = false;
                                commonApi.hideDialog();
                                Gson gson = new Gson();
                                circularNotice = gson.fromJson(response.toString(), CircularNotice.class);
                                circular_notice_response = response.toString();
                                System.out.println("GetCircularNoticeResponse : " + response.toString());
                                // Rows are added only when the server reports success and a
                                // positive count. Each parsed row is copied field by field into a
                                // new Row holding what the list and the detail screen use.
                                if(response.getString("messages").equals("success")) {
                                    int i=0;
                                    if (response.getInt("count") > 0) {
                                        for (i = 0; i < circularNotice.getCount(); i++) {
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
                                        // The first successful page attaches a vertical
                                        // LinearLayoutManager and an adapter over circular_list;
                                        // later pages reach the else branch and only notify that
                                        // adapter.
                                        if (!initialLoadingDone) {
                                            rvCircularNotice.setHasFixedSize(true);
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                            rvCircularNotice.setLayoutManager(linearLayoutManager);
                                            circularNoticesAdapter = new TeacherCircularNoticesAdapter(getActivity(), circular_list);
                                            rvCircularNotice.setAdapter(circularNoticesAdapter);
                                            initialLoadingDone = true;
                                        }else{
                                            circularNoticesAdapter.notifyDataSetChanged();
                                        }
                                    } else if (circularNotice.getTotalNoOfRows() == 0) {

                                        rl_noData.setVisibility(View.VISIBLE);

                                    }
                                }else{
                                    // Any message other than success is shown to the user as the
                                    // error text, and no rows are added.
                                    commonApi.showErrorMessage(response.getString("messages"),getActivity());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                commonApi.hideDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Clears the flag and steps pageNo back, never below 1, so the next
                    // bottom-reached scroll asks for the same page again. For example, a failed
                    // page 3 leaves pageNo at 2, and the next scroll raises it back to 3.
                    isLoading = false;
                    commonApi.hideDialog();
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }
            );
            // The initial timeout is 2500 ms multiplied by RETRY_VALUE, with Volley's default
            // retry count and backoff multiplier.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(StaticValues.RETRY_VALUE * 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(),jsonObjReq);
        } catch (Exception ex) {
            // A failure while building the request, such as a non-numeric institution id in
            // parseInt, clears the flag and the dialog so a later scroll can try again.
            isLoading = false;
            ex.printStackTrace();
            commonApi.hideDialog();
        }
    }

    @Override
    public void onSiteSettingsCallFinshedForSurvey(Boolean IsSuccess, String show_popup) {

    }
}
