/*
 * Binds the views of the activity_mush_xactivity layout to final, typed fields, so an activity can
 * reach each button, text view and refresh container without repeated lookups. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated root straight to bind. bind resolves every required id in a fixed order. It
 * then either builds a fully populated instance through the private constructor or throws on the
 * first id it cannot find. An instance holds nothing but these view references.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Every field is final, so after construction an instance always points at the same views.
 */
public final class ActivityMushXactivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root it receives to LinearLayout, so
   * a layout whose top element is another type fails before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fourteen buttons in all: three numbered groups of four, btnMt and btnProfile. bind matches
   * each field to the id spelled in snake case, btnHc1 to btn_hc_1, so a field and its id must
   * change together.
   */
  @NonNull
  public final Button btnHc1;

  @NonNull
  public final Button btnHc2;

  @NonNull
  public final Button btnHc3;

  @NonNull
  public final Button btnHc4;

  @NonNull
  public final Button btnHt1;

  @NonNull
  public final Button btnHt2;

  @NonNull
  public final Button btnHt3;

  @NonNull
  public final Button btnHt4;

  @NonNull
  public final Button btnLt1;

  @NonNull
  public final Button btnLt2;

  @NonNull
  public final Button btnLt3;

  @NonNull
  public final Button btnLt4;

  @NonNull
  public final Button btnMt;

  @NonNull
  public final Button btnProfile;

  /**
   * findChildViewById returns whatever view carries the id, and the assignment casts it to
   * ImageButton. A layout element of an unrelated class therefore fails with a ClassCastException
   * here rather than coming back as null.
   */
  @NonNull
  public final ImageButton ibAlarm;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * Any views nested inside this container are still found by the other lookups, because the
   * search covers the whole tree below the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvControName;

  /**
   * The numbered text views come in twenty-six variants: C, H and T for each hc number, H and T
   * for each ht number, and T alone for each lt number. Every one of them is required by bind.
   */
  @NonNull
  public final TextView tvHc1C;

  @NonNull
  public final TextView tvHc1H;

  @NonNull
  public final TextView tvHc1T;

  @NonNull
  public final TextView tvHc2C;

  @NonNull
  public final TextView tvHc2H;

  @NonNull
  public final TextView tvHc2T;

  @NonNull
  public final TextView tvHc3C;

  @NonNull
  public final TextView tvHc3H;

  @NonNull
  public final TextView tvHc3T;

  @NonNull
  public final TextView tvHc4C;

  @NonNull
  public final TextView tvHc4H;

  @NonNull
  public final TextView tvHc4T;

  @NonNull
  public final TextView tvHt1H;

  @NonNull
  public final TextView tvHt1T;

  @NonNull
  public final TextView tvHt2H;

  @NonNull
  public final TextView tvHt2T;

  @NonNull
  public final TextView tvHt3H;

  @NonNull
  public final TextView tvHt3T;

  @NonNull
  public final TextView tvHt4H;

  @NonNull
  public final TextView tvHt4T;

  @NonNull
  public final TextView tvLt1T;

  @NonNull
  public final TextView tvLt2T;

  @NonNull
  public final TextView tvLt3T;

  @NonNull
  public final TextView tvLt4T;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMtH;

  @NonNull
  public final TextView tvMtT;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so bind accepts any widget carrying this id. It is the last id checked,
   * so it is reported missing only when every earlier id was found.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * parameter. Many neighbouring parameters share a type, so a swapped argument in bind would
   * still compile but would wire the wrong widget to a field.
   */
  private ActivityMushXactivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnHc1,
      @NonNull Button btnHc2, @NonNull Button btnHc3, @NonNull Button btnHc4,
      @NonNull Button btnHt1, @NonNull Button btnHt2, @NonNull Button btnHt3,
      @NonNull Button btnHt4, @NonNull Button btnLt1, @NonNull Button btnLt2,
      @NonNull Button btnLt3, @NonNull Button btnLt4, @NonNull Button btnMt,
      @NonNull Button btnProfile, @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibSetting, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvControName, @NonNull TextView tvHc1C, @NonNull TextView tvHc1H,
      @NonNull TextView tvHc1T, @NonNull TextView tvHc2C, @NonNull TextView tvHc2H,
      @NonNull TextView tvHc2T, @NonNull TextView tvHc3C, @NonNull TextView tvHc3H,
      @NonNull TextView tvHc3T, @NonNull TextView tvHc4C, @NonNull TextView tvHc4H,
      @NonNull TextView tvHc4T, @NonNull TextView tvHt1H, @NonNull TextView tvHt1T,
      @NonNull TextView tvHt2H, @NonNull TextView tvHt2T, @NonNull TextView tvHt3H,
      @NonNull TextView tvHt3T, @NonNull TextView tvHt4H, @NonNull TextView tvHt4T,
      @NonNull TextView tvLt1T, @NonNull TextView tvLt2T, @NonNull TextView tvLt3T,
      @NonNull TextView tvLt4T, @NonNull TextView tvModel, @NonNull TextView tvMtH,
      @NonNull TextView tvMtT, @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnHc1 = btnHc1;
    this.btnHc2 = btnHc2;
    this.btnHc3 = btnHc3;
    this.btnHc4 = btnHc4;
    this.btnHt1 = btnHt1;
    this.btnHt2 = btnHt2;
    this.btnHt3 = btnHt3;
    this.btnHt4 = btnHt4;
    this.btnLt1 = btnLt1;
    this.btnLt2 = btnLt2;
    this.btnLt3 = btnLt3;
    this.btnLt4 = btnLt4;
    this.btnMt = btnMt;
    this.btnProfile = btnProfile;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.refreshLayout = refreshLayout;
    this.tvControName = tvControName;
    this.tvHc1C = tvHc1C;
    this.tvHc1H = tvHc1H;
    this.tvHc1T = tvHc1T;
    this.tvHc2C = tvHc2C;
    this.tvHc2H = tvHc2H;
    this.tvHc2T = tvHc2T;
    this.tvHc3C = tvHc3C;
    this.tvHc3H = tvHc3H;
    this.tvHc3T = tvHc3T;
    this.tvHc4C = tvHc4C;
    this.tvHc4H = tvHc4H;
    this.tvHc4T = tvHc4T;
    this.tvHt1H = tvHt1H;
    this.tvHt1T = tvHt1T;
    this.tvHt2H = tvHt2H;
    this.tvHt2T = tvHt2T;
    this.tvHt3H = tvHt3H;
    this.tvHt3T = tvHt3T;
    this.tvHt4H = tvHt4H;
    this.tvHt4T = tvHt4T;
    this.tvLt1T = tvLt1T;
    this.tvLt2T = tvLt2T;
    this.tvLt3T = tvLt3T;
    this.tvLt4T = tvLt4T;
    this.tvModel = tvModel;
    this.tvMtH = tvMtH;
    this.tvMtT = tvMtT;
    this.tvTime = tvTime;
    this.view = view;
  }

  /**
   * Returns the LinearLayout handed to bind, which is the top of this layout, not any parent given
   * to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is attached nowhere and the caller must place getRoot
   * itself.
   */
  @NonNull
  public static ActivityMushXactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent only when asked, then binds it. A missing id surfaces
   * here as the exception thrown by bind.
   */
  @NonNull
  public static ActivityMushXactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater can compute layout parameters from parent but still
    // returns the layout's own root. With true it would return parent instead, and bind would
    // search from the wrong view.
    View root = inflater.inflate(R.layout.activity_mush_xactivity, parent, false);
    // When attachToParent is false, parent serves only for layout parameters and the root stays
    // unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, but it still searches from the layout's own root, so
    // attaching does not change which views it finds.
    return bind(root);
  }

  /**
   * Checks the forty-eight ids one at a time and stops at the first absent one. When several are
   * missing, only the earliest in this order is reported: with tv_time and view both absent, the
   * error names tv_time. No instance is created until every lookup has succeeded.
   */
  @NonNull
  public static ActivityMushXactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives every failure a single exit. break jumps past the return to the
    // error code below, with id still holding the value assigned just before the failed lookup.
    missingId: {
      // id is assigned before each lookup because the error path reads it, so this assignment must
      // stay ahead of findChildViewById.
      id = R.id.btn_hc_1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It yields null when no view has the id, and also when rootView is not a ViewGroup.
      // If two children both contain the id, the match under the earlier child wins.
      Button btnHc1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHc1 == null) {
        break missingId;
      }

      id = R.id.btn_hc_2;
      Button btnHc2 = ViewBindings.findChildViewById(rootView, id);
      if (btnHc2 == null) {
        break missingId;
      }

      id = R.id.btn_hc_3;
      Button btnHc3 = ViewBindings.findChildViewById(rootView, id);
      if (btnHc3 == null) {
        break missingId;
      }

      id = R.id.btn_hc_4;
      Button btnHc4 = ViewBindings.findChildViewById(rootView, id);
      if (btnHc4 == null) {
        break missingId;
      }

      id = R.id.btn_ht_1;
      Button btnHt1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHt1 == null) {
        break missingId;
      }

      id = R.id.btn_ht_2;
      Button btnHt2 = ViewBindings.findChildViewById(rootView, id);
      if (btnHt2 == null) {
        break missingId;
      }

      id = R.id.btn_ht_3;
      Button btnHt3 = ViewBindings.findChildViewById(rootView, id);
      if (btnHt3 == null) {
        break missingId;
      }

      id = R.id.btn_ht_4;
      Button btnHt4 = ViewBindings.findChildViewById(rootView, id);
      if (btnHt4 == null) {
        break missingId;
      }

      id = R.id.btn_lt_1;
      Button btnLt1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLt1 == null) {
        break missingId;
      }

      id = R.id.btn_lt_2;
      Button btnLt2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLt2 == null) {
        break missingId;
      }

      id = R.id.btn_lt_3;
      Button btnLt3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLt3 == null) {
        break missingId;
      }

      id = R.id.btn_lt_4;
      Button btnLt4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLt4 == null) {
        break missingId;
      }

      id = R.id.btn_mt;
      Button btnMt = ViewBindings.findChildViewById(rootView, id);
      if (btnMt == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      // Image buttons follow the buttons, so a missing ib_alarm is reported only when all fourteen
      // buttons above were found.
      id = R.id.ib_alarm;
      ImageButton ibAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ibAlarm == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      // The refresh container must exist even though only its reference is stored. A layout
      // without refresh_layout fails here, before any text view is checked.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Text views are checked after the button and container ids, in the same alphabetical order
      // as the ids themselves.
      id = R.id.tv_contro_name;
      TextView tvControName = ViewBindings.findChildViewById(rootView, id);
      if (tvControName == null) {
        break missingId;
      }

      // The hc text views are checked number by number, with C, H and T for each number before
      // moving to the next.
      id = R.id.tv_hc_1_c;
      TextView tvHc1C = ViewBindings.findChildViewById(rootView, id);
      if (tvHc1C == null) {
        break missingId;
      }

      id = R.id.tv_hc_1_h;
      TextView tvHc1H = ViewBindings.findChildViewById(rootView, id);
      if (tvHc1H == null) {
        break missingId;
      }

      id = R.id.tv_hc_1_t;
      TextView tvHc1T = ViewBindings.findChildViewById(rootView, id);
      if (tvHc1T == null) {
        break missingId;
      }

      id = R.id.tv_hc_2_c;
      TextView tvHc2C = ViewBindings.findChildViewById(rootView, id);
      if (tvHc2C == null) {
        break missingId;
      }

      id = R.id.tv_hc_2_h;
      TextView tvHc2H = ViewBindings.findChildViewById(rootView, id);
      if (tvHc2H == null) {
        break missingId;
      }

      id = R.id.tv_hc_2_t;
      TextView tvHc2T = ViewBindings.findChildViewById(rootView, id);
      if (tvHc2T == null) {
        break missingId;
      }

      id = R.id.tv_hc_3_c;
      TextView tvHc3C = ViewBindings.findChildViewById(rootView, id);
      if (tvHc3C == null) {
        break missingId;
      }

      id = R.id.tv_hc_3_h;
      TextView tvHc3H = ViewBindings.findChildViewById(rootView, id);
      if (tvHc3H == null) {
        break missingId;
      }

      id = R.id.tv_hc_3_t;
      TextView tvHc3T = ViewBindings.findChildViewById(rootView, id);
      if (tvHc3T == null) {
        break missingId;
      }

      id = R.id.tv_hc_4_c;
      TextView tvHc4C = ViewBindings.findChildViewById(rootView, id);
      if (tvHc4C == null) {
        break missingId;
      }

      id = R.id.tv_hc_4_h;
      TextView tvHc4H = ViewBindings.findChildViewById(rootView, id);
      if (tvHc4H == null) {
        break missingId;
      }

      id = R.id.tv_hc_4_t;
      TextView tvHc4T = ViewBindings.findChildViewById(rootView, id);
      if (tvHc4T == null) {
        break missingId;
      }

      id = R.id.tv_ht_1_h;
      TextView tvHt1H = ViewBindings.findChildViewById(rootView, id);
      if (tvHt1H == null) {
        break missingId;
      }

      id = R.id.tv_ht_1_t;
      TextView tvHt1T = ViewBindings.findChildViewById(rootView, id);
      if (tvHt1T == null) {
        break missingId;
      }

      id = R.id.tv_ht_2_h;
      TextView tvHt2H = ViewBindings.findChildViewById(rootView, id);
      if (tvHt2H == null) {
        break missingId;
      }

      id = R.id.tv_ht_2_t;
      TextView tvHt2T = ViewBindings.findChildViewById(rootView, id);
      if (tvHt2T == null) {
        break missingId;
      }

      id = R.id.tv_ht_3_h;
      TextView tvHt3H = ViewBindings.findChildViewById(rootView, id);
      if (tvHt3H == null) {
        break missingId;
      }

      id = R.id.tv_ht_3_t;
      TextView tvHt3T = ViewBindings.findChildViewById(rootView, id);
      if (tvHt3T == null) {
        break missingId;
      }

      id = R.id.tv_ht_4_h;
      TextView tvHt4H = ViewBindings.findChildViewById(rootView, id);
      if (tvHt4H == null) {
        break missingId;
      }

      id = R.id.tv_ht_4_t;
      TextView tvHt4T = ViewBindings.findChildViewById(rootView, id);
      if (tvHt4T == null) {
        break missingId;
      }

      id = R.id.tv_lt_1_t;
      TextView tvLt1T = ViewBindings.findChildViewById(rootView, id);
      if (tvLt1T == null) {
        break missingId;
      }

      id = R.id.tv_lt_2_t;
      TextView tvLt2T = ViewBindings.findChildViewById(rootView, id);
      if (tvLt2T == null) {
        break missingId;
      }

      id = R.id.tv_lt_3_t;
      TextView tvLt3T = ViewBindings.findChildViewById(rootView, id);
      if (tvLt3T == null) {
        break missingId;
      }

      id = R.id.tv_lt_4_t;
      TextView tvLt4T = ViewBindings.findChildViewById(rootView, id);
      if (tvLt4T == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_mt_h;
      TextView tvMtH = ViewBindings.findChildViewById(rootView, id);
      if (tvMtH == null) {
        break missingId;
      }

      id = R.id.tv_mt_t;
      TextView tvMtT = ViewBindings.findChildViewById(rootView, id);
      if (tvMtT == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all forty-eight ids were present.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every field of the new instance is
      // set. The cast to LinearLayout is the only type check on the root itself.
      return new ActivityMushXactivityBinding((LinearLayout) rootView, btnHc1, btnHc2, btnHc3,
          btnHc4, btnHt1, btnHt2, btnHt3, btnHt4, btnLt1, btnLt2, btnLt3, btnLt4, btnMt, btnProfile,
          ibAlarm, ibBack, ibSetting, refreshLayout, tvControName, tvHc1C, tvHc1H, tvHc1T, tvHc2C,
          tvHc2H, tvHc2T, tvHc3C, tvHc3H, tvHc3T, tvHc4C, tvHc4H, tvHc4T, tvHt1H, tvHt1T, tvHt2H,
          tvHt2T, tvHt3H, tvHt3T, tvHt4H, tvHt4T, tvLt1T, tvLt2T, tvLt3T, tvLt4T, tvModel, tvMtH,
          tvMtT, tvTime, view);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id rather than a number. It throws Resources.NotFoundException if the id
    // has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time instead of later, at the first use of a field. The message
    // is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
