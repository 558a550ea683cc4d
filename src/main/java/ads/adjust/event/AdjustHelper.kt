/*
 * Connects the ad revenue code to the Adjust SDK. initialize builds the RevenueTracker and
 * AdjustEventTracker, configures and starts the SDK, and passes the attribution and ad id to other
 * components. All reporting goes through trackEvent, which sends an Adjust event with an optional
 * USD revenue. onImpression needs initialize to have run first.
 */
package ads.adjust.event

import logging.Logger
import ads.remote.ClarityLauncher
import paywall.ui.SubscribeManager
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

object AdjustHelper {
    /**
     * Assigned in initialize; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var cumulativeCpmManager: RevenueTracker

    private var eventTracker: AdjustEventTracker? = null

    private fun onAttributionChanged(attribution: AdjustAttribution) {
        SubscribeManager.getOrCreate().setAdjustAttribution(attribution)
    }

    private fun onAdidReceived(adid: String) {
        ClarityLauncher.setAdjustAdIdReflectively(adid)
        SubscribeManager.getOrCreate().setAdjustAdid(adid)
    }

    /**
     * A null revenue sends the event without revenue; otherwise the amount is tagged as USD.
     */
    private fun trackEvent(eventName: String, revenue: Double?) {
        val adjustEvent = AdjustEvent(eventName)
        if (revenue != null) {
            adjustEvent.setRevenue(revenue, "USD")
        }
        Adjust.trackEvent(adjustEvent)
    }

    fun onImpression(impression: Double, adUnitIdEventThreshold1: String?, adUnitIdEventThreshold2: String?) {
        // The impression value is divided by 1000, e.g. 120.0 becomes 0.12 USD, and that amount
        // goes with both threshold events.
        val revenueInUSD = impression / 1000
        // Threshold events fire on every qualifying impression with no dedup: 120.0 passes both
        // the 5.0 and the 100.0 checks.
        adUnitIdEventThreshold1?.takeIf { impression >= 5.0 }?.let { trackEvent(it, revenueInUSD) }
        adUnitIdEventThreshold2?.takeIf { impression >= 100.0 }?.let { trackEvent(it, revenueInUSD) }

        Logger.log("CUMULATIVE_CPM", "on impression $revenueInUSD")
        // The tracker invokes the lambda with an event id and a total when its own rule is met,
        // and that total is sent as the revenue.
        cumulativeCpmManager.addRevenue(revenueInUSD) { adjustId, totalRevenue ->
            Logger.log("CUMULATIVE_CPM", "adjustId= $adjustId, totalRevenue= $totalRevenue")
            trackEvent(adjustId, totalRevenue.toDouble())
        }
    }

    fun initialize(application: Application, appToken: String, mainActivity: Class<*>) {
        cumulativeCpmManager = RevenueTracker(application)

        eventTracker = AdjustEventTracker(application, cumulativeCpmManager, mainActivity) { adjustId, totalRevenue ->
            Log.e("adjust_event", "event = $adjustId, revenue = $totalRevenue")
            trackEvent(adjustId, totalRevenue.toDouble())
        }

        // Create adjust config
        var environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        // Debuggable builds report to the sandbox environment, all others to production.
        if (0 != (application.getApplicationInfo().flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX
        }

        val config = AdjustConfig(application, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        getFacebookAppId(application)?.let { config.setFbAppId(it) }
        Adjust.initSdk(config)

        // Both are requested after initSdk; the results go to SubscribeManager, and the ad id also
        // goes to ClarityLauncher.
        Adjust.getAttribution(::onAttributionChanged)
        Adjust.getAdid(::onAdidReceived)
    }

    fun getFacebookAppId(application: Application): String? {
        val ai = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        // Returns null when the manifest has no meta-data bundle or no such key.
        return ai.metaData?.getString("com.facebook.sdk.ApplicationId")
    }
}
