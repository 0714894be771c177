/*
 * Lets the user edit their profile nickname, bio, experience and website, change their photo, and
 * save everything in one request. The profile arrives as a serialized GetUserInfoJsonBean
 * argument, and the first entry of its data list fills the form and the round preview. Picking an
 * image goes through the gallery picker and the activity-result launcher. That callback previews
 * the image, asks the backend for presigned upload URLs, PUTs the file, and keeps the returned key
 * in photoName. Save reads the fields and photoName, sends an update_user_info request through
 * LambdaUtils, and navigates up on success.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.photo.UploadPhotoJsonBean;
import com.cylevan.trolmasterapp.jsonbean.setting.GetUserInfoJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.HttpUtils;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.pictureselect.GlideEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class EditProfileFragment extends Fragment {
    /**
     * Set in onAttach, before any view setup; the loading dialog, the picked-image preview and the
     * upload toasts all use it.
     */
    private Context context;

    private Button btn_cancel;
    private Button btn_save;
    private ImageView iv_photo;
    private Button btn_change_image;
    private EditText et_user_name;
    private EditText et_bio;
    private EditText et_experience;
    private EditText et_website;

    /**
     * Profile passed in by the previous screen; save sends its stored photo whenever photoName is
     * null.
     */
    private GetUserInfoJsonBean getUserInfoJsonBean;

    /**
     * Started with a countdown when save is pressed; dismissed on a normal response and switched
     * to its error state on a LambdaUtilsError response.
     */
    private LoaddingDialog loaddingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first because initData and initClick use the view fields it sets. All
        // three run once a view, so coming back from the photo picker keeps the edits and photo.
        initView();
        initData();
        initClick();
    }

    /**
     * Looks up every view through getView(), so it only works once onCreateView has returned a
     * view, which onViewCreated ensures. A new LoaddingDialog is built for each view.
     */
    private void initView() {
        btn_cancel = getView().findViewById(R.id.btn_cancel);
        btn_save = getView().findViewById(R.id.btn_save);
        iv_photo = getView().findViewById(R.id.iv_photo);
        btn_change_image = getView().findViewById(R.id.btn_change_image);
        et_user_name = getView().findViewById(R.id.et_user_name);
        et_bio = getView().findViewById(R.id.et_bio);
        et_experience = getView().findViewById(R.id.et_experience);
        et_website = getView().findViewById(R.id.et_website);

        loaddingDialog = new LoaddingDialog(context);
    }

    private void initData() {
        // The argument must be present and hold at least one data entry; every field below reads
        // getData().get(0), so a missing key or an empty list throws here.
        getUserInfoJsonBean = (GetUserInfoJsonBean) getArguments().getSerializable("getUserInfoJsonBean");

        et_user_name.setText(getUserInfoJsonBean.getData().get(0).getNickname());
        et_bio.setText(getUserInfoJsonBean.getData().get(0).getBio());
        et_experience.setText(getUserInfoJsonBean.getData().get(0).getExperience());
        et_website.setText(getUserInfoJsonBean.getData().get(0).getWebsite());

        // Swaps the NeedCompressFile segment of the stored path for Thumbnail before prefixing
        // ToolUtils.URL, e.g. a/NeedCompressFile/b.jpg becomes a/Thumbnail/b.jpg; defaulticon
        // shows if loading fails.
        Glide.with(getContext()).load(ToolUtils.URL + getUserInfoJsonBean.getData().get(0).getPhoto().replace("NeedCompressFile", "Thumbnail")).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.defaulticon).into(iv_photo);

    }

    private void initClick() {

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without saving, so nothing typed in the fields is sent.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started before the request so progress shows while LambdaUtils works
                // asynchronously.
                loaddingDialog.startCountDown();

                HashMap<String, Object> map = new HashMap<>();
                HashMap<String, Object> map_payload = new HashMap<>();
                map.put("field", "update_user_info");
                // The id sent is the value stored under userName in shared preferences, or an
                // empty string if none is stored.
                map_payload.put("id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
                // All four text fields are sent as they stand, so a field the user cleared is sent
                // as an empty string.
                map_payload.put("nickname", et_user_name.getText().toString());
                map_payload.put("bio", et_bio.getText().toString());
                map_payload.put("experience", et_experience.getText().toString());
                map_payload.put("website", et_website.getText().toString());
                // Keep the current photo unless a new one has been uploaded
                if (photoName != null) {
                    map_payload.put("photo", photoName);
                } else {
                    map_payload.put("photo", getUserInfoJsonBean.getData().get(0).getPhoto());
                }

                map.put("payload", map_payload);

                // The request has the shape {field: update_user_info, payload: {...}}, and the
                // callback receives the raw response text.
                LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String data) {
                        // LambdaUtils signals failure through this prefix in the result string
                        // rather than through a separate callback.
                        if (data.startsWith("LambdaUtilsError:")) {

                            loaddingDialog.lambdaError();

                            return;
                        }

                        loaddingDialog.dismiss();

                        // Goes back only when the response contains "success" and the user has
                        // not already left (possible once the dialog timed out). Otherwise the
                        // screen stays open with the edits.
                        if (data.contains("success") && getActivity() != null) {
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                        }
                    }
                });
            }
        });

        btn_change_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhoto();
            }
        });

    }

    /**
     * Key of the latest uploaded photo. It stays null until a picked image receives an upload key,
     * and is null again if that upload fails.
     */
    private String photoName = null;

    /**
     * Opens the image picker; the chosen image arrives in launcherResult, not as a return value.
     */
    private void selectPhoto() {

        // setMaxSelectNum(1) caps the pick at one image, which is why the callback reads only
        // index 0. setSelectedData passes the previous pick, which is null before the first one.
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
                .setSelectionMode(2)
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
                .setMaxSelectNum(1)
                .setRecyclerAnimationMode(-1)
                .setSelectedData(selectList)
                .forResult(launcherResult);
    }

    /**
     * Last list the picker returned, null until the first confirmed pick. Its paths are the files
     * uploaded, indexed in step with the presign results.
     */
    private ArrayList<LocalMedia> selectList;

    /**
     * Registered in a field initializer so it exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK) {
                selectList = PictureSelector.obtainSelectorList(result.getData());

                // Index 0 is the only entry because the picker allows a single image.
                LocalMedia media = selectList.get(0);

                // Content URIs that were neither cropped nor compressed are loaded as a Uri, and
                // any other path is passed as a plain string. The preview appears at once, before
                // any upload has happened.
                String path = media.getAvailablePath();
                Glide.with(context).load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.defaulticon).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_photo);

                // Request presigned upload URLs, then PUT each selected image to its URL
                LambdaUtils.getInstance().s3_presign_upload(selectList.size(), new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String data) {
                        // An error-prefixed response and a success=false response end in the same
                        // toast; photoName is left as it was.
                        if (!data.startsWith("LambdaUtilsError:")) {
                            LogUtil.d(data);

                            UploadPhotoJsonBean uploadPhotoJsonBean = new Gson().fromJson(data, UploadPhotoJsonBean.class);

                            if (uploadPhotoJsonBean.getSuccess()) {
                                // Uploads only where a picked file exists at the same index, e.g.
                                // two results with one pick upload just index 0.
                                for (int i = 0; i < uploadPhotoJsonBean.getResults().size(); i++) {
                                    UploadPhotoJsonBean.ResultsDTO resultsDTO = uploadPhotoJsonBean.getResults().get(i);

                                    if (i < selectList.size()) {
                                        // Local path of the file to upload for this result.
                                        String time = selectList.get(i).getAvailablePath();

                                        // With several results, the last key assigned wins. A
                                        // failed upload takes it back, so save keeps the old photo.
                                        photoName = resultsDTO.getKey();

                                        // Per-upload callback; it captures resultsDTO so a failure
                                        // can tell whether its key is still the current one.
                                        HttpUtils.MyNetCall myNetCall = new HttpUtils.MyNetCall() {

                                            @Override
                                            public void success(Call call, Response response) throws IOException {
                                                // The body is read only for logging. A non-2xx
                                                // response is routed into failed so it takes the
                                                // same reset path as a network error.
                                                LogUtil.d(response.body().string());
                                                if (!response.isSuccessful()) {
                                                    failed(call, new IOException("HTTP " + response.code()));
                                                }
                                            }

                                            @Override
                                            public void failed(Call call, IOException e) {
                                                LogUtil.e("Photo upload fail : " + e);
                                                // Posted to the main looper so the field change and
                                                // the toast happen on the UI thread, whatever thread
                                                // the HTTP callback runs on.
                                                new Handler(Looper.getMainLooper()).post(() -> {
                                                    // Clears photoName only if it still holds this
                                                    // upload's key. If pick A got kA and a later pick B
                                                    // set kB, A failing afterwards leaves kB in place.
                                                    if (resultsDTO.getKey().equals(photoName)) {
                                                        photoName = null;
                                                    }
                                                    ToastUtil.showShort(context, "Photo upload failed, the photo was not changed");
                                                });
                                            }
                                        };
                                        // PUTs the file to the presigned URL with the content type
                                        // the backend returned; photoName already holds the key
                                        // while this runs.
                                        HttpUtils.getInstance().uploadImageByPut(resultsDTO.getUploadUrl(), time, resultsDTO.getContentType(), myNetCall);
                                    }
                                }

                            } else {
                                ToastUtil.showShort(context, "Photo upload failed, the photo was not changed");
                            }

                        } else {
                            ToastUtil.showShort(context, "Photo upload failed, the photo was not changed");
                        }

                    }
                });

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the picker leaves the preview, selectList and photoName unchanged.
                LogUtil.i("onActivityResult PictureSelector Cancel");
            }
        }
    });

}
