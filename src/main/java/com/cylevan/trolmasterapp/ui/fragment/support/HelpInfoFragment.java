/*
 * Shows one help question-and-answer item and lets the user bookmark it. Loading runs as a chain
 * each time the fragment starts: the device list is fetched first, then the item detail, then the
 * views are filled. The device list has to arrive first because the model line turns the item's
 * product ids into device names. The two parsed responses are kept in fields, and the item's
 * coll_id is changed in place when the bookmark is toggled, so a later untoggle can send it. Every
 * backend call reports failure by prefixing its result with "LambdaUtilsError:", which shows an
 * error dialog that closes itself after three seconds.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.support.HelpDeviceListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.support.HelpInfoJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpInfoFragment extends Fragment {

    private Context context;
    /**
     * Help item id read from the arguments under "id" and sent to the backend as the item to load.
     */
    private int id;
    private DialogLoadding dialogLoadding;
    /**
     * Set by getInfo and read by setData, getModel and the bookmark listener; setCollectionOrNo
     * updates its coll_id after a successful toggle.
     */
    private HelpInfoJsonBean helpInfoJsonBean;
    /**
     * Must be set before getModel runs; getInfo is only requested after this has been parsed.
     */
    private HelpDeviceListJsonBean helpDeviceListJsonBean;

    private ImageButton ib_back;
    private TextView tv_title;
    private CheckBox cb_collect;
    private TextView tv_model;
    private ImageView iv_photo;
    private WebView web_view;
    private TextView tv_content;
    private TextView tv_index;
    private TextView tv_time;
    private TextView tv_helpful;
    private AppCompatButton btn_yes;
    private AppCompatButton btn_no;
    private TextView tv_product;
    private TextView tv_help;
    private TextView tv_rma;
    private TextView tv_system;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the dialogs, string resources, Glide and shared preference reads made later in
        // callbacks.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_help_info, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come before initClick, which attaches listeners to the views it finds;
        // initData creates dialogLoadding, which onStart relies on.
        initView();
        initData();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, so the item is reloaded on
        // every return; the dialog is closed on success in getInfo or in any error branch.
        dialogLoadding.showDialog();
        getData();
    }

    private void initView() {
        // getView() is non-null here because this runs from onViewCreated, after onCreateView
        // returned the inflated root.
        ib_back = getView().findViewById(R.id.ib_back);
        tv_title = getView().findViewById(R.id.tv_title);
        cb_collect = getView().findViewById(R.id.cb_collect);
        tv_model = getView().findViewById(R.id.tv_model);
        iv_photo = getView().findViewById(R.id.iv_photo);
        web_view = getView().findViewById(R.id.web_view);
        tv_content = getView().findViewById(R.id.tv_content);
        tv_index = getView().findViewById(R.id.tv_index);
        tv_time = getView().findViewById(R.id.tv_time);
        tv_helpful = getView().findViewById(R.id.tv_helpful);
        btn_yes = getView().findViewById(R.id.btn_yes);
        btn_no = getView().findViewById(R.id.btn_no);
        tv_product = getView().findViewById(R.id.tv_product);
        tv_help = getView().findViewById(R.id.tv_help);
        tv_rma = getView().findViewById(R.id.tv_rma);
        tv_system = getView().findViewById(R.id.tv_system);
    }

    private void initData() {
        // Bundle.getInt returns 0 when the "id" key is absent, so a missing argument requests item
        // 0.
        id = getArguments().getInt("id");
        dialogLoadding = new DialogLoadding(context);
    }

    private void getData() {
        // Only the first request is started here; getDeviceList starts getInfo from its success
        // callback.
        getDeviceList();
    }

    private void getInfo() {
        HashMap<String, Object> parameter = new HashMap<>();
        HashMap<String, Object> body = new HashMap<>();
        // "field" picks the backend operation; the payload carries the item id and the stored user
        // name, which defaults to an empty string.
        parameter.put("field", "info_qalisy_qa");
        body.put("id", id);
        body.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        parameter.put("payload", body);
        LambdaUtils.getInstance().app_plus_community_entrance(parameter, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The loading dialog is closed here as well as on success so it never stays up
                // after a failed request.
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
                    // setData reads getData() from this bean, and getModel also reads
                    // helpDeviceListJsonBean, which is already set because this request starts
                    // only after the device list succeeds.
                    helpInfoJsonBean = new Gson().fromJson(result, HelpInfoJsonBean.class);
                    setData();
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    private void getDeviceList() {
        HashMap<String, Object> parameter = new HashMap<>();
        HashMap<String, Object> body = new HashMap<>();
        // The device list request sends an empty payload.
        parameter.put("field", "device_list_qa");
        parameter.put("payload", body);
        LambdaUtils.getInstance().app_plus_community_entrance(parameter, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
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
                    helpDeviceListJsonBean = new Gson().fromJson(result, HelpDeviceListJsonBean.class);
                    // On error this chain stops here, so no detail request is sent and the loading
                    // dialog is closed in the branch above.
                    getInfo();
                }
            }
        });
    }

    private void setData() {
        tv_title.setText(helpInfoJsonBean.getData().getQuestion());
        // A coll_id that is null or 0 means the item is not bookmarked. Setting the checkbox from
        // code also fires its listener, which the isPressed check there ignores.
        if (helpInfoJsonBean.getData().getColl_id() != null && helpInfoJsonBean.getData().getColl_id() != 0) {
            cb_collect.setChecked(true);
        } else {
            cb_collect.setChecked(false);
        }
        StringBuilder builder = new StringBuilder();
        // Example: a model of "Grow | A / B" already holds "|", so the published label follows
        // directly; a model of plain "Grow" becomes "Grow |" before the label and the yyyy-MM-dd
        // creation date.
        String model = getModel();
        builder.append(model);
        if (!model.contains("|")) {
            builder.append(" |");
        }
        builder.append(context.getString(R.string.published)).append(TimeUtil.timeStampToDate(helpInfoJsonBean.getData().getCreateddate(), "yyyy-MM-dd"));
        tv_model.setText(builder.toString());
        if (helpInfoJsonBean.getData().getImages() != null && !helpInfoJsonBean.getData().getImages().equals("")) {
            iv_photo.setVisibility(View.VISIBLE);
            String images = helpInfoJsonBean.getData().getImages();
            // The images field is a list written as text, so brackets and quotes are stripped to
            // leave comma-separated paths, e.g. ["a.jpg","b.jpg"] becomes a.jpg,b.jpg.
            images = images.replace("[", "").replace("]", "").replace("\"", "");
            if (images.indexOf(",") == -1) {
                // Values starting with "https" are loaded as given; anything else is treated as a
                // relative path, prefixed with ToolUtils.URL, with "NeedCompressFile" replaced by
                // "Thumbnail". The nophoto placeholder shows while loading.
                if (images.startsWith("https")) {
                    Glide.with(context).load(images).placeholder(R.mipmap.nophoto).into(iv_photo);
                } else {
                    Glide.with(context).load(ToolUtils.URL + images.replace("NeedCompressFile", "Thumbnail")).placeholder(R.mipmap.nophoto).into(iv_photo);
                }
            } else {
                // Only the first image is shown
                String[] imageArray = images.split(",");
                if (imageArray[0].startsWith("https")) {
                    Glide.with(context).load(imageArray[0]).placeholder(R.mipmap.nophoto).into(iv_photo);
                } else {
                    Glide.with(context).load(ToolUtils.URL + imageArray[0].replace("NeedCompressFile", "Thumbnail")).placeholder(R.mipmap.nophoto).into(iv_photo);
                }
            }
        } else {
            iv_photo.setVisibility(View.GONE);
        }
        if (helpInfoJsonBean.getData().getVideo() != null && !helpInfoJsonBean.getData().getVideo().equals("")) {
            web_view.setVisibility(View.VISIBLE);
            // JavaScript is enabled before loadUrl so the loaded video page can run its scripts.
            web_view.getSettings().setJavaScriptEnabled(true);
            web_view.loadUrl(helpInfoJsonBean.getData().getVideo());
        } else {
            web_view.setVisibility(View.GONE);
        }
        if (helpInfoJsonBean.getData().getContent() != null && !helpInfoJsonBean.getData().getContent().equals("")) {
            tv_content.setVisibility(View.VISIBLE);
            String content = helpInfoJsonBean.getData().getContent();
            // The content becomes a link only when the whole text matches Patterns.WEB_URL; the
            // span covers every character, and LinkMovementMethod is what makes taps on it open
            // the URL. Text with a URL among other words stays plain.
            if (Patterns.WEB_URL.matcher(content).matches()) {
                SpannableString url = new SpannableString(content);
                url.setSpan(new URLSpan(content), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setText(url);
            } else {
                tv_content.setText(content);
            }
        } else {
            tv_content.setVisibility(View.GONE);
        }
        tv_index.setText(context.getString(R.string.index) + helpInfoJsonBean.getData().getId());
        // The update time is formatted by TimeUtil.getStandardDate from the item's latestupdate
        // and the response-level new_time.
        tv_time.setText(context.getString(R.string.latest_update) + TimeUtil.getStandardDate(context, helpInfoJsonBean.getData().getLatestupdate(), helpInfoJsonBean.getNew_time()));
    }

    private String getModel() {
        StringBuilder builder = new StringBuilder();
        // A null scenario name is shown literally as "(null)".
        builder.append(helpInfoJsonBean.getData().getSenario_name() == null ? "(null)" : helpInfoJsonBean.getData().getSenario_name());
        // The product part is added only when the device list has entries and product is neither
        // "" nor "0".
        if (helpDeviceListJsonBean.getData() != null
                && helpDeviceListJsonBean.getData().size() > 0
                && !helpInfoJsonBean.getData().getProduct().equals("")
                && !helpInfoJsonBean.getData().getProduct().equals("0")) {
            builder.append(" | ");
            // Product is a comma-separated id list. Example: product "3,7" with devices 3 named
            // "A" and 7 named "B" gives "Scene | A / B". The first match follows " | " with no
            // separator, and later matches get " / ". Ids with no device are skipped, so if none
            // match the text ends in " | ". Integer.parseInt throws on a non-numeric entry.
            String[] group = ToolUtils.getStringArray(helpInfoJsonBean.getData().getProduct(), ",");
            for (int j = 0; j < group.length; j++) {
                for (int k = 0; k < helpDeviceListJsonBean.getData().size(); k++) {
                    if (helpDeviceListJsonBean.getData().get(k).getId() == Integer.parseInt(group[j])) {
                        if (!builder.toString().endsWith(" | ")) {
                            builder.append(" / ");
                        }
                        builder.append(helpDeviceListJsonBean.getData().get(k).getDevice_name());
                        // The scan stops at the first device with the id, so a duplicate id in the
                        // device list adds only one name.
                        break;
                    }
                }
            }
        }
        return builder.toString();
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
        cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignore changes made from code, react only to user taps
                if (!cb_collect.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Bookmarking sends the item id, and removing a bookmark sends the stored
                    // coll_id, the id the backend returned for the bookmark. With a null coll_id
                    // nothing is sent, but the box stays unchecked.
                    setCollectionOrNo(helpInfoJsonBean.getData().getId(), true, helpInfoJsonBean);
                } else if (helpInfoJsonBean.getData().getColl_id() != null) {
                    setCollectionOrNo(helpInfoJsonBean.getData().getColl_id(), false, helpInfoJsonBean);
                }
                // The checkbox is disabled for 2000 ms after each tap so that repeated taps are
                // not sent while a request may still be running.
                cb_collect.setEnabled(false);
                new Handler().postDelayed(() -> {
                    cb_collect.setEnabled(true);
                }, 2000);
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" replaces the prompt with a thank-you text and hides both buttons; the "No"
                // handler below does nothing.
                tv_helpful.setText("Thank You for your feedback");
                btn_yes.setVisibility(View.GONE);
                btn_no.setVisibility(View.GONE);
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer links navigate through the activity's NavController to the product,
                // help, RMA and system screens.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.productFragment);

            }
        });
        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.helpFragment);

            }
        });
        tv_rma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.RMAFragment);
            }
        });
        tv_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.systemFragment);
            }
        });
    }

    /**
     * Sends a bookmark or unbookmark request for content type 1 and updates infoBean's coll_id
     * from the reply. Bookmarking passes the item id as parent_id, and unbookmarking passes the
     * bookmark id as id.
     */
    private void setCollectionOrNo(int id, boolean isCollection, HelpInfoJsonBean infoBean) {
        HashMap<String, Object> parameter = new HashMap<>();
        HashMap<String, Object> body = new HashMap<>();
        if (isCollection) {
            parameter.put("field", "collection_all_means");
            body.put("parent_id", id);
        } else {
            parameter.put("field", "nocollection_all_means");
            body.put("id", id);
        }
        body.put("type", 1);
        body.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        parameter.put("payload", body);
        LambdaUtils.getInstance().app_plus_community_entrance(parameter, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    // On a transport error the checkbox goes back to its state before the tap.
                    cb_collect.setChecked(!isCollection);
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
                        JSONObject jsonObject = new JSONObject(result);
                        // Success is detected by "success" appearing anywhere in msg. After a
                        // bookmark the new coll_id from data is stored so a later uncheck can send
                        // it; after an unbookmark it is set to 0. A JSONException, such as a
                        // missing msg, data or coll_id, only prints a stack trace and leaves the
                        // checkbox as the user set it.
                        if (jsonObject.getString("msg").contains("success")) {
                            if (isCollection) {
                                int coll_id = jsonObject.getJSONObject("data").getInt("coll_id");
                                infoBean.getData().setColl_id(coll_id);
                            } else {
                                infoBean.getData().setColl_id(0);
                            }
                        } else {
                            // Revert the checkbox when the server rejects the change
                            cb_collect.setChecked(!isCollection);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
