/*
 * Inflates or binds the popu_hydro_device_temp layout and exposes two RadioButtons, a RadioGroup
 * and a TextView as fields. Every path ends in bind, which builds the object only once each of the
 * four ids resolves, and otherwise throws with the first missing id.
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

public final class PopuHydroDeviceTempBinding implements ViewBinding {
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

  /**
   * Stores the views bind has already checked for null; nothing else creates an instance.
   */
  private PopuHydroDeviceTempBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbBelow,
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
  public static PopuHydroDeviceTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout parameters from its XML, so the caller
    // must set them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroDeviceTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_hydro_device_temp, parent, false);
    if (attachToParent) {
      // Attaching here rather than through inflate keeps root as the layout's own view, which bind
      // needs to cast to LinearLayout; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroDeviceTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // The four lookups search the descendants of rootView; if only rg_level is missing, id equals
    // R.id.rg_level at the break and that is the name reported.
    missingId: {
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

      return new PopuHydroDeviceTempBinding((LinearLayout) rootView, rbBelow, rbExceeds, rgLevel,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
