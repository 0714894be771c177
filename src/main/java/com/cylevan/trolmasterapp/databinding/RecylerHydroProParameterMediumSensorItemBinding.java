/*
 * Binds the views of the recyler_hydro_pro_parameter_medium_sensor_item layout, whose root is a
 * LinearLayout, into typed public fields. inflate creates the layout and passes it to bind, and a
 * caller with an existing view can call bind directly. bind searches for nine children by id in
 * order and constructs the binding only if every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. The root is held privately and returned by
 * getRoot.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

public final class RecylerHydroProParameterMediumSensorItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as LinearLayout because bind casts the root to that class.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView ivRight;

    @NonNull public final LinearLayout llMediumEc;

    @NonNull public final LinearLayout llMediumTemp;

    @NonNull public final AnimatorTextView tvEc;

    @NonNull public final TextView tvEcUnit;

    @NonNull public final AnimatorTextView tvMoist;

    @NonNull public final TextView tvName;

    @NonNull public final AnimatorTextView tvTemp;

    @NonNull public final TextView tvTempUnit;

    /**
     * Private, so only bind creates instances, and only with views it has already checked.
     */
    private RecylerHydroProParameterMediumSensorItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivRight, @NonNull LinearLayout llMediumEc,
            @NonNull LinearLayout llMediumTemp, @NonNull AnimatorTextView tvEc,
            @NonNull TextView tvEcUnit, @NonNull AnimatorTextView tvMoist, @NonNull TextView tvName,
            @NonNull AnimatorTextView tvTemp, @NonNull TextView tvTempUnit) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.llMediumEc = llMediumEc;
        this.llMediumTemp = llMediumTemp;
        this.tvEc = tvEc;
        this.tvEcUnit = tvEcUnit;
        this.tvMoist = tvMoist;
        this.tvName = tvName;
        this.tvTemp = tvTemp;
        this.tvTempUnit = tvTempUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add the returned view
     * to a container.
     */
    @NonNull
    public static RecylerHydroProParameterMediumSensorItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static RecylerHydroProParameterMediumSensorItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the item root, which bind needs; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.recyler_hydro_pro_parameter_medium_sensor_item,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecylerHydroProParameterMediumSensorItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks here with id still set to that lookup; a missing tv_temp, for
        // instance, produces a message naming tv_temp after the six views before it were found.
        missingId: {
            id = R.id.iv_right;
            // Lookups search only beneath the given root, so ids that other item layouts also use,
            // such as tv_ec or tv_name, resolve to this item's own views.
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_medium_ec;
            LinearLayout llMediumEc = ViewBindings.findChildViewById(rootView, id);
            if (llMediumEc == null) {
                break missingId;
            }

            id = R.id.ll_medium_temp;
            LinearLayout llMediumTemp = ViewBindings.findChildViewById(rootView, id);
            if (llMediumTemp == null) {
                break missingId;
            }

            id = R.id.tv_ec;
            AnimatorTextView tvEc = ViewBindings.findChildViewById(rootView, id);
            if (tvEc == null) {
                break missingId;
            }

            id = R.id.tv_ec_unit;
            TextView tvEcUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvEcUnit == null) {
                break missingId;
            }

            id = R.id.tv_moist;
            AnimatorTextView tvMoist = ViewBindings.findChildViewById(rootView, id);
            if (tvMoist == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            AnimatorTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp_unit;
            TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTempUnit == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all nine lookups succeed; any other root type
            // throws ClassCastException.
            return new RecylerHydroProParameterMediumSensorItemBinding((LinearLayout) rootView,
                    ivRight, llMediumEc, llMediumTemp, tvEc, tvEcUnit, tvMoist, tvName, tvTemp,
                    tvTempUnit);
        }
        // Converts the failed id into its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
