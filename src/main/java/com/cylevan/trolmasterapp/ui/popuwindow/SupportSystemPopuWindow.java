/*
 * Shows a full-width popup, 353 dp tall, that lists support answers in a RecyclerView and reports
 * the one tapped. setList hands the answers to SystemPopuAdapter. The adapter's button callback is
 * forwarded to this popup's own listener, and the popup then closes.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.support.SystemPopuAdapter;
import com.cylevan.trolmasterapp.jsonbean.support.SupportSystemJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class SupportSystemPopuWindow extends PopupWindow {
    private final Context context;
    private SystemPopuAdapter systemPopuAdapter;
    private RecyclerView recyclerview;

    public SupportSystemPopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_support_system, null);
        initView(view);
        initAdapter();
        initClick();
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(ToolUtils.dip2px(context, 353));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    private void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    /**
     * The adapter must exist before initClick runs, because initClick registers on it.
     */
    private void initAdapter() {
        systemPopuAdapter = new SystemPopuAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(systemPopuAdapter);
    }

    private void initClick() {
        systemPopuAdapter.setOnButtonClickListener(new SystemPopuAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(String text, int position, int itemPosition) {
                // The tap is passed on only if a listener is set, but the popup closes on every
                // tap either way.
                if (onButtonClickListener != null)
                    onButtonClickListener.onButtonClick(text, position, itemPosition);

                dismiss();
            }
        });
    }

    /**
     * Forwards the id, answers and page to the adapter unchanged; it is usable any time after
     * construction, since the adapter is created there.
     */
    public void setList(String id,List<SupportSystemJsonBean.Answer> answerList, int page) {
        systemPopuAdapter.setList(id,answerList, page);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    /**
     * Can also be assigned directly; while it is null, taps only close the popup.
     */
    public OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onButtonClick(String text, int position, int itemPosition);
    }
}
