/*
 * Binds the views of layout activity_hydro_pro_calendar_preset to typed fields so callers can
 * reach them without their own id lookups. A caller either calls inflate, which inflates the
 * layout and passes the root to bind, or calls bind on a view it already holds. bind looks up five
 * child views by id and fails at the first one that is absent. An instance holds only final view
 * references, so getRoot and the public fields can be read in any order once it exists.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityHydroProCalendarPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SwipeRecyclerView recyclerData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each reference
   * is non-null.
   */
  private ActivityHydroProCalendarPresetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDelete, @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack,
      @NonNull SwipeRecyclerView recyclerData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.recyclerData = recyclerData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProCalendarPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProCalendarPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent is still passed so the root
    // gets layout params that suit it. Attaching is done by hand just below. Passing
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_hydro_pro_calendar_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProCalendarPresetBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view.
    // For example, if cb_delete is found but ib_add is not, the exception names ib_add and the
    // later three ids are never checked.
    missingId: {
      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recycler_data;
      SwipeRecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityHydroProCalendarPresetBinding((LinearLayout) rootView, cbDelete, ibAdd,
          ibBack, recyclerData, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
