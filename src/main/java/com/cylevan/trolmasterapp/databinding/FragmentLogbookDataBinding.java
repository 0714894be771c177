/*
 * Binds the fragment_logbook_data layout to nineteen typed views under a LinearLayout root. These
 * include buttons, image buttons, radio buttons and their RadioGroup, two RecyclerViews, text
 * views, nested LinearLayouts and one ExpandableLayout from the app's utils package. Both inflate
 * overloads lead to bind. bind performs one lookup per field in a fixed order and only constructs
 * the binding once every lookup has returned a view. The first lookup that fails ends the search
 * and becomes an exception naming that id, so a returned binding never holds a null field.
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

public final class FragmentLogbookDataBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, typed as LinearLayout to match the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the app's own ExpandableLayout class. bind assigns the looked-up view to this type,
   * so a view of another class under app_detail_safety_info raises a ClassCastException at that
   * assignment.
   */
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

  /**
   * Private, so the only way to obtain a binding is through bind after all nineteen lookups
   * succeed; it just stores the references.
   */
  private FragmentLogbookDataBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout appDetailSafetyInfo, @NonNull Button btnPlantStage,
      @NonNull Button btnSave, @NonNull LinearLayout collapseValue,
      @NonNull LinearLayout expandValue, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibExpand, @NonNull ImageButton ibSetting, @NonNull LinearLayout llDate,
      @NonNull RadioButton rbParameters, @NonNull RadioButton rbPlants, @NonNull RadioButton rbRoom,
      @NonNull RecyclerView recyclerDay, @NonNull RecyclerView recyclerWeek,
      @NonNull RadioGroup rgLogbookData, @NonNull TextView tvDay, @NonNull TextView tvMoth,
      @NonNull TextView tvName, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.appDetailSafetyInfo = appDetailSafetyInfo;
    this.btnPlantStage = btnPlantStage;
    this.btnSave = btnSave;
    this.collapseValue = collapseValue;
    this.expandValue = expandValue;
    this.ibBack = ibBack;
    this.ibExpand = ibExpand;
    this.ibSetting = ibSetting;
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
  public static FragmentLogbookDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and nothing attached; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the inflated root whether or not
    // it is added to parent below.
    View root = inflater.inflate(R.layout.fragment_logbook_data, parent, false);
    if (attachToParent) {
      // This path requires parent to be non-null; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the failed view. For
    // example, if recycler_week is absent, id equals R.id.recycler_week at the break, and
    // rg_logbook_data and the four TextViews after it are never searched.
    missingId: {
      // Lookups proceed in the order of the fields, and that order decides which id gets reported
      // when more than one view is missing.
      id = R.id.app_detail_safety_info;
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

      // Reached only with all nineteen views found. The root itself must be a LinearLayout, or
      // this cast throws a ClassCastException instead of the missing-view error.
      return new FragmentLogbookDataBinding((LinearLayout) rootView, appDetailSafetyInfo,
          btnPlantStage, btnSave, collapseValue, expandValue, ibBack, ibExpand, ibSetting, llDate,
          rbParameters, rbPlants, rbRoom, recyclerDay, recyclerWeek, rgLogbookData, tvDay, tvMoth,
          tvName, tvYear);
    }
    // Turns the recorded id into its resource name for the message; views after the first missing
    // one are not checked, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
