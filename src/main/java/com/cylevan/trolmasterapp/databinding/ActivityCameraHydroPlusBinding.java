/*
 * Binds the views of the activity_camera_hydro_plus layout to typed final fields, so callers can
 * reach each view without looking up ids again. A caller either calls one of the inflate methods,
 * which inflate the layout and pass its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up all thirty-one child views in a fixed order and builds the
 * object only when every one is found. The first absent id ends the search with an exception. The
 * built object holds only these final view references, so it never changes after construction.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.galsania.avlib.widget.VideoPlayView;

public final class ActivityCameraHydroPlusBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and returned by getRoot as a FrameLayout,
     * the type that bind casts the root to.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is final and is set once by the constructor from a view that bind
     * has already found, so none of them is null on a constructed binding.
     */
    @NonNull
    public final Button btnPlayback;

    @NonNull
    public final Button btnSetting;

    /**
     * Declared as AppCompatCheckBox rather than CheckBox. The generic lookup in bind casts to this
     * type, so the view with id cb_joystick must be an AppCompatCheckBox or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final AppCompatCheckBox cbJoystick;

    @NonNull
    public final CheckBox cbMirco;

    @NonNull
    public final CheckBox cbParameter;

    @NonNull
    public final CheckBox cbSpeaker;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibFlip;

    @NonNull
    public final LinearLayout llBackground;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final TextView tvCo2;

    @NonNull
    public final TextView tvCo2Number;

    @NonNull
    public final TextView tvCo2Unit;

    @NonNull
    public final TextView tvHumid;

    @NonNull
    public final TextView tvHumidNumber;

    @NonNull
    public final TextView tvHumidUnit;

    @NonNull
    public final TextView tvInvisibility;

    @NonNull
    public final TextView tvInvisibilityNumber;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvLightNumber;

    @NonNull
    public final TextView tvLightUnit;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTempNumber;

    @NonNull
    public final TextView tvTempUnit;

    @NonNull
    public final TextView tvVpd;

    @NonNull
    public final TextView tvVpdNumber;

    @NonNull
    public final TextView tvVpdUnit;

    /**
     * Typed with the VideoPlayView class of the avlib library, so the layout's video_play view
     * must be that class or a subclass for bind's cast to succeed.
     */
    @NonNull
    public final VideoPlayView videoPlay;

    @NonNull
    public final Button viewDirectly;

    /**
     * Private, so bind is the only way to create an instance, and every instance has passed all of
     * bind's lookups.
     */
    private ActivityCameraHydroPlusBinding(@NonNull FrameLayout rootView, @NonNull Button btnPlayback,
            @NonNull Button btnSetting, @NonNull AppCompatCheckBox cbJoystick, @NonNull CheckBox cbMirco,
            @NonNull CheckBox cbParameter, @NonNull CheckBox cbSpeaker, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibFlip, @NonNull LinearLayout llBackground, @NonNull LinearLayout llData,
            @NonNull LinearLayout llSetting, @NonNull TextView tvCo2, @NonNull TextView tvCo2Number,
            @NonNull TextView tvCo2Unit, @NonNull TextView tvHumid, @NonNull TextView tvHumidNumber,
            @NonNull TextView tvHumidUnit, @NonNull TextView tvInvisibility,
            @NonNull TextView tvInvisibilityNumber, @NonNull TextView tvLight, @NonNull TextView tvLightNumber,
            @NonNull TextView tvLightUnit, @NonNull TextView tvSpeed, @NonNull TextView tvTemp,
            @NonNull TextView tvTempNumber, @NonNull TextView tvTempUnit, @NonNull TextView tvVpd,
            @NonNull TextView tvVpdNumber, @NonNull TextView tvVpdUnit, @NonNull VideoPlayView videoPlay,
            @NonNull Button viewDirectly) {
        this.rootView = rootView;
        this.btnPlayback = btnPlayback;
        this.btnSetting = btnSetting;
        this.cbJoystick = cbJoystick;
        this.cbMirco = cbMirco;
        this.cbParameter = cbParameter;
        this.cbSpeaker = cbSpeaker;
        this.ibBack = ibBack;
        this.ibFlip = ibFlip;
        this.llBackground = llBackground;
        this.llData = llData;
        this.llSetting = llSetting;
        this.tvCo2 = tvCo2;
        this.tvCo2Number = tvCo2Number;
        this.tvCo2Unit = tvCo2Unit;
        this.tvHumid = tvHumid;
        this.tvHumidNumber = tvHumidNumber;
        this.tvHumidUnit = tvHumidUnit;
        this.tvInvisibility = tvInvisibility;
        this.tvInvisibilityNumber = tvInvisibilityNumber;
        this.tvLight = tvLight;
        this.tvLightNumber = tvLightNumber;
        this.tvLightUnit = tvLightUnit;
        this.tvSpeed = tvSpeed;
        this.tvTemp = tvTemp;
        this.tvTempNumber = tvTempNumber;
        this.tvTempUnit = tvTempUnit;
        this.tvVpd = tvVpd;
        this.tvVpdNumber = tvVpdNumber;
        this.tvVpdUnit = tvVpdUnit;
        this.videoPlay = videoPlay;
        this.viewDirectly = viewDirectly;
    }

    /**
     * Narrows ViewBinding's View return type to the concrete FrameLayout, so callers can use
     * layout methods without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no layout params from
     * a parent.
     */
    @NonNull
    public static ActivityCameraHydroPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, only supplies layout params during inflation. Attaching is a separate
     * step.
     */
    @NonNull
    public static ActivityCameraHydroPlusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout's own root view, because inflating with true
        // would return the parent instead. bind needs the layout root to find the ids and to cast
        // to FrameLayout.
        View root = inflater.inflate(R.layout.activity_camera_hydro_plus, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root already inflated from this layout. Because the search stops at the first
     * null, only one missing view is reported. For example, if both btn_setting and tv_co2 are
     * absent, only btn_setting is named.
     */
    @NonNull
    public static ActivityCameraHydroPlusBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block is left either by its final return or by a break. A break skips the
        // return and falls to the error path below, with id still holding the id that failed.
        missingId: {
            id = R.id.btn_playback;
            // findChildViewById searches the views under rootView but not rootView itself. The
            // result's type is inferred from the variable, so a view with this id of another class
            // throws ClassCastException instead of giving null.
            Button btnPlayback = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayback == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            Button btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.cb_joystick;
            AppCompatCheckBox cbJoystick = ViewBindings.findChildViewById(rootView, id);
            if (cbJoystick == null) {
                break missingId;
            }

            id = R.id.cb_mirco;
            CheckBox cbMirco = ViewBindings.findChildViewById(rootView, id);
            if (cbMirco == null) {
                break missingId;
            }

            id = R.id.cb_parameter;
            CheckBox cbParameter = ViewBindings.findChildViewById(rootView, id);
            if (cbParameter == null) {
                break missingId;
            }

            id = R.id.cb_speaker;
            CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (cbSpeaker == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_flip;
            ImageButton ibFlip = ViewBindings.findChildViewById(rootView, id);
            if (ibFlip == null) {
                break missingId;
            }

            id = R.id.ll_background;
            LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
            if (llBackground == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.tv_co2;
            TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCo2 == null) {
                break missingId;
            }

            id = R.id.tv_co2_number;
            TextView tvCo2Number = ViewBindings.findChildViewById(rootView, id);
            if (tvCo2Number == null) {
                break missingId;
            }

            id = R.id.tv_co2_unit;
            TextView tvCo2Unit = ViewBindings.findChildViewById(rootView, id);
            if (tvCo2Unit == null) {
                break missingId;
            }

            id = R.id.tv_humid;
            TextView tvHumid = ViewBindings.findChildViewById(rootView, id);
            if (tvHumid == null) {
                break missingId;
            }

            id = R.id.tv_humid_number;
            TextView tvHumidNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidNumber == null) {
                break missingId;
            }

            id = R.id.tv_humid_unit;
            TextView tvHumidUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidUnit == null) {
                break missingId;
            }

            id = R.id.tv_invisibility;
            TextView tvInvisibility = ViewBindings.findChildViewById(rootView, id);
            if (tvInvisibility == null) {
                break missingId;
            }

            id = R.id.tv_invisibility_number;
            TextView tvInvisibilityNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvInvisibilityNumber == null) {
                break missingId;
            }

            id = R.id.tv_light;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }

            id = R.id.tv_light_number;
            TextView tvLightNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLightNumber == null) {
                break missingId;
            }

            id = R.id.tv_light_unit;
            TextView tvLightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLightUnit == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp_number;
            TextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTempNumber == null) {
                break missingId;
            }

            id = R.id.tv_temp_unit;
            TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTempUnit == null) {
                break missingId;
            }

            id = R.id.tv_vpd;
            TextView tvVpd = ViewBindings.findChildViewById(rootView, id);
            if (tvVpd == null) {
                break missingId;
            }

            id = R.id.tv_vpd_number;
            TextView tvVpdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVpdNumber == null) {
                break missingId;
            }

            id = R.id.tv_vpd_unit;
            TextView tvVpdUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvVpdUnit == null) {
                break missingId;
            }

            id = R.id.video_play;
            VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
            if (videoPlay == null) {
                break missingId;
            }

            id = R.id.view_directly;
            Button viewDirectly = ViewBindings.findChildViewById(rootView, id);
            if (viewDirectly == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after every lookup succeeds, so a root of another
            // class passes all checks and then fails here with ClassCastException. Many arguments
            // share the TextView type, so swapping two in this list would still compile but would
            // bind the wrong views.
            return new ActivityCameraHydroPlusBinding((FrameLayout) rootView, btnPlayback, btnSetting,
                    cbJoystick, cbMirco, cbParameter, cbSpeaker, ibBack, ibFlip, llBackground, llData,
                    llSetting, tvCo2, tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber, tvHumidUnit,
                    tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvSpeed,
                    tvTemp, tvTempNumber, tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay,
                    viewDirectly);
        }
        // Reached only by a break. For example, a missing view_directly gives the name
        // "com.cylevan.trolmasterapp:id/view_directly", and callers see a NullPointerException,
        // not an IllegalStateException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
