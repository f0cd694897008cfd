/*
 * Implements the Parcelable creator for Viewport; kind is stored but never read.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.chart.Viewport;

/**
 * Rebuilds a chart Viewport (kind 6) from a parcel, in the order Viewport writes it: left, top,
 * right, bottom.
 */
public final class ParcelCreator implements Parcelable.Creator<Viewport> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Viewport createFromParcel(Parcel parcel) {
        Viewport viewport = new Viewport();
        // The four floats must be read in the order they were written, or the sides come back
        // swapped.
        viewport.left = parcel.readFloat();
        viewport.top = parcel.readFloat();
        viewport.right = parcel.readFloat();
        viewport.bottom = parcel.readFloat();
        return viewport;
    }

    @Override
    public final Viewport[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new Viewport[size];
    }
}
