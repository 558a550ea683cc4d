/*
 * Base class for a network's factory, with a one-time network start built in. tryNetworkInit
 * starts the network at most once. Its outcome completes a deferred that awaitAdNetwork suspends
 * on, so any number of callers get the same result, whether they ask before or after it arrives.
 */
package ads.config

import ads.api.AdBinder
import ads.api.AdHandle
import ads.api.BannerAd
import ads.api.BannerHandle
import ads.api.NativeAd
import ads.api.RewardedAd
import ads.errors.AdError
import android.app.Activity
import android.content.Context
import app.subscription.model.PurchaseData
import kotlinx.coroutines.CompletableDeferred

/** One ad network: starts its SDKs and makes its ad units. */
abstract class AdFactoryBase {
    sealed class InitResult {
        object InitSuccess : InitResult()
        class InitFailure(val error: AdError) : InitResult()
    }

    /**
     * The first result completes it and later completions are ignored, so a callback that fires
     * twice changes nothing.
     */
    private val networkResult = CompletableDeferred<InitResult>()
    private var networkStarted = false
    /**
     * Null means the consent flow has not answered yet, and that still lets the network start.
     */
    private var canRequestAds: Boolean? = null

    abstract fun initAdMost(activity: Activity, result: (InitResult) -> Unit)
    abstract fun initNetwork(activity: Activity, result: (InitResult) -> Unit)
    abstract fun onSubscription(data: PurchaseData, tag: String)
    abstract fun showDebuggerPanel(context: Context)
    abstract fun createAppOpen(adUnitId: String): BannerAd
    abstract fun createBanner(adUnitId: String): BannerHandle
    abstract fun createInterstitial(adUnitId: String): AdHandle
    abstract fun createNative(adUnitId: String, binder: AdBinder): NativeAd
    abstract fun createRewarded(adUnitId: String): RewardedAd

    /** The consent flow's answer; ads are refused only when it said no. */
    fun canRequestAds(allowed: Boolean) {
        canRequestAds = allowed
    }

    /** Starts the network once; when consent refused ads it reports a failure instead. */
    fun tryNetworkInit(activity: Activity) {
        if (networkStarted) return
        networkStarted = true
        if (canRequestAds != false) {
            initNetwork(activity) { networkResult.complete(it) }
        } else {
            // Callers that are waiting still get an answer, a failure tagged CONSENT, instead of
            // suspending forever.
            networkResult.complete(InitResult.InitFailure(AdError("CONSENT", 0, null)))
        }
    }

    suspend fun awaitAdNetwork(): InitResult = networkResult.await()
}
