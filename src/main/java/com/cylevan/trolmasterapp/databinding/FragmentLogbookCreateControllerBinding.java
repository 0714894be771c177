/*
 * Binds the fragment_logbook_create_controller layout to eleven typed views under a LinearLayout
 * root: two CheckBoxes, two ImageButtons, two ImageViews, a RecyclerView, two RelativeLayouts and
 * two TextViews. Either inflate overload creates the view tree and passes its root to bind. bind
 * searches for each view in declaration order and builds the binding only when none is missing.
 * Otherwise it throws, naming the first absent id, and no instance exists to hold partly filled
 * fields.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class FragmentLogbookCreateControllerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the other views are public final fields set once by the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAquaBack;

  @NonNull
  public final CheckBox cbHyBack;

  @NonNull
  public final ImageButton ibAquaDelete;

  @NonNull
  public final ImageButton ibHyDelete;

  @NonNull
  public final ImageView ivAquaPhoto;

  @NonNull
  public final ImageView ivHyPhoto;

  @NonNull
  public final RecyclerView recySystem;

  @NonNull
  public final RelativeLayout rlAddAqua;

  @NonNull
  public final RelativeLayout rlAddHydro;

  @NonNull
  public final TextView tvAquaName;

  @NonNull
  public final TextView tvHyName;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only with views it has
   * already found.
   */
  private FragmentLogbookCreateControllerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAquaBack, @NonNull CheckBox cbHyBack,
      @NonNull ImageButton ibAquaDelete, @NonNull ImageButton ibHyDelete,
      @NonNull ImageView ivAquaPhoto, @NonNull ImageView ivHyPhoto,
      @NonNull RecyclerView recySystem, @NonNull RelativeLayout rlAddAqua,
      @NonNull RelativeLayout rlAddHydro, @NonNull TextView tvAquaName,
      @NonNull TextView tvHyName) {
    this.rootView = rootView;
    this.cbAquaBack = cbAquaBack;
    this.cbHyBack = cbHyBack;
    this.ibAquaDelete = ibAquaDelete;
    this.ibHyDelete = ibHyDelete;
    this.ivAquaPhoto = ivAquaPhoto;
    this.ivHyPhoto = ivHyPhoto;
    this.recySystem = recySystem;
    this.rlAddAqua = rlAddAqua;
    this.rlAddHydro = rlAddHydro;
    this.tvAquaName = tvAquaName;
    this.tvHyName = tvHyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogbookCreateControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookCreateControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never adds the root itself; the
    // attachToParent flag is handled just below instead.
    View root = inflater.inflate(R.layout.fragment_logbook_create_controller, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookCreateControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves this block early, and id holds whichever id was last assigned.
    // For example, if rl_add_hydro is missing, the break happens with id equal to
    // R.id.rl_add_hydro, and tv_aqua_name and tv_hy_name are not looked up at all.
    missingId: {
      id = R.id.cb_aqua_back;
      CheckBox cbAquaBack = ViewBindings.findChildViewById(rootView, id);
      if (cbAquaBack == null) {
        break missingId;
      }

      id = R.id.cb_hy_back;
      CheckBox cbHyBack = ViewBindings.findChildViewById(rootView, id);
      if (cbHyBack == null) {
        break missingId;
      }

      id = R.id.ib_aqua_delete;
      ImageButton ibAquaDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibAquaDelete == null) {
        break missingId;
      }

      id = R.id.ib_hy_delete;
      ImageButton ibHyDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibHyDelete == null) {
        break missingId;
      }

      id = R.id.iv_aqua_photo;
      ImageView ivAquaPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAquaPhoto == null) {
        break missingId;
      }

      id = R.id.iv_hy_photo;
      ImageView ivHyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHyPhoto == null) {
        break missingId;
      }

      id = R.id.recy_system;
      RecyclerView recySystem = ViewBindings.findChildViewById(rootView, id);
      if (recySystem == null) {
        break missingId;
      }

      id = R.id.rl_add_aqua;
      RelativeLayout rlAddAqua = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAqua == null) {
        break missingId;
      }

      id = R.id.rl_add_hydro;
      RelativeLayout rlAddHydro = ViewBindings.findChildViewById(rootView, id);
      if (rlAddHydro == null) {
        break missingId;
      }

      id = R.id.tv_aqua_name;
      TextView tvAquaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAquaName == null) {
        break missingId;
      }

      id = R.id.tv_hy_name;
      TextView tvHyName = ViewBindings.findChildViewById(rootView, id);
      if (tvHyName == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views. A root that is not a LinearLayout makes
      // this cast throw a ClassCastException rather than the missing-view error.
      return new FragmentLogbookCreateControllerBinding((LinearLayout) rootView, cbAquaBack,
          cbHyBack, ibAquaDelete, ibHyDelete, ivAquaPhoto, ivHyPhoto, recySystem, rlAddAqua,
          rlAddHydro, tvAquaName, tvHyName);
    }
    // Only the block's break lands here, so id is always the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
