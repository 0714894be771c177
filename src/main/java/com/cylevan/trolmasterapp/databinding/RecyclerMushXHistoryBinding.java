/*
 * Holds typed references to the views of one recycler_mush_x_history row: two inner linear layouts
 * and five text views under a LinearLayout root. The inflate overloads create the tree and route
 * it through bind. Bind resolves the seven children in field order and builds the instance through
 * the private constructor, or throws naming the first missing ID. Because the constructor is
 * private and only bind calls it, every binding object has all seven fields non-null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerMushXHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final LinearLayout llH;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final TextView tvTime;

  private RecyclerMushXHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llC,
      @NonNull LinearLayout llH, @NonNull TextView tvC, @NonNull TextView tvH,
      @NonNull TextView tvPosition, @NonNull TextView tvT, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llC = llC;
    this.llH = llH;
    this.tvC = tvC;
    this.tvH = tvH;
    this.tvPosition = tvPosition;
    this.tvT = tvT;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMushXHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams derived from its XML attributes at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMushXHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the row root; attaching is done below
    // with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_mush_x_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMushXHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves id at its own ID. If tv_time alone is missing, the six earlier
    // lookups succeed, id becomes R.id.tv_time, and the exception names tv_time.
    missingId: {
      id = R.id.ll_c;
      LinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.ll_h;
      LinearLayout llH = ViewBindings.findChildViewById(rootView, id);
      if (llH == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_h;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_t;
      TextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root element other than LinearLayout makes this cast throw ClassCastException, even
      // though every child was found.
      return new RecyclerMushXHistoryBinding((LinearLayout) rootView, llC, llH, tvC, tvH,
          tvPosition, tvT, tvTime);
    }
    // Reached only through a break, so id names the first absent view in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
