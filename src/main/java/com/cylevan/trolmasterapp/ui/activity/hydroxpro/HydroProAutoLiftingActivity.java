/*
 * Lets the user view, add, edit and delete the lifting schedules of the device named by the mac
 * extra, then send the whole set to that device. On start it fetches the attached device list,
 * then the general settings, splits their lifting_schedule value into liftingList and shows both
 * in the adapter. Each schedule is a comma-separated string edited in
 * HydroProAutoLiftingPopuWindow, whose buttons open a time picker, a date picker or
 * HydroProAutoLiftingGroupActivity for picking devices, and whose save writes the entry back into
 * liftingList. Saving sends the adapter's data through a Lambda call and waits for the device's
 * reply on a subscription held only while the screen is resumed, with isSave linking the two.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProAutoLiftingAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProAutoLiftingPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDatePickerPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProAutoLiftingActivity extends BaseActivity {

    private ImageButton ib_back;//返回按钮
    private CheckBox cb_delete;//删除按钮
    private ImageButton ib_add;//添加按钮
    private SwipeRecyclerView recycler_data;
    private HydroProAutoLiftingAdapter hydroProAutoLiftingAdapter;
    private HydroProAutoLiftingPopuWindow hydroProAutoLiftingPopuWindow;
    private boolean isController;//是否控制器
    private boolean isConnect;//是否连接
    private boolean isDemo;
    private String mac;
    /**
     * Replaced as a whole by the parsed device list in getData, so anything holding the old
     * reference has to be handed the new one.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> deviceSettingList = new ArrayList<>();
    private LoaddingDialog loaddingDialog;
    /**
     * One comma-separated string per schedule: field 0 is the numeric id, 1 the name, 3 the group
     * of device positions separated by spaces, and 4 a date and time whose characters 0 to 10 hold
     * the date and 11 to 16 the time.
     */
    private ArrayList<String> liftingList = new ArrayList<>();
    private Button btn_save;
    /**
     * Written by the save thread and the Lambda error callback and read in the subscription
     * callback, hence volatile; true only while a save reply is awaited.
     */
    private volatile boolean isSave;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.activity_hydro_pro_auto_lifting);

        // Missing extras fall back to isController and isConnect true and isDemo false.
        mac = getIntent().getStringExtra("mac");
        isController = getIntent().getBooleanExtra("isController", true);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        // initView runs first because the others use its views, and initAdapter and initPopu must
        // run before initClick, which registers listeners on the adapter and popup they create.
        initView();
        initSwipe();
        initAdapter();
        initPopu();
        initData();
        initClick();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //添加设备真实状态广播监听
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                // Only the first device reply after a save request was sent is handled. The flag
                // is set as the request is sent and cleared here, so later replies and replies
                // while nothing is being saved are ignored.
                if (isSave) {
                    isSave = false;

                    //在这里更新UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            //保存成功
                            if (response.getData().getTReply().equals("1")) {
                                // A reply of 1 shows success, then after 2 seconds closes the
                                // dialog and finishes the screen; any other reply shows failure
                                // and keeps the screen open for another try.
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                loaddingDialog.stopCountDown(false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                    }
                                }, 2000);
                            }

                        }
                    });
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Subscription errors are only logged and leave isSave as it is.
                LogUtil.e(e.toString());
            }
        });

    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ib_add = findViewById(R.id.ib_add);
        cb_delete = findViewById(R.id.cb_delete);
        recycler_data = findViewById(R.id.recycler_data);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initSwipe() {
        recycler_data.setSwipeMenuCreator(new SwipeMenuCreator() {
            //创建菜单
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {

                // Each delete item is 99dp wide and fills the row's height.
                int width = ToolUtils.dip2px(HydroProAutoLiftingActivity.this, 99);

                SwipeMenuItem deleteItem = new SwipeMenuItem(HydroProAutoLiftingActivity.this);
                deleteItem.setBackground(R.drawable.share_list_delete);
                deleteItem.setText("Delete");
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setTextSize(14);
                deleteItem.setWidth(width);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                swipeRightMenu.addMenuItem(deleteItem);
            }
        });

        //设置不使用侧滑
        recycler_data.setSwipeItemMenuEnabled(false);

        // With swiping off, this menu only opens through smoothOpenRightMenu when a row's delete
        // button is pressed.
        recycler_data.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, int adapterPosition) {
                //关闭侧滑菜单
                swipeMenuBridge.closeMenu();
                // adapterPosition is the adapter position of the row whose menu was opened at 308.
                liftingList.remove(adapterPosition);
                // The adapter is refreshed with the shortened list; deviceSettingList goes along
                // unchanged.
                hydroProAutoLiftingAdapter.setData(deviceSettingList, liftingList);
            }
        });
    }

    private void initAdapter() {
        hydroProAutoLiftingAdapter = new HydroProAutoLiftingAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_data.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_data.setLayoutManager(linearLayoutManager);
        recycler_data.setAdapter(hydroProAutoLiftingAdapter);
    }

    private void initPopu() {
        hydroProAutoLiftingPopuWindow = new HydroProAutoLiftingPopuWindow(this);
        hydroProAutoLiftingPopuWindow.setDeviceList(deviceSettingList);
    }

    private void initData() {

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> dataList = new ArrayList<>();

                // A new entry's id is one more than the last entry's id, not the largest one: if
                // the last entry starts with 7, the new id is 8 and the name Lifting Schedule 08.
                // An empty list starts at 1.
                if (liftingList != null && liftingList.size() > 0) {
                    String[] data = liftingList.get(liftingList.size() - 1).split(",");
                    dataList.add(String.valueOf(Integer.parseInt(data[0]) + 1));
                    dataList.add("Lifting Schedule " + String.format("%02d", Integer.parseInt(data[0]) + 1));
                } else {
                    dataList.add("1");
                    dataList.add("Lifting Schedule 01");
                }

                // Remaining defaults: field 2 is 0, the group is LRC-1, field 4 is the current
                // date and time from TimeUtil, and the last three fields are 1.
                dataList.add("0");
                dataList.add("LRC-1");
                dataList.add(TimeUtil.getNowStringDate());
                dataList.add("1");
                dataList.add("1");
                dataList.add("1");

                // true and -1 mark an added entry with no list position; edits pass false and the
                // row index instead.
                hydroProAutoLiftingPopuWindow.setData(dataList, true, -1);
                hydroProAutoLiftingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        hydroProAutoLiftingPopuWindow.setOnConfirmClickListener(new HydroProAutoLiftingPopuWindow.OnPopuClickListener() {
            @Override
            public void onPopuClick(View view, ArrayList<String> dataList, String time, boolean isAdd, int position, ArrayList<HydroProDeviceSettingJsonBean> deviceList) {
                // What time holds depends on the button: it is read as HH:mm for btn_time, parsed
                // as yyyy-MM-dd for btn_date, and stored as the whole schedule entry for btn_save.
                switch (view.getId()) {
                    case R.id.btn_time:
                        AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(HydroProAutoLiftingActivity.this);
                        aquaDeviceSettingStartAtPopuWindow.setData("Start at", "Start at", time.substring(0, 2), time.substring(3, 5), -1, false);
                        aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(String title, String time, int index, boolean cycle) {
                                // The picker's time gets a colon after its second character and
                                // replaces characters 11 to 16 of field 4, so 0745 becomes 07:45
                                // while the date part stays; the popup is then refilled with the
                                // edited list.
                                StringBuilder stringBuilder = new StringBuilder(dataList.get(4));
                                stringBuilder.replace(11, 16, new StringBuilder(time).insert(2, ":").toString());
                                dataList.set(4, stringBuilder.toString());
                                hydroProAutoLiftingPopuWindow.setData(dataList, isAdd, position);
                            }
                        });
                        break;

                    case R.id.btn_gruop:
                        // The group screen gets every schedule, the one being edited and the
                        // device list; its answer arrives in intentActivityResultLauncher.
                        Intent intent = new Intent(HydroProAutoLiftingActivity.this, HydroProAutoLiftingGroupActivity.class);
                        intent.putExtra("liftingList", liftingList);
                        intent.putExtra("dataList", dataList);
                        intent.putExtra("deviceList", deviceList);
                        intentActivityResultLauncher.launch(intent);
                        break;

                    case R.id.btn_date:
                        HydroProDatePickerPopuWindow hydroProDatePickerPopuWindow = new HydroProDatePickerPopuWindow(HydroProAutoLiftingActivity.this);
                        hydroProDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        hydroProDatePickerPopuWindow.setDate(TimeUtil.timeToStamp(time, "yyyy-MM-dd"));
                        hydroProDatePickerPopuWindow.setOnConfirmClickListener(new HydroProDatePickerPopuWindow.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(long stamp) {
                                // A zero stamp leaves the entry as it is; otherwise characters 0
                                // to 10 of field 4 become the chosen date as yyyy-MM-dd and the
                                // time part is kept.
                                if (stamp != 0) {
                                    StringBuilder stringBuilder = new StringBuilder(dataList.get(4));
                                    stringBuilder.replace(0, 10, TimeUtil.timeStampToDate(stamp, "yyyy-MM-dd"));
                                    dataList.set(4, stringBuilder.toString());
                                    hydroProAutoLiftingPopuWindow.setData(dataList, isAdd, position);
                                }
                            }
                        });
                        break;

                    case R.id.btn_save:
                        // New entries are appended; edits overwrite the entry at the row index the
                        // popup was opened with.
                        if (isAdd) {
                            liftingList.add(time);
                        } else {
                            liftingList.set(position, time);
                        }
                        hydroProAutoLiftingAdapter.setData(deviceSettingList, liftingList);
                        break;
                }
            }
        });

        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The check box only switches the adapter's per-row delete icons on or off; rows
                // are removed through the swipe menu.
                if (isChecked) {
                    hydroProAutoLiftingAdapter.changeShowDelImage(true);
                } else {
                    hydroProAutoLiftingAdapter.changeShowDelImage(false);
                }
            }
        });

        hydroProAutoLiftingAdapter.setOnItemClickListener(new HydroProAutoLiftingAdapter.OnItemClickListener() {
            @Override
            public void onButtonClick(int position, ArrayList<String> dataList) {

                // liftingList now refers to the list the adapter passed in, so the remove in the
                // menu listener acts on the rows on screen.
                liftingList = dataList;

                recycler_data.smoothOpenRightMenu(position);
            }

            @Override
            public void onItemClick(int position, ArrayList<String> dataList) {
                // The tapped row's entry is split on commas into the field list the popup edits;
                // false and position make its save overwrite that row.
                hydroProAutoLiftingPopuWindow.setData(ToolUtils.getStringArrayList(dataList.get(position), ","), false, position);
                hydroProAutoLiftingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is closed either by the device reply in onResume or by lambdaError
                // below.
                loaddingDialog.startCountDown();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The payload holds the mac and the adapter's current data under
                        // lifting_schedule.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("mac", mac);
                        hashMap.put("lifting_schedule", hydroProAutoLiftingAdapter.getData());
                        LogUtil.d(hashMap.toString());
                        // The flag is set before the request goes out, so a reply arriving before
                        // the call returns is still handled.
                        isSave = true;
                        LambdaUtils.getInstance().pro_hydro_data_from_device(hashMap, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String string) {
                                // Only an error result is acted on here: the flag is cleared so a
                                // late reply is ignored, and the dialog shows the error; success
                                // is left to the subscription.
                                if (string.startsWith("LambdaUtilsError:")) {
                                    isSave = false;

                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private void getData() {
        // The dialog stays open across both requests and is dismissed only once the schedules are
        // shown; an error in either call ends it through lambdaError.
        loaddingDialog.show();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mac", mac);
        LambdaUtils.getInstance().pro_hydro_get_extern_device(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String string) {
                if (string.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // The field is replaced, so the popup must be given the new list; until now it
                    // held the empty list passed in initPopu.
                    deviceSettingList = new Gson().fromJson(string, new TypeToken<ArrayList<HydroProDeviceSettingJsonBean>>() {
                    }.getType());
                    hydroProAutoLiftingPopuWindow.setDeviceList(deviceSettingList);

                    // The general settings are fetched only after the device list is parsed,
                    // because the adapter is always given both together.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("mac", mac);
                            LambdaUtils.getInstance().pro_hydro_get_general_setting(hashMap, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String string) {
                                    if (string.startsWith("LambdaUtilsError:")) {
                                        loaddingDialog.lambdaError();
                                    } else {
                                        HydroProAlarmSettingJsonBean hydroProAlarmSettingJsonBean = new Gson().fromJson(string, HydroProAlarmSettingJsonBean.class);

                                        // A value that ToolUtils.isNull turns into 0 means no
                                        // schedules and gives an empty list; anything else is
                                        // split on semicolons, one entry per schedule.
                                        if (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLifting_schedule(), "0").equals("0")) {
                                            liftingList = new ArrayList<>();
                                            hydroProAutoLiftingAdapter.setData(deviceSettingList, liftingList);
                                        } else {
                                            liftingList = ToolUtils.getStringArrayList(hydroProAlarmSettingJsonBean.getLifting_schedule(), ";");
                                            hydroProAutoLiftingAdapter.setData(deviceSettingList, liftingList);
                                        }

                                        loaddingDialog.dismiss();
                                    }
                                }
                            });

                        }
                    }).start();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The subscription lives from onResume to onPause. This keeps replies from reaching a
        // screen that is no longer in front.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null) {
                        // 74565 is the code HydroProAutoLiftingGroupActivity sets on save; its
                        // dataList, with the new group in field 3, replaces the popup's fields.
                        // Leaving that screen with its back button returns no data and changes
                        // nothing.
                        if (result.getResultCode() == 74565) {
                            ArrayList<String> dataList = (ArrayList<String>) result.getData().getSerializableExtra("dataList");
                            hydroProAutoLiftingPopuWindow.setData(dataList);
                        }
                    }
                }
            }
    );

}
