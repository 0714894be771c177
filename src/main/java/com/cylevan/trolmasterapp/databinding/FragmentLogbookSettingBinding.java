/*
 * Holds direct references to the 23 views of the fragment_logbook_setting layout so callers do not
 * have to look each one up by id. An instance comes from inflate, which inflates that layout and
 * passes the new tree to bind, or from calling bind on a view tree that already holds the layout.
 * bind looks up every view by id in a fixed order and calls the private constructor only when all
 * of them are found. Otherwise it throws, naming the first missing id. After construction every
 * field keeps pointing at the same view for the life of the object.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class FragmentLogbookSettingBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout; getRoot returns it, and every public
   * field below refers to a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null once built, because bind calls the constructor
   * only after every lookup has succeeded.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbAquaBack;

  @NonNull
  public final CheckBox cbEnvironmentAll;

  @NonNull
  public final CheckBox cbEquipmentsAll;

  @NonNull
  public final CheckBox cbFeedingAll;

  @NonNull
  public final CheckBox cbGrowingAll;

  @NonNull
  public final CheckBox cbHyBack;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibAquaDelete;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibHyDelete;

  @NonNull
  public final ImageView ivAquaPhoto;

  @NonNull
  public final ImageView ivHyPhoto;

  @NonNull
  public final RecyclerView recyEnvironment;

  @NonNull
  public final RecyclerView recyEquipments;

  @NonNull
  public final RecyclerView recyFeeding;

  @NonNull
  public final RecyclerView recyGrowing;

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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private FragmentLogbookSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull CheckBox cbAquaBack, @NonNull CheckBox cbEnvironmentAll,
      @NonNull CheckBox cbEquipmentsAll, @NonNull CheckBox cbFeedingAll,
      @NonNull CheckBox cbGrowingAll, @NonNull CheckBox cbHyBack, @NonNull EditText etName,
      @NonNull ImageButton ibAquaDelete, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibHyDelete, @NonNull ImageView ivAquaPhoto, @NonNull ImageView ivHyPhoto,
      @NonNull RecyclerView recyEnvironment, @NonNull RecyclerView recyEquipments,
      @NonNull RecyclerView recyFeeding, @NonNull RecyclerView recyGrowing,
      @NonNull RecyclerView recySystem, @NonNull RelativeLayout rlAddAqua,
      @NonNull RelativeLayout rlAddHydro, @NonNull TextView tvAquaName, @NonNull TextView tvHyName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.cbAquaBack = cbAquaBack;
    this.cbEnvironmentAll = cbEnvironmentAll;
    this.cbEquipmentsAll = cbEquipmentsAll;
    this.cbFeedingAll = cbFeedingAll;
    this.cbGrowingAll = cbGrowingAll;
    this.cbHyBack = cbHyBack;
    this.etName = etName;
    this.ibAquaDelete = ibAquaDelete;
    this.ibBack = ibBack;
    this.ibHyDelete = ibHyDelete;
    this.ivAquaPhoto = ivAquaPhoto;
    this.ivHyPhoto = ivHyPhoto;
    this.recyEnvironment = recyEnvironment;
    this.recyEquipments = recyEquipments;
    this.recyFeeding = recyFeeding;
    this.recyGrowing = recyGrowing;
    this.recySystem = recySystem;
    this.rlAddAqua = rlAddAqua;
    this.rlAddHydro = rlAddHydro;
    this.tvAquaName = tvAquaName;
    this.tvHyName = tvHyName;
  }

  /**
   * Returns the same object on every call; the return type is narrowed from View to LinearLayout
   * to match the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentLogbookSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentLogbookSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is forced off here and done separately below.
    View root = inflater.inflate(R.layout.fragment_logbook_setting, parent, false);
    // Attaching by hand keeps root as the layout's own top view; if the inflater were told to
    // attach, it would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a view still throws even though its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that holds this layout; rootView must be a LinearLayout, or the cast in the
   * final return throws ClassCastException.
   */
  @NonNull
  public static FragmentLogbookSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // it was looking for. For example, if btn_save is absent, btn_delete is found, id becomes
    // R.id.btn_save, that lookup returns null, and the message names that resource.
    missingId: {
      // Only the first missing view is reported, even if several are absent, because the search
      // stops at the first miss.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_aqua_back;
      CheckBox cbAquaBack = ViewBindings.findChildViewById(rootView, id);
      if (cbAquaBack == null) {
        break missingId;
      }

      id = R.id.cb_environment_all;
      CheckBox cbEnvironmentAll = ViewBindings.findChildViewById(rootView, id);
      if (cbEnvironmentAll == null) {
        break missingId;
      }

      id = R.id.cb_equipments_all;
      CheckBox cbEquipmentsAll = ViewBindings.findChildViewById(rootView, id);
      if (cbEquipmentsAll == null) {
        break missingId;
      }

      id = R.id.cb_feeding_all;
      CheckBox cbFeedingAll = ViewBindings.findChildViewById(rootView, id);
      if (cbFeedingAll == null) {
        break missingId;
      }

      id = R.id.cb_growing_all;
      CheckBox cbGrowingAll = ViewBindings.findChildViewById(rootView, id);
      if (cbGrowingAll == null) {
        break missingId;
      }

      id = R.id.cb_hy_back;
      CheckBox cbHyBack = ViewBindings.findChildViewById(rootView, id);
      if (cbHyBack == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_aqua_delete;
      ImageButton ibAquaDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibAquaDelete == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.recy_environment;
      RecyclerView recyEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (recyEnvironment == null) {
        break missingId;
      }

      id = R.id.recy_equipments;
      RecyclerView recyEquipments = ViewBindings.findChildViewById(rootView, id);
      if (recyEquipments == null) {
        break missingId;
      }

      id = R.id.recy_feeding;
      RecyclerView recyFeeding = ViewBindings.findChildViewById(rootView, id);
      if (recyFeeding == null) {
        break missingId;
      }

      id = R.id.recy_growing;
      RecyclerView recyGrowing = ViewBindings.findChildViewById(rootView, id);
      if (recyGrowing == null) {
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

      // Reached only when all 23 lookups have found a view.
      return new FragmentLogbookSettingBinding((LinearLayout) rootView, btnDelete, btnSave,
          cbAquaBack, cbEnvironmentAll, cbEquipmentsAll, cbFeedingAll, cbGrowingAll, cbHyBack,
          etName, ibAquaDelete, ibBack, ibHyDelete, ivAquaPhoto, ivHyPhoto, recyEnvironment,
          recyEquipments, recyFeeding, recyGrowing, recySystem, rlAddAqua, rlAddHydro, tvAquaName,
          tvHyName);
    }
    // Turns the numeric id into its full resource name so the message names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time exposes a layout that lacks a required view at once, instead of later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
