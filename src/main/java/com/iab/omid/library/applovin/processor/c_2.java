package com.iab.omid.library.applovin.processor;

import android.view.View;

import com.iab.omid.library.applovin.utils.e;
import com.iab.omid.library.applovin.utils.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

/**
 * Processor that reports an all-zero rectangle for itself and hands each distinct root view of the
 * active ad sessions to the wrapped processor.
 */
public class c_2 implements a_2 {
    private final a_2 a;

    public ArrayList<View> a() {
        ArrayList<View> arrayList = new ArrayList<>();
        com.iab.omid.library.applovin.internal.c_2 registry = com.iab.omid.library.applovin.internal.c_2.c();
        if (registry != null) {
            Collection<com.iab.omid.library.applovin.adsession.a_2> sessions = registry.a();
            // Map capacity is twice the session count plus 3; for 4 sessions that is 11.
            int size = (sessions.size() * 2) + 3;
            // Keys are compared by identity, so sessions that share one window root add that root
            // only once.
            IdentityHashMap identityHashMap = new IdentityHashMap(size);
            for (com.iab.omid.library.applovin.adsession.a_2 session : sessions) {
                View adView = session.e();
                if (adView != null && h.g(adView)) {
                    View rootView = adView.getRootView();
                    if (!(rootView == null || identityHashMap.containsKey(rootView))) {
                        identityHashMap.put(rootView, rootView);
                        float d = h.d(rootView);
                        // Keep the root views ordered by ascending h.d value
                        int size2 = arrayList.size();
                        // Insertion step: stop at the first entry not greater than d. Roots with
                        // equal values therefore keep their discovery order.
                        while (true) {
                            if (size2 <= 0) {
                                break;
                            } else if (!(h.d((View) arrayList.get(size2 - 1)) > d)) {
                                break;
                            } else {
                                size2--;
                            }
                        }
                        arrayList.add(size2, rootView);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public JSONObject a(View view) {
        JSONObject json = com.iab.omid.library.applovin.utils.c_2.a(0, 0, 0, 0);
        com.iab.omid.library.applovin.utils.c_2.a(json, e.a());
        return json;
    }

    @Override
    public void a(View view, JSONObject jSONObject, a_2.a_3 childWalker, boolean rootFlag, boolean forwardFlag) {
        // The root list is rebuilt on every call. The passed view and rootFlag are not used here.
        for (View rootView : a()) {
            childWalker.a(rootView, a, jSONObject, forwardFlag);
        }
    }

    public c_2(a_2 processor) {
        this.a = processor;
    }
}
