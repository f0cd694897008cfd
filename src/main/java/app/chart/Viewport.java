/*
 * Holds a floating-point rectangle for chart boundaries, given as left, top, right and bottom.
 * Height is top minus bottom, so the vertical axis grows upward. Values can be copied between
 * viewports, compared, hashed, and written to a Parcel in a fixed field order.
 */
package app.chart;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

/**
 * Viewport with floating points, used to set or obtain boundaries of chart data.
 */
public final class Viewport implements Parcelable {

    /**
     * Rebuilding a viewport from a Parcel depends on this creator reading the four floats in the
     * same order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<Viewport> CREATOR = new ParcelCreator(6);

    // top-bottom-left-right coordinates.
    public float top;
    public float right;
    public float left;
    public float bottom;

    /**
     * Return height of viewport.
     */
    public final float height() {
        // Example: top 5 and bottom 1 give a height of 4; if top is below bottom the result is
        // negative.
        return this.top - this.bottom;
    }

    /**
     * Copy values from other viewport into current one.
     */
    public final void copyFrom(Viewport viewport) {
        this.left = viewport.left;
        this.top = viewport.top;
        this.right = viewport.right;
        this.bottom = viewport.bottom;
    }

    /**
     * Returns width of viewport.
     */
    public final float width() {
        // Example: left 0 and right 10 give a width of 10.
        return this.right - this.left;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The hash takes the fields in the order bottom, left, right, top, each as its raw bit
        // pattern and weighted by 31.
        int floatToIntBits = ((31 * (Float.floatToIntBits(this.bottom) + 31)) + Float.floatToIntBits(this.left)) * 31;
        return (31 * (floatToIntBits + Float.floatToIntBits(this.right))) + Float.floatToIntBits(this.top);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Viewport.class != obj.getClass()) {
            return false;
        }
        Viewport viewport = (Viewport) obj;
        // Comparing bit patterns makes NaN equal to NaN but treats 0.0f and -0.0f as different,
        // which matches the way hashCode combines the same bits.
        if (Float.floatToIntBits(this.bottom) != Float.floatToIntBits(viewport.bottom)) {
            return false;
        }
        if (Float.floatToIntBits(this.left) != Float.floatToIntBits(viewport.left)) {
            return false;
        }
        if (Float.floatToIntBits(this.right) == Float.floatToIntBits(viewport.right)) {
            return (Float.floatToIntBits(this.top) == Float.floatToIntBits(viewport.top));
        }
        return false;
    }

    public final String toString() {
        return "Viewport [left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The written order is left, top, right, bottom, and any reader of this Parcel must read
        // the fields back in that same order.
        parcel.writeFloat(this.left);
        parcel.writeFloat(this.top);
        parcel.writeFloat(this.right);
        parcel.writeFloat(this.bottom);
    }
}
