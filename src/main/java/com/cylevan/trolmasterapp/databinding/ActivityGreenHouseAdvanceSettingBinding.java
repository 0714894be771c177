/*
 * Binds the 23 required child views of the activity_green_house_advance_setting layout to final,
 * typed fields under a LinearLayout root. Control flows from either inflate overload into bind.
 * bind resolves each id in turn and constructs the object only after every lookup has succeeded.
 * The first id that cannot be found ends the sequence with a NullPointerException carrying that
 * id's resource name, so callers never receive a partly filled binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * 温室高级设置界面（activity_green_house_advance_setting）的视图绑定类
 * 提供对布局中各视图的类型安全访问，避免使用findViewById()
 */
public final class ActivityGreenHouseAdvanceSettingBinding implements ViewBinding {
    
    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    /** 保存按钮 */
    @NonNull
    public final Button btnSave;

    /** 湿度区域 */
    @NonNull
    public final ConstraintLayout clHumid;

    /** 辐射区域 */
    @NonNull
    public final ConstraintLayout clRadiation;

    /** 雨量区域 */
    @NonNull
    public final ConstraintLayout clRain;

    /** 温度区域 */
    @NonNull
    public final ConstraintLayout clTemp;

    /** 风速区域 */
    @NonNull
    public final ConstraintLayout clWind;

    /** 返回按钮 */
    @NonNull
    public final ImageButton ibBack;

    /**
     * imageView1 to imageView5 keep the layout's own ids as names. Like every field here they are
     * required: dropping any of them from the layout makes bind throw.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    /**
     * textView10 to textView14 are bound by the same-named ids and have no role beyond being
     * present; bind fails if any is absent.
     */
    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    /** 页面标题 */
    @NonNull
    public final TextView tvName;

    /**
     * tvPos1 to tvPos5 come from ids tv_pos_1 to tv_pos_5. The field names drop the underscore
     * before the digit, so search the layout for tv_pos_N when tracing them.
     */
    @NonNull
    public final TextView tvPos1;

    @NonNull
    public final TextView tvPos2;

    @NonNull
    public final TextView tvPos3;

    @NonNull
    public final TextView tvPos4;

    @NonNull
    public final TextView tvPos5;

    /**
     * 私有构造函数
     * 初始化所有视图组件
     * 
     * @param rootView 根布局
     * @param btnSave 保存按钮
     * @param clHumid 湿度区域
     * @param clRadiation 辐射区域
     * @param clRain 雨量区域
     * @param clTemp 温度区域
     * @param clWind 风速区域
     * @param ibBack 返回按钮
     * @param imageView1 图标1
     * @param imageView2 图标2
     * @param imageView3 图标3
     * @param imageView4 图标4
     * @param imageView5 图标5
     * @param textView10 文本10
     * @param textView11 文本11
     * @param textView12 文本12
     * @param textView13 文本13
     * @param textView14 文本14
     * @param tvName 页面标题
     * @param tvPos1 位置1
     * @param tvPos2 位置2
     * @param tvPos3 位置3
     * @param tvPos4 位置4
     * @param tvPos5 位置5
     */
    private ActivityGreenHouseAdvanceSettingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSave, @NonNull ConstraintLayout clHumid,
            @NonNull ConstraintLayout clRadiation, @NonNull ConstraintLayout clRain,
            @NonNull ConstraintLayout clTemp, @NonNull ConstraintLayout clWind,
            @NonNull ImageButton ibBack, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView14, @NonNull TextView tvName,
            @NonNull TextView tvPos1, @NonNull TextView tvPos2,
            @NonNull TextView tvPos3, @NonNull TextView tvPos4,
            @NonNull TextView tvPos5) {
        // Pure assignment in parameter order; the order must match the argument list built in
        // bind, since several neighbouring parameters share a type and would swap silently.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clHumid = clHumid;
        this.clRadiation = clRadiation;
        this.clRain = clRain;
        this.clTemp = clTemp;
        this.clWind = clWind;
        this.ibBack = ibBack;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.tvName = tvName;
        this.tvPos1 = tvPos1;
        this.tvPos2 = tvPos2;
        this.tvPos3 = tvPos3;
        this.tvPos4 = tvPos4;
        this.tvPos5 = tvPos5;
    }

    /**
     * 获取根布局
     * 
     * @return 返回根布局
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout handed to bind, which is the top of the inflated tree.
        return rootView;
    }

    /**
     * 创建视图绑定实例
     * 
     * @param inflater 布局填充器
     * @return 返回新创建的绑定实例
     */
    @NonNull
    public static ActivityGreenHouseAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the caller must add getRoot() to a
        // container.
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
    public static ActivityGreenHouseAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent, which is what bind must search and cast. parent is still used to create the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_green_house_advance_setting, parent, false);
        if (attachToParent) {
            // Runs only when attaching was requested; parent must then be non-null or this line
            // throws NullPointerException.
            parent.addView(root);
        }
        // Binding happens after the optional attach, so a missing view is reported only once root
        // has been added to parent.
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
    public static ActivityGreenHouseAdvanceSettingBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it still holds the failing id after a break.
        int id;
        // Each failed lookup breaks out of this block to the throw below; finishing all lookups
        // returns from inside it.
        missingId: {
            id = R.id.btn_save;
            @Nullable
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_humid;
            @Nullable
            ConstraintLayout clHumid = ViewBindings.findChildViewById(rootView, id);
            if (clHumid == null) {
                break missingId;
            }

            id = R.id.cl_radiation;
            @Nullable
            ConstraintLayout clRadiation = ViewBindings.findChildViewById(rootView, id);
            if (clRadiation == null) {
                break missingId;
            }

            id = R.id.cl_rain;
            @Nullable
            ConstraintLayout clRain = ViewBindings.findChildViewById(rootView, id);
            if (clRain == null) {
                break missingId;
            }

            id = R.id.cl_temp;
            @Nullable
            ConstraintLayout clTemp = ViewBindings.findChildViewById(rootView, id);
            if (clTemp == null) {
                break missingId;
            }

            id = R.id.cl_wind;
            @Nullable
            ConstraintLayout clWind = ViewBindings.findChildViewById(rootView, id);
            if (clWind == null) {
                break missingId;
            }

            id = R.id.ib_back;
            @Nullable
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            // These ids keep camelCase names, such as R.id.imageView1, unlike the snake_case ids
            // above. Each field name still mirrors its id.
            id = R.id.imageView1;
            @Nullable
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            @Nullable
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            @Nullable
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            @Nullable
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            @Nullable
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.textView10;
            @Nullable
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            @Nullable
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            @Nullable
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            @Nullable
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            @Nullable
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            @Nullable
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pos_1;
            @Nullable
            TextView tvPos1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPos1 == null) {
                break missingId;
            }

            id = R.id.tv_pos_2;
            @Nullable
            TextView tvPos2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPos2 == null) {
                break missingId;
            }

            id = R.id.tv_pos_3;
            @Nullable
            TextView tvPos3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPos3 == null) {
                break missingId;
            }

            id = R.id.tv_pos_4;
            @Nullable
            TextView tvPos4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPos4 == null) {
                break missingId;
            }

            id = R.id.tv_pos_5;
            @Nullable
            TextView tvPos5 = ViewBindings.findChildViewById(rootView, id);
            if (tvPos5 == null) {
                break missingId;
            }

            // Reached only after all 23 lookups succeed. The cast requires the layout's root
            // element to be a LinearLayout, or it throws ClassCastException.
            return new ActivityGreenHouseAdvanceSettingBinding((LinearLayout) rootView, btnSave,
                    clHumid, clRadiation, clRain, clTemp, clWind, ibBack, imageView1, imageView2,
                    imageView3, imageView4, imageView5, textView10, textView11, textView12,
                    textView13, textView14, tvName, tvPos1, tvPos2, tvPos3, tvPos4, tvPos5);
        }
        // Converts the saved numeric id into a name of the form package:id/entry. For example, if
        // tv_pos_3 is absent, the name ends in id/tv_pos_3.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception propagates through both inflate overloads unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
