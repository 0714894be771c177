// Stand-in for the chart library (com.github.mikephil.charting): line data and bar data drawn on
// one chart; its data sets are those of both, lines first.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<?>> {
    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    @Override
    public void notifyDataChanged() {
        mDataSets.clear();
        if (lineData != null) {
            for (Object set : lineData.getDataSets()) {
                mDataSets.add((DataSet<?>) set);
            }
        }
        if (barData != null) {
            mDataSets.addAll(barData.getDataSets());
        }
        super.notifyDataChanged();
    }

    /** Removes the set from the line data or the bar data, whichever holds it. */
    @Override
    public boolean removeDataSet(DataSet<?> dataSet) {
        boolean removed = false;
        if (lineData != null && dataSet instanceof LineDataSet) {
            removed = lineData.removeDataSet((LineDataSet) dataSet);
        }
        if (!removed && barData != null && dataSet instanceof BarDataSet) {
            removed = barData.removeDataSet((BarDataSet) dataSet);
        }
        notifyDataChanged();
        return removed;
    }
}
