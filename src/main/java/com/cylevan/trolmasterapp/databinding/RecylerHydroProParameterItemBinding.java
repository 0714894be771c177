/*
 * Gives typed access to the views of the recyler_hydro_pro_parameter_item layout, including four
 * AnimatorTextView fields alongside plain TextViews and images. Either inflate method creates the
 * view tree and hands it to bind, or a caller passes an existing view to bind. bind resolves
 * twelve children by id in a fixed order and builds the binding only if every one exists.
 * Otherwise it throws a NullPointerException naming the first missing id. The root
 * ConstraintLayout is stored privately for getRoot and is also published as recyclerItem.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

public final class RecylerHydroProParameterItemBinding implements ViewBinding {
    /**
     * Backs getRoot and is the same object as recyclerItem.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout cl;

    @NonNull public final ImageView ivPara;

    @NonNull public final ImageView ivRight;

    @NonNull public final LinearLayout ll;

    /**
     * Filled by casting the root rather than by an id lookup, so it cannot be missing and always
     * equals getRoot().
     */
    @NonNull public final ConstraintLayout recyclerItem;

    /**
     * Declared as AnimatorTextView, so the view with this id in the layout must be of that type.
     */
    @NonNull public final AnimatorTextView tvEc;

    @NonNull public final TextView tvEcUnit;

    @NonNull public final AnimatorTextView tvMoist;

    @NonNull public final TextView tvParaName;

    @NonNull public final AnimatorTextView tvParaNumber;

    @NonNull public final TextView tvParaUnit;

    @NonNull public final AnimatorTextView tvTemp;

    @NonNull public final TextView tvTempUnit;

    /**
     * Private; instances are built only by bind, after every view has been found.
     */
    private RecylerHydroProParameterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull ImageView ivPara, @NonNull ImageView ivRight,
            @NonNull LinearLayout ll, @NonNull ConstraintLayout recyclerItem,
            @NonNull AnimatorTextView tvEc, @NonNull TextView tvEcUnit,
            @NonNull AnimatorTextView tvMoist, @NonNull TextView tvParaName,
            @NonNull AnimatorTextView tvParaNumber, @NonNull TextView tvParaUnit,
            @NonNull AnimatorTextView tvTemp, @NonNull TextView tvTempUnit) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivPara = ivPara;
        this.ivRight = ivRight;
        this.ll = ll;
        this.recyclerItem = recyclerItem;
        this.tvEc = tvEc;
        this.tvEcUnit = tvEcUnit;
        this.tvMoist = tvMoist;
        this.tvParaName = tvParaName;
        this.tvParaNumber = tvParaNumber;
        this.tvParaUnit = tvParaUnit;
        this.tvTemp = tvTemp;
        this.tvTempUnit = tvTempUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, leaving the caller to place the returned root.
     */
    @NonNull
    public static RecylerHydroProParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, since addView is called on it directly.
     */
    @NonNull
    public static RecylerHydroProParameterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes root the item view; attaching here would make LayoutInflater
        // return the parent, which bind would then search and cast wrongly.
        View root = inflater.inflate(R.layout.recyler_hydro_pro_parameter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecylerHydroProParameterItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // On the first null lookup, control leaves this block with id set to that view's id; for
        // example, if tv_moist is absent, id is R.id.tv_moist and the six views found before it
        // are discarded.
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.iv_para;
            ImageView ivPara = ViewBindings.findChildViewById(rootView, id);
            if (ivPara == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // No id is assigned here, so a later failure still reports the next lookup's id; a
            // root that is not a ConstraintLayout fails with ClassCastException instead.
            ConstraintLayout recyclerItem = (ConstraintLayout) rootView;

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

            id = R.id.tv_para_name;
            TextView tvParaName = ViewBindings.findChildViewById(rootView, id);
            if (tvParaName == null) {
                break missingId;
            }

            id = R.id.tv_para_number;
            AnimatorTextView tvParaNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvParaNumber == null) {
                break missingId;
            }

            id = R.id.tv_para_unit;
            TextView tvParaUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvParaUnit == null) {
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

            // Reached only when all twelve lookups have returned non-null views.
            return new RecylerHydroProParameterItemBinding((ConstraintLayout) rootView, cl, ivPara,
                    ivRight, ll, recyclerItem, tvEc, tvEcUnit, tvMoist, tvParaName, tvParaNumber,
                    tvParaUnit, tvTemp, tvTempUnit);
        }
        // Resolves the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
