/*
 * Shows an editable auto-lifting entry built from a caller-supplied list of strings, and writes
 * the user's changes straight back into that list. The caller must pass a device list through
 * setDeviceList before either setData overload, since both resolve the space-separated device
 * positions in element 3 to device names. Edits go to fixed slots: element 1 for the name, 5 for
 * the height wheel, 6 for the every wheel and 7 for the times wheel. The group, time and date
 * buttons only report their click and current text to the registered listener. Save reports the
 * whole list plus its comma-joined form, then closes.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;

public class HydroProAutoLiftingPopuWindow extends PopupWindow {

    private final View view;
    private final Context context;
    private Button btn_gruop, btn_time, btn_date, btn_save;
    private EditText et_name;
    private WheelView wv_height, wv_times, wv_every;
    private boolean isAdd;
    /**
     * Stays -1, and isAdd stays false, until the three-argument setData sets them; the
     * one-argument overload leaves both as they were.
     */
    private int position = -1;
    /**
     * Holds the caller's own list, since Java assigns the reference, so the listeners below change
     * the caller's data as the user edits, even without a save. setData has to run before any
     * edit, because the listeners index into this list.
     */
    private ArrayList<String> dataList;

    //设备组列表
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;

    @SuppressLint("InflateParams")
    public HydroProAutoLiftingPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_pro_auto_lifting, null);
        // The views must be looked up before initData and initClick use them.
        initView();
        initData();
        initClick();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    private void initView() {
        et_name = view.findViewById(R.id.et_name);
        btn_gruop = view.findViewById(R.id.btn_gruop);
        btn_time = view.findViewById(R.id.btn_time);
        btn_date = view.findViewById(R.id.btn_date);
        wv_height = view.findViewById(R.id.wv_height);
        wv_times = view.findViewById(R.id.wv_times);
        wv_every = view.findViewById(R.id.wv_every);
        btn_save = view.findViewById(R.id.btn_save);
    }

    private void initData() {
        btn_time.setText(TimeUtil.getNowTimeShort());
        btn_date.setText(TimeUtil.getStringDateShort());
        // Height and times both start at 1..9; once a value is picked, each one narrows the
        // other's range.
        wv_height.setData(1, 9, 1);
        wv_height.setDefaultText("1");
        wv_times.setData(1, 9, 1);
        wv_times.setDefaultText("1");
        wv_every.setData(1, 99, 1);
        wv_every.setDefaultText("1");
    }

    private void initClick() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when setData calls et_name.setText, which writes the same value
                // back into element 1.
                dataList.set(1, s.toString());
            }
        });
        wv_height.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                // Integer division keeps height times count at or below 9: picking height 3 limits
                // times to 1..3, and height 4 limits it to 1..2.
                int times = 9 / Integer.parseInt(text);
                wv_times.setData(1, times, 1);
                dataList.set(5, text);
            }
        });
        wv_times.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // Mirror of the height rule: picking times 2 limits height to 1..4.
                int times = 9 / Integer.parseInt(text);
                wv_height.setData(1, times, 1);
                dataList.set(7, text);
            }
        });
        wv_every.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                dataList.set(6, text);
            }
        });
        btn_gruop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭输入法
                ToolUtils.hindKeyBord(context, v);
                // The popup stays open here; the listener gets the clicked view to tell the
                // buttons apart, along with the list, mode, position and device list.
                if (onPopuClickListener != null) {
                    onPopuClickListener.onPopuClick(v, dataList, btn_time.getText().toString(), isAdd, position, deviceList);
                }
            }
        });
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭输入法
                ToolUtils.hindKeyBord(context, v);
                if (onPopuClickListener != null) {
                    onPopuClickListener.onPopuClick(v, dataList, btn_time.getText().toString(), isAdd, position, deviceList);
                }
            }
        });
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭输入法
                ToolUtils.hindKeyBord(context, v);
                if (onPopuClickListener != null) {
                    // Unlike the group and time buttons, this passes the date label.
                    onPopuClickListener.onPopuClick(v, dataList, btn_date.getText().toString(), isAdd, position, deviceList);
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopuClickListener != null) {
                    // The third argument is dataList joined by ToolUtils.Array2String with a comma
                    // separator; dismiss runs even with no listener registered.
                    onPopuClickListener.onPopuClick(v, dataList, ToolUtils.Array2String(dataList, ","), isAdd, position, deviceList);
                }
                dismiss();
            }
        });
    }

    /**
     * setDeviceList must have been called first, or deviceList is null and the loop throws.
     * Element 4 must hold a date in characters 0-9 and an HH:mm time in characters 11-15. Elements
     * 5 and 7 must parse as nonzero integers because they are divisors.
     */
    public void setData(ArrayList<String> data, boolean isAdd, int position) {
        dataList = data;
        this.isAdd = isAdd;
        this.position = position;
        ArrayList<String> dataIDs = ToolUtils.getStringArrayList(data.get(3), " ");
        String devices = "";
        // Joins the names of the devices whose position is listed, in deviceList order. If element
        // 3 is "2 5" and the devices at positions 2 and 5 are named A and B, the result is "A,B".
        // With no match the button stays empty.
        for (HydroProDeviceSettingJsonBean bean : deviceList) {
            if (dataIDs.contains(bean.getDevicePos())) {
                if (devices.equals("")) {
                    devices = devices + bean.getDeviceName();
                } else {
                    devices = devices + "," + bean.getDeviceName();
                }
            }
        }
        btn_gruop.setText(devices);
        et_name.setText(data.get(1));
        btn_time.setText(data.get(4).substring(11, 16));
        btn_date.setText(data.get(4).substring(0, 10));
        // Each wheel's range comes from the other wheel's saved value before its default is set:
        // height "3" and times "2" give height 1..4 and times 1..3.
        wv_height.setData(1, 9 / Integer.parseInt(data.get(7)), 1);
        wv_times.setData(1, 9 / Integer.parseInt(data.get(5)), 1);
        wv_height.setDefaultText(data.get(5));
        wv_times.setDefaultText(data.get(7));
        wv_every.setDefaultText(data.get(6));

    }

    /**
     * Same as the three-argument overload, but keeps the current isAdd and position.
     */
    public void setData(ArrayList<String> data) {
        dataList = data;
        ArrayList<String> dataIDs = ToolUtils.getStringArrayList(data.get(3), " ");
        String devices = "";
        for (HydroProDeviceSettingJsonBean bean : deviceList) {
            if (dataIDs.contains(bean.getDevicePos())) {
                if (devices.equals("")) {
                    devices = devices + bean.getDeviceName();
                } else {
                    devices = devices + "," + bean.getDeviceName();
                }
            }
        }
        btn_gruop.setText(devices);
        et_name.setText(data.get(1));
        btn_time.setText(data.get(4).substring(11, 16));
        btn_date.setText(data.get(4).substring(0, 10));
        wv_height.setData(1, 9 / Integer.parseInt(data.get(7)), 1);
        wv_times.setData(1, 9 / Integer.parseInt(data.get(5)), 1);
        wv_height.setDefaultText(data.get(5));
        wv_times.setDefaultText(data.get(7));
        wv_every.setDefaultText(data.get(6));

    }

    /**
     * Keeps only entries whose device type string equals "37", in input order, and replaces any
     * earlier list.
     */
    public void setDeviceList(ArrayList<HydroProDeviceSettingJsonBean> data) {
        ArrayList<HydroProDeviceSettingJsonBean> filtered = new ArrayList<>();
        for (HydroProDeviceSettingJsonBean bean : data) {
            if (bean.getDeviceType().equals("37")) {
                filtered.add(bean);
            }
        }
        this.deviceList = filtered;
    }


    public void setOnConfirmClickListener(OnPopuClickListener onConfirmClickListener) {
        this.onPopuClickListener = onConfirmClickListener;
    }

    public OnPopuClickListener onPopuClickListener;

    public interface OnPopuClickListener {
        void onPopuClick(View v, ArrayList<String> dataList, String data, boolean isAdd, int position, ArrayList<HydroProDeviceSettingJsonBean> deviceList);
    }

    @Override
    public void dismiss() {
        //关闭输入法
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }


}
