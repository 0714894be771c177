/*
 * Holds typed references to the child views of one inflated screen layout, so callers reach each
 * widget through a field instead of searching the tree again. Instances come only from bind,
 * because the constructor is private. Both inflate overloads end by calling bind. bind looks up
 * each required child by ID in a fixed order. It either builds the object from all of them or
 * throws a NullPointerException that names the first absent ID. Every field is final and points
 * into the single view tree whose root getRoot returns.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.galsania.avlib.widget.VideoPlayView;

public final class ActivityTentBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or that cast throws ClassCastException. Callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCamera;

  /**
   * This class attaches no listeners or text to any button. All behaviour is wired by callers
   * after inflate or bind returns.
   */
  @NonNull
  public final Button btnViewAll;

  /**
   * The same suffixes (Co2, Humid, Light, MediumEc and so on) recur across the CheckBox,
   * ConstraintLayout and min/max TextView fields. Nothing in this class links them, so any pairing
   * lives in the code that uses the binding.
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
   * bind looks this container up on its own, just like the views whose names share its suffix.
   * Whether those views actually sit inside it is never checked.
   */
  @NonNull
  public final ConstraintLayout clCo2;

  /**
   * clDli and clSpectrum have no CheckBox field with a matching suffix. The SwitchCompat fields
   * switchDli and switchSpectrum share those suffixes instead.
   */
  @NonNull
  public final ConstraintLayout clDli;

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
  public final ConstraintLayout clSpectrum;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clVpd;

  /**
   * The four ImageButton fields must be ImageButton, or a subclass of it, in the layout. A plain
   * ImageView with the same ID would fail the typed assignment in bind.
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
   * These two IDs are referenced exactly as spelled in the layout. The matching ID constants must
   * exist for this class to compile.
   */
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final FrameLayout layoutLive;

  /**
   * The field name follows its layout ID exactly. Renaming either one means renaming the other and
   * every caller.
   */
  @NonNull
  public final LinearLayout layoutParemeter;

  /**
   * Exposed as the chart type itself, so callers set data, axes and styling through this
   * reference. This class configures nothing on it.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * The RadioButton fields and rgTab are bound independently. Checked state and listeners are
   * handled at run time by callers, not here.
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
   * This class sets neither an adapter nor a layout manager on any RecyclerView field. Whatever
   * the layout itself declares is all they start with.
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

  /**
   * recyclerGrid and recyclerSetpoint are stored like the device lists. Their contents are
   * entirely up to the caller.
   */
  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final RecyclerView recyclerSetpoint;

  /**
   * Found by ID below the root, never as the root itself. The refresh callback and the refreshing
   * flag are left to callers.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Held only as a reference. Scroll position is neither read nor restored by this class.
   */
  @NonNull
  public final HorizontalScrollView scrollview;

  /**
   * Declared as the appcompat SwitchCompat, so the layout must use that class or a subclass of it.
   * A framework Switch with this ID would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat switchDli;

  @NonNull
  public final SwitchCompat switchSpectrum;

  @NonNull
  public final TextView tvCo2;

  /**
   * Typed as AnimatorTextView rather than TextView, so callers get that class's own methods
   * without casting. The tvHumidNumber, tvLightNumber, tvTempNumber and tvVpdNumber fields are
   * typed the same way.
   */
  @NonNull
  public final AnimatorTextView tvCo2Number;

  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvControName;

  @NonNull
  public final TextView tvHumid;

  @NonNull
  public final AnimatorTextView tvHumidNumber;

  @NonNull
  public final TextView tvHumidUnit;

  @NonNull
  public final TextView tvInvisibility;

  /**
   * Unlike the other fields ending in Number, this one is a plain TextView. Any AnimatorTextView
   * methods are unavailable on it without an explicit cast.
   */
  @NonNull
  public final TextView tvInvisibilityNumber;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final AnimatorTextView tvLightNumber;

  @NonNull
  public final TextView tvLightUnit;

  /**
   * Each tvMax field is a plain TextView with no value or format set here. Callers fill all of the
   * min/max labels.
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

  /**
   * Same shape as the tvMax fields. The text of a min label and its max label is set separately by
   * callers, and nothing here keeps them consistent.
   */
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

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final AnimatorTextView tvTempNumber;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTime;

  /**
   * The tvTitleDevice names share suffixes with the recyclerDevice fields, but each is its own
   * lookup with no link between them in this class.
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
   * Bound only as a view reference. Starting, stopping and releasing playback are the caller's
   * responsibility.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  @NonNull
  public final ThingCameraView videoPlayTc2;

  /**
   * Typed as plain View, so any view class with this ID passes. Only its presence is required.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance. The constructor performs no checks and
   * relies on bind to pass non-null views in exactly this parameter order. Several parameters
   * share a type, so swapping two TextView arguments would still compile but misassign fields.
   */
  private ActivityTentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnViewAll, @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid,
      @NonNull CheckBox cbLight, @NonNull CheckBox cbMediumEc, @NonNull CheckBox cbMediumTemp,
      @NonNull CheckBox cbMoist, @NonNull CheckBox cbPh, @NonNull CheckBox cbSolutionEc,
      @NonNull CheckBox cbSolutionTemp, @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd,
      @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clDli,
      @NonNull ConstraintLayout clHumid, @NonNull ConstraintLayout clLight,
      @NonNull ConstraintLayout clMediumEc, @NonNull ConstraintLayout clMediumTemp,
      @NonNull ConstraintLayout clMoist, @NonNull ConstraintLayout clPh,
      @NonNull ConstraintLayout clSolutionEc, @NonNull ConstraintLayout clSolutionTemp,
      @NonNull ConstraintLayout clSpectrum, @NonNull ConstraintLayout clTemp,
      @NonNull ConstraintLayout clVpd, @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibSetting, @NonNull ImageButton ibZoom, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull LinearLayout layoutDevice,
      @NonNull FrameLayout layoutLive, @NonNull LinearLayout layoutParemeter,
      @NonNull LineChart lineChart, @NonNull RadioButton rbDevice, @NonNull RadioButton rbLive,
      @NonNull RadioButton rbParameter, @NonNull RadioButton rbSetpoint,
      @NonNull RecyclerView recyclerDeviceCo2, @NonNull RecyclerView recyclerDeviceFans,
      @NonNull RecyclerView recyclerDeviceHumid, @NonNull RecyclerView recyclerDeviceProgram,
      @NonNull RecyclerView recyclerDeviceTemp, @NonNull RecyclerView recyclerGrid,
      @NonNull RecyclerView recyclerSetpoint, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup rgTab, @NonNull HorizontalScrollView scrollview,
      @NonNull SwitchCompat switchDli, @NonNull SwitchCompat switchSpectrum, @NonNull TextView tvCo2,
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
      @NonNull TextView tvTemp, @NonNull AnimatorTextView tvTempNumber,
      @NonNull TextView tvTempUnit, @NonNull TextView tvTime, @NonNull TextView tvTitleDeviceCo2,
      @NonNull TextView tvTitleDeviceFans, @NonNull TextView tvTitleDeviceHumid,
      @NonNull TextView tvTitleDeviceProgram, @NonNull TextView tvTitleDeviceTemp,
      @NonNull TextView tvVpd, @NonNull AnimatorTextView tvVpdNumber, @NonNull TextView tvVpdUnit,
      @NonNull VideoPlayView videoPlay, @NonNull ThingCameraView videoPlayTc2, @NonNull View view) {
    // Each line stores a reference and copies no view. Anything a caller changes through a field
    // is visible in the live tree returned by getRoot.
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
    this.clDli = clDli;
    this.clHumid = clHumid;
    this.clLight = clLight;
    this.clMediumEc = clMediumEc;
    this.clMediumTemp = clMediumTemp;
    this.clMoist = clMoist;
    this.clPh = clPh;
    this.clSolutionEc = clSolutionEc;
    this.clSolutionTemp = clSolutionTemp;
    this.clSpectrum = clSpectrum;
    this.clTemp = clTemp;
    this.clVpd = clVpd;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.ibZoom = ibZoom;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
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
    this.scrollview = scrollview;
    this.switchDli = switchDli;
    this.switchSpectrum = switchSpectrum;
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
    this.videoPlayTc2 = videoPlayTc2;
    // The final assignment. After the constructor finishes, every final field is set and none can
    // be reassigned.
    this.view = view;
  }

  /**
   * Returns the same LinearLayout that bind received. For inflate callers this is the freshly
   * inflated tree, already added to parent when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The top element's layout attributes then have no
   * container to build layout parameters from, and the caller must place getRoot somewhere itself.
   */
  @NonNull
  public static ActivityTentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly. A null parent with false is allowed.
   */
  @NonNull
  public static ActivityTentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own top view
    // rather than parent. When parent is given, it is still used to create matching layout
    // parameters for that top view.
    View root = inflater.inflate(R.layout.activity_tent, parent, false);
    // Attaching by hand keeps root pointing at the inflated tree. If LayoutInflater attached it
    // instead, the returned view would be parent, and bind would search and cast the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // with the broken tree already inside parent.
    return bind(root);
  }

  /**
   * Performs no inflation, so it works on any view tree built from this layout by other code. It
   * searches below rootView and never matches rootView itself.
   */
  @NonNull
  public static ActivityTentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block, not a loop. break missingId jumps past the closing brace to the error path,
    // while the return inside the block skips that path. id is declared outside the block so the
    // error path still knows which lookup failed.
    missingId: {
      // id is overwritten before every lookup. At any break it holds exactly the ID of the view
      // that was absent.
      id = R.id.btn_camera;
      // The library lookup searches rootView's children in order, each through findViewById. If
      // two views share an ID, the first one found wins. The result is cast to the declared
      // local's type, so a view of another class throws ClassCastException here instead of
      // reaching the null check.
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      // If rootView is not a ViewGroup, this lookup and every later one return null. In that case
      // this first check is where bind stops, and btn_camera is the ID reported.
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_view_all;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      // The order of these blocks decides only which ID is reported when several views are absent.
      // With all views present, the result is the same in any order.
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

      // Every local declared in this block stays in scope down to the constructor call, which is
      // why all the lookups live in one block instead of separate methods.
      id = R.id.cl_co2;
      ConstraintLayout clCo2 = ViewBindings.findChildViewById(rootView, id);
      if (clCo2 == null) {
        break missingId;
      }

      id = R.id.cl_dli;
      ConstraintLayout clDli = ViewBindings.findChildViewById(rootView, id);
      if (clDli == null) {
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

      id = R.id.cl_spectrum;
      ConstraintLayout clSpectrum = ViewBindings.findChildViewById(rootView, id);
      if (clSpectrum == null) {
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

      // Typed as ImageButton. A view with this ID but of another class fails at this assignment
      // with ClassCastException, before the null check runs.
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

      id = R.id.layout_device;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      // This container is looked up as a FrameLayout. The layout must declare it with that class
      // or a subclass.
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

      // Typed as LineChart. The layout element with this ID must be that chart class, or the
      // assignment fails its cast.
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

      // The SwipeRefreshLayout is found by ID anywhere below the root. Its place in the tree
      // relative to the lists is not checked.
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

      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Both switch lookups require SwitchCompat. A plain framework Switch with the same ID would
      // throw ClassCastException here.
      id = R.id.switch_dli;
      SwitchCompat switchDli = ViewBindings.findChildViewById(rootView, id);
      if (switchDli == null) {
        break missingId;
      }

      id = R.id.switch_spectrum;
      SwitchCompat switchSpectrum = ViewBindings.findChildViewById(rootView, id);
      if (switchSpectrum == null) {
        break missingId;
      }

      id = R.id.tv_co2;
      TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2 == null) {
        break missingId;
      }

      // The first AnimatorTextView lookup. The layout must declare this ID with that class or a
      // subclass for the typed assignment to pass.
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

      // Looked up as a plain TextView, so any TextView subclass passes here, including an
      // AnimatorTextView.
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

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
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

      // A worked case: if tv_time is absent but every earlier ID is present, the break leaves id
      // equal to that ID and none of the later lookups run.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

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

      // VideoPlayView and ThingCameraView are both required. A layout without either one fails
      // bind like any other missing view.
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

      // Typed as View, so this lookup fails only when the ID is absent, never on a cast.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The LinearLayout
      // cast happens here, after all the lookups. A root of another ViewGroup type with all
      // children present therefore throws ClassCastException rather than the missing-view error.
      return new ActivityTentBinding((LinearLayout) rootView, btnCamera, btnViewAll, cbCo2,
          cbHumid, cbLight, cbMediumEc, cbMediumTemp, cbMoist, cbPh, cbSolutionEc, cbSolutionTemp,
          cbTemp, cbVpd, clCo2, clDli, clHumid, clLight, clMediumEc, clMediumTemp, clMoist, clPh,
          clSolutionEc, clSolutionTemp, clSpectrum, clTemp, clVpd, ibAlarm, ibBack, ibSetting,
          ibZoom, imageView6, imageView7, layoutDevice, layoutLive, layoutParemeter, lineChart,
          rbDevice, rbLive, rbParameter, rbSetpoint, recyclerDeviceCo2, recyclerDeviceFans,
          recyclerDeviceHumid, recyclerDeviceProgram, recyclerDeviceTemp, recyclerGrid,
          recyclerSetpoint, refreshLayout, rgTab, scrollview, switchDli, switchSpectrum, tvCo2,
          tvCo2Number, tvCo2Unit, tvControName, tvHumid, tvHumidNumber, tvHumidUnit, tvInvisibility,
          tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvMaxCo2, tvMaxHumid,
          tvMaxLight, tvMaxMediumEc, tvMaxMediumTemp, tvMaxMoist, tvMaxPh, tvMaxSolutionEc,
          tvMaxSolutionTemp, tvMaxTemp, tvMaxVpd, tvMinCo2, tvMinHumid, tvMinLight, tvMinMediumEc,
          tvMinMediumTemp, tvMinMoist, tvMinPh, tvMinSolutionEc, tvMinSolutionTemp, tvMinTemp,
          tvMinVpd, tvModel, tvTemp, tvTempNumber, tvTempUnit, tvTime, tvTitleDeviceCo2,
          tvTitleDeviceFans, tvTitleDeviceHumid, tvTitleDeviceProgram, tvTitleDeviceTemp, tvVpd,
          tvVpdNumber, tvVpdUnit, videoPlay, videoPlayTc2, view);
    }
    // Reached only through a break. getResourceName turns the stored ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Always a NullPointerException, whichever view is missing, so callers cannot catch a narrower
    // type. Only the first absent ID appears in the message, even when more views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
