/*
 * Shows the teacher members of the logged-in student's first group in a two-column grid, loaded
 * when the view is created. initLayout binds the list and builds the credential and helper
 * objects, then init creates the URL holder and fires the request, and callListener attaches a
 * touch listener. The request posts the stored institution and user IDs. On a success reply, the
 * first row's members are filtered and copied into a new list for a fresh adapter.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.teachers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import talvebex.studyzapp.com.studyzapp.adapters.student.teachers.TeachersAdapter;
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

public class TeachersFragment extends Fragment{

    private StudentLoginCredential studentLoginCredential;
    Urls urls;
    CommonApi commonApi;

    private RecyclerView rvTeacher;
    private TeachersAdapter teacherAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.student_fragment_teacher, container, false);
        // initLayout must run before init, because the request that init starts reads
        // studentLoginCredential and commonApi and later fills rvTeacher, all of which initLayout
        // sets.
        initLayout(view);
        init();
        callListener();
        return view;
    }

    private void initLayout(View view) {
        rvTeacher = (RecyclerView) view.findViewById(R.id.rvTeacher);
        studentLoginCredential = new StudentLoginCredential(getActivity());
        commonApi=new CommonApi();
    }


    private void init() {
        urls = new Urls(getActivity());
        getMyGroups();
    }


    /**
     * Both handlers are empty, so taps and long presses on a teacher card trigger nothing.
     */
    public void callListener(){
        rvTeacher.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                rvTeacher, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    public void getMyGroups() {
        try {


            JSONObject obj = new JSONObject();

            StudentLoginResponse studentLoginResponse =
                    new Gson().fromJson(studentLoginCredential.loadStructure(), StudentLoginResponse.class);


            obj.put("InstitutionID", studentLoginCredential.loadInstitutionId());
            obj.put("UMIID", studentLoginCredential.loadUMMID());

            System.out.println("GetMyGroupsObj : " + obj.toString());
            System.out.println("GetMyGroupsUrl : " + urls.GetMyGroupUrl.replace(" ", "%20"));

            // Spaces in the URL are encoded as %20 before use, so "a b" becomes "a%20b". The body
            // is the two-key JSON object built above, sent as a POST.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST, urls.GetMyGroupUrl.replace(" ", "%20"), obj,

                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                System.out.println("GetMyGroupResponse : " + response.toString());
                                // Only the exact string "success" counts, and any other value is
                                // shown to the user as the error text. A reply without "messages"
                                // throws and ends in the catch below.
                                if (response.getString("messages").toString().equals("success")) {

                                    GroupMemberList groupList = new Gson().fromJson(response.toString(), GroupMemberList.class);

                                    ArrayList<GroupMemberssList> teacherArray = new ArrayList<>();
                                    // Only the first row's member list is read. If the reply has
                                    // no rows, get(0) throws and the catch below leaves the list
                                    // without an adapter.
                                    for(int i = 0; i < groupList.getRows().get(0).getGroupMemberssList().size(); i++) {

                                        // user type 4 marks a teacher
                                        if(groupList.getRows().get(0).getGroupMemberssList().get(i).getUserTypeID() == 4) {

                                            // Only the names, image and subject list are copied
                                            // into a fresh object, and every other field keeps its
                                            // default.
                                            GroupMemberssList teacher = new GroupMemberssList();
                                            teacher.setFirstName(groupList.getRows().get(0).getGroupMemberssList().get(i).getFirstName());
                                            teacher.setLastName(groupList.getRows().get(0).getGroupMemberssList().get(i).getLastName());
                                            teacher.setImageName(groupList.getRows().get(0).getGroupMemberssList().get(i).getImageName());
                                            teacher.setMembersSubjectList(groupList.getRows().get(0).getGroupMemberssList().get(i).getMembersSubjectList());

                                            teacherArray.add(teacher);

                                        }
                                    }
                                   // A new adapter is built on every successful reply, and the
                                   // first row's message subject is passed along with the filtered
                                   // members.
                                   teacherAdapter = new TeachersAdapter(getActivity(), teacherArray, groupList.getRows().get(0).getMsgSubject().toString());

                                    rvTeacher.setHasFixedSize(true);
                                    // Span count 2 with orientation 1 (vertical) and no reversal
                                    // makes cards fill two columns row by row, so five teachers
                                    // give three rows with one card in the last.
                                    GridLayoutManager linearlayout = new GridLayoutManager(getActivity(), 2,1,false);
                                    rvTeacher.setLayoutManager(linearlayout);
                                    rvTeacher.setItemAnimator(new DefaultItemAnimator());
                                    rvTeacher.setAdapter(teacherAdapter);


                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), getActivity());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The message is skipped when the fragment has no activity by the time
                            // the error arrives.
                            if (getActivity() != null) {
                                commonApi.showErrorMessage("Unable to load teachers, please try again", getActivity());
                            }
                        }
                    });

            // The first attempt times out after 5000 ms. Volley then adds 5000 × 1 to the timeout,
            // so the single retry waits up to 10000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    1,
                    1f));

            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);

        } catch (Exception e) {
            // A failure while building the body, such as a JSON error or unreadable stored login
            // data, is only printed and no request is sent.
            e.printStackTrace();
        }
    }
}
