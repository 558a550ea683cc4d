/*
 * Models a provider call as either Success, which carries a value, or Error, which carries an
 * optional message, code and cause. Error extends SubscribeResult<Nothing>, so it fits wherever
 * any result type is expected.
 */
package app.subscription.model

/** A subscription provider's answer: the value, or its error message, code and cause. */
sealed class SubscribeResult<out T> {
    data class Success<T>(val data: T) : SubscribeResult<T>()
    data class Error(val message: String?, val code: String?, val cause: Throwable?) : SubscribeResult<Nothing>()
}

/** The store's word on the user: whether a purchase is active, and the provider's user id. */
data class SubscriptionStatus(val isPurchased: Boolean, val userId: String?)
