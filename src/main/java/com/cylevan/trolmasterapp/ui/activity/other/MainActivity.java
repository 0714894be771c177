/*
 * Hosts the bottom-navigation main screen and, on each start, sends background requests whose
 * results are cached in shared preferences. onStart wires the navigation controller and the
 * community badge. It then fetches a camera token and topic for NetApiManager and loads plant
 * stages, user info and the newest forum posts. The newest post's creation time is compared with
 * the cached forum data to decide whether the badge shows. A Play update check runs once per
 * instance, guarded by isFirst. setFCM registers the messaging token on a worker thread, and
 * onDestroy clears several cached entries.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.databinding.ActivityMainBinding;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraJsonBean;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.jsonbean.setting.GetUserInfoJsonBean;
import com.cylevan.trolmasterapp.service.AmazonRegister;
import com.cylevan.trolmasterapp.ui.dialog.ForceUpdateDialog;
import com.cylevan.trolmasterapp.ui.dialog.OptionalUpdateDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.Permission;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.galsania.avlib.basemedia.NetApiManager;

import java.util.HashMap;

public class MainActivity extends BaseActivity{
    private ActivityMainBinding binding;
    private BadgeDrawable badge;
    /**
     * Request map for the token/topic call. As a field it outlives each onStart, and the two put
     * calls overwrite the same keys every time.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Limits the update check to the first onStart of this instance. A recreated activity starts
     * with true again, so it checks again.
     */
    private boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
    /**
     * Hands the up action to the nav host's controller, so the back arrow follows the navigation
     * graph.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        return navController.navigateUp();
    }
    /**
     * Runs every time the activity becomes visible, so the listener wiring, all four requests and
     * the badge setup below repeat on each return to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The permission check runs only on API 33 (Tiramisu) and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Permission.checkPermission(this);
        }

        setFCM();
        BottomNavigationView navView = findViewById(R.id.nav_view);
        //关闭Navigation中的图片着色
        navView.setItemIconTintList(null);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
        // Setting a reselect listener, even an empty one, routes a tap on the already selected tab
        // here instead of to the selection listener, so the current destination is not navigated
        // again.
        navView.setOnItemReselectedListener(item -> {
        });
        // The badge is created hidden and tinted red. Only the post comparison further down shows
        // it.
        badge = navView.getOrCreateBadge(R.id.navigation_community);
        badge.setVisible(false);
        badge.setBackgroundColor(ContextCompat.getColor(this, R.color.red));

        setMap.put("function", "getTokenTopic");
        setMap.put("userId", (String) SharedPreferencesUtils.getParam(this, "userName", ""));
        // The request reports failure as a result string starting with "LambdaUtilsError:" instead
        // of throwing, so every callback checks that prefix before parsing.
        LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (!result.startsWith("LambdaUtilsError:")) {
                    CameraJsonBean cameraJsonBean = new Gson().fromJson(result, CameraJsonBean.class);
                    SharedPreferencesUtils.setParam(MainActivity.this, "Token", cameraJsonBean.getData().getToken());
                    SharedPreferencesUtils.setParam(MainActivity.this, "Topic", cameraJsonBean.getData().getTopic());
                    try {
                        // Token and topic are already saved above, so a failure to init or
                        // subscribe is only logged and does not lose them.
                        NetApiManager.getInstance().initNetApiManager(cameraJsonBean.getData().getToken(), cameraJsonBean.getData().getTopic());
                        NetApiManager.getInstance().subScribe(cameraJsonBean.getData().getTopic(), 0);
                    } catch (Exception e) {
                        LogUtil.e("initNetApiManager or subScribe",e);
                    }
                }
            }
        });

        HashMap<String, Object> plantStagesMap = new HashMap<>();
        plantStagesMap.put("function", "getPlantStagesList");
        LambdaUtils.getInstance().app_plus_main_entrance(plantStagesMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (!result.startsWith("LambdaUtilsError:")) {
                    // Clears the old entry, then stores the raw response string under the same
                    // key.
                    SharedPreferencesUtils.clearAll(MainActivity.this, "PlantStages");
                    SharedPreferencesUtils.setParam(MainActivity.this, "PlantStages", result);
                    LogUtil.d(result);
                }
            }
        });

        //getUserInfo
        HashMap<String, Object> setMap2 = new HashMap<>();
        // The request nests a payload map under "field" and "payload". Both parents_id and user_id
        // carry the stored user name.
        HashMap<String, Object> setMap3 = new HashMap<>();
        setMap2.put("field", "get_user_info");
        setMap3.put("parents_id", (String) SharedPreferencesUtils.getParam(this, "userName", ""));
        setMap3.put("user_id", (String) SharedPreferencesUtils.getParam(this, "userName", ""));
        setMap2.put("payload", setMap3);
        LambdaUtils.getInstance().app_plus_community_entrance(setMap2, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (!result.startsWith("LambdaUtilsError:")) {
                    SharedPreferencesUtils.setParam(MainActivity.this, "getUserInfo", result);
                    Gson gson = new Gson();
                    GetUserInfoJsonBean getUserInfoJsonBean = gson.fromJson(result, GetUserInfoJsonBean.class);
                    // Only the first data element is used. Its nickname and photo are cached
                    // separately, next to the full raw response stored above.
                    SharedPreferencesUtils.setParam(MainActivity.this, "getNickName", getUserInfoJsonBean.getData().get(0).getNickname());
                    SharedPreferencesUtils.setParam(MainActivity.this, "getNickPhoto", getUserInfoJsonBean.getData().get(0).getPhoto());
                }
            }
        });

        //产品学习(入口)
        String productLearning_forum = (String) SharedPreferencesUtils.getParam(this, "ProductLearningForum", "NoData");
        // productLearning_forum is read before this request and captured by the callback, so the
        // comparison uses the value cached before this onStart. This class only reads and clears
        // that key, never writes it. The request asks for page 1 of 20 type-1 posts, newest first.
        HashMap<String, Object> postListMap = new HashMap<>();
        HashMap<String, Object> postListPayload = new HashMap<>();
        postListMap.put("field", "select_post_list");
        postListPayload.put("type", 1);
        postListPayload.put("poster", "");
        postListPayload.put("user_id", (String) SharedPreferencesUtils.getParam(this, "userName", ""));
        postListPayload.put("keywords", "");
        postListPayload.put("tags", "");
        postListPayload.put("like", false);
        postListPayload.put("collection", false);
        postListPayload.put("plantStagesId", "");
        postListPayload.put("indoor", "");
        postListPayload.put("following", false);
        postListPayload.put("time_sort", "desc");
        postListPayload.put("page", 1);
        postListPayload.put("limit", 20);
        postListMap.put("payload", postListPayload);
        LambdaUtils.getInstance().app_plus_community_entrance(postListMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (!result.startsWith("LambdaUtilsError:")) {
                    Gson gson = new Gson();
                    ProductLearningJsonBean productLearningJsonBean = gson.fromJson(result, ProductLearningJsonBean.class);
                    ProductLearningJsonBean.DataDTO newData = productLearningJsonBean.getData();
                    // The badge and menu icon are changed inside runOnUiThread, because view
                    // changes must happen on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the cached newest created_time equals the fetched one, the badge
                            // is hidden. If they differ, or nothing is cached ("NoData"), it is
                            // shown. The icon is reset in every branch.
                            if (productLearning_forum != null && !productLearning_forum.equals("NoData")) {
                                ProductLearningJsonBean.DataDTO oldData = gson.fromJson(productLearning_forum, ProductLearningJsonBean.class).getData();
                                if (newData.getItem().get(0).getCreated_time().equals(oldData.getItem().get(0).getCreated_time())) {
                                    badge.setVisible(false);
                                    navView.getMenu().findItem(R.id.navigation_community).setIcon(R.drawable.tab_community);
                                } else {
                                    navView.getMenu().findItem(R.id.navigation_community).setIcon(R.drawable.tab_community);
                                    badge.setVisible(true);
                                }
                            } else {
                                navView.getMenu().findItem(R.id.navigation_community).setIcon(R.drawable.tab_community);
                                badge.setVisible(true);
                            }
                        }
                    });
                }
            }
        });

        // This replaces the selection listener that setupWithNavController installed, so it has to
        // navigate itself through onNavDestinationSelected. Choosing community also hides the
        // badge. If navigation does not handle the item, it falls back to onOptionsItemSelected.
        navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.navigation_community) {
                    badge.setVisible(false);
                    item.setIcon(R.drawable.tab_community);
                }
                return NavigationUI.onNavDestinationSelected(item, navController) || onOptionsItemSelected(item);
            }
        });

        if (isFirst) {
            isFirst = false;
            // If an immediate update is allowed, the force dialog appears. Otherwise any available
            // update gets the optional dialog. Both dialogs' update buttons open the store page.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    LogUtil.e("update");
                    ForceUpdateDialog forceUpdateDialog = new ForceUpdateDialog(this);
                    forceUpdateDialog.setOnUpdateClickListener(this::openStore);
                    forceUpdateDialog.show();
                    forceUpdateDialog.setTitle(getString(R.string.update_forced_title));
                    forceUpdateDialog.setMessage(getString(R.string.update_forced_info));
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    LogUtil.e("update");
                    OptionalUpdateDialog optionalUpdateDialog = new OptionalUpdateDialog(this);
                    optionalUpdateDialog.setOnUpdateClickListener(this::openStore);
                    optionalUpdateDialog.show();
                    optionalUpdateDialog.setTitle(getString(R.string.update_title));
                    optionalUpdateDialog.setMessage(getString(R.string.update_info));
                } else {
                    LogUtil.e("no update");
                }
            });
        }

    }

    /** Opens the app's store page, as the About screen's "Rate us" does. */
    private void openStore() {
        try {
            // The market: URI needs a store app. If none can handle it, ActivityNotFoundException
            // triggers the web URL instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logs when the permission is already granted on API 33 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && Permission.isPermissionGranted(this)) {
            LogUtil.i("请求权限成功");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Each key is cleared before super.onDestroy. ProductLearningForum is the key onStart
        // compares against, so if clearing removes it, the next onStart takes the NoData branch
        // and shows the badge.
        SharedPreferencesUtils.clearAll(this, "ControllerList");
        SharedPreferencesUtils.clearAll(this, "LogbookList");
        SharedPreferencesUtils.clearAll(this, "getUserInfo");
        SharedPreferencesUtils.clearAll(this, "ProductLearningLogbook");
        SharedPreferencesUtils.clearAll(this, "ProductLearningForum");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only for request code 5, it scans the grant results and stops at the first entry that is
        // not granted, logging once.
        if (requestCode == 5) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.e("已授权！");
                    break;
                }
            }
        }
    }

    /**
     * Fetches the messaging token asynchronously. On failure it logs and returns without
     * registering. On success it registers the token on a new plain thread, so the completion
     * callback does not do that work itself.
     */
    public void setFCM() {
        //推送
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    LogUtil.w("Fetching FCM registration token failed", task.getException());
                    return;
                }
                // Get the token
                String token = task.getResult();
                LogUtil.d("FCM registration token received");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AmazonRegister.getInstance().registerWithSNS(getApplicationContext(), token);
                    }
                }).start();
            }
        });
    }
}
