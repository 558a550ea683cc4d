// Stand-in for the AdMost SDK (vendor repository, not served here): init succeeds on the main
// looper, in-app purchases are kept, and the privacy-consent answer is "None" (not asked).
package admost.sdk.base

import android.app.Activity
import android.os.Handler
import android.os.Looper
import admost.sdk.listener.AdMostInitListener

class AdMostConfiguration private constructor(val appId: String) {
    class Builder(activity: Activity, private val appId: String) {
        fun build() = AdMostConfiguration(appId)
    }
}

class AdMost private constructor() {
    class TrackedPurchase(val price: Double, val currency: String, val productId: String, val transactionId: String, val tags: List<String>)

    val purchases = mutableListOf<TrackedPurchase>()
    var configuration: AdMostConfiguration? = null
        private set

    fun init(configuration: AdMostConfiguration, listener: AdMostInitListener) {
        this.configuration = configuration
        // Never calls onInitFailed, whereas the real SDK reports an init failure through it.
        Handler(Looper.getMainLooper()).post { listener.onInitCompleted() }
    }

    fun trackIAP(price: Double, currency: String, productId: String, transactionId: String, tags: Array<String>, isTest: Boolean) {
        purchases.add(TrackedPurchase(price, currency, productId, transactionId, tags.toList()))
    }

    fun interface PrivacyConsentListener {
        fun onConsentResult(consent: String?)
    }

    fun setPrivacyConsentListener(activity: Activity, listener: PrivacyConsentListener) {
        listener.onConsentResult("None")
    }

    companion object {
        private val instance = AdMost()

        @JvmStatic
        fun getInstance() = instance
    }
}
