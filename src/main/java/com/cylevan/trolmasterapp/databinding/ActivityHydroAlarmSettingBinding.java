/*
 * Ties the activity_hydro_alarm_setting layout to typed, final references for nineteen required
 * child views plus its ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing view tree to bind. Both routes end in bind, which
 * resolves each required id and calls the private constructor only when every one is found. A
 * binding holds nothing but these references, so each inflate call yields a fresh view tree with a
 * new binding, while bind on an existing tree yields a new binding over the same views.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityHydroAlarmSettingBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; its declared type is ConstraintLayout
     * because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LinearLayout llLight;

    @NonNull
    public final RadioButton rbLightOff;

    @NonNull
    public final RadioButton rbLightOn;

    @NonNull
    public final RadioButton rbOfflineOff;

    @NonNull
    public final RadioButton rbOfflineOn;

    @NonNull
    public final RadioGroup rgLight;

    @NonNull
    public final RadioGroup rgOffline;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final WheelView wvMaxCo2;

    @NonNull
    public final WheelView wvMaxHumid;

    @NonNull
    public final WheelView wvMaxTemp;

    @NonNull
    public final WheelView wvMinCo2;

    @NonNull
    public final WheelView wvMinHumid;

    @NonNull
    public final WheelView wvMinTemp;

    /**
     * Private, so bind is the only caller and every field of a constructed binding refers to a
     * view that bind found; the fields are final and never reassigned.
     */
    private ActivityHydroAlarmSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
            @NonNull ImageButton ibBack, @NonNull LinearLayout llLight, @NonNull RadioButton rbLightOff,
            @NonNull RadioButton rbLightOn, @NonNull RadioButton rbOfflineOff, @NonNull RadioButton rbOfflineOn,
            @NonNull RadioGroup rgLight, @NonNull RadioGroup rgOffline, @NonNull TextView textView20,
            @NonNull TextView textView8, @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull WheelView wvMaxCo2,
            @NonNull WheelView wvMaxHumid, @NonNull WheelView wvMaxTemp, @NonNull WheelView wvMinCo2,
            @NonNull WheelView wvMinHumid, @NonNull WheelView wvMinTemp) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ibBack = ibBack;
        this.llLight = llLight;
        this.rbLightOff = rbLightOff;
        this.rbLightOn = rbLightOn;
        this.rbOfflineOff = rbOfflineOff;
        this.rbOfflineOn = rbOfflineOn;
        this.rgLight = rgLight;
        this.rgOffline = rgOffline;
        this.textView20 = textView20;
        this.textView8 = textView8;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.wvMaxCo2 = wvMaxCo2;
        this.wvMaxHumid = wvMaxHumid;
        this.wvMaxTemp = wvMaxTemp;
        this.wvMinCo2 = wvMinCo2;
        this.wvMinHumid = wvMinHumid;
        this.wvMinTemp = wvMinTemp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind received, so a caller adding it to a window or
        // parent uses the tree these fields point into.
        return rootView;
    }

    @NonNull
    public static ActivityHydroAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; with a null parent the inflater builds no
        // LayoutParams for the root, so its layout_ size attributes take effect only once
        // something supplies a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent is still passed so it can
        // build the root's LayoutParams, and the addView call below does the attaching.
        View root = inflater.inflate(R.layout.activity_hydro_alarm_setting, parent, false);
        // Passing true with a null parent makes parent.addView throw a NullPointerException, so
        // attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required id is missing the root has already been
        // added to the parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityHydroAlarmSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Lookups run in alphabetical order of id name; the first null result breaks out of this
        // block, skipping the constructor and falling through to the error path below.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ll_light;
            LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
            if (llLight == null) {
                break missingId;
            }

            id = R.id.rb_light_off;
            RadioButton rbLightOff = ViewBindings.findChildViewById(rootView, id);
            if (rbLightOff == null) {
                break missingId;
            }

            id = R.id.rb_light_on;
            RadioButton rbLightOn = ViewBindings.findChildViewById(rootView, id);
            if (rbLightOn == null) {
                break missingId;
            }

            id = R.id.rb_offline_off;
            RadioButton rbOfflineOff = ViewBindings.findChildViewById(rootView, id);
            if (rbOfflineOff == null) {
                break missingId;
            }

            id = R.id.rb_offline_on;
            RadioButton rbOfflineOn = ViewBindings.findChildViewById(rootView, id);
            if (rbOfflineOn == null) {
                break missingId;
            }

            id = R.id.rg_light;
            RadioGroup rgLight = ViewBindings.findChildViewById(rootView, id);
            if (rgLight == null) {
                break missingId;
            }

            id = R.id.rg_offline;
            RadioGroup rgOffline = ViewBindings.findChildViewById(rootView, id);
            if (rgOffline == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.wv_max_co2;
            WheelView wvMaxCo2 = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxCo2 == null) {
                break missingId;
            }

            id = R.id.wv_max_humid;
            WheelView wvMaxHumid = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxHumid == null) {
                break missingId;
            }

            id = R.id.wv_max_temp;
            WheelView wvMaxTemp = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxTemp == null) {
                break missingId;
            }

            id = R.id.wv_min_co2;
            WheelView wvMinCo2 = ViewBindings.findChildViewById(rootView, id);
            if (wvMinCo2 == null) {
                break missingId;
            }

            id = R.id.wv_min_humid;
            WheelView wvMinHumid = ViewBindings.findChildViewById(rootView, id);
            if (wvMinHumid == null) {
                break missingId;
            }

            id = R.id.wv_min_temp;
            WheelView wvMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (wvMinTemp == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed; the cast throws ClassCastException
            // if the view given to bind is not a ConstraintLayout, and that is checked only after
            // every id is found.
            return new ActivityHydroAlarmSettingBinding((ConstraintLayout) rootView, btnSave, ibBack, llLight,
                    rbLightOff, rbLightOn, rbOfflineOff, rbOfflineOn, rgLight, rgOffline, textView20, textView8,
                    tvTitle, tvUnit, wvMaxCo2, wvMaxHumid, wvMaxTemp, wvMinCo2, wvMinHumid, wvMinTemp);
        }
        // getResourceName gives "package:type/entry", for example
        // "com.cylevan.trolmasterapp:id/btn_save" when btn_save is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported: if both btn_save and wv_min_temp
        // were absent, the message names btn_save alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
