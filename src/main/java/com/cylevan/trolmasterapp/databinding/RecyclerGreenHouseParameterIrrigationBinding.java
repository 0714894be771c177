/*
 * Wraps the recycler_green_house_parameter_irrigation layout, whose LinearLayout root holds
 * twenty-nine required children. These are two ImageButtons, three LinearLayout groups and a
 * title, plus, for each reading, a name TextView, an AnimatorTextView for the number and, for most
 * readings, a unit TextView. bind resolves every child once, in a fixed order, and hands them all
 * to the private constructor, so the public fields are set once and never null. Both inflate
 * overloads inflate the layout and then call bind. A missing ID stops bind with a
 * NullPointerException naming that ID.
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

public final class RecyclerGreenHouseParameterIrrigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageButtons are only bound here; this class sets no listeners or content, so all
   * behaviour comes from the code that holds the binding.
   */
  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibHistory;

  /**
   * These are nested LinearLayout containers; each must exist under the root or bind fails just as
   * it would for a leaf view.
   */
  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final LinearLayout llMedium;

  @NonNull
  public final LinearLayout llReservoir;

  @NonNull
  public final TextView tvNameEc;

  @NonNull
  public final TextView tvNameFlow;

  @NonNull
  public final TextView tvNameMediumTemp;

  @NonNull
  public final TextView tvNameMediunEc;

  @NonNull
  public final TextView tvNameMoist;

  @NonNull
  public final TextView tvNamePh;

  @NonNull
  public final TextView tvNameSpeed;

  @NonNull
  public final TextView tvNameTemp;

  /**
   * The eight number fields are typed AnimatorTextView, so bind needs that class or a subclass at
   * those IDs.
   */
  @NonNull
  public final AnimatorTextView tvNumberEc;

  @NonNull
  public final AnimatorTextView tvNumberFlow;

  @NonNull
  public final AnimatorTextView tvNumberMediumEc;

  @NonNull
  public final AnimatorTextView tvNumberMediumTemp;

  @NonNull
  public final AnimatorTextView tvNumberMoist;

  @NonNull
  public final AnimatorTextView tvNumberPh;

  @NonNull
  public final AnimatorTextView tvNumberSpeed;

  @NonNull
  public final AnimatorTextView tvNumberTemp;

  @NonNull
  public final TextView tvTitle;

  /**
   * There are seven unit views: tvNamePh and tvNumberPh have no unit counterpart in this binding.
   */
  @NonNull
  public final TextView tvUnitEc;

  @NonNull
  public final TextView tvUnitFlow;

  @NonNull
  public final TextView tvUnitMediumTemp;

  @NonNull
  public final TextView tvUnitMediunEc;

  @NonNull
  public final TextView tvUnitMoist;

  @NonNull
  public final TextView tvUnitSpeed;

  @NonNull
  public final TextView tvUnitTemp;

  /**
   * Private; bind is the only caller and passes views already checked non-null, in the same order
   * as the field declarations.
   */
  private RecyclerGreenHouseParameterIrrigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibEdit, @NonNull ImageButton ibHistory, @NonNull LinearLayout llFlow,
      @NonNull LinearLayout llMedium, @NonNull LinearLayout llReservoir, @NonNull TextView tvNameEc,
      @NonNull TextView tvNameFlow, @NonNull TextView tvNameMediumTemp,
      @NonNull TextView tvNameMediunEc, @NonNull TextView tvNameMoist, @NonNull TextView tvNamePh,
      @NonNull TextView tvNameSpeed, @NonNull TextView tvNameTemp,
      @NonNull AnimatorTextView tvNumberEc, @NonNull AnimatorTextView tvNumberFlow,
      @NonNull AnimatorTextView tvNumberMediumEc, @NonNull AnimatorTextView tvNumberMediumTemp,
      @NonNull AnimatorTextView tvNumberMoist, @NonNull AnimatorTextView tvNumberPh,
      @NonNull AnimatorTextView tvNumberSpeed, @NonNull AnimatorTextView tvNumberTemp,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitEc, @NonNull TextView tvUnitFlow,
      @NonNull TextView tvUnitMediumTemp, @NonNull TextView tvUnitMediunEc,
      @NonNull TextView tvUnitMoist, @NonNull TextView tvUnitSpeed, @NonNull TextView tvUnitTemp) {
    // Each field is assigned once here and, being final, cannot be rebound; binding a different
    // root needs a new bind call.
    this.rootView = rootView;
    this.ibEdit = ibEdit;
    this.ibHistory = ibHistory;
    this.llFlow = llFlow;
    this.llMedium = llMedium;
    this.llReservoir = llReservoir;
    this.tvNameEc = tvNameEc;
    this.tvNameFlow = tvNameFlow;
    this.tvNameMediumTemp = tvNameMediumTemp;
    this.tvNameMediunEc = tvNameMediunEc;
    this.tvNameMoist = tvNameMoist;
    this.tvNamePh = tvNamePh;
    this.tvNameSpeed = tvNameSpeed;
    this.tvNameTemp = tvNameTemp;
    this.tvNumberEc = tvNumberEc;
    this.tvNumberFlow = tvNumberFlow;
    this.tvNumberMediumEc = tvNumberMediumEc;
    this.tvNumberMediumTemp = tvNumberMediumTemp;
    this.tvNumberMoist = tvNumberMoist;
    this.tvNumberPh = tvNumberPh;
    this.tvNumberSpeed = tvNumberSpeed;
    this.tvNumberTemp = tvNumberTemp;
    this.tvTitle = tvTitle;
    this.tvUnitEc = tvUnitEc;
    this.tvUnitFlow = tvUnitFlow;
    this.tvUnitMediumTemp = tvUnitMediumTemp;
    this.tvUnitMediunEc = tvUnitMediunEc;
    this.tvUnitMoist = tvUnitMoist;
    this.tvUnitSpeed = tvUnitSpeed;
    this.tvUnitTemp = tvUnitTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind was given, typed as LinearLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseParameterIrrigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the binding detached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseParameterIrrigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated row rather than parent. Attaching is
    // then done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_green_house_parameter_irrigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseParameterIrrigationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with id still set.
    missingId: {
      // Lookups run top to bottom: ImageButtons, containers, names, numbers, title, then units. If
      // several IDs are missing, only the first in this order is reported; for example, missing
      // both ll_flow and tv_unit_temp reports ll_flow.
      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ib_history;
      ImageButton ibHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.ll_flow;
      LinearLayout llFlow = ViewBindings.findChildViewById(rootView, id);
      if (llFlow == null) {
        break missingId;
      }

      id = R.id.ll_medium;
      LinearLayout llMedium = ViewBindings.findChildViewById(rootView, id);
      if (llMedium == null) {
        break missingId;
      }

      id = R.id.ll_reservoir;
      LinearLayout llReservoir = ViewBindings.findChildViewById(rootView, id);
      if (llReservoir == null) {
        break missingId;
      }

      id = R.id.tv_name_ec;
      TextView tvNameEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEc == null) {
        break missingId;
      }

      id = R.id.tv_name_flow;
      TextView tvNameFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFlow == null) {
        break missingId;
      }

      id = R.id.tv_name_medium_temp;
      TextView tvNameMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMediumTemp == null) {
        break missingId;
      }

      // This lookup and the unit lookup use the ID spelling mediun, while the matching number
      // lookup below uses tv_number_medium_ec, so a change to this reading must handle both
      // spellings.
      id = R.id.tv_name_mediun_ec;
      TextView tvNameMediunEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMediunEc == null) {
        break missingId;
      }

      id = R.id.tv_name_moist;
      TextView tvNameMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMoist == null) {
        break missingId;
      }

      id = R.id.tv_name_ph;
      TextView tvNamePh = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePh == null) {
        break missingId;
      }

      id = R.id.tv_name_speed;
      TextView tvNameSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSpeed == null) {
        break missingId;
      }

      id = R.id.tv_name_temp;
      TextView tvNameTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTemp == null) {
        break missingId;
      }

      id = R.id.tv_number_ec;
      // A null result breaks out, but a found view that is not an AnimatorTextView throws
      // ClassCastException on this assignment instead of producing the missing-ID message.
      AnimatorTextView tvNumberEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEc == null) {
        break missingId;
      }

      id = R.id.tv_number_flow;
      AnimatorTextView tvNumberFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFlow == null) {
        break missingId;
      }

      id = R.id.tv_number_medium_ec;
      AnimatorTextView tvNumberMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMediumEc == null) {
        break missingId;
      }

      id = R.id.tv_number_medium_temp;
      AnimatorTextView tvNumberMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_number_moist;
      AnimatorTextView tvNumberMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMoist == null) {
        break missingId;
      }

      id = R.id.tv_number_ph;
      AnimatorTextView tvNumberPh = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPh == null) {
        break missingId;
      }

      id = R.id.tv_number_speed;
      AnimatorTextView tvNumberSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSpeed == null) {
        break missingId;
      }

      id = R.id.tv_number_temp;
      AnimatorTextView tvNumberTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_ec;
      TextView tvUnitEc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitEc == null) {
        break missingId;
      }

      id = R.id.tv_unit_flow;
      TextView tvUnitFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFlow == null) {
        break missingId;
      }

      id = R.id.tv_unit_medium_temp;
      TextView tvUnitMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_unit_mediun_ec;
      TextView tvUnitMediunEc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMediunEc == null) {
        break missingId;
      }

      id = R.id.tv_unit_moist;
      TextView tvUnitMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMoist == null) {
        break missingId;
      }

      id = R.id.tv_unit_speed;
      TextView tvUnitSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSpeed == null) {
        break missingId;
      }

      id = R.id.tv_unit_temp;
      TextView tvUnitTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTemp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Swapping two arguments of the
      // same type, such as two TextViews, would still compile and bind the wrong views to the
      // fields.
      return new RecyclerGreenHouseParameterIrrigationBinding((LinearLayout) rootView, ibEdit,
          ibHistory, llFlow, llMedium, llReservoir, tvNameEc, tvNameFlow, tvNameMediumTemp,
          tvNameMediunEc, tvNameMoist, tvNamePh, tvNameSpeed, tvNameTemp, tvNumberEc, tvNumberFlow,
          tvNumberMediumEc, tvNumberMediumTemp, tvNumberMoist, tvNumberPh, tvNumberSpeed,
          tvNumberTemp, tvTitle, tvUnitEc, tvUnitFlow, tvUnitMediumTemp, tvUnitMediunEc,
          tvUnitMoist, tvUnitSpeed, tvUnitTemp);
    }
    // For example, if the layout lacks tv_unit_temp, all twenty-eight earlier lookups succeed, id
    // is R.id.tv_unit_temp, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so an instance with an unset field can never exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
