/*
 * Holds typed references to the child views of the fragment_tent_x layout, so callers reach each
 * view through a field instead of calling findViewById themselves. An instance comes either from
 * inflate, which inflates the layout and hands its root to bind, or from bind directly on a root
 * that was inflated elsewhere. bind looks up each child id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that id. Otherwise it passes
 * every view to the private constructor. The object only stores references: it sets no listeners,
 * text or visibility, and no field can be reassigned, so each new inflation of the layout needs a
 * new binding.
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
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.galsania.avlib.widget.VideoPlayView;

/**
 * Implements ViewBinding only through getRoot. Everything else is public final view fields, so
 * code holding an instance reads views directly and cannot replace one after bind has run.
 */
public final class FragmentTentXBinding implements ViewBinding {
  /**
   * The view that bind received, stored as a LinearLayout. It is the only private field and is
   * reached only through getRoot, while every child view below is public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.btn_camera, the first id bind checks. If it is absent, the error names
   * it, whatever else the layout also lacks.
   */
  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnViewAll;

  /**
   * The cb_ CheckBoxes, like the cl_, tv_max_ and tv_min_ views further down, come in sets that
   * share one suffix such as co2, humid or vpd. This class keeps each one as an independent
   * reference and records no link between members of a set.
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
  public final CheckBox cbPh;

  @NonNull
  public final CheckBox cbSolutionEc;

  @NonNull
  public final CheckBox cbSolutionTemp;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbVpd;

  /**
   * The ConstraintLayout type means the element under each cl_ id must be a ConstraintLayout or a
   * subclass. Any other view class there makes bind fail with ClassCastException instead of the
   * missing-view error.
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
  public final ConstraintLayout clPh;

  @NonNull
  public final ConstraintLayout clSolutionEc;

  @NonNull
  public final ConstraintLayout clSolutionTemp;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clVpd;

  /**
   * Declared as ImageButton, not ImageView, so replacing one of these in the layout with a plain
   * ImageView breaks the assignment in bind even though the id still resolves.
   */
  @NonNull
  public final ImageButton ibAlarm;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageButton ibZoom;

  /**
   * The _1 and _2 views here and among the TextViews below (tv_name, tv_model, tv_number,
   * tv_state) come in numbered pairs. Each is still its own field and must exist under its own id.
   */
  @NonNull
  public final ImageView ivDayNight1;

  @NonNull
  public final ImageView ivDayNight2;

  @NonNull
  public final ImageView ivPara1;

  @NonNull
  public final ImageView ivPara2;

  /**
   * layoutDevice and layoutParemeter are LinearLayouts, while layoutLive is a FrameLayout.
   * Changing a container type in the layout means changing the matching field type here and the
   * local variable type in bind.
   */
  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final FrameLayout layoutLive;

  @NonNull
  public final LinearLayout layoutParemeter;

  /**
   * LineChart comes from the com.github.mikephil.charting library. bind only finds and casts it,
   * so chart configuration and data are left to whoever holds the binding.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * rgTab and the four rb_ buttons are bound independently. Nothing here checks a button or adds a
   * change listener, so the starting selection is whatever inflation produced.
   */
  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbParameter;

  @NonNull
  public final RadioButton rbSetpoint;

  /**
   * This class attaches no adapter or layout manager to any RecyclerView field. The holder of the
   * binding has to supply what the layout does not.
   */
  @NonNull
  public final RecyclerView recyclerDeviceCo2;

  @NonNull
  public final RecyclerView recyclerDeviceFans;

  @NonNull
  public final RecyclerView recyclerDeviceHumid;

  @NonNull
  public final RecyclerView recyclerDeviceProgram;

  @NonNull
  public final RecyclerView recyclerDeviceTemp;

  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final RecyclerView recyclerSetpoint;

  /**
   * Held like any other child. No refresh listener is attached here, so a pull gesture does
   * nothing until the caller adds one.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlLight1;

  @NonNull
  public final RelativeLayout rlLight2;

  /**
   * A HorizontalScrollView under R.id.scrollview, the one id here spelled the same as its field.
   * The element with that id must be that class or a subclass.
   */
  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final TextView tvCo2;

  /**
   * Typed as the app's AnimatorTextView rather than TextView. The same holds for tvHumidNumber,
   * tvLightNumber, tvTempNumber and tvVpdNumber, while tvInvisibilityNumber is a plain TextView.
   */
  @NonNull
  public final AnimatorTextView tvCo2Number;

  @NonNull
  public final TextView tvCo2Unit;

  /**
   * The field and the id (tv_contro_name) keep the spelling contro as written. Renaming the id in
   * the layout means renaming the R.id reference in bind as well.
   */
  @NonNull
  public final TextView tvControName;

  @NonNull
  public final TextView tvHumid;

  @NonNull
  public final AnimatorTextView tvHumidNumber;

  @NonNull
  public final TextView tvHumidUnit;

  /**
   * tvInvisibility and tvInvisibilityNumber are ordinary TextViews. findViewById finds views
   * whatever their visibility, so these only need to exist in the layout, not to be shown.
   */
  @NonNull
  public final TextView tvInvisibility;

  @NonNull
  public final TextView tvInvisibilityNumber;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final AnimatorTextView tvLightNumber;

  @NonNull
  public final TextView tvLightUnit;

  /**
   * Every tv_max_ and tv_min_ TextView is required. A layout variant that drops one pair still
   * needs views under those ids, or bind throws.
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
  public final TextView tvMaxPh;

  @NonNull
  public final TextView tvMaxSolutionEc;

  @NonNull
  public final TextView tvMaxSolutionTemp;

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
  public final TextView tvMinPh;

  @NonNull
  public final TextView tvMinSolutionEc;

  @NonNull
  public final TextView tvMinSolutionTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMinVpd;

  /**
   * tv_model, tv_model_1 and tv_model_2 are three distinct ids, so tvModel is not an alias of
   * either numbered field.
   */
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

  /**
   * The five tv_title_device_ TextViews share suffixes with the recycler_device_ lists. As with
   * the other sets, the binding ties none of them together.
   */
  @NonNull
  public final TextView tvTitleDeviceCo2;

  @NonNull
  public final TextView tvTitleDeviceFans;

  @NonNull
  public final TextView tvTitleDeviceHumid;

  @NonNull
  public final TextView tvTitleDeviceProgram;

  @NonNull
  public final TextView tvTitleDeviceTemp;

  @NonNull
  public final TextView tvVpd;

  @NonNull
  public final AnimatorTextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdUnit;

  /**
   * VideoPlayView comes from com.galsania.avlib.widget. Binding only stores the reference, and any
   * playback control is left to the caller.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Typed as plain View, so any element that carries R.id.view satisfies the assignment. Only its
   * absence can make bind fail on it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private FragmentTentXBinding(@NonNull LinearLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnViewAll, @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid,
      @NonNull CheckBox cbLight, @NonNull CheckBox cbMediumEc, @NonNull CheckBox cbMediumTemp,
      @NonNull CheckBox cbMoist, @NonNull CheckBox cbPh, @NonNull CheckBox cbSolutionEc,
      @NonNull CheckBox cbSolutionTemp, @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd,
      @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clHumid,
      @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clMediumEc,
      @NonNull ConstraintLayout clMediumTemp, @NonNull ConstraintLayout clMoist,
      @NonNull ConstraintLayout clPh, @NonNull ConstraintLayout clSolutionEc,
      @NonNull ConstraintLayout clSolutionTemp, @NonNull ConstraintLayout clTemp,
      @NonNull ConstraintLayout clVpd, @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibSetting, @NonNull ImageButton ibZoom, @NonNull ImageView ivDayNight1,
      @NonNull ImageView ivDayNight2, @NonNull ImageView ivPara1, @NonNull ImageView ivPara2,
      @NonNull LinearLayout layoutDevice, @NonNull FrameLayout layoutLive,
      @NonNull LinearLayout layoutParemeter, @NonNull LineChart lineChart,
      @NonNull RadioButton rbDevice, @NonNull RadioButton rbLive, @NonNull RadioButton rbParameter,
      @NonNull RadioButton rbSetpoint, @NonNull RecyclerView recyclerDeviceCo2,
      @NonNull RecyclerView recyclerDeviceFans, @NonNull RecyclerView recyclerDeviceHumid,
      @NonNull RecyclerView recyclerDeviceProgram, @NonNull RecyclerView recyclerDeviceTemp,
      @NonNull RecyclerView recyclerGrid, @NonNull RecyclerView recyclerSetpoint,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgTab,
      @NonNull RelativeLayout rlLight1, @NonNull RelativeLayout rlLight2,
      @NonNull HorizontalScrollView scrollview, @NonNull TextView tvCo2,
      @NonNull AnimatorTextView tvCo2Number, @NonNull TextView tvCo2Unit,
      @NonNull TextView tvControName, @NonNull TextView tvHumid,
      @NonNull AnimatorTextView tvHumidNumber, @NonNull TextView tvHumidUnit,
      @NonNull TextView tvInvisibility, @NonNull TextView tvInvisibilityNumber,
      @NonNull TextView tvLight, @NonNull AnimatorTextView tvLightNumber,
      @NonNull TextView tvLightUnit, @NonNull TextView tvMaxCo2, @NonNull TextView tvMaxHumid,
      @NonNull TextView tvMaxLight, @NonNull TextView tvMaxMediumEc,
      @NonNull TextView tvMaxMediumTemp, @NonNull TextView tvMaxMoist, @NonNull TextView tvMaxPh,
      @NonNull TextView tvMaxSolutionEc, @NonNull TextView tvMaxSolutionTemp,
      @NonNull TextView tvMaxTemp, @NonNull TextView tvMaxVpd, @NonNull TextView tvMinCo2,
      @NonNull TextView tvMinHumid, @NonNull TextView tvMinLight, @NonNull TextView tvMinMediumEc,
      @NonNull TextView tvMinMediumTemp, @NonNull TextView tvMinMoist, @NonNull TextView tvMinPh,
      @NonNull TextView tvMinSolutionEc, @NonNull TextView tvMinSolutionTemp,
      @NonNull TextView tvMinTemp, @NonNull TextView tvMinVpd, @NonNull TextView tvModel,
      @NonNull TextView tvModel1, @NonNull TextView tvModel2, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvState1, @NonNull TextView tvState2, @NonNull TextView tvTemp,
      @NonNull AnimatorTextView tvTempNumber, @NonNull TextView tvTempUnit,
      @NonNull TextView tvTime, @NonNull TextView tvTitleDeviceCo2,
      @NonNull TextView tvTitleDeviceFans, @NonNull TextView tvTitleDeviceHumid,
      @NonNull TextView tvTitleDeviceProgram, @NonNull TextView tvTitleDeviceTemp,
      @NonNull TextView tvVpd, @NonNull AnimatorTextView tvVpdNumber, @NonNull TextView tvVpdUnit,
      @NonNull VideoPlayView videoPlay, @NonNull View view) {
    // Plain assignments with no checks. The @NonNull guarantee rests on bind, which never reaches
    // the constructor if any lookup returned null.
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnViewAll = btnViewAll;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbPh = cbPh;
    this.cbSolutionEc = cbSolutionEc;
    this.cbSolutionTemp = cbSolutionTemp;
    this.cbTemp = cbTemp;
    this.cbVpd = cbVpd;
    this.clCo2 = clCo2;
    this.clHumid = clHumid;
    this.clLight = clLight;
    this.clMediumEc = clMediumEc;
    this.clMediumTemp = clMediumTemp;
    this.clMoist = clMoist;
    this.clPh = clPh;
    this.clSolutionEc = clSolutionEc;
    this.clSolutionTemp = clSolutionTemp;
    this.clTemp = clTemp;
    this.clVpd = clVpd;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.ibZoom = ibZoom;
    this.ivDayNight1 = ivDayNight1;
    this.ivDayNight2 = ivDayNight2;
    this.ivPara1 = ivPara1;
    this.ivPara2 = ivPara2;
    this.layoutDevice = layoutDevice;
    this.layoutLive = layoutLive;
    this.layoutParemeter = layoutParemeter;
    this.lineChart = lineChart;
    this.rbDevice = rbDevice;
    this.rbLive = rbLive;
    this.rbParameter = rbParameter;
    this.rbSetpoint = rbSetpoint;
    this.recyclerDeviceCo2 = recyclerDeviceCo2;
    this.recyclerDeviceFans = recyclerDeviceFans;
    this.recyclerDeviceHumid = recyclerDeviceHumid;
    this.recyclerDeviceProgram = recyclerDeviceProgram;
    this.recyclerDeviceTemp = recyclerDeviceTemp;
    this.recyclerGrid = recyclerGrid;
    this.recyclerSetpoint = recyclerSetpoint;
    this.refreshLayout = refreshLayout;
    this.rgTab = rgTab;
    this.rlLight1 = rlLight1;
    this.rlLight2 = rlLight2;
    this.scrollview = scrollview;
    this.tvCo2 = tvCo2;
    this.tvCo2Number = tvCo2Number;
    this.tvCo2Unit = tvCo2Unit;
    this.tvControName = tvControName;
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
    this.tvMaxMediumEc = tvMaxMediumEc;
    this.tvMaxMediumTemp = tvMaxMediumTemp;
    this.tvMaxMoist = tvMaxMoist;
    this.tvMaxPh = tvMaxPh;
    this.tvMaxSolutionEc = tvMaxSolutionEc;
    this.tvMaxSolutionTemp = tvMaxSolutionTemp;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxVpd = tvMaxVpd;
    this.tvMinCo2 = tvMinCo2;
    this.tvMinHumid = tvMinHumid;
    this.tvMinLight = tvMinLight;
    this.tvMinMediumEc = tvMinMediumEc;
    this.tvMinMediumTemp = tvMinMediumTemp;
    this.tvMinMoist = tvMinMoist;
    this.tvMinPh = tvMinPh;
    this.tvMinSolutionEc = tvMinSolutionEc;
    this.tvMinSolutionTemp = tvMinSolutionTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvMinVpd = tvMinVpd;
    this.tvModel = tvModel;
    this.tvModel1 = tvModel1;
    this.tvModel2 = tvModel2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
    this.tvTemp = tvTemp;
    this.tvTempNumber = tvTempNumber;
    this.tvTempUnit = tvTempUnit;
    this.tvTime = tvTime;
    this.tvTitleDeviceCo2 = tvTitleDeviceCo2;
    this.tvTitleDeviceFans = tvTitleDeviceFans;
    this.tvTitleDeviceHumid = tvTitleDeviceHumid;
    this.tvTitleDeviceProgram = tvTitleDeviceProgram;
    this.tvTitleDeviceTemp = tvTitleDeviceTemp;
    this.tvVpd = tvVpd;
    this.tvVpdNumber = tvVpdNumber;
    this.tvVpdUnit = tvVpdUnit;
    this.videoPlay = videoPlay;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind was called with, already cast to LinearLayout, which
    // satisfies the ViewBinding contract with a more specific return type.
    return rootView;
  }

  /**
   * Form with no parent. The root is not attached, and LayoutInflater ignores its layout_
   * attributes without a container, so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentTentXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_tent_x and binds the result. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView.
   */
  @NonNull
  public static FragmentTentXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true
    // LayoutInflater.inflate returns parent instead of the layout root, and bind would then search
    // the wrong view. Passing parent still lets the inflater build LayoutParams of the parent's
    // type for root.
    View root = inflater.inflate(R.layout.fragment_tent_x, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind. addView uses the
    // LayoutParams built from parent in the previous step.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true and a view is missing, root is
    // already in parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated and whose descendants carry these ids, not only on
   * one from inflate. For the final cast to succeed, the root itself must also be a LinearLayout.
   */
  @NonNull
  public static FragmentTentXBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception below.
    int id;
    // A labelled block: every break jumps past the return inside it to the throw that follows, so
    // a failed lookup never builds a partial binding.
    missingId: {
      // id is set before each lookup, so after a break it still holds the identifier that failed.
      // A lookup placed ahead of its own id assignment would make the message name the previous
      // view.
      id = R.id.btn_camera;
      // findChildViewById returns null when rootView is not a ViewGroup, so a root of the wrong
      // kind shows up here as a missing btn_camera. Otherwise it calls findViewById on each direct
      // child in order, so it finds views at any depth, and with a duplicated id the copy under
      // the earlier child wins.
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      // The generic result type is taken from the local variable, so a view of another class under
      // this id throws ClassCastException at the assignment, before this null check runs.
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_view_all;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      // The CheckBox lookups run after both buttons. Example: with btn_view_all present and cb_co2
      // absent, the error names cb_co2 even if later ids such as cb_vpd are missing too.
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

      id = R.id.cb_ph;
      CheckBox cbPh = ViewBindings.findChildViewById(rootView, id);
      if (cbPh == null) {
        break missingId;
      }

      id = R.id.cb_solution_ec;
      CheckBox cbSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (cbSolutionEc == null) {
        break missingId;
      }

      id = R.id.cb_solution_temp;
      CheckBox cbSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbSolutionTemp == null) {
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

      // Lookups follow the field names in alphabetical order (btn, cb, cl, ib, iv, layout, … tv,
      // videoPlay, view). Keeping a new id in that order keeps error reports predictable.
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

      id = R.id.cl_ph;
      ConstraintLayout clPh = ViewBindings.findChildViewById(rootView, id);
      if (clPh == null) {
        break missingId;
      }

      id = R.id.cl_solution_ec;
      ConstraintLayout clSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (clSolutionEc == null) {
        break missingId;
      }

      id = R.id.cl_solution_temp;
      ConstraintLayout clSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (clSolutionTemp == null) {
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

      // Container and leaf lookups are handled the same way. A failure at any of them reaches the
      // same throw, with the id of the first absent view.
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

      // The ids keep an underscore before the digit (iv_day_night_1) while the fields drop it
      // (ivDayNight1). Searching the layout for the field name will not find the id.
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

      id = R.id.layout_device;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_live;
      FrameLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layout_paremeter;
      LinearLayout layoutParemeter = ViewBindings.findChildViewById(rootView, id);
      if (layoutParemeter == null) {
        break missingId;
      }

      // The LineChart variable type forces the element under line_chart to be that chart class. A
      // placeholder View with the same id fails here with a ClassCastException rather than the
      // missing-view error.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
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

      id = R.id.rb_parameter;
      RadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
      if (rbParameter == null) {
        break missingId;
      }

      id = R.id.rb_setpoint;
      RadioButton rbSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (rbSetpoint == null) {
        break missingId;
      }

      // All seven RecyclerViews are required, including recycler_grid and recycler_setpoint, which
      // lack the recycler_device_ prefix. A layout that shows only some lists still needs every
      // one of these ids.
      id = R.id.recycler_device_co2;
      RecyclerView recyclerDeviceCo2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceCo2 == null) {
        break missingId;
      }

      id = R.id.recycler_device_fans;
      RecyclerView recyclerDeviceFans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceFans == null) {
        break missingId;
      }

      id = R.id.recycler_device_humid;
      RecyclerView recyclerDeviceHumid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceHumid == null) {
        break missingId;
      }

      id = R.id.recycler_device_program;
      RecyclerView recyclerDeviceProgram = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceProgram == null) {
        break missingId;
      }

      id = R.id.recycler_device_temp;
      RecyclerView recyclerDeviceTemp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceTemp == null) {
        break missingId;
      }

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      id = R.id.recycler_setpoint;
      RecyclerView recyclerSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSetpoint == null) {
        break missingId;
      }

      // Its position is alphabetical like the rest. refresh_layout does not have to enclose any
      // particular view for this lookup to succeed, only to exist below the root.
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

      // Because the cast to AnimatorTextView happens at this assignment, a plain TextView left
      // under tv_co2_number gives a ClassCastException rather than the missing-view message.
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

      // Looked up under the id as spelled, tv_contro_name. A layout using any other spelling fails
      // here even if the text view is present.
      id = R.id.tv_contro_name;
      TextView tvControName = ViewBindings.findChildViewById(rootView, id);
      if (tvControName == null) {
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

      // The eleven tv_max_ lookups run before the eleven tv_min_ ones, so when a whole max/min
      // pair is gone, the message names the max view.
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

      id = R.id.tv_max_ph;
      TextView tvMaxPh = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPh == null) {
        break missingId;
      }

      id = R.id.tv_max_solution_ec;
      TextView tvMaxSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSolutionEc == null) {
        break missingId;
      }

      id = R.id.tv_max_solution_temp;
      TextView tvMaxSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSolutionTemp == null) {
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

      // Example: a layout lacking both tv_max_ph and tv_min_ph stops at tv_max_ph, so these min
      // lookups never run for that inflation.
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

      id = R.id.tv_min_ph;
      TextView tvMinPh = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPh == null) {
        break missingId;
      }

      id = R.id.tv_min_solution_ec;
      TextView tvMinSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSolutionEc == null) {
        break missingId;
      }

      id = R.id.tv_min_solution_temp;
      TextView tvMinSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSolutionTemp == null) {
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

      // Unsuffixed tv_model is checked before tv_model_1 and tv_model_2, so when all three are
      // gone the report names tv_model.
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

      // tv_number_1 and tv_number_2 are plain TextViews, unlike the _number fields keyed by co2,
      // humid, light, temp or vpd, which must be AnimatorTextView.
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

      // tv_temp, tv_temp_number and tv_temp_unit are checked in that order. Only tv_temp_number
      // carries the AnimatorTextView type requirement.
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

      // The five title lookups cover co2, fans, humid, program and temp. A title with no matching
      // id makes bind fail here even if its list was found earlier.
      id = R.id.tv_title_device_co2;
      TextView tvTitleDeviceCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeviceCo2 == null) {
        break missingId;
      }

      id = R.id.tv_title_device_fans;
      TextView tvTitleDeviceFans = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeviceFans == null) {
        break missingId;
      }

      id = R.id.tv_title_device_humid;
      TextView tvTitleDeviceHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeviceHumid == null) {
        break missingId;
      }

      id = R.id.tv_title_device_program;
      TextView tvTitleDeviceProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeviceProgram == null) {
        break missingId;
      }

      id = R.id.tv_title_device_temp;
      TextView tvTitleDeviceTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeviceTemp == null) {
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

      // One of the last lookups, so a layout missing video_play is reported only after every
      // earlier id was found.
      id = R.id.video_play;
      VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The final check. Once it passes, every local is non-null and the block ends in the return
      // below.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups succeed. A root of another
      // ViewGroup type that still contains every id fails with ClassCastException rather than the
      // missing-view error.
      return new FragmentTentXBinding((LinearLayout) rootView, btnCamera, btnViewAll, cbCo2,
          cbHumid, cbLight, cbMediumEc, cbMediumTemp, cbMoist, cbPh, cbSolutionEc, cbSolutionTemp,
          cbTemp, cbVpd, clCo2, clHumid, clLight, clMediumEc, clMediumTemp, clMoist, clPh,
          clSolutionEc, clSolutionTemp, clTemp, clVpd, ibAlarm, ibBack, ibSetting, ibZoom,
          ivDayNight1, ivDayNight2, ivPara1, ivPara2, layoutDevice, layoutLive, layoutParemeter,
          lineChart, rbDevice, rbLive, rbParameter, rbSetpoint, recyclerDeviceCo2,
          recyclerDeviceFans, recyclerDeviceHumid, recyclerDeviceProgram, recyclerDeviceTemp,
          recyclerGrid, recyclerSetpoint, refreshLayout, rgTab, rlLight1, rlLight2, scrollview,
          tvCo2, tvCo2Number, tvCo2Unit, tvControName, tvHumid, tvHumidNumber, tvHumidUnit,
          tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvMaxCo2,
          tvMaxHumid, tvMaxLight, tvMaxMediumEc, tvMaxMediumTemp, tvMaxMoist, tvMaxPh,
          tvMaxSolutionEc, tvMaxSolutionTemp, tvMaxTemp, tvMaxVpd, tvMinCo2, tvMinHumid, tvMinLight,
          tvMinMediumEc, tvMinMediumTemp, tvMinMoist, tvMinPh, tvMinSolutionEc, tvMinSolutionTemp,
          tvMinTemp, tvMinVpd, tvModel, tvModel1, tvModel2, tvName1, tvName2, tvNumber1, tvNumber2,
          tvState1, tvState2, tvTemp, tvTempNumber, tvTempUnit, tvTime, tvTitleDeviceCo2,
          tvTitleDeviceFans, tvTitleDeviceHumid, tvTitleDeviceProgram, tvTitleDeviceTemp, tvVpd,
          tvVpdNumber, tvVpdUnit, videoPlay, view);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so when tv_time is the first absent view, the message ends in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with an absent view.
    // The message is the only pointer to which id failed, since earlier ids were all found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
