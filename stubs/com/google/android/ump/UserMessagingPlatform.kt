// Stand-in for Google's User Messaging Platform (user-messaging-platform, not served here).
// Consent is not required unless a test sets consentRequired; then the form, once shown and
// dismissed, records the consent as obtained. Answers come on the main looper, like the SDK's.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val ids = mutableListOf<String>()

        fun setDebugGeography(geography: Int) = apply { this.geography = geography }
        fun addTestDeviceHashedId(id: String) = apply { ids.add(id) }
        fun build() = ConsentDebugSettings(geography, ids.toList())
    }
}

class ConsentRequestParameters private constructor(val debugSettings: ConsentDebugSettings?) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debugSettings = settings }
        fun build() = ConsentRequestParameters(debugSettings)
    }
}

class ConsentInformation internal constructor() {
    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    var consentStatus = ConsentStatus.UNKNOWN
        private set
    internal var obtained = false

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener,
        failure: OnConsentInfoUpdateFailureListener,
    ) {
        // The debug settings in params are ignored and failure is never called; in the UMP SDK,
        // DEBUG_GEOGRAPHY_EEA on a test device makes consent required, whereas here only
        // consentRequired does.
        Handler(Looper.getMainLooper()).post {
            consentStatus = when {
                obtained -> ConsentStatus.OBTAINED
                UserMessagingPlatform.consentRequired -> ConsentStatus.REQUIRED
                else -> ConsentStatus.NOT_REQUIRED
            }
            success.onConsentInfoUpdateSuccess()
        }
    }

    fun canRequestAds() = consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

    internal fun record() {
        obtained = true
        consentStatus = ConsentStatus.OBTAINED
    }
}

class ConsentForm internal constructor(private val information: ConsentInformation) {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }

    fun show(activity: Activity, listener: OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post {
            information.record()
            listener.onConsentFormDismissed(null)
        }
    }
}

object UserMessagingPlatform {
    /** A test's own switch: the user is in a region where consent is required. */
    var consentRequired = false
    private val information = ConsentInformation()

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }

    @JvmStatic
    fun getConsentInformation(context: Context) = information

    @JvmStatic
    fun loadConsentForm(context: Context, success: OnConsentFormLoadSuccessListener, failure: OnConsentFormLoadFailureListener) {
        // The failure listener is never called here, and the form shows no UI before it records
        // consent.
        Handler(Looper.getMainLooper()).post { success.onConsentFormLoadSuccess(ConsentForm(information)) }
    }
}
