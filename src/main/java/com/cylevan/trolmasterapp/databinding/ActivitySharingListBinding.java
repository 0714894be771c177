/*
 * Binds the six ID-bearing views of the activity_sharing_list layout to final fields of one
 * object, among them a SwipeRecyclerView and a SwipeRefreshLayout. inflate turns the layout into a
 * view tree. bind fills the fields by looking each view up by ID and throws a NullPointerException
 * naming the first ID not found, so an instance always has all six views.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * A view binding class for the layout R.layout.activity_sharing_list.
 *
 * This class contains direct references to all views that have an ID in the corresponding layout, and binding
 * logic to initialize this class with a given view hierarchy.
 */
public final class ActivitySharingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewShare;

  @NonNull
  public final CheckBox cbDelSave;

  @NonNull
  public final ImageButton ibBack;

  /**
   * A LinearLayout found by its own ID and held apart from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final SwipeRecyclerView recyShareList;

  @NonNull
  public final SwipeRefreshLayout shareLayoutRefresh;

  /**
   * Private; bind has null-checked every argument before it arrives here.
   */
  private ActivitySharingListBinding(@NonNull LinearLayout rootView, @NonNull Button btnNewShare,
      @NonNull CheckBox cbDelSave, @NonNull ImageButton ibBack,
      @NonNull LinearLayout linearLayout3, @NonNull SwipeRecyclerView recyShareList,
      @NonNull SwipeRefreshLayout shareLayoutRefresh) {
    this.rootView = rootView;
    this.btnNewShare = btnNewShare;
    this.cbDelSave = cbDelSave;
    this.ibBack = ibBack;
    this.linearLayout3 = linearLayout3;
    this.recyShareList = recyShareList;
    this.shareLayoutRefresh = shareLayoutRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, returning a binding whose root is not in
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout params for the root. addView below
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sharing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and kept on a miss, so the exception names the first absent
    // view. For example, with cb_del_save absent, btn_new_share was found and later IDs are never
    // tried.
    missingId: {
      id = R.id.btn_new_share;
      Button btnNewShare = ViewBindings.findChildViewById(rootView, id);
      if (btnNewShare == null) {
        break missingId;
      }

      id = R.id.cb_del_save;
      CheckBox cbDelSave = ViewBindings.findChildViewById(rootView, id);
      if (cbDelSave == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.recy_share_list;
      SwipeRecyclerView recyShareList = ViewBindings.findChildViewById(rootView, id);
      if (recyShareList == null) {
        break missingId;
      }

      id = R.id.share_layout_refresh;
      SwipeRefreshLayout shareLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutRefresh == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, or ClassCastException is raised.
      return new ActivitySharingListBinding((LinearLayout) rootView, btnNewShare, cbDelSave, ibBack,
          linearLayout3, recyShareList, shareLayoutRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
