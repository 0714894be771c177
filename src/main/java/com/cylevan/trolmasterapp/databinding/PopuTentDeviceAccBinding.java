/*
 * Gives typed access to the popu_tent_device_acc layout's five RadioButtons, a RadioGroup and a
 * TextView, under a LinearLayout root. Both inflate overloads pass the inflated root to bind. bind
 * looks up each of the seven ids in order and returns an instance only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final,
 * public and non-null once bind returns.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuTentDeviceAccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCool;

  @NonNull
  public final RadioButton rbExhaust;

  @NonNull
  public final RadioButton rbHeat;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbReheat;

  /**
   * Held as its own field, separate from the five RadioButton fields, so callers can reach the
   * group and each button directly.
   */
  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing views that have already been checked for null.
   */
  private PopuTentDeviceAccBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbCool,
      @NonNull RadioButton rbExhaust, @NonNull RadioButton rbHeat, @NonNull RadioButton rbOff,
      @NonNull RadioButton rbReheat, @NonNull RadioGroup rgMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbCool = rbCool;
    this.rbExhaust = rbExhaust;
    this.rbHeat = rbHeat;
    this.rbOff = rbOff;
    this.rbReheat = rbReheat;
    this.rgMode = rgMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTentDeviceAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTentDeviceAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root, and addView then attaches it when
    // asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popu_tent_device_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTentDeviceAccBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The lookups run rb_cool, rb_exhaust, rb_heat, rb_off, rb_reheat, rg_mode, tv_title.
      // Because id is set before each one, with rb_heat and tv_title both absent, only rb_heat is
      // named.
      id = R.id.rb_cool;
      RadioButton rbCool = ViewBindings.findChildViewById(rootView, id);
      if (rbCool == null) {
        break missingId;
      }

      id = R.id.rb_exhaust;
      RadioButton rbExhaust = ViewBindings.findChildViewById(rootView, id);
      if (rbExhaust == null) {
        break missingId;
      }

      id = R.id.rb_heat;
      RadioButton rbHeat = ViewBindings.findChildViewById(rootView, id);
      if (rbHeat == null) {
        break missingId;
      }

      id = R.id.rb_off;
      RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rb_reheat;
      RadioButton rbReheat = ViewBindings.findChildViewById(rootView, id);
      if (rbReheat == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a LinearLayout, even when all
      // seven children were found.
      return new PopuTentDeviceAccBinding((LinearLayout) rootView, rbCool, rbExhaust, rbHeat, rbOff,
          rbReheat, rgMode, tvTitle);
    }
    // getResourceName yields package:id/name and throws Resources.NotFoundException if the id is
    // not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
