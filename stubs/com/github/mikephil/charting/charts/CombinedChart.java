// Stand-in for the chart library (com.github.mikephil.charting): a chart of bar data under line
// data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Only line and bar data are drawn here, bars always under lines, while the library's
 * CombinedChart also draws scatter, candle and bubble data and lets setDrawOrder change the order.
 */
public class CombinedChart extends Chart<CombinedData> {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected float xSpace() {
        BarData bars = getBarData();
        return bars == null || bars.getEntryCount() == 0 ? 0f : bars.getBarWidth() / 2f;
    }

    /** Bars first, each barWidth wide around its x and standing on 0 (or the nearest axis end), then the lines. */
    @Override
    protected void drawData(Canvas canvas) {
        BarData bars = getBarData();
        if (bars != null) {
            float half = bars.getBarWidth() / 2f;
            for (BarDataSet set : bars.getDataSets()) {
                Transformer trans = getTransformer(set.getAxisDependency());
                float min = set.getAxisDependency() == mAxisLeft.getAxisDependency() ? mAxisLeft.mAxisMinimum : mAxisRight.mAxisMinimum;
                float max = set.getAxisDependency() == mAxisLeft.getAxisDependency() ? mAxisLeft.mAxisMaximum : mAxisRight.mAxisMaximum;
                float base = trans.pixelY(Math.max(min, Math.min(0f, max)));
                barPaint.setColor(set.getColor());
                int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (Float.isNaN(e.getY()) || Float.isInfinite(e.getY())) {
                        continue;
                    }
                    float top = trans.pixelY(e.getY() * mAnimator.getPhaseY());
                    canvas.drawRect(trans.pixelX(e.getX() - half), Math.min(top, base), trans.pixelX(e.getX() + half), Math.max(top, base), barPaint);
                }
            }
        }
        super.drawData(canvas);
    }
}
