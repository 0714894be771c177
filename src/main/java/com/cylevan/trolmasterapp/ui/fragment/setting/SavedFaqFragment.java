/*
 * Shows the user's saved FAQ entries in two lists built from the same data: a detailed one
 * (recycler_xiangqing) and a compact one (recycler_suolue). A switch shows one list's refresh
 * layout and hides the other's. Both lists are filled by one paged collection_list request through
 * LambdaUtils (type 1, 20 per page). They share a single page counter: refreshing either list
 * reloads page 1 into both adapters, and reaching the end of either appends the next page to both.
 * Like and collect toggles in either list send the matching request, update the tapped item from
 * the reply, and rebind both adapters with the same list so the views stay in step. Failed
 * requests show an error dialog that closes itself after three seconds.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.setting.SavedFAQAbbreviationAdapter;
import com.cylevan.trolmasterapp.adapter.setting.SavedFAQDetailsAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.setting.SavedLogbookJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedFaqFragment extends Fragment {
    /**
     * Captured in onAttach and used for the adapters, dialogs, item spacing and stored-preference
     * reads.
     */
    private Context context;
    private ImageButton ib_back;
    private SwitchCompat switch_saved;
    private SwipeRecyclerView recycler_xiangqing;
    private SwipeRecyclerView recycler_suolue;
    private SwipeRefreshLayout layout_refresh_xiangqing;
    private SwipeRefreshLayout layout_refresh_suolue;
    private SavedFAQDetailsAdapter savedFAQDetailsAdapter;
    private SavedFAQAbbreviationAdapter savedFAQAbbreviationAdapter;
    /**
     * Last page requested, shared by both lists. It is set to 1 on start and refresh, raised by
     * one before each load-more, and stepped back when that load-more fails.
     */
    private int page = 1;
    /**
     * Created in initView during onViewCreated, which runs before onStart, so onStart can show it.
     */
    private DialogLoadding dialogLoadding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_faq, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: every later step uses views bound by initView, and initClick registers
        // listeners on adapters that initAdapter creates.
        initView();
        initRefresh();
        initLoadMore();
        initAdapter();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads page 1 and replaces both lists, so the saved items are fetched again
        // whenever the fragment becomes visible.
        dialogLoadding.showDialog();
        page = 1;
        getData(page, false);
    }

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        switch_saved = getView().findViewById(R.id.switch_saved);
        layout_refresh_xiangqing = getView().findViewById(R.id.layout_refresh_xiangqing);
        layout_refresh_suolue = getView().findViewById(R.id.layout_refresh_suolue);
        recycler_xiangqing = getView().findViewById(R.id.recycler_xiangqing);
        recycler_suolue = getView().findViewById(R.id.recycler_suolue);
        dialogLoadding = new DialogLoadding(context);
    }

    private void initRefresh() {
        // Both refresh layouts do the same thing: reset the shared page to 1 and replace the data
        // in both adapters, since isAdd is false.
        layout_refresh_xiangqing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                page = 1;
                getData(page, false);
            }
        });
        layout_refresh_suolue.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                page = 1;
                getData(page, false);
            }
        });
    }

    private void initLoadMore() {
        recycler_xiangqing.setAutoLoadMore(true);//是否隐藏加载更多按钮
        recycler_xiangqing.useDefaultLoadMore();// 使用默认的加载更多的View。
        // The shared page is advanced before the request. With page at 2, either list asks for
        // page 3, and the counter moves for both lists.
        recycler_xiangqing.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                getData(page, true);
            }
        });
        recycler_suolue.setAutoLoadMore(true);//是否隐藏加载更多按钮
        recycler_suolue.useDefaultLoadMore();// 使用默认的加载更多的View。
        recycler_suolue.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                getData(page, true);
            }
        });
    }

    private void initAdapter() {
        savedFAQDetailsAdapter = new SavedFAQDetailsAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycler_xiangqing.setLayoutManager(linearLayoutManager);
        recycler_xiangqing.setAdapter(savedFAQDetailsAdapter);

        savedFAQAbbreviationAdapter = new SavedFAQAbbreviationAdapter(context);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        // A 10 dp gap, converted to pixels, is added only to the compact list.
        recycler_suolue.addItemDecoration(new SpaceItemDecoration(ToolUtils.dip2px(context, 10)));//设置间距
        recycler_suolue.setLayoutManager(linearLayoutManager1);
        recycler_suolue.setAdapter(savedFAQAbbreviationAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
        switch_saved.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the compact list and unchecked the detailed one. Both adapters are
                // already filled by every load, so toggling makes no request.
                if (isChecked) {
                    layout_refresh_xiangqing.setVisibility(View.GONE);
                    layout_refresh_suolue.setVisibility(View.VISIBLE);
                } else {
                    layout_refresh_xiangqing.setVisibility(View.VISIBLE);
                    layout_refresh_suolue.setVisibility(View.GONE);
                }
            }
        });
        savedFAQDetailsAdapter.setOnItemClickListener(new SavedFAQDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<SavedLogbookJsonBean.DataDTO> itemDTO, int position) {
                Bundle bundle = new Bundle();
                // The tapped item's id goes to helpInfoFragment under the key "id".
                bundle.putInt("id", itemDTO.get(position).getId());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.helpInfoFragment, bundle);
            }

            @Override
            public void onCheckClick(View view, List<SavedLogbookJsonBean.DataDTO> itemDTO, boolean isChecked, int position) {
                // The checkbox id picks the action: cb_zan for like and cb_collect for collect.
                // Any other id does nothing.
                switch (view.getId()) {
                    case R.id.cb_zan: //点赞
                        if (isChecked) {
                            // Liking sends the item's own id as the parent. Unliking sends the
                            // like_id stored on the item instead, so no unlike request is made
                            // while that id is null.
                            setLikeOrNo(itemDTO.get(position).getId(), true, itemDTO, position);
                        } else {
                            Integer like_id = itemDTO.get(position).getLike_id();
                            if (like_id != null) {
                                setLikeOrNo(itemDTO.get(position).getLike_id(), false, itemDTO, position);
                            } else {
                                // With no like_id, no request is sent. Both adapters are only
                                // rebound with the list as it stands.
                                savedFAQDetailsAdapter.setList(itemDTO);
                                savedFAQAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                    case R.id.cb_collect: //收藏
                        if (isChecked) {
                            // The collection type 1 matches the type used when fetching the saved
                            // list.
                            setCollectionOrNo(1, itemDTO.get(position).getId(), true, itemDTO, position);
                        } else {
                            Integer coll_id = itemDTO.get(position).getColl_id();
                            if (coll_id != null) {
                                // Uncollecting uses the stored coll_id, mirroring the like branch
                                // above.
                                setCollectionOrNo(1, itemDTO.get(position).getColl_id(), false, itemDTO, position);
                            } else {
                                savedFAQDetailsAdapter.setList(itemDTO);
                                savedFAQAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                }
            }
        });
        // Mirrors the detailed adapter's listener, except that item clicks receive the item itself
        // rather than the list and position.
        savedFAQAbbreviationAdapter.setOnItemClickListener(new SavedFAQAbbreviationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SavedLogbookJsonBean.DataDTO itemDTO) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", itemDTO.getId());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.helpInfoFragment, bundle);
            }

            @Override
            public void onCheckClick(View view, List<SavedLogbookJsonBean.DataDTO> itemDTO, boolean isChecked, int position) {
                switch (view.getId()) {
                    case R.id.cb_zan: //点赞
                        if (isChecked) {
                            setLikeOrNo(itemDTO.get(position).getId(), true, itemDTO, position);
                        } else {
                            Integer like_id = itemDTO.get(position).getLike_id();
                            if (like_id != null) {
                                setLikeOrNo(itemDTO.get(position).getLike_id(), false, itemDTO, position);
                            } else {
                                savedFAQDetailsAdapter.setList(itemDTO);
                                savedFAQAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                    case R.id.cb_collect: //收藏
                        if (isChecked) {
                            setCollectionOrNo(1, itemDTO.get(position).getId(), true, itemDTO, position);
                        } else {
                            Integer coll_id = itemDTO.get(position).getColl_id();
                            if (coll_id != null) {
                                setCollectionOrNo(1, itemDTO.get(position).getColl_id(), false, itemDTO, position);
                            } else {
                                savedFAQDetailsAdapter.setList(itemDTO);
                                savedFAQAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                }
            }
        });
    }

    //获得数据
    private void getData(int page, boolean isAdd) {
        // The request is a field name plus a payload map. The user id is the stored "userName"
        // preference, or "" if none is stored.
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        params.put("field", "collection_list");
        payload.put("user_id", (String)SharedPreferencesUtils.getParam(getActivity(), "userName",""));
        payload.put("type", 1);
        payload.put("page", page);
        payload.put("limit", 20);
        params.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // LambdaUtils reports failure as a result string with this prefix rather than
                // through a separate callback, so it is checked before any parsing.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    if (isAdd) {
                        // A failed load-more puts the counter back: if page 3 fails, it returns to
                        // 2, so the next scroll asks for 3 again. The outer field is named
                        // explicitly because the parameter page shadows it.
                        SavedFaqFragment.this.page = page - 1;
                        // These arguments are the same pair used after a successful first page, so
                        // paging stays open for a retry.
                        recycler_xiangqing.loadMoreFinish(false, true);
                        recycler_suolue.loadMoreFinish(false, true);
                    } else {
                        layout_refresh_xiangqing.setRefreshing(false);
                        layout_refresh_suolue.setRefreshing(false);
                    }
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // A Handler built with no arguments uses the calling thread's looper. It
                    // closes the error dialog 3000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }
                // Gson maps the reply onto SavedLogbookJsonBean. The same getData list feeds both
                // adapters.
                SavedLogbookJsonBean savedLogbookJsonBean = new Gson().fromJson(result, SavedLogbookJsonBean.class);
                if (isAdd) {
                    savedFAQDetailsAdapter.addList(savedLogbookJsonBean.getData());
                    savedFAQAbbreviationAdapter.addList(savedLogbookJsonBean.getData());
                    // The returned page size sets the load-more state. Zero items marks the data
                    // as empty with no more to load. 1 to 19 items is a final partial page. A full
                    // 20 leaves more possible. For example, 45 saved items arrive as 20, 20 and 5,
                    // and loading stops after the 5.
                    if (savedLogbookJsonBean.getData().size() == 0) {
                        recycler_xiangqing.loadMoreFinish(true, false);
                    } else {
                        if (savedLogbookJsonBean.getData().size() < 20) {
                            recycler_xiangqing.loadMoreFinish(false, false);
                        } else {
                            recycler_xiangqing.loadMoreFinish(false, true);
                        }
                    }
                    // The same size check is repeated for the compact list.
                    if (savedLogbookJsonBean.getData().size() == 0){
                        recycler_suolue.loadMoreFinish(true, false);
                    }else {
                        if (savedLogbookJsonBean.getData().size() < 20) {
                            recycler_suolue.loadMoreFinish(false, false);
                        }else {
                            recycler_suolue.loadMoreFinish(false, true);
                        }
                    }
                } else {
                    // Only the detailed adapter receives getNew_time along with the items.
                    savedFAQDetailsAdapter.setList(savedLogbookJsonBean.getData(), savedLogbookJsonBean.getNew_time());
                    savedFAQAbbreviationAdapter.setList(savedLogbookJsonBean.getData());
                    // A fresh first page reopens load-more on both lists, even if an earlier load
                    // ended them.
                    recycler_xiangqing.loadMoreFinish(false, true);
                    recycler_suolue.loadMoreFinish(false, true);
                    // Each spinner is stopped only if it is showing. The loading dialog is closed
                    // only in this branch and the error path; a successful load-more leaves it
                    // untouched, since none is shown for it.
                    if (layout_refresh_xiangqing.isRefreshing()) {
                        layout_refresh_xiangqing.setRefreshing(false);
                    }
                    if (layout_refresh_suolue.isRefreshing()) {
                        layout_refresh_suolue.setRefreshing(false);
                    }
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    //点赞和取消点赞
    private void setLikeOrNo(int parentId, boolean isLike, List<SavedLogbookJsonBean.DataDTO> itemDTO, int position) {
        // Like sends parent_id (the item id) and user_id under like_all_means. Unlike sends only
        // id (the stored like_id) under nolike_all_means. Both use type 1.
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        if (isLike) {
            params.put("field", "like_all_means");
            payload.put("parent_id", parentId);
            payload.put("user_id", (String)SharedPreferencesUtils.getParam(context, "userName",""));
        } else {
            params.put("field", "nolike_all_means");
            payload.put("id", parentId);
        }
        payload.put("type", 1);
        params.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // On failure, both adapters are rebound with the items as they were, so the
                    // toggle leaves no change in the data.
                    savedFAQDetailsAdapter.setList(itemDTO);
                    savedFAQAbbreviationAdapter.setList(itemDTO);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("msg");
                    // Success means "msg" contains "success" anywhere. Any other message rebinds
                    // without changing the item.
                    if (msg.contains("success")) {
                        //获取likeId
                        if (isLike) {
                            // A like stores data.like_id and raises the count, for example 4 to 5.
                            // An unlike sets like_id to 0 and lowers the count, 5 to 4.
                            int likeId = jsonObject.getJSONObject("data").getInt("like_id");
                            itemDTO.get(position).setLike_id(likeId);
                            Integer like_num = itemDTO.get(position).getLike_num();
                            itemDTO.get(position).setLike_num(like_num + 1);
                        } else {
                            itemDTO.get(position).setLike_id(0);
                            Integer like_num = itemDTO.get(position).getLike_num();
                            itemDTO.get(position).setLike_num(like_num - 1);
                        }
                        // Both adapters get the same list object, so the change shows in the
                        // detailed and compact views.
                        savedFAQDetailsAdapter.setList(itemDTO);
                        savedFAQAbbreviationAdapter.setList(itemDTO);
                    } else {
                        savedFAQDetailsAdapter.setList(itemDTO);
                        savedFAQAbbreviationAdapter.setList(itemDTO);
                    }
                } catch (JSONException e) {
                    // A malformed reply is logged, and the lists are rebound unchanged.
                    e.printStackTrace();
                    savedFAQDetailsAdapter.setList(itemDTO);
                    savedFAQAbbreviationAdapter.setList(itemDTO);
                }
            }
        });
    }

    //收藏和取消收藏
    private void setCollectionOrNo(int type, int parentId, boolean isCollection, List<SavedLogbookJsonBean.DataDTO> itemDTO, int position) {
        // Built like the like request, but user_id is sent in both directions and the type comes
        // from the caller, which passes 1 from every call site here.
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        if (isCollection) {
            params.put("field", "collection_all_means");
            payload.put("parent_id", parentId);
        } else {
            params.put("field", "nocollection_all_means");
            payload.put("id", parentId);
        }
        payload.put("type", type);
        payload.put("user_id", (String)SharedPreferencesUtils.getParam(context, "userName",""));
        params.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The raw reply is logged before any checks.
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    savedFAQDetailsAdapter.setList(itemDTO);
                    savedFAQAbbreviationAdapter.setList(itemDTO);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("msg");
                    if (msg.contains("success")) {
                        //获取coll_id
                        if (isCollection) {
                            // Collecting stores data.coll_id and uncollecting sets it to 0. No
                            // count changes here, unlike the like path.
                            int coll_id = jsonObject.getJSONObject("data").getInt("coll_id");
                            itemDTO.get(position).setColl_id(coll_id);
                        } else {
                            itemDTO.get(position).setColl_id(0);
                        }
                        savedFAQDetailsAdapter.setList(itemDTO);
                        savedFAQAbbreviationAdapter.setList(itemDTO);
                    } else {
                        savedFAQDetailsAdapter.setList(itemDTO);
                        savedFAQAbbreviationAdapter.setList(itemDTO);
                    }
                } catch (JSONException e) {
                    // Unlike setLikeOrNo, a parse failure here only prints the trace and does not
                    // rebind the adapters.
                    e.printStackTrace();
                }
            }
        });
    }
}
