// Stand-in for the chart library (com.github.mikephil.charting): draws the line data sets of a
// chart (lines, fills, circles, values) and the highlight lines of the selected entry.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class LineChartRenderer {
    protected final Chart<?> mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(Chart<?> chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        // Sets are drawn whatever their visibility; the library skips sets that are not visible.
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** The pixel points of the entries that the x animation shows so far; entries without a finite y are left out. */
    private float[] points(LineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        int n = 0;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (Float.isNaN(e.getY()) || Float.isInfinite(e.getY())) {
                continue;
            }
            pts[n++] = trans.pixelX(e.getX());
            pts[n++] = trans.pixelY(e.getY() * mAnimator.getPhaseY());
        }
        float[] result = new float[n];
        System.arraycopy(pts, 0, result, 0, n);
        return result;
    }

    protected void drawDataSet(Canvas c, LineDataSet set) {
        float[] pts = points(set);
        if (pts.length == 0) {
            return;
        }
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            float px = pts[i - 2];
            float py = pts[i - 1];
            switch (set.getMode()) {
                case STEPPED:
                    line.lineTo(pts[i], py);
                    line.lineTo(pts[i], pts[i + 1]);
                    break;
                // Both curve modes place their control points at mid x between neighbours; in the
                // library only HORIZONTAL_BEZIER does so, and CUBIC_BEZIER uses the set's cubic
                // intensity.
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER:
                    float mid = px + (pts[i] - px) / 2f;
                    line.cubicTo(mid, py, mid, pts[i + 1], pts[i], pts[i + 1]);
                    break;
                default:
                    line.lineTo(pts[i], pts[i + 1]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // The fill always closes at the content bottom; the library closes it at the line its
            // fill formatter gives.
            fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            drawFill(c, set, fill);
        }
        mRenderPaint.reset();
        mRenderPaint.setAntiAlias(true);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        mRenderPaint.setPathEffect(set.getDashPathEffect());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        if (set.isDrawCirclesEnabled()) {
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            for (int i = 0; i < pts.length; i += 2) {
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(pts[i], pts[i + 1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    // The hole is always white and half the circle radius; the library uses the
                    // set's hole colour and hole radius.
                    c.drawCircle(pts[i], pts[i + 1], radius / 2f, mRenderPaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            mRenderPaint.setTextAlign(Paint.Align.CENTER);
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            for (int i = 0, p = 0; i < count && p < pts.length; i++) {
                float y = set.getEntryForIndex(i).getY();
                if (Float.isNaN(y) || Float.isInfinite(y)) {
                    continue;
                }
                // Values are shown with one decimal, in the line colour, 5 dp above the point; the
                // library uses the set's value formatter and value text colour.
                c.drawText(String.format(Locale.getDefault(), "%.1f", y), pts[p], pts[p + 1] - Utils.convertDpToPixel(5f), mRenderPaint);
                p += 2;
            }
        }
    }

    /** Paints the area under the line with the set's fill drawable, or else its fill colour. */
    protected void drawFill(Canvas c, LineDataSet set, Path fillPath) {
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fillPath);
            RectF content = mViewPortHandler.getContentRect();
            drawable.setBounds(new Rect((int) content.left, (int) content.top, (int) content.right, (int) content.bottom));
            drawable.draw(c);
            c.restoreToCount(save);
            return;
        }
        mRenderPaint.reset();
        mRenderPaint.setAntiAlias(true);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getFillColor());
        mRenderPaint.setAlpha(set.getFillAlpha());
        c.drawPath(fillPath, mRenderPaint);
    }

    /** A vertical line, and a horizontal one unless the set turns it off, through the highlight's point. */
    public void drawHighlighted(Canvas c, Highlight h) {
        LineData data = mChart.getLineData();
        ILineDataSet s = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        if (!(s instanceof LineDataSet) || !((LineDataSet) s).isHighlightEnabled()) {
            return;
        }
        LineDataSet set = (LineDataSet) s;
        mRenderPaint.reset();
        mRenderPaint.setAntiAlias(true);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getHighLightColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getHighlightLineWidth()));
        mRenderPaint.setPathEffect(set.getDashPathEffectHighlight());
        Path path = new Path();
        // The vertical line is always drawn, at the draw position already stored in the highlight;
        // the library honours the vertical indicator switch and works out that position from the
        // entry.
        path.moveTo(h.getDrawX(), mViewPortHandler.contentTop());
        path.lineTo(h.getDrawX(), mViewPortHandler.contentBottom());
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            path.moveTo(mViewPortHandler.contentLeft(), h.getDrawY());
            path.lineTo(mViewPortHandler.contentRight(), h.getDrawY());
        }
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }
}
