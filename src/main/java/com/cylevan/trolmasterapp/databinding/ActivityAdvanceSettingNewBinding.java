/*
 * Gives typed, non-null references to the views of the advance-setting-new layout, so callers
 * don't repeat ID lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds 41 child views by ID and, only when all of them are present, hands
 * them with the root to the private constructor. The root must be a LinearLayout. The first absent
 * child stops binding with a NullPointerException naming its ID, so no field is ever left null.
 * The fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Every field is set once in the constructor, so a binding can't be re-pointed at another tree; to
 * get the views of a new tree, inflate or bind again.
 */
public final class ActivityAdvanceSettingNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type is why bind casts the
   * root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind calls the constructor only
   * after every lookup returned a view; callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout clCloud;

  @NonNull
  public final ConstraintLayout clDli;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clSpectrum;

  @NonNull
  public final ConstraintLayout clSpectrumGroup;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout llData;

  /**
   * The button fields form three families numbered 1 to 5, bound in the order auto, off, on;
   * sharing numbers with rgSwitch1 to rgSwitch5 is a naming match only, since nothing here ties a
   * button to a group.
   */
  @NonNull
  public final RadioButton rbAuto1;

  @NonNull
  public final RadioButton rbAuto2;

  @NonNull
  public final RadioButton rbAuto3;

  @NonNull
  public final RadioButton rbAuto4;

  @NonNull
  public final RadioButton rbAuto5;

  @NonNull
  public final RadioButton rbOff1;

  @NonNull
  public final RadioButton rbOff2;

  @NonNull
  public final RadioButton rbOff3;

  @NonNull
  public final RadioButton rbOff4;

  @NonNull
  public final RadioButton rbOff5;

  @NonNull
  public final RadioButton rbOn1;

  @NonNull
  public final RadioButton rbOn2;

  @NonNull
  public final RadioButton rbOn3;

  @NonNull
  public final RadioButton rbOn4;

  @NonNull
  public final RadioButton rbOn5;

  /**
   * Found by ID as a descendant like every other view; it is not the root, which stays the
   * LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgSwitch1;

  @NonNull
  public final RadioGroup rgSwitch2;

  @NonNull
  public final RadioGroup rgSwitch3;

  @NonNull
  public final RadioGroup rgSwitch4;

  @NonNull
  public final RadioGroup rgSwitch5;

  @NonNull
  public final SwitchCompat switchCloud;

  @NonNull
  public final SwitchCompat switchDli;

  @NonNull
  public final SwitchCompat switchGroup;

  @NonNull
  public final SwitchCompat switchSpectrum;

  @NonNull
  public final SwitchCompat switchSpectrumGroup;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvNameDli;

  /**
   * Private, so bind is the only way to build one; it stores the arguments as given and checks
   * nothing itself, relying on bind to pass only views it found.
   */
  private ActivityAdvanceSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCloud, @NonNull ConstraintLayout clDli,
      @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clSpectrum,
      @NonNull ConstraintLayout clSpectrumGroup, @NonNull ImageButton ibBack,
      @NonNull ImageView imageView4, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull LinearLayout llData, @NonNull RadioButton rbAuto1, @NonNull RadioButton rbAuto2,
      @NonNull RadioButton rbAuto3, @NonNull RadioButton rbAuto4, @NonNull RadioButton rbAuto5,
      @NonNull RadioButton rbOff1, @NonNull RadioButton rbOff2, @NonNull RadioButton rbOff3,
      @NonNull RadioButton rbOff4, @NonNull RadioButton rbOff5, @NonNull RadioButton rbOn1,
      @NonNull RadioButton rbOn2, @NonNull RadioButton rbOn3, @NonNull RadioButton rbOn4,
      @NonNull RadioButton rbOn5, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup rgSwitch1, @NonNull RadioGroup rgSwitch2, @NonNull RadioGroup rgSwitch3,
      @NonNull RadioGroup rgSwitch4, @NonNull RadioGroup rgSwitch5,
      @NonNull SwitchCompat switchCloud, @NonNull SwitchCompat switchDli,
      @NonNull SwitchCompat switchGroup, @NonNull SwitchCompat switchSpectrum,
      @NonNull SwitchCompat switchSpectrumGroup, @NonNull TextView tvData,
      @NonNull TextView tvDelay, @NonNull TextView tvNameDli) {
    // Assignments follow the parameter order, which matches bind's lookup order; adding a view
    // means updating the field, parameter, assignment, lookup and constructor call together.
    this.rootView = rootView;
    this.clCloud = clCloud;
    this.clDli = clDli;
    this.clGroup = clGroup;
    this.clSpectrum = clSpectrum;
    this.clSpectrumGroup = clSpectrumGroup;
    this.ibBack = ibBack;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.llData = llData;
    this.rbAuto1 = rbAuto1;
    this.rbAuto2 = rbAuto2;
    this.rbAuto3 = rbAuto3;
    this.rbAuto4 = rbAuto4;
    this.rbAuto5 = rbAuto5;
    this.rbOff1 = rbOff1;
    this.rbOff2 = rbOff2;
    this.rbOff3 = rbOff3;
    this.rbOff4 = rbOff4;
    this.rbOff5 = rbOff5;
    this.rbOn1 = rbOn1;
    this.rbOn2 = rbOn2;
    this.rbOn3 = rbOn3;
    this.rbOn4 = rbOn4;
    this.rbOn5 = rbOn5;
    this.refreshLayout = refreshLayout;
    this.rgSwitch1 = rgSwitch1;
    this.rgSwitch2 = rgSwitch2;
    this.rgSwitch3 = rgSwitch3;
    this.rgSwitch4 = rgSwitch4;
    this.rgSwitch5 = rgSwitch5;
    this.switchCloud = switchCloud;
    this.switchDli = switchDli;
    this.switchGroup = switchGroup;
    this.switchSpectrum = switchSpectrum;
    this.switchSpectrumGroup = switchSpectrumGroup;
    this.tvData = tvData;
    this.tvDelay = tvDelay;
    this.tvNameDli = tvNameDli;
  }

  /**
   * Returns the same LinearLayout that bind received, which callers use as the layout's top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityAdvanceSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then binds; a parent given with
   * attachToParent false is used only for the root's layout params.
   */
  @NonNull
  public static ActivityAdvanceSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_advance_setting_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated some other way; it performs lookups only and never inflates or
   * attaches anything.
   */
  @NonNull
  public static ActivityAdvanceSettingNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID and is reported below.
    int id;
    // The labeled block lets every failed check share one exit: break skips the return, and id
    // still holds the ID that was being looked up.
    missingId: {
      // Order matters only for error reporting: if both cl_dli and tv_data were absent, the checks
      // stop at cl_dli, the earlier lookup, and that is the ID named in the exception.
      id = R.id.cl_cloud;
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

      id = R.id.cl_spectrum_group;
      ConstraintLayout clSpectrumGroup = ViewBindings.findChildViewById(rootView, id);
      if (clSpectrumGroup == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rb_auto_1;
      RadioButton rbAuto1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto1 == null) {
        break missingId;
      }

      id = R.id.rb_auto_2;
      RadioButton rbAuto2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto2 == null) {
        break missingId;
      }

      // For example, a layout lacking rb_auto_3 binds the first 14 views, then exits here with id
      // set to rb_auto_3, and no later view is looked up.
      id = R.id.rb_auto_3;
      RadioButton rbAuto3 = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto3 == null) {
        break missingId;
      }

      id = R.id.rb_auto_4;
      RadioButton rbAuto4 = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto4 == null) {
        break missingId;
      }

      id = R.id.rb_auto_5;
      RadioButton rbAuto5 = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto5 == null) {
        break missingId;
      }

      id = R.id.rb_off_1;
      RadioButton rbOff1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOff1 == null) {
        break missingId;
      }

      id = R.id.rb_off_2;
      RadioButton rbOff2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOff2 == null) {
        break missingId;
      }

      id = R.id.rb_off_3;
      RadioButton rbOff3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOff3 == null) {
        break missingId;
      }

      id = R.id.rb_off_4;
      RadioButton rbOff4 = ViewBindings.findChildViewById(rootView, id);
      if (rbOff4 == null) {
        break missingId;
      }

      id = R.id.rb_off_5;
      RadioButton rbOff5 = ViewBindings.findChildViewById(rootView, id);
      if (rbOff5 == null) {
        break missingId;
      }

      id = R.id.rb_on_1;
      RadioButton rbOn1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOn1 == null) {
        break missingId;
      }

      id = R.id.rb_on_2;
      RadioButton rbOn2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOn2 == null) {
        break missingId;
      }

      id = R.id.rb_on_3;
      RadioButton rbOn3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOn3 == null) {
        break missingId;
      }

      id = R.id.rb_on_4;
      RadioButton rbOn4 = ViewBindings.findChildViewById(rootView, id);
      if (rbOn4 == null) {
        break missingId;
      }

      id = R.id.rb_on_5;
      RadioButton rbOn5 = ViewBindings.findChildViewById(rootView, id);
      if (rbOn5 == null) {
        break missingId;
      }

      // refresh_layout is checked between the radio buttons and the radio groups, so it is reached
      // only after all 15 buttons were found.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_switch_1;
      RadioGroup rgSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch1 == null) {
        break missingId;
      }

      id = R.id.rg_switch_2;
      RadioGroup rgSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch2 == null) {
        break missingId;
      }

      id = R.id.rg_switch_3;
      RadioGroup rgSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch3 == null) {
        break missingId;
      }

      id = R.id.rg_switch_4;
      RadioGroup rgSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch4 == null) {
        break missingId;
      }

      id = R.id.rg_switch_5;
      RadioGroup rgSwitch5 = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch5 == null) {
        break missingId;
      }

      id = R.id.switch_cloud;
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

      id = R.id.switch_spectrum_group;
      SwitchCompat switchSpectrumGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchSpectrumGroup == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_name_dli;
      TextView tvNameDli = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDli == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded; the cast is the last check and throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAdvanceSettingNewBinding((LinearLayout) rootView, clCloud, clDli, clGroup,
          clSpectrum, clSpectrumGroup, ibBack, imageView4, imageView6, imageView7, imageView8,
          imageView9, llData, rbAuto1, rbAuto2, rbAuto3, rbAuto4, rbAuto5, rbOff1, rbOff2, rbOff3,
          rbOff4, rbOff5, rbOn1, rbOn2, rbOn3, rbOn4, rbOn5, refreshLayout, rgSwitch1, rgSwitch2,
          rgSwitch3, rgSwitch4, rgSwitch5, switchCloud, switchDli, switchGroup, switchSpectrum,
          switchSpectrumGroup, tvData, tvDelay, tvNameDli);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.cylevan.trolmasterapp:id/cl_cloud" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId can share the label's name because labels and variables live in separate
    // namespaces; the message reads like "Missing required view with ID:
    // com.cylevan.trolmasterapp:id/cl_cloud".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
