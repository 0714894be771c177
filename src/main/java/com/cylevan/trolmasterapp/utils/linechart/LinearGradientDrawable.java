/*
 * Paints a fixed 500 by 500 px square filled with a horizontal gradient whose colors and stops
 * come from SpectrumControlData. It ignores its own bounds and the chart passed in. An alpha or
 * color filter set from outside survives each draw.
 */
package com.cylevan.trolmasterapp.utils.linechart;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.utils.other.SpectrumControlData;

public class LinearGradientDrawable extends Drawable {

    private Paint mPaint;
    private final LineChart lineChart;


    public LinearGradientDrawable(LineChart chart) {
        lineChart = chart;
        mPaint = new Paint();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // reset() clears every paint setting, so alpha and color filter are saved first and put
        // back, which keeps setAlpha and setColorFilter in effect.
        int alpha = mPaint.getAlpha();
        ColorFilter colorFilter = mPaint.getColorFilter();
        mPaint.reset();
        mPaint.setAlpha(alpha);
        mPaint.setColorFilter(colorFilter);
        // The gradient spans x 0 to 500, the same width as the rectangle. GRADIENT_COLORS and
        // COLOR_LOCATION must have equal lengths, or LinearGradient throws.
        LinearGradient linearGradient = new LinearGradient(0, 0, 500, 0, SpectrumControlData.GRADIENT_COLORS, SpectrumControlData.COLOR_LOCATION, Shader.TileMode.CLAMP);///该函数决定渐变如何铺放。

        mPaint.setShader(linearGradient);
        canvas.drawRect(new RectF(0, 0, 500, 500), mPaint);

    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
