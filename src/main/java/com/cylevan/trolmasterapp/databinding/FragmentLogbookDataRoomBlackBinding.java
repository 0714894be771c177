/*
 * Binds the views of the fragment_logbook_data_room_black layout to typed final fields, so callers
 * can reach them without doing their own id lookups. Every instance comes from bind. bind can be
 * called on an existing view tree, or through either inflate method, which inflates the layout and
 * then calls bind. bind fetches all 44 required views in a fixed order. It either returns a
 * binding holding all of them or throws, naming the first id it could not find. The fields are
 * seven add/reduce button pairs plus 30 text views, and none of them changes after construction.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Every field is assigned once in the private constructor, so a binding stays tied to the single
 * view tree it was built from. A new or re-inflated tree needs a new bind call.
 */
public final class FragmentLogbookDataRoomBlackBinding implements ViewBinding {
  /**
   * The layout root: the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Buttons come in add/reduce pairs for co2, exin, humid, light, pump, temp and valve. bind
   * fetches them first, in this order.
   */
  @NonNull
  public final Button btnCo2Add;

  @NonNull
  public final Button btnCo2Reduce;

  @NonNull
  public final Button btnExinAdd;

  @NonNull
  public final Button btnExinReduce;

  @NonNull
  public final Button btnHumidAdd;

  @NonNull
  public final Button btnHumidReduce;

  @NonNull
  public final Button btnLightAdd;

  @NonNull
  public final Button btnLightReduce;

  @NonNull
  public final Button btnPumpAdd;

  @NonNull
  public final Button btnPumpReduce;

  @NonNull
  public final Button btnTempAdd;

  @NonNull
  public final Button btnTempReduce;

  @NonNull
  public final Button btnValveAdd;

  @NonNull
  public final Button btnValveReduce;

  /**
   * The et-prefixed fields are typed TextView, so callers get only TextView methods through them,
   * whatever subclass the layout declares for the id.
   */
  @NonNull
  public final TextView etCo2Name;

  @NonNull
  public final TextView etCo2Product;

  @NonNull
  public final TextView etCo2Quantity;

  @NonNull
  public final TextView etControllerName;

  @NonNull
  public final TextView etControllerProduct;

  @NonNull
  public final TextView etExinName;

  @NonNull
  public final TextView etExinProduct;

  @NonNull
  public final TextView etExinQuantity;

  @NonNull
  public final TextView etHumidName;

  @NonNull
  public final TextView etHumidProduct;

  @NonNull
  public final TextView etHumidQuantity;

  @NonNull
  public final TextView etLightName;

  @NonNull
  public final TextView etLightProduct;

  @NonNull
  public final TextView etLightQuantity;

  @NonNull
  public final TextView etLightWattage;

  @NonNull
  public final TextView etNoPer4;

  @NonNull
  public final TextView etNoPer5;

  @NonNull
  public final TextView etNoTotal;

  @NonNull
  public final TextView etPumpName;

  @NonNull
  public final TextView etPumpProduct;

  @NonNull
  public final TextView etPumpQuantity;

  @NonNull
  public final TextView etRoomSizeNumber;

  @NonNull
  public final TextView etTempName;

  @NonNull
  public final TextView etTempProduct;

  @NonNull
  public final TextView etTempQuantity;

  @NonNull
  public final TextView etValveName;

  @NonNull
  public final TextView etValveProduct;

  @NonNull
  public final TextView etValveQuantity;

  @NonNull
  public final TextView tvRoomSizeUnit;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Private, so bind is the only way to build one. Since bind checks every lookup for null before
   * calling here, no field of a constructed binding is ever null.
   */
  private FragmentLogbookDataRoomBlackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCo2Add, @NonNull Button btnCo2Reduce, @NonNull Button btnExinAdd,
      @NonNull Button btnExinReduce, @NonNull Button btnHumidAdd, @NonNull Button btnHumidReduce,
      @NonNull Button btnLightAdd, @NonNull Button btnLightReduce, @NonNull Button btnPumpAdd,
      @NonNull Button btnPumpReduce, @NonNull Button btnTempAdd, @NonNull Button btnTempReduce,
      @NonNull Button btnValveAdd, @NonNull Button btnValveReduce, @NonNull TextView etCo2Name,
      @NonNull TextView etCo2Product, @NonNull TextView etCo2Quantity,
      @NonNull TextView etControllerName, @NonNull TextView etControllerProduct,
      @NonNull TextView etExinName, @NonNull TextView etExinProduct,
      @NonNull TextView etExinQuantity, @NonNull TextView etHumidName,
      @NonNull TextView etHumidProduct, @NonNull TextView etHumidQuantity,
      @NonNull TextView etLightName, @NonNull TextView etLightProduct,
      @NonNull TextView etLightQuantity, @NonNull TextView etLightWattage,
      @NonNull TextView etNoPer4, @NonNull TextView etNoPer5, @NonNull TextView etNoTotal,
      @NonNull TextView etPumpName, @NonNull TextView etPumpProduct,
      @NonNull TextView etPumpQuantity, @NonNull TextView etRoomSizeNumber,
      @NonNull TextView etTempName, @NonNull TextView etTempProduct,
      @NonNull TextView etTempQuantity, @NonNull TextView etValveName,
      @NonNull TextView etValveProduct, @NonNull TextView etValveQuantity,
      @NonNull TextView tvRoomSizeUnit, @NonNull TextView tvRoomType) {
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
    this.tvRoomSizeUnit = tvRoomSizeUnit;
    this.tvRoomType = tvRoomType;
  }

  /**
   * Returns the LinearLayout that bind received. If inflate was called with attachToParent true,
   * this view is already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and the caller must add getRoot() to a
   * container itself. The root's layout parameters are also not resolved against any parent.
   */
  @NonNull
  public static FragmentLogbookDataRoomBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookDataRoomBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters for the root.
    // Attach is kept false so the call returns the layout root rather than the parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_logbook_data_room_black, parent, false);
    // A non-null parent is required when attachToParent is true; with a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the root has already
    // been added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. rootView must contain every id looked up
   * below, and must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentLogbookDataRoomBlackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a null lookup breaks out of it to the throw at the end. The successful path
    // returns from inside, so only a break can reach the code after the block.
    missingId: {
      // Example: if btn_co2_add is found but btn_co2_reduce is not, id is left at
      // R.id.btn_co2_reduce when the break fires. None of the later lookups run, and the exception
      // names btn_co2_reduce even if other views are missing too.
      id = R.id.btn_co2_add;
      // findChildViewById returns its result as the type the variable asks for. A view under this
      // id of an unrelated class therefore fails here with ClassCastException rather than
      // producing null.
      Button btnCo2Add = ViewBindings.findChildViewById(rootView, id);
      if (btnCo2Add == null) {
        break missingId;
      }

      id = R.id.btn_co2_reduce;
      Button btnCo2Reduce = ViewBindings.findChildViewById(rootView, id);
      if (btnCo2Reduce == null) {
        break missingId;
      }

      id = R.id.btn_exin_add;
      Button btnExinAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnExinAdd == null) {
        break missingId;
      }

      id = R.id.btn_exin_reduce;
      Button btnExinReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnExinReduce == null) {
        break missingId;
      }

      id = R.id.btn_humid_add;
      Button btnHumidAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnHumidAdd == null) {
        break missingId;
      }

      id = R.id.btn_humid_reduce;
      Button btnHumidReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnHumidReduce == null) {
        break missingId;
      }

      id = R.id.btn_light_add;
      Button btnLightAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnLightAdd == null) {
        break missingId;
      }

      id = R.id.btn_light_reduce;
      Button btnLightReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnLightReduce == null) {
        break missingId;
      }

      id = R.id.btn_pump_add;
      Button btnPumpAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPumpAdd == null) {
        break missingId;
      }

      id = R.id.btn_pump_reduce;
      Button btnPumpReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnPumpReduce == null) {
        break missingId;
      }

      id = R.id.btn_temp_add;
      Button btnTempAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTempAdd == null) {
        break missingId;
      }

      id = R.id.btn_temp_reduce;
      Button btnTempReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnTempReduce == null) {
        break missingId;
      }

      id = R.id.btn_valve_add;
      Button btnValveAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnValveAdd == null) {
        break missingId;
      }

      id = R.id.btn_valve_reduce;
      Button btnValveReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnValveReduce == null) {
        break missingId;
      }

      // The text lookups follow the buttons in the same order as the fields and constructor
      // arguments. That order decides which id gets reported when several are missing.
      id = R.id.et_co2_name;
      TextView etCo2Name = ViewBindings.findChildViewById(rootView, id);
      if (etCo2Name == null) {
        break missingId;
      }

      id = R.id.et_co2_product;
      TextView etCo2Product = ViewBindings.findChildViewById(rootView, id);
      if (etCo2Product == null) {
        break missingId;
      }

      id = R.id.et_co2_quantity;
      TextView etCo2Quantity = ViewBindings.findChildViewById(rootView, id);
      if (etCo2Quantity == null) {
        break missingId;
      }

      id = R.id.et_controller_name;
      TextView etControllerName = ViewBindings.findChildViewById(rootView, id);
      if (etControllerName == null) {
        break missingId;
      }

      id = R.id.et_controller_product;
      TextView etControllerProduct = ViewBindings.findChildViewById(rootView, id);
      if (etControllerProduct == null) {
        break missingId;
      }

      id = R.id.et_exin_name;
      TextView etExinName = ViewBindings.findChildViewById(rootView, id);
      if (etExinName == null) {
        break missingId;
      }

      id = R.id.et_exin_product;
      TextView etExinProduct = ViewBindings.findChildViewById(rootView, id);
      if (etExinProduct == null) {
        break missingId;
      }

      id = R.id.et_exin_quantity;
      TextView etExinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etExinQuantity == null) {
        break missingId;
      }

      id = R.id.et_humid_name;
      TextView etHumidName = ViewBindings.findChildViewById(rootView, id);
      if (etHumidName == null) {
        break missingId;
      }

      id = R.id.et_humid_product;
      TextView etHumidProduct = ViewBindings.findChildViewById(rootView, id);
      if (etHumidProduct == null) {
        break missingId;
      }

      id = R.id.et_humid_quantity;
      TextView etHumidQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etHumidQuantity == null) {
        break missingId;
      }

      id = R.id.et_light_name;
      TextView etLightName = ViewBindings.findChildViewById(rootView, id);
      if (etLightName == null) {
        break missingId;
      }

      id = R.id.et_light_product;
      TextView etLightProduct = ViewBindings.findChildViewById(rootView, id);
      if (etLightProduct == null) {
        break missingId;
      }

      id = R.id.et_light_quantity;
      TextView etLightQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etLightQuantity == null) {
        break missingId;
      }

      id = R.id.et_light_wattage;
      TextView etLightWattage = ViewBindings.findChildViewById(rootView, id);
      if (etLightWattage == null) {
        break missingId;
      }

      id = R.id.et_no_per4;
      TextView etNoPer4 = ViewBindings.findChildViewById(rootView, id);
      if (etNoPer4 == null) {
        break missingId;
      }

      id = R.id.et_no_per5;
      TextView etNoPer5 = ViewBindings.findChildViewById(rootView, id);
      if (etNoPer5 == null) {
        break missingId;
      }

      id = R.id.et_no_total;
      TextView etNoTotal = ViewBindings.findChildViewById(rootView, id);
      if (etNoTotal == null) {
        break missingId;
      }

      id = R.id.et_pump_name;
      TextView etPumpName = ViewBindings.findChildViewById(rootView, id);
      if (etPumpName == null) {
        break missingId;
      }

      id = R.id.et_pump_product;
      TextView etPumpProduct = ViewBindings.findChildViewById(rootView, id);
      if (etPumpProduct == null) {
        break missingId;
      }

      id = R.id.et_pump_quantity;
      TextView etPumpQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etPumpQuantity == null) {
        break missingId;
      }

      id = R.id.et_room_size_number;
      TextView etRoomSizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRoomSizeNumber == null) {
        break missingId;
      }

      id = R.id.et_temp_name;
      TextView etTempName = ViewBindings.findChildViewById(rootView, id);
      if (etTempName == null) {
        break missingId;
      }

      id = R.id.et_temp_product;
      TextView etTempProduct = ViewBindings.findChildViewById(rootView, id);
      if (etTempProduct == null) {
        break missingId;
      }

      id = R.id.et_temp_quantity;
      TextView etTempQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etTempQuantity == null) {
        break missingId;
      }

      id = R.id.et_valve_name;
      TextView etValveName = ViewBindings.findChildViewById(rootView, id);
      if (etValveName == null) {
        break missingId;
      }

      id = R.id.et_valve_product;
      TextView etValveProduct = ViewBindings.findChildViewById(rootView, id);
      if (etValveProduct == null) {
        break missingId;
      }

      id = R.id.et_valve_quantity;
      TextView etValveQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etValveQuantity == null) {
        break missingId;
      }

      id = R.id.tv_room_size_unit;
      TextView tvRoomSizeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSizeUnit == null) {
        break missingId;
      }

      // Last required view; getting past this check means all 44 lookups succeeded.
      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found, so a wrong root type shows
      // up as ClassCastException only when no id is missing.
      return new FragmentLogbookDataRoomBlackBinding((LinearLayout) rootView, btnCo2Add, btnCo2Reduce,
          btnExinAdd, btnExinReduce, btnHumidAdd, btnHumidReduce, btnLightAdd, btnLightReduce,
          btnPumpAdd, btnPumpReduce, btnTempAdd, btnTempReduce, btnValveAdd, btnValveReduce,
          etCo2Name, etCo2Product, etCo2Quantity, etControllerName, etControllerProduct,
          etExinName, etExinProduct, etExinQuantity, etHumidName, etHumidProduct, etHumidQuantity,
          etLightName, etLightProduct, etLightQuantity, etLightWattage, etNoPer4, etNoPer5,
          etNoTotal, etPumpName, etPumpProduct, etPumpQuantity, etRoomSizeNumber, etTempName,
          etTempProduct, etTempQuantity, etValveName, etValveProduct, etValveQuantity,
          tvRoomSizeUnit, tvRoomType);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
