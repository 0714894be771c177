/*
 * Holds direct references to the views of the alarm setting detail layout, so callers do not
 * repeat view lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated tree to bind. bind finds the four required
 * child views by id and builds the instance through the private constructor, so each public field
 * is set once and is non-null afterwards. If a required view is missing, bind throws an exception
 * that names its resource id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProAlarmSettingDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final RecyclerView recyAlarmSetting;

    @NonNull
    public final TextView tvTitle;

    private ActivityAquaProAlarmSettingDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull ImageButton ibBack, @NonNull RecyclerView recyAlarmSetting, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ibBack = ibBack;
        this.recyAlarmSetting = recyAlarmSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout the layout was inflated into, which is the top of the tree that
        // every field was found in.
        return rootView;
    }

    @NonNull
    public static ActivityAquaProAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAquaProAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout parameters
        // from the parent without adding the view to it. Attaching happens separately below, so a
        // caller that passes true must also supply a non-null parent.
        View root = inflater.inflate(R.layout.activity_aqua_pro_alarm_setting_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAquaProAlarmSettingDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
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

            id = R.id.recy_alarm_setting;
            RecyclerView recyAlarmSetting = ViewBindings.findChildViewById(rootView, id);
            if (recyAlarmSetting == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityAquaProAlarmSettingDetailBinding((LinearLayout) rootView, btnSave, ibBack,
                    recyAlarmSetting, tvTitle);
        }
        // Each step assigns id before it searches, so id still holds the resource id of the lookup
        // that returned null. getResourceName turns it into a readable package:type/entry string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
