/*
 * Shows a list of support questions, each row holding a question text and a button that opens its
 * answers. A button tap passes the button's current text, the row position and that row's answer
 * list to the registered listener. The caller reports the chosen answer back through setAnswer,
 * which stores one (row, answer index) pair and rebinds only that row. Because only one pair is
 * kept, choosing an answer on a second row sends the first row's button back to its layout text
 * the next time that row is bound.
 */
package com.cylevan.trolmasterapp.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.support.SupportSystemJsonBean;

import java.util.ArrayList;
import java.util.List;

public class SystemAdapter extends RecyclerView.Adapter<SystemAdapter.SystemViewHolder> {

    private Context context;
    private ArrayList<SupportSystemJsonBean> list;

    /**
     * -1 matches no adapter position, so every row shows the layout's button text until setAnswer
     * is first called.
     */
    private int questionPosition = -1;
    /**
     * Index into the chosen row's answer list; it must be within that list's bounds whenever
     * questionPosition points at a bound row.
     */
    private int answerPosition;

    public SystemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SystemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_system_item, parent, false);
        return new SystemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SystemViewHolder holder, int position) {
        holder.tv_question.setText(list.get(position).getQuestion());
        // Only the row last passed to setAnswer gets its button text from its answer list; other
        // rows show the button's text from the layout.
        if (position == questionPosition){
            holder.btn_answer.setText(list.get(position).getAnswerList().get(answerPosition).getAnswer());
        } else {
            holder.btn_answer.setText(holder.defaultAnswerText);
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
     * The stored question and answer pair survives a new list, so a row at the same position in
     * the new list shows that answer index from its own answers.
     */
    public void setList(ArrayList<SupportSystemJsonBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Example: setAnswer(2, 0) makes row 2's button read the first answer of item 2.
     */
    public void setAnswer(int position, int answer) {
        questionPosition = position;
        answerPosition = answer;
        notifyItemChanged(position);
    }

    class SystemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_question;
        private final Button btn_answer;
        /**
         * Read once from the freshly inflated layout, so a recycled holder can restore the
         * original text on rows with no chosen answer.
         */
        private final CharSequence defaultAnswerText;

        public SystemViewHolder(View itemView) {
            super(itemView);
            tv_question = itemView.findViewById(R.id.tv_question);
            btn_answer = itemView.findViewById(R.id.btn_answer);
            defaultAnswerText = btn_answer.getText();
            btn_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the holder has no bound position, which would
                    // otherwise reach list.get as -1.
                    if (onButtonClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION){
                        onButtonClickListener.onButtonClick(btn_answer.getText().toString(), getBindingAdapterPosition(), list.get(getBindingAdapterPosition()).getAnswerList());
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
        void onButtonClick(String text, int position, List<SupportSystemJsonBean.Answer> list);
    }
}
