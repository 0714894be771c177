/*
 * Drives a community search screen with a text box, a radio group that picks users, logbooks or
 * posts, and a checkbox that swaps the result lists for a chip list of recent searches or
 * plant-stage filters. When the view is created it finds views, attaches four adapters, loads
 * saved recent searches and plant stages from SharedPreferences, and fires three unfiltered
 * requests. Each request builds a map with a "field" name and a "payload" map and sends it through
 * LambdaUtils.app_plus_community_entrance. The callback then either shows an error dialog that
 * closes after three seconds, or parses the JSON with Gson and hands the items to the matching
 * adapter. Like and collect toggles edit the item list in place and pass it back to its adapter,
 * while the radio choice and checkbox state together decide which result list shows and which
 * model number the recent adapter gets.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.SearchLogbookAdapter;
import com.cylevan.trolmasterapp.adapter.community.SearchPostAdapter;
import com.cylevan.trolmasterapp.adapter.community.SearchRecentAdapter;
import com.cylevan.trolmasterapp.adapter.community.SearchUserAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.CommunityUserListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;
import com.cylevan.trolmasterapp.ui.activity.logbook.LogbookDataActivity;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunitySearchFragment extends Fragment {
    /**
     * Set in onAttach and used for adapters, dialogs and every SharedPreferences read, so all init
     * methods must run after attach, which onViewCreated guarantees.
     */
    private Context context;

    private ImageButton ib_back;
    private ImageButton ib_delete;
    EditText et_search;
    RadioGroup rg_search;
    private TextView tv_filter;
    CheckBox cb_filter;
    private RecyclerView recycler_recent;
    TextView tv_popular;
    RecyclerView recycler_user;
    RecyclerView recycler_logbook;
    RecyclerView recycler_post;

    /**
     * Recent search strings, newest first, capped at eight entries and persisted as JSON under
     * "RecentList"; it is null when nothing was stored, which the search action checks for before
     * adding.
     */
    private List<String> recentList;
    /**
     * Plant stages parsed from the stored "PlantStages" JSON, followed by two extra entries named
     * "Indoor" and "Outdoor"; the recent adapter's click handler relies on those two being the
     * last items.
     */
    private List<LogbookPlantStagesJsonBean.DataDTO> plantStagesList;
    /**
     * Last successful post-list response; its new_time is passed to the post detail screen, so it
     * must have been loaded before a post item can be opened.
     */
    private ProductLearningJsonBean forumProductLearningJsonBean;
    /**
     * Last successful logbook-list response; its new_time is passed on when the comment button of
     * a logbook item is pressed.
     */
    private ProductLearningJsonBean logbookProductLearningJsonBean;

    private SearchRecentAdapter searchRecentAdapter;
    SearchPostAdapter searchPostAdapter;
    SearchLogbookAdapter searchLogbookAdapter;
    SearchUserAdapter searchUserAdapter;

    LinearLayout ll_title;
    /**
     * Loading dialog shown in initData; only getLogbookList's callback closes it, on both its
     * success and error paths.
     */
    private DialogLoadding dialogLoadding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initView must find the RecyclerViews before initAdapter attaches
        // adapters to them, initData feeds those adapters and shows dialogLoadding, and initClick
        // registers listeners on the adapters initAdapter created.
        initView();
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        // getView() is only non-null after onCreateView has returned, which is why view lookup
        // happens from onViewCreated rather than onCreate.
        ib_back = getView().findViewById(R.id.ib_back);
        et_search = getView().findViewById(R.id.et_search);
        rg_search = getView().findViewById(R.id.rg_search);
        ll_title = getView().findViewById(R.id.ll_title);
        tv_filter = getView().findViewById(R.id.tv_filter);
        cb_filter = getView().findViewById(R.id.cb_filter);
        recycler_recent = getView().findViewById(R.id.recycler_recent);
        tv_popular = getView().findViewById(R.id.tv_popular);
        recycler_user = getView().findViewById(R.id.recycler_user);
        recycler_logbook = getView().findViewById(R.id.recycler_logbook);
        recycler_post = getView().findViewById(R.id.recycler_post);
        ib_delete = getView().findViewById(R.id.ib_delete);
        // Built here rather than at field declaration because context is only available after
        // onAttach.
        dialogLoadding = new DialogLoadding(context);
    }

    private void initAdapter() {
        //最近
        searchRecentAdapter = new SearchRecentAdapter(context);
        // A flex row layout places the recent-search chips side by side, while the other three
        // lists below use plain vertical LinearLayoutManagers.
        FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        recycler_recent.setLayoutManager(flexboxLayoutManager);
        recycler_recent.setAdapter(searchRecentAdapter);

        //社区用户
        searchUserAdapter = new SearchUserAdapter(context);
        LinearLayoutManager layoutManagerUser = new LinearLayoutManager(context);
        recycler_user.setLayoutManager(layoutManagerUser);
        recycler_user.setAdapter(searchUserAdapter);

        //logbook
        searchLogbookAdapter = new SearchLogbookAdapter(context);
        LinearLayoutManager layoutManagerLogbook = new LinearLayoutManager(context);
        recycler_logbook.setLayoutManager(layoutManagerLogbook);
        recycler_logbook.setAdapter(searchLogbookAdapter);

        //post
        searchPostAdapter = new SearchPostAdapter(context);
        LinearLayoutManager layoutManagerPost = new LinearLayoutManager(context);
        recycler_post.setLayoutManager(layoutManagerPost);
        recycler_post.setAdapter(searchPostAdapter);
    }

    private void initData() {
        // The dialog stays up until the logbook request answers, because the user and forum
        // callbacks never close it.
        dialogLoadding.showDialog();
        Gson gson = new Gson();
        // getParam returns the stored JSON string, or "" by default; the list from getData() is
        // then appended to directly rather than copied.
        LogbookPlantStagesJsonBean plantStagesJsonBean = gson.fromJson((String) SharedPreferencesUtils.getParam(context, "PlantStages", ""), LogbookPlantStagesJsonBean.class);
        plantStagesList = plantStagesJsonBean.getData();
        // Appends two name-only entries with no id set. Example: with five stored stages the list
        // grows to seven, with "Indoor" at index 5 and "Outdoor" at index 6.
        for (int i = 0; i < 2; i++) {
            LogbookPlantStagesJsonBean.DataDTO plantStagesJsonDTO = new LogbookPlantStagesJsonBean.DataDTO();
            switch (i) {
                case 0:
                    plantStagesJsonDTO.setPlantStagesName("Indoor");
                    break;
                case 1:
                    plantStagesJsonDTO.setPlantStagesName("Outdoor");
                    break;
            }
            plantStagesList.add(plantStagesJsonDTO);
        }
        // A TypeToken is needed because Gson cannot recover the element type of List<String> from
        // the erased class; Gson returns null for the empty default string, leaving recentList
        // null.
        recentList = gson.fromJson((String) SharedPreferencesUtils.getParam(context, "RecentList", ""), new TypeToken<List<String>>() {
        }.getType());
        searchRecentAdapter.setRecentList(recentList);
        searchRecentAdapter.setPlantStagesList(plantStagesList);

        // Model mapping used throughout: 0 when the filter box is unchecked, otherwise 1 for
        // users, 2 for logbooks and 3 for posts. If no radio button is checked,
        // getCheckedRadioButtonId gives -1, no case matches and the model is left unchanged.
        if (cb_filter.isChecked()) {
            switch (rg_search.getCheckedRadioButtonId()) {
                case R.id.rb_user:
                    searchRecentAdapter.setModel(1);
                    break;
                case R.id.rb_logbook:
                    searchRecentAdapter.setModel(2);
                    break;
                case R.id.rb_post:
                    searchRecentAdapter.setModel(3);
                    break;
            }
        } else {
            searchRecentAdapter.setModel(0);
        }
        // Page 1 with empty keywords for all three lists; the forum and logbook calls pass true
        // for isFollowing, which those methods send as the payload's "like" flag.
        getUserList("", 1);
        getForumList(1, "", true);
        getLogbookList(1, "", true, "", "");
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops back to the previous destination of the activity's main nav host.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main)
                        .navigateUp();
            }
        });
        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the text; result lists and visibility stay as they are until the
                // next search action.
                et_search.setText("");
            }
        });
        // Checked means filter mode: the label reads "Filter", the popular header and all three
        // result lists hide, and the chip model follows the radio choice. Unchecked restores
        // "Recent", model 0, and shows only the list for the chosen tab.
        cb_filter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_filter.setText("Filter");
                    tv_popular.setVisibility(View.GONE);
                    recycler_user.setVisibility(View.GONE);
                    recycler_logbook.setVisibility(View.GONE);
                    recycler_post.setVisibility(View.GONE);
                    switch (rg_search.getCheckedRadioButtonId()) {
                        case R.id.rb_user:
                            searchRecentAdapter.setModel(1);
                            break;
                        case R.id.rb_logbook:
                            searchRecentAdapter.setModel(2);
                            break;
                        case R.id.rb_post:
                            searchRecentAdapter.setModel(3);
                            break;
                    }
                } else {
                    tv_filter.setText("Recent");
                    tv_popular.setVisibility(View.VISIBLE);
                    searchRecentAdapter.setModel(0);
                    switch (rg_search.getCheckedRadioButtonId()) {
                        case R.id.rb_user:
                            recycler_user.setVisibility(View.VISIBLE);
                            recycler_logbook.setVisibility(View.GONE);
                            recycler_post.setVisibility(View.GONE);
                            break;
                        case R.id.rb_logbook:
                            recycler_user.setVisibility(View.GONE);
                            recycler_logbook.setVisibility(View.VISIBLE);
                            recycler_post.setVisibility(View.GONE);
                            break;
                        case R.id.rb_post:
                            recycler_user.setVisibility(View.GONE);
                            recycler_logbook.setVisibility(View.GONE);
                            recycler_post.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
        rg_search.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // In filter mode a tab change only switches the chip model; otherwise it swaps
                // visibility so exactly the chosen result list is shown.
                switch (checkedId) {
                    case R.id.rb_user:
                        if (cb_filter.isChecked()) {
                            searchRecentAdapter.setModel(1);
                        } else {
                            recycler_user.setVisibility(View.VISIBLE);
                            recycler_logbook.setVisibility(View.GONE);
                            recycler_post.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_logbook:
                        if (cb_filter.isChecked()) {
                            searchRecentAdapter.setModel(2);
                        } else {
                            recycler_user.setVisibility(View.GONE);
                            recycler_logbook.setVisibility(View.VISIBLE);
                            recycler_post.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_post:
                        if (cb_filter.isChecked()) {
                            searchRecentAdapter.setModel(3);
                        } else {
                            recycler_user.setVisibility(View.GONE);
                            recycler_logbook.setVisibility(View.GONE);
                            recycler_post.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query unchecks the filter box, which fires its
                    // listener and returns to Recent mode. A search with empty keywords is still
                    // sent below, and blank queries are never saved to the recent list.
                    if (v.getText().toString().trim().equals("")){
                        cb_filter.setChecked(false);
                        ll_title.setVisibility(View.VISIBLE);
                        tv_popular.setVisibility(View.VISIBLE);
                    }else {
                        ll_title.setVisibility(View.GONE);
                        tv_popular.setVisibility(View.GONE);
                        // No saved history yet, so start an empty list to add the first query to.
                        if (recentList == null) {
                            recentList = new ArrayList<>();
                        }
                        // Inserts at the front and does not remove duplicates, so repeating a
                        // query stores another copy. Example: with eight entries the insert makes
                        // nine, and the check below drops the oldest to return to eight.
                        recentList.add(0, v.getText().toString().trim());
                        if (recentList.size() > 8) {
                            recentList.remove(recentList.size() - 1);
                        }
                        // Saves the whole list under the same key initData reads, so the history
                        // survives leaving the screen.
                        SharedPreferencesUtils.setParam(context, "RecentList", new Gson().toJson(recentList));
                        searchRecentAdapter.setRecentList(recentList);
                    }
                    ToolUtils.hindKeyBord(context, et_search);
                    // Empties the three result lists first so results from the previous query are
                    // not shown beside the new ones.
                    searchUserAdapter.setList(null);
                    searchLogbookAdapter.setList(null);
                    searchPostAdapter.setList(null);
                    // The three request methods are called on a new thread, in the order users,
                    // logbooks, posts, each with the trimmed text read from the search box when
                    // the thread runs.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getUserList(v.getText().toString().trim(), 1);
                            getLogbookList(1, v.getText().toString().trim(), false, "", "");
                            getForumList(1, v.getText().toString().trim(), false);
                        }
                    }).start();
                    // Reveals only the list for the selected tab; the checked filter box was
                    // already cleared above only for blank queries.
                    switch (rg_search.getCheckedRadioButtonId()) {
                        case R.id.rb_user:
                            recycler_user.setVisibility(View.VISIBLE);
                            recycler_logbook.setVisibility(View.GONE);
                            recycler_post.setVisibility(View.GONE);
                            break;
                        case R.id.rb_logbook:
                            recycler_user.setVisibility(View.GONE);
                            recycler_logbook.setVisibility(View.VISIBLE);
                            recycler_post.setVisibility(View.GONE);
                            break;
                        case R.id.rb_post:
                            recycler_user.setVisibility(View.GONE);
                            recycler_logbook.setVisibility(View.GONE);
                            recycler_post.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
        });
        // model is the chip model at click time, text is the clicked chip's text, and position
        // indexes plantStagesList. Setting the text and unchecking the filter box fires the
        // checkbox listener before the lists are cleared and re-shown here.
        searchRecentAdapter.setOnButtonClickListener(new SearchRecentAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(int model, String text, List<LogbookPlantStagesJsonBean.DataDTO> plantStagesList, int position) {
                et_search.setText(text);
                cb_filter.setChecked(false);
                ll_title.setVisibility(View.GONE);
                tv_popular.setVisibility(View.GONE);
                searchUserAdapter.setList(null);
                searchLogbookAdapter.setList(null);
                searchPostAdapter.setList(null);
                switch (rg_search.getCheckedRadioButtonId()) {
                    case R.id.rb_user:
                        recycler_user.setVisibility(View.VISIBLE);
                        recycler_logbook.setVisibility(View.GONE);
                        recycler_post.setVisibility(View.GONE);
                        break;
                    case R.id.rb_logbook:
                        recycler_user.setVisibility(View.GONE);
                        recycler_logbook.setVisibility(View.VISIBLE);
                        recycler_post.setVisibility(View.GONE);
                        break;
                    case R.id.rb_post:
                        recycler_user.setVisibility(View.GONE);
                        recycler_logbook.setVisibility(View.GONE);
                        recycler_post.setVisibility(View.VISIBLE);
                        break;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Users and posts are always searched with the clicked text; the logbook
                        // request depends on model, and model 1 sends none, so the logbook list
                        // stays empty after a user-tab chip.
                        getUserList(text, 1);
                        switch (model) {
                            case 0:
                                getLogbookList(1, text, false, "", "");
                                break;
                            case 2:
                                // the last two entries are the Indoor/Outdoor items added in initData
                                if (position < plantStagesList.size() - 2) {
                                    // A real stage is sent as plantStagesId with empty keywords.
                                    // Example: with seven items, position 3 sends that stage's id,
                                    // while position 5 or 6 takes the else branch and sends the
                                    // clicked text as the "indoor" value.
                                    getLogbookList(1, "", false, String.valueOf(plantStagesList.get(position).getId()), "");
                                } else {
                                    getLogbookList(1, "", false, "", text);
                                }
                                break;
                            case 3:
                                getLogbookList(1, text, false, "", "");
                                break;
                        }
                        getForumList(1, text, false);
                    }
                }).start();
            }
        });
        searchPostAdapter.setOnItemClickListener(new SearchPostAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProductLearningJsonBean.DataDTO.ItemDTO itemDTO) {
                // The whole item is passed as a Serializable, together with new_time from the last
                // post response, to the forum detail destination.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ProductLearningJsonBean", itemDTO);
                bundle.putInt("new_time", forumProductLearningJsonBean.getData().getNew_time());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main)
                        .navigate(R.id.forumInfoFragment, bundle);
            }
        });
        // cb_zan drives likes and cb_collect drives collections for posts. Checking sends the item
        // id; unchecking sends the stored like_id or coll_id, and when that is null no request is
        // made and the unchanged list is handed back to the adapter.
        searchPostAdapter.setOnCheckClickListener(new SearchPostAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(View v, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, boolean isChecked, int position) {
                switch (v.getId()) {
                    case R.id.cb_zan:
                        if (isChecked) {
                            //点赞
                            setLikeOrNo(false, itemDTO.get(position).getId(), true, itemDTO, position);
                        } else {
                            if (itemDTO.get(position).getLike_id() != null) {
                                //移除点赞
                                setLikeOrNo(false, itemDTO.get(position).getLike_id(), false, itemDTO, position);
                            } else {
                                searchPostAdapter.setList(itemDTO);
                            }
                        }
                        break;
                    case R.id.cb_collect:
                        if (isChecked) {
                            //收藏
                            setCollectionOrNo(0, false, itemDTO.get(position).getId(), true, itemDTO, position);
                        } else {
                            if (itemDTO.get(position).getColl_id() != null) {
                                //移除收藏
                                setCollectionOrNo(0, false, itemDTO.get(position).getColl_id(), false, itemDTO, position);
                            } else {
                                searchPostAdapter.setList(itemDTO);
                            }
                        }
                        break;
                }
            }
        });
        searchLogbookAdapter.setOnItemClickListener(new SearchLogbookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ProductLearningJsonBean.DataDTO.ItemDTO itemDTO) {
                // The comment button opens the logbook detail with the item id and new_time. Any
                // other view compares the item's user_id with the stored "userName" to decide
                // between the owner's LogbookDataActivity and the read-only
                // logbookDataBlackFragment.
                switch (view.getId()) {
                    case R.id.ib_comment:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", itemDTO.getId());
                        bundle.putInt("new_time", logbookProductLearningJsonBean.getData().getNew_time());
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main)
                                .navigate(R.id.logbookInfoFragment, bundle);
                        break;
                    default:
                        if (itemDTO.getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""))) {
                            Bundle logbookBundle = new Bundle();
                            // The activity receives Id and LogName inside a nested Bundle stored
                            // under the extra key "bundle", while the fragment route below gets
                            // the same keys as its arguments.
                            logbookBundle.putInt("Id", itemDTO.getLog_id());
                            logbookBundle.putString("LogName", itemDTO.getLogName());
                            Intent intent = new Intent(getActivity(), LogbookDataActivity.class);
                            intent.putExtra("bundle", logbookBundle);
                            startActivity(intent);
                        } else {
                            Bundle logbookBundle = new Bundle();
                            logbookBundle.putInt("Id", itemDTO.getLog_id());
                            logbookBundle.putString("LogName", itemDTO.getLogName());
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main)
                                    .navigate(R.id.logbookDataBlackFragment, logbookBundle);
                        }
                        break;
                }
            }
        });
        // Same like and collect flow as the post listener, but with isLogbook true so
        // logbookAdapter is refreshed, and with collection type 3.
        searchLogbookAdapter.setOnCheckClickListener(new SearchLogbookAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(View v, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, boolean isChecked, int position) {
                switch (v.getId()) {
                    case R.id.cb_zan:
                        if (isChecked) {
                            //点赞
                            setLikeOrNo(true, itemDTO.get(position).getId(), true, itemDTO, position);
                        } else {
                            if (itemDTO.get(position).getLike_id() != null) {
                                //移除点赞
                                setLikeOrNo(true, itemDTO.get(position).getLike_id(), false, itemDTO, position);
                            } else {
                                searchLogbookAdapter.setList(itemDTO);
                            }
                        }
                        break;
                    case R.id.cb_collect:
                        if (isChecked) {
                            //收藏
                            setCollectionOrNo(3, true, itemDTO.get(position).getId(), true, itemDTO, position);
                        } else {
                            if (itemDTO.get(position).getColl_id() != null) {
                                //移除收藏
                                setCollectionOrNo(3, true, itemDTO.get(position).getColl_id(), false, itemDTO, position);
                            } else {
                                searchLogbookAdapter.setList(itemDTO);
                            }
                        }
                        break;
                }
            }
        });
        searchUserAdapter.setOnItemClickListener(new SearchUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommunityUserListJsonBean.DataDTO dataDTO) {
                //点击用户进入主页
                if (dataDTO.getId().equals((String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""))) {
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main)
                            .navigate(R.id.profileFragment);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", dataDTO.getId());
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main)
                            .navigate(R.id.userInfoFragment, bundle);
                }
            }
        });
    }

    /*用户列表*/
    public void getUserList(String search, int pageNum) {
        // Sends field "search_user_log_post_main" with keywords, page and a fixed limit of 20. On
        // success the parsed user list replaces the user adapter's contents; every caller in this
        // class asks for page 1.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> paylodMap = new HashMap<>();
        map.put("field", "search_user_log_post_main");
        paylodMap.put("keywords", search);
        paylodMap.put("page", pageNum);
        paylodMap.put("limit", 20);
        map.put("payload", paylodMap);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A result starting with "LambdaUtilsError:" marks a failed call; the error dialog
                // is closed through a Handler 3000 ms later, and the list is left as it was.
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog dialg = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialg.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialg.closeDialog();
                        }
                    }, 3000L);
                } else {
                    Gson gson = new Gson();
                    CommunityUserListJsonBean communityJsonBean = gson.fromJson(result, CommunityUserListJsonBean.class);
                    searchUserAdapter.setList(communityJsonBean.getData());
                }
            }
        });
    }

    /*帖子列表*/
    final void getForumList(int pageNum, String search, boolean isFollowing) {
        // Requests posts as "select_post_list" with type 1, newest first by time_sort "desc", 20
        // per page, for the stored user. isFollowing goes into "like", and the stage and indoor
        // filters are always empty.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> paylodMap = new HashMap<>();
        map.put("field", "select_post_list");
        paylodMap.put("type", 1);
        paylodMap.put("poster", "");
        paylodMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        paylodMap.put("keywords", search);
        paylodMap.put("tags", "");
        paylodMap.put("like", isFollowing);
        paylodMap.put("collection", false);
        paylodMap.put("plantStagesId", "");
        paylodMap.put("indoor", "");
        paylodMap.put("following", false);
        paylodMap.put("time_sort", "desc");
        paylodMap.put("page", pageNum);
        paylodMap.put("limit", 20);
        map.put("payload", paylodMap);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog dialg = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialg.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialg.closeDialog();
                        }
                    }, 3000L);
                } else {
                    Gson gson = new Gson();
                    // Replacing the stored response keeps the new_time used by the post click
                    // handler in step with the list just shown.
                    forumProductLearningJsonBean = gson.fromJson(result, ProductLearningJsonBean.class);
                    searchPostAdapter.setList(forumProductLearningJsonBean.getData().getItem());
                }
            }
        });
    }

    /*logbook列表*/
    final void getLogbookList(int pageNum, String search, boolean isFollowing, String plantStagesId, String cus_name) {
        // Same "select_post_list" request as posts but with type 2; plantStagesId and cus_name
        // (sent as "indoor") narrow results, and empty strings for both mean no stage filter.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> paylodMap = new HashMap<>();
        map.put("field", "select_post_list");
        paylodMap.put("type", 2);
        paylodMap.put("poster", "");
        paylodMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        paylodMap.put("keywords", search);
        paylodMap.put("tags", "");
        paylodMap.put("like", isFollowing);
        paylodMap.put("collection", false);
        paylodMap.put("plantStagesId", plantStagesId);
        paylodMap.put("indoor", cus_name);
        paylodMap.put("following", false);
        paylodMap.put("time_sort", "desc");
        paylodMap.put("page", pageNum);
        paylodMap.put("limit", 20);
        map.put("payload", paylodMap);
        // Logs the full request map, filters included, before sending.
        LogUtil.d(map.toString());
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // Closed on the error path too, so the loading dialog from initData cannot
                    // stay up after a failed logbook request.
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog dialg = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialg.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialg.closeDialog();
                        }
                    }, 3000L);
                } else {
                    Gson gson = new Gson();
                    // Kept so the logbook comment button can read new_time from the most recent
                    // response.
                    logbookProductLearningJsonBean = gson.fromJson(result, ProductLearningJsonBean.class);
                    searchLogbookAdapter.setList(logbookProductLearningJsonBean.getData().getItem());
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * isLike true sends "like_all_means" with the item id as parent_id plus the user id; false
     * sends "nolike_all_means" with the like record's id. On a reply whose msg contains "success"
     * the item's like_id and like_num are updated in place, and the list is handed back to the
     * adapter isLogbook picks.
     */
    private void setLikeOrNo(boolean isLogbook, int id, boolean isLike, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, int position) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> paylodMap = new HashMap<>();
        if (isLike) {
            map.put("field", "like_all_means");
            paylodMap.put("parent_id", id);
            paylodMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            map.put("field", "nolike_all_means");
            paylodMap.put("id", id);
        }
        // Likes always use type 0, for both posts and logbooks, unlike collections, where the
        // caller picks the type.
        paylodMap.put("type", 0);
        map.put("payload", paylodMap);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog dialg = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialg.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialg.closeDialog();
                        }
                    }, 3000L);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A reply counts as successful when msg contains "success"; on any other
                        // msg the list is handed back unchanged, and JSON parsing errors are only
                        // printed.
                        if (jsonObject.getString("msg").contains("success")) {
                            if (isLike) {
                                // Example: like_num 4 becomes 5 and like_id takes the server's new
                                // record id; a later unlike sends that id and brings the count
                                // back to 4.
                                int like_id = jsonObject.getJSONObject("data").getInt("like_id");
                                itemDTO.get(position).setLike_id(like_id);
                                int like_num = itemDTO.get(position).getLike_num();
                                itemDTO.get(position).setLike_num(like_num + 1);
                            } else {
                                itemDTO.get(position).setLike_id(0);
                                int like_num = itemDTO.get(position).getLike_num();
                                itemDTO.get(position).setLike_num(like_num - 1);
                            }
                            if (isLogbook) {
                                searchLogbookAdapter.setList(itemDTO);
                            } else {
                                searchPostAdapter.setList(itemDTO);
                            }
                        } else {
                            if (isLogbook) {
                                searchLogbookAdapter.setList(itemDTO);
                            } else {
                                searchPostAdapter.setList(itemDTO);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * type is supplied by the caller, 0 for posts and 3 for logbooks, and user_id is sent for both
     * adding and removing. A successful reply only updates coll_id, since no collection count is
     * kept on the item.
     */
    private void setCollectionOrNo(int type, boolean isLogbook, int id, boolean isCollection, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, int position) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> paylodMap = new HashMap<>();
        if (isCollection) {
            map.put("field", "collection_all_means");
            paylodMap.put("parent_id", id);
        } else {
            map.put("field", "nocollection_all_means");
            paylodMap.put("id", id);
        }
        paylodMap.put("type", type);
        paylodMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        map.put("payload", paylodMap);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Logs the raw reply before the error prefix is checked.
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog dialg = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialg.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialg.closeDialog();
                        }
                    }, 3000L);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("msg").contains("success")) {
                            if (isCollection) {
                                // The new collection record id is kept on the item so a later
                                // uncheck can send it to "nocollection_all_means".
                                int coll_id = jsonObject.getJSONObject("data").getInt("coll_id");
                                itemDTO.get(position).setColl_id(coll_id);
                            } else {
                                itemDTO.get(position).setColl_id(0);
                            }
                            if (isLogbook) {
                                searchLogbookAdapter.setList(itemDTO);
                            } else {
                                searchPostAdapter.setList(itemDTO);
                            }
                        } else {
                            if (isLogbook) {
                                searchLogbookAdapter.setList(itemDTO);
                            } else {
                                searchPostAdapter.setList(itemDTO);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
