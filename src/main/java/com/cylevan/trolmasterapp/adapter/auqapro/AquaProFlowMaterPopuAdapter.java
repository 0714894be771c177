/*
 * Lists string options as buttons in a popup and highlights the option equal to the current value.
 * setList supplies both the options and the current value. Binding gives the matching button a
 * grey background and every other button the background_null colour. A tap reports the button's
 * shown text, not its position, to OnButtonClickListener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;

public class AquaProFlowMaterPopuAdapter extends RecyclerView.Adapter<AquaProFlowMaterPopuAdapter.AquaProFlowMaterPopuViewHolder> {
    private final Context context;
    private ArrayList<String> list;
    /**
     * Current value compared with each option; it must be non-null when rows are bound, since
     * equals is called on it.
     */
    private String text;
    public OnButtonClickListener onButtonClickListener;

    public AquaProFlowMaterPopuAdapter(Context context) {
        this.context = context;
    }


    @Override
    public AquaProFlowMaterPopuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_system_popu_item, parent, false);
        return new AquaProFlowMaterPopuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaProFlowMaterPopuViewHolder holder, int position) {
        holder.btn_answer.setText(list.get(position));
        // Exact, case-sensitive match; if the list holds duplicates, every copy equal to the value
        // is highlighted.
        if (text.equals(list.get(position))) {
            holder.btn_answer.setBackgroundColor(Color.parseColor("#c8cacc"));
        } else {
            // Resets a recycled button that was highlighted for an earlier row.
            holder.btn_answer.setBackgroundColor(context.getColor(R.color.background_null));
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class AquaProFlowMaterPopuViewHolder extends RecyclerView.ViewHolder {
        private final Button btn_answer;

        public AquaProFlowMaterPopuViewHolder(View itemView) {
            super(itemView);
            btn_answer = itemView.findViewById(R.id.btn_answer);
            btn_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null) {
                        // The label text is sent, so the callback receives the option string
                        // itself.
                        onButtonClickListener.onButtonClick(btn_answer.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * The highlight changes only through another setList call, not when a button is tapped.
     */
    public void setList(String text, ArrayList<String> list) {
        this.list = list;
        this.text = text;
        notifyDataSetChanged();
    }

    public interface OnButtonClickListener {
        void onButtonClick(String stage);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
