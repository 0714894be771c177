/*
 * Gives typed access to the popu_time layout: the rb12 and rb24 radio buttons and the rgTime group
 * around them. inflate produces the view tree, and bind pulls the three children out by id,
 * returning a holder only if all three are present.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rb12;

  @NonNull
  public final RadioButton rb24;

  @NonNull
  public final RadioGroup rgTime;

  /**
   * Only reached from bind, so all three views are non-null.
   */
  private PopuTimeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rb12,
      @NonNull RadioButton rb24, @NonNull RadioGroup rgTime) {
    this.rootView = rootView;
    this.rb12 = rb12;
    this.rb24 = rb24;
    this.rgTime = rgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true requires a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.popu_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_12;
      // Searches below rootView, skipping the root itself, for a view with this id.
      RadioButton rb12 = ViewBindings.findChildViewById(rootView, id);
      if (rb12 == null) {
        break missingId;
      }

      id = R.id.rb_24;
      RadioButton rb24 = ViewBindings.findChildViewById(rootView, id);
      if (rb24 == null) {
        break missingId;
      }

      id = R.id.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayout; any other root type makes the cast throw
      // ClassCastException.
      return new PopuTimeBinding((LinearLayout) rootView, rb12, rb24, rgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
