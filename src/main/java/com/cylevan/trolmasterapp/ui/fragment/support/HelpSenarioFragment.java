/*
 * Shows the questions of one help scenario, passed in the arguments as a serialized
 * HelpSenarioJsonBean.DataDTO, in a paged list loaded through LambdaUtils remote entrance calls.
 * onViewCreated finds the views, builds the adapter, wires pull-to-refresh and load-more, requests
 * the device list and sets the click handlers. onStart then loads page 1 with the loading dialog
 * shown. Refresh and load-more both go through getData, which shares the page counter and two
 * reused request maps. Each row's checkbox calls setCollectionOrNo to add or remove a favourite,
 * and any result starting with "LambdaUtilsError:" shows an error dialog that closes itself after
 * 3000 ms.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import com.cylevan.trolmasterapp.adapter.support.HelpQuestionAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.support.HelpDeviceListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.support.HelpQuestionJsonBean;
import com.cylevan.trolmasterapp.jsonbean.support.HelpSenarioJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpSenarioFragment extends Fragment {

    private Context context;
    private ImageButton ib_back;
    private SwipeRecyclerView recyclerview;
    private SwipeRefreshLayout layout_refresh;
    private TextView tv_title;
    private HelpQuestionAdapter helpQuestionAdapter;
    /**
     * Holds the most recently parsed page, whether it came from a refresh or a load-more; item
     * clicks read new_time from it.
     */
    private HelpQuestionJsonBean helpQuestionJsonBean;
    /**
     * Both maps are fields reused by every getData call: each call overwrites the same keys, so no
     * value from an earlier request survives into the next one.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * 1-based number of the last page requested; page 1 replaces the list and higher pages append
     * to it.
     */
    private int page = 1;
    private HelpSenarioJsonBean.DataDTO helpSenarioJsonBean;
    private DialogLoadding dialogLoadding;
    private HelpDeviceListJsonBean helpDeviceListJsonBean;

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
        return inflater.inflate(R.layout.fragment_help_senario, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView must run first because the others use its views, and
        // initAdapter must run before initData and initClick because both use helpQuestionAdapter.
        initView();
        initAdapter();
        initRefresh();
        initLoadMore();
        initData();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog opened here is closed by getData's replace branch on success or by its error
        // branch, because this load passes clear=false.
        dialogLoadding.showDialog();
        page = 1;
        getData(page, true, false);
    }

    private void initLoadMore() {
        //上拉加载
        recyclerview.setAutoLoadMore(true);//设置自动加载更多
        recyclerview.useDefaultLoadMore();
        // 监听加载更多的事件
        recyclerview.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter goes up before the request, and a failed request lowers it again,
                // so the next load-more asks for the page after the last one loaded.
                page++;
                // Load-more sends toplist=false and clear=true, so the page is appended instead of
                // replacing the list.
                getData(page, false,true);
            }
        });
    }

    private void initRefresh() {
       //下拉刷新
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                page=1;
                // The page is reset to 1 and the list is replaced, so earlier load-more pages are
                // dropped on refresh.
                getData(page,true,false);
            }
        });

    }

    private void initAdapter() {
        helpQuestionAdapter = new HelpQuestionAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(helpQuestionAdapter);

    }


    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        recyclerview = getView().findViewById(R.id.recyclerview);
        layout_refresh = getView().findViewById(R.id.layout_refresh);
        tv_title = getView().findViewById(R.id.tv_title);
        dialogLoadding = new DialogLoadding(context);
    }

    private void initData() {
        // Requires arguments that hold "HelpSenarioJsonBean"; its id becomes the senario filter of
        // every getData request, and its name becomes the title.
        helpSenarioJsonBean= (HelpSenarioJsonBean.DataDTO) getArguments().getSerializable("HelpSenarioJsonBean");
        tv_title.setText(helpSenarioJsonBean.getFaq_senario_name());

        // This local map shadows the map field, so the device list request leaves the shared
        // paging payload untouched; its payload is empty.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        map.put("field","device_list_qa");
        map.put("payload",payload);
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")){
                    LambdaErrorDialog lambdaErrorDialog=new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                    return;
                }
                helpDeviceListJsonBean=new Gson().fromJson(result,HelpDeviceListJsonBean.class);
                // The parsed device list is handed to the adapter once per view creation;
                // refreshes do not request it again.
                helpQuestionAdapter.setDeviceList(helpDeviceListJsonBean.getData());
            }
        });
    }

    /**
     * Sends list_qalisy_qa for the given page with 10 rows per page; top is sent as toplist, and
     * clear selects append (load-more) over replace (first load or refresh).
     */
    private void getData(int page,boolean top,boolean clear) {
        setMap.put("field", "list_qalisy_qa");
        // The user id is read from SharedPreferences under "userName" and defaults to an empty
        // string.
        map.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(),"userName",""));
        map.put("page", page);
        map.put("limit", 10);
        map.put("status", 1);
        map.put("toplist", top);
        map.put("senario", String.valueOf(helpSenarioJsonBean.getId()));
        map.put("mobile", true);
        map.put("product", "");
        map.put("keywords", "");
        setMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")){
                    dialogLoadding.closeDialog();
                    // A failed load-more undoes its page++ and keeps load-more open.
                    // HelpSenarioFragment.this is needed because the parameter page shadows the
                    // field. For example, a failed request for page 3 leaves page at 2, so the
                    // next scroll asks for page 3 again.
                    if (clear){
                        HelpSenarioFragment.this.page--;
                        recyclerview.loadMoreFinish(false,true);
                    }else if (layout_refresh.isRefreshing()){
                        // A failed first load or refresh only stops the spinner; the rows already
                        // shown are kept.
                        layout_refresh.setRefreshing(false);
                    }
                    LambdaErrorDialog lambdaErrorDialog=new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                    return;
                }
                helpQuestionJsonBean = new Gson().fromJson(result, HelpQuestionJsonBean.class);
                // Worked example for an appended page: 10 rows leave load-more open, 4 rows close
                // it without a "no more" state, and 0 rows mark the list as having no more data.
                // The rows are added before the size is checked.
                if (clear){
                    helpQuestionAdapter.addData(helpQuestionJsonBean.getData());
                    if (helpQuestionJsonBean.getData().size()==0){
                        recyclerview.loadMoreFinish(true,false);//没有更多数据
                        return;
                    }
                    if (helpQuestionJsonBean.getData().size()<10){
                        recyclerview.loadMoreFinish(false,false);//底部关闭
                    }else {
                        recyclerview.loadMoreFinish(false,true);//下次可继续加载
                    }
                }else {
                    // The replace branch passes the whole response to the adapter and reopens
                    // load-more. This lets a refresh resume paging after an earlier page came back
                    // short or empty.
                    helpQuestionAdapter.setData(helpQuestionJsonBean);
                    recyclerview.loadMoreFinish(false,true);//下次可继续加载

                    if (layout_refresh.isRefreshing()){
                        layout_refresh.setRefreshing(false);
                    }
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * When like is true, sends collection_all_means with parent_id set to the question id;
     * otherwise sends nocollection_all_means with id set to the stored coll_id. position indexes
     * dataDTOS, which is the adapter's list passed in by the check listener.
     */
    private void setCollectionOrNo(int collId, boolean like, List<HelpQuestionJsonBean.DataDTO> dataDTOS, int position){

        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        if (like){
            map.put("field", "collection_all_means");
            payload.put("parent_id", collId);
        }else {
            map.put("field", "nocollection_all_means");
            payload.put("id", collId);
        }
        payload.put("type", 1);
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(context,"userName",""));
        map.put("payload", payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")){
                    dialogLoadding.closeDialog();
                    // Redrawing from the unchanged list puts the checkbox back to the stored state
                    // when the call fails.
                    helpQuestionAdapter.setList(dataDTOS);
                    LambdaErrorDialog lambdaErrorDialog=new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },3000);
                    return;
                }
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // Success is detected only by "success" appearing in msg. A liked row stores
                    // the returned data.coll_id, and an unliked row stores 0.
                    if (jsonObject.getString("msg").contains("success")){
                        if (like){
                            int coll_id = jsonObject.getJSONObject("data").getInt("coll_id");
                            dataDTOS.get(position).setColl_id(coll_id);
                        }else {
                            dataDTOS.get(position).setColl_id(0);

                        }
                        // Both branches redraw from the adapter's list, which also puts the
                        // checkbox back to the stored state when the request was refused.
                        helpQuestionAdapter.setList(dataDTOS);
                    }else {
                        helpQuestionAdapter.setList(dataDTOS);//失败时恢复
                    }
                } catch (JSONException e) {
                    // A response that cannot be parsed is only logged, so no redraw happens and
                    // the checkbox keeps the state the user set.
                    e.printStackTrace();
                }
            }
        });

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        helpQuestionAdapter.setOnCheckListener(new HelpQuestionAdapter.OnCheckListener() {
            @Override
            public void onCheck(CompoundButton view, int position, boolean check, List<HelpQuestionJsonBean.DataDTO> dataDTOS) {
                // A check likes the row by its question id. An uncheck removes the favourite by
                // coll_id when one is stored; with a null coll_id there is nothing to remove, so
                // the row is just redrawn. After an unlike, coll_id is 0 rather than null.
                if (check){
                    setCollectionOrNo(dataDTOS.get(position).getId(),true,dataDTOS,position);

                }else {
                    if (dataDTOS.get(position).getColl_id()!=null){
                        setCollectionOrNo(dataDTOS.get(position).getColl_id(),false,dataDTOS,position);
                    }else {
                        helpQuestionAdapter.setList(dataDTOS);
                    }
                }
            }
        });

        helpQuestionAdapter.setOnItemClickListener(new HelpQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HelpQuestionJsonBean.DataDTO dataDTO, String deviceList) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("HelpQuestionJsonBean",dataDTO);
                // new_time comes from the latest loaded page's response, which after a load-more
                // may not be the page that held the clicked item.
                bundle.putInt("new_time",helpQuestionJsonBean.getNew_time());
                bundle.putInt("id",dataDTO.getId());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.helpInfoFragment,bundle);

            }
        });
    }
}
