/*
 * Adapts AppLovin MAX interstitial, app-open, banner and native units to the app's ad base
 * classes. Each loadAd builds the MAX object from the activity's context, attaches a listener that
 * reports LOADED and then hands the object to ready, registers onRevenuePaid, and starts the load.
 * Full-screen units are shown through presentFullscreen, which swaps in a listener that reports
 * DISPLAY or ERROR and calls dismiss; onAdResult later detaches it. Banner and native units end a
 * show request at once by calling dismiss.
 */
package app.ads.applovin

import ads.api.AdBinder
import ads.display.AdBinderBase
import ads.display.AdEvents
import ads.display.AdEvents.AdEventType
import ads.display.AppOpenAdBase
import ads.display.BannerAdBase
import ads.display.InterstitialAd
import ads.display.NativeAd
import ads.events.AdState
import ads.revenue.AdRevenueTracker
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxFullscreenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import java.lang.ref.WeakReference
import java.util.Date

/** A MAX listener that reports a load to the unit, as the rewarded unit's load listener does. */
private open class LoadListener(
    private val unit: AdEvents,
    private val loadTimestamp: Long,
    private val ready: () -> Unit,
    private val whenFail: (Int, String) -> Unit,
) : MaxAdViewAdListener {
    /**
     * The timestamp is the one taken when loadAd started, so LOADED is measured from the load's
     * start; it is dispatched before ready hands the ad on.
     */
    override fun onAdLoaded(ad: MaxAd) {
        unit.dispatchDisplayRevenue(AdEventType.LOADED, loadTimestamp, ad.revenue)
        ready()
    }

    /**
     * A failed load reaches whenFail with MAX's error code and a text built from the error message
     * and the unit id.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = whenFail(error.code, "error = ${error.message}, message = $adUnitId")
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
}

/**
 * Every unit's revenue callback lands here: it logs, tracks the revenue times 1000 (0.0025 becomes
 * 2.5), then passes the raw MaxAd to AdRevenueTracker.
 */
private fun AdEvents.onRevenuePaid(ad: MaxAd) {
    logMessage(":onAdRevenuePaid " + ad.revenue)
    trackRevenue(ad.revenue * 1000)
    AdRevenueTracker.track(this, ad)
}

/** Shows a loaded full-screen MAX ad; [dismiss] runs once, when it is hidden or fails to show. */
private fun AdEvents.presentFullscreen(
    ready: AdState.Ready,
    activity: Activity,
    placement: String,
    setListener: (MaxAdListener?) -> Unit,
    dismiss: () -> Unit,
) {
    // The cast requires ready.ad to be the MAX interstitial or app-open object that the
    // full-screen loadAd methods passed to ready.
    val maxAd = ready.ad as MaxFullscreenAd
    // The load listener is replaced by a subclass built with a zero timestamp and empty callbacks;
    // onAdLoaded is silenced so only show callbacks report anything.
    setListener(object : LoadListener(this, 0, {}, { _, _ -> }) {
        override fun onAdLoaded(ad: MaxAd) {}

        override fun onAdDisplayed(ad: MaxAd) {
            // DISPLAY is dispatched only when consumeTimestamp gives a value; the display failure
            // below draws on the same ready state.
            ready.consumeTimestamp()?.let { dispatchDisplayRevenue(AdEventType.DISPLAY, it, ad.revenue) }
        }

        override fun onAdHidden(ad: MaxAd) = dismiss()

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            ready.consumeTimestamp()?.let { dispatchDisplayError(AdEventType.ERROR, it, error.code) }
            dismiss()
        }
    })
    // The listener is set first so every callback of this show reaches it.
    maxAd.showAd(placement, activity)
}

class AppLovinInterstitialAd(adUnitId: String) : InterstitialAd(adUnitId) {
    override val providerName get() = "APP_LOVIN"

    /**
     * When contextOf gives null the method returns without calling ready or whenFail, so no load
     * happens.
     */
    override fun loadAd(activity: WeakReference<Activity>, ready: (Any) -> Unit, whenFail: (Int, String) -> Unit) {
        val context = activity.contextOf() ?: return
        val ad = MaxInterstitialAd(adUnitId, context)
        ad.setListener(LoadListener(this, Date().time, { ready(ad) }, whenFail))
        ad.setRevenueListener { onRevenuePaid(it) }
        ad.loadAd()
    }

    /**
     * The bound setListener of this very ad lets presentFullscreen swap listeners on the object
     * that is about to be shown.
     */
    override fun presentAd(ad: AdState.Ready, activity: Activity, adUnitId: String, dismiss: () -> Unit) =
        presentFullscreen(ad, activity, adUnitId, (ad.ad as MaxInterstitialAd)::setListener, dismiss)

    /**
     * Clearing the listener stops later MAX callbacks from reaching this unit or calling dismiss
     * again.
     */
    override fun onAdResult(ad: Any) = (ad as MaxInterstitialAd).setListener(null)
}

class AppLovinAppOpenAd(adUnitId: String) : AppOpenAdBase(adUnitId) {
    override val providerName get() = "APP_LOVIN"

    override fun loadAd(activity: WeakReference<Activity>, ready: (Any) -> Unit, whenFail: (Int, String) -> Unit) {
        val context = activity.contextOf() ?: return
        val ad = MaxAppOpenAd(adUnitId, context)
        ad.setListener(LoadListener(this, Date().time, { ready(ad) }, whenFail))
        ad.setRevenueListener { onRevenuePaid(it) }
        ad.loadAd()
    }

    override fun presentAd(ad: AdState.Ready, activity: Activity, adUnitId: String, dismiss: () -> Unit) =
        presentFullscreen(ad, activity, adUnitId, (ad.ad as MaxAppOpenAd)::setListener, dismiss)

    override fun onAdResult(ad: Any) = (ad as MaxAppOpenAd).setListener(null)
}

/** In-screen units have nothing to present full screen: a show request ends at once. */
class AppLovinBannerAd(adUnitId: String) : BannerAdBase(adUnitId) {
    override val providerName get() = "APP_LOVIN"
    override val timeoutSeconds: Long = 15

    override fun loadAd(activity: WeakReference<Activity>, ready: (Any) -> Unit, whenFail: (Int, String) -> Unit) {
        val context = activity.contextOf() ?: return
        // The MaxAdView itself is what ready receives, and it is destroyed later in onAdResult.
        val view = MaxAdView(adUnitId, context)
        view.setListener(LoadListener(this, Date().time, { ready(view) }, whenFail))
        view.setRevenueListener { onRevenuePaid(it) }
        view.loadAd()
    }

    override fun presentAd(ad: AdState.Ready, activity: Activity, adUnitId: String, dismiss: () -> Unit) = dismiss()

    override fun onAdResult(ad: Any) = (ad as MaxAdView).destroy()

    override fun getPlaceholderHeight() = 50

    override fun getAdTag(): Int? = null
}

class AppLovinNativeAd(adUnitId: String, binder: AdBinder) : NativeAd(adUnitId, ViewBinder(binder)) {
    override val providerName get() = "APP_LOVIN"
    override val timeoutSeconds: Long = 15

    /** The MAX view binder made from the layout's own view ids. */
    private class ViewBinder(binder: AdBinder) : AdBinderBase(binder) {
        /**
         * Maps the layout's ids onto a MAX binder; a layout with no body view gives id 0.
         */
        override fun createAd(binder: AdBinder): Any = MaxNativeAdViewBinder.Builder(binder.nativeAdLayoutId)
            .setTitleTextViewId(binder.titleViewId)
            .setBodyTextViewId(binder.getBodyViewId() ?: 0)
            .setCallToActionButtonId(binder.ctaViewId)
            .build()
    }

    override fun loadAd(activity: WeakReference<Activity>, ready: (Any) -> Unit, whenFail: (Int, String) -> Unit) {
        val context = activity.contextOf() ?: return
        val loadTimestamp = Date().time
        val loader = MaxNativeAdLoader(adUnitId, context)
        loader.setNativeAdListener(object : MaxNativeAdListener {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                dispatchDisplayRevenue(AdEventType.LOADED, loadTimestamp, ad.revenue)
                // LOADED is dispatched even when MAX gives no view; with a null view ready is
                // never called, and whenFail is not either.
                nativeAdView?.let(ready)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) = whenFail(error.code, "error = ${error.message}, message = $adUnitId")

            override fun onNativeAdClicked(ad: MaxAd) = logMessage(":onClicked APP_LOVIN")
        })
        loader.setRevenueListener { onRevenuePaid(it) }
        // The cast requires getLazyValue to give the MaxNativeAdViewBinder made by
        // ViewBinder.createAd; each load builds a fresh MaxNativeAdView from it for the loader to
        // fill.
        loader.loadAd(MaxNativeAdView(getLazyValue() as MaxNativeAdViewBinder, context))
    }

    override fun presentAd(ad: AdState.Ready, activity: Activity, adUnitId: String, dismiss: () -> Unit) = dismiss()

    override fun onAdResult(ad: Any) {}

    override fun getAdTag(): Int? = null
}
