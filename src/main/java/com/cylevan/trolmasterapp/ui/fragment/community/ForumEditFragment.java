/*
 * Lets the user edit an existing community post. The title, body, image grid and tag list are
 * filled from a serialized item passed in the arguments, and the choosable tags are loaded through
 * a community entrance request. Photos picked in the gallery come back through an activity-result
 * launcher. That callback asks LambdaUtils for one upload slot per photo, records each slot's key
 * in photoName and sends each file by PUT. Pressing post joins the kept image links and the new
 * keys into one comma-separated string and sends it with the edited fields as an update request.
 * The screen navigates back when the reply's msg contains "success".
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.ForumEditPhotoAdapter;
import com.cylevan.trolmasterapp.adapter.community.ForumEditTagsAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.PostTagsJsonBean;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.jsonbean.photo.UploadPhotoJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.HttpUtils;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.pictureselect.FullyGridLayoutManager;
import com.cylevan.trolmasterapp.utils.pictureselect.GlideEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** 社區編輯帖子 */
public class ForumEditFragment extends Fragment {

    /**
     * Set in onAttach, so it is available when onViewCreated builds the loading dialog, the
     * adapters and the layout managers.
     */
    private Context context;
    private ImageButton ib_back;
    private Button btn_post;
    private EditText et_title, et_content;
    private LinearLayout ll_photo;
    // 已上傳圖片名稱
    private List<String> photoName = new ArrayList<>();
    // 添加圖片適配器
    private ForumEditPhotoAdapter forumEditPhotoAdapter;
    // 標簽適配器
    private ForumEditTagsAdapter forumEditTagsAdapter;
    // Data
    private ProductLearningJsonBean.DataDTO.ItemDTO data;
    // 圖片和標簽列表
    private RecyclerView recyclerview_photo, recyclerview_tags;
    // 是否點擊了圖片
    private boolean isAddPhoto = false;
    // 添加相冊結果回調
    private ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // The launcher is registered in a field initializer, which runs while the fragment is
        // constructed; registerForActivityResult has to be called before the fragment is created,
        // so it cannot move into a click handler.
        @Override
        public void onActivityResult(ActivityResult result) {
            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK) {
                // The returned selection replaces the grid's picked media, and photoName is
                // emptied next, so the keys sent on post only ever belong to the latest selection.
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                forumEditPhotoAdapter.setData(selectList);
                photoName.clear();
                // Asks for as many upload slots as there are selected photos; the slots in the
                // reply are later paired with photos by index.
                LambdaUtils.getInstance().s3_presign_upload(selectList.size(), new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String json) {
                        // LambdaUtils marks failures with this prefix. On failure nothing is
                        // uploaded, the new picks are cleared and the user is told.
                        if (!json.startsWith("LambdaUtilsError:")) {
                            LogUtil.d(json);
                            UploadPhotoJsonBean uploadPhotoJsonBean = new Gson().fromJson(json, UploadPhotoJsonBean.class);
                            if (uploadPhotoJsonBean.getSuccess()) {
                                // Results and photos are matched by position. A result past the
                                // end of the selection is skipped, and a photo past the end of the
                                // results gets no key and is never uploaded. For example, 3 photos
                                // and 2 results upload only the first two.
                                for (int i = 0; i < uploadPhotoJsonBean.getResults().size(); i++) {
                                    UploadPhotoJsonBean.ResultsDTO resultsDTO = uploadPhotoJsonBean.getResults().get(i);
                                    if (i < selectList.size()) {
                                        LocalMedia localMedia = selectList.get(i);
                                        String url = localMedia.getAvailablePath();
                                        // Keys are added in result order when each PUT starts. The
                                        // post later sends these keys, not the local file paths.
                                        // A failed PUT clears the keys and the new picks, and the
                                        // user is told.
                                        photoName.add(resultsDTO.getKey());
                                        // Each file is PUT to its own presigned URL, using the
                                        // local available path and the content type the slot
                                        // reported.
                                        HttpUtils.getInstance().uploadImageByPut(resultsDTO.getUploadUrl(), url, resultsDTO.getContentType(), new HttpUtils.MyNetCall() {
                                            @Override
                                            public void success(Call call, Response response) throws IOException {
                                                // The body is read and logged before the status
                                                // check. A non-2xx status is routed into failed(),
                                                // so HTTP errors and network errors share one
                                                // cleanup path.
                                                LogUtil.d(response.body().string());
                                                if (!response.isSuccessful()) {
                                                    failed(call, new IOException("HTTP " + response.code()));
                                                }
                                            }

                                            @Override
                                            public void failed(Call call, IOException e) {
                                                LogUtil.e("Photo upload fail : " + e);
                                                // The cleanup is posted to the main looper, so
                                                // photoName and the adapter are only changed on the
                                                // UI thread.
                                                new Handler(Looper.getMainLooper()).post(() -> {
                                                    // remove() returns false once the list has already
                                                    // been cleared. When several PUTs fail, only the
                                                    // first failure clears the keys and shows the
                                                    // dialog. For example, 3 failed uploads give one
                                                    // dialog.
                                                    if (photoName.remove(resultsDTO.getKey())) {
                                                        photoName.clear();
                                                        showPhotoUploadError();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            } else {
                                // The slot request answered but reported no success, so no file is
                                // uploaded; photoName is already empty from the clear before the
                                // request.
                                showPhotoUploadError();
                            }
                        } else {
                            showPhotoUploadError();
                        }
                    }
                });
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled picker is only logged; the grid and photoName keep what the previous
                // selection left.
                LogUtil.i("onActivityResult PictureSelector Cancel");
            }
        }
    });

    // Dialog Loadding
    private DialogLoadding dialogLoadding;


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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it finds the RecyclerViews and creates dialogLoadding.
        // initAdapter must come before initData, which feeds the adapters. getTagData runs last
        // because it needs both the dialog and the tag adapter.
        initView();
        initAdapter();
        initData();
        initClick();
        getTagData();
    }

    /* 獲取標簽 */
    private void getTagData() {
        // The loading dialog is closed in both branches of the reply.
        dialogLoadding.showDialog();
        HashMap<String, Object> set = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        // The request names its operation in "field" and carries its arguments in "payload";
        // listing tags needs no arguments, so the payload is an empty map.
        set.put("field", "sel_post_tags");
        set.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(set, new AsyncTaskCallBack() {
            @Override
            public void onResult(String json) {
                if (json.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // The error dialog closes itself after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    PostTagsJsonBean postTagsJsonBean = new Gson().fromJson(json, PostTagsJsonBean.class);
                    forumEditTagsAdapter.setData(postTagsJsonBean.getData());
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /*
     * ========================================================== Init
     * ==========================================================
     */

    private void initView() {
        // getView() is non-null here because initView is only called from onViewCreated.
        ib_back = getView().findViewById(R.id.ib_back);
        btn_post = getView().findViewById(R.id.btn_post);
        et_title = getView().findViewById(R.id.et_title);
        et_content = getView().findViewById(R.id.et_content);
        ll_photo = getView().findViewById(R.id.ll_photo);

        recyclerview_photo = getView().findViewById(R.id.recyclerview_photo);
        recyclerview_tags = getView().findViewById(R.id.recyclerview_tags);
        // Dialog Loadding
        dialogLoadding = new DialogLoadding(context);
    }

    private void initAdapter() {
        // 圖片Adapter
        forumEditPhotoAdapter = new ForumEditPhotoAdapter(context);
        // 網格布局
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerview_photo.setLayoutManager(manager);
        // 關閉變更動畫
        RecyclerView.ItemAnimator itemAnimator = recyclerview_photo.getItemAnimator();
        // Turning off change animations stops a refreshed image cell from cross-fading; the cast
        // relies on the default animator being a SimpleItemAnimator.
        if (itemAnimator != null)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        recyclerview_photo.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(context, 8), false));
        recyclerview_photo.setAdapter(forumEditPhotoAdapter);

        // tags Adapter
        forumEditTagsAdapter = new ForumEditTagsAdapter(context);
        // 彈性布局
        FlexboxLayoutManager managerTag = new FlexboxLayoutManager(context);
        // Tags are laid out in a row that wraps onto new lines as needed.
        managerTag.setFlexDirection(FlexDirection.ROW);
        recyclerview_tags.setLayoutManager(managerTag);
        recyclerview_tags.setAdapter(forumEditTagsAdapter);
    }

    private void initData() {
        // The fragment must be opened with a Serializable "data" item in its arguments; without
        // arguments, getArguments() returns null and this line throws.
        data = (ProductLearningJsonBean.DataDTO.ItemDTO) getArguments().getSerializable("data");
        et_title.setText(data.getTitle());
        et_content.setText(data.getContent());
        // The photo area is shown only when the post's user id equals one fixed account or
        // contains one of two fixed domain suffixes; for every other author it is hidden.
        if (!data.getUser_id().equals("member1@mail.example") && !data.getUser_id().contains("@company.example") && !data.getUser_id().contains("@company-eu.example"))
            ll_photo.setVisibility(View.GONE);
        else ll_photo.setVisibility(View.VISIBLE);
        // 圖片鏈接
        String s = data.getImages().replace("[", "").replace("]", "").replace("\"","");
        // An empty array "[]" strips down to an empty string, so setImages is not called and the
        // grid keeps no existing links.
        if (!s.equals("")) {
            String[] split = s.split(",");
            ArrayList<String> list = new ArrayList(Arrays.asList(split));
            forumEditPhotoAdapter.setImages(list);
        }
        forumEditTagsAdapter.setTagsName(data.getTags_name_data());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
        forumEditPhotoAdapter.setOnItemClickListener(new ForumEditPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void openPicture(int maxSelectNum) {
                // The adapter decides how many more photos may be picked and passes that limit on
                // to the gallery.
                selectPhoto(maxSelectNum);
            }
        });
        btn_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled for 1000 ms to absorb double taps; it is re-enabled on a
                // timer whether or not the request has answered.
                btn_post.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn_post.setEnabled(true);
                    }
                }, 1000);
                dialogLoadding.showDialog();
                StringBuilder stringBuilder = new StringBuilder();
                // The existing image links come first, joined by commas; for example, [a, b] gives
                // "a,b".
                for (int i = 0; i < forumEditPhotoAdapter.getImages().size(); i++) {
                    stringBuilder.append(forumEditPhotoAdapter.getImages().get(i));
                    if (i < (forumEditPhotoAdapter.getImages().size() - 1))
                        stringBuilder.append(",");
                }
                // A comma separates the two groups only when existing links were written. For
                // example, links [a, b] and keys [k1] give "a,b,k1", while no links and keys [k1,
                // k2] give "k1,k2".
                if (!stringBuilder.toString().equals(""))
                    stringBuilder.append(",");
                for (int i = 0; i < photoName.size(); i++) {
                    stringBuilder.append(photoName.get(i));
                    if (i < (photoName.size() - 1))
                        stringBuilder.append(",");
                }
                HashMap<String, Object> set = new HashMap<>();
                HashMap<String, Object> map = new HashMap<>();
                set.put("field", "update_post_list");
                map.put("id", data.getId());
                // user_id is the signed-in user name stored in preferences, not the post's author;
                // id and type come from the item passed in.
                map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
                map.put("type", data.getType());
                map.put("tags", forumEditTagsAdapter.getTagsId());
                map.put("tags_name_data", forumEditTagsAdapter.getTagsName());
                map.put("title", et_title.getText().toString().trim());
                map.put("content", et_content.getText().toString().trim());
                map.put("images", stringBuilder.toString());
                // Video is always sent as an empty string from this screen.
                map.put("video", "");
                set.put("payload", map);
                LogUtil.d(set.toString());
                LambdaUtils.getInstance().app_plus_community_entrance(set, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String json) {
                        // The loading dialog closes before either branch, so it never stays open
                        // after a reply.
                        dialogLoadding.closeDialog();
                        if (json.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // The screen goes back only when msg contains "success". Any other
                                // msg leaves the user on the screen with no message, and malformed
                                // JSON is only printed.
                                if (jsonObject.getString("msg").contains("success"))
                                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /* 相冊選擇圖片 */
    private void selectPhoto(int maxSelectNum) {
        // 相冊選擇界面
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // Opens the gallery for images only, in multiple-selection mode, with no camera entry. The
        // count is capped by maxSelectNum, and the result is delivered to launcherResult.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)// 設置相冊Activity樣式
                .setImageEngine(GlideEngine.createGlideEngine()) // 外部傳入圖片加載引擎
                .isPageSyncAlbumCount(true)
                .setCustomLoadingListener(null)
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        return false;
                    }
                })
                .setInjectLayoutResourceListener(null)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setQuerySortOrder("")
                .setOutputCameraDir("")
                .isDisplayTimeAxis(true)
                .isOnlyObtainSandboxDir(false)
                .isPageStrategy(false)
                .isOriginalControl(false)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isVideoPauseResumePlay(false)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .setGridItemSelectAnimListener(null)
                .setSelectAnimListener(null)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(maxSelectNum)
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .setSelectedData(forumEditPhotoAdapter.getData())
                .forResult(launcherResult);
    }

    /**
     * Empties the grid's picked media and shows an error dialog that closes after 3 seconds.
     * photoName is emptied by the callers: by the clear before the slot request, or in the PUT
     * failure handler.
     */
    private void showPhotoUploadError() {
        forumEditPhotoAdapter.setData(new ArrayList<>());
        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Photo upload failed! Please select the photos again");
        lambdaErrorDialog.showDialog();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                lambdaErrorDialog.closeDialog();
            }
        }, 3000);
    }
}
