/*
 * Binds the recycler_share_list_item layout, a LinearLayout root with an ImageButton, a Spinner
 * and a TextView, into final fields. Both inflate overloads build the tree and pass it to bind.
 * bind resolves the children by ID in order and throws on the first one absent. Callers then read
 * the public fields directly to fill or wire up each row.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerShareListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDel;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvMailAddr;

  private RecyclerShareListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibDel,
      @NonNull Spinner spinner, @NonNull TextView tvMailAddr) {
    this.rootView = rootView;
    this.ibDel = ibDel;
    this.spinner = spinner;
    this.tvMailAddr = tvMailAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerShareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerShareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached by the inflater.
    View root = inflater.inflate(R.layout.recycler_share_list_item, parent, false);
    if (attachToParent) {
      // The manual attach runs only when asked for; with a null parent it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerShareListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // Lookups go ib_del, spinner, tv_mail_addr, and a failure leaves id on the one not found.
    missingId: {
      id = R.id.ib_del;
      ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
      if (ibDel == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The cast to Spinner is unchecked, so a differently typed view with this ID fails with
      // ClassCastException.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_mail_addr;
      TextView tvMailAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAddr == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws after every child was found.
      return new RecyclerShareListItemBinding((LinearLayout) rootView, ibDel, spinner, tvMailAddr);
    }
    // Maps the numeric ID to its resource name, so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
