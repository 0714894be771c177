/*
 * Shows two paged community feeds, logbook posts and forum posts, in separate swipe-refresh lists
 * that a radio group switches between, and turns taps on their rows into navigation or backend
 * requests. On start it either seeds both adapters from JSON cached in SharedPreferences and
 * fetches page 1 of each, or, once either feed's page counter differs from 1, hands back the saved
 * DataDTO snapshots and load-more flags. Refresh and load-more move a per-feed page counter and
 * call getForumData or getLogbookData, whose callbacks replace or append adapter data and update
 * the cache, the flags and the snapshot. Likes, collections, hiding and deleting change the
 * adapter's item list in place and send a request through LambdaUtils. onViewCreated must run
 * initView before the listener setup, and initClick after initAdapter and initPopu, because
 * initClick registers listeners on the objects those create.
 */
package com.cylevan.trolmasterapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.setting.SettingProfileAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.ui.activity.logbook.LogbookDataActivity;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LogbookShareDeleteDialog;
import com.cylevan.trolmasterapp.ui.dialog.PostDeleteDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.CommunityMorePopuWindow;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each forum field below has a logbook twin; the two feeds never share a page counter, flag,
 * adapter or snapshot, and shared helpers tell them apart by a boolean logbook argument or a
 * numeric type.
 */
public class CommunityFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before that; used for dialogs, preference reads and writes,
     * and string lookups.
     */
    private Context context;


    /**
     * One popup serves both feeds; each ib_more tap calls setOwner with the owner flag, the feed
     * flag, the DataDTO and the position before showing it below the tapped view.
     */
    private CommunityMorePopuWindow communityMorePopuWindow;

    private RadioGroup rg_community;
    private SwipeRecyclerView recyclerview_logbook;
    private SwipeRecyclerView recyclerview_forum;
    private SettingProfileAdapter logbookSettingProfileAdapter;
    private SettingProfileAdapter forumSettingProfileAdapter;
    private ImageButton ib_search;
    private ImageButton ib_add;
    private Button btn_logbook;
    private Button btn_forum;

    /**
     * Pages are 1-based. Load-more increments the counter before sending, a failed load-more
     * decrements it again, and a swipe refresh sets it back to 1; onStart reads both counters to
     * choose between a fresh load and a restore.
     */
    private int logbookPage = 1;
    private int forumPage = 1;

    /**
     * These flags copy the two arguments of the last loadMoreFinish call for the forum list, so
     * onStart can put the same footer state back on the recreated view; for example a page of 7
     * items stores false and false.
     */
    private boolean forumIsDataEmpty = false;
    private boolean forumHasMore = true;
    /**
     * Logbook twin of the two forum flags above, written at the same points in getLogbookData.
     */
    private boolean logbookIsDataEmpty = false;
    private boolean logbookHasMore = true;

    /**
     * Handles kept only so onDetach can interrupt them; each thread does no more than start one
     * request through getLogbookData or getForumData.
     */
    private Thread logbookRefreshThread;
    private Thread logbookLoadMoreThread;
    private Thread forumLoadMoreThread;
    private Thread forumRefreshThread;
    private SwipeRefreshLayout layout_refresh_logbook;
    private SwipeRefreshLayout layout_refresh_forum;

    /**
     * Snapshots taken from the adapter after each successful feed reply and handed to the new
     * adapters in onStart's restore branch; null until the first reply for that feed succeeds.
     */
    private ProductLearningJsonBean.DataDTO forumDataDTO;
    private ProductLearningJsonBean.DataDTO logbookDataDTO;

    /**
     * Created in initView; shown on a swipe refresh or on a first start with no cached logbook,
     * and closed by the error paths and by the non-load-more success paths.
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

    /**
     * Only inflates; view lookups wait for onViewCreated, because getView returns the inflated
     * view only after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_community, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView fills the view fields that every later step uses, and
        // initClick attaches listeners to the adapters and popup built by initAdapter and
        // initPopu, so moving it earlier would dereference null fields.
        initView();
        initRefresh();
        initLoadMore();
        initAdapter();
        initPopu();
        initClick();

        // While this view exists, Back finishes the host activity; registering with
        // getViewLifecycleOwner removes the callback when the view is destroyed, so recreating the
        // view does not stack callbacks.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    /**
     * Runs each time the fragment becomes visible again, for example on return from a destination
     * reached through the NavController, with the counters, flags and snapshots still held by the
     * fragment instance.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Both counters at 1 means neither feed is past its first page, which covers the first
        // display and also a return after a refresh; then the cache is shown and page 1 of both
        // feeds is fetched again. After scrolling the forum to page 3, a return takes the else
        // branch and fetches nothing.
        if (forumPage == 1 && logbookPage == 1) {
            // "NoData" is the default for an absent key, so it marks a missing cache; only a
            // missing logbook cache shows the loading dialog, while a missing forum cache leaves
            // its list empty until the reply arrives.
            String logbookLocalData = (String) SharedPreferencesUtils.getParam(context, "ProductLearningLogbook", "NoData");
            if (logbookLocalData == null || logbookLocalData.equals("NoData")) {
                dialogLoadding.showDialog();
            } else {
                Gson gson = new Gson();
                // The cache holds the raw reply string of a page-1 request, so it parses with the
                // same bean class as a live reply.
                ProductLearningJsonBean productLearningJsonBean = gson.fromJson(logbookLocalData, ProductLearningJsonBean.class);
                logbookSettingProfileAdapter.setDataDTO(productLearningJsonBean.getData());
            }
            String forumLocalData = (String) SharedPreferencesUtils.getParam(context, "ProductLearningForum", "NoData");
            if (forumLocalData == null || forumLocalData.equals("NoData")) {
            } else {
                Gson gson = new Gson();
                ProductLearningJsonBean productLearningJsonBean = gson.fromJson(forumLocalData, ProductLearningJsonBean.class);
                forumSettingProfileAdapter.setDataDTO(productLearningJsonBean.getData());
            }
            // Runs whether or not a cache was found, so any cached list is replaced when the
            // page-1 replies arrive.
            initData();
        } else {
            // The adapters were rebuilt by onViewCreated, so the saved snapshots and footer flags
            // are put back on them instead of fetching again.
            forumSettingProfileAdapter.setDataDTO(forumDataDTO);
            recyclerview_forum.loadMoreFinish(forumIsDataEmpty, forumHasMore);

            logbookSettingProfileAdapter.setDataDTO(logbookDataDTO);
            recyclerview_logbook.loadMoreFinish(logbookIsDataEmpty, logbookHasMore);
        }

    }

    /**
     * Must run first in onViewCreated; getView is non-null there because onCreateView has returned
     * the inflated layout.
     */
    private void initView() {
        rg_community = getView().findViewById(R.id.rg_community);
        layout_refresh_logbook = getView().findViewById(R.id.layout_refresh_logbook);
        layout_refresh_forum = getView().findViewById(R.id.layout_refresh_forum);
        recyclerview_logbook = getView().findViewById(R.id.recyclerview_logbook);
        recyclerview_forum = getView().findViewById(R.id.recyclerview_forum);
        btn_logbook = getView().findViewById(R.id.btn_logbook);
        btn_forum = getView().findViewById(R.id.btn_forum);
        ib_search = getView().findViewById(R.id.ib_search);
        ib_add = getView().findViewById(R.id.ib_add);
        dialogLoadding = new DialogLoadding(context);
    }

    /**
     * A swipe shows the loading dialog, resets the page to 1 and starts a thread that requests
     * page 1 as a non-load-more call, whose reply replaces the list and stops the spinner.
     * Resetting the counter also makes a pending load-more reply stale: with forumPage at 3 and
     * page 3 in flight, the refresh sets 1, and the page-3 reply is dropped because 3 differs from
     * 1.
     */
    private void initRefresh() {
        layout_refresh_logbook.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                logbookPage = 1;
                logbookRefreshThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getLogbookData(1, false);
                    }
                });
                logbookRefreshThread.start();
            }
        });

        layout_refresh_forum.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                forumPage = 1;
                forumRefreshThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getForumData(1, false);
                    }
                });
                forumRefreshThread.start();
            }
        });
    }

    /**
     * Auto load-more with the library's default footer; the footer's state is set by the
     * loadMoreFinish calls in the data callbacks.
     */
    private void initLoadMore() {
        recyclerview_logbook.setAutoLoadMore(true);
        recyclerview_logbook.useDefaultLoadMore();
        recyclerview_logbook.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is incremented first and copied into a final local so the thread and
                // the reply callback carry the requested page; the callback compares it with the
                // counter to spot replies made stale by a refresh.
                logbookPage++;
                final int page = logbookPage;
                logbookLoadMoreThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getLogbookData(page, true);
                    }
                });
                logbookLoadMoreThread.start();
            }
        });

        recyclerview_forum.setAutoLoadMore(true);
        recyclerview_forum.useDefaultLoadMore();
        recyclerview_forum.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                forumPage++;
                final int page = forumPage;
                forumLoadMoreThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getForumData(page, true);
                    }
                });
                forumLoadMoreThread.start();
            }
        });
    }


    /**
     * Both adapters are built the same way except for the setModel flag; each list gets its own
     * LinearLayoutManager because a layout manager can be attached to only one RecyclerView.
     */
    private void initAdapter() {
        logbookSettingProfileAdapter = new SettingProfileAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        logbookSettingProfileAdapter.setModel(true);
        recyclerview_logbook.setLayoutManager(linearLayoutManager);
        recyclerview_logbook.setAdapter(logbookSettingProfileAdapter);

        forumSettingProfileAdapter = new SettingProfileAdapter(getContext());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        forumSettingProfileAdapter.setModel(false);
        recyclerview_forum.setLayoutManager(linearLayoutManager2);
        recyclerview_forum.setAdapter(forumSettingProfileAdapter);
    }

    /**
     * Requests page 1 of both feeds as non-load-more calls, forum first; called only from
     * onStart's first-load branch.
     */
    private void initData() {
        getForumData(1, false);
        getLogbookData(1, false);
    }

    private void initPopu() {
        communityMorePopuWindow = new CommunityMorePopuWindow(context);
    }

    /**
     * Registers every click and check listener of the screen; must follow initAdapter and
     * initPopu.
     */
    private void initClick() {
        rg_community.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs only toggles visibility of the refresh layouts and the two create
                // buttons; both feeds keep their data and paging state, and any other checked id
                // changes nothing.
                switch (checkedId) {
                    case R.id.rb_logbook:
                        btn_logbook.setVisibility(View.VISIBLE);
                        btn_forum.setVisibility(View.GONE);
                        layout_refresh_logbook.setVisibility(View.VISIBLE);
                        layout_refresh_forum.setVisibility(View.GONE);
                        break;
                    case R.id.rb_forum:
                        btn_logbook.setVisibility(View.GONE);
                        btn_forum.setVisibility(View.VISIBLE);
                        layout_refresh_logbook.setVisibility(View.GONE);
                        layout_refresh_forum.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Each navigation looks up the controller from the activity's nav host, so these
        // destinations must exist in that host's graph.
        ib_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                navController.navigate(R.id.communitySearchFragment);
            }
        });
        btn_logbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                navController.navigate(R.id.shareLogbookFragment);
            }
        });
        btn_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                navController.navigate(R.id.forumCreateFragment);
            }
        });
        // Leads to the same destination as btn_forum, whichever tab is showing.
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                navController.navigate(R.id.forumCreateFragment);
            }
        });

        // Forum row actions; pos indexes dataDTO.getItem().
        forumSettingProfileAdapter.setOnItemClickListener(new SettingProfileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ProductLearningJsonBean.DataDTO dataDTO, int pos) {
                switch (view.getId()) {
                    case R.id.ib_more:
                        // Ownership is a string match between the item's user_id and the stored
                        // "userName" preference, whose default is an empty string; the result only
                        // changes the first argument of setOwner.
                        boolean isOwner = dataDTO.getItem().get(pos).getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""));
                        if (isOwner) {
                            communityMorePopuWindow.setOwner(true, false, dataDTO, pos);
                        } else {
                            communityMorePopuWindow.setOwner(false, false, dataDTO, pos);
                        }
                        communityMorePopuWindow.showAsDropDown(view, 0, 0);
                        break;
                    case R.id.ib_comment:
                    case R.id.ll_item:
                        Bundle bundle = new Bundle();
                        // The whole item object goes in the bundle, cast to Serializable, together
                        // with the page's new_time value.
                        bundle.putSerializable("ProductLearningJsonBean", (Serializable) dataDTO.getItem().get(pos));
                        bundle.putInt("new_time", dataDTO.getNew_time());
                        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                        navController.navigate(R.id.forumInfoFragment, bundle);
                        break;
                    // Hide confirmed: the request goes out with type 0 and the row is removed at
                    // once without waiting; an error reply only shows the error dialog, so the row
                    // stays gone from the list until the feed is loaded again.
                    case R.id.btn_confirm:
                        setCommunityHide(0, dataDTO.getItem().get(pos).getId());
                        dataDTO.getItem().remove(pos);
                        forumSettingProfileAdapter.setList(dataDTO.getItem());
                        break;
                }
            }
        });
        // Forum like and collect toggles. Checking sends the item id; unchecking sends the stored
        // like_id or coll_id only when it is an Integer, otherwise no request is made and the
        // unchanged list is handed back to the adapter. Forum calls pass false as the logbook flag
        // and 0 as the collection type.
        forumSettingProfileAdapter.setOnCheckClickListener(new SettingProfileAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(View view, List<ProductLearningJsonBean.DataDTO.ItemDTO> list, boolean isChecked, int pos) {
                switch (view.getId()) {
                    case R.id.cb_zan:
                        if (isChecked) {
                            setLikeOrNo(false, list.get(pos).getId(), true, list, pos);
                        } else {
                            if (list.get(pos).getLike_id() instanceof Integer) {
                                setLikeOrNo(false, list.get(pos).getLike_id(), false, list, pos);
                            } else {
                                forumSettingProfileAdapter.setList(list);
                            }
                        }
                        break;
                    case R.id.cb_collect:
                        if (isChecked) {
                            setCollectionOrNo(0, false, list.get(pos).getId(), true, list, pos);
                        } else {
                            if (list.get(pos).getColl_id() instanceof Integer) {
                                setCollectionOrNo(0, false, list.get(pos).getColl_id(), false, list, pos);
                            } else {
                                forumSettingProfileAdapter.setList(list);
                            }
                        }
                        break;
                }
            }
        });

        // Logbook row actions; same index rule as the forum listener, but a row tap branches on
        // ownership.
        logbookSettingProfileAdapter.setOnItemClickListener(new SettingProfileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ProductLearningJsonBean.DataDTO dataDTO, int pos) {
                switch (view.getId()) {
                    case R.id.ib_more:
                        boolean isOwner = dataDTO.getItem().get(pos).getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""));
                        if (isOwner) {
                            communityMorePopuWindow.setOwner(true, true, dataDTO, pos);
                        } else {
                            communityMorePopuWindow.setOwner(false, true, dataDTO, pos);
                        }
                        communityMorePopuWindow.showAsDropDown(view, 0, 0);
                        break;
                    case R.id.ll_item:
                        boolean isOwner1 = dataDTO.getItem().get(pos).getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""));
                        // The owner's own log opens LogbookDataActivity with the log id and name
                        // in a Bundle stored under the "bundle" extra, while anyone else's goes to
                        // logbookDataBlackFragment with the same Bundle keys through navigation.
                        if (isOwner1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Id", dataDTO.getItem().get(pos).getLog_id());
                            bundle.putString("LogName", dataDTO.getItem().get(pos).getLogName());
                            Intent intent = new Intent(getActivity(), LogbookDataActivity.class);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Id", dataDTO.getItem().get(pos).getLog_id());
                            bundle.putString("LogName", dataDTO.getItem().get(pos).getLogName());
                            NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                            navController.navigate(R.id.logbookDataBlackFragment, bundle);
                        }
                        break;
                    // Unlike the forum, the comment screen gets only the item id and new_time, not
                    // the item object.
                    case R.id.ib_comment:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataDTO.getItem().get(pos).getId());
                        bundle.putInt("new_time", dataDTO.getNew_time());
                        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                        navController.navigate(R.id.logbookInfoFragment, bundle);
                        break;
                    case R.id.btn_confirm:
                        // Same immediate removal as the forum hide, but the request carries type
                        // 1.
                        setCommunityHide(1, dataDTO.getItem().get(pos).getId());
                        dataDTO.getItem().remove(pos);
                        logbookSettingProfileAdapter.setList(dataDTO.getItem());
                        break;
                }
            }
        });

        // Same toggle rules as the forum listener, with true as the logbook flag and 3 as the
        // collection type.
        logbookSettingProfileAdapter.setOnCheckClickListener(new SettingProfileAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(View view, List<ProductLearningJsonBean.DataDTO.ItemDTO> list, boolean isChecked, int pos) {
                switch (view.getId()) {
                    case R.id.cb_zan:
                        if (isChecked) {
                            setLikeOrNo(true, list.get(pos).getId(), true, list, pos);
                        } else {
                            if (list.get(pos).getLike_id() instanceof Integer) {
                                setLikeOrNo(true, list.get(pos).getLike_id(), false, list, pos);
                            } else {
                                logbookSettingProfileAdapter.setList(list);
                            }
                        }
                        break;
                    case R.id.cb_collect:
                        if (isChecked) {
                            setCollectionOrNo(3, true, list.get(pos).getId(), true, list, pos);
                        } else {
                            if (list.get(pos).getColl_id() instanceof Integer) {
                                setCollectionOrNo(3, true, list.get(pos).getColl_id(), false, list, pos);
                            } else {
                                logbookSettingProfileAdapter.setList(list);
                            }
                        }
                        break;
                }
            }
        });

        // The popup reports a feed flag, a DataDTO and a position; the logbook flag picks the
        // dialog, adapter or destination for each action, so one listener serves both feeds.
        communityMorePopuWindow.setOnItemClickListener(new CommunityMorePopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, boolean logbook, ProductLearningJsonBean.DataDTO dataDTO, int pos) {
                switch (view.getId()) {
                    case R.id.ll_delete:
                        // Both delete paths ask for confirmation first; the logbook one waits for
                        // the server reply before removing the row, the forum one removes it right
                        // after sending.
                        if (logbook) {
                            deleteLogbookShare(dataDTO, pos);
                        } else {
                            deletePost(dataDTO, pos);
                        }
                        break;
                    case R.id.ll_edit:
                        if (logbook) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Id", dataDTO.getItem().get(pos).getLog_id());
                            bundle.putString("LogName", dataDTO.getItem().get(pos).getLogName());
                            NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                            navController.navigate(R.id.logbookShareFragment, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", (Serializable) dataDTO.getItem().get(pos));
                            NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                            navController.navigate(R.id.forumEditFragment, bundle);
                        }
                        break;
                    // Hide from the popup only sets the hide flag on the item and redraws with the
                    // position; no request is sent here.
                    case R.id.ll_hide:
                        dataDTO.getItem().get(pos).setHide(true);
                        if (logbook) {
                            logbookSettingProfileAdapter.setList(dataDTO.getItem(), pos);
                        } else {
                            forumSettingProfileAdapter.setList(dataDTO.getItem(), pos);
                        }

                        break;
                    // The report screen gets the post id and type plus a localized label naming
                    // the kind of content.
                    case R.id.ll_report:
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", dataDTO.getItem().get(pos).getId());
                        bundle.putInt("post_type", dataDTO.getItem().get(pos).getType());
                        if (logbook) {
                            bundle.putString("model", context.getString(R.string.logbook));
                        } else {
                            bundle.putString("model", context.getString(R.string.post));
                        }
                        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                        navController.navigate(R.id.forumReportFragment, bundle);
                        break;
                }
            }
        });

    }

    /**
     * Shows a confirmation with the log name; on confirm it sends deleteLogShare through
     * app_plus_main_entrance, not the community entrance used elsewhere, keyed by the item's
     * log_id rather than its id. dataDTO and pos are captured when the dialog is built and used
     * again when the reply arrives.
     */
    private void deleteLogbookShare(ProductLearningJsonBean.DataDTO dataDTO, int pos) {
        LogbookShareDeleteDialog logbookShareDeleteDialog = new LogbookShareDeleteDialog(context, dataDTO.getItem().get(pos).getLogName());
        logbookShareDeleteDialog.setOnDeleteClickListener(new LogbookShareDeleteDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                HashMap hashMap = new HashMap();
                hashMap.put("function", "deleteLogShare");
                hashMap.put("settingId", dataDTO.getItem().get(pos).getLog_id());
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
                            // Only a reply containing "Succeeded" removes the row; any other
                            // non-error reply shows a short toast and leaves the list as it is.
                            if (result.contains("Succeeded")) {
                                dataDTO.getItem().remove(pos);
                                logbookSettingProfileAdapter.setList(dataDTO.getItem());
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
     * Confirmation dialog for forum posts; on confirm it sends the delete by item id and removes
     * the row immediately, and setCommunityDelete reports only an error reply.
     */
    private void deletePost(ProductLearningJsonBean.DataDTO dataDTO, int pos) {
        PostDeleteDialog postDeleteDialog = new PostDeleteDialog(context);
        postDeleteDialog.setOnDeleteClickListener(new PostDeleteDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                setCommunityDelete(dataDTO.getItem().get(pos).getId());
                dataDTO.getItem().remove(pos);
                forumSettingProfileAdapter.setList(dataDTO.getItem());
            }
        });
        postDeleteDialog.show();
    }

    /**
     * Requests one page of forum posts (type 1, newest first) for the stored user, with every
     * filter left empty or false. isLoadMore picks append or replace in the reply, and the final
     * page argument also serves the stale-reply check.
     */
    private void getForumData(int page, boolean isLoadMore) {
        HashMap hashMap = new HashMap();
        HashMap paramMap = new HashMap();
        hashMap.put("field", "select_post_list");
        paramMap.put("type", 1);
        paramMap.put("poster", "");
        paramMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        paramMap.put("keywords", "");
        paramMap.put("tags", "");
        paramMap.put("like", false);
        paramMap.put("collection", false);
        paramMap.put("plantStagesId", "");
        paramMap.put("indoor", "");
        paramMap.put("following", false);
        paramMap.put("time_sort", "desc");
        paramMap.put("page", page);
        // This limit is the 20 that the reply-size checks below compare against, so the two must
        // change together.
        paramMap.put("limit", 20);
        hashMap.put("payload", paramMap);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A load-more reply for a page other than the current one was sent before a
                // refresh, so it is dropped.
                if (isLoadMore && page != forumPage) {
                    return;
                }
                // On error the loading dialog closes; a load-more gives its page number back, so
                // with forumPage at 4 a failed page-4 request leaves 3 and the next scroll asks
                // for 4 again, and the footer is left open for that retry. A refresh just stops
                // its spinner.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    if (isLoadMore) {
                        forumPage--;
                        recyclerview_forum.loadMoreFinish(false, true);
                    } else if (layout_refresh_forum.isRefreshing()) {
                        layout_refresh_forum.setRefreshing(false);
                    }
                    // The error dialog closes itself after 3000 ms; new Handler() binds to the
                    // looper of the thread running onResult.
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
                    ProductLearningJsonBean productLearningJsonBean = gson.fromJson(result, ProductLearningJsonBean.class);
                    // Appended pages set the footer from the reply size against the page limit of
                    // 20: 0 items marks the list empty with no more, 7 items means no more, and 20
                    // items means another page may follow.
                    if (isLoadMore) {
                        forumSettingProfileAdapter.addList(productLearningJsonBean.getData());
                        if (productLearningJsonBean.getData().getItem().size() == 0) {
                            recyclerview_forum.loadMoreFinish(true, false);
                            forumIsDataEmpty = true;
                            forumHasMore = false;
                        } else {
                            if (productLearningJsonBean.getData().getItem().size() < 20) {
                                recyclerview_forum.loadMoreFinish(false, false);
                                forumIsDataEmpty = false;
                                forumHasMore = false;
                            } else {
                                recyclerview_forum.loadMoreFinish(false, true);
                                forumIsDataEmpty = false;
                                forumHasMore = true;
                            }
                        }
                    } else {
                        // A page-1 reply replaces the list, is cached as the raw string for the
                        // next onStart, and reopens paging with has-more true.
                        forumSettingProfileAdapter.setDataDTO(productLearningJsonBean.getData());
                        SharedPreferencesUtils.setParam(context, "ProductLearningForum", result);
                        recyclerview_forum.loadMoreFinish(false, true);
                        forumIsDataEmpty = false;
                        forumHasMore = true;

                        if (layout_refresh_forum.isRefreshing()) {
                            layout_refresh_forum.setRefreshing(false);
                        }
                        // Closed for both a first load and a refresh, the two paths that open it.
                        dialogLoadding.closeDialog();
                    }
                    // Snapshot taken after both branches so the restore in onStart matches what
                    // the adapter holds now.
                    forumDataDTO = forumSettingProfileAdapter.getDataDTO();
                }
            }
        });
    }

    /**
     * Logbook twin of getForumData: same payload except type 2, same stale check, error handling
     * and paging rules, but it writes the logbook counter, flags, cache key and snapshot.
     */
    private void getLogbookData(int page, boolean isLoadMore) {
        HashMap hashMap = new HashMap();
        HashMap paramMap = new HashMap();
        hashMap.put("field", "select_post_list");
        paramMap.put("type", 2);
        paramMap.put("poster", "");
        paramMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        paramMap.put("keywords", "");
        paramMap.put("tags", "");
        paramMap.put("like", false);
        paramMap.put("collection", false);
        paramMap.put("plantStagesId", "");
        paramMap.put("indoor", "");
        paramMap.put("following", false);
        paramMap.put("time_sort", "desc");
        paramMap.put("page", page);
        paramMap.put("limit", 20);
        hashMap.put("payload", paramMap);
        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A load-more reply for a page other than the current one was sent before a
                // refresh, so it is dropped.
                if (isLoadMore && page != logbookPage) {
                    return;
                }
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    // With logbookPage at 2, a failed page-2 request sets it back to 1.
                    if (isLoadMore) {
                        logbookPage--;
                        recyclerview_logbook.loadMoreFinish(false, true);
                    } else if (layout_refresh_logbook.isRefreshing()) {
                        layout_refresh_logbook.setRefreshing(false);
                    }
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
                    ProductLearningJsonBean productLearningJsonBean = gson.fromJson(result, ProductLearningJsonBean.class);
                    if (isLoadMore) {
                        logbookSettingProfileAdapter.addList(productLearningJsonBean.getData());
                        if (productLearningJsonBean.getData().getItem().size() == 0) {
                            recyclerview_logbook.loadMoreFinish(true, false);
                            logbookIsDataEmpty = true;
                            logbookHasMore = false;
                        } else {
                            // Same thresholds as the forum: fewer than 20 items, e.g. 12, closes
                            // paging without marking the list empty.
                            if (productLearningJsonBean.getData().getItem().size() < 20) {
                                recyclerview_logbook.loadMoreFinish(false, false);
                                logbookIsDataEmpty = false;
                                logbookHasMore = false;
                            } else {
                                recyclerview_logbook.loadMoreFinish(false, true);
                                logbookIsDataEmpty = false;
                                logbookHasMore = true;
                            }
                        }
                    } else {
                        logbookSettingProfileAdapter.setDataDTO(productLearningJsonBean.getData());
                        // The cache key read by onStart; only page-1 replies are written, so
                        // appended pages are not cached.
                        SharedPreferencesUtils.setParam(context, "ProductLearningLogbook", result);
                        recyclerview_logbook.loadMoreFinish(false, true);
                        logbookIsDataEmpty = false;
                        logbookHasMore = true;

                        if (layout_refresh_logbook.isRefreshing()) {
                            layout_refresh_logbook.setRefreshing(false);
                        }
                        dialogLoadding.closeDialog();
                    }
                    logbookDataDTO = logbookSettingProfileAdapter.getDataDTO();
                }
            }
        });
    }


    /**
     * Likes or unlikes one item. A like sends like_all_means with the item id as parent_id and the
     * user; an unlike sends nolike_all_means with the stored like_id; both send type 0. The
     * logbook flag only picks which adapter gets the list back.
     */
    private void setLikeOrNo(boolean logbook, int id, boolean isLike, List<ProductLearningJsonBean.DataDTO.ItemDTO> list, int pos) {
        HashMap hashMap = new HashMap();
        HashMap paramMap = new HashMap();
        if (isLike) {
            hashMap.put("field", "like_all_means");
            paramMap.put("parent_id", id);
            paramMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            hashMap.put("field", "nolike_all_means");
            paramMap.put("id", id);
        }
        paramMap.put("type", 0);
        hashMap.put("payload", paramMap);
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
                        // Success is any msg containing "success". A like stores the returned
                        // like_id and adds one to like_num, e.g. 4 to 5; an unlike stores 0 as
                        // like_id and takes one off. Any other msg hands the unchanged list back
                        // to the adapter.
                        if (jsonObject.getString("msg").contains("success")) {
                            if (isLike) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                int like_id = jsonObject1.getInt("like_id");
                                list.get(pos).setLike_id(like_id);
                                Integer like_num = list.get(pos).getLike_num();
                                list.get(pos).setLike_num(like_num += 1);
                            } else {
                                list.get(pos).setLike_id(0);
                                Integer like_num = list.get(pos).getLike_num();
                                list.get(pos).setLike_num(like_num -= 1);
                            }
                            if (logbook) {
                                logbookSettingProfileAdapter.setList(list);
                            } else {
                                forumSettingProfileAdapter.setList(list);
                            }
                        } else {
                            if (logbook) {
                                logbookSettingProfileAdapter.setList(list);
                            } else {
                                forumSettingProfileAdapter.setList(list);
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
     * Collects or uncollects one item; the caller supplies the type and the logbook flag, and
     * user_id is sent in both directions. The returned coll_id is stored on success and replaced
     * by 0 on removal; unlike likes, no count changes.
     */
    private void setCollectionOrNo(int type, boolean logbook, int id, boolean isCollection, List<ProductLearningJsonBean.DataDTO.ItemDTO> list, int pos) {
        HashMap hashMap = new HashMap();
        HashMap paramMap = new HashMap();
        if (isCollection) {
            hashMap.put("field", "collection_all_means");
            paramMap.put("parent_id", id);
        } else {
            hashMap.put("field", "nocollection_all_means");
            paramMap.put("id", id);
        }
        paramMap.put("type", type);
        paramMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        hashMap.put("payload", paramMap);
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
                        // Same success test and fallback as setLikeOrNo; a JSONException is
                        // printed and leaves the list untouched.
                        if (jsonObject.getString("msg").contains("success")) {
                            if (isCollection) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                int collId = dataObject.getInt("coll_id");
                                list.get(pos).setColl_id(collId);
                            } else {
                                list.get(pos).setColl_id(0);
                            }
                            if (logbook) {
                                logbookSettingProfileAdapter.setList(list);
                            } else {
                                forumSettingProfileAdapter.setList(list);
                            }
                        } else {
                            if (logbook) {
                                logbookSettingProfileAdapter.setList(list);
                            } else {
                                forumSettingProfileAdapter.setList(list);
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
     * Sends a blacklist_post request for one post; callers pass 0 for forum rows and 1 for logbook
     * rows. The reply is logged, and only an error reply reaches the user, as the auto-closing
     * error dialog.
     */
    private void setCommunityHide(int type, int id) {
        HashMap hashMap = new HashMap();
        HashMap paramMap = new HashMap();
        hashMap.put("field", "blacklist_post");
        paramMap.put("type", type);
        paramMap.put("post_id", id);
        paramMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        hashMap.put("payload", paramMap);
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
     * Sends delete_post_list for one post id with the stored user; like setCommunityHide it logs
     * the reply and shows only errors, leaving list changes to the caller.
     */
    private void setCommunityDelete(int id) {
        HashMap hashMap = new HashMap();
        HashMap paramMap = new HashMap();
        hashMap.put("field", "delete_post_list");
        paramMap.put("id", id);
        paramMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        hashMap.put("payload", paramMap);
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
     * Interrupts any paging thread that was started; each one only starts a request, and nothing
     * here cancels a request that was already sent.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (logbookRefreshThread != null) {
            logbookRefreshThread.interrupt();
        }
        if (logbookLoadMoreThread != null) {
            logbookLoadMoreThread.interrupt();
        }
        if (forumLoadMoreThread != null) {
            forumLoadMoreThread.interrupt();
        }
        if (forumRefreshThread != null) {
            forumRefreshThread.interrupt();
        }
    }
}
