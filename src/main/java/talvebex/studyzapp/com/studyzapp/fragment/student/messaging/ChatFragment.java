/*
 * Builds a student messaging screen with two lists: a horizontal strip of the student's groups and
 * a vertical list of message threads. When the view is created, both RecyclerViews are found, and
 * then two independent Volley POST requests are sent. The requests use the institution and user
 * IDs read from the stored login credentials. Each response handler parses its JSON with Gson,
 * wraps the result in an adapter and attaches it to its own list. A tap on a row packs that row's
 * IDs, subject, group name and raw participant JSON into a Bundle and opens MsgDetailsFragment.
 * The two requests may finish in either order, because each handler only touches its own list and
 * adapter.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.messaging;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.student.messaging.ChatGroupAdapter;
import talvebex.studyzapp.com.studyzapp.adapters.student.messaging.ChatHistoryAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_history.ChatHistory;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.GroupMemberList;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends Fragment {

    /**
     * Shared helper used to queue the Volley requests, show error dialogs and open the details
     * fragment; created in init, so it is null before onCreateView runs.
     */
    public CommonApi commonApi;
    /**
     * Reassigned to a fresh Gson instance inside each response handler before parsing.
     */
    Gson gson;
    /**
     * Supplies the endpoint addresses for both requests; built from the activity in init.
     */
    Urls urls;
    private ChatHistoryAdapter chatHistoryAdapter;
    private ChatGroupAdapter chatGroupAdapter;
    private RecyclerView rvChat;
    private RecyclerView rvGroup;
    /**
     * Source of the institution ID and the user ID (loadUMMID) sent with every request and put
     * into every Bundle.
     */
    private StudentLoginCredential studentLoginCredential;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.student_fragment_chat, container, false);
        // initLayout also starts the network requests, so they go out while the view is still
        // being created.
        initLayout(rootView);
        return rootView;
    }

    private void initLayout(View rootView) {
        rvGroup = (RecyclerView) rootView.findViewById(R.id.rvGroup);
        rvChat = (RecyclerView) rootView.findViewById(R.id.rvChat);
        // init must run after both RecyclerViews are found, because the response handlers and
        // touch listeners write to rvGroup and rvChat.
        init();
    }

    private void init() {
        // Urls and the credentials need a Context, so they are only created here, once the
        // fragment is attached to its activity.
        urls = new Urls(getActivity());
        commonApi = new CommonApi();
        studentLoginCredential = new StudentLoginCredential(getContext());
        // Both calls return as soon as their request is queued; the lists are filled later, when
        // the responses arrive on the main thread.
        getMyGroups();
        getMessageThread();
        rvGroup.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvGroup, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        rvChat.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvChat, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }


    /**
     * Posts the institution ID, GroupID "0" and the user ID to the group endpoint. On a "success"
     * reply the rows fill rvGroup and get a tap handler; any other reply text is shown as an error
     * message.
     */
    public void getMyGroups() {

        try {
            JSONObject getMyGroupsJSONObject = new JSONObject();
            getMyGroupsJSONObject.put("InstitutionID", studentLoginCredential.loadInstitutionId());
            getMyGroupsJSONObject.put("GroupID", "0");
            getMyGroupsJSONObject.put("UMIID", studentLoginCredential.loadUMMID());
            System.out.println("GetMyGroupsObj : " + getMyGroupsJSONObject.toString());
            // Only spaces are percent-encoded, so an address such as "a b" becomes "a%20b"; other
            // characters pass through unchanged. The same replacement is applied to the URL that
            // is actually requested.
            System.out.println("GetMyGroupsUrl : " + urls.GetMyGroupUrl.replace(" ", "%20"));
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, urls.GetMyGroupUrl.replace(" ", "%20"), getMyGroupsJSONObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {
                        System.out.println("GetMyGroupResponse : " + response.toString());
                        // The server reports its outcome in the "messages" field even when the
                        // HTTP call succeeds. Only the exact string "success" is treated as data.
                        // If the key is missing, getString throws, and the outer catch prints the
                        // exception without changing the list.
                        if (response.getString("messages").toString().equals("success")) {
                            gson = new Gson();
                            // Declared final because the click listener below captures it to look
                            // up the tapped row.
                            final GroupMemberList groupMemberList = gson.fromJson(response.toString(), GroupMemberList.class);
                            chatGroupAdapter = new ChatGroupAdapter(getActivity(), groupMemberList);
                            rvGroup.setHasFixedSize(true);
                            // A span count of 1 with horizontal orientation lays the groups out in
                            // a single row that scrolls sideways.
                            GridLayoutManager gridLayoutManagerCourses = new GridLayoutManager(
                                    getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
                            rvGroup.setLayoutManager(gridLayoutManagerCourses);
                            rvGroup.setItemAnimator(new DefaultItemAnimator());
                            rvGroup.setAdapter(chatGroupAdapter);
                            rvGroup.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvGroup, new RecyclerTouchListener.ClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("MessageThreadID", groupMemberList.getRows().get(position).getMessageThreadId());
                                        bundle.putInt("MessageID", 0);
                                        // The user's own ID is sent as MessageToUMIID; for a group
                                        // tap, MessageID is fixed at 0 rather than taken from the
                                        // row.
                                        bundle.putInt("MessageToUMIID", Integer.valueOf(studentLoginCredential.loadUMMID()));
                                        // The timestamp is the device's current time in its
                                        // default time zone, in the pattern year-month-day then
                                        // 24-hour time.
                                        bundle.putString("UserCurrentLocalDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
                                        // The participant list is read from the raw response
                                        // instead of the Gson model. The response is re-parsed on
                                        // every tap, and position indexes the same "rows" array.
                                        JSONObject mainObj = new JSONObject(response.toString());
                                        JSONArray jsonArray = new JSONArray(mainObj.getString("rows"));
                                        JSONObject objJson = jsonArray.getJSONObject(position);
                                        System.out.println("GroupMemberssList: " + objJson.getString("GroupMemberssList"));
                                        // getString returns the JSON text of the GroupMemberssList
                                        // value, which is passed on as a string; the key must
                                        // match the response spelling exactly.
                                        bundle.putString("ParticipantList", objJson.getString("GroupMemberssList"));
                                        bundle.putString("Subject", groupMemberList.getRows().get(position).getMsgSubject());
                                        bundle.putString("GroupName", groupMemberList.getRows().get(position).getGroupName());
                                        // Only taps in the group list set isGroup; taps in rvChat
                                        // leave the flag out of the Bundle.
                                        bundle.putBoolean("isGroup", true);
                                        commonApi.openFragment(MsgDetailsFragment.class, bundle, getActivity());

                                    } catch (Exception e) {
                                        // Any failure while building the Bundle is printed, and no
                                        // fragment is opened.
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onLongClick(View view, int position) {
                                }
                            }));


                        } else {
                            commonApi.showErrorMessage(response.getString("messages"), getActivity());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // getActivity() is null if the fragment has been detached before the error
                    // arrives, so no dialog is shown in that case.
                    if (getActivity() != null) {
                        commonApi.showErrorMessage("Unable to load groups. Please try again.", getActivity());
                    }
                }
            });

            // Each attempt times out after 5000 ms, with Volley's default retry count and backoff
            // multiplier.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            commonApi.volleyRequestJsonObject(getActivity(), jsObjRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts a thread query to a URL built from the user ID, with MessageThreadID 1, MessageID 0,
     * empty date and sort fields, and paging set to page 1 with a size of "2". Unlike getMyGroups,
     * the response is parsed without checking the messages field.
     */
    public void getMessageThread() {

        try {
            final String url = urls.GetMessageThread(studentLoginCredential.loadUMMID().toString());
            JSONObject getMyGroupsJSONObject = new JSONObject();
            getMyGroupsJSONObject.put("MessageThreadID", 1);
            getMyGroupsJSONObject.put("MessageID", 0);
            getMyGroupsJSONObject.put("MessageToUMIID", studentLoginCredential.loadUMMID());
            getMyGroupsJSONObject.put("UserCurrentLocalDateTime", "");
            getMyGroupsJSONObject.put("SortByInsertDateTime", "");
            JSONObject pagingInfo = new JSONObject();
            // PageSize is sent as the string "2", while PageNo is sent as the number 1.
            pagingInfo.put("PageSize", "2");
            pagingInfo.put("PageNo", 1);
            getMyGroupsJSONObject.put("PagingInfo", pagingInfo);
            System.out.println("GetMessageThreadObj : " + getMyGroupsJSONObject.toString());
            System.out.println("GetMessageThreadUrl : " + url);

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, getMyGroupsJSONObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        System.out.println("GetMessageThreadResponse" + response.toString());
                        gson = new Gson();
                        // Declared final so the row-click listener can read the tapped row's IDs
                        // and subject.
                        final ChatHistory chatHistory = gson.fromJson(response.toString(), ChatHistory.class);
                        chatHistoryAdapter = new ChatHistoryAdapter(getActivity(), chatHistory);
                        rvChat.setHasFixedSize(true);
                        rvChat.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvChat, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                try {
                                    Bundle args = new Bundle();
                                    // Here both the thread ID and the message ID come from the
                                    // tapped row.
                                    args.putInt("MessageThreadID", chatHistory.getRows().get(position).getMessageThreadID());
                                    args.putInt("MessageID", chatHistory.getRows().get(position).getMessageID());
                                    args.putInt("MessageToUMIID", Integer.valueOf(studentLoginCredential.loadUMMID()));
                                    args.putString("UserCurrentLocalDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
                                    JSONObject mainObj = new JSONObject(response.toString());
                                    // Re-parses the full response to reach the tapped row's
                                    // ParticipantList, which is forwarded as JSON text.
                                    JSONArray jsonArray = new JSONArray(mainObj.getString("rows"));
                                    JSONObject objJson = jsonArray.getJSONObject(position);
                                    System.out.println("ParticipantList: " + objJson.getString("ParticipantList"));
                                    args.putString("ParticipantList", objJson.getString("ParticipantList"));
                                    args.putString("Subject", chatHistory.getRows().get(position).getSubject());
                                    args.putString("GroupName", chatHistory.getRows().get(position).getGroupName());
                                    commonApi.openFragment(MsgDetailsFragment.class, args, getActivity());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                        // A default LinearLayoutManager gives a vertical list, unlike the
                        // horizontal group strip.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        rvChat.setLayoutManager(mLayoutManager);
                        rvChat.setItemAnimator(new DefaultItemAnimator());
                        rvChat.setAdapter(chatHistoryAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the progress dialog is hidden; unlike the group request, no
                    // message is shown.
                    commonApi.hideDialog();

                }
            });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), jsObjRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
