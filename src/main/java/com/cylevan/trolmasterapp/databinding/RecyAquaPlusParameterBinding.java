/*
 * Connects the views of the recy_aqua_plus_parameter layout to typed final fields, so callers can
 * reach them without looking up ids themselves. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by id in a fixed order and only then calls the
 * private constructor. bind can also be called on a tree inflated elsewhere. If any child is
 * absent, no binding is made and a NullPointerException names the first id that failed. Every
 * field is set once in the constructor, and the class keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

/**
 * Holds one reference per looked-up child view plus the root. Instances are created only through
 * bind, so any live object means every listed view was found under the root it was given.
 */
public final class RecyAquaPlusParameterBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot. bind casts the view it receives to
   * LinearLayout before storing it here, so this field never holds another view class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the cl_flow_title id. Like every public view field here it is final, so the
   * binding points at the same view for its whole life even if the tree is later changed.
   */
  @NonNull
  public final ConstraintLayout clFlowTitle;

  @NonNull
  public final ConstraintLayout clMediumTitle;

  /**
   * The ImageButton fields are typed, so bind fails with ClassCastException, not a missing-id
   * error, if the view under one of these ids is of another class.
   */
  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibFlowRoomEdit;

  @NonNull
  public final ImageButton ibHistory;

  @NonNull
  public final ImageButton ibMediumRoomEdit;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final LinearLayout llData;

  /**
   * llFlow and the other ll_* containers are separate children found by id. They are distinct from
   * rootView, although rootView is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final LinearLayout llFlowRoom;

  @NonNull
  public final LinearLayout llMedium;

  @NonNull
  public final LinearLayout llMediumEc;

  @NonNull
  public final LinearLayout llMediumRoom;

  @NonNull
  public final LinearLayout llMediumTemp;

  @NonNull
  public final LinearLayout llReservoir;

  @NonNull
  public final LinearLayout llRoomMedium;

  /**
   * The room name and number TextViews are looked up like the rest. bind checks only that they
   * exist, not their text or visibility.
   */
  @NonNull
  public final TextView tvFlowRoomName;

  @NonNull
  public final TextView tvFlowRoomNumber;

  @NonNull
  public final TextView tvMediumRoomName;

  @NonNull
  public final TextView tvMediumRoomNumber;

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
   * The tv_number_* ids bind to the app's own AnimatorTextView class rather than a plain TextView,
   * so callers get that type directly without casting.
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
  public final AnimatorTextView tvNumberRoomMediumEc;

  @NonNull
  public final AnimatorTextView tvNumberRoomMediumTemp;

  @NonNull
  public final AnimatorTextView tvNumberRoomMoist;

  @NonNull
  public final AnimatorTextView tvNumberSpeed;

  @NonNull
  public final AnimatorTextView tvNumberTemp;

  @NonNull
  public final TextView tvTitle;

  /**
   * The tv_unit_* TextView fields follow the same rule as the others: required, found once, and
   * never reassigned.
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
  public final TextView tvUnitRoomMediumTemp;

  @NonNull
  public final TextView tvUnitRoomMediunEc;

  @NonNull
  public final TextView tvUnitRoomMoist;

  @NonNull
  public final TextView tvUnitSpeed;

  @NonNull
  public final TextView tvUnitTemp;

  /**
   * Private, so bind is the only caller. It relies on bind passing non-null views in exactly this
   * parameter order. Swapping two arguments of the same type would still compile and silently
   * cross-wire the fields.
   */
  private RecyAquaPlusParameterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFlowTitle, @NonNull ConstraintLayout clMediumTitle,
      @NonNull ImageButton ibEdit, @NonNull ImageButton ibFlowRoomEdit,
      @NonNull ImageButton ibHistory, @NonNull ImageButton ibMediumRoomEdit,
      @NonNull ImageButton ibRight, @NonNull LinearLayout llData, @NonNull LinearLayout llFlow,
      @NonNull LinearLayout llFlowRoom, @NonNull LinearLayout llMedium,
      @NonNull LinearLayout llMediumEc, @NonNull LinearLayout llMediumRoom,
      @NonNull LinearLayout llMediumTemp, @NonNull LinearLayout llReservoir,
      @NonNull LinearLayout llRoomMedium, @NonNull TextView tvFlowRoomName,
      @NonNull TextView tvFlowRoomNumber, @NonNull TextView tvMediumRoomName,
      @NonNull TextView tvMediumRoomNumber, @NonNull TextView tvNameEc, @NonNull TextView tvNameFlow,
      @NonNull TextView tvNameMediumTemp, @NonNull TextView tvNameMediunEc,
      @NonNull TextView tvNameMoist, @NonNull TextView tvNamePh, @NonNull TextView tvNameSpeed,
      @NonNull TextView tvNameTemp, @NonNull AnimatorTextView tvNumberEc,
      @NonNull AnimatorTextView tvNumberFlow, @NonNull AnimatorTextView tvNumberMediumEc,
      @NonNull AnimatorTextView tvNumberMediumTemp, @NonNull AnimatorTextView tvNumberMoist,
      @NonNull AnimatorTextView tvNumberPh, @NonNull AnimatorTextView tvNumberRoomMediumEc,
      @NonNull AnimatorTextView tvNumberRoomMediumTemp, @NonNull AnimatorTextView tvNumberRoomMoist,
      @NonNull AnimatorTextView tvNumberSpeed, @NonNull AnimatorTextView tvNumberTemp,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitEc, @NonNull TextView tvUnitFlow,
      @NonNull TextView tvUnitMediumTemp, @NonNull TextView tvUnitMediunEc,
      @NonNull TextView tvUnitMoist, @NonNull TextView tvUnitRoomMediumTemp,
      @NonNull TextView tvUnitRoomMediunEc, @NonNull TextView tvUnitRoomMoist,
      @NonNull TextView tvUnitSpeed, @NonNull TextView tvUnitTemp) {
    // Plain assignments with no checks. The @NonNull annotations state the contract but do not
    // enforce it at runtime, so correctness depends on bind having rejected nulls first.
    this.rootView = rootView;
    this.clFlowTitle = clFlowTitle;
    this.clMediumTitle = clMediumTitle;
    this.ibEdit = ibEdit;
    this.ibFlowRoomEdit = ibFlowRoomEdit;
    this.ibHistory = ibHistory;
    this.ibMediumRoomEdit = ibMediumRoomEdit;
    this.ibRight = ibRight;
    this.llData = llData;
    this.llFlow = llFlow;
    this.llFlowRoom = llFlowRoom;
    this.llMedium = llMedium;
    this.llMediumEc = llMediumEc;
    this.llMediumRoom = llMediumRoom;
    this.llMediumTemp = llMediumTemp;
    this.llReservoir = llReservoir;
    this.llRoomMedium = llRoomMedium;
    this.tvFlowRoomName = tvFlowRoomName;
    this.tvFlowRoomNumber = tvFlowRoomNumber;
    this.tvMediumRoomName = tvMediumRoomName;
    this.tvMediumRoomNumber = tvMediumRoomNumber;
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
    this.tvNumberRoomMediumEc = tvNumberRoomMediumEc;
    this.tvNumberRoomMediumTemp = tvNumberRoomMediumTemp;
    this.tvNumberRoomMoist = tvNumberRoomMoist;
    this.tvNumberSpeed = tvNumberSpeed;
    this.tvNumberTemp = tvNumberTemp;
    this.tvTitle = tvTitle;
    this.tvUnitEc = tvUnitEc;
    this.tvUnitFlow = tvUnitFlow;
    this.tvUnitMediumTemp = tvUnitMediumTemp;
    this.tvUnitMediunEc = tvUnitMediunEc;
    this.tvUnitMoist = tvUnitMoist;
    this.tvUnitRoomMediumTemp = tvUnitRoomMediumTemp;
    this.tvUnitRoomMediunEc = tvUnitRoomMediunEc;
    this.tvUnitRoomMoist = tvUnitRoomMoist;
    this.tvUnitSpeed = tvUnitSpeed;
    this.tvUnitTemp = tvUnitTemp;
  }

  /**
   * Narrows the interface's View return type to LinearLayout and returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyAquaPlusParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no ViewGroup from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyAquaPlusParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build the root's layout params from it, and the attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.recy_aqua_plus_parameter, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below, whether it was inflated by this class
   * or elsewhere. The root itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static RecyAquaPlusParameterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // On success the block is left only through the return at its end. Reaching the code after it
    // means a break fired and id holds the lookup that failed.
    missingId: {
      // id is assigned before each lookup, so whichever break fires leaves id holding exactly the
      // id that was not found. Example: if cl_flow_title and cl_medium_title are found but ib_edit
      // is absent, id equals R.id.ib_edit when the block is left.
      id = R.id.cl_flow_title;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view
      // carries the id, which the next line turns into a break.
      ConstraintLayout clFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (clFlowTitle == null) {
        break missingId;
      }

      id = R.id.cl_medium_title;
      ConstraintLayout clMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMediumTitle == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ib_flow_room_edit;
      ImageButton ibFlowRoomEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibFlowRoomEdit == null) {
        break missingId;
      }

      id = R.id.ib_history;
      ImageButton ibHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.ib_medium_room_edit;
      ImageButton ibMediumRoomEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibMediumRoomEdit == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. When several ids are missing,
      // only the earliest in this sequence is reported; for example, with both ll_data and
      // tv_title absent, the message names ll_data.
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_flow;
      LinearLayout llFlow = ViewBindings.findChildViewById(rootView, id);
      if (llFlow == null) {
        break missingId;
      }

      id = R.id.ll_flow_room;
      LinearLayout llFlowRoom = ViewBindings.findChildViewById(rootView, id);
      if (llFlowRoom == null) {
        break missingId;
      }

      id = R.id.ll_medium;
      LinearLayout llMedium = ViewBindings.findChildViewById(rootView, id);
      if (llMedium == null) {
        break missingId;
      }

      id = R.id.ll_medium_ec;
      LinearLayout llMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (llMediumEc == null) {
        break missingId;
      }

      id = R.id.ll_medium_room;
      LinearLayout llMediumRoom = ViewBindings.findChildViewById(rootView, id);
      if (llMediumRoom == null) {
        break missingId;
      }

      id = R.id.ll_medium_temp;
      LinearLayout llMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (llMediumTemp == null) {
        break missingId;
      }

      id = R.id.ll_reservoir;
      LinearLayout llReservoir = ViewBindings.findChildViewById(rootView, id);
      if (llReservoir == null) {
        break missingId;
      }

      id = R.id.ll_room_medium;
      LinearLayout llRoomMedium = ViewBindings.findChildViewById(rootView, id);
      if (llRoomMedium == null) {
        break missingId;
      }

      id = R.id.tv_flow_room_name;
      TextView tvFlowRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowRoomName == null) {
        break missingId;
      }

      id = R.id.tv_flow_room_number;
      TextView tvFlowRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowRoomNumber == null) {
        break missingId;
      }

      id = R.id.tv_medium_room_name;
      TextView tvMediumRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumRoomName == null) {
        break missingId;
      }

      id = R.id.tv_medium_room_number;
      TextView tvMediumRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumRoomNumber == null) {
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
      // The target type comes from the declared local. A view under tv_number_ec that is not an
      // AnimatorTextView therefore fails here with ClassCastException instead of producing null.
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

      id = R.id.tv_number_room_medium_ec;
      AnimatorTextView tvNumberRoomMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRoomMediumEc == null) {
        break missingId;
      }

      id = R.id.tv_number_room_medium_temp;
      AnimatorTextView tvNumberRoomMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRoomMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_number_room_moist;
      AnimatorTextView tvNumberRoomMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRoomMoist == null) {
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

      // tv_title is checked after all the number views. Its absence is reported only if every
      // earlier id in the sequence was found.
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

      id = R.id.tv_unit_room_medium_temp;
      TextView tvUnitRoomMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRoomMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_unit_room_mediun_ec;
      TextView tvUnitRoomMediunEc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRoomMediunEc == null) {
        break missingId;
      }

      id = R.id.tv_unit_room_moist;
      TextView tvUnitRoomMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRoomMoist == null) {
        break missingId;
      }

      id = R.id.tv_unit_speed;
      TextView tvUnitSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSpeed == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view is present and the constructor below
      // receives no nulls.
      id = R.id.tv_unit_temp;
      TextView tvUnitTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTemp == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after every lookup succeeds, so a root of another
      // class surfaces as ClassCastException rather than as a missing-id message.
      return new RecyAquaPlusParameterBinding((LinearLayout) rootView, clFlowTitle, clMediumTitle,
          ibEdit, ibFlowRoomEdit, ibHistory, ibMediumRoomEdit, ibRight, llData, llFlow, llFlowRoom,
          llMedium, llMediumEc, llMediumRoom, llMediumTemp, llReservoir, llRoomMedium,
          tvFlowRoomName, tvFlowRoomNumber, tvMediumRoomName, tvMediumRoomNumber, tvNameEc,
          tvNameFlow, tvNameMediumTemp, tvNameMediunEc, tvNameMoist, tvNamePh, tvNameSpeed,
          tvNameTemp, tvNumberEc, tvNumberFlow, tvNumberMediumEc, tvNumberMediumTemp, tvNumberMoist,
          tvNumberPh, tvNumberRoomMediumEc, tvNumberRoomMediumTemp, tvNumberRoomMoist,
          tvNumberSpeed, tvNumberTemp, tvTitle, tvUnitEc, tvUnitFlow, tvUnitMediumTemp,
          tvUnitMediunEc, tvUnitMoist, tvUnitRoomMediumTemp, tvUnitRoomMediunEc, tvUnitRoomMoist,
          tvUnitSpeed, tvUnitTemp);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // like ":id/ib_edit". It would throw Resources.NotFoundException for an id the resources do
    // not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException. Code that catches it must expect it
    // from bind and from both inflate overloads, since they return bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
