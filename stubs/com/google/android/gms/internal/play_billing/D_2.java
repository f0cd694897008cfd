// Stand-in for Google Play Billing: the bundled list helper; t makes an immutable copy.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class D_2 {

    private D_2() {
    }

    public static List t(Collection c) {
        return Collections.unmodifiableList(new ArrayList(c));
    }
}
