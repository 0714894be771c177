/*
 * Edits the plant section of a logbook entry: breed or strain, a note, three measurements, four
 * ratings from 1 to 5, and a photo pager. onViewCreated binds the views and fills them from a
 * serialized LogbookDataJsonBean in the arguments, then attaches listeners. Each edit writes one
 * key into the shared setMap and pushes the whole map to the activity-scoped LogbookDataViewModel.
 * Photos come from PictureSelector. The result handler asks LambdaUtils for presigned upload
 * slots, records each returned key as a PhotoDTO in finalImageList and PUTs the file through
 * HttpUtils. The delete button removes entries from the same list by pager position.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookViewPagerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.jsonbean.photo.UploadPhotoJsonBean;
import com.cylevan.trolmasterapp.utils.other.HttpUtils;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.pictureselect.GlideEngine;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LogbookDataPlantsFragment extends Fragment {

    /**
     * Holds every edited field under its JSON key: "breedStrain", "note", "measurement", "rating"
     * and "photo". The same map instance goes to the view model on each change, so keys written
     * earlier stay in it and are sent again with every later push.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private EditText et_breed, et_canopy_hight, et_plant_hight, et_plant_girth, et_note;
    private LinearLayout ll_photo_edit;
    /**
     * Unit labels come from the layout and are only read, never edited. setMeasurement copies
     * their text into each MeasurementDTO next to the typed value.
     */
    private TextView tv_canopy_hight_unit, tv_plant_hight_unit, tv_plant_girth_unit;
    private ImageButton ib_delete, ib_add;
    private FrameLayout fl_photo;
    private Button btn_photo;
    private ViewPager2 vp2_image;
    /**
     * Each group is read by setRating, which turns the checked button into "1" to "5", or "" when
     * nothing is checked.
     */
    private RadioGroup rg_leaf, rg_stem, rg_root, rg_overall;
    /**
     * These buttons are kept only so initData can check the stored rating. setRating compares
     * checked ids and does not use these fields.
     */
    private RadioButton rb_leaf_1, rb_leaf_2, rb_leaf_3, rb_leaf_4, rb_leaf_5, rb_stem_1, rb_stem_2;
    private RadioButton rb_stem_3, rb_stem_4, rb_stem_5, rb_root_1, rb_root_2, rb_root_3, rb_root_4;
    private RadioButton rb_root_5, rb_overall_1, rb_overall_2, rb_overall_3, rb_overall_4, rb_overall_5;
    private LogbookViewPagerAdapter logbookViewPagerAdapter;
    /**
     * Taken from the activity's ViewModelProvider, so the instance belongs to the activity and
     * outlives this fragment's view.
     */
    private LogbookDataViewModel logbookDataViewModel;
    /**
     * Photo entries sent under "photo". A new pick rebuilds this list from the adapter and then
     * appends one entry per upload slot. Delete removes from it by index, so its order must match
     * the pager's pages.
     */
    private List<LogbookDataJsonBean.DataDTO.PhotoDTO> finalImageList = new ArrayList<>();

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. The callback runs when the picker returns.
     */
    private ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK and RESULT_CANCELED are handled. Any other code leaves the
                    // views and lists unchanged.
                    int resultCode = result.getResultCode();
                    if (resultCode == Activity.RESULT_OK) {
                        // The views switch from the add-photo placeholder to the pager before the
                        // upload starts, so the picked images show even if the upload later fails.
                        ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                        fl_photo.setVisibility(View.GONE);
                        ll_photo_edit.setVisibility(View.VISIBLE);
                        vp2_image.setVisibility(View.VISIBLE);
                        logbookViewPagerAdapter.setData(selectList);
                        // A null list from the adapter is treated as empty, so finalImageList
                        // below is cleared rather than failing.
                        List<LogbookDataJsonBean.DataDTO.PhotoDTO> imageList = logbookViewPagerAdapter.getImageList();
                        if (imageList == null) {
                            imageList = new ArrayList<>();
                        }
                        // finalImageList is cleared and refilled rather than appended to. Entries
                        // left over from an earlier pick are therefore replaced by the adapter's
                        // current list before the new upload keys are added.
                        finalImageList.clear();
                        finalImageList.addAll(imageList);

                        // One presigned slot is requested per picked image. For example, two picks
                        // ask for a count of 2, and the callback result is matched to selectList
                        // by index.
                        LambdaUtils.getInstance().s3_presign_upload(selectList.size(), new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Failures come back as a string with this prefix rather than an
                                // exception; in that case nothing is added, the "photo" entry is
                                // left as it was and the user is told.
                                if (!result.startsWith("LambdaUtilsError:")) {
                                    LogUtil.d(result);
                                    // Gson maps the JSON reply onto UploadPhotoJsonBean.
                                    // getSuccess decides whether any entry is added at all.
                                    UploadPhotoJsonBean uploadPhotoJsonBean = new Gson().fromJson(result, UploadPhotoJsonBean.class);
                                    if (uploadPhotoJsonBean.getSuccess()) {
                                        for (int i = 0; i < uploadPhotoJsonBean.getResults().size(); i++) {
                                            UploadPhotoJsonBean.ResultsDTO resultsDTO = uploadPhotoJsonBean.getResults().get(i);
                                            // This guard skips any results beyond the number of
                                            // picks. For example, three results for two picks use
                                            // only the first two; the third gets no entry and no
                                            // PUT.
                                            if (i < selectList.size()) {
                                                String availablePath = selectList.get(i).getAvailablePath();
                                                LogbookDataJsonBean.DataDTO.PhotoDTO photoDTO = new LogbookDataJsonBean.DataDTO.PhotoDTO();
                                                photoDTO.setDescribe("");
                                                // The stored url is the object key from the presign
                                                // reply, not the upload URL. The description starts
                                                // empty.
                                                photoDTO.setUrl(resultsDTO.getKey());

                                                // The entry is added as soon as the slot is known,
                                                // not after the PUT below finishes. The PUT's
                                                // outcome is only logged.
                                                finalImageList.add(photoDTO);
                                                // PUTs the local file at availablePath to the
                                                // presigned URL, using the content type from the
                                                // same result entry.
                                                HttpUtils.getInstance().uploadImageByPut(resultsDTO.getUploadUrl(), availablePath, resultsDTO.getContentType(), new HttpUtils.MyNetCall() {
                                                    @Override
                                                    public void success(Call call, Response response) throws IOException {
                                                        // The response body is read once, here, only to log
                                                        // it.
                                                        LogUtil.d(response.body().string());
                                                    }

                                                    @Override
                                                    public void failed(Call call, IOException e) {
                                                        LogUtil.e("Photo upload fail : " + e);
                                                    }
                                                });
                                            }
                                        }
                                        // Like the other editors, the list goes to the view model
                                        // at once, so Save sends it.
                                        setMap.put("photo", finalImageList);
                                        // The map is pushed once after the loop, not once per
                                        // photo.
                                        logbookDataViewModel.setLogbookDataLiveData(setMap);
                                    } else {
                                        // A parsed reply whose success flag is false gets the same
                                        // message as the error-string case.
                                        ToastUtil.showShort(vp2_image.getContext(), "Photo upload failed, the photos were not added");
                                    }
                                } else {
                                    ToastUtil.showShort(vp2_image.getContext(), "Photo upload failed, the photos were not added");
                                }
                            }
                        });
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // A cancelled picker is only logged. The pager and finalImageList keep
                        // their earlier state.
                        LogUtil.i("onActivityResult PictureSelector Cancel");
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_logbook_data_plants, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logbookDataViewModel = new ViewModelProvider(requireActivity()).get(LogbookDataViewModel.class);
        // Order matters: initView binds the views that initAdapter and initData use, and initClick
        // runs last so the text and radio checks restored by initData do not fire watchers and
        // push values into the view model. All four run once per view, so edits survive a restart.
        initView();
        initAdapter();
        initData();
        initClick();
    }

    private void initAdapter() {
        //ViewPager2 adapter
        logbookViewPagerAdapter = new LogbookViewPagerAdapter(getContext());
        // The adapter must be set before initData, because initData hands the stored photos to
        // this adapter.
        vp2_image.setAdapter(logbookViewPagerAdapter);
    }

    private void initClick() {
        et_breed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full current text is stored on every change. Clearing the field stores "".
                setMap.put("breedStrain", s.toString());
                logbookDataViewModel.setLogbookDataLiveData(setMap);
            }
        });

        et_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Handled the same way as breedStrain: the whole text goes under "note" and the
                // map is pushed on each change.
                setMap.put("note", s.toString());
                logbookDataViewModel.setLogbookDataLiveData(setMap);
            }
        });

        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no pick has happened since the view was created, finalImageList is still
                // empty. It is seeded here from the adapter so stored photos loaded by initData
                // can be deleted. For example, an entry with two stored photos gets a list of two
                // before the removal below.
                if (finalImageList.size() <= 0 && logbookViewPagerAdapter.getImageList() != null) {
                    finalImageList.addAll(logbookViewPagerAdapter.getImageList());
                }
                // A return value of 0 is taken to mean the pager is now empty, which switches back
                // to the add-photo placeholder.
                int delete = logbookViewPagerAdapter.delete(vp2_image.getCurrentItem());
                if (delete == 0) {
                    fl_photo.setVisibility(View.VISIBLE);
                    ll_photo_edit.setVisibility(View.GONE);
                    vp2_image.setVisibility(View.GONE);
                }
                // Removes by the pager position, so finalImageList must keep the same order as the
                // pager's pages. Picks whose upload failed or is still pending have no entry there.
                if (vp2_image.getCurrentItem() < finalImageList.size()) {
                    finalImageList.remove(vp2_image.getCurrentItem());
                }
                // The map is pushed even when nothing was removed from finalImageList.
                setMap.put("photo", finalImageList);
                logbookDataViewModel.setLogbookDataLiveData(setMap);
            }
        });

        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button and the placeholder button open the same picker.
                selectPhoto();
            }
        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reached from the placeholder, which is visible only while the pager has no
                // photos.
                selectPhoto();
            }
        });

        et_canopy_hight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each of the three measurement watchers rebuilds all three entries. Editing one
                // field therefore also sends the current text of the other two.
                setMeasurement();
            }
        });

        et_plant_hight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setMeasurement();
            }
        });

        et_plant_girth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setMeasurement();
            }
        });

        rg_leaf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every group calls the same method, which reads all four groups. One change
                // resends the whole rating list.
                setRating();
            }
        });

        rg_stem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRating();
            }
        });

        rg_root.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRating();
            }
        });

        rg_overall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRating();
            }
        });
    }

    /**
     * Builds the list in a fixed order: canopy height, plant height, plant girth at indexes 0, 1
     * and 2. initData reads values back by those indexes, so the order must stay.
     */
    private void setMeasurement() {
        ArrayList<LogbookDataJsonBean.DataDTO.MeasurementDTO> measurementDTOList = new ArrayList<>();

        LogbookDataJsonBean.DataDTO.MeasurementDTO canopy_hight = new LogbookDataJsonBean.DataDTO.MeasurementDTO();
        LogbookDataJsonBean.DataDTO.MeasurementDTO plant_hight = new LogbookDataJsonBean.DataDTO.MeasurementDTO();
        LogbookDataJsonBean.DataDTO.MeasurementDTO plant_girth = new LogbookDataJsonBean.DataDTO.MeasurementDTO();

        // Values are trimmed text, not numbers. An empty field gives "" but still carries its unit
        // label.
        canopy_hight.setValue(et_canopy_hight.getText().toString().trim());
        canopy_hight.setUnit(tv_canopy_hight_unit.getText().toString().trim());
        plant_hight.setValue(et_plant_hight.getText().toString().trim());
        plant_hight.setUnit(tv_plant_hight_unit.getText().toString().trim());
        plant_girth.setValue(et_plant_girth.getText().toString().trim());
        plant_girth.setUnit(tv_plant_girth_unit.getText().toString().trim());

        measurementDTOList.add(canopy_hight);
        measurementDTOList.add(plant_hight);
        measurementDTOList.add(plant_girth);

        // The list is serialized with Gson here only for the log. The map holds the list object
        // itself.
        LogUtil.d(new Gson().toJson(measurementDTOList));

        setMap.put("measurement", measurementDTOList);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Builds four strings in a fixed order, leaf, stem, root and overall, matching the indexes
     * initData reads. A group with nothing checked gives "". For example, leaf 4 and nothing else
     * gives ["4","","",""].
     */
    private void setRating() {
        ArrayList<String> ratingList = new ArrayList<>();
        // RadioGroup returns -1 when no button is checked, which falls to the default branch.
        switch (rg_leaf.getCheckedRadioButtonId()) {
            case R.id.rb_leaf_1:
                ratingList.add(0, String.valueOf(1));
                break;
            case R.id.rb_leaf_2:
                ratingList.add(0, String.valueOf(2));
                break;
            case R.id.rb_leaf_3:
                ratingList.add(0, String.valueOf(3));
                break;
            case R.id.rb_leaf_4:
                ratingList.add(0, String.valueOf(4));
                break;
            case R.id.rb_leaf_5:
                ratingList.add(0, String.valueOf(5));
                break;
            default:
                ratingList.add(0, "");
        }

        // Each add uses the next index in turn. Because the list grows by one per switch, add(1,
        // ...) appends after the leaf value.
        switch (rg_stem.getCheckedRadioButtonId()) {
            case R.id.rb_stem_1:
                ratingList.add(1, String.valueOf(1));
                break;
            case R.id.rb_stem_2:
                ratingList.add(1, String.valueOf(2));
                break;
            case R.id.rb_stem_3:
                ratingList.add(1, String.valueOf(3));
                break;
            case R.id.rb_stem_4:
                ratingList.add(1, String.valueOf(4));
                break;
            case R.id.rb_stem_5:
                ratingList.add(1, String.valueOf(5));
                break;
            default:
                ratingList.add(1, "");
        }

        switch (rg_root.getCheckedRadioButtonId()) {
            case R.id.rb_root_1:
                ratingList.add(2, String.valueOf(1));
                break;
            case R.id.rb_root_2:
                ratingList.add(2, String.valueOf(2));
                break;
            case R.id.rb_root_3:
                ratingList.add(2, String.valueOf(3));
                break;
            case R.id.rb_root_4:
                ratingList.add(2, String.valueOf(4));
                break;
            case R.id.rb_root_5:
                ratingList.add(2, String.valueOf(5));
                break;
            default:
                ratingList.add(2, "");
        }

        // Overall is always the fourth entry, index 3. The default branch keeps the list at four
        // items even with nothing checked.
        switch (rg_overall.getCheckedRadioButtonId()) {
            case R.id.rb_overall_1:
                ratingList.add(3, String.valueOf(1));
                break;
            case R.id.rb_overall_2:
                ratingList.add(3, String.valueOf(2));
                break;
            case R.id.rb_overall_3:
                ratingList.add(3, String.valueOf(3));
                break;
            case R.id.rb_overall_4:
                ratingList.add(3, String.valueOf(4));
                break;
            case R.id.rb_overall_5:
                ratingList.add(3, String.valueOf(5));
                break;
            default:
                ratingList.add(3, "");
        }

        // The list is rebuilt from scratch each time, so the four positions always reflect the
        // groups' current state.
        setMap.put("rating", ratingList);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    private void initView() {
        // getView() returns the view from onCreateView here because initView runs inside
        // onViewCreated.
        et_breed = getView().findViewById(R.id.et_breed);
        et_canopy_hight = getView().findViewById(R.id.et_canopy_hight);
        et_plant_hight = getView().findViewById(R.id.et_plant_hight);
        et_plant_girth = getView().findViewById(R.id.et_plant_girth);
        tv_canopy_hight_unit = getView().findViewById(R.id.tv_canopy_hight_unit);
        tv_plant_hight_unit = getView().findViewById(R.id.tv_plant_hight_unit);
        tv_plant_girth_unit = getView().findViewById(R.id.tv_plant_girth_unit);
        et_note = getView().findViewById(R.id.et_note);
        ll_photo_edit = getView().findViewById(R.id.ll_photo_edit);
        ib_delete = getView().findViewById(R.id.ib_delete);
        ib_add = getView().findViewById(R.id.ib_add);
        fl_photo = getView().findViewById(R.id.fl_photo);
        btn_photo = getView().findViewById(R.id.btn_photo);
        vp2_image = getView().findViewById(R.id.vp2_image);
        rg_leaf = getView().findViewById(R.id.rg_leaf);
        rb_leaf_1 = getView().findViewById(R.id.rb_leaf_1);
        rb_leaf_2 = getView().findViewById(R.id.rb_leaf_2);
        rb_leaf_3 = getView().findViewById(R.id.rb_leaf_3);
        rb_leaf_4 = getView().findViewById(R.id.rb_leaf_4);
        rb_leaf_5 = getView().findViewById(R.id.rb_leaf_5);
        rg_stem = getView().findViewById(R.id.rg_stem);
        rb_stem_1 = getView().findViewById(R.id.rb_stem_1);
        rb_stem_2 = getView().findViewById(R.id.rb_stem_2);
        rb_stem_3 = getView().findViewById(R.id.rb_stem_3);
        rb_stem_4 = getView().findViewById(R.id.rb_stem_4);
        rb_stem_5 = getView().findViewById(R.id.rb_stem_5);
        rg_root = getView().findViewById(R.id.rg_root);
        rb_root_1 = getView().findViewById(R.id.rb_root_1);
        rb_root_2 = getView().findViewById(R.id.rb_root_2);
        rb_root_3 = getView().findViewById(R.id.rb_root_3);
        rb_root_4 = getView().findViewById(R.id.rb_root_4);
        rb_root_5 = getView().findViewById(R.id.rb_root_5);
        rg_overall = getView().findViewById(R.id.rg_overall);
        rb_overall_1 = getView().findViewById(R.id.rb_overall_1);
        rb_overall_2 = getView().findViewById(R.id.rb_overall_2);
        rb_overall_3 = getView().findViewById(R.id.rb_overall_3);
        rb_overall_4 = getView().findViewById(R.id.rb_overall_4);
        rb_overall_5 = getView().findViewById(R.id.rb_overall_5);
    }

    private void initData() {
        // The arguments must hold a serialized LogbookDataJsonBean under this key. initData reads
        // its data section for every field.
        LogbookDataJsonBean logbookDataJsonBean = (LogbookDataJsonBean) getArguments().getSerializable("LogbookDataJsonBean");

        List<LogbookDataJsonBean.DataDTO.PhotoDTO> photoDTOList = logbookDataJsonBean.getData().getPhoto();

        // A missing or empty photo list shows the add-photo placeholder and hides the pager and
        // edit bar.
        if (photoDTOList != null && photoDTOList.size() > 0) {
            fl_photo.setVisibility(View.GONE);
            ll_photo_edit.setVisibility(View.VISIBLE);
            vp2_image.setVisibility(View.VISIBLE);
            // Stored photos go only to the adapter. finalImageList stays empty until a pick or a
            // delete fills it from the adapter.
            logbookViewPagerAdapter.setData(photoDTOList);
        } else {
            fl_photo.setVisibility(View.VISIBLE);
            ll_photo_edit.setVisibility(View.GONE);
            vp2_image.setVisibility(View.GONE);
        }

        et_breed.setText(logbookDataJsonBean.getData().getBreedStrain());
        et_note.setText(logbookDataJsonBean.getData().getNote());

        // A non-null list is read at indexes 0 to 2 in the order setMeasurement writes. Only the
        // values are restored; the units keep their layout text.
        if (logbookDataJsonBean.getData().getMeasurement() != null) {
            et_canopy_hight.setText(logbookDataJsonBean.getData().getMeasurement().get(0).getValue());
            et_plant_hight.setText(logbookDataJsonBean.getData().getMeasurement().get(1).getValue());
            et_plant_girth.setText(logbookDataJsonBean.getData().getMeasurement().get(2).getValue());
        }

        // Positions 0 to 3 are leaf, stem, root and overall. Any value other than "1" to "5",
        // including "", leaves that group unchecked.
        List<String> ratingList = logbookDataJsonBean.getData().getRating();
        if (ratingList != null) {
            switch (ratingList.get(0)) {
                case "1":
                    rb_leaf_1.setChecked(true);
                    break;
                case "2":
                    rb_leaf_2.setChecked(true);
                    break;
                case "3":
                    rb_leaf_3.setChecked(true);
                    break;
                case "4":
                    rb_leaf_4.setChecked(true);
                    break;
                case "5":
                    rb_leaf_5.setChecked(true);
                    break;
                default:
            }

            // The stem rating is read from index 1, the same position setRating writes it to.
            switch (ratingList.get(1)) {
                case "1":
                    rb_stem_1.setChecked(true);
                    break;
                case "2":
                    rb_stem_2.setChecked(true);
                    break;
                case "3":
                    rb_stem_3.setChecked(true);
                    break;
                case "4":
                    rb_stem_4.setChecked(true);
                    break;
                case "5":
                    rb_stem_5.setChecked(true);
                    break;
                default:
            }

            // The root rating is read from index 2.
            switch (ratingList.get(2)) {
                case "1":
                    rb_root_1.setChecked(true);
                    break;
                case "2":
                    rb_root_2.setChecked(true);
                    break;
                case "3":
                    rb_root_3.setChecked(true);
                    break;
                case "4":
                    rb_root_4.setChecked(true);
                    break;
                case "5":
                    rb_root_5.setChecked(true);
                    break;
                default:
            }

            // The overall rating is read from index 3, so a stored list must hold at least four
            // entries.
            switch (ratingList.get(3)) {
                case "1":
                    rb_overall_1.setChecked(true);
                    break;
                case "2":
                    rb_overall_2.setChecked(true);
                    break;
                case "3":
                    rb_overall_3.setChecked(true);
                    break;
                case "4":
                    rb_overall_4.setChecked(true);
                    break;
                case "5":
                    rb_overall_5.setChecked(true);
                    break;
                default:
            }
        }
    }

    private void selectPhoto() {
        // Opens a multi-select image picker with the camera and video disabled. The limit is three
        // minus the adapter's current count; for example, with one photo shown, up to two more may
        // be chosen. The adapter's data is passed as the selected set, and the result arrives in
        // launcherResult.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isPageSyncAlbumCount(true)
                .setCustomLoadingListener(null)
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia localMedia) {
                        // Returns false for every media item, so this filter treats no image
                        // differently.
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
                .setMaxSelectNum(3 - logbookViewPagerAdapter.getImageListSize())
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .setSelectedData(logbookViewPagerAdapter.getData())
                .forResult(launcherResult);
    }
}
