/*
 * Lets the user pick pump and valve outputs as copy targets in a three-column grid, then gives the
 * picked list to a caller when Save is pressed. setData copies the caller's pump and valve groups,
 * can remove the source output from one group, and hands the copies to the adapter. The adapter
 * reports every change in selection through its check callback, which replaces copyList. The Save
 * handler forwards the latest list and closes the window. Call setData before each showing so the
 * grid and the selection start fresh.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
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
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProCopyItemAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;

public class AquaProCopyPopuWindow extends PopupWindow {
    private final TextView tv_title;
    private final RecyclerView recycler_members;
    private final AquaProCopyItemAdapter aquaPlusCopyItemAdapter;
    /**
     * Stays null until the adapter first reports a selection, so a Save before any tick passes
     * null to the listener; after that, setData empties this list instead of replacing it.
     */
    private ArrayList<AquaProPumpValveJsonBean> copyList;
    public OnButtonClickListener onButtonClickListener;
    public AquaProCopyPopuWindow(Context context) {
        super(context);
        // This layout is shared with other pickers, which is why the title below is set in code.
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_moisture_sensor, null);
        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        Button btn_save = view.findViewById(R.id.btn_save);

        //标题
        tv_title.setText("Copy to");

        //成员
        aquaPlusCopyItemAdapter = new AquaProCopyItemAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recycler_members.setLayoutManager(gridLayoutManager);
        recycler_members.addItemDecoration(new SpaceItemDecoration(3, 10, false, true));
        recycler_members.setAdapter(aquaPlusCopyItemAdapter);
        aquaPlusCopyItemAdapter.setOnCheckClickListener(new AquaProCopyItemAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(ArrayList<AquaProPumpValveJsonBean> copyList) {
                // The adapter sends the whole current selection each time, so this assignment
                // replaces the earlier one rather than merging with it.
                AquaProCopyPopuWindow.this.copyList = copyList;
            }
        });

        //按钮事件
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, Save only closes the window.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(copyList);
                }
                dismiss();
            }
        });


        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体透明背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popu_controller);

    }

    public void setData(String type, boolean isUser, int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList,
                        ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList, AquaProPumpValveJsonBean jsonBean) {
        // Empties the last reported selection in place so that a Save with no new ticks does not
        // resend the previous targets.
        if (copyList != null) {
            copyList.clear();
        }
        // ArrayList.clone is shallow: each group list is new, so removing beans below leaves the
        // caller's lists unchanged, but the beans themselves are shared with the caller.
        ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpListCopy = new ArrayList<>();
        ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveListCopy = new ArrayList<>();

        // A null type throws here, because Java's switch on a String requires a non-null value.
        // Any type other than "pump" or "valve" leaves both copies empty, so the adapter receives
        // an empty grid.
        switch (type) {
            case "pump":
                for (ArrayList<AquaProPumpValveJsonBean> list : pumpList) {
                    ArrayList<AquaProPumpValveJsonBean> clone = (ArrayList<AquaProPumpValveJsonBean>) list.clone();
                    pumpListCopy.add(clone);
                }

                for (ArrayList<AquaProPumpValveJsonBean> list : valveList) {
                    ArrayList<AquaProPumpValveJsonBean> clone = (ArrayList<AquaProPumpValveJsonBean>) list.clone();
                    valveListCopy.add(clone);
                }

                // For "pump", the source is removed only when isUser is true. Example: with
                // position 1 and a jsonBean whose pos is "2" and outp is "3", every bean in
                // pumpListCopy.get(1) with that pos and outp is dropped, so the source cannot be
                // chosen as its own target. The position must be a valid index into pumpListCopy,
                // or get throws.
                if (isUser) {
                    ArrayList<AquaProPumpValveJsonBean> group = pumpListCopy.get(position);
                    Iterator<AquaProPumpValveJsonBean> iterator = group.iterator();
                    while (iterator.hasNext()) {
                        AquaProPumpValveJsonBean bean = iterator.next();
                        if (bean.getPos().equals(jsonBean.getPos()) && bean.getOutp().equals(jsonBean.getOutp())) {
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that list.remove would cause during
                            // this loop.
                            iterator.remove();  //使用迭代器的删除方法删除
                        }
                    }
                }
                break;
            case "valve":
                for (ArrayList<AquaProPumpValveJsonBean> list : pumpList) {
                    ArrayList<AquaProPumpValveJsonBean> clone = (ArrayList<AquaProPumpValveJsonBean>) list.clone();
                    pumpListCopy.add(clone);
                }

                for (ArrayList<AquaProPumpValveJsonBean> list : valveList) {
                    ArrayList<AquaProPumpValveJsonBean> clone = (ArrayList<AquaProPumpValveJsonBean>) list.clone();
                    valveListCopy.add(clone);
                }

                // This is the reverse of the pump case: the valve group at position loses the
                // source only when isUser is false, and position must index valveListCopy.
                if (!isUser) {
                    ArrayList<AquaProPumpValveJsonBean> group = valveListCopy.get(position);
                    Iterator<AquaProPumpValveJsonBean> iterator = group.iterator();
                    while (iterator.hasNext()) {
                        AquaProPumpValveJsonBean bean = iterator.next();
                        if (bean.getPos().equals(jsonBean.getPos()) && bean.getOutp().equals(jsonBean.getOutp())) {
                            iterator.remove();  //使用迭代器的删除方法删除
                        }
                    }
                }
                break;
            default:
                break;
        }
        // This runs for every type, so the adapter is always rebuilt from the copies and never
        // from the caller's own lists.
        aquaPlusCopyItemAdapter.setData(isUser, pumpListCopy, valveListCopy, position);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(ArrayList<AquaProPumpValveJsonBean> copyList);
    }
}
