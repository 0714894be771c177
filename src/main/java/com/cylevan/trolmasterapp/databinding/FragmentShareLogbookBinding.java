package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A view binding for the layout file located at /layout/fragment_share_logbook.xml.
 *
 * <p>This binding contains references to each view element defined within
 * the layout file. Views can be accessed by their ID, using the corresponding
 * public `final` variable of this class.
 */
public final class FragmentShareLogbookBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it directly. The cast is done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SwipeRefreshLayout layoutLogbookRefresh;

  @NonNull
  public final SwipeRecyclerView recyclerLogbook;

  /**
   * Only bind constructs this, after all three lookups succeed, so no field is null.
   */
  private FragmentShareLogbookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull SwipeRefreshLayout layoutLogbookRefresh,
      @NonNull SwipeRecyclerView recyclerLogbook) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.layoutLogbookRefresh = layoutLogbookRefresh;
    this.recyclerLogbook = recyclerLogbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied. The caller supplies layout
    // params when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The parent only shapes layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_share_logbook, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLogbookBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Stops at the first missing view in this order. Only that id is named, e.g.
    // "com.cylevan.trolmasterapp:id/ib_back".
    missingId: {
      id = R.id.ib_back;
      // Searches descendants of rootView, not rootView itself.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.layout_logbook_refresh;
      SwipeRefreshLayout layoutLogbookRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogbookRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_logbook;
      SwipeRecyclerView recyclerLogbook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLogbook == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentShareLogbookBinding((LinearLayout) rootView, ibBack,
          layoutLogbookRefresh, recyclerLogbook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
