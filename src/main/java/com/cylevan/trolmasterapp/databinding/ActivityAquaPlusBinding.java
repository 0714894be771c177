/*
 * Binds the views of the activity_aqua_plus layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up all thirty-four required child views by ID in a fixed order and hands them
 * to the private constructor. Callers that already have an inflated tree can call bind directly. A
 * binding is created only when every lookup succeeds, so each public field is non-null once
 * construction returns; otherwise bind throws a NullPointerException naming the first missing ID.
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
 * The constructor is private, so every instance comes from bind and has passed its full set of
 * lookups.
 */
public final class ActivityAquaPlusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The value comes from the cast in bind, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor. While the binding is referenced,
   * these references keep the whole view tree reachable.
   */
  @NonNull
  public final Button btnProfile;

  @NonNull
  public final ImageButton ibAlarm;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibParameterAdd;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final LinearLayout llManual;

  @NonNull
  public final LinearLayout llParameter;

  @NonNull
  public final LinearLayout llPump;

  @NonNull
  public final LinearLayout llValve;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioButton rbManualPump;

  @NonNull
  public final RadioButton rbManualValve;

  @NonNull
  public final RadioButton rbParameter;

  @NonNull
  public final RadioButton rbParameterFlow;

  @NonNull
  public final RadioButton rbParameterMedium;

  @NonNull
  public final RadioButton rbParameterReservoir;

  @NonNull
  public final RadioButton rbPump;

  @NonNull
  public final RadioButton rbValve;

  @NonNull
  public final RecyclerView recyclerViewManual;

  @NonNull
  public final RecyclerView recyclerViewParameter;

  @NonNull
  public final RecyclerView recyclerViewPump;

  @NonNull
  public final RecyclerView recyclerViewValve;

  /**
   * Found by ID like the other fields, so this SwipeRefreshLayout is a descendant of the root, not
   * the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgManualTab;

  @NonNull
  public final RadioGroup rgParameterTab;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvControName;

  @NonNull
  public final TextView tvManualName;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvParameterName;

  @NonNull
  public final TextView tvPumpName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValveName;

  /**
   * Looked up with R.id.view and typed only as View, so any View subclass carrying that ID
   * satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * The argument order must match the call in bind exactly, because several parameters share a
   * type and a swap would still compile. No checks happen here; the constructor relies on bind's
   * null checks having already run.
   */
  private ActivityAquaPlusBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
      @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibParameterAdd, @NonNull ImageButton ibSetting,
      @NonNull LinearLayout llManual, @NonNull LinearLayout llParameter,
      @NonNull LinearLayout llPump, @NonNull LinearLayout llValve, @NonNull RadioButton rbManual,
      @NonNull RadioButton rbManualPump, @NonNull RadioButton rbManualValve,
      @NonNull RadioButton rbParameter, @NonNull RadioButton rbParameterFlow,
      @NonNull RadioButton rbParameterMedium, @NonNull RadioButton rbParameterReservoir,
      @NonNull RadioButton rbPump, @NonNull RadioButton rbValve,
      @NonNull RecyclerView recyclerViewManual, @NonNull RecyclerView recyclerViewParameter,
      @NonNull RecyclerView recyclerViewPump, @NonNull RecyclerView recyclerViewValve,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgManualTab,
      @NonNull RadioGroup rgParameterTab, @NonNull RadioGroup rgTab, @NonNull TextView tvControName,
      @NonNull TextView tvManualName, @NonNull TextView tvModel,
      @NonNull TextView tvParameterName, @NonNull TextView tvPumpName, @NonNull TextView tvTime,
      @NonNull TextView tvValveName, @NonNull View view) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibParameterAdd = ibParameterAdd;
    this.ibSetting = ibSetting;
    this.llManual = llManual;
    this.llParameter = llParameter;
    this.llPump = llPump;
    this.llValve = llValve;
    this.rbManual = rbManual;
    this.rbManualPump = rbManualPump;
    this.rbManualValve = rbManualValve;
    this.rbParameter = rbParameter;
    this.rbParameterFlow = rbParameterFlow;
    this.rbParameterMedium = rbParameterMedium;
    this.rbParameterReservoir = rbParameterReservoir;
    this.rbPump = rbPump;
    this.rbValve = rbValve;
    this.recyclerViewManual = recyclerViewManual;
    this.recyclerViewParameter = recyclerViewParameter;
    this.recyclerViewPump = recyclerViewPump;
    this.recyclerViewValve = recyclerViewValve;
    this.refreshLayout = refreshLayout;
    this.rgManualTab = rgManualTab;
    this.rgParameterTab = rgParameterTab;
    this.rgTab = rgTab;
    this.tvControName = tvControName;
    this.tvManualName = tvManualName;
    this.tvModel = tvModel;
    this.tvParameterName = tvParameterName;
    this.tvPumpName = tvPumpName;
    this.tvTime = tvTime;
    this.tvValveName = tvValveName;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container from which to build layout parameters for
   * the root, and nothing is attached.
   */
  @NonNull
  public static ActivityAquaPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout parameters.
    // Attaching is left to addView below, so the value returned here is the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_aqua_plus, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is still added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry every required ID; a tree inflated by
   * other means is accepted as long as it meets both rules.
   */
  @NonNull
  public static ActivityAquaPlusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Any break leaves this block for the code after it, with id still holding the ID that failed.
    // Only reaching the return means every view was found. For example, if ib_back is missing,
    // btn_profile and ib_alarm are found, id becomes R.id.ib_back and the search stops there, so
    // ib_back is reported even if later IDs are also missing.
    missingId: {
      // findChildViewById searches the root's children and their descendants, not rootView itself,
      // and returns null when nothing matches.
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

      id = R.id.ib_parameter_add;
      ImageButton ibParameterAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibParameterAdd == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.ll_manual;
      LinearLayout llManual = ViewBindings.findChildViewById(rootView, id);
      if (llManual == null) {
        break missingId;
      }

      id = R.id.ll_parameter;
      LinearLayout llParameter = ViewBindings.findChildViewById(rootView, id);
      if (llParameter == null) {
        break missingId;
      }

      id = R.id.ll_pump;
      LinearLayout llPump = ViewBindings.findChildViewById(rootView, id);
      if (llPump == null) {
        break missingId;
      }

      id = R.id.ll_valve;
      LinearLayout llValve = ViewBindings.findChildViewById(rootView, id);
      if (llValve == null) {
        break missingId;
      }

      id = R.id.rb_manual;
      RadioButton rbManual = ViewBindings.findChildViewById(rootView, id);
      if (rbManual == null) {
        break missingId;
      }

      id = R.id.rb_manual_pump;
      RadioButton rbManualPump = ViewBindings.findChildViewById(rootView, id);
      if (rbManualPump == null) {
        break missingId;
      }

      id = R.id.rb_manual_valve;
      RadioButton rbManualValve = ViewBindings.findChildViewById(rootView, id);
      if (rbManualValve == null) {
        break missingId;
      }

      id = R.id.rb_parameter;
      RadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
      if (rbParameter == null) {
        break missingId;
      }

      id = R.id.rb_parameter_flow;
      RadioButton rbParameterFlow = ViewBindings.findChildViewById(rootView, id);
      if (rbParameterFlow == null) {
        break missingId;
      }

      id = R.id.rb_parameter_medium;
      RadioButton rbParameterMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbParameterMedium == null) {
        break missingId;
      }

      id = R.id.rb_parameter_reservoir;
      RadioButton rbParameterReservoir = ViewBindings.findChildViewById(rootView, id);
      if (rbParameterReservoir == null) {
        break missingId;
      }

      id = R.id.rb_pump;
      RadioButton rbPump = ViewBindings.findChildViewById(rootView, id);
      if (rbPump == null) {
        break missingId;
      }

      id = R.id.rb_valve;
      RadioButton rbValve = ViewBindings.findChildViewById(rootView, id);
      if (rbValve == null) {
        break missingId;
      }

      id = R.id.recycler_view_manual;
      RecyclerView recyclerViewManual = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewManual == null) {
        break missingId;
      }

      id = R.id.recycler_view_parameter;
      RecyclerView recyclerViewParameter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParameter == null) {
        break missingId;
      }

      id = R.id.recycler_view_pump;
      RecyclerView recyclerViewPump = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPump == null) {
        break missingId;
      }

      id = R.id.recycler_view_valve;
      RecyclerView recyclerViewValve = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewValve == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_manual_tab;
      RadioGroup rgManualTab = ViewBindings.findChildViewById(rootView, id);
      if (rgManualTab == null) {
        break missingId;
      }

      id = R.id.rg_parameter_tab;
      RadioGroup rgParameterTab = ViewBindings.findChildViewById(rootView, id);
      if (rgParameterTab == null) {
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

      id = R.id.tv_manual_name;
      TextView tvManualName = ViewBindings.findChildViewById(rootView, id);
      if (tvManualName == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_parameter_name;
      TextView tvParameterName = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterName == null) {
        break missingId;
      }

      id = R.id.tv_pump_name;
      TextView tvPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_valve_name;
      TextView tvValveName = ViewBindings.findChildViewById(rootView, id);
      if (tvValveName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type fails here with a
      // ClassCastException, not the missing-view exception below.
      return new ActivityAquaPlusBinding((LinearLayout) rootView, btnProfile, ibAlarm, ibBack,
          ibParameterAdd, ibSetting, llManual, llParameter, llPump, llValve, rbManual, rbManualPump,
          rbManualValve, rbParameter, rbParameterFlow, rbParameterMedium, rbParameterReservoir,
          rbPump, rbValve, recyclerViewManual, recyclerViewParameter, recyclerViewPump,
          recyclerViewValve, refreshLayout, rgManualTab, rgParameterTab, rgTab, tvControName,
          tvManualName, tvModel, tvParameterName, tvPumpName, tvTime, tvValveName, view);
    }
    // getResourceName gives the package:type/entry form of the failing ID, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return contract on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
