/*
 * Holds typed references to the views of the activity_logbook_data layout, so callers read fields
 * instead of looking views up by ID. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves every required view and the three included sub-layouts, then passes
 * them all to the private constructor in one call. Because bind checks each lookup before building
 * the object, a binding it returns has every field set. A missing view instead ends in a
 * NullPointerException naming its resource. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ExpandableLayout;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads
 * route through bind.
 */
public final class ActivityLogbookDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, not a child
   * found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout appDetailSafetyInfo;

  @NonNull
  public final Button btnPlantStage;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout collapseValue;

  @NonNull
  public final LinearLayout expandValue;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibExpand;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * The three include fields hold bindings of the included layouts rather than views, so the views
   * inside those layouts are reached through each nested binding's own fields.
   */
  @NonNull
  public final IncludeLogbookDataParametersBinding includeLogbookDataParameters;

  @NonNull
  public final IncludeLogbookDataPlantsBinding includeLogbookDataPlants;

  @NonNull
  public final IncludeLogbookDataRoomBinding includeLogbookDataRoom;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RadioButton rbParameters;

  @NonNull
  public final RadioButton rbPlants;

  @NonNull
  public final RadioButton rbRoom;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final RecyclerView recyclerWeek;

  @NonNull
  public final RadioGroup rgLogbookData;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMoth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYear;

  private ActivityLogbookDataBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout appDetailSafetyInfo, @NonNull Button btnPlantStage,
      @NonNull Button btnSave, @NonNull LinearLayout collapseValue,
      @NonNull LinearLayout expandValue, @NonNull ImageButton ibBack, @NonNull ImageButton ibExpand,
      @NonNull ImageButton ibSetting, @NonNull IncludeLogbookDataParametersBinding includeLogbookDataParameters,
      @NonNull IncludeLogbookDataPlantsBinding includeLogbookDataPlants,
      @NonNull IncludeLogbookDataRoomBinding includeLogbookDataRoom, @NonNull LinearLayout llDate,
      @NonNull RadioButton rbParameters, @NonNull RadioButton rbPlants,
      @NonNull RadioButton rbRoom, @NonNull RecyclerView recyclerDay,
      @NonNull RecyclerView recyclerWeek, @NonNull RadioGroup rgLogbookData, @NonNull TextView tvDay,
      @NonNull TextView tvMoth, @NonNull TextView tvName, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.appDetailSafetyInfo = appDetailSafetyInfo;
    this.btnPlantStage = btnPlantStage;
    this.btnSave = btnSave;
    this.collapseValue = collapseValue;
    this.expandValue = expandValue;
    this.ibBack = ibBack;
    this.ibExpand = ibExpand;
    this.ibSetting = ibSetting;
    this.includeLogbookDataParameters = includeLogbookDataParameters;
    this.includeLogbookDataPlants = includeLogbookDataPlants;
    this.includeLogbookDataRoom = includeLogbookDataRoom;
    this.llDate = llDate;
    this.rbParameters = rbParameters;
    this.rbPlants = rbPlants;
    this.rbRoom = rbRoom;
    this.recyclerDay = recyclerDay;
    this.recyclerWeek = recyclerWeek;
    this.rgLogbookData = rgLogbookData;
    this.tvDay = tvDay;
    this.tvMoth = tvMoth;
    this.tvName = tvName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogbookDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogbookDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. This lets parent supply layout
    // params without adding the view, and keeps the returned view the layout's own root rather
    // than parent, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_logbook_data, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogbookDataBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the block it names
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below. Views are checked in this fixed order, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.app_detail_safety_info;
      // findChildViewById is generic, so the result is cast to ExpandableLayout on assignment. A
      // view with this ID but of another class throws ClassCastException rather than reaching the
      // null check.
      ExpandableLayout appDetailSafetyInfo = ViewBindings.findChildViewById(rootView, id);
      if (appDetailSafetyInfo == null) {
        break missingId;
      }

      id = R.id.btn_plant_stage;
      Button btnPlantStage = ViewBindings.findChildViewById(rootView, id);
      if (btnPlantStage == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.collapse_value;
      LinearLayout collapseValue = ViewBindings.findChildViewById(rootView, id);
      if (collapseValue == null) {
        break missingId;
      }

      id = R.id.expand_value;
      LinearLayout expandValue = ViewBindings.findChildViewById(rootView, id);
      if (expandValue == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_expand;
      ImageButton ibExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibExpand == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.include_logbook_data_parameters;
      View includeLogbookDataParameters = ViewBindings.findChildViewById(rootView, id);
      if (includeLogbookDataParameters == null) {
        break missingId;
      }
      // The included layout's root is found by the include's ID, then its own bind resolves the
      // views inside it. A missing inner view throws from that call with that view's name, before
      // the remaining outer lookups run.
      IncludeLogbookDataParametersBinding binding_includeLogbookDataParameters = IncludeLogbookDataParametersBinding.bind(includeLogbookDataParameters);

      id = R.id.include_logbook_data_plants;
      View includeLogbookDataPlants = ViewBindings.findChildViewById(rootView, id);
      if (includeLogbookDataPlants == null) {
        break missingId;
      }
      // Same two-step pattern as the parameters include: the include's root must be found here,
      // and then the nested bind must also succeed.
      IncludeLogbookDataPlantsBinding binding_includeLogbookDataPlants = IncludeLogbookDataPlantsBinding.bind(includeLogbookDataPlants);

      id = R.id.include_logbook_data_room;
      View includeLogbookDataRoom = ViewBindings.findChildViewById(rootView, id);
      if (includeLogbookDataRoom == null) {
        break missingId;
      }
      IncludeLogbookDataRoomBinding binding_includeLogbookDataRoom = IncludeLogbookDataRoomBinding.bind(includeLogbookDataRoom);

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rb_parameters;
      RadioButton rbParameters = ViewBindings.findChildViewById(rootView, id);
      if (rbParameters == null) {
        break missingId;
      }

      id = R.id.rb_plants;
      RadioButton rbPlants = ViewBindings.findChildViewById(rootView, id);
      if (rbPlants == null) {
        break missingId;
      }

      id = R.id.rb_room;
      RadioButton rbRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbRoom == null) {
        break missingId;
      }

      id = R.id.recycler_day;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.recycler_week;
      RecyclerView recyclerWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeek == null) {
        break missingId;
      }

      id = R.id.rg_logbook_data;
      RadioGroup rgLogbookData = ViewBindings.findChildViewById(rootView, id);
      if (rgLogbookData == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_moth;
      TextView tvMoth = ViewBindings.findChildViewById(rootView, id);
      if (tvMoth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new ActivityLogbookDataBinding((LinearLayout) rootView, appDetailSafetyInfo,
          btnPlantStage, btnSave, collapseValue, expandValue, ibBack, ibExpand, ibSetting,
          binding_includeLogbookDataParameters, binding_includeLogbookDataPlants,
          binding_includeLogbookDataRoom, llDate, rbParameters, rbPlants, rbRoom, recyclerDay,
          recyclerWeek, rgLogbookData, tvDay, tvMoth, tvName, tvYear);
    }
    // Example: if every lookup before btn_save succeeded but btn_save is absent, id equals
    // R.id.btn_save here and the message ends in a name like id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
