package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * This class has a {@code inflate} method to create an instance of this layout
 * xml file into a LinearLayout object, and a {@code bind} method to use an existing
 * view hierarchy instead of inflation.
 */
public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listDate;

  @NonNull
  public final LinearLayout llWeek;

  private ViewCalendarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listDate,
      @NonNull LinearLayout llWeek) {
    this.rootView = rootView;
    this.listDate = listDate;
    this.llWeek = llWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates views in {@code R.layout.view_calendar}.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout
   * @return The newly created binding instance.
   */
  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates views in {@code R.layout.view_calendar}.
   *
   * The root view of the inflated hierarchy is returned. If {@code attachToRoot} is
   * true, the inflated views are also automatically attached to {@code root}.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the
   * layout
   * @param root The root view to attach the inflated layout to, if
   * {@code attachToRoot} is true, or null if attaching later
   * @param attachToRoot Whether the inflated hierarchy should be attached to {@code root}
   * @return The newly created binding instance.
   * @throws NullPointerException if {@code attachToRoot} is true and {@code root}
   * param is null
   */
  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated unattached, so root only supplies layout parameters. addView attaches
    // it below and throws NullPointerException if root is null while attachToRoot is true.
    View view = inflater.inflate(R.layout.view_calendar, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds existing views to an existing root view.
   *
   * @param rootView Existing widget hierarchy to bind to
   * @return The newly created binding instance.
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id holds the first
    // missing view's ID. The lookup order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.list_date;
      RecyclerView listDate = ViewBindings.findChildViewById(rootView, id);
      if (listDate == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      // This is reached only when both children were found. The root of view_calendar must be a
      // LinearLayout or this cast throws ClassCastException.
      return new ViewCalendarBinding((LinearLayout) rootView, listDate, llWeek);
    }
    // This turns the numeric ID into its resource name, for example
    // com.cylevan.trolmasterapp:id/ll_week, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
