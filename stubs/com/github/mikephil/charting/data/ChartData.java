// Stand-in for the chart library (com.github.mikephil.charting): what line, bar and combined data
// share: the data sets and the bounds of their entries, per y axis.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected List<T> mDataSets;
    private float xMin;
    private float xMax;
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];

    public ChartData() {
        this(new ArrayList<>());
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    private static DataSet<?> set(Object t) {
        return (DataSet<?>) t;
    }

    /** Works out the bounds again from every set that holds entries. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin[0] = yMin[1] = Float.MAX_VALUE;
        yMax[0] = yMax[1] = -Float.MAX_VALUE;
        for (T t : mDataSets) {
            DataSet<?> s = set(t);
            // Each set's bounds are worked out again here, so changed entries count without
            // calling the set's notifyDataSetChanged; the library's ChartData only reads the
            // bounds each set last worked out.
            s.calcMinMax();
            if (s.getEntryCount() == 0) {
                continue;
            }
            int axis = s.getAxisDependency() == YAxis.AxisDependency.LEFT ? 0 : 1;
            xMin = Math.min(xMin, s.getXMin());
            xMax = Math.max(xMax, s.getXMax());
            yMin[axis] = Math.min(yMin[axis], s.getYMin());
            yMax[axis] = Math.max(yMax[axis], s.getYMax());
        }
        // With no entries at all, the x bounds here, and below both axes' y bounds, become 0,
        // where the library's ChartData leaves them at the float extremes.
        if (xMin > xMax) {
            xMin = xMax = 0f;
        }
        // An axis without sets of its own shows the other axis's bounds.
        for (int axis = 0; axis < 2; axis++) {
            if (yMin[axis] > yMax[axis]) {
                yMin[axis] = yMin[1 - axis] > yMax[1 - axis] ? 0f : yMin[1 - axis];
                yMax[axis] = yMin[1 - axis] > yMax[1 - axis] ? 0f : yMax[1 - axis];
            }
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            mDataSets.add(dataSet);
            notifyDataChanged();
        }
    }

    public boolean removeDataSet(T dataSet) {
        boolean removed = mDataSets.remove(dataSet);
        if (removed) {
            notifyDataChanged();
        }
        return removed;
    }

    public void setDrawValues(boolean enabled) {
        for (T t : mDataSets) {
            set(t).setDrawValues(enabled);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T t : mDataSets) {
            count += set(t).getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return yMin[axis == YAxis.AxisDependency.LEFT ? 0 : 1];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return yMax[axis == YAxis.AxisDependency.LEFT ? 0 : 1];
    }
}
