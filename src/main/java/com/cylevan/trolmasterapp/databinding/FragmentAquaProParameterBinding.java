/*
 * Gives typed access to the seven child views of the fragment_aqua_pro_parameter layout plus its
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind looks up each child
 * by ID, throws naming the first ID it cannot find, and otherwise passes all of them to the
 * private constructor. Every field is therefore non-null once an instance exists.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAquaProParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final RadioButton rbFlow;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioButton rbReservoir;

  /**
   * Bound to the ID recycler_view. That ID is distinct from recycler_parameter in the larger
   * aqua-pro binding, so the two layouts do not share this lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvName;

  private FragmentAquaProParameterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibAdd, @NonNull RadioButton rbFlow, @NonNull RadioButton rbMedium,
      @NonNull RadioButton rbReservoir, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgTab, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.rbFlow = rbFlow;
    this.rbMedium = rbMedium;
    this.rbReservoir = rbReservoir;
    this.recyclerView = recyclerView;
    this.rgTab = rgTab;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAquaProParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAquaProParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only, and attaching is done separately. bind therefore
    // gets the inflated root, and an attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_aqua_pro_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAquaProParameterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Order follows the fields: with both ib_add and tv_name absent, ib_add is the one reported.
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.rb_flow;
      RadioButton rbFlow = ViewBindings.findChildViewById(rootView, id);
      if (rbFlow == null) {
        break missingId;
      }

      id = R.id.rb_medium;
      RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbMedium == null) {
        break missingId;
      }

      id = R.id.rb_reservoir;
      RadioButton rbReservoir = ViewBindings.findChildViewById(rootView, id);
      if (rbReservoir == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a non-LinearLayout root fails
      // here with a ClassCastException rather than with the missing-view message.
      return new FragmentAquaProParameterBinding((LinearLayout) rootView, ibAdd, rbFlow, rbMedium,
          rbReservoir, recyclerView, rgTab, tvName);
    }
    // id still holds the ID whose lookup broke out of the block. getResourceName resolves it to a
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
