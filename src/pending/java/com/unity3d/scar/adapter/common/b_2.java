/*
 * Ad error type whose getDomain is always "GMA". Static factories build one error per failure
 * kind. Each passes a c_2 code, a reason and an argument array, mostly placement id, request id
 * and reason, to the superclass.
 */
package com.unity3d.scar.adapter.common;

import scarmodels.AdPlacement;

/** Ad error reported in the GMA domain. */
public class b_2 extends m_2 {

    /**
     * Returned by getDomain for every instance.
     */
    private static final String DOMAIN = "GMA";

    /**
     * Builds an error with a null reason; the factories use the three-argument constructor
     * instead.
     */
    public b_2(c_2 code, Object... args) {
        super(code, null, args);
    }

    public static b_2 a(AdPlacement adPlacement) {
        // A placement id of "banner" gives "Cannot show ad that is not loaded for placement
        // banner".
        String reason =
                String.format(
                        "Cannot show ad that is not loaded for placement %s",
                        adPlacement.getPlacementId());
        return new b_2(c_2.AD_NOT_LOADED_ERROR, reason,
                new Object[] {adPlacement.getPlacementId(), adPlacement.getRequestId(), reason});
    }

    public static b_2 b(String reason) {
        // Only this factory passes an empty argument array.
        return new b_2(c_2.SCAR_UNSUPPORTED, reason, new Object[] { });
    }

    public static b_2 c(AdPlacement adPlacement, String reason) {
        return new b_2(c_2.INTERNAL_LOAD_ERROR, reason,
                new Object[] {adPlacement.getPlacementId(), adPlacement.getRequestId(), reason});
    }

    public static b_2 d(AdPlacement adPlacement, String reason) {
        return new b_2(c_2.INTERNAL_SHOW_ERROR, reason,
                new Object[] {adPlacement.getPlacementId(), adPlacement.getRequestId(), reason});
    }

    public static b_2 e(String reason) {
        // Carries only the reason, since signal errors have no placement.
        return new b_2(c_2.INTERNAL_SIGNALS_ERROR, reason,
                new Object[] {reason});
    }

    /**
     * Takes raw ids rather than an AdPlacement; k_2.e uses it when no ad is stored for a
     * placement.
     */
    public static b_2 f(String placementId, String requestId, String reason) {
        return new b_2(c_2.NO_AD_ERROR, reason,
            new Object[] {placementId, requestId, reason});
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    public b_2(c_2 code, String reason, Object... args) {
        super(code, reason, args);
    }
}
