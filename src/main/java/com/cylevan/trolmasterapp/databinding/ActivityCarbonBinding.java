/*
 * Binds the activity_carbon layout: a LinearLayout root with twelve required children, including
 * buttons, two radio buttons and a RadioGroup, a RecyclerView, a SwipeRefreshLayout, text views
 * and a plain View. Callers reach it through inflate, or by calling bind on an existing tree. bind
 * resolves each id in a fixed order and either builds the binding with all twelve views or throws
 * for the first one missing. The binding holds no state beyond these final references, so its user
 * sets up any listener, adapter or refresh handling through the fields.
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
 * getRoot and the twelve public final fields are the class's whole surface, and none of them
 * change after construction.
 */
public final class ActivityCarbonBinding implements ViewBinding {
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

  /**
   * Typed as androidx SwipeRefreshLayout; the binding registers no refresh listener, so that is
   * left to whoever uses it.
   */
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
   * Typed as a plain View, so any widget under the view id passes the lookup; callers that need a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  private ActivityCarbonBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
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
  public static ActivityCarbonBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes have no parent to resolve
    // against until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the inflater returns the root itself, which bind needs; a
    // true attachToParent then adds the root with the params computed for parent.
    View root = inflater.inflate(R.layout.activity_carbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarbonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order. If rg_tab and tv_time were both missing, the break happens at
    // rg_tab and only that name reaches the message.
    missingId: {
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

      // R.id.view is an id literally named view; its lookup comes last, so a failure here means
      // all eleven earlier views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityCarbonBinding((LinearLayout) rootView, btnProfile, ibAlarm, ibBack,
          rbAlarm1, rbAlarm2, recyCarbon, refreshLayout, rgTab, tvControName, tvModel, tvTime,
          view);
    }
    // Reached only through a break; the name includes package and type, as in package:id/tv_model.
    // The NullPointerException is unchecked, so callers of bind get it without a throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
