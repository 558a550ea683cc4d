/*
 * Plugs AppLovin MAX and AdMost into the shared ad factory. initNetwork checks the application
 * type, then initApplovin reads the SDK key and optional test device IDs from remote config and
 * starts the AppLovin SDK, logging start and outcome events to Firebase Analytics. After a
 * successful start, the Adjust ad ID becomes both the AppLovin user identifier and the Firebase
 * user ID. initAdMost starts AdMost separately, and that AdMost instance also records subscription
 * purchases and supplies the privacy consent listener.
 */
package com.library.libraryapplovin

import ads.config.AdFactoryBase
import ads.config.AdFactoryBase.InitResult
import ads.api.AdBinder
import ads.errors.AdError
import ads.remote.NotificationController
import ads.remote.RemoteConfigManager
import ads.remote.UserConsentStore
import ads.remote.ViewUtils
import app.ads.applovin.AppLovinAppOpenAd
import app.ads.applovin.AppLovinBannerAd
import app.ads.applovin.AppLovinInterstitialAd
import app.ads.applovin.AppLovinNativeAd
import app.ads.applovin.RewardedAd
import consent.ConsentManager
import app.subscription.model.PurchaseData
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import logging.Logger

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener

import android.app.Activity
import android.content.Context

import androidx.annotation.Keep

import com.adjust.sdk.Adjust
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.helper.ads.library.core.utils.CoreSharedPreferences

import java.util.UUID

@Keep
class AppLovinAdFactory : AdFactoryBase() {

    /**
     * Reports through result rather than throwing. A blank key gives InitFailure with code 1
     * before any SDK call; otherwise InitSuccess comes from the SDK's initialization completion
     * callback.
     */
    private fun initApplovin(
        context: Activity,
        result: (InitResult) -> Unit
    ) {
        Firebase.analytics.logEvent("APPLOVIN_INIT_START", null)
        val key = RemoteConfigManager.getString("app_lovin_sdk_key")
        // An empty or whitespace-only key stops here, so no builder is created and the SDK is
        // never touched.
        if (key.isBlank()) {
            val exception = Exception("sdk key not valid")
            result(InitResult.InitFailure(AdError("APP_LOVIN", 1, exception)))
            return
        }
        val initConfigBuilder = AppLovinSdkInitializationConfiguration
            .builder(key, context)
            .setMediationProvider("max")

        // The builder is only built inside initialize, so any test device IDs added to it in this
        // block are part of the configuration passed to the SDK.
        AppLovinSdk.getInstance(context).apply {
            // Test device IDs and verbose logging apply only to debuggable builds. Release builds
            // initialize with the key and the max mediation provider alone.
            if (ViewUtils.isAppDebuggable(context)) {
                val ids: String = RemoteConfigManager.getString("app_lovin_test_device_ids")
                if (ids.isBlank().not()) {
                    // The remote value is a semicolon-separated list, so two IDs joined by one
                    // semicolon give two entries, and each entry is kept only if UUID.fromString
                    // accepts it.
                    val array: List<String> = ids.split(";")
                    val listOfAdIds = array
                        .mapNotNull {
                            try {
                                if (UUID.fromString(it) == null)
                                    null
                                else
                                    it
                            } catch (ex: Exception) {
                                // A parse exception drops only that entry instead of aborting
                                // initialization.
                                null
                            }
                        }

                    initConfigBuilder.setTestDeviceAdvertisingIds(listOfAdIds.toList())
                }
            }
            settings.setVerboseLogging(ViewUtils.isAppDebuggable(context))
            // The completion lambda ignores the SDK's configuration argument and always reports
            // InitSuccess.
            initialize(initConfigBuilder.build()) {
                result(InitResult.InitSuccess)
            }
        }
    }

    /**
     * Debuggable builds use a fixed app ID, and release builds read admost_app_id from remote
     * config. A blank ID throws before the try block, so it reaches the caller. Exceptions from
     * building the configuration or calling init are caught and reported with code -1.
     */
    override fun initAdMost(activity: Activity, result: (InitResult) -> Unit) {
        val appId = if (ViewUtils.isAppDebuggable(activity)) {
            "YOUR_ADMOST_TEST_APP_ID"
        } else {
            RemoteConfigManager.getString("admost_app_id")
        }
        if (appId.isBlank()) {
            throw IllegalArgumentException("AppId is null but for AdMost cannot be null")
        }
        try {
            val configuration = AdMostConfiguration
                .Builder(activity, appId)
                .build()
            AdMost.getInstance().init(configuration, object : AdMostInitListener {
                // The listener's failure code becomes the AdError code unchanged.
                override fun onInitFailed(code: Int) {
                    Logger.error("APP_LOVIN", "APP_LOVIN $appId sdk init fail with $code code")
                    result(
                        InitResult.InitFailure(
                            AdError("APP_LOVIN", code, null)
                        )
                    )
                }

                override fun onInitCompleted() {
                    Logger.info("APP_LOVIN", "Admost sdk init success")
                    result(InitResult.InitSuccess)
                }
            })
        } catch (ex: Exception) {
            result(InitResult.InitFailure(AdError("APP_LOVIN", -1, ex)))
        }
    }

    /**
     * Throws before any SDK work unless the application implements NotificationController.
     */
    override fun initNetwork(activity: Activity, result: (InitResult) -> Unit) {
        if (activity.application is NotificationController) {
        } else {
            throw IllegalArgumentException("App should implement CpmListener")
        }
        // Logs the outcome to Firebase. On success it asks Adjust for its ad ID asynchronously,
        // but result(it) runs without waiting, so the user identifiers may be set after the caller
        // has continued.
        initApplovin(activity) {
            val statusName =
                if (it is InitResult.InitSuccess) "APPLOVIN_INIT_SUCCESS" else "APPLOVIN_INIT_FAIL"
            Firebase.analytics.logEvent(statusName, null)
            if (it is InitResult.InitSuccess) {
                Adjust.getAdid { id ->
                    AppLovinSdk.getInstance(activity).settings.userIdentifier = id
                    Firebase.analytics.setUserId(id)
                }
            }
            result(it)
        }
    }

    override fun onSubscription(data: PurchaseData, tag: String) {
        // The single tag joins the caller's tag to the stored app open count, so a tag of paywall
        // with a count of 3 becomes paywall_3.
        AdMost
            .getInstance()
            .trackIAP(
                data.price,
                data.currency,
                data.productId,
                data.transactionId,
                arrayOf("${tag}_${CoreSharedPreferences.appOpenCount}"),
                false
            )
    }

    fun requireConsent(activity: Activity, require: (Boolean) -> Unit) {
        // An active purchase answers false without asking ConsentManager.
        if (CoreSharedPreferences.purchaseIsActive) {
            require(false)
        } else {
            ConsentManager
                .checkConsentRequired(activity, require)
        }
    }

    /**
     * With the google_consent_dialog flag on, ConsentManager handles the whole flow. Otherwise, a
     * stored consent of true with no purchase completes with false at once, and in every other
     * case the AdMost privacy listener decides.
     */
    fun showConsentDialog(activity: Activity, isPurchased: Boolean, onCompleted: (Boolean) -> Unit) {
        if (RemoteConfigManager.getBoolean("google_consent_dialog")) {
            ConsentManager.obtainConsent(activity, isPurchased, onCompleted)
        } else {
            if (UserConsentStore(activity).consent == true && !isPurchased) {
                onCompleted(false)
                return
            }
            AdMost.getInstance().setPrivacyConsentListener(activity) {
                // Completes with false only when there is no purchase, the build is not debuggable
                // and the reported value is null or None. For example, a purchased user with a
                // null value still gets true.
                if (!isPurchased && !ViewUtils.isAppDebuggable(activity) && (it == null || it == "None")) {
                    onCompleted(false)
                } else {
                    onCompleted(true)
                }
            }
        }
    }

    override fun showDebuggerPanel(context: Context) {
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    /**
     * Each create method only constructs the matching AppLovin ad class from the given ad unit ID.
     */
    override fun createAppOpen(adUnitId: String): AppLovinAppOpenAd {
        return AppLovinAppOpenAd(adUnitId)
    }

    override fun createBanner(adUnitId: String): AppLovinBannerAd {
        return AppLovinBannerAd(adUnitId)
    }

    override fun createInterstitial(adUnitId: String): AppLovinInterstitialAd {
        return AppLovinInterstitialAd(adUnitId)
    }

    override fun createNative(adUnitId: String, binder: AdBinder): AppLovinNativeAd {
        return AppLovinNativeAd(adUnitId, binder)
    }

    override fun createRewarded(adUnitId: String): RewardedAd {
        return RewardedAd(adUnitId)
    }
}
