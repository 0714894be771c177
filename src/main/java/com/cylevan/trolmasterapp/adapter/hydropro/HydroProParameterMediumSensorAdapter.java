/*
 * Lists the medium sensors found in one HydroProJsonBean, one row per sensor id, showing moisture
 * and, where present, EC and temperature. setData first parses the wcs2a_node JSON into wcs2aMap.
 * It then has setMediumSensorData split the space-separated id:value fields into dataMap, one
 * WCS2A_NodeData per id, and build keyList, the sorted ids that fix row order. onBindViewHolder
 * takes a row's id from keyList, its values from dataMap, and its units from the bean's Tp_t and
 * Tick_ec_ppm. A row shows its arrow, and accepts taps that pass its id to the listener, only when
 * wcs2aMap holds an entry for that id.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：HydroProParameterMediumSensorAdapter
 */
public class HydroProParameterMediumSensorAdapter extends RecyclerView.Adapter<HydroProParameterMediumSensorAdapter.HydroProZoneViewHolder> {

    private final Context context;
    /**
     * Source bean. Its Tp_t and Tick_ec_ppm set the units shown in every row.
     */
    private HydroProJsonBean hydroProJsonBean;
    /**
     * Maps sensor id to parsed readings; each setData rebuilds it from scratch.
     */
    private HashMap<String, HydroProJsonBean.WCS2A_NodeData> dataMap;
    /**
     * Row order: position n shows dataMap's entry for keyList.get(n). It is null until setData, so
     * the list has no rows before that.
     */
    private ArrayList<String> keyList;

    /**
     * Parsed from wcs2a_node. Only whether it holds an entry for a row's id is used here, to show
     * the arrow and allow clicks.
     */
    private HashMap<String, HashMap<String, HydroProJsonBean.WCS2A_NodeData>> wcs2aMap;

    public HydroProParameterMediumSensorAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_pro_parameter_medium_sensor_item, parent, false);
        return new HydroProZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroProZoneViewHolder holder, int position) {
        // 根据 position 获取当前项的 key
        String key = keyList.get(position);
        // 根据 key 获取对应的 NodeData
        HydroProJsonBean.WCS2A_NodeData nodeData = dataMap.get(key);
        holder.tv_name.setText("Sensor " + key);
        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without it line up.
        if (wcs2aMap.get(key) != null) {
            holder.iv_right.setVisibility(View.VISIBLE);
        } else {
            holder.iv_right.setVisibility(View.INVISIBLE);
        }
        // 6553.5 is the no-reading moisture value and shows as ----.
        if (nodeData.getMst().equals("6553.5")) {
            holder.tv_moist.setText("----");
        } else {
            holder.tv_moist.setText(nodeData.getMst());
        }
        if (nodeData.getMst_alm().equals("1")) {
            holder.tv_moist.setAnimator(true);
        } else {
            holder.tv_moist.setAnimator(false);
        }
        // Type comes from setMediumSensorData: it is 0 when neither an EC nor a temperature token
        // exists for this id. INVISIBLE keeps the space of the hidden blocks, so columns stay
        // aligned across rows.
        if (nodeData.getType().equals("0")) { //不显示EC和温度
            holder.ll_medium_ec.setVisibility(View.INVISIBLE);
            holder.ll_medium_temp.setVisibility(View.INVISIBLE);
        } else { //显示EC和温度
            holder.ll_medium_ec.setVisibility(View.VISIBLE);
            holder.ll_medium_temp.setVisibility(View.VISIBLE);

            //温度
            switch (hydroProJsonBean.getTp_t()) {
                // Units follow the bean-wide Tp_t. Node temperatures are shown as received for F
                // and passed through FToC for C. A Tp_t other than F or C leaves the unit and
                // value unchanged.
                case "F":
                    holder.tv_temp_unit.setText("℉");
                    // A null Tp means the id had no temperature token when setData ran.
                    if (nodeData.getTp() == null || nodeData.getTp().equals("6553.5")) {
                        holder.tv_temp.setText("----");
                    } else {
                        holder.tv_temp.setText(nodeData.getTp());
                    }
                    break;
                case "C":
                    holder.tv_temp_unit.setText("℃");
                    if (nodeData.getTp() == null || nodeData.getTp().equals("----") || nodeData.getTp().equals("6553.5")) {
                        holder.tv_temp.setText("----");
                    } else {
                        holder.tv_temp.setText(ToolUtils.FToC(nodeData.getTp()));
                    }
                    break;
            }

            //EC
            switch (hydroProJsonBean.getTick_ec_ppm()) {
                // Tick_ec_ppm 0 shows EC in mS/cm as received; 1 converts it with mSToPPM. In both
                // cases 65.54 is the no-reading EC value.
                case "0":
                    holder.tv_ec_unit.setText("mS/cm");
                    if (nodeData.getEc() == null || nodeData.getEc().equals("65.54")) {
                        holder.tv_ec.setText("----");
                    } else {
                        holder.tv_ec.setText(nodeData.getEc());
                    }
                    break;
                case "1":
                    holder.tv_ec_unit.setText("ppm");
                    if (nodeData.getEc() == null || nodeData.getEc().equals("----") || nodeData.getEc().equals("65.54")) {
                        holder.tv_ec.setText("----");
                    } else {
                        holder.tv_ec.setText(ToolUtils.mSToPPM(nodeData.getEc()));
                    }
                    break;
            }

            // The check is null-safe: an id with no EC alarm token has a null Ec_alm and does not
            // blink. The temperature alarm works the same way.
            if ("1".equals(nodeData.getEc_alm())) {
                holder.tv_ec.setAnimator(true);
            } else {
                holder.tv_ec.setAnimator(false);
            }
            if ("1".equals(nodeData.getTp_alm())) {
                holder.tv_temp.setAnimator(true);
            } else {
                holder.tv_temp.setAnimator(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setData there are no rows.
        if (keyList == null) {
            return 0;
        }
        return keyList.size();
    }

    class HydroProZoneViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final AnimatorTextView tv_moist;
        private final AnimatorTextView tv_ec;
        private final TextView tv_ec_unit;
        private final AnimatorTextView tv_temp;
        private final TextView tv_temp_unit;
        private final ImageView iv_right;
        private final LinearLayout ll_medium_ec;
        private final LinearLayout ll_medium_temp;

        public HydroProZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_medium_ec = itemView.findViewById(R.id.ll_medium_ec);
            ll_medium_temp = itemView.findViewById(R.id.ll_medium_temp);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_moist = itemView.findViewById(R.id.tv_moist);
            tv_ec = itemView.findViewById(R.id.tv_ec);
            tv_ec_unit = itemView.findViewById(R.id.tv_ec_unit);
            tv_temp = itemView.findViewById(R.id.tv_temp);
            tv_temp_unit = itemView.findViewById(R.id.tv_temp_unit);
            iv_right = itemView.findViewById(R.id.iv_right);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap counts only when the arrow is visible and the holder still has a bound
                    // position. The listener then gets the sensor id from keyList, not the
                    // position.
                    if (mOnItemClickListener != null && iv_right.getVisibility() == View.VISIBLE
                            && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, keyList.get(getBindingAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, String name);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces all rows from a new bean. Mst and Mst_alm are split directly. The four EC and
     * temperature fields may be null, in which case they become empty lists and those readings are
     * simply absent.
     */
    public void setData(HydroProJsonBean hydroProJsonBean) {
        this.hydroProJsonBean = hydroProJsonBean;
        //获取wcs2aMap
        Gson gson = new Gson();
        // 使用 TypeToken 来告诉 Gson 我们想要的是 HashMap<String, HashMap<String, NodeData>> 类型
        wcs2aMap = gson.fromJson(hydroProJsonBean.getWcs2a_node(), new TypeToken<HashMap<String, HashMap<String, HydroProJsonBean.WCS2A_NodeData>>>() {
        }.getType());
        setMediumSensorData(Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getMst(), " ")),
                Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getMst_alm(), " ")),
                hydroProJsonBean.getCt_medium_ec() == null ? new ArrayList<>() : Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getCt_medium_ec(), " ")),
                hydroProJsonBean.getMedium_ec_alm() == null ? new ArrayList<>() : Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getMedium_ec_alm(), " ")),
                hydroProJsonBean.getCt_medium_tp() == null ? new ArrayList<>() : Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getCt_medium_tp(), " ")),
                hydroProJsonBean.getMedium_tp_alm() == null ? new ArrayList<>() : Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getMedium_tp_alm(), " ")));
        notifyDataSetChanged();
    }

    /**
     * 将传进的数据做解析
     */
    private void setMediumSensorData(List<String> mstData, List<String> mst_al, List<String> ecData, List<String> ec_al, List<String> temData, List<String> temp_al) {
        // dataMap 是用于存储 NodeData 的映射表，其中键是字符串，值是 NodeData 对象
        dataMap = new HashMap<>();

        // 从1开始循环，跳过第一项
        for (int i = 1; i < mstData.size(); i++) {
            // 创建一个新的 NodeData 实例
            HydroProJsonBean.WCS2A_NodeData nodeData = new HydroProJsonBean.WCS2A_NodeData();

            // Each token is split at ':' into id and value; for example, 3:45.2 gives id 3 and
            // moisture 45.2. That id then picks the matching token in every other list.
            String[] mstArray = ToolUtils.getStringArray(mstData.get(i), ":");
            // 设置水分值
            nodeData.setMst(mstArray[1]);

            // 设置水分报警值
            mst_al.stream()
                    .filter(a -> a.startsWith(mstArray[0] + ":"))
                    .findFirst()
                    .ifPresent(a -> nodeData.setMst_alm(ToolUtils.getStringArray(a, ":")[1]));

            // Matching uses the id plus ':', so id 1 does not pick up a token for id 12. Only the
            // first match in each list is used.
            ecData.stream()
                    .filter(tp -> tp.startsWith(mstArray[0] + ":"))
                    .findFirst()
                    .ifPresent(tpMatch -> nodeData.setEc(ToolUtils.getStringArray(tpMatch, ":")[1]));

            //判断EC报警状态
            ec_al.stream()
                    .filter(a -> a.startsWith(mstArray[0] + ":"))
                    .findFirst()
                    .ifPresent(a -> nodeData.setEc_alm(ToolUtils.getStringArray(a, ":")[1]));

            // A sensor without a temperature token keeps a null Tp, which the bind shows as ----.
            temData.stream()
                    .filter(tp -> tp.startsWith(mstArray[0] + ":"))
                    .findFirst()
                    .ifPresent(tpMatch -> nodeData.setTp(ToolUtils.getStringArray(tpMatch, ":")[1]));

            temp_al.stream()
                    .filter(a -> a.startsWith(mstArray[0] + ":"))
                    .findFirst()
                    .ifPresent(a -> nodeData.setTp_alm(ToolUtils.getStringArray(a, ":")[1]));

            // An id gets type 1 if it has EC or temperature, even when it has only one of the two.
            if (nodeData.getEc() == null && nodeData.getTp() == null) {
                nodeData.setType("0");//不显示
            } else {
                nodeData.setType("1");//显示
            }
            // 将 NodeData 存入 map
            dataMap.put(mstArray[0], nodeData);
        }

        // 从 map 中获取所有键的列表
        keyList = new ArrayList<>(dataMap.keySet());
        // Sorts by length, then by text, which orders numeric ids by value when they have no
        // leading zeros: 10, 2, 1 becomes 1, 2, 10. A repeated id keeps only the values from its
        // last token, since put replaces the earlier entry.
        keyList.sort(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
    }

    /**
     * Returns the adapter's own list, not a copy. setData swaps in a new list, so a reference held
     * from before still shows the previous ids.
     */
    public ArrayList<String> getZoneNameArray() {
        return keyList;
    }

    /**
     * Returns the live map for the current bean, keyed by sensor id. Like keyList, it is replaced
     * by the next setData.
     */
    public HashMap<String, HydroProJsonBean.WCS2A_NodeData> getDataMap() {
        return dataMap;
    }
}
