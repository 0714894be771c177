/*
 * Runs the settings screen. It shows the user's name and photo, the time-format and language
 * choices, and links to other screens, and it handles sign-out. onViewCreated binds the views,
 * builds the two popups and wires the listeners, in that order, because the listeners use both.
 * onStart paints the profile from the JSON cached in shared preferences, or shows a loading dialog
 * if there is none, then always calls initData. initData refreshes the labels and fetches fresh
 * user info through LambdaUtils, caching the raw response. A time choice is saved locally at once.
 * A language choice is sent to the remote store first, and only on success is it saved and
 * MainActivity restarted. Logout signs out through Amplify, wipes local and Cognito caches, then
 * opens LoginActivity.
 */
package com.cylevan.trolmasterapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult;
import com.amplifyframework.auth.cognito.result.GlobalSignOutError;
import com.amplifyframework.auth.cognito.result.HostedUIError;
import com.amplifyframework.auth.cognito.result.RevokeTokenError;
import com.amplifyframework.core.Amplify;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.setting.GetUserInfoJsonBean;
import com.cylevan.trolmasterapp.ui.activity.other.DeleteUserActivity;
import com.cylevan.trolmasterapp.ui.activity.other.LoginActivity;
import com.cylevan.trolmasterapp.ui.activity.other.MainActivity;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.LanguagePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.TimePopuWindow;
import com.cylevan.trolmasterapp.utils.language.LanguageType;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;
import java.util.Locale;

public class SettingFragment extends Fragment {
    /**
     * Host context captured in onAttach. It is used for preferences, Glide, dialogs, popups and
     * starting activities, so every use assumes the fragment is attached.
     */
    private Context context;
    //自定义控件
    private ImageButton ib_ts;
    private ImageView iv_photo;
    private LinearLayout ll_profile;
    private TextView tv_user_name;
    private LinearLayout ll_following;
    private LinearLayout ll_saved;
    private LinearLayout ll_personal;
    private LinearLayout ll_time;
    private TextView tv_time_format;
    private LinearLayout ll_language;
    private TextView tv_language;
    private LinearLayout ll_about;
    private LinearLayout ll_demo;
    private LinearLayout ll_delete;
    private Button btn_logout;
    /**
     * Created in initView. It is shown by onStart when no cached profile exists, dismissed when
     * the user-info response succeeds, and switched to its error state through lambdaError on any
     * Lambda failure.
     */
    private LoaddingDialog dialogLoadding;

    //User Info
    private GetUserInfoJsonBean getUserInfoJsonBean;

    //Popu
    private TimePopuWindow timePopuWindow;
    /**
     * Both popups are built once per view in initPopu and reused on every click. Their check
     * listeners are attached in initClick.
     */
    private LanguagePopuWindow languagePopuWindow;
    /**
     * Label shown before the latest radio choice. changeLanguage puts it back on tv_language if
     * the remote update fails, because the label is changed before the request is sent.
     */
    private CharSequence previousLanguageLabel;


    /**
     * Keeps the context for later lifecycle calls. Nothing else is read from it here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initClick dereferences the views from initView and the popups from
        // initPopu, so running it first would throw NullPointerException.
        initView();
        initPopu();
        initClick();
        // Back finishes the whole host activity instead of popping the navigation stack.
        // Registering with the view lifecycle owner removes the callback when this view is
        // destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                getActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    @Override
    public void onStart() {
        super.onStart();
        // "NoData" is the sentinel default for a missing cache entry. Any other stored string is
        // treated as a full get_user_info response.
        String getUserInfoString = (String) SharedPreferencesUtils.getParam(context, "getUserInfo", "NoData");
        if (getUserInfoString != null&&!getUserInfoString.equals("NoData")){
            // Only the first element of the response's data list is read, for both nickname and
            // photo path. The photo path is appended to ToolUtils.URL.
            getUserInfoJsonBean = new Gson().fromJson(getUserInfoString, GetUserInfoJsonBean.class);
            tv_user_name.setText(getUserInfoJsonBean.getData().get(0).getNickname());
            Glide.with(context).load(ToolUtils.URL+getUserInfoJsonBean.getData().get(0).getPhoto())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.defaulticon).into(iv_photo);
        }else {
            // With nothing cached, the dialog stays up until the network callback in initData
            // dismisses it or reports an error.
            dialogLoadding.show();
        }
        // Runs on every start, so cached values painted above are replaced once the fresh response
        // arrives.
        initData();
    }

    /**
     * Must run after onCreateView, since every lookup goes through getView(). It also creates the
     * loading dialog that onStart and initData rely on.
     */
    private void initView() {
        ib_ts = getView().findViewById(R.id.ib_ts);
        iv_photo = getView().findViewById(R.id.iv_photo);
        ll_profile = getView().findViewById(R.id.ll_profile);
        tv_user_name = getView().findViewById(R.id.tv_user_name);
        ll_following = getView().findViewById(R.id.ll_following);
        ll_saved = getView().findViewById(R.id.ll_saved);
        ll_personal = getView().findViewById(R.id.ll_personal);
        ll_time = getView().findViewById(R.id.ll_time);
        tv_time_format = getView().findViewById(R.id.tv_time_format);
        ll_language = getView().findViewById(R.id.ll_language);
        tv_language = getView().findViewById(R.id.tv_language);
        ll_about = getView().findViewById(R.id.ll_about);
        ll_demo = getView().findViewById(R.id.ll_demo);
        ll_delete = getView().findViewById(R.id.ll_delete);
        btn_logout = getView().findViewById(R.id.btn_logout);
        dialogLoadding = new LoaddingDialog(context);
    }

    private void initData() {
        //time
        boolean timeFormat = (boolean) SharedPreferencesUtils.getParam(context, "TimeFormat", false);
        if (timeFormat) {
            tv_time_format.setText(context.getString(R.string.clock_12));
        } else {
            tv_time_format.setText(context.getString(R.string.clock_24));
        }
        //language
        String language = (String) SharedPreferencesUtils.getParam(context, "Language", "Default");
        // "Default" means the user never picked a language, so the label comes from the system
        // locale. For example, zh_CN_#Hans shows 简体中文, any other Chinese locale such as zh_TW
        // shows 繁體中文, and fr_FR shows the locale's own display name.
        if (language.equals("Default")) {
            if (Locale.getDefault().getDisplayLanguage().equals("中文")) {
                if (Locale.getDefault().toString().equals("zh_CN_#Hans")) {
                    tv_language.setText("简体中文");
                } else {
                    tv_language.setText("繁體中文");
                }
            } else {
                tv_language.setText(Locale.getDefault().getDisplayLanguage());
            }
        } else {
            // An explicit choice is stored as the LanguageType label itself, so it is shown
            // verbatim.
            tv_language.setText(language);
        }

        //Get user info
        HashMap<String, Object> json = new HashMap<>();
        // The request wraps the operation name under "field" and the arguments under "payload".
        HashMap<String, Object> datas = new HashMap<>();
        json.put("field", "get_user_info");
        // Both parents_id and user_id take the same stored userName. If none is stored, both are
        // sent as an empty string.
        datas.put("parents_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        datas.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        json.put("payload", datas);
        LambdaUtils.getInstance().app_plus_community_entrance(json, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // LambdaUtils reports failures as a result string with this prefix rather than
                // throwing. Any other string is parsed as JSON.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.lambdaError();
                } else {
                    // The raw response is cached so the next onStart can paint the profile without
                    // waiting for the network.
                    SharedPreferencesUtils.setParam(context, "getUserInfo", result);
                    getUserInfoJsonBean = new Gson().fromJson(result, GetUserInfoJsonBean.class);
                    tv_user_name.setText(getUserInfoJsonBean.getData().get(0).getNickname());
                    // The callback can arrive after the fragment is detached, when getActivity()
                    // returns null. The photo load is then skipped.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(ToolUtils.URL + getUserInfoJsonBean.getData().get(0).getPhoto())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .placeholder(R.drawable.defaulticon).into(iv_photo);
                    }
                    dialogLoadding.dismiss();
                }
            }
        });
    }

    private void initPopu() {
        //Time Popu
        timePopuWindow = new TimePopuWindow(context);
        //Language Popu
        languagePopuWindow = new LanguagePopuWindow(context);

    }

    private void initClick() {
        ib_ts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row navigates through the NavController of the main activity's nav host, so
                // this fragment must be shown inside that host.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.activityFragment);
            }
        });

        ll_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.profileFragment);
            }
        });

        ll_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes whatever bean is held at click time, from the cache or the latest
                // response, to the target fragment as a Serializable argument.
                bundle.putSerializable("getUserInfoJsonBean", getUserInfoJsonBean);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.followFragment, bundle);
            }
        });

        ll_saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.savedFragment);
            }
        });

        ll_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("getUserInfoJsonBean", getUserInfoJsonBean);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.personalInformationFragment, bundle);
            }
        });

        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored format on each click so the popup pre-checks the current
                // choice.
                boolean timeFormat = (boolean) SharedPreferencesUtils.getParam(context, "TimeFormat", false);
                timePopuWindow.setData(timeFormat);
                timePopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        ll_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the displayed label, either a LanguageType label or the
                // system-derived one, to decide which option to mark.
                languagePopuWindow.setData(tv_language.getText().toString());
                languagePopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.aboutFragment);
            }
        });

        ll_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.demoListFragment);
            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account deletion opens its own activity on top. This fragment does not wait for
                // a result.
                Intent intent = new Intent(getActivity(), DeleteUserActivity.class);
                startActivity(intent);
            }
        });

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every sign-out outcome falls through to the local cleanup and navigation below.
                // The user reaches the login screen even when the sign-out failed or was only
                // partial.
                Amplify.Auth.signOut(result -> {
                    if (result instanceof AWSCognitoAuthSignOutResult.CompleteSignOut) {
                        LogUtil.i("Signed out successfully");
                    } else if (result instanceof AWSCognitoAuthSignOutResult.PartialSignOut) {
                        AWSCognitoAuthSignOutResult.PartialSignOut partialResult =
                                (AWSCognitoAuthSignOutResult.PartialSignOut) result;

                        HostedUIError hostedUIError = partialResult.getHostedUIError();
                        if (hostedUIError != null) {
                            LogUtil.e("HostedUI Error", hostedUIError.getException());
                        }

                        GlobalSignOutError globalSignOutError = partialResult.getGlobalSignOutError();
                        if (globalSignOutError != null) {
                            LogUtil.e("GlobalSignOut Error", globalSignOutError.getException());
                        }

                        RevokeTokenError revokeTokenError = partialResult.getRevokeTokenError();
                        if (revokeTokenError != null) {
                            LogUtil.e("RevokeToken Error", revokeTokenError.getException());
                        }

                    } else if (result instanceof AWSCognitoAuthSignOutResult.FailedSignOut) {
                        AWSCognitoAuthSignOutResult.FailedSignOut failedResult =
                                (AWSCognitoAuthSignOutResult.FailedSignOut) result;
                        LogUtil.e("Sign out Failed", failedResult.getException());
                    }

                    // Clearing runs in Amplify's callback, not on the UI thread. Both helpers
                    // catch and log their own exceptions, so cleanup cannot stop the navigation.
                    clearIdentityPoolCache();
                    clearCognitoCredentialsCache();

                    // Posted to the main looper so the activity start and finish happen on the UI
                    // thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        // The callback may fire after detachment. The login screen still opens
                        // through the saved context, but finishing is skipped when there is no
                        // activity.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    });
                });
            }
        });

        // A time choice only changes the label and the stored flag. No network call is made, so it
        // cannot fail.
        timePopuWindow.setOnRadioGroupCheckListener(new TimePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkId) {
                switch (checkId) {
                    case R.id.rb_24:
                        tv_time_format.setText(context.getString(R.string.clock_24));
                        SharedPreferencesUtils.setParam(context, "TimeFormat", false);
                        break;
                    case R.id.rb_12:
                        tv_time_format.setText(context.getString(R.string.clock_12));
                        SharedPreferencesUtils.setParam(context, "TimeFormat", true);
                        break;
                }
            }
        });

        languagePopuWindow.setOnRadioGroupCheckListener(new LanguagePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkId) {
                // Captured before the label changes, so a failed update in changeLanguage can
                // restore it.
                previousLanguageLabel = tv_language.getText();
                switch (checkId) {
                    case R.id.rb_en:
                        // The label is set before the remote update and reverted in changeLanguage
                        // if that update fails.
                        tv_language.setText(LanguageType.EN.getLanguage());
                        changeLanguage(LanguageType.EN.getLanguage());
                        break;
                    case R.id.rb_hk:
                        tv_language.setText(LanguageType.HK.getLanguage());
                        changeLanguage(LanguageType.HK.getLanguage());
                        break;
                    case R.id.rb_zh:
                        tv_language.setText(LanguageType.ZH.getLanguage());
                        changeLanguage(LanguageType.ZH.getLanguage());
                        break;
                    case R.id.rb_es:
                        tv_language.setText(LanguageType.ES.getLanguage());
                        changeLanguage(LanguageType.ES.getLanguage());
                        break;
                    case R.id.rb_vi:
                        tv_language.setText(LanguageType.VI.getLanguage());
                        changeLanguage(LanguageType.VI.getLanguage());
                        break;
                    case R.id.rb_fr:
                        tv_language.setText(LanguageType.FR.getLanguage());
                        changeLanguage(LanguageType.FR.getLanguage());
                        break;
                    case R.id.rb_de:
                        tv_language.setText(LanguageType.DE.getLanguage());
                        changeLanguage(LanguageType.DE.getLanguage());
                        break;
                    case R.id.rb_th:
                        tv_language.setText(LanguageType.TH.getLanguage());
                        changeLanguage(LanguageType.TH.getLanguage());
                        break;
                    case R.id.rb_it:
                        tv_language.setText(LanguageType.IT.getLanguage());
                        changeLanguage(LanguageType.IT.getLanguage());
                        break;
                }
            }
        });
    }

    /**
     * Maps a LanguageType label to the code the remote store expects, for example ZH gives "CN"
     * and HK gives "TC". Any other label falls back to the system locale by the same rule as
     * initData: simplified Chinese gives CN, other Chinese gives TC, and everything else gives GB.
     */
    private void changeLanguage(String language) {
        HashMap<String, Object> json = new HashMap<>();
        HashMap<String, Object> datas = new HashMap<>();
        if (LanguageType.EN.getLanguage().equals(language)) {
            datas.put("language", "GB");
        } else if (LanguageType.ES.getLanguage().equals(language)) {
            datas.put("language", "ES");
        } else if (LanguageType.ZH.getLanguage().equals(language)) {
            datas.put("language", "CN");
        } else if (LanguageType.HK.getLanguage().equals(language)) {
            datas.put("language", "TC");
        } else if (LanguageType.VI.getLanguage().equals(language)) {
            datas.put("language", "VN");
        } else if (LanguageType.FR.getLanguage().equals(language)) {
            datas.put("language", "FR");
        } else if (LanguageType.DE.getLanguage().equals(language)) {
            datas.put("language", "DE");
        } else if (LanguageType.TH.getLanguage().equals(language)) {
            datas.put("language", "TH");
        } else if (LanguageType.IT.getLanguage().equals(language)) {
            datas.put("language", "IT");
        } else {
            if (Locale.getDefault().getDisplayLanguage().equals("中文")) {
                if (Locale.getDefault().toString().equals("zh_CN_#Hans")) {
                    datas.put("language", "CN");
                } else {
                    datas.put("language", "TC");
                }
            } else {
                datas.put("language", "GB");
            }
        }
        // The userId is read through the application context, so the lookup does not depend on
        // this fragment still being attached.
        datas.put("userId", (String) SharedPreferencesUtils.getParam(CyleVanApplication.getContext(), "userName", ""));
        // Sent as an update_item operation on the named model. The chosen code travels under
        // "data" together with the userId.
        json.put("source", "Android");
        json.put("operation", "update_item");
        json.put("modelName", "trolmastergo-mobilehub-1234904827-UserDevices");
        json.put("data", datas);
        LambdaUtils.getInstance().mw_tm_data_storage(json, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.lambdaError();
                    // On failure the stored Language is left as it was, and only the label is
                    // reverted.
                    tv_language.setText(previousLanguageLabel);
                } else {
                    // The choice is persisted only after the remote update succeeds, so local and
                    // remote settings change together.
                    SharedPreferencesUtils.setParam(CyleVanApplication.getContext(), "Language", language);
                    //刷新
                    Intent intent = new Intent(context, MainActivity.class);
                    // CLEAR_TASK needs NEW_TASK. Together they drop the current task and start
                    // MainActivity fresh, so every screen reloads with the new language.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (getActivity() != null) {
                        // Passing zero for both animations makes the restart look like an in-place
                        // refresh instead of a screen transition.
                        getActivity().overridePendingTransition(0, 0);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Removes the preference groups this app fills, including TimeFormat and Language, so the next
     * user starts from the defaults. It also removes the AWS identity entries and marks the user
     * as signed out. Any exception is logged and swallowed so logout continues.
     */
    private void clearIdentityPoolCache() {
        try {
            SharedPreferencesUtils.clear(context, "PlantStages");
            SharedPreferencesUtils.clear(context, "RecentList");
            SharedPreferencesUtils.clear(context, "ControllerList");
            SharedPreferencesUtils.clear(context, "LogbookList");
            SharedPreferencesUtils.clear(context, "getUserInfo");
            SharedPreferencesUtils.clear(context, "ProductLearningLogbook");
            SharedPreferencesUtils.clear(context, "ProductLearningForum");
            SharedPreferencesUtils.clear(context, "TimeFormat");
            SharedPreferencesUtils.clear(context, "Language");

            // 清空身份池数据
            SharedPreferencesUtils.clearAll(context, "com.amazonaws.mobile.auth", "identityId");
            SharedPreferencesUtils.clearAll(context, "com.amazonaws.mobile.auth", "identityIdExpiration");
            SharedPreferencesUtils.clearAll(context, "com.amazonaws.mobile.auth", "identityPoolId");
            // Whole preference stores kept by the AWS and Amplify auth libraries are cleared, not
            // just single keys.
            SharedPreferencesUtils.clear(context, "amplify");
            SharedPreferencesUtils.clear(context, "CognitoIdentityProviderCache");
            SharedPreferencesUtils.clear(context,
                    "AWS.CognitoSync-internal-us-west-2:IDENTITY_POOL_ID_PLACEHOLDER");
            SharedPreferencesUtils.clear(context, "com.amazonaws.android.auth");
            // Reset to false rather than removed, so code reading isSigned sees an explicit
            // signed-out state.
            SharedPreferencesUtils.setParam(context, "isSigned", false);
        } catch (Exception e) {
            LogUtil.e("Error clearing cache", e);
        }
    }

    /**
     * Builds a caching credentials provider for the same identity pool and region and calls
     * clear() on it. This drops its cached identity id and temporary credentials. Failures are
     * logged and ignored.
     */
    private void clearCognitoCredentialsCache() {
        try {
            CognitoCachingCredentialsProvider credentialsProvider =
                    new CognitoCachingCredentialsProvider(
                            context.getApplicationContext(),
                            "us-west-2:IDENTITY_POOL_ID_PLACEHOLDER",
                            Regions.US_WEST_2
                    );
            credentialsProvider.clear();
            LogUtil.i("Cognito credentials cache cleared");
        } catch (Exception e) {
            LogUtil.e("Error clearing Cognito credentials cache", e);
        }
    }

}
