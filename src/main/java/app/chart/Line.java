package app.chart;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.util.ChartUtils;

/**
 * Model for line that is present on line chart.
 */
public final class Line {
    /**
     * The constructor sets the final fields. The color fields stay mutable so callers can recolor
     * a line after building it.
     */
    public int darkColor = ChartUtils.DEFAULT_DARKEN_COLOR;
    public boolean hasLabels;

    public final boolean hasLines;

    public final boolean hasPoints;

    public int color = ChartUtils.DEFAULT_COLOR;

    // Shape of the point.
    public final int shape;

    // Stroke width of the line.
    public final int strokeWidth;

    // Radius of point.
    public final int pointRadius;

    // Values for this line.
    public final ArrayList values;

    /**
     * Creates a line with the given values.
     */
    public Line(ArrayList values) {
        // Defaults are stroke width 3, point radius 6, lines and points drawn, labels off, and
        // shape 1.
        this.strokeWidth = 3;
        this.pointRadius = 6;
        this.hasLines = true;
        this.hasPoints = true;
        this.hasLabels = false;
        this.shape = 1;
        NumberFormat instance = NumberFormat.getInstance();
        if (instance instanceof DecimalFormat) {
            ((DecimalFormat) instance).getDecimalFormatSymbols().getDecimalSeparator();
        }
        new ArrayList();
        // The list is stored as given, not copied, so later changes to it show up in the line.
        this.values = values;
    }

}
