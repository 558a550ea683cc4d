// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here). It answers on the main
// looper like the SDK: a paywall per placement with one monthly product, and a profile with no
// active access level, so the app stays unpaid. Only a test's own call (grantAccess) makes
// "premium" active; the paywall view's purchase then reports it.
package com.adapty

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval
import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal
import java.util.UUID

object Adapty {
    private const val PRODUCT_ID = "premium_monthly"
    private val main = Handler(Looper.getMainLooper())
    var config: AdaptyConfig? = null
        private set
    var logLevel = AdaptyLogLevel.NONE
        private set
    private val profileId = UUID.randomUUID().toString()
    private var customerUserId: String? = null
    private var premiumActive = false
    val integrationIds = mutableMapOf<String, String>()
    val attributions = mutableListOf<Pair<String, Any>>()

    /** A test's own call: the store granted "premium" (as a completed purchase would). */
    fun grantAccess() {
        premiumActive = true
    }

    /** Takes a test's grant back, so the next test starts unpaid again. */
    fun revokeAccess() {
        premiumActive = false
    }

    internal fun profile() = AdaptyProfile(
        profileId,
        customerUserId,
        mapOf("premium" to AdaptyProfile.AccessLevel("premium", premiumActive)),
    )

    private fun <T> answer(callback: ResultCallback<T>, value: () -> T) = main.post {
        val result: AdaptyResult<T> = if (config == null) {
            AdaptyResult.Error(AdaptyError("Adapty is not activated", AdaptyErrorCode.NOT_ACTIVATED))
        } else {
            AdaptyResult.Success(value())
        }
        callback.onResult(result)
    }

    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
    }

    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    /**
     * Like setIntegrationIdentifier and updateAttribution below, this always reports no error,
     * even before activate, whereas the SDK's calls can fail with an error.
     */
    fun identify(customerUserId: String, callback: ErrorCallback) {
        this.customerUserId = customerUserId
        main.post { callback.onResult(null) }
    }

    fun setIntegrationIdentifier(key: String, value: String, callback: ErrorCallback) {
        integrationIds[key] = value
        main.post { callback.onResult(null) }
    }

    fun updateAttribution(attribution: Any, source: String, callback: ErrorCallback) {
        attributions.add(source to attribution)
        main.post { callback.onResult(null) }
    }

    fun getPaywall(placementId: String, locale: String? = null, loadTimeout: TimeInterval? = null, callback: ResultCallback<AdaptyPaywall>) =
        answer(callback) { AdaptyPaywall(placementId, locale, listOf(PRODUCT_ID)) }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) =
        answer(callback) { paywall.vendorProductIds.map(::product) }

    fun getProfile(callback: ResultCallback<AdaptyProfile>) = answer(callback) { profile() }

    /**
     * Every product gets a fixed 4.99 USD price and billing details built by reflection from a
     * literal JSON, whereas the SDK takes both from Google Play billing.
     */
    private fun product(id: String): AdaptyPaywallProduct {
        val json = """{"productId":"$id","type":"subs","title":"Premium","name":"Premium","description":"Premium"}"""
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance(json)
        return AdaptyPaywallProduct(id, details, AdaptyPaywallProduct.Price(BigDecimal("4.99"), "USD"))
    }
}
