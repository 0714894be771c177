/*
 * Gives an activity typed, final references to the views of the activity_green_house_water layout.
 * Either inflate overload builds the view tree from that layout and passes its root to bind. bind
 * may also be used on a tree inflated elsewhere. It looks up fourteen required children by id, and
 * only then calls the private constructor. The root must be a LinearLayout and every id must be
 * found beneath it, or bind throws instead of returning a partly filled binding. Nothing is
 * reassigned after construction, so one instance always refers to one view tree.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityGreenHouseWaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final RadioButton rbWd1;

  @NonNull
  public final RadioButton rbWd2;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have passed. The
   * parameter order must match the call at the end of bind: several parameters share a type, so a
   * swap would still pass type checks and bind the wrong views.
   */
  private ActivityGreenHouseWaterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton ibBack, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llType1, @NonNull LinearLayout llType2, @NonNull RadioButton rbWd1,
      @NonNull RadioButton rbWd2, @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2,
      @NonNull RadioGroup rgChoose, @NonNull TextView tvName, @NonNull TextView tvType1,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.rbWd1 = rbWd1;
    this.rbWd2 = rbWd2;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.rgChoose = rgChoose;
    this.tvName = tvName;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and the caller must add getRoot to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets LayoutInflater create layout params suited to
    // that parent, and it returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_green_house_water, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseWaterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On success the method returns inside this block, so the lines after the block run only when
    // a lookup has failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported: with rb_wd_1 and tv_name both gone, the message names rb_wd_1.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_type_1;
      LinearLayout llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type_2;
      LinearLayout llType2 = ViewBindings.findChildViewById(rootView, id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.rb_wd_1;
      RadioButton rbWd1 = ViewBindings.findChildViewById(rootView, id);
      if (rbWd1 == null) {
        break missingId;
      }

      id = R.id.rb_wd_2;
      RadioButton rbWd2 = ViewBindings.findChildViewById(rootView, id);
      if (rbWd2 == null) {
        break missingId;
      }

      id = R.id.recycler_1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler_2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after
      // every child was found.
      return new ActivityGreenHouseWaterBinding((LinearLayout) rootView, btnSave, ibBack, ll1, ll2,
          llType1, llType2, rbWd1, rbWd2, recycler1, recycler2, rgChoose, tvName, tvType1, tvType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
