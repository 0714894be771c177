/*
 * Draws an editable line chart whose x values are minutes (labels go through TimeUtil.Min2Time,
 * default range 0 to 24*60) and whose y values lie between minY and maxY, and lets the user drag,
 * add or delete points by touch. The drawing and touch code share the points list and the
 * selection fields (checkIndex, movePoint and its neighbours). initData rebuilds the selection and
 * the chart geometry from that state on every draw and every refresh. In repeat mode the list
 * carries one wrap copy at each end, shifted by maxX, and each edit of the first or last real
 * point rewrites the matching copy. After a drag or an edit the listener gets the point's value,
 * its time, its allowed x range and the area sum from getMoles.
 */
package com.cylevan.trolmasterapp.utils.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 使用的坐标系统：
 * 1.刚绘制表单时，带有padding的实际坐标系，以表单左下角为坐标原点
 * 2.当绘制数据时，以数据最大值为横坐标最大值，最小值为横坐标原点，格式：(0,0)
 */
public class SlideYChartView extends View {

    private static String TAG = "SlideYChartView";
    /**
     * 数据坐标
     */
    private ArrayList<SlideYChartPoint> points = new ArrayList<>();


    /**
     * 横线在有padding后的真实坐标系下的间距(即，每隔多少距离绘制一条横线)
     */
    private float hMargin = -1;

    /**
     * 竖线在有padding后的真实坐标系下的间距(即，每隔多少距离绘制一条竖线)
     */
    private float vMargin = -1;


    /**
     * x轴单位
     */
    private String unitX = "";


    /**
     * y轴单位
     */
    private String unitY = "";


    /**
     * x轴最小值
     */
    private int minX = 0;


    /**
     * x轴最大值
     */
    private int maxX = 24 * 60;


    /**
     * y轴最小值
     */
    private int minY = 0;


    /**
     * y轴最大值
     */
    private int maxY = 100;


    /**
     * 选中的节点的颜色
     */
    private int circleColorSel = 0xffffffff;


    /**
     * x轴分割线的数量(等分区数比它少一个)
     */
    private int lineCountX = 13;


    /**
     * y轴分割线的数量(等分区数比它少一个)
     */
    private int lineCountY = 6;


    /**
     * 是否循环
     */
    private boolean isRepeat = false;


    /**
     * 表单背景色
     */
    private int backgound = 0xffffffff;
    private int axisColor = Color.BLACK;
    private int textColor = Color.BLACK;
    /**
     * Read with getDimension, so a value set in XML is in pixels; x labels use it as is, while
     * getRightSize shrinks it for y labels that would not fit left of the chart.
     */
    private float textSize = 16;
    private int lineColor = Color.BLUE;
    private float lineWidth = 1;
    /**
     * Radius of each point's dot; the selected point also gets an inner dot of two thirds of this
     * radius in circleColorSel.
     */
    private float circleRadius = 2;


    /**
     * 选中的checkIndex点
     */
    private int checkIndex = 0;
    /**
     * Neighbours of the selected point, assigned only in repeat-mode branches; they give the x
     * bounds a drag may not cross and the range sent to the listener. Each refers to an element of
     * points, not to a copy of it.
     */
    private SlideYChartPoint movePointNext;
    private SlideYChartPoint movePoint;
    private SlideYChartPoint movePointPrevious;
    /**
     * 选中第一个点时，指向首端的循环副本点
     */
    private SlideYChartPoint movePointFirst;



    /**
     * 能作用的矩形范围
     */
    private float vLength;
    /**
     * Width of the chart area in pixels, 90% of the content width; vLength is 85% of the content
     * height.
     */
    private float hLength;
    /**
     * 表格的坐标
     */
    private float tableX;
    /**
     * Offsets of the chart area inside the content box, half of the leftover space on each axis,
     * so the area is centred; a 1000 px content width gives hLength 900 and tableX 50.
     */
    private float tableY;

    /**
     * Edit modes set by setIsAdd and setIsDelete. While either is on, ACTION_DOWN skips the hit
     * test and ACTION_MOVE does nothing here; on ACTION_UP add is checked first, so add wins if
     * both are on.
     */
    private boolean isAdd = false;
    private boolean isDelete = false;
    private Context mContext;
    public SlideYChartView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors read the attributes before running initData, because initData needs
     * isRepeat and checkIndex already set by init.
     */
    public SlideYChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context, attrs);
        initData();
    }

    public SlideYChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context, attrs);
        initData();
    }

    /**
     * Each getter gets the current field as its fall-back, except getString, which yields null
     * when the attribute is absent; so unitX and unitY can be null, and drawLabel checks for that.
     */
    private void init(Context context, AttributeSet attrs) {
        // 属性下标对应 R.styleable.SlideYChartView 中的顺序
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideYChartView);
        unitX = typedArray.getString(14);
        unitY = typedArray.getString(15);

        minX = typedArray.getInt(12, minX);
        maxX = typedArray.getInt(10, maxX);

        minY = typedArray.getInt(13, minY);
        maxY = typedArray.getInt(11, maxY);

        circleColorSel = typedArray.getColor(4, 0xffffffff);

        lineCountX = typedArray.getInt(7, lineCountX);
        lineCountY = typedArray.getInt(8, lineCountY);

        isRepeat = typedArray.getBoolean(16, isRepeat);

        // Set only after isRepeat is known: in repeat mode index 0 holds a wrap copy, so the first
        // real point is at index 1.
        checkIndex = isRepeat ? 1 : 0;

        backgound = typedArray.getColor(2, backgound);
        axisColor = typedArray.getColor(3, axisColor);
        textColor = typedArray.getColor(1, textColor);
        lineColor = typedArray.getColor(6, lineColor);
        textSize = typedArray.getDimension(0, textSize);
        lineWidth = typedArray.getDimension(9, lineWidth);
        circleRadius = typedArray.getDimension(5, circleRadius);
        // The TypedArray must be recycled once read; nothing is read from it after this.
        typedArray.recycle();

    }

    /**
     * Seeds default points when the list is empty, rebuilds the selection fields from checkIndex
     * and recomputes the chart geometry from the current measured size. Because onDraw and fresh
     * both call it, the geometry follows size changes. In repeat mode checkIndex must lie between
     * 1 and size - 2, or the neighbour lookups go out of bounds.
     */
    private void initData () {
        if (points.size() == 0) {
            // Default shape: each x appears twice, at 480 and 1200 minutes, all with y 0, so
            // raising one point of a pair draws a vertical edge.
            points.add(new SlideYChartPoint(8 * 60, 0));
            points.add(new SlideYChartPoint(8 * 60, 0));

            points.add(new SlideYChartPoint(20 * 60, 0));
            points.add(new SlideYChartPoint(20 * 60, 0));
            if (isRepeat) {
                SlideYChartPoint firstPoint = points.get(0);
                // Both copies are built before either is added, so last copies the real last point
                // and not the new end copy. With maxX 1440 the end copy sits at 1920 and the front
                // copy at -240.
                SlideYChartPoint first = new SlideYChartPoint(firstPoint.getX() + maxX, firstPoint.getY());
                SlideYChartPoint lastPoint = points.get(points.size() -1);
                SlideYChartPoint last = new SlideYChartPoint(lastPoint.getX() - maxX, lastPoint.getY());
                points.add(first);
                points.add(0, last);
            }

        }
        if (isRepeat) {
            if (checkIndex == 1) {
                // Elsewhere movePointFirst is only tested against null; being set marks the
                // selection as the first real point, whose wrap copy is the end entry.
                movePointFirst = points.get(0);
            } else {
                movePointFirst = null;
            }
            movePointPrevious = points.get(checkIndex - 1);
            movePointNext = points.get(checkIndex + 1);
        }

       // Reset on every call, so a movePoint cleared by ACTION_DOWN is restored from checkIndex at
       // the next draw.
       movePoint = points.get(checkIndex);

        // Content size in pixels; while the view has no measured size these are 0, and so are all
        // four geometry fields.
        int xNum = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int yNum = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        //为便于数据的展示, 调整坐标系，让坐标原点在四周都有padding,且坐标轴方向改为从小到大
        hLength = xNum * 0.9f;
        // With a 400 px content height, vLength is 340 and tableY is 30.
        vLength = yNum * 0.85f;

        tableX = (xNum - hLength) / 2;
        tableY = (yNum - vLength) / 2;
    }




    /**
     * 循环模式下，数据的首尾两条分别是最后一个点和第一个点的循环副本
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x and y are view-relative and serve hit tests and add mode; drags use the raw screen
        // coordinates kept in lastX and lastY.
        float x = event.getX();
        float y = event.getY();
        boolean isUpdateDate = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The selection is cleared first, so a touch that misses every point leaves
                // movePoint null and the move branch then returns false.
                movePoint = null;
                movePointPrevious = null;
                movePointNext = null;
                movePointFirst = null;

                lastY = event.getRawY();
                lastX = event.getRawX();

                if (!isAdd && !isDelete) {
                    //触摸到点，就根据点来移动
                    float xNum = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 9f;
                    float yNum = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 9f;
                    for (int i = isRepeat ? 1 : 0; i < (isRepeat ? points.size() - 1 : points.size()); i++) {
                        SlideYChartPoint point = coordinateConversion(points.get(i));
                        if (Math.abs(x - point.getX()) < xNum / 5 && Math.abs(y - point.getY()) < yNum / 5) {
                            checkIndex = i;//当前选中的节点
                            movePoint = points.get(i);

                            if (isRepeat) {
                                movePointFirst = checkIndex == 1 ? points.get(0) : null;
                                movePointPrevious = points.get(checkIndex -1);
                                movePointNext = points.get(checkIndex + 1);
                            }
                            break;
                        }
                    }
                    // Returning false for a miss means the view gets no further events of this
                    // gesture; in add or delete mode true is returned so that ACTION_UP arrives.
                    return movePoint != null;
                }
                return true;
            case MotionEvent.ACTION_MOVE: {

                //非循环模式下只移动y；循环模式下x和y都跟随手指移动
                if (isAdd || isDelete) {
                    return super.onTouchEvent(event);
                }

                if (movePoint == null) return false;

                // Screen y grows downward, so the pixel delta is converted to data units and
                // subtracted: with a y range of 100 over 340 px, dragging down 34 px lowers y by
                // 10. The result is rounded to a whole unit.
                float moveY = event.getRawY() - lastY;
                float yNow = Math.round(movePoint.getY() - coordinateConversionY(moveY));
                // Used below to decide whether lastY may advance.
                boolean yChanged = yNow != movePoint.getY();
                if (isRepeat) {
                    // The delta is taken as lastX minus the current x and then subtracted, which
                    // adds the rightward movement: with 1440 minutes over 900 px, 10 px to the
                    // right moves x by 16 minutes.
                    float moveX = lastX - event.getRawX();
                    float xNow = Math.round(movePoint.getX() - coordinateConversionX(moveX));

                    // Three entries mean one real point and its two copies. That point may move
                    // anywhere in [minX, maxX), and both copies follow at plus and minus maxX.
                    if (points.size() == 3) {
                        if (minX <= xNow && xNow < maxX) {
                            movePoint.setX(xNow);
                            points.get(0).setX(xNow - maxX);
                            points.get(points.size() - 1).setX(xNow + maxX);
                        }
                    } else {
                        // First real point: bounded by minX below and its next neighbour above;
                        // only the end copy, its own wrap copy, follows.
                        if (movePointFirst != null) {
                            if (minX <= xNow && xNow <= movePointNext.getX()) {
                                movePoint.setX(xNow);
                                points.get(points.size() - 1).setX(xNow + maxX);
                            }
                        } else {
                            // The next neighbour is the end copy exactly when its x minus maxX
                            // equals the first real point's x, which marks the selection as the
                            // last real point. It then moves between its previous neighbour and
                            // maxX (exclusive), and the front copy follows.
                            float first = movePointNext.getX() - maxX;
                            float secondX = points.get(1).getX();
                            if (first == secondX) {
                                if (movePointPrevious.getX() <= xNow && xNow < maxX) {
                                    movePoint.setX(xNow);
                                    points.get(0).setX(xNow - maxX);
                                }
                            } else {
                                // Inner points stay between their neighbours, inclusive, so equal
                                // x values are allowed and the list stays ordered by x.
                                if (movePointPrevious.getX() <= xNow && xNow <= movePointNext.getX()) {
                                    movePoint.setX(xNow);
                                }
                            }
                        }
                    }
                }
                // A y outside [minY, maxY] is dropped rather than clamped, so the point keeps its
                // last in-range value.
                if (minY <= yNow && yNow <= maxY) {
                    movePoint.setY(yNow);
                }
                // The wrap copies take the real point's y, whether or not its x moved.
                if (isRepeat) {
                    if (movePointFirst != null) {
                        points.get(points.size() - 1).setY(movePoint.getY());
                    }
                    // Same last-real-point test as in the x step.
                    if (movePointNext.getX() - maxX == points.get(1).getX()) {
                        points.get(0).setY(movePoint.getY());
                    }
                }
                // The list is replaced by a shallow clone, a new ArrayList holding the same point
                // objects, so movePoint and its neighbours still refer to entries; refreshData
                // then runs initData and redraws.
                refreshData((ArrayList<SlideYChartPoint>)points.clone());
                // The report needs both neighbours, which only repeat-mode code assigns. Start and
                // end are the x bounds the drag used: minX to next for the first point, previous
                // to maxX for the last, previous to next otherwise.
                if (mOnCircleClickListener != null && movePoint != null && movePointPrevious != null && movePointNext != null) {
                    if (movePointFirst != null) {
                        mOnCircleClickListener.onItemClick(String.valueOf(Math.round(movePoint.getY())),TimeUtil.Min2Time(Math.round(movePoint.getX())), minX, Math.round(movePointNext.getX()), getMoles());
                    } else {
                        float first = movePointNext.getX() - maxX;
                        float secondX = points.get(1).getX();
                        if (first == secondX) {
                            mOnCircleClickListener.onItemClick(String.valueOf(Math.round(movePoint.getY())),TimeUtil.Min2Time(Math.round(movePoint.getX())), Math.round(movePointPrevious.getX()), maxX, getMoles());
                        } else {
                            mOnCircleClickListener.onItemClick(String.valueOf(Math.round(movePoint.getY())),TimeUtil.Min2Time(Math.round(movePoint.getX())), Math.round(movePointPrevious.getX()), Math.round(movePointNext.getX()), getMoles());

                        }
                    }
                }

                // lastY advances only when y actually changed, so moves too small to change the
                // rounded value add up across events until they reach a whole unit; lastX advances
                // on every event.
                if (yChanged) {
                    lastY = (int) event.getRawY();
                }
                lastX = (int) event.getRawX();
                break;
            }
            case MotionEvent.ACTION_UP:

                // Add mode: a tap inside the chart area becomes a new point at the tapped data
                // position.
                if (isAdd) {
                    if ((x >= tableX && x <= hLength + tableX) && (y >= tableY && y <= tableY + vLength)) {
                        // Inverse of coordinateConversion: with minX 0, a range of 1440 over
                        // hLength 900 and tableX 50, a tap at x 500 gives 720; y is measured down
                        // from maxY.
                        float _x = Math.round(minX + coordinateConversionX(x - tableX));
                        float _y = Math.round(maxY - coordinateConversionY(y - tableY));

                        // Scans the real points in order. The first of the three cases that
                        // matches inserts the point, keeps the list sorted by x and selects the
                        // new point.
                        xof: for (int i = isRepeat ? 1 : 0; i < (isRepeat ? points.size() - 1 : points.size()); i++) {
                            SlideYChartPoint point = points.get(i);
                            SlideYChartPoint nexPoint = null;
                            if (i + 1 < points.size()) {
                                nexPoint = points.get(i + 1);
                            }

                            //下面的判断等于号就证明，出现了重叠点的情况
                            if (_x <= point.getX() && i == (isRepeat ? 1 : 0) ) {
                                // At or before the first real point: insert at the first real
                                // index, right after the front copy in repeat mode, and rewrite
                                // the end copy from it, since it is now the first point.
                                points.add(isRepeat ? 1 : 0, new SlideYChartPoint(_x, _y));
                                checkIndex = i;
                                movePoint = points.get(i);

                                if (isRepeat) {
                                    movePointFirst = points.get(0);
                                    movePointPrevious = points.get(i -1);
                                    movePointNext = points.get(i + 1);
                                    points.get(points.size() - 1).setX(_x + maxX);
                                    points.get(points.size() - 1).setY(_y);
                                }

                                isUpdateDate = true;
                                break xof;
                            }

                            //下面的判断等于号就证明，出现了重叠点的情况
                            if (_x >= point.getX() && i == (isRepeat ? points.size() - 2 : points.size() - 1)) {
                                // At or beyond the last real point: insert before the end copy (or
                                // append), select index i + 1 and rewrite the front copy from the
                                // new last point. This test precedes the middle case, so at the
                                // last index nexPoint is only reached when _x is below the point's
                                // x, where the && stops first.
                                if (isRepeat) {
                                    points.add(points.size() - 1, new SlideYChartPoint(_x, _y));
                                } else {
                                    points.add(new SlideYChartPoint(_x, _y));
                                }
                                checkIndex = i +1 ;
                                movePoint = points.get(i + 1);

                                if (isRepeat) {
                                    movePointFirst = null;
                                    movePointPrevious = points.get(i);
                                    movePointNext = points.get(i+2);
                                    points.get(0).setX(_x - maxX);
                                    points.get(0).setY(_y);
                                }
                                isUpdateDate = true;
                                break xof;
                            }
                            // Between this point and the next, inclusive; no copy changes because
                            // neither end point changed.
                            if (_x >= point.getX() && _x <= nexPoint.getX()) {
                                isUpdateDate = true;
                                points.add(i + 1, new SlideYChartPoint(_x, _y));
                                checkIndex = i + 1;
                                movePoint = points.get(i + 1);

                                if (isRepeat) {
                                    movePointFirst = null;
                                    movePointPrevious = points.get(i);
                                    movePointNext = points.get(i+2);
                                }

                                break xof;
                            }
                        }
                    }

                } else if (isDelete) {

                    // Deletion is refused when it would leave no real point in repeat mode (more
                    // than 3 entries are needed) or fewer than two otherwise.
                    if (isRepeat ? points.size() > 3 : points.size()> 2) {

                        //触摸到点，就删除该点
                        float xNum = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 9f;
                        float yNum = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 9f;
                        // Same hit test and tolerance as in ACTION_DOWN.
                        for (int i = isRepeat ? 1 : 0; i < (isRepeat ? points.size() - 1 : points.size()); i++) {
                            SlideYChartPoint point = coordinateConversion(points.get(i));
                            if (Math.abs(x - point.getX()) < xNum / 5 && Math.abs(y - point.getY()) < yNum / 5) {
                                points.remove(i);
                                isUpdateDate = true;
                                // After removal the entry now at i is selected, unless i now holds
                                // the end copy (repeat) or lies past the end (otherwise), which
                                // means the last real point was removed; then i - 1 is selected.
                                // For [c0, A, B, C, c4], removing C at i 3 leaves [c0, A, B, c4]
                                // with B at 2 selected.
                                checkIndex = isRepeat ? (points.size() - 1 == i ? i - 1 : i) : points.size() == i ? i - 1 : i;
                                movePoint = isRepeat ? (points.size() - 1 == i ? points.get(i - 1) : points.get(i)) : points.size() == i ? points.get(i - 1): points.get(i);

                                if (isRepeat) {
                                    // Removing the first real point makes the next one first, so
                                    // the end copy is rewritten from it; removing the last
                                    // rewrites the front copy from the new last point. In the
                                    // example above the front copy gets B's x minus maxX, previous
                                    // is A and next is the end copy.
                                    if (i == 1) {
                                        movePointFirst = points.get(0);
                                        points.get(points.size() - 1).setX(movePoint.getX() + maxX);
                                        points.get(points.size() - 1).setY(movePoint.getY());
                                    } else {
                                        movePointFirst = null;
                                        if ((points.size() - 1) == i) {
                                            points.get(0).setX(movePoint.getX() - maxX);
                                            points.get(0).setY(movePoint.getY());
                                        }
                                    }
                                    movePointPrevious =  (points.size() - 1) == i ? points.get(i - 2) : points.get(i - 1);
                                    movePointNext = (points.size() - 1) == i ? points.get(i ) : points.get(i + 1);
                                }


                                break;
                            }
                        }
                        // Reached when no point lay within the tolerance and none was restored
                        // since ACTION_DOWN.
                        if (movePoint == null) return false;
                    }
                }
                // Only add or delete edits refresh here; the report that follows is the same as
                // the one sent during a move.
                if (isUpdateDate) refreshData((ArrayList<SlideYChartPoint>)points.clone());
                if (mOnCircleClickListener != null && movePoint != null && movePointPrevious != null && movePointNext != null) {
                    if (movePointFirst != null) {
                        mOnCircleClickListener.onItemClick(String.valueOf(Math.round(movePoint.getY())),TimeUtil.Min2Time(Math.round(movePoint.getX())), minX, Math.round(movePointNext.getX()), getMoles());
                    } else {
                        float first = movePointNext.getX() - maxX;
                        float secondX = points.get(1).getX();
                        if (first == secondX) {
                            mOnCircleClickListener.onItemClick(String.valueOf(Math.round(movePoint.getY())),TimeUtil.Min2Time(Math.round(movePoint.getX())), Math.round(movePointPrevious.getX()), maxX, getMoles());
                        } else {
                            mOnCircleClickListener.onItemClick(String.valueOf(Math.round(movePoint.getY())),TimeUtil.Min2Time(Math.round(movePoint.getX())), Math.round(movePointPrevious.getX()), Math.round(movePointNext.getX()), getMoles());

                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Raw screen coordinates of the last processed touch, set on ACTION_DOWN and advanced during
     * ACTION_MOVE.
     */
    private float lastX, lastY;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgound);
        //1.画表格,坐标轴
        initData();
        drawTable(canvas);
        //2.连接线（先绘制线，再绘制圆点，不然被线挡住了）
        drawLine(canvas);
        //3.绘制节点
        drawPoint(canvas);
        //4.绘制 x轴与y轴刻度
        drawLabel(canvas);
    }


    /**
     * Switches drawTable and drawLabel from evenly spaced rows to rows at fixed data offsets from
     * the top; set through setIsLightHID and read at the next draw.
     */
    private boolean isLightHID = false;
    /**
     * 绘制表格
     */
    private void drawTable(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(axisColor);
        paint.setStrokeWidth(1f);

        // Column spacing is hLength divided into lineCountX - 1 gaps: 900 px and 13 lines give 75
        // px.
        vMargin = hLength / (lineCountX - 1);
        //绘制竖线
        for (int i = 0; i < lineCountX; i++) {
            canvas.drawLine(tableX + vMargin * i, tableY, tableX + vMargin * i, tableY + vLength, paint);
        }
        //横线使用虚线
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 2));
        // Here hMargin is pixels per data unit, not per gap: with vLength 340 and a y range of 100
        // it is 3.4, putting rows at 0, 20, 40 and 60 units below the top and two more at 70 and
        // 71. drawLabel relies on this same scale.
        if (isLightHID) {
            hMargin = vLength / (maxY - minY);
            for (int i = 0; i < 4; i++) {
                canvas.drawLine(tableX, tableY + 20 * i * hMargin, tableX + hLength, tableY + 20 * i * hMargin, paint);
            }
            canvas.drawLine(tableX, tableY + 70 * hMargin, tableX + hLength, tableY + 70 * hMargin, paint);
            canvas.drawLine(tableX, tableY + 71 * hMargin, tableX + hLength, tableY + 71 * hMargin, paint);
        } else {
            // Otherwise hMargin is the pixel gap between lineCountY evenly spaced rows, e.g. 340 /
            // 5 = 68.
            hMargin = vLength / (lineCountY - 1);
            for (int i = 0; i < lineCountY; i++) {
                canvas.drawLine(tableX, tableY + i * hMargin, tableX + hLength, tableY + i * hMargin, paint);
            }
        }
    }

    /**
     * 绘制标签坐标
     */
    private void drawLabel (Canvas canvas) {
        // hMargin and vMargin start at -1 and are set by drawTable, so this guards a call made
        // before any table was drawn.
        if (hMargin == -1 || vMargin == -1) {
            LogUtil.d("drawLabel: 出错了, 没有算出间距？"); return;
        }

        Paint mPaint = new Paint();
        mPaint.setColor(textColor);
        Rect rect = new Rect();

        // Data units per grid gap: 1440 minutes over 12 gaps gives 120 per column.
        float xNum = (float) (maxX - minX) / (lineCountX - 1);
        float yNum = (float) (maxY - minY) / (lineCountY - 1);
        // A zero range would make every label equal, so the axis bounds are overwritten with
        // -5..5; this changes the fields for all later drawing and conversions.
        if (xNum == 0) {
            maxX = 5;
            minX = -5;
            xNum = (float) (maxX - minX) / (lineCountX -1);
        }

        if (yNum == 0) {
            maxY = 5;
            minY = -5;
            yNum = (maxY - minY) / (lineCountY - 1);
        }

        if (isLightHID) {
            for (int i = 0; i < 4; i++) {
            // Labels for the fixed rows count down from maxY by the same offsets drawTable used,
            // placed with hMargin as pixels per unit.
            String xText = String.valueOf(Math.round(maxY -  i * 20));
            mPaint.setTextSize(getRightSize(mPaint, xText));
            mPaint.getTextBounds(xText, 0, xText.length(), rect);//测量字符串高宽 放到rect中
            canvas.drawText(xText, tableX -  rect.width() - 8, tableY + rect.height()/2 + i * hMargin * 20, mPaint);
            }
            String xText = String.valueOf(Math.round(maxY - 70));
            mPaint.setTextSize(getRightSize(mPaint, xText));
            mPaint.getTextBounds(xText, 0, xText.length(), rect);//测量字符串高宽 放到rect中
            canvas.drawText(xText, tableX -  rect.width() - 8, tableY + rect.height()/2 + hMargin * 70, mPaint);
        } else {
            for (int i = 0; i < lineCountY; i++) {
                // Each label is right-aligned 8 px left of the chart and centred on its row by
                // half the text height; getRightSize shrinks text that would not fit in tableX.
                String xText = String.valueOf(Math.round(maxY - i * yNum));
                mPaint.setTextSize(getRightSize(mPaint, xText));
                mPaint.getTextBounds(xText, 0, xText.length(), rect);
                canvas.drawText(xText, tableX -  rect.width() - 8, tableY + rect.height()/2 + i * hMargin, mPaint);
            }
        }

        if (unitY != null) {
            mPaint.setTextSize(getRightSize(mPaint, unitY));
            mPaint.getTextBounds(unitY, 0, unitY.length(), rect);//测量字符串高宽 放到rect中
            // The y unit is drawn midway between the view's top and the chart's top edge.
            canvas.drawText(unitY, tableX -  rect.width() - 8, tableY / 2, mPaint);//单位
        }

        // getRightSize left the paint at a scaled size, so the full size is restored for the time
        // labels.
        mPaint.setTextSize(textSize);
        for (int i = 0; i < lineCountX; i++) {
            // Each column gets its minute value formatted by TimeUtil.Min2Time plus the optional
            // unitX, centred under its line and 8 px below the chart.
            String time = TimeUtil.Min2Time(Math.round(minX + i * xNum)) + (unitX == null ? "" : unitX);
            mPaint.getTextBounds(time, 0, time.length(), rect);
            canvas.drawText(time, tableX - rect.width() / 2 + i * vMargin, tableY + vLength + rect.height() +8, mPaint);

        }
    }

    /**
     * 绘制连接线
     */
    private void drawLine(Canvas canvas) {
        // Joins every consecutive pair, copies included, so in repeat mode the wrap segments run
        // from outside the chart to the first and last real points.
        Paint paint = new Paint();
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        for (int i = 0; i < points.size() - 1; i++) {
            SlideYChartPoint startPoint = coordinateConversion(points.get(i));
            SlideYChartPoint endPoint = coordinateConversion(points.get(i + 1));
            canvas.drawLine(startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(), paint);
        }


        //x轴左右背景部分置为背景色
        Paint xp = new Paint();
        // The wrap segments reach into the left and right margins; filling each margin strip with
        // the background colour over the full content height (vLength + 2 * tableY) hides the part
        // outside the chart. Dots and labels are drawn afterwards, so they are not covered.
        xp.setColor(backgound);
        xp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawRect(new RectF(0,0, tableX, vLength + tableY + tableY), xp);

        xp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawRect(new RectF(tableX + hLength,0, tableX+ hLength + tableX, vLength + tableY + tableY), xp);
    }

    /**
     * 绘制节点
     */
    private void drawPoint (Canvas canvas) {
        // Only real points get dots; the one at list index checkIndex also gets an inner dot in
        // circleColorSel.
        Paint paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = isRepeat ? 1 : 0; i < (isRepeat ? points.size() - 1 : points.size()); i++) {
            paint.setColor(lineColor);
            SlideYChartPoint point = coordinateConversion(points.get(i));

            canvas.drawCircle(point.getX(), point.getY(), circleRadius, paint);
            //绘制选中的节点
            if (i == checkIndex) {
                paint.setColor(circleColorSel);
                canvas.drawCircle(point.getX(), point.getY(), circleRadius / 3 * 2, paint);
            }
        }
    }

    /**
     * SlideYChartPoint 对象必须按x轴的大小排序
     */
    public void setLine(ArrayList<SlideYChartPoint> data) {
        //循环
        checkIndex = isRepeat ? 1 : 0;
        // In repeat mode the caller's list itself gets the two wrap copies and is kept as points;
        // it must be sorted by x and non-empty. The selection resets to the first real point.
        if (checkIndex != 0) {
            SlideYChartPoint firstPoint = data.get(0);
            SlideYChartPoint first = new SlideYChartPoint(firstPoint.getX() + maxX, firstPoint.getY());
            SlideYChartPoint lastPoint = data.get(data.size() -1);
            SlideYChartPoint last = new SlideYChartPoint(lastPoint.getX() - maxX, lastPoint.getY());
            data.add(first);
            data.add(0, last);
        }
        points = data;
        fresh();
    }

    /**
     * Stores the list as given, without adding copies, so in repeat mode it must already contain
     * them, as the clones passed by onTouchEvent do.
     */
    public void refreshData (ArrayList<SlideYChartPoint> data) {
        points = data;
        fresh();
    }
    /**
     * 显示选中的当前的详细的信息
     */
    private PopupWindow mPopWin;
    /**
     * Shows a popup with the selected point's time and value, coloured with lineColor when that
     * point is in the list; any earlier popup is dismissed first, so at most one is shown.
     */
    private void showDetails(){
        if (mPopWin != null) {
            mPopWin.dismiss();
        }
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xffffffff);
        textView.setBackgroundResource(R.drawable.shape_pop_bg);
        GradientDrawable background = (GradientDrawable) textView.getBackground();
        if (points.contains(movePoint)) {
            background.setColor(lineColor);
        }
        textView.setPadding(20, 0, 20, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText("x:" + TimeUtil.Min2Time(Math.round(movePoint.getX()))  + ",y:" + Math.round(movePoint.getY()) + "%");
        mPopWin = new PopupWindow(textView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        /** 控制popupwindow 的焦点是否可获取，即包括获取输入光标，屏幕点击事件以及back事件，这里设置为不可获取 */
        mPopWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWin.setFocusable(false);
        SlideYChartPoint slideYChartPoint = coordinateConversion(movePoint);

        float xNum = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 9f;
        float yNum = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 9f;
        int _x = (int) (slideYChartPoint.getX() - xNum * 0.5);
        // showAsDropDown places the popup below the view's bottom edge, so a negative offset lifts
        // it: with height 400, point y 200 and a 40 px ninth, _y is -230 and the popup top sits 30
        // px above the point.
        int _y = -((int) (getHeight() - slideYChartPoint.getY() + yNum * 0.75f));
        mPopWin.showAsDropDown(this, _x, _y);

        mPopWin.update();

    }

    /**
     * 搜寻x轴和y轴的最小和最大值
     */
    private void searchMinAndMax() {
        // Widens the axis bounds to take in every point, comparing rounded values; the else-if
        // lets each point move at most one bound per axis.
        for (int i = 0; i < points.size(); i++) {
            SlideYChartPoint point = points.get(i);
            if (Math.round(point.getX()) > maxX) {
                maxX = Math.round(point.getX());
            } else if (Math.round(point.getX()) < minX) {
                minX = Math.round(point.getX());
            }
            if (Math.round(point.getY()) > maxY) {
                maxY = Math.round(point.getY());
            } else if (Math.round(point.getY()) < minY){
                minY = Math.round(point.getY());
            }
        }
    }

    /**
     * Sets the paint to textSize and left alignment, then returns textSize if the text fits in the
     * left margin less 8 px, or else scales it down by the ratio: with tableX 50 and a text width
     * of 84 px the result is 16 * 42 / 84 = 8.
     */
    private float getRightSize (Paint paint, String text) {
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        float width = paint.measureText(text);//文字的宽度
        if (width < tableX - 8) {
         return textSize;
        }
        return textSize * (tableX - 8) / width;
    }

    /**
     * The returned list is new but holds the same point objects, so changing a returned point
     * changes the chart.
     */
    public ArrayList<SlideYChartPoint> getPoints() {
        ArrayList<SlideYChartPoint> temp = (ArrayList<SlideYChartPoint>) points.clone();
        // In repeat mode the first and last entries, the copies, are dropped.
        if (isRepeat) {
            temp.remove(0);
            temp.remove(temp.size() - 1);
        }
        return temp;
    }



    public String getMoles () {
        float sum = 0;
        for (int i = 1; i < (isRepeat ? points.size() - 1 : points.size()); i++) {
            // Trapezoid rule over consecutive points: (y1 + y0) / 2 * (x1 - x0), then * 60 / 1e6.
            // For example, y = 100 over x 0..60 gives 200 * 60 * 60 / 2 / 1e6 = 0.36. The loop
            // starts at segment (0,1), so in repeat mode the wrap segment from the index-0 copy is
            // included. In repeat mode the segment into the end copy is left out, which covers
            // exactly one maxX period.
            sum += ((points.get(i).getY() + points.get(i - 1).getY()) * (points.get(i).getX() - points.get(i - 1).getX()) * 60 / 2 / 1000000.0f);
        }
       // String.format uses the default locale, so the decimal separator follows the device
       // settings.
       return String.format("%.2f", sum);
    }


    /**
     * 原始数值点坐标转换到控件的实际坐标
     */
    private SlideYChartPoint coordinateConversion (SlideYChartPoint point) {
        // Maps data values to view pixels: x grows right from tableX, and y grows upward from the
        // chart's bottom edge. With 0..1440 over 900 px and tableX 50, x 720 maps to 500; with
        // 0..100 over 340 px and tableY 30, y 25 maps to 285. A new point is returned and the
        // input is untouched.
        float x, y;
        if (maxX - minX== 0) {
            x=  0.5f * hLength;
        } else {
             x = tableX + (point.getX() - minX) /(maxX -  minX) * hLength;
        }

        if (maxY - minY == 0) {
            y = 0.5f * vLength;
        } else {
            y = tableY + vLength - (point.getY() - minY) /(maxY -  minY) * vLength;
        }

        return new SlideYChartPoint(x, y);
    }



    /**
     * y轴方向 数值显示和实际显示方向相反
     */
    private float coordinateConversionY (float y) {
        // Scales a pixel length to data units with no offset, e.g. 34 px with a range of 100 over
        // 340 px is 10; callers apply the direction.
        return (maxY - minY) / vLength * y;
    }

    private float coordinateConversionX (float x) {
        // Same scaling for x: with 1440 over 900 px each pixel is 1.6 minutes.
        return  (maxX - minX) / hLength * x;
    }

    /**
     * 保留两位小数
     */
    private String format2Bit (float value) {
            //创建一个数值格式化对象
            NumberFormat numberFormat = new DecimalFormat("###.00",
                    new DecimalFormatSymbols(Locale.CHINA));
            //格式化数字
            String result = numberFormat.format(value);
            // The pattern drops the leading zero for values under one, so 0.5 formats as .50 and
            // is returned as 0.50; Locale.CHINA symbols make the decimal point a dot.
            return result.startsWith(".") ? "0" + result : result;
    }


    /**
     * 刷新表格
     */
    private void fresh() {
        // initData comes first so the selection and geometry match the new list before the redraw;
        // postInvalidate may be called from any thread.
        initData();
        requestLayout();
        postInvalidate();
    }

    public SlideYChartPoint getMovePointPrevious() {
        return movePointPrevious;
    }

    public SlideYChartPoint getMovePointNext() {
        return movePointNext;
    }

    /**
     * No redraw is requested here; the new bounds take effect at the next draw or conversion.
     */
    public void setXAxisMinAndMax (int min, int max) {
        minX = min;
        maxX = max;
    }
    public void setYAxisMinAndMax (int min, int max) {
        minY = min;
        maxY = max;
    }

    public void setUnitY(String unitY) {
        this.unitY = unitY;
    }

    /**
     * Moves the selected point without the range checks used when dragging, and keeps the wrap
     * copies in step using the same first-point and last-point tests; in repeat mode movePointNext
     * must be set.
     */
    public void setMovePointX(int x) {
        if (movePoint != null) {
            movePoint.setX(x);

            if (isRepeat) {
                if (movePointFirst != null) {
                    points.get(points.size() - 1).setX(maxX + x);
                }
                if (movePointNext.getX() - maxX == points.get(1).getX()) {
                    points.get(0).setX(x - maxX);
                }
            }

            fresh();
        }
    }

    /**
     * Same as setMovePointX for y: no range check, and the wrap copies follow under the same
     * tests.
     */
    public void setMovePointY(int y) {
        if (movePoint != null) {
            movePoint.setY(y);

            if (isRepeat) {
                if (movePointFirst != null) {
                    points.get(points.size() - 1).setY(y);
                }
                if (movePointNext.getX() - maxX == points.get(1).getX()) {
                    points.get(0).setY(y);
                }
            }
            fresh();
        }
    }

    public void setIsAdd(boolean add) {
        isAdd = add;

    }
    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }

    public void setIsLightHID(boolean isLightHID) {
        this.isLightHID = isLightHID;
    }

    /**
     * Read on every drag event and on ACTION_UP; while it is null nothing is reported.
     */
    public OnCircleClickListener mOnCircleClickListener;

    public interface OnCircleClickListener{
        /**
         * @param value  当前移动的点的y的值
         * @param currentTime 当前时间
         * @param start 当前时间范围，起点
         * @param end  范围，终点
         * @param moles 曲线下的累计量
         */
        void onItemClick(String value, String currentTime, int start, int end, String moles);
    }

    public void setOnCircleClickListener(OnCircleClickListener listener){
        this.mOnCircleClickListener=listener;
    }

}
