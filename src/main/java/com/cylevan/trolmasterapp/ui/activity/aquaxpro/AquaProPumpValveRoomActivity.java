/*
 * Shows the pumps or valves assigned to one AquaPro room of a controller, and lets the user rename
 * a device or change the room's members. Intent extras give the controller bean, the room idex,
 * and whether the screen works on pumps or valves. getData fetches valves and then pumps through
 * LambdaUtils, groups the entries by pos, and hands the groups that belong to roomIdex to the
 * adapter. Edits go out through LambdaUtils with isSave set. The device subscription opened in
 * onResume completes them, adopts the room string that was sent from setMap, and reloads.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProPumpValveAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveRoomListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.CustomPromptDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProAddRoomMembersPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProRoomSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AquaProPumpValveRoomActivity extends AppCompatActivity {
    private ImageButton ib_back, ib_add;
    private TextView tv_title;
    private RecyclerView recycler_view_pump;//recyclerView
    private LoaddingDialog loaddingDialog;

    private AquaProJsonBean aquaProJsonBean;

    private AquaProPumpValveAdapter aquaProPumpValveAdapter;//adapter
    private AquaProRoomSettingPopuWindow aquaPlusRoomSettingPopuWindow;
    private AquaProAddRoomMembersPopuWindow aquaProAddRoomMembersPopuWindow;

    /**
     * roomIdex is matched against the idex part of each room entry to choose the room shown.
     * version is only passed on to the adapter. isPump fixes the mode for the screen's life: it
     * decides which room string room_detail follows and which set*Adapter method builds the room
     * view.
     */
    private String version, roomIdex, name;
    private boolean isPump;
    /**
     * Each inner list is one device group, made of consecutive fetched entries that share the same
     * pos. pumpValveRoomList holds the groups of the shown room and is the list the grid's span
     * lookup indexes.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, valveList, pumpValveRoomList;
    /**
     * Parallel lists rebuilt on each load. listPumpRoom holds the members part of each room entry;
     * listPumpRoomIdex and listPumpRoomName hold the idex and name parts of each ct_room_pump_n
     * entry. The i-th members entry is paired with the i-th name entry by position.
     */
    private final ArrayList<String> listPumpRoom = new ArrayList<>();
    private final ArrayList<String> listPumpRoomIdex = new ArrayList<>();
    private final ArrayList<String> listPumpRoomName = new ArrayList<>();
    /**
     * Valve counterparts of the three pump lists, filled the same way by setValveAdapter.
     */
    private final ArrayList<String> listValveRoom = new ArrayList<>();
    private final ArrayList<String> listValveRoomIdex = new ArrayList<>();
    private final ArrayList<String> listValveRoomName = new ArrayList<>();
    /**
     * True while a rename or member change waits for a device reply; only then does a subscription
     * reply close the loading dialog and reload.
     */
    private boolean isSave;
    /**
     * Room string of the current mode. It starts from the bean in onCreate and is replaced from
     * setMap after each confirmed save; set*Adapter reads it instead of the bean for the current
     * mode.
     */
    private String room_detail = "0";
    /**
     * Request body for member changes. It keeps the last room string sent under ct_room_pump or
     * ct_room_valve, which onResume copies into room_detail when the device replies.
     */
    private final HashMap<String, Object> setMap = new HashMap<>();

    /**
     * These name and index lists are passed to the adapter unchanged on each setData call.
     */
    private ArrayList<String> listMediumName;
    private ArrayList<String> listMediumNameIdex;
    private ArrayList<String> listMoist;

    private ArrayList<String> listFlowName;
    private ArrayList<String> listFlowNameIdex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_pump_valve_room);
        aquaProJsonBean = (AquaProJsonBean) getIntent().getSerializableExtra("aquaProJsonBean");
        roomIdex = getIntent().getStringExtra("idex");
        version = getIntent().getStringExtra("version");
        name = getIntent().getStringExtra("name");
        isPump = getIntent().getBooleanExtra("isPump", false);

        listMediumName = (ArrayList<String>) getIntent().getSerializableExtra("listMediumName");
        listMediumNameIdex = (ArrayList<String>) getIntent().getSerializableExtra("listMediumNameIdex");
        listMoist = (ArrayList<String>) getIntent().getSerializableExtra("listMoist");

        listFlowName = (ArrayList<String>) getIntent().getSerializableExtra("listFlowName");
        listFlowNameIdex = (ArrayList<String>) getIntent().getSerializableExtra("listFlowNameIdex");

        // Seeding setMap here means a confirmed rename, which never writes setMap, sets
        // room_detail back to this value rather than to null.
        if (isPump) {
            room_detail = aquaProJsonBean.getCt_room_pump();
            setMap.put("ct_room_pump", aquaProJsonBean.getCt_room_pump());
        } else {
            room_detail = aquaProJsonBean.getCt_room_valve();
            setMap.put("ct_room_valve", aquaProJsonBean.getCt_room_valve());
        }
        // initView must run first so initAdapter has the RecyclerView, and initPopu must come
        // before initClick, which registers listeners on both popups.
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
        recycler_view_pump = findViewById(R.id.recycler_sensor);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        aquaProPumpValveAdapter = new AquaProPumpValveAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // A group with more than six entries spans both columns; a group of four takes one. The
        // lookup reads pumpValveRoomList, so adapter positions must line up with that list.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (pumpValveRoomList.get(position).size() > 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycler_view_pump.setLayoutManager(gridLayoutManager);
        recycler_view_pump.setAdapter(aquaProPumpValveAdapter);
        aquaProPumpValveAdapter.setControllerVersion(version);
    }

    private void initPopu() {
        aquaPlusRoomSettingPopuWindow = new AquaProRoomSettingPopuWindow(this);
        aquaProAddRoomMembersPopuWindow = new AquaProAddRoomMembersPopuWindow(this);
    }

    private void initData() {
        tv_title.setText(name);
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
                // Collects the pos of the first entry of each group already in the room, so the
                // popup gets those positions along with the full pump or valve group list.
                ArrayList<String> listDel = new ArrayList<>();
                if (pumpValveRoomList != null) {
                    for (ArrayList<AquaProPumpValveJsonBean> list : pumpValveRoomList) {
                        listDel.add(list.get(0).getPos());
                    }
                }
                if (isPump) {
                    aquaProAddRoomMembersPopuWindow.setData(false, true, pumpList, listDel);
                } else {
                    aquaProAddRoomMembersPopuWindow.setData(false, false, valveList, listDel);
                }
                aquaProAddRoomMembersPopuWindow.showAtLocation(ib_add, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaProAddRoomMembersPopuWindow.setOnButtonClickListener(new AquaProAddRoomMembersPopuWindow.OnButtonClickListener() {
            // The isPump argument here shadows the field and picks which room key setRoomMembers
            // writes. An empty selection string brings up a prompt and leaves the popup open.
            @Override
            public void onButtonClick(boolean isPump, String str) {
                if (str.equals("")) {
                    CustomPromptDialog customDialog = new CustomPromptDialog(AquaProPumpValveRoomActivity.this);
                    customDialog.show();
                    customDialog.setInfo("Please at least add one.");
                } else {
                    setRoomMembers(isPump, str);
                    aquaProAddRoomMembersPopuWindow.dismiss();
                }
            }
        });

        aquaProPumpValveAdapter.setOnItemClickListener(new AquaProPumpValveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isPump, AquaProPumpValveJsonBean aquaProPumpValveJsonBean) {
                aquaPlusRoomSettingPopuWindow.setData(isPump, aquaProPumpValveJsonBean);
                aquaPlusRoomSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Only a Save press whose popup title is "Pump Setting" or "Valve Setting" leads to a
        // rename; other buttons and titles fall through with no action.
        aquaPlusRoomSettingPopuWindow.setOnButtonClickListener(new AquaProRoomSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, String name, String str, AquaProPumpValveJsonBean aquaProPumpValveJsonBean) {
                switch (v.getId()) {
                    case R.id.bt_save:
                        switch (name) {
                            case "Pump Setting":
                            case "Valve Setting":
                                setPumpValveName(str, aquaProPumpValveJsonBean);
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Loading in onStart rather than onCreate refreshes the lists each time the screen becomes
        // visible again.
        super.onStart();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SubscriptionUtil.getInstance().subscribe(aquaProJsonBean.getMac(), new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> aquaplus) {
                // Replies that arrive with no pending save are ignored. The flag is cleared first,
                // so a second reply for the same save does nothing.
                if (isSave) {
                    isSave = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.stopCountDown(true);
                            // The Handler is created inside the UI-thread runnable, so the delayed
                            // block also runs on the main thread, 2000 ms after the countdown is
                            // stopped.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    // Adopts the room string that was sent, so the reload groups
                                    // devices by the new membership; the bean's ct_room fields are
                                    // not updated here.
                                    if (isPump) {
                                        room_detail = (String) setMap.get("ct_room_pump");
                                    } else {
                                        room_detail = (String) setMap.get("ct_room_valve");
                                    }
                                    getData();
                                }
                            }, 2000);
                        }
                    });
                }
            }

            @Override
            public void onFail(ApiException e) {
                LogUtil.e(e.toString());
            }
        });
    }

    private void getData() {
        loaddingDialog.show();
        // Valves are fetched first, and pumps only inside the valve callback. In pump mode,
        // setPumpAdapter hands the adapter the valveList just built. In valve mode,
        // setValveAdapter runs while pumpList is still from the last load (null on the first), and
        // the later setPumpList call brings in the fresh pump groups.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", aquaProJsonBean.getMac());
        params.put("p_v", "valve");
        params.put("stage", "current");
        LambdaUtils.getInstance().pro_aqua_extern_devices(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A result with the LambdaUtilsError: prefix ends the chain here: the pump request
                // is never sent and lambdaError handles the dialog.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                ArrayList<AquaProPumpValveJsonBean> valveArray = new Gson().fromJson(result, new TypeToken<ArrayList<AquaProPumpValveJsonBean>>() {
                }.getType());
                setValveAdapter(valveArray);
                HashMap<String, Object> params = new HashMap<>();
                params.put("mac", aquaProJsonBean.getMac());
                params.put("p_v", "pump");
                params.put("stage", "current");
                LambdaUtils.getInstance().pro_aqua_extern_devices(params, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                            return;
                        }
                        ArrayList<AquaProPumpValveJsonBean> pumpArray = new Gson().fromJson(result, new TypeToken<ArrayList<AquaProPumpValveJsonBean>>() {
                        }.getType());
                        setPumpAdapter(pumpArray);
                        // The dialog closes only after both lists have been applied.
                        loaddingDialog.dismiss();
                    }
                });
            }
        });
    }

    private void setPumpAdapter(List<AquaProPumpValveJsonBean> pumpValves) {
        // Empty arrays stand for a null or "empty" room string and give no rooms. In pump mode the
        // string comes from room_detail, which may hold a just-confirmed edit; in valve mode the
        // bean's ct_room_pump is used as received.
        String[] listPump = new String[0];
        String[] listPumpn = new String[0];
        if (isPump) {
            if (room_detail != null && !room_detail.equals("empty")) {
                listPump = ToolUtils.getStringArray(room_detail, ",");
            }
        } else {
            if (aquaProJsonBean.getCt_room_pump() != null && !aquaProJsonBean.getCt_room_pump().equals("empty")) {
                listPump = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_pump(), ",");
            }
        }
        if (aquaProJsonBean.getCt_room_pump_n() != null && !aquaProJsonBean.getCt_room_pump_n().equals("empty")) {
            listPumpn = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_pump_n(), ",");
        }
        listPumpRoom.clear();
        listPumpRoomIdex.clear();
        listPumpRoomName.clear();

        // Each room entry is idex:members and only the members part is kept, e.g. "1:3 5,2:0"
        // gives listPumpRoom ["3 5", "0"].
        if (listPump != null) {
            for (String s : listPump) {
                String[] list = ToolUtils.getStringArray(s, ":");
                listPumpRoom.add(list[1]);
            }
        }
        // ct_room_pump_n entries are idex:name, e.g. "1:A,2:B" gives idex ["1", "2"] and names
        // ["A", "B"].
        if (listPumpn != null) {
            for (String s : listPumpn) {
                String[] list = ToolUtils.getStringArray(s, ":");
                listPumpRoomIdex.add(list[0]);

                listPumpRoomName.add(list[1]);
            }
        }

        // Only neighbouring entries with equal pos are merged. For example, pos 3, 3, 5 gives [[3,
        // 3], [5]], while 3, 5, 3 gives three groups.
        pumpList = new ArrayList<>();
        for (AquaProPumpValveJsonBean pumpValveJsonBean : pumpValves) {
            if (pumpList.size() == 0) {
                ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                list.add(pumpValveJsonBean);
                pumpList.add(list);
            } else {
                if (pumpList.get(pumpList.size() - 1).get(0).getPos().equals(pumpValveJsonBean.getPos())) {
                    pumpList.get(pumpList.size() - 1).add(pumpValveJsonBean);
                    // The group is sorted again after each add, using the bean's own ordering; pos
                    // is the same for every entry of a group, so the first entry still carries the
                    // group key.
                    Collections.sort(pumpList.get(pumpList.size() - 1));
                } else {
                    ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                    list.add(pumpValveJsonBean);
                    pumpList.add(list);
                }

            }
        }

        if (isPump) {
            ArrayList<String> listRoom = new ArrayList<>();
            ArrayList<AquaProPumpValveRoomListJsonBean> listAll = new ArrayList<>();
            // Room i takes its idex and name from the i-th name entry and its members from the
            // i-th members entry. Both strings must list rooms in the same order, and the members
            // string needs at least as many entries as the names string.
            for (int i = 0; i < listPumpRoomName.size(); i++) {
                String name = listPumpRoomName.get(i);
                AquaProPumpValveRoomListJsonBean aquaProPumpValveRoomListJsonBean = new AquaProPumpValveRoomListJsonBean();
                aquaProPumpValveRoomListJsonBean.setRoom(true);
                aquaProPumpValveRoomListJsonBean.setIdex(listPumpRoomIdex.get(i));
                aquaProPumpValveRoomListJsonBean.setName(name);

                ArrayList<ArrayList<AquaProPumpValveJsonBean>> aquaProPumpValveJsonBeans = new ArrayList<>();
                for (ArrayList<AquaProPumpValveJsonBean> list : pumpList) {
                    // Members are space-separated positions, and the "0" placeholder for an empty
                    // room is dropped. For example, "3 5" with groups at pos 3, 4 and 5 puts
                    // groups 3 and 5 in the room. listRoom gathers every assigned position, once
                    // per group checked.
                    ArrayList<String> listArray = ToolUtils.getStringArrayList(listPumpRoom.get(i), " ");
                    listArray.remove("0");
                    listRoom.addAll(listArray);
                    if (listArray.contains(list.get(0).getPos())) {
                        aquaProPumpValveJsonBeans.add(list);
                    }
                }
                aquaProPumpValveRoomListJsonBean.setPumpValveRoomList(aquaProPumpValveJsonBeans);
                listAll.add(aquaProPumpValveRoomListJsonBean);
            }

            // Groups that no room claims become standalone entries, carrying the pos, title and
            // form of their first entry.
            for (int i = 0; i < pumpList.size(); i++) {
                ArrayList<AquaProPumpValveJsonBean> list = pumpList.get(i);
                if (!listRoom.contains(list.get(0).getPos())) {
                    AquaProPumpValveRoomListJsonBean aquaProPumpValveRoomListJsonBean = new AquaProPumpValveRoomListJsonBean();
                    aquaProPumpValveRoomListJsonBean.setRoom(false);
                    aquaProPumpValveRoomListJsonBean.setIdex(list.get(0).getPos());
                    aquaProPumpValveRoomListJsonBean.setName(list.get(0).getTitle());
                    aquaProPumpValveRoomListJsonBean.setForm(list.get(0).getForm());
                    aquaProPumpValveRoomListJsonBean.setPumpValveList(list);
                    listAll.add(aquaProPumpValveRoomListJsonBean);
                }
            }

            // Only room entries are searched. If no idex equals roomIdex, pumpValveRoomList keeps
            // its previous value, which is null before any match.
            for (AquaProPumpValveRoomListJsonBean data : listAll) {
                if (data.isRoom() && data.getIdex().equals(roomIdex)) {
                    pumpValveRoomList = data.getPumpValveRoomList();
                    break;
                }
            }
            // The first argument marks the room as a pump room; both group lists go along with the
            // room's groups.
            aquaProPumpValveAdapter.setData(true, aquaProJsonBean.getMac(), pumpValveRoomList, pumpList, valveList, listMediumName, listMediumNameIdex, listMoist, listFlowName, listFlowNameIdex, aquaProJsonBean.getTick_L_min());
        } else {
            // In valve mode, setValveAdapter has already built the room view, so only the pump
            // groups are refreshed.
            aquaProPumpValveAdapter.setPumpList(pumpList);
        }
    }

    private void setValveAdapter(List<AquaProPumpValveJsonBean> pumpValves) {
        // Mirrors setPumpAdapter for valves. Room members come from room_detail in valve mode and
        // from the bean's ct_room_valve in pump mode, and ct_room_valve_n supplies idex and names.
        String[] listValvel = new String[0];
        String[] listValveln = new String[0];
        if (!isPump) {
            if (room_detail != null && !room_detail.equals("empty")) {
                listValvel = ToolUtils.getStringArray(room_detail, ",");
            }
        } else {
            if (aquaProJsonBean.getCt_room_valve() != null && !aquaProJsonBean.getCt_room_valve().equals("empty")) {
                listValvel = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_valve(), ",");
            }
        }
        if (aquaProJsonBean.getCt_room_valve_n() != null && !aquaProJsonBean.getCt_room_valve_n().equals("empty")) {
            listValveln = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_valve_n(), ",");
        }
        listValveRoom.clear();
        listValveRoomIdex.clear();
        listValveRoomName.clear();
        if (listValvel != null) {
            for (String s : listValvel) {
                String[] list = ToolUtils.getStringArray(s, ":");
                listValveRoom.add(list[1]);
            }
        }
        if (listValveln != null) {
            for (String s : listValveln) {
                String[] list = ToolUtils.getStringArray(s, ":");
                listValveRoomIdex.add(list[0]);

                listValveRoomName.add(list[1]);
            }
        }

        valveList = new ArrayList<>();
        for (AquaProPumpValveJsonBean pumpValveJsonBean : pumpValves) {
            if (valveList.size() == 0) {
                ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                list.add(pumpValveJsonBean);
                valveList.add(list);
            } else {
                if (valveList.get(valveList.size() - 1).get(0).getPos().equals(pumpValveJsonBean.getPos())) {
                    valveList.get(valveList.size() - 1).add(pumpValveJsonBean);
                    Collections.sort(valveList.get(valveList.size() - 1));
                } else {
                    ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                    list.add(pumpValveJsonBean);
                    valveList.add(list);
                }
            }
        }

        // Valve mode builds the room view here because setPumpAdapter skips it for valves;
        // pumpList at this point still comes from the previous load.
        if (!isPump) {
            ArrayList<String> listRoom = new ArrayList<>();
            ArrayList<AquaProPumpValveRoomListJsonBean> listAll = new ArrayList<>();
            for (int i = 0; i < listValveRoomName.size(); i++) {
                String name = listValveRoomName.get(i);
                AquaProPumpValveRoomListJsonBean aquaProPumpValveRoomListJsonBean = new AquaProPumpValveRoomListJsonBean();
                aquaProPumpValveRoomListJsonBean.setRoom(true);
                aquaProPumpValveRoomListJsonBean.setIdex(listValveRoomIdex.get(i));
                aquaProPumpValveRoomListJsonBean.setName(name);

                ArrayList<ArrayList<AquaProPumpValveJsonBean>> aquaProPumpValveJsonBeans = new ArrayList<>();
                for (ArrayList<AquaProPumpValveJsonBean> list : valveList) {
                    ArrayList<String> listArray = ToolUtils.getStringArrayList(listValveRoom.get(i), " ");
                    listArray.remove("0");
                    listRoom.addAll(listArray);
                    if (listArray.contains(list.get(0).getPos())) {
                        aquaProPumpValveJsonBeans.add(list);
                    }
                }
                aquaProPumpValveRoomListJsonBean.setPumpValveRoomList(aquaProPumpValveJsonBeans);
                listAll.add(aquaProPumpValveRoomListJsonBean);
            }

            for (int i = 0; i < valveList.size(); i++) {
                ArrayList<AquaProPumpValveJsonBean> list = valveList.get(i);
                if (!listRoom.contains(list.get(0).getPos())) {
                    AquaProPumpValveRoomListJsonBean aquaProPumpValveRoomListJsonBean = new AquaProPumpValveRoomListJsonBean();
                    aquaProPumpValveRoomListJsonBean.setRoom(false);
                    aquaProPumpValveRoomListJsonBean.setIdex(list.get(0).getPos());
                    aquaProPumpValveRoomListJsonBean.setName(list.get(0).getTitle());
                    aquaProPumpValveRoomListJsonBean.setForm(list.get(0).getForm());
                    aquaProPumpValveRoomListJsonBean.setPumpValveList(list);
                    listAll.add(aquaProPumpValveRoomListJsonBean);
                }
            }

            for (AquaProPumpValveRoomListJsonBean data : listAll) {
                if (data.isRoom() && data.getIdex().equals(roomIdex)) {
                    pumpValveRoomList = data.getPumpValveRoomList();
                    break;
                }
            }
            aquaProPumpValveAdapter.setData(false, aquaProJsonBean.getMac(), pumpValveRoomList, pumpList, valveList, listMediumName, listMediumNameIdex, listMoist, listFlowName, listFlowNameIdex, aquaProJsonBean.getTick_L_min());
        }
    }

    private void setPumpValveName(String str, AquaProPumpValveJsonBean aquaProPumpValveJsonBean) {
        // The passed bean is changed in place: its action becomes "rename" and its title the new
        // name, and it is sent as the only device of a batchedit request.
        loaddingDialog.startCountDown();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<AquaProPumpValveJsonBean> devices = new ArrayList<>();
        aquaProPumpValveJsonBean.setAction("rename");
        aquaProPumpValveJsonBean.setTitle(str);
        devices.add(aquaProPumpValveJsonBean);

        params.put("externDeviceOperation", "batchedit");
        params.put("mac", aquaProJsonBean.getMac());
        params.put("devices", devices);
        // Marks a save as pending. onResume's subscription reply completes it.
        isSave = true;
        LambdaUtils.getInstance().AQUAXPRO_IO_Function(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On failure, the pending flag is cleared so a later reply does not trigger a
                // reload. On success nothing happens here, because the subscription reply finishes
                // the save.
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    private void setRoomMembers(boolean isPump, String str) {
        // Builds the full room string with this room's members replaced by str, and sends it
        // together with the mac through setMap.
        setMap.put("mac", aquaProJsonBean.getMac());
        int isRoom = -1;
        // Finds the entry whose idex equals roomIdex, e.g. "1:3 5,2:7" with roomIdex "2" gives
        // isRoom 1. If no entry matches, the room string is sent unchanged.
        ArrayList<String> allRoomData = ToolUtils.getStringArrayList(room_detail, ",");
        for (int i = 0; i < allRoomData.size(); i++) {
            ArrayList<String> listItems = ToolUtils.getStringArrayList(allRoomData.get(i), ":");
            if (listItems.get(0).equals(roomIdex)) {
                isRoom = i;
                break;
            }
        }
        if (isRoom != -1) {
            ArrayList<String> listMembers = ToolUtils.getStringArrayList(str, " ");
            // Each chosen member is first removed from room_detail through removeRoomMember, which
            // changes room_detail before any reply. An entry left empty before a comma then gets
            // the "0" placeholder, e.g. "2:,3:4" becomes "2:0,3:4", which set*Adapter later drops.
            for (String member : listMembers) {
                room_detail = ToolUtils.removeRoomMember(room_detail, member);
            }
            if (room_detail.contains(":,"))
                room_detail = room_detail.replace(":,", ":0,");
            allRoomData = ToolUtils.getStringArrayList(room_detail, ",");
            // The chosen room's entry is then overwritten whole, e.g. roomIdex "2" with str "5 7"
            // makes entry 1 "2:5 7".
            allRoomData.set(isRoom, roomIdex + ":" + str);
        }
        // The key follows the popup's isPump argument, while onResume reads back the key picked by
        // the field.
        if (isPump) {
            setMap.put("ct_room_pump", ToolUtils.Array2String(allRoomData, ","));
        } else {
            setMap.put("ct_room_valve", ToolUtils.Array2String(allRoomData, ","));
        }
        LogUtil.d(setMap.toString());
        loaddingDialog.startCountDown();
        // isSave is set before the request goes out, so even a quick device reply finds the save
        // pending.
        isSave = true;
        LambdaUtils.getInstance().AQUAXPRO_IO_Function_Room(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription lives only while the screen is in front. onResume subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
