/*
 * Binds the thirteen views of the activity_aqua_setting layout, whose root is a ConstraintLayout,
 * to public final fields: a save button, a back button, four radio buttons, two radio groups and
 * five text views. The inflate overloads build the tree and pass its root to bind. bind looks up
 * every required id and only then calls the private constructor. A returned binding therefore has
 * no null field, and a layout that lacks any of these ids fails at bind time rather than later
 * when a field is used.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain Button, so the layout element under btn_save must be a Button or a subclass of
   * it, or the lookup's cast fails.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RadioButton rbEcC;

  @NonNull
  public final RadioButton rbEcF;

  @NonNull
  public final RadioButton rbTempC;

  @NonNull
  public final RadioButton rbTempF;

  @NonNull
  public final RadioGroup rgEc;

  @NonNull
  public final RadioGroup rgTemp;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind after every view has been found. The constructor
   * only stores references.
   */
  private ActivityAquaSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton ibBack, @NonNull RadioButton rbEcC, @NonNull RadioButton rbEcF,
      @NonNull RadioButton rbTempC, @NonNull RadioButton rbTempF, @NonNull RadioGroup rgEc,
      @NonNull RadioGroup rgTemp, @NonNull TextView textView11, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.rbEcC = rbEcC;
    this.rbEcF = rbEcF;
    this.rbTempC = rbTempC;
    this.rbTempF = rbTempF;
    this.rgEc = rgEc;
    this.rgTemp = rgTemp;
    this.textView11 = textView11;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityAquaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAquaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so bind receives the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_aqua_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes thirteen lookups in a fixed order: btn_save, ib_back, the four radio buttons, rg_ec,
   * rg_temp, then the five text views. Each lookup searches below rootView on its own, so radio
   * buttons can be found before the groups that hold them. Example: if rg_temp is absent, the
   * seven earlier lookups succeed, the block ends at the eighth with id equal to R.id.rg_temp, and
   * no text view is searched.
   */
  @NonNull
  public static ActivityAquaSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // A break from this labelled block jumps past the constructor call to the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rb_ec_c;
      RadioButton rbEcC = ViewBindings.findChildViewById(rootView, id);
      if (rbEcC == null) {
        break missingId;
      }

      id = R.id.rb_ec_f;
      RadioButton rbEcF = ViewBindings.findChildViewById(rootView, id);
      if (rbEcF == null) {
        break missingId;
      }

      id = R.id.rb_temp_c;
      RadioButton rbTempC = ViewBindings.findChildViewById(rootView, id);
      if (rbTempC == null) {
        break missingId;
      }

      id = R.id.rb_temp_f;
      RadioButton rbTempF = ViewBindings.findChildViewById(rootView, id);
      if (rbTempF == null) {
        break missingId;
      }

      id = R.id.rg_ec;
      RadioGroup rgEc = ViewBindings.findChildViewById(rootView, id);
      if (rgEc == null) {
        break missingId;
      }

      id = R.id.rg_temp;
      RadioGroup rgTemp = ViewBindings.findChildViewById(rootView, id);
      if (rgTemp == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout, the type getRoot returns.
      return new ActivityAquaSettingBinding((ConstraintLayout) rootView, btnSave, ibBack, rbEcC,
          rbEcF, rbTempC, rbTempF, rgEc, rgTemp, textView11, textView20, textView21, textView8,
          textView9);
    }
    // Converts the failing numeric id into its resource name for the message. An id unknown to
    // these resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
