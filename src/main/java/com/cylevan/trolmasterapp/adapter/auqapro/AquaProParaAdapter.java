/*
 * Binds the rows of a RecyclerView that lists sensor readings, where each row is either a room
 * header or a data item taken from hydroProParameterDataList. The name string set through setList
 * decides which group of the shared row layout a data item fills: reservoir pH, EC and
 * temperature, medium moisture with optional EC and temperature, or flow volume and rate. Raw
 * readings arrive as integer strings that are scaled, converted by the unit flags of the
 * AquaProJsonBean given to setUnit, and formatted, so setUnit has to run before such rows are
 * bound. Clicks on a row's buttons go to one OnItemClickListener together with the current name
 * and the row's data.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Uses a single view type, so every holder carries both the room header and the data groups, and
 * onBindViewHolder switches their visibility on each bind.
 */
public class AquaProParaAdapter extends RecyclerView.Adapter<AquaProParaAdapter.AquaProParaViewHolder> {


    /**
     * One callback serves every clickable part of a row: it gets the clicked view, the adapter's
     * name at click time and the bound data item, so an implementation can tell the buttons apart
     * by the view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String s, HydroProParameterData data);
    }

    /**
     * Used to inflate rows, to read the string resources for room counts and to resolve colour
     * resources in setTwinkle.
     */
    private Context context;
    /**
     * Selects the binding branch, "reservoir", "medium" or "flow". Any other value leaves data
     * rows and room counts as the previous bind set them. It stays "reservoir" until a setList
     * call replaces it.
     */
    private String name = "reservoir";
    private List<String> list_name;
    private List<String> list_1;
    private List<String> list_2;
    private List<String> list_3;
    private List<String> list_4;
    private List<String> list_alm_1;
    private List<String> list_alm_2;
    private List<String> list_alm_3;
    private List<String> list_room;
    private List<String> list_room_name;
    private List<String> list_index;
    /**
     * Per-position phase flags that setTwinkle reads and flips. A position at or beyond the
     * array's length ends that position's blinking loop.
     */
    private boolean[] isTwinkle;
    /**
     * Source of the unit flags getTick_ec_ppm, getTp_t and getTick_L_min. It is dereferenced for
     * reservoir rows, medium types "30" and "61", and flow rows, so setUnit must have set it
     * before those rows bind.
     */
    private AquaProJsonBean aquaProJsonBean;

    /**
     * Paired by index with RESERVOIR_TEXT_COLOR in setTwinkle. The int entries are colour
     * resources and the string entries are 8-digit colour strings parsed by Color.parseColor.
     */
    private final static int[] RESERVOIR_COLOR = {R.color.solution_ph, R.color.solution_ec, R.color.solution_temp};
    private final static String[] RESERVOIR_TEXT_COLOR = {"#80b5d333", "#80af6db7", "#80f17694"};
    /**
     * Same index pairing as the reservoir arrays, here with MEDIUM_TEXT_COLOR, for use as the
     * hight and low arguments of setTwinkle.
     */
    private final static int[] MEDIUM_COLOR = {R.color.medium_temp, R.color.medium_ec, R.color.medium_moist};
    private final static String[] MEDIUM_TEXT_COLOR = {"#80b56075", "#80c39dc8", "#8078a488"};

    /**
     * Row source for getItemCount, onBindViewHolder and every click handler. The adapter keeps the
     * caller's reference, so later edits to that list only appear after another setList or notify
     * call.
     */
    private ArrayList<HydroProParameterData> hydroProParameterDataList;

    public AquaProParaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Read at click time rather than captured at bind time, so replacing it affects rows that are
     * already bound. While it is null no click is forwarded.
     */
    public OnItemClickListener mOnItemClickListener;

    @Override
    public AquaProParaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout for every viewType and passes false for attachment, because the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_aqua_pro_parameter, parent, false);
        return new AquaProParaViewHolder(view);
    }

    /**
     * Every bind resets the visibility of both the room and data groups, because holders are
     * recycled across row kinds and name values. It then fills the group picked by the item and
     * name. Each reading follows one pattern: the strings "65535" and "65534" show "----", any
     * other value is parsed, scaled and formatted, and an alarm string of "1" turns on the
     * AnimatorTextView animation, while anything else, including null, turns it off.
     */
    @Override
    public void onBindViewHolder(AquaProParaViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, which is 0 for a null list, so
        // this get stays in range.
        HydroProParameterData data = hydroProParameterDataList.get(position);
        // Room items show only the header, with the room name and a count of the room's DataDTO
        // entries.
        if (data.isRoom()) {
            holder.ll_data.setVisibility(View.GONE);
            holder.rl_room.setVisibility(View.VISIBLE);
            holder.tv_room_name.setText(data.getRoomName());
            ArrayList<HydroProParameterData.DataDTO> dataDTOS = data.getDataDTOS();
            // Example: a medium room with three DataDTO entries reads "3 " followed by the medium
            // string, and a null list reads "0". Names outside the three cases leave the count
            // text from the previous bind.
            switch (name) {
                case "medium":
                    holder.tv_room_number.setText((dataDTOS != null ? dataDTOS.size() : "0") + " " + context.getString(R.string.medium));
                    break;
                case "reservoir":
                    holder.tv_room_number.setText((dataDTOS != null ? dataDTOS.size() : "0") + " " + context.getString(R.string.reservoir));
                    break;
                case "flow":
                    holder.tv_room_number.setText((dataDTOS != null ? dataDTOS.size() : "0") + " " + context.getString(R.string.flow));
                    break;
            }
        } else {
            // Data items hide the room header, and each name case then shows exactly one of the
            // reservoir, medium and flow groups.
            holder.ll_data.setVisibility(View.VISIBLE);
            holder.rl_room.setVisibility(View.GONE);
            switch (name) {
                case "reservoir":
                    //名称
                    holder.tv_title.setText(data.getName());
                    //显示
                    holder.ll_reservoir.setVisibility(View.VISIBLE);
                    holder.ll_medium.setVisibility(View.GONE);
                    holder.ll_flow.setVisibility(View.GONE);
                    holder.iv_right.setVisibility(View.GONE);
                    // Each reading getter is dereferenced with equals, so it must not return null.
                    // Example: "6500" / 1000 gives 6.50, and Locale.CHINA keeps a dot as the
                    // decimal separator.
                    if (data.getReservoirPH().equals("65535") || data.getReservoirPH().equals("65534")) {
                        holder.tv_number_ph.setText("----");
                    } else {
                        //ph值
                        holder.tv_number_ph.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(data.getReservoirPH()) / 1000f));
                        // A null alarm string counts as no alarm and stops the animation.
                        if (data.getReservoirPHAlm() != null && data.getReservoirPHAlm().equals("1")) {
                            holder.tv_number_ph.setAnimator(true);
                        } else {
                            holder.tv_number_ph.setAnimator(false);
                        }
                    }
                    // The unit label is set even when the value is missing, so a recycled row does
                    // not keep another row's unit. Tick values other than "0" and "1" match no
                    // case and leave both texts as they were.
                    if (data.getReservoirEC().equals("65534") || data.getReservoirEC().equals("65535")) {
                        holder.tv_number_ec.setText("----");
                        switch (aquaProJsonBean.getTick_ec_ppm()) {
                            case "0":
                                holder.tv_unit_ec.setText("mS/cm");
                                break;
                            case "1":
                                holder.tv_unit_ec.setText("ppm");
                                break;
                        }
                    } else {
                        //ec值
                        switch (aquaProJsonBean.getTick_ec_ppm()) {
                            case "0":
                                holder.tv_unit_ec.setText("mS/cm");
                                holder.tv_number_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(data.getReservoirEC()) / 1000f));
                                break;
                            case "1":
                                holder.tv_unit_ec.setText("ppm");
                                holder.tv_number_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(data.getReservoirEC()) / 1000f));
                                break;
                        }
                        if (data.getReservoirECAlm() != null && data.getReservoirECAlm().equals("1")) {
                            holder.tv_number_ec.setAnimator(true);
                        } else {
                            holder.tv_number_ec.setAnimator(false);
                        }
                    }
                    if (data.getReservoirTemp().equals("65535") || data.getReservoirTemp().equals("65534")) {
                        holder.tv_number_temp.setText("----");
                        // Same missing-value handling as EC: the label still follows Tp_t, "0" for
                        // ℃ and "1" for ℉.
                        switch (aquaProJsonBean.getTp_t()) {
                            case "0":
                                holder.tv_unit_temp.setText("℃");
                                break;
                            case "1":
                                holder.tv_unit_temp.setText("℉");
                                break;
                        }
                    } else {
                        //温度值
                        switch (aquaProJsonBean.getTp_t()) {
                            case "0":
                                holder.tv_unit_temp.setText("℃");
                                holder.tv_number_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(data.getReservoirTemp()) / 10f))));
                                break;
                            case "1":
                                holder.tv_unit_temp.setText("℉");
                                holder.tv_number_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getReservoirTemp()) / 10f));
                                break;
                        }
                        if (data.getReservoirTempAlm() != null && data.getReservoirTempAlm().equals("1")) {
                            holder.tv_number_temp.setAnimator(true);
                        } else {
                            holder.tv_number_temp.setAnimator(false);
                        }
                    }
                    break;
                case "medium":
                    //名称
                    holder.tv_title.setText(data.getName());
                    //显示
                    holder.ll_reservoir.setVisibility(View.GONE);
                    holder.ll_medium.setVisibility(View.VISIBLE);
                    holder.ll_flow.setVisibility(View.GONE);
                    // A null medium type falls back to "13", the moisture-only layout. Types other
                    // than "13", "30" and "61" match no case and leave the medium group as the
                    // previous bind set it.
                    String mediumType = data.getMediumType() == null ? "13" : data.getMediumType();
                    switch (mediumType) {
                        case "13":
                            // INVISIBLE still reserves the arrow's space in the layout, unlike the
                            // GONE used for reservoir and flow rows.
                            holder.iv_right.setVisibility(View.INVISIBLE);
                            //只显示水分
                            holder.ll_medium_ec.setVisibility(View.GONE);
                            holder.ll_medium_temp.setVisibility(View.GONE);
                            if (data.getMoist().equals("65535") || data.getMoist().equals("65534")) {
                                holder.tv_number_moist.setText("----");
                            } else {
                                //基质水分值
                                holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getMoist()) / 10f));
                                if (data.getMoistAlm() != null && data.getMoistAlm().equals("1")) {
                                    holder.tv_number_moist.setAnimator(true);
                                } else {
                                    holder.tv_number_moist.setAnimator(false);
                                }
                            }
                            break;
                        // Types "30" and "61" bind EC, temperature and moisture the same way. They
                        // differ only in the arrow's visibility and in ll_data forwarding clicks
                        // for "61".
                        case "30":
                            holder.iv_right.setVisibility(View.INVISIBLE);
                            //基质电导率和温度
                            holder.ll_medium_ec.setVisibility(View.VISIBLE);
                            holder.ll_medium_temp.setVisibility(View.VISIBLE);

                            //温度值
                            if (data.getMediumTemp().equals("65534") || data.getMediumTemp().equals("65535")) {
                                holder.tv_number_medium_temp.setText("----");
                                switch (aquaProJsonBean.getTp_t()) {
                                    case "0":
                                        holder.tv_unit_medium_temp.setText("℃");
                                        break;
                                    case "1":
                                        holder.tv_unit_medium_temp.setText("℉");
                                        break;
                                }
                            } else {
                                //温度值
                                switch (aquaProJsonBean.getTp_t()) {
                                    case "0":
                                        holder.tv_unit_medium_temp.setText("℃");
                                        holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(data.getMediumTemp()) / 10f))));
                                        break;
                                    case "1":
                                        holder.tv_unit_medium_temp.setText("℉");
                                        holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getMediumTemp()) / 10f));
                                        break;
                                }
                                if (data.getMediumTempAlm() != null && data.getMediumTempAlm().equals("1")) {
                                    holder.tv_number_medium_temp.setAnimator(true);
                                } else {
                                    holder.tv_number_medium_temp.setAnimator(false);
                                }
                            }
                            //ec值
                            if (data.getMediumEC().equals("65535") || data.getMediumEC().equals("65534")) {
                                holder.tv_number_medium_ec.setText("----");
                                switch (aquaProJsonBean.getTick_ec_ppm()) {
                                    case "0":
                                        holder.tv_unit_mediun_ec.setText("mS/cm");
                                        break;
                                    case "1":
                                        holder.tv_unit_mediun_ec.setText("ppm");
                                        break;
                                }
                            } else {
                                //ec值
                                switch (aquaProJsonBean.getTick_ec_ppm()) {
                                    case "0":
                                        holder.tv_unit_mediun_ec.setText("mS/cm");
                                        holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(data.getMediumEC()) / 1000f));
                                        break;
                                    case "1":
                                        holder.tv_unit_mediun_ec.setText("ppm");
                                        holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(data.getMediumEC()) / 1000f));
                                        break;
                                }
                                if (data.getMediumECAlm() != null && data.getMediumECAlm().equals("1")) {
                                    holder.tv_number_medium_ec.setAnimator(true);
                                } else {
                                    holder.tv_number_medium_ec.setAnimator(false);
                                }
                            }
                            //基质水分值
                            if (data.getMoist().equals("65535") || data.getMoist().equals("65534")) {
                                holder.tv_number_moist.setText("----");
                            } else {
                                holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getMoist()) / 10f));
                                if (data.getMoistAlm() != null && data.getMoistAlm().equals("1")) {
                                    holder.tv_number_moist.setAnimator(true);
                                } else {
                                    holder.tv_number_moist.setAnimator(false);
                                }
                            }
                            break;
                        case "61":
                            // Only this medium type shows the arrow, and it is also the only type
                            // whose data row forwards a click in the ll_data handler.
                            holder.iv_right.setVisibility(View.VISIBLE);
                            //基质电导率和温度
                            holder.ll_medium_ec.setVisibility(View.VISIBLE);
                            holder.ll_medium_temp.setVisibility(View.VISIBLE);
                            //温度值
                            if (data.getMediumTemp().equals("65534") || data.getMediumTemp().equals("65535")) {
                                holder.tv_number_medium_temp.setText("----");
                                switch (aquaProJsonBean.getTp_t()) {
                                    case "0":
                                        holder.tv_unit_medium_temp.setText("℃");
                                        break;
                                    case "1":
                                        holder.tv_unit_medium_temp.setText("℉");
                                        break;
                                }
                            } else {
                                //温度值
                                switch (aquaProJsonBean.getTp_t()) {
                                    case "0":
                                        holder.tv_unit_medium_temp.setText("℃");
                                        holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(data.getMediumTemp()) / 10f))));
                                        break;
                                    case "1":
                                        holder.tv_unit_medium_temp.setText("℉");
                                        holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getMediumTemp()) / 10f));
                                        break;
                                }
                                if (data.getMediumTempAlm() != null && data.getMediumTempAlm().equals("1")) {
                                    holder.tv_number_medium_temp.setAnimator(true);
                                } else {
                                    holder.tv_number_medium_temp.setAnimator(false);
                                }
                            }
                            //ec值
                            if (data.getMediumEC().equals("65535") || data.getMediumEC().equals("65534")) {
                                holder.tv_number_medium_ec.setText("----");
                                switch (aquaProJsonBean.getTick_ec_ppm()) {
                                    case "0":
                                        holder.tv_unit_mediun_ec.setText("mS/cm");
                                        break;
                                    case "1":
                                        holder.tv_unit_mediun_ec.setText("ppm");
                                        break;
                                }
                            } else {
                                //ec值
                                switch (aquaProJsonBean.getTick_ec_ppm()) {
                                    case "0":
                                        holder.tv_unit_mediun_ec.setText("mS/cm");
                                        holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(data.getMediumEC()) / 1000f));
                                        break;
                                    case "1":
                                        holder.tv_unit_mediun_ec.setText("ppm");
                                        holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(data.getMediumEC()) / 1000f));
                                        break;
                                }
                                if (data.getMediumECAlm() != null && data.getMediumECAlm().equals("1")) {
                                    holder.tv_number_medium_ec.setAnimator(true);
                                } else {
                                    holder.tv_number_medium_ec.setAnimator(false);
                                }
                            }
                            //基质水分值
                            if (data.getMoist().equals("65535") || data.getMoist().equals("65534")) {
                                holder.tv_number_moist.setText("----");
                            } else {
                                holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getMoist()) / 10f));
                                if (data.getMoistAlm() != null && data.getMoistAlm().equals("1")) {
                                    holder.tv_number_moist.setAnimator(true);
                                } else {
                                    holder.tv_number_moist.setAnimator(false);
                                }
                            }
                            break;
                    }
                    break;
                case "flow":
                    //名称
                    holder.tv_title.setText(data.getName());
                    //显示
                    holder.ll_reservoir.setVisibility(View.GONE);
                    holder.ll_medium.setVisibility(View.GONE);
                    holder.ll_flow.setVisibility(View.VISIBLE);
                    // Flow rows hide the arrow entirely, like reservoir rows.
                    holder.iv_right.setVisibility(View.GONE);
                    //流量
                    if (data.getFlow().equals("65535") || data.getFlow().equals("65534")) {
                        holder.tv_number_flow.setText("----");
                        switch (aquaProJsonBean.getTick_L_min()) {
                            case "0":
                                holder.tv_unit_flow.setText("L");
                                break;
                            case "1":
                                holder.tv_unit_flow.setText("Gal(US)");
                                break;
                            case "2":
                                holder.tv_unit_flow.setText("Gal(UK)");
                                break;
                        }
                    } else {
                        // In litre mode the raw value is divided by 1000, so "12500" shows 12.5.
                        // The gallon cases pass the raw value to ToolUtils.lToGALUS or lToGALUk
                        // without that division, then parse and reformat the returned string to
                        // one decimal.
                        switch (aquaProJsonBean.getTick_L_min()) {
                            case "0":
                                holder.tv_unit_flow.setText("L");
                                holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getFlow()) / 1000f));
                                break;
                            case "1":
                                holder.tv_unit_flow.setText("Gal(US)");
                                holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(data.getFlow())))));
                                break;
                            case "2":
                                holder.tv_unit_flow.setText("Gal(UK)");
                                holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(data.getFlow())))));
                                break;
                        }
                    }
                    //速度
                    if (data.getSpeed().equals("65535") || data.getSpeed().equals("65534")) {
                        holder.tv_number_speed.setText("----");
                        switch (aquaProJsonBean.getTick_L_min()) {
                            case "0":
                                holder.tv_unit_speed.setText("L/min");
                                break;
                            case "1":
                            case "2":
                                holder.tv_unit_speed.setText("Gal/min");
                                break;
                        }
                    } else {
                        // Example in litre mode: "3500" / 1000 shows 3.5 L/min.
                        switch (aquaProJsonBean.getTick_L_min()) {
                            case "0":
                                holder.tv_unit_speed.setText("L/min");
                                holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getSpeed()) / 1000f));
                                break;
                            case "1":
                                holder.tv_unit_speed.setText("Gal/min");
                                holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(data.getSpeed())))));
                                break;
                            case "2":
                                holder.tv_unit_speed.setText("Gal/min");
                                holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(data.getSpeed())))));
                                break;
                        }
                    }

                    break;

            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any setList call.
        return hydroProParameterDataList == null ? 0 : hydroProParameterDataList.size();
    }

    /**
     * Stores the name and lists, then rebinds every row. Because onBindViewHolder reads name, this
     * also changes how the current hydroProParameterDataList rows are drawn.
     */
    public void setList(String name, List<String> list_name, List<String> list_1, List<String> list_2, List<String> list_room, List<String> list_room_name, List<String> list_index) {
        this.name = name;
        this.list_name = list_name;
        this.list_1 = list_1;
        this.list_2 = list_2;
        this.list_room = list_room;
        this.list_room_name = list_room_name;
        this.list_index = list_index;
        notifyDataSetChanged();
    }

    /**
     * Like the shorter overload, with a third value list and three alarm lists added, then every
     * row is rebound.
     */
    public void setList(String name, List<String> list_name, List<String> list_1, List<String> list_2, List<String> list_3,
                        List<String> list_alm_1, List<String> list_alm_2, List<String> list_alm_3, List<String> list_room, List<String> list_room_name, List<String> list_index) {
        this.name = name;
        this.list_name = list_name;
        this.list_1 = list_1;
        this.list_2 = list_2;
        this.list_3 = list_3;
        this.list_alm_1 = list_alm_1;
        this.list_alm_2 = list_alm_2;
        this.list_alm_3 = list_alm_3;
        this.list_room = list_room;
        this.list_room_name = list_room_name;
        this.list_index = list_index;

        notifyDataSetChanged();
    }

    /**
     * Takes the previous overload's arguments plus list_4, then rebinds every row.
     */
    public void setList(String name, List<String> list_name, List<String> list_1, List<String> list_2, List<String> list_3, List<String> list_4,
                        List<String> list_alm_1, List<String> list_alm_2, List<String> list_alm_3, List<String> list_room, List<String> list_room_name, List<String> list_index) {
        this.name = name;
        this.list_name = list_name;
        this.list_1 = list_1;
        this.list_2 = list_2;
        this.list_3 = list_3;
        this.list_alm_1 = list_alm_1;
        this.list_alm_2 = list_alm_2;
        this.list_alm_3 = list_alm_3;
        this.list_4 = list_4;

        this.list_room = list_room;
        this.list_room_name = list_room_name;
        this.list_index = list_index;
        notifyDataSetChanged();
    }

    /**
     * Makes no notify call, so rows already bound keep their old units until they are rebound.
     * Calling it before setList lets the first bind see the flags.
     */
    public void setUnit(AquaProJsonBean aquaProJsonBean) {
        this.aquaProJsonBean = aquaProJsonBean;
    }

    /**
     * Replaces the name and the row list together and rebinds everything. The list reference is
     * kept as given.
     */
    public void setList(String name, ArrayList<HydroProParameterData> hydroProParameterDataList) {
        this.name = name;
        this.hydroProParameterDataList = hydroProParameterDataList;
        notifyDataSetChanged();
    }

    /**
     * Creates a Handler on the calling thread's Looper, so it must be called on a thread that has
     * one. After one second, and then every second, it swaps the text colour between the resource
     * hight[number] and the parsed low[number], using isTwinkle[position] as the phase: true
     * switches to the resource colour and clears the flag. The loop stops only once position is
     * not below isTwinkle.length, and until then it holds on to textView and context.
     */
    private void setTwinkle(TextView textView, int number, int[] hight, String[] low, int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position < isTwinkle.length) {
                    if (isTwinkle[position]) {
                        isTwinkle[position] = false;
                        textView.setTextColor(context.getResources().getColor(hight[number]));
                    } else {
                        isTwinkle[position] = true;
                        textView.setTextColor(Color.parseColor(low[number]));
                    }
                    // Schedules the next tick one second later, which keeps the blink going with a
                    // steady one-second period.
                    handler.postDelayed(this::run, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Holds every view of the shared row layout. The room header and the data groups both live
     * here, and onBindViewHolder toggles between them.
     */
    class AquaProParaViewHolder extends ViewHolder {
        private final LinearLayout ll_data;
        private final TextView tv_title;
        private final ImageButton ib_history;
        private final ImageButton ib_edit;
        private final LinearLayout ll_reservoir;
        private final AnimatorTextView tv_number_ph;
        private final AnimatorTextView tv_number_ec;
        private final AnimatorTextView tv_number_temp;
        private final LinearLayout ll_medium;
        private final LinearLayout ll_medium_ec;
        private final LinearLayout ll_medium_temp;
        private final AnimatorTextView tv_number_medium_temp;
        private final AnimatorTextView tv_number_medium_ec;
        private final AnimatorTextView tv_number_moist;
        private final LinearLayout ll_flow;
        private final AnimatorTextView tv_number_flow;
        private final AnimatorTextView tv_number_speed;
        private final TextView tv_unit_ec;
        private final TextView tv_unit_temp;
        private final TextView tv_unit_mediun_ec;
        private final TextView tv_unit_medium_temp;
        private final TextView tv_unit_flow;
        private final TextView tv_unit_speed;
        private final RelativeLayout rl_room;
        private final TextView tv_room_name;
        private final TextView tv_room_number;
        private final ImageButton ib_room_edit;
        private final ImageView iv_right;

        /**
         * Looks up views once per holder and attaches click listeners that read name, the listener
         * and the list when clicked, so later setList calls don't need the listeners attached
         * again.
         */
        public AquaProParaViewHolder(View view) {
            super(view);
            ll_data = view.findViewById(R.id.ll_data);
            tv_title = view.findViewById(R.id.tv_title);
            ib_history = view.findViewById(R.id.ib_history);
            ib_edit = view.findViewById(R.id.ib_edit);
            ll_reservoir = view.findViewById(R.id.ll_reservoir);
            tv_number_ph = view.findViewById(R.id.tv_number_ph);
            tv_number_ec = view.findViewById(R.id.tv_number_ec);
            tv_number_temp = view.findViewById(R.id.tv_number_temp);
            ll_medium = view.findViewById(R.id.ll_medium);
            ll_medium_ec = view.findViewById(R.id.ll_medium_ec);
            ll_medium_temp = view.findViewById(R.id.ll_medium_temp);
            tv_number_medium_temp = view.findViewById(R.id.tv_number_medium_temp);
            tv_number_medium_ec = view.findViewById(R.id.tv_number_medium_ec);
            tv_number_moist = view.findViewById(R.id.tv_number_moist);
            ll_flow = view.findViewById(R.id.ll_flow);
            tv_number_flow = view.findViewById(R.id.tv_number_flow);
            tv_number_speed = view.findViewById(R.id.tv_number_speed);
            tv_unit_ec = view.findViewById(R.id.tv_unit_ec);
            tv_unit_temp = view.findViewById(R.id.tv_unit_temp);
            tv_unit_mediun_ec = view.findViewById(R.id.tv_unit_mediun_ec);
            tv_unit_medium_temp = view.findViewById(R.id.tv_unit_medium_temp);
            tv_unit_flow = view.findViewById(R.id.tv_unit_flow);
            tv_unit_speed = view.findViewById(R.id.tv_unit_speed);

            rl_room = view.findViewById(R.id.rl_room);
            tv_room_name = view.findViewById(R.id.tv_room_name);
            tv_room_number = view.findViewById(R.id.tv_room_number);
            ib_room_edit = view.findViewById(R.id.ib_room_edit);


            iv_right = view.findViewById(R.id.iv_right);

            ib_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getBindingAdapterPosition returns NO_POSITION while an update is pending or
                    // the holder is detached, and skipping then avoids calling get(-1). Otherwise
                    // the history button always forwards the row.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(view, name, hydroProParameterDataList.get(getBindingAdapterPosition()));
                    }
                }
            });
            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same guard as the history button. The listener receives the edit button's
                    // view, so it can tell the two apart.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(view, name, hydroProParameterDataList.get(getBindingAdapterPosition()));
                    }
                }
            });
            ib_room_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Room-edit clicks report the room item itself, whose getDataDTOS holds
                        // its entries.
                        mOnItemClickListener.onItemClick(view, name, hydroProParameterDataList.get(getBindingAdapterPosition()));
                    }
                }
            });
            // The whole room header is clickable too, and it reports the same room item as its
            // edit button.
            rl_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(view, name, hydroProParameterDataList.get(getBindingAdapterPosition()));
                    }
                }
            });
            // Unlike the buttons, the data row body forwards a click only when name is "medium"
            // and the item's medium type is exactly "61". A null type never matches here, even
            // though binding treats null as "13".
            ll_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // only aeroponics medium items open on click
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION && name.equals("medium") && "61".equals(hydroProParameterDataList.get(getBindingAdapterPosition()).getMediumType())) {
                        mOnItemClickListener.onItemClick(view, name, hydroProParameterDataList.get(getBindingAdapterPosition()));
                    }
                }
            });

        }

    }

    /**
     * Replaces the single listener, and passing null stops all click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
