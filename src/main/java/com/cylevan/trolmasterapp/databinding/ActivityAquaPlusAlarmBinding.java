/*
 * Binds the alarm screen layout by inflating it or taking a given root view, then looking up four
 * required child views by ID and keeping them in final fields beside the root. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so every instance
 * has all fields set. If the layout lacks one of the IDs, bind throws rather than returning a
 * partly filled binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaPlusAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final Spinner spinner;

  private ActivityAquaPlusAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting,
      @NonNull RecyclerView recyclerAlarm, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.recyclerAlarm = recyclerAlarm;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout parameters
    // from parent, while attaching is done by hand below, so the binding's root is the inflated
    // view rather than parent.
    View root = inflater.inflate(R.layout.activity_aqua_plus_alarm, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the
      // single-argument overload always passes false, so it never touches a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusAlarmBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported below.
    int id;
    missingId: {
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

      id = R.id.recycler_alarm;
      RecyclerView recyclerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top-level view type fails here
      // with ClassCastException even when all four IDs are found.
      return new ActivityAquaPlusAlarmBinding((LinearLayout) rootView, ibBack, ibSetting,
          recyclerAlarm, spinner);
    }
    // getResourceName yields "package:type/entry", e.g. "com.cylevan.trolmasterapp:id/ib_back"
    // when ib_back is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
