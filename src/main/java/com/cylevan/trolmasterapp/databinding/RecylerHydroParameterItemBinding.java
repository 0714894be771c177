/*
 * Holds typed references to the views of the recyler_hydro_parameter_item layout, so callers reach
 * them without looking each one up again. Both inflate methods end in bind, and a caller holding
 * an already inflated view can call bind directly. bind looks up ten children by id in a fixed
 * order and throws a NullPointerException naming the first one that is absent. Only when all are
 * found does it build the binding through the private constructor. The root is kept private behind
 * getRoot and is also exposed as recyclerItem.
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

public final class RecylerHydroParameterItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as recyclerItem, since bind passes the one root
     * view for both.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout clPara;

    @NonNull public final ImageView ivPara;

    @NonNull public final ImageView ivRight;

    @NonNull public final LinearLayout llDayweek;

    /**
     * Not looked up by id: bind fills it by casting the root itself, so it and getRoot() give the
     * same view.
     */
    @NonNull public final ConstraintLayout recyclerItem;

    @NonNull public final TextView tvDay;

    @NonNull public final TextView tvParaName;

    @NonNull public final AnimatorTextView tvParaNumber;

    @NonNull public final TextView tvParaUnit;

    @NonNull public final TextView tvParameterModel;

    @NonNull public final TextView tvWeek;

    /**
     * Private, so every instance comes from bind, which has already checked that each view
     * argument is non-null.
     */
    private RecylerHydroParameterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPara, @NonNull ImageView ivPara,
            @NonNull ImageView ivRight, @NonNull LinearLayout llDayweek,
            @NonNull ConstraintLayout recyclerItem, @NonNull TextView tvDay,
            @NonNull TextView tvParaName, @NonNull AnimatorTextView tvParaNumber,
            @NonNull TextView tvParaUnit, @NonNull TextView tvParameterModel,
            @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.clPara = clPara;
        this.ivPara = ivPara;
        this.ivRight = ivRight;
        this.llDayweek = llDayweek;
        this.recyclerItem = recyclerItem;
        this.tvDay = tvDay;
        this.tvParaName = tvParaName;
        this.tvParaNumber = tvParaNumber;
        this.tvParaUnit = tvParaUnit;
        this.tvParameterModel = tvParameterModel;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root comes back detached and the
     * caller must add it to a container.
     */
    @NonNull
    public static RecylerHydroParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, or parent.addView throws a
     * NullPointerException; with false, parent may be null and only informs inflation.
     */
    @NonNull
    public static RecylerHydroParameterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view separately keeps root as the item view; when
        // LayoutInflater attaches, it returns the parent instead, which bind could not use.
        View root = inflater.inflate(R.layout.recyler_hydro_parameter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecylerHydroParameterItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the return, with id still holding the
        // failed lookup; for example, a missing tv_day leaves id at R.id.tv_day, and the four
        // views found before it are discarded.
        missingId: {
            id = R.id.cl_para;
            ConstraintLayout clPara = ViewBindings.findChildViewById(rootView, id);
            if (clPara == null) {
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

            id = R.id.ll_dayweek;
            LinearLayout llDayweek = ViewBindings.findChildViewById(rootView, id);
            if (llDayweek == null) {
                break missingId;
            }

            // Does no lookup, so id is unchanged here; a root that is not a ConstraintLayout
            // throws ClassCastException rather than the missing-view exception.
            ConstraintLayout recyclerItem = (ConstraintLayout) rootView;

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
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

            id = R.id.tv_parameter_model;
            TextView tvParameterModel = ViewBindings.findChildViewById(rootView, id);
            if (tvParameterModel == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // Reached only after all ten lookups have succeeded.
            return new RecylerHydroParameterItemBinding((ConstraintLayout) rootView, clPara, ivPara,
                    ivRight, llDayweek, recyclerItem, tvDay, tvParaName, tvParaNumber, tvParaUnit,
                    tvParameterModel, tvWeek);
        }
        // Converts the numeric id into its resource name, so the message reads as a layout id
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
