// Stand-in for the Adapty SDK's models (io.adapty:android-sdk, not served here).
package com.adapty.models

import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal

class AdaptyConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = AdaptyConfig(apiKey)
    }
}

class AdaptyPaywall(val placementId: String, val locale: String?, val vendorProductIds: List<String>)

class AdaptyPaywallProduct(val vendorProductId: String, val productDetails: ProductDetails, val price: Price) {
    class Price(val amount: BigDecimal, val currencyCode: String)
}

/**
 * Holds only ids and access levels, whereas the SDK's profile also carries subscriptions,
 * non-subscriptions and custom attributes.
 */
class AdaptyProfile(val profileId: String, val customerUserId: String?, val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val id: String, val isActive: Boolean)
}

class AdaptyPurchase(val originalJson: String, val signature: String)

sealed class AdaptyPurchaseResult {
    class Success(val profile: AdaptyProfile, val purchase: AdaptyPurchase?) : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()
}
