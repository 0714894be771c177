/*
 * Fills a RecyclerView with rows of sensor readings for one section at a time, chosen by the name
 * string: "reservoir" (pH, EC, temperature), "medium" (moisture plus optional EC and temperature,
 * by medium type) or "flow" (volume and rate). setUnit supplies the unit flags, and setList
 * supplies the section name and the entries, drops entries with no reading at all and redraws
 * every row. onBindViewHolder scales each raw integer string, formats it, picks a unit label from
 * the flags and starts an AnimatorTextView animation when a reading falls outside its alarm
 * limits. Taps on a row's buttons or body go back through OnItemClickListener with the section
 * name and the tapped entry.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * One inflated layout serves all three sections, and binding switches which child groups are
 * visible. Holders are recycled across rows, so each bind has to set visibility again for every
 * group it depends on.
 */
public class AquaProRoomAdapter extends RecyclerView.Adapter<AquaProRoomAdapter.AquaProParaViewHolder> {

    /**
     * Used only to get the LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Public and nullable; every click handler checks it for null before calling it.
     */
    public OnItemClickListener mOnItemClickListener;
    private static final int[] RESERVOIR_COLOR = {R.color.solution_ph, R.color.solution_ec, R.color.solution_temp};
    private static final String[] RESERVOIR_TEXT_COLOR = {"#80b5d333", "#80af6db7", "#80f17694"};
    private static final int[] MEDIUM_COLOR = {R.color.medium_temp, R.color.medium_ec, R.color.medium_moist};
    private static final String[] MEDIUM_TEXT_COLOR = {"#80b56075", "#80c39dc8", "#8078a488"};

    /**
     * Section key switched on in onBindViewHolder and passed to the listener. It starts as
     * "reservoir" until setList replaces it. Only "reservoir", "medium" and "flow" have a case.
     */
    private String name = "reservoir";
    /**
     * Holds the caller's list itself, not a copy. setList removes entries from it, and the click
     * handlers read it by adapter position at tap time.
     */
    private ArrayList<HydroProParameterData.DataDTO> hydroProRoomDataList;
    /**
     * Unit flags read while binding. getTick_ec_ppm picks mS/cm or ppm, getTp_t picks ℃ or ℉, and
     * getTick_L_min picks litres or a gallon unit. It stays null until setUnit runs, so it must be
     * set before binding any row that shows EC, temperature or flow.
     */
    private AquaProJsonBean aquaProJsonBean;

    public AquaProRoomAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaProParaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while inflating against
        // parent still applies the root layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_aqua_pro_parameter, parent, false);
        return new AquaProParaViewHolder(view);
    }

    // Readings of 65535 / 65534 mean no valid value and are shown as "----"
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AquaProParaViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so the list is non-null
        // whenever this runs.
        HydroProParameterData.DataDTO dataDTO = hydroProRoomDataList.get(position);
        // The data block is shown and the room block hidden on every bind, because a recycled
        // holder may arrive in either state.
        holder.ll_data.setVisibility(View.VISIBLE);
        holder.rl_room.setVisibility(View.GONE);
        // The section, not the entry, decides which of the reservoir, medium and flow groups is
        // visible, so all rows in one list share a shape.
        switch (name) {
            case "reservoir":
                // Reservoir rows remove the chevron from layout with GONE, while medium types "13"
                // and "30" keep its space with INVISIBLE.
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_title.setText(dataDTO.getName());
                holder.ll_reservoir.setVisibility(View.VISIBLE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.ll_flow.setVisibility(View.GONE);
                // A null pH string is shown the same way as the no-reading marker.
                if (dataDTO.getReservoirPH() == null || dataDTO.getReservoirPH().equals("65535")) {
                    holder.tv_number_ph.setText("----");
                } else {
                    // Raw pH is in thousandths. For example "6500" / 1000 gives 6.5, printed as
                    // "6.50". Locale.CHINA keeps the decimal separator a period whatever the
                    // device locale is.
                    holder.tv_number_ph.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(dataDTO.getReservoirPH()) / 1000));
                    String[] getReservoirPHAlm = ToolUtils.getStringArray(dataDTO.getReservoirPHAlm(), " ");
                    if (getReservoirPHAlm != null && getReservoirPHAlm.length > 2) {
                        // The alarm string is split on spaces. Token 1 is the upper limit and
                        // token 2 the lower, and both are compared with the raw reading before
                        // scaling, so the limits use the same thousandths. A reading outside them
                        // makes the number animate; a missing string or fewer than three tokens
                        // means no animation.
                        if (Float.parseFloat(dataDTO.getReservoirPH()) < Float.parseFloat(getReservoirPHAlm[2]) || Float.parseFloat(dataDTO.getReservoirPH()) > Float.parseFloat(getReservoirPHAlm[1])) {
                            holder.tv_number_ph.setAnimator(true);
                        } else {
                            holder.tv_number_ph.setAnimator(false);
                        }
                    } else {
                        holder.tv_number_ph.setAnimator(false);
                    }
                }
                // EC treats both markers as no reading. The unit label is still set so that the
                // dashes sit next to the unit chosen by the flag.
                if (dataDTO.getReservoirEC().equals("65534") || dataDTO.getReservoirEC().equals("65535")) {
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
                    // Raw EC is in thousandths of mS/cm, so "1850" gives 1.85. For flag "1" that
                    // mS/cm value is handed to ToolUtils.mSToPPM, and its returned string is shown
                    // as is. Only flags "0" and "1" write to these views.
                    switch (aquaProJsonBean.getTick_ec_ppm()) {
                        case "0":
                            holder.tv_unit_ec.setText("mS/cm");
                            holder.tv_number_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(dataDTO.getReservoirEC()) / 1000));
                            break;
                        case "1":
                            holder.tv_unit_ec.setText("ppm");
                            holder.tv_number_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(dataDTO.getReservoirEC()) / 1000));
                            break;
                    }
                    // The alarm tokens use the same thousandths as the raw reading, as with pH.
                    String[] getReservoirECAlm = ToolUtils.getStringArray(dataDTO.getReservoirECAlm(), " ");
                    if (getReservoirECAlm != null) {
                        // && binds tighter than ||, so each half carries its own length check and
                        // the test behaves like the pH one. With limits "x 2500 1200", a reading
                        // of "1000" is below token 2 and animates, "2600" is above token 1 and
                        // animates, and "1850" does not.
                        if (getReservoirECAlm.length > 2 && Float.parseFloat(dataDTO.getReservoirEC()) < Float.parseFloat(getReservoirECAlm[2]) || getReservoirECAlm.length > 2 && Float.parseFloat(dataDTO.getReservoirEC()) > Float.parseFloat(getReservoirECAlm[1])) {
                            holder.tv_number_ec.setAnimator(true);
                        } else {
                            holder.tv_number_ec.setAnimator(false);
                        }
                    } else {
                        holder.tv_number_ec.setAnimator(false);
                    }
                }
                // For reservoir temperature only 65535 counts as no reading.
                if (dataDTO.getReservoirTemp().equals("65535")) {
                    holder.tv_number_temp.setText("----");
                    switch (aquaProJsonBean.getTp_t()) {
                        case "0":
                            holder.tv_unit_temp.setText("℃");
                            break;
                        case "1":
                            holder.tv_unit_temp.setText("℉");
                            break;
                    }
                } else {
                    // Raw temperature is in tenths. Flag "1" shows the tenths value directly under
                    // ℉, so "725" gives "72.5". Flag "0" passes the tenths value to
                    // ToolUtils.FToC, then parses the returned string and reformats it to one
                    // decimal under ℃.
                    switch (aquaProJsonBean.getTp_t()) {
                        case "0":
                            holder.tv_unit_temp.setText("℃");
                            holder.tv_number_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(dataDTO.getReservoirTemp()) / 10))));

                            break;
                        case "1":
                            holder.tv_unit_temp.setText("℉");
                            holder.tv_number_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dataDTO.getReservoirTemp()) / 10));

                            break;
                    }
                    // Temperature limits are compared with the raw tenths reading, so they use the
                    // same tenths scale.
                    String[] getReservoirTempAlm = ToolUtils.getStringArray(dataDTO.getReservoirTempAlm(), " ");
                    // As with pH and EC, a missing string or fewer than three tokens means no
                    // animation.
                    if (getReservoirTempAlm != null && getReservoirTempAlm.length > 2 && (Float.parseFloat(dataDTO.getReservoirTemp()) < Float.parseFloat(getReservoirTempAlm[2]) || Float.parseFloat(dataDTO.getReservoirTemp()) > Float.parseFloat(getReservoirTempAlm[1]))) {
                        holder.tv_number_temp.setAnimator(true);
                    } else {
                        holder.tv_number_temp.setAnimator(false);
                    }
                }
                break;
            // Medium rows choose their sub-layout from the entry's getMediumType. Only types "13",
            // "30" and "61" have a case here.
            case "medium":
                holder.tv_title.setText(dataDTO.getName());
                holder.ll_reservoir.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.VISIBLE);
                holder.ll_flow.setVisibility(View.GONE);
                switch (dataDTO.getMediumType()) {
                    // Type "13" shows moisture only, and the EC and temperature groups are removed
                    // from layout.
                    case "13":
                        holder.iv_right.setVisibility(View.INVISIBLE);
                        holder.ll_medium_ec.setVisibility(View.GONE);
                        holder.ll_medium_temp.setVisibility(View.GONE);
                        if (dataDTO.getMoist().equals("65535")) {
                            holder.tv_number_moist.setText("----");
                        } else {
                            // Moisture is in tenths, so "453" gives "45.3". Its alarm tokens are
                            // compared with the raw tenths value, like the reservoir readings.
                            holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dataDTO.getMoist()) / 10));
                            String[] getMoistAlm = ToolUtils.getStringArray(dataDTO.getMoistAlm(), " ");
                            if (getMoistAlm != null && getMoistAlm.length > 2 && (Float.parseFloat(dataDTO.getMoist()) < Float.parseFloat(getMoistAlm[2]) || Float.parseFloat(dataDTO.getMoist()) > Float.parseFloat(getMoistAlm[1]))) {
                                holder.tv_number_moist.setAnimator(true);
                            } else {
                                holder.tv_number_moist.setAnimator(false);
                            }
                        }
                        break;
                    // Type "30" shows moisture, EC and temperature, and each reading gets its own
                    // alarm check.
                    case "30":
                        holder.iv_right.setVisibility(View.INVISIBLE);
                        holder.ll_medium_ec.setVisibility(View.VISIBLE);
                        holder.ll_medium_temp.setVisibility(View.VISIBLE);
                        // For medium temperature only 65534 counts as no reading, unlike the
                        // reservoir temperature, which checks 65535.
                        if (dataDTO.getMediumTemp().equals("65534")) {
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
                            // Same tenths scale and ℃/℉ handling as reservoir temperature. The ℃
                            // branch goes through ToolUtils.FToC and the ℉ branch shows the tenths
                            // value directly.
                            switch (aquaProJsonBean.getTp_t()) {
                                case "0":
                                    holder.tv_unit_medium_temp.setText("℃");
                                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(dataDTO.getMediumTemp()) / 10))));
                                    break;
                                case "1":
                                    holder.tv_unit_medium_temp.setText("℉");
                                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dataDTO.getMediumTemp()) / 10));
                                    break;
                            }
                            String[] getMediumTempAlm = ToolUtils.getStringArray(dataDTO.getMediumTempAlm(), " ");
                            // Out-of-range check against tokens 2 and 1, with the same guards as
                            // the reservoir checks.
                            if (getMediumTempAlm != null && getMediumTempAlm.length > 2 && (Float.parseFloat(dataDTO.getMediumTemp()) < Float.parseFloat(getMediumTempAlm[2]) || Float.parseFloat(dataDTO.getMediumTemp()) > Float.parseFloat(getMediumTempAlm[1]))) {
                                holder.tv_number_medium_temp.setAnimator(true);
                            } else {
                                holder.tv_number_medium_temp.setAnimator(false);
                            }
                        }
                        // Medium EC accepts both markers as no reading, like reservoir EC.
                        if (dataDTO.getMediumEC().equals("65535") || dataDTO.getMediumEC().equals("65534")) {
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
                            // Same thousandths scale as reservoir EC. For example "2100" shows as
                            // "2.10" mS/cm, or goes through ToolUtils.mSToPPM as 2.1 for ppm.
                            switch (aquaProJsonBean.getTick_ec_ppm()) {
                                case "0":
                                    holder.tv_unit_mediun_ec.setText("mS/cm");
                                    holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(dataDTO.getMediumEC()) / 1000));
                                    break;
                                case "1":
                                    holder.tv_unit_mediun_ec.setText("ppm");
                                    holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(dataDTO.getMediumEC()) / 1000));
                                    break;
                            }
                            String[] getMediumECAlm = ToolUtils.getStringArray(dataDTO.getMediumECAlm(), " ");
                            if (getMediumECAlm != null && getMediumECAlm.length > 2 && (Float.parseFloat(dataDTO.getMediumEC()) < Float.parseFloat(getMediumECAlm[2]) || Float.parseFloat(dataDTO.getMediumEC()) > Float.parseFloat(getMediumECAlm[1]))) {
                                holder.tv_number_medium_ec.setAnimator(true);
                            } else {
                                holder.tv_number_medium_ec.setAnimator(false);
                            }
                        }
                        // Moisture is handled as for type "13", with its alarm check.
                        if (dataDTO.getMoist().equals("65535")) {
                            holder.tv_number_moist.setText("----");
                        } else {
                            holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dataDTO.getMoist()) / 10));
                            String[] getMoistAlm = ToolUtils.getStringArray(dataDTO.getMoistAlm(), " ");
                            if (getMoistAlm != null && getMoistAlm.length > 2 && (Float.parseFloat(dataDTO.getMoist()) < Float.parseFloat(getMoistAlm[2]) || Float.parseFloat(dataDTO.getMoist()) > Float.parseFloat(getMoistAlm[1]))) {
                                holder.tv_number_moist.setAnimator(true);
                            } else {
                                holder.tv_number_moist.setAnimator(false);
                            }
                        }
                        break;
                    // Type "61" shows the same three readings as "30" with the chevron visible.
                    // Rows of this type are the only ones whose body tap is forwarded, as the
                    // ll_data listener checks. This branch makes no setAnimator call.
                    case "61":
                        holder.iv_right.setVisibility(View.VISIBLE);
                        holder.ll_medium_ec.setVisibility(View.VISIBLE);
                        holder.ll_medium_temp.setVisibility(View.VISIBLE);
                        if (dataDTO.getMediumTemp().equals("65534")) {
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
                            switch (aquaProJsonBean.getTp_t()) {
                                case "0":
                                    holder.tv_unit_medium_temp.setText("℃");
                                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(dataDTO.getMediumTemp()) / 10))));
                                    break;
                                case "1":
                                    holder.tv_unit_medium_temp.setText("℉");
                                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dataDTO.getMediumTemp()) / 10));
                                    break;
                            }
                        }
                        // EC display for type "61" uses the same markers, flags and scale as type
                        // "30".
                        if (dataDTO.getMediumEC().equals("65535") || dataDTO.getMediumEC().equals("65534")) {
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
                            switch (aquaProJsonBean.getTick_ec_ppm()) {
                                case "0":
                                    holder.tv_unit_mediun_ec.setText("mS/cm");
                                    holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(dataDTO.getMediumEC()) / 1000));
                                    break;
                                case "1":
                                    holder.tv_unit_mediun_ec.setText("ppm");
                                    holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(dataDTO.getMediumEC()) / 1000));
                                    break;
                            }
                        }
                        // Moisture for type "61" is formatted in tenths, as for the other medium
                        // types.
                        if (dataDTO.getMoist().equals("65535")) {
                            holder.tv_number_moist.setText("----");
                        } else {
                            holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dataDTO.getMoist()) / 10));
                        }
                        break;
                }

                break;
            // Flow rows hide the chevron and show only the flow group, with volume and rate both
            // unit-switched by getTick_L_min.
            case "flow":
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_title.setText(dataDTO.getName());
                holder.ll_reservoir.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.ll_flow.setVisibility(View.VISIBLE);
                // Flow treats only 65535 as no reading. The unit label is still set from the flag.
                if (dataDTO.getFlow().equals("65535")) {
                    holder.tv_number_flow.setText("----");
                    // Flag "0" is litres, "1" US gallons and "2" UK gallons. Only these three
                    // values write the label.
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
                    // For litres the raw flow is divided by 1000, so "12500" gives "12.5". The
                    // gallon flags pass the raw reading straight to ToolUtils.lToGALUS or
                    // ToolUtils.lToGALUk, then parse the returned string and reformat it to one
                    // decimal.
                    switch (aquaProJsonBean.getTick_L_min()) {
                        case "0":
                            holder.tv_unit_flow.setText("L");
                            holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dataDTO.getFlow()) / 1000));

                            break;
                        case "1":
                            holder.tv_unit_flow.setText("Gal(US)");
                            holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(dataDTO.getFlow())))));

                            break;
                        case "2":
                            holder.tv_unit_flow.setText("Gal(UK)");
                            holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(dataDTO.getFlow())))));

                            break;
                    }
                }
                // Rate uses the same no-reading marker as flow volume. Both gallon flags label it
                // "Gal/min".
                if (dataDTO.getSpeed().equals("65535")) {
                    holder.tv_number_speed.setText("----");
                    switch (aquaProJsonBean.getTick_L_min()) {
                        case "0":
                            holder.tv_unit_speed.setText("L/min");

                            break;
                        case "1":
                            holder.tv_unit_speed.setText("Gal/min");

                            break;
                        case "2":
                            holder.tv_unit_speed.setText("Gal/min");

                            break;
                    }
                } else {
                    // Litres per minute uses the same /1000 scale as flow volume, so "3200" gives
                    // "3.2". The gallon flags pass the raw reading to the same conversion helpers
                    // as flow.
                    switch (aquaProJsonBean.getTick_L_min()) {
                        case "0":
                            holder.tv_unit_speed.setText("L/min");
                            holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dataDTO.getSpeed()) / 1000));
                            break;
                        case "1":
                            holder.tv_unit_speed.setText("Gal/min");
                            holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(dataDTO.getSpeed())))));
                            break;
                        case "2":
                            holder.tv_unit_speed.setText("Gal/min");
                            holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(dataDTO.getSpeed())))));
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, either before setList or after passing null to it, counts as empty, so no
        // bind is attempted.
        return hydroProRoomDataList == null ? 0 : hydroProRoomDataList.size();
    }

    /**
     * Looks up every child view once per inflated row and wires the tap handlers. The handlers
     * read name and the list when tapped, so they follow whatever data the holder currently shows.
     */
    class AquaProParaViewHolder extends ViewHolder {
        private final AnimatorTextView tv_number_medium_temp, tv_number_medium_ec, tv_number_flow, tv_number_speed, tv_number_moist;
        private final LinearLayout ll_reservoir, ll_medium, ll_flow, ll_medium_temp, ll_medium_ec, ll_data;
        private final AnimatorTextView tv_number_ec, tv_number_temp, tv_number_ph;
        private final TextView tv_title, tv_unit_medium_temp, tv_unit_mediun_ec, tv_unit_temp, tv_unit_ec, tv_unit_flow, tv_unit_speed;
        private final ImageButton ib_history, ib_edit, ib_room_edit;
        private final RelativeLayout rl_room;
        private final TextView tv_room_name, tv_room_number;
        private final ImageView iv_right;

        public AquaProParaViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_data = itemView.findViewById(R.id.ll_data);
            tv_title = itemView.findViewById(R.id.tv_title);
            ib_history = itemView.findViewById(R.id.ib_history);
            ib_edit = itemView.findViewById(R.id.ib_edit);
            ll_reservoir = itemView.findViewById(R.id.ll_reservoir);
            tv_number_ph = itemView.findViewById(R.id.tv_number_ph);
            tv_number_ec = itemView.findViewById(R.id.tv_number_ec);
            tv_number_temp = itemView.findViewById(R.id.tv_number_temp);
            ll_medium = itemView.findViewById(R.id.ll_medium);
            ll_medium_ec = itemView.findViewById(R.id.ll_medium_ec);
            ll_medium_temp = itemView.findViewById(R.id.ll_medium_temp);
            tv_number_medium_temp = itemView.findViewById(R.id.tv_number_medium_temp);
            tv_number_medium_ec = itemView.findViewById(R.id.tv_number_medium_ec);
            tv_number_moist = itemView.findViewById(R.id.tv_number_moist);
            ll_flow = itemView.findViewById(R.id.ll_flow);
            tv_number_flow = itemView.findViewById(R.id.tv_number_flow);
            tv_number_speed = itemView.findViewById(R.id.tv_number_speed);
            tv_unit_ec = itemView.findViewById(R.id.tv_unit_ec);
            tv_unit_temp = itemView.findViewById(R.id.tv_unit_temp);
            tv_unit_mediun_ec = itemView.findViewById(R.id.tv_unit_mediun_ec);
            tv_unit_medium_temp = itemView.findViewById(R.id.tv_unit_medium_temp);
            tv_unit_flow = itemView.findViewById(R.id.tv_unit_flow);
            tv_unit_speed = itemView.findViewById(R.id.tv_unit_speed);
            rl_room = itemView.findViewById(R.id.rl_room);
            tv_room_name = itemView.findViewById(R.id.tv_room_name);
            tv_room_number = itemView.findViewById(R.id.tv_room_number);
            ib_room_edit = itemView.findViewById(R.id.ib_room_edit);
            iv_right = itemView.findViewById(R.id.iv_right);
            // Each handler resolves the entry from getBindingAdapterPosition when tapped.
            // NO_POSITION means the holder was removed or is waiting for layout, and the tap is
            // then dropped instead of indexing the list.
            ib_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, name, hydroProRoomDataList.get(getBindingAdapterPosition()));
                    }
                }
            });
            // Edit and history taps pass the same arguments, so the listener tells them apart by
            // the view it receives.
            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, name, hydroProRoomDataList.get(getBindingAdapterPosition()));
                    }
                }
            });
            ib_room_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, name, hydroProRoomDataList.get(getBindingAdapterPosition()));
                    }
                }
            });
            // Room-block taps follow the same guard and arguments as the buttons.
            rl_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, name, hydroProRoomDataList.get(getBindingAdapterPosition()));
                    }
                }
            });
            // The body tap checks the entry's medium type as well as the listener and the
            // position.
            ll_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the row body are forwarded only for medium type "61". Reservoir and
                    // flow rows carry no medium type, so taps on them are ignored.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION && "61".equals(hydroProRoomDataList.get(getBindingAdapterPosition()).getMediumType())) {
                        mOnItemClickListener.onItemClick(v, name, hydroProRoomDataList.get(getBindingAdapterPosition()));

                    }
                }
            });
        }


    }

    /**
     * Receives the tapped view, the current section name and the list entry at the tapped
     * position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, String name, HydroProParameterData.DataDTO data);
    }

    /**
     * Only stores the reference. Rows already on screen keep their units until they are rebound,
     * for example by setList.
     */
    public void setUnit(AquaProJsonBean jsonBean) {
        aquaProJsonBean = jsonBean;

    }

    /**
     * Replaces the section and the list together, so that name and rows always match when the
     * refresh below rebinds.
     */
    public void setList(String name, ArrayList<HydroProParameterData.DataDTO> list) {
        this.name = name;
        this.hydroProRoomDataList = list;
        // Filtering uses the list's own iterator because removing inside a for-each over the list
        // would throw ConcurrentModificationException. The removals change the caller's list.
        if (hydroProRoomDataList != null) {
            Iterator<HydroProParameterData.DataDTO> iterator = hydroProRoomDataList.iterator();
            while (iterator.hasNext()) {
                HydroProParameterData.DataDTO dataDTO = iterator.next();
                // An entry is dropped only when all eight readings are null. A single non-null
                // reading keeps it, even one that belongs to another section.
                if (dataDTO.getReservoirEC() == null && dataDTO.getReservoirPH() == null && dataDTO.getReservoirTemp() == null && dataDTO.getMediumEC() == null && dataDTO.getMediumTemp() == null && dataDTO.getMoist() == null && dataDTO.getFlow() == null && dataDTO.getSpeed() == null) {
                    iterator.remove();
                }
            }
        }

        // A full refresh is used because both the section and the row count may have changed.
        notifyDataSetChanged();
    }

    /**
     * Passing null stops taps from being forwarded, since every handler checks the field first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
