// Stand-in for the Adapty SDK's error type (io.adapty:android-sdk, not served here).
package com.adapty.errors

/**
 * Only four codes exist here, whereas the SDK's enum has many more.
 */
enum class AdaptyErrorCode { UNKNOWN, NOT_ACTIVATED, NO_PRODUCT_IDS_FOUND, USER_CANCELED }

class AdaptyError(override val message: String, val adaptyErrorCode: AdaptyErrorCode, override val cause: Throwable? = null) : Exception(message, cause)
