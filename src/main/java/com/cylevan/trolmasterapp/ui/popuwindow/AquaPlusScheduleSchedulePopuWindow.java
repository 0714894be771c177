/*
 * Shows a side panel that lists a pump's schedule entries and lets the user toggle, delete, add,
 * edit and save them. initData sets the save button's visibility and the header, then requests
 * deviceInfo through LambdaUtils. On the result, it splits the returned t_s_set into scheduleSet
 * and hands that to the adapter. scheduleSet is the shared state: the switch and swipe-delete
 * handlers change it here, while add, edit and save only pass it out through
 * OnButtonClickListener, and the caller can push a new array back with setData. scheduleSet stays
 * null until the result arrives or setData is called.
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
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpSchedulePopuAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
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

public class AquaPlusScheduleSchedulePopuWindow extends PopupWindow {

    private final Context context;
    private final View view;
    private final TextView tv_tank;
    private final ImageButton ib_add;
    private final CheckBox cb_delete;
    private final SwipeRecyclerView recycler_schedule;
    private final Button btn_save;

    private AquaPlusPumpSchedulePopuAdapter aquaPlusPumpScheduleAdapter;

    private ArrayList<String> scheduleData = new ArrayList<>();
    private String mac;
    private String type_position_output;
    private boolean isController;
    private boolean isConnect;

    private AquaPlusJsonBean.PumpDTO pumpData;
    /**
     * Each entry holds one schedule as space-separated fields. Fields 0 and 1 go to onEditClick as
     * on and off, and field 2 is "1" or "0" for the item's switch, as in "a b 1".
     */
    private String[] scheduleSet;
    private final DialogLoadding dialogLoadding;

    public AquaPlusScheduleSchedulePopuWindow(Context context) {
        super(context);
        this.context = context;

        this.view = LayoutInflater.from(context).inflate(R.layout.popu_plus_schedule_schedule, null);

        tv_tank = view.findViewById(R.id.tv_tank);
        ib_add = view.findViewById(R.id.ib_add);
        cb_delete = view.findViewById(R.id.cb_delete);
        recycler_schedule = view.findViewById(R.id.recycler_schedule);
        btn_save = view.findViewById(R.id.btn_save);

        dialogLoadding = new DialogLoadding(context);
        // initAdapter must run before initClick, because initClick registers listeners on the
        // adapter that initAdapter creates; initSwipe only uses the adapter later, inside its menu
        // click callback.
        initSwipe();
        initAdapter();
        initClick();
        setContentView(this.view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_history);
    }

    private void initSwipe() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The Delete item is 99 dp wide, converted to pixels for this context. Its height
                // of -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
                int width = ToolUtils.dip2px(context, 99);
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(-1);
                rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        };
        recycler_schedule.setSwipeMenuCreator(swipeMenuCreator);

        // Item swipe gestures are turned off; the right menu is opened instead by the ib_del click
        // handler in initClick.
        recycler_schedule.setSwipeItemMenuEnabled(false);
        recycler_schedule.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // scheduleSet is replaced with what ToolUtils.ArrayDelete returns for this
                // position, and the adapter is given the new array, so later toggles, edits and
                // saves all work on the shortened list.
                scheduleSet = ToolUtils.ArrayDelete(scheduleSet, position);
                aquaPlusPumpScheduleAdapter.setData(scheduleSet);
            }
        });
    }

    private void initClick() {
        aquaPlusPumpScheduleAdapter.setOnSwitchCheckClickListener(new AquaPlusPumpSchedulePopuAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean isCheck, int position) {
                // Only field 2 changes: switching "a b 0" on gives the fields a, b, 1.
                // ToolUtils.Array2String rebuilds the entry from them with a space separator, and
                // the result is written back into scheduleSet in place, without passing the array
                // to the adapter again.
                String[] schedule = scheduleSet[position].split(" ");
                if (isCheck) {
                    schedule[2] = "1";
                } else {
                    schedule[2] = "0";
                }
                scheduleSet[position] = ToolUtils.Array2String(schedule, " ");
            }
        });
        aquaPlusPumpScheduleAdapter.setOnItemClickListener(new AquaPlusPumpSchedulePopuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the row opens editing with the entry's first two fields and its index,
                // always with isSwitch true. A tap on ib_del only slides the swipe menu open; the
                // entry is removed when that menu's Delete item is pressed.
                switch (view.getId()) {
                    case R.id.ll_program_item:
                        String[] split = scheduleSet[position].split(" ");
                        if (mOnButtonClickListener != null) {
                            mOnButtonClickListener.onEditClick(split[0], split[1], position, true, scheduleSet);
                        }
                        break;
                    case R.id.ib_del:
                        recycler_schedule.smoothOpenRightMenu(position);
                        break;
                }
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onAddClick(scheduleSet);
                }
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(false);
                } else {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(true);
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonClickListener != null) {
                    // Sends the output id from initData with the current array; both are null if
                    // initData has not run or its result has not arrived.
                    mOnButtonClickListener.onSaveClick(type_position_output, scheduleSet);
                }
            }
        });
    }

    /**
     * The request carries function deviceInfo with mac and type_position_output. The loading
     * dialog shown first is closed only at the end of onResult.
     */
    public void initData(String type, String mac, String type_position_output, boolean isController, boolean isConnect) {
        this.mac = mac;
        this.type_position_output = type_position_output;
        this.isController = isController;
        this.isConnect = isConnect;
        if (isController){
            btn_save.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_tank.setText(type);

        dialogLoadding.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "deviceInfo");
        map.put("mac", mac);
        map.put("type_position_output", type_position_output);

        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String resultStr) {
                Gson gson = new Gson();
                // The whole response is parsed as a PumpDTO and kept in pumpData; only its t_s_set
                // is read here.
                pumpData = gson.fromJson(resultStr, AquaPlusJsonBean.PumpDTO.class);
                // An empty t_s_set clears scheduleSet and empties the list. Otherwise entries
                // are comma-separated, so "a b 1,c d 0" gives two entries.
                if (!pumpData.getT_s_set().equals("")) {
                    scheduleSet = pumpData.getT_s_set().split(",");
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                } else {
                    scheduleSet = new String[0];
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                }
                dialogLoadding.closeDialog();
            }
        });
    }

    private void initAdapter() {
        aquaPlusPumpScheduleAdapter = new AquaPlusPumpSchedulePopuAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(layoutManager);
        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
    }

    /**
     * Lets the caller supply a new array, such as one built after onAddClick or onEditClick. The
     * popup keeps this reference, so the switch handler later writes into the caller's array in
     * place.
     */
    public void setData(String[] scheduleSet) {
        this.scheduleSet = scheduleSet;
        aquaPlusPumpScheduleAdapter.setData(scheduleSet);
    }


    public OnButtonClickListener mOnButtonClickListener;

    /**
     * Every callback receives the scheduleSet array itself, so a listener that edits it changes
     * what this popup later saves.
     */
    public interface OnButtonClickListener {
        void onSaveClick(String type_position_output, String[] scheduleSet);

        void onAddClick(String[] scheduleSet);

        void onEditClick(String on, String off, int position, boolean isSwitch, String[] scheduleSet);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }
}
