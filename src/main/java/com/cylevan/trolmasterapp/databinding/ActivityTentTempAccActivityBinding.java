/*
 * Ties the activity_tent_temp_acc_activity layout to a holder of typed view references. inflate
 * creates the tree and hands it to bind, which runs 20 id lookups under the root in id-name order
 * and stops at the first missing one. Only when all of them succeed does the private constructor
 * store them as final fields. Nothing else is kept, so the holder is tied to that one tree.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

/**
 * The app's own AnimatorTextView is looked up the same way as the platform widgets, because bind
 * needs only the id and the View base class.
 */
public final class ActivityTentTempAccActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivPara1;

  @NonNull
  public final ImageView ivPara2;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * Found by id like the rest, so this view can sit at any depth below the LinearLayout root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvParaName1;

  @NonNull
  public final TextView tvParaName2;

  /**
   * Typed as AnimatorTextView rather than TextView, so callers need no cast; a plain TextView
   * carrying this id would fail with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AnimatorTextView tvParaNumberHumid;

  @NonNull
  public final AnimatorTextView tvParaNumberTemp;

  @NonNull
  public final TextView tvParaUnitTemp;

  /**
   * Called only from bind after each argument has passed its null check, so every field is
   * non-null once built.
   */
  private ActivityTentTempAccActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageView ivPara1, @NonNull ImageView ivPara2,
      @NonNull LinearLayout llDay, @NonNull LinearLayout llNight, @NonNull LinearLayout llSwitch,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwitchCompat settingSwitch,
      @NonNull TextView tvDay, @NonNull TextView tvName, @NonNull TextView tvNight,
      @NonNull TextView tvNumber, @NonNull TextView tvParaName1, @NonNull TextView tvParaName2,
      @NonNull AnimatorTextView tvParaNumberHumid, @NonNull AnimatorTextView tvParaNumberTemp,
      @NonNull TextView tvParaUnitTemp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ivPara1 = ivPara1;
    this.ivPara2 = ivPara2;
    this.llDay = llDay;
    this.llNight = llNight;
    this.llSwitch = llSwitch;
    this.refreshLayout = refreshLayout;
    this.settingSwitch = settingSwitch;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvNight = tvNight;
    this.tvNumber = tvNumber;
    this.tvParaName1 = tvParaName1;
    this.tvParaName2 = tvParaName2;
    this.tvParaNumberHumid = tvParaNumberHumid;
    this.tvParaNumberTemp = tvParaNumberTemp;
    this.tvParaUnitTemp = tvParaUnitTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentTempAccActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentTempAccActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root even when parent is given; parent
    // then only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_tent_temp_acc_activity, parent, false);
    // Requires a non-null parent whenever this flag is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw after the root may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTentTempAccActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup leaves this block with id still set to the view that was missing, so the
    // error below can name it.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      // Like every lookup here, the id is stored before the search so that a null result leaves
      // the right value behind; for example, a missing iv_para_1 leaves id equal to
      // R.id.iv_para_1.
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

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = ViewBindings.findChildViewById(rootView, id);
      if (llNight == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_para_name_1;
      TextView tvParaName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParaName1 == null) {
        break missingId;
      }

      id = R.id.tv_para_name_2;
      TextView tvParaName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvParaName2 == null) {
        break missingId;
      }

      id = R.id.tv_para_number_humid;
      AnimatorTextView tvParaNumberHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNumberHumid == null) {
        break missingId;
      }

      id = R.id.tv_para_number_temp;
      AnimatorTextView tvParaNumberTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNumberTemp == null) {
        break missingId;
      }

      id = R.id.tv_para_unit_temp;
      TextView tvParaUnitTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvParaUnitTemp == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed; the root cast comes last, so a non-LinearLayout
      // root gives ClassCastException instead of the missing-view error.
      return new ActivityTentTempAccActivityBinding((LinearLayout) rootView, btnSave, etName,
          ibBack, ibEdit, ivPara1, ivPara2, llDay, llNight, llSwitch, refreshLayout, settingSwitch,
          tvDay, tvName, tvNight, tvNumber, tvParaName1, tvParaName2, tvParaNumberHumid,
          tvParaNumberTemp, tvParaUnitTemp);
    }
    // Turns the numeric id into its "package:id/name" form, so a missing iv_para_1 is reported
    // with a name ending in "id/iv_para_1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial holder; callers see a NullPointerException naming the
    // first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
