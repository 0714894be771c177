/*
 * Shows the signed-in user's profile page: a header of user details and a list that switches
 * between the user's shared logbooks and their posts. Each time the fragment starts, it binds the
 * views, builds a fresh adapter and popup, and requests the user info. That response fills the
 * header and then loads the list for whichever radio button is checked. Taps on rows, checkboxes
 * and popup entries either navigate with a Bundle or call a community or main endpoint through
 * LambdaUtils and update the adapter's item list in place. The loading dialog opened at start is
 * closed when the list request or the user-info request reports an error.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.setting.SettingProfileAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.jsonbean.setting.GetUserInfoJsonBean;
import com.cylevan.trolmasterapp.ui.activity.logbook.LogbookDataActivity;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LogbookShareDeleteDialog;
import com.cylevan.trolmasterapp.ui.dialog.PostDeleteDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.CommunityMorePopuWindow;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {

    /**
     * Set in onAttach and used for dialogs, the popup and SharedPreferences reads, so any of those
     * calls needs the fragment to be attached first.
     */
    private Context context;
    /**
     * Null until the first user-info response is parsed, so tapping edit profile or a follow count
     * before then puts null into the navigation Bundle.
     */
    private GetUserInfoJsonBean getUserInfoJsonBean;
    private ImageButton ib_back;
    private ImageView iv_photo;
    private TextView tv_title_name, tv_user_name, tv_bio, tv_experience, tv_website, tv_diary;
    private TextView tv_question, tv_following, tv_followers;
    private Button btn_edit_profile;
    private RadioGroup rg_logbook_post;
    private RadioButton rb_logbook, rb_posts;
    /**
     * Rebuilt in every onStart by initAdapter, so list data from an earlier start is discarded
     * until getLogbookOrPost returns again.
     */
    private SettingProfileAdapter settingProfileAdapter;
    private RecyclerView recyclerview;
    /**
     * setMap and map are used by getUserInfo and are never cleared, so keys written by one request
     * stay in the payload of every later user-info request.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Opened by initData and closed either when the list response arrives or when the user-info
     * request fails.
     */
    private DialogLoadding dialogLoadding;
    private LinearLayout ll_following, ll_followers;
    /**
     * One popup serves every row; setOwner is called with the tapped row's data just before each
     * showAsDropDown, and the item listener receives that same row back.
     */
    private CommunityMorePopuWindow communityMorePopuWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for later calls that need a Context even when getActivity or getContext is used
        // elsewhere.
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The order matters: views must be found before the adapter is attached to the
        // RecyclerView, and the adapter and popup must exist before initClick registers listeners
        // on them; all five steps run again on every start, re-requesting the data each time.
        initView();
        initAdapter();
        initData();
        initPopu();
        initClick();
    }

    private void initView() {
        // getView is non-null here because onStart runs after onCreateView has returned the
        // inflated layout.
        ib_back = getView().findViewById(R.id.ib_back);
        tv_title_name = getView().findViewById(R.id.tv_title_name);
        iv_photo = getView().findViewById(R.id.iv_photo);
        tv_user_name = getView().findViewById(R.id.tv_user_name);
        tv_bio = getView().findViewById(R.id.tv_bio);
        tv_experience = getView().findViewById(R.id.tv_experience);
        tv_website = getView().findViewById(R.id.tv_website);
        tv_diary = getView().findViewById(R.id.tv_diary);
        tv_question = getView().findViewById(R.id.tv_question);
        tv_following = getView().findViewById(R.id.tv_following);
        tv_followers = getView().findViewById(R.id.tv_followers);
        btn_edit_profile = getView().findViewById(R.id.btn_edit_profile);
        rg_logbook_post = getView().findViewById(R.id.rg_logbook_post);
        rb_logbook = getView().findViewById(R.id.rb_logbook);
        rb_posts = getView().findViewById(R.id.rb_posts);
        recyclerview = getView().findViewById(R.id.recyclerview);
        ll_following = getView().findViewById(R.id.ll_following);
        ll_followers = getView().findViewById(R.id.ll_followers);
        dialogLoadding = new DialogLoadding(context);
    }

    private void initAdapter() {
        // A new adapter with no data; rows appear only after getLogbookOrPost passes the parsed
        // response to setDataDTO.
        settingProfileAdapter = new SettingProfileAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(settingProfileAdapter);
    }

    private void initData() {
        // The dialog is shown before the request so it covers the whole chain of user info
        // followed by the list load.
        dialogLoadding.showDialog();
        getUserInfo();
    }

    private void initPopu() {
        communityMorePopuWindow = new CommunityMorePopuWindow(context);
    }

    private void initClick() {

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this destination off the main navigation graph's back stack.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        btn_edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the whole parsed user-info bean to the edit screen so it can prefill
                // fields without another request.
                bundle.putSerializable("getUserInfoJsonBean", getUserInfoJsonBean);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.editProfileFragment, bundle);
            }
        });

        // Switch between the logbook list and the post list
        rg_logbook_post.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_logbook:
                        // setModel is set before the request starts so that the adapter already
                        // knows whether rows are logbooks (true) or posts (false) when the data
                        // arrives.
                        settingProfileAdapter.setModel(true);
                        // create a thread to access the server
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The logbook button requests list type 2; the posts button below
                                // requests type 1, matching the mapping in getUserInfo.
                                getLogbookOrPost(2);
                            }
                        }).start();
                        break;
                    case R.id.rb_posts:
                        settingProfileAdapter.setModel(false);
                        // create a thread to access the server
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getLogbookOrPost(1);
                            }
                        }).start();
                        break;
                }
            }
        });

        // logbook or post click event
        settingProfileAdapter.setOnProfileItemClickListener(new SettingProfileAdapter.OnProfileItemClickListener() {
            @Override
            public void onProfileItemClick(View view, ProductLearningJsonBean.DataDTO dataDTO,int index, boolean model) {
                // model true means the row is a shared logbook, false means a post; the same flag
                // is passed on to the popup.
                if (model){
                    switch (view.getId()){
                        case R.id.ll_item:
                            Bundle bundle = new Bundle();
                            // The logbook screen is opened by log_id, while the comment screen
                            // below uses the share item's own id, so the two ids must not be
                            // swapped.
                            bundle.putInt("Id", dataDTO.getItem().get(index).getLog_id());
                            bundle.putString("LogName", dataDTO.getItem().get(index).getLogName());
                            // send logbook id
                            Intent intent = new Intent(getActivity(), LogbookDataActivity.class);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            break;
                        case R.id.ib_comment:
                            Bundle commentBundle = new Bundle();
                            commentBundle.putInt("id", dataDTO.getItem().get(index).getId());
                            // new_time comes from the list response's DataDTO, not from the item,
                            // and is forwarded unchanged to the detail screen.
                            commentBundle.putInt("new_time", dataDTO.getNew_time());
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookInfoFragment, commentBundle);
                            break;
                        case R.id.ib_more:
                            boolean owner;
                            // The row counts as the user's own when its user_id equals the stored
                            // userName; if no name is stored, the default empty string is compared
                            // instead.
                            if (dataDTO.getItem().get(index).getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""))){
                                owner = true;
                                communityMorePopuWindow.setOwner(owner,true, dataDTO, index);
                            }else {
                                owner = false;
                                communityMorePopuWindow.setOwner(owner,true, dataDTO, index);
                            }
                            // Anchors the popup directly below the tapped more button with no
                            // offset.
                            communityMorePopuWindow.showAsDropDown(view, 0, 0);
                            break;
                    }
                }else {
                    switch (view.getId()){
                        // Tapping the row or its comment button both open the same post detail
                        // screen.
                        case R.id.ll_item:
                        case R.id.ib_comment:
                            Bundle bundle = new Bundle();
                            // The whole item is serialized into the Bundle, so the detail screen
                            // works on a copy taken at tap time.
                            bundle.putSerializable("ProductLearningJsonBean", (Serializable) dataDTO.getItem().get(index));
                            bundle.putInt("new_time", dataDTO.getNew_time());
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.forumInfoFragment, bundle);
                            break;
                        case R.id.ib_more:
                            boolean owner;
                            if (dataDTO.getItem().get(index).getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""))){
                                owner = true;
                                communityMorePopuWindow.setOwner(owner,false, dataDTO, index);
                            }else {
                                owner = false;
                                communityMorePopuWindow.setOwner(owner,false, dataDTO, index);
                            }
                            communityMorePopuWindow.showAsDropDown(view, 0, 0);
                            break;
                    }
                }
            }
        });

        // logbook or post collection and zan event
        settingProfileAdapter.setOnProfileCheckClickListener(new SettingProfileAdapter.OnProfileCheckClickListener() {
            @Override
            public void onProfileCheckClick(View view, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, boolean isCheck, int index, boolean model) {
                // isCheck is the checkbox's new state: checked sends a create request keyed by the
                // item id, unchecked sends a remove request keyed by the stored like_id or
                // coll_id.
                if (model){
                    switch (view.getId()){
                        case R.id.cb_zan:
                            if (isCheck){
                                setLikeOrNo(true, itemDTO.get(index).getId(), true, itemDTO, index);
                            }else {
                                // With no like_id there is no record to remove, so the list is
                                // handed back unchanged to the adapter without a request.
                                if (itemDTO.get(index).getLike_id() != null){
                                    setLikeOrNo(true, itemDTO.get(index).getLike_id(), false, itemDTO, index);
                                }else {
                                    settingProfileAdapter.setList(itemDTO);
                                }
                            }
                            break;
                        case R.id.cb_collect:
                            if (isCheck){
                                // Logbook collections are sent with type 3; post collections below
                                // use type 0.
                                setCollectionOrNo(3, true, itemDTO.get(index).getId(), true, itemDTO, index);
                            }else {
                                if (itemDTO.get(index).getColl_id() != null){
                                    setCollectionOrNo(3, true, itemDTO.get(index).getColl_id(), false, itemDTO, index);
                                }else {
                                    settingProfileAdapter.setList(itemDTO);
                                }
                            }
                            break;
                    }
                }else {
                    switch (view.getId()){
                        case R.id.cb_zan:
                            if (isCheck){
                                setLikeOrNo(false, itemDTO.get(index).getId(), true, itemDTO, index);
                            }else {
                                if (itemDTO.get(index).getLike_id() != null){
                                    setLikeOrNo(false, itemDTO.get(index).getLike_id(), false, itemDTO, index);
                                }else {
                                    settingProfileAdapter.setList(itemDTO);
                                }
                            }
                            break;
                        case R.id.cb_collect:
                            if (isCheck){
                                setCollectionOrNo(0, false, itemDTO.get(index).getId(), true, itemDTO, index);
                            }else {
                                if (itemDTO.get(index).getColl_id() != null){
                                    setCollectionOrNo(0, false, itemDTO.get(index).getColl_id(), false, itemDTO, index);
                                }else {
                                    settingProfileAdapter.setList(itemDTO);
                                }
                            }
                            break;
                    }
                }
            }
        });

        // logbook or post more click event
        communityMorePopuWindow.setOnItemClickListener(new CommunityMorePopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, boolean model, ProductLearningJsonBean.DataDTO dataDTO, int index) {
                // Edit, report and delete branch on model; hide acts on the row the same way for
                // both kinds.
                switch (view.getId()){
                    case R.id.ll_edit:
                        if (model){
                            Bundle bundle = new Bundle();
                            bundle.putInt("Id", dataDTO.getItem().get(index).getLog_id());
                            bundle.putString("LogName", dataDTO.getItem().get(index).getLogName());
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookShareFragment, bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data",(Serializable) dataDTO.getItem().get(index));
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.forumEditFragment, bundle);
                        }
                        break;
                    case R.id.ll_hide:
                        // Hiding only sets a flag on the local item and refreshes that row; no
                        // request is sent.
                        dataDTO.getItem().get(index).setHide(true);
                        settingProfileAdapter.setList(dataDTO.getItem(), index);
                        break;
                    case R.id.ll_report:
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id",dataDTO.getItem().get(index).getId());
                        bundle.putInt("post_type",dataDTO.getItem().get(index).getType());
                        // The report screen receives the item id and type plus a label telling
                        // which kind of content is being reported.
                        if (model){
                            bundle.putString("model","Logbook");
                        }else {
                            bundle.putString("model","Post");
                        }
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.forumReportFragment, bundle);
                        break;
                    case R.id.ll_delete:
                        if (model){
                            deleteLogbookShare(dataDTO,index);
                        }else {
                            deletePost(dataDTO,index);
                        }
                        break;
                }
            }
        });

        // Open the following list
        ll_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("getUserInfoJsonBean", getUserInfoJsonBean);
                // Both counters open the same follow screen; isFollowing true selects the
                // following list, false the followers list.
                bundle.putBoolean("isFollowing", true);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.followFragment, bundle);
            }
        });

        // Open the followers list
        ll_followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("getUserInfoJsonBean", getUserInfoJsonBean);
                bundle.putBoolean("isFollowing", false);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.followFragment, bundle);
            }
        });

    }

    // Delete logbook share
    private void deleteLogbookShare(ProductLearningJsonBean.DataDTO dataDTO, int index) {
        // Asks for confirmation with a dialog that shows the logbook name; the request is only
        // sent from the dialog's delete callback.
        LogbookShareDeleteDialog logbookShareDeleteDialog = new LogbookShareDeleteDialog(context,dataDTO.getItem().get(index).getLogName());
        logbookShareDeleteDialog.setOnDeleteClickListener(new LogbookShareDeleteDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                HashMap<String, Object> map = new HashMap<>();
                // Unlike the other requests here, this one names the action under "function" and
                // goes through the main entrance rather than the community entrance.
                map.put("function", "deleteLogShare");
                map.put("settingId", dataDTO.getItem().get(index).getLog_id());
                LambdaUtils.getInstance().app_plus_main_entrance(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // LambdaUtils results starting with this prefix are treated as failures;
                        // the list is left unchanged.
                        if (result.startsWith("LambdaUtilsError:")){
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            Handler handler = new Handler();
                            // The error dialog closes itself after 3000 ms without any user
                            // action.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            },3000);
                        }else {
                            // delete success
                            if (result.contains("Succeeded")){
                                // The row is removed locally only when the response text contains
                                // "Succeeded"; any other text leaves the list intact and shows a
                                // toast.
                                dataDTO.getItem().remove(index);
                                settingProfileAdapter.setList(dataDTO.getItem());
                            }else {
                                ToastUtil.showShort(context, "delete fail");
                            }
                        }
                    }
                });
            }
        });
        logbookShareDeleteDialog.show();
    }

    // Delete post
    private void deletePost(ProductLearningJsonBean.DataDTO dataDTO, int index) {
        PostDeleteDialog postDeleteDialog = new PostDeleteDialog(context);
        postDeleteDialog.setOnDeleteClickListener(new PostDeleteDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                // call interface
                setCommunityDelete(dataDTO.getItem().get(index).getId());
                dataDTO.getItem().remove(index);
                settingProfileAdapter.setList(dataDTO.getItem());
            }
        });
        postDeleteDialog.show();
    }

    /**
     * num is the list type sent to the server (2 for logbooks, 1 for posts); the parsed response
     * replaces the adapter's data and closes the loading dialog.
     */
    private void getLogbookOrPost(int num) {
        // These locals shadow the fields of the same name, so the list request never touches the
        // map reused by getUserInfo.
        HashMap<String, Object> setMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        setMap.put("field", "select_post_list");
        map.put("type", num);
        // poster and user_id both carry the stored userName, read from SharedPreferences with an
        // empty-string default.
        map.put("poster",(String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map.put("keywords", "");
        map.put("tags", "");
        map.put("like", false);
        map.put("collection", false);
        map.put("plantStagesId", "");
        map.put("indoor", "");
        map.put("following", false);
        map.put("time_sort", "desc");
        // Only the first page of at most 50 items is requested, newest first by the "desc" sort,
        // so older entries beyond 50 are not shown.
        map.put("page", 1);
        map.put("limit", 50);
        setMap.put("payload", map);
        // Request the list from the server
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")){
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                }else {
                    // Parse the response
                    ProductLearningJsonBean productLearningJsonBean = new Gson().fromJson(result, ProductLearningJsonBean.class);
                    settingProfileAdapter.setDataDTO(productLearningJsonBean.getData());
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * Sends a like or unlike for one item and on success updates that item's like_id and like_num
     * in the shared list; model is not read in the body.
     */
    private void setLikeOrNo(boolean model, int id, boolean isCheck, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, int index) {
        // call interface
        HashMap<String, Object> map = new HashMap<>();
        HashMap payload = new HashMap<>();
        // A like sends the item id as parent_id with the user; an unlike sends only the existing
        // like record id as id.
        if (isCheck){
            map.put("field", "like_all_means");
            payload.put("parent_id", id);
            payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        }else {
            map.put("field", "nolike_all_means");
            payload.put("id", id);
        }
        // type is 0 for both logbooks and posts in like requests.
        payload.put("type", 0);
        map.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")){
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                }else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        // Success is detected by the substring "success" in msg; any other msg
                        // re-renders the list with no changes, letting the adapter redraw from
                        // unchanged data.
                        if (msg.contains("success")){
                            if (isCheck){
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The server's new like_id is stored so a later uncheck can remove
                                // it; for example a like_num of 4 becomes 5.
                                int like_id = data.getInt("like_id");
                                itemDTO.get(index).setLike_id(like_id);
                                int like_num = itemDTO.get(index).getLike_num();
                                itemDTO.get(index).setLike_num(like_num + 1);
                            }else {
                                // After unliking, like_id is set to 0 rather than null and the
                                // count drops by one, for example 5 back to 4.
                                itemDTO.get(index).setLike_id(0);
                                int like_num = itemDTO.get(index).getLike_num();
                                itemDTO.get(index).setLike_num(like_num - 1);
                            }
                            settingProfileAdapter.setList(itemDTO);
                        }else {
                            settingProfileAdapter.setList(itemDTO);
                        }
                    } catch (JSONException e) {
                        // On malformed JSON the stack trace is printed and the adapter is not
                        // refreshed.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same request shape as setLikeOrNo, but num becomes the payload type and only coll_id is
     * updated; there is no collection counter to change. model is not read.
     */
    private void setCollectionOrNo(int num, boolean model, int id, boolean isCheck, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, int index) {
        // call interface
        HashMap map = new HashMap<>();
        HashMap payload = new HashMap<>();
        // Collecting sends the item id as parent_id with the user; uncollecting sends the stored
        // coll_id as id.
        if (isCheck){
            map.put("field", "collection_all_means");
            payload.put("parent_id", id);
            payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        }else {
            map.put("field", "nocollection_all_means");
            payload.put("id", id);
        }
        payload.put("type",num);
        map.put("payload", payload);
        // Logs the request map followed by the isCheck flag.
        LogUtil.d(map.toString() + isCheck);
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")){
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                }else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (msg.contains("success")){
                            if (isCheck){
                                // coll_id
                                JSONObject data = jsonObject.getJSONObject("data");
                                int coll_id = data.getInt("coll_id");
                                // The returned coll_id is kept so a later uncheck can send it as
                                // the id to remove.
                                itemDTO.get(index).setColl_id(coll_id);
                            }else {
                                // Uncollecting stores 0 as the coll_id.
                                itemDTO.get(index).setColl_id(0);
                            }
                            settingProfileAdapter.setList(itemDTO);
                        }else {
                            settingProfileAdapter.setList(itemDTO);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends the post deletion; only the error prefix is checked, since deletePost has already
     * removed the row.
     */
    private void setCommunityDelete(int id) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap payload = new HashMap<>();
        map.put("field", "delete_post_list");
        payload.put("id", id);
        // user_id is sent with the post id, both read from local state.
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        map.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")){
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                }
            }
        });
    }

    /**
     * Builds the request in the setMap and map fields; because those maps are reused, any key put
     * in them earlier is sent again with every later call.
     */
    private void getUserInfo() {
        setMap.put("field", "get_user_info");
        // parents_id and user_id both carry the stored userName, so the profile requested is
        // always the signed-in user's own.
        map.put("parents_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map.put("user_id",(String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        setMap.put("payload", map);
        // Request the user info from the server
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")){
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                }else {
                    // Only the first element of data is read; every header field is filled from
                    // it.
                    getUserInfoJsonBean = new Gson().fromJson(result, GetUserInfoJsonBean.class);
                    tv_title_name.setText(getUserInfoJsonBean.getData().get(0).getNickname());
                    tv_user_name.setText(getUserInfoJsonBean.getData().get(0).getNickname());
                    tv_bio.setText(getUserInfoJsonBean.getData().get(0).getBio());
                    tv_experience.setText(getUserInfoJsonBean.getData().get(0).getExperience());
                    tv_website.setText(getUserInfoJsonBean.getData().get(0).getWebsite());
                    // Numeric counts are passed through String.valueOf because setText with an int
                    // would be taken as a string resource id.
                    tv_diary.setText(String.valueOf(getUserInfoJsonBean.getData().get(0).getDiary_num()));
                    tv_question.setText(String.valueOf(getUserInfoJsonBean.getData().get(0).getQuestion_num()));
                    tv_following.setText(String.valueOf(getUserInfoJsonBean.getData().get(0).getFollowing()));
                    tv_followers.setText(String.valueOf(getUserInfoJsonBean.getData().get(0).getFollowers()));
                    // Photo
                    if (getActivity() != null){
                        // The stored photo path has "NeedCompressFile" replaced with "Thumbnail"
                        // and is prefixed with ToolUtils.URL; the default icon shows until it
                        // loads, and the image is cropped to a circle.
                        Glide.with(getContext()).load(ToolUtils.URL + getUserInfoJsonBean.getData().get(0).getPhoto().replace("NeedCompressFile", "Thumbnail")).placeholder(R.drawable.defaulticon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_photo);
                    }
                    // The list load is chained after the user info so the loading dialog stays
                    // open until both have arrived; if neither button is checked, no list request
                    // is made and the dialog is not closed here.
                    int checkedRadioButtonId = rg_logbook_post.getCheckedRadioButtonId();
                    switch (checkedRadioButtonId){
                        case R.id.rb_logbook:
                            settingProfileAdapter.setModel(true);
                            getLogbookOrPost(2);
                            break;
                        case R.id.rb_posts:
                            settingProfileAdapter.setModel(false);
                            getLogbookOrPost(1);
                            break;
                    }
                }
            }
        });
    }
}
