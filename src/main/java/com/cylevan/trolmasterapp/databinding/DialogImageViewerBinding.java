/*
 * Binds the dialog_image_viewer layout, whose root is a RelativeLayout holding a close
 * ImageButton, a LinearLayout named llBottom, a count TextView and a ViewPager2. The inflate
 * overloads inflate it and call bind, which finds the four children in a fixed order and throws on
 * the first that is missing. getRoot returns the RelativeLayout itself.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylevan.trolmasterapp.R;

public final class DialogImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final ViewPager2 vp2ImageViewer;

  private DialogImageViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibClose,
      @NonNull LinearLayout llBottom, @NonNull TextView tvImageCount,
      @NonNull ViewPager2 vp2ImageViewer) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.llBottom = llBottom;
    this.tvImageCount = tvImageCount;
    this.vp2ImageViewer = vp2ImageViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater never adds the view itself; true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // The cast to LinearLayout happens on this assignment, so ll_bottom must be a LinearLayout
      // in the layout.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.vp2_image_viewer;
      // Checked last: a missing pager is reported only when the close button, bottom bar and count
      // text all exist.
      ViewPager2 vp2ImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (vp2ImageViewer == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new DialogImageViewerBinding((RelativeLayout) rootView, ibClose, llBottom, tvImageCount,
          vp2ImageViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
