/*
 * Holds typed references to the views of the recyler_hydro_pro_parameter_medium_sensor_node_item
 * layout, a LinearLayout root with an ImageButton and several value and unit text views. Both
 * inflate methods produce the view tree and hand it to bind, which is also public for views
 * inflated elsewhere. bind resolves nine children by id in a fixed order. If any is missing, it
 * throws a NullPointerException naming the first missing id. Otherwise it passes them all to the
 * private constructor, and the root stays reachable through getRoot.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

public final class RecylerHydroProParameterMediumSensorNodeItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout before storing it here.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * An ImageButton field, so the view with this id in the layout must be an ImageButton or a
     * subclass of it.
     */
    @NonNull public final ImageButton ibHistory;

    @NonNull public final LinearLayout llMediumEc;

    @NonNull public final LinearLayout llMediumTemp;

    @NonNull public final AnimatorTextView tvEc;

    @NonNull public final TextView tvEcUnit;

    @NonNull public final AnimatorTextView tvMoist;

    @NonNull public final TextView tvName;

    @NonNull public final AnimatorTextView tvTemp;

    @NonNull public final TextView tvTempUnit;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private RecylerHydroProParameterMediumSensorNodeItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibHistory, @NonNull LinearLayout llMediumEc,
            @NonNull LinearLayout llMediumTemp, @NonNull AnimatorTextView tvEc,
            @NonNull TextView tvEcUnit, @NonNull AnimatorTextView tvMoist, @NonNull TextView tvName,
            @NonNull AnimatorTextView tvTemp, @NonNull TextView tvTempUnit) {
        this.rootView = rootView;
        this.ibHistory = ibHistory;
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
     * Returns a detached view, since it passes a null parent and no attachment.
     */
    @NonNull
    public static RecylerHydroProParameterMediumSensorNodeItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it without a
     * check.
     */
    @NonNull
    public static RecylerHydroProParameterMediumSensorNodeItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the item view; LayoutInflater would otherwise
        // return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.recyler_hydro_pro_parameter_medium_sensor_node_item,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecylerHydroProParameterMediumSensorNodeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first null result breaks out of this block with id set to that lookup's id; a
        // missing ll_medium_temp, for example, yields a message naming it after ib_history and
        // ll_medium_ec were found.
        missingId: {
            id = R.id.ib_history;
            ImageButton ibHistory = ViewBindings.findChildViewById(rootView, id);
            if (ibHistory == null) {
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

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new RecylerHydroProParameterMediumSensorNodeItemBinding((LinearLayout) rootView,
                    ibHistory, llMediumEc, llMediumTemp, tvEc, tvEcUnit, tvMoist, tvName, tvTemp,
                    tvTempUnit);
        }
        // Turns the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
