/*
 * Receives purchase updates and drops them; code is stored but no method reads it.
 */
package com.applovin.impl.sdk.ad;

import java.util.List;

/**
 * The purchases-updated listener of the billing clients that only read purchases (code 20 the
 * splash screen, 19 the About screen, 21 the Pro screen's details check): they start no buy, so
 * an update needs no action here.
 */
public final class g_2 implements x0.i_2 {
    public final int code;

    public g_2(int code) {
        this.code = code;
    }

    /**
     * The result and the purchase list are both ignored, whatever they hold.
     */
    @Override
    public final void b(x0.e result, List purchases) {
    }
}
