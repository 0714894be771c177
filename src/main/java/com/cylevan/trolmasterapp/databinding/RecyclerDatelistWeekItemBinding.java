/*
 * Binds the week row layout: inflate builds the view tree and passes its root to bind, which finds
 * the title and week text views by ID and wraps them, with the root, in one object. bind either
 * returns a fully filled binding or throws, never a partial one.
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

public final class RecyclerDatelistWeekItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  private RecyclerDatelistWeekItemBinding(@NonNull LinearLayout rootView,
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
  public static RecyclerDatelistWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDatelistWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, so with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.recycler_datelist_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDatelistWeekItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so on break it names the missing view; if tv_title exists
    // but tv_week does not, the error names tv_week.
    missingId: {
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

      return new RecyclerDatelistWeekItemBinding((LinearLayout) rootView, llWeek, tvTitle, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
