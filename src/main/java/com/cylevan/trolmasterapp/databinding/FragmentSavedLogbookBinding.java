/*
 * Gives typed access to the views of the fragment_saved_logbook layout: a back button, a pair of
 * SwipeRefreshLayout views and a pair of SwipeRecyclerView views named suolue and xiangqing, and a
 * SwitchCompat. The inflate overloads create the tree and pass its root to bind, and bind is the
 * only path to the private constructor. Every view must be present: the first one missing ends
 * bind with a NullPointerException, so a caller never holds a binding with an unset field. getRoot
 * hands back the root that bind received.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A view binding for the layout file located at /layout/fragment_saved_logbook.xml.
 *
 * <p>This binding contains references to each view element defined within
 * the layout file. Views can be accessed by their ID, using the corresponding
 * public `final` variable of this class.
 */
public final class FragmentSavedLogbookBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SwipeRefreshLayout layoutRefreshSuolue;

  @NonNull
  public final SwipeRefreshLayout layoutRefreshXiangqing;

  @NonNull
  public final SwipeRecyclerView recyclerSuolue;

  @NonNull
  public final SwipeRecyclerView recyclerXiangqing;

  @NonNull
  public final SwitchCompat switchSaved;

  private FragmentSavedLogbookBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull SwipeRefreshLayout layoutRefreshSuolue,
      @NonNull SwipeRefreshLayout layoutRefreshXiangqing,
      @NonNull SwipeRecyclerView recyclerSuolue, @NonNull SwipeRecyclerView recyclerXiangqing,
      @NonNull SwitchCompat switchSaved) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.layoutRefreshSuolue = layoutRefreshSuolue;
    this.layoutRefreshXiangqing = layoutRefreshXiangqing;
    this.recyclerSuolue = recyclerSuolue;
    this.recyclerXiangqing = recyclerXiangqing;
    this.switchSaved = switchSaved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with a null parent and no attach. The caller then places the root, and it
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachToRoot is false so that this
    // method decides on its own whether to attach.
    View root = inflater.inflate(R.layout.fragment_saved_logbook, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedLogbookBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.layout_refresh_suolue;
      SwipeRefreshLayout layoutRefreshSuolue = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshSuolue == null) {
        break missingId;
      }

      id = R.id.layout_refresh_xiangqing;
      SwipeRefreshLayout layoutRefreshXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshXiangqing == null) {
        break missingId;
      }

      id = R.id.recycler_suolue;
      SwipeRecyclerView recyclerSuolue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuolue == null) {
        break missingId;
      }

      id = R.id.recycler_xiangqing;
      SwipeRecyclerView recyclerXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerXiangqing == null) {
        break missingId;
      }

      id = R.id.switch_saved;
      SwitchCompat switchSaved = ViewBindings.findChildViewById(rootView, id);
      if (switchSaved == null) {
        break missingId;
      }

      // All six views were found when this line runs. A root of any other type than LinearLayout
      // throws ClassCastException here.
      return new FragmentSavedLogbookBinding((LinearLayout) rootView, ibBack, layoutRefreshSuolue,
          layoutRefreshXiangqing, recyclerSuolue, recyclerXiangqing, switchSaved);
    }
    // Turns the int id into a readable name, for example
    // "com.cylevan.trolmasterapp:id/ib_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks stop at the first miss, a layout lacking recycler_suolue and switch_saved
    // names only recycler_suolue, and switch_saved is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
