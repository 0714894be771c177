/*
 * Binds the activity_aqua_medium_node layout, holding its LinearLayout root plus four required
 * views: two image buttons, a RecyclerView and a title TextView. inflate creates the layout and
 * passes its root to bind, the only code that builds an instance. A binding therefore either has
 * all four references or is never made.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaMediumNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyclerSensor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it once every lookup has returned a view.
   */
  private ActivityAquaMediumNodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack,
      @NonNull RecyclerView recyclerSensor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.recyclerSensor = recyclerSensor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaMediumNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. The parent is
   * passed to the inflater so the root receives layout params for it.
   */
  @NonNull
  public static ActivityAquaMediumNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aqua_medium_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ib_add first and tv_title last, so the earliest missing id in that order is the one
   * named. A root that is not a LinearLayout fails with ClassCastException at construction.
   */
  @NonNull
  public static ActivityAquaMediumNodeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recycler_sensor;
      RecyclerView recyclerSensor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSensor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAquaMediumNodeBinding((LinearLayout) rootView, ibAdd, ibBack,
          recyclerSensor, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
