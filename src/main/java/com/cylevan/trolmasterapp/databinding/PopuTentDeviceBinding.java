/*
 * Gives typed access to the popu_tent_device layout's two RadioButtons, a RadioGroup and a
 * TextView, under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * requires all four ids and returns a complete instance or throws naming the first one absent. The
 * private constructor leaves bind as the only source of instances.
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

public final class PopuTentDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbBelow;

  @NonNull
  public final RadioButton rbExceeds;

  @NonNull
  public final RadioGroup rgLevel;

  @NonNull
  public final TextView tvName;

  private PopuTentDeviceBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbBelow,
      @NonNull RadioButton rbExceeds, @NonNull RadioGroup rgLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbBelow = rbBelow;
    this.rbExceeds = rbExceeds;
    this.rgLevel = rgLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the layout root rather than
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popu_tent_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTentDeviceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is updated before each of the four lookups, so a break keeps the first missing id. With
      // rb_exceeds and tv_name both absent, only rb_exceeds is reported.
      id = R.id.rb_below;
      RadioButton rbBelow = ViewBindings.findChildViewById(rootView, id);
      if (rbBelow == null) {
        break missingId;
      }

      id = R.id.rb_exceeds;
      RadioButton rbExceeds = ViewBindings.findChildViewById(rootView, id);
      if (rbExceeds == null) {
        break missingId;
      }

      id = R.id.rg_level;
      RadioGroup rgLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PopuTentDeviceBinding((LinearLayout) rootView, rbBelow, rbExceeds, rgLevel, tvName);
    }
    // getResourceName returns package:id/name, for example ending in id/rg_level, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
