/*
 * Connects the views of the activity_hydro_plus layout to typed public fields, so callers reach
 * each view without their own id lookups or casts. The inflate overloads build the view tree from
 * that layout and hand its top view to bind. bind searches the tree for each expected id in a
 * fixed order and stops at the first one it cannot find. When every lookup succeeds, bind passes
 * all found views to the private constructor, which stores them in final fields next to the root
 * that getRoot returns. When a lookup fails, no binding is created and a NullPointerException
 * naming the absent id is thrown; the top view must also be a LinearLayout, because bind casts it
 * to one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.galsania.avlib.widget.VideoPlayView;

/**
 * Holds one reference per view found by bind. An instance exists only after every required view
 * has been found, so no field is null once construction is done.
 */
public final class ActivityHydroPlusBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and reachable only through getRoot; it is the very view that
   * was passed to bind, after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name follows the id bind looks up for it, with underscores dropped and the next
   * letter raised: btn_advance becomes btnAdvance and iv_day_night_1 becomes ivDayNight1. Fields
   * are public and final, so they are set once in the constructor and never reassigned, though the
   * views themselves stay mutable. Each field's type is the one bind requests, so callers use it
   * without a cast.
   */
  @NonNull
  public final Button btnAdvance;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final Button btnViewAll;

  @NonNull
  public final ParameterCalendarView calendarView;

  @NonNull
  public final CheckBox cbCo2;

  @NonNull
  public final CheckBox cbHumid;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbVpd;

  @NonNull
  public final ConstraintLayout clCo2;

  @NonNull
  public final ConstraintLayout clHumid;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clVpd;

  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final ImageButton ibAlarm;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageButton ibZoom;

  @NonNull
  public final ImageView ivDayNight1;

  @NonNull
  public final ImageView ivDayNight2;

  @NonNull
  public final ImageView ivPara1;

  @NonNull
  public final ImageView ivPara2;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llParameter;

  /**
   * The numbered pairs, such as rbAuto1 and rbAuto2 or rbOn1 and rbOn2, are distinct views under
   * distinct ids; nothing in this class links one member of a pair to the other.
   */
  @NonNull
  public final RadioButton rbAuto1;

  @NonNull
  public final RadioButton rbAuto2;

  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioButton rbLive;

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
   * Six RecyclerView fields are bound here. This class sets no adapter on any of them, so filling
   * them is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerCo2;

  @NonNull
  public final RecyclerView recyclerFan;

  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final RecyclerView recyclerHumid;

  @NonNull
  public final RecyclerView recyclerProgram;

  @NonNull
  public final RecyclerView recyclerTemp;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * RadioGroup fields are bound independently of the RadioButton fields. bind does not check which
   * group a button sits in, for instance whether rbOn1 lies inside rgSwitch1.
   */
  @NonNull
  public final RadioGroup rgSwitch1;

  @NonNull
  public final RadioGroup rgSwitch2;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlLight1;

  @NonNull
  public final RelativeLayout rlLight2;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final TextView tvCo2;

  @NonNull
  public final AnimatorTextView tvCo2Number;

  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvControName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDelay1;

  @NonNull
  public final TextView tvDelay2;

  @NonNull
  public final TextView tvHumid;

  @NonNull
  public final AnimatorTextView tvHumidNumber;

  @NonNull
  public final TextView tvHumidUnit;

  @NonNull
  public final TextView tvInvisibility;

  /**
   * Requested as a plain TextView, while tvCo2Number, tvHumidNumber, tvLightNumber, tvTempNumber
   * and tvVpdNumber are AnimatorTextView. Changing this field's type means changing the type bind
   * asks for under tv_invisibility_number, and the layout has to match.
   */
  @NonNull
  public final TextView tvInvisibilityNumber;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final AnimatorTextView tvLightNumber;

  @NonNull
  public final TextView tvLightUnit;

  @NonNull
  public final TextView tvMaxCo2;

  @NonNull
  public final TextView tvMaxHumid;

  @NonNull
  public final TextView tvMaxLight;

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
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMinVpd;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModel1;

  @NonNull
  public final TextView tvModel2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvParameterModel;

  @NonNull
  public final TextView tvParameterTime;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final AnimatorTextView tvTempNumber;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleCo2;

  @NonNull
  public final TextView tvTitleFan;

  @NonNull
  public final TextView tvTitleHumid;

  @NonNull
  public final TextView tvTitleProgram;

  @NonNull
  public final TextView tvTitleTemp;

  @NonNull
  public final TextView tvVpd;

  @NonNull
  public final AnimatorTextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdUnit;

  @NonNull
  public final TextView tvWeek;

  /**
   * videoPlay and videoPlayTc2 are both required. bind throws if the layout lacks either one, even
   * when a caller only ever uses one of them.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  @NonNull
  public final ThingCameraView videoPlayTc2;

  /**
   * Bound to the id literally named view. Its type is plain View, so any widget under that id is
   * accepted, and callers must cast to reach subclass methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * lookup returned non-null. Parameters follow the same order as the fields and the lookups. Many
   * neighbours share the type TextView, so swapping two arguments would still compile but would
   * put the wrong view in a field.
   */
  private ActivityHydroPlusBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdvance,
      @NonNull Button btnProfile, @NonNull Button btnViewAll,
      @NonNull ParameterCalendarView calendarView, @NonNull CheckBox cbCo2,
      @NonNull CheckBox cbHumid, @NonNull CheckBox cbLight, @NonNull CheckBox cbTemp,
      @NonNull CheckBox cbVpd, @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clHumid,
      @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clTemp,
      @NonNull ConstraintLayout clVpd, @NonNull FrameLayout flLive, @NonNull ImageButton ibAlarm,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting, @NonNull ImageButton ibZoom,
      @NonNull ImageView ivDayNight1, @NonNull ImageView ivDayNight2, @NonNull ImageView ivPara1,
      @NonNull ImageView ivPara2, @NonNull LineChart lineChart, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llParameter, @NonNull RadioButton rbAuto1,
      @NonNull RadioButton rbAuto2, @NonNull RadioButton rbDevice, @NonNull RadioButton rbLive,
      @NonNull RadioButton rbOff1, @NonNull RadioButton rbOff2, @NonNull RadioButton rbOn1,
      @NonNull RadioButton rbOn2, @NonNull RadioButton rbParameter,
      @NonNull RecyclerView recyclerCo2, @NonNull RecyclerView recyclerFan,
      @NonNull RecyclerView recyclerGrid, @NonNull RecyclerView recyclerHumid,
      @NonNull RecyclerView recyclerProgram, @NonNull RecyclerView recyclerTemp,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgSwitch1,
      @NonNull RadioGroup rgSwitch2, @NonNull RadioGroup rgTab, @NonNull RelativeLayout rlLight1,
      @NonNull RelativeLayout rlLight2, @NonNull HorizontalScrollView scrollview,
      @NonNull TextView tvCo2, @NonNull AnimatorTextView tvCo2Number, @NonNull TextView tvCo2Unit,
      @NonNull TextView tvControName, @NonNull TextView tvDay, @NonNull TextView tvDelay1,
      @NonNull TextView tvDelay2, @NonNull TextView tvHumid,
      @NonNull AnimatorTextView tvHumidNumber, @NonNull TextView tvHumidUnit,
      @NonNull TextView tvInvisibility, @NonNull TextView tvInvisibilityNumber,
      @NonNull TextView tvLight, @NonNull AnimatorTextView tvLightNumber,
      @NonNull TextView tvLightUnit, @NonNull TextView tvMaxCo2, @NonNull TextView tvMaxHumid,
      @NonNull TextView tvMaxLight, @NonNull TextView tvMaxTemp, @NonNull TextView tvMaxVpd,
      @NonNull TextView tvMinCo2, @NonNull TextView tvMinHumid, @NonNull TextView tvMinLight,
      @NonNull TextView tvMinTemp, @NonNull TextView tvMinVpd, @NonNull TextView tvModel,
      @NonNull TextView tvModel1, @NonNull TextView tvModel2, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvParameterModel, @NonNull TextView tvParameterTime,
      @NonNull TextView tvState1, @NonNull TextView tvState2, @NonNull TextView tvTemp,
      @NonNull AnimatorTextView tvTempNumber, @NonNull TextView tvTempUnit,
      @NonNull TextView tvTime, @NonNull TextView tvTitleCo2, @NonNull TextView tvTitleFan,
      @NonNull TextView tvTitleHumid, @NonNull TextView tvTitleProgram,
      @NonNull TextView tvTitleTemp, @NonNull TextView tvVpd,
      @NonNull AnimatorTextView tvVpdNumber, @NonNull TextView tvVpdUnit, @NonNull TextView tvWeek,
      @NonNull VideoPlayView videoPlay, @NonNull ThingCameraView videoPlayTc2,
      @NonNull View view) {
    // Plain assignments with no checks; the @NonNull annotations are not enforced at run time, so
    // the non-null guarantee rests on bind alone.
    this.rootView = rootView;
    this.btnAdvance = btnAdvance;
    this.btnProfile = btnProfile;
    this.btnViewAll = btnViewAll;
    this.calendarView = calendarView;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbTemp = cbTemp;
    this.cbVpd = cbVpd;
    this.clCo2 = clCo2;
    this.clHumid = clHumid;
    this.clLight = clLight;
    this.clTemp = clTemp;
    this.clVpd = clVpd;
    this.flLive = flLive;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.ibZoom = ibZoom;
    this.ivDayNight1 = ivDayNight1;
    this.ivDayNight2 = ivDayNight2;
    this.ivPara1 = ivPara1;
    this.ivPara2 = ivPara2;
    this.lineChart = lineChart;
    this.llDevice = llDevice;
    this.llParameter = llParameter;
    this.rbAuto1 = rbAuto1;
    this.rbAuto2 = rbAuto2;
    this.rbDevice = rbDevice;
    this.rbLive = rbLive;
    this.rbOff1 = rbOff1;
    this.rbOff2 = rbOff2;
    this.rbOn1 = rbOn1;
    this.rbOn2 = rbOn2;
    this.rbParameter = rbParameter;
    this.recyclerCo2 = recyclerCo2;
    this.recyclerFan = recyclerFan;
    this.recyclerGrid = recyclerGrid;
    this.recyclerHumid = recyclerHumid;
    this.recyclerProgram = recyclerProgram;
    this.recyclerTemp = recyclerTemp;
    this.refreshLayout = refreshLayout;
    this.rgSwitch1 = rgSwitch1;
    this.rgSwitch2 = rgSwitch2;
    this.rgTab = rgTab;
    this.rlLight1 = rlLight1;
    this.rlLight2 = rlLight2;
    this.scrollview = scrollview;
    this.tvCo2 = tvCo2;
    this.tvCo2Number = tvCo2Number;
    this.tvCo2Unit = tvCo2Unit;
    this.tvControName = tvControName;
    this.tvDay = tvDay;
    this.tvDelay1 = tvDelay1;
    this.tvDelay2 = tvDelay2;
    this.tvHumid = tvHumid;
    this.tvHumidNumber = tvHumidNumber;
    this.tvHumidUnit = tvHumidUnit;
    this.tvInvisibility = tvInvisibility;
    this.tvInvisibilityNumber = tvInvisibilityNumber;
    this.tvLight = tvLight;
    this.tvLightNumber = tvLightNumber;
    this.tvLightUnit = tvLightUnit;
    this.tvMaxCo2 = tvMaxCo2;
    this.tvMaxHumid = tvMaxHumid;
    this.tvMaxLight = tvMaxLight;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxVpd = tvMaxVpd;
    this.tvMinCo2 = tvMinCo2;
    this.tvMinHumid = tvMinHumid;
    this.tvMinLight = tvMinLight;
    this.tvMinTemp = tvMinTemp;
    this.tvMinVpd = tvMinVpd;
    this.tvModel = tvModel;
    this.tvModel1 = tvModel1;
    this.tvModel2 = tvModel2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvParameterModel = tvParameterModel;
    this.tvParameterTime = tvParameterTime;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
    this.tvTemp = tvTemp;
    this.tvTempNumber = tvTempNumber;
    this.tvTempUnit = tvTempUnit;
    this.tvTime = tvTime;
    this.tvTitleCo2 = tvTitleCo2;
    this.tvTitleFan = tvTitleFan;
    this.tvTitleHumid = tvTitleHumid;
    this.tvTitleProgram = tvTitleProgram;
    this.tvTitleTemp = tvTitleTemp;
    this.tvVpd = tvVpd;
    this.tvVpdNumber = tvVpdNumber;
    this.tvVpdUnit = tvVpdUnit;
    this.tvWeek = tvWeek;
    this.videoPlay = videoPlay;
    this.videoPlayTc2 = videoPlayTc2;
    this.view = view;
  }

  /**
   * Narrows the View return type declared in ViewBinding to LinearLayout, so callers need no cast.
   * Every call returns the same object that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached. Without a parent, LayoutInflater does
   * not turn the layout_ attributes of the layout's top element into layout parameters.
   */
  @NonNull
  public static ActivityHydroPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, because parent.addView is then called
   * on it. When attachToParent is false, a parent may still be passed so the top element receives
   * layout parameters that fit it.
   */
  @NonNull
  public static ActivityHydroPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attachment. With true,
    // LayoutInflater returns the parent instead of the new top view, and bind would then search
    // from the parent and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_hydro_plus, parent, false);
    // Adding the view by hand after inflation attaches it while root still points at the layout's
    // own top view, which is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If bind throws, a root already added to
    // parent stays in parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its top view is a LinearLayout and it
   * contains every id below. Because the method leaves the labelled block at the first null, only
   * the first absent id in lookup order is reported: with both btn_profile and tv_week absent, the
   * message names btn_profile. A view that exists under an id but has an unrelated class fails
   * differently. The generic lookup result is cast when it is assigned, which throws
   * ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static ActivityHydroPlusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labelled block sends every failed lookup to the single error path after it. The view
    // variables declared inside the block are out of scope there, so only id carries information
    // out.
    missingId: {
      // id must be assigned before the lookup, not after it. If the assignment were moved below
      // the null check, a break would report the previous view's id instead of the one that was
      // not found.
      id = R.id.btn_advance;
      // findChildViewById searches the views inside rootView and returns the first match for the
      // id. If the layout repeats an id, only that first view is bound.
      Button btnAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvance == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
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

      id = R.id.iv_day_night_1;
      ImageView ivDayNight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNight1 == null) {
        break missingId;
      }

      id = R.id.iv_day_night_2;
      ImageView ivDayNight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNight2 == null) {
        break missingId;
      }

      id = R.id.iv_para_1;
      ImageView ivPara1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPara1 == null) {
        break missingId;
      }

      id = R.id.iv_para_2;
      ImageView ivPara2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPara2 == null) {
        break missingId;
      }

      // The variable's type decides the cast: a view under line_chart that is not a LineChart
      // makes this assignment throw ClassCastException, while null here means only that the id is
      // absent.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_parameter;
      LinearLayout llParameter = ViewBindings.findChildViewById(rootView, id);
      if (llParameter == null) {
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

      id = R.id.rb_device;
      RadioButton rbDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbDevice == null) {
        break missingId;
      }

      id = R.id.rb_live;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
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

      id = R.id.recycler_co2;
      RecyclerView recyclerCo2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCo2 == null) {
        break missingId;
      }

      id = R.id.recycler_fan;
      RecyclerView recyclerFan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFan == null) {
        break missingId;
      }

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      id = R.id.recycler_humid;
      RecyclerView recyclerHumid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHumid == null) {
        break missingId;
      }

      id = R.id.recycler_program;
      RecyclerView recyclerProgram = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProgram == null) {
        break missingId;
      }

      id = R.id.recycler_temp;
      RecyclerView recyclerTemp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTemp == null) {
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

      id = R.id.rl_light_1;
      RelativeLayout rlLight1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLight1 == null) {
        break missingId;
      }

      id = R.id.rl_light_2;
      RelativeLayout rlLight2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLight2 == null) {
        break missingId;
      }

      // The id scrollview has no underscore, so the field keeps the same name; the type requested
      // is HorizontalScrollView, and a vertical ScrollView under this id would fail the cast.
      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_co2;
      TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2 == null) {
        break missingId;
      }

      id = R.id.tv_co2_number;
      AnimatorTextView tvCo2Number = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_delay_1;
      TextView tvDelay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay1 == null) {
        break missingId;
      }

      id = R.id.tv_delay_2;
      TextView tvDelay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay2 == null) {
        break missingId;
      }

      id = R.id.tv_humid;
      TextView tvHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvHumid == null) {
        break missingId;
      }

      id = R.id.tv_humid_number;
      AnimatorTextView tvHumidNumber = ViewBindings.findChildViewById(rootView, id);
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
      AnimatorTextView tvLightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNumber == null) {
        break missingId;
      }

      id = R.id.tv_light_unit;
      TextView tvLightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLightUnit == null) {
        break missingId;
      }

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

      id = R.id.tv_model_1;
      TextView tvModel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvModel1 == null) {
        break missingId;
      }

      id = R.id.tv_model_2;
      TextView tvModel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModel2 == null) {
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

      id = R.id.tv_number_1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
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

      id = R.id.tv_state_1;
      TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tv_state_2;
      TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvState2 == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_number;
      AnimatorTextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title_co2;
      TextView tvTitleCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCo2 == null) {
        break missingId;
      }

      id = R.id.tv_title_fan;
      TextView tvTitleFan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFan == null) {
        break missingId;
      }

      id = R.id.tv_title_humid;
      TextView tvTitleHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHumid == null) {
        break missingId;
      }

      id = R.id.tv_title_program;
      TextView tvTitleProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgram == null) {
        break missingId;
      }

      id = R.id.tv_title_temp;
      TextView tvTitleTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTemp == null) {
        break missingId;
      }

      id = R.id.tv_vpd;
      TextView tvVpd = ViewBindings.findChildViewById(rootView, id);
      if (tvVpd == null) {
        break missingId;
      }

      id = R.id.tv_vpd_number;
      AnimatorTextView tvVpdNumber = ViewBindings.findChildViewById(rootView, id);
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
      VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_play_tc2;
      ThingCameraView videoPlayTc2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayTc2 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means every preceding null check
      // passed.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only for a LinearLayout root. Any other top view throws
      // ClassCastException here, after all lookups have already passed, and no binding is
      // returned.
      return new ActivityHydroPlusBinding((LinearLayout) rootView, btnAdvance, btnProfile,
          btnViewAll, calendarView, cbCo2, cbHumid, cbLight, cbTemp, cbVpd, clCo2, clHumid,
          clLight, clTemp, clVpd, flLive, ibAlarm, ibBack, ibSetting, ibZoom, ivDayNight1,
          ivDayNight2, ivPara1, ivPara2, lineChart, llDevice, llParameter, rbAuto1, rbAuto2,
          rbDevice, rbLive, rbOff1, rbOff2, rbOn1, rbOn2, rbParameter, recyclerCo2, recyclerFan,
          recyclerGrid, recyclerHumid, recyclerProgram, recyclerTemp, refreshLayout, rgSwitch1,
          rgSwitch2, rgTab, rlLight1, rlLight2, scrollview, tvCo2, tvCo2Number, tvCo2Unit,
          tvControName, tvDay, tvDelay1, tvDelay2, tvHumid, tvHumidNumber, tvHumidUnit,
          tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvMaxCo2,
          tvMaxHumid, tvMaxLight, tvMaxTemp, tvMaxVpd, tvMinCo2, tvMinHumid, tvMinLight, tvMinTemp,
          tvMinVpd, tvModel, tvModel1, tvModel2, tvName1, tvName2, tvNumber1, tvNumber2,
          tvParameterModel, tvParameterTime, tvState1, tvState2, tvTemp, tvTempNumber, tvTempUnit,
          tvTime, tvTitleCo2, tvTitleFan, tvTitleHumid, tvTitleProgram, tvTitleTemp, tvVpd,
          tvVpdNumber, tvVpdUnit, tvWeek, videoPlay, videoPlayTc2, view);
    }
    // Runs only on the failure path, so successful binds never pay for the resource name lookup.
    // getResourceName gives the full "package:type/entry" form. For example, a missing btn_advance
    // yields "com.cylevan.trolmasterapp:id/btn_advance".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a caller sees the failure at bind time, naming the view,
    // rather than later at first use of a null field. For the example above the message reads
    // "Missing required view with ID: com.cylevan.trolmasterapp:id/btn_advance".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
