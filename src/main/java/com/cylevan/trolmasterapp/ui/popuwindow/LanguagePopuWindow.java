/*
 * A full-width, focusable popup that offers one choice among nine language radio buttons from the
 * popu_language layout. setData checks the button that matches a given language name. When the
 * user taps a button, the popup passes the checked id to the registered listener and then closes
 * itself.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.R;

public class LanguagePopuWindow extends PopupWindow {
    private final RadioButton rb_en;
    private final RadioButton rb_es;
    private final RadioButton rb_zh;
    private final RadioButton rb_hk;
    private final RadioButton rb_vi;
    private final RadioButton rb_fr;
    private final RadioButton rb_de;
    private final RadioButton rb_it;
    private final RadioButton rb_th;
    private final RadioGroup rg_language;
    /**
     * This field is public and is also assigned through the setter. While it is null, a tap only
     * closes the popup.
     */
    public OnRadioGroupCheckListener onRadioGroupCheckListener;
    public LanguagePopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_language, null);
        rg_language = view.findViewById(R.id.rg_language);
        rb_en = view.findViewById(R.id.rb_en);
        rb_es = view.findViewById(R.id.rb_es);
        rb_zh = view.findViewById(R.id.rb_zh);
        rb_hk = view.findViewById(R.id.rb_hk);
        rb_vi = view.findViewById(R.id.rb_vi);
        rb_fr = view.findViewById(R.id.rb_fr);
        rb_de = view.findViewById(R.id.rb_de);
        rb_it = view.findViewById(R.id.rb_it);
        rb_th = view.findViewById(R.id.rb_th);
        rg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (onRadioGroupCheckListener != null) {
                    // A call to setChecked from setData also fires onCheckedChanged, but no button
                    // is pressed at that moment. This test therefore passes only changes made by a
                    // touch on the listener.
                    if (rb_en.isPressed() || rb_es.isPressed() || rb_zh.isPressed() || rb_hk.isPressed()|| rb_vi.isPressed() || rb_fr.isPressed() || rb_de.isPressed() || rb_it.isPressed()|| rb_th.isPressed()) {
                        onRadioGroupCheckListener.onRadioGroupClick(checkedId);
                    }
                }
                // This runs on every checked change, whether or not a listener is set. That
                // includes changes made through setData.
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    /**
     * The name must equal one of the case labels exactly. Any other string falls through to
     * default and leaves the current check unchanged. A null argument throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public void setData(String language){
        switch (language){
            case "English":
                rb_en.setChecked(true);
                break;
            case "Español":
                rb_es.setChecked(true);
                break;
            case "简体中文":
                rb_zh.setChecked(true);
                break;
            case "繁體中文":
                rb_hk.setChecked(true);
                break;
            case "ViệtName":
                rb_vi.setChecked(true);
                break;
            case "Français":
                rb_fr.setChecked(true);
                break;
            case "Deutsch":
                rb_de.setChecked(true);
                break;
            case "Italiano":
                rb_it.setChecked(true);
                break;
            case "ภาษาไทย":
                rb_th.setChecked(true);
                break;
            default:
                break;
        }
    }
    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }
    /**
     * The listener receives the resource id of the checked button, not a language name.
     */
    public interface OnRadioGroupCheckListener {
        void onRadioGroupClick(int checkedId);
    }
}
