package app.chart;

/**
 * Chart data: the line data model implements it.
 */
public interface ChartDataProvider {
}
