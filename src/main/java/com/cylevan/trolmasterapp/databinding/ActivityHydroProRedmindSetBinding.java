/*
 * Ties the activity_hydro_pro_redmind_set layout to typed view references. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up nineteen child views by id in a fixed
 * order and stores them in final public fields. The first view it cannot find stops the lookup and
 * raises an exception naming that view's resource, so callers never see a partly filled binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProRedmindSetBinding implements ViewBinding {
  /**
   * The layout's top view stays private; callers reach it through getRoot, for example to install
   * it as an activity's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertDate;

  @NonNull
  public final Button btnAlertTime;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llEnds;

  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatRadioButton rb3;

  @NonNull
  public final AppCompatRadioButton rb4;

  @NonNull
  public final AppCompatRadioButton rb5;

  @NonNull
  public final RadioGroup rgColor;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes an argument only
   * after finding it non-null.
   */
  private ActivityHydroProRedmindSetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertDate, @NonNull Button btnAlertTime, @NonNull Button btnEndDate,
      @NonNull Button btnEndTime, @NonNull Button btnSave, @NonNull Button btnStartDate,
      @NonNull Button btnStartTime, @NonNull EditText etTitle, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDelete, @NonNull LinearLayout llAlert, @NonNull LinearLayout llEnds,
      @NonNull AppCompatRadioButton rb1, @NonNull AppCompatRadioButton rb2,
      @NonNull AppCompatRadioButton rb3, @NonNull AppCompatRadioButton rb4,
      @NonNull AppCompatRadioButton rb5, @NonNull RadioGroup rgColor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlertDate = btnAlertDate;
    this.btnAlertTime = btnAlertTime;
    this.btnEndDate = btnEndDate;
    this.btnEndTime = btnEndTime;
    this.btnSave = btnSave;
    this.btnStartDate = btnStartDate;
    this.btnStartTime = btnStartTime;
    this.etTitle = etTitle;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.llAlert = llAlert;
    this.llEnds = llEnds;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rgColor = rgColor;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout object that bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and the caller must
   * attach it.
   */
  @NonNull
  public static ActivityHydroProRedmindSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProRedmindSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root, and passing parent still lets the inflater build layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_hydro_pro_redmind_set, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProRedmindSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each step writes its id to id before searching, so after a break id names the first missing
    // view. For example, if btn_alert_date is found but btn_alert_time is not, id holds
    // R.id.btn_alert_time and the later lookups never run.
    missingId: {
      id = R.id.btn_alert_date;
      // findChildViewById searches rootView's descendants and returns null when no view has this
      // id. If a view of another class uses the id, the generic result fails with
      // ClassCastException here instead of returning null.
      Button btnAlertDate = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertDate == null) {
        break missingId;
      }

      id = R.id.btn_alert_time;
      Button btnAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertTime == null) {
        break missingId;
      }

      id = R.id.btn_end_date;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_end_time;
      Button btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.ll_ends;
      LinearLayout llEnds = ViewBindings.findChildViewById(rootView, id);
      if (llEnds == null) {
        break missingId;
      }

      id = R.id.rb_1;
      AppCompatRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      AppCompatRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      AppCompatRadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      AppCompatRadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      AppCompatRadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rg_color;
      RadioGroup rgColor = ViewBindings.findChildViewById(rootView, id);
      if (rgColor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the root itself to be a
      // LinearLayout; any other root type throws ClassCastException.
      return new ActivityHydroProRedmindSetBinding((LinearLayout) rootView, btnAlertDate,
          btnAlertTime, btnEndDate, btnEndTime, btnSave, btnStartDate, btnStartTime, etTitle,
          ibBack, ibDelete, llAlert, llEnds, rb1, rb2, rb3, rb4, rb5, rgColor, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
