/*
 * Gives typed access to the buttons, text fields, section containers and spinners of the
 * include_logbook_data_room layout, so callers never look views up by id themselves. Either
 * inflate overload inflates the layout and passes its root to bind, and bind can also be called on
 * a view already inflated from that layout. bind resolves each required child under the root in a
 * fixed order and, only when all are found, hands them to the private constructor, which stores
 * them in public final fields. If any child is absent, no binding is created and a
 * NullPointerException naming the first missing resource id is thrown instead.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * The binding holds nothing but final view references, so it stays tied to the exact views found
 * at bind time and does not notice if those views are later removed or replaced in the hierarchy.
 */
public final class IncludeLogbookDataRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to LinearLayout before
   * storing it here, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fourteen buttons come in add/reduce pairs, one pair per section prefix (co2, exin, humid,
   * light, pump, temp, valve); this class only stores them and attaches no click listeners.
   */
  @NonNull
  public final AppCompatButton btnCo2Add;

  @NonNull
  public final AppCompatButton btnCo2Reduce;

  @NonNull
  public final AppCompatButton btnExinAdd;

  @NonNull
  public final AppCompatButton btnExinReduce;

  @NonNull
  public final AppCompatButton btnHumidAdd;

  @NonNull
  public final AppCompatButton btnHumidReduce;

  @NonNull
  public final AppCompatButton btnLightAdd;

  @NonNull
  public final AppCompatButton btnLightReduce;

  @NonNull
  public final AppCompatButton btnPumpAdd;

  @NonNull
  public final AppCompatButton btnPumpReduce;

  @NonNull
  public final AppCompatButton btnTempAdd;

  @NonNull
  public final AppCompatButton btnTempReduce;

  @NonNull
  public final AppCompatButton btnValveAdd;

  @NonNull
  public final AppCompatButton btnValveReduce;

  /**
   * Most sections have Name, Product and Quantity fields; controller has only Name and Product,
   * and light adds Wattage. The binding never reads, parses or validates their text.
   */
  @NonNull
  public final EditText etCo2Name;

  @NonNull
  public final EditText etCo2Product;

  @NonNull
  public final EditText etCo2Quantity;

  @NonNull
  public final EditText etControllerName;

  @NonNull
  public final EditText etControllerProduct;

  @NonNull
  public final EditText etExinName;

  @NonNull
  public final EditText etExinProduct;

  @NonNull
  public final EditText etExinQuantity;

  @NonNull
  public final EditText etHumidName;

  @NonNull
  public final EditText etHumidProduct;

  @NonNull
  public final EditText etHumidQuantity;

  @NonNull
  public final EditText etLightName;

  @NonNull
  public final EditText etLightProduct;

  @NonNull
  public final EditText etLightQuantity;

  @NonNull
  public final EditText etLightWattage;

  /**
   * etNoPer4, etNoPer5 and etNoTotal are independent references; nothing here derives etNoTotal
   * from the other two or keeps their values consistent.
   */
  @NonNull
  public final EditText etNoPer4;

  @NonNull
  public final EditText etNoPer5;

  @NonNull
  public final EditText etNoTotal;

  @NonNull
  public final EditText etPumpName;

  @NonNull
  public final EditText etPumpProduct;

  @NonNull
  public final EditText etPumpQuantity;

  @NonNull
  public final EditText etRoomSizeNumber;

  @NonNull
  public final EditText etTempName;

  @NonNull
  public final EditText etTempProduct;

  @NonNull
  public final EditText etTempQuantity;

  @NonNull
  public final EditText etValveName;

  @NonNull
  public final EditText etValveProduct;

  @NonNull
  public final EditText etValveQuantity;

  /**
   * One container per section, separate from the root, so a caller can act on a whole group
   * through a single reference.
   */
  @NonNull
  public final LinearLayout llCo2Control;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final LinearLayout llExhaustIntake;

  @NonNull
  public final LinearLayout llHumidControl;

  @NonNull
  public final LinearLayout llLightingFixture;

  @NonNull
  public final LinearLayout llNoOfPlant;

  @NonNull
  public final LinearLayout llPump;

  @NonNull
  public final LinearLayout llRoomInfo;

  @NonNull
  public final LinearLayout llTempControl;

  @NonNull
  public final LinearLayout llValves;

  /**
   * No adapter is set here, so the spinners offer only the entries supplied by the layout or by
   * the caller.
   */
  @NonNull
  public final Spinner spinnerRoomSizeUnit;

  @NonNull
  public final Spinner spinnerRoomType;

  /**
   * Private so that only bind can create instances, which guarantees every field was checked
   * non-null first. Many arguments share a type in long runs, so swapping two EditText or two
   * button arguments here or at the call in bind would still compile but wire fields to the wrong
   * views.
   */
  private IncludeLogbookDataRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCo2Add, @NonNull AppCompatButton btnCo2Reduce,
      @NonNull AppCompatButton btnExinAdd, @NonNull AppCompatButton btnExinReduce,
      @NonNull AppCompatButton btnHumidAdd, @NonNull AppCompatButton btnHumidReduce,
      @NonNull AppCompatButton btnLightAdd, @NonNull AppCompatButton btnLightReduce,
      @NonNull AppCompatButton btnPumpAdd, @NonNull AppCompatButton btnPumpReduce,
      @NonNull AppCompatButton btnTempAdd, @NonNull AppCompatButton btnTempReduce,
      @NonNull AppCompatButton btnValveAdd, @NonNull AppCompatButton btnValveReduce,
      @NonNull EditText etCo2Name, @NonNull EditText etCo2Product, @NonNull EditText etCo2Quantity,
      @NonNull EditText etControllerName, @NonNull EditText etControllerProduct,
      @NonNull EditText etExinName, @NonNull EditText etExinProduct,
      @NonNull EditText etExinQuantity, @NonNull EditText etHumidName, @NonNull EditText etHumidProduct,
      @NonNull EditText etHumidQuantity, @NonNull EditText etLightName,
      @NonNull EditText etLightProduct, @NonNull EditText etLightQuantity,
      @NonNull EditText etLightWattage, @NonNull EditText etNoPer4, @NonNull EditText etNoPer5,
      @NonNull EditText etNoTotal, @NonNull EditText etPumpName, @NonNull EditText etPumpProduct,
      @NonNull EditText etPumpQuantity, @NonNull EditText etRoomSizeNumber,
      @NonNull EditText etTempName, @NonNull EditText etTempProduct,
      @NonNull EditText etTempQuantity, @NonNull EditText etValveName,
      @NonNull EditText etValveProduct, @NonNull EditText etValveQuantity,
      @NonNull LinearLayout llCo2Control, @NonNull LinearLayout llController,
      @NonNull LinearLayout llExhaustIntake, @NonNull LinearLayout llHumidControl,
      @NonNull LinearLayout llLightingFixture, @NonNull LinearLayout llNoOfPlant,
      @NonNull LinearLayout llPump, @NonNull LinearLayout llRoomInfo,
      @NonNull LinearLayout llTempControl, @NonNull LinearLayout llValves,
      @NonNull Spinner spinnerRoomSizeUnit, @NonNull Spinner spinnerRoomType) {
    // Each parameter goes to the field of the same name; the order of assignments has no effect.
    this.rootView = rootView;
    this.btnCo2Add = btnCo2Add;
    this.btnCo2Reduce = btnCo2Reduce;
    this.btnExinAdd = btnExinAdd;
    this.btnExinReduce = btnExinReduce;
    this.btnHumidAdd = btnHumidAdd;
    this.btnHumidReduce = btnHumidReduce;
    this.btnLightAdd = btnLightAdd;
    this.btnLightReduce = btnLightReduce;
    this.btnPumpAdd = btnPumpAdd;
    this.btnPumpReduce = btnPumpReduce;
    this.btnTempAdd = btnTempAdd;
    this.btnTempReduce = btnTempReduce;
    this.btnValveAdd = btnValveAdd;
    this.btnValveReduce = btnValveReduce;
    this.etCo2Name = etCo2Name;
    this.etCo2Product = etCo2Product;
    this.etCo2Quantity = etCo2Quantity;
    this.etControllerName = etControllerName;
    this.etControllerProduct = etControllerProduct;
    this.etExinName = etExinName;
    this.etExinProduct = etExinProduct;
    this.etExinQuantity = etExinQuantity;
    this.etHumidName = etHumidName;
    this.etHumidProduct = etHumidProduct;
    this.etHumidQuantity = etHumidQuantity;
    this.etLightName = etLightName;
    this.etLightProduct = etLightProduct;
    this.etLightQuantity = etLightQuantity;
    this.etLightWattage = etLightWattage;
    this.etNoPer4 = etNoPer4;
    this.etNoPer5 = etNoPer5;
    this.etNoTotal = etNoTotal;
    this.etPumpName = etPumpName;
    this.etPumpProduct = etPumpProduct;
    this.etPumpQuantity = etPumpQuantity;
    this.etRoomSizeNumber = etRoomSizeNumber;
    this.etTempName = etTempName;
    this.etTempProduct = etTempProduct;
    this.etTempQuantity = etTempQuantity;
    this.etValveName = etValveName;
    this.etValveProduct = etValveProduct;
    this.etValveQuantity = etValveQuantity;
    this.llCo2Control = llCo2Control;
    this.llController = llController;
    this.llExhaustIntake = llExhaustIntake;
    this.llHumidControl = llHumidControl;
    this.llLightingFixture = llLightingFixture;
    this.llNoOfPlant = llNoOfPlant;
    this.llPump = llPump;
    this.llRoomInfo = llRoomInfo;
    this.llTempControl = llTempControl;
    this.llValves = llValves;
    this.spinnerRoomSizeUnit = spinnerRoomSizeUnit;
    this.spinnerRoomType = spinnerRoomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that was passed to bind, ready to be given to setContentView or added
    // to a container.
    return rootView;
  }

  @NonNull
  public static IncludeLogbookDataRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not turned into params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while attachToParent is false still lets the inflater build matching
   * LayoutParams without adding the view. attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static IncludeLogbookDataRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root; bind needs the layout root, so adding to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.include_logbook_data_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id, so a layout edit that drops or renames
    // a view fails here at first inflation.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or any view with all these ids below it, and must be
   * a LinearLayout. Lookups search below rootView, not rootView itself.
   */
  @NonNull
  public static IncludeLogbookDataRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets every failed lookup jump straight past the constructor call with id
    // still set to the lookup that failed; the return inside the block is only reached when every
    // lookup succeeds, so the code after the block runs only on failure.
    missingId: {
      // Lookups run buttons first, then text fields, containers and spinners. If both btn_pump_add
      // and ll_valves were missing, only btn_pump_add would be reported, since the block is left
      // at the first null.
      id = R.id.btn_co2_add;
      AppCompatButton btnCo2Add = ViewBindings.findChildViewById(rootView, id);
      if (btnCo2Add == null) {
        break missingId;
      }

      id = R.id.btn_co2_reduce;
      AppCompatButton btnCo2Reduce = ViewBindings.findChildViewById(rootView, id);
      if (btnCo2Reduce == null) {
        break missingId;
      }

      id = R.id.btn_exin_add;
      AppCompatButton btnExinAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnExinAdd == null) {
        break missingId;
      }

      id = R.id.btn_exin_reduce;
      AppCompatButton btnExinReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnExinReduce == null) {
        break missingId;
      }

      id = R.id.btn_humid_add;
      AppCompatButton btnHumidAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnHumidAdd == null) {
        break missingId;
      }

      id = R.id.btn_humid_reduce;
      AppCompatButton btnHumidReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnHumidReduce == null) {
        break missingId;
      }

      id = R.id.btn_light_add;
      AppCompatButton btnLightAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnLightAdd == null) {
        break missingId;
      }

      id = R.id.btn_light_reduce;
      AppCompatButton btnLightReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnLightReduce == null) {
        break missingId;
      }

      id = R.id.btn_pump_add;
      AppCompatButton btnPumpAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPumpAdd == null) {
        break missingId;
      }

      id = R.id.btn_pump_reduce;
      AppCompatButton btnPumpReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnPumpReduce == null) {
        break missingId;
      }

      id = R.id.btn_temp_add;
      AppCompatButton btnTempAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTempAdd == null) {
        break missingId;
      }

      id = R.id.btn_temp_reduce;
      AppCompatButton btnTempReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnTempReduce == null) {
        break missingId;
      }

      id = R.id.btn_valve_add;
      AppCompatButton btnValveAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnValveAdd == null) {
        break missingId;
      }

      id = R.id.btn_valve_reduce;
      AppCompatButton btnValveReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnValveReduce == null) {
        break missingId;
      }

      // From here the text fields are resolved; each id must still be an EditText, since the
      // assignment to an EditText variable depends on the view's real type.
      id = R.id.et_co2_name;
      EditText etCo2Name = ViewBindings.findChildViewById(rootView, id);
      if (etCo2Name == null) {
        break missingId;
      }

      id = R.id.et_co2_product;
      EditText etCo2Product = ViewBindings.findChildViewById(rootView, id);
      if (etCo2Product == null) {
        break missingId;
      }

      id = R.id.et_co2_quantity;
      EditText etCo2Quantity = ViewBindings.findChildViewById(rootView, id);
      if (etCo2Quantity == null) {
        break missingId;
      }

      id = R.id.et_controller_name;
      EditText etControllerName = ViewBindings.findChildViewById(rootView, id);
      if (etControllerName == null) {
        break missingId;
      }

      id = R.id.et_controller_product;
      EditText etControllerProduct = ViewBindings.findChildViewById(rootView, id);
      if (etControllerProduct == null) {
        break missingId;
      }

      id = R.id.et_exin_name;
      EditText etExinName = ViewBindings.findChildViewById(rootView, id);
      if (etExinName == null) {
        break missingId;
      }

      id = R.id.et_exin_product;
      EditText etExinProduct = ViewBindings.findChildViewById(rootView, id);
      if (etExinProduct == null) {
        break missingId;
      }

      id = R.id.et_exin_quantity;
      EditText etExinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etExinQuantity == null) {
        break missingId;
      }

      id = R.id.et_humid_name;
      EditText etHumidName = ViewBindings.findChildViewById(rootView, id);
      if (etHumidName == null) {
        break missingId;
      }

      id = R.id.et_humid_product;
      EditText etHumidProduct = ViewBindings.findChildViewById(rootView, id);
      if (etHumidProduct == null) {
        break missingId;
      }

      id = R.id.et_humid_quantity;
      EditText etHumidQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etHumidQuantity == null) {
        break missingId;
      }

      id = R.id.et_light_name;
      EditText etLightName = ViewBindings.findChildViewById(rootView, id);
      if (etLightName == null) {
        break missingId;
      }

      id = R.id.et_light_product;
      EditText etLightProduct = ViewBindings.findChildViewById(rootView, id);
      if (etLightProduct == null) {
        break missingId;
      }

      id = R.id.et_light_quantity;
      EditText etLightQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etLightQuantity == null) {
        break missingId;
      }

      id = R.id.et_light_wattage;
      EditText etLightWattage = ViewBindings.findChildViewById(rootView, id);
      if (etLightWattage == null) {
        break missingId;
      }

      id = R.id.et_no_per4;
      EditText etNoPer4 = ViewBindings.findChildViewById(rootView, id);
      if (etNoPer4 == null) {
        break missingId;
      }

      id = R.id.et_no_per5;
      EditText etNoPer5 = ViewBindings.findChildViewById(rootView, id);
      if (etNoPer5 == null) {
        break missingId;
      }

      id = R.id.et_no_total;
      EditText etNoTotal = ViewBindings.findChildViewById(rootView, id);
      if (etNoTotal == null) {
        break missingId;
      }

      id = R.id.et_pump_name;
      EditText etPumpName = ViewBindings.findChildViewById(rootView, id);
      if (etPumpName == null) {
        break missingId;
      }

      id = R.id.et_pump_product;
      EditText etPumpProduct = ViewBindings.findChildViewById(rootView, id);
      if (etPumpProduct == null) {
        break missingId;
      }

      id = R.id.et_pump_quantity;
      EditText etPumpQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etPumpQuantity == null) {
        break missingId;
      }

      id = R.id.et_room_size_number;
      EditText etRoomSizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRoomSizeNumber == null) {
        break missingId;
      }

      id = R.id.et_temp_name;
      EditText etTempName = ViewBindings.findChildViewById(rootView, id);
      if (etTempName == null) {
        break missingId;
      }

      id = R.id.et_temp_product;
      EditText etTempProduct = ViewBindings.findChildViewById(rootView, id);
      if (etTempProduct == null) {
        break missingId;
      }

      id = R.id.et_temp_quantity;
      EditText etTempQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etTempQuantity == null) {
        break missingId;
      }

      id = R.id.et_valve_name;
      EditText etValveName = ViewBindings.findChildViewById(rootView, id);
      if (etValveName == null) {
        break missingId;
      }

      id = R.id.et_valve_product;
      EditText etValveProduct = ViewBindings.findChildViewById(rootView, id);
      if (etValveProduct == null) {
        break missingId;
      }

      id = R.id.et_valve_quantity;
      EditText etValveQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etValveQuantity == null) {
        break missingId;
      }

      // Section containers are looked up like any other child; a lookup that finds one still
      // returns the container itself, not its children.
      id = R.id.ll_co2_control;
      LinearLayout llCo2Control = ViewBindings.findChildViewById(rootView, id);
      if (llCo2Control == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.ll_exhaust_intake;
      LinearLayout llExhaustIntake = ViewBindings.findChildViewById(rootView, id);
      if (llExhaustIntake == null) {
        break missingId;
      }

      id = R.id.ll_humid_control;
      LinearLayout llHumidControl = ViewBindings.findChildViewById(rootView, id);
      if (llHumidControl == null) {
        break missingId;
      }

      id = R.id.ll_lighting_fixture;
      LinearLayout llLightingFixture = ViewBindings.findChildViewById(rootView, id);
      if (llLightingFixture == null) {
        break missingId;
      }

      id = R.id.ll_no_of_plant;
      LinearLayout llNoOfPlant = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfPlant == null) {
        break missingId;
      }

      id = R.id.ll_pump;
      LinearLayout llPump = ViewBindings.findChildViewById(rootView, id);
      if (llPump == null) {
        break missingId;
      }

      id = R.id.ll_room_info;
      LinearLayout llRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRoomInfo == null) {
        break missingId;
      }

      id = R.id.ll_temp_control;
      LinearLayout llTempControl = ViewBindings.findChildViewById(rootView, id);
      if (llTempControl == null) {
        break missingId;
      }

      id = R.id.ll_valves;
      LinearLayout llValves = ViewBindings.findChildViewById(rootView, id);
      if (llValves == null) {
        break missingId;
      }

      // Spinners are checked last, so a missing spinner is only reported once every earlier view
      // was found.
      id = R.id.spinner_room_size_unit;
      Spinner spinnerRoomSizeUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoomSizeUnit == null) {
        break missingId;
      }

      id = R.id.spinner_room_type;
      Spinner spinnerRoomType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoomType == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that has every id but is not a LinearLayout
      // fails with a ClassCastException here rather than the NullPointerException below.
      return new IncludeLogbookDataRoomBinding((LinearLayout) rootView, btnCo2Add, btnCo2Reduce,
          btnExinAdd, btnExinReduce, btnHumidAdd, btnHumidReduce, btnLightAdd, btnLightReduce,
          btnPumpAdd, btnPumpReduce, btnTempAdd, btnTempReduce, btnValveAdd, btnValveReduce,
          etCo2Name, etCo2Product, etCo2Quantity, etControllerName, etControllerProduct,
          etExinName, etExinProduct, etExinQuantity, etHumidName, etHumidProduct, etHumidQuantity,
          etLightName, etLightProduct, etLightQuantity, etLightWattage, etNoPer4, etNoPer5,
          etNoTotal, etPumpName, etPumpProduct, etPumpQuantity, etRoomSizeNumber, etTempName,
          etTempProduct, etTempQuantity, etValveName, etValveProduct, etValveQuantity, llCo2Control,
          llController, llExhaustIntake, llHumidControl, llLightingFixture, llNoOfPlant, llPump,
          llRoomInfo, llTempControl, llValves, spinnerRoomSizeUnit, spinnerRoomType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException with the resource name appended, not a dedicated
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
