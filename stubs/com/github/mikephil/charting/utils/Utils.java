// Stand-in for the chart library (com.github.mikephil.charting): small drawing and unit helpers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

public final class Utils {

    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Draws text so that the point (anchor.x * width, anchor.y * height) of its box sits at (x, y),
     * turned by angleDegrees around that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = fm.descent - fm.ascent;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        int save = c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees);
        }
        c.drawText(text, -width * anchor.x, -height * anchor.y - fm.ascent, paint);
        c.restoreToCount(save);
        paint.setTextAlign(align);
    }
}
