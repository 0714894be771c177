/*
 * Binds the aqua parameter list item: inflate loads its layout, and bind collects twenty-two child
 * views by id before wrapping them with the LinearLayout root. bind checks each view for null in
 * the order the fields are declared. The views are two image buttons, two LinearLayout sections, a
 * title, and name, value and unit TextViews, with the value views typed as AnimatorTextView. A
 * single missing id aborts binding with a NullPointerException that names it, so a half-filled
 * binding is never built. A layout change that drops or retypes any of these ids therefore breaks
 * bind at runtime.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

public final class RecylerAquaParameterItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout type rather than
   * View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibHistory;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final LinearLayout llMedium;

  @NonNull
  public final LinearLayout llReservoir;

  /**
   * Six name views, six AnimatorTextView value views and five unit views follow. There is no unit
   * view for pH, only tvNamePh and tvNumberPh.
   */
  @NonNull
  public final TextView tvNameEc;

  @NonNull
  public final TextView tvNameMediumTemp;

  @NonNull
  public final TextView tvNameMediunEc;

  @NonNull
  public final TextView tvNameMoist;

  @NonNull
  public final TextView tvNamePh;

  @NonNull
  public final TextView tvNameTemp;

  @NonNull
  public final AnimatorTextView tvNumberEc;

  @NonNull
  public final AnimatorTextView tvNumberMediumEc;

  @NonNull
  public final AnimatorTextView tvNumberMediumTemp;

  @NonNull
  public final AnimatorTextView tvNumberMoist;

  @NonNull
  public final AnimatorTextView tvNumberPh;

  @NonNull
  public final AnimatorTextView tvNumberTemp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitEc;

  @NonNull
  public final TextView tvUnitMediumTemp;

  @NonNull
  public final TextView tvUnitMediunEc;

  @NonNull
  public final TextView tvUnitMoist;

  @NonNull
  public final TextView tvUnitTemp;

  /**
   * Only bind calls this, passing views in the same order as the fields. A reordered argument
   * would still compile wherever the types match, and it would swap views.
   */
  private RecylerAquaParameterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibHistory, @NonNull ImageButton ibRight, @NonNull LinearLayout llMedium,
      @NonNull LinearLayout llReservoir, @NonNull TextView tvNameEc,
      @NonNull TextView tvNameMediumTemp, @NonNull TextView tvNameMediunEc,
      @NonNull TextView tvNameMoist, @NonNull TextView tvNamePh, @NonNull TextView tvNameTemp,
      @NonNull AnimatorTextView tvNumberEc, @NonNull AnimatorTextView tvNumberMediumEc,
      @NonNull AnimatorTextView tvNumberMediumTemp, @NonNull AnimatorTextView tvNumberMoist,
      @NonNull AnimatorTextView tvNumberPh, @NonNull AnimatorTextView tvNumberTemp,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitEc, @NonNull TextView tvUnitMediumTemp,
      @NonNull TextView tvUnitMediunEc, @NonNull TextView tvUnitMoist,
      @NonNull TextView tvUnitTemp) {
    this.rootView = rootView;
    this.ibHistory = ibHistory;
    this.ibRight = ibRight;
    this.llMedium = llMedium;
    this.llReservoir = llReservoir;
    this.tvNameEc = tvNameEc;
    this.tvNameMediumTemp = tvNameMediumTemp;
    this.tvNameMediunEc = tvNameMediunEc;
    this.tvNameMoist = tvNameMoist;
    this.tvNamePh = tvNamePh;
    this.tvNameTemp = tvNameTemp;
    this.tvNumberEc = tvNumberEc;
    this.tvNumberMediumEc = tvNumberMediumEc;
    this.tvNumberMediumTemp = tvNumberMediumTemp;
    this.tvNumberMoist = tvNumberMoist;
    this.tvNumberPh = tvNumberPh;
    this.tvNumberTemp = tvNumberTemp;
    this.tvTitle = tvTitle;
    this.tvUnitEc = tvUnitEc;
    this.tvUnitMediumTemp = tvUnitMediumTemp;
    this.tvUnitMediunEc = tvUnitMediunEc;
    this.tvUnitMoist = tvUnitMoist;
    this.tvUnitTemp = tvUnitTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecylerAquaParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerAquaParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed so the item's layout params are built for it. false keeps the
    // inflater from attaching and makes it return the item root rather than the parent.
    View root = inflater.inflate(R.layout.recyler_aqua_parameter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerAquaParameterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each step sets id first and then looks up, so on a break id names exactly the view that
    // failed. The block is left normally only by break, because the success path returns.
    missingId: {
      // The search starts at ib_history, so a layout lacking every child reports ib_history.
      id = R.id.ib_history;
      ImageButton ibHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.ll_medium;
      // The LinearLayout sections are found by id like any other child; only the root is taken
      // from rootView directly.
      LinearLayout llMedium = ViewBindings.findChildViewById(rootView, id);
      if (llMedium == null) {
        break missingId;
      }

      id = R.id.ll_reservoir;
      LinearLayout llReservoir = ViewBindings.findChildViewById(rootView, id);
      if (llReservoir == null) {
        break missingId;
      }

      id = R.id.tv_name_ec;
      TextView tvNameEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEc == null) {
        break missingId;
      }

      id = R.id.tv_name_medium_temp;
      TextView tvNameMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_name_mediun_ec;
      TextView tvNameMediunEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMediunEc == null) {
        break missingId;
      }

      id = R.id.tv_name_moist;
      TextView tvNameMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMoist == null) {
        break missingId;
      }

      id = R.id.tv_name_ph;
      TextView tvNamePh = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePh == null) {
        break missingId;
      }

      id = R.id.tv_name_temp;
      TextView tvNameTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTemp == null) {
        break missingId;
      }

      id = R.id.tv_number_ec;
      // findChildViewById is generic, so the assignment to AnimatorTextView inserts a checked
      // cast. If the layout has another view type at tv_number_ec, this line throws
      // ClassCastException rather than breaking to missingId.
      AnimatorTextView tvNumberEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEc == null) {
        break missingId;
      }

      id = R.id.tv_number_medium_ec;
      AnimatorTextView tvNumberMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMediumEc == null) {
        break missingId;
      }

      id = R.id.tv_number_medium_temp;
      AnimatorTextView tvNumberMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_number_moist;
      AnimatorTextView tvNumberMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMoist == null) {
        break missingId;
      }

      id = R.id.tv_number_ph;
      AnimatorTextView tvNumberPh = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPh == null) {
        break missingId;
      }

      id = R.id.tv_number_temp;
      AnimatorTextView tvNumberTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTemp == null) {
        break missingId;
      }

      // tvTitle is looked up after all value views, so an item missing both tv_number_ph and
      // tv_title reports tv_number_ph.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_ec;
      TextView tvUnitEc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitEc == null) {
        break missingId;
      }

      id = R.id.tv_unit_medium_temp;
      TextView tvUnitMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_unit_mediun_ec;
      TextView tvUnitMediunEc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMediunEc == null) {
        break missingId;
      }

      id = R.id.tv_unit_moist;
      TextView tvUnitMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMoist == null) {
        break missingId;
      }

      id = R.id.tv_unit_temp;
      TextView tvUnitTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTemp == null) {
        break missingId;
      }

      // All twenty-two views are non-null here, and the root cast needs the layout root to be a
      // LinearLayout.
      return new RecylerAquaParameterItemBinding((LinearLayout) rootView, ibHistory, ibRight,
          llMedium, llReservoir, tvNameEc, tvNameMediumTemp, tvNameMediunEc, tvNameMoist, tvNamePh,
          tvNameTemp, tvNumberEc, tvNumberMediumEc, tvNumberMediumTemp, tvNumberMoist, tvNumberPh,
          tvNumberTemp, tvTitle, tvUnitEc, tvUnitMediumTemp, tvUnitMediunEc, tvUnitMoist,
          tvUnitTemp);
    }
    // id still holds the view that was not found. getResourceName turns it into e.g.
    // "com.cylevan.trolmasterapp:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and it propagates out of
    // inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
