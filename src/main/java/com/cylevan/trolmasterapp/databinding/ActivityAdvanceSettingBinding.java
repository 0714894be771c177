/*
 * Binds the advanced-settings screen's layout to typed fields: four ConstraintLayout containers, a
 * back button, four image views, four SwitchCompat toggles and a text view. inflate builds the
 * view tree from the layout and hands its root to bind; bind also accepts a tree that was inflated
 * elsewhere. bind looks up all fourteen child views and passes them, with the root, to the private
 * constructor. An instance therefore exists only when every view was found and the root is a
 * LinearLayout. Otherwise construction ends with an exception naming the first absent ID.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAdvanceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCloud;

  @NonNull
  public final ConstraintLayout clDli;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clSpectrum;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final SwitchCompat switchCloud;

  @NonNull
  public final SwitchCompat switchDli;

  @NonNull
  public final SwitchCompat switchGroup;

  @NonNull
  public final SwitchCompat switchSpectrum;

  @NonNull
  public final TextView tvData;

  /**
   * Private, so bind is the only way in. Every field is set here from views that bind has already
   * checked for null.
   */
  private ActivityAdvanceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCloud, @NonNull ConstraintLayout clDli,
      @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clSpectrum,
      @NonNull ImageButton ibBack, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull SwitchCompat switchCloud,
      @NonNull SwitchCompat switchDli, @NonNull SwitchCompat switchGroup,
      @NonNull SwitchCompat switchSpectrum, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.clCloud = clCloud;
    this.clDli = clDli;
    this.clGroup = clGroup;
    this.clSpectrum = clSpectrum;
    this.ibBack = ibBack;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.switchCloud = switchCloud;
    this.switchDli = switchDli;
    this.switchGroup = switchGroup;
    this.switchSpectrum = switchSpectrum;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own root. Attaching, when
    // requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_advance_setting, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set.
    missingId: {
      // Each ID is stored before its search. When several views are absent, this field order
      // decides which one is reported.
      id = R.id.cl_cloud;
      // ViewBindings.findChildViewById searches rootView's descendants for the ID and returns null
      // when none matches.
      ConstraintLayout clCloud = ViewBindings.findChildViewById(rootView, id);
      if (clCloud == null) {
        break missingId;
      }

      id = R.id.cl_dli;
      ConstraintLayout clDli = ViewBindings.findChildViewById(rootView, id);
      if (clDli == null) {
        break missingId;
      }

      id = R.id.cl_group;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.cl_spectrum;
      ConstraintLayout clSpectrum = ViewBindings.findChildViewById(rootView, id);
      if (clSpectrum == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.switch_cloud;
      // The toggles are bound as SwitchCompat, so a view with this ID that is not a SwitchCompat
      // throws ClassCastException at this assignment.
      SwitchCompat switchCloud = ViewBindings.findChildViewById(rootView, id);
      if (switchCloud == null) {
        break missingId;
      }

      id = R.id.switch_dli;
      SwitchCompat switchDli = ViewBindings.findChildViewById(rootView, id);
      if (switchDli == null) {
        break missingId;
      }

      id = R.id.switch_group;
      SwitchCompat switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.switch_spectrum;
      SwitchCompat switchSpectrum = ViewBindings.findChildViewById(rootView, id);
      if (switchSpectrum == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAdvanceSettingBinding((LinearLayout) rootView, clCloud, clDli, clGroup,
          clSpectrum, ibBack, imageView6, imageView7, imageView8, imageView9, switchCloud, switchDli,
          switchGroup, switchSpectrum, tvData);
    }
    // The numeric ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
