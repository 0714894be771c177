/*
 * Gives typed access to the views of the fragment_carbon_x layout, whose root is a LinearLayout.
 * Both inflate overloads build that layout and pass its root to bind. bind looks up twelve views
 * by id in a fixed order and returns a binding only when every one is present; otherwise it throws
 * and names the first id it could not find. The view references are final and set once by the
 * private constructor, so a binding can only come from bind and always points into a single view
 * tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * A view binding for the layout resource fragment_carbon_x.
 */
public final class FragmentCarbonXBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which narrows the return
   * type from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final ImageButton ibAlarm;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RadioButton rbAlarm1;

  @NonNull
  public final RadioButton rbAlarm2;

  @NonNull
  public final RecyclerView recyCarbon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvControName;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTime;

  /**
   * Any widget type satisfies this lookup, because bind assigns the result to a plain View and so
   * checks nothing narrower.
   */
  @NonNull
  public final View view;

  private FragmentCarbonXBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
      @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack, @NonNull RadioButton rbAlarm1,
      @NonNull RadioButton rbAlarm2, @NonNull RecyclerView recyCarbon,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgTab,
      @NonNull TextView tvControName, @NonNull TextView tvModel, @NonNull TextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.rbAlarm1 = rbAlarm1;
    this.rbAlarm2 = rbAlarm2;
    this.recyCarbon = recyCarbon;
    this.refreshLayout = refreshLayout;
    this.rgTab = rgTab;
    this.tvControName = tvControName;
    this.tvModel = tvModel;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarbonXBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot derive the root's layout parameters from a
    // container; callers that need those must use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarbonXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand below, while the parent
    // still supplies layout parameters. When attachToParent is true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_carbon_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarbonXBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block with the id of the first missing one.
    int id;
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the failing id. For
      // example, if btn_profile is found but ib_alarm is not, the exception names ib_alarm and the
      // ten later views are never checked.
      id = R.id.btn_profile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.ib_alarm;
      ImageButton ibAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ibAlarm == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rb_alarm_1;
      RadioButton rbAlarm1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAlarm1 == null) {
        break missingId;
      }

      id = R.id.rb_alarm_2;
      RadioButton rbAlarm2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAlarm2 == null) {
        break missingId;
      }

      id = R.id.recy_carbon;
      RecyclerView recyCarbon = ViewBindings.findChildViewById(rootView, id);
      if (recyCarbon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_contro_name;
      TextView tvControName = ViewBindings.findChildViewById(rootView, id);
      if (tvControName == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new FragmentCarbonXBinding((LinearLayout) rootView, btnProfile, ibAlarm, ibBack,
          rbAlarm1, rbAlarm2, recyCarbon, refreshLayout, rgTab, tvControName, tvModel, tvTime,
          view);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
