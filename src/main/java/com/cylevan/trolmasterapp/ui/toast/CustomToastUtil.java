/*
 * Shows a short, centered toast with a custom layout. The message goes into the inflated text
 * view, and the container gets a white rounded-rectangle background whose 12 dp corner radius is
 * converted to pixels using the screen density. The default variant logs the calling context's
 * class name and then shows a fixed message through the same path.
 */
package com.cylevan.trolmasterapp.ui.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

public class CustomToastUtil {
    public static void showSuccessToast(Context context, String message) {
        // 加载自定义布局
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        TextView text = layout.findViewById(R.id.toast_text);
        text.setText(message);

        // 创建带有圆角的背景
        View toastContainer = layout.findViewById(R.id.toast_container);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(dpToPx(context, 12));
        shape.setColor(Color.WHITE);

        // 将背景设置到 toastContainer
        toastContainer.setBackground(shape);

        // 设置 Toast 的显示参数
        Toast toast = new Toast(context);
        // 设置持续时间为短
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        // 设置到中间
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    // Utility method to convert dp to pixels
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Multiplies by the display density and adds 0.5 before the int cast, so positive values
        // round to the nearest pixel; for example, 12 dp at density 2.625 gives 31.5 + 0.5 = 32.
        return (int) (dp * density + 0.5f);
    }

    public static void showDefaultSuccessToast(Context context) {
        LogUtil.d("showDefaultSuccessToast called from: " + context.getClass().getSimpleName());
        showSuccessToast(context, "Add Successfully!");
    }
}
