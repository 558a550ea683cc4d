/*
 * Connects the paywall controller to the Adapty SDK. init activates Adapty with the app ID,
 * enables verbose logging only for debuggable builds, and then sends the Firebase app instance ID
 * to Adapty. Paywall, product, profile and view configuration requests all pass through adapter,
 * which turns each Adapty callback result into a SubscribeResult. Adjust ad IDs and attribution
 * are forwarded to Adapty, and their results are ignored.
 */
package com.library.subscribeadaptyv3

import paywall.ui.PaywallController

import app.subscription.model.SubscribeResult
import app.subscription.model.SubscriptionStatus

import ads.remote.ViewUtils

import app.paywall.AdaptyUiProvider
import app.subscription.BaseSubscriptionController

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import android.content.Context

import androidx.annotation.Keep

import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.seconds

import java.util.Locale

@Keep
class AdaptySubscribe : PaywallController<AdaptyPaywall>() {

    /**
     * Builds an Adapty callback that maps a success value through block and turns an error into
     * SubscribeResult.Error carrying the message, the Adapty error code name and the cause.
     */
    private fun <T, V> adapter(
        callback: (SubscribeResult<V>) -> Unit,
        block: (T) -> V
    ): ResultCallback<T> {
        return ResultCallback { result ->
            callback(
                when (result) {
                    is AdaptyResult.Success -> {
                        SubscribeResult.Success(block(result.value))
                    }

                    is AdaptyResult.Error -> {
                        val error = result.error
                        SubscribeResult.Error(error.message, error.adaptyErrorCode.name, error.cause)
                    }
                }
            )
        }
    }

    private fun updateProfile() {
        // Runs asynchronously. If the instance ID cannot be fetched, only the stack trace is
        // printed and nothing is sent to Adapty.
        Firebase.analytics
            .getAppInstanceId()
            .addOnSuccessListener(FirebaseIdSetter)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun init(context: Context, subscribeAppId: String) {
        Firebase.analytics
            .logEvent("adapty_configuration_started", null)
        Adapty.activate(context, AdaptyConfig.Builder(subscribeAppId).build())
        Adapty.setLogLevel(
            if (ViewUtils.isAppDebuggable(context)) {
                AdaptyLogLevel.VERBOSE
            } else {
                AdaptyLogLevel.NONE
            }
        )
        updateProfile()
    }

    override fun onAdjustAdid(adid: String?) {
        // A null ad ID is ignored, so Adapty is not called.
        adid?: return
        Adapty.setIntegrationIdentifier("adjust_device_id", adid) {}
    }

    override fun onAdjustAttributionChanged(attrs: Any) {
        Adapty.updateAttribution(source = "adjust", attribution = attrs) {}
    }

    fun setPromoCode(context: Context, code: String): Boolean {
        return false
    }

    override fun paywall(
        placementId: String,
        callback: (SubscribeResult<AdaptyPaywall>) -> Unit
    ) {
        // Requests the paywall in the device's default language with a 20-second load timeout, and
        // the identity block passes the paywall through unchanged.
        Adapty.getPaywall(placementId, Locale.getDefault().language, loadTimeout = 20.seconds, callback = adapter(callback) {
            it
        })
    }

    override fun paywallProduct(paywall: AdaptyPaywall, callback: (SubscribeResult<List<*>>) -> Unit) {
        Adapty.getPaywallProducts(paywall = paywall, adapter(callback) {
            it
        })
    }

    override fun provideUI(placementId: String): BaseSubscriptionController<AdaptyPaywall> {
        return AdaptyUiProvider(this)
    }

    override fun userInfo(
        context: Context,
        callback: (SubscribeResult<SubscriptionStatus>) -> Unit
    ) {
        Adapty.getProfile(adapter(callback) {
            // Access counts as active only when the premium level exists and isActive is true, so
            // a missing level gives false. The customer user ID is passed along as it is.
            val accessLevel = it.accessLevels["premium"]
            SubscriptionStatus(accessLevel?.isActive == true, it.customerUserId)
        })
    }

    fun adaptyViewConfig(
        paywall: AdaptyPaywall,
        callback: (SubscribeResult<AdaptyUI.LocalizedViewConfiguration>) -> Unit
    ){
        // Uses the same 20-second timeout as paywall loading.
        AdaptyUI.getViewConfiguration(paywall, 20.seconds, adapter(callback) {
            it
        })
    }

}
