package chartutil;

import lecho.lib.hellocharts.util.ChartUtils;

/**
 * Colours of the charts: the chart library's defaults, and the line colour of the score graph.
 */
public final class ChartDefaults {
    public static final int DEFAULT_COLOR = ChartUtils.DEFAULT_COLOR;
    public static final int DEFAULT_VALUE = ChartUtils.DEFAULT_DARKEN_COLOR;
    public static final int DEFAULT_LINE_COLOR = ChartUtils.COLOR_BLUE;

    public static int darken(int color) {
        return ChartUtils.darkenColor(color);
    }
}
