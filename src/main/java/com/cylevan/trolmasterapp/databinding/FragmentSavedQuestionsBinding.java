/*
 * Binds the fragment_saved_questions layout to typed fields: a back button, SwipeRefreshLayout and
 * SwipeRecyclerView pairs suffixed suolue and xiangqing, and a SwitchCompat. Either inflate
 * overload inflates the layout and calls bind on the root. bind looks up each view in a fixed
 * order and builds the instance only if all are found. Otherwise it throws and names the first id
 * that is absent. The root stays reachable through getRoot.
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
 * A view binding for the layout file located at /layout/fragment_saved_questions.xml.
 *
 * <p>This binding contains references to each view element defined within
 * the layout file. Views can be accessed by their ID, using the corresponding
 * public `final` variable of this class.
 */
public final class FragmentSavedQuestionsBinding implements ViewBinding {
  /**
   * Set once from bind's argument after the LinearLayout cast, and returned as is by getRoot.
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
   * Private and free of checks; callers go through bind, which has already confirmed that all six
   * views exist.
   */
  private FragmentSavedQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull SwipeRefreshLayout layoutRefreshSuolue,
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
  public static FragmentSavedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the result is unattached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that parent without adding
    // it yet. The add below happens only for attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_saved_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedQuestionsBinding bind(@NonNull View rootView) {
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

      // Built only after every lookup succeeded. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new FragmentSavedQuestionsBinding((LinearLayout) rootView, ibBack,
          layoutRefreshSuolue, layoutRefreshXiangqing, recyclerSuolue, recyclerXiangqing,
          switchSaved);
    }
    // Produces a name like "com.cylevan.trolmasterapp:id/ib_back" for the message rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The order of the checks decides what is reported: if ib_back and recycler_xiangqing are both
    // absent, only ib_back appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
