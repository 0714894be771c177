/*
 * Gives typed access to the views of the fragment_community_search layout, whose root is a
 * LinearLayout. The layout holds a search text field with back and delete buttons, a filter
 * checkbox and label, and a RadioGroup with three radio buttons. Four RecyclerViews are bound
 * alongside them, plus a nested title LinearLayout and a second label. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all fifteen ids in a fixed order and
 * builds the binding, or throws naming the first id that is absent. The fields are final, so the
 * binding never swaps views after construction.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * A view binding for the layout resource fragment_community_search.
 */
public final class FragmentCommunitySearchBinding implements ViewBinding {
  /**
   * Private root of the tree, handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFilter;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDelete;

  /**
   * Found among the root's descendants rather than matched against the root itself, so it is a
   * different LinearLayout from rootView despite sharing its type.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioButton rbLogbook;

  @NonNull
  public final RadioButton rbPost;

  @NonNull
  public final RadioButton rbUser;

  /**
   * All four lists are plain RecyclerViews and all are required; each needs its own adapter, since
   * none is shared through this binding.
   */
  @NonNull
  public final RecyclerView recyclerLogbook;

  @NonNull
  public final RecyclerView recyclerPost;

  @NonNull
  public final RecyclerView recyclerRecent;

  @NonNull
  public final RecyclerView recyclerUser;

  @NonNull
  public final RadioGroup rgSearch;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPopular;

  private FragmentCommunitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFilter, @NonNull EditText etSearch, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDelete, @NonNull LinearLayout llTitle, @NonNull RadioButton rbLogbook,
      @NonNull RadioButton rbPost, @NonNull RadioButton rbUser,
      @NonNull RecyclerView recyclerLogbook, @NonNull RecyclerView recyclerPost,
      @NonNull RecyclerView recyclerRecent, @NonNull RecyclerView recyclerUser,
      @NonNull RadioGroup rgSearch, @NonNull TextView tvFilter, @NonNull TextView tvPopular) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.llTitle = llTitle;
    this.rbLogbook = rbLogbook;
    this.rbPost = rbPost;
    this.rbUser = rbUser;
    this.recyclerLogbook = recyclerLogbook;
    this.recyclerPost = recyclerPost;
    this.recyclerRecent = recyclerRecent;
    this.recyclerUser = recyclerUser;
    this.rgSearch = rgSearch;
    this.tvFilter = tvFilter;
    this.tvPopular = tvPopular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not taken from any container;
    // use the three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. A true
    // attachToParent therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySearchBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block with the id of the first missing one.
    int id;
    missingId: {
      // id is set before each lookup, so the break leaves it naming the failed view. For example,
      // if cb_filter and et_search exist but ib_back does not, the message names ib_back and the
      // twelve later ids go unchecked.
      id = R.id.cb_filter;
      CheckBox cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rb_logbook;
      RadioButton rbLogbook = ViewBindings.findChildViewById(rootView, id);
      if (rbLogbook == null) {
        break missingId;
      }

      id = R.id.rb_post;
      RadioButton rbPost = ViewBindings.findChildViewById(rootView, id);
      if (rbPost == null) {
        break missingId;
      }

      id = R.id.rb_user;
      RadioButton rbUser = ViewBindings.findChildViewById(rootView, id);
      if (rbUser == null) {
        break missingId;
      }

      id = R.id.recycler_logbook;
      // The generic lookup is cast to the declared type on assignment; a view with this id of an
      // unrelated type throws ClassCastException instead of reaching the missing-view path.
      RecyclerView recyclerLogbook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLogbook == null) {
        break missingId;
      }

      id = R.id.recycler_post;
      RecyclerView recyclerPost = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPost == null) {
        break missingId;
      }

      id = R.id.recycler_recent;
      RecyclerView recyclerRecent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecent == null) {
        break missingId;
      }

      id = R.id.recycler_user;
      RecyclerView recyclerUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUser == null) {
        break missingId;
      }

      id = R.id.rg_search;
      RadioGroup rgSearch = ViewBindings.findChildViewById(rootView, id);
      if (rgSearch == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      // Only reached once every one of the fifteen lookups found its view; casting rootView to
      // LinearLayout throws ClassCastException for any other root.
      return new FragmentCommunitySearchBinding((LinearLayout) rootView, cbFilter, etSearch, ibBack,
          ibDelete, llTitle, rbLogbook, rbPost, rbUser, recyclerLogbook, recyclerPost,
          recyclerRecent, recyclerUser, rgSearch, tvFilter, tvPopular);
    }
    // Turns the failing numeric id into its full resource name, so the thrown message names the
    // absent view; only that first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
