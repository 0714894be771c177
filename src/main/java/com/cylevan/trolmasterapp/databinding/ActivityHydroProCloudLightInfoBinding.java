/*
 * Maps layout activity_hydro_pro_cloud_light_info onto a LinearLayout root and one image button
 * field. inflate inflates the layout and passes the result to bind, which resolves the button by
 * id or throws.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProCloudLightInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  private ActivityHydroProCloudLightInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack) {
    this.rootView = rootView;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProCloudLightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root free for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProCloudLightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only lends layout params here; the addView below attaches when asked.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_hydro_pro_cloud_light_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProCloudLightInfoBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // The single lookup searches below the root. If ib_back is absent, control leaves the block
    // with id still set to R.id.ib_back.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityHydroProCloudLightInfoBinding((LinearLayout) rootView, ibBack);
    }
    // The missing view's full resource name becomes part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
