/*
 * Shows the user's saved logbooks, fetched from the community service as collection list type 3,
 * in two lists, detailed and abbreviated, and a switch chooses which one is visible. Both lists
 * share one page counter and one fetch path: getData either replaces both adapters' contents from
 * page 1 or appends the next page of 20 to both, on first start, on pull-to-refresh or on reaching
 * the end of a list. Like and collect taps send a request, change the tapped item only when the
 * reply's msg contains "success", and then hand the same list back to both adapters, so a failed
 * tap is redrawn in its old state. Tapping an item opens either its comment screen or its logbook
 * data screen through the activity's navigation host.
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
import com.cylevan.trolmasterapp.adapter.setting.SavedLogbookAbbreviationAdapter;
import com.cylevan.trolmasterapp.adapter.setting.SavedLogbookDetailsAdapter;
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

/*
* 用户已保存的日志
* */
public class SavedLogbookFragment extends Fragment {
    private ImageButton ib_back;
    private SwitchCompat switch_saved;
    /**
     * Refresh containers for the detailed (xiangqing) and abbreviated (suolue) lists; exactly one
     * is visible at a time, and which one depends on switch_saved.
     */
    private SwipeRefreshLayout layout_refresh_xiangqing,layout_refresh_suolue;
    /**
     * Both lists get the same data on every fetch, so their contents stay in step whichever one is
     * showing.
     */
    private SwipeRecyclerView recycler_xiangqing,recycler_suolue;
    private DialogLoadding dialogLoadding;
    private Context context;
    private SavedLogbookDetailsAdapter savedLogbookDetailsAdapter;
    private SavedLogbookAbbreviationAdapter savedLogbookAbbreviationAdapter;
    /**
     * Holds only the most recent response, so after a load-more it describes the last page; the
     * new_time passed to the comment screen is read from here.
     */
    private SavedLogbookJsonBean savedLogbookJsonBean;
    /**
     * Shared by both lists' load-more listeners; starts at 1, is reset to 1 by onStart and by
     * either refresh, and is decremented again when a load-more request fails so that the same
     * page is asked for on the next try.
     */
    private int page=1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building the dialogs and adapters and for reading the stored user name in the
        // like and collect requests.
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_saved_logbook, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because the other init steps use the views it looks up;
        // initAdapter must run before initClick, which attaches listeners to the adapters it
        // creates.
        initView();
        initRefresh();//下拉刷新初始化
        initLoadMore();//加载更多初始化
        initAdapter();//适配器初始化
        initClick();//控件点击事件
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so dialogLoadding already exists; it also runs again
        // whenever the fragment returns to the foreground, for example after navigating back from
        // a detail screen, and each time the lists are reloaded from page 1 and replaced.
        dialogLoadding.showDialog();
        page=1;
        getData(page,false);
    }

    private void initView(){
        // getView() is only non-null after onCreateView has returned, which is why this is called
        // from onViewCreated.
        ib_back=getView().findViewById(R.id.ib_back);
        switch_saved=getView().findViewById(R.id.switch_saved);
        layout_refresh_xiangqing=getView().findViewById(R.id.layout_refresh_xiangqing);
        layout_refresh_suolue=getView().findViewById(R.id.layout_refresh_suolue);
        recycler_xiangqing=getView().findViewById(R.id.recycler_xiangqing);
        recycler_suolue=getView().findViewById(R.id.recycler_suolue);
        dialogLoadding=new DialogLoadding(context);
    }

    private void initRefresh(){
        // A pull-to-refresh on either list reloads page 1 for both lists, and getData's non-append
        // branch clears both spinners.
        layout_refresh_xiangqing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                page=1;
                getData(page,false);
            }
        });
        layout_refresh_suolue.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                page=1;
                getData(page,false);
            }
        });
    }

    private void initLoadMore(){
        // With auto load-more on, the library calls the listener when the list is scrolled to its
        // end, as long as the last loadMoreFinish call reported that more data exists.
        recycler_xiangqing.setAutoLoadMore(true);
        recycler_xiangqing.useDefaultLoadMore();
        recycler_xiangqing.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the request; getData rolls it back on a failed
                // request, so a failure does not skip a page.
                page++;
                getData(page,true);
            }
        });
        //缩略列表加载更多
        recycler_suolue.setAutoLoadMore(true);
        recycler_suolue.useDefaultLoadMore();
        recycler_suolue.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData(page,true);
            }
        });
    }

    /**
     * Each list gets its own LinearLayoutManager, since a layout manager can be attached to only
     * one RecyclerView.
     */
    private void initAdapter(){
        //详细列表适配器
        savedLogbookDetailsAdapter=new SavedLogbookDetailsAdapter(context);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        recycler_xiangqing.setLayoutManager(manager);
        recycler_xiangqing.setAdapter(savedLogbookDetailsAdapter);
        //缩略列表适配器
        savedLogbookAbbreviationAdapter=new SavedLogbookAbbreviationAdapter(context);
        LinearLayoutManager manager1=new LinearLayoutManager(context);
        // Only the abbreviated list gets a 20dp spacing between items, converted to pixels for the
        // device density.
        recycler_suolue.addItemDecoration(new SpaceItemDecoration(ToolUtils.dip2px(context,20)));
        recycler_suolue.setLayoutManager(manager1);
        recycler_suolue.setAdapter(savedLogbookAbbreviationAdapter);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the navigation back stack of the activity's main
                // navigation host.
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment_activity_main).navigateUp();

            }
        });
        //详细列表、缩略列表切换
        switch_saved.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switch on shows the abbreviated list and switch off shows the detailed one; the
                // data is not fetched again because both adapters already hold the same items.
                if (isChecked){
                    layout_refresh_xiangqing.setVisibility(View.GONE);
                    layout_refresh_suolue.setVisibility(View.VISIBLE);
                }else {
                    layout_refresh_xiangqing.setVisibility(View.VISIBLE);
                    layout_refresh_suolue.setVisibility(View.GONE);
                }
            }
        });
        //详细列表各控件点击事件
        savedLogbookDetailsAdapter.setOnItemClickListener(new SavedLogbookDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<SavedLogbookJsonBean.DataDTO> itemDTO, int position) {
                // The comment button opens the comment screen keyed by the saved record's id; any
                // other clickable view in the row opens the logbook data screen keyed by log_id
                // instead.
                if (view.getId()==R.id.ib_comment){
                    Bundle bundle=new Bundle();
                    bundle.putInt("id", itemDTO.get(position).getId());
                    // new_time comes from the latest response, not from the item, so after a
                    // load-more it is the value returned with the last page.
                    bundle.putInt("new_time",savedLogbookJsonBean.getNew_time());
                    Navigation.findNavController(getActivity(),R.id.nav_host_fragment_activity_main).navigate(R.id.logbookInfoFragment,bundle);
                }else{
                    // The keys differ in case from the comment branch ("Id" here, "id" there), so
                    // each destination reads its own key.
                    Bundle bundle=new Bundle();
                    bundle.putInt("Id",itemDTO.get(position).getLog_id());
                    bundle.putString("LogName",itemDTO.get(position).getLogName());
                    Navigation.findNavController(getActivity(),R.id.nav_host_fragment_activity_main).navigate(R.id.logbookDataBlackFragment,bundle);
                }
            }

            @Override
            public void onCheckClick(View view, List<SavedLogbookJsonBean.DataDTO> itemDTO, boolean isCheck, int position) {
                // The checkbox has already changed on screen when this runs; the network call
                // decides whether the item's data follows it, or whether setList redraws the row
                // back to its stored state.
                switch (view.getId()){
                    case R.id.cb_collect://对应收藏
                        if (isCheck){
                            setCollectionOrNo(3,itemDTO.get(position).getId(),true,itemDTO,position);//添加收藏
                        }else {
                            // Removing a collection needs the coll_id returned when it was added,
                            // not the record id; the null check only skips the request when the
                            // server never returned one.
                            Integer coll_id = itemDTO.get(position).getColl_id();
                            if (coll_id!=null){//获取的收藏状态不为null
                                setCollectionOrNo(3,itemDTO.get(position).getColl_id(),false,itemDTO,position);//删除收藏
                            }else {//获取的收藏状态为null，不需要调用接口，恢复状态
                                // Passing back the unchanged list makes both adapters redraw,
                                // which returns the checkbox to its stored state.
                                savedLogbookDetailsAdapter.setList(itemDTO);
                                savedLogbookAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                    case R.id.cb_zan://对应点赞
                        if (isCheck){
                            setLikeOrNo(itemDTO.get(position).getId(),true,itemDTO,position);//添加点赞
                        }else {
                            // Removing a like needs the like_id the server assigned, the same way
                            // removal of a collection needs coll_id.
                            Integer like_id = itemDTO.get(position).getLike_id();
                            if (like_id!=null){//获取的点赞状态不为null
                                setLikeOrNo(itemDTO.get(position).getLike_id(),false,itemDTO,position);//删除点赞
                            }else {//获取的点赞状态为null，不需要调用接口，恢复状态
                                savedLogbookDetailsAdapter.setList(itemDTO);
                                savedLogbookAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                }
            }
        });
        //缩略列表各控件点击事件
        savedLogbookAbbreviationAdapter.setOnItemClickListener(new SavedLogbookAbbreviationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SavedLogbookJsonBean.DataDTO itemDTO) {
                // Same navigation as the detailed list's handler, but this adapter passes the
                // single clicked item instead of the list and a position.
                if (view.getId()==R.id.ib_comment){
                    Bundle bundle=new Bundle();
                    bundle.putInt("id", itemDTO.getId());
                    // As in the detailed list, new_time is taken from the latest fetched page
                    // rather than from the item.
                    bundle.putInt("new_time",savedLogbookJsonBean.getNew_time());
                    Navigation.findNavController(getActivity(),R.id.nav_host_fragment_activity_main).navigate(R.id.logbookInfoFragment,bundle);
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putInt("Id",itemDTO.getLog_id());
                    bundle.putString("LogName",itemDTO.getLogName());
                    Navigation.findNavController(getActivity(),R.id.nav_host_fragment_activity_main).navigate(R.id.logbookDataBlackFragment,bundle);
                }
            }

            @Override
            public void onCheckClick(View view, List<SavedLogbookJsonBean.DataDTO> itemDTO, boolean isCheck, int position) {
                // Identical to the detailed list's check handling; both adapters get the result,
                // so a change made in one view is also shown in the other.
                switch (view.getId()){
                    case R.id.cb_collect://对应收藏
                        if (isCheck){
                            setCollectionOrNo(3,itemDTO.get(position).getId(),true,itemDTO,position);//添加收藏
                        }else {
                            Integer coll_id = itemDTO.get(position).getColl_id();
                            if (coll_id!=null){//获取的收藏状态不为null
                                setCollectionOrNo(3,itemDTO.get(position).getColl_id(),false,itemDTO,position);//删除收藏
                            }else {//获取的收藏状态为null，不需要调用接口，恢复状态
                                savedLogbookDetailsAdapter.setList(itemDTO);
                                savedLogbookAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                    case R.id.cb_zan://对应点赞
                        if (isCheck){
                            setLikeOrNo(itemDTO.get(position).getId(),true,itemDTO,position);//添加点赞
                        }else {
                            Integer like_id = itemDTO.get(position).getLike_id();
                            if (like_id!=null){//获取的点赞状态不为null
                                setLikeOrNo(itemDTO.get(position).getLike_id(),false,itemDTO,position);//删除点赞
                            }else {//获取的点赞状态为null，不需要调用接口，恢复状态
                                savedLogbookDetailsAdapter.setList(itemDTO);
                                savedLogbookAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                }

            }
        });
    }


    /**
     * page is the 1-based page to fetch; isAdd true appends the result and settles the load-more
     * footers, while false replaces both lists and closes the loading dialog and the refresh
     * spinners.
     */
    private void getData(int page,boolean isAdd){
        //获取提交接口数据
        HashMap<String,Object> map=new HashMap<>();
        HashMap<String,Object> payload=new HashMap<>();
        // The request is a map holding an endpoint name under "field" and its arguments under
        // "payload".
        map.put("field","collection_list");//对应接口的字段
        // The user id sent to the service is the value stored under the "userName" preference, or
        // an empty string if none is stored.
        payload.put("user_id",(String) SharedPreferencesUtils.getParam(getActivity(),"userName",""));//用户id
        payload.put("type",3);//3是日志的收藏列表
        payload.put("page",page);//页码
        // The page size of 20 must match the thresholds below that decide whether another page may
        // exist.
        payload.put("limit",20);//每页条数
        map.put("payload",payload);

        //获取日志已保存列表
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // LambdaUtils signals failure by returning a string that starts with this prefix
                // instead of throwing.
                if (result.startsWith("LambdaUtilsError:")){
                    //请求出错，加载框关闭
                    dialogLoadding.closeDialog();
                    if (isAdd){
                        // Undoes the page++ done by the load-more listener, so the next load-more
                        // asks for the same page again, for example 3 goes back to 2 and the next
                        // try asks for 3.
                        SavedLogbookFragment.this.page--;
                        // Reports "not empty, more available", so the footer stays ready and a
                        // later scroll to the end tries again.
                        recycler_xiangqing.loadMoreFinish(false,true);
                        recycler_suolue.loadMoreFinish(false,true);
                    }
                    // Both spinners are stopped because the refresh may have been started from
                    // either list.
                    layout_refresh_xiangqing.setRefreshing(false);
                    layout_refresh_suolue.setRefreshing(false);
                    // The error dialog closes itself 3000 ms later through the delayed Handler
                    // task below.
                    LambdaErrorDialog lambdaErrorDialog=new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                }else {
                    // The parsed response replaces the shared field, so later navigation reads
                    // new_time from this page.
                    savedLogbookJsonBean=new Gson().fromJson(result,SavedLogbookJsonBean.class);
                    if (isAdd){
                        // Both adapters append the same page, so the two lists stay the same
                        // length.
                        savedLogbookDetailsAdapter.addList(savedLogbookJsonBean.getData());
                        savedLogbookAbbreviationAdapter.addList(savedLogbookJsonBean.getData());
                        //加载更多结束
                        if (savedLogbookJsonBean.getData().size()==0){//没有更多数据
                            // An empty page means the list is at its end: the footer is set to
                            // show no more data and load-more stops.
                            recycler_xiangqing.loadMoreFinish(true,false);
                        }else{
                            // Fewer than 20 items means this was the last page, for example 7
                            // items gives hasMore false; exactly 20 may be followed by another
                            // page, so hasMore stays true.
                            if (savedLogbookJsonBean.getData().size()<20){//不够一页20条
                                recycler_xiangqing.loadMoreFinish(false,false);
                            }else {//满一页20条
                                recycler_xiangqing.loadMoreFinish(false,true);
                            }
                        }

                        //加载更多结束
                        if (savedLogbookJsonBean.getData().size()==0){//没有更多数据
                            recycler_suolue.loadMoreFinish(true,false);
                        }else {
                            if (savedLogbookJsonBean.getData().size()<20){//不够一页20条
                                recycler_suolue.loadMoreFinish(false,false);
                            }else{//满一页20条
                                recycler_suolue.loadMoreFinish(false,true);
                            }
                        }
                    }else {
                        // Only the detailed adapter receives new_time along with the list.
                        savedLogbookDetailsAdapter.setList(savedLogbookJsonBean.getData(),savedLogbookJsonBean.getNew_time());
                        savedLogbookAbbreviationAdapter.setList(savedLogbookJsonBean.getData());

                        // After a reload the footers are reset to "more available" even if the
                        // first page is short, so the first scroll to the end still sends a
                        // request for page 2.
                        recycler_xiangqing.loadMoreFinish(false,true);
                        recycler_suolue.loadMoreFinish(false,true);

                        // Only stops a spinner that is running, since a reload also comes from
                        // onStart where no pull-to-refresh happened.
                        if (layout_refresh_xiangqing.isRefreshing()){
                            layout_refresh_xiangqing.setRefreshing(false);
                        }
                        if (layout_refresh_suolue.isRefreshing()){
                            layout_refresh_suolue.setRefreshing(false);
                        }
                        // Closes the loading dialog that onStart or a refresh opened; a successful
                        // load-more never opened it, so it is not closed there.
                        dialogLoadding.closeDialog();
                    }
                }
            }
        });
    }

    //点赞与取消点赞
    private void setLikeOrNo(int id, boolean isSet,List<SavedLogbookJsonBean.DataDTO> itemDTO,int position){
        // id is the record id when adding a like and the server's like_id when removing one;
        // itemDTO and position identify the item to change on success.
        HashMap<String,Object> map=new HashMap<>();
        HashMap<String,Object> payload=new HashMap<>();
        // Adding sends parent_id together with the user id; removing sends only the like's own id.
        if (isSet){//添加点赞
            map.put("field","like_all_means");//对应接口的字段
            payload.put("parent_id",id);//记录id
            payload.put("user_id",(String) SharedPreferencesUtils.getParam(context,"userName",""));//用户id
        }else {//取消点赞
            map.put("field","nolike_all_means");//对应接口的字段
            payload.put("id",id);//记录id
        }
        // Likes are sent with type 0, while collections from this screen use type 3.
        payload.put("type",0);//对应各个栏目
        map.put("payload",payload);

        //执行点赞或者取消点赞操作
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On a transport error the item is left unchanged and both lists are redrawn, so
                // the tapped checkbox goes back to its previous state.
                if (result.startsWith("LambdaUtilsError:")){
                    savedLogbookDetailsAdapter.setList(itemDTO);
                    savedLogbookAbbreviationAdapter.setList(itemDTO);
                    LambdaErrorDialog lambdaErrorDialog=new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                }else {
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // A reply counts as accepted when its msg field contains "success"; any
                        // other msg leaves the item as it was.
                        if (jsonObject.getString("msg").contains("success")){
                            if (isSet){//添加点赞
                                // The new like_id is stored on the item so that a later un-like
                                // can send it as the id to remove.
                                int id=jsonObject.getJSONObject("data").getInt("like_id");
                                //修改状态
                                itemDTO.get(position).setLike_id(id);
                                //修改点赞数量
                                Integer like_num = itemDTO.get(position).getLike_num();
                                // The count is changed locally by one, for example 4 becomes 5,
                                // instead of being fetched again.
                                itemDTO.get(position).setLike_num(like_num+1);

                            }else {//取消点赞
                                //修改状态，取消后设为0
                                itemDTO.get(position).setLike_id(0);
                                //修改点赞数量
                                Integer like_num = itemDTO.get(position).getLike_num();
                                // After an un-like the item's like_id becomes 0 and its count
                                // drops by one, for example 5 becomes 4.
                                itemDTO.get(position).setLike_num(like_num-1);
                            }
                            // The list is modified in place and then handed back to both adapters
                            // so both views show the new state.
                            savedLogbookDetailsAdapter.setList(itemDTO);
                            savedLogbookAbbreviationAdapter.setList(itemDTO);
                        }else {
                            // A reply without "success" leaves the item unchanged, so this redraw
                            // undoes the checkbox change made by the tap.
                            savedLogbookDetailsAdapter.setList(itemDTO);
                            savedLogbookAbbreviationAdapter.setList(itemDTO);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed as expected is handled like a rejected
                        // request: the item stays unchanged and both lists are redrawn.
                        savedLogbookDetailsAdapter.setList(itemDTO);
                        savedLogbookAbbreviationAdapter.setList(itemDTO);
                    }
                }
            }
        });
    }

    //收藏与取消收藏
    private void setCollectionOrNo(int type,int id, boolean isSet,List<SavedLogbookJsonBean.DataDTO> itemDTO,int position){
        // type selects the section the collection belongs to, and every call from this fragment
        // passes 3; id is the record id when adding and the stored coll_id when removing.
        HashMap<String,Object> map=new HashMap<>();
        HashMap<String,Object> payload=new HashMap<>();
        // Adding sends parent_id and removing sends id, and the user id is sent in both cases.
        if (isSet){//添加收藏
            map.put("field","collection_all_means");//对应接口的字段
            payload.put("parent_id",id);//记录id
        }else {//取消收藏
            map.put("field","nocollection_all_means");//对应接口的字段
            payload.put("id",id);//记录id
        }
        payload.put("type",type);//对应各个栏目
        // Unlike the like request, the user id is sent both when adding and when removing.
        payload.put("user_id",(String) SharedPreferencesUtils.getParam(context,"userName",""));//用户id
        map.put("payload",payload);

        //执行收藏或者取消收藏操作
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                // On a transport error both lists are redrawn from unchanged data, so the collect
                // checkbox goes back to its stored state.
                if (result.startsWith("LambdaUtilsError:")){
                    savedLogbookDetailsAdapter.setList(itemDTO);
                    savedLogbookAbbreviationAdapter.setList(itemDTO);
                    LambdaErrorDialog lambdaErrorDialog=new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                }else {
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // Same acceptance rule as for likes: msg must contain "success".
                        if (jsonObject.getString("msg").contains("success")){
                            if (isSet){//添加收藏
                                // The returned coll_id is kept on the item so that un-collecting
                                // can send it; un-collecting sets it to 0.
                                int id=jsonObject.getJSONObject("data").getInt("coll_id");
                                //修改状态
                                itemDTO.get(position).setColl_id(id);

                            }else {//取消收藏
                                //修改状态，取消后设为0
                                itemDTO.get(position).setColl_id(0);

                            }
                            // Both adapters are given the modified list so both views show the new
                            // collection state.
                            savedLogbookDetailsAdapter.setList(itemDTO);
                            savedLogbookAbbreviationAdapter.setList(itemDTO);
                        }else {
                            savedLogbookDetailsAdapter.setList(itemDTO);
                            savedLogbookAbbreviationAdapter.setList(itemDTO);
                        }
                    } catch (JSONException e) {
                        // When the reply cannot be parsed, only the stack trace is printed; the
                        // lists are not redrawn here, unlike in the like handler.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
