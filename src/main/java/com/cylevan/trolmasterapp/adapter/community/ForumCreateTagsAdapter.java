/*
 * Lists the available post tags as checkboxes and remembers which ones the user picked, keeping
 * the selection in two lists, one of ids and one of names. Checking or unchecking a box adds to or
 * removes from both lists. Binding re-derives each box's state from the name list and records any
 * missing id. getTagsId and getTagsName drop duplicates and then serialize the selection.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.community.PostTagsJsonBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ForumCreateTagsAdapter extends RecyclerView.Adapter<ForumCreateTagsAdapter.ForumCreateTagsViewHolder> {

    private Context context;
    /**
     * Null until setData is called; while null, getItemCount reports zero rows.
     */
    private List<PostTagsJsonBean.DataDTO> dataList;
    /**
     * The selection is kept in parallel lists that outlive any single row, so it survives
     * recycling; entries may repeat until the getters deduplicate them.
     */
    private List<Integer> tagsIdlist = new ArrayList<>();
    private List<String> tagsNamelist = new ArrayList<>();

    public ForumCreateTagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ForumCreateTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forum_create_tags,parent,false);
        return new ForumCreateTagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ForumCreateTagsViewHolder holder, int position) {
        holder.checkBox.setText(dataList.get(position).getPost_tags_name());
        // Checked state comes from names already in tagsNamelist. A match also records the tag's
        // id. The listener below ignores the setChecked calls made here.
        holder.binding = true;
        if(tagsNamelist.size() == 0){
            holder.checkBox.setChecked(false);
        }else {
            // The box is unchecked first, so a recycled box that was checked for another tag does
            // not carry that state over.
            holder.checkBox.setChecked(false);
            for (int i = 0; i < tagsNamelist.size(); i++) {
                if(dataList.get(position).getPost_tags_name().equals(tagsNamelist.get(i))){
                    // The guard keeps a rebind of the same selected row from adding its id again.
                    if(!tagsIdlist.contains(dataList.get(position).getId())){
                        tagsIdlist.add(dataList.get(position).getId());
                    }
                    holder.checkBox.setChecked(true);
                    break;
                }
            }
        }
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0:dataList.size();
    }

    class ForumCreateTagsViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;
        /**
         * Per-holder flag, set and cleared around the checked-state code in onBindViewHolder.
         */
        private boolean binding;

        public ForumCreateTagsViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Changes during bind, or on a holder no longer in the adapter, are ignored.
                    if(binding || getBindingAdapterPosition() == RecyclerView.NO_POSITION){
                        return;
                    }
                    if(isChecked){
                        // A checked box appends its id and name; repeated checks can append the
                        // same entry twice, which the getters later collapse.
                        tagsIdlist.add(dataList.get(getBindingAdapterPosition()).getId());
                        tagsNamelist.add(dataList.get(getBindingAdapterPosition()).getPost_tags_name());
                    }else {
                        // Unchecking removes the tag from both lists.
                        tagsIdlist.remove(dataList.get(getBindingAdapterPosition()).getId());
                        tagsNamelist.remove(dataList.get(getBindingAdapterPosition()).getPost_tags_name());
                    }
                }
            });
        }
    }

    /**
     * Removes duplicates first and keeps first-seen order. Then joins with commas: ids 3 and 7
     * give "3,7", and no ids give "".
     */
    public String getTagsId(){
        tagsIdlist = tagsIdlist.stream().distinct().collect(Collectors.toList());
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i<tagsIdlist.size();i++) {
            builder.append(tagsIdlist.get(i));
            if (i < tagsIdlist.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public String getTagsName(){
        // Deduplicates in first-seen order and replaces the stored list, then returns a JSON
        // array: picks a and b give ["a","b"], and no picks give [].
        tagsNamelist = tagsNamelist.stream().distinct().collect(Collectors.toList());
        return new Gson().toJson(tagsNamelist);
    }

    /**
     * Replaces the tag source; the current selection is kept and reapplied by name on the next
     * bind.
     */
    public void setData(List<PostTagsJsonBean.DataDTO> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
