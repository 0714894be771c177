/*
 * Binds the medium node layout to four typed fields: add and back image buttons, a sensor list and
 * a title. The inflate overloads inflate the layout and call bind. bind looks up each child by id
 * and throws at the first missing one, so a built instance holds no null views.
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

public final class ActivityAquaPlusMediumNodeBinding implements ViewBinding {
  /**
   * Root view, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  /**
   * A plain androidx RecyclerView, so any RecyclerView subclass placed at recycler_sensor also
   * satisfies the typed lookup.
   */
  @NonNull
  public final RecyclerView recyclerSensor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all four views are found.
   */
  private ActivityAquaPlusMediumNodeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAquaPlusMediumNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusMediumNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching always off; the attachToParent flag is handled by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aqua_plus_medium_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusMediumNodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checked first; if ib_add and tv_title are both absent, the message names ib_add.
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

      // Casting to LinearLayout requires the bound root to be one; otherwise ClassCastException is
      // thrown here.
      return new ActivityAquaPlusMediumNodeBinding((LinearLayout) rootView, ibAdd, ibBack,
          recyclerSensor, tvTitle);
    }
    // Converts the id left by the failed lookup into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
