/*
 * Shows one message thread: a header built from the fragment arguments (avatars, participant
 * names, subject, group name), a paged list of messages, and a reply box that posts typed text or
 * an uploaded image. onCreateView binds the views, then init loads the first page and fills the
 * header, then callListeners hooks up input. Pages of 20 messages come from Volley JSON POSTs and
 * are added to the shared rows list that MessageThreadAdapter shows; "load more" raises page_no
 * and appends the next page. Images from the gallery or camera return through onActivityResult,
 * are Base64-encoded and sent to a SOAP upload service by imageUpload, and the file name it
 * returns is posted as a message through sendMessage. A successful send reloads the thread from
 * page one.
 */
package talvebex.studyzapp.com.studyzapp.fragment.student.messaging;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.student.GroupMemberList;
import talvebex.studyzapp.com.studyzapp.adapters.student.messaging.MessageThreadAdapter;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_conversation.GetMessageThreadConversation;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_conversation.Row;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_history.ParticipantList;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.GroupMemberssList;
import talvebex.studyzapp.com.studyzapp.urls.Urls;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;
import talvebex.studyzapp.com.studyzapp.utils.EndlessRecyclerOnScrollListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Reads its arguments (MessageThreadID, Subject, GroupName, ParticipantList as a JSON array
 * string, isGroup) through getArguments() with no null check, so it must be created with an
 * arguments bundle.
 */
public class MsgDetailsFragment extends Fragment {

    private String imageURL = "https://images.example/files/sample_photo_b.jpg";
    private CircleImageView civ_user1, civ_user2;
    private RecyclerView recyclerView;
    private MessageThreadAdapter messageAdapter;
    private TextView tv_round_count, tv_rest_names, tv_subject, tv_group_name, tv_reply, tv_load_more;
    private LinearLayout ll_3;
    /**
     * Set only by setUpFromChatHistory; setUpFromGroup parses into a local array of another type.
     */
    private ParticipantList[] participantList;
    private EditText et_msg;
    private ImageView iv_camera;
    /**
     * The last page response received. sendMessage reads its first row's subject, and the
     * load-more check compares its total row count with the adapter size.
     */
    private GetMessageThreadConversation getMessageThreadConversation_response;
    /**
     * Created in init before the first fetch, because the page-1 response attaches it to the
     * RecyclerView; the endless scroll listener shares it.
     */
    LinearLayoutManager linearLayoutManager;
    private NestedScrollView scroll;
    private boolean isLoading = false;
    private boolean showPopup = false;
    private int professionalCount;
    private CountDownTimer timer;
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * 1-based page index sent as PageNo. It is reset to 1 by an init reload and raised by the
     * load-more button.
     */
    private int page_no = 1;
    /**
     * Holds every fetched page's rows in fetch order. The page-1 adapter is built over this same
     * list object, so later appends show after notifyDataSetChanged. An init reload swaps in a new
     * list, which is why page 1 always builds a new adapter.
     */
    private List<Row> rows = new ArrayList<>();

    public CommonApi commonApi;
    /**
     * Created in initLayout; both network methods read its endpoint fields, so initLayout must run
     * before init.
     */
    Urls urls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_fragment_msg_details, container, false);
        // Must exist before init, because the first fetch and the header setup both call into it.
        commonApi = new CommonApi();
        // Order matters: initLayout binds views and urls, init uses them to fetch and fill the
        // header, then callListeners attaches handlers to the bound views.
        initLayout(view);
        init();
        callListeners();
        return view;
    }

    /**
     * Wires the reply box state, the send button, the image picker entry point and the load-more
     * button.
     */
    private void callListeners() {
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty. For example, "   " gives
                // length 0, so the reply button turns grey and is disabled.
                if (et_msg.getText().toString().trim().length() == 0) {
                    tv_reply.setBackgroundColor(getActivity().getResources().getColor(R.color.md_grey_400));
                    tv_reply.setEnabled(false);
                    tv_reply.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                } else {
                    tv_reply.setBackgroundColor(getActivity().getResources().getColor(R.color.yellow));
                    tv_reply.setEnabled(true);
                    tv_reply.setTextColor(getActivity().getResources().getColor(R.color.dark_red));
                }
            }
        });
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the untrimmed text as media type 110; the trim check above only controls
                // whether the button is enabled.
                sendMessage(et_msg.getText().toString(), 110);
            }
        });
        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogForImageVideo();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before the fetch so the request asks for the next page. With init false
                // the existing rows are kept and the next 20 are appended, e.g. page_no goes 1 to
                // 2 after the first load.
                page_no++;
                GetMessageThreadConversation(false);
            }
        });
    }

    /**
     * Request code 1 is a gallery pick and 2 a camera capture, both launched from
     * showCameraDialog. That dialog shows an "Uploading" progress dialog before launching, so a
     * cancelled result closes it here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (imageReturnedIntent != null) {
                    try {
                        commonApi.showDialog("Uploading image please wait...", getActivity());
                        Uri selectedImage = imageReturnedIntent.getData();
                        // The picked image is found through its file path in the MediaStore DATA
                        // column, then decoded from that file, or from the content stream when
                        // there is no path.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String path = cursor.getString(columnIndex);
                        cursor.close();
                        Bitmap img_bitmap;
                        if (path != null) {
                            img_bitmap = BitmapFactory.decodeFile(path);
                        } else {
                            InputStream in = getActivity().getContentResolver().openInputStream(selectedImage);
                            img_bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value has no effect on this path. The
                        // whole compressed image is held in memory before encoding.
                        img_bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        // The full Base64 text becomes the task's only parameter, read as
                        // params[0] in doInBackground.
                        String base64_gallery = Base64.encode(byteArrayOutputStream.toByteArray()).toString();
                        System.out.println("base64_gallery: " + base64_gallery);
                        new imageUpload().execute(base64_gallery);
                    } catch (Exception e) {
                        e.printStackTrace();
                        commonApi.hideDialog();
                        commonApi.showErrorMessage("Image upload failed", getActivity());
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                commonApi.hideDialog();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    commonApi.showDialog("Uploading image please wait...", getActivity());
                    // Without EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap in the
                    // "data" extra. It is compressed here as JPEG at quality 100.
                    Bitmap photo = (Bitmap) imageReturnedIntent.getExtras().get("data");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    String base64_camera = Base64.encode(byteArrayOutputStream.toByteArray()).toString();
                    System.out.println("base64_camera: " + base64_camera);
                    new imageUpload().execute(base64_camera);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                commonApi.hideDialog();
            }
        } else {
            // Results for any other request code are only logged.
            System.out.println("response_code: " + resultCode);
        }
    }

    /**
     * Runs the SOAP upload off the main thread and reports back as the string "true" or "false".
     * fileName is written in the background and read in onPostExecute, which AsyncTask runs after
     * doInBackground finishes. Each instance can be executed only once, so every upload creates a
     * new one.
     */
    private class imageUpload extends AsyncTask<String, Void, String> {
        String responseBody = "";
        String fileName = "";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // The endpoint is the commonApi base URL plus the ASMX service path, called as SOAP
            // 1.1 with the tempuri namespace and action.
            String RequestURL = commonApi.getBaseUrl(getActivity()) + "api/FileUploading.asmx";
            String SoapAction = "http://tempuri.org/UploadMediaBase64";
            String NamespaceURL = "http://tempuri.org/";
            String MethodName = "UploadMediaBase64";

            SoapObject request = new SoapObject(NamespaceURL, MethodName);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            request.addProperty("Base64String", params[0]);
            request.addProperty("fileName", "rteerty.jpg");
            // dotNet makes ksoap2 encode the request the way a .NET ASMX service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(RequestURL);
            try {
                httpTransport.call(SoapAction, envelope);
                // A fault or non-object body fails this cast and is caught below, giving "false".
                SoapObject response = (SoapObject) envelope.bodyIn;
                // SoapObject.toString renders as Name{property=value; }, so for example
                // "UploadMediaBase64Response{UploadMediaBase64Result=[{...}]; }" is reduced to
                // "{...}" by the two replaces that follow.
                responseBody = response.toString();
                System.out.println("base64_conversation: " + responseBody);
                // strip the SOAP wrapper to get the JSON payload
                responseBody = responseBody.replace("UploadMediaBase64Response{UploadMediaBase64Result=[", "");
                responseBody = responseBody.replace("]; }", "");
                System.out.println("base64_conversation: " + responseBody);
            } catch (Exception e) {
                e.printStackTrace();
                return "false";
            }
            // Only ResponseStatus "ACK" counts as success. FileName is then required, and a
            // missing key or unparsable text throws JSONException, giving "false".
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                String responseStatus = jsonObject.getString("ResponseStatus");
                if (responseStatus.equals("ACK")) {
                    fileName = jsonObject.getString("FileName");
                    System.out.println("result_soap: " + jsonObject);
                    return "true";
                } else {
                    return "false";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // On "true" the upload dialog is closed and the stored file name sent as a
                // type-111 message. sendMessage then opens its own "Sending message..." dialog.
                // Otherwise the dialog is closed and an error is shown.
                if (result.equals("true")) {
                    System.out.println("fileName: " + fileName);
                    commonApi.hideDialog();
                    sendMessage(fileName, 111);
                } else {
                    commonApi.hideDialog();
                    commonApi.showErrorMessage("Image upload failed", getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * type is the media type: 110 for typed text and 111 for an uploaded file name. Subject comes
     * from the first row of the last fetched conversation. If no page has loaded yet, or it had no
     * rows, the Subject argument is used instead.
     */
    public void sendMessage(String message, int type) {
        try {
            // Opened first, and each path closes it: the success listener, the error listener, or
            // the catch if building the request throws.
            commonApi.showDialog("Sending message...", getActivity());
            StudentLoginCredential credential = new StudentLoginCredential(getActivity());
            JSONObject params = new JSONObject();
            params.put("Message", message);
            // org.json removes a key when put is given null, so these null fields are left out of
            // the request body rather than sent as null.
            params.put("MessageFromFname", null);
            params.put("MessageFromGender", null);
            params.put("MessageFromImage", null);
            params.put("MessageFromLname", null);
            // The sender is the logged-in student whose id is loaded from the stored login
            // credential.
            params.put("MessageFromUMIID", credential.loadUMMID());
            params.put("MessageFromUserTypeID", 0);
            params.put("MessageID", 0);
            params.put("MessageMediaTypeID", type);
            // Bundle.getInt returns 0 when the key is absent.
            params.put("MessageThreadID", getArguments().getInt("MessageThreadID"));
            params.put("MessageToFname", null);
            params.put("MessageToGender", null);
            params.put("MessageToImage", null);
            params.put("MessageToLname", null);
            params.put("MessageToUMIID", 0);
            params.put("MessageToUserTypeID", 0);
            params.put("MessageTypeID", 33);
            params.put("ParticipantList", null);
            params.put("ReadDateString", null);
            params.put("ReadDateTime", null);
            params.put("ReadDateTimeString", null);
            params.put("ReadTimeString", null);
            // Formatted with the device's default time zone and locale, as 24-hour time with no
            // zone offset.
            params.put("SenderCurrentLocalDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
            params.put("SentDateString", null);
            params.put("SentDateTime", null);
            params.put("SentDateTimeString", null);
            params.put("SentTimeString", null);
            if (getMessageThreadConversation_response != null && getMessageThreadConversation_response.getRows() != null
                    && !getMessageThreadConversation_response.getRows().isEmpty()) {
                params.put("Subject", getMessageThreadConversation_response.getRows().get(0).getSubject());
            } else {
                params.put("Subject", getArguments().getString("Subject"));
            }
            params.put("UserPosition", null);
            System.out.println("chkRequest " + params.toString());
            Log.v("sendMessageUrl", urls.MessageThread);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, urls.MessageThread, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                commonApi.hideDialog();
                                System.out.println("sendMessage: " + response.toString());
                                // The "messages" field is both the status and the error text. Only
                                // "success", in any letter case, clears the input and reloads.
                                String result = response.getString("messages");
                                if (result.equalsIgnoreCase("success")) {
                                    et_msg.getText().clear();
                                    // init true resets page_no and rows, so the sent message
                                    // arrives with a fresh first page and a new adapter.
                                    GetMessageThreadConversation(true);
                                    commonApi.hideSoftKeyboard(getActivity());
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
                }
            });
            // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), request);
        } catch (Exception e) {
            e.printStackTrace();
            commonApi.hideDialog();
        }
    }

    /**
     * Binds every view the fragment uses and creates urls, which sendMessage and
     * GetMessageThreadConversation read.
     */
    private void initLayout(View view) {
        civ_user1 = (CircleImageView) view.findViewById(R.id.civ_user1);
        civ_user2 = (CircleImageView) view.findViewById(R.id.civ_user2);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_my_msg);
        tv_round_count = (TextView) view.findViewById(R.id.tv_round_count);
        tv_rest_names = (TextView) view.findViewById(R.id.tv_rest_names);
        tv_subject = (TextView) view.findViewById(R.id.tv_subject);
        tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
        tv_reply = (TextView) view.findViewById(R.id.tv_reply);
        tv_load_more = (TextView) view.findViewById(R.id.tv_load_more);
        et_msg = (EditText) view.findViewById(R.id.et_msg);
        iv_camera = (ImageView) view.findViewById(R.id.iv_camera);
        ll_3 = (LinearLayout) view.findViewById(R.id.ll_3);
        scroll = (NestedScrollView) view.findViewById(R.id.scroll);
        urls = new Urls(getActivity());
    }

    /**
     * Fetches one page of 20 messages for the thread, newest first, addressed to the current user.
     * init true restarts from page 1 with a new list; false fetches page_no and appends to rows.
     */
    public void GetMessageThreadConversation(Boolean init) {
        try {
            if (init) {
                page_no = 1;
                rows = new ArrayList<>();
            }
            StudentLoginCredential credential = new StudentLoginCredential(getActivity());
            String url = urls.GetMessageThreadConversation;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MessageThreadID", getArguments().getInt("MessageThreadID"));
            jsonObject.put("MessageID", 0);
            jsonObject.put("MessageToUMIID", credential.loadUMMID());
            jsonObject.put("UserCurrentLocalDateTime", "");
            // DESC puts the newest messages on page 1; later pages hold older ones.
            jsonObject.put("SortByInsertDateTime", "DESC");

            JSONObject jsonObj = new JSONObject();
            // PageSize is sent as the string "20", while PageNo is sent as a number.
            jsonObj.put("PageSize", "20");
            jsonObj.put("PageNo", page_no);

            jsonObject.put("PagingInfo", jsonObj);
            System.out.println("GetMessageThreadConversationObj : " + jsonObject.toString());
            System.out.println("GetMessageThreadConversationUrl : " + url);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                System.out.println("GetMessageThreadConversation_response: " + response.toString());
                                getMessageThreadConversation_response = gson.fromJson(response.toString(), GetMessageThreadConversation.class);
                                // Each Row copies only the fields listed here, such as text,
                                // sender names, sent date and time, image, position and media
                                // type; subject and ids are not carried over.
                                for (int i = 0; i < getMessageThreadConversation_response.getCount(); i++) {
                                    Row row = new Row();
                                    row.setMessage(getMessageThreadConversation_response.getRows().get(i).getMessage());

                                    row.setMessageFromFname(getMessageThreadConversation_response.getRows().get(i).getMessageFromFname());
                                    row.setMessageFromLname(getMessageThreadConversation_response.getRows().get(i).getMessageFromLname());
                                    row.setSentDateString(getMessageThreadConversation_response.getRows().get(i).getSentDateString());
                                    row.setSentTimeString(getMessageThreadConversation_response.getRows().get(i).getSentTimeString());
                                    row.setMessageFromImage(getMessageThreadConversation_response.getRows().get(i).getMessageFromImage());
                                    row.setUserPosition(getMessageThreadConversation_response.getRows().get(i).getUserPosition());
                                    row.setMessageMediaTypeID(getMessageThreadConversation_response.getRows().get(i).getMessageMediaTypeID());
                                    rows.add(row);
                                }
                                // Page 1 builds the adapter over rows and uses a reversed layout,
                                // so the first, newest row sits at the bottom. Later pages only
                                // notify the adapter, and the older rows appended at the end show
                                // above.
                                if (page_no == 1) {
                                    messageAdapter = new MessageThreadAdapter(getActivity(), rows);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(messageAdapter);
                                    linearLayoutManager.setReverseLayout(true);
                                    // post delays the scroll until after layout, so the enclosing
                                    // scroll view knows its full height and can reach the bottom.
                                    scroll.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scroll.fullScroll(View.FOCUS_DOWN);
                                        }
                                    });
                                } else {
                                    messageAdapter.notifyDataSetChanged();
                                }
                                // Hides the button once the adapter holds as many rows as the
                                // server's total. For example, a total of 45 is reached after
                                // three pages of 20, 20 and 5.
                                if (getMessageThreadConversation_response.getTotalNoOfRows().equals(messageAdapter.getItemCount())) {
                                    tv_load_more.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commonApi.hideDialog();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            commonApi.volleyRequestJsonObject(getActivity(), jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats ParticipantList as group members. The first two avatars are loaded, a "+n" badge
     * counts the rest, all names are listed, and tapping the header opens the member list.
     */
    public void setUpFromGroup() {
        try {
            GroupMemberssList[] participantList = gson.fromJson(getArguments().getString("ParticipantList"), GroupMemberssList[].class);
            // With an empty array no avatar is loaded, the badge is hidden and the names text
            // becomes empty.
            if (participantList.length == 1) {
                try {
                    Glide.with(this).
                            load(commonApi.getImage(participantList[0].getImageName(), getActivity()))
                            .centerCrop()
                            .into(civ_user1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (participantList.length >= 2) {
                try {
                    Glide.with(this).
                            load(commonApi.getImage(participantList[0].getImageName(), getActivity()))
                            .centerCrop()
                            .into(civ_user1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Glide.with(this).
                            load(commonApi.getImage(participantList[1].getImageName(), getActivity()))
                            .centerCrop()
                            .into(civ_user2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (participantList.length > 2) {
                tv_round_count.setVisibility(View.VISIBLE);
                // For example, 5 participants give "+3", since two are already shown as avatars.
                tv_round_count.setText("+" + (participantList.length - 2));
            } else {
                tv_round_count.setVisibility(View.GONE);
            }
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < participantList.length; i++) {
                String fullName = participantList[i].getFirstName() + " " + participantList[i].getLastName();
                strings.add(fullName);
            }
            // ArrayList.toString gives "[Ann Lee, Bo Kim]", and removing the brackets leaves "Ann
            // Lee, Bo Kim".
            tv_rest_names.setText(strings.toString().replace("[", "").replace("]", ""));
            ll_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The group path passes the raw JSON under the key GroupMemberssList with
                    // isGroup true, while setUpFromChatHistory uses the key ParticipantList with
                    // false.
                    bundle.putString("GroupMemberssList", getArguments().getString("ParticipantList"));
                    bundle.putBoolean("isGroup", true);
                    commonApi.openNewScreen(GroupMemberList.class, bundle, getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same header layout as setUpFromGroup, but parses ParticipantList entries with their own
     * image and name fields and keeps the array in the participantList field.
     */
    public void setUpFromChatHistory() {
        try {
            participantList = gson.fromJson(getArguments().getString("ParticipantList"), ParticipantList[].class);
            if (participantList.length == 1) {
                try {
                    Glide.with(this).
                            load(commonApi.getImage(participantList[0].getParticipantImage(), getActivity()))
                            .centerCrop()
                            .into(civ_user1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (participantList.length >= 2) {
                try {
                    Glide.with(this).
                            load(commonApi.getImage(participantList[0].getParticipantImage(), getActivity()))
                            .centerCrop()
                            .into(civ_user1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Glide.with(this).
                            load(commonApi.getImage(participantList[1].getParticipantImage(), getActivity()))
                            .centerCrop()
                            .into(civ_user2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (participantList.length > 2) {
                tv_round_count.setVisibility(View.VISIBLE);
                tv_round_count.setText("+" + (participantList.length - 2));
            } else {
                tv_round_count.setVisibility(View.GONE);
            }
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < participantList.length; i++) {
                String fullName = participantList[i].getParticipantFname() + " " + participantList[i].getParticipantLname();
                strings.add(fullName);
            }
            tv_rest_names.setText(strings.toString().replace("[", "").replace("]", ""));
            ll_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ParticipantList", getArguments().getString("ParticipantList"));
                    bundle.putBoolean("isGroup", false);
                    commonApi.openNewScreen(GroupMemberList.class, bundle, getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fetch is asynchronous, so the header is filled before its response arrives. Passing
     * false works on the first load because page_no is still 1 and rows is empty.
     */
    private void init() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        GetMessageThreadConversation(false);
        if (getArguments().getBoolean("isGroup")) {
            setUpFromGroup();
        } else {
            setUpFromChatHistory();
        }
        tv_subject.setText(getArguments().getString("Subject"));
        tv_group_name.setText(getArguments().getString("GroupName"));
        // onLoadMore only logs; older pages are loaded through tv_load_more.
        recyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                System.out.println("reached_at_the_Top");
            }
        });
        // Lets the enclosing NestedScrollView do the scrolling, which is what scroll.fullScroll
        // moves after the first page.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Offers "Photos" and "Videos". Only index 0 acts, opening the camera or gallery choice for an
     * image.
     */
    public void showDialogForImageVideo() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setIcon(R.drawable.ic_launcher);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.student_item_image_video);
            arrayAdapter.add("Photos");
            arrayAdapter.add("Videos");
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String strName = arrayAdapter.getItem(which);
                    // Choosing "Videos" (index 1) closes the list with no further action.
                    if (which == 0) {
                        showCameraDialog("How do you want to upload an image?", getActivity(), false);
                    }
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cancel button, labelled Gallery, starts ACTION_PICK with request code 1, and the confirm
     * button, labelled Camera, starts ACTION_IMAGE_CAPTURE with request code 2. Each opens a
     * progress dialog first, which onActivityResult later closes. With isVideo true, both buttons
     * only dismiss the dialog.
     */
    public void showCameraDialog(String message, Activity activity, final Boolean isVideo) {
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("Uploading option")
                .setContentText(message)
                .setCancelText("Gallery")
                .setConfirmText("Camera")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (!isVideo) {
                            try {
                                commonApi.showDialog("Uploading.. Please wait", getActivity());
                                Intent i = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // Started from the fragment, so the result comes back to this
                                // fragment's onActivityResult under request code 1.
                                startActivityForResult(i, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        sDialog.dismiss();

                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (!isVideo) {
                            try {
                                commonApi.showDialog("Uploading.. Please wait", getActivity());
                                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Request code 2 tells onActivityResult to read the thumbnail
                                // Bitmap from the result extras.
                                startActivityForResult(i, 2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        sDialog.dismiss();
                    }
                }).show();
    }
}
