/*
 * Replaces the chart library's fill for filled line data sets. Instead of a plain colour, drawFill
 * clips the canvas to the area under the line and draws a cached bitmap holding a horizontal
 * gradient across the content rectangle.
 */
package com.cylevan.trolmasterapp.utils.linechart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cylevan.trolmasterapp.utils.other.SpectrumControlData;

/**
 * Fills under each filled line with the colours of the spectrum, spread over the width of the
 * content area. The colours are painted once into a bitmap of that size, kept until the size
 * changes or releaseBitmap is called.
 */
public class SpectrumLineChartRenderer extends LineChartRenderer {

    private Bitmap gradientBitmap;

    public SpectrumLineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawFill(Canvas c, LineDataSet set, Path fillPath) {
        RectF content = mViewPortHandler.getContentRect();
        // Rounded and kept at least 1, since Bitmap.createBitmap rejects a zero width or height. A
        // 300.4-pixel content width gives 300.
        int width = Math.max(1, Math.round(content.width()));
        int height = Math.max(1, Math.round(content.height()));
        if (gradientBitmap == null || gradientBitmap.getWidth() != width || gradientBitmap.getHeight() != height) {
            releaseBitmap();
            gradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // The gradient runs only along x, so a pixel's colour depends only on its horizontal
            // place in the content area.
            paint.setShader(new LinearGradient(0, 0, width, 0, SpectrumControlData.GRADIENT_COLORS, SpectrumControlData.COLOR_LOCATION, Shader.TileMode.CLAMP));
            new Canvas(gradientBitmap).drawRect(0, 0, width, height, paint);
        }
        // Saving first and restoring afterwards keeps the clip from limiting whatever the renderer
        // draws next.
        int saveId = c.save();
        c.clipPath(fillPath);
        // Drawn at the content's top-left, so the bitmap lines up with the area it was sized to.
        c.drawBitmap(gradientBitmap, content.left, content.top, null);
        c.restoreToCount(saveId);
    }

    /**
     * After a release, the next drawFill builds a new bitmap.
     */
    public void releaseBitmap() {
        if (gradientBitmap != null) {
            gradientBitmap.recycle();
            gradientBitmap = null;
        }
    }
}
