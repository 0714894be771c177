/*
 * Binds the fragment_logbook layout: an add button, a pull-to-refresh container, a
 * SwipeRecyclerView list and a TextView, all under a LinearLayout root. inflate builds the tree
 * and passes it to bind, which looks up the four ids in order. The binding is built only when all
 * four are present; otherwise bind throws with the name of the first missing id. The binding holds
 * only these references.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentLogbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibLogbookAdd;

  /**
   * Only the reference is held; no refresh listener or colours are set here.
   */
  @NonNull
  public final SwipeRefreshLayout layoutLogbookRefresh;

  @NonNull
  public final SwipeRecyclerView recyclerLogbook;

  /**
   * Required like the others: the layout must contain tv_null, whatever its visibility, or bind
   * throws.
   */
  @NonNull
  public final TextView tvNull;

  /**
   * Private, so every instance comes from bind after all four views were checked non-null.
   */
  private FragmentLogbookBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibLogbookAdd,
      @NonNull SwipeRefreshLayout layoutLogbookRefresh,
      @NonNull SwipeRecyclerView recyclerLogbook, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.ibLogbookAdd = ibLogbookAdd;
    this.layoutLogbookRefresh = layoutLogbookRefresh;
    this.recyclerLogbook = recyclerLogbook;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout parameters without attaching; a true attachToParent needs a non-null
    // parent, or addView throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_logbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.ib_logbook_add;
      AppCompatImageButton ibLogbookAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibLogbookAdd == null) {
        break missingId;
      }

      // Looked up as SwipeRefreshLayout, and recycler_logbook as SwipeRecyclerView. A view of
      // another class at either id fails with a ClassCastException rather than the missing-view
      // error.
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

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is then cast to LinearLayout.
      return new FragmentLogbookBinding((LinearLayout) rootView, ibLogbookAdd, layoutLogbookRefresh,
          recyclerLogbook, tvNull);
    }
    // Names only the first missing view in the order ib_logbook_add, layout_logbook_refresh,
    // recycler_logbook, tv_null. With the last two both absent, the message cites
    // recycler_logbook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
