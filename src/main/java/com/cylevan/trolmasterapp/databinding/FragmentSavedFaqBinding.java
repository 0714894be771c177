/*
 * Wraps the views of the fragment_saved_faq layout in typed fields so callers need no lookups of
 * their own. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds a back button, two SwipeRefreshLayout views and two SwipeRecyclerView views
 * (suolue and xiangqing), and a SwitchCompat, then builds the instance. getRoot returns the same
 * root that bind received. If any view is missing, bind throws before an instance exists, so every
 * field of a built binding is set.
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
 * A view binding for the layout file located at /layout/fragment_saved_faq.xml.
 *
 * <p>This binding contains references to each view element defined within
 * the layout file. Views can be accessed by their ID, using the corresponding
 * public `final` variable of this class.
 */
public final class FragmentSavedFaqBinding implements ViewBinding {
  /**
   * Holds the root of the inflated tree. Its type is LinearLayout because bind casts the view it
   * is given to that type, and getRoot returns it unchanged.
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

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores each view
   * as given and checks nothing, because bind has already turned away any null.
   */
  private FragmentSavedFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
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
  public static FragmentSavedFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // it from attaching; the attach happens below only when asked, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_saved_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedFaqBinding bind(@NonNull View rootView) {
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

      // Reached only when all six lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentSavedFaqBinding((LinearLayout) rootView, ibBack, layoutRefreshSuolue,
          layoutRefreshXiangqing, recyclerSuolue, recyclerXiangqing, switchSaved);
    }
    // Gives the full resource name, such as "com.cylevan.trolmasterapp:id/ib_back", instead of
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in the order above, so a layout missing both ib_back and switch_saved
    // reports only ib_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
