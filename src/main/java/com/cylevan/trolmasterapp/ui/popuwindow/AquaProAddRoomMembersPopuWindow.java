/*
 * Shows a bottom popup with a three-column grid where the user picks room members, and reports the
 * choice through OnButtonClickListener. A setData overload seeds membersList and the adapter, and
 * the adapter's check callback then replaces membersList with its latest selection. Save passes
 * isPump together with the string ToolUtils.Array2String builds from membersList using a space
 * separator. setData should run before save, because membersList is null until then.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProAddRoomMembersAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

/**
 * 为房间添加成员
 */
public class AquaProAddRoomMembersPopuWindow extends PopupWindow {


    private final TextView tv_title;
    private final RecyclerView recycler_members;
    private final AquaProAddRoomMembersAdapter aquaProAddRoomMembersAdapter;

    /**
     * Holds the adapter's latest selection. It starts from the list passed to setData and is then
     * updated through onCheckClick.
     */
    private ArrayList<String> membersList;
    /**
     * Set only by the setData overload that takes allPump. It picks the title and is sent back on
     * save; it stays false if that overload never runs.
     */
    private boolean isPump;

    public AquaProAddRoomMembersPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_add_room_members, null);

        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        Button btn_save = view.findViewById(R.id.btn_save);

        aquaProAddRoomMembersAdapter = new AquaProAddRoomMembersAdapter(context);
        recycler_members.setLayoutManager(new GridLayoutManager(context, 3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3, 10, false, true));
        recycler_members.setAdapter(aquaProAddRoomMembersAdapter);

        aquaProAddRoomMembersAdapter.setOnCheckClickListener(new AquaProAddRoomMembersAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(ArrayList<String> selectedList) {
                // The adapter's list is kept by reference, so a save reflects whatever that list
                // holds at the time of the click.
                membersList = selectedList;
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // No membership check happens here: the listener gets the string as built,
                    // together with the flag from the last pump-mode setData.
                    onButtonClickListener.onButtonClick(isPump, ToolUtils.Array2String(membersList," "));
                }
            }
        });


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }


    /**
     * This overload leaves isPump and the title unchanged, so save reports whatever flag an
     * earlier call set. selectedList holds the ids in allList's order, and otherSelectedList the
     * members already chosen, which an untouched save sends back.
     */
    public void setData(boolean isEdit,
                        ArrayList<String> selectedList,
                        ArrayList<String> allList,
                        ArrayList<String> otherSelectedList) {

        membersList = otherSelectedList;
        aquaProAddRoomMembersAdapter.setData(isEdit, allList, selectedList, otherSelectedList);
    }

    /**
     * Pump and valve mode: sets the flag and the title, and passes the grouped
     * AquaProPumpValveJsonBean lists to the adapter. selectedList both seeds the adapter's checks
     * and becomes what a save sends if nothing is touched.
     */
    public void setData(boolean isEdit, boolean isPump, ArrayList<ArrayList<AquaProPumpValveJsonBean>> allPump, ArrayList<String> selectedList) {
        this.isPump = isPump;
        if (isPump) {
            tv_title.setText("Add Pump");
        } else {
            tv_title.setText("Add Valve");
        }
        membersList = selectedList;
        aquaProAddRoomMembersAdapter.setData(isEdit, allPump, selectedList);
    }

    public OnButtonClickListener onButtonClickListener;

    /**
     * membersData is the space-separated string built from the current selection; isPump is false
     * unless the pump overload set it.
     */
    public interface OnButtonClickListener {
        void onButtonClick(boolean isPump, String membersData);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
