/*
 * Binds the fragment_logbook_data_black layout to typed view references. An inflate overload
 * builds the view tree, and bind then looks up eighteen child views by id and passes them, with
 * the LinearLayout root, to the private constructor. Every reference is fixed once in that
 * constructor, so a binding stays tied to the one tree it was made from. If any required view is
 * absent, bind throws instead of returning a partly filled binding, so callers can rely on every
 * field being non-null.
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

public final class FragmentLogbookDataBlackBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException before a binding exists.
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
   * Private, so bind is the only way to get an instance. It assigns each argument unchanged to the
   * field of the same name.
   */
  private FragmentLogbookDataBlackBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout appDetailSafetyInfo, @NonNull Button btnPlantStage,
      @NonNull Button btnSave, @NonNull LinearLayout collapseValue,
      @NonNull LinearLayout expandValue, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibExpand, @NonNull LinearLayout llDate, @NonNull RadioButton rbParameters,
      @NonNull RadioButton rbPlants, @NonNull RadioButton rbRoom, @NonNull RecyclerView recyclerDay,
      @NonNull RecyclerView recyclerWeek, @NonNull RadioGroup rgLogbookData,
      @NonNull TextView tvDay, @NonNull TextView tvMoth, @NonNull TextView tvName,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.appDetailSafetyInfo = appDetailSafetyInfo;
    this.btnPlantStage = btnPlantStage;
    this.btnSave = btnSave;
    this.collapseValue = collapseValue;
    this.expandValue = expandValue;
    this.ibBack = ibBack;
    this.ibExpand = ibExpand;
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
  public static FragmentLogbookDataBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookDataBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, so bind always receives the expected root view. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_logbook_data_black, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookDataBlackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so when a lookup returns null the break
    // leaves id naming exactly that view. Lookups run in fixed order and stop at the first miss,
    // so only one id is reported. For example, if tv_day and tv_year were both absent, the
    // fourteen lookups up to rg_logbook_data succeed and the exception names tv_day.
    missingId: {
      id = R.id.app_detail_safety_info;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is assigned straight to the declared type, so a view of another type under this id
      // fails with ClassCastException instead.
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

      // Reached only when all eighteen lookups found a view.
      return new FragmentLogbookDataBlackBinding((LinearLayout) rootView, appDetailSafetyInfo,
          btnPlantStage, btnSave, collapseValue, expandValue, ibBack, ibExpand, llDate,
          rbParameters, rbPlants, rbRoom, recyclerDay, recyclerWeek, rgLogbookData, tvDay, tvMoth,
          tvName, tvYear);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the
    // example above the message ends in id/tv_day rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
