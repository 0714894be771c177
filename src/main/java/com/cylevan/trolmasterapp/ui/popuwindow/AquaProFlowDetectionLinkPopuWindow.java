/*
 * Shows a radio choice of None, Pump or Valve as the flow-detection link, and reports the chosen
 * link code, pos, outp and position on Save. flowLinkIdex holds "0" for none, "1" for pump and "2"
 * for valve, and flowLinkPos with flowLinkOutp identifies the linked output. The six-argument
 * setData stores the pump and valve groups and the position. The three-argument setData reuses
 * those stored groups, so it should run after the six-argument one. Tapping Pump or Valve only
 * notifies the listener through OnCheckClick and does not change the stored fields. A host can
 * report a chosen output back through the three-argument setData, which checks the matching button
 * and relabels it.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;

import java.util.ArrayList;

public class AquaProFlowDetectionLinkPopuWindow extends PopupWindow {
    private final View view;
    private final RadioGroup rg_link;
    private final RadioButton rb_none;
    private final RadioButton rb_pump;
    private final RadioButton rb_valve;
    private final Button btn_save;
    private final Button btn_cancel;
    /**
     * Link code compared against "0", "1" and "2" in setData. None sets it to "0", and Save sends
     * its current value.
     */
    private String flowLinkIdex;  //Pump or valve
    private String flowLinkPos;
    private String flowLinkOutp;
    public OnButtonClickListener listener;
    private final Context context;
    /**
     * Sent back unchanged on Save, so the host can tell which item the link belongs to.
     */
    private int position;
    /**
     * Set only by the six-argument setData and read by both overloads to build the button labels.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;

    public AquaProFlowDetectionLinkPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_pro_flow_detection_link, null);
        rg_link = view.findViewById(R.id.rg_link);
        rb_none = view.findViewById(R.id.rb_none);
        rb_pump = view.findViewById(R.id.rb_pump);
        rb_valve = view.findViewById(R.id.rb_valve);
        btn_save = view.findViewById(R.id.btn_save);
        btn_cancel = view.findViewById(R.id.btn_cancel);


        rb_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // None clears the whole link to "0" straight away, so a Save afterwards reports no
                // link. These values remain after Cancel until the next setData.
                flowLinkIdex = "0";
                flowLinkPos = "0";
                flowLinkOutp = "0";
            }
        });

        rb_pump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton stays checked when tapped again, so this fires on every tap. The
                // host decides what to do with the button id it receives.
                if (rb_pump.isChecked()) {
                    if (listener != null) {
                        listener.OnCheckClick(R.id.rb_pump);
                    }
                }
            }
        });

        rb_valve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_valve.isChecked()) {
                    if (listener != null) {
                        listener.OnCheckClick(R.id.rb_valve);
                    }
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the fields hold at this moment: the values from setData, or "0"
                // values if None was tapped. Choosing Pump or Valve alone does not update them.
                if (listener != null) {
                    listener.OnButtonClick(flowLinkIdex, flowLinkPos, flowLinkOutp, position);
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips the listener, but any field change made by tapping None remains.
                dismiss();
            }
        });


        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体透明背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Stores the link and the lists, then checks the matching radio button. The button that is not
     * selected gets its default string back, so a label from an earlier link does not stay. A null
     * flow_link_idex throws in the switch.
     */
    public void setData(String flow_link_idex, String flow_link_pos, String flow_link_outp, int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList) {
        this.flowLinkIdex = flow_link_idex;
        this.flowLinkPos = flow_link_pos;
        this.flowLinkOutp = flow_link_outp;
        this.position = position;
        this.pumpList = pumpList;
        this.valveList = valveList;

        // Unknown codes leave both the check state and the labels as they were.
        switch (flow_link_idex) {
            case "0":
                rg_link.check(R.id.rb_none);
                rb_pump.setText(context.getString(R.string.pump));
                rb_valve.setText(context.getString(R.string.valve));
                break;
            case "1":
                rb_valve.setText(context.getString(R.string.valve));
                rg_link.check(R.id.rb_pump);

                // The group is matched by the pos of its first bean, then the bean inside it by
                // outp, and the label becomes title_name_port. Example: pos "2" with outp "3"
                // finds the group whose first bean has pos "2", then its bean with outp "3",
                // titled T with port P, so the label reads "T_P". An empty group throws on get(0).
                if (pumpList != null && pumpList.size() > 0) {
                    for (ArrayList<AquaProPumpValveJsonBean> itemList : pumpList) {
                        if (itemList.get(0).getPos().equals(flow_link_pos)) {
                            for (AquaProPumpValveJsonBean bean : itemList) {
                                if (bean.getOutp().equals(flow_link_outp)) {
                                    rb_pump.setText(bean.getTitle() + "_" + bean.getName_port());
                                    // This break leaves only the inner loop, so the outer loop
                                    // keeps scanning, and a later group with the same pos can
                                    // overwrite the label. If nothing matches, rb_pump keeps its
                                    // earlier text.
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case "2":
                rb_pump.setText(context.getString(R.string.pump));
                rg_link.check(R.id.rb_valve);

                // Same lookup as the pump case, applied to the valve groups and the valve button.
                if (valveList != null && valveList.size() > 0) {
                    for (ArrayList<AquaProPumpValveJsonBean> itemList : valveList) {
                        if (itemList.get(0).getPos().equals(flow_link_pos)) {
                            for (AquaProPumpValveJsonBean bean : itemList) {
                                if (bean.getOutp().equals(flow_link_outp)) {
                                    rb_valve.setText(bean.getTitle() + "_" + bean.getName_port());
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Updates only the link fields and the labels, and keeps position and the stored lists. If the
     * six-argument overload never ran, both lists are null, so a pump or valve link is checked but
     * its button text is left unchanged.
     */
    public void setData(String flow_link_idex, String flow_link_pos, String flow_link_outp) {
        this.flowLinkIdex = flow_link_idex;
        this.flowLinkPos = flow_link_pos;
        this.flowLinkOutp = flow_link_outp;

        switch (flow_link_idex) {
            case "0":
                rg_link.check(R.id.rb_none);
                rb_pump.setText(context.getString(R.string.pump));
                rb_valve.setText(context.getString(R.string.valve));
                break;
            case "1":
                rb_valve.setText(context.getString(R.string.valve));
                rg_link.check(R.id.rb_pump);

                if (pumpList != null && pumpList.size() > 0) {
                    for (ArrayList<AquaProPumpValveJsonBean> itemList : pumpList) {
                        if (itemList.get(0).getPos().equals(flow_link_pos)) {
                            for (AquaProPumpValveJsonBean bean : itemList) {
                                if (bean.getOutp().equals(flow_link_outp)) {
                                    rb_pump.setText(bean.getTitle() + "_" + bean.getName_port());
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case "2":
                rb_pump.setText(context.getString(R.string.pump));
                rg_link.check(R.id.rb_valve);

                if (valveList != null && valveList.size() > 0) {
                    for (ArrayList<AquaProPumpValveJsonBean> itemList : valveList) {
                        if (itemList.get(0).getPos().equals(flow_link_pos)) {
                            for (AquaProPumpValveJsonBean bean : itemList) {
                                if (bean.getOutp().equals(flow_link_outp)) {
                                    rb_valve.setText(bean.getTitle() + "_" + bean.getName_port());
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * OnCheckClick receives R.id.rb_pump or R.id.rb_valve. OnButtonClick receives the saved link
     * and the stored position.
     */
    public interface OnButtonClickListener {
        void OnButtonClick(String flowLinkIdex, String flowLinkPos, String flowLinkOutp, int position);

        void OnCheckClick(int id);
    }

}
