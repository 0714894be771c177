/*
 * Full-width pop-up that collects a user id and a role for a new share. Save passes the trimmed id
 * and the spinner's selected position to the listener, then closes. Cancel closes without
 * reporting anything.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.ShareListSpinnerAdapter;
import com.cylevan.trolmasterapp.databinding.PopuControShareBinding;

/**
 * Sheet for sharing a controller with a new user: the user's id (mail) and the role, editor
 * (position 0) or viewer (position 1), in the same order as the sharing list's spinner.
 */
public class ControNewSharePopuWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(String userId, int position);
    }

    private final PopuControShareBinding binding;
    private OnItemClickListener onItemClickListener;

    public ControNewSharePopuWindow(Context context) {
        super(context);
        binding = PopuControShareBinding.inflate(LayoutInflater.from(context));
        // The three arrays are parallel by position: entry 0 pairs a colour string, the editor
        // label and one drawable, and entry 1 does the same for viewer. The reported position
        // therefore picks the role.
        binding.spinner.setAdapter(new ShareListSpinnerAdapter(context, new String[]{"ff8b3d", "ffffff"},
                new String[]{context.getString(R.string.editor), context.getString(R.string.viewer)},
                new int[]{R.drawable.popu_contro_share_state_2, R.drawable.popu_contro_share_state_1}));
        binding.btCancel.setOnClickListener(v -> dismiss());
        binding.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is reported as is. The id is not checked, so an empty field
                    // reports an empty string.
                    onItemClickListener.onItemClick(binding.etName.getText().toString().trim(), binding.spinner.getSelectedItemPosition());
                }
                dismiss();
            }
        });

        this.setContentView(binding.getRoot());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the text field can take key input and the soft keyboard.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
