/*
 * Binds one inflated layout to 33 typed child-view references, so callers reach widgets through
 * final fields instead of repeated lookups. Control runs from either inflate overload, which
 * inflates the layout and hands its root to bind. bind resolves every id in turn and passes them
 * to the private constructor only when all are found, so a binding object never holds a partly
 * filled set of views. After construction the object keeps no other state: getRoot gives back the
 * root LinearLayout, and each public field stays fixed for the binding's lifetime.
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

public final class FragmentAquaPlusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. It is typed as
   * LinearLayout because bind casts the given root to that type, so a layout whose top element is
   * anything else fails with ClassCastException before a binding exists.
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
   * Declared as plain View, so whatever widget carries the id view in the layout satisfies the
   * lookup; callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * arguments must follow the field order exactly, because many share a type and a swapped pair
   * would still compile.
   */
  private FragmentAquaPlusBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
      @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibParameterAdd, @NonNull ImageButton ibSetting,
      @NonNull LinearLayout llManual, @NonNull LinearLayout llParameter,
      @NonNull LinearLayout llPump, @NonNull LinearLayout llValve, @NonNull RadioButton rbManual,
      @NonNull RadioButton rbManualPump, @NonNull RadioButton rbManualValve,
      @NonNull RadioButton rbParameter, @NonNull RadioButton rbParameterMedium,
      @NonNull RadioButton rbParameterReservoir, @NonNull RadioButton rbPump,
      @NonNull RadioButton rbValve, @NonNull RecyclerView recyclerViewManual,
      @NonNull RecyclerView recyclerViewParameter, @NonNull RecyclerView recyclerViewPump,
      @NonNull RecyclerView recyclerViewValve, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup rgManualTab, @NonNull RadioGroup rgParameterTab,
      @NonNull RadioGroup rgTab, @NonNull TextView tvControName, @NonNull TextView tvManualName,
      @NonNull TextView tvModel, @NonNull TextView tvParameterName, @NonNull TextView tvPumpName,
      @NonNull TextView tvTime, @NonNull TextView tvValveName, @NonNull View view) {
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
   * Returns the same LinearLayout that bind received, typed more narrowly than the interface's
   * View so callers can use it as a layout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated standalone, so layout parameters on
   * its root element are not resolved against any container, and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static FragmentAquaPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. The parent, when given, supplies layout parameters for the
   * root, and attachToParent decides whether the root is added to it. If attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentAquaPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent. bind needs that root both to find the children and
    // to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_aqua_plus, parent, false);
    // Attaching by hand after inflation gives the same visible result as letting the inflater
    // attach, while the returned view stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw, so a layout edit that drops or renames one of these ids
    // shows up here at inflation time rather than later as a null field.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. Lookups run in field declaration order, and the first one
   * that returns null stops the search. For example, with btn_profile present but ib_alarm absent,
   * id holds R.id.ib_alarm when the block is left, and that name goes into the exception.
   */
  @NonNull
  public static FragmentAquaPlusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    // Labeled block used as a forward jump: each null check breaks out of it to the shared error
    // path below. The success path returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it names exactly the view that
      // was not found.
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

      // Last lookup; once it succeeds, all 33 references are non-null, matching the @NonNull
      // promise on every field.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root's type is not checked earlier, so a root that is not a LinearLayout throws
      // ClassCastException here even though every child was found.
      return new FragmentAquaPlusBinding((LinearLayout) rootView, btnProfile, ibAlarm, ibBack,
          ibParameterAdd, ibSetting, llManual, llParameter, llPump, llValve, rbManual,
          rbManualPump, rbManualValve, rbParameter, rbParameterMedium, rbParameterReservoir, rbPump,
          rbValve, recyclerViewManual, recyclerViewParameter, recyclerViewPump, recyclerViewValve,
          refreshLayout, rgManualTab, rgParameterTab, rgTab, tvControName, tvManualName, tvModel,
          tvParameterName, tvPumpName, tvTime, tvValveName, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/ib_alarm. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the readable name. No binding object is returned
    // in this case, so callers never see half-bound fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
