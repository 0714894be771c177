/*
 * Fills a three-row RecyclerView list for one greenhouse parameter record: row 0 shows reservoir
 * pH, EC and temperature, row 1 shows medium temperature, EC and moisture, and row 2 shows total
 * flow and flow speed. setData stores the record and the temperature, EC and flow unit strings,
 * then asks for a full rebind, and getItemCount stays at zero until that first call.
 * onBindViewHolder picks the section by position, shows only that section, and either formats each
 * raw reading into the chosen unit or shows "----". The history and edit buttons of every row
 * report clicks to a single listener registered through setOnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows are not data-driven: the adapter position alone decides which of the three sections a row
 * shows, and every row reads from the one record held in data.
 */
public class GreenHouseParameterIrrigationAdapter extends RecyclerView.Adapter<GreenHouseParameterIrrigationAdapter.AquaProParaViewHolder> {
    /**
     * Used to inflate rows and to look up the section title strings.
     */
    private Context context;
    private AquaProJsonBean aquaProJsonBean;
    /**
     * Passed as the name argument of every click callback; no code in this class assigns it again.
     */
    private String name = "reservoir";


    private static final int[] RESERVOIR_COLOR = {R.color.solution_ph, R.color.solution_ec, R.color.solution_temp};
    private static final String[] RESERVOIR_TEXT_COLOR = {"#80b5d333", "#80af6db7", "#80f17694"};
    private static final int[] MEDIUM_COLOR = {R.color.medium_temp, R.color.medium_ec, R.color.medium_moist};
    private static final String[] MEDIUM_TEXT_COLOR = {"#80b56075", "#80c39dc8", "#8078a488"};


    //按钮点击事件监听
    public OnItemClickListener mOnItemClickListener;

    /**
     * Temperature unit: "F" shows readings as received and "C" converts them through
     * ToolUtils.FToC. It is replaced on every setData call.
     */
    private String tp_unit = "F";
    /**
     * EC unit, "mS/cm" or "ppm"; in both cases the raw reading is divided by 1000 before it is
     * shown or converted.
     */
    private String ec_unit = "mS/cm";
    /**
     * Flow unit, "L", "GAL(UK)" or "GAL(US)"; it also decides the unit label of the flow speed.
     */
    private String fl_unit = "L";

    /**
     * The record being shown; it is null until setData is called, which keeps the list empty.
     */
    private GreenHouseListJsonBean.ParameterDTO data;

    /**
     * Only the context is stored here; nothing is shown until setData supplies a record.
     */
    public GreenHouseParameterIrrigationAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public AquaProParaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout that holds every section; viewType is not consulted, since
        // onBindViewHolder hides the sections a row does not use.
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_parameter_irrigation, parent, false);
        return new AquaProParaViewHolder(itemView);
    }

    /**
     * Lint warnings for concatenated setText text and for locale-less formatting are suppressed
     * for the whole method.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull AquaProParaViewHolder holder, int position) {
        // Position maps to a section: 0 is reservoir, 1 is medium and 2 is flow. Each case sets
        // the visibility of all three layouts, because a recycled holder may still show the
        // section it was last bound to. No position above 2 reaches this switch, because
        // getItemCount returns at most three.
        switch (position) {
            case 0:
                holder.tv_title.setText(context.getString(R.string.reservoir));
                holder.ll_reservoir.setVisibility(View.VISIBLE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.ll_flow.setVisibility(View.GONE);
                // A null reading or the string "65535" shows as "----" with the animator off, and
                // any other value is shown as received. The matching flag whose getter ends in _t
                // turns the animator on only when it equals "1".
                if (data.getCtn_ph() != null && !data.getCtn_ph().equals("65535")) {
                    holder.tv_number_ph.setText(data.getCtn_ph());
                    if (data.getCtn_ph_t() != null && data.getCtn_ph_t().equals("1")) {
                        holder.tv_number_ph.setAnimator(true);
                    } else {
                        holder.tv_number_ph.setAnimator(false);
                    }
                } else {
                    holder.tv_number_ph.setText("----");
                    holder.tv_number_ph.setAnimator(false);
                }

                // The EC string must parse as a float, or Float.parseFloat throws
                // NumberFormatException. Example: "1500" with mS/cm gives 1500 / 1000 = 1.5,
                // formatted as "1.50".
                if (data.getCtn_ec() != null && !data.getCtn_ec().equals("65535")) {
                    // An ec_unit that matches neither case sets nothing, so the EC value and unit
                    // views keep the text from their previous binding.
                    switch (ec_unit) {
                        case "mS/cm":
                            holder.tv_unit_ec.setText("mS/cm");
                            // Locale.CHINA fixes the decimal separator as a point, whatever the
                            // device locale is.
                            holder.tv_number_ec.setText(String.format(Locale.CHINA, "%.2f", (Float.parseFloat(data.getCtn_ec()) / 1000)));
                            break;
                        case "ppm":
                            holder.tv_unit_ec.setText("ppm");
                            // The ppm conversion starts from the same mS/cm value, and the string
                            // it returns is shown directly.
                            holder.tv_number_ec.setText(ToolUtils.mSToPPM((Float.parseFloat(data.getCtn_ec()) / 1000)));
                            break;

                    }
                    if (data.getCtn_ec_t() != null && data.getCtn_ec_t().equals("1")) {
                        holder.tv_number_ec.setAnimator(true);
                    } else {
                        holder.tv_number_ec.setAnimator(false);
                    }
                } else {
                    holder.tv_number_ec.setText("----");
                    holder.tv_number_ec.setAnimator(false);
                    // With no reading, the unit view shows the ec_unit string itself, exactly as
                    // it was passed to setData.
                    holder.tv_unit_ec.setText(ec_unit);
                }

                if (data.getCtn_tp() != null && !data.getCtn_tp().equals("65535")) {
                    // A switch on a String throws NullPointerException when the string is null, so
                    // setData needs a non-null temperature unit; the flow switches below need a
                    // non-null fl_unit in the same way.
                    switch (tp_unit) {
                        case "F":
                            holder.tv_unit_temp.setText("℉");
                            holder.tv_number_temp.setText(data.getCtn_tp());
                            break;
                        case "C":
                            holder.tv_unit_temp.setText("℃");
                            // The raw value is in Fahrenheit, so only the Celsius case converts
                            // it.
                            holder.tv_number_temp.setText(ToolUtils.FToC(data.getCtn_tp()));
                            break;

                    }

                    if (data.getCtn_tp_t() != null && data.getCtn_tp_t().equals("1")) {
                        holder.tv_number_temp.setAnimator(true);
                    } else {
                        holder.tv_number_temp.setAnimator(false);
                    }
                } else {
                    holder.tv_number_temp.setText("----");
                    holder.tv_number_temp.setAnimator(false);

                    // The unit label is set even when there is no reading, so it still matches
                    // tp_unit on a recycled holder.
                    switch (tp_unit) {
                        case "F":
                            holder.tv_unit_temp.setText("℉");
                            break;
                        case "C":
                            holder.tv_unit_temp.setText("℃");
                            break;

                    }
                }
                break;
            case 1:
                holder.tv_title.setText(context.getString(R.string.medium));
                holder.ll_reservoir.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.VISIBLE);
                holder.ll_flow.setVisibility(View.GONE);

                // Medium temperature follows the same rules as reservoir temperature: the same
                // "65535" check, the same _t flag and the same unit switch.
                if (data.getCtm_tp() != null && !data.getCtm_tp().equals("65535")) {
                    switch (tp_unit) {
                        case "F":
                            holder.tv_unit_medium_temp.setText("℉");
                            holder.tv_number_medium_temp.setText(data.getCtm_tp());
                            break;
                        case "C":
                            holder.tv_unit_medium_temp.setText("℃");
                            holder.tv_number_medium_temp.setText(ToolUtils.FToC(data.getCtm_tp()));
                            break;

                    }
                    if (data.getCtm_tp_t() != null && data.getCtm_tp_t().equals("1")) {
                        holder.tv_number_medium_temp.setAnimator(true);
                    } else {
                        holder.tv_number_medium_temp.setAnimator(false);
                    }
                } else {
                    holder.tv_number_medium_temp.setText("----");
                    holder.tv_number_medium_temp.setAnimator(false);
                    switch (tp_unit) {
                        case "F":
                            holder.tv_unit_medium_temp.setText("℉");
                            break;
                        case "C":
                            holder.tv_unit_medium_temp.setText("℃");
                            break;

                    }
                }

                // Medium EC is scaled like reservoir EC; for example, "2250" shows as 2.25 in
                // mS/cm.
                if (data.getCtm_ec() != null && !data.getCtm_ec().equals("65535")) {
                    switch (ec_unit) {
                        case "mS/cm":
                            holder.tv_unit_mediun_ec.setText("mS/cm");
                            holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f", (Float.parseFloat(data.getCtm_ec()) / 1000)));
                            break;
                        case "ppm":
                            holder.tv_unit_mediun_ec.setText("ppm");
                            holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM((Float.parseFloat(data.getCtm_ec()) / 1000)));
                            break;

                    }
                    if (data.getCtm_ec_t() != null && data.getCtm_ec_t().equals("1")) {
                        holder.tv_number_medium_ec.setAnimator(true);
                    } else {
                        holder.tv_number_medium_ec.setAnimator(false);
                    }
                } else {
                    holder.tv_number_medium_ec.setText("----");
                    holder.tv_number_medium_ec.setAnimator(false);
                    holder.tv_unit_mediun_ec.setText(ec_unit);
                }

                // Moisture has no unit handling, and its string is shown as received.
                if (data.getCtm_wc() != null && !data.getCtm_wc().equals("65535")) {
                    holder.tv_number_moist.setText(data.getCtm_wc());
                    if (data.getCtm_wc_t() != null && data.getCtm_wc_t().equals("1")) {
                        holder.tv_number_moist.setAnimator(true);
                    } else {

                        holder.tv_number_moist.setAnimator(false);
                    }
                } else {
                    holder.tv_number_moist.setText("----");
                    holder.tv_number_moist.setAnimator(false);
                }
                break;
            case 2:
                holder.tv_title.setText(context.getString(R.string.flow_meter));
                holder.ll_reservoir.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.ll_flow.setVisibility(View.VISIBLE);

                // The flow reading is parsed as a float. In litres it is divided by 1000 and shown
                // with one decimal: "12345" gives 12.345, shown as "12.3".
                if (data.getFlow() != null && !data.getFlow().equals("65535")) {
                    switch (fl_unit) {
                        case "L": {
                            holder.tv_unit_flow.setText("L");
                            holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(data.getFlow()) / 1000));

                        }
                        break;
                        case "GAL(UK)": {
                            holder.tv_unit_flow.setText("Gal(UK)");
                            // The raw reading, in millilitres, goes to ToolUtils without the /1000
                            // step, since its divisor is millilitres per gallon. The returned
                            // string is then parsed again to round it to one decimal.
                            holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(data.getFlow())))));

                        }
                        break;
                        case "GAL(US)": {
                            holder.tv_unit_flow.setText("Gal(US)");
                            // US gallons take the same path as UK gallons: the raw reading goes
                            // in, a string comes back, and that string is parsed and formatted
                            // again to one decimal.
                            holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(data.getFlow())))));
                        }
                        break;
                    }

                } else {
                    holder.tv_number_flow.setText("----");
                    // The unit labels for the empty case match the labels set when a reading
                    // exists, so a recycled row does not keep a stale unit.
                    switch (fl_unit) {
                        case "L": {
                            holder.tv_unit_flow.setText("L");
                        }
                        break;
                        case "GAL(UK)": {
                            holder.tv_unit_flow.setText("Gal(UK)");
                        }
                        break;
                        case "GAL(US)": {
                            holder.tv_unit_flow.setText("Gal(US)");
                        }
                        break;
                    }

                }

                // Speed is handled apart from the total. In litres its string is shown as received
                // with no division, and the gallon cases pass the string straight to the ToolUtils
                // methods that take a String.
                if (data.getFlow_speed() != null && !data.getFlow_speed().equals("65535")) {
                    switch (fl_unit) {
                        case "L": {
                            holder.tv_unit_speed.setText("L/min");
                            holder.tv_number_speed.setText(data.getFlow_speed());
                        }
                        break;
                        case "GAL(UK)": {
                            // Both gallon units share the speed label "Gal/min".
                            holder.tv_unit_speed.setText("Gal/min");
                            holder.tv_number_speed.setText(ToolUtils.lToGALUk(data.getFlow_speed()));
                        }
                        break;
                        case "GAL(US)": {
                            holder.tv_unit_speed.setText("Gal/min");
                            holder.tv_number_speed.setText(ToolUtils.lToGALUS(data.getFlow_speed()));
                        }
                        break;
                    }

                } else {
                    holder.tv_number_speed.setText("----");
                    switch (fl_unit) {
                        case "L": {
                            holder.tv_unit_speed.setText("L/min");
                        }
                        break;
                        // The two gallon cases are grouped under one label, matching the label
                        // used when a reading exists.
                        case "GAL(UK)":
                        case "GAL(US)": {
                            holder.tv_unit_speed.setText("Gal/min");
                        }
                        break;
                    }

                }
                break;
        }
    }

    /**
     * Replaces the record and all three unit strings together, then rebinds every row.
     * notifyDataSetChanged is needed because the first call raises the row count from zero to
     * three, and any visible value may change. The units must be non-null, as the switches in
     * onBindViewHolder require, while a null record empties the list.
     */
    public void setData(GreenHouseListJsonBean.ParameterDTO data, String tp, String ec, String fl) {
        this.data = data;
        this.tp_unit = tp;
        this.ec_unit = ec;
        this.fl_unit = fl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three once setData has supplied data; until then there are
        // no rows, so onBindViewHolder is not reached with null data.
        return data == null ? 0 : 3;
    }

    private List<String> list_1;
    private List<String> list_2;
    private List<String> list_3;
    private List<String> list_4;

    private List<String> list_name;
    private List<String> list_room;
    private List<String> list_room_name;
    private List<String> list_index;

    private List<String> list_alm_1;
    private List<String> list_alm_2;
    private List<String> list_alm_3;

    private boolean[] isTwinkle;

    /**
     * Holds the views of every section, looked up once per inflated row so that binding only sets
     * text and visibility.
     */
    class AquaProParaViewHolder extends ViewHolder {
        private final TextView tv_title;
        private final LinearLayout ll_reservoir;
        private final AnimatorTextView tv_number_ph;
        private final AnimatorTextView tv_number_ec;
        private final AnimatorTextView tv_number_temp;

        private final LinearLayout ll_medium;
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


        public AquaProParaViewHolder(@NonNull View itemView) {
            super(itemView);


            tv_title = itemView.findViewById(R.id.tv_title);
            // The two buttons are kept only as locals, because they are needed just to attach the
            // click listeners below.
            ImageButton ib_history = itemView.findViewById(R.id.ib_history);
            ImageButton ib_edit = itemView.findViewById(R.id.ib_edit);
            ll_reservoir = itemView.findViewById(R.id.ll_reservoir);
            tv_number_ph = itemView.findViewById(R.id.tv_number_ph);
            tv_number_ec = itemView.findViewById(R.id.tv_number_ec);
            tv_number_temp = itemView.findViewById(R.id.tv_number_temp);

            ll_medium = itemView.findViewById(R.id.ll_medium);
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

            //将状态的日志查看事件写在adapter中
            ib_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clicks are ignored until a listener is set, and while the row has no position.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The entry of hydroProParameterDataList at the holder's current position
                        // is forwarded, or null while that list is unset. The name passed is
                        // always "reservoir", whatever row was clicked.
                        mOnItemClickListener.onItemClick(v, name, hydroProParameterDataList == null ? null : hydroProParameterDataList.get(getBindingAdapterPosition()));
                    }

                }
            });
            //将状态信息的编辑事件写在adapter中
            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same guard and arguments as the history button, so the listener can tell the
                    // two buttons apart only by the View it receives.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, name, hydroProParameterDataList == null ? null : hydroProParameterDataList.get(getBindingAdapterPosition()));
                    }

                }
            });
        }

    }

    /**
     * Read only by the click handlers and indexed by binding position; when it is non-null it
     * needs an entry for each of the three rows, or get throws IndexOutOfBoundsException.
     */
    private ArrayList<HydroProParameterData> hydroProParameterDataList;

    //点击事件监听接口
    public interface OnItemClickListener {
        /**
         * Receives the clicked button, the name field and the parameter entry for the row, which
         * is null while the adapter has no parameter list.
         */
        void onItemClick(View view, String name, HydroProParameterData hydroProParameterData);
    }


    /**
     * Replaces any earlier listener; passing null stops click reporting, since both handlers check
     * for null.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
