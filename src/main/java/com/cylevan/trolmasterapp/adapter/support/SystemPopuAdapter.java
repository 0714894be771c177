/*
 * Lists the answers of one question as buttons, painting the button whose text equals the stored
 * text a fixed grey and the rest with the background_null color. Matching uses exact string
 * equality, so a text that differs only in case or spacing is not highlighted. A tap reports the
 * button's text, the tapped answer's position in this list and the question row index given to
 * setList, so the listener can tell which question the answer belongs to.
 */
package com.cylevan.trolmasterapp.adapter.support;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.support.SupportSystemJsonBean;

import java.util.List;

public class SystemPopuAdapter extends RecyclerView.Adapter<SystemPopuAdapter.SystemPopuViewHolder> {

    private Context context;
    private List<SupportSystemJsonBean.Answer> list;

    private String text;
    /**
     * Only passed through to the listener on a tap and never used when binding.
     */
    private int itemPosition;

    public SystemPopuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SystemPopuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_system_popu_item, parent, false);
        return new SystemPopuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SystemPopuViewHolder holder, int position) {
        holder.btn_answer.setText(list.get(position).getAnswer());
        // Example: with text "Yes" and answers "No" and "Yes", only the second button turns grey;
        // text must be non-null once rows exist.
        if (text.equals(list.get(position).getAnswer())){
            holder.btn_answer.setBackgroundColor(Color.parseColor("#c8cacc"));
        }else {
            holder.btn_answer.setBackgroundColor(context.getResources().getColor(R.color.background_null));
        }
    }

    @Override
    public int getItemCount() {
        if (list == null){
            return 0;
        }
        return list.size();
    }

    /**
     * All three values are replaced together and every button is rebound, so changing only the
     * highlighted text still needs a full call.
     */
    public void setList(String text, List<SupportSystemJsonBean.Answer> list, int itemPosition) {
        this.list = list;
        this.text = text;
        this.itemPosition = itemPosition;
        notifyDataSetChanged();
    }

    class SystemPopuViewHolder extends RecyclerView.ViewHolder {

        private final Button btn_answer;

        public SystemPopuViewHolder(View itemView) {
            super(itemView);
            btn_answer = itemView.findViewById(R.id.btn_answer);
            btn_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null){
                        onButtonClickListener.onButtonClick(btn_answer.getText().toString(), getBindingAdapterPosition(), itemPosition);
                    }
                }
            });
        }
    }

    public OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener{
        void onButtonClick(String text, int position, int itemPosition);
    }
}
