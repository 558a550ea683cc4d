// Stand-in for the Adjust SDK (adjust-android, not served here): it keeps the config it is
// started with and every event it is sent (token, revenue, currency), and answers the device's
// Adjust id and an organic attribution once started.
package com.adjust.sdk

import android.content.Context

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var logLevel: LogLevel = LogLevel.INFO
        private set
    var fbAppId: String? = null
        private set

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun setFbAppId(id: String) {
        fbAppId = id
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

class AdjustEvent(val eventToken: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}

class AdjustAttribution(val network: String?)

fun interface OnAttributionReadListener {
    fun onAttributionRead(attribution: AdjustAttribution)
}

fun interface OnAdidReadListener {
    fun onAdidRead(adid: String)
}

object Adjust {
    var config: AdjustConfig? = null
        private set
    val events = mutableListOf<AdjustEvent>()

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        this.config = config
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        // Only records the event, whereas the SDK sends it to Adjust's servers.
        events.add(event)
    }

    @JvmStatic
    fun getAttribution(listener: OnAttributionReadListener) {
        if (config != null) listener.onAttributionRead(AdjustAttribution("Organic"))
    }

    @JvmStatic
    fun getAdid(listener: OnAdidReadListener) {
        // The id is made from the app token and given at once, whereas the SDK's adid is assigned
        // by Adjust's servers.
        config?.let { listener.onAdidRead("adid-" + it.appToken) }
    }
}
