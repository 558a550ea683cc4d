/*
 * Holds one purchase's raw JSON, signature, price and currency; productId and transactionId parse
 * that JSON again on every read.
 */
package app.subscription.model

import org.json.JSONObject

/** One store purchase as the paywall reports it; ids are read from the store's purchase JSON. */
data class PurchaseData(
    val originalJson: String,
    val signature: String,
    val price: Double,
    val currency: String,
) {
    val productId: String get() = JSONObject(originalJson).optString("productId")
    val transactionId: String get() = JSONObject(originalJson).optString("orderId")
}
