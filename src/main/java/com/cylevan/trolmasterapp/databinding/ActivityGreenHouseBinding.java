/*
 * Gives typed, non-null access to the views with ids in the activity_green_house layout that this
 * class declares. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated tree to bind. Both paths end in bind, which looks up each id below
 * the root in a fixed order and stops at the first id it cannot find. When every lookup succeeds,
 * bind passes the views by position to the private constructor, which stores them in final fields,
 * and getRoot returns the root LinearLayout. When a lookup fails, no binding is made and a
 * NullPointerException names the missing id. After construction the class only holds references,
 * so its fields can be read in any order.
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

/**
 * Implements ViewBinding through getRoot alone. The rest of the class is static factories plus one
 * field per required view. Each field is typed by the class that bind casts its lookup to.
 */
public final class ActivityGreenHouseBinding implements ViewBinding {
  /**
   * This field is private, unlike the view fields, and is exposed only through getRoot. bind casts
   * the view it receives to LinearLayout in its return statement, which runs after every lookup
   * has passed. So a root of another class fails with ClassCastException only once all ids have
   * been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same order, sorted by
   * field name. That order decides which id is reported when several are missing, and it must be
   * kept when a view is added.
   */
  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnViewAll;

  /**
   * One of 14 CheckBox fields, Co2 through Vpd. Their name suffixes match the 14 tvMin fields, the
   * 14 tvMax fields and 14 of the 16 ConstraintLayout fields. Adding a metric of this kind
   * therefore touches four groups of fields, parameters and lookups.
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
  public final CheckBox cbOutdoorHumid;

  @NonNull
  public final CheckBox cbOutdoorLight;

  @NonNull
  public final CheckBox cbOutdoorTemp;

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
   * 16 ConstraintLayout fields. clDli and clSpectrum are the two without a CheckBox of the same
   * suffix; the SwitchCompat fields switchDli and switchSpectrum carry those suffixes instead.
   */
  @NonNull
  public final ConstraintLayout clCo2;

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
  public final ConstraintLayout clOutdoorHumid;

  @NonNull
  public final ConstraintLayout clOutdoorLight;

  @NonNull
  public final ConstraintLayout clOutdoorTemp;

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
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * Typed as the charting library's LineChart, so the layout element under line_chart must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llParameter;

  @NonNull
  public final LinearLayout llParameterIndoor;

  /**
   * Seven RadioButton fields, alongside two RadioGroup fields, rgParameter and rgTab. This class
   * only finds them and sets no checked state or listener.
   */
  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioButton rbIrrigation;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbParameter;

  @NonNull
  public final RadioButton rbParameterIndoor;

  @NonNull
  public final RadioButton rbParameterIrrigation;

  @NonNull
  public final RadioButton rbParameterOutdoor;

  /**
   * Ten RecyclerView fields. bind sets no adapter or layout manager on any of them, so whatever
   * uses the binding has to supply those.
   */
  @NonNull
  public final RecyclerView recyclerDeviceCo2;

  @NonNull
  public final RecyclerView recyclerDeviceFans;

  @NonNull
  public final RecyclerView recyclerDeviceHumid;

  @NonNull
  public final RecyclerView recyclerDeviceMotor;

  @NonNull
  public final RecyclerView recyclerDeviceProgram;

  @NonNull
  public final RecyclerView recyclerDeviceTemp;

  @NonNull
  public final RecyclerView recyclerIrrigation;

  @NonNull
  public final RecyclerView recyclerParameterIndoor;

  @NonNull
  public final RecyclerView recyclerParameterIrrigation;

  @NonNull
  public final RecyclerView recyclerParameterOutdoor;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgParameter;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final SwitchCompat switchDli;

  @NonNull
  public final SwitchCompat switchSpectrum;

  @NonNull
  public final TextView tvCo2;

  /**
   * tvCo2Number, tvHumidNumber, tvLightNumber and tvTempNumber are typed AnimatorTextView, while
   * tvInvisibilityNumber and tvVpdNumber are plain TextView. Only the first four expose
   * AnimatorTextView members through this binding.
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
  public final TextView tvMaxMediumEc;

  @NonNull
  public final TextView tvMaxMediumTemp;

  @NonNull
  public final TextView tvMaxMoist;

  @NonNull
  public final TextView tvMaxOutdoorHumid;

  @NonNull
  public final TextView tvMaxOutdoorLight;

  @NonNull
  public final TextView tvMaxOutdoorTemp;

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
  public final TextView tvMinOutdoorHumid;

  @NonNull
  public final TextView tvMinOutdoorLight;

  @NonNull
  public final TextView tvMinOutdoorTemp;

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
   * Six title fields whose suffixes, Co2, Fans, Humid, Motor, Program and Temp, match the six
   * recyclerDevice fields.
   */
  @NonNull
  public final TextView tvTitleDeviceCo2;

  @NonNull
  public final TextView tvTitleDeviceFans;

  @NonNull
  public final TextView tvTitleDeviceHumid;

  @NonNull
  public final TextView tvTitleDeviceMotor;

  @NonNull
  public final TextView tvTitleDeviceProgram;

  @NonNull
  public final TextView tvTitleDeviceTemp;

  @NonNull
  public final TextView tvVpd;

  @NonNull
  public final TextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdUnit;

  /**
   * videoPlay and videoPlayTc2 have different view classes, and both are required. A layout that
   * keeps only one of them makes bind throw.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  @NonNull
  public final ThingCameraView videoPlayTc2;

  private ActivityGreenHouseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnViewAll, @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid,
      @NonNull CheckBox cbLight, @NonNull CheckBox cbMediumEc, @NonNull CheckBox cbMediumTemp,
      @NonNull CheckBox cbMoist, @NonNull CheckBox cbOutdoorHumid,
      @NonNull CheckBox cbOutdoorLight, @NonNull CheckBox cbOutdoorTemp, @NonNull CheckBox cbPh,
      @NonNull CheckBox cbSolutionEc, @NonNull CheckBox cbSolutionTemp, @NonNull CheckBox cbTemp,
      @NonNull CheckBox cbVpd, @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clDli,
      @NonNull ConstraintLayout clHumid, @NonNull ConstraintLayout clLight,
      @NonNull ConstraintLayout clMediumEc, @NonNull ConstraintLayout clMediumTemp,
      @NonNull ConstraintLayout clMoist, @NonNull ConstraintLayout clOutdoorHumid,
      @NonNull ConstraintLayout clOutdoorLight, @NonNull ConstraintLayout clOutdoorTemp,
      @NonNull ConstraintLayout clPh, @NonNull ConstraintLayout clSolutionEc,
      @NonNull ConstraintLayout clSolutionTemp, @NonNull ConstraintLayout clSpectrum,
      @NonNull ConstraintLayout clTemp, @NonNull ConstraintLayout clVpd,
      @NonNull FrameLayout flLive, @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibSetting, @NonNull ImageButton ibZoom, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull LineChart lineChart, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llParameter, @NonNull LinearLayout llParameterIndoor,
      @NonNull RadioButton rbDevice, @NonNull RadioButton rbIrrigation,
      @NonNull RadioButton rbLive, @NonNull RadioButton rbParameter,
      @NonNull RadioButton rbParameterIndoor, @NonNull RadioButton rbParameterIrrigation,
      @NonNull RadioButton rbParameterOutdoor, @NonNull RecyclerView recyclerDeviceCo2,
      @NonNull RecyclerView recyclerDeviceFans, @NonNull RecyclerView recyclerDeviceHumid,
      @NonNull RecyclerView recyclerDeviceMotor, @NonNull RecyclerView recyclerDeviceProgram,
      @NonNull RecyclerView recyclerDeviceTemp, @NonNull RecyclerView recyclerIrrigation,
      @NonNull RecyclerView recyclerParameterIndoor,
      @NonNull RecyclerView recyclerParameterIrrigation,
      @NonNull RecyclerView recyclerParameterOutdoor, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup rgParameter, @NonNull RadioGroup rgTab,
      @NonNull HorizontalScrollView scrollview, @NonNull SwitchCompat switchDli,
      @NonNull SwitchCompat switchSpectrum, @NonNull TextView tvCo2,
      @NonNull AnimatorTextView tvCo2Number, @NonNull TextView tvCo2Unit,
      @NonNull TextView tvControName, @NonNull TextView tvHumid,
      @NonNull AnimatorTextView tvHumidNumber, @NonNull TextView tvHumidUnit,
      @NonNull TextView tvInvisibility, @NonNull TextView tvInvisibilityNumber,
      @NonNull TextView tvLight, @NonNull AnimatorTextView tvLightNumber,
      @NonNull TextView tvLightUnit, @NonNull TextView tvMaxCo2, @NonNull TextView tvMaxHumid,
      @NonNull TextView tvMaxLight, @NonNull TextView tvMaxMediumEc,
      @NonNull TextView tvMaxMediumTemp, @NonNull TextView tvMaxMoist,
      @NonNull TextView tvMaxOutdoorHumid, @NonNull TextView tvMaxOutdoorLight,
      @NonNull TextView tvMaxOutdoorTemp, @NonNull TextView tvMaxPh,
      @NonNull TextView tvMaxSolutionEc, @NonNull TextView tvMaxSolutionTemp,
      @NonNull TextView tvMaxTemp, @NonNull TextView tvMaxVpd, @NonNull TextView tvMinCo2,
      @NonNull TextView tvMinHumid, @NonNull TextView tvMinLight,
      @NonNull TextView tvMinMediumEc, @NonNull TextView tvMinMediumTemp,
      @NonNull TextView tvMinMoist, @NonNull TextView tvMinOutdoorHumid,
      @NonNull TextView tvMinOutdoorLight, @NonNull TextView tvMinOutdoorTemp,
      @NonNull TextView tvMinPh, @NonNull TextView tvMinSolutionEc,
      @NonNull TextView tvMinSolutionTemp, @NonNull TextView tvMinTemp,
      @NonNull TextView tvMinVpd, @NonNull TextView tvModel, @NonNull TextView tvTemp,
      @NonNull AnimatorTextView tvTempNumber, @NonNull TextView tvTempUnit,
      @NonNull TextView tvTime, @NonNull TextView tvTitleDeviceCo2,
      @NonNull TextView tvTitleDeviceFans, @NonNull TextView tvTitleDeviceHumid,
      @NonNull TextView tvTitleDeviceMotor, @NonNull TextView tvTitleDeviceProgram,
      @NonNull TextView tvTitleDeviceTemp, @NonNull TextView tvVpd,
      @NonNull TextView tvVpdNumber, @NonNull TextView tvVpdUnit,
      @NonNull VideoPlayView videoPlay, @NonNull ThingCameraView videoPlayTc2) {
    // Every field is final and assigned exactly once in this body. A binding therefore keeps
    // pointing at the same view objects for its whole life, while the views themselves stay
    // mutable.
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnViewAll = btnViewAll;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbOutdoorHumid = cbOutdoorHumid;
    this.cbOutdoorLight = cbOutdoorLight;
    this.cbOutdoorTemp = cbOutdoorTemp;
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
    this.clOutdoorHumid = clOutdoorHumid;
    this.clOutdoorLight = clOutdoorLight;
    this.clOutdoorTemp = clOutdoorTemp;
    this.clPh = clPh;
    this.clSolutionEc = clSolutionEc;
    this.clSolutionTemp = clSolutionTemp;
    this.clSpectrum = clSpectrum;
    this.clTemp = clTemp;
    this.clVpd = clVpd;
    this.flLive = flLive;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.ibZoom = ibZoom;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.lineChart = lineChart;
    this.llDevice = llDevice;
    this.llParameter = llParameter;
    this.llParameterIndoor = llParameterIndoor;
    this.rbDevice = rbDevice;
    this.rbIrrigation = rbIrrigation;
    this.rbLive = rbLive;
    this.rbParameter = rbParameter;
    this.rbParameterIndoor = rbParameterIndoor;
    this.rbParameterIrrigation = rbParameterIrrigation;
    this.rbParameterOutdoor = rbParameterOutdoor;
    this.recyclerDeviceCo2 = recyclerDeviceCo2;
    this.recyclerDeviceFans = recyclerDeviceFans;
    this.recyclerDeviceHumid = recyclerDeviceHumid;
    this.recyclerDeviceMotor = recyclerDeviceMotor;
    this.recyclerDeviceProgram = recyclerDeviceProgram;
    this.recyclerDeviceTemp = recyclerDeviceTemp;
    this.recyclerIrrigation = recyclerIrrigation;
    this.recyclerParameterIndoor = recyclerParameterIndoor;
    this.recyclerParameterIrrigation = recyclerParameterIrrigation;
    this.recyclerParameterOutdoor = recyclerParameterOutdoor;
    this.refreshLayout = refreshLayout;
    this.rgParameter = rgParameter;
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
    this.tvMaxOutdoorHumid = tvMaxOutdoorHumid;
    this.tvMaxOutdoorLight = tvMaxOutdoorLight;
    this.tvMaxOutdoorTemp = tvMaxOutdoorTemp;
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
    this.tvMinOutdoorHumid = tvMinOutdoorHumid;
    this.tvMinOutdoorLight = tvMinOutdoorLight;
    this.tvMinOutdoorTemp = tvMinOutdoorTemp;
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
    this.tvTitleDeviceMotor = tvTitleDeviceMotor;
    this.tvTitleDeviceProgram = tvTitleDeviceProgram;
    this.tvTitleDeviceTemp = tvTitleDeviceTemp;
    this.tvVpd = tvVpd;
    this.tvVpdNumber = tvVpdNumber;
    this.tvVpdUnit = tvVpdUnit;
    this.videoPlay = videoPlay;
    this.videoPlayTc2 = videoPlayTc2;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, a covariant
   * override, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, which for the inflate paths is the root that the
    // inflater created.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * has nothing to build LayoutParams from, so the root element's layout_ attributes do not yield
   * LayoutParams at inflation time.
   */
  @NonNull
  public static ActivityGreenHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with null and false, so attachToParent is false and
    // parent.addView is not reached with the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two purposes: it lets the inflater build LayoutParams for the root, and it is
   * the container the root is added to when attachToParent is true. Passing true with a null
   * parent makes the addView call throw NullPointerException.
   */
  @NonNull
  public static ActivityGreenHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. With true, LayoutInflater
    // returns the parent rather than the inflated root, and bind needs the root. Passing parent
    // still gives the root LayoutParams generated by the parent.
    View root = inflater.inflate(R.layout.activity_green_house, parent, false);
    if (attachToParent) {
      // addView with a single argument reuses the LayoutParams already on the child, which were
      // generated from this parent. The view is added before bind runs, so if bind throws, the
      // root is already a child of parent.
      parent.addView(root);
    }
    // Both inflate variants go through the same bind, so their lookup order, casts and failure
    // message are the same as for a caller-supplied tree.
    return bind(root);
  }

  /**
   * Accepts a tree inflated by any means, provided every declared id exists below rootView with a
   * compatible class. findChildViewById searches only the children of rootView and their
   * descendants, so an id on rootView itself does not count. A rootView that is not a ViewGroup
   * makes every lookup return null, so bind reports btn_camera, the first id.
   */
  @NonNull
  public static ActivityGreenHouseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block, not a loop. break missingId jumps to the first statement after the block,
    // skipping the return. Locals declared inside go out of scope there, which is why id is
    // declared outside and is the only value left for the error message.
    missingId: {
      // id is assigned before each lookup, so at a break it holds the id just searched. Example:
      // if btn_camera is found and btn_view_all is not, the block exits with id equal to
      // R.id.btn_view_all, and none of the later ids is searched.
      id = R.id.btn_camera;
      // The generic result is cast to Button by this assignment. A view of another class under
      // btn_camera throws ClassCastException on this line, before the null check runs. null here
      // means no descendant carries the id.
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_view_all;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      // The 14 CheckBox lookups run in suffix order. If both cb_ph and tv_time were missing, the
      // block would break at cb_ph, because it is searched first, and tv_time would never be
      // looked up or reported.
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

      id = R.id.cb_outdoor_humid;
      CheckBox cbOutdoorHumid = ViewBindings.findChildViewById(rootView, id);
      if (cbOutdoorHumid == null) {
        break missingId;
      }

      id = R.id.cb_outdoor_light;
      CheckBox cbOutdoorLight = ViewBindings.findChildViewById(rootView, id);
      if (cbOutdoorLight == null) {
        break missingId;
      }

      id = R.id.cb_outdoor_temp;
      CheckBox cbOutdoorTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbOutdoorTemp == null) {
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

      // Each lookup searches the tree again from rootView's children, so bind performs one
      // separate hierarchy search per required id, with no shared pass.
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

      id = R.id.cl_outdoor_humid;
      ConstraintLayout clOutdoorHumid = ViewBindings.findChildViewById(rootView, id);
      if (clOutdoorHumid == null) {
        break missingId;
      }

      id = R.id.cl_outdoor_light;
      ConstraintLayout clOutdoorLight = ViewBindings.findChildViewById(rootView, id);
      if (clOutdoorLight == null) {
        break missingId;
      }

      id = R.id.cl_outdoor_temp;
      ConstraintLayout clOutdoorTemp = ViewBindings.findChildViewById(rootView, id);
      if (clOutdoorTemp == null) {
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

      // cl_spectrum and cl_dli sit in the same sorted run as the metric layouts, so their position
      // in the failure order comes from their names, not from where they appear in the layout.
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

      // The ids imageView6 and imageView7 are written as in the layout, with no underscores, so
      // the field names equal the ids. Most other fields are camelCase forms of snake_case ids
      // such as btn_view_all.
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

      // A layout element under line_chart that is not a LineChart or a subclass fails this cast
      // with ClassCastException rather than being reported as missing.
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

      id = R.id.ll_parameter_indoor;
      LinearLayout llParameterIndoor = ViewBindings.findChildViewById(rootView, id);
      if (llParameterIndoor == null) {
        break missingId;
      }

      // Only a view of RadioButton class or a subclass passes the cast, so a plain CompoundButton
      // under one of these seven ids would throw ClassCastException.
      id = R.id.rb_device;
      RadioButton rbDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbDevice == null) {
        break missingId;
      }

      id = R.id.rb_irrigation;
      RadioButton rbIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (rbIrrigation == null) {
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

      id = R.id.rb_parameter_indoor;
      RadioButton rbParameterIndoor = ViewBindings.findChildViewById(rootView, id);
      if (rbParameterIndoor == null) {
        break missingId;
      }

      id = R.id.rb_parameter_irrigation;
      RadioButton rbParameterIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (rbParameterIrrigation == null) {
        break missingId;
      }

      id = R.id.rb_parameter_outdoor;
      RadioButton rbParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (rbParameterOutdoor == null) {
        break missingId;
      }

      // The ten RecyclerView lookups follow field-name order, which puts recycler_irrigation
      // between the device and parameter groups. Renaming a field moves its place in the order of
      // reported failures.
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

      id = R.id.recycler_device_motor;
      RecyclerView recyclerDeviceMotor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceMotor == null) {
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

      id = R.id.recycler_irrigation;
      RecyclerView recyclerIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIrrigation == null) {
        break missingId;
      }

      id = R.id.recycler_parameter_indoor;
      RecyclerView recyclerParameterIndoor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParameterIndoor == null) {
        break missingId;
      }

      id = R.id.recycler_parameter_irrigation;
      RecyclerView recyclerParameterIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParameterIrrigation == null) {
        break missingId;
      }

      id = R.id.recycler_parameter_outdoor;
      RecyclerView recyclerParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParameterOutdoor == null) {
        break missingId;
      }

      // SwipeRefreshLayout is found like any other descendant. Its own children are still searched
      // by the later lookups, because the search covers the whole subtree below rootView.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_parameter;
      RadioGroup rgParameter = ViewBindings.findChildViewById(rootView, id);
      if (rgParameter == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      // The id is scrollview, the same as the field name. A HorizontalScrollView or a subclass
      // must carry it, and a vertical ScrollView would fail the cast, since it is not a
      // HorizontalScrollView.
      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The cast is to the AndroidX SwitchCompat. The platform android.widget.Switch is not a
      // subclass of it, so a layout using Switch under switch_dli or switch_spectrum fails here
      // with ClassCastException.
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

      // tv_co2_number must be declared in the layout as AnimatorTextView or a subclass. A plain
      // TextView under this id passes as non-null in the finder but fails the cast on this line.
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

      // The id is spelled tv_contro_name, and the field tvControName follows it. Renaming either
      // side alone breaks the build or this lookup.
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

      // Typed as plain TextView, so a layout using AnimatorTextView here also passes. Code that
      // reaches the field sees only TextView members.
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

      // The 14 tvMax lookups precede the 14 tvMin lookups because "Max" sorts before "Min". A
      // missing tv_max_vpd is therefore reported ahead of a missing tv_min_co2.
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

      id = R.id.tv_max_outdoor_humid;
      TextView tvMaxOutdoorHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOutdoorHumid == null) {
        break missingId;
      }

      id = R.id.tv_max_outdoor_light;
      TextView tvMaxOutdoorLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOutdoorLight == null) {
        break missingId;
      }

      id = R.id.tv_max_outdoor_temp;
      TextView tvMaxOutdoorTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOutdoorTemp == null) {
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

      id = R.id.tv_min_outdoor_humid;
      TextView tvMinOutdoorHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOutdoorHumid == null) {
        break missingId;
      }

      id = R.id.tv_min_outdoor_light;
      TextView tvMinOutdoorLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOutdoorLight == null) {
        break missingId;
      }

      id = R.id.tv_min_outdoor_temp;
      TextView tvMinOutdoorTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOutdoorTemp == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The six tv_title_device lookups run after tv_time because "tvTime" sorts before "tvTitle",
      // since 'm' comes before 't'.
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

      id = R.id.tv_title_device_motor;
      TextView tvTitleDeviceMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeviceMotor == null) {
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

      // tv_vpd_number is looked up as TextView, unlike tv_temp_number just before it, so either
      // TextView or AnimatorTextView in the layout satisfies this cast.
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

      id = R.id.video_play;
      VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The last lookup. Getting past this check means all ids were found, so the only failure
      // left in bind is the LinearLayout cast on rootView in the return below.
      id = R.id.video_play_tc2;
      ThingCameraView videoPlayTc2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayTc2 == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's parameter order. A new view needs a
      // field, a parameter, an assignment, a lookup and an argument, all in the same sorted slot.
      return new ActivityGreenHouseBinding((LinearLayout) rootView, btnCamera, btnViewAll, cbCo2,
          cbHumid, cbLight, cbMediumEc, cbMediumTemp, cbMoist, cbOutdoorHumid, cbOutdoorLight,
          cbOutdoorTemp, cbPh, cbSolutionEc, cbSolutionTemp, cbTemp, cbVpd, clCo2, clDli, clHumid,
          clLight, clMediumEc, clMediumTemp, clMoist, clOutdoorHumid, clOutdoorLight, clOutdoorTemp,
          clPh, clSolutionEc, clSolutionTemp, clSpectrum, clTemp, clVpd, flLive, ibAlarm, ibBack,
          ibSetting, ibZoom, imageView6, imageView7, lineChart, llDevice, llParameter,
          llParameterIndoor, rbDevice, rbIrrigation, rbLive, rbParameter, rbParameterIndoor,
          rbParameterIrrigation, rbParameterOutdoor, recyclerDeviceCo2, recyclerDeviceFans,
          recyclerDeviceHumid, recyclerDeviceMotor, recyclerDeviceProgram, recyclerDeviceTemp,
          recyclerIrrigation, recyclerParameterIndoor, recyclerParameterIrrigation,
          recyclerParameterOutdoor, refreshLayout, rgParameter, rgTab, scrollview, switchDli,
          switchSpectrum, tvCo2, tvCo2Number, tvCo2Unit, tvControName, tvHumid, tvHumidNumber,
          tvHumidUnit, tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit,
          tvMaxCo2, tvMaxHumid, tvMaxLight, tvMaxMediumEc, tvMaxMediumTemp, tvMaxMoist,
          tvMaxOutdoorHumid, tvMaxOutdoorLight, tvMaxOutdoorTemp, tvMaxPh, tvMaxSolutionEc,
          tvMaxSolutionTemp, tvMaxTemp, tvMaxVpd, tvMinCo2, tvMinHumid, tvMinLight, tvMinMediumEc,
          tvMinMediumTemp, tvMinMoist, tvMinOutdoorHumid, tvMinOutdoorLight, tvMinOutdoorTemp,
          tvMinPh, tvMinSolutionEc, tvMinSolutionTemp, tvMinTemp, tvMinVpd, tvModel, tvTemp,
          tvTempNumber, tvTempUnit, tvTime, tvTitleDeviceCo2, tvTitleDeviceFans, tvTitleDeviceHumid,
          tvTitleDeviceMotor, tvTitleDeviceProgram, tvTitleDeviceTemp, tvVpd, tvVpdNumber,
          tvVpdUnit, videoPlay, videoPlayTc2);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName
    // returns the fully qualified name. For example, a missing btn_camera gives
    // "com.cylevan.trolmasterapp:id/btn_camera".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of the fields. The message
    // then reads "Missing required view with ID: com.cylevan.trolmasterapp:id/btn_camera" for
    // the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
