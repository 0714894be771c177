/*
 * Shows a paged history list for one device, chosen by the "mac" and "type" extras of the
 * launching intent. onCreate wires up the views, the pull-to-refresh gesture, the load-more
 * listener and the adapter. onStart then calls getData, which loads the first page, and
 * getMoreData appends each later page. Both send LambdaUtils.mushx_project a map with function
 * "history". The field lastKey carries the paging cursor between them: each successful response
 * replaces it, and a null key tells the list there is nothing more to load.
 */
package com.cylevan.trolmasterapp.ui.activity.mushx;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.mushx.MushXHistoryAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.mush.MushXHistoryJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;

public class MushXHistoryActivity extends AppCompatActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private SwipeRefreshLayout layout_refresh;
    private SwipeRecyclerView recyclerview;
    private String mac;
    private MushXHistoryAdapter mushXHistoryAdapter;
    private LoaddingDialog loaddingDialog;
    private MushXHistoryJsonBean.LastKeyDTO lastKey;
    /**
     * Paging cursor taken from the last successful response; null before the first response and
     * after the last page.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mush_xhistory);

        initView();
        initRefresh();
        initLoadMore();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to the screen, not only on first creation, so the list reloads from
        // page one whenever the activity becomes visible again.
        getData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        layout_refresh = findViewById(R.id.layout_refresh);
        recyclerview = findViewById(R.id.recyclerview);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initRefresh() {
        //下拉刷新
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void initLoadMore() {
        //加载更多
        recyclerview.setAutoLoadMore(true);
        recyclerview.useDefaultLoadMore();
        recyclerview.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMoreData();
            }
        });
    }

    private void initAdapter() {
        mushXHistoryAdapter = new MushXHistoryAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mushXHistoryAdapter);
    }

    /**
     * Must run after initAdapter, because it calls setType on the adapter created there.
     */
    private void initData() {
        mac = getIntent().getStringExtra("mac");
        type = getIntent().getStringExtra("type");
        tv_name.setText(type);

        mushXHistoryAdapter.setType(type);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the first page without a start_key and replaces the adapter contents; any cursor
     * from earlier loads is overwritten by this response.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("function", "history");
        LambdaUtils.getInstance().mushx_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                // Stops the refresh spinner on every result, error or not; when getData was called
                // from onStart the layout isn't refreshing, so this is skipped.
                if (layout_refresh.isRefreshing())
                    layout_refresh.setRefreshing(false);
                // Failures are recognised by the "LambdaUtilsError:" prefix, and lambdaError takes
                // the place of dismiss for the dialog.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    //拿到控制器数据
                    Gson gson = new Gson();
                    MushXHistoryJsonBean dataBean = gson.fromJson(result, MushXHistoryJsonBean.class);
                    mushXHistoryAdapter.setData(dataBean.getData());
                    lastKey = dataBean.getLast_key();
                    // false means the data is not empty and the second argument is hasMore. For
                    // example, a response whose last_key is present sets hasMore true, and the
                    // next scroll to the bottom calls getMoreData; a missing last_key disables
                    // load-more.
                    recyclerview.loadMoreFinish(false, lastKey != null);

                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Requests the page after lastKey and appends it; no loading dialog is shown here, as the
     * list's load-more footer is the indicator.
     */
    private void getMoreData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("function", "history");
        map.put("start_key", lastKey);
        LambdaUtils.getInstance().mushx_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    // On error the cursor is left as it was, so the same page is requested again
                    // on the next load-more.
                    recyclerview.loadMoreFinish(false, lastKey != null);
                } else {
                    //拿到控制器数据
                    Gson gson = new Gson();
                    MushXHistoryJsonBean dataBean = gson.fromJson(result, MushXHistoryJsonBean.class);
                    mushXHistoryAdapter.addData(dataBean.getData());
                    lastKey = dataBean.getLast_key();
                    recyclerview.loadMoreFinish(false, lastKey != null);
                }
            }
        });
    }
}
