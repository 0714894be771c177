/*
 * Binds the fragment_logbook_create_content layout to typed references: four CheckBox fields and
 * four RecyclerView fields under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks each view up by id in a fixed order and throws on the first one it cannot find. An
 * instance is built only after every lookup succeeds, so each final field refers to a view that
 * was found.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class FragmentLogbookCreateContentBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEnvironmentAll;

  @NonNull
  public final CheckBox cbEquipmentsAll;

  @NonNull
  public final CheckBox cbFeedingAll;

  @NonNull
  public final CheckBox cbGrowingAll;

  @NonNull
  public final RecyclerView recyEnvironment;

  @NonNull
  public final RecyclerView recyEquipments;

  @NonNull
  public final RecyclerView recyFeeding;

  @NonNull
  public final RecyclerView recyGrowing;

  private FragmentLogbookCreateContentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbEnvironmentAll, @NonNull CheckBox cbEquipmentsAll,
      @NonNull CheckBox cbFeedingAll, @NonNull CheckBox cbGrowingAll,
      @NonNull RecyclerView recyEnvironment, @NonNull RecyclerView recyEquipments,
      @NonNull RecyclerView recyFeeding, @NonNull RecyclerView recyGrowing) {
    this.rootView = rootView;
    this.cbEnvironmentAll = cbEnvironmentAll;
    this.cbEquipmentsAll = cbEquipmentsAll;
    this.cbFeedingAll = cbFeedingAll;
    this.cbGrowingAll = cbGrowingAll;
    this.recyEnvironment = recyEnvironment;
    this.recyEquipments = recyEquipments;
    this.recyFeeding = recyFeeding;
    this.recyGrowing = recyGrowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogbookCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root's XML layout parameters are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. The parent is passed only so its layout parameters
    // apply, and attaching is done below so bind always receives this same root.
    View root = inflater.inflate(R.layout.fragment_logbook_create_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookCreateContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view's id. For example, if cb_feeding_all
    // is absent, the break happens while id equals R.id.cb_feeding_all, and cb_growing_all and the
    // four RecyclerViews are never searched.
    missingId: {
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

      // Reached only when all eight views were found. The cast also needs the root itself to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new FragmentLogbookCreateContentBinding((LinearLayout) rootView, cbEnvironmentAll,
          cbEquipmentsAll, cbFeedingAll, cbGrowingAll, recyEnvironment, recyEquipments, recyFeeding,
          recyGrowing);
    }
    // Converts the numeric id into its resource name, so the message names only the first missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
