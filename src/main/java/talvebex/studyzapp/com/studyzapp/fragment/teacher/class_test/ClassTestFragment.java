/*
 * Lists the signed-in student's subjects and shows class-test results for the chosen one. The
 * subject list is fetched first. Once it arrives, the first subject's results are requested
 * automatically, and each tap on a subject requests that subject's results. A successful,
 * non-empty result is stored as raw JSON in the static Response field, ClassTest_list is swapped
 * into the flContent1 container, and a subject image is placed in the static drawable field. Empty
 * or failed result calls show the no-data view instead.
 */
package talvebex.studyzapp.com.studyzapp.fragment.teacher.class_test;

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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.adapters.student.class_test.ClassTestAdapter;
import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.SubjectList.Row;
import talvebex.studyzapp.com.studyzapp.pojo.student.SubjectList.SubjectList;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.RecyclerTouchListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassTestFragment extends Fragment {

    RecyclerView rvListSubject;

    /**
     * Last fragment created by openFragment, kept in a public field next to its class.
     */
    public Fragment fragment;
    public Class fragmentClass;
    CommonApi commonApi;
    private ClassTestAdapter classTestAdapter;
    private StudentLoginCredential studentLoginCredential;
    SubjectList subjectList;
    Urls urls;
    /**
     * Static, so the image chosen for the selected subject is held at class level rather than per
     * fragment instance; setColor replaces it after each non-empty result.
     */
    public static Drawable drawable;
    Gson gson;
    /**
     * Static holder for the raw JSON of the last non-empty result response, assigned just before
     * the result list fragment is opened.
     */
    public static String Response = "";
    private RelativeLayout rl_noData;
    private RelativeLayout rl_details;

    /**
     * Ten subject images picked by the last digit of a subject's position, repeating every ten
     * subjects; the first five images appear twice.
     */
    private int[] drawables = {R.drawable.geography, R.drawable.science, R.drawable.art,
            R.drawable.music, R.drawable.litrature, R.drawable.geography,
            R.drawable.science, R.drawable.art, R.drawable.music, R.drawable.litrature};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view1 = inflater.inflate(R.layout.student_class_test, container, false);
        // Layout or setup failures are printed, and the inflated view is still returned.
        try {
            initLayout(view1);
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view1;
    }

    private void initLayout(View view1) {
        try {
            rvListSubject = (RecyclerView) view1.findViewById(R.id.rvListSubject);
            rl_noData = (RelativeLayout) view1.findViewById(R.id.rl_noData);
            rl_details = (RelativeLayout) view1.findViewById(R.id.rl_details);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the helpers before the first request, because subjectMappingClassGet reads urls and
     * the credential.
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

    /**
     * Posts GroupID "0" with the institution and user ids. A successful reply with at least one
     * row builds the subject adapter, attaches a tap listener and loads results for the subject at
     * index 0.
     */
    public void subjectMappingClassGet() {
        try {
            commonApi.showDialog("Loading Class Test", getActivity());
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("GroupID", "0");
            jsonObject.put("InstitutionID", studentLoginCredential.loadInstitutionId().toString());
            jsonObject.put("UMIID", studentLoginCredential.loadUMMID().toString());
            System.out.println("SubjectMappingClassGetJsonObject : " + jsonObject.toString());
            System.out.println("SubjectMappingClassGetUrl : " + urls.SubjectMappingClassGet);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    urls.SubjectMappingClassGet, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The dialog is hidden before parsing, so it closes even when
                                // parsing throws.
                                commonApi.hideDialog();
                                System.out.println("SubjectMappingClassGetResponse : " + response.toString());
                                if (response.getString("messages").equalsIgnoreCase("success")) {
                                    // At least one row is required, because results for row 0 are
                                    // requested right after the list is shown.
                                    if (response.getInt("count") >= 1) {
                                        gson = new Gson();
                                        subjectList = gson.fromJson(response.toString(), SubjectList.class);
                                        classTestAdapter = new ClassTestAdapter(getActivity(), subjectList);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                        rvListSubject.setLayoutManager(layoutManager);
                                        rvListSubject.setAdapter(classTestAdapter);
                                        rvListSubject.setNestedScrollingEnabled(false);

                                        // Registered inside the response handler, once the parsed
                                        // subjectList exists for tap positions to index into.
                                        rvListSubject.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvListSubject, new RecyclerTouchListener.ClickListener() {
                                            @Override
                                            public void onClick(View view, int position) {
                                                try {
                                                    // Clears the tapped subject's read counter and
                                                    // rebuilds the adapter over the same subjectList so
                                                    // the row is redrawn with the new value, then
                                                    // requests that subject's results.
                                                    subjectList.getRows().get(position).setCountRead(0);
                                                    classTestAdapter = new ClassTestAdapter(getActivity(), subjectList);
                                                    rvListSubject.setAdapter(classTestAdapter);
                                                    classTestAdapter.notifyDataSetChanged();
                                                    System.out.println("SubjectSelectedItem" + position);
                                                    ExamResultGetUMIID(subjectList.getRows().get(position).getSubjectID().toString(), position);
                                                } catch (Exception e) {

                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onLongClick(View view, int i) {

                                            }
                                        }));
                                        // Shows the first subject's results without waiting for a
                                        // tap.
                                        ExamResultGetUMIID(subjectList.getRows().get(0).getSubjectID().toString(), 0);
                                    } else {
                                        commonApi.showErrorMessage("Subject not found", getActivity());
                                    }
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), getActivity());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only the dialog is closed; the screen then has no subjects and no results.
                    commonApi.hideDialog();
                }
            }
            );
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an index from 0 to 9; both callers reduce positions to their last digit first.
     */
    public void setColor(int position) {
        drawable = getResources().getDrawable(drawables[position]);
    }

    /**
     * Posts the class-test question type together with the subject id. The position argument only
     * picks the subject image and is not sent to the server.
     */
    public void ExamResultGetUMIID(String subject_id, final int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("InstitutionID", studentLoginCredential.loadInstitutionId().toString());
            jsonObject.put("UMIID", studentLoginCredential.loadUMMID().toString());
            jsonObject.put("QuestionTypeID", StaticStrings.questionTypeIdClassTest);
            jsonObject.put("SubjectID", subject_id);

            System.out.println("ExamResultGetUMIIDJsonObject : " + jsonObject.toString());
            System.out.println("ExamResultGetUMIIDUrl : " + urls.ExamResultGetUMIID);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    urls.ExamResultGetUMIID, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("ExamResultGetUMIIDResponse : " + response.toString());
                                if (response.getString("messages").equalsIgnoreCase("success")) {
                                    // A count of 0 shows the no-data view and hides rl_details
                                    // without replacing the fragment already in place.
                                    if (response.getInt("count") != 0) {
                                        rl_noData.setVisibility(View.GONE);
                                        rl_details.setVisibility(View.VISIBLE);

                                        // Stored before the list fragment is opened, replacing the
                                        // previous subject's result.
                                        Response = response.toString();
                                        openFragment(ClassTest_list.class);
                                        // Single-digit positions are used as they are; position 12
                                        // becomes "12", its last character "2", so index 2 and the
                                        // art image.
                                        if (String.valueOf(position).length() == 1) {
                                            setColor(position);
                                        } else {
                                            String pos = String.valueOf(position);
                                            setColor(Integer.parseInt(pos.substring(pos.length() - 1)));
                                        }

                                    } else {
                                        rl_noData.setVisibility(View.VISIBLE);
                                        rl_details.setVisibility(View.GONE);
                                    }
                                } else {
                                    commonApi.showErrorMessage(response.getString("messages"), getActivity());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures show the no-data view and a message. This request opens no
                    // dialog, so there is none to hide.
                    rl_noData.setVisibility(View.VISIBLE);
                    rl_details.setVisibility(View.GONE);
                    commonApi.showErrorMessage("Unable to load class test results", getActivity());
                }
            }
            );
            // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the given class by reflection, which needs a public no-argument constructor, and
     * replaces whatever is in flContent1 with the new instance.
     */
    public void openFragment(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
        try {
            fragment = (Fragment) this.fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commit only schedules the replacement; it runs later on the main thread rather than
        // before this method returns.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flContent1, fragment);
        fragmentTransaction.commit();
    }
}
