/*
 * Binds the activity_tent_ecfan_control layout to final references for its seven child views,
 * including two WheelView instances from the app's own utils.wheelview package. The inflate
 * methods create the tree and pass its root to bind. bind resolves every id in order and throws a
 * NullPointerException naming the first missing one; otherwise it builds the binding around the
 * LinearLayout root.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityTentEcfanControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvHumidUnit;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * WheelView is a class of this app rather than a framework widget, so its behaviour is defined
   * in the utils.wheelview package.
   */
  @NonNull
  public final WheelView wvHumid;

  @NonNull
  public final WheelView wvTemp;

  private ActivityTentEcfanControlBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton ibBack, @NonNull TextView tvHumidUnit, @NonNull TextView tvTempUnit,
      @NonNull TextView tvTitle, @NonNull WheelView wvHumid, @NonNull WheelView wvTemp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.tvHumidUnit = tvHumidUnit;
    this.tvTempUnit = tvTempUnit;
    this.tvTitle = tvTitle;
    this.wvHumid = wvHumid;
    this.wvTemp = wvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentEcfanControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentEcfanControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself; when attachToParent is
    // true the root is added to parent by hand, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_tent_ecfan_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTentEcfanControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, a break leaves it naming the view that was
    // absent. Example: if tv_title is missing after btn_save, ib_back and both unit TextViews
    // resolve, id holds R.id.tv_title and the two WheelView lookups are skipped.
    missingId: {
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

      id = R.id.tv_humid_unit;
      TextView tvHumidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_humid;
      WheelView wvHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvHumid == null) {
        break missingId;
      }

      id = R.id.wv_temp;
      WheelView wvTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvTemp == null) {
        break missingId;
      }

      // All seven views were found; the cast still requires the root itself to be a LinearLayout.
      return new ActivityTentEcfanControlBinding((LinearLayout) rootView, btnSave, ibBack,
          tvHumidUnit, tvTempUnit, tvTitle, wvHumid, wvTemp);
    }
    // Converts the numeric id into its package:id/entry resource name so the thrown message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
