/*
 * Binds the four required views of the activity_mush_xhistory layout to final fields: a back
 * button, a refresh container, a SwipeRecyclerView and a text view. Both inflate methods inflate
 * the layout, optionally attach it to a parent, and hand its root to bind. bind either returns a
 * full instance or throws, naming the first absent id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityMushXhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final SwipeRecyclerView recyclerview;

  @NonNull
  public final TextView tvName;

  /**
   * Private, and called only from bind after all four lookups succeed, so none of these fields is
   * null.
   */
  private ActivityMushXhistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull SwipeRecyclerView recyclerview,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.layoutRefresh = layoutRefresh;
    this.recyclerview = recyclerview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMushXhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMushXhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind to search. Attaching
    // happens on the next line, and only when requested.
    View root = inflater.inflate(R.layout.activity_mush_xhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMushXhistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is ib_back, layout_refresh, recyclerview, tv_name. When several of these are
    // absent, the earliest in that order is the one reported.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The result is typed as SwipeRecyclerView, so a plain RecyclerView carrying this id fails
      // the assignment with a ClassCastException.
      SwipeRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityMushXhistoryBinding((LinearLayout) rootView, ibBack, layoutRefresh,
          recyclerview, tvName);
    }
    // id still holds the value set before the failed lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
