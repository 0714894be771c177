/*
 * Lists TFRemoteFile entries between a fixed header row and a fixed bottom row. getItemViewType
 * and getItemCount together place the header at position 0, the bottom at the last position and
 * one file at each position in between, so a file's list index is its position minus one. Only
 * file rows are bound, showing the start time as text, and tapping one reports that file's name
 * and its row position to the listener.
 */
package com.cylevan.trolmasterapp.adapter.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.galsania.avlib.bean.TFRemoteFile;

import java.util.List;

public class CameraTFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int INFO = 1;
    private static final int BOTTOM = 2;
    private Context context;
    /**
     * Held by reference, not copied. Null means only the header and bottom rows exist.
     */
    private List<TFRemoteFile> tfRemoteFilesList;
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String fileName, int pos);
    }

    public CameraTFAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only the three types below, so each call takes one case.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.header, parent, false);
                holder = new CameraTFHeaderViewHolder(view);
                break;
            case INFO:
                view = LayoutInflater.from(context).inflate(R.layout.layout_camera_tf, parent, false);
                holder = new CameraTFViewHolder(view);
                break;
            case BOTTOM:
                view = LayoutInflater.from(context).inflate(R.layout.bottom, parent, false);
                holder = new CameraTFBottomViewHolder(view);
                break;
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraTFViewHolder) {
            // Position p shows file p - 1, so with three files, positions 1 to 3 map to indices 0
            // to 2.
            if (position >= 1 && position <= tfRemoteFilesList.size()) {
                String timeStamp = TimeUtil.timeStampToTime(tfRemoteFilesList.get(position - 1).getStartTime());
                ((CameraTFViewHolder) holder).tv_time.setText(timeStamp);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and the bottom: three files give 5, and a null list gives
        // 2.
        if (tfRemoteFilesList == null) {
            return 2;
        }
        return tfRemoteFilesList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty or null list the count is 2, so position 0 is the header, position 1 is
        // the bottom and no INFO row is created.
        if (position == 0) {
            return HEADER;
        } else if (position == getItemCount() - 1) {
            return BOTTOM;
        } else {
            return INFO;
        }
    }

    public void setList(List<TFRemoteFile> list) {
        this.tfRemoteFilesList = list;
        notifyDataSetChanged();
    }

    class CameraTFViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_item;
        private final TextView tv_time;
        public CameraTFViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_time = view.findViewById(R.id.tv_time);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        LogUtil.d("CameraTFViewHolder");
                        // Uses the same position-minus-one mapping as onBindViewHolder. The
                        // reported pos is the adapter position, not the list index, so a listener
                        // indexing the list must subtract one.
                        if (getAdapterPosition() >= 1 && getAdapterPosition() <= tfRemoteFilesList.size()) {
                            mOnItemClickListener.onItemClick(tfRemoteFilesList.get(getAdapterPosition() - 1).getFileName(), getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    class CameraTFHeaderViewHolder extends RecyclerView.ViewHolder {
        public CameraTFHeaderViewHolder(View view) {
            super(view);
        }
    }

    class CameraTFBottomViewHolder extends RecyclerView.ViewHolder {
        public CameraTFBottomViewHolder(View view) {
            super(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
