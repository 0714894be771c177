/*
 * Shows the current user's collection list from the remote community entrance in two lists bound
 * to the same data: recycler_xiangqing uses SavedPostDetailsAdapter and recycler_suolue uses
 * SavedPostAbbreviationAdapter, and switch_saved chooses which one is visible. getData loads pages
 * of 20 items. The first page replaces both adapters' lists, and later pages are appended to both.
 * The single page field is shared by the two lists. onStart and pull-to-refresh reset it to 1,
 * load-more raises it, and a failed load-more rolls it back. Like and collect toggles from either
 * adapter go through setLikeOrNo and setCollectionOrNo, which update the tapped item and push the
 * list back to both adapters so the two views stay in step.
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
import com.cylevan.trolmasterapp.adapter.setting.SavedPostAbbreviationAdapter;
import com.cylevan.trolmasterapp.adapter.setting.SavedPostDetailsAdapter;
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

public class SavedQuestionsFragment extends Fragment {
    /**
     * 存储到上下文
     */
    private Context context;
    private SavedPostDetailsAdapter savedPostDetailsAdapter;
    private SavedPostAbbreviationAdapter savedPostAbbreviationAdapter;
    /**
     * Both lists show the same rows; only the one whose refresh layout is visible can be seen.
     */
    private SwipeRecyclerView recycler_xiangqing, recycler_suolue;
    private SwipeRefreshLayout layout_refresh_xiangqing, layout_refresh_suolue;
    private ImageButton ib_back;
    private SwitchCompat switch_saved;
    private DialogLoadding dialogLoadding;
    /**
     * Last page requested, counted from 1. It is shared by both lists, so loading more in either
     * one advances the page for both.
     */
    private int page=1;

    @Override
    public void onAttach(@NonNull Context context) {
        // Keep the context for the loading dialog, the adapters, the layout managers, the error
        // dialogs and the preference reads made later inside callbacks.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_saved_questions, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView finds the views and creates the dialog that every later step and
        // onStart use. initAdapter must come before initClick, because initClick registers
        // listeners on the adapters and they would still be null otherwise.
        initView();
        initRefresh();
        initLoadMore();
        initAdapter();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, for example after coming back from
        // postInfoFragment, so the first page is reloaded and replaces both lists (isAdd false).
        dialogLoadding.showDialog();
        page=1;
        getData(page,false);

    }

    private void initView() {
        // getView() is non-null here, because initView is only called from onViewCreated.
        ib_back=getView().findViewById(R.id.ib_back);
        switch_saved = getView().findViewById(R.id.switch_saved);
        layout_refresh_xiangqing = getView().findViewById(R.id.layout_refresh_xiangqing);
        layout_refresh_suolue = getView().findViewById(R.id.layout_refresh_suolue);
        recycler_xiangqing = getView().findViewById(R.id.recycler_xiangqing);
        recycler_suolue = getView().findViewById(R.id.recycler_suolue);
        dialogLoadding = new DialogLoadding(context);
    }

    private void initRefresh() {
//        刷新
        layout_refresh_xiangqing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                page=1;
                //请求数据
                getData(page,false);
            }
        });

        layout_refresh_suolue.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                page=1;
                //请求数据
                getData(page,false);
            }
        });
    }
    private void initLoadMore() {
        // Each load-more raises the shared page and appends the result to both adapters. For
        // example, after the first load page is 1, and scrolling to the end of this list requests
        // page 2 with isAdd true. No loading dialog is shown for an append.
        recycler_xiangqing.setAutoLoadMore(true);//设置自动加载更多
        recycler_xiangqing.useDefaultLoadMore();// 使用默认的加载更多的View。
        recycler_xiangqing.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page=page+1;
                getData(page,true);
            }
        });

        // The same load-more setup as recycler_xiangqing, so scrolling either list requests the
        // next shared page.
        recycler_suolue.setAutoLoadMore(true);//设置自动加载更多
        recycler_suolue.useDefaultLoadMore();// 使用默认的加载更多的View。
        recycler_suolue.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page=page+1;
                getData(page,true);
            }
        });
    }

    private void initAdapter() {
        //帖子详情
        savedPostDetailsAdapter = new SavedPostDetailsAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        recycler_xiangqing.setLayoutManager(linearLayoutManager);//用线性布局显示
        recycler_xiangqing.setAdapter(savedPostDetailsAdapter);

        //帖子简略
        savedPostAbbreviationAdapter = new SavedPostAbbreviationAdapter(context);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        // The 10dp item spacing is added only to recycler_suolue.
        recycler_suolue.addItemDecoration(new SpaceItemDecoration(ToolUtils.dip2px(context, 10)));
        recycler_suolue.setLayoutManager(linearLayoutManager2);//用线性布局显示
        recycler_suolue.setAdapter(savedPostAbbreviationAdapter);

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops this destination from the navigation graph hosted in
                // nav_host_fragment_activity_main.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        switch_saved.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the recycler_suolue list and hides the recycler_xiangqing list;
                // unchecked does the reverse.
                if (isChecked) {
                    layout_refresh_xiangqing.setVisibility(View.GONE);
                    layout_refresh_suolue.setVisibility(View.VISIBLE);
                } else {
                    layout_refresh_xiangqing.setVisibility(View.VISIBLE);
                    layout_refresh_suolue.setVisibility(View.GONE);
                }
            }
        });

        savedPostDetailsAdapter.setOnItemClickListener(new SavedPostDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<SavedLogbookJsonBean.DataDTO> itemDTO, int position) {
                Bundle bundle = new Bundle();
                // The tapped item's id is passed to postInfoFragment under the key "postId".
                bundle.putInt("postId",itemDTO.get(position).getId());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.postInfoFragment,bundle);
            }

            @Override
            public void onCheckClick(View buttonView, List<SavedLogbookJsonBean.DataDTO> itemDTO, boolean isChecked, int position) {
                // Checking sends the post id. Unchecking sends the stored like_id or coll_id
                // instead. When that id is null, no request is made and both adapters are given
                // the list again, so they redraw from the item's unchanged fields.
                switch (buttonView.getId()){
                    case R.id.cb_zan:
                        if(isChecked){
                            setLikeOrNo(itemDTO.get(position).getId(),true,itemDTO,position);
                        }else {
                            Integer like_id = itemDTO.get(position).getLike_id();
                            if (like_id != null) {
                                setLikeOrNo(itemDTO.get(position).getLike_id(), false,itemDTO,position);
                            }else {
                                savedPostDetailsAdapter.setList(itemDTO);
                                savedPostAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                    case R.id.cb_collect:
                        if(isChecked){
                            // Type 0 is passed for collect and uncollect, the same type getData
                            // uses for the list request.
                            setCollectionOrNo(0,itemDTO.get(position).getId(),true,itemDTO,position);
                        }else {
                            Integer coll_id = itemDTO.get(position).getColl_id();
                            if (coll_id!=null){
                                setCollectionOrNo(0,itemDTO.get(position).getColl_id(),false,itemDTO,position);
                            }else {
                                savedPostDetailsAdapter.setList(itemDTO);
                                savedPostAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                }
            }
        });

        savedPostAbbreviationAdapter.setOnItemClickListener(new SavedPostAbbreviationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SavedLogbookJsonBean.DataDTO itemDTO) {
                Bundle bundle = new Bundle();
                bundle.putInt("postId",itemDTO.getId());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.postInfoFragment,bundle);

            }

            @Override
            public void onCheckClick(View buttonView, List<SavedLogbookJsonBean.DataDTO> itemDTO, boolean isChecked, int position) {
                // This is the same like and collect handling as the details adapter's listener, so
                // a toggle in either view updates both.
                switch (buttonView.getId()){
                    case R.id.cb_zan:
                        if(isChecked){
                            setLikeOrNo(itemDTO.get(position).getId(),true,itemDTO,position);
                        }else {
                            Integer like_id = itemDTO.get(position).getLike_id();
                            if (like_id != null) {
                                setLikeOrNo(itemDTO.get(position).getLike_id(), false,itemDTO,position);
                            }else {
                                savedPostDetailsAdapter.setList(itemDTO);
                                savedPostAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                    case R.id.cb_collect:
                        if(isChecked){
                            setCollectionOrNo(0,itemDTO.get(position).getId(),true,itemDTO,position);
                        }else {
                            Integer coll_id = itemDTO.get(position).getColl_id();
                            if (coll_id!=null){
                                setCollectionOrNo(0,itemDTO.get(position).getColl_id(),false,itemDTO,position);
                            }else {
                                savedPostDetailsAdapter.setList(itemDTO);
                                savedPostAbbreviationAdapter.setList(itemDTO);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds a request with field "collection_list" and a payload holding user_id, type 0, the
     * page and limit 20. The response arrives as a string in the callback. isAdd chooses between
     * appending to the lists and replacing them.
     */
    private void getData(int page, boolean isAdd) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();

        hashMap.put("field", "collection_list");

        // The user id is read from the "userName" preference on every call, with "" when it is not
        // set.
        map.put("user_id",(String) SharedPreferencesUtils.getParam(getActivity(),"userName",""));
        map.put("type", 0);
        map.put("page",page);
        // 20 is also the page size that onResult compares against to decide whether more pages
        // remain.
        map.put("limit",20);

        hashMap.put("payload", map);


        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A result starting with "LambdaUtilsError:" marks a failed request. The dialog
                // closes, the spinners stop and an error dialog is shown.
                if(result.startsWith("LambdaUtilsError:")){
                    dialogLoadding.closeDialog();
                    if (isAdd) {
                        // The parameter page hides the field, so the field is set through
                        // SavedQuestionsFragment.this. For example, if page 3 fails the field goes
                        // back to 2, and the next scroll asks for page 3 again.
                        SavedQuestionsFragment.this.page = page - 1;
                        // On failure, both lists are marked as finished loading with more data
                        // still available, so scrolling can trigger another attempt.
                        recycler_xiangqing.loadMoreFinish(false, true);
                        recycler_suolue.loadMoreFinish(false, true);
                    }
                    layout_refresh_xiangqing.setRefreshing(false);
                    layout_refresh_suolue.setRefreshing(false);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // Handler() is bound to the current thread's Looper. The error dialog is
                    // closed after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                }else {
                    SavedLogbookJsonBean bean = new Gson().fromJson(result, SavedLogbookJsonBean.class);
                    // For an append, each list's end state comes from the page size. With 0 items
                    // the call is (true, false), meaning empty with no more. With 7 items it is
                    // (false, false), the last page. With 20 it is (false, true), so more may
                    // follow.
                    if(isAdd){
                        savedPostDetailsAdapter.addList(bean.getData());
                        savedPostAbbreviationAdapter.addList(bean.getData());
                        if (bean.getData().size()==0) {
                            recycler_xiangqing.loadMoreFinish(true, false);
                        }else {
                            if (bean.getData().size()<20){
                                recycler_xiangqing.loadMoreFinish(false, false);
                            }else {
                                recycler_xiangqing.loadMoreFinish(false, true);
                            }

                        }
                        if (bean.getData().size()==0) {
                            recycler_suolue.loadMoreFinish(true, false);
                        }else {
                            if (bean.getData().size()<20){
                                recycler_suolue.loadMoreFinish(false, false);
                            }else {
                                recycler_suolue.loadMoreFinish(false, true);
                            }

                        }
                    }else {
                        // Refresh replaces both lists. Only the details adapter also receives
                        // bean.getNew_time().
                        savedPostDetailsAdapter.setList(bean.getData(),bean.getNew_time());
                        savedPostAbbreviationAdapter.setList(bean.getData());

                        // Load-more is re-enabled after a refresh, because an earlier append may
                        // have marked the lists as ended.
                        recycler_xiangqing.loadMoreFinish(false, true);
                        recycler_suolue.loadMoreFinish(false, true);

                        if (layout_refresh_xiangqing.isRefreshing()) {
                            layout_refresh_xiangqing.setRefreshing(false);
                        }
                        if (layout_refresh_suolue.isRefreshing()) {
                            layout_refresh_suolue.setRefreshing(false);
                        }
                        // The loading dialog is closed here only for first-page loads; the append
                        // path never shows it.
                        dialogLoadding.closeDialog();
                    }
                }

            }
        });
    }

    /**
     * state true sends "like_all_means" with the post id as parent_id plus the user id. state
     * false sends "nolike_all_means" with the like id as id. Both use type 0. Only a response
     * whose "msg" contains "success" changes the item. Any other outcome just gives the list back
     * to both adapters.
     */
    private void setLikeOrNo(int id , boolean state,List<SavedLogbookJsonBean.DataDTO> itemDTO,int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();

        if (state) {
            hashMap.put("field", "like_all_means");
            map.put("parent_id", id);
            map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            hashMap.put("field", "nolike_all_means");
            map.put("id", id);
        }

        map.put("type", 0);

        hashMap.put("payload", map);

        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On failure the item is left unchanged and both adapters are given the list
                // again, so the views redraw from its stored fields.
                if (result.startsWith("LambdaUtilsError:")) {
                    savedPostDetailsAdapter.setList(itemDTO);
                    savedPostAbbreviationAdapter.setList(itemDTO);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (msg.contains("success")) {
                            if(state){
                                // The new like id comes from data.like_id in the response. It is
                                // stored on the item so that a later uncheck can send it to
                                // "nolike_all_means".
                                int like_id = jsonObject.getJSONObject("data").getInt("like_id");
                                itemDTO.get(position).setLike_id(like_id);
                                Integer like_num = itemDTO.get(position).getLike_num();
                                // The like count is updated on the client: +1 on like, -1 on
                                // unlike, without reloading. For example, 4 becomes 5 after a
                                // like.
                                itemDTO.get(position).setLike_num(like_num+1);
                            }else {
                                // After an unlike the like id is set to 0, not null.
                                itemDTO.get(position).setLike_id(0);
                                Integer like_num = itemDTO.get(position).getLike_num();
                                itemDTO.get(position).setLike_num(like_num-1);
                            }
                            savedPostDetailsAdapter.setList(itemDTO);
                            savedPostAbbreviationAdapter.setList(itemDTO);
                        }else {
                            savedPostDetailsAdapter.setList(itemDTO);
                            savedPostAbbreviationAdapter.setList(itemDTO);
                        }
                    } catch (JSONException e) {
                        // A response that is not valid JSON or lacks "msg" or "data" ends here,
                        // and the lists are redrawn unchanged.
                        e.printStackTrace();
                        savedPostDetailsAdapter.setList(itemDTO);
                        savedPostAbbreviationAdapter.setList(itemDTO);
                    }

                }
            }
        });
    }


    /**
     * state true sends "collection_all_means" with the post id as parent_id. state false sends
     * "nocollection_all_means" with the coll_id as id. Both carry the given type and the user id.
     * Unlike a like, a collect keeps no count on the item.
     */
    private void setCollectionOrNo(int type, int id, boolean state,List<SavedLogbookJsonBean.DataDTO> itemDTO,int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();

        if (state) {
            hashMap.put("field", "collection_all_means");
            map.put("parent_id", id);
        } else {
            hashMap.put("field", "nocollection_all_means");
            map.put("id", id);
        }

        map.put("type", type);
        map.put("user_id",(String) SharedPreferencesUtils.getParam(context,"userName",""));

        hashMap.put("payload", map);

        LambdaUtils.getInstance().app_plus_community_entrance(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The raw response is logged before it is checked.
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    savedPostDetailsAdapter.setList(itemDTO);
                    savedPostAbbreviationAdapter.setList(itemDTO);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (msg.contains("success")) {
                            if(state){
                                // The new coll_id from data.coll_id is stored on the item, so a
                                // later uncheck can send it.
                                int coll_id = jsonObject.getJSONObject("data").getInt("coll_id");
                                itemDTO.get(position).setColl_id(coll_id);
                            }else {
                                // After an uncollect the coll_id is set to 0, not null.
                                itemDTO.get(position).setColl_id(0);
                            }
                            savedPostDetailsAdapter.setList(itemDTO);
                            savedPostAbbreviationAdapter.setList(itemDTO);
                        }else {
                            savedPostDetailsAdapter.setList(itemDTO);
                            savedPostAbbreviationAdapter.setList(itemDTO);
                        }
                    } catch (JSONException e) {
                        // Here a parse failure is only printed; the adapters are not redrawn.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
