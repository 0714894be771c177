/*
 * Wraps the popu_language layout: a root LinearLayout with nine RadioButtons and the RadioGroup
 * rgLanguage, each kept as its own final field. bind looks up all ten children by id, buttons
 * first and the group last, and calls the private constructor only when every lookup succeeds.
 * Both inflate overloads inflate the layout detached and pass its root to bind, so getRoot returns
 * that LinearLayout.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbDe;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbEs;

  @NonNull
  public final RadioButton rbFr;

  @NonNull
  public final RadioButton rbHk;

  @NonNull
  public final RadioButton rbIt;

  @NonNull
  public final RadioButton rbTh;

  @NonNull
  public final RadioButton rbVi;

  @NonNull
  public final RadioButton rbZh;

  @NonNull
  public final RadioGroup rgLanguage;

  /**
   * The constructor only stores references. Because it is private, instances come only from bind,
   * after every child is known to exist.
   */
  private PopuLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbDe,
      @NonNull RadioButton rbEn, @NonNull RadioButton rbEs, @NonNull RadioButton rbFr,
      @NonNull RadioButton rbHk, @NonNull RadioButton rbIt, @NonNull RadioButton rbTh,
      @NonNull RadioButton rbVi, @NonNull RadioButton rbZh, @NonNull RadioGroup rgLanguage) {
    this.rootView = rootView;
    this.rbDe = rbDe;
    this.rbEn = rbEn;
    this.rbEs = rbEs;
    this.rbFr = rbFr;
    this.rbHk = rbHk;
    this.rbIt = rbIt;
    this.rbTh = rbTh;
    this.rbVi = rbVi;
    this.rbZh = rbZh;
    this.rgLanguage = rgLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, and the
    // LinearLayout cast in bind depends on that.
    View root = inflater.inflate(R.layout.popu_language, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The ten lookups run in field order, rb_de through rb_zh and then rg_language. For example,
    // if rb_fr is missing, rb_de, rb_en and rb_es were found, id holds R.id.rb_fr at the break,
    // and the six remaining ids are never searched.
    missingId: {
      id = R.id.rb_de;
      RadioButton rbDe = ViewBindings.findChildViewById(rootView, id);
      if (rbDe == null) {
        break missingId;
      }

      id = R.id.rb_en;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rb_es;
      RadioButton rbEs = ViewBindings.findChildViewById(rootView, id);
      if (rbEs == null) {
        break missingId;
      }

      id = R.id.rb_fr;
      RadioButton rbFr = ViewBindings.findChildViewById(rootView, id);
      if (rbFr == null) {
        break missingId;
      }

      id = R.id.rb_hk;
      RadioButton rbHk = ViewBindings.findChildViewById(rootView, id);
      if (rbHk == null) {
        break missingId;
      }

      id = R.id.rb_it;
      RadioButton rbIt = ViewBindings.findChildViewById(rootView, id);
      if (rbIt == null) {
        break missingId;
      }

      id = R.id.rb_th;
      RadioButton rbTh = ViewBindings.findChildViewById(rootView, id);
      if (rbTh == null) {
        break missingId;
      }

      id = R.id.rb_vi;
      RadioButton rbVi = ViewBindings.findChildViewById(rootView, id);
      if (rbVi == null) {
        break missingId;
      }

      id = R.id.rb_zh;
      RadioButton rbZh = ViewBindings.findChildViewById(rootView, id);
      if (rbZh == null) {
        break missingId;
      }

      // The group is searched last, so it is reported missing only when all nine buttons were
      // found.
      id = R.id.rg_language;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      // Reached only with all ten children non-null. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new PopuLanguageBinding((LinearLayout) rootView, rbDe, rbEn, rbEs, rbFr, rbHk, rbIt,
          rbTh, rbVi, rbZh, rgLanguage);
    }
    // getResourceName formats the failing id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
