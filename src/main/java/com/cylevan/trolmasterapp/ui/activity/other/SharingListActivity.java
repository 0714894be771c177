/*
 * Shows the users that the device given by the "mac" intent extra is shared with, and lets the
 * owner remove a share, change a user's control permission or add a new share. Every request goes
 * through LambdaUtils.pro_share_manager_device_app with setMap holding "sourcePath" = "mobile" and
 * a nested cloudCommand map. That map's "cmd" is query_share_list, remove or edit, and it carries
 * comeFromUserId read from the "userName" preference. Both maps are fields reused by every
 * request, and each successful query replaces controllerShareListJsonBean, whose item list the
 * remove and edit handlers index by adapter position.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.SharingListAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerShareListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.popuwindow.ControNewSharePopuWindow;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SharingListActivity extends BaseActivity implements View.OnClickListener {

    private ControNewSharePopuWindow controNewSharePopuWindow;
    /**
     * Outer request body, refilled in place for each call rather than created anew.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private ImageButton ib_back;
    private View popupWindow_share_state_contentView;
    private PopupWindow popupWindow_share_state;
    private SwipeRefreshLayout share_layout_refresh;
    private String mac;
    private SwipeRecyclerView recy_share_list;
    /**
     * Inner command map nested under "cloudCommand" in setMap; every request type shares it, so
     * keys from one call remain unless it is cleared.
     */
    private HashMap<String, Object> cloudCommandMap = new HashMap<>();
    private SharingListAdapter sharingListAdapter;
    private Button btn_new_share;
    private CheckBox ib_del_save;
    private static final String TAG = "SharingListActivity";
    /**
     * Null until the first query succeeds; the remove and edit handlers read
     * getItems().get(position) from it.
     */
    private ControllerShareListJsonBean controllerShareListJsonBean;
    private DialogLoadding dialogLoadding;


    /**
     * initView must run first because the later steps use its views and loading dialog, and
     * initPopu must run before initClick, which registers a listener on controNewSharePopuWindow
     * and would otherwise hit a null field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_list);
        initView();
        initSwipe();
        initAdapter();
        initData();
        initPopu();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ib_del_save = findViewById(R.id.cb_del_save);
        share_layout_refresh = findViewById(R.id.share_layout_refresh);
        recy_share_list = findViewById(R.id.recy_share_list);
        btn_new_share = findViewById(R.id.btn_new_share);
        dialogLoadding = new DialogLoadding(this);
    }

    //初始化侧向滑动布局
    private void initSwipe() {
        // Pull-to-refresh reruns the same share-list query used on start.
        share_layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        recy_share_list.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Menu width is 99 dp converted to pixels for the current screen density.
                int width = ToolUtils.dip2px(SharingListActivity.this, 99);
                // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                // 2. 固定高度，例如：100;

                SwipeMenuItem deleteItem = new SwipeMenuItem(SharingListActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText(getString(R.string.delete))
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        });
        recy_share_list.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before the request is sent, so the row slides back whatever
                // the result.
                menuBridge.closeMenu();
                // Both maps are cleared so no key left from an earlier request goes out with the
                // remove.
                cloudCommandMap.clear();
                setMap.clear();
                cloudCommandMap.put("cmd", "remove");
                cloudCommandMap.put("comeFromUserId", (String) SharedPreferencesUtils.getParam(SharingListActivity.this, "userName", ""));
                // position is the swiped adapter row and indexes the last fetched item list, so
                // that list must be loaded and in step with the adapter.
                cloudCommandMap.put("targetUserId", controllerShareListJsonBean.getItems().get(position).getUserId());
                cloudCommandMap.put("isControl", controllerShareListJsonBean.getItems().get(position).getIsControl());
                cloudCommandMap.put("mac", mac);
                setMap.put("cloudCommand", cloudCommandMap);
                setMap.put("sourcePath", "mobile");
                LambdaUtils.getInstance().pro_share_manager_device_app(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Success is judged only by the raw reply containing "remove"; any other
                        // reply leaves the list as it is. Checking ib_del_save fires its listener,
                        // which hides the per-row delete images before the list is reloaded.
                        if (result.contains("remove")) {
                            ib_del_save.setChecked(true);
                            getData();
                        }
                    }
                });
            }
        });
    }


    //初始化适配器
    private void initAdapter() {
        // Vertical list with a 25-unit SpaceItemDecoration between rows.
        sharingListAdapter = new SharingListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_share_list.setLayoutManager(linearLayoutManager);
        recy_share_list.addItemDecoration(new SpaceItemDecoration(25));
        recy_share_list.setAdapter(sharingListAdapter);
    }

    private void initData() {
        // mac must be set before getData, which puts it into every command.
        mac = getIntent().getStringExtra("mac");
        getData();
    }

    //获取数据
    private void getData() {
        // The loading dialog shown here is closed in the callback on every outcome.
        dialogLoadding.showDialog();
        // Unlike the other requests, the maps are not cleared here: cmd, comeFromUserId and mac
        // are overwritten, and any other keys already present are sent as well.
        cloudCommandMap.put("cmd", "query_share_list");
        cloudCommandMap.put("comeFromUserId", (String) SharedPreferencesUtils.getParam(this, "userName", ""));
        cloudCommandMap.put("mac", mac);
        setMap.put("cloudCommand", cloudCommandMap);
        setMap.put("sourcePath", "mobile");
        LambdaUtils.getInstance().pro_share_manager_device_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A reply starting with "LambdaUtilsError:" counts as failure and the previous
                // list stays on screen; otherwise Gson parses it and the adapter receives the new
                // items.
                if (!result.startsWith("LambdaUtilsError:")) {
                    controllerShareListJsonBean = new Gson().fromJson(result, ControllerShareListJsonBean.class);
                    sharingListAdapter.setList(controllerShareListJsonBean.getItems());
                }
                // The refresh indicator and dialog are cleared in both branches, so a failed query
                // does not leave them spinning.
                share_layout_refresh.setRefreshing(false);
                dialogLoadding.closeDialog();
            }
        });
    }


    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_new_share.setOnClickListener(this);
        // Checked hides the per-row delete images and unchecked shows them; a successful remove
        // sets it checked.
        ib_del_save.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    sharingListAdapter.changeShowDelImage(false);
                } else {
                    sharingListAdapter.changeShowDelImage(true);
                }
            }
        });
        // Tapping a row's ib_del image opens that row's swipe menu in code, exposing the same
        // Delete item a swipe would.
        sharingListAdapter.setOnItemClickListener(new SharingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ib_del:
                        recy_share_list.smoothOpenRightMenu(position);
                        break;
                }
            }
        });
        sharingListAdapter.setOnSpinnerItemClickListener(new SharingListAdapter.OnSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(int position, int type) {
                // Spinner change sends an edit for that row: type 0 sends isControl true, type 1
                // false, and any other type leaves isControl out because the map was just cleared.
                dialogLoadding.showDialog();
                cloudCommandMap.clear();
                setMap.clear();
                cloudCommandMap.put("cmd", "edit");
                cloudCommandMap.put("comeFromUserId", (String) SharedPreferencesUtils.getParam(SharingListActivity.this, "userName", ""));
                cloudCommandMap.put("targetUserId", controllerShareListJsonBean.getItems().get(position).getUserId());
                switch (type) {
                    case 0:
                        cloudCommandMap.put("isControl", true);
                        break;
                    case 1:
                        cloudCommandMap.put("isControl", false);
                        break;
                }
                cloudCommandMap.put("mac", mac);
                setMap.put("cloudCommand", cloudCommandMap);
                setMap.put("sourcePath", "mobile");
                LambdaUtils.getInstance().pro_share_manager_device_app(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // A statusCode other than 200, or a reply that is not JSON or lacks
                        // statusCode (JSONException), shows "edit fail"; on success the list is
                        // not reloaded.
                        dialogLoadding.closeDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            if (statusCode != 200) {
                                ToastUtil.showLooperShort(SharingListActivity.this, "edit fail");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showLooperShort(SharingListActivity.this, "edit fail");
                        }
                    }
                });
            }
        });
        // The popup supplies a userId and a permission index and sends the same edit command:
        // index 0 gives isControl true, 1 gives false.
        controNewSharePopuWindow.setOnItemClickListener(new ControNewSharePopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String userId, int position) {
                dialogLoadding.showDialog();
                cloudCommandMap.clear();
                setMap.clear();
                cloudCommandMap.put("cmd", "edit");
                cloudCommandMap.put("comeFromUserId", (String) SharedPreferencesUtils.getParam(SharingListActivity.this, "userName", ""));
                cloudCommandMap.put("targetUserId", userId);
                switch (position) {
                    case 0:
                        cloudCommandMap.put("isControl", true);
                        break;
                    case 1:
                        cloudCommandMap.put("isControl", false);
                        break;
                }
                cloudCommandMap.put("mac", mac);
                setMap.put("cloudCommand", cloudCommandMap);
                setMap.put("sourcePath", "mobile");
                LambdaUtils.getInstance().pro_share_manager_device_app(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        dialogLoadding.closeDialog();
                        LogUtil.d(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            // On 200 the list is reloaded so the added user shows up; any other
                            // status, or an unparseable reply, shows "add fail".
                            if (statusCode != 200) {
                                ToastUtil.showLooperShort(SharingListActivity.this, "add fail");
                            } else {
                                getData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showLooperShort(SharingListActivity.this, "add fail");
                        }
                    }
                });
            }
        });
    }

    private void initPopu() {
        controNewSharePopuWindow = new ControNewSharePopuWindow(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_new_share:
                // Popup is anchored to the bottom of the window, centred horizontally with no
                // offset.
                controNewSharePopuWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }
}
