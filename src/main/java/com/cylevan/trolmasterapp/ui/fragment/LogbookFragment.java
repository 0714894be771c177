/*
 * Shows the user's logbook list and lets them open, share or configure an entry, or set its cover
 * photo. onViewCreated wires the views, swipe refresh and adapter. onStart fills the list from a
 * JSON string cached in shared preferences, or shows a loading dialog when there is none, then
 * always asks LambdaUtils for a fresh list and caches the reply. The cover flow starts when the
 * photo button stores the entry id in setMap and opens the gallery. The picked image goes to a
 * crop step, and onActivityResult takes the cropped file, gets upload targets, PUTs the file to
 * each one and sends editSetting with the returned key.
 */
package com.cylevan.trolmasterapp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.photo.UploadPhotoJsonBean;
import com.cylevan.trolmasterapp.ui.activity.logbook.LogbookDataActivity;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.HttpUtils;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LogbookFragment extends Fragment implements View.OnClickListener {
    private SwipeRefreshLayout layout_logbook_refresh;
    private ImageButton ib_logbook_add;
    /**
     * Parameters for the getSettingList request; getData clears and refills them on every call.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Parameters for the editSetting cover request. settingId is put when the photo button is
     * tapped, and function and cover after the upload, so this map carries state across the picker
     * and crop steps.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private DialogLoadding dialogLoadding;
    private Context context;
    /**
     * Last parsed list. Item clicks index its data by adapter position, so it must match what the
     * adapter currently shows.
     */
    private LogbookListJsonBean logbookListJsonbean;
    private LogbookAdapter logbookAdapter;
    private SwipeRecyclerView recycler_logbook;
    private TextView tv_null;
    private FragmentManager fm;
    /**
     * Index of the entry whose photo button was tapped last; it stays -1 until then.
     */
    private int position = -1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for dialogs, preferences and toasts, including callbacks that run after the request
        // is sent.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logbook, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because initRefresh and initAdapter use the views it looks up.
        initView();
        initRefresh();
        initAdapter();
        // 回退键监听事件，结束当前Activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getActivity().finish();
            }
        };
        // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again each time the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    @Override
    public void onStart() {
        super.onStart();
        // "NoData" is the default returned when nothing is cached, and the check below treats it
        // as a sentinel.
        String logbookList = (String) SharedPreferencesUtils.getParam(context, "LogbookList", "NoData");
        if (logbookList != null &&
                !logbookList.equals("NoData")) {
            logbookListJsonbean = new Gson().fromJson(logbookList, LogbookListJsonBean.class);
            // The cached list appears at once, before the network reply arrives.
            logbookAdapter.setList(logbookListJsonbean.getData());
        } else {
            dialogLoadding.showDialog();
        }
        // Runs whether or not a cache exists, so every start sends one request and the list
        // catches up with the server.
        getData();
    }

    /**
     * Registered as a field initializer, which happens before the fragment is created, as
     * registerForActivityResult requires. The picked image's URI goes to ToolUtils.cropRawPhoto
     * with this fragment as target, so the crop result comes back through onActivityResult.
     */
    private ActivityResultLauncher<Intent> startActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick returns no data, and then nothing happens.
                    if (result.getData() != null) {
                        ToolUtils.cropRawPhoto(getContext(), LogbookFragment.this, result.getData().getData(), 25, 32, 119.0, 153);
                    }
                }
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled here; gallery picks arrive through the launcher above.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            // A reply that starts with the LambdaUtilsError: prefix is treated as failure;
            // anything else is parsed as an UploadPhotoJsonBean.
            LambdaUtils.getInstance().s3_presign_upload(1, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    if (!result.startsWith("LambdaUtilsError:")) {
                        LogUtil.d(result);
                        UploadPhotoJsonBean uploadPhotoJsonBean = new Gson().fromJson(result, UploadPhotoJsonBean.class);
                        if (uploadPhotoJsonBean.getSuccess()) {
                            // Each returned result gets its own PUT of the cropped file, and each
                            // successful PUT sends its own editSetting request with that result's
                            // key.
                            for (UploadPhotoJsonBean.ResultsDTO uploadPhotoJsonBeanResult : uploadPhotoJsonBean.getResults()) {
                                HttpUtils.getInstance().uploadImageByPut(uploadPhotoJsonBeanResult.getUploadUrl(), resultUri.getPath(), uploadPhotoJsonBeanResult.getContentType(), new HttpUtils.MyNetCall() {
                                    @Override
                                    public void success(Call call, Response response) throws IOException {
                                        LogUtil.d(response.body().string());
                                        // function and cover join the settingId already stored
                                        // when the photo button was tapped.
                                        setMap.put("function", "editSetting");
                                        setMap.put("cover", uploadPhotoJsonBeanResult.getKey());

                                        LambdaUtils.getInstance().app_plus_main_entrance(setMap, new AsyncTaskCallBack() {
                                            @Override
                                            public void onResult(String result) {
                                                if (result.startsWith("LambdaUtilsError:")) {
                                                    // The error dialog closes itself after 3000 ms
                                                    // through a delayed Handler post.
                                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                                                    lambdaErrorDialog.showDialog();
                                                    Handler handler = new Handler();
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            lambdaErrorDialog.closeDialog();
                                                        }
                                                    }, 3000);
                                                } else {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(result);
                                                        // Only a "succeeded" msg is logged. Any other msg,
                                                        // or a JSON error, changes nothing on screen.
                                                        if (jsonObject.getString("msg").equals("succeeded")) {
                                                            LogUtil.d("logbook set cover success");
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void failed(Call call, IOException e) {
                                        LogUtil.e("Photo upload fail : " + e);
                                    }
                                });
                            }
                        } else {
                            // A reply without success and an error-prefixed reply both end in the
                            // same toast.
                            ToastUtil.showShort(context, "Photo upload failed, the cover was not set");
                        }
                    } else {
                        ToastUtil.showShort(context, "Photo upload failed, the cover was not set");
                    }
                }
            });

        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtil.e("UCrop error: " + UCrop.getError(data));
            ToastUtil.showShort(getContext(), "Crop failed, the cover was not set");
        }
    }


    private void getData() {
        // Clearing first keeps no leftover keys from an earlier call.
        map.clear();
        map.put("function", "getSettingList");
        // The user id comes from the stored userName, or an empty string when none is stored.
        map.put("userId", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        LambdaUtils.getInstance().app_plus_main_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On error the loading dialog closes and an error dialog shows for 3000 ms. The
                // cache and the list on screen stay as they were.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    LogUtil.d(result);
                    // The raw reply is cached so the next onStart can show it before its own
                    // request completes.
                    SharedPreferencesUtils.setParam(context, "LogbookList", result);
                    logbookListJsonbean = new Gson().fromJson(result, LogbookListJsonBean.class);
                    // An empty list hides the recycler and shows tv_null, and the adapter keeps
                    // its previous items.
                    if (logbookListJsonbean.getData().size() == 0) {
                        recycler_logbook.setVisibility(View.GONE);
                        tv_null.setVisibility(View.VISIBLE);
                    } else {
                        tv_null.setVisibility(View.GONE);
                        recycler_logbook.setVisibility(View.VISIBLE);
                        logbookAdapter.setList(logbookListJsonbean.getData());
                    }
                    dialogLoadding.closeDialog();
                }
                // Checked after both branches, so a swipe refresh always stops spinning once the
                // reply arrives.
                if (layout_logbook_refresh.isRefreshing()) {
                    layout_logbook_refresh.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {
        ib_logbook_add = getView().findViewById(R.id.ib_logbook_add);
        ib_logbook_add.setOnClickListener(this);
        recycler_logbook = getView().findViewById(R.id.recycler_logbook);
        layout_logbook_refresh = getView().findViewById(R.id.layout_logbook_refresh);
        tv_null = getView().findViewById(R.id.tv_null);
        // Created here so that onStart, which runs after onViewCreated, can show it.
        dialogLoadding = new DialogLoadding(context);
    }


    private void initAdapter() {
        logbookAdapter = new LogbookAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_logbook.setLayoutManager(linearLayoutManager);
        recycler_logbook.addItemDecoration(new SpaceItemDecoration(12));
        recycler_logbook.setAdapter(logbookAdapter);
        logbookAdapter.setOnItemClickListener(new LogbookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Every button gets Id. Only opening and sharing also get LogName.
                bundle.putInt("Id", logbookListJsonbean.getData().get(position).getId());
                switch (view.getId()) {
                    case R.id.layout_logbook:
                        bundle.putString("LogName", logbookListJsonbean.getData().get(position).getLogName());
                        Intent intent = new Intent(getActivity(), LogbookDataActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case R.id.ib_share:
                        bundle.putString("LogName", logbookListJsonbean.getData().get(position).getLogName());
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookShareFragment, bundle);
                        break;
                    case R.id.ib_setting:
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookSettingFragment, bundle);
                        break;
                    case R.id.ib_photo:
                        // This sets the fragment field; the parameter of the same name shadows it.
                        LogbookFragment.this.position = position;
                        // Storage permission is requested with request code 1 when it is not yet
                        // granted.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // The entry id is stored before the picker opens, so the later editSetting
                        // request knows which entry gets the cover.
                        setMap.put("settingId", logbookListJsonbean.getData().get(position).getId());
                        startActivityLauncher.launch(pickIntent);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 初始化swipeRefresh信息
     */
    private void initRefresh() {
        layout_logbook_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe also shows the loading dialog; both getData branches close it.
                dialogLoadding.showDialog();
                getData();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_logbook_add:
                // The add button moves to the create screen without arguments.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookCreateFragment);
                break;
            default:
                break;
        }
    }
}
