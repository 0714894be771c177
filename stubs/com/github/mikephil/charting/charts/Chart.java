// Stand-in for the chart library (com.github.mikephil.charting): a view that keeps chart data,
// an x axis and two y axes, limit lines, a legend and a description, draws them on its canvas,
// and on touch selects the nearest entry, tells the listener and shows the marker there. It
// always shows the whole range: the zoom settings are kept but nothing zooms.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected LineChartRenderer mRenderer;
    protected XAxisRenderer mXAxisRenderer;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    private Legend mLegend;
    private Description mDescription;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    private Paint mPaint;
    private boolean mTouchEnabled;
    private boolean mDragEnabled;
    private boolean mScaleXEnabled;
    private boolean mScaleYEnabled;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom;
    private boolean mHighlightPerDrag;
    private boolean mDragDeceleration;
    private float mDragDecelerationFrictionCoef;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private float mExtraBottomOffset;
    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(this::postInvalidateOnAnimation);
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mLegend = new Legend();
        mDescription = new Description();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchEnabled = true;
        mDragEnabled = true;
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mDoubleTapToZoom = true;
        mHighlightPerDrag = true;
        mDragDeceleration = true;
        mDragDecelerationFrictionCoef = 0.9f;
    }

    /** The line data drawn by this chart, or null. */
    public abstract LineData getLineData();

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Works out the data bounds and axis ranges again and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        calculateAxes();
        invalidate();
    }

    /** Removes the data and the selection. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        // Only stored here: this stub never draws the description, while the library's chart draws
        // an enabled description's text at the bottom right of the chart.
        mDescription = description;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    /** Whether dragging moves the selection along with the finger. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    /**
     * Only stored here: dragging never moves the chart in this stub, while the library lets a
     * zoomed chart be dragged and lets the drag coast on after the finger lifts.
     */
    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDeceleration = enabled;
    }

    /**
     * Only stored here: nothing coasts in this stub, while the library uses this coefficient to
     * slow a drag that coasts on after the finger lifts.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Room under the x labels, in dp. */
    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottomOffset = offsetDp;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis, null);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateX(durationMillis, easing);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void animateXY(int xDurationMillis, int yDurationMillis) {
        animateXY(xDurationMillis, yDurationMillis, null, null);
    }

    public void animateXY(int xDurationMillis, int yDurationMillis, Easing.EasingFunction xEasing, Easing.EasingFunction yEasing) {
        mAnimator.animateX(xDurationMillis, xEasing);
        mAnimator.animateY(yDurationMillis, yEasing);
    }

    /** Half the room kept at each end of the x range; bars need half their width. */
    protected float xSpace() {
        return 0f;
    }

    /** Sets the range and label values of each axis from the data. */
    protected void calculateAxes() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin() - xSpace(), mData.getXMax() + xSpace());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    private float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    private float textHeight(float textSizeDp) {
        mPaint.setTextSize(dp(textSizeDp));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float longestLabel(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width + dp(5f);
    }

    /** Fits the content area between the labels, the legend and the chart's edges. */
    private void prepareViewPort() {
        calculateAxes();
        float pad = dp(5f);
        float top = pad + textHeight(mAxisLeft.getTextSize()) / 2f;
        float bottom = pad + dp(mExtraBottomOffset);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float xLabels = textHeight(mXAxis.getTextSize()) + dp(4f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += xLabels;
            } else {
                bottom += xLabels;
            }
        }
        if (mLegend.isEnabled() && mData != null && mData.getDataSetCount() > 0) {
            bottom += textHeight(mLegend.getTextSize()) + pad;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(pad + longestLabel(mAxisLeft), top, pad + longestLabel(mAxisRight), bottom);
        mLeftAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mRightAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the library's chart writes its no-data text in the middle of the view; this
        // stub draws nothing at all.
        if (mData == null) {
            return;
        }
        prepareViewPort();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        drawGrid(canvas);
        drawLimitLines(canvas, true);
        drawData(canvas);
        drawLimitLines(canvas, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        // Only the labels are drawn here, while the library also draws each enabled axis's line,
        // which axes do by default.
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawLegend(canvas);
        drawHighlightAndMarker(canvas);
    }

    protected void drawData(Canvas canvas) {
        mRenderer.drawData(canvas);
    }

    private void gridPaint(AxisBase axis) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawGrid(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            gridPaint(mXAxis);
            for (float value : mXAxis.mEntries) {
                float x = mLeftAxisTransformer.pixelX(value);
                if (x >= mViewPortHandler.contentLeft() - 1f && x <= mViewPortHandler.contentRight() + 1f) {
                    canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                for (float value : axis.mEntries) {
                    float y = getTransformer(axis.getAxisDependency()).pixelY(value);
                    if (y >= mViewPortHandler.contentTop() - 1f && y <= mViewPortHandler.contentBottom() + 1f) {
                        canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
                    }
                }
            }
        }
        mPaint.setPathEffect(null);
    }

    /** Draws the limit lines of every axis that draws them behind (or in front of) the data. */
    private void drawLimitLines(Canvas canvas, boolean behind) {
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behind) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                drawLimitLine(canvas, line, axis);
            }
        }
    }

    private void drawLimitLine(Canvas canvas, LimitLine line, AxisBase axis) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(line.getLineColor());
        mPaint.setStrokeWidth(dp(line.getLineWidth()));
        mPaint.setPathEffect(line.getDashPathEffect());
        boolean vertical = axis == mXAxis;
        float pos = vertical ? mLeftAxisTransformer.pixelX(line.getLimit())
                : getTransformer(((YAxis) axis).getAxisDependency()).pixelY(line.getLimit());
        if (vertical) {
            canvas.drawLine(pos, mViewPortHandler.contentTop(), pos, mViewPortHandler.contentBottom(), mPaint);
        } else {
            canvas.drawLine(mViewPortHandler.contentLeft(), pos, mViewPortHandler.contentRight(), pos, mPaint);
        }
        String label = line.getLabel();
        if (label == null || label.isEmpty()) {
            return;
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(line.getTextColor());
        mPaint.setTextSize(dp(line.getTextSize()));
        float gap = dp(4f);
        float height = textHeight(line.getTextSize());
        LimitLine.LimitLabelPosition p = line.getLabelPosition();
        boolean right = p == LimitLine.LimitLabelPosition.RIGHT_TOP || p == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
        boolean top = p == LimitLine.LimitLabelPosition.LEFT_TOP || p == LimitLine.LimitLabelPosition.RIGHT_TOP;
        float x;
        float y;
        if (vertical) {
            mPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = right ? pos + gap : pos - gap;
            y = top ? mViewPortHandler.contentTop() + height : mViewPortHandler.contentBottom() - gap;
        } else {
            mPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = right ? mViewPortHandler.contentRight() - gap : mViewPortHandler.contentLeft() + gap;
            y = top ? pos - gap : pos + height;
        }
        canvas.drawText(label, x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(dp(axis.getTextSize()));
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mViewPortHandler.contentLeft() - dp(5f) : mViewPortHandler.contentRight() + dp(5f);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        Transformer trans = getTransformer(axis.getAxisDependency());
        for (int i = 0; i < axis.mEntries.length; i++) {
            float y = trans.pixelY(axis.mEntries[i]);
            if (y < mViewPortHandler.contentTop() - 1f || y > mViewPortHandler.contentBottom() + 1f) {
                continue;
            }
            canvas.drawText(axis.getFormattedLabel(i), x, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float pad = dp(5f);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = getHeight() - pad - fm.descent;
        float centerY = baseline + (fm.ascent + fm.descent) / 2f;
        float x = pad;
        for (Object o : mData.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            float size = dp(set.getFormSize());
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mPaint);
            x += size + pad;
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, baseline, mPaint);
            x += mPaint.measureText(label) + 2 * pad;
        }
    }

    /** The data set the highlight names, or null. */
    private DataSet<?> dataSetOf(Highlight h) {
        return h == null || mData == null ? null : (DataSet<?>) mData.getDataSetByIndex(h.getDataSetIndex());
    }

    /** The entry of its data set nearest to the highlight's x, or null. */
    private Entry entryOf(Highlight h) {
        DataSet<?> set = dataSetOf(h);
        int index = set == null ? -1 : set.getEntryIndexNearest(h.getX());
        return index < 0 ? null : set.getEntryForIndex(index);
    }

    private void drawHighlightAndMarker(Canvas canvas) {
        Entry e = entryOf(mHighlight);
        if (e == null) {
            return;
        }
        DataSet<?> set = dataSetOf(mHighlight);
        Transformer trans = getTransformer(set.getAxisDependency());
        mHighlight.setDraw(trans.pixelX(e.getX()), trans.pixelY(e.getY() * mAnimator.getPhaseY()));
        if (set instanceof LineDataSet) {
            mRenderer.drawHighlighted(canvas, mHighlight);
        }
        // An entry that the x animation has not reached yet gets no marker.
        if (mMarker != null && set.getEntryIndexNearest(e.getX()) < Math.ceil(set.getEntryCount() * mAnimator.getPhaseX())) {
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
        }
    }

    /**
     * The entry drawn nearest to the touch: nearest in x first, then in y, among the data sets that
     * allow highlighting; null without any.
     */
    private Highlight highlightByTouchPoint(float x, float y) {
        prepareViewPort();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = (DataSet<?>) mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            Entry e = set.getEntryForIndex(set.getEntryIndexNearest(trans.valueX(x)));
            float dx = Math.abs(trans.pixelX(e.getX()) - x);
            float dy = Math.abs(trans.pixelY(e.getY()) - y);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    /** Selects the highlight's entry (none for null), tells the listener, and redraws. */
    private void highlightValue(Highlight h) {
        Entry e = entryOf(h);
        mHighlight = e == null ? null : h;
        if (mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                if (mDragEnabled && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // This stub selects the nearest entry as soon as a finger goes down, and touching
                // the selected entry again keeps it selected. The library selects on a tap, and
                // tapping the entry that is already selected clears the selection.
                highlightValue(highlightByTouchPoint(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && mHighlightPerDrag) {
                    highlightValue(highlightByTouchPoint(event.getX(), event.getY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                float slop = dp(8f);
                if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    // Only the single tap reaches the gesture listener in this stub, while the
                    // library's listener also hears gesture start and end, long press, double tap,
                    // fling, scale and translate.
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }
}
