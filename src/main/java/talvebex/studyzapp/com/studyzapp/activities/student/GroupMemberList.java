/*
 * Shows a list of chat members, each with a picture and a name, from a JSON array the caller
 * passes in an intent extra. onCreate sets up the views first, then init picks the group parser or
 * the participant parser from the "isGroup" extra. The parser fills memberLists, and init then
 * sets the count label and gives that same list to GroupMembersAdapter. Entries with an empty id
 * string are labelled "You". A tap on rl_main finishes the activity.
 */
package talvebex.studyzapp.com.studyzapp.activities.student;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_history.ParticipantList;
import talvebex.studyzapp.com.studyzapp.pojo.student.messaging.group.GroupMemberssList;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.ArrayList;

public class GroupMemberList extends Activity {
    private RelativeLayout rl_main;
    private RecyclerView rv_members;
    private TextView tv_number_of_members;
    /**
     * Filled once by getGroupMembersList or getMembersList, then shared by reference with the
     * adapter. It must be complete before init reads its size.
     */
    private ArrayList<MemberList> memberLists = new ArrayList<>();
    /**
     * Created in initLayout and used in onBindViewHolder to turn an image name into the value
     * passed to Glide, so initLayout must run before any row is bound.
     */
    private CommonApi commonApi;
    StudentLoginCredential loginCredential;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context only exists once the activity is attached
        loginCredential = new StudentLoginCredential(getApplicationContext());
        setContentView(R.layout.student_group_members_list);
        // Order matters: init uses the views and commonApi set up in initLayout, and callListeners
        // needs rl_main.
        initLayout();
        init();
        callListeners();
    }

    public void initLayout() {
        try {
            commonApi = new CommonApi();
            rv_members       = findViewById(R.id.rv_members);
            rl_main          = findViewById(R.id.rl_main);
            tv_number_of_members =findViewById(R.id.tv_number_of_members);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any tap on rl_main closes the screen. If rl_main was not found, the NullPointerException is
     * caught and no listener is set.
     */
    public void callListeners(){
        try {
            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(){
        try {
            // A missing "isGroup" extra defaults to false, so the ParticipantList path is taken.
            if(getIntent().getBooleanExtra("isGroup",false)) {
                getGroupMembersList();
            }else {
                getMembersList();
            }
            // The count is taken after parsing, so three parsed entries give "3 Members". An
            // exception thrown earlier in this try skips the label and the whole adapter setup.
            tv_number_of_members.setText(memberLists.size()+" Members");
            GroupMembersAdapter adapter = new GroupMembersAdapter(memberLists);
            LinearLayoutManager llm = new LinearLayoutManager(GroupMemberList.this, LinearLayoutManager.VERTICAL, false);
            rv_members.setLayoutManager(llm);
            rv_members.setAdapter(adapter);
            rv_members.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void getGroupMembersList(){
        try {
            Gson gson = new Gson();
            // If the "GroupMemberssList" extra is missing, Gson returns null and the loop throws
            // NullPointerException. Only JsonSyntaxException is caught here, so that exception
            // reaches the catch in init.
            GroupMemberssList[] groupMemberssLists = gson.fromJson(getIntent().getStringExtra("GroupMemberssList"), GroupMemberssList[].class);
            for(int i=0;i<groupMemberssLists.length;i++){
                // An empty id string marks the entry as the current user, shown as "You" with its
                // image. Any other id gets first and last name joined by a space, e.g. "Sam" and
                // "Lee" give "Sam Lee". A null id throws at toString.
                if(!groupMemberssLists[i].getUMIID().toString().equals("")){
                    MemberList memberList = new MemberList(groupMemberssLists[i].getImageName(),
                            groupMemberssLists[i].getFirstName() + " " + groupMemberssLists[i].getLastName());
                    memberLists.add(memberList);
                }else{
                    MemberList memberList = new MemberList(groupMemberssLists[i].getImageName(),"You");
                    memberLists.add(memberList);
                }

            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getGroupMembersList but reads the "ParticipantList" extra and the
     * Participant-prefixed getters. Both must produce the same MemberList shape, because init
     * treats their output alike.
     */
    public void getMembersList(){
        try {
            Gson gson = new Gson();
            ParticipantList[] memberssLists = gson.fromJson(getIntent().getStringExtra("ParticipantList"), ParticipantList[].class);
            for(int i=0;i<memberssLists.length;i++){
                if(!memberssLists[i].getParticipantUMIID().toString().equals("")){
                    MemberList memberList = new MemberList(memberssLists[i].getParticipantImage(),
                            memberssLists[i].getParticipantFname() + " " + memberssLists[i].getParticipantLname());
                    memberLists.add(memberList);
                }else{
                    MemberList memberList = new MemberList(memberssLists[i].getParticipantImage(),"You");
                    memberLists.add(memberList);
                }

            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
    }



    /**
     * One row of the list: the image name and the display text, which is either the joined name or
     * "You".
     */
    public class MemberList {
        String image_name;
        String member_name;

        public MemberList(String image_name, String member_name) {
            this.image_name = image_name;
            this.member_name = member_name;
        }

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }
    }

    /**
     * Binds memberLists to rows. It keeps the reference it was given, so later changes to that
     * list show up after the adapter is notified.
     */
    public class GroupMembersAdapter extends RecyclerView.Adapter<GroupMembersAdapter.MyViewHolder> {

        private ArrayList<MemberList> memberLists;

        public GroupMembersAdapter(ArrayList<MemberList> memberLists) {
            try {
                this.memberLists = memberLists;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.student_item_group_members, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            try {
                // Glide is scoped to this activity, so the load follows its lifecycle. Any
                // exception from the lookup or the load is caught and the row is left as it was.
                Glide.with(GroupMemberList.this).load(commonApi.getImage(memberLists.get(position).getImage_name(),GroupMemberList.this)).centerCrop().into(holder.iv_image);
                holder.tvName.setText(memberLists.get(position).getMember_name());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // Read live from the shared list, so the row count always equals the entries parsed.
            return memberLists.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvName;
            public CircleImageView iv_image;

            public MyViewHolder(View view) {
                super(view);
                try {
                    iv_image    = view.findViewById(R.id.iv_image);
                    tvName      = view.findViewById(R.id.tvName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
