/*
 * Shows a popup that lists the schedule entries of one pump or valve output, loads them from a
 * remote request, and lets the user edit the list in place. initData stores the output
 * identifiers, shows a loading dialog, and requests the device data through LambdaUtils. It parses
 * the JSON reply with Gson and splits the comma-separated t_s_set string into scheduleSet, which
 * the adapter then displays. scheduleSet is the shared state: the row switch rewrites an entry's
 * third field, swipe-delete replaces the array, and add, edit and save hand the array to an
 * outside OnButtonClickListener, which can push a new array back through setData.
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
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpSchedulePopuAdapter;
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

public class AquaProScheduleSchedulePopuWindow extends PopupWindow {
    private final Context context;
    private final View view;
    private final ImageButton ib_add;
    private final CheckBox cb_delete;
    private final SwipeRecyclerView recycler_schedule;
    private final Button btn_save;
    private final TextView tv_tank;
    private AquaPlusPumpSchedulePopuAdapter aquaPlusPumpScheduleAdapter;
    /**
     * p_v, pos and outp are set by initData and returned unchanged through onSaveClick, so the
     * listener knows which output the saved schedule belongs to.
     */
    private String mac, p_v, pos, outp;
    private AquaProPumpValveJsonBean pumpData;
    /**
     * Holds null until initData's response or setData provides an array. Each element is one
     * space-separated entry: the first two fields go to onEditClick as time and day, and the third
     * holds "1" or "0" for the row switch.
     */
    private String[] scheduleSet;
    private ArrayList<String> scheduleData = new ArrayList<>();
    private HashMap<String, String> map = new HashMap<>();
    private boolean isController;
    private boolean isConnect;
    private final DialogLoadding dialogLoadding;


    public AquaProScheduleSchedulePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_plus_schedule_schedule, null);
        tv_tank = (TextView) view.findViewById(R.id.tv_tank);
        ib_add = (ImageButton) view.findViewById(R.id.ib_add);
        cb_delete = (CheckBox) view.findViewById(R.id.cb_delete);
        recycler_schedule = (SwipeRecyclerView) view.findViewById(R.id.recycler_schedule);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        dialogLoadding = new DialogLoadding(context);

        // initClick registers listeners on the adapter, so it must run after initAdapter has
        // created it. initSwipe reads the adapter only when a menu item is clicked, so it can
        // safely run first.
        initSwipe();
        initAdapter();
        initClick();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A ColorDrawable with alpha zero is fully transparent, so no background is drawn behind
        // the inflated layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setAnimationStyle(R.style.popu_history);


    }

    private void initSwipe() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Converts 99 dp to pixels through ToolUtils so that the Delete button keeps the
                // same physical width on screens of any density.
                int width = ToolUtils.dip2px(context, 99.0F);
                // 设置右侧Item的侧滑菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        recycler_schedule.setSwipeMenuCreator(swipeMenuCreator);//左滑item
        // The swipe gesture is turned off, so the right menu opens only from code, through
        // smoothOpenRightMenu when a row's ib_del is clicked.
        recycler_schedule.setSwipeItemMenuEnabled(false);
        recycler_schedule.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 先关闭侧滑菜单，再删除该项
                menuBridge.closeMenu();
                // Replaces scheduleSet with the array that ArrayDelete returns for this adapter
                // position, then gives the adapter that same array so the list and the stored
                // state stay the same.
                scheduleSet = ToolUtils.ArrayDelete(scheduleSet, adapterPosition);
                aquaPlusPumpScheduleAdapter.setData(scheduleSet);
            }
        });

    }

    //初始化监听
    private void initClick() {
        //switch监听
        aquaPlusPumpScheduleAdapter.setOnSwitchCheckClickListener(new AquaPlusPumpSchedulePopuAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean isChecked, int position) {
                // The switch changes only the third field. For example, the entry "A B 1" splits
                // into ["A","B","1"], and unchecking the switch rewrites it as "A B 0".
                String[] split = scheduleSet[position].split(" ");
                if (isChecked) {
                    split[2] = "1";
                } else {
                    split[2] = "0";
                }
                // Joins the fields back with single spaces and writes the entry into the existing
                // array. The adapter is not refreshed here, so the change is only sent out on the
                // next add, edit or save callback.
                scheduleSet[position] = ToolUtils.Array2String(split, " ");
            }
        });
        //item监听
        aquaPlusPumpScheduleAdapter.setOnItemClickListener(new AquaPlusPumpSchedulePopuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ib_del:
                        recycler_schedule.smoothOpenRightMenu(position);
                        break;
                    case R.id.ll_program_item:
                        // The row click sends the first two fields as time and day. The position
                        // and the whole array are passed along so the listener can replace that
                        // entry and return the result through setData.
                        String[] split = scheduleSet[position].split(" ");
                        if (mOnButtonClickListener != null) {
                            mOnButtonClickListener.onEditClick(split[0], split[1], position, true, scheduleSet);
                        }
                        break;
                }
            }
        });
        //add点击
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onAddClick(scheduleSet);
                }
            }
        });
        //delete点击
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box calls changeShowDelImage(false), and an unchecked box calls
                // changeShowDelImage(true).
                if (isChecked) {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(false);
                } else {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(true);
                }
            }
        });
        //save
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // Sends the identifiers stored by initData together with the current array. In
                    // practice this runs only for controllers, because initData makes the button
                    // visible only when isController is true.
                    mOnButtonClickListener.onSaveClick(p_v, pos, outp, scheduleSet);
                }
            }
        });
    }

    /**
     * 通过mac获取网络数据  pump
     */
    public void initData(String list_node, String mac, String p_v, String pos, String outp, boolean isController,boolean isConnect) {
        this.mac = mac;
        this.p_v = p_v;
        this.pos = pos;
        this.outp = outp;
        this.isController = isController;
        this.isConnect = isConnect;
        // INVISIBLE hides the save button but keeps its space, so the layout does not shift
        // between controller and non-controller users.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_tank.setText(list_node);
        // The loading dialog is closed only inside onResult, after the adapter has received the
        // parsed data.
        dialogLoadding.showDialog();
        //获取网络数据
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        // The request asks for the "current" stage of the output identified by mac, p_v, pos and
        // outp.
        map.put("stage", "current");
        map.put("p_v", p_v);
        map.put("pos", pos);
        map.put("outp", outp);
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                Gson gson = new Gson();
                List<AquaProPumpValveJsonBean> aquaProPumpData = gson.fromJson(result, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                }.getType());
                // Only the first device in the response is used. If its t_s_set is empty,
                // scheduleSet becomes an empty array and the adapter is refreshed with it.
                pumpData = aquaProPumpData.get(0);
                if (!pumpData.getT_s_set().equals("")) {
                    scheduleSet = pumpData.getT_s_set().split(",");
                } else {
                    scheduleSet = new String[0];
                }
                // The adapter always receives an array here, even when t_s_set is empty.
                aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                dialogLoadding.closeDialog();
            }
        });

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        aquaPlusPumpScheduleAdapter = new AquaPlusPumpSchedulePopuAdapter(context);
        //RecyclerView设置
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(manager);
        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
    }

    /**
     * Replaces the shared array and refreshes the list in one step. The add and edit flows use
     * this to return a changed array, and later toggles and deletes then work on that array.
     */
    public void setData(String[] scheduleSet) {
        this.scheduleSet = scheduleSet;
        aquaPlusPumpScheduleAdapter.setData(scheduleSet);
    }

    /**
     * 回调接口
     */
    public interface OnButtonClickListener {
        /**
         * add点击
         */
        void onAddClick(String[] scheduleSet);

        /**
         * 点击edit
         */
        void onEditClick(String time, String day, int position, boolean isEdit, String[] scheduleSet);

        /**
         * 点击save
         */
        void onSaveClick(String p_v, String pos, String outp, String[] scheduleSet);
    }

    /**
     * While this is null, the add, edit and save actions do nothing.
     */
    public OnButtonClickListener mOnButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }
}
