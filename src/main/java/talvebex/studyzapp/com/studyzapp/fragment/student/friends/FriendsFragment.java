/*
 * Shows the student's friends as a two-column grid built from a group-members call to the server.
 * onCreateView runs initLayout, then init, which creates Urls and immediately posts the
 * institution ID and UMIID from the stored login credential to the group endpoint, and then adds a
 * touch listener to the list. On a success response, the first row's member list is filtered and
 * copied into new objects, and a FriendsAdapter built from them and that row's message subject is
 * set on the RecyclerView. Any other status message, or a network error, is shown through
 * CommonApi.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.friends;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.student.friends.FriendsAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.StudentLoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.GroupMemberList;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.GroupMemberssList;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.Row;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class FriendsFragment extends Fragment {

    private RecyclerView rvFriends;
    private FriendsAdapter friendsAdapter;
    private StudentLoginCredential studentLoginCredential;
    Urls urls;
    TextView tvClassSection;
    CommonApi commonApi;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_fragment_friends, container, false);
        initLayout(view);
        // init must follow initLayout, because getMyGroups reads studentLoginCredential, commonApi
        // and tvClassSection, all of which are set there.
        init();
        callListener();
        return view;
    }

    private void initLayout(View view) {
        rvFriends = (RecyclerView) view.findViewById(R.id.rvFriends);
        // The credential is built from the hosting activity and supplies the institution ID, UMIID
        // and stored login structure read in getMyGroups.
        studentLoginCredential=new StudentLoginCredential(getActivity());
        tvClassSection=(TextView)view.findViewById(R.id.tvClassSection);
        commonApi=new CommonApi();
    }

    private void init() {
        urls=new Urls(getActivity());
        // The request is sent as soon as the view is created, so each new view triggers a fresh
        // server call.
        getMyGroups();
    }

    public void callListener() {
        rvFriends.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvFriends, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }
    public void getMyGroups(){

        try {


            final JSONObject jsonObject=new JSONObject();
            StudentLoginResponse studentLoginResponse=new Gson().fromJson(studentLoginCredential.loadStructure(),StudentLoginResponse.class);
            // InstitutionID and UMIID both come from the saved login credential; GroupID, added
            // next, is the only key not taken from it.
            jsonObject.put("InstitutionID", studentLoginCredential.loadInstitutionId());
            // GroupID is sent as an empty string.
            jsonObject.put("GroupID", "");
            jsonObject.put("UMIID", studentLoginCredential.loadUMMID());
            // Clears the class/section label before the call; nothing else in this fragment sets
            // it again.
            tvClassSection.setText("");
            System.out.println("GetMyGroupsObj : "+jsonObject.toString());
            // Spaces in the configured URL are percent-encoded for both the log line and the
            // actual request, so "a b" becomes "a%20b"; no other characters are escaped.
            System.out.println("GetMyGroupsUrl : "+urls.GetMyGroupUrl.replace(" ","%20"));
            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST,
                    urls.GetMyGroupUrl.replace(" ","%20"), jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                System.out.println("GetMyGroupResponse : "+response.toString());
                                // The comparison with "success" is case-sensitive, so a value such
                                // as "Success" takes the else branch and is shown to the user
                                // verbatim as an error.
                                if(response.getString("messages").toString().equals("success")){

                                    // Gson maps the whole response, but only rows index 0 is ever
                                    // read. An empty rows array throws IndexOutOfBoundsException,
                                    // which the catch below logs, and no adapter is set.
                                    GroupMemberList groupMemberList=  new Gson().fromJson(response.toString(),GroupMemberList.class);
                                    ArrayList<GroupMemberssList> arrayListMembers=new ArrayList<GroupMemberssList>();

                                    // keep only members of user type 5 that have a UMIID
                                    for (int i=0;i<groupMemberList.getRows().get(0).getGroupMemberssList().size();i++) {
                                        if(groupMemberList.getRows().get(0).getGroupMemberssList().get(i).getUserTypeID() == 5
                                                  && groupMemberList.getRows().get(0).getGroupMemberssList().get(i).getUMIID()!=0 ) {
                                            // Only first name, last name, image name and subject
                                            // list are copied into a fresh object; every other
                                            // field of the new member keeps its default value.
                                            GroupMemberssList groupMemberssList = new GroupMemberssList();
                                            groupMemberssList.setFirstName(groupMemberList.getRows().get(0).getGroupMemberssList().get(i).getFirstName());
                                            groupMemberssList.setLastName(groupMemberList.getRows().get(0).getGroupMemberssList().get(i).getLastName());
                                            groupMemberssList.setImageName(groupMemberList.getRows().get(0).getGroupMemberssList().get(i).getImageName());
                                            groupMemberssList.setMembersSubjectList(groupMemberList.getRows().get(0).getGroupMemberssList().get(i).getMembersSubjectList());
                                            arrayListMembers.add(groupMemberssList);
                                        }
                                    }

                                    // The adapter receives the filtered list plus the first row's
                                    // message subject; a null subject makes toString() throw, and
                                    // that also ends in the catch below.
                                    friendsAdapter = new FriendsAdapter(getActivity(), arrayListMembers,groupMemberList.getRows().get(0).getMsgSubject().toString());
                                    // setHasFixedSize tells the RecyclerView that content changes
                                    // do not alter its own dimensions, so it can skip re-measuring
                                    // itself on updates.
                                    rvFriends.setHasFixedSize(true);
                                    // A vertical, non-reversed grid with two spans fills members
                                    // left to right in rows of two; for example, five friends take
                                    // three rows, and the last row holds one.
                                    GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2, GridLayoutManager.VERTICAL,false);
                                    rvFriends.setLayoutManager(gridLayoutManager);
                                    rvFriends.setItemAnimator(new DefaultItemAnimator());
                                    rvFriends.setAdapter(friendsAdapter);


                                }else{
                                    commonApi.showErrorMessage(response.getString("messages"),getActivity());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // This callback can arrive after the fragment is detached, when getActivity()
                    // returns null; the check skips the message in that case.
                    if (getActivity() != null) {
                        commonApi.showErrorMessage("Unable to load friends. Please try again.", getActivity());
                    }
                }
            });
            // Each attempt times out after 5000 ms, with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Submission is left to CommonApi.volleyRequestJsonObject, which receives the current
            // activity together with the request.
            commonApi.volleyRequestJsonObject(getActivity(),jsonObjectRequest);

        }catch (Exception e){
            // Catches failures while parsing the stored login structure or building the JSON body;
            // these are only logged, and no request is sent.
            e.printStackTrace();
        }

    }

}
