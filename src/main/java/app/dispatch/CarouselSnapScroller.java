package app.dispatch;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.V_2;
import androidx.recyclerview.widget.x_2;
import androidx.recyclerview.widget.z_2;

/**
 * mode 0 makes b, c and f neutral; mode 1 changes d, e and h; any other mode behaves exactly like
 * the superclass.
 */
public final class CarouselSnapScroller extends x_2 {
    public final int mode;
    public final Object owner;

    public CarouselSnapScroller(Object owner, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public int b(View view, int preference) {
        switch (this.mode) {
            // Mode 0 always reports zero from b and c.
            case 0: {
                return 0;
            }
            default: 
        }
        return super.b(view, preference);
    }

    @Override
    public int c(View view, int preference) {
        switch (this.mode) {
            case 0: {
                return 0;
            }
            default: 
        }
        return super.c(view, preference);
    }

    @Override
    public float d(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            default: {
                return super.d(displayMetrics);
            }
            case 1: 
        }
        // Mode 1 uses 100 / densityDpi, e.g. 320 dpi gives 0.3125.
        return 100.0f / (float)displayMetrics.densityDpi;
    }

    @Override
    public int e(int distance) {
        switch (this.mode) {
            default: {
                return super.e(distance);
            }
            case 1: 
        }
        // Mode 1 caps the value at 100 whatever the distance.
        return Math.min(100, super.e(distance));
    }

    @Override
    public PointF f(int position) {
        switch (this.mode) {
            case 0: {
                // Mode 0 always returns null here.
                return null;
            }
            default: 
        }
        return super.f(position);
    }

    @Override
    public void h(View view, V_2 action) {
        switch (this.mode) {
            default: {
                super.h(view, action);
                return;
            }
            case 1: 
        }
        z_2 snapHelper = (z_2)this.owner;
        int[] distances = snapHelper.b(snapHelper.a.getLayoutManager(), view);
        int dx = distances[0];
        int dy = distances[1];
        // Uses the larger axis distance: if e gives its cap of 100, then 100 / 0.3356 rounds up to
        // 298.
        int time = (int)Math.ceil((double)this.e(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
        // When time is zero the action is left untouched.
        if (time > 0) {
            DecelerateInterpolator interpolator = this.j;
            action.a = dx;
            action.b = dy;
            action.c = time;
            action.e = interpolator;
            action.f = true;
        }
    }
}
