/*
 * Shows a paged list of community posts filtered by one tag, and lets the user like, collect or
 * open each post. The tag comes from the arguments under "PostTagsJsonBean". onViewCreated wires
 * the views, adapter, pull-to-refresh, load-more and click listeners, and onStart then loads page
 * 1. Every list request goes through getData, which fills the shared setMap/map request and then
 * either replaces or appends the adapter's list. The page field tracks the last requested page and
 * is rolled back when an appended page fails. Like and collect toggles send their own requests,
 * and on reply they patch the tapped item and hand the list back to the adapter.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.support.ProductLearningAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.PostTagsJsonBean;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductTagsFragment extends Fragment {


    /**
     * Kept from onAttach so that dialogs and preference reads have a context before the view
     * exists.
     */
    private Context context;
    private DialogLoadding dialogLoadding;
    private ImageButton ib_back;
    private TextView tv_title;
    private SwipeRecyclerView recyclerview;
    private SwipeRefreshLayout layout_refresh;

    private ProductLearningAdapter productLearningAdapter;
    /**
     * Overwritten by every successful getData reply, so the new_time that item clicks pass on
     * comes from whichever page arrived last.
     */
    private ProductLearningJsonBean productLearningJsonBean;

    /**
     * Set in initData from the arguments; getData reads its id, so initData must run before any
     * list request.
     */
    private PostTagsJsonBean.DataDTO postTagsJsonBean;
    /**
     * setMap and map are reused by every getData call, which rewrites each key, and setMap's
     * "payload" entry holds map itself. setLikeOrNo and setCollectionOrNo declare locals with the
     * same names, so their requests never touch these.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Starts at 1, is reset to 1 on start and on refresh, and is incremented before each
     * load-more.
     */
    private int page = 1;//页数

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
        return inflater.inflate(R.layout.fragment_product_tags, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        //适配器初始化，并给RecyclerView设置适配器
        initAdapter();
        //初始化下拉刷新
        initRefresh();
        //初始化上拉加载更多
        initLoadMore();
        // Reads the tag before onStart's first request needs its id.
        initData();
        //初始化点击事件
        initClick();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is closed in getData's callback, both on an error and after the list is
        // replaced.
        dialogLoadding.showDialog();
        page = 1;
        getData(1,false);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // getView() is non-null here because this runs from onViewCreated.
        ib_back = getView().findViewById(R.id.ib_back);
        recyclerview = getView().findViewById(R.id.recyclerview);
        layout_refresh = getView().findViewById(R.id.layout_refresh);
        tv_title = getView().findViewById(R.id.tv_title);

        dialogLoadding = new DialogLoadding(context);
    }

    /**
     * 适配器，给RecyclerView设置适配器
     */
    private void initAdapter() {
        productLearningAdapter = new ProductLearningAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(productLearningAdapter);
    }

    /**
     * 获取数据
     * @param pageNum 页数
     */
    private void getData(int pageNum,boolean isAdd){
        setMap.put("field", "select_post_list");

        map.put("type", 0);
        map.put("poster", "");//发帖人id
        // Falls back to "" when no user name is stored.
        map.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map.put("keywords", "");
        map.put("tags", postTagsJsonBean.getId());
        map.put("like", false);
        map.put("collection", false);
        map.put("plantStagesId", "");//植物阶段id
        map.put("indoor", "");//室内id
        map.put("following", false);//是否关注
        map.put("time_sort", "desc");
        map.put("page", pageNum);//页数
        // Matches the size of 20 checked on load-more replies to decide whether more pages remain.
        map.put("limit", 20);//加载条目数
        setMap.put("payload", map);
        LogUtil.d(setMap.toString());
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Failures come back as a result string with this prefix rather than as an
                // exception.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    // A failed load-more undoes the page increment, so the next attempt fetches
                    // the same page again. loadMoreFinish(dataEmpty, hasMore) is called with
                    // hasMore true, which keeps loading more possible.
                    if (isAdd) {
                        page--;
                        recyclerview.loadMoreFinish(false,true);
                    } else if (layout_refresh.isRefreshing()) {
                        layout_refresh.setRefreshing(false);
                    }
                    // The error dialog closes itself 3000 ms later through a posted Runnable.
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // Replaces the stored response even for appended pages.
                    productLearningJsonBean = new Gson().fromJson(result,ProductLearningJsonBean.class);
                    if (isAdd){
                        productLearningAdapter.addList(productLearningJsonBean.getData().getItem());
                        // Appended pages set the load-more state by size. With 0 items the result
                        // is (true, false): empty and no more. With 7 items it is (false, false):
                        // a last partial page. With exactly 20 items it is (false, true): more may
                        // follow.
                        if (productLearningJsonBean.getData().getItem().size() == 0){
                            recyclerview.loadMoreFinish(true,false);
                        }else if (productLearningJsonBean.getData().getItem().size() < 20){
                            recyclerview.loadMoreFinish(false,false);
                        }else {
                            recyclerview.loadMoreFinish(false,true);
                        }

                    }else {
                        // new_time is handed to the adapter before the list that it applies to.
                        productLearningAdapter.setTime(productLearningJsonBean.getData().getNew_time());
                        productLearningAdapter.setList(productLearningJsonBean.getData().getItem());
                        // Re-arms load-more after a replace, whatever the item count.
                        recyclerview.loadMoreFinish(false,true);

                        // Stops the spinner only when a pull gesture started this load.
                        if (layout_refresh.isRefreshing()) {
                            layout_refresh.setRefreshing(false);
                        }
                        dialogLoadding.closeDialog();
                    }
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        //设置下拉刷新
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                // A refresh always restarts from page 1 and replaces the list.
                page = 1;//还原页数
                getData(page,false);
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void initLoadMore() {
        //设置上拉加载更多
        recyclerview.setAutoLoadMore(true);
        // With auto load-more, reaching the end of the list calls onLoadMore; useDefaultLoadMore
        // adds the library's default footer.
        recyclerview.useDefaultLoadMore();
        recyclerview.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; getData decrements it again if the request
                // fails.
                page++;
                getData(page,true);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The argument must be a serialized PostTagsJsonBean.DataDTO; its name becomes the screen
        // title.
        postTagsJsonBean = (PostTagsJsonBean.DataDTO) getArguments().getSerializable("PostTagsJsonBean");
        tv_title.setText(postTagsJsonBean.getPost_tags_name());
    }

    /**
     * 初始化点击
     */
    private void initClick() {
        //顶栏点击事件
        //返回事件
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        //item条目点击事件
        productLearningAdapter.setOnItemClickListener(new ProductLearningAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, List<ProductLearningJsonBean.DataDTO.ItemDTO> list) {
                // Passes the tapped item and the last reply's new_time to productInfoFragment.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ProductLearningJsonBean", list.get(i));
                bundle.putInt("new_time",productLearningJsonBean.getData().getNew_time());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.productInfoFragment, bundle);
            }
        });

        //item条点赞、收藏点击事件
        productLearningAdapter.setOnButtonClickListener(new ProductLearningAdapter.OnCheckClickListener() {
            @Override
            public void onButtonClick(View view, int position, boolean isChecked, List<ProductLearningJsonBean.DataDTO.ItemDTO> list) {
                switch (view.getId()) {
                    case R.id.cb_zan:
                        // isChecked is the checkbox's new state. Liking sends the post id, while unliking
                        // sends the like record id. With no like_id there is nothing to undo, so
                        // the list is redrawn from its stored state.
                        if (isChecked) {
                            setLikeOrNo(list.get(position).getId(), true,list,position);
                        } else {
                            Integer like_id = list.get(position).getLike_id();
                            if (like_id != null){
                                setLikeOrNo(list.get(position).getLike_id(), false,list,position);
                            }else {
                                productLearningAdapter.setList(list);
                            }

                        }
                        break;
                    // Mirrors the like case using coll_id: collecting sends the post id,
                    // uncollecting sends coll_id, and a null coll_id only redraws the list.
                    case R.id.cb_collect:
                        if (isChecked) {
                            setCollectionOrNo(list.get(position).getId(), true,list,position);
                        } else {
                            Integer coll_id = list.get(position).getColl_id();
                            if (coll_id != null ){
                                setCollectionOrNo(list.get(position).getColl_id(), false,list,position);
                            }else {
                                productLearningAdapter.setList(list);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 点赞或取消点赞
     * @param id id
     * @param is 点赞、取消点赞
     */
    private void setLikeOrNo(int id, boolean is,List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO ,int p) {
        HashMap<String, Object> setMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        if (is) {
            // A like sends parent_id and user_id, while an unlike sends only the record id; both
            // carry type 0.
            setMap.put("field", "like_all_means");//给指定帖子点赞,注意用户
            map.put("parent_id", id);
            map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            setMap.put("field", "nolike_all_means");//给指定帖子取消点赞
            map.put("id", id);
        }
        map.put("type", 0);
        setMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // On error the unchanged list is set again, so the adapter redraws the row
                    // from the stored item state.
                    productLearningAdapter.setList(itemDTO);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // Success is detected by "msg" containing "success". A like stores the
                        // returned data.like_id and raises like_num, e.g. from 4 to 5. An unlike
                        // lowers it again.
                        if (jsonObject.getString("msg").contains("success")) {
                            if (is) {
                                int like_id = jsonObject.getJSONObject("data").getInt("like_id");
                                itemDTO.get(p).setLike_id(like_id);
                                Integer like_num = itemDTO.get(p).getLike_num();
                                itemDTO.get(p).setLike_num(like_num + 1);
                            }else {
                                // After an unlike, like_id becomes 0 rather than null.
                                itemDTO.get(p).setLike_id(0);
                                Integer like_num = itemDTO.get(p).getLike_num();
                                itemDTO.get(p).setLike_num(like_num - 1);
                            }
                            productLearningAdapter.setList(itemDTO);
                        }else {
                            // A reply without "success" leaves the item unchanged and only redraws
                            // it.
                            productLearningAdapter.setList(itemDTO);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 收藏帖子或取消收藏
     * @param id id
     * @param is 收藏、取消收藏
     */
    private void setCollectionOrNo(int id, boolean is,List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO ,int p) {
        HashMap<String, Object> setMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        if (is) {
            setMap.put("field", "collection_all_means");//收藏帖子
            map.put("parent_id", id);
        } else {
            setMap.put("field", "nocollection_all_means");//取消收藏
            map.put("id", id);
        }
        map.put("type", 0);
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        setMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Logs the raw reply before any check.
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    productLearningAdapter.setList(itemDTO);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getString("msg").contains("success")) {
                            if (is) {
                                // The new collection record id comes from data.coll_id; an
                                // uncollect resets it to 0.
                                int coll_id = jsonObject.getJSONObject("data").getInt("coll_id");
                                itemDTO.get(p).setColl_id(coll_id);
                            }else {
                                itemDTO.get(p).setColl_id(0);
                            }
                            productLearningAdapter.setList(itemDTO);
                        }else {
                            productLearningAdapter.setList(itemDTO);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
