// Stand-in for Google Play Billing (not an emoji2 class): BillingClient.Builder. a is the
// enable-pending-purchases marker (any object), b the purchases-updated listener; a() builds the
// client.
package androidx.emoji2.text;

import android.content.Context;

public final class f_2 {
    public Object a;
    public x0.i_2 b;

    /** The stand-in client talks to no service, so the context is not kept. */
    public f_2(Context context) {
    }

    public x0.a_2 a() {
        return new x0.a_2(b);
    }
}
