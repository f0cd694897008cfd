/*
 * Describes a whole line chart as a list of lines plus optional X and Y axes, both left null until
 * assigned. A static helper builds a ready-made data set with one four-point line for quick use.
 */
package app.chart;

import java.util.ArrayList;

import lecho.lib.hellocharts.util.ChartUtils;

/**
 * Model for whole line chart, contains its axes and lines.
 */
public final class LineChartData implements ChartDataProvider {
    public ArrayList lines;
    public final int darkenedColor;
    public Axis axisX;
    public Axis axisY;

    public LineChartData() {
        // The darkened colour is computed once here from the library's default darken colour and
        // cannot change afterwards.
        this.darkenedColor = ChartUtils.darkenColor(ChartUtils.DEFAULT_DARKEN_COLOR);
        this.lines = new ArrayList();
        this.axisX = null;
        this.axisY = null;
    }
    /**
     * Produces points (0,2), (1,4), (2,3) and (3,4) joined in one line, replacing the empty list
     * the constructor created; both axes stay null.
     */
    public static LineChartData generateSampleData() {
        LineChartData data = new LineChartData();
        ArrayList values = new ArrayList(4);
        values.add(new PointValue(0, 2));
        values.add(new PointValue(1, 4));
        values.add(new PointValue(2, 3));
        values.add(new PointValue(3, 4));
        Line line = new Line(values);
        ArrayList lines = new ArrayList(1);
        lines.add(line);
        data.lines = (lines);
        return data;
    }
}
