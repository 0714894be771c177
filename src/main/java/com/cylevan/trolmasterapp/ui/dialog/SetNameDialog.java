/*
 * Bottom-sheet dialog for editing a name. setData fills the field with the current name, and Save
 * passes the field's trimmed text to the registered listener before closing. Every close goes
 * through the overridden dismiss, which hides the soft keyboard first.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.cylevan.trolmasterapp.R;

/**
 * Asks for a new name, starting from the current one. Save reports the trimmed name and closes the
 * dialog.
 */
public class SetNameDialog extends Dialog {
    private final EditText et_name;
    private OnConfirmClickListener onConfirmClickListener;

    public SetNameDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.popu_hydro_pro_edit_name);
        et_name = findViewById(R.id.et_name);
        Button bt_save = findViewById(R.id.bt_save);
        // Save reports even an empty string. A null listener only skips the report; the dialog
        // still closes.
        bt_save.setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(et_name.getText().toString().trim());
            }
            dismiss();
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.popu_controller);
    }

    public void setData(String name) {
        et_name.setText(name);
        // Puts the cursor after the last character, so typing continues the current name.
        et_name.setSelection(et_name.getText().length());
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Cancelling with back also ends up here, so the keyboard is hidden however the dialog closes,
     * while the field is still attached.
     */
    @Override
    public void dismiss() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_name.getWindowToken(), 0);
        super.dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String name);
    }
}
