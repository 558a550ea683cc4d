/*
 * Runs the Google User Messaging Platform consent flow for ads and reports the result.
 * fetchConsentStatus and checkConsentRequired only ask for the consent status, and return a
 * default without contacting UMP when the remote switch is off. obtainConsent either ends at once
 * when ads may already be requested, or requests a consent info update and then loads and shows
 * the form when forced or required. Each ending path of obtainConsent sets canRequestAds on
 * AdsConfigProvider and calls onCompleted.
 */
package consent

import ads.config.AdsConfigProvider
import ads.remote.RemoteConfigManager
import ads.remote.UserConsentStore

import android.app.Activity
import android.widget.Toast

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import logging.Logger
import core.R

object ConsentManager {

    /**
     * Remote Config switch. When it is false, fetchConsentStatus reports UNKNOWN and
     * checkConsentRequired reports false, and neither makes a UMP request. obtainConsent never
     * reads it.
     */
    private const val KEY_USE_DIALOG = "google_consent_dialog"
    private const val MODULE_NAME = "CONSENT"
    /**
     * Analytics event names: consent_done marks the end of the flow, consent_seen a shown form,
     * and consent_fail a failed info update.
     */
    private const val CONSENT_EVENT_UNKNOWN = "consent_unknown"
    private const val CONSENT_EVENT_FINISHED = "consent_done"
    private const val CONSENT_EVENT_SEEN = "consent_seen"
    private const val CONSENT_EVENT_FAILED = "consent_fail"

    fun fetchConsentStatus(activity: Activity, callback: (Int) -> Unit) {
        if (!RemoteConfigManager.getBoolean(KEY_USE_DIALOG)) {
            callback(ConsentInformation.ConsentStatus.UNKNOWN)
        } else {
            // Sets the EEA debug geography for the listed test device, so UMP treats that device
            // as needing consent.
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                .build()

            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            // The update runs asynchronously. UMP calls either the success lambda, which reads the
            // refreshed status, or the error lambda, which falls back to UNKNOWN.
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                { notifyConsentStatus(callback, consentInformation) },
                { formError -> notifyConsentError(callback, formError) },
            )
        }
    }

    /**
     * Reports true when the refreshed status is REQUIRED or OBTAINED. NOT_REQUIRED, UNKNOWN, an
     * update error and the switch being off all give false.
     */
    fun checkConsentRequired(activity: Activity, callback: (Boolean) -> Unit) {
        if (!RemoteConfigManager.getBoolean(KEY_USE_DIALOG)) {
            callback(false)
        } else {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                .build()

            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                { notifyConsentRequired(callback, consentInformation) },
                { formError -> notifyConsentRequiredError(callback, formError) },
            )
        }
    }

    /**
     * redisplayDialog forces the form to be shown even when consent is not required. Every path
     * shown here passes false to onCompleted.
     */
    fun obtainConsent(activity: Activity, redisplayDialog: Boolean, onCompleted: (Boolean) -> Unit) {
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // Shortcut: when UMP already allows ad requests and no redisplay is asked for, the flow
        // ends without a network update.
        if (!redisplayDialog && consentInformation.canRequestAds()) {
            Firebase.analytics.logEvent(CONSENT_EVENT_FINISHED, null)
            Logger.info(
                MODULE_NAME,
                "Consent flow completed because canRequestAds or not force"
            )
            AdsConfigProvider.instance().canRequestAds(true)
            onCompleted(false)
        } else {
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                { showConsentIfNeeded(consentInformation, redisplayDialog, activity, onCompleted) },
                { formError -> onConsentUpdateFailed(activity, redisplayDialog, onCompleted, formError) }
            )
        }
    }

    private fun showConsentIfNeeded(
        info: ConsentInformation,
        force: Boolean,
        activity: Activity,
        onCompleted: (Boolean) -> Unit,
    ) {
        // UNKNOWN is only logged here. Unless forced, it then takes the not-required branch below,
        // and ads are allowed.
        if (info.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN) {
            Firebase.analytics.logEvent(CONSENT_EVENT_UNKNOWN, null)
        }
        // For example, force false with status NOT_REQUIRED skips the form and enables ads. Force
        // true with OBTAINED still loads and shows the form.
        if (force || info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            UserMessagingPlatform.loadConsentForm(
                activity,
                { consentForm ->
                    showConsentForm(activity, force, onCompleted, consentForm)
                },
                { formError ->
                    onConsentFormFailed(force, activity, onCompleted, formError)
                }
            )
        } else {
            Logger.info(MODULE_NAME, "not required to show")
            Firebase.analytics.logEvent(CONSENT_EVENT_FINISHED, null)
            AdsConfigProvider.instance().canRequestAds(true)
            onCompleted(false)
        }
    }

    private fun showConsentForm(
        activity: Activity,
        force: Boolean,
        onCompleted: (Boolean) -> Unit,
        consentForm: ConsentForm,
    ) {
        Logger.info(MODULE_NAME, "Consent dialog is showing")
        Firebase.analytics.logEvent(CONSENT_EVENT_SEEN, null)
        // UMP calls this when the form is dismissed, with a null error if the form closed
        // normally.
        consentForm.show(activity) { formError ->
            onConsentFormDismissed(force, activity, onCompleted, formError)
        }
    }

    private fun onConsentFormDismissed(
        force: Boolean,
        activity: Activity,
        onCompleted: (Boolean) -> Unit,
        formError: FormError?
    ) {
        if (!force) Firebase.analytics.logEvent(CONSENT_EVENT_FINISHED, null)
        // Stored consent becomes true after any dismissal, even one that reports an error.
        UserConsentStore(activity).consent = true
        // Ads are allowed only when the form closed without an error.
        AdsConfigProvider.instance().canRequestAds(formError == null)
        if (formError != null && force) showProblemToast(activity)
        onCompleted(false)
    }

    /**
     * Loading the form failed. Ads are disabled, the stored consent is left unchanged, and the
     * toast appears only on a forced request.
     */
    private fun onConsentFormFailed(
        force: Boolean, activity: Activity,
        onCompleted: (Boolean) -> Unit, formError: FormError
    ) {
        Logger.error(MODULE_NAME, "Failed ${formError.errorCode}/${formError.message}")
        Firebase.analytics.logEvent(CONSENT_EVENT_FINISHED, null)
        AdsConfigProvider.instance().canRequestAds(false)
        if (force) showProblemToast(activity)
        onCompleted(false)
    }

    private fun onConsentUpdateFailed(
        activity: Activity,
        force: Boolean,
        onCompleted: (Boolean) -> Unit,
        formError: FormError
    ) {
        val consentStore = UserConsentStore(activity)
        // A missing stored value counts as false. The stored value stays or becomes true unless
        // the request was forced. For example, a null value with force true stores false, and with
        // force false stores true.
        val prevConsent = consentStore.consent ?: false
        consentStore.consent = prevConsent || !force
        Logger.error(MODULE_NAME, "Failed ${formError.errorCode}/${formError.message}")
        Firebase.analytics.logEvent(CONSENT_EVENT_FINISHED, null)
        Firebase.analytics.logEvent(CONSENT_EVENT_FAILED,
            bundleOf("message" to formError.message, "error_code" to formError.errorCode))
        AdsConfigProvider.instance().canRequestAds(false)
        if (force) showProblemToast(activity)
        onCompleted(false)
    }

    /**
     * Inside this object, the toast is shown only when a forced request fails, so an unforced flow
     * fails without a message.
     */
    fun showProblemToast(activity: Activity) {
        Toast
            .makeText(activity, activity.getString(R.string.houston_have_a_problem), Toast.LENGTH_LONG)
            .show()
    }

    private fun notifyConsentStatus(callback: (Int) -> Unit, infoUpdate: ConsentInformation) {
        callback(infoUpdate.consentStatus)
    }

    /**
     * The error is ignored and UNKNOWN is reported, the same value used when the remote switch is
     * off.
     */
    private fun notifyConsentError(callback: (Int) -> Unit, formError: FormError) {
        callback(ConsentInformation.ConsentStatus.UNKNOWN)
    }

    /**
     * Treats OBTAINED like REQUIRED, so a user who has already given consent still counts as
     * subject to consent.
     */
    private fun notifyConsentRequired(callback: (Boolean) -> Unit, infoUpdate: ConsentInformation) {
        val status = infoUpdate.consentStatus
        callback(status == ConsentInformation.ConsentStatus.REQUIRED ||
                status == ConsentInformation.ConsentStatus.OBTAINED)
    }

    private fun notifyConsentRequiredError(callback: (Boolean) -> Unit, formError: FormError) {
        callback(false)
    }
}
