/*
 * Shows one RecyclerView row per medium node with its moisture, EC and temperature readings,
 * hiding the reservoir section and right arrow so only the medium layout appears. Display units
 * come from the AquaXJsonBean passed along with the list: EC in mS/cm or ppm, and temperature in
 * degrees F or C. A history button passes the row position and the whole list to
 * OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.aquax;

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
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class AquaMediumNodeAdapter extends RecyclerView.Adapter<AquaMediumNodeAdapter.AquaParameterViewHolder> {

    private Context context;
    private ArrayList<AquaXJsonBean.ParameterData> dataList;
    private boolean[] isTwinkle = {true, true, true, true, true, true};
    public OnItemClickListener mOnItemClickListener;
    private AquaXJsonBean aquaXJsonBean;

    public AquaMediumNodeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recyler_aqua_parameter_item, parent, false);

        return new AquaParameterViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AquaParameterViewHolder holder, int position) {

        AquaXJsonBean.ParameterData data = dataList.get(position);

        holder.tv_title.setText("Node " + data.getNode_position());
        // Visibility is set on every bind so recycled rows always show the medium layout.
        holder.ll_reservoir.setVisibility(View.GONE);
        holder.ll_medium.setVisibility(View.VISIBLE);
        holder.ib_right.setVisibility(View.GONE);

        // When mst is exactly "6553" or "65535", dashes are shown instead of the value; the
        // comparison is on strings, so "65535.0" would still display.
        if (!data.getMst().equals("6553") && !data.getMst().equals("65535")) {
            holder.tv_number_moist.setText(data.getMst());
        } else holder.tv_number_moist.setText("----");

        // EC is displayed as received for "mS/cm" and passed through ToolUtils.mSToPPM for "ppm".
        // A null Ec_t counts as "mS/cm", as in AquaParameterAdapter. Any other Ec_t leaves the
        // text unset, so a recycled row keeps its previous value.
        if (!data.getEc().equals("65.53") && !data.getEc().equals("65535")) {
            switch (aquaXJsonBean.getEc_t() == null ? "mS/cm" : aquaXJsonBean.getEc_t()) {
                case "ppm":
                    holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(data.getEc()));
                    break;
                case "mS/cm":
                    holder.tv_number_medium_ec.setText(data.getEc());
                    break;
            }
        } else holder.tv_number_medium_ec.setText("----");

        // The unit label follows the same Ec_t rule as the value, with null treated as "mS/cm".
        // Any other Ec_t leaves the label as it was.
        switch (aquaXJsonBean.getEc_t() == null ? "mS/cm" : aquaXJsonBean.getEc_t()) {
            case "ppm":
                holder.tv_unit_mediun_ec.setText("ppm");
                break;
            case "mS/cm":
                holder.tv_unit_mediun_ec.setText("mS/cm");
                break;
        }

        // Raw tp is displayed for "F" and converted with FToC for "C", so the reading is taken as
        // Fahrenheit. A null Tp_t counts as "F".
        if (!data.getTp().equals("6553.5") && !data.getTp().equals("65535")) {
            switch (aquaXJsonBean.getTp_t() == null ? "F" : aquaXJsonBean.getTp_t()) {
                case "C":
                    holder.tv_number_medium_temp.setText(ToolUtils.FToC(data.getTp()));
                    break;
                case "F":
                    holder.tv_number_medium_temp.setText(data.getTp());
                    break;
            }
        } else holder.tv_number_medium_temp.setText("----");

        // "C" shows the degree Celsius sign U+2103 and "F" the degree Fahrenheit sign U+2109. Any
        // other Tp_t leaves the label unchanged.
        switch (aquaXJsonBean.getTp_t() == null ? "F" : aquaXJsonBean.getTp_t()) {
            case "C":
                holder.tv_unit_medium_temp.setText("\u2103");
                break;
            case "F":
                holder.tv_unit_medium_temp.setText("\u2109");
                break;
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * onBindViewHolder reads Ec_t and Tp_t from this bean for every row, so a non-null bean must
     * come with any non-empty list.
     */
    public void setData(ArrayList<AquaXJsonBean.ParameterData> dataList, AquaXJsonBean aquaXJsonBean) {
        this.aquaXJsonBean = aquaXJsonBean;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class AquaParameterViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_title;
        private final ImageButton ib_history;
        private final LinearLayout ll_reservoir;
        private final LinearLayout ll_medium;
        private final AnimatorTextView tv_number_medium_temp;
        private final AnimatorTextView tv_number_medium_ec;
        private final AnimatorTextView tv_number_moist;
        private final TextView tv_unit_mediun_ec;
        private final TextView tv_unit_medium_temp;
        private final ImageButton ib_right;

        public AquaParameterViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ib_history = itemView.findViewById(R.id.ib_history);
            ll_reservoir = itemView.findViewById(R.id.ll_reservoir);
            ll_medium = itemView.findViewById(R.id.ll_medium);
            tv_number_medium_temp = itemView.findViewById(R.id.tv_number_medium_temp);
            tv_number_medium_ec = itemView.findViewById(R.id.tv_number_medium_ec);
            tv_number_moist = itemView.findViewById(R.id.tv_number_moist);
            tv_unit_mediun_ec = itemView.findViewById(R.id.tv_unit_mediun_ec);
            tv_unit_medium_temp = itemView.findViewById(R.id.tv_unit_medium_temp);
            ib_right = itemView.findViewById(R.id.ib_right);

            //历史
            ib_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position comes from getBindingAdapterPosition() without a check and
                        // can be NO_POSITION (-1) if the row is being removed.
                        mOnItemClickListener.onHistoryClick(v, getBindingAdapterPosition(), dataList);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onHistoryClick(View view,int position, ArrayList<AquaXJsonBean.ParameterData> data);
    }

}
