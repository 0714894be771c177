/*
 * Binds the recycler_datelist_day_item layout: a LinearLayout root, also exposed as llWeek, that
 * holds the tv_title and tv_week texts. Both inflate overloads lead to bind, which casts the root
 * and looks up the two texts, throwing a NullPointerException that names the first missing one.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerDatelistDayItemBinding implements ViewBinding {
  /**
   * Same object as llWeek, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  private RecyclerDatelistDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWeek, @NonNull TextView tvTitle, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llWeek = llWeek;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDatelistDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDatelistDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so that the root is
    // returned; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_datelist_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDatelistDayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // llWeek is the root itself. findChildViewById searches only below the root, so a cast
      // replaces the lookup, and it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llWeek = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new RecyclerDatelistDayItemBinding((LinearLayout) rootView, llWeek, tvTitle, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
