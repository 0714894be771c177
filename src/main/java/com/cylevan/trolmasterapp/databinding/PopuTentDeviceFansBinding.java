/*
 * Wraps the views of the popu_tent_device_fans layout in one immutable holder. inflate builds the
 * tree from that layout and passes it to bind, which looks up each required child by id and fails
 * if any is absent. bind can also be called directly on an existing tree, as long as its root is a
 * LinearLayout holding every listed id.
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

public final class PopuTentDeviceFansBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCoolDehu;

  @NonNull
  public final RadioButton rbCoolOnly;

  @NonNull
  public final RadioButton rbCoolPriority;

  @NonNull
  public final RadioButton rbDehuOnly;

  @NonNull
  public final RadioButton rbDehuPriority;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so each instance comes from bind after every view has been checked for null.
   */
  private PopuTentDeviceFansBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbCoolDehu,
      @NonNull RadioButton rbCoolOnly, @NonNull RadioButton rbCoolPriority,
      @NonNull RadioButton rbDehuOnly, @NonNull RadioButton rbDehuPriority,
      @NonNull RadioGroup rgMode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbCoolDehu = rbCoolDehu;
    this.rbCoolOnly = rbCoolOnly;
    this.rbCoolPriority = rbCoolPriority;
    this.rbDehuOnly = rbDehuOnly;
    this.rbDehuPriority = rbDehuPriority;
    this.rgMode = rgMode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTentDeviceFansBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not resolved, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTentDeviceFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and attaching happens in the addView
    // below. So passing attachToParent true with a null parent ends in a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.popu_tent_device_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTentDeviceFansBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If both rb_cool_only and rg_mode are absent, the block breaks at
    // rb_cool_only and only that name is reported.
    missingId: {
      id = R.id.rb_cool_dehu;
      RadioButton rbCoolDehu = ViewBindings.findChildViewById(rootView, id);
      if (rbCoolDehu == null) {
        break missingId;
      }

      id = R.id.rb_cool_only;
      RadioButton rbCoolOnly = ViewBindings.findChildViewById(rootView, id);
      if (rbCoolOnly == null) {
        break missingId;
      }

      id = R.id.rb_cool_priority;
      RadioButton rbCoolPriority = ViewBindings.findChildViewById(rootView, id);
      if (rbCoolPriority == null) {
        break missingId;
      }

      id = R.id.rb_dehu_only;
      RadioButton rbDehuOnly = ViewBindings.findChildViewById(rootView, id);
      if (rbDehuOnly == null) {
        break missingId;
      }

      id = R.id.rb_dehu_priority;
      RadioButton rbDehuPriority = ViewBindings.findChildViewById(rootView, id);
      if (rbDehuPriority == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopuTentDeviceFansBinding((LinearLayout) rootView, rbCoolDehu, rbCoolOnly,
          rbCoolPriority, rbDehuOnly, rbDehuPriority, rgMode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
