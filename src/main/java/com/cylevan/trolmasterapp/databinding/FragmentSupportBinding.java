package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * A view binding for the layout file located at /layout/fragment_support.xml.
 *
 * <p>This binding contains references to each view element defined within
 * the layout file. Views can be accessed by their ID, using the corresponding
 * public `final` variable of this class.
 */
public final class FragmentSupportBinding implements ViewBinding {
  /**
   * A LinearLayout so getRoot can return that type. bind casts the root to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEquipment;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llRma;

  /**
   * Private, so only bind creates instances, after all four views are found. No field is ever
   * null.
   */
  private FragmentSupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEquipment,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llProduct, @NonNull LinearLayout llRma) {
    this.rootView = rootView;
    this.llEquipment = llEquipment;
    this.llHelp = llHelp;
    this.llProduct = llProduct;
    this.llRma = llRma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied as layout params. The caller
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent only supplies layout params, and it is added manually
    // below.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // A null parent here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // The four lookups run in this order and stop at the first miss. Only that id is reported,
    // e.g. "com.cylevan.trolmasterapp:id/ll_equipment".
    missingId: {
      id = R.id.ll_equipment;
      // Only descendants of rootView are searched.
      LinearLayout llEquipment = ViewBindings.findChildViewById(rootView, id);
      if (llEquipment == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_rma;
      LinearLayout llRma = ViewBindings.findChildViewById(rootView, id);
      if (llRma == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentSupportBinding((LinearLayout) rootView, llEquipment, llHelp, llProduct,
          llRma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
