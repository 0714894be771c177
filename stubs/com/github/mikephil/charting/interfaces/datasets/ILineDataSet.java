// Stand-in for the chart library (com.github.mikephil.charting): the type under which line data
// holds its data sets (every one is a LineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {

    String getLabel();
}
