/*
 * Shows a set of tag buttons whose labels come from one of three sources picked by model. Model 0
 * uses recent search strings, 2 uses plant stage names and 3 uses a fixed list of post tag names.
 * getItemCount and onBindViewHolder both switch on the same model value, so the row count and the
 * labels are taken from the same source. A tap reports the model, the button's trimmed label, the
 * plant stage list and the position to OnButtonClickListener.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;

import java.util.List;

public class SearchRecentAdapter extends RecyclerView.Adapter<SearchRecentAdapter.SearchRecentViewHolder> {

    private Context context;
    private List<LogbookPlantStagesJsonBean.DataDTO> plantStagesList;
    private List<String> recentList;
    /**
     * Fixed labels for model 3. Its length, 11, is the row count in that mode.
     */
    private String[] postTags = new String[]{"Hydro-X", "Aqua-X", "Carbon-X", "GrowLights", "Sensor", "Temperature", "Humidity", "Irrigation", "CO2", "Networking", "Other"};
    /**
     * Source selector. Only 0, 2 and 3 are handled, and any other value shows no rows. Starting at
     * 0 means recent searches are shown until setModel is called.
     */
    private int model = 0;
    public OnButtonClickListener onButtonClickListener;

    public SearchRecentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SearchRecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_search_recent_item, parent, false);
        return new SearchRecentViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SearchRecentViewHolder holder, int position) {
        // Other model values have no case here, but getItemCount returns 0 for them, so no row is
        // bound then.
        switch (model) {
            case 0:
                holder.btn_tag.setText(recentList.get(position));
                break;
            case 2:
                holder.btn_tag.setText(plantStagesList.get(position).getPlantStagesName());
                break;
            case 3:
                holder.btn_tag.setText(postTags[position]);
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (model) {
            case 0:
                if (recentList == null) {
                    return 0;
                } else {
                    return recentList.size();
                }
            case 2:
                if (plantStagesList == null) {
                    return 0;
                } else {
                    return plantStagesList.size();
                }
            case 3:
                return postTags.length;
            default:
                return 0;
        }
    }

    public void setRecentList(List<String> recentList) {
        this.recentList = recentList;
        notifyDataSetChanged();
    }

    public void setPlantStagesList(List<LogbookPlantStagesJsonBean.DataDTO> plantStagesList) {
        this.plantStagesList = plantStagesList;
        notifyDataSetChanged();
    }

    /**
     * Each setter calls notifyDataSetChanged, so the model and its list can be set in either
     * order. Rows drawn between the two calls come from whichever source model points to at that
     * moment.
     */
    public void setModel(int model) {
        this.model = model;
        notifyDataSetChanged();
    }

    class SearchRecentViewHolder extends RecyclerView.ViewHolder {

        private final Button btn_tag;

        public SearchRecentViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_tag = itemView.findViewById(R.id.btn_tag);

            btn_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onButtonClickListener != null) {
                        // plantStagesList is passed in every mode, even when the label came from
                        // recent searches or post tags. The receiver has to use model to tell the
                        // modes apart.
                        onButtonClickListener.onButtonClick(model, btn_tag.getText().toString().trim(), plantStagesList, getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(int model, String tag, List<LogbookPlantStagesJsonBean.DataDTO> plantStagesList, int pos);
    }

}
