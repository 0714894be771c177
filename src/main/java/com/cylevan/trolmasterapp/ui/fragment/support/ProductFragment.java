/*
 * Shows a paged list of community posts plus a grid of post tags, and lets the user search,
 * refresh, page, like, collect and open items. onViewCreated looks up the views, builds the two
 * adapters and wires the listeners. Each onStart then shows the loading dialog, requests the tags,
 * and reloads page one with no keywords. Every request goes through LambdaUtils with a map holding
 * a "field" action name and a "payload" map; a reply starting with "LambdaUtilsError:" is treated
 * as a failure. The page number, canLoadMore flag and searchKeyWords are shared by the refresh,
 * load-more, scroll and search paths.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.support.ProductLearningAdapter;
import com.cylevan.trolmasterapp.adapter.support.ProductLearningTagsAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.PostTagsJsonBean;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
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

//产品百科
public class ProductFragment extends Fragment {


    /**
     * Set in onAttach and used for the dialogs, preferences and keyboard helper that the callbacks
     * create after attachment.
     */
    private Context context;
    /**
     * Holds the layout element with id "view", not the fragment root; search hides it for results
     * and shows it again for the default list.
     */
    private View view;
    private RecyclerView recycler_tags;
    private SwipeRecyclerView recyclerview;
    private SwipeRefreshLayout layout_refresh;
    private NestedScrollView nestedSV;
    /**
     * Kept in a field so the NestedScrollView listener can call the same load-more path that the
     * RecyclerView's own footer triggers.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;
    /**
     * The list request's outer map and payload map are reused, and getData overwrites every key on
     * each call, so no value from an earlier request survives.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One-based page of the list already requested; load-more increments it before asking and a
     * failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Guards the scroll trigger: cleared as soon as a load-more starts and set again only when a
     * reply shows another page may exist.
     */
    private boolean canLoadMore = true;
    /**
     * Keywords of the last fresh load, reused by load-more so later pages stay within the same
     * search.
     */
    private String searchKeyWords = "";
    private ProductLearningAdapter productLearningAdapter;
    private ProductLearningJsonBean productLearningJsonBean;
    private ProductLearningTagsAdapter productLearningTagsAdapter;
    private EditText et_search;
    private ImageButton ib_back;
    private TextView tv_title;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the views must be found before the adapters and listeners attach to
        // them, and initClick registers callbacks on the adapters built by initAdapter.
        initView();
        initAdapter();
        initRefresh();
        initLoadMore();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to this screen, for example after navigating back from a
        // detail page, so the list is rebuilt from page one and the stored keywords are reset to
        // an empty string.
        dialogLoadding.showDialog();
        getTags();
        page = 1;
        getData(1, false, "");
    }

    /*
     * 获取标签
     * */
    private void getTags() {
        // Local maps shadow the fields so this request cannot disturb the payload that getData
        // builds in parallel from onStart.
        HashMap<String, Object> setMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        setMap.put("field", "sel_post_tags");
        setMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String jsonStr) {
                if (jsonStr.startsWith("LambdaUtilsError:")) {
                    // A failed tag request only shows the error; the loading dialog is left for
                    // the list request to close.
                    LambdaErrorDialog dialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialog.showDialog();
                    // The no-argument Handler posts to the looper of the thread running the
                    // callback; the error dialog closes after 3 * 1000 = 3000 ms.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            dialog.closeDialog();
                        }
                    }, 3 * 1000);

                    return;
                }
                PostTagsJsonBean postTagsJsonBean = new Gson().fromJson(jsonStr, PostTagsJsonBean.class);
                productLearningTagsAdapter.setData(postTagsJsonBean.getData());
            }
        });
    }

    /*
     * 控件初始化
     * */
    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        recyclerview = getView().findViewById(R.id.recyclerview);
        layout_refresh = getView().findViewById(R.id.layout_refresh);
        recycler_tags = getView().findViewById(R.id.recycler_tags);
        nestedSV = getView().findViewById(R.id.nestedSV);
        et_search = getView().findViewById(R.id.et_search);
        tv_title = getView().findViewById(R.id.tv_title);
        // The dialog is created here, before onStart first calls showDialog on it.
        view = getView().findViewById(R.id.view);
        dialogLoadding = new DialogLoadding(context);
    }

    /*
     * 初始化适配器
     * */
    private void initAdapter() {
        productLearningTagsAdapter = new ProductLearningTagsAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Two-column tag grid; the decoration is added once, because initAdapter runs once per
        // view creation.
        recycler_tags.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_tags.setLayoutManager(gridLayoutManager);
        recycler_tags.setAdapter(productLearningTagsAdapter);

        productLearningAdapter = new ProductLearningAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(productLearningAdapter);
    }

    /**
     * Sends one list request and either replaces the list (isLoadMore false) or appends to it; the
     * parameter page shadows the field, while the callback changes the field through
     * ProductFragment.this.
     */
    private void getData(int page, boolean isLoadMore, String keyWords) {
        if (!isLoadMore) {
            // Only a fresh load records keywords, so a load-more always repeats the search that
            // produced the first page.
            searchKeyWords = keyWords;
        }
        setMap.put("field", "select_post_list");
        map.put("type", 0);
        map.put("poster", "");
        map.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map.put("keywords", keyWords);
        map.put("tags", "");
        map.put("like", false);
        map.put("collection", false);
        map.put("plantStagesId", "");
        map.put("indoor", "");
        map.put("following", false);
        map.put("time_sort", "desc");
        map.put("page", page);
        // Page size of 20; the reply handling below uses the same 20 to decide whether more pages
        // exist.
        map.put("limit", 20); //size
        setMap.put("payload", map);

        LogUtil.d(setMap.toString());
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String jsonStr) {
                if (jsonStr.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    // Rolls back the failed page so the next load-more asks for it again: with
                    // page 3 failing, page returns to 2 and the next onLoadMore increments it back
                    // to 3.
                    if (isLoadMore) {
                        ProductFragment.this.page--;
                        // The SwipeRecyclerView arguments are (dataEmpty, hasMore); reporting more
                        // data keeps the footer active for a retry.
                        recyclerview.loadMoreFinish(false, true);
                        canLoadMore = true;
                    } else if (layout_refresh.isRefreshing()) {
                        layout_refresh.setRefreshing(false);
                    }
                    LambdaErrorDialog dialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            dialog.closeDialog();
                        }
                    }, 3 * 1000);
                } else {
                    productLearningJsonBean = new Gson().fromJson(jsonStr, ProductLearningJsonBean.class);
                    if (isLoadMore) {
                        productLearningAdapter.addList(productLearningJsonBean.getData().getItem());
                        // A full page of 20 suggests another may follow; 20 items gives (false,
                        // true), 7 items gives (false, false) to end paging, and 0 items gives
                        // (true, false).
                        canLoadMore = productLearningJsonBean.getData().getItem().size() >= 20;
                        if (productLearningJsonBean.getData().getItem().size() == 0) {
                            recyclerview.loadMoreFinish(true, false);
                        } else if (productLearningJsonBean.getData().getItem().size() < 20) {
                            recyclerview.loadMoreFinish(false, false);
                        } else {
                            recyclerview.loadMoreFinish(false, true);
                        }
                    } else {
                        // Only a fresh load updates the adapter's time value; appended pages keep
                        // the one from the first page.
                        productLearningAdapter.setTime(productLearningJsonBean.getData().getNew_time());
                        productLearningAdapter.setList(productLearningJsonBean.getData().getItem());
                        // A new first page always re-enables paging, even if it returned fewer
                        // than 20 items; the next load-more then decides from its own reply.
                        recyclerview.loadMoreFinish(false, true);
                        canLoadMore = true;
                        if (layout_refresh.isRefreshing()) {
                            layout_refresh.setRefreshing(false);
                        }
                        // The loading dialog is closed only on a fresh load or an error, the two
                        // paths that follow showDialog calls from onStart and search.
                        dialogLoadding.closeDialog();
                    }
                }
            }
        });
    }

    /*
     * 刷新
     * */
    private void initRefresh() {
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is started from a new thread; pull-to-refresh always clears the
                // search keywords and returns to page one.
                new Thread(new Runnable() {
                    public void run() {
                        page = 1;
                        getData(page, false, "");
                    }
                }).start();
            }
        });
    }

    /*
     * 加载更多
     * */
    private void initLoadMore() {
        // Lets the list trigger loading itself when its end is reached, with the library's default
        // footer, in addition to the scroll check in initClick.
        recyclerview.setAutoLoadMore(true);
        recyclerview.useDefaultLoadMore();
        loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Cleared before the page changes so the scroll listener cannot start a second
                // request for the next page while this one is pending.
                canLoadMore = false;
                page++;
                getData(page, true, searchKeyWords);
            }
        };
        recyclerview.setLoadMoreListener(loadMoreListener);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        nestedSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll position equals content height minus viewport height,
                // i.e. the exact bottom: with a 3000 px child and a 1200 px viewport that is
                // scrollY 1800.
                if (canLoadMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    loadMoreListener.onLoadMore();
                }
            }
        });

        productLearningAdapter.setOnItemClickListener(new ProductLearningAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, List<ProductLearningJsonBean.DataDTO.ItemDTO> dataDTOS) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ProductLearningJsonBean", dataDTOS.get(pos));
                // new_time is taken from the most recent reply, which after a load-more is the
                // reply for the latest page.
                bundle.putInt("new_time", productLearningJsonBean.getData().getNew_time());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.productInfoFragment, bundle);
            }
        });

        productLearningAdapter.setOnButtonClickListener(new ProductLearningAdapter.OnCheckClickListener() {
            @Override
            public void onButtonClick(View view, int pos, boolean isChecked, List<ProductLearningJsonBean.DataDTO.ItemDTO> dataDTOS) {
                switch (view.getId()) {
                    // Collect checkbox: checking sends the post id, unchecking sends the stored
                    // collection id.
                    case R.id.cb_collect:
                        if (isChecked) {
                            setCollectionOrNo(dataDTOS.get(pos).getId(), true, dataDTOS, pos);
                        } else {
                            if (dataDTOS.get(pos).getColl_id() != null) {
                                setCollectionOrNo(dataDTOS.get(pos).getColl_id(), false, dataDTOS, pos);
                            } else {
                                // No collection id is known, so no request is sent; resetting the
                                // list redraws the row from the unchanged data.
                                productLearningAdapter.setList(dataDTOS);
                            }
                        }
                        break;
                    // Like checkbox, following the same pattern with the like id.
                    case R.id.cb_zan:
                        if (isChecked) {
                            setLikeOrNo(dataDTOS.get(pos).getId(), true, dataDTOS, pos);
                        } else {
                            if (dataDTOS.get(pos).getLike_id() != null) {
                                setLikeOrNo(dataDTOS.get(pos).getLike_id(), false, dataDTOS, pos);
                            } else {
                                productLearningAdapter.setList(dataDTOS);
                            }
                        }
                        break;
                }
            }
        });

        productLearningTagsAdapter.setOnItemClickListener(new ProductLearningTagsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PostTagsJsonBean.DataDTO data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PostTagsJsonBean", data);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.productTagsFragment, bundle);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false passes other
                // actions on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dialogLoadding.showDialog();
                    ToolUtils.hindKeyBord(context, et_search);
                    // The old rows are cleared and paging restarts at page one before the new
                    // request is sent.
                    productLearningAdapter.removeList();
                    page = 1;
                    String keyWords = et_search.getText().toString();
                    // An empty query restores the default view: tag grid, "Latest Feature" title
                    // and the extra view; any other text hides them and shows "Results".
                    if (keyWords.equals("")) {
                        recycler_tags.setVisibility(View.VISIBLE);
                        tv_title.setText("Latest Feature");
                        ProductFragment.this.view.setVisibility(View.VISIBLE);
                        getData(page, false, "");
                    } else {
                        recycler_tags.setVisibility(View.GONE);
                        tv_title.setText("Results");
                        ProductFragment.this.view.setVisibility(View.GONE);
                        getData(page, false, et_search.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /*
     * 取消/点赞
     * */
    private void setLikeOrNo(int id, boolean setLike, List<ProductLearningJsonBean.DataDTO.ItemDTO> dataDTOS, int finalI) {
        HashMap<String, Object> setMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        if (setLike) {
            setMap.put("field", "like_all_means");
            map.put("parent_id", id);
            map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            setMap.put("field", "nolike_all_means");
            map.put("id", id);
        }
        // type 0 is sent for both directions, matching the list request's type.
        map.put("type", 0);
        setMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String jsonStr) {
                if (jsonStr.startsWith("LambdaUtilsError:")) {
                    // Resetting the list on failure redraws the checkbox from the unchanged row
                    // data, undoing the user's tap on screen.
                    productLearningAdapter.setList(dataDTOS);
                    LambdaErrorDialog dialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            dialog.closeDialog();
                        }
                    }, 3 * 1000);

                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String msg = jsonObject.getString("msg");
                        // Success is recognised by a "msg" value containing "success"; any other
                        // message leaves the row unchanged and only redraws it.
                        if (msg.contains("success")) {
                            if (setLike) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The id returned here is stored on the row so a later unlike can
                                // send it.
                                int like_id = data.getInt("like_id");
                                dataDTOS.get(finalI).setLike_id(like_id);
                                Integer like_num = dataDTOS.get(finalI).getLike_num();
                                dataDTOS.get(finalI).setLike_num(like_num + 1);
                            } else {
                                // After removal the like id is set to 0, and the count drops by
                                // one: a row showing 5 likes shows 4.
                                dataDTOS.get(finalI).setLike_id(0);
                                Integer like_num = dataDTOS.get(finalI).getLike_num();
                                dataDTOS.get(finalI).setLike_num(like_num - 1);
                            }
                            productLearningAdapter.setList(dataDTOS);
                        } else {
                            productLearningAdapter.setList(dataDTOS);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * 取消/收藏
     * */
    private void setCollectionOrNo(int id, boolean setCollection, List<ProductLearningJsonBean.DataDTO.ItemDTO> dataDTOS, int finalI) {
        HashMap<String, Object> setMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        if (setCollection) {
            setMap.put("field", "collection_all_means");
            map.put("parent_id", id);
        } else {
            setMap.put("field", "nocollection_all_means");
            map.put("id", id);
        }
        map.put("type", 0);
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        setMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String jsonStr) {
                LogUtil.d(jsonStr);
                if (jsonStr.startsWith("LambdaUtilsError:")) {
                    productLearningAdapter.setList(dataDTOS);
                    LambdaErrorDialog dialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    dialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            dialog.closeDialog();
                        }
                    }, 3 * 1000);

                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String msg = jsonObject.getString("msg");
                        if (msg.contains("success")) {
                            if (setCollection) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The returned collection id is stored on the row for a later
                                // removal request.
                                int coll_id = data.getInt("coll_id");
                                dataDTOS.get(finalI).setColl_id(coll_id);
                            } else {
                                // After removal the collection id is set to 0 and the row is
                                // redrawn.
                                dataDTOS.get(finalI).setColl_id(0);
                            }
                            productLearningAdapter.setList(dataDTOS);
                        } else {
                            productLearningAdapter.setList(dataDTOS);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
