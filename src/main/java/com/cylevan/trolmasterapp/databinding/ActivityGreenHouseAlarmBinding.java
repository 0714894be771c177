/*
 * Binds the four required views of activity_green_house_alarm to typed fields under a LinearLayout
 * root. The inflate overloads build the tree and call bind. bind looks up each child by id and
 * builds the object only if all four are present; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * 温室告警界面（activity_green_house_alarm）的视图绑定类
 * 提供对布局中各视图的类型安全访问，避免使用findViewById()
 */
public final class ActivityGreenHouseAlarmBinding implements ViewBinding {
    
    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    /** 返回按钮 */
    @NonNull
    public final ImageButton ibBack;

    /** 设置按钮 */
    @NonNull
    public final ImageButton ibSetting;

    /** 告警列表 */
    @NonNull
    public final RecyclerView recyclerAlarm;

    /** 下拉框 */
    @NonNull
    public final Spinner spinner;

    /**
     * 私有构造函数
     * 初始化所有视图组件
     * 
     * @param rootView 根布局
     * @param ibBack 返回按钮
     * @param ibSetting 设置按钮
     * @param recyclerAlarm 告警列表
     * @param spinner 下拉框
     */
    private ActivityGreenHouseAlarmBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting,
            @NonNull RecyclerView recyclerAlarm, @NonNull Spinner spinner) {
        // Stores the already-checked views; it is private because bind does the lookups that make
        // them non-null.
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.ibSetting = ibSetting;
        this.recyclerAlarm = recyclerAlarm;
        this.spinner = spinner;
    }

    /**
     * 获取根布局
     * 
     * @return 返回根布局
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 创建视图绑定实例
     * 
     * @param inflater 布局填充器
     * @return 返回新创建的绑定实例
     */
    @NonNull
    public static ActivityGreenHouseAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建视图绑定实例（带父容器）
     * 
     * @param inflater 布局填充器
     * @param parent 父容器
     * @param attachToParent 是否附加到父容器
     * @return 返回新创建的绑定实例
     */
    @NonNull
    public static ActivityGreenHouseAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root bind expects.
        // Attaching happens below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_green_house_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图
     * 将布局文件中的视图组件绑定到Java对象
     * 
     * @param rootView 根视图
     * @return 返回新的绑定实例
     * @throws NullPointerException 当必需视图缺失时抛出
     */
    @NonNull
    public static ActivityGreenHouseAlarmBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here to the throw with id still set, so the message names the
        // absent view.
        missingId: {
            id = R.id.ib_back;
            @Nullable
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_setting;
            @Nullable
            ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
            if (ibSetting == null) {
                break missingId;
            }

            id = R.id.recycler_alarm;
            @Nullable
            RecyclerView recyclerAlarm = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAlarm == null) {
                break missingId;
            }

            // This lookup uses the bare id R.id.spinner. Its result must be a Spinner, or the
            // assignment cast throws ClassCastException.
            id = R.id.spinner;
            @Nullable
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityGreenHouseAlarmBinding((LinearLayout) rootView, ibBack, ibSetting,
                    recyclerAlarm, spinner);
        }
        // For example, a missing recycler_alarm makes the message end in id/recycler_alarm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
