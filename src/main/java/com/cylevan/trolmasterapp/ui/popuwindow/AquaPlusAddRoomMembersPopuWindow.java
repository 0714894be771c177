/*
 * Shows a popup with a three-column grid of checkable members and reports the checked names when
 * Save is pressed. The caller picks the kind of data with one of the two setData overloads. Each
 * overload records "medium" or "flow" as the type and hands the adapter the items plus the
 * already-selected names, split from a space-separated string. The adapter pushes its checked list
 * back through onCheckClick. Save joins that list with the same single-space separator and passes
 * it with the type to the listener. Save does not close the window itself.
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
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusAddRoomMembersAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusAddRoomMembersPopuWindow extends PopupWindow {


    private final TextView tv_title;
    private final RecyclerView recycler_members;
    /**
     * Holds the list the adapter last reported, and each check replaces the reference rather than
     * copying it. It starts empty, so a Save before any check joins an empty list.
     */
    private ArrayList<String> membersList = new ArrayList<>();

    private final AquaPlusAddRoomMembersAdapter aquaPlusAddRoomMembersAdapter;
    /**
     * Set to "medium" or "flow" by setData. It stays empty if Save is pressed before either
     * overload has run.
     */
    private String type="";

    public AquaPlusAddRoomMembersPopuWindow(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popu_aqua_plus_add_room_members, null);
        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        Button btn_save = view.findViewById(R.id.btn_save);


        aquaPlusAddRoomMembersAdapter = new AquaPlusAddRoomMembersAdapter(context);

        // The grid has three columns, and the decoration is also given 3 as its first argument.
        recycler_members.setLayoutManager(new GridLayoutManager(context,3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3,10,false,true));
        recycler_members.setAdapter(aquaPlusAddRoomMembersAdapter);

        aquaPlusAddRoomMembersAdapter.setOnCheckClickListener(new AquaPlusAddRoomMembersAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(ArrayList<String> list) {
                membersList =list;
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null){
                    // The separator matches the one setData splits on. A list read in from "A B"
                    // therefore comes back as "A B" when nothing has changed.
                    onButtonClickListener.onButtonClick(type, ToolUtils.Array2String(membersList," "));
                }
            }
        });



        setContentView(view);
        //窗口大小
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可获取焦点
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }



    public void setData(List<AquaPlusJsonBean.MediumDataDTO> data, String s) {
        type = "medium";
        // Cleared so a selection from an earlier opening is not sent before the adapter reports
        // again. The adapter's starting selection comes only from s.
        membersList.clear();
        // When s is null, the adapter gets null instead of a parsed list.
        if (s != null){
            aquaPlusAddRoomMembersAdapter.setData(data,ToolUtils.getStringArrayList(s," "));
        }else {
            aquaPlusAddRoomMembersAdapter.setData(data,null);
        }

    }

    public void setData(ArrayList<AquaPlusJsonBean.FlowDTO> data, String s) {
        // Same steps as the medium overload, except that the type sent on Save is "flow".
        type = "flow";
        membersList.clear();
        if (s != null){
            aquaPlusAddRoomMembersAdapter.setData(data,ToolUtils.getStringArrayList(s," "));
        }else {
            aquaPlusAddRoomMembersAdapter.setData(data,null);
        }
    }

    public OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String type, String Data);
    }
}
