/*
 * Shows another community member's profile screen: header details and follow state from one
 * request, plus a list of that member's logbook shares or posts with like, collect, follow, edit,
 * delete, hide, report and navigation actions. Each server call goes through
 * LambdaUtils.getInstance() with a map holding an action name under "field" (or "function") and
 * its arguments under "payload". Each reply arrives as a string in an AsyncTaskCallBack, and a
 * "LambdaUtilsError:" prefix marks a failure that is shown in a dialog and closed after 3000 ms.
 * onViewCreated builds the views, adapter, popup and listeners in that order, and onStart reloads
 * the profile and the list on every start, reading the member id from the "Id" argument. The
 * shared state is the member id, the follow record id in focusId and the adapter, whose
 * logbook-or-post mode decides how item clicks and checkbox changes are routed and which type
 * codes are sent.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.cylevan.trolmasterapp.jsonbean.setting.FocusJsonBean;
import com.cylevan.trolmasterapp.jsonbean.setting.GetUserInfoJsonBean;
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

/**
 * Holds the widget references, the member id and the follow record id for one profile screen; the
 * widgets are looked up once in initView and then updated by the network callbacks.
 */
public class UserInfoFragment extends Fragment {
    private Context context;
    private ImageButton ib_back;
    private TextView tv_title_name;
    private ImageView iv_photo;
    private TextView tv_user_name;
    private TextView tv_bio;
    private TextView tv_experience;
    private TextView tv_website;
    private TextView tv_diary;
    private TextView tv_question;
    private TextView tv_following;
    private TextView tv_followers;
    private CheckBox cb_follow;
    private RadioGroup rg_logbook_post;
    private RadioButton rb_logbook;
    private RadioButton rb_posts;
    private RecyclerView recyclerview;
    /**
     * Lists either logbook shares or posts; setModel(true) selects logbook mode and
     * setModel(false) post mode, and the listeners below branch on the same flag.
     */
    private SettingProfileAdapter settingProfileAdapter;
    /**
     * A single popup is reused for every item's more button; setOwner hands it the item and flags
     * right before each showing.
     */
    private CommunityMorePopuWindow communityMorePopuWindow;
    /**
     * Member whose profile is shown, read from the "Id" argument on each start; it is sent as
     * poster when loading the list and as parents_id when loading the profile or following.
     */
    private String id;
    /**
     * Shown before requests start and closed by their callbacks, on success and on error alike.
     */
    private DialogLoadding dialogLoadding;
    /**
     * Last parsed profile reply; only the first element of its data list is read.
     */
    private GetUserInfoJsonBean getUserInfoJsonBean;
    // The follow record id an unfollow sends, from the profile or from the last successful follow.
    private Object focusId;

    /**
     * Keeps the host context for dialogs, the popup and preference reads; it is set before
     * onViewCreated, so initView can already build the loading dialog with it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initAdapter needs the recyclerview found here, and initClick registers
        // listeners on the widgets, on the adapter and on the popup made by initPopu.
        initView();
        initAdapter();
        initPopu();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here instead of in onViewCreated refreshes the profile and the list every time
        // the fragment starts again, for example after navigating back from a detail screen.
        initData();
    }

    /**
     * Finds every widget in the inflated layout; getView() is non-null here because this runs from
     * onViewCreated, after onCreateView returned the view.
     */
    private void initView() {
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
        cb_follow = getView().findViewById(R.id.cb_follow);
        rg_logbook_post = getView().findViewById(R.id.rg_logbook_post);
        rb_logbook = getView().findViewById(R.id.rb_logbook);
        rb_posts = getView().findViewById(R.id.rb_posts);
        recyclerview = getView().findViewById(R.id.recyclerview);
        dialogLoadding = new DialogLoadding(context);
    }

    /**
     * The adapter starts empty; its data arrives later through setDataDTO in the getLogbookOrPost
     * callback.
     */
    private void initAdapter() {
        settingProfileAdapter = new SettingProfileAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(settingProfileAdapter);
    }

    /**
     * Shows the loading dialog, then starts the profile request and the list request one after the
     * other without waiting; both callbacks close the same dialog.
     */
    private void initData() {
        dialogLoadding.showDialog();
        Bundle arguments = getArguments();
        id = arguments.getString("Id");
        getUserInfo(id);
        // The list kind follows the checked radio button: logbook sends type 2 with logbook mode,
        // posts sends type 1 with post mode; with neither checked, only the profile is requested.
        switch (rg_logbook_post.getCheckedRadioButtonId()) {
            case R.id.rb_logbook:
                settingProfileAdapter.setModel(true);
                getLogbookOrPost(2, id);
                break;
            case R.id.rb_posts:
                settingProfileAdapter.setModel(false);
                getLogbookOrPost(1, id);
                break;
        }
    }

    private void initPopu() {
        communityMorePopuWindow = new CommunityMorePopuWindow(context);
    }

    /**
     * Registers every listener; it must run after initAdapter and initPopu, because it calls
     * methods on settingProfileAdapter and communityMorePopuWindow.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one step in the activity's navigation host.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        cb_follow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed() filters out changes made in code, such as the setChecked calls in
                // getUserInfo, setFocus and setNoFocus, so only a user tap sends a follow or
                // unfollow request.
                if (cb_follow.isPressed()) {
                    // The label changes at once; setFocus and setNoFocus set the box and label
                    // back if the server does not report success.
                    if (isChecked) {
                        cb_follow.setText(getString(R.string.following));
                        setFocus(id);
                    } else {
                        cb_follow.setText(getString(R.string.follow));
                        // focusId is held as an Object, so it is turned into text, parsed as a
                        // double and rounded: a value printing as "42.0" gives 42, which
                        // setNoFocus sends as the record id.
                        setNoFocus((int) Math.round(Double.parseDouble(focusId.toString())));
                    }
                }
            }
        });

        rg_logbook_post.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As with the follow box, isPressed() ignores checks made in code, so only a tap
                // on either button reloads the list.
                if (rb_logbook.isPressed() || rb_posts.isPressed()) {
                    if (checkedId == R.id.rb_logbook) {
                        dialogLoadding.showDialog();
                        settingProfileAdapter.setModel(true);
                        // The mode is set on the adapter before the request starts, so the reply
                        // is drawn for the chosen kind; the request itself is started from a new
                        // thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getLogbookOrPost(2, id);
                            }
                        }).start();
                    } else if (checkedId == R.id.rb_posts) {
                        dialogLoadding.showDialog();
                        settingProfileAdapter.setModel(false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getLogbookOrPost(1, id);
                            }
                        }).start();
                    }
                }
            }
        });

        // Item clicks branch on the model flag: false handles posts, true handles logbook shares.
        settingProfileAdapter.setOnProfileItemClickListener(new SettingProfileAdapter.OnProfileItemClickListener() {
            @Override
            public void onProfileItemClick(View v, ProductLearningJsonBean.DataDTO dataDTO, int position, boolean model) {
                if (!model) {
                    int id = v.getId();
                    if (id == R.id.ib_more) {
                        // setOwner gets true only when the item's user_id equals the stored
                        // userName preference; the second flag is false here for post mode.
                        if (dataDTO.getItem().get(position).getUser_id().equals(SharedPreferencesUtils.getParam(context, "userName", ""))) {
                            communityMorePopuWindow.setOwner(true, false, dataDTO, position);
                        } else {
                            communityMorePopuWindow.setOwner(false, false, dataDTO, position);
                        }
                        // The popup opens directly below the pressed more button with no offset.
                        communityMorePopuWindow.showAsDropDown(v, 0, 0);
                    } else if (id == R.id.ib_comment || id == R.id.ll_item) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ProductLearningJsonBean", (Serializable) dataDTO.getItem().get(position));
                        bundle.putInt("new_time", dataDTO.getNew_time());
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.forumInfoFragment, bundle);
                    }
                } else {
                    int id = v.getId();
                    if (id == R.id.ib_more) {
                        // Same owner check as for posts, with the second flag true for logbook
                        // mode.
                        if (dataDTO.getItem().get(position).getUser_id().equals(SharedPreferencesUtils.getParam(context, "userName", ""))) {
                            communityMorePopuWindow.setOwner(true, true, dataDTO, position);
                        } else {
                            communityMorePopuWindow.setOwner(false, true, dataDTO, position);
                        }
                        communityMorePopuWindow.showAsDropDown(v, 0, 0);
                    } else if (id == R.id.ib_comment) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataDTO.getItem().get(position).getId());
                        bundle.putInt("new_time", dataDTO.getNew_time());
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookInfoFragment, bundle);
                    } else if (id == R.id.ll_item) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Id", dataDTO.getItem().get(position).getLog_id());
                        bundle.putString("LogName", dataDTO.getItem().get(position).getLogName());
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookDataBlackFragment, bundle);
                    }
                }
            }
        });

        // Like and collect changes: checking sends a create request with the item id, unchecking
        // sends a delete request with the stored like_id or coll_id.
        settingProfileAdapter.setOnProfileCheckClickListener(new SettingProfileAdapter.OnProfileCheckClickListener() {
            @Override
            public void onProfileCheckClick(View v, List<ProductLearningJsonBean.DataDTO.ItemDTO> items, boolean isChecked, int position, boolean model) {
                if (model) {
                    int id = v.getId();
                    if (id == R.id.cb_zan) {
                        if (isChecked) {
                            setLikeOrNo(true, items.get(position).getId(), true, items, position);
                        } else {
                            // With no stored like_id there is no record to delete, so no request
                            // is sent and the list is only redrawn from items.
                            if (items.get(position).getLike_id() != null) {
                                setLikeOrNo(true, items.get(position).getLike_id(), false, items, position);
                            } else {
                                settingProfileAdapter.setList(items);
                            }
                        }
                    } else if (id == R.id.cb_collect) {
                        if (isChecked) {
                            // Collections send type code 3 for logbook shares; the post branch
                            // below sends 0.
                            setCollectionOrNo(3, true, items.get(position).getId(), true, items, position);
                        } else {
                            if (items.get(position).getColl_id() != null) {
                                setCollectionOrNo(3, true, items.get(position).getColl_id(), false, items, position);
                            } else {
                                settingProfileAdapter.setList(items);
                            }
                        }
                    }
                } else {
                    int id = v.getId();
                    if (id == R.id.cb_zan) {
                        if (isChecked) {
                            // Post likes take the same path as logbook likes; setLikeOrNo sends
                            // type 0 either way.
                            setLikeOrNo(false, items.get(position).getId(), true, items, position);
                        } else {
                            if (items.get(position).getLike_id() != null) {
                                setLikeOrNo(false, items.get(position).getLike_id(), false, items, position);
                            } else {
                                settingProfileAdapter.setList(items);
                            }
                        }
                    } else if (id == R.id.cb_collect) {
                        if (isChecked) {
                            setCollectionOrNo(0, false, items.get(position).getId(), true, items, position);
                        } else {
                            if (items.get(position).getColl_id() != null) {
                                setCollectionOrNo(0, false, items.get(position).getColl_id(), false, items, position);
                            } else {
                                settingProfileAdapter.setList(items);
                            }
                        }
                    }
                }
            }
        });

        // Popup actions for one item; model is true for logbook shares and false for posts.
        communityMorePopuWindow.setOnItemClickListener(new CommunityMorePopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View v, boolean model, ProductLearningJsonBean.DataDTO dataDTO, int position) {
                switch (v.getId()) {
                    // Editing a logbook share opens the share screen by log_id and name, while
                    // editing a post opens the post editor with the whole item.
                    case R.id.ll_edit:
                        if (model) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Id", dataDTO.getItem().get(position).getLog_id());
                            bundle.putString("LogName", dataDTO.getItem().get(position).getLogName());
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookShareFragment, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", (Serializable) dataDTO.getItem().get(position));
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.forumEditFragment, bundle);
                        }
                        break;
                    // Each kind has its own confirm dialog and delete request.
                    case R.id.ll_delete:
                        if (model) {
                            deleteLogbookShare(dataDTO, position);
                        } else {
                            deletePost(dataDTO, position);
                        }
                        break;
                    // Hiding only flags the item locally and redraws that position; nothing is
                    // sent to the server.
                    case R.id.ll_hide:
                        dataDTO.getItem().get(position).setHide(true);
                        settingProfileAdapter.setList(dataDTO.getItem(), position);
                        break;
                    // A report carries the item id, its type and a "Logbook" or "Post" label taken
                    // from the model flag.
                    case R.id.ll_report:
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", dataDTO.getItem().get(position).getId());
                        bundle.putInt("post_type", dataDTO.getItem().get(position).getType());
                        if (model) {
                            bundle.putString("model", "Logbook");
                        } else {
                            bundle.putString("model", "Post");
                        }
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.forumReportFragment, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation in a dialog showing the logbook name, then sends deleteLogShare
     * through the main entrance with the share's log_id as settingId; the item leaves the local
     * list only when the reply contains "Succeeded".
     */
    private void deleteLogbookShare(ProductLearningJsonBean.DataDTO dataDTO, int position) {
        LogbookShareDeleteDialog logbookShareDeleteDialog = new LogbookShareDeleteDialog(context, dataDTO.getItem().get(position).getLogName());
        logbookShareDeleteDialog.setOnDeleteClickListener(new LogbookShareDeleteDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("function", "deleteLogShare");
                hashMap.put("settingId", dataDTO.getItem().get(position).getLog_id());
                LambdaUtils.getInstance().app_plus_main_entrance(hashMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            if (result.contains("Succeeded")) {
                                // Removes the entry at the position captured when the popup
                                // opened, then redraws the whole list.
                                dataDTO.getItem().remove(position);
                                settingProfileAdapter.setList(dataDTO.getItem());
                            } else {
                                ToastUtil.showShort(context, "delete fail");
                            }
                        }
                    }
                });
            }
        });
        logbookShareDeleteDialog.show();
    }

    /**
     * On confirmation the delete request is sent and the item is removed from the local list right
     * away, before the reply; the request's callback only reacts to an error.
     */
    private void deletePost(ProductLearningJsonBean.DataDTO dataDTO, int position) {
        PostDeleteDialog postDeleteDialog = new PostDeleteDialog(context);
        postDeleteDialog.setOnDeleteClickListener(new PostDeleteDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                // The item id is read before the removal, because after remove(position) that
                // index holds the next item.
                setCommunityDelete(dataDTO.getItem().get(position).getId());
                dataDTO.getItem().remove(position);
                settingProfileAdapter.setList(dataDTO.getItem());
            }
        });
        postDeleteDialog.show();
    }

    /**
     * Loads one page of the member's items: type is 2 in logbook mode and 1 in post mode, and
     * every filter is left empty or false, so only the member's own items narrow the result.
     */
    private void getLogbookOrPost(int type, String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        hashMap.put("field", "select_post_list");
        payload.put("type", type);
        // poster selects whose items come back, while user_id is the viewer, read from the
        // userName preference with an empty default.
        payload.put("poster", id);
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        payload.put("keywords", "");
        payload.put("tags", "");
        payload.put("like", false);
        payload.put("collection", false);
        payload.put("plantStagesId", "");
        payload.put("indoor", "");
        payload.put("following", false);
        payload.put("time_sort", "desc");
        // Only page 1 with a limit of 50 is requested, so a member with more items shows the first
        // 50 in descending time order.
        payload.put("page", 1);
        payload.put("limit", 50);
        hashMap.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    Gson gson = new Gson();
                    // The whole reply is parsed with Gson and its data handed to the adapter; the
                    // loading dialog closes only after that.
                    ProductLearningJsonBean productLearningJsonBean = gson.fromJson(result, ProductLearningJsonBean.class);
                    settingProfileAdapter.setDataDTO(productLearningJsonBean.getData());
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * Creates or removes a like: checking sends like_all_means with the item id as parent_id and
     * the viewer's user_id, unchecking sends nolike_all_means with the like record id. type is 0
     * in both cases.
     */
    private void setLikeOrNo(boolean model, int id, boolean isChecked, List<ProductLearningJsonBean.DataDTO.ItemDTO> items, int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        if (isChecked) {
            hashMap.put("field", "like_all_means");
            payload.put("parent_id", id);
            payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            hashMap.put("field", "nolike_all_means");
            payload.put("id", id);
        }
        payload.put("type", 0);
        hashMap.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A reply whose msg contains "success" updates the local item; any other
                        // msg redraws items as they were.
                        if (jsonObject.getString("msg").contains("success")) {
                            if (isChecked) {
                                // The new like record id from data.like_id is kept so a later
                                // uncheck can delete it, and the count rises by one: 7 likes
                                // become 8.
                                int like_id = jsonObject.getJSONObject("data").getInt("like_id");
                                items.get(position).setLike_id(like_id);
                                items.get(position).setLike_num(items.get(position).getLike_num() + 1);
                            } else {
                                // like_id becomes 0 and the count drops by one: 8 likes become 7.
                                items.get(position).setLike_id(0);
                                items.get(position).setLike_num(items.get(position).getLike_num() - 1);
                            }
                            settingProfileAdapter.setList(items);
                        } else {
                            settingProfileAdapter.setList(items);
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON or lacks msg or data.like_id is only logged,
                        // and the list is not redrawn.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same flow as setLikeOrNo for collections, with m as the type code (3 for logbook shares, 0
     * for posts); a success stores data.coll_id or resets it to 0, and no count changes.
     */
    private void setCollectionOrNo(int m, boolean model, int id, boolean isChecked, List<ProductLearningJsonBean.DataDTO.ItemDTO> items, int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        if (isChecked) {
            hashMap.put("field", "collection_all_means");
            payload.put("parent_id", id);
            payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            hashMap.put("field", "nocollection_all_means");
            payload.put("id", id);
        }
        payload.put("type", m);
        hashMap.put("payload", payload);
        // Logs the request map followed by the checked flag, then logs the raw reply when it
        // comes.
        LogUtil.d(hashMap.toString() + isChecked);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("msg").contains("success")) {
                            if (isChecked) {
                                int coll_id = jsonObject.getJSONObject("data").getInt("coll_id");
                                items.get(position).setColl_id(coll_id);
                            } else {
                                items.get(position).setColl_id(0);
                            }
                            settingProfileAdapter.setList(items);
                        } else {
                            settingProfileAdapter.setList(items);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends delete_post_list with the post id and the viewer's id; the item has already been
     * removed locally, and only an error reply is acted on.
     */
    private void setCommunityDelete(int id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        hashMap.put("field", "delete_post_list");
        payload.put("id", id);
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        hashMap.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                }
            }
        });
    }

    /**
     * Fetches the profile of the user in parents_id as seen by the viewer in user_id. Only the
     * first element of data is used. Its follow id is kept in focusId, which the unfollow action
     * reads later.
     */
    private void getUserInfo(String id) {
        // The member id goes out as parents_id and the viewer as user_id, both as strings.
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        hashMap.put("field", "get_user_info");
        payload.put("parents_id", id);
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        hashMap.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    getUserInfoJsonBean = new Gson().fromJson(result, GetUserInfoJsonBean.class);
                    // focusId is refreshed from each successful profile load, so an unfollow after
                    // a reload uses the latest follow record id.
                    focusId = getUserInfoJsonBean.getData().get(0).getFocus_id();
                    tv_title_name.setText(getUserInfoJsonBean.getData().get(0).getNickname());
                    tv_user_name.setText(getUserInfoJsonBean.getData().get(0).getNickname());
                    tv_bio.setText(getUserInfoJsonBean.getData().get(0).getBio());
                    tv_experience.setText(getUserInfoJsonBean.getData().get(0).getExperience());
                    tv_website.setText(getUserInfoJsonBean.getData().get(0).getWebsite());
                    tv_diary.setText(String.valueOf(getUserInfoJsonBean.getData().get(0).getDiary_num()));
                    tv_question.setText(String.valueOf(getUserInfoJsonBean.getData().get(0).getQuestion_num()));
                    tv_following.setText(String.valueOf(getUserInfoJsonBean.getData().get(0).getFollowing()));
                    tv_followers.setText(String.valueOf(getUserInfoJsonBean.getData().get(0).getFollowers()));
                    // friend_ship 0 or 1 shows the box checked with the following label, 2 or 3
                    // unchecked with the follow label, and any other value leaves the box
                    // unchanged; these setChecked calls send no request because the box is not
                    // pressed.
                    switch (getUserInfoJsonBean.getData().get(0).getFriend_ship()) {
                        case 0:
                        case 1:
                            cb_follow.setChecked(true);
                            cb_follow.setText(R.string.following);
                            break;
                        case 2:
                        case 3:
                            cb_follow.setChecked(false);
                            cb_follow.setText(R.string.follow);
                            break;
                    }

                    // The getActivity() check skips the image load once the fragment has left its
                    // activity, since Glide.with needs a live context.
                    if (getActivity() != null) {
                        // The photo path has "NeedCompressFile" replaced by "Thumbnail" and is
                        // appended to ToolUtils.URL, then drawn circle-cropped, with the default
                        // icon shown until it loads.
                        Glide.with(getContext()).load(ToolUtils.URL + getUserInfoJsonBean.getData().get(0).getPhoto().replace("NeedCompressFile", "Thumbnail")).placeholder(R.drawable.defaulticon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_photo);
                    }
                }
            }
        });
    }

    /**
     * Follows the member: sends focus_use with the viewer's user_id and the member id as
     * parents_id, keeping the loading dialog up until the reply.
     */
    private void setFocus(String id) {
        dialogLoadding.showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        hashMap.put("field", "focus_use");
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        payload.put("parents_id", id);
        hashMap.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    FocusJsonBean focusJsonBean = new Gson().fromJson(result, FocusJsonBean.class);
                    // Success is recognised only by a fixed phrase in msg; the label is set again
                    // because the tap already changed it in the listener.
                    if (focusJsonBean.getMsg().contains("成功关注")) {
                        cb_follow.setText(getString(R.string.following));
                        // Storing the new follow id lets an unfollow right after this work without
                        // reloading, even when the profile has not come.
                        focusId = focusJsonBean.getData().get(0).getFocus_id();
                    } else {
                        // A reply without the phrase undoes the check the tap made, putting the
                        // box and label back to the not-following state.
                        cb_follow.setChecked(false);
                        cb_follow.setText(getString(R.string.follow));
                    }
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * Unfollows by follow record id: sends no_focus_user with the viewer's user_id and the id the
     * checkbox listener derived from focusId.
     */
    private void setNoFocus(Integer id) {
        dialogLoadding.showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        hashMap.put("field", "no_focus_user");
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        payload.put("id", id);
        hashMap.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // Any reply text containing "success" counts as done; otherwise the box is
                    // checked again and labelled following, undoing the tap.
                    if (result.contains("success")) {
                        cb_follow.setText(getString(R.string.follow));
                    } else {
                        cb_follow.setChecked(true);
                        cb_follow.setText(getString(R.string.following));
                    }
                    dialogLoadding.closeDialog();
                }
            }
        });
    }
}
