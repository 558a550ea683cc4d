/*
 * Sends one ad_revenue analytics event per call. The platform name comes from the unit, and the
 * source network, unit id, format and revenue come from the mediation ad object, with the currency
 * always set to USD.
 */
package ads.revenue

import ads.display.AdEvents
import androidx.core.os.bundleOf
import com.applovin.mediation.MaxAd
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** Logs each paid impression to analytics with its network, unit, format and value in USD. */
object AdRevenueTracker {
    fun track(unit: AdEvents, ad: MaxAd) {
        Firebase.analytics.logEvent(
            "ad_revenue",
            bundleOf(
                "ad_platform" to unit.providerName,
                "ad_source" to ad.networkName,
                "ad_unit_name" to ad.adUnitId,
                "ad_format" to ad.format,
                "value" to ad.revenue,
                "currency" to "USD",
            ),
        )
    }
}
