/*
 * Binds the activity_hydro_device_humid layout, rooted in a LinearLayout, to final references for
 * thirteen required child views. The inflate overloads create the view tree and pass it to bind,
 * and bind can also be called directly on a tree inflated elsewhere. bind checks the ids one by
 * one in alphabetical order and constructs the binding only after every check passes. Otherwise it
 * reports the first id it could not find through a NullPointerException. Ten of these ids match
 * the CO2 device binding, and this one has tv_state_title, wv_day and wv_night in place of wv_ppm.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityHydroDeviceHumidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibEdit;

    @NonNull
    public final LinearLayout llStateChoose;

    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final SwitchCompat settingSwitch;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvStateTitle;

    @NonNull
    public final WheelView wvDay;

    @NonNull
    public final WheelView wvNight;

    /**
     * Private so that only bind, after all thirteen lookups succeed, can create a binding; each
     * field is then set exactly once.
     */
    private ActivityHydroDeviceHumidBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
            @NonNull LinearLayout llStateChoose, @NonNull LinearLayout llSwitch, @NonNull SwitchCompat settingSwitch,
            @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvState,
            @NonNull TextView tvStateTitle, @NonNull WheelView wvDay, @NonNull WheelView wvNight) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etName = etName;
        this.ibBack = ibBack;
        this.ibEdit = ibEdit;
        this.llStateChoose = llStateChoose;
        this.llSwitch = llSwitch;
        this.settingSwitch = settingSwitch;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvState = tvState;
        this.tvStateTitle = tvStateTitle;
        this.wvDay = wvDay;
        this.wvNight = wvNight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that was passed to bind, which is an ancestor of every view held in the
        // fields.
        return rootView;
    }

    @NonNull
    public static ActivityHydroDeviceHumidBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached and has
        // no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroDeviceHumidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed here so the inflater never attaches; attachment, when asked for,
        // happens through addView below.
        View root = inflater.inflate(R.layout.activity_hydro_device_humid, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a missing id still leaves the inflated root attached to the
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityHydroDeviceHumidBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; because it lives outside the labeled block, its
        // value survives the break and feeds the error message.
        int id;
        // Each null lookup breaks out here, skipping the remaining lookups and the constructor.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_edit;
            ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
            if (ibEdit == null) {
                break missingId;
            }

            id = R.id.ll_state_choose;
            LinearLayout llStateChoose = ViewBindings.findChildViewById(rootView, id);
            if (llStateChoose == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.setting_switch;
            SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_state_title;
            TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStateTitle == null) {
                break missingId;
            }

            id = R.id.wv_day;
            WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
            if (wvDay == null) {
                break missingId;
            }

            id = R.id.wv_night;
            WheelView wvNight = ViewBindings.findChildViewById(rootView, id);
            if (wvNight == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; a root of any class other than
            // LinearLayout throws ClassCastException at this cast.
            return new ActivityHydroDeviceHumidBinding((LinearLayout) rootView, btnSave, etName, ibBack, ibEdit,
                    llStateChoose, llSwitch, settingSwitch, tvName, tvNumber, tvState, tvStateTitle, wvDay, wvNight);
        }
        // For example, with tv_state_title absent the message is "Missing required view with ID:
        // com.cylevan.trolmasterapp:id/tv_state_title".
        String missingId = rootView.getResources().getResourceName(id);
        // Only one id is ever named: with et_name and wv_night both absent, the checks stop at
        // et_name and report it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
