/*
 * A popup window that loads one port's twelve-plan schedule from a remote service, lets the user
 * edit it in a recycler list, and writes the whole schedule back as one space-separated string.
 * initData stores the target identifiers, fetches the record, parses it with Gson into the bean,
 * and rebuilds scheduleData, a list of twelve strings that each join one plan's enable, on and
 * duration values; the adapter gets the bean to draw. Edits arrive through the adapter's switch
 * callback or through the public setDurationData and setStartAtData; each one updates the bean,
 * rebuilds that plan's slot and refreshes its row. Row button clicks are passed unchanged to the
 * host's OnButtonClickListener. Save joins the type, the twelve slots, the cycle fields and, for
 * version 4 or higher on port "1", the moisture entries, uploads them, and closes both windows
 * once the service answers "success".
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquax.AquaSchedulePopuRecycleAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The bean and scheduleData stay null and empty until initData's fetch returns, so save does
 * nothing before then.
 */
public class ScheduleSchedulePopuWindow extends PopupWindow {
    private final View view;
    private final Context context;
    private final TextView tv_tank;
    private final RecyclerView recycler_schedule;
    private final Button btn_save;
    /**
     * Created in initAdapter and never replaced, so the listeners set in initClick stay attached
     * for the window's lifetime.
     */
    private AquaSchedulePopuRecycleAdapter aquaSchedulePopuRecycleAdapter;
    /**
     * Shows progress for the upload in save and reports service errors from both the fetch and the
     * upload.
     */
    private final LoaddingDialog loaddingDialog;
    /**
     * The parsed schedule; it is replaced whole on each successful fetch and edited in place by
     * the switch callback, setDurationData and setStartAtData.
     */
    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean;
    /**
     * mac, idx and port come from initData; the save handler uses them to address the upload, and
     * port also decides whether moisture data is appended.
     */
    private String mac;
    private String idx;
    private String port;
    /**
     * Set once per initData call; isController decides whether the save button is visible, and
     * isConnect is checked by save without being refreshed.
     */
    private boolean isController;
    private boolean isConnect;
    /**
     * Index i holds plan i as enable + on + duration with no separator. initData fills it in order
     * 0..11, so each index matches the recycler position the callbacks receive.
     */
    private ArrayList<String> scheduleData = new ArrayList<>();
    /**
     * Shared by every save click; it is cleared before each use so only the current mac and
     * schedule key are sent.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Parsed with Integer.parseInt on save, so it must be a decimal integer string or saving
     * throws NumberFormatException.
     */
    private final String version;


    /**
     * Builds the view tree and dialog, wires the list and its listeners, and sets the window's
     * look; no data is loaded until initData is called.
     */
    public ScheduleSchedulePopuWindow(Context context,String version) {
        super(context);
        this.context = context;
        this.version=version;
        view = LayoutInflater.from(context).inflate(R.layout.popu_schedule_schedule, null);

        tv_tank = view.findViewById(R.id.tv_tank);
        recycler_schedule = view.findViewById(R.id.recycler_schedule);
        btn_save = view.findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(context);

        // initAdapter must run before initClick, because initClick registers listeners on the
        // adapter that initAdapter creates.
        initAdapter(context);
        initClick();
        //2.父视图
        setContentView(view);

        //3.设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wraps the content's width and fills the parent's height.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //4.设置背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //5.获取焦点、设置触摸，让popupWindow具有tuch效果
        setFocusable(true);

        //6.设置弹出动画
        setAnimationStyle(R.style.popu_history);
    }

    /**
     * Connects the adapter's row events and the save button to this window's schedule state.
     */
    private void initClick() {
        aquaSchedulePopuRecycleAdapter.setOnButtonClickListener(new AquaSchedulePopuRecycleAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, String type, String title, String name, String data, int pos) {
                // The click is passed on with all six values unchanged; this class does nothing
                // else with it.
                mOnButtonClickListener.onButtonClick(v, type, title, name, data,pos);
            }
        });

        // Toggling a row's switch rewrites only that plan's enable flag and rebuilds its slot.
        aquaSchedulePopuRecycleAdapter.setOnSwitchClickListener(new AquaSchedulePopuRecycleAdapter.OnSwitchClickListener() {
            @Override
            public void onSwitchClick(boolean isChecked, int position) {
                // The position selects plan 0..11 directly. Any other position matches no case, so
                // only the refresh below runs.
                switch (position) {
                    case 0:
                        // The enable flag is stored as "1" when checked and "0" when not, and it
                        // is the first part of the slot string.
                        aquaXScheduleDetailsJsonBean.setPlan0_enable(isChecked ? "1" : "0");
                        // The slot is rebuilt from the bean rather than patched. With on "0800"
                        // and duration "0130", checking the switch turns the slot from "008000130"
                        // into "108000130".
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                        break;
                    case 1:
                        aquaXScheduleDetailsJsonBean.setPlan1_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                        break;
                    case 2:
                        aquaXScheduleDetailsJsonBean.setPlan2_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                        break;
                    case 3:
                        aquaXScheduleDetailsJsonBean.setPlan3_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                        break;
                    case 4:
                        aquaXScheduleDetailsJsonBean.setPlan4_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                        break;
                    case 5:
                        aquaXScheduleDetailsJsonBean.setPlan5_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                        break;
                    case 6:
                        aquaXScheduleDetailsJsonBean.setPlan6_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                        break;
                    case 7:
                        aquaXScheduleDetailsJsonBean.setPlan7_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                        break;
                    case 8:
                        aquaXScheduleDetailsJsonBean.setPlan8_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                        break;
                    case 9:
                        aquaXScheduleDetailsJsonBean.setPlan9_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                        break;
                    case 10:
                        aquaXScheduleDetailsJsonBean.setPlan10_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                        break;
                    case 11:
                        aquaXScheduleDetailsJsonBean.setPlan11_enable(isChecked ? "1" : "0");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                        break;
                }
                // Redraws only the toggled row, so the list reflects the bean the adapter was
                // given.
                aquaSchedulePopuRecycleAdapter.notifyItemChanged(position);
            }
        });
        // Uploads the full schedule; any plan left unedited is sent with the value it was fetched
        // with.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing has been fetched yet, so there is no schedule to send.
                if (aquaXScheduleDetailsJsonBean == null)
                    return;
                // Starts from the type and appends each slot after a space. Type "T" with slots
                // s0..s11 gives "T s0 s1 … s11".
                String data = aquaXScheduleDetailsJsonBean.getType();
                for (int i = 0; i < scheduleData.size(); i++) {
                    data = data + " " + scheduleData.get(i);
                }
                // Appends one more space-separated token of seven values joined with no separators
                // between them, after the twelve plan slots.
                data=data + " " + aquaXScheduleDetailsJsonBean.getIsRecycle() + aquaXScheduleDetailsJsonBean.getStartTime() + aquaXScheduleDetailsJsonBean.getOnTimeMin() + aquaXScheduleDetailsJsonBean.getOnTimeSec() + aquaXScheduleDetailsJsonBean.getOffTimeHour() + aquaXScheduleDetailsJsonBean.getOffTimeMin() + aquaXScheduleDetailsJsonBean.getTimes();
                // Moisture entries are added only when the version number is at least 4 and the
                // port is exactly "1"; port must have been set by initData or equals throws.
                if (Integer.parseInt(version)>=4&&port.equals("1")){
                    data=setMoistData(data);
                }
                // Clearing first drops the key left by an earlier save, which may differ if
                // initData has since changed idx or port.
                map.clear();
                map.put("mac", mac);
                // The value goes under a key built from idx and port, e.g. idx "2" and port "1"
                // give "d021". The map is a field, so it is cleared first to drop earlier keys.
                map.put("d0" + idx + port, data);
                // Logs the exact map that is about to be sent.
                LogUtil.d("======" + map.toString());
                // isConnect is the value passed to initData and is not re-checked here, so a stale
                // flag still decides whether the upload is tried.
                if (!isConnect) {
                    ToastUtil.showShort(context, "Disconnected");
                    return;
                }
                // The countdown starts only once the connection check has passed.
                loaddingDialog.startCountDown();
                // The upload is asynchronous; the result comes back through onResult.
                LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // A result with this prefix is a service error; the dialog shows it and
                        // the popup stays open.
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                            return;
                        }
                        // Only the exact string "success" ends the countdown and closes the
                        // window; any other non-error result leaves the dialog as it is.
                        if (result.equals("success")) {
                            loaddingDialog.stopCountDown(true);
                            // A Handler made with no arguments binds to the looper of the thread
                            // that runs onResult.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    dismiss();
                                }
                            }, 1500);
                        }

                    }
                });
            }
        });
    }

    /**
     * Must be called before the window is useful. It stores the target and connection flags, sets
     * the save button's visibility and tank label, and starts the fetch that fills the bean and
     * scheduleData.
     */
    public void initData(String strTank, String me, String id, String po, boolean isContr, boolean isConn) {
        this.mac = me;
        this.idx = id;
        this.port = po;
        this.isController = isContr;
        this.isConnect = isConn;
        // Users who are not controllers get an INVISIBLE save button, which still takes up its
        // layout space, unlike GONE.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_tank.setText(strTank);
        // A local map that hides the field, so fetching never touches the map the save handler
        // reuses.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", me);
        map.put("idx", id);
        map.put("port", po);
        // Requests this port's schedule by mac, idx and port; the callback does all the parsing
        // and list setup.
        LambdaUtils.getInstance().get_PowerBoard_Ports_Aquax(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On a service error the bean stays as it was, null on the first call, so save
                // stays disabled in effect.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                // Replaces the bean completely, so edits made before a repeated initData are lost.
                aquaXScheduleDetailsJsonBean = new Gson().fromJson(result, AquaXScheduleDetailsJsonBean.class);
                // Cleared and refilled in order 0..11 so that each index matches the plan number
                // the callbacks use as position.
                scheduleData.clear();
                scheduleData.add(0, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                scheduleData.add(1, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                scheduleData.add(2, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                scheduleData.add(3, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                scheduleData.add(4, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                scheduleData.add(5, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                scheduleData.add(6, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                scheduleData.add(7, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                scheduleData.add(8, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                scheduleData.add(9, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                scheduleData.add(10, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                scheduleData.add(11, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                // The adapter draws from the bean, not from scheduleData; the list exists only to
                // build the save string.
                aquaSchedulePopuRecycleAdapter.setData(aquaXScheduleDetailsJsonBean);
            }
        });
    }

    //Initialize the schedule list
    private void initAdapter(Context context) {
        // LinearLayoutManager's default orientation is vertical, so plans are stacked top to
        // bottom.
        aquaSchedulePopuRecycleAdapter = new AquaSchedulePopuRecycleAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_schedule.setLayoutManager(layoutManager);
        recycler_schedule.setAdapter(aquaSchedulePopuRecycleAdapter);
    }

    /**
     * Each plan's duration is a four-character string, two minute digits followed by two second
     * digits; type picks which half to replace and position picks the plan. The bean must already
     * be loaded.
     */
    public void setDurationData(String type, String data, int position) {
        // Zero-pads to at least two digits, so "5" becomes "05". A value that is not a decimal
        // integer makes parseInt throw before anything changes.
        data = String.format("%02d", Integer.parseInt(data));
        switch (position) {
            case 0:
                switch (type) {
                    case "Duration Min":
                        // Keeps the existing seconds: duration "0130" with minutes "5" becomes
                        // "05" + "30" = "0530".
                        aquaXScheduleDetailsJsonBean.setPlan0_duration(data + aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        // Keeps the existing minutes: duration "0130" with seconds "7" becomes
                        // "01" + "07" = "0107". Both branches need the stored duration to be at
                        // least four characters long.
                        aquaXScheduleDetailsJsonBean.setPlan0_duration(aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(0, 2) + data);
                        break;
                }
                // The slot is rebuilt even when type matched neither label, in which case it is
                // the same as before.
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                break;

            case 1:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan1_duration(data + aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan1_duration(aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                break;

            case 2:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan2_duration(data + aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan2_duration(aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                break;
            case 3:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan3_duration(data + aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan3_duration(aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                break;
            case 4:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan4_duration(data + aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan4_duration(aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                break;
            case 5:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan5_duration(data + aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan5_duration(aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                break;
            case 6:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan6_duration(data + aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan6_duration(aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                break;
            case 7:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan7_duration(data + aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan7_duration(aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                break;
            case 8:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan8_duration(data + aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan8_duration(aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                break;
            case 9:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan9_duration(data + aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan9_duration(aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                break;
            case 10:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan10_duration(data + aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan10_duration(aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                break;
            case 11:
                switch (type) {
                    case "Duration Min":
                        aquaXScheduleDetailsJsonBean.setPlan11_duration(data + aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(2, 4));
                        break;
                    case "Duration Sec":
                        aquaXScheduleDetailsJsonBean.setPlan11_duration(aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(0, 2) + data);
                        break;
                }
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                break;
        }
        // Refreshes the edited row whether or not the position matched a plan.
        aquaSchedulePopuRecycleAdapter.notifyItemChanged(position);
    }

    /**
     * Stores data as the plan's start value exactly as passed, with no padding or validation, then
     * rebuilds that plan's slot; the bean must already be loaded.
     */
    public void setStartAtData(String data, int position) {
        switch (position) {
            case 0:
                aquaXScheduleDetailsJsonBean.setPlan0_on(data);
                // The new start value sits between the enable flag and the duration in the slot,
                // so its length shifts where the duration begins in the saved string.
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                break;

            case 1:
                aquaXScheduleDetailsJsonBean.setPlan1_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                break;

            case 2:
                aquaXScheduleDetailsJsonBean.setPlan2_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                break;

            case 3:
                aquaXScheduleDetailsJsonBean.setPlan3_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                break;
            case 4:
                aquaXScheduleDetailsJsonBean.setPlan4_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                break;
            case 5:
                aquaXScheduleDetailsJsonBean.setPlan5_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                break;
            case 6:
                aquaXScheduleDetailsJsonBean.setPlan6_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                break;
            case 7:
                aquaXScheduleDetailsJsonBean.setPlan7_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                break;
            case 8:
                aquaXScheduleDetailsJsonBean.setPlan8_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                break;
            case 9:
                aquaXScheduleDetailsJsonBean.setPlan9_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                break;
            case 10:
                aquaXScheduleDetailsJsonBean.setPlan10_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                break;
            case 11:
                aquaXScheduleDetailsJsonBean.setPlan11_on(data);
                scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                break;
        }
        // Redraws the edited row from the updated bean.
        aquaSchedulePopuRecycleAdapter.notifyItemChanged(position);
    }

    /**
     * Appends one space-separated token for each moisture entry, in list order, to the string
     * built so far. Each token joins ten values with no separators. An empty list returns data
     * unchanged.
     */
    private String setMoistData(String data) {
        //拼接配置
        StringBuilder builder = new StringBuilder(data);
        for (AquaXScheduleDetailsJsonBean.ByMoistureDataDTO moistureDataDTO : aquaXScheduleDetailsJsonBean.getByMoistureData()) {
            builder.append(" ").append(moistureDataDTO.getEnable()).append(moistureDataDTO.getStartTimeHour()).append(moistureDataDTO.getStartTimeMin())
                    .append(moistureDataDTO.getEndTimeHour()).append(moistureDataDTO.getEndTimeMin())
                    .append(moistureDataDTO.getVwc()).append(moistureDataDTO.getMaxTimeMin()).append(moistureDataDTO.getMaxTimeSec())
                    .append(moistureDataDTO.getDryBackMin()).append(moistureDataDTO.getDryBackSec());
        }
        // Returns the input followed by the moisture tokens, for example "… x m0 m1" for two
        // entries.
        return builder.toString();
    }

    /**
     * Receives the row button clicks forwarded from the adapter; it is public, so it can also be
     * assigned directly instead of through the setter.
     */
    public OnButtonClickListener mOnButtonClickListener;


    /**
     * Must be set before any row button is clicked, because the forwarding callback calls this
     * listener without checking it.
     */
    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }

    /**
     * The same six values the adapter reports for a row button press, passed on unchanged so the
     * host can decide what to show for that row.
     */
    public interface OnButtonClickListener {
        void onButtonClick(View v, String type, String title, String name, String data, int pos);
    }

}
