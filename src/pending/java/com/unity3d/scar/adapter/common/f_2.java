package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import scarhandlers.AdapterListener;
import scarmodels.AdPlacement;
import scarmodels.AdRequest;

import java.util.List;

/**
 * Operations of an ad adapter used by the SCAR layer.
 */
public interface f_2 {

    /**
     * Initializes the adapter.
     */
    void a(Context context, boolean isTestMode, AdapterListener listener);

    /**
     * Loads an ad for the given placement id.
     */
    void b(Context context, String placementId, AdRequest adRequest, AdapterListener listener);

    /**
     * Loads a banner into the given layout.
     */
    void f(Context context, RelativeLayout bannerView, AdPlacement placement, int width, int height, g_2 listener);
    /**
     * Unlike b, these two take the whole AdPlacement rather than a bare placement id.
     */
    void d(Context context, AdPlacement placement, i_2 listener);
    void g(Context context, AdPlacement placement, h_2 listener);

    /**
     * Collects signals for the given placements.
     */
    void c(
            Context context,
            List placements,
            AdapterListener listener);

    /**
     * Shows the loaded ad of a placement.
     */
    void e(Activity activity, String requestId, String placementId);
}
