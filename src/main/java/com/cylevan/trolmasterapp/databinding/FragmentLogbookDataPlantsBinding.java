/*
 * Binds the fragment_logbook_data_plants layout to typed view references in the same pattern. An
 * inflate overload builds the tree, and bind finds thirty-eight child views by id and passes them,
 * with the LinearLayout root, to one private constructor call. These views include text inputs,
 * unit labels, photo controls, four RadioGroups, twenty RadioButtons in series of five and a
 * ViewPager2. All fields are final and set together, so a binding either holds the complete set or
 * is never created. A missing view stops bind with a NullPointerException that names the first id
 * not found.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylevan.trolmasterapp.R;

public final class FragmentLogbookDataPlantsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its argument to LinearLayout, so a root of another type
   * fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final EditText etBreed;

  @NonNull
  public final EditText etCanopyHight;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etPlantGirth;

  @NonNull
  public final EditText etPlantHight;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final LinearLayout llPhotoEdit;

  /**
   * Twenty radio buttons follow in four series of five, each held as its own field apart from the
   * RadioGroup fields below. The binding records no link between a button and a group, so code
   * that reads a choice must know which buttons to check or which group to ask.
   */
  @NonNull
  public final RadioButton rbLeaf1;

  @NonNull
  public final RadioButton rbLeaf2;

  @NonNull
  public final RadioButton rbLeaf3;

  @NonNull
  public final RadioButton rbLeaf4;

  @NonNull
  public final RadioButton rbLeaf5;

  @NonNull
  public final RadioButton rbOverall1;

  @NonNull
  public final RadioButton rbOverall2;

  @NonNull
  public final RadioButton rbOverall3;

  @NonNull
  public final RadioButton rbOverall4;

  @NonNull
  public final RadioButton rbOverall5;

  @NonNull
  public final RadioButton rbRoot1;

  @NonNull
  public final RadioButton rbRoot2;

  @NonNull
  public final RadioButton rbRoot3;

  @NonNull
  public final RadioButton rbRoot4;

  @NonNull
  public final RadioButton rbRoot5;

  @NonNull
  public final RadioButton rbStem1;

  @NonNull
  public final RadioButton rbStem2;

  @NonNull
  public final RadioButton rbStem3;

  @NonNull
  public final RadioButton rbStem4;

  @NonNull
  public final RadioButton rbStem5;

  /**
   * The four groups are looked up after all twenty buttons. This order matters only in deciding
   * which id is reported when several views are missing.
   */
  @NonNull
  public final RadioGroup rgLeaf;

  @NonNull
  public final RadioGroup rgOverall;

  @NonNull
  public final RadioGroup rgRoot;

  @NonNull
  public final RadioGroup rgStem;

  /**
   * The three unit labels match etCanopyHight, etPlantGirth and etPlantHight by name only. Nothing
   * in the binding connects a label to its input.
   */
  @NonNull
  public final TextView tvCanopyHightUnit;

  @NonNull
  public final TextView tvPlantGirthUnit;

  @NonNull
  public final TextView tvPlantHightUnit;

  /**
   * bind only stores this reference and configures nothing on it, so any adapter or page setup is
   * left to the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 vp2Image;

  /**
   * Parameters are positional, and many share a type: twenty are RadioButton and five are
   * EditText. The argument order in bind's constructor call must therefore match this list
   * exactly. A swap of two same-typed arguments would still compile but would put views in the
   * wrong fields.
   */
  private FragmentLogbookDataPlantsBinding(@NonNull LinearLayout rootView, @NonNull Button btnPhoto,
      @NonNull EditText etBreed, @NonNull EditText etCanopyHight, @NonNull EditText etNote,
      @NonNull EditText etPlantGirth, @NonNull EditText etPlantHight, @NonNull FrameLayout flPhoto,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibDelete, @NonNull LinearLayout llPhotoEdit,
      @NonNull RadioButton rbLeaf1, @NonNull RadioButton rbLeaf2, @NonNull RadioButton rbLeaf3,
      @NonNull RadioButton rbLeaf4, @NonNull RadioButton rbLeaf5, @NonNull RadioButton rbOverall1,
      @NonNull RadioButton rbOverall2, @NonNull RadioButton rbOverall3,
      @NonNull RadioButton rbOverall4, @NonNull RadioButton rbOverall5,
      @NonNull RadioButton rbRoot1, @NonNull RadioButton rbRoot2, @NonNull RadioButton rbRoot3,
      @NonNull RadioButton rbRoot4, @NonNull RadioButton rbRoot5, @NonNull RadioButton rbStem1,
      @NonNull RadioButton rbStem2, @NonNull RadioButton rbStem3, @NonNull RadioButton rbStem4,
      @NonNull RadioButton rbStem5, @NonNull RadioGroup rgLeaf, @NonNull RadioGroup rgOverall,
      @NonNull RadioGroup rgRoot, @NonNull RadioGroup rgStem,
      @NonNull TextView tvCanopyHightUnit, @NonNull TextView tvPlantGirthUnit,
      @NonNull TextView tvPlantHightUnit, @NonNull ViewPager2 vp2Image) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.etBreed = etBreed;
    this.etCanopyHight = etCanopyHight;
    this.etNote = etNote;
    this.etPlantGirth = etPlantGirth;
    this.etPlantHight = etPlantHight;
    this.flPhoto = flPhoto;
    this.ibAdd = ibAdd;
    this.ibDelete = ibDelete;
    this.llPhotoEdit = llPhotoEdit;
    this.rbLeaf1 = rbLeaf1;
    this.rbLeaf2 = rbLeaf2;
    this.rbLeaf3 = rbLeaf3;
    this.rbLeaf4 = rbLeaf4;
    this.rbLeaf5 = rbLeaf5;
    this.rbOverall1 = rbOverall1;
    this.rbOverall2 = rbOverall2;
    this.rbOverall3 = rbOverall3;
    this.rbOverall4 = rbOverall4;
    this.rbOverall5 = rbOverall5;
    this.rbRoot1 = rbRoot1;
    this.rbRoot2 = rbRoot2;
    this.rbRoot3 = rbRoot3;
    this.rbRoot4 = rbRoot4;
    this.rbRoot5 = rbRoot5;
    this.rbStem1 = rbStem1;
    this.rbStem2 = rbStem2;
    this.rbStem3 = rbStem3;
    this.rbStem4 = rbStem4;
    this.rbStem5 = rbStem5;
    this.rgLeaf = rgLeaf;
    this.rgOverall = rgOverall;
    this.rgRoot = rgRoot;
    this.rgStem = rgStem;
    this.tvCanopyHightUnit = tvCanopyHightUnit;
    this.tvPlantGirthUnit = tvPlantGirthUnit;
    this.tvPlantHightUnit = tvPlantHightUnit;
    this.vp2Image = vp2Image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogbookDataPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookDataPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent, so
    // bind is always handed the expected root. A parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_logbook_data_plants, parent, false);
    // Attaching happens by hand after inflation. A true flag with a null parent throws
    // NullPointerException here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookDataPlantsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id naming the view that
    // was not found. Lookups stop at the first miss. For example, if rb_root_3 were absent, the
    // ten single-view lookups, the five leaf buttons, the five overall buttons and rb_root_1 and
    // rb_root_2 all succeed. The twenty-third lookup then sets id to rb_root_3, gets null and
    // breaks, and no later view is checked.
    missingId: {
      id = R.id.btn_photo;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Its result is assigned straight to the declared type, so a view of a different class under
      // this id throws ClassCastException rather than taking the null path.
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.et_breed;
      EditText etBreed = ViewBindings.findChildViewById(rootView, id);
      if (etBreed == null) {
        break missingId;
      }

      id = R.id.et_canopy_hight;
      EditText etCanopyHight = ViewBindings.findChildViewById(rootView, id);
      if (etCanopyHight == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_plant_girth;
      EditText etPlantGirth = ViewBindings.findChildViewById(rootView, id);
      if (etPlantGirth == null) {
        break missingId;
      }

      id = R.id.et_plant_hight;
      EditText etPlantHight = ViewBindings.findChildViewById(rootView, id);
      if (etPlantHight == null) {
        break missingId;
      }

      id = R.id.fl_photo;
      FrameLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ll_photo_edit;
      LinearLayout llPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoEdit == null) {
        break missingId;
      }

      id = R.id.rb_leaf_1;
      RadioButton rbLeaf1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLeaf1 == null) {
        break missingId;
      }

      id = R.id.rb_leaf_2;
      RadioButton rbLeaf2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLeaf2 == null) {
        break missingId;
      }

      id = R.id.rb_leaf_3;
      RadioButton rbLeaf3 = ViewBindings.findChildViewById(rootView, id);
      if (rbLeaf3 == null) {
        break missingId;
      }

      id = R.id.rb_leaf_4;
      RadioButton rbLeaf4 = ViewBindings.findChildViewById(rootView, id);
      if (rbLeaf4 == null) {
        break missingId;
      }

      id = R.id.rb_leaf_5;
      RadioButton rbLeaf5 = ViewBindings.findChildViewById(rootView, id);
      if (rbLeaf5 == null) {
        break missingId;
      }

      id = R.id.rb_overall_1;
      RadioButton rbOverall1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOverall1 == null) {
        break missingId;
      }

      id = R.id.rb_overall_2;
      RadioButton rbOverall2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOverall2 == null) {
        break missingId;
      }

      id = R.id.rb_overall_3;
      RadioButton rbOverall3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOverall3 == null) {
        break missingId;
      }

      id = R.id.rb_overall_4;
      RadioButton rbOverall4 = ViewBindings.findChildViewById(rootView, id);
      if (rbOverall4 == null) {
        break missingId;
      }

      id = R.id.rb_overall_5;
      RadioButton rbOverall5 = ViewBindings.findChildViewById(rootView, id);
      if (rbOverall5 == null) {
        break missingId;
      }

      id = R.id.rb_root_1;
      RadioButton rbRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoot1 == null) {
        break missingId;
      }

      id = R.id.rb_root_2;
      RadioButton rbRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoot2 == null) {
        break missingId;
      }

      id = R.id.rb_root_3;
      RadioButton rbRoot3 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoot3 == null) {
        break missingId;
      }

      id = R.id.rb_root_4;
      RadioButton rbRoot4 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoot4 == null) {
        break missingId;
      }

      id = R.id.rb_root_5;
      RadioButton rbRoot5 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoot5 == null) {
        break missingId;
      }

      id = R.id.rb_stem_1;
      RadioButton rbStem1 = ViewBindings.findChildViewById(rootView, id);
      if (rbStem1 == null) {
        break missingId;
      }

      id = R.id.rb_stem_2;
      RadioButton rbStem2 = ViewBindings.findChildViewById(rootView, id);
      if (rbStem2 == null) {
        break missingId;
      }

      id = R.id.rb_stem_3;
      RadioButton rbStem3 = ViewBindings.findChildViewById(rootView, id);
      if (rbStem3 == null) {
        break missingId;
      }

      id = R.id.rb_stem_4;
      RadioButton rbStem4 = ViewBindings.findChildViewById(rootView, id);
      if (rbStem4 == null) {
        break missingId;
      }

      id = R.id.rb_stem_5;
      RadioButton rbStem5 = ViewBindings.findChildViewById(rootView, id);
      if (rbStem5 == null) {
        break missingId;
      }

      id = R.id.rg_leaf;
      RadioGroup rgLeaf = ViewBindings.findChildViewById(rootView, id);
      if (rgLeaf == null) {
        break missingId;
      }

      id = R.id.rg_overall;
      RadioGroup rgOverall = ViewBindings.findChildViewById(rootView, id);
      if (rgOverall == null) {
        break missingId;
      }

      id = R.id.rg_root;
      RadioGroup rgRoot = ViewBindings.findChildViewById(rootView, id);
      if (rgRoot == null) {
        break missingId;
      }

      id = R.id.rg_stem;
      RadioGroup rgStem = ViewBindings.findChildViewById(rootView, id);
      if (rgStem == null) {
        break missingId;
      }

      id = R.id.tv_canopy_hight_unit;
      TextView tvCanopyHightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCanopyHightUnit == null) {
        break missingId;
      }

      id = R.id.tv_plant_girth_unit;
      TextView tvPlantGirthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantGirthUnit == null) {
        break missingId;
      }

      id = R.id.tv_plant_hight_unit;
      TextView tvPlantHightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantHightUnit == null) {
        break missingId;
      }

      id = R.id.vp2_image;
      ViewPager2 vp2Image = ViewBindings.findChildViewById(rootView, id);
      if (vp2Image == null) {
        break missingId;
      }

      // Reached only after all thirty-eight lookups returned a view. The arguments appear in the
      // same order as the constructor parameters.
      return new FragmentLogbookDataPlantsBinding((LinearLayout) rootView, btnPhoto, etBreed,
          etCanopyHight, etNote, etPlantGirth, etPlantHight, flPhoto, ibAdd, ibDelete,
          llPhotoEdit, rbLeaf1, rbLeaf2, rbLeaf3, rbLeaf4, rbLeaf5, rbOverall1, rbOverall2,
          rbOverall3, rbOverall4, rbOverall5, rbRoot1, rbRoot2, rbRoot3, rbRoot4, rbRoot5,
          rbStem1, rbStem2, rbStem3, rbStem4, rbStem5, rgLeaf, rgOverall, rgRoot, rgStem,
          tvCanopyHightUnit, tvPlantGirthUnit, tvPlantHightUnit, vp2Image);
    }
    // getResourceName converts the numeric id to its full package:type/entry name. In the example
    // above, the message would end in id/rb_root_3, telling a maintainer which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
