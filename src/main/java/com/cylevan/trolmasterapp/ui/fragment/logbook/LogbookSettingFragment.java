/*
 * Shows one logbook setting and lets the user edit or delete it. On start it loads the setting by
 * id and the user's controller list through LambdaUtils. It then lets the user rename the setting,
 * pick one controller for each of two slots, toggle items in four parameter grids, and save or
 * delete. Each grid's selection is kept as a HashMap of selected indexes, and it travels to and
 * from the server as an integer whose binary digits mark the items. Setup order matters:
 * onViewCreated binds views, builds adapters and only then attaches listeners, and onStart relies
 * on the loading dialog created in initView.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookCreateContentAdapter;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookCreateControllerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LogbookDeleteDialog;
import com.cylevan.trolmasterapp.utils.data.CreateContentItemData;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every widget, adapter and dialog field is filled in initView or initAdapter, so every listener
 * and callback below expects onViewCreated to have run already.
 */
public class LogbookSettingFragment extends Fragment {


    //setting的id
    private int id;
    /**
     * The hydro and aqua checkboxes work as a mutually exclusive pair that decides which
     * controller list recy_system shows. Each *_all box shows whether every item of its grid is
     * selected.
     */
    private CheckBox cb_hy_back, cb_aqua_back, cb_environment_all, cb_feeding_all, cb_growing_all, cb_equipments_all;
    private ImageButton ib_hy_delete, ib_aqua_delete, ib_back;
    private ImageView iv_hy_photo, iv_aqua_photo;
    private TextView tv_hy_name, tv_aqua_name;
    /**
     * recy_system is shared by both controller slots; its adapter is swapped between hydroAdapter
     * and aquaAdapter instead of using a separate list per slot.
     */
    private RecyclerView recy_system, recy_environment, recy_feeding, recy_growing, recy_equipments;
    private EditText et_name;
    private Button btn_delete, btn_save;

    //控制器列表数据
    private List<ControllerListJsonBean.ItemsDTO> hydrolist = new ArrayList<>();
    /**
     * Both lists are filled from the device list by model. Click positions from hydroAdapter and
     * aquaAdapter are used as indexes into them.
     */
    private List<ControllerListJsonBean.ItemsDTO> aqualist = new ArrayList<>();

    //集合存储被选中的参数下标
    private HashMap<Integer, Boolean> environmentSelectMap = new HashMap<>();
    /**
     * A key's presence means the item at that index is selected. Values are only ever true, and
     * save tests get(i) != null, so removing the key is how an item is deselected. A size equal to
     * the name array length means every item is selected.
     */
    private HashMap<Integer, Boolean> feedingSelectMap = new HashMap<>();
    private HashMap<Integer, Boolean> growingSelectMap = new HashMap<>();
    private HashMap<Integer, Boolean> equipmentsSelectMap = new HashMap<>();

    //参数名称适配器
    private LogbookCreateContentAdapter environmentAdapter, feedingAdapter, growingAdapter, equipmentsAdapter;
    //控制器列表适配器
    private LogbookCreateControllerAdapter hydroAdapter, aquaAdapter;
    /**
     * Request body for getSettingById; it is reused on every onStart, so the same two keys are
     * overwritten rather than piling up.
     */
    private HashMap<String, Object> map = new HashMap<>();

    //数据
    private LogbookSettingJsonBean logbookSettingJsonBean;

    //删除的map
    private HashMap<String, Object> deleteMap = new HashMap<>();
    //编辑提交的map
    private HashMap<String, Object> setMap = new HashMap<>();

    //loadding弹窗
    private DialogLoadding dialogLoadding;

    /**
     * Adds nothing to Fragment's onCreate; all setup waits for the view in onViewCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_logbook_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This order is required: initView binds the widgets and creates the loading dialog,
        // initAdapter needs the recy_* views bound, and initClick registers listeners on adapters
        // that must already exist.
        initView();
        initAdapter();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();


        // Runs on every start, including a return from another screen, so both the setting and the
        // controller list are fetched again each time. Only the setting callback closes this
        // dialog; the controller list callback does not.
        dialogLoadding.showDialog();


        initData();
    }

    /**
     * Starts two independent requests whose callbacks can arrive in either order; the first fills
     * the form from the saved setting, the second fills the two controller lists. It needs an
     * arguments Bundle; if it has no int under "Id", getInt returns 0.
     */
    private void initData() {
        //获取id
        id = getArguments().getInt("Id");

        map.put("function", "getSettingById");
        map.put("settingId", id);
        //根据id获取settings详细数据
        LambdaUtils.getInstance().app_plus_main_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The dialog is closed before the result is checked, so the spinner goes away on
                // failure and success alike.
                dialogLoadding.closeDialog();
                // LambdaUtils reports failure by prefixing the result string with this marker
                // rather than through a separate callback; the same test guards every request in
                // this class.
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog errorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                    errorDialog.showDialog();
                    // The error dialog closes itself after 3000 ms. new Handler() binds to the
                    // looper of the thread running this callback, which must have one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // Gson maps the reply onto LogbookSettingJsonBean. The code below calls
                    // getData() with no null check, so a non-error reply must carry data.
                    logbookSettingJsonBean = new Gson().fromJson(result, LogbookSettingJsonBean.class);
                    //显示
                    //设置名称
                    et_name.setText(logbookSettingJsonBean.getData().getLogName());

                    //获取参数
                    String environment = String.format("%5s", Integer.toBinaryString(logbookSettingJsonBean.getData().getEnvironmentProject())).replace(" ", "0");
                    // Each project integer becomes a fixed-width bit string with one character per
                    // grid item. toBinaryString drops leading zeros, String.format pads on the
                    // left with spaces, and replace turns those spaces into 0. For environment, 5
                    // gives 101, then '  101', then 00101. Feeding is padded to nine characters
                    // and then loses the character at index 3: 7 gives 111, padded to six spaces
                    // plus 111; removing index 3 leaves eight characters, which end as 00000111.
                    String feeding = new StringBuilder(String.format("%9s", Integer.toBinaryString(logbookSettingJsonBean.getData().getFeedingProject()))).replace(3, 4, "").toString().replace(" ", "0");
                    // Growing uses width 2: 1 becomes ' 1' and then 01.
                    String growing = String.format("%2s", Integer.toBinaryString(logbookSettingJsonBean.getData().getGrowingDimensionProject())).replace(" ", "0");
                    // Equipments uses width 8: 18 gives 10010, padded to 00010010.
                    String equipments = String.format("%8s", Integer.toBinaryString(logbookSettingJsonBean.getData().getEquipmentsProject())).replace(" ", "0");

                    //设置environment数据
                    if (logbookSettingJsonBean.getData().getEnvironmentProject() == 31) {
                        // 31 is 11111, all five environment bits set. setChecked here does not
                        // fill the map, because the all-box listener returns when the change was
                        // not a press, so the loop below fills it.
                        cb_environment_all.setChecked(true);
                        //设置environment数组hashmap下标全true
                        for (int i = 0; i < CreateContentItemData.ENVIRONMENT_NAME.length; i++) {
                            environmentSelectMap.put(i, true);
                        }
                        //全选
                        environmentAdapter.selectAll(true);
                    } else {
                        //适配器赋值
                        environmentAdapter.setSelect(environment);
                    }

                    //设置feeding数据
                    if (logbookSettingJsonBean.getData().getFeedingProject() == 479) {
                        // 479 is 111011111 in binary: all nine feeding bits except index 3, the
                        // slot that save always writes as 0. It therefore means every feeding item
                        // is selected.
                        cb_feeding_all.setChecked(true);
                        //设置数组hashmap下标全true
                        for (int i = 0; i < CreateContentItemData.FEEDING_NAME.length; i++) {
                            feedingSelectMap.put(i, true);
                        }
                        //全选
                        feedingAdapter.selectAll(true);
                    } else {
                        //适配器赋值
                        feedingAdapter.setSelect(feeding);
                    }


                    //设置growing数据
                    if (logbookSettingJsonBean.getData().getGrowingDimensionProject() == 3) {
                        // 3 is binary 11, both growing bits set.
                        cb_growing_all.setChecked(true);
                        //设置数组hashmap下标全true
                        for (int i = 0; i < CreateContentItemData.GROWING_NAME.length; i++) {
                            growingSelectMap.put(i, true);
                        }
                        //全选
                        growingAdapter.selectAll(true);
                    } else {
                        //适配器赋值
                        growingAdapter.setSelect(growing);
                    }


                    //设置equipments数据
                    if (logbookSettingJsonBean.getData().getEquipmentsProject() == 255) {
                        // 255 is 11111111, all eight equipment bits set.
                        cb_equipments_all.setChecked(true);
                        //设置数组hashmap下标全true
                        for (int i = 0; i < CreateContentItemData.EQUIPMENTS_NAME.length; i++) {
                            equipmentsSelectMap.put(i, true);
                        }
                        //全选
                        equipmentsAdapter.selectAll(true);
                    } else {
                        //适配器赋值
                        equipmentsAdapter.setSelect(equipments);
                    }

                    //判断中心控制系统
                    if (logbookSettingJsonBean.getData().getHydroxMac() != null && !logbookSettingJsonBean.getData().getHydroxMac().equals("")) {
                        //删除按钮显示
                        ib_hy_delete.setVisibility(View.VISIBLE);
                    } else {
                        //删除按钮隐藏
                        ib_hy_delete.setVisibility(View.GONE);
                    }

                    //中心控制房间
                    if (logbookSettingJsonBean.getData().getHydroxRoom() != null && !logbookSettingJsonBean.getData().getHydroxRoom().equals("")) {
                        //设置房间名
                        tv_hy_name.setText(logbookSettingJsonBean.getData().getHydroxRoom());
                    }

                    //中心控制照片
                    if (logbookSettingJsonBean.getData().getHydroxCover() != null && !logbookSettingJsonBean.getData().getHydroxCover().equals("")) {
                        //设置控制器图片
                        String subString = logbookSettingJsonBean.getData().getHydroxCover().replace("NeedCompressFile", "Thumbnail");
                        // The stored cover path is turned into its thumbnail path by swapping
                        // NeedCompressFile for Thumbnail, then prefixed with ToolUtils.URL. If
                        // loading fails, Glide shows list_controller_icon. When the setting has no
                        // cover, the layout's own image stays.
                        Glide.with(getContext()).asDrawable().load(ToolUtils.URL + subString).error(R.mipmap.list_controller_icon).into(iv_hy_photo);
                    }

                    //子控制系统
                    if (logbookSettingJsonBean.getData().getAquaxMac() != null && !logbookSettingJsonBean.getData().getAquaxMac().equals("")) {
                        //删除按钮显示
                        ib_aqua_delete.setVisibility(View.VISIBLE);
                    } else {
                        //删除按钮隐藏
                        ib_aqua_delete.setVisibility(View.GONE);
                    }

                    //子控制房间
                    if (logbookSettingJsonBean.getData().getAquaxRoom() != null && !logbookSettingJsonBean.getData().getAquaxRoom().equals("")) {
                        //设置房间名
                        tv_aqua_name.setText(logbookSettingJsonBean.getData().getAquaxRoom());
                    }

                    //子控制照片
                    if (logbookSettingJsonBean.getData().getAquaxCover() != null && !logbookSettingJsonBean.getData().getAquaxCover().equals("")) {
                        //设置控制器图片
                        String subString = logbookSettingJsonBean.getData().getAquaxCover().replace("NeedCompressFile", "Thumbnail");
                        // Same thumbnail rewrite and fallback icon as the hydro cover, loaded into
                        // the aqua slot's image.
                        Glide.with(getContext()).asDrawable().load(ToolUtils.URL + subString).error(R.mipmap.list_controller_icon).into(iv_aqua_photo);
                    }


                }
            }
        });

        //获取控制器列表数据
        LambdaUtils.getInstance().pro_share_manager_device_app((String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""), new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Failure shows the same timed error dialog. This callback never touches the
                // loading dialog, which is left to the setting request.
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog errorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                    errorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    ControllerListJsonBean controllerListJsonBean = new Gson().fromJson(result, ControllerListJsonBean.class);

                    // getItems() is iterated with no null check, so a successful reply must
                    // include an items list.
                    List<ControllerListJsonBean.ItemsDTO> alllist = controllerListJsonBean.getItems();
                    //重新加载时清空旧数据，避免重复
                    hydrolist.clear();
                    aqualist.clear();
                    //数据处理
                    for (int i = 0; i < alllist.size(); i++) {
                        // A switch on a String throws NullPointerException when model is null, so
                        // each item needs a model. Models not named in any case are left out of
                        // both lists.
                        String model = alllist.get(i).getModel();
                        switch (model) {
                            case "Hydro-X":
                            case "Hydro-X Plus":
                            case "Hydro-Pro":
                                //hydro控制器
                                hydrolist.add(alllist.get(i));
                                break;
                            case "Aqua-X":
                            case "Aqua-X Plus":
                            case "Aqua-Plus":
                            case "Aqua-Pro":
                                //aqua控制器
                                aqualist.add(alllist.get(i));
                                break;
                            // Tent-X and GCS-1 can be picked on either side, so they are added
                            // to both lists.
                            case "Tent-X":
                            case "GCS-1":
                                //hydro控制器
                                hydrolist.add(alllist.get(i));
                                //aqua控制器
                                aqualist.add(alllist.get(i));
                                break;

                        }
                    }

                    // Click positions are later used directly as indexes into hydrolist and
                    // aqualist, so each adapter must show its list in the same order.
                    hydroAdapter.setList(hydrolist);
                    aquaAdapter.setList(aqualist);
                }
            }
        });

    }

    /**
     * Builds the two controller adapters, whose click listeners initClick attaches, and four grid
     * adapters fed from the matching CreateContentItemData name and drawable arrays. recy_system
     * gets only a layout manager here; its adapter is set when a slot checkbox is checked.
     */
    private void initAdapter() {
        hydroAdapter = new LogbookCreateControllerAdapter(getActivity());
        aquaAdapter = new LogbookCreateControllerAdapter(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recy_system.setLayoutManager(linearLayoutManager);
        recy_system.addItemDecoration(new SpaceItemDecoration(10, false));
        // Nested scrolling is turned off on each RecyclerView here, so none of them takes part in
        // a parent's nested scroll.
        recy_system.setNestedScrollingEnabled(false);

        environmentAdapter = new LogbookCreateContentAdapter(getActivity(), CreateContentItemData.ENVIRONMENT_NAME, CreateContentItemData.ENVIRONMENT_DRAWABLE);
        // Each parameter grid uses four columns per row, with the same decoration and settings
        // repeated for all four grids.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recy_environment.setLayoutManager(gridLayoutManager);
        recy_environment.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recy_environment.setNestedScrollingEnabled(false);
        recy_environment.setAdapter(environmentAdapter);
        //feeding适配器
        feedingAdapter = new LogbookCreateContentAdapter(getActivity(), CreateContentItemData.FEEDING_NAME, CreateContentItemData.FEEDING_DRAWABLE);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        recy_feeding.setLayoutManager(gridLayoutManager1);
        recy_feeding.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recy_feeding.setNestedScrollingEnabled(false);
        recy_feeding.setAdapter(feedingAdapter);
        //growing适配器
        growingAdapter = new LogbookCreateContentAdapter(getActivity(), CreateContentItemData.GROWING_NAME, CreateContentItemData.GROWING_DRAWABLE);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);
        recy_growing.setLayoutManager(gridLayoutManager2);
        recy_growing.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recy_growing.setNestedScrollingEnabled(false);
        recy_growing.setAdapter(growingAdapter);
        //equipments适配器
        equipmentsAdapter = new LogbookCreateContentAdapter(getActivity(), CreateContentItemData.EQUIPMENTS_NAME, CreateContentItemData.EQUIPMENTS_DRAWABLE);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 4);
        recy_equipments.setLayoutManager(gridLayoutManager3);
        recy_equipments.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recy_equipments.setNestedScrollingEnabled(false);
        recy_equipments.setAdapter(equipmentsAdapter);
    }

    /**
     * Wires all interaction: slot checkboxes, slot delete buttons, controller picks, the four
     * all-boxes, per-item checks, delete and save. It must run after initAdapter because it sets
     * listeners on those adapters.
     */
    private void initClick() {
        //返回键
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both navigation calls here find the NavController of
                // nav_host_fragment_activity_main in the hosting activity and go up one
                // destination.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        //中心控制系统选择
        cb_hy_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking hydro unchecks aqua, which fires aqua's listener and re-enables that
                // box, then shows hydroAdapter in the shared list. The box disables itself so
                // another tap cannot uncheck it. It becomes enabled again only when other code
                // unchecks it, such as the aqua box or the hydro delete button.
                if (isChecked) {
                    tv_hy_name.setTextColor(Color.parseColor("#ffffff"));
                    //关闭aqua选择
                    cb_aqua_back.setChecked(false);
                    //设置适配器
                    recy_system.setAdapter(hydroAdapter);
                    //显示RecyclerView
                    recy_system.setVisibility(View.VISIBLE);
                    cb_hy_back.setEnabled(false);
                } else {
                    // #5b6e98 marks an inactive slot's name and #ffffff an active one; the aqua
                    // slot uses the same pair.
                    tv_hy_name.setTextColor(Color.parseColor("#5b6e98"));

                    //Hydro-X系统可用
                    cb_hy_back.setEnabled(true);
                }
            }
        });

        //子控制系统选择
        cb_aqua_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirror of the hydro listener: checking aqua unchecks hydro, puts aquaAdapter in
                // recy_system and disables itself until unchecked from elsewhere.
                if (isChecked) {
                    tv_aqua_name.setTextColor(Color.parseColor("#ffffff"));
                    //关闭hydro选择
                    cb_hy_back.setChecked(false);
                    //设置适配器
                    recy_system.setAdapter(aquaAdapter);
                    //显示RecyclerView
                    recy_system.setVisibility(View.VISIBLE);
                    cb_aqua_back.setEnabled(false);
                } else {
                    tv_aqua_name.setTextColor(Color.parseColor("#5b6e98"));

                    //Aqua系统可用
                    cb_aqua_back.setEnabled(true);
                }
            }
        });

        //中心控制系统按钮点击删除
        ib_hy_delete.setOnClickListener(new View.OnClickListener() {
            // Removing the hydro controller resets the slot's look and stores an empty hydroxMac
            // in setMap. Nothing reaches the server until save is pressed.
            @Override
            public void onClick(View v) {
                //关闭hydro选择
                cb_hy_back.setChecked(false);
                //恢复默认名字
                tv_hy_name.setText("Hydro-X\nSystem");
                tv_hy_name.setTextColor(Color.parseColor("#5b6e98"));
                //恢复默认照片
                iv_hy_photo.setImageResource(R.drawable.logbook_create_controller_add);
                //隐藏删除按钮
                ib_hy_delete.setVisibility(View.GONE);
                //数据集合清除
                setMap.put("hydroxMac", "");
                //隐藏RecyclerView
                recy_system.setVisibility(View.GONE);
            }
        });

        //子控制系统按钮点击删除
        ib_aqua_delete.setOnClickListener(new View.OnClickListener() {
            // Same reset for the aqua slot, recording an empty aquaxMac for the next save.
            @Override
            public void onClick(View v) {
                //关闭Aqua选择
                cb_aqua_back.setChecked(false);
                //恢复默认名字
                tv_aqua_name.setText("Aqua-X\nSystem");
                tv_aqua_name.setTextColor(Color.parseColor("#5b6e98"));
                //恢复默认照片
                iv_aqua_photo.setImageResource(R.drawable.logbook_create_controller_add);
                //隐藏删除按钮
                ib_aqua_delete.setVisibility(View.GONE);
                //数据集合清除
                setMap.put("aquaxMac", "");
                //隐藏RecyclerView
                recy_system.setVisibility(View.GONE);
            }
        });


        //controller控制器适配器点击事件
        hydroAdapter.setOnItemClickListener(new LogbookCreateControllerAdapter.OnItemClickListener() {
            // Positions index hydrolist, and only clicks on views with id btn_add do anything. The
            // chosen MAC is put into setMap and is sent only when save is pressed.
            @Override
            public void onItemClick(View view, int position) {

                switch (view.getId()) {
                    case R.id.btn_add:
                        //设置当前名字
                        tv_hy_name.setText(hydrolist.get(position).getRoom());

                        //设置当前图片
                        if (hydrolist.get(position).getCover() != null && !hydrolist.get(position).getCover().equals("")) {
                            // The picked controller's cover gets the same thumbnail rewrite. With
                            // no cover, the default controller icon is set directly.
                            String subString = hydrolist.get(position).getCover().replace("NeedCompressFile", "Thumbnail");
                            Glide.with(getContext()).asDrawable().load(ToolUtils.URL + subString).error(R.mipmap.list_controller_icon).into(iv_hy_photo);
                        } else {
                            iv_hy_photo.setImageResource(R.mipmap.list_controller_icon);
                        }


                        //显示删除按钮
                        ib_hy_delete.setVisibility(View.VISIBLE);

                        //设置mac地址
                        setMap.put("hydroxMac", hydrolist.get(position).getMac());

                        //隐藏RecyclerView
                        recy_system.setVisibility(View.GONE);

                        break;
                }
            }
        });

        // Aqua counterpart of the hydro pick: positions index aqualist, and the choice is stored
        // as aquaxMac.
        aquaAdapter.setOnItemClickListener(new LogbookCreateControllerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_add:
                        //设置当前名字
                        tv_aqua_name.setText(aqualist.get(position).getRoom());

                        //设置当前图片
                        if (aqualist.get(position).getCover() != null && !aqualist.get(position).getCover().equals("")) {
                            String subString = aqualist.get(position).getCover().replace("NeedCompressFile", "Thumbnail");
                            Glide.with(getContext()).asDrawable().load(ToolUtils.URL + subString).error(R.mipmap.list_controller_icon).into(iv_aqua_photo);
                        } else {
                            iv_aqua_photo.setImageResource(R.mipmap.list_controller_icon);
                        }


                        //显示删除按钮
                        ib_aqua_delete.setVisibility(View.VISIBLE);

                        //设置mac地址
                        setMap.put("aquaxMac", aqualist.get(position).getMac());

                        //隐藏RecyclerView
                        recy_system.setVisibility(View.GONE);

                        break;
                }
            }
        });


        //全选点击
        cb_environment_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The all-box fills or clears the whole environment map, then tells the adapter to
            // select or clear every item to match.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // isPressed is true only while the user is touching the box, so setChecked calls
                // made by code, as in onItemCheck and initData, return here and leave the map
                // alone. Without this, deselecting one item would uncheck the box and then clear
                // every other selection as well.
                if (!buttonView.isPressed()) {
                    return;
                }

                if (isChecked) {
                    //设置数组hashmap下标全true
                    for (int i = 0; i < CreateContentItemData.ENVIRONMENT_NAME.length; i++) {
                        environmentSelectMap.put(i, true);
                    }

                } else {
                    //清除数组hashmap
                    environmentSelectMap.clear();
                }
                //全选
                environmentAdapter.selectAll(isChecked);
            }
        });

        //全选点击
        cb_feeding_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Same press-only guard and fill-or-clear behaviour as the environment all-box,
            // applied to the feeding map and adapter.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!buttonView.isPressed()) {
                    return;
                }

                if (isChecked) {
                    //设置数组hashmap下标全true
                    for (int i = 0; i < CreateContentItemData.FEEDING_NAME.length; i++) {
                        feedingSelectMap.put(i, true);
                    }

                } else {
                    //清除数组hashmap
                    feedingSelectMap.clear();
                }
                //全选
                feedingAdapter.selectAll(isChecked);
            }
        });

        //全选点击
        cb_growing_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Same press-only guard and fill-or-clear behaviour, applied to the growing map and
            // adapter.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!buttonView.isPressed()) {
                    return;
                }

                if (isChecked) {
                    //设置数组hashmap下标全true
                    for (int i = 0; i < CreateContentItemData.GROWING_NAME.length; i++) {
                        growingSelectMap.put(i, true);
                    }

                } else {
                    //清除数组hashmap
                    growingSelectMap.clear();
                }
                //全选
                growingAdapter.selectAll(isChecked);
            }
        });

        //全选点击
        cb_equipments_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Same press-only guard and fill-or-clear behaviour, applied to the equipments map and
            // adapter.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!buttonView.isPressed()) {
                    return;
                }

                if (isChecked) {
                    //设置数组hashmap下标全true
                    for (int i = 0; i < CreateContentItemData.EQUIPMENTS_NAME.length; i++) {
                        equipmentsSelectMap.put(i, true);
                    }

                } else {
                    //清除数组hashmap
                    equipmentsSelectMap.clear();
                }
                //全选
                equipmentsAdapter.selectAll(isChecked);
            }
        });

        //environment每一项的监听事件
        environmentAdapter.setOnItemCheckListener(new LogbookCreateContentAdapter.OnItemCheckListener() {
            // The adapter calls this when one item toggles; the map gains or loses that index, and
            // then the all-box is brought into line. For example, with five environment names and
            // four keys present, selecting the fifth makes the size 5 and checks the box.
            @Override
            public void onItemCheck(int position, boolean isSelect) {
                if (isSelect) {
                    //将被选中的参数存储到数组
                    environmentSelectMap.put(position, isSelect);
                } else {
                    // Removing a key that is absent changes nothing, so a repeated deselect leaves
                    // the map as it was.
                    environmentSelectMap.remove(position);
                }

                // Comparing size with the array length works because the keys are indexes within
                // the array and each index is stored at most once.
                if (environmentSelectMap.size() == CreateContentItemData.ENVIRONMENT_NAME.length) {
                    cb_environment_all.setChecked(true);
                } else {
                    cb_environment_all.setChecked(false);
                }

            }
        });

        //feeding每一项的监听事件
        feedingAdapter.setOnItemCheckListener(new LogbookCreateContentAdapter.OnItemCheckListener() {
            // Same add-or-remove and all-box sync for feeding, compared against FEEDING_NAME's
            // length.
            @Override
            public void onItemCheck(int position, boolean isSelect) {
                if (isSelect) {
                    //将被选中的参数存储到数组
                    feedingSelectMap.put(position, isSelect);
                } else {
                    feedingSelectMap.remove(position);
                }

                if (feedingSelectMap.size() == CreateContentItemData.FEEDING_NAME.length) {
                    cb_feeding_all.setChecked(true);
                } else {
                    cb_feeding_all.setChecked(false);
                }
            }
        });

        //growing每一项的监听事件
        growingAdapter.setOnItemCheckListener(new LogbookCreateContentAdapter.OnItemCheckListener() {
            // Same add-or-remove and all-box sync for growing, compared against GROWING_NAME's
            // length.
            @Override
            public void onItemCheck(int position, boolean isSelect) {
                if (isSelect) {
                    //将被选中的参数存储到数组
                    growingSelectMap.put(position, isSelect);
                } else {
                    growingSelectMap.remove(position);
                }

                if (growingSelectMap.size() == CreateContentItemData.GROWING_NAME.length) {
                    cb_growing_all.setChecked(true);
                } else {
                    cb_growing_all.setChecked(false);
                }
            }
        });

        //equipments每一项的监听事件
        equipmentsAdapter.setOnItemCheckListener(new LogbookCreateContentAdapter.OnItemCheckListener() {
            // Same add-or-remove and all-box sync for equipments, compared against
            // EQUIPMENTS_NAME's length.
            @Override
            public void onItemCheck(int position, boolean isSelect) {
                if (isSelect) {
                    //将被选中的参数存储到数组
                    equipmentsSelectMap.put(position, isSelect);
                } else {
                    equipmentsSelectMap.remove(position);
                }

                if (equipmentsSelectMap.size() == CreateContentItemData.EQUIPMENTS_NAME.length) {
                    cb_equipments_all.setChecked(true);
                } else {
                    cb_equipments_all.setChecked(false);
                }
            }
        });

        //删除按钮点击
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns until the setting has loaded, because the dialog title needs
                // getLogName().
                if (logbookSettingJsonBean == null) {
                    return;
                }
                // The delete request goes out only from this dialog's delete callback, never from
                // the button click itself.
                LogbookDeleteDialog dialog = new LogbookDeleteDialog(getActivity(), logbookSettingJsonBean.getData().getLogName());
                dialog.setOnDeleteClickListener(new LogbookDeleteDialog.OnDeleteClickListener() {
                    @Override
                    public void onDeleteClick() {
                        //loadding弹窗打开
                        dialogLoadding.showDialog();

                        //发送给Lambda
                        deleteMap.put("function", "deleteSetting");
                        // id is the value read in initData, so deletion targets the setting shown
                        // on screen.
                        deleteMap.put("settingId", id);

                        LambdaUtils.getInstance().app_plus_main_entrance(deleteMap, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                dialogLoadding.closeDialog();

                                if (result.startsWith("LambdaUtilsError:")) {

                                    LambdaErrorDialog errorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                                    errorDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            errorDialog.closeDialog();
                                        }
                                    }, 3000);
                                } else {
                                    // A non-error reply is parsed as JSON, and only msg equal to
                                    // Succeeded navigates back. Any other msg leaves the screen
                                    // open with nothing shown; a missing msg key or bad JSON ends
                                    // in the catch.
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        String msg = jsonObject.getString("msg");
                                        if (msg.equals("Succeeded")) {
                                            //跳转到之前的页面
                                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                });

                dialog.show();
            }
        });

        //保存按钮点击
        btn_save.setOnClickListener(new View.OnClickListener() {
            // Turns each grid's map back into a bit string with one character per adapter item,
            // item 0 first, parses it base 2, and sends the numbers with the name and id through
            // editSetting.
            @Override
            public void onClick(View v) {
                //loadding弹窗打开
                dialogLoadding.showDialog();

                //保存数据
                String environmentS = "";
                // Example: with five environment items and indexes 0 and 2 in the map, the string
                // is 10100, which parses to 20.
                for (int i = 0; i < environmentAdapter.getItemCount(); i++) {
                    if (environmentSelectMap.get(i) != null) {
                        environmentS = environmentS + "1";
                    } else {
                        environmentS = environmentS + "0";
                    }
                }

                String feedingS = "";
                // The extra character written after item 2 is the one initData deletes at index 3,
                // which keeps load and save in step. With eight items all selected, the string is
                // 111011111, which is 479.
                for (int i = 0; i < feedingAdapter.getItemCount(); i++) {
                    if (feedingSelectMap.get(i) != null) {
                        feedingS = feedingS + "1";
                    } else {
                        feedingS = feedingS + "0";
                    }

                    //第4位固定为0
                    if (i == 2) {
                        feedingS = feedingS + "0";
                    }
                }

                // With both growing items selected the string is 11, which is 3.
                String growingS = "";
                for (int i = 0; i < growingAdapter.getItemCount(); i++) {
                    if (growingSelectMap.get(i) != null) {
                        growingS = growingS + "1";
                    } else {
                        growingS = growingS + "0";
                    }
                }

                // Example: if only index 7 of eight equipments is selected, the string is
                // 00000001, which is 1.
                String equipments = "";
                for (int i = 0; i < equipmentsAdapter.getItemCount(); i++) {
                    if (equipmentsSelectMap.get(i) != null) {
                        equipments = equipments + "1";
                    } else {
                        equipments = equipments + "0";
                    }
                }

                // parseInt rejects an empty string, so each adapter must hold at least one item. A
                // string longer than 31 digits that starts with 1 would exceed int and also throw.
                int environmentI = Integer.parseInt(environmentS, 2);
                int feedingI = Integer.parseInt(feedingS, 2);
                int growingI = Integer.parseInt(growingS, 2);
                int equipmentsI = Integer.parseInt(equipments, 2);

                //发送给Lambda
                setMap.put("function", "editSetting");
                // setMap also carries any hydroxMac or aquaxMac stored by the slot handlers; those
                // keys are absent if neither slot was changed since the fragment was created.
                setMap.put("settingId", id);
                // The name is trimmed, so leading and trailing spaces are not saved.
                setMap.put("logName", et_name.getText().toString().trim());
                setMap.put("environmentProject", environmentI);
                setMap.put("feedingProject", feedingI);
                setMap.put("growingDimensionProject", growingI);
                setMap.put("equipmentsProject", equipmentsI);

                // Same success rule as delete: the loading dialog closes first, and only msg equal
                // to Succeeded navigates up.
                LambdaUtils.getInstance().app_plus_main_entrance(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        dialogLoadding.closeDialog();

                        if (result.startsWith("LambdaUtilsError:")) {

                            LambdaErrorDialog errorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                            errorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    errorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String msg = jsonObject.getString("msg");
                                if (msg.equals("Succeeded")) {
                                    //跳转到之前的页面
                                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * getView() is usable here because initView runs from onViewCreated, after onCreateView has
     * returned the inflated layout.
     */
    private void initView() {
        cb_hy_back = (CheckBox) getView().findViewById(R.id.cb_hy_back);
        iv_hy_photo = (ImageView) getView().findViewById(R.id.iv_hy_photo);
        ib_hy_delete = (ImageButton) getView().findViewById(R.id.ib_hy_delete);
        tv_hy_name = (TextView) getView().findViewById(R.id.tv_hy_name);
        cb_aqua_back = (CheckBox) getView().findViewById(R.id.cb_aqua_back);
        iv_aqua_photo = (ImageView) getView().findViewById(R.id.iv_aqua_photo);
        ib_aqua_delete = (ImageButton) getView().findViewById(R.id.ib_aqua_delete);
        tv_aqua_name = (TextView) getView().findViewById(R.id.tv_aqua_name);
        recy_system = (RecyclerView) getView().findViewById(R.id.recy_system);
        recy_environment = (RecyclerView) getView().findViewById(R.id.recy_environment);
        cb_environment_all = (CheckBox) getView().findViewById(R.id.cb_environment_all);
        recy_feeding = (RecyclerView) getView().findViewById(R.id.recy_feeding);
        cb_feeding_all = (CheckBox) getView().findViewById(R.id.cb_feeding_all);
        recy_growing = (RecyclerView) getView().findViewById(R.id.recy_growing);
        cb_growing_all = (CheckBox) getView().findViewById(R.id.cb_growing_all);
        recy_equipments = (RecyclerView) getView().findViewById(R.id.recy_equipments);
        cb_equipments_all = (CheckBox) getView().findViewById(R.id.cb_equipments_all);
        ib_back = (ImageButton) getView().findViewById(R.id.ib_back);
        et_name = (EditText) getView().findViewById(R.id.et_name);
        btn_delete = (Button) getView().findViewById(R.id.btn_delete);
        // The loading dialog is created just after this, so onStart, which calls showDialog,
        // depends on onViewCreated having run first.
        btn_save = (Button) getView().findViewById(R.id.btn_save);

        //创建弹窗对象
        dialogLoadding = new DialogLoadding(getContext());
    }

}
