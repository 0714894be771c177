/*
 * Binds the alarm settings layout: six ConstraintLayouts, six SwitchCompats and six name TextViews
 * named for medium EC, moisture and temperature and for solution EC, pH and temperature, plus two
 * RadioGroups with an on and an off RadioButton each, a save Button, a back ImageButton and three
 * more TextViews. Either inflate overload leads into bind, which resolves all 29 child views in a
 * fixed order and only then calls the private constructor, so every public field of an instance is
 * non-null. A missing ID stops the lookups at that view and throws, and a root that is not a
 * LinearLayout fails at the cast.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaPlusAlarmSettingBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Six ConstraintLayout fields follow, one for each medium or solution reading; each one matches
   * by name a switch field and a tvName field declared further down.
   */
  @NonNull
  public final ConstraintLayout clMediumEc;

  @NonNull
  public final ConstraintLayout clMediumMoist;

  @NonNull
  public final ConstraintLayout clMediumTemp;

  @NonNull
  public final ConstraintLayout clSolutionEc;

  @NonNull
  public final ConstraintLayout clSolutionPh;

  @NonNull
  public final ConstraintLayout clSolutionTemp;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Leaking and offline each have an on and an off RadioButton plus a RadioGroup field below; the
   * binding holds only the views and keeps no checked state of its own.
   */
  @NonNull
  public final RadioButton rbLeakingOff;

  @NonNull
  public final RadioButton rbLeakingOn;

  @NonNull
  public final RadioButton rbOfflineOff;

  @NonNull
  public final RadioButton rbOfflineOn;

  @NonNull
  public final RadioGroup rgLeaking;

  @NonNull
  public final RadioGroup rgOffline;

  /**
   * The switch fields follow the same order as the ConstraintLayout rows: medium EC, moist, temp,
   * then solution EC, pH, temp.
   */
  @NonNull
  public final SwitchCompat switchMediumEc;

  @NonNull
  public final SwitchCompat switchMediumMoist;

  @NonNull
  public final SwitchCompat switchMediumTemp;

  @NonNull
  public final SwitchCompat switchSolutionEc;

  @NonNull
  public final SwitchCompat switchSolutionPh;

  @NonNull
  public final SwitchCompat switchSolutionTemp;

  /**
   * textView20 and textView30 are required like every other field, so bind throws if either ID is
   * absent from the layout.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView tvNameMediumMoist;

  @NonNull
  public final TextView tvNameMediumTemp;

  /**
   * The field keeps the spelling of the ID tv_name_mediun_ec that bind looks up, and the layout
   * must use that exact ID for bind to succeed.
   */
  @NonNull
  public final TextView tvNameMediunEc;

  @NonNull
  public final TextView tvNameSolutionEc;

  @NonNull
  public final TextView tvNameSolutionPh;

  @NonNull
  public final TextView tvNameSolutionTemp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup has succeeded, so no argument is null.
   * The argument order must match the call in bind, because many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityAquaPlusAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout clMediumEc,
      @NonNull ConstraintLayout clMediumMoist, @NonNull ConstraintLayout clMediumTemp,
      @NonNull ConstraintLayout clSolutionEc, @NonNull ConstraintLayout clSolutionPh,
      @NonNull ConstraintLayout clSolutionTemp, @NonNull ImageButton ibBack,
      @NonNull RadioButton rbLeakingOff, @NonNull RadioButton rbLeakingOn,
      @NonNull RadioButton rbOfflineOff, @NonNull RadioButton rbOfflineOn,
      @NonNull RadioGroup rgLeaking, @NonNull RadioGroup rgOffline,
      @NonNull SwitchCompat switchMediumEc, @NonNull SwitchCompat switchMediumMoist,
      @NonNull SwitchCompat switchMediumTemp, @NonNull SwitchCompat switchSolutionEc,
      @NonNull SwitchCompat switchSolutionPh, @NonNull SwitchCompat switchSolutionTemp,
      @NonNull TextView textView20, @NonNull TextView textView30,
      @NonNull TextView tvNameMediumMoist, @NonNull TextView tvNameMediumTemp,
      @NonNull TextView tvNameMediunEc, @NonNull TextView tvNameSolutionEc,
      @NonNull TextView tvNameSolutionPh, @NonNull TextView tvNameSolutionTemp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clMediumEc = clMediumEc;
    this.clMediumMoist = clMediumMoist;
    this.clMediumTemp = clMediumTemp;
    this.clSolutionEc = clSolutionEc;
    this.clSolutionPh = clSolutionPh;
    this.clSolutionTemp = clSolutionTemp;
    this.ibBack = ibBack;
    this.rbLeakingOff = rbLeakingOff;
    this.rbLeakingOn = rbLeakingOn;
    this.rbOfflineOff = rbOfflineOff;
    this.rbOfflineOn = rbOfflineOn;
    this.rgLeaking = rgLeaking;
    this.rgOffline = rgOffline;
    this.switchMediumEc = switchMediumEc;
    this.switchMediumMoist = switchMediumMoist;
    this.switchMediumTemp = switchMediumTemp;
    this.switchSolutionEc = switchSolutionEc;
    this.switchSolutionPh = switchSolutionPh;
    this.switchSolutionTemp = switchSolutionTemp;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.tvNameMediumMoist = tvNameMediumMoist;
    this.tvNameMediumTemp = tvNameMediumTemp;
    this.tvNameMediunEc = tvNameMediunEc;
    this.tvNameSolutionEc = tvNameSolutionEc;
    this.tvNameSolutionPh = tvNameSolutionPh;
    this.tvNameSolutionTemp = tvNameSolutionTemp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root; passing the
    // caller's flag through would make inflate return parent instead.
    View root = inflater.inflate(R.layout.activity_aqua_plus_alarm_setting, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent; the root is added
      // as the last child.
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusAlarmSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported below.
    int id;
    // The labeled block ends either by returning a full binding or by a break, which jumps past
    // the block to the error path with id holding the lookup that failed.
    missingId: {
      // Lookups run in the order of the fields above, from btn_save to tv_title. If several views
      // are missing, the message names the earliest one, e.g. ib_back when both ib_back and
      // tv_title are absent.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_medium_ec;
      ConstraintLayout clMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (clMediumEc == null) {
        break missingId;
      }

      id = R.id.cl_medium_moist;
      ConstraintLayout clMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (clMediumMoist == null) {
        break missingId;
      }

      id = R.id.cl_medium_temp;
      ConstraintLayout clMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (clMediumTemp == null) {
        break missingId;
      }

      id = R.id.cl_solution_ec;
      ConstraintLayout clSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (clSolutionEc == null) {
        break missingId;
      }

      id = R.id.cl_solution_ph;
      ConstraintLayout clSolutionPh = ViewBindings.findChildViewById(rootView, id);
      if (clSolutionPh == null) {
        break missingId;
      }

      id = R.id.cl_solution_temp;
      ConstraintLayout clSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (clSolutionTemp == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rb_leaking_off;
      RadioButton rbLeakingOff = ViewBindings.findChildViewById(rootView, id);
      if (rbLeakingOff == null) {
        break missingId;
      }

      id = R.id.rb_leaking_on;
      RadioButton rbLeakingOn = ViewBindings.findChildViewById(rootView, id);
      if (rbLeakingOn == null) {
        break missingId;
      }

      id = R.id.rb_offline_off;
      RadioButton rbOfflineOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOfflineOff == null) {
        break missingId;
      }

      id = R.id.rb_offline_on;
      RadioButton rbOfflineOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOfflineOn == null) {
        break missingId;
      }

      id = R.id.rg_leaking;
      RadioGroup rgLeaking = ViewBindings.findChildViewById(rootView, id);
      if (rgLeaking == null) {
        break missingId;
      }

      id = R.id.rg_offline;
      RadioGroup rgOffline = ViewBindings.findChildViewById(rootView, id);
      if (rgOffline == null) {
        break missingId;
      }

      // Each switch is found on its own, apart from its ConstraintLayout row; bind checks only
      // that the ID exists under rootView, not that the switch sits inside the matching row.
      id = R.id.switch_medium_ec;
      SwitchCompat switchMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (switchMediumEc == null) {
        break missingId;
      }

      id = R.id.switch_medium_moist;
      SwitchCompat switchMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (switchMediumMoist == null) {
        break missingId;
      }

      id = R.id.switch_medium_temp;
      SwitchCompat switchMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchMediumTemp == null) {
        break missingId;
      }

      id = R.id.switch_solution_ec;
      SwitchCompat switchSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (switchSolutionEc == null) {
        break missingId;
      }

      id = R.id.switch_solution_ph;
      SwitchCompat switchSolutionPh = ViewBindings.findChildViewById(rootView, id);
      if (switchSolutionPh == null) {
        break missingId;
      }

      id = R.id.switch_solution_temp;
      SwitchCompat switchSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchSolutionTemp == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.tv_name_medium_moist;
      TextView tvNameMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMediumMoist == null) {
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

      id = R.id.tv_name_solution_ec;
      TextView tvNameSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSolutionEc == null) {
        break missingId;
      }

      id = R.id.tv_name_solution_ph;
      TextView tvNameSolutionPh = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSolutionPh == null) {
        break missingId;
      }

      id = R.id.tv_name_solution_temp;
      TextView tvNameSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSolutionTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor order exactly. The six SwitchCompats, six
      // ConstraintLayouts and nine TextViews are interchangeable to the compiler, so a misordered
      // pair would bind a field to the wrong view without any error.
      return new ActivityAquaPlusAlarmSettingBinding((LinearLayout) rootView, btnSave, clMediumEc,
          clMediumMoist, clMediumTemp, clSolutionEc, clSolutionPh, clSolutionTemp, ibBack,
          rbLeakingOff, rbLeakingOn, rbOfflineOff, rbOfflineOn, rgLeaking, rgOffline,
          switchMediumEc, switchMediumMoist, switchMediumTemp, switchSolutionEc, switchSolutionPh,
          switchSolutionTemp, textView20, textView30, tvNameMediumMoist, tvNameMediumTemp,
          tvNameMediunEc, tvNameSolutionEc, tvNameSolutionPh, tvNameSolutionTemp, tvTitle);
    }
    // getResourceName yields "package:type/entry", e.g. "com.cylevan.trolmasterapp:id/btn_save"
    // for a missing save button.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
