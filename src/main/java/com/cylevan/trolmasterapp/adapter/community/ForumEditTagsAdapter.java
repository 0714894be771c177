/*
 * Displays the post tags in dataList as a list of checkboxes and tracks the selection in two
 * parallel lists, one of tag ids and one of tag names. setTagsName preloads names when an existing
 * post is edited, and binding then ticks the rows whose name matches. User taps add entries to
 * both lists or remove them. getTagsId and getTagsName turn the current selection into a
 * comma-separated id string and a JSON array of names for the caller to send on.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.community.PostTagsJsonBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

//话题标签创建/编辑主页面
public class ForumEditTagsAdapter extends RecyclerView.Adapter<ForumEditTagsAdapter.ForumCreateTagsViewHolder> {

    private Context context;
    private List<PostTagsJsonBean.DataDTO> dataList;
    /**
     * Ids and names of the selected tags are kept apart, and the id list can briefly hold
     * duplicates until getTagsId removes them.
     */
    private List<Integer> tagsIdlist = new ArrayList<>();
    private List<String> tagsNamelist = new ArrayList<>();

    public ForumEditTagsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ForumCreateTagsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forum_create_tags, parent, false);
        return new ForumCreateTagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ForumCreateTagsViewHolder holder, int position) {
        holder.checkBox.setText(dataList.get(position).getPost_tags_name());
        //标签
        if (tagsNamelist.size() == 0) {
            holder.checkBox.setChecked(false);
        } else {//编辑时传入的选中tag
            // The box is cleared first because holders are recycled, so a reused row that showed a
            // tick would otherwise keep it for an unmatched tag.
            holder.checkBox.setChecked(false);
            // Preselected names from setTagsName are matched against each row by name. A match
            // records that row's id; getTagsId also collects the ids of preselected tags whose
            // rows were never bound.
            for (int i = 0; i < tagsNamelist.size(); i++) {
                if (dataList.get(position).getPost_tags_name().equals(tagsNamelist.get(i))) {
                    if (!tagsIdlist.contains(dataList.get(position).getId())) {
                        tagsIdlist.add(dataList.get(position).getId());
                    }
                    holder.checkBox.setChecked(true);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // There are no rows until setData has supplied a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    class ForumCreateTagsViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;

        public ForumCreateTagsViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed is true only for a touch by the user, so the setChecked calls made
                    // while binding don't change the selection lists. A holder that is no longer
                    // bound to a row is also ignored.
                    if (!checkBox.isPressed() || getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (isChecked) {
                        tagsIdlist.add(dataList.get(getBindingAdapterPosition()).getId());
                        tagsNamelist.add(dataList.get(getBindingAdapterPosition()).getPost_tags_name());
                    } else {
                        tagsIdlist.remove(dataList.get(getBindingAdapterPosition()).getId());
                        tagsNamelist.remove(dataList.get(getBindingAdapterPosition()).getPost_tags_name());
                    }
                }
            });
        }
    }


    public void setData(List<PostTagsJsonBean.DataDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    public String getTagsId() {
        if (dataList != null) {
            for (PostTagsJsonBean.DataDTO data : dataList) {
                if (tagsNamelist.contains(data.getPost_tags_name())) {
                    tagsIdlist.add(data.getId());
                }
            }
        }
        //去重
        tagsIdlist = tagsIdlist.stream().distinct().collect(Collectors.toList());
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < tagsIdlist.size(); i++) {
            stringBuilder.append(tagsIdlist.get(i));
            if (i < tagsIdlist.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    public String getTagsName() {
        //去重
        tagsNamelist = tagsNamelist.stream().distinct().collect(Collectors.toList());

        Gson gson = new Gson();
        String json = gson.toJson(tagsNamelist);

        return json;
    }

    /**
     * The caller's list itself is stored, not a copy, so later ticks and unticks modify it. This
     * does not refresh the rows, so it should run before setData if the first bind is to tick the
     * matching rows.
     */
    public void setTagsName(List<String> tagsNamelist) {
        this.tagsNamelist = tagsNamelist;
    }

}
