/*
 * Gives typed access to the views of the activity_logbook_unit_setting layout: two radio groups
 * with their radio buttons, a back button and several text views. The inflate overloads inflate
 * the layout and defer to bind. bind finds each required view by ID and throws a
 * NullPointerException naming the first one absent. Otherwise it builds the binding through the
 * private constructor, with the root cast to ConstraintLayout.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityLogbookUnitSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RadioButton rbEcC;

  @NonNull
  public final RadioButton rbEcF;

  @NonNull
  public final RadioButton rbTempC;

  @NonNull
  public final RadioButton rbTempF;

  @NonNull
  public final RadioGroup rgEc;

  @NonNull
  public final RadioGroup rgTemp;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Reached only from bind, after all twelve child lookups returned non-null views.
   */
  private ActivityLogbookUnitSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull RadioButton rbEcC, @NonNull RadioButton rbEcF,
      @NonNull RadioButton rbTempC, @NonNull RadioButton rbTempF, @NonNull RadioGroup rgEc,
      @NonNull RadioGroup rgTemp, @NonNull TextView textView11, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rbEcC = rbEcC;
    this.rbEcF = rbEcF;
    this.rbTempC = rbTempC;
    this.rbTempF = rbTempF;
    this.rgEc = rgEc;
    this.rgTemp = rgTemp;
    this.textView11 = textView11;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogbookUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root is returned detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogbookUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent, and bind receives the right view. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_logbook_unit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogbookUnitSettingBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block so the failure message can
    // name it.
    int id;
    // Lookups run in a fixed order, and a break on the first null one skips the rest, so only one
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rb_ec_c;
      RadioButton rbEcC = ViewBindings.findChildViewById(rootView, id);
      if (rbEcC == null) {
        break missingId;
      }

      id = R.id.rb_ec_f;
      RadioButton rbEcF = ViewBindings.findChildViewById(rootView, id);
      if (rbEcF == null) {
        break missingId;
      }

      id = R.id.rb_temp_c;
      RadioButton rbTempC = ViewBindings.findChildViewById(rootView, id);
      if (rbTempC == null) {
        break missingId;
      }

      id = R.id.rb_temp_f;
      RadioButton rbTempF = ViewBindings.findChildViewById(rootView, id);
      if (rbTempF == null) {
        break missingId;
      }

      id = R.id.rg_ec;
      // Assignment casts the found view to RadioGroup, so a view with this ID but of another class
      // throws ClassCastException instead of taking the missing-view path.
      RadioGroup rgEc = ViewBindings.findChildViewById(rootView, id);
      if (rgEc == null) {
        break missingId;
      }

      id = R.id.rg_temp;
      RadioGroup rgTemp = ViewBindings.findChildViewById(rootView, id);
      if (rgTemp == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout, matching the
      // type getRoot returns.
      return new ActivityLogbookUnitSettingBinding((ConstraintLayout) rootView, ibBack, rbEcC,
          rbEcF, rbTempC, rbTempF, rgEc, rgTemp, textView11, textView20, textView21, textView8,
          textView9);
    }
    // getResourceName turns the numeric ID into its resource name; for example, the name ends in
    // id/rg_temp if that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
