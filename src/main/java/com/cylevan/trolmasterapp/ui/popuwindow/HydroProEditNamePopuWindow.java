/*
 * Serves as one name editor for two separate flows that share a single save button. In template
 * mode, setData(boolean, template) records whether a template is being added or renamed and
 * prefills the field. In device mode, setData(list, position) records a device row, hides the
 * title and prefills that device's name. A save click passes the trimmed text to whichever
 * listeners are registered, each with the state its flow's setData stored, and then closes the
 * popup. dismiss is overridden so the keyboard opened for the text field is always hidden.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProTemplatesJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProEditNamePopuWindow extends PopupWindow {

    private final TextView tv_title;
    private final EditText et_name;
    private final Button bt_save;
    public OnConfirmClickListener onConfirmClickListener;
    public OnSaveClickListener onSaveClickListener;
    private final Context context;
    private final View view;
    private HashMap<String, Object> setMap = new HashMap<>();
    private HydroProTemplatesJsonBean data;
    private String mac;
    private String cover = "";
    private boolean isAdd;
    private boolean isRemoveCover = false;
    private ArrayList<HydroProDeviceSettingJsonBean> list;
    private int position;

    public HydroProEditNamePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popu_hydro_pro_edit_name, null);
        tv_title = view.findViewById(R.id.tv_title);
        et_name = view.findViewById(R.id.et_name);
        bt_save = view.findViewById(R.id.bt_save);
        initClick();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    private void initClick() {
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    // The text is trimmed, so input made only of spaces arrives as an empty
                    // string. Nothing here rejects an empty name.
                    onConfirmClickListener.onConfirmClick(
                            isAdd,
                            et_name.getText().toString().trim(),
                            data);
                }
                // If both listeners are set, both fire on the same click. Each receives whatever
                // the two setData overloads last stored; for example, data is still null and isAdd
                // false if only the device overload was used.
                if (onSaveClickListener != null) {
                    onSaveClickListener.onSaveClick(et_name.getText().toString().trim(), list, position);
                }
                dismiss();
            }
        });
    }

    /**
     * Template mode. When adding, the field is cleared and data may be null because it is not read
     * here. When renaming, data must not be null, since its template name prefills the field.
     */
    public void setData(boolean isAdd, HydroProTemplatesJsonBean data) {
        this.isAdd = isAdd;
        this.data = data;
        if (isAdd) {
            et_name.setText("");
        } else {
            et_name.setText(data.getTemplateName());
        }
    }

    /**
     * Device mode. position must be inside the list bounds, or get throws
     * IndexOutOfBoundsException.
     */
    public void setData(ArrayList<HydroProDeviceSettingJsonBean> list, int position) {
        this.list = list;
        this.position = position;
        // Nothing in this class makes the title visible again, so a later template-mode setData on
        // the same instance keeps it hidden.
        tv_title.setVisibility(View.GONE);
        et_name.setText(list.get(position).getDeviceName());
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }

    @Override
    public void dismiss() {
        // Clears the keyboard raised by the name field before closing, whether the close came from
        // saving or from an outside touch.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(boolean isAdd, String name, HydroProTemplatesJsonBean data);
    }

    public interface OnSaveClickListener {
        void onSaveClick(String name, ArrayList<HydroProDeviceSettingJsonBean> list, int position);
    }
}
