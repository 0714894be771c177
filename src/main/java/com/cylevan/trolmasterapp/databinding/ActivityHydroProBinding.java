/*
 * Gives typed access to the views of the activity_hydro_pro layout, so callers need no
 * findViewById calls of their own. A caller either uses one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up 94 child ids in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. Only when every lookup succeeds does it call
 * the private constructor, which stores each view in a final field. The instance holds no other
 * state, and getRoot returns the LinearLayout that the tree hangs from.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.calendar.parameter.ParameterCalendarView;
import com.galsania.avlib.widget.VideoPlayView;

/**
 * Instances come only from bind, because the constructor is private, so every field on an instance
 * has already passed bind's null check. All fields are final and set once. The binding holds
 * references to the views without detaching or owning them, and keeping an instance reachable
 * keeps the whole inflated tree reachable through rootView.
 */
public final class ActivityHydroProBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the view it receives to
   * that type before constructing. It is private, and getRoot is its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from id btn_profile. btnReminder and btnViewAll below follow the same pattern, each
   * with its own lookup in bind, so none of the three is null once the constructor has run.
   */
  @NonNull
  public final Button btnProfile;

  @NonNull
  public final Button btnReminder;

  @NonNull
  public final Button btnViewAll;

  /**
   * Typed as ParameterCalendarView, so the view under calendar_view must be that class or a
   * subclass. The generic result of findChildViewById is cast on assignment in bind, and a
   * different class there fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final ParameterCalendarView calendarView;

  /**
   * First of eight CheckBoxes. Their suffixes are Co2, Humid, Light, MediumEc, MediumTemp, Moist,
   * Temp and Vpd, and the same eight suffixes recur on the ConstraintLayouts and on the min/max
   * TextViews. The binding only exposes them; checked state and any link between a box and its row
   * belong to the code using the binding.
   */
  @NonNull
  public final CheckBox cbCo2;

  @NonNull
  public final CheckBox cbHumid;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final CheckBox cbMediumEc;

  @NonNull
  public final CheckBox cbMediumTemp;

  @NonNull
  public final CheckBox cbMoist;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbVpd;

  /**
   * Eight ConstraintLayouts with the same suffixes as the check boxes above. bind looks them up
   * only after all the check boxes, so a layout missing both cb_vpd and cl_co2 reports cb_vpd.
   */
  @NonNull
  public final ConstraintLayout clCo2;

  @NonNull
  public final ConstraintLayout clHumid;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ConstraintLayout clMediumEc;

  @NonNull
  public final ConstraintLayout clMediumTemp;

  @NonNull
  public final ConstraintLayout clMoist;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clVpd;

  @NonNull
  public final FrameLayout flLive;

  /**
   * Five ImageButtons, each found by its own ib_ id. If one of these ids were given to a view of
   * another type in the layout, bind would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final ImageButton ibAlarm;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageButton ibZoom;

  /**
   * Chart view found under line_chart. The binding does no chart setup, so data, axes and styling
   * are left to whoever uses the binding.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Four LinearLayouts: llLight1, llLight2, llManual and llParameter. Each is a descendant found
   * by id and is distinct from rootView, which is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llLight1;

  @NonNull
  public final LinearLayout llLight2;

  @NonNull
  public final LinearLayout llManual;

  @NonNull
  public final LinearLayout llParameter;

  /**
   * Nine RadioButtons, each looked up independently of the three RadioGroups further down. The
   * binding keeps no record of which group holds which button; that comes from the layout alone.
   */
  @NonNull
  public final RadioButton rbAuto1;

  @NonNull
  public final RadioButton rbAuto2;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioButton rbOff1;

  @NonNull
  public final RadioButton rbOff2;

  @NonNull
  public final RadioButton rbOn1;

  @NonNull
  public final RadioButton rbOn2;

  @NonNull
  public final RadioButton rbParameter;

  /**
   * First of two RecyclerViews, recycler_device and recycler_grid. The binding sets neither an
   * adapter nor a layout manager, and a RecyclerView without a layout manager lays out no
   * children, so both must be supplied after binding.
   */
  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final RecyclerView recyclerGrid;

  /**
   * Resolved from refresh_layout. Its refresh listener and spinner state are not touched here.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * rgSwitch1, rgSwitch2 and rgTab are found like any other view. Their checked-change listeners
   * and current selection are set outside this class.
   */
  @NonNull
  public final RadioGroup rgSwitch1;

  @NonNull
  public final RadioGroup rgSwitch2;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final HorizontalScrollView scrollview;

  /**
   * First of 44 TextViews, the largest group. Co2, Humid, Light, Temp and Vpd each have a base, a
   * Number and a Unit field, Invisibility has a base and a Number field only, and Light adds
   * Number1 and Number2.
   */
  @NonNull
  public final TextView tvCo2;

  @NonNull
  public final TextView tvCo2Number;

  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvControName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHumid;

  @NonNull
  public final TextView tvHumidNumber;

  @NonNull
  public final TextView tvHumidUnit;

  @NonNull
  public final TextView tvInvisibility;

  @NonNull
  public final TextView tvInvisibilityNumber;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvLightNumber;

  @NonNull
  public final TextView tvLightNumber1;

  @NonNull
  public final TextView tvLightNumber2;

  @NonNull
  public final TextView tvLightUnit;

  /**
   * Eight max fields followed by eight min fields, using the same suffixes as the check boxes and
   * ConstraintLayouts. One suffix therefore spans four fields, for example cbTemp, clTemp,
   * tvMaxTemp and tvMinTemp.
   */
  @NonNull
  public final TextView tvMaxCo2;

  @NonNull
  public final TextView tvMaxHumid;

  @NonNull
  public final TextView tvMaxLight;

  @NonNull
  public final TextView tvMaxMediumEc;

  @NonNull
  public final TextView tvMaxMediumTemp;

  @NonNull
  public final TextView tvMaxMoist;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMaxVpd;

  @NonNull
  public final TextView tvMinCo2;

  @NonNull
  public final TextView tvMinHumid;

  @NonNull
  public final TextView tvMinLight;

  @NonNull
  public final TextView tvMinMediumEc;

  @NonNull
  public final TextView tvMinMediumTemp;

  @NonNull
  public final TextView tvMinMoist;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMinVpd;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvParameterModel;

  @NonNull
  public final TextView tvParameterTime;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempNumber;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVpd;

  @NonNull
  public final TextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdUnit;

  @NonNull
  public final TextView tvWeek;

  /**
   * Two views whose classes come from other imported libraries. bind treats them like any other
   * view, but an exception thrown while constructing either class during inflation comes out of
   * inflate before bind is reached.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  @NonNull
  public final ThingCameraView videoPlayTc2;

  /**
   * Typed as plain View, so any class under the id view satisfies the cast, and only its absence
   * can make bind fail here.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind, which passes the root plus 94 views in field declaration order. Every
   * argument has already been null-checked there, so the constructor performs no checks of its
   * own.
   */
  private ActivityHydroProBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
      @NonNull Button btnReminder, @NonNull Button btnViewAll,
      @NonNull ParameterCalendarView calendarView, @NonNull CheckBox cbCo2,
      @NonNull CheckBox cbHumid, @NonNull CheckBox cbLight, @NonNull CheckBox cbMediumEc,
      @NonNull CheckBox cbMediumTemp, @NonNull CheckBox cbMoist, @NonNull CheckBox cbTemp,
      @NonNull CheckBox cbVpd, @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clHumid,
      @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clMediumEc,
      @NonNull ConstraintLayout clMediumTemp, @NonNull ConstraintLayout clMoist,
      @NonNull ConstraintLayout clTemp, @NonNull ConstraintLayout clVpd,
      @NonNull FrameLayout flLive, @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibMenu, @NonNull ImageButton ibSetting, @NonNull ImageButton ibZoom,
      @NonNull LineChart lineChart, @NonNull LinearLayout llLight1, @NonNull LinearLayout llLight2,
      @NonNull LinearLayout llManual, @NonNull LinearLayout llParameter,
      @NonNull RadioButton rbAuto1, @NonNull RadioButton rbAuto2, @NonNull RadioButton rbLive,
      @NonNull RadioButton rbManual, @NonNull RadioButton rbOff1, @NonNull RadioButton rbOff2,
      @NonNull RadioButton rbOn1, @NonNull RadioButton rbOn2, @NonNull RadioButton rbParameter,
      @NonNull RecyclerView recyclerDevice, @NonNull RecyclerView recyclerGrid,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgSwitch1,
      @NonNull RadioGroup rgSwitch2, @NonNull RadioGroup rgTab,
      @NonNull HorizontalScrollView scrollview, @NonNull TextView tvCo2,
      @NonNull TextView tvCo2Number, @NonNull TextView tvCo2Unit, @NonNull TextView tvControName,
      @NonNull TextView tvDay, @NonNull TextView tvHumid, @NonNull TextView tvHumidNumber,
      @NonNull TextView tvHumidUnit, @NonNull TextView tvInvisibility,
      @NonNull TextView tvInvisibilityNumber, @NonNull TextView tvLight,
      @NonNull TextView tvLightNumber, @NonNull TextView tvLightNumber1,
      @NonNull TextView tvLightNumber2, @NonNull TextView tvLightUnit, @NonNull TextView tvMaxCo2,
      @NonNull TextView tvMaxHumid, @NonNull TextView tvMaxLight, @NonNull TextView tvMaxMediumEc,
      @NonNull TextView tvMaxMediumTemp, @NonNull TextView tvMaxMoist, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMaxVpd, @NonNull TextView tvMinCo2, @NonNull TextView tvMinHumid,
      @NonNull TextView tvMinLight, @NonNull TextView tvMinMediumEc,
      @NonNull TextView tvMinMediumTemp, @NonNull TextView tvMinMoist, @NonNull TextView tvMinTemp,
      @NonNull TextView tvMinVpd, @NonNull TextView tvModel, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvParameterModel,
      @NonNull TextView tvParameterTime, @NonNull TextView tvTemp, @NonNull TextView tvTempNumber,
      @NonNull TextView tvTempUnit, @NonNull TextView tvTime, @NonNull TextView tvVpd,
      @NonNull TextView tvVpdNumber, @NonNull TextView tvVpdUnit, @NonNull TextView tvWeek,
      @NonNull VideoPlayView videoPlay, @NonNull ThingCameraView videoPlayTc2,
      @NonNull View view) {
    // The assignments have no side effects and follow declaration order. Adding a view means
    // adding a field, a parameter here, an assignment, a lookup in bind and an argument in bind's
    // constructor call, with the parameter and the argument in matching positions.
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.btnReminder = btnReminder;
    this.btnViewAll = btnViewAll;
    this.calendarView = calendarView;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbTemp = cbTemp;
    this.cbVpd = cbVpd;
    this.clCo2 = clCo2;
    this.clHumid = clHumid;
    this.clLight = clLight;
    this.clMediumEc = clMediumEc;
    this.clMediumTemp = clMediumTemp;
    this.clMoist = clMoist;
    this.clTemp = clTemp;
    this.clVpd = clVpd;
    this.flLive = flLive;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibMenu = ibMenu;
    this.ibSetting = ibSetting;
    this.ibZoom = ibZoom;
    this.lineChart = lineChart;
    this.llLight1 = llLight1;
    this.llLight2 = llLight2;
    this.llManual = llManual;
    this.llParameter = llParameter;
    this.rbAuto1 = rbAuto1;
    this.rbAuto2 = rbAuto2;
    this.rbLive = rbLive;
    this.rbManual = rbManual;
    this.rbOff1 = rbOff1;
    this.rbOff2 = rbOff2;
    this.rbOn1 = rbOn1;
    this.rbOn2 = rbOn2;
    this.rbParameter = rbParameter;
    this.recyclerDevice = recyclerDevice;
    this.recyclerGrid = recyclerGrid;
    this.refreshLayout = refreshLayout;
    this.rgSwitch1 = rgSwitch1;
    this.rgSwitch2 = rgSwitch2;
    this.rgTab = rgTab;
    this.scrollview = scrollview;
    this.tvCo2 = tvCo2;
    this.tvCo2Number = tvCo2Number;
    this.tvCo2Unit = tvCo2Unit;
    this.tvControName = tvControName;
    this.tvDay = tvDay;
    this.tvHumid = tvHumid;
    this.tvHumidNumber = tvHumidNumber;
    this.tvHumidUnit = tvHumidUnit;
    this.tvInvisibility = tvInvisibility;
    this.tvInvisibilityNumber = tvInvisibilityNumber;
    this.tvLight = tvLight;
    this.tvLightNumber = tvLightNumber;
    this.tvLightNumber1 = tvLightNumber1;
    this.tvLightNumber2 = tvLightNumber2;
    this.tvLightUnit = tvLightUnit;
    this.tvMaxCo2 = tvMaxCo2;
    this.tvMaxHumid = tvMaxHumid;
    this.tvMaxLight = tvMaxLight;
    this.tvMaxMediumEc = tvMaxMediumEc;
    this.tvMaxMediumTemp = tvMaxMediumTemp;
    this.tvMaxMoist = tvMaxMoist;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxVpd = tvMaxVpd;
    this.tvMinCo2 = tvMinCo2;
    this.tvMinHumid = tvMinHumid;
    this.tvMinLight = tvMinLight;
    this.tvMinMediumEc = tvMinMediumEc;
    this.tvMinMediumTemp = tvMinMediumTemp;
    this.tvMinMoist = tvMinMoist;
    this.tvMinTemp = tvMinTemp;
    this.tvMinVpd = tvMinVpd;
    this.tvModel = tvModel;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvParameterModel = tvParameterModel;
    this.tvParameterTime = tvParameterTime;
    this.tvTemp = tvTemp;
    this.tvTempNumber = tvTempNumber;
    this.tvTempUnit = tvTempUnit;
    this.tvTime = tvTime;
    this.tvVpd = tvVpd;
    this.tvVpdNumber = tvVpdNumber;
    this.tvVpdUnit = tvVpdUnit;
    this.tvWeek = tvWeek;
    this.videoPlay = videoPlay;
    this.videoPlayTc2 = videoPlayTc2;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. This is sound because bind casts the
   * root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater has nothing to build
   * LayoutParams from, so the returned root carries none until it is added to a container.
   */
  @NonNull
  public static ActivityHydroProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityHydroProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater turn the root's layout_ attributes
    // into LayoutParams from the parent. It also keeps the returned view the layout's own root;
    // with true the inflater would return the parent, which bind would then wrongly cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_hydro_pro, parent, false);
    // addView runs before bind, so with attachToParent true the root is already in the parent even
    // if bind then throws for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the same root that was just inflated and, if requested, attached.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. The root must be a LinearLayout, and the
   * cast is checked only in the final constructor call, so a wrong root type fails with
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityHydroProBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break to this label leaves the block and lands on the throw below, skipping the return.
    // The label shares its name with the String declared at the end, which Java allows because
    // labels and local variables use separate namespaces.
    missingId: {
      // Lookups run in field-name order and stop at the first absent id, so one call reports at
      // most one missing view. For example, if cb_humid and tv_week are both absent, the sixth
      // lookup fails with id still holding R.id.cb_humid, the exception names that entry, and
      // tv_week is never checked.
      id = R.id.btn_profile;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If rootView is not a ViewGroup it has no children, every lookup returns null, and
      // bind fails right here naming btn_profile.
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_reminder;
      Button btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.btn_view_all;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      ParameterCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cb_co2;
      CheckBox cbCo2 = ViewBindings.findChildViewById(rootView, id);
      if (cbCo2 == null) {
        break missingId;
      }

      id = R.id.cb_humid;
      CheckBox cbHumid = ViewBindings.findChildViewById(rootView, id);
      if (cbHumid == null) {
        break missingId;
      }

      id = R.id.cb_light;
      CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.cb_medium_ec;
      CheckBox cbMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (cbMediumEc == null) {
        break missingId;
      }

      id = R.id.cb_medium_temp;
      CheckBox cbMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbMediumTemp == null) {
        break missingId;
      }

      id = R.id.cb_moist;
      CheckBox cbMoist = ViewBindings.findChildViewById(rootView, id);
      if (cbMoist == null) {
        break missingId;
      }

      id = R.id.cb_temp;
      CheckBox cbTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbTemp == null) {
        break missingId;
      }

      id = R.id.cb_vpd;
      CheckBox cbVpd = ViewBindings.findChildViewById(rootView, id);
      if (cbVpd == null) {
        break missingId;
      }

      // The ConstraintLayout lookups start only after all eight CheckBoxes are found. This
      // ordering matters only for which id an error names, not for the resulting binding.
      id = R.id.cl_co2;
      ConstraintLayout clCo2 = ViewBindings.findChildViewById(rootView, id);
      if (clCo2 == null) {
        break missingId;
      }

      id = R.id.cl_humid;
      ConstraintLayout clHumid = ViewBindings.findChildViewById(rootView, id);
      if (clHumid == null) {
        break missingId;
      }

      id = R.id.cl_light;
      ConstraintLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.cl_medium_ec;
      ConstraintLayout clMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (clMediumEc == null) {
        break missingId;
      }

      id = R.id.cl_medium_temp;
      ConstraintLayout clMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (clMediumTemp == null) {
        break missingId;
      }

      id = R.id.cl_moist;
      ConstraintLayout clMoist = ViewBindings.findChildViewById(rootView, id);
      if (clMoist == null) {
        break missingId;
      }

      id = R.id.cl_temp;
      ConstraintLayout clTemp = ViewBindings.findChildViewById(rootView, id);
      if (clTemp == null) {
        break missingId;
      }

      id = R.id.cl_vpd;
      ConstraintLayout clVpd = ViewBindings.findChildViewById(rootView, id);
      if (clVpd == null) {
        break missingId;
      }

      id = R.id.fl_live;
      FrameLayout flLive = ViewBindings.findChildViewById(rootView, id);
      if (flLive == null) {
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

      id = R.id.ib_menu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.ib_zoom;
      ImageButton ibZoom = ViewBindings.findChildViewById(rootView, id);
      if (ibZoom == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_light_1;
      LinearLayout llLight1 = ViewBindings.findChildViewById(rootView, id);
      if (llLight1 == null) {
        break missingId;
      }

      id = R.id.ll_light_2;
      LinearLayout llLight2 = ViewBindings.findChildViewById(rootView, id);
      if (llLight2 == null) {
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

      // Buttons are resolved by id anywhere under the root, so moving a RadioButton to another
      // RadioGroup in the layout changes nothing in this class.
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

      id = R.id.rb_live;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_manual;
      RadioButton rbManual = ViewBindings.findChildViewById(rootView, id);
      if (rbManual == null) {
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

      id = R.id.rb_parameter;
      RadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
      if (rbParameter == null) {
        break missingId;
      }

      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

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

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // If the layout reuses an id, the lookup returns whichever match the search reaches first.
      // The other view with that id gets no field and is not reported.
      id = R.id.tv_co2;
      TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2 == null) {
        break missingId;
      }

      id = R.id.tv_co2_number;
      TextView tvCo2Number = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Number == null) {
        break missingId;
      }

      id = R.id.tv_co2_unit;
      TextView tvCo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Unit == null) {
        break missingId;
      }

      id = R.id.tv_contro_name;
      TextView tvControName = ViewBindings.findChildViewById(rootView, id);
      if (tvControName == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_humid;
      TextView tvHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvHumid == null) {
        break missingId;
      }

      id = R.id.tv_humid_number;
      TextView tvHumidNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidNumber == null) {
        break missingId;
      }

      id = R.id.tv_humid_unit;
      TextView tvHumidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidUnit == null) {
        break missingId;
      }

      id = R.id.tv_invisibility;
      TextView tvInvisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibility == null) {
        break missingId;
      }

      id = R.id.tv_invisibility_number;
      TextView tvInvisibilityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibilityNumber == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_light_number;
      TextView tvLightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNumber == null) {
        break missingId;
      }

      id = R.id.tv_light_number_1;
      TextView tvLightNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_light_number_2;
      TextView tvLightNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_light_unit;
      TextView tvLightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLightUnit == null) {
        break missingId;
      }

      // Max fields are all resolved before any min field, following the same alphabetical order by
      // field name as every other group.
      id = R.id.tv_max_co2;
      TextView tvMaxCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCo2 == null) {
        break missingId;
      }

      id = R.id.tv_max_humid;
      TextView tvMaxHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHumid == null) {
        break missingId;
      }

      id = R.id.tv_max_light;
      TextView tvMaxLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLight == null) {
        break missingId;
      }

      id = R.id.tv_max_medium_ec;
      TextView tvMaxMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMediumEc == null) {
        break missingId;
      }

      id = R.id.tv_max_medium_temp;
      TextView tvMaxMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_max_moist;
      TextView tvMaxMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMoist == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_max_vpd;
      TextView tvMaxVpd = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVpd == null) {
        break missingId;
      }

      id = R.id.tv_min_co2;
      TextView tvMinCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinCo2 == null) {
        break missingId;
      }

      id = R.id.tv_min_humid;
      TextView tvMinHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHumid == null) {
        break missingId;
      }

      id = R.id.tv_min_light;
      TextView tvMinLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLight == null) {
        break missingId;
      }

      id = R.id.tv_min_medium_ec;
      TextView tvMinMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMediumEc == null) {
        break missingId;
      }

      id = R.id.tv_min_medium_temp;
      TextView tvMinMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_moist;
      TextView tvMinMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMoist == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_vpd;
      TextView tvMinVpd = ViewBindings.findChildViewById(rootView, id);
      if (tvMinVpd == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_parameter_model;
      TextView tvParameterModel = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterModel == null) {
        break missingId;
      }

      id = R.id.tv_parameter_time;
      TextView tvParameterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterTime == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_number;
      TextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNumber == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vpd;
      TextView tvVpd = ViewBindings.findChildViewById(rootView, id);
      if (tvVpd == null) {
        break missingId;
      }

      id = R.id.tv_vpd_number;
      TextView tvVpdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdNumber == null) {
        break missingId;
      }

      id = R.id.tv_vpd_unit;
      TextView tvVpdUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdUnit == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.video_play;
      // As with the other typed lookups, a view under video_play of an unrelated class fails the
      // implicit cast on this assignment with ClassCastException, not with the missing-view
      // exception.
      VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_play_tc2;
      ThingCameraView videoPlayTc2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayTc2 == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; once it succeeds, id is not read again.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 94 lookups returned non-null. Arguments must stay in the
      // constructor's parameter order: many neighbours share a type, so swapping two of the same
      // type would compile and bind the wrong views to those fields.
      return new ActivityHydroProBinding((LinearLayout) rootView, btnProfile, btnReminder,
          btnViewAll, calendarView, cbCo2, cbHumid, cbLight, cbMediumEc, cbMediumTemp, cbMoist,
          cbTemp, cbVpd, clCo2, clHumid, clLight, clMediumEc, clMediumTemp, clMoist, clTemp, clVpd,
          flLive, ibAlarm, ibBack, ibMenu, ibSetting, ibZoom, lineChart, llLight1, llLight2,
          llManual, llParameter, rbAuto1, rbAuto2, rbLive, rbManual, rbOff1, rbOff2, rbOn1, rbOn2,
          rbParameter, recyclerDevice, recyclerGrid, refreshLayout, rgSwitch1, rgSwitch2, rgTab,
          scrollview, tvCo2, tvCo2Number, tvCo2Unit, tvControName, tvDay, tvHumid, tvHumidNumber,
          tvHumidUnit, tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightNumber1,
          tvLightNumber2, tvLightUnit, tvMaxCo2, tvMaxHumid, tvMaxLight, tvMaxMediumEc,
          tvMaxMediumTemp, tvMaxMoist, tvMaxTemp, tvMaxVpd, tvMinCo2, tvMinHumid, tvMinLight,
          tvMinMediumEc, tvMinMediumTemp, tvMinMoist, tvMinTemp, tvMinVpd, tvModel, tvName1, tvName2,
          tvParameterModel, tvParameterTime, tvTemp, tvTempNumber, tvTempUnit, tvTime, tvVpd,
          tvVpdNumber, tvVpdUnit, tvWeek, videoPlay, videoPlayTc2, view);
    }
    // Reached only through break missingId, so id is the one whose lookup failed. getResourceName
    // returns the full package:type/entry form, such as package:id/cb_humid, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every normal return.
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
