/*
 * Builds the screen for writing a forum post from a title, content, selected tags and, for some
 * accounts only, up to five photos. onViewCreated binds the views and sets photo visibility from
 * the saved user name. It then sets up the photo grid and the wrapping tag list, wires the clicks,
 * and loads the tags with a community entrance request whose field is "sel_post_tags". Picking
 * photos asks for as many presigned upload slots as photos were picked, keeps each slot's key in
 * photoName and PUTs each file to its URL. Posting sends those keys, joined by commas, in a
 * "created_post_list" request, and goes back when the reply's msg contains "success".
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.ForumCreatePhotoAdapter;
import com.cylevan.trolmasterapp.adapter.community.ForumCreateTagsAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.PostTagsJsonBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumCreateFragment extends Fragment {

    /**
     * Assigned in onAttach. Dialogs, adapters and preference reads all use it, so they depend on
     * onAttach having run.
     */
    private Context context;

    private ImageButton ib_back;
    private Button btn_post;
    private EditText et_title;
    private EditText et_content;
    private LinearLayout ll_photo;
    private RecyclerView recyclerview_photo;
    private RecyclerView recyclerview_tags;
    private ForumCreatePhotoAdapter forumCreatePhotoAdapter;

    private ForumCreateTagsAdapter forumCreateTagsAdapter;

    private List<String> photoPath = new ArrayList<>();
    /**
     * Holds server keys for the current photo pick, in the order the upload slots came back. It is
     * cleared at each new pick and joined with commas when posting. A key is added as soon as its
     * upload starts, before the PUT has reported anything.
     */
    private List<String> photoName = new ArrayList<>();

    private DialogLoadding dialogLoadding;

    /**
     * Read from shared preferences in initData and sent as the post's user_id.
     */
    private String userName;

    private boolean isAddPhoto = false;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forum_create, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. initView creates the views and the loading dialog, initData needs
        // ll_photo, and initAdapter needs both RecyclerViews. initClick needs the photo adapter
        // built by initAdapter. getTagData needs the dialog and the tags adapter.
        initView();

        initData();

        initAdapter();

        initClick();

        getTagData();
    }

    private void getTagData() {
        dialogLoadding.showDialog();
        // The tag query sends an empty payload map; only the field name selects the operation.
        HashMap<String, Object> requestbodyMap = new HashMap<>();
        HashMap<String, Object> payloadMap = new HashMap<>();
        requestbodyMap.put("field", "sel_post_tags");
        requestbodyMap.put("payload", payloadMap);
        LambdaUtils.getInstance().app_plus_community_entrance(requestbodyMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A reply starting with "LambdaUtilsError:" marks a failed call. The loading
                // dialog is closed, an error dialog is shown for 3000 ms, and the tag list stays
                // empty.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // On success the reply is parsed as PostTagsJsonBean and its data list becomes
                    // the tag adapter's content. Only then is the loading dialog closed.
                    PostTagsJsonBean postTagsJsonBean = new Gson().fromJson(result, PostTagsJsonBean.class);
                    forumCreateTagsAdapter.setData(postTagsJsonBean.getData());
                    dialogLoadding.closeDialog();
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        btn_post = getView().findViewById(R.id.btn_post);
        et_title = getView().findViewById(R.id.et_title);
        et_content = getView().findViewById(R.id.et_content);
        ll_photo = getView().findViewById(R.id.ll_photo);
        recyclerview_photo = getView().findViewById(R.id.recyclerview_photo);
        recyclerview_tags = getView().findViewById(R.id.recyclerview_tags);
        // The shared loading dialog is created here, so every showDialog call has to come after
        // initView.
        dialogLoadding = new DialogLoadding(context);
    }

    private void initData() {
        // The default is "", so a missing name fails all three tests below and the photo row is
        // hidden.
        userName = (String) SharedPreferencesUtils.getParam(context, "userName", "");
        // The photo section is shown only when the name equals one fixed address or contains one
        // of two domain suffixes; any other name sets it to GONE.
        if (userName.equals("tester@mail.example") || userName.contains("@company.example") || userName.contains("@company-eu.example")) {
            ll_photo.setVisibility(View.VISIBLE);
        } else {
            ll_photo.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        forumCreatePhotoAdapter = new ForumCreatePhotoAdapter(context);
        // The photo grid has four columns, and the 8 dp gap below is converted to pixels for the
        // current screen density.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerview_photo.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = recyclerview_photo.getItemAnimator();
        // Turning off change animations stops a rebound item from cross-fading. The cast relies on
        // the RecyclerView's default animator being a SimpleItemAnimator.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerview_photo.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(context, 8), false));
        recyclerview_photo.setAdapter(forumCreatePhotoAdapter);

        forumCreateTagsAdapter = new ForumCreateTagsAdapter(context);
        // A flexbox in ROW direction lays the tags out left to right and wraps them onto new lines
        // as space runs out.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        recyclerview_tags.setLayoutManager(flexboxLayoutManager);
        recyclerview_tags.setAdapter(forumCreateTagsAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                // navigateUp returns to whichever destination opened this screen.
                navController.navigateUp();
            }
        });

        forumCreatePhotoAdapter.setOnItemClickListener(new ForumCreatePhotoAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                selectPhoto();
            }

            @Override
            public void onItemClick(View v, int position) {

            }
        });

        btn_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled to absorb a quick second tap and re-enabled on a fixed
                // 1000 ms timer, whether or not the request has returned.
                btn_post.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_post.setEnabled(true);
                    }
                }, 1000);
                dialogLoadding.showDialog();
                StringBuilder stringBuilderPhoto = new StringBuilder();
                // Keys are joined with commas and no trailing separator: ["a","b","c"] gives
                // "a,b,c", and an empty list gives "".
                for (int i = 0; i < photoName.size(); i++) {
                    stringBuilderPhoto.append(photoName.get(i));
                    if (i < photoName.size() - 1) {
                        stringBuilderPhoto.append(",");
                    }
                }
                HashMap<String, Object> requestbodyMap = new HashMap<>();
                HashMap<String, Object> payloadMap = new HashMap<>();
                requestbodyMap.put("field", "created_post_list");
                payloadMap.put("user_id", userName);
                payloadMap.put("type", 1);
                // The tags adapter supplies the ids and names of the selected tags as two separate
                // payload fields.
                payloadMap.put("tags", forumCreateTagsAdapter.getTagsId());
                payloadMap.put("tags_name_data", forumCreateTagsAdapter.getTagsName());
                // Title and content are trimmed but not checked for emptiness before sending.
                payloadMap.put("title", et_title.getText().toString().trim());
                payloadMap.put("content", et_content.getText().toString().trim());
                payloadMap.put("images", stringBuilderPhoto.toString());
                payloadMap.put("video", "");
                requestbodyMap.put("payload", payloadMap);
                LambdaUtils.getInstance().app_plus_community_entrance(requestbodyMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // The dialog is closed before the branch, so it goes away on both the
                        // error and the success path.
                        dialogLoadding.closeDialog();
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            try {
                                // A reply without a "msg" string throws JSONException here. The
                                // exception is printed and the screen stays as it is.
                                JSONObject jsonObject = new JSONObject(result);
                                String msg = jsonObject.getString("msg");
                                // The screen closes only when msg contains "success". Any other
                                // message leaves it open without feedback.
                                if (msg.contains("success")) {
                                    NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                                    navController.navigateUp();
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

    private void selectPhoto() {
        // Opens an image-only gallery for multiple selection with at most 5 picks and the camera
        // tile hidden. It is preselected with the adapter's current photos, so reopening keeps
        // earlier choices. The result comes back through launcherResult.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideEngine.createGlideEngine())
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
                .setMaxSelectNum(5)
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .setSelectedData(forumCreatePhotoAdapter.getData())
                .forResult(launcherResult);
    }

    private void showPhotoUploadError() {
        // The grid is emptied so it matches photoName, which gets no keys on either failure path
        // because it was cleared when the photos were picked.
        forumCreatePhotoAdapter.setData(new ArrayList<>());
        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Photo upload failed! Please select the photos again");
        lambdaErrorDialog.showDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lambdaErrorDialog.closeDialog();
            }
        }, 3000);
    }

    /**
     * As a field initializer this registration runs while the fragment is being constructed. That
     * satisfies the rule that registerForActivityResult be called before the fragment is created.
     */
    private ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            switch (result.getResultCode()) {
                case RESULT_OK:
                    // Show the picked images, then request presigned URLs and upload each image
                    ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(result.getData());
                    // The grid shows the new pick right away, before any upload has started or
                    // succeeded.
                    forumCreatePhotoAdapter.setData(list);
                    photoName.clear();
                    // One presigned slot is requested per picked photo: picking 3 asks for 3.
                    LambdaUtils.getInstance().s3_presign_upload(list.size(), new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (!result.startsWith("LambdaUtilsError:")) {
                                LogUtil.d(result);
                                Gson gson = new Gson();
                                UploadPhotoJsonBean uploadPhotoJsonBean = gson.fromJson(result, UploadPhotoJsonBean.class);
                                if (uploadPhotoJsonBean.getSuccess()) {
                                    // Slots are matched to photos by index. The i < list.size()
                                    // check ignores any surplus slots, so with 3 photos and 4
                                    // results only indices 0 to 2 are used.
                                    for (int i = 0; i < uploadPhotoJsonBean.getResults().size(); i++) {
                                        UploadPhotoJsonBean.ResultsDTO resultsDTO = uploadPhotoJsonBean.getResults().get(i);
                                        if (i < list.size()) {
                                            String availablePath = list.get(i).getAvailablePath();
                                            photoName.add(resultsDTO.getKey());
                                            // Each file is PUT to its slot URL with the slot's
                                            // content type. Success only logs the response body,
                                            // and failure only logs the error; in both cases the
                                            // key already added stays in photoName.
                                            HttpUtils.getInstance().uploadImageByPut(resultsDTO.getUploadUrl(), availablePath,
                                                    resultsDTO.getContentType(), new HttpUtils.MyNetCall() {
                                                        @Override
                                                        public void success(Call call, Response response) throws IOException {
                                                            LogUtil.d(response.body().string());
                                                        }

                                                        @Override
                                                        public void failed(Call call, IOException e) {
                                                            LogUtil.e("Photo upload fail : " + e);
                                                        }
                                                    });
                                        }
                                    }


                                } else {
                                    showPhotoUploadError();
                                }
                            } else {
                                showPhotoUploadError();
                            }
                        }
                    });

                    break;
                // A cancelled picker leaves both the grid and photoName as they were.
                case RESULT_CANCELED:
                    LogUtil.i("onActivityResult PictureSelector Cancel");
                    break;
            }
        }
    });
}
