/*
 * A bottom popup lets the user pick one value for a light setting from a WheelView and hands it
 * back through callbacks. Callers first call one of the setData overloads, which sets the heading,
 * fills the wheel with a numeric range or a list of strings, and applies the default text and
 * unit. Two of the overloads also store a schedule list, a position and, in one case, a light
 * mode. On confirm, each listener that is set receives the raw title and the selected text, and
 * the schedule listener also receives the stored extras, before the popup closes.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 植物模组 —— 照明 —— 参数设置
 */
public class HydroDeviceLightSettingPopuWindow extends PopupWindow {

    private final Context context;
    private final View view;
    private final TextView tv_title;
    private final WheelView wv_number;
    private final Button btn_confirm;
    public OnButtonClickListener onButtonClickListener;
    public OnLightScheduleClickListener onLightScheduleClickListener;
    private final Button btn_cancel;
    /**
     * Starts as an empty string, so a confirm before any setData sends "" as the title. After that
     * it always holds the caller's key, not the heading that is shown.
     */
    private String title = "";
    /**
     * Only the two setData overloads that take a list set data and position, and only the
     * option-list one sets lightMode. Until then they hold null, 0 and null.
     */
    private List<GreenHouseDeviceJsonBean.LMultipleDTO> data;
    private int position;
    private String lightMode;

    public HydroDeviceLightSettingPopuWindow(Context context) {
        super(context);
        this.context = context;
        // The layout is inflated with no parent because setContentView attaches it to the popup
        // window.
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_device_light_setting, null);
        tv_title = view.findViewById(R.id.tv_title);
        wv_number = view.findViewById(R.id.wv_number);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners can be registered, and both fire on one click: the plain one
                // first, then the schedule one, each given the same selected text.
                if(onButtonClickListener != null)
                    onButtonClickListener.onButtonClick(title,wv_number.getSelectedText());
                if(onLightScheduleClickListener != null)
                    onLightScheduleClickListener.onLightScheduleClick(title,wv_number.getSelectedText(),position,data,lightMode);
                // The popup closes after the callbacks whether or not any listener was set.
                dismiss();
            }
        });

        setContentView(view);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Focusable, so the popup takes focus from the window behind it while it is shown.
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.popu_controller);
    }

    /**
     *
     * @param title             标题
     * @param defaultText       默认值
     * @param textUnit          单位
     * @param textMin           数字滚轮开始位
     * @param textMax           数字滚轮结束位
     * @param textStep          数字滚轮步长
     */
    public void setData(String title,String defaultText,String textUnit,int textMin,int textMax,int textStep){
        // Only this raw title reaches the listeners. For example, "Start Dimming" shows the
        // temp_exceeds string as the heading, but the callback still gets "Start Dimming".
        this.title = title;
        // The switch has no default case, so a title it does not list leaves whatever heading the
        // view already showed.
        switch (title) {
            case "Dimming Range min":
            case "Dimming Range max":
                tv_title.setText(context.getString(R.string.dimming_range));
                break;
            case "Start Dimming":
            case "Turn off Ballast":
                tv_title.setText(context.getString(R.string.temp_exceeds));
                break;
            case "Simulation":
                tv_title.setText(context.getString(R.string.sunrise_sunset));
                break;
            case "Dimming Time" :
                tv_title.setText("Dimming Time");
                break;
        }
        // The wheel gets its range before its default text, so the default is set against the new
        // numbers, here textMin to textMax by textStep.
        wv_number.setData(textMin,textMax,textStep);
        wv_number.setDefaultText(defaultText);
        wv_number.setTextUnit(textUnit);
    }

    /**
     * Option-list form: the wheel shows the given strings, and any title without a special case is
     * shown as the heading as-is.
     */
    public void setData(String title, String defaultText, String textUnit, ArrayList<String> options) {
        this.title = title;
        switch (title) {
            case "Dimming Range min":
                tv_title.setText("Dimming Range min");
                break;
            case "Dimming Range max":
                tv_title.setText("Dimming Range max");
                break;
            default:
                tv_title.setText(title);
        }
        wv_number.setData(options);
        // Unlike the numeric overloads, this one uses setDefaultTextString, which matches the
        // string-list data.
        wv_number.setDefaultTextString(defaultText);
        wv_number.setTextUnit(textUnit);
    }

    /**
     * Same as the numeric overload, but with a default case that shows unknown titles verbatim. It
     * also records the list and position that are passed back through onLightScheduleClick.
     */
    public void setData(String title,String defaultText,String textUnit,int textMin,int textMax,int textStep,List<GreenHouseDeviceJsonBean.LMultipleDTO> multipleDTOList, int position){
        this.title = title;
        switch (title) {
            case "Dimming Range min":
            case "Dimming Range max":
                tv_title.setText(context.getString(R.string.dimming_range));
                break;
            case "Start Dimming":
            case "Turn off Ballast":
                tv_title.setText(context.getString(R.string.temp_exceeds));
                break;
            case "Simulation":
                tv_title.setText(context.getString(R.string.sunrise_sunset));
                break;
            case "Dimming Time" :
                tv_title.setText("Dimming Time");
                break;
            default:
                tv_title.setText(title);
                break;
        }
        wv_number.setData(textMin,textMax,textStep);
        wv_number.setDefaultText(defaultText);
        wv_number.setTextUnit(textUnit);
        // lightMode is not touched here, so the schedule callback gets whatever an earlier call
        // stored, or null.
        data = multipleDTOList;
        this.position = position;
    }

    /**
     * Option-list form that also carries the list, light mode and position through to the schedule
     * callback on confirm.
     */
    public void setData(String title, String defaultText, String textUnit, ArrayList<String> options, List<GreenHouseDeviceJsonBean.LMultipleDTO> multipleDTOList, String lightMode, int position) {
        this.title = title;
        switch (title) {
            case "Dimming Range min":
                tv_title.setText("Dimming Range min");
                break;
            case "Dimming Range max":
                tv_title.setText("Dimming Range max");
                break;
            default:
                tv_title.setText(title);
        }
        wv_number.setData(options);
        wv_number.setDefaultTextString(defaultText);
        wv_number.setTextUnit(textUnit);
        data = multipleDTOList;
        this.lightMode = lightMode;
        this.position = position;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
        this.onButtonClickListener = onButtonClickListener;
    }

    public void setOnLightScheduleClickListener(OnLightScheduleClickListener onLightScheduleClickListener) {
        this.onLightScheduleClickListener = onLightScheduleClickListener;
    }

    public interface OnButtonClickListener{
        void onButtonClick(String title, String number);
    }

    public interface OnLightScheduleClickListener {
        void onLightScheduleClick(String title, String number, int position, List<GreenHouseDeviceJsonBean.LMultipleDTO> multipleDTOList, String lightMode);
    }

    @Override
    public void dismiss() {
        // Every close path, whether cancel, confirm or the base class dismissing, passes through
        // here, so ToolUtils.hindKeyBord runs on the content view before the window closes.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
