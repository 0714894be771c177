/*
 * Lists timestamped sensor history records, one numbered row each, for the single device type
 * chosen through setType. The type string decides which sensor sub-object of each record is read
 * and whether the humidity row (ll_h) and the CO2 row (ll_c) are shown. Any missing sub-object or
 * sentinel reading is shown as "----". setType must be called before rows bind, and setData must
 * come before addData, because addData appends to the list that setData stored.
 */
package com.cylevan.trolmasterapp.adapter.mushx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.mush.MushXHistoryJsonBean;

import java.util.List;

public class MushXHistoryAdapter extends RecyclerView.Adapter<MushXHistoryAdapter.MushXHistoryViewHolder> {

    private Context context;
    private List<MushXHistoryJsonBean.DataDTO> list;
    /**
     * Device type key matched exactly, case included, by the switch in onBindViewHolder; a null
     * value there would throw NullPointerException when a row binds.
     */
    private String type;

    public MushXHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MushXHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_mush_x_history, parent, false);
        return new MushXHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MushXHistoryViewHolder holder, int position) {
        MushXHistoryJsonBean.DataDTO dataDTO = list.get(position);
        // Rows are numbered from 1, so position 0 is shown as "1、".
        holder.tv_position.setText(position + 1 + "、");
        holder.tv_time.setText(dataDTO.getCt_tm());

        // 0xffff marks a missing sensor reading
        switch (type) {
            // Temperature/humidity device: the humidity row is shown and the CO2 row is hidden
            // with INVISIBLE, which keeps its space in the layout.
            case "MBS-TH":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                // Each value goes through the same two checks: a null sub-object gives "----", and
                // a reading equal to 65535 also gives "----"; otherwise the number is turned into
                // text, so a reading of 23.5 shows as "23.5".
                holder.tv_t.setText(dataDTO.getMbs_th() == null ? "----" : (dataDTO.getMbs_th().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getMbs_th().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getMbs_th() == null ? "----" : (dataDTO.getMbs_th().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getMbs_th().getHumidity()) + "");
                break;
            // Temperature-only devices: the humidity and CO2 rows are both hidden and tv_h and
            // tv_c are left unchanged, so only tv_t is updated.
            case "LORA-T_1":
                holder.ll_h.setVisibility(View.INVISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                // Unlike the float checks in the other cases, the sentinel test here uses
                // doubleValue(); 65535 is exact in both types, so the result is the same.
                holder.tv_t.setText(dataDTO.getLora_t_1() == null ? "----" : (dataDTO.getLora_t_1().getTemp().doubleValue() == 0xffff ? "----" : dataDTO.getLora_t_1().getTemp()) + "");
                break;
            case "LORA-T_2":
                holder.ll_h.setVisibility(View.INVISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                holder.tv_t.setText(dataDTO.getLora_t_2() == null ? "----" : (dataDTO.getLora_t_2().getTemp().doubleValue() == 0xffff ? "----" : dataDTO.getLora_t_2().getTemp()) + "");
                break;
            case "LORA-T_3":
                holder.ll_h.setVisibility(View.INVISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                holder.tv_t.setText(dataDTO.getLora_t_3() == null ? "----" : (dataDTO.getLora_t_3().getTemp().doubleValue() == 0xffff ? "----" : dataDTO.getLora_t_3().getTemp()) + "");
                break;
            case "LORA-T_4":
                holder.ll_h.setVisibility(View.INVISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                holder.tv_t.setText(dataDTO.getLora_t_4() == null ? "----" : (dataDTO.getLora_t_4().getTemp().doubleValue() == 0xffff ? "----" : dataDTO.getLora_t_4().getTemp()) + "");
                break;
            // The four numbered devices of this type share one layout and differ only in which
            // sub-object (getHhy_th_1 to _4) is read.
            case "HHY-TH_1":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                holder.tv_t.setText(dataDTO.getHhy_th_1() == null ? "----" : (dataDTO.getHhy_th_1().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getHhy_th_1().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getHhy_th_1() == null ? "----" : (dataDTO.getHhy_th_1().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getHhy_th_1().getHumidity()) + "");
                break;
            case "HHY-TH_2":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                holder.tv_t.setText(dataDTO.getHhy_th_2() == null ? "----" : (dataDTO.getHhy_th_2().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getHhy_th_2().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getHhy_th_2() == null ? "----" : (dataDTO.getHhy_th_2().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getHhy_th_2().getHumidity()) + "");
                break;
            case "HHY-TH_3":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                holder.tv_t.setText(dataDTO.getHhy_th_3() == null ? "----" : (dataDTO.getHhy_th_3().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getHhy_th_3().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getHhy_th_3() == null ? "----" : (dataDTO.getHhy_th_3().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getHhy_th_3().getHumidity()) + "");
                break;
            case "HHY-TH_4":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.INVISIBLE);
                holder.tv_t.setText(dataDTO.getHhy_th_4() == null ? "----" : (dataDTO.getHhy_th_4().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getHhy_th_4().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getHhy_th_4() == null ? "----" : (dataDTO.getHhy_th_4().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getHhy_th_4().getHumidity()) + "");
                break;
            // CO2 devices show all three rows and read temperature, humidity and CO2 from the same
            // sub-object (getHhy_thc_N).
            case "HHY-CO2_1":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.VISIBLE);
                holder.tv_t.setText(dataDTO.getHhy_thc_1() == null ? "----" : (dataDTO.getHhy_thc_1().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getHhy_thc_1().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getHhy_thc_1() == null ? "----" : (dataDTO.getHhy_thc_1().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getHhy_thc_1().getHumidity()) + "");
                // The CO2 reading is compared with the sentinel through intValue(), so any
                // fraction is dropped before the comparison, and 65535.4 would also show as
                // "----".
                holder.tv_c.setText(dataDTO.getHhy_thc_1() == null ? "----" : (dataDTO.getHhy_thc_1().getCo2().intValue() == 0xffff ? "----" : dataDTO.getHhy_thc_1().getCo2()) + "");
                break;
            case "HHY-CO2_2":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.VISIBLE);
                holder.tv_t.setText(dataDTO.getHhy_thc_2() == null ? "----" : (dataDTO.getHhy_thc_2().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getHhy_thc_2().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getHhy_thc_2() == null ? "----" : (dataDTO.getHhy_thc_2().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getHhy_thc_2().getHumidity()) + "");
                holder.tv_c.setText(dataDTO.getHhy_thc_2() == null ? "----" : (dataDTO.getHhy_thc_2().getCo2().intValue() == 0xffff ? "----" : dataDTO.getHhy_thc_2().getCo2()) + "");
                break;
            case "HHY-CO2_3":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.VISIBLE);
                holder.tv_t.setText(dataDTO.getHhy_thc_3() == null ? "----" : (dataDTO.getHhy_thc_3().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getHhy_thc_3().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getHhy_thc_3() == null ? "----" : (dataDTO.getHhy_thc_3().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getHhy_thc_3().getHumidity()) + "");
                holder.tv_c.setText(dataDTO.getHhy_thc_3() == null ? "----" : (dataDTO.getHhy_thc_3().getCo2().intValue() == 0xffff ? "----" : dataDTO.getHhy_thc_3().getCo2()) + "");
                break;
            case "HHY-CO2_4":
                holder.ll_h.setVisibility(View.VISIBLE);
                holder.ll_c.setVisibility(View.VISIBLE);
                holder.tv_t.setText(dataDTO.getHhy_thc_4() == null ? "----" : (dataDTO.getHhy_thc_4().getTemp().floatValue() == 0xffff ? "----" : dataDTO.getHhy_thc_4().getTemp()) + "");
                holder.tv_h.setText(dataDTO.getHhy_thc_4() == null ? "----" : (dataDTO.getHhy_thc_4().getHumidity().floatValue() == 0xffff ? "----" : dataDTO.getHhy_thc_4().getHumidity()) + "");
                holder.tv_c.setText(dataDTO.getHhy_thc_4() == null ? "----" : (dataDTO.getHhy_thc_4().getCo2().intValue() == 0xffff ? "----" : dataDTO.getHhy_thc_4().getCo2()) + "");
                break;
            // Any other type touches no views, so the row keeps whatever values the layout or a
            // recycled holder already held.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Shows nothing until setData has stored a list.
        return list == null ? 0 : list.size();
    }


    /**
     * Only stores the key and does not notify; rows already on screen keep their old layout until
     * they bind again.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keeps the given list by reference, so addData and any outside changes act on that same list.
     */
    public void setData(List<MushXHistoryJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of records to the stored list and redraws every row; it throws
     * NullPointerException if setData has not stored a list first.
     */
    public void addData(List<MushXHistoryJsonBean.DataDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the seven views a row binds; the humidity and CO2 values sit inside ll_h and ll_c so
     * each whole row can be hidden at once.
     */
    class MushXHistoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_position;
        private final TextView tv_time;
        private final TextView tv_t;
        private final LinearLayout ll_h;
        private final TextView tv_h;
        private final LinearLayout ll_c;
        private final TextView tv_c;

        public MushXHistoryViewHolder(View view) {
            super(view);
            tv_position = view.findViewById(R.id.tv_position);
            tv_time = view.findViewById(R.id.tv_time);
            tv_t = view.findViewById(R.id.tv_t);
            ll_h = view.findViewById(R.id.ll_h);
            tv_h = view.findViewById(R.id.tv_h);
            ll_c = view.findViewById(R.id.ll_c);
            tv_c = view.findViewById(R.id.tv_c);
        }
    }
}
