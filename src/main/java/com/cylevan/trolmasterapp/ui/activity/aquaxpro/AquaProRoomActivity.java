/*
 * Shows the sensors assigned to one room of one sensor category (medium, reservoir or flow) and
 * lets the user rename a sensor or change which sensors belong to the room. On each start, getData
 * fetches the device detail through LambdaUtils and parses it with Gson into aquaProJsonBean. The
 * category's get…List method then splits the bean's packed strings into room entries, standalone
 * sensor entries and flat parallel lists, and the entry for this room feeds the adapter. Changes
 * go out through AQUAXPRO_IO_Function_Room with isSave set and a countdown dialog shown. The
 * subscription opened in onResume then clears isSave and reloads after two seconds. The flat name
 * lists from the last parse are shared by the add-member popup, the history intents and
 * list2String, so all of them reflect the most recent load.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProRoomAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.CustomPromptDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.PromptDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProAddRoomMembersPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProAddRoomSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All state is kept in fields that are rebuilt on each load. The UI-thread handlers and the
 * subscription callback coordinate only through isSave and loaddingDialog.
 */
public class AquaProRoomActivity extends BaseActivity {
    /**
     * These come from the launching intent. mac selects the device for loads and the subscription,
     * title is shown in the header, idex is the room id compared with each room entry's room idex,
     * and name picks the branch in every category switch.
     */
    private String mac, title, idex, name;
    private ImageButton ib_back, ib_add;
    private TextView tv_title;
    private RecyclerView recycler_sensor;
    private AquaProRoomAdapter aquaProRoomAdapter;
    private AquaProAddRoomSettingPopuWindow aquaProAddRoomSettingPopuWindow;
    private AquaProAddRoomMembersPopuWindow aquaProAddRoomMembersPopuWindow;
    /**
     * Holds the last parsed device detail. It stays null until the first successful getData, and
     * the item clicks, the setting popup and setRoomMembers all read from it.
     */
    private AquaProJsonBean aquaProJsonBean;
    private LoaddingDialog loaddingDialog;
    /**
     * Holds the members of this room as handed to the adapter. It is taken from the matching room
     * entry on each load and left as it was when no entry matches. The add button reads its idexes
     * to build the preselected set.
     */
    private ArrayList<HydroProParameterData.DataDTO> hydroProRoomDataList;
    /**
     * These are rebuilt on every parse of their category. Room entries (isRoom true) come first,
     * in the order of the room string. After them comes one entry for each named sensor that is
     * not a member of any room (isRoom false).
     */
    private ArrayList<HydroProParameterData> hydroProParameterReservoirDataList,hydroProParameterMediumDataList,hydroProParameterFlowDataList;
    //reservoir
    private ArrayList<String> listReservoirName = new ArrayList<>();
    /**
     * Holds only the member part of each room entry, such as "5 6" or "0". The room idex before
     * the colon is dropped here.
     */
    private ArrayList<String> listReservoirRoom = new ArrayList<>();
    /**
     * Holds the room names, parallel to listReservoirRoomIdex, both split from the room-name
     * string.
     */
    private ArrayList<String> listReservoirRoomName = new ArrayList<>();
    /**
     * Parallel to listReservoirName: index i gives the idex and name of the same sensor.
     * list2String and the history position lookup rely on this pairing.
     */
    private ArrayList<String> listReservoirNameIdex = new ArrayList<>();
    private ArrayList<String> listReservoirRoomIdex = new ArrayList<>();

    /**
     * These hold the value part of each reading entry in source order. They are not aligned by
     * idex with the name lists.
     */
    private ArrayList<String> listPH = new ArrayList<>();
    private ArrayList<String> listEC = new ArrayList<>();
    private ArrayList<String> listTemp = new ArrayList<>();
    /**
     * These hold the value part of each reservoir alarm entry, again in source order.
     */
    private ArrayList<String> listPH_alm = new ArrayList<>();
    private ArrayList<String> listEC_alm = new ArrayList<>();
    private ArrayList<String> listTemp_alm = new ArrayList<>();
    //medium
    private ArrayList<String> listMediumName = new ArrayList<>();
    private ArrayList<String> listMediumRoom = new ArrayList<>();
    private ArrayList<String> listMediumRoomIdex = new ArrayList<>();
    private ArrayList<String> listMediumRoomName = new ArrayList<>();
    private ArrayList<String> listMediumNameIdex = new ArrayList<>();

    /**
     * These hold the value part of each medium reading entry.
     */
    private ArrayList<String> listMediumEC = new ArrayList<>();
    private ArrayList<String> listMediumTemp = new ArrayList<>();
    private ArrayList<String> listMoist = new ArrayList<>();

    /**
     * listMediumEC_alm and listMediumTemp_alm keep whole idex:value entries, while listMoist_alm
     * keeps only the part after the colon.
     */
    private ArrayList<String> listMediumEC_alm = new ArrayList<>();
    private ArrayList<String> listMediumTemp_alm = new ArrayList<>();
    private ArrayList<String> listMoist_alm = new ArrayList<>();

    /**
     * Flow lists are built the same way: parallel name and idex lists, the room member parts, and
     * the total and speed values.
     */
    private ArrayList<String> listFlowName = new ArrayList<>();
    private ArrayList<String> listFlowRoom = new ArrayList<>();
    private ArrayList<String> listFlowRoomIdex = new ArrayList<>();
    private ArrayList<String> listFlowRoomName = new ArrayList<>();
    private ArrayList<String> listFlowNameIdex = new ArrayList<>();
    private ArrayList<String> listFlow = new ArrayList<>();
    private ArrayList<String> listSpeed = new ArrayList<>();
    /**
     * Medium types are filled only by getMediumList, but every history branch sends this list as
     * the type extra.
     */
    private ArrayList<String> listType = new ArrayList<>();
    //reservoir
    private String arrayReservoirName[] = new String[]{};
    private String arrayReservoirRoom[] = new String[]{};
    private String arrayReservoirRoomName[] = new String[]{};

    //medium
    private String arrayMediumName[] = new String[]{};
    private String arrayMediumRoom[] = new String[]{};
    private String arrayMediumRoomName[] = new String[]{};

    private String arraypH[] = new String[]{};
    private String arrayEC[] = new String[]{};
    private String arrayTemp[] = new String[]{};
    private String arraypH_alm[] = new String[]{};
    private String arrayEC_alm[] = new String[]{};
    private String arrayTemp_alm[] = new String[]{};

    private String arrayMediumEC[] = new String[]{};
    private String arrayMediumTemp[] = new String[]{};
    private String arrayMediumMoist[] = new String[]{};
    private String arrayMediumEC_alm[] = new String[]{};
    private String arrayMediumTemp_alm[] = new String[]{};
    private String arrayMediumMoist_alm[] = new String[]{};
    private String arrayMediumType[] = new String[]{};

    private String arrayFlowName[] = new String[]{};
    private String arrayFlowRoom[] = new String[]{};
    private String arrayFlowRoomName[] = new String[]{};
    private String arrayFlow[] = new String[]{};
    private String arraySpeed[] = new String[]{};
    /**
     * Set when a change is sent. The subscription callback acts only while it is true and clears
     * it at once, so one reply closes the dialog and reloads once. A Lambda error also clears it,
     * and later replies are then ignored until the next send.
     */
    private boolean isSave=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_room);

        // Extras are read before init so initData can show the title. name is switched on by every
        // click branch and by getData, so it must be present.
        mac = getIntent().getStringExtra("mac");
        title = getIntent().getStringExtra("title");
        idex = getIntent().getStringExtra("idex");
        name = getIntent().getStringExtra("name");

        // Order matters. The views must exist before initAdapter attaches the adapter to
        // recycler_sensor, and the popups must exist before initClick registers their listeners.
        // The first data load happens later, in onStart.
        initView();
        initAdapter();
        initPopu();
        initData();
        initClick();

    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        ib_add = findViewById(R.id.ib_add);
        recycler_sensor = findViewById(R.id.recycler_sensor);
        // A single loading dialog is shared by getData, setParameter and setRoomMembers. A save
        // keeps it up as a countdown until the subscription reply arrives.
        loaddingDialog = new LoaddingDialog(this);

    }


    private void initAdapter() {
        // The adapter starts empty and is filled by setList after each load.
        aquaProRoomAdapter = new AquaProRoomAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_sensor.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_sensor.setLayoutManager(linearLayoutManager);
        recycler_sensor.setAdapter(aquaProRoomAdapter);
    }

    private void initPopu() {
        aquaProAddRoomSettingPopuWindow = new AquaProAddRoomSettingPopuWindow(this);
        aquaProAddRoomMembersPopuWindow = new AquaProAddRoomMembersPopuWindow(this);
    }

    private void initData() {
        tv_title.setText(title);

    }

    /**
     * Wires the back and add buttons, both popups and the adapter's item clicks. It relies on
     * initPopu and initAdapter having run.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The idexes of the room's current members become the preselected set in the
                // member popup. Before the first load the set is empty.
                ArrayList<String> listSelectIdex = new ArrayList<>();
                if (hydroProRoomDataList != null) {
                    for (HydroProParameterData.DataDTO rs : hydroProRoomDataList) {
                        listSelectIdex.add(rs.getIdex());
                    }
                }

                // Offers every named sensor of the category, taken from the parallel idex and name
                // lists. For any other name, setData is skipped.
                switch (name) {
                    case "medium":
                        aquaProAddRoomMembersPopuWindow.setData(true, listMediumNameIdex, listMediumName, listSelectIdex);
                        break;
                    case "flow":
                        aquaProAddRoomMembersPopuWindow.setData(true, listFlowNameIdex, listFlowName, listSelectIdex);
                        break;
                    case "reservoir":
                        aquaProAddRoomMembersPopuWindow.setData(true, listReservoirNameIdex, listReservoirName, listSelectIdex);
                        break;
                    default:
                        break;
                }

                // The popup is anchored to ib_add at the bottom centre whatever the category.
                aquaProAddRoomMembersPopuWindow.showAtLocation(ib_add, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaProAddRoomMembersPopuWindow.setOnButtonClickListener(new AquaProAddRoomMembersPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(boolean isYes, String addIdexList) {
                // addIdexList is the space-separated idex list that setRoomMembers writes into the
                // room entry. An empty string means nothing was chosen: a prompt is shown and the
                // popup stays open.
                if (addIdexList.equals("")) {
                    CustomPromptDialog customPromptDialog = new CustomPromptDialog(AquaProRoomActivity.this);
                    customPromptDialog.show();
                    customPromptDialog.setInfo("Please at least add one medium sensor.");
                } else {

                    // The popup closes as soon as the send starts. The refreshed list arrives
                    // later through the subscription reply and getData.
                    setRoomMembers(addIdexList);
                    aquaProAddRoomMembersPopuWindow.dismiss();
                }

            }
        });
        aquaProRoomAdapter.setOnItemClickListener(new AquaProRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String name, HydroProParameterData.DataDTO b) {
                switch (view.getId()) {
                    case R.id.ib_edit:
                        // Opens the setting popup with the sensor's current name and idex. On
                        // save, the idex comes back as tagInfo and the new name as info.
                        aquaProAddRoomSettingPopuWindow.setData(b.getName(), b.getIdex(), false, false);
                        aquaProAddRoomSettingPopuWindow.showAtLocation(ib_add, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.ib_history:
                        // Each branch passes the device mac, the three unit settings from
                        // aquaProJsonBean, the category and the category's full name lists, so the
                        // history screen can switch between sensors.
                        switch (name) {
                            case "medium":
                                Intent intentMedium = new Intent(AquaProRoomActivity.this, AquaProHistoryActivity.class);
                                intentMedium.putExtra("mac", aquaProJsonBean.getMac());
                                intentMedium.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                                intentMedium.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                                intentMedium.putExtra("flow_unit", aquaProJsonBean.getTick_L_min());

                                intentMedium.putExtra("sensor", name);
                                // position is the sensor's index in the parallel name lists, found
                                // by idex. indexOf gives -1 when the idex is not there.
                                intentMedium.putExtra("position", listMediumNameIdex.indexOf(b.getIdex()));
                                intentMedium.putExtra("type", listType);
                                intentMedium.putExtra("list_name", listMediumName);
                                intentMedium.putExtra("list_name_idex", listMediumNameIdex);
                                startActivity(intentMedium);
                                break;
                            case "reservoir":
                                Intent intentReservoir = new Intent(AquaProRoomActivity.this, AquaProHistoryActivity.class);
                                intentReservoir.putExtra("mac", aquaProJsonBean.getMac());
                                intentReservoir.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                                intentReservoir.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                                intentReservoir.putExtra("flow_unit", aquaProJsonBean.getTick_L_min());

                                intentReservoir.putExtra("sensor", name);
                                intentReservoir.putExtra("position", listReservoirNameIdex.indexOf(b.getIdex()));
                                intentReservoir.putExtra("type", listType);
                                intentReservoir.putExtra("list_name", listReservoirName);
                                intentReservoir.putExtra("list_name_idex", listReservoirNameIdex);
                                startActivity(intentReservoir);
                                break;
                            case "flow":
                                // Flow sensors open a separate flow-meter history screen but
                                // receive the same extras.
                                Intent intentFlow = new Intent(AquaProRoomActivity.this, AquaProFlowMeterHistoryActivity.class);
                                intentFlow.putExtra("mac", aquaProJsonBean.getMac());
                                intentFlow.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                                intentFlow.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                                intentFlow.putExtra("flow_unit", aquaProJsonBean.getTick_L_min());
                                intentFlow.putExtra("sensor", name);
                                intentFlow.putExtra("position", listFlowNameIdex.indexOf(b.getIdex()));
                                intentFlow.putExtra("type", listType);
                                intentFlow.putExtra("list_name", listFlowName);
                                intentFlow.putExtra("list_name_idex", listFlowNameIdex);
                                startActivity(intentFlow);
                                break;
                            default:
                                break;

                        }

                        break;
                    case R.id.ll_data:
                        // Opens the node screen for one sensor with its DTO, the temperature and
                        // EC units and the bean's node field. isRoom marks that it came from a
                        // room view.
                        Intent intent = new Intent(AquaProRoomActivity.this, AquaProMediumNodeActivity.class);
                        intent.putExtra("mac", aquaProJsonBean.getMac());
                        intent.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                        intent.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                        intent.putExtra("nodes", aquaProJsonBean.getWcs2a_node());
                        intent.putExtra("isRoom", true);
                        intent.putExtra("data", b);
                        startActivity(intent);
                        break;
                }
            }
        });
        aquaProAddRoomSettingPopuWindow.setOnButtonClickListener(new AquaProAddRoomSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, boolean isYes, boolean isShow, String info, String tagInfo, boolean edit, boolean clear) {
                // An empty room name sends nothing. The prompt is closed by a Handler after 2000
                // ms.
                if (info.isEmpty()) {
                    PromptDialog promptDialog = new PromptDialog(AquaProRoomActivity.this, "Room Name can't be empty!");
                    promptDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            promptDialog.closeDialog();
                        }
                    }, 2000);
                } else {
                    // The mac is taken from the loaded bean here, not from the intent extra.
                    HashMap<String, Object> setMap = new HashMap<>();
                    setMap.put("mac", aquaProJsonBean.getMac());
                    // Only bt_save adds a renamed name list. Any other button still reaches
                    // setParameter with a map holding only mac.
                    if (view.getId() == R.id.bt_save) {

                        switch (name) {
                            case "medium":
                                // list2String rebuilds the whole name string with the entry for
                                // tagInfo replaced by info. For example, idexes [1,2], names
                                // [A,B], tagInfo 2 and info C give "1:A,2:C". It also changes
                                // listMediumName in place before the reload replaces it.
                                setMap.put("ct_medium_n", list2String(listMediumNameIdex, listMediumName, tagInfo, info, false));
                                break;
                            case "flow":
                                setMap.put("ct_flow_n", list2String(listFlowNameIdex, listFlowName, tagInfo, info, false));
                                break;
                            case "reservoir":
                                setMap.put("ct_reservoir_n", list2String(listReservoirNameIdex, listReservoirName, tagInfo, info, false));
                                break;

                            default:
                                break;
                        }

                    }
                    setParameter(setMap);
                }

            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();

        // Data loads on every start, including a return from the history or node screens. onPause
        // cancels the subscription, and onResume subscribes again.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取数据+注册订阅
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> data) {
                // Any reply that arrives while no save is pending is ignored.
                if (isSave) {
                    isSave = false;
                    // The dialog and Handler work is posted to the UI thread because this callback
                    // is delivered by the subscription.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The countdown is stopped first. After 2000 ms the dialog closes and
                            // getData reloads, which shows the loading dialog again.
                            loaddingDialog.stopCountDown(true);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    getData();
                                }
                            },2000);}
                    });}
            }
            @Override
            public void onFail(ApiException failData) {
                // Failures are only logged, and isSave is left as it was.
                LogUtil.e(failData.toString());
            }
        });
    }

    /**
     * Fetches the device detail and rebuilds the room list for the current category. It is called
     * from onStart and from the subscription reply after a save.
     */
    private void getData() {
        // The dialog is shown on every call. Each branch below either dismisses it or switches it
        // to the Lambda error state.
        loaddingDialog.show();
        HashMap<String, Object> getMap = new HashMap<>();
        getMap.put("mac", mac);
        LambdaUtils.getInstance().pro_aqua_get_device_detail(getMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // LambdaUtils reports failures as a result string with this prefix instead of a
                // separate callback.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // Each load replaces the bean, so the click handlers and setRoomMembers see
                    // the newest device state.
                    aquaProJsonBean = new Gson().fromJson(result, AquaProJsonBean.class);
                    // Units are given to the adapter before the list so that rows are bound with
                    // the new units.
                    aquaProRoomAdapter.setUnit(aquaProJsonBean);
                    // Each branch parses only its own category, which also refreshes the flat
                    // lists used by the popups and history intents.
                    switch (name) {
                        case "medium":
                            getMediumList();
                            // Room entries are added ahead of standalone sensors, so the loop
                            // finds this room before reaching them. The first entry whose room
                            // idex equals idex wins.
                            for(HydroProParameterData rs:hydroProParameterMediumDataList){
                                if(rs.getRoomIdex().equals(idex)){
                                    hydroProRoomDataList = rs.getDataDTOS();
                                    break;
                                }
                            }
                            aquaProRoomAdapter.setList(name, hydroProRoomDataList);
                            loaddingDialog.dismiss();
                            break;
                        case "reservoir":
                            getReservoirList();
                            for(HydroProParameterData rs:hydroProParameterReservoirDataList){
                                if(rs.getRoomIdex().equals(idex)){
                                    hydroProRoomDataList = rs.getDataDTOS();
                                    break;
                                }
                            }
                            aquaProRoomAdapter.setList(name, hydroProRoomDataList);
                            loaddingDialog.dismiss();
                            break;
                        case "flow":
                            getFlowList();
                            for(HydroProParameterData rs:hydroProParameterFlowDataList){
                                if(rs.getRoomIdex().equals(idex)){
                                    hydroProRoomDataList = rs.getDataDTOS();
                                    break;
                                }
                            }
                            aquaProRoomAdapter.setList(name, hydroProRoomDataList);
                            loaddingDialog.dismiss();
                            break;
                        default:
                            // For an unknown category nothing is parsed, and whatever
                            // hydroProRoomDataList already holds is shown.
                            aquaProRoomAdapter.setList(name, hydroProRoomDataList);
                            loaddingDialog.dismiss();
                            break;
                    }

                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the subscription opened in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Parses the reservoir fields of aquaProJsonBean. The room, room-name, name and alarm strings
     * are split on commas, and the pH, EC and temperature strings on spaces. Every element is then
     * read as idex:value by splitting it on a colon.
     */
    private void getReservoirList() {
        // A null field or the text "empty" both give an empty array, so the loops below are
        // skipped.
        if (aquaProJsonBean.getCt_room_reservoir() != null && !aquaProJsonBean.getCt_room_reservoir().equals("empty")) {
            arrayReservoirRoom = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_reservoir(), ",");
        } else {
            arrayReservoirRoom = new String[]{};
        }
        if (aquaProJsonBean.getCt_room_reservoir_n() != null && !aquaProJsonBean.getCt_room_reservoir_n().equals("empty")) {
            arrayReservoirRoomName = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_reservoir_n(), ",");
        } else {
            arrayReservoirRoomName = new String[]{};
        }
        if (aquaProJsonBean.getCt_reservoir_n() != null && !aquaProJsonBean.getCt_reservoir_n().equals("empty")) {
            arrayReservoirName = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_n(), ",");
        } else {
            arrayReservoirName = new String[]{};
        }

        if (aquaProJsonBean.getCt_reservoir_ph() != null && !aquaProJsonBean.getCt_reservoir_ph().equals("empty")) {
            arraypH = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_ph(), " ");
        } else {
            arraypH = new String[]{};
        }
        if (aquaProJsonBean.getCt_reservoir_ec() != null && !aquaProJsonBean.getCt_reservoir_ec().equals("empty")) {
            arrayEC = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_ec(), " ");
        } else {
            arrayEC = new String[]{};
        }
        if (aquaProJsonBean.getCt_reservoir_tp() != null && !aquaProJsonBean.getCt_reservoir_tp().equals("empty")) {
            arrayTemp = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_tp(), " ");
        } else {
            arrayTemp = new String[]{};
        }
        if (aquaProJsonBean.getRe_ph_alm() != null && !aquaProJsonBean.getRe_ph_alm().equals("empty")) {
            arraypH_alm = ToolUtils.getStringArray(aquaProJsonBean.getRe_ph_alm(), ",");
        } else {
            arraypH_alm = new String[]{};
        }
        if (aquaProJsonBean.getRe_ec_alm() != null && !aquaProJsonBean.getRe_ec_alm().equals("empty")) {
            arrayEC_alm = ToolUtils.getStringArray(aquaProJsonBean.getRe_ec_alm(), ",");
        } else {
            arrayEC_alm = new String[]{};
        }
        if (aquaProJsonBean.getRe_temp_alm() != null && !aquaProJsonBean.getRe_temp_alm().equals("empty")) {
            arrayTemp_alm = ToolUtils.getStringArray(aquaProJsonBean.getRe_temp_alm(), ",");
        } else {
            arrayTemp_alm = new String[]{};
        }

        // idexInRoom collects every member of every room. The second pass uses it to decide which
        // sensors still need a standalone entry.
        hydroProParameterReservoirDataList = new ArrayList<>();
        ArrayList<String> idexInRoom = new ArrayList<>();

        // Each room element looks like "2:5 6": room idex 2 with members 5 and 6. With a room-name
        // element "2:Tank", the entry gets room idex 2 and room name Tank.
        for (String it : arrayReservoirRoom) {
            HydroProParameterData hydroProParameterData = new HydroProParameterData();
            hydroProParameterData.setRoom(true);
            ArrayList<String> listIdexInRoom = ToolUtils.getStringArrayList(it, ":");
            hydroProParameterData.setRoomIdex(listIdexInRoom.get(0));
            // This loop has no break, so the last room-name element starting with the room idex
            // sets the name.
            for (String rs : arrayReservoirRoomName) {
                if (rs.startsWith(listIdexInRoom.get(0))) {
                    hydroProParameterData.setRoomName(ToolUtils.getStringArrayList(rs, ":").get(1));
                }
            }

            // The member part "0" means the room is empty. In that case no DTO list is set on the
            // entry.
            if (!listIdexInRoom.get(1).equals("0")) {

                String[] receiveArray = ToolUtils.getStringArray(listIdexInRoom.get(1), " ");
                ArrayList<HydroProParameterData.DataDTO> dataList = new ArrayList<>();
                for (String rs : receiveArray) {
                    HydroProParameterData.DataDTO dataDTO = new HydroProParameterData.DataDTO();
                    dataDTO.setIdex(rs);
                    idexInRoom.add(rs);
                    // Every lookup uses startsWith on the member idex and takes the first element
                    // that matches. For example, member 5 with the pH element "5:6.1" gets 6.1. If
                    // no element matches, that field stays unset.
                    for (String str : arrayReservoirName) {
                        if (str.startsWith(rs)) {
                            dataDTO.setName(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arraypH) {
                        if (str.startsWith(rs)) {
                            dataDTO.setReservoirPH(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayEC) {
                        if (str.startsWith(rs)) {
                            dataDTO.setReservoirEC(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayTemp) {
                        if (str.startsWith(rs)) {
                            dataDTO.setReservoirTemp(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    // The alarm lookups follow the same first-prefix rule as the readings. Here
                    // the alarm strings are the comma-split arrays.
                    for (String str : arraypH_alm) {
                        if (str.startsWith(rs)) {
                            dataDTO.setReservoirPHAlm(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayEC_alm) {
                        if (str.startsWith(rs)) {
                            dataDTO.setReservoirECAlm(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayTemp_alm) {
                        if (str.startsWith(rs)) {
                            dataDTO.setReservoirTempAlm(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    dataList.add(dataDTO);

                }
                hydroProParameterData.setDataDTOS(dataList);
            }
            hydroProParameterReservoirDataList.add(hydroProParameterData);

        }

        // Second pass: each named sensor whose idex is not in any room becomes a standalone entry.
        // It gets its own name and readings, with isRoom false.
        for (String str : arrayReservoirName) {
            ArrayList<String> listIdex = ToolUtils.getStringArrayList(str, ":");
            if (!idexInRoom.contains(listIdex.get(0))) {
                HydroProParameterData hydroProParameterData = new HydroProParameterData();
                hydroProParameterData.setRoom(false);

                hydroProParameterData.setIdex(listIdex.get(0));
                hydroProParameterData.setName(listIdex.get(1));

                for (String entry : arraypH) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setReservoirPH(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayEC) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setReservoirEC(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayTemp) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setReservoirTemp(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arraypH_alm) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setReservoirPHAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayEC_alm) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setReservoirECAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayTemp_alm) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setReservoirTempAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                hydroProParameterReservoirDataList.add(hydroProParameterData);

            }
        }


        // The flat lists are cleared before refilling, so repeated loads replace their contents
        // instead of appending to them.
        listReservoirNameIdex.clear();
        listReservoirName.clear();
        listReservoirRoom.clear();
        listReservoirRoomIdex.clear();
        listReservoirRoomName.clear();
        listPH.clear();
        listEC.clear();
        listTemp.clear();
        listPH_alm.clear();
        listEC_alm.clear();
        listTemp_alm.clear();

        // Every name element is split once, and its name and idex go to the same index of the two
        // parallel lists.
        if (arrayReservoirName.length != 0) {
            for (int i = 0; i < arrayReservoirName.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayReservoirName[i], ":");
                listReservoirName.add(a[1]);
                listReservoirNameIdex.add(a[0]);
            }
        }
        // Only the member part after the colon is kept. For the element "2:5 6", that adds "5 6".
        if (arrayReservoirRoom.length != 0) {
            for (int i = 0; i < arrayReservoirRoom.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayReservoirRoom[i], ":");
                listReservoirRoom.add(a[1]);
            }
        }
        // Room idexes and room names are added in pairs, keeping the two lists parallel.
        if (arrayReservoirRoomName.length != 0) {
            for (int i = 0; i < arrayReservoirRoomName.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayReservoirRoomName[i], ":");
                listReservoirRoomIdex.add(a[0]);
                listReservoirRoomName.add(a[1]);
            }
        }

        // The reading and alarm lists keep only values. They carry no idex, so their positions
        // follow the source strings, not the name lists.
        if (arraypH.length != 0) {
            for (int i = 0; i < arraypH.length; i++) {
                String a[] = ToolUtils.getStringArray(arraypH[i], ":");
                listPH.add(a[1]);
            }
        }
        if (arrayEC.length != 0) {
            for (int i = 0; i < arrayEC.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayEC[i], ":");
                listEC.add(a[1]);
            }
        }
        if (arrayTemp.length != 0) {
            for (int i = 0; i < arrayTemp.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayTemp[i], ":");
                listTemp.add(a[1]);
            }
        }
        if (arraypH_alm.length != 0) {
            for (int i = 0; i < arraypH_alm.length; i++) {
                String a[] = ToolUtils.getStringArray(arraypH_alm[i], ":");
                listPH_alm.add(a[1]);
            }
        }
        if (arrayEC_alm.length != 0) {
            for (int i = 0; i < arrayEC_alm.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayEC_alm[i], ":");
                listEC_alm.add(a[1]);
            }
        }
        if (arrayTemp_alm.length != 0) {
            for (int i = 0; i < arrayTemp_alm.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayTemp_alm[i], ":");
                listTemp_alm.add(a[1]);
            }
        }






    }

    /**
     * Parses the medium fields in the same way as getReservoirList. It adds moisture readings and
     * alarms, and a type string that is split on spaces.
     */
    private void getMediumList() {
        if (aquaProJsonBean.getCt_medium_n() != null && !aquaProJsonBean.getCt_medium_n().equals("empty")) {
            arrayMediumName = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_n(), ",");
        } else {
            arrayMediumName = new String[]{};
        }
        if (aquaProJsonBean.getCt_room_medium() != null && !aquaProJsonBean.getCt_room_medium().equals("empty")) {
            arrayMediumRoom = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_medium(), ",");
        } else {
            arrayMediumRoom = new String[]{};
        }
        if (aquaProJsonBean.getCt_room_medium_n() != null && !aquaProJsonBean.getCt_room_medium_n().equals("empty")) {
            arrayMediumRoomName = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_medium_n(), ",");
        } else {
            arrayMediumRoomName = new String[]{};
        }
        if (aquaProJsonBean.getCt_medium_ec() != null && !aquaProJsonBean.getCt_medium_ec().equals("empty")) {
            arrayMediumEC = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_ec(), " ");
        } else {
            arrayMediumEC = new String[]{};
        }
        if (aquaProJsonBean.getCt_medium_tp() != null && !aquaProJsonBean.getCt_medium_tp().equals("empty")) {
            arrayMediumTemp = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_tp(), " ");
        } else {
            arrayMediumTemp = new String[]{};
        }
        if (aquaProJsonBean.getCt_medium_moist() != null && !aquaProJsonBean.getCt_medium_moist().equals("empty")) {
            arrayMediumMoist = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_moist(), " ");
        } else {
            arrayMediumMoist = new String[]{};
        }
        if (aquaProJsonBean.getMe_ec_alm() != null && !aquaProJsonBean.getMe_ec_alm().equals("empty")) {
            arrayMediumEC_alm = ToolUtils.getStringArray(aquaProJsonBean.getMe_ec_alm(), ",");
        } else {
            arrayMediumEC_alm = new String[]{};
        }
        if (aquaProJsonBean.getMe_temp_alm() != null && !aquaProJsonBean.getMe_temp_alm().equals("empty")) {
            arrayMediumTemp_alm = ToolUtils.getStringArray(aquaProJsonBean.getMe_temp_alm(), ",");
        } else {
            arrayMediumTemp_alm = new String[]{};
        }
        if (aquaProJsonBean.getMe_moist_alm() != null && !aquaProJsonBean.getMe_moist_alm().equals("empty")) {
            arrayMediumMoist_alm = ToolUtils.getStringArray(aquaProJsonBean.getMe_moist_alm(), ",");
        } else {
            arrayMediumMoist_alm = new String[]{};
        }
        // The type string is space-separated like the readings. Each element is later read as
        // idex:type.
        if (aquaProJsonBean.getCt_medium_type() != null && !aquaProJsonBean.getCt_medium_type().equals("empty")) {
            arrayMediumType = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_type(), " ");
        } else {
            arrayMediumType = new String[]{};
        }


        hydroProParameterMediumDataList = new ArrayList<>();
        ArrayList<String> idexInRoom = new ArrayList<>();

        // Builds one entry per room element. "3:8 9" gives room 3 with DTOs for members 8 and 9,
        // and "3:0" gives an empty room.
        for (String it : arrayMediumRoom) {
            HydroProParameterData hydroProParameterData = new HydroProParameterData();
            hydroProParameterData.setRoom(true);
            ArrayList<String> listIdexInRoom = ToolUtils.getStringArrayList(it, ":");
            hydroProParameterData.setRoomIdex(listIdexInRoom.get(0));
            // As for reservoirs, there is no break here, so the last room-name element that
            // matches sets the name.
            for (String rs : arrayMediumRoomName) {
                if (rs.startsWith(listIdexInRoom.get(0))) {
                    hydroProParameterData.setRoomName(ToolUtils.getStringArrayList(rs, ":").get(1));
                }
            }

            if (!listIdexInRoom.get(1).equals("0")) {

                String[] receiveArray = ToolUtils.getStringArray(listIdexInRoom.get(1), " ");
                ArrayList<HydroProParameterData.DataDTO> dataList = new ArrayList<>();
                for (String rs : receiveArray) {
                    HydroProParameterData.DataDTO dataDTO = new HydroProParameterData.DataDTO();
                    dataDTO.setIdex(rs);
                    idexInRoom.add(rs);
                    // Each field lookup takes the first element whose text starts with the member
                    // idex. For example, member 8 with the moisture element "8:40" gets 40.
                    for (String str : arrayMediumName) {
                        if (str.startsWith(rs)) {
                            dataDTO.setName(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayMediumEC) {
                        if (str.startsWith(rs)) {
                            dataDTO.setMediumEC(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayMediumTemp) {
                        if (str.startsWith(rs)) {
                            dataDTO.setMediumTemp(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayMediumMoist) {
                        if (str.startsWith(rs)) {
                            dataDTO.setMoist(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayMediumMoist_alm) {
                        if (str.startsWith(rs)) {
                            dataDTO.setMoistAlm(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayMediumEC_alm) {
                        if (str.startsWith(rs)) {
                            dataDTO.setMediumECAlm(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayMediumTemp_alm) {
                        if (str.startsWith(rs)) {
                            dataDTO.setMediumTempAlm(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }

                    }

                    // The type is stored on each DTO as well as in listType. The history screen
                    // receives listType.
                    for (String str : arrayMediumType) {
                        if (str.startsWith(rs)) {
                            dataDTO.setMediumType(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    dataList.add(dataDTO);
                }
                hydroProParameterData.setDataDTOS(dataList);
            }
            hydroProParameterMediumDataList.add(hydroProParameterData);

        }
        // Sensors that are not a member of any room get standalone entries with their readings,
        // alarms and type.
        for (String str : arrayMediumName) {
            ArrayList<String> listIdex = ToolUtils.getStringArrayList(str, ":");
            if (!idexInRoom.contains(listIdex.get(0))) {
                HydroProParameterData hydroProParameterData = new HydroProParameterData();
                hydroProParameterData.setRoom(false);

                hydroProParameterData.setIdex(listIdex.get(0));
                hydroProParameterData.setName(listIdex.get(1));

                for (String entry : arrayMediumEC) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setMediumEC(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayMediumTemp) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setMediumTemp(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayMediumMoist) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setMoist(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayMediumEC_alm) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setMediumECAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayMediumTemp_alm) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setMediumTempAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayMediumMoist_alm) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setMoistAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arrayMediumType) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setMediumType(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                hydroProParameterMediumDataList.add(hydroProParameterData);

            }
        }


        // listType is cleared here together with the other medium lists, so it only changes when
        // medium data is parsed.
        listMediumNameIdex.clear();
        listMediumName.clear();
        listMediumRoom.clear();
        listMediumRoomIdex.clear();
        listMediumRoomName.clear();
        listMediumEC.clear();
        listMediumTemp.clear();
        listMoist.clear();
        listMediumEC_alm.clear();
        listMediumTemp_alm.clear();
        listMoist_alm.clear();
        listType.clear();
        if (arrayMediumEC != null) {
            for (int i = 0; i < arrayMediumEC.length; i++) {
                String[] a = ToolUtils.getStringArray(arrayMediumEC[i], ":");
                listMediumEC.add(a[1]);
            }
        }
        if (arrayMediumTemp != null) {
            for (int i = 0; i < arrayMediumTemp.length; i++) {
                String[] a = ToolUtils.getStringArray(arrayMediumTemp[i], ":");
                listMediumTemp.add(a[1]);
            }
        }
        if (arrayMediumName != null) {
            for (int i = 0; i < arrayMediumName.length; i++) {
                String[] a = ToolUtils.getStringArray(arrayMediumName[i], ":");
                listMediumName.add(a[1]);
                listMediumNameIdex.add(a[0]);
            }
        }

        if (arrayMediumRoom != null && arrayMediumRoom.length > 0) {
            for (int i = 0; i < arrayMediumRoom.length; i++) {
                String[] a = ToolUtils.getStringArray(arrayMediumRoom[i], ":");
                listMediumRoom.add(a[1]);
            }
        }

        if (arrayMediumRoomName != null && arrayMediumRoomName.length > 0) {
            for (int i = 0; i < arrayMediumRoomName.length; i++) {
                String[] a = ToolUtils.getStringArray(arrayMediumRoomName[i], ":");
                listMediumRoomIdex.add(a[0]);
                listMediumRoomName.add(a[1]);
            }
        }
        if (arrayMediumMoist != null) {
            for (int i = 0; i < arrayMediumMoist.length; i++) {
                String[] a = ToolUtils.getStringArray(arrayMediumMoist[i], ":");
                listMoist.add(a[1]);
            }
        }
        // The EC and temperature alarm elements are copied whole, colon part included, unlike the
        // moisture alarms below.
        if (arrayMediumEC_alm != null) {
            for (int i = 0; i < arrayMediumEC_alm.length; i++) {
                listMediumEC_alm.add(arrayMediumEC_alm[i]);
            }
        }
        if (arrayMediumTemp_alm != null) {
            for (int i = 0; i < arrayMediumTemp_alm.length; i++) {
                listMediumTemp_alm.add(arrayMediumTemp_alm[i]);
            }
        }
        // Moisture alarms keep only the value after the colon, matching the reading lists.
        if (arrayMediumMoist_alm != null) {
            for (int i = 0; i < arrayMediumMoist_alm.length; i++) {
                listMoist_alm.add(ToolUtils.getStringArray(arrayMediumMoist_alm[i], ":")[1]);
            }
        }

        if (arrayMediumType != null) {
            for (int i = 0; i < arrayMediumType.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayMediumType[i], ":");
                listType.add(a[1]);
            }
        }
    }

    /**
     * Parses the flow fields: comma-separated name, room and room-name strings, and
     * space-separated total and speed strings. Each element is read as idex:value.
     */
    private void getFlowList() {
        if (aquaProJsonBean.getCt_flow_n() != null && !aquaProJsonBean.getCt_flow_n().equals("empty")) {
            arrayFlowName = ToolUtils.getStringArray(aquaProJsonBean.getCt_flow_n(), ",");
        } else {
            arrayFlowName = new String[]{};
        }
        if (aquaProJsonBean.getCt_room_flow() != null && !aquaProJsonBean.getCt_room_flow().equals("empty")) {
            arrayFlowRoom = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_flow(), ",");
        } else {
            arrayFlowRoom = new String[]{};
        }
        if (aquaProJsonBean.getCt_room_flow_n() != null && !aquaProJsonBean.getCt_room_flow_n().equals("empty")) {
            arrayFlowRoomName = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_flow_n(), ",");
        } else {
            arrayFlowRoomName = new String[]{};
        }

        if (aquaProJsonBean.getCt_flow_total() != null && !aquaProJsonBean.getCt_flow_total().equals("empty")) {
            arrayFlow = ToolUtils.getStringArray(aquaProJsonBean.getCt_flow_total(), " ");
        } else {
            arrayFlow = new String[]{};
        }
        if (aquaProJsonBean.getCt_flow_speed() != null && !aquaProJsonBean.getCt_flow_speed().equals("empty")) {
            arraySpeed = ToolUtils.getStringArray(aquaProJsonBean.getCt_flow_speed(), " ");
        } else {
            arraySpeed = new String[]{};
        }


        hydroProParameterFlowDataList = new ArrayList<>();
        ArrayList<String> idexInRoom = new ArrayList<>();

        // A room element such as "1:4" gives room 1 with member 4. Each member DTO gets its name,
        // total and speed from the first element that starts with its idex.
        for (String it : arrayFlowRoom) {
            HydroProParameterData hydroProParameterData = new HydroProParameterData();
            hydroProParameterData.setRoom(true);
            ArrayList<String> listIdexInRoom = ToolUtils.getStringArrayList(it, ":");
            hydroProParameterData.setRoomIdex(listIdexInRoom.get(0));
            // As in the other categories, the last matching room-name element sets the room name.
            for (String rs : arrayFlowRoomName) {
                if (rs.startsWith(listIdexInRoom.get(0))) {
                    hydroProParameterData.setRoomName(ToolUtils.getStringArrayList(rs, ":").get(1));
                }
            }

            if (!listIdexInRoom.get(1).equals("0")) {

                String[] receiveArray = ToolUtils.getStringArray(listIdexInRoom.get(1), " ");
                ArrayList<HydroProParameterData.DataDTO> dataList = new ArrayList<>();
                for (String rs : receiveArray) {
                    HydroProParameterData.DataDTO dataDTO = new HydroProParameterData.DataDTO();
                    dataDTO.setIdex(rs);
                    idexInRoom.add(rs);
                    for (String str : arrayFlowName) {
                        if (str.startsWith(rs)) {
                            dataDTO.setName(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arrayFlow) {
                        if (str.startsWith(rs)) {
                            dataDTO.setFlow(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    for (String str : arraySpeed) {
                        if (str.startsWith(rs)) {
                            dataDTO.setSpeed(ToolUtils.getStringArrayList(str, ":").get(1));
                            break;
                        }
                    }
                    dataList.add(dataDTO);
                }
                hydroProParameterData.setDataDTOS(dataList);
            }
            hydroProParameterFlowDataList.add(hydroProParameterData);

        }
        // Flow sensors that are in no room become standalone entries carrying their total and
        // speed.
        for (String str : arrayFlowName) {
            ArrayList<String> listIdex = ToolUtils.getStringArrayList(str, ":");
            if (!idexInRoom.contains(listIdex.get(0))) {
                HydroProParameterData hydroProParameterData = new HydroProParameterData();
                hydroProParameterData.setRoom(false);

                hydroProParameterData.setIdex(listIdex.get(0));
                hydroProParameterData.setName(listIdex.get(1));

                for (String entry : arrayFlow) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setFlow(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : arraySpeed) {
                    if (entry.startsWith(listIdex.get(0))) {
                        hydroProParameterData.setSpeed(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }

                hydroProParameterFlowDataList.add(hydroProParameterData);

            }
        }

        // Cleared and refilled on each parse. The name and idex lists stay parallel, which the add
        // popup and the history position lookup rely on.
        listFlowNameIdex.clear();
        listFlowName.clear();
        listFlowRoom.clear();
        listFlowRoomIdex.clear();
        listFlowRoomName.clear();
        listFlow.clear();
        listSpeed.clear();
        if (arrayFlowName != null) {
            for (int i = 0; i < arrayFlowName.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayFlowName[i], ":");
                listFlowName.add(a[1]);
                listFlowNameIdex.add(a[0]);
            }
        }
        if (arrayFlowRoom != null) {
            for (int i = 0; i < arrayFlowRoom.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayFlowRoom[i], ":");
                listFlowRoom.add(a[1]);
            }
        }
        if (arrayFlowRoomName != null) {
            for (int i = 0; i < arrayFlowRoomName.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayFlowRoomName[i], ":");
                listFlowRoomIdex.add(a[0]);
                listFlowRoomName.add(a[1]);
            }
        }

        if (arrayFlow != null) {
            for (int i = 0; i < arrayFlow.length; i++) {
                String a[] = ToolUtils.getStringArray(arrayFlow[i], ":");
                listFlow.add(a[1]);
            }
        }
        if (arraySpeed != null) {
            for (int i = 0; i < arraySpeed.length; i++) {
                String a[] = ToolUtils.getStringArray(arraySpeed[i], ":");
                listSpeed.add(a[1]);
            }
        }

    }

    /**
     * Rewrites a parallel idex and name pair of lists in place and joins them as "idex:name"
     * separated by commas. For example, [1,2] and [A,C] give "1:A,2:C". It is used for renames
     * with isDelete false.
     */
    private String list2String(ArrayList<String> listIdex, ArrayList<String> list, String idex, String value, boolean isDelete) {
        String cache = "";


        // On delete, the idex is removed only while both lists have the same size, and the value
        // is removed by its first equal element. The join then walks listIdex by index.
        if (isDelete) {
            if (listIdex.size() == list.size()) {
                listIdex.remove(idex);
            }
            list.remove(value);
        } else {
            // The precondition is that idex is present in listIdex. Its position chooses which
            // name is replaced, and a missing idex gives -1 to set, which throws.
            list.set(listIdex.indexOf(idex), value);
        }
        // The comma goes between items only, so a single pair gives "1:A" with no trailing
        // separator.
        for (int i = 0; i < listIdex.size(); i++) {
            cache = cache + listIdex.get(i) + ":" + list.get(i);
            if (i != listIdex.size() - 1) {
                cache = cache + ",";
            }
        }
        return cache;
    }

    /**
     * Sends a settings change and sets isSave as it is sent. The countdown dialog stays up until
     * the subscription reply stops it and getData reloads.
     */
    private void setParameter(HashMap<String, Object> setMap) {
        // The countdown starts before the request, so the dialog is already up whichever callback
        // comes first.
        loaddingDialog.startCountDown();
        isSave = true;
        LambdaUtils.getInstance().AQUAXPRO_IO_Function_Room(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The map is emptied once the call returns. Nothing else reads it afterwards.
                setMap.clear();
                // Only failure is handled here. Success waits for the subscription reply to clear
                // isSave and reload.
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }


    /**
     * Puts the chosen sensors into this room within the category's room string and sends the whole
     * string. value is the popup's space-separated idex list, which becomes the room's member
     * part.
     */
    private void setRoomMembers(String value) {
        HashMap<String, Object> setMap = new HashMap<>();
        setMap.put("mac", mac);
        switch (name) {
            case "medium":
                // The room string comes from the last loaded bean. The position search runs on it
                // before any edit, so the index refers to the original order of entries.
                ArrayList<String> listMediumRoom = ToolUtils.getStringArrayList(aquaProJsonBean.getCt_room_medium(), ",");
                int positionMedium = -1;
                for (int i = 0; i < listMediumRoom.size(); i++) {
                    // An element is matched when its part before the colon equals this room's
                    // idex.
                    if (ToolUtils.getStringArrayList(listMediumRoom.get(i), ":").get(0).equals(idex)) {
                        positionMedium = i;
                        break;
                    }
                }
                // If this room is not found, the string from the bean is split and sent back
                // unchanged.
                if (positionMedium != -1) {
                    // Each chosen idex is passed through ToolUtils.removeRoomMember on the whole
                    // string, not just on this room's entry.
                    String aquaStr = aquaProJsonBean.getCt_room_medium();
                    ArrayList<String> listValue = ToolUtils.getStringArrayList(value, " ");
                    for (String rs : listValue) {
                        aquaStr = ToolUtils.removeRoomMember(aquaStr, rs);
                    }
                    // An element left as "2:" followed by a comma is restored to "2:0,", the
                    // empty-room marker that the parse code checks for. The last element has no
                    // following comma, so this replace does not match it.
                    if (aquaStr.contains(":,")) {
                        aquaStr = aquaStr.replace(":,", ":0,");
                    }
                    listMediumRoom = ToolUtils.getStringArrayList(aquaStr, ",");
                    // This room's element is replaced outright. For room 2 with value "5 6", it
                    // becomes "2:5 6".
                    listMediumRoom.set(positionMedium, idex + ":" + value);
                }
                // The elements are joined back with commas into the single field that the parse
                // code reads.
                setMap.put("ct_room_medium", ToolUtils.Array2String(listMediumRoom, ","));
                break;
            case "flow":
                // The flow room string is handled exactly like the medium one, using ct_room_flow.
                ArrayList<String> listFlowRoom = ToolUtils.getStringArrayList(aquaProJsonBean.getCt_room_flow(), ",");
                int positionFlow = -1;
                for (int i = 0; i < listFlowRoom.size(); i++) {
                    if (ToolUtils.getStringArrayList(listFlowRoom.get(i), ":").get(0).equals(idex)) {
                        positionFlow = i;
                        break;
                    }
                }
                // Members are stripped as in the medium branch.
                // After that, an emptied entry gets its "0" back.
                if (positionFlow != -1) {
                    String aquaStr = aquaProJsonBean.getCt_room_flow();
                    ArrayList<String> listValue = ToolUtils.getStringArrayList(value, " ");
                    for (String rs : listValue) {
                        aquaStr = ToolUtils.removeRoomMember(aquaStr, rs);
                    }
                    if (aquaStr.contains(":,")) {
                        aquaStr = aquaStr.replace(":,", ":0,");
                    }
                    listFlowRoom = ToolUtils.getStringArrayList(aquaStr, ",");
                    listFlowRoom.set(positionFlow, idex + ":" + value);
                }
                setMap.put("ct_room_flow", ToolUtils.Array2String(listFlowRoom, ","));
                break;
            case "reservoir":
                // The reservoir room string is handled exactly like the medium one, using
                // ct_room_reservoir.
                ArrayList<String> listReservoirRoom = ToolUtils.getStringArrayList(aquaProJsonBean.getCt_room_reservoir(), ",");
                int positionReservoir = -1;
                for (int i = 0; i < listReservoirRoom.size(); i++) {
                    if (ToolUtils.getStringArrayList(listReservoirRoom.get(i), ":").get(0).equals(idex)) {
                        positionReservoir = i;
                        break;
                    }
                }
                // Members are stripped as in the medium branch.
                // After that, an emptied entry gets its "0" back.
                if (positionReservoir != -1) {
                    String aquaStr = aquaProJsonBean.getCt_room_reservoir();
                    ArrayList<String> listValue = ToolUtils.getStringArrayList(value, " ");
                    for (String rs : listValue) {
                        aquaStr = ToolUtils.removeRoomMember(aquaStr, rs);
                    }
                    if (aquaStr.contains(":,")) {
                        aquaStr = aquaStr.replace(":,", ":0,");
                    }
                    listReservoirRoom = ToolUtils.getStringArrayList(aquaStr, ",");
                    listReservoirRoom.set(positionReservoir, idex + ":" + value);
                }
                setMap.put("ct_room_reservoir", ToolUtils.Array2String(listReservoirRoom, ","));
                break;
            // For any other name the map holds only mac, and it is still sent below.
            default:
                break;
        }
        // Uses the same completion path as setParameter: isSave is set as it is sent, and the
        // subscription reply then reloads.
        loaddingDialog.startCountDown();
        isSave = true;
        LambdaUtils.getInstance().AQUAXPRO_IO_Function_Room(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                setMap.clear();
                // As in setParameter, an error clears isSave, so no later subscription reply
                // reloads because of this send.
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Nothing extra is done on stop. The subscription is already cancelled in onPause.
        super.onStop();

    }
}
