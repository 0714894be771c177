/*
 * Shows a popup that lists one pump's schedule entries and lets the user toggle, delete, add and
 * edit them. Each entry is a space-separated string whose third field is an on/off flag. initData
 * stores the device identifiers and shows a loading dialog. It then fetches the device record,
 * splits its schedule string on commas into scheduleSet and binds that array to the adapter.
 * Toggling a row rewrites that entry in place, and a swipe-menu delete replaces the array and
 * rebinds. Add, edit and save only hand the current array to the registered OnButtonClickListener,
 * which can push a new array back through setData.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProScheduleVolumePopuAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 水泵定时器的自定义弹窗
 */

public class AquaProScheduleVolumeSchedulePopuWindow extends PopupWindow {
    private final View view;
    private final TextView tv_tank;
    private final ImageButton ib_add;
    private final CheckBox cb_delete;
    private final SwipeRecyclerView recycler_schedule;
    private final Button btn_save;
    private final DialogLoadding dialogLoadding;
    private final Context context;
    private String mac;
    private AquaProScheduleVolumePopuAdapter aquaPlusPumpScheduleAdapter;
    /**
     * First element of the fetched device list; only its schedule string is read.
     */
    private AquaProPumpValveJsonBean pumpData;
    /**
     * p_v, pos and outp come from initData. They are sent as request keys and later returned
     * unchanged through onSaveClick.
     */
    private String p_v;
    private String pos;
    private String outp;
    private boolean isController;
    private boolean isConnect;
    /**
     * Passed to every adapter.setData call. It is null until initData runs, so a setData call made
     * earlier binds rows with a null unit.
     */
    private String flowUnit;
    /**
     * 时间表设置集合
     */
    private String[] scheduleSet;

    /**
     * May be null. Every callback site checks it, so add, edit and save do nothing until a
     * listener is set.
     */
    public OnButtonClickListener mOnButtonClickListener;
    /**
     * 时间表数据
     */
    private ArrayList<String> scheduleData = new ArrayList<>();
    private HashMap<String, String> map = new HashMap<>();

    /**
     * initAdapter must run before initClick, because initClick registers listeners on the adapter
     * and the adapter field is null until initAdapter creates it.
     */
    public AquaProScheduleVolumeSchedulePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_plus_schedule_schedule, null);
        tv_tank = view.findViewById(R.id.tv_tank);
        ib_add = view.findViewById(R.id.ib_add);
        cb_delete = view.findViewById(R.id.cb_delete);
        recycler_schedule = view.findViewById(R.id.recycler_schedule);
        btn_save = view.findViewById(R.id.btn_save);
        dialogLoadding = new DialogLoadding(context);
        initSwipe();
        initAdapter();
        initClick();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setAnimationStyle(R.style.popu_history);
    }

    /**
     * 初始化侧滑删除
     */
    private void initSwipe() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int width = ToolUtils.dip2px(context, 99.0F);
                //右侧选项
                rightMenu.addMenuItem(new SwipeMenuItem(context)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                );
            }
        };
        recycler_schedule.setSwipeMenuCreator(mSwipeMenuCreator);
        //关闭侧滑
        recycler_schedule.setSwipeItemMenuEnabled(false);
        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, int position) {
                // Closes the menu and replaces scheduleSet with the array ToolUtils.ArrayDelete
                // returns for this position. It then rebinds the adapter so the list matches the
                // new array.
                swipeMenuBridge.closeMenu();
                scheduleSet = ToolUtils.ArrayDelete(scheduleSet, position);
                aquaPlusPumpScheduleAdapter.setData(scheduleSet, flowUnit);
            }
        };
        //监听侧滑删除点击
        recycler_schedule.setOnItemMenuClickListener(mMenuItemClickListener);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        aquaPlusPumpScheduleAdapter.setOnSwitchCheckClickListener(new AquaProScheduleVolumePopuAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean checked, int pos) {
                // Fields split on single spaces: index 2 is the flag written as "1" or "0", and
                // indexes 0 and 1 are passed to onEditClick. An entry with fewer than three fields
                // throws ArrayIndexOutOfBoundsException.
                String[] stage = scheduleSet[pos].split(" ");

                if (checked) {
                    stage[2] = "1";
                } else {
                    stage[2] = "0";
                }

                // The entry is rewritten in scheduleSet without rebinding the adapter, because the
                // switch already shows its new state; save later sends this array. For example, "a
                // b 0" checked becomes "a b 1".
                scheduleSet[pos] = ToolUtils.Array2String(stage, " ");
            }
        });
        aquaPlusPumpScheduleAdapter.setOnItemClickListener(new AquaProScheduleVolumePopuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                int id = v.getId();
                // Opening the menu from code is the only way a row's Delete item appears, since
                // swiping is disabled.
                if (id == R.id.ib_del) {
                    recycler_schedule.smoothOpenRightMenu(pos);
                } else if (id == R.id.ll_program_item) {
                    // Passes the first two fields, the row position, isEdit true and the live
                    // array, so the listener can change that entry and return the array through
                    // setData.
                    String[] stage = scheduleSet[pos].split(" ");

                    if (mOnButtonClickListener != null)
                        mOnButtonClickListener.onEditClick(stage[0], stage[1], pos, true, scheduleSet);
                }
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // scheduleSet is null until the fetch completes or setData is called, so the
                    // listener can receive null here.
                    mOnButtonClickListener.onAddClick(scheduleSet);
                }
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The mapping is inverted: checked calls changeShowDelImage(false) and unchecked
                // calls changeShowDelImage(true).
                if (isChecked) {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(false);
                } else {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(true);
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // The button is visible only when initData got isController true. INVISIBLE
                    // keeps its layout space, unlike GONE.
                    mOnButtonClickListener.onSaveClick(p_v, pos, outp, scheduleSet);
                }
            }
        });
    }

    /**
     * 设置数据
     */
    public void initData(String tank, String mac, String p_v, String pos, String outp, boolean isController, boolean isConnect, String flowUnit) {
        // Call before showing; the save button, tank label and list all depend on these values.
        // The loading dialog opened below is closed only in onResult.
        this.mac = mac;
        this.p_v = p_v;
        this.pos = pos;
        this.outp = outp;
        this.isController = isController;
        this.isConnect = isConnect;
        this.flowUnit = flowUnit;

        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_tank.setText(tank);
        dialogLoadding.showDialog();
        // This local map shadows the field of the same name. It carries the request keys mac,
        // stage ("current"), p_v, pos and outp.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("stage", "current");
        map.put("p_v", p_v);
        map.put("pos", pos);
        map.put("outp", outp);
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String resultValue) {
                // Parses the response as a JSON list and takes element 0. An empty list throws
                // here, before closeDialog is reached.
                List<AquaProPumpValveJsonBean> pumpList = new Gson().fromJson(resultValue, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                }.getType());
                pumpData = pumpList.get(0);
                // An empty string split on "," yields one empty entry with no fields. The check
                // skips that case, and an empty list is shown instead.
                if (!pumpData.getT_s_v_set().equals("")) {
                    // Each comma-separated piece becomes one row; "x,y" gives two entries.
                    scheduleSet = pumpData.getT_s_v_set().split(",");
                } else {
                    scheduleSet = new String[0];
                }
                aquaPlusPumpScheduleAdapter.setData(scheduleSet, flowUnit);
                dialogLoadding.closeDialog();
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter must exist before initClick registers its listeners. The list is vertical,
        // with a SpaceItemDecoration of 20 between items.
        aquaPlusPumpScheduleAdapter = new AquaProScheduleVolumePopuAdapter(context);
        LinearLayoutManager recyclerViewLayout = new LinearLayoutManager(context);
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(recyclerViewLayout);
        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
    }

    /**
     * Replaces the array wholesale; this is how a listener returns an edited or extended array. It
     * reuses the flowUnit stored by initData.
     */
    public void setData(String[] scheduleSet) {
        this.scheduleSet = scheduleSet;
        aquaPlusPumpScheduleAdapter.setData(scheduleSet, flowUnit);
    }

    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }

    /**
     * Each callback receives the same array object this popup holds. Changing its elements changes
     * scheduleSet until an array is passed back through setData.
     */
    public interface OnButtonClickListener {

        void onAddClick(String[] scheduleSet);

        void onEditClick(String start, String Duration, int pos, boolean isEdit, String[] scheduleSet);

        void onSaveClick(String p_v, String pos, String outp, String[] scheduleSet);
    }
}
