/*
 * Binds the activity_guide layout: a ConstraintLayout root holding a Button, three RadioButtons
 * and a ViewPager, all required. inflate builds the tree from the layout and hands the root to
 * bind, which looks up each id in a fixed order. bind returns the binding once all five are found,
 * or throws a NullPointerException naming the first missing one.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylevan.trolmasterapp.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSkip;

  @NonNull
  public final RadioButton rbGuide1;

  @NonNull
  public final RadioButton rbGuide2;

  @NonNull
  public final RadioButton rbGuide3;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so instances exist only through bind; rbGuide1 to rbGuide3 share a type, so their
   * order here must match the call in bind.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSkip,
      @NonNull RadioButton rbGuide1, @NonNull RadioButton rbGuide2, @NonNull RadioButton rbGuide3,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btSkip = btSkip;
    this.rbGuide1 = rbGuide1;
    this.rbGuide2 = rbGuide2;
    this.rbGuide3 = rbGuide3;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's own ConstraintLayout
    // root for bind. A null parent with attachToParent true then fails at addView.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_skip;
      Button btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.rb_guide_1;
      RadioButton rbGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGuide1 == null) {
        break missingId;
      }

      id = R.id.rb_guide_2;
      RadioButton rbGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGuide2 == null) {
        break missingId;
      }

      id = R.id.rb_guide_3;
      RadioButton rbGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (rbGuide3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, unlike the LinearLayout roots of the
      // other bindings; any other root class throws ClassCastException here.
      return new ActivityGuideBinding((ConstraintLayout) rootView, btSkip, rbGuide1, rbGuide2,
          rbGuide3, viewpager);
    }
    // Only reached via a break, so id is the resource id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
