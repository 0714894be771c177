/*
 * Holds typed references to the 25 required child views of the activity_dlicontrol layout, whose
 * root is a LinearLayout. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind. bind looks up each child by id in a fixed sequence and only then
 * calls the private constructor, which just stores the views in final fields. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource id,
 * so a binding object exists only when every view was found.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;
import com.cylevan.trolmasterapp.utils.seekbar.SeekBarPressure;

/**
 * DLI控制界面（activity_dlicontrol）的视图绑定类
 * 提供对布局中各视图的类型安全访问，避免使用findViewById()
 */
public final class ActivityDlicontrolBinding implements ViewBinding {
    
    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    /** 线路按钮 */
    @NonNull
    public final Button btnLine;

    /** 关闭按钮 */
    @NonNull
    public final Button btnOff;

    /** 开启按钮 */
    @NonNull
    public final Button btnOn;

    /** 保存按钮 */
    @NonNull
    public final Button btnSave;

    /** 滑块最大值按钮 */
    @NonNull
    public final Button btnSeekbarMax;

    /** 滑块最小值按钮 */
    @NonNull
    public final Button btnSeekbarMin;

    /** 自动模式容器 */
    @NonNull
    public final ConstraintLayout clAuto;

    /** 增加按钮 */
    @NonNull
    public final ImageButton ibAddAuto;

    /** 返回按钮 */
    @NonNull
    public final ImageButton ibBack;

    /** 减少按钮 */
    @NonNull
    public final ImageButton ibReduceAuto;

    /** 布局容器 */
    @NonNull
    public final LinearLayout linearLayout5;

    /** 模拟容器 */
    @NonNull
    public final LinearLayout llSimulation;

    /** 开始调光容器 */
    @NonNull
    public final LinearLayout llStartDimming;

    /** 关闭容器 */
    @NonNull
    public final LinearLayout llTurnOff;

    /** 类型容器 */
    @NonNull
    public final LinearLayout llType;

    /** 自动模式滑块 */
    @NonNull
    public final CircularSeekBar sbAuto;

    /** 调光滑块 */
    @NonNull
    public final SeekBarPressure sbDimming;

    /** 自动模式文本 */
    @NonNull
    public final TextView tvAuto;

    /** 名称 */
    @NonNull
    public final TextView tvName;

    /** 模拟数值 */
    @NonNull
    public final TextView tvSimulationNumber;

    /** 开始调光数值 */
    @NonNull
    public final TextView tvStartNumber;

    /** 开始调光单位 */
    @NonNull
    public final TextView tvStartUnit;

    /** 关闭数值 */
    @NonNull
    public final TextView tvTurnNumber;

    /** 关闭单位 */
    @NonNull
    public final TextView tvTurnUnit;

    /** 类型文本 */
    @NonNull
    public final TextView tvType;

    /**
     * 私有构造函数
     * 初始化所有视图组件
     * 
     * @param rootView 根布局容器
     * @param btnLine 线路按钮
     * @param btnOff 关闭按钮
     * @param btnOn 开启按钮
     * @param btnSave 保存按钮
     * @param btnSeekbarMax 最大值按钮
     * @param btnSeekbarMin 最小值按钮
     * @param clAuto 自动模式容器
     * @param ibAddAuto 增加按钮
     * @param ibBack 返回按钮
     * @param ibReduceAuto 减少按钮
     * @param linearLayout5 布局容器
     * @param llSimulation 模拟容器
     * @param llStartDimming 调光容器
     * @param llTurnOff 关闭容器
     * @param llType 类型容器
     * @param sbAuto 自动模式滑块
     * @param sbDimming 调光滑块
     * @param tvAuto 自动模式文本
     * @param tvName 名称文本
     * @param tvSimulationNumber 模拟值
     * @param tvStartNumber 开始调光数值
     * @param tvStartUnit 开始调光单位
     * @param tvTurnNumber 关闭数值
     * @param tvTurnUnit 关闭单位
     * @param tvType 类型文本
     */
    private ActivityDlicontrolBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnLine, @NonNull Button btnOff, @NonNull Button btnOn,
            @NonNull Button btnSave, @NonNull Button btnSeekbarMax,
            @NonNull Button btnSeekbarMin, @NonNull ConstraintLayout clAuto,
            @NonNull ImageButton ibAddAuto, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibReduceAuto, @NonNull LinearLayout linearLayout5,
            @NonNull LinearLayout llSimulation, @NonNull LinearLayout llStartDimming,
            @NonNull LinearLayout llTurnOff, @NonNull LinearLayout llType,
            @NonNull CircularSeekBar sbAuto, @NonNull SeekBarPressure sbDimming,
            @NonNull TextView tvAuto, @NonNull TextView tvName,
            @NonNull TextView tvSimulationNumber, @NonNull TextView tvStartNumber,
            @NonNull TextView tvStartUnit, @NonNull TextView tvTurnNumber,
            @NonNull TextView tvTurnUnit, @NonNull TextView tvType) {
        // Only assigns and does no lookups or checks; it is private so the sole way in is bind,
        // which has already proved every argument non-null.
        this.rootView = rootView;
        this.btnLine = btnLine;
        this.btnOff = btnOff;
        this.btnOn = btnOn;
        this.btnSave = btnSave;
        this.btnSeekbarMax = btnSeekbarMax;
        this.btnSeekbarMin = btnSeekbarMin;
        this.clAuto = clAuto;
        this.ibAddAuto = ibAddAuto;
        this.ibBack = ibBack;
        this.ibReduceAuto = ibReduceAuto;
        this.linearLayout5 = linearLayout5;
        this.llSimulation = llSimulation;
        this.llStartDimming = llStartDimming;
        this.llTurnOff = llTurnOff;
        this.llType = llType;
        this.sbAuto = sbAuto;
        this.sbDimming = sbDimming;
        this.tvAuto = tvAuto;
        this.tvName = tvName;
        this.tvSimulationNumber = tvSimulationNumber;
        this.tvStartNumber = tvStartNumber;
        this.tvStartUnit = tvStartUnit;
        this.tvTurnNumber = tvTurnNumber;
        this.tvTurnUnit = tvTurnUnit;
        this.tvType = tvType;
    }

    /**
     * 获取根布局
     * 
     * @return 返回根布局容器
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was given to bind, cast to LinearLayout. This is the top of the
        // inflated tree and is the view to attach or show.
        return rootView;
    }

    /**
     * 创建视图绑定实例
     * 
     * @param inflater 布局填充器
     * @return 返回新创建的绑定实例
     */
    @NonNull
    public static ActivityDlicontrolBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root's layout parameters from the XML are not
        // resolved against any container, and the caller must place getRoot() itself.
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
    public static ActivityDlicontrolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. With true, inflate
        // would return parent instead of the layout's own root, and bind would then search and
        // cast the wrong view. Passing parent still lets the inflater build layout params for the
        // root.
        View root = inflater.inflate(R.layout.activity_dlicontrol, parent, false);
        if (attachToParent) {
            // parent is @Nullable but is dereferenced here, so a caller that asks to attach must
            // supply a non-null parent or get a NullPointerException.
            parent.addView(root);
        }
        // bind runs after the attach, so if a required view is missing, the exception comes after
        // root has already been added to parent.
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
    public static ActivityDlicontrolBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed, which the message below reports.
        int id;
        // The labeled block acts as a forward jump: any failed lookup breaks out to the throw
        // below, and completing all lookups returns from inside the block.
        missingId: {
            id = R.id.btn_line;
            @Nullable
            Button btnLine = ViewBindings.findChildViewById(rootView, id);
            if (btnLine == null) {
                break missingId;
            }

            id = R.id.btn_off;
            @Nullable
            Button btnOff = ViewBindings.findChildViewById(rootView, id);
            if (btnOff == null) {
                break missingId;
            }

            // Example trace: if btn_line and btn_off are found but btn_on is not, id still holds
            // R.id.btn_on at the break, and the exception names that resource.
            id = R.id.btn_on;
            @Nullable
            Button btnOn = ViewBindings.findChildViewById(rootView, id);
            if (btnOn == null) {
                break missingId;
            }

            id = R.id.btn_save;
            @Nullable
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_seekbar_max;
            @Nullable
            Button btnSeekbarMax = ViewBindings.findChildViewById(rootView, id);
            if (btnSeekbarMax == null) {
                break missingId;
            }

            id = R.id.btn_seekbar_min;
            @Nullable
            Button btnSeekbarMin = ViewBindings.findChildViewById(rootView, id);
            if (btnSeekbarMin == null) {
                break missingId;
            }

            id = R.id.cl_auto;
            @Nullable
            ConstraintLayout clAuto = ViewBindings.findChildViewById(rootView, id);
            if (clAuto == null) {
                break missingId;
            }

            id = R.id.ib_add_auto;
            @Nullable
            ImageButton ibAddAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibAddAuto == null) {
                break missingId;
            }

            id = R.id.ib_back;
            @Nullable
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_reduce_auto;
            @Nullable
            ImageButton ibReduceAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibReduceAuto == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            @Nullable
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.ll_simulation;
            @Nullable
            LinearLayout llSimulation = ViewBindings.findChildViewById(rootView, id);
            if (llSimulation == null) {
                break missingId;
            }

            id = R.id.ll_start_dimming;
            @Nullable
            LinearLayout llStartDimming = ViewBindings.findChildViewById(rootView, id);
            if (llStartDimming == null) {
                break missingId;
            }

            id = R.id.ll_turn_off;
            @Nullable
            LinearLayout llTurnOff = ViewBindings.findChildViewById(rootView, id);
            if (llTurnOff == null) {
                break missingId;
            }

            id = R.id.ll_type;
            @Nullable
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            // The two seekbar fields use the project's own CircularSeekBar and SeekBarPressure
            // classes. The layout must declare exactly those classes or subclasses, or the
            // assignment cast fails.
            id = R.id.sb_auto;
            @Nullable
            CircularSeekBar sbAuto = ViewBindings.findChildViewById(rootView, id);
            if (sbAuto == null) {
                break missingId;
            }

            id = R.id.sb_dimming;
            @Nullable
            SeekBarPressure sbDimming = ViewBindings.findChildViewById(rootView, id);
            if (sbDimming == null) {
                break missingId;
            }

            id = R.id.tv_auto;
            @Nullable
            TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
            if (tvAuto == null) {
                break missingId;
            }

            id = R.id.tv_name;
            @Nullable
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_simulation_number;
            @Nullable
            TextView tvSimulationNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSimulationNumber == null) {
                break missingId;
            }

            id = R.id.tv_start_number;
            @Nullable
            TextView tvStartNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvStartNumber == null) {
                break missingId;
            }

            id = R.id.tv_start_unit;
            @Nullable
            TextView tvStartUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStartUnit == null) {
                break missingId;
            }

            id = R.id.tv_turn_number;
            @Nullable
            TextView tvTurnNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnNumber == null) {
                break missingId;
            }

            id = R.id.tv_turn_unit;
            @Nullable
            TextView tvTurnUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnUnit == null) {
                break missingId;
            }

            id = R.id.tv_type;
            @Nullable
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeeded. The cast assumes the layout's root
            // element is a LinearLayout; any other root throws ClassCastException here, after the
            // child checks have passed.
            return new ActivityDlicontrolBinding((LinearLayout) rootView, btnLine, btnOff,
                    btnOn, btnSave, btnSeekbarMax, btnSeekbarMin, clAuto, ibAddAuto, ibBack,
                    ibReduceAuto, linearLayout5, llSimulation, llStartDimming, llTurnOff,
                    llType, sbAuto, sbDimming, tvAuto, tvName, tvSimulationNumber, tvStartNumber,
                    tvStartUnit, tvTurnNumber, tvTurnUnit, tvType);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry,
        // for example ending in id/tv_type when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception propagates unchanged through both inflate overloads, so
        // every entry point fails the same way on a mismatched layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
