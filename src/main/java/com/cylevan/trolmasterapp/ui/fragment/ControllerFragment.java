/*
 * Shows the signed-in user's controllers as a list that can be refreshed, reordered by dragging
 * and opened, and lets the user add, rename, re-cover, share or remove controllers through server
 * calls. onStart draws the list at once from the JSON cached under "ControllerList" in
 * preferences, then getData fetches a fresh copy, caches it again and redraws. After each
 * non-empty fetch, a background thread subscribes every MAC address and unsubscribes old ones,
 * keeping the MAC-to-subscription map in the "Subscribe" preference. Cover photos go through a
 * picker, a UCrop crop, a presigned-upload request and an HTTP PUT. Every server change that
 * succeeds ends by calling getData again.
 */
package com.cylevan.trolmasterapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.ControllerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.controller.FactoryListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.photo.UploadPhotoJsonBean;
import com.cylevan.trolmasterapp.ui.activity.aquax.AquaActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxplus.AquaPlusActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxpro.AquaProActivity;
import com.cylevan.trolmasterapp.ui.activity.carbonx.CarbonActivity;
import com.cylevan.trolmasterapp.ui.activity.greenhouse.GreenHouseActivity;
import com.cylevan.trolmasterapp.ui.activity.hawkeye.HawkeyeActivity;
import com.cylevan.trolmasterapp.ui.activity.hydroplus.HydroPlusActivity;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroActivity;
import com.cylevan.trolmasterapp.ui.activity.hydroxpro.HydroProActivity;
import com.cylevan.trolmasterapp.ui.activity.mushx.MushXActivity;
import com.cylevan.trolmasterapp.ui.activity.other.AddNewControllerActivity;
import com.cylevan.trolmasterapp.ui.activity.other.CustomCaptureActivity;
import com.cylevan.trolmasterapp.ui.activity.other.SharingListActivity;
import com.cylevan.trolmasterapp.ui.activity.tentx.TentActivity;
import com.cylevan.trolmasterapp.ui.dialog.ControllerDeleteDialog;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.ControAddControllerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.ControProfilePopuWindow;
import com.cylevan.trolmasterapp.utils.other.HttpUtils;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Serves as the click listener for the add button. Its views, popups and dialogs are built in
 * onViewCreated, so every later callback assumes they already exist.
 */
public class ControllerFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and used as the Context for preferences, dialogs, popups and intents.
     */
    private Context context;
    private SwipeRecyclerView controller_recyclerview;
    private ControllerAdapter controllerAdapter;
    private ControAddControllerPopuWindow controAddControllerPopuWindow;
    private ControProfilePopuWindow controProfilePopuWindow;
    private ImageButton ib_add;
    /**
     * The list the adapter shows and the list that item positions index into. onStart and getData
     * replace it, and drags swap entries in place.
     */
    private List<ControllerListJsonBean.ItemsDTO> controllerList;
    /**
     * The URI of the last cropped image, whose path is also used as the file to upload.
     */
    private Uri resultUri;
    private SwipeRefreshLayout layout_refresh;
    private TextView tv_null;
    /**
     * One loading dialog shared by every request. The success paths dismiss it, and error paths
     * call lambdaError on it.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * The subscription map last read from the "Subscribe" preference, as a raw Gson map of MAC to
     * subscription value. Only the background subscription thread reads or writes it.
     */
    private Map subscribeMap;


    /**
     * Keeps the Context before any view exists, because onViewCreated and onStart both depend on
     * it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_controller, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initView looks up the views and creates the loading dialog that the
        // later steps use, and initClick attaches listeners to the popups that initPopu creates.
        // The adapter must exist before onStart calls setList.
        initPopu();
        initView();
        initRefresh();
        recyclerViewSetting();
        initAdapter();
        initClick();
    }


    /**
     * Runs on every return to the screen, so the list is re-fetched each time the fragment becomes
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The default "NoData" marks that nothing is cached yet. In that case only the loading
        // dialog is shown, because there is nothing to draw.
        String str = (String) SharedPreferencesUtils.getParam(context, "ControllerList", "NoData");
        if (null == str || str.equals("NoData")) {
            loaddingDialog.show();
        } else {
            controllerList = new Gson().fromJson(str, ControllerListJsonBean.class).getItems();
            controllerAdapter.setList(controllerList);
        }
        // Always fetches, even when the cache filled the list, so cached data is shown only until
        // the server reply replaces it.
        getData();
    }

    /**
     * Sets up long-press drag reordering. Every accepted move is mirrored in controllerList and
     * sent to the server as the complete new order of MAC addresses.
     */
    private void recyclerViewSetting() {
        // 开启长按拖拽排序
        controller_recyclerview.setLongPressDragEnabled(true);

        // 移动监听。
        controller_recyclerview.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(@NonNull RecyclerView.ViewHolder srcHolder, @NonNull RecyclerView.ViewHolder targetHolder) {
                // Binding-adapter positions line up with controllerList indices because the
                // adapter is given this same list.
                int fromPosition = srcHolder.getBindingAdapterPosition();
                int toPosition = targetHolder.getBindingAdapterPosition();
                // 更新数据源中的数据位置
                Collections.swap(controllerList, fromPosition, toPosition);

                // 更新RecyclerView中的数据位置
                controllerAdapter.notifyItemMoved(fromPosition, toPosition);
                // Sends the whole current order, not just the swapped pair. For example, dragging
                // A onto B in [A, B, C] swaps positions 0 and 1 and sends [B, A, C]. The drag
                // helper calls this once for each row step, so one long drag sends several
                // updates.
                String[] mac_arr = new String[controllerList.size()];
                for (int i = 0; i < controllerList.size(); i++) {
                    mac_arr[i] = controllerList.get(i).getMac();
                }

                // The user id comes from the "userName" preference and is an empty string if it
                // was never stored.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
                map.put("mac_arr", mac_arr);
                LogUtil.e(map.toString());
                LambdaUtils.getInstance().update_user_devicelist(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        LogUtil.d(result);
                        // Only an error result is handled, with a dialog that closes itself after
                        // 3000 ms. The local order is not rolled back, so the list keeps the
                        // dragged order even if the server rejected it.
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                            return;
                        }
                    }
                });

                // Returning true tells the drag helper that the move was accepted, so it keeps
                // animating the dragged row.
                return true;
            }

            @Override
            public void onItemDismiss(@NonNull RecyclerView.ViewHolder srcHolder) {

            }
        });

        // 监听Item的拖拽状态。
        controller_recyclerview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            // Vertical dragging would otherwise start the pull-to-refresh gesture. The refresh
            // layout is switched off while the state is DRAG and switched back on once the state
            // returns to IDLE.
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // 拖拽的时候禁用SwipeRefreshLayout
                    layout_refresh.setEnabled(false);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // 拖拽结束后启用SwipeRefreshLayout
                    layout_refresh.setEnabled(true);
                }

            }
        });
    }

    /**
     * Wires both popups. The profile popup handles the cover photo, renaming and deleting for an
     * owned controller, and the add popup handles QR scanning and manual MAC entry.
     */
    private void initClick() {
        controProfilePopuWindow.setOnConfirmClickListener(new ControProfilePopuWindow.OnConfirmClickListener() {

            @Override
            public void onConfirmClick(View v, HashMap<String, Object> map, String time) {

                // The map and time arguments come from the popup. The save and delete cases send
                // that map to the server as it is, after the additions made below.
                switch (v.getId()) {
                    case R.id.bt_add_pic:
                    case R.id.ib_add_pic:
                        // requestPermissions does not block, so the picker below opens in the same
                        // step whether or not the grant has been answered.
                        int permission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        }
                        // The picked image comes back in startActivityLauncher, which starts the
                        // crop. The crop result then arrives in onActivityResult.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityLauncher.launch(intent);
                        break;
                    case R.id.btn_remove_pic:
                        controProfilePopuWindow.removeCover();
                        break;
                    case R.id.bt_save:
                        // 修改名称
                        loaddingDialog.show();

                        // Adds a device descriptor of the form
                        // Android_<release>_<brand>_<model>_V<app version name> to the map before
                        // it is sent.
                        map.put("device", "Android" + "_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL
                                + "_" + "V" + ToolUtils.getVersionName(getContext()));
                        LambdaUtils.getInstance().update_device_name(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                LogUtil.d(result);
                                if (result.startsWith("LambdaUtilsError:")) {
                                    loaddingDialog.lambdaError();
                                    return;
                                }
                                // A rename counts as successful when the reply contains the quoted
                                // token "SUCCESS" anywhere. getData then refreshes the list and
                                // dismisses the loading dialog.
                                if (result.contains("\"SUCCESS\"")) {
                                    controProfilePopuWindow.dismiss();
                                    getData();
                                }
                            }
                        });

                        break;
                    case R.id.bt_del:
                        // The popup's time string is passed to the delete confirmation dialog, and
                        // the request runs only after the user confirms there.
                        ControllerDeleteDialog deleteDialog = new ControllerDeleteDialog(getActivity(), time);
                        deleteDialog.setOnDeleteClickListener(new ControllerDeleteDialog.OnDeleteClickListener() {

                            @Override
                            public void onDeleteClick() {
                                loaddingDialog.show();

                                LambdaUtils.getInstance().udelete_user_deviceslist_v2(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        if (result.startsWith("LambdaUtilsError:")) {
                                            loaddingDialog.lambdaError();
                                            return;
                                        }
                                        // A delete counts as successful only when the whole reply
                                        // equals the JSON string "success" in lower case. This is
                                        // stricter than the substring check used for renaming.
                                        if (result.equals("\"success\"")) {
                                            controProfilePopuWindow.dismiss();
                                            getData();
                                        }
                                    }
                                });
                            }
                        });
                        deleteDialog.show();
                        break;
                }
            }
        });
        // Both ways of adding a controller ask the server's factory list about the MAC first. Only
        // a reply whose fail field matches none of the rejected values opens the add screen.
        controAddControllerPopuWindow.setOnButtonClickListener(new ControAddControllerPopuWindow.OnButtonClickListener() {

            @Override
            public void onButtonClick(View v, String text) {
                switch (v.getId()) {
                    case R.id.ib_qr_code:
                        // The scan result comes back in barcodeLauncher, which runs its own checks
                        // before querying the server.
                        ScanOptions options = new ScanOptions();
                        options.setCaptureActivity(CustomCaptureActivity.class);//设置自定义的captureActivity
                        // Restricts decoding to QR codes. With the barcode image enabled, the
                        // scanner also keeps the scanned image with its result.
                        options.setDesiredBarcodeFormats("QR_CODE");
                        options.setPrompt("Please scan the QR Code inside the box");
                        options.setCameraId(0); //摄像头，0后置
                        options.setBeepEnabled(false);//声音
                        options.setBarcodeImageEnabled(true);
                        barcodeLauncher.launch(options);
                        break;
                    // Manual entry: the typed text is sent as the MAC with the platform set to
                    // android.
                    case R.id.bt_save:

                        loaddingDialog.show();
                        //判断产品类型
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mac", text);
                        params.put("platform", "android");
                        LambdaUtils.getInstance().query_device_factorylist(params, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result0) {
                                if (result0.startsWith("LambdaUtilsError:")) {
                                    loaddingDialog.lambdaError();
                                    return;
                                }
                                loaddingDialog.dismiss();
                                FactoryListJsonBean bean = new Gson().fromJson(result0, FactoryListJsonBean.class);
                                // A fail value of "added" or "edit" means the controller is
                                // already known, so the popup stays open. Unlike the scan path,
                                // "err" and "Device does not exist" are not caught here, so they
                                // go on to the add screen.
                                if (bean.getFail().equals("added") || bean.getFail().equals("edit")) {
                                    Toast.makeText(getContext(), "Controller is Add", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (bean.getFail().equals("undefined")) {
                                    Toast.makeText(getContext(), "Controller is undefined", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // The parsed bean is passed whole as an intent extra, so the add
                                // screen receives the server's factory data without asking again.
                                controAddControllerPopuWindow.dismiss();
                                Intent intent = new Intent(context, AddNewControllerActivity.class);
                                intent.putExtra("FactoryListJsonBean", bean);
                                startActivity(intent);
                            }
                        });


                        break;
                }
            }
        });
    }

    /**
     * Creates the adapter with a vertical layout and routes clicks on a row's parts by view id:
     * opening the controller screen, the more menu and sharing.
     */
    private void initAdapter() {
        controllerAdapter = new ControllerAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        controller_recyclerview.setLayoutManager(linearLayoutManager);
        controller_recyclerview.addItemDecoration(new SpaceItemDecoration(40));
        controller_recyclerview.setAdapter(controllerAdapter);
        // Every branch reads controllerList at the clicked position, so the adapter and this list
        // must stay the same object and order.
        controllerAdapter.setOnItemClickListener(new ControllerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against RecyclerView.NO_POSITION (-1), which a click can report while the
                // row is being rebound or removed.
                if (position < 0) return;
                switch (view.getId()) {
                    case R.id.rl_data:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ControllerList", controllerList.get(position));

                        Intent intent = new Intent();
                        // Picks the detail screen by model name. Some screens accept two names,
                        // for example "Hydro-Pro" and "Hydro-X Pro" both open HydroProActivity.
                        switch (controllerList.get(position).getModel()) {
                            case "Aqua-X":
                                intent = new Intent(getActivity(), AquaActivity.class);
                                break;
                            case "Aqua-Plus":
                            case "Aqua-X Plus":
                                intent = new Intent(getActivity(), AquaPlusActivity.class);
                                break;
                            case "Aqua-Pro":
                                intent = new Intent(getActivity(), AquaProActivity.class);
                                break;
                            case "Mush-X":
                                intent = new Intent(getActivity(), MushXActivity.class);
                                break;
                            case "GCS-1":
                                intent = new Intent(getActivity(), GreenHouseActivity.class);
                                break;
                            case "HAWKEYE":
                                intent = new Intent(getActivity(), HawkeyeActivity.class);
                                break;
                            case "Tent-X":
                                intent = new Intent(getActivity(), TentActivity.class);
                                break;
                            case "Carbon-X":
                                intent = new Intent(getActivity(), CarbonActivity.class);
                                break;
                            case "Hydro-X":
                                intent = new Intent(getActivity(), HydroActivity.class);
                                break;
                            case "Hydro-Pro":
                            case "Hydro-X Pro":
                                intent = new Intent(getActivity(), HydroProActivity.class);
                                break;
                            case "Hydro-X Plus":
                                intent = new Intent(getActivity(), HydroPlusActivity.class);
                                break;
                            // An unknown model opens nothing, and the click is silently ignored.
                            default:
                                return;
                        }
                        // The ItemsDTO is put in as a Serializable extra under "ControllerList",
                        // which the detail screens receive.
                        intent.putExtra("ControllerList", controllerList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.controller_more:
                        // When getIsControl accepts the row's flag, the user is taken as the owner
                        // and gets the full profile popup filled with the MAC, room and cover.
                        // Otherwise the only choice offered is to remove the controller from this
                        // account.
                        if (ToolUtils.getIsControl(controllerList.get(position).getIsControl())) {
                            controProfilePopuWindow.setData(controllerList.get(position).getMac(), controllerList.get(position).getRoom(), controllerList.get(position).getCover());
                            controProfilePopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            return;
                        }
                        //非物主模式
                        ControllerDeleteDialog deleteDialog = new ControllerDeleteDialog(getActivity(), controllerList.get(position).getRoom());
                        // The removal request carries only the user id and the MAC, built fresh
                        // from the row at the time of confirmation.
                        deleteDialog.setOnDeleteClickListener(new ControllerDeleteDialog.OnDeleteClickListener() {

                            @Override
                            public void onDeleteClick() {
                                loaddingDialog.show();

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("userId", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
                                map.put("mac", controllerList.get(position).getMac());
                                // An error shows a dialog that closes itself after 3000 ms.
                                // Success is again an exact match on the JSON string "success",
                                // followed by a refresh.
                                LambdaUtils.getInstance().udelete_user_deviceslist_v2(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        if (result.startsWith("LambdaUtilsError:")) {
                                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                                            lambdaErrorDialog.showDialog();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    lambdaErrorDialog.closeDialog();
                                                }
                                            }, 3000);
                                            return;
                                        }
                                        if (result.equals("\"success\"")) {
                                            controProfilePopuWindow.dismiss();
                                            getData();
                                        }
                                    }
                                });
                            }
                        });
                        deleteDialog.show();

                        break;
                    case R.id.controller_share:
                        // The sharing screen receives only the controller's MAC.
                        Intent sharingIntent = new Intent(context, SharingListActivity.class);
                        sharingIntent.putExtra("mac", controllerList.get(position).getMac());
                        startActivity(sharingIntent);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * getView is non-null here because this runs inside onViewCreated. The loading dialog is
     * created here, which is why initView must come before any step that shows it.
     */
    private void initView() {
        ib_add = getView().findViewById(R.id.ib_add);
        ib_add.setOnClickListener(this);

        layout_refresh = getView().findViewById(R.id.layout_refresh);
        controller_recyclerview = getView().findViewById(R.id.controller_recyclerview);
        tv_null = getView().findViewById(R.id.tv_null);

        loaddingDialog = new LoaddingDialog(context);

    }

    /**
     * A pull both shows the loading dialog and sets the layout's own spinner. getData clears both,
     * on success and on error.
     */
    private void initRefresh() {
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loaddingDialog.show();
                getData();
            }
        });
    }

    /**
     * Fetches the controller list for the stored user name. It caches the raw reply, replaces
     * controllerList, switches between the list and the empty view, and hands the MACs to a
     * background subscription pass.
     */
    private void getData() {

        LambdaUtils.getInstance().pro_share_manager_device_app((String) SharedPreferencesUtils.getParam(context, "userName", ""), new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On error the cached list and the current list are left unchanged. Only the
                // spinner and the loading dialog are reset.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    if (layout_refresh.isRefreshing()) {
                        layout_refresh.setRefreshing(false);
                    }
                    return;
                }
                if (layout_refresh.isRefreshing()) {
                    layout_refresh.setRefreshing(false);
                }
                loaddingDialog.dismiss();

                // The raw reply is cached before it is parsed, so onStart can draw it on the next
                // visit.
                SharedPreferencesUtils.setParam(context, "ControllerList", result);

                controllerList = new Gson().fromJson(result, ControllerListJsonBean.class).getItems();
                // For an empty list only the view visibility changes. The adapter keeps its
                // previous rows hidden, and the subscription pass below does not run.
                if (controllerList.size() == 0) {
                    controller_recyclerview.setVisibility(View.GONE);
                    tv_null.setVisibility(View.VISIBLE);
                } else {
                    tv_null.setVisibility(View.GONE);
                    controller_recyclerview.setVisibility(View.VISIBLE);
                    controllerAdapter.setList(controllerList);
                    // A copy, so that a later getData replacing controllerList cannot change the
                    // list while the thread loops over it.
                    final List<ControllerListJsonBean.ItemsDTO> subscribeList = new ArrayList<>(controllerList);
                    // subscribe and unSubscribe run off the main thread, because each is called
                    // once for every MAC address and their results are awaited one after another.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Locking on the fragment makes overlapping refreshes run their passes
                            // one at a time, so each pass reads the "Subscribe" map the previous
                            // one saved.
                            synchronized (ControllerFragment.this) {
                            try {
                                // If the preference is empty, subscribeMap keeps whatever an
                                // earlier pass loaded, which may be null.
                                if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(context, "Subscribe", ""))) {
                                    subscribeMap = new Gson().fromJson((String) SharedPreferencesUtils.getParam(context, "Subscribe", ""), Map.class);

                                }
                                // The new MAC-to-subscription map. It holds only the MACs whose
                                // subscribe call did not return "fail".
                                Map<String, String> map = new HashMap<>();
                                //订阅每个控制器的mac
                                for (int i = 0; i < subscribeList.size(); i++) {
                                    String s = ToolUtils.subscribe(subscribeList.get(i).getMac());
                                    // 检查订阅是否成功
                                    if (!s.equals("fail")) {
                                        // 如果订阅成功，将返回值按mac存储在map中
                                        map.put(subscribeList.get(i).getMac(), s);
                                    } else {
                                        // 如果订阅失败，记录日志
                                        LogUtil.w("Failed to subscribe for MAC: " + subscribeList.get(i).getMac());
                                    }
                                }
                                // 取消已不在列表中的旧订阅
                                if (subscribeMap != null) {
                                    // Every stored entry whose MAC is missing from the new map is
                                    // unsubscribed. That includes MACs still in the list whose
                                    // subscribe just failed. For example, stored {A, B} and list
                                    // [A, C] with both succeeding unsubscribes only B's old value.
                                    Set<Map.Entry> entries = subscribeMap.entrySet();
                                    for (Map.Entry entry : entries) {
                                        String key = (String) entry.getKey();
                                        if (!map.containsKey(key)) {
                                            ToolUtils.unSubscribe((String) entry.getValue());
                                        }
                                    }
                                }
                                // Overwrites the stored map with this pass's successful
                                // subscriptions, so the next pass compares against it.
                                SharedPreferencesUtils.setParam(context, "Subscribe", new JSONObject(map).toString());
                            } catch (Exception e) {
                                // Any exception, including a bad stored JSON, skips the save, so
                                // the old stored map stays for the next pass.
                                LogUtil.e("subscribe", e);
                            }
                            }
                        }
                    }).start();
                }

            }
        });
    }

    /**
     * Both popups are created once and reused. Their listeners are attached later in initClick.
     */
    private void initPopu() {
        controAddControllerPopuWindow = new ControAddControllerPopuWindow(context);
        controProfilePopuWindow = new ControProfilePopuWindow(context);
    }

    /**
     * Only the add button is routed here. It shows the add popup anchored to the bottom centre of
     * this fragment's view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_add:
                controAddControllerPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the UCrop result, because cropRawPhoto is given this fragment as the target for the
     * crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A successful crop decodes the cropped file for the popup's preview and then requests
        // presigned upload targets for the photo.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {


            try {

                // The cropped image's URI from UCrop, kept in resultUri for the upload path used
                // below.
                resultUri = UCrop.getOutput(intent);

                Bitmap mBitmap;
                // Try-with-resources closes the stream once it is decoded. An IOException here
                // skips the upload entirely through the outer catch.
                try (InputStream inputStream = getContext().getContentResolver().openInputStream(resultUri)) {
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                }
                // The upload happens only after the presign reply, so the cover shown in the popup
                // changes only once upload targets exist.
                LambdaUtils.getInstance().s3_presign_upload(1, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // A presign error is told; neither the cover nor the upload changes.
                        if (result.startsWith("LambdaUtilsError:")) {
                            Toast.makeText(context, "Photo upload failed, the cover was not set", Toast.LENGTH_LONG).show();
                            return;
                        }
                        LogUtil.d(result);

                        UploadPhotoJsonBean bean = new Gson().fromJson(result, UploadPhotoJsonBean.class);
                        // When success is false the failure is told; the popup keeps its
                        // previous cover.
                        if (bean.getSuccess()) {
                            // For each returned target, the popup first gets the bitmap and the
                            // object key, then the file is PUT to that target's URL. An upload
                            // failure is only logged, so the popup already shows the new cover.
                            for (UploadPhotoJsonBean.ResultsDTO dto : bean.getResults()) {


                                //上传图片
                                controProfilePopuWindow.setCover(mBitmap, dto.getKey());
                                // The body is the local file at resultUri's path, sent with the
                                // content type that the presign reply gave.
                                HttpUtils.getInstance().uploadImageByPut(dto.getUploadUrl(), resultUri.getPath(), dto.getContentType(), new HttpUtils.MyNetCall() {
                                    @Override
                                    public void success(Call call, Response response) throws IOException {
                                        //打印响应数据
                                        LogUtil.d(response.body().string());
                                    }

                                    @Override
                                    public void failed(Call call, IOException e) {
                                        LogUtil.e("Photo upload fail : " + e);
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(context, "Photo upload failed, the cover was not set", Toast.LENGTH_LONG).show();
                        }

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error is handled for any request code. The error is logged and a toast says
            // the cover was not changed.
            LogUtil.e("UCrop error: " + UCrop.getError(intent));
            Toast.makeText(getContext(), "Crop failed, the cover was not set", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. A result without data, such as a cancelled pick, is ignored.
     */
    private ActivityResultLauncher<Intent> startActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null) {
                // Passes the picked image URI to the crop step, with this fragment as the target
                // for the crop result.
                ToolUtils.cropRawPhoto(getContext(), ControllerFragment.this, result.getData().getData(), 53, 25, 347.68, 164);

            }
        }
    });

    /**
     * Handles the QR scan result. A cancelled scan has null contents and does nothing.
     */
    private ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), new ActivityResultCallback<ScanIntentResult>() {
        @Override
        public void onActivityResult(ScanIntentResult result) {
            if (result.getContents() != null) {
                String mac = result.getContents();
                // Scanned codes of exactly 16 digits beginning with "330" get a toast and are
                // never sent to the server.
                if (mac.length() == 16 && ToolUtils.isNumeric(mac) && mac.startsWith("330")) {
                    Toast.makeText(getContext(), "TC-1 need to be added under controller page", Toast.LENGTH_LONG).show();
                    return;
                }

                // Uses startCountDown rather than show, unlike the manual-entry path. Both the
                // error path and the normal reply path then end the dialog.
                loaddingDialog.startCountDown();

                //判断产品类型
                HashMap<String, Object> params = new HashMap<>();
                params.put("mac", result.getContents());
                params.put("platform", "android");

                // The same factory-list query as manual entry, using the scanned text as the MAC.
                LambdaUtils.getInstance().query_device_factorylist(params, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result0) {
                        if (result0.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                            return;
                        }
                        loaddingDialog.dismiss();
                        FactoryListJsonBean bean = new Gson().fromJson(result0, FactoryListJsonBean.class);
                        // The scan path rejects more fail values than manual entry: "err" is
                        // treated as already registered, together with "added" and "edit".
                        if (bean.getFail().equals("added") || bean.getFail().equals("edit") || bean.getFail().equals("err")) {
                            Toast.makeText(getContext(), "Controller is already registered", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (bean.getFail().equals("undefined")) {
                            Toast.makeText(getContext(), "Controller is undefined", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // "Device does not exist" gets its own message, and the popup stays open
                        // in every rejected case.
                        if (bean.getFail().equals("Device does not exist")) {
                            Toast.makeText(getContext(), "Error,please check the network or contact TM Support", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Only a code that passes every check closes the add popup and opens the
                        // add screen with the factory bean.
                        controAddControllerPopuWindow.dismiss();
                        Intent intent = new Intent(context, AddNewControllerActivity.class);
                        intent.putExtra("FactoryListJsonBean", bean);
                        startActivity(intent);
                    }
                });
            }
        }
    });


}
