/*
 * Base SCAR adapter. It forwards initialization, ad loading and signal collection to the delegate
 * in field a. It shows ads from the concurrent map b, keyed by placement id. A missing placement
 * is reported to the handler in d as a no-ad error; otherwise the ad is stored in c and shown
 * through l_2.a.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import scarhandlers.AdapterDelegate;
import scarhandlers.AdapterListener;
import scarmodels.AdInstance;
import scarmodels.AdRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base layer for SCAR adapters. */
public abstract class k_2 implements f_2 {

    // Loaded ads by placement id
    public Map<String, AdInstance> b;
    /**
     * Error handler set by the constructor; e reports missing placements to it.
     */
    public d_2 d;
    /**
     * Delegate for a, b and c. It must be non-null before any of them is called.
     */
    public AdapterDelegate a;
    /**
     * Ad last chosen by e; the Runnable reads this field when it runs.
     */
    public AdInstance c;

    public k_2(d_2 errorHandler) {
        // A ConcurrentHashMap lets b be read and written from different threads; it rejects null
        // keys and values.
        this.b = new ConcurrentHashMap<>();
        this.d = errorHandler;
    }

    @Override
    public void a(Context context,
                  boolean isTestMode,
                  AdapterListener listener) {
        this.a.initialize(context, isTestMode, listener);
    }

    @Override
    public void b(Context context,
                  String placementId,
                  AdRequest adRequest,
                  AdapterListener listener) {
        this.a.loadAd(context, placementId, adRequest, listener);
    }

    @Override
    public void c(Context context, List placements, AdapterListener listener) {
        this.a.loadSignals(context, placements, listener);
    }


    @Override
    public void e(Activity activity, String requestId, String placementId) {
        // Lookup is by placementId only; requestId is used just in the error.
        AdInstance ad = b.get(placementId);
        if(ad == null) {
            // Example message: placement "p1" gives "Could not find ad for placement 'p1'.".
            d.handleError(b_2.f(placementId, requestId, "Could not find ad for placement '" + placementId + "'."));
        } else {
            // Stored in the field before scheduling, because the Runnable calls show on c rather
            // than on the local ad.
            c = ad;
            l_2.a(new Runnable() {
                @Override
                public void run() {
                    c.show(activity);
                }
            });
        }
    }
}
