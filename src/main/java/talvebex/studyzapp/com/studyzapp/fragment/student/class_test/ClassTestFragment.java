/*
 * Loads the student's subjects for their institution into a vertical list, then fetches class-test
 * results for one subject: the first subject right after loading, and any tapped subject later.
 * When a results response reports a nonzero count, its raw JSON goes into the static Response
 * field, a ClassTest_list fragment replaces the contents of flContent1, and a subject image is
 * chosen into the static drawable field. ClassTest_list and ClassTest_Detail read those two
 * statics rather than receiving data directly, so they depend on this fragment having handled a
 * successful results response first. Both requests are asynchronous Volley POSTs queued through
 * CommonApi.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.class_test;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.student.class_test.ClassTestAdapter;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.SubjectList.SubjectList;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassTestFragment extends Fragment {
    /**
     * Raw JSON text of the latest results response whose count was nonzero. It holds an empty
     * string until the first such response, and each later one overwrites it.
     */
    public static String Response = "";

    RecyclerView rvListSubject;

    private ClassTestAdapter classTestAdapter;

    public Class fragmentClass;
    private RelativeLayout rl_noData, rl_details;

    private StudentLoginCredential studentLoginCredential;

    CommonApi commonApi;
    Urls urls;
    SubjectList subjectList;
    Gson gson;

    public Fragment fragment;
    /**
     * Subject image chosen by setColor and shown by ClassTest_Detail; it keeps its last value
     * across subjects and fragment instances.
     */
    public static Drawable drawable;

    /**
     * Ten entries, so that any last decimal digit of a list position (0 to 9) can index it; the
     * same five images appear twice in the same order.
     */
    private int[] drawables = new int[]{R.drawable.geography,R.drawable.science,R.drawable.art,R.drawable.music,R.drawable.litrature,R.drawable.geography,R.drawable.science,R.drawable.art,R.drawable.music,R.drawable.litrature};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_class_test, container, false);
        try {
            // initLayout must run before init, because init sends the subject request and its
            // callbacks use rvListSubject, rl_noData and rl_details. Any exception is only
            // printed, and the inflated view is still returned.
            initLayout(view);
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initLayout(View view) {
        try {
            rvListSubject = (RecyclerView) view.findViewById(R.id.rvListSubject);
            rl_noData = (RelativeLayout) view.findViewById(R.id.rl_noData);
            rl_details = (RelativeLayout) view.findViewById(R.id.rl_details);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the request helpers and the credential reader, which needs a context, and then
     * immediately sends the subject request.
     */
    private void init() {
        try {
            commonApi = new CommonApi();
            urls = new Urls(getActivity());
            studentLoginCredential = new StudentLoginCredential(getContext());
            subjectMappingClassGet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*  SubjectMappingClassGet api Details*/

    public void subjectMappingClassGet() {
        // The loading dialog is hidden in the success and error listeners.
        try {
            commonApi.showDialog("Loading Class Test",getActivity());
            JSONObject jsonObject = new JSONObject();
            // GroupID and UMIID are sent as fixed values; only InstitutionID comes from the stored
            // login credentials.
            jsonObject.put("GroupID", "0");

            jsonObject.put("InstitutionID", studentLoginCredential.loadInstitutionId().toString());
            jsonObject.put("UMIID", "");

            System.out.println("SubjectMappingClassGetJsonObject : " + jsonObject.toString());
            System.out.println("SubjectMappingClassGetUrl : " + urls.SubjectMappingClassGet);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.SubjectMappingClassGet, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        commonApi.hideDialog();
                        System.out.println("SubjectMappingClassGetResponse : " + response.toString());
                        // The server's "messages" field is compared case-insensitively. Any other
                        // value is shown to the user as the error text.
                        if (response.getString("messages").equalsIgnoreCase("success")) {
                            // A count below 1 leaves the list without an adapter and shows
                            // "Subject not found" instead.
                            if (response.getInt("count") >= 1) {
                                gson = new Gson();
                                // The whole response object is mapped into SubjectList, and the
                                // adapter and click handler work on its rows.
                                subjectList = gson.fromJson(response.toString(), SubjectList.class);

                                classTestAdapter = new ClassTestAdapter(getActivity(), subjectList);
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                rvListSubject.setLayoutManager(layoutManager);
                                rvListSubject.setAdapter(classTestAdapter);
                                rvListSubject.setNestedScrollingEnabled(false);

                                // The touch listener is added once per successful subject
                                // response, and this request is only sent from init.
                                rvListSubject.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvListSubject, new RecyclerTouchListener.ClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        try {
                                            // Clearing countRead on the tapped row and rebuilding
                                            // the adapter over the same list redraws the list with
                                            // that row's count reset. The results for that subject
                                            // are then requested, along with its position, which
                                            // is used to pick the image.
                                            subjectList.getRows().get(position).setCountRead(0);
                                            classTestAdapter = new ClassTestAdapter(getActivity(), subjectList);
                                            rvListSubject.setAdapter(classTestAdapter);
                                            classTestAdapter.notifyDataSetChanged();
                                            System.out.println("SubjectSelectedItem" + position);
                                            ExamResultGetUMIID(subjectList.getRows().get(position).getSubjectID().toString(),position);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onLongClick(View view, int position) {
                                    }
                                }));

                                // Results for the first subject load without a tap. Reading row 0
                                // relies on the count check above having seen at least one
                                // subject.
                                ExamResultGetUMIID(subjectList.getRows().get(0).getSubjectID().toString(),0);
                            } else {
                                commonApi.showErrorMessage("Subject not found", getActivity());
                            }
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
                    commonApi.hideDialog();
                    commonApi.showErrorMessage("Unable to load subjects", getActivity());
                }
            });
            // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*  SubjectMappingClassGet api Details*/

    public void setColor(int position){
        // The position must be 0 to 9 to index drawables; ExamResultGetUMIID reduces any position
        // to its last digit before calling this.
        drawable = getResources().getDrawable(drawables[position]);
    }

    /*  ExamResultGetUMIID api Details*/

    public void ExamResultGetUMIID(String selectedItemSubjectID,int position) {
        // Requests results of the class-test question type from StaticStrings for one subject in
        // the student's institution. Unlike the subject request, it shows no loading dialog, so
        // neither listener hides one.
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("InstitutionID", studentLoginCredential.loadInstitutionId().toString());
            jsonObject.put("UMIID", "");
            jsonObject.put("QuestionTypeID", StaticStrings.questionTypeIdClassTest);
            jsonObject.put("SubjectID", selectedItemSubjectID);

            System.out.println("ExamResultGetUMIIDJsonObject : " + jsonObject.toString());
            System.out.println("ExamResultGetUMIIDUrl : " + urls.ExamResultGetUMIID);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urls.ExamResultGetUMIID, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        System.out.println("ExamResultGetUMIIDResponse : " + response.toString());
                        if (response.getString("messages").equalsIgnoreCase("success")) {
                            // A nonzero count shows the details panel and the list fragment; a
                            // count of zero shows the no-data panel instead.
                            if(response.getInt("count")!=0){
                                rl_noData.setVisibility(View.GONE);
                                rl_details.setVisibility(View.VISIBLE);
                                // Response is assigned before the list fragment is committed,
                                // because ClassTest_list parses it when its view is created.
                                Response = response.toString();
                                openFragment(ClassTest_list.class);

                                // Keeps only the last decimal digit of the position so the index
                                // stays within 0 to 9. For example, position 7 has length 1 and
                                // gives setColor(7); position 23 becomes "23", its last character
                                // "3" gives setColor(3).
                                if(String.valueOf(position).length()==1)
                                {
                                    setColor(position);
                                }
                                else {
                                    String number = String.valueOf(position);
                                    setColor(Integer.parseInt(number.substring(number.length() - 1)));
                                }
                            }
                            else {
                                rl_noData.setVisibility(View.VISIBLE);
                                rl_details.setVisibility(View.GONE);
                            }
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
                    // On a network or server error, the no-data panel is shown and the error
                    // message is displayed, while Response keeps its previous value.
                    rl_noData.setVisibility(View.VISIBLE);
                    rl_details.setVisibility(View.GONE);
                    commonApi.showErrorMessage("Unable to load class test results", getActivity());
                }
            });
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the fragment by reflection, so the class needs a public no-argument constructor, and
     * then replaces whatever is in flContent1 using this fragment's FragmentManager. If
     * instantiation throws, the exception is printed and the fragment field keeps its earlier
     * value.
     */
    public void openFragment(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flContent1, fragment);
        fragmentTransaction.commit();
    }

    /*  ExamResultGetUMIID api Details*/
}
