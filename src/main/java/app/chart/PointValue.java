/*
 * Stores one chart point as its current x and y plus an origin copy of both. Equality compares all
 * four coordinates, the hash mixes the same four fields, and the text form shows only the current
 * x and y.
 */
package app.chart;

import java.util.Arrays;

/**
 * Model to represent single point on line chart.
 */
public final class PointValue {

    public float originY;
    public float originX;
    public float x;
    public float y;
    /**
     * The origin starts equal to the given coordinates, so a freshly built point reports originX
     * == x and originY == y.
     */
    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
        this.originX = x;
        this.originY = y;
    }

    @Override
    public final int hashCode() {
        // Each coordinate that is exactly zero contributes 0 rather than its bit pattern; the
        // others are folded in with a multiplier of 31 in the order x, y, originX, originY.
        int hashCode = ((this.x != 0.0f ? Float.floatToIntBits(this.x) : 0) * 31 + (this.y != 0.0f ? Float.floatToIntBits(this.y) : 0)) * 31;
        hashCode = (hashCode + (this.originX != 0.0f ? Float.floatToIntBits(this.originX) : 0)) * 31;
        return (hashCode + (this.originY != 0.0f ? Float.floatToIntBits(this.originY) : 0)) * 29791;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (PointValue.class != obj.getClass()) {
            return false;
        }
        PointValue pointValue = (PointValue) obj;
        if (Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        if (Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        // Origins are compared before the current coordinates, and Float.compare treats NaN as
        // equal to NaN.
        if (Float.compare(pointValue.originX, this.originX) != 0) {
            return false;
        }
        if (Float.compare(pointValue.originY, this.originY) != 0) {
            return false;
        }
        if (Float.compare(pointValue.x, this.x) != 0) {
            return false;
        }
        if (Float.compare(pointValue.y, this.y) != 0) {
            return false;
        }
        if (Arrays.equals((char[]) null, (char[]) null)) {
            return true;
        }
        return false;
    }

    public final String toString() {
        return "PointValue [x=" + this.x + ", y=" + this.y + "]";
    }
}
