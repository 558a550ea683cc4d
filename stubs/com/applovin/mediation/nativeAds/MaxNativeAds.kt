// Stand-in for AppLovin MAX's native ads (applovin-sdk, not served here): the loader inflates the
// app's own native layout and fills its title, body and button with placeholder text.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxStandIn

class MaxNativeAdViewBinder private constructor(
    val layoutResourceId: Int,
    val titleTextViewId: Int,
    val bodyTextViewId: Int,
    val callToActionButtonId: Int,
) {
    class Builder(private val layoutResourceId: Int) {
        private var title = 0
        private var body = 0
        private var cta = 0

        fun setTitleTextViewId(id: Int) = apply { title = id }
        fun setBodyTextViewId(id: Int) = apply { body = id }
        fun setCallToActionButtonId(id: Int) = apply { cta = id }
        fun build() = MaxNativeAdViewBinder(layoutResourceId, title, body, cta)
    }
}

class MaxNativeAdView(val binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true)
    }

    internal fun fill() {
        findViewById<TextView?>(binder.titleTextViewId)?.text = "Sponsored"
        findViewById<TextView?>(binder.bodyTextViewId)?.text = "Ad"
        findViewById<TextView?>(binder.callToActionButtonId)?.text = "Open"
    }
}

interface MaxNativeAdListener {
    fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd)
    fun onNativeAdLoadFailed(adUnitId: String, error: MaxError)
    fun onNativeAdClicked(ad: MaxAd)
}

class MaxNativeAdLoader(val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd(view: MaxNativeAdView?) {
        Handler(Looper.getMainLooper()).post {
            if (MaxStandIn.failLoads) {
                listener?.onNativeAdLoadFailed(adUnitId, MaxError(MaxStandIn.NO_FILL, "No fill"))
            } else {
                val ad = MaxAd(adUnitId, "NATIVE", MaxStandIn.revenue)
                view?.fill()
                listener?.onNativeAdLoaded(view, ad)
                revenueListener?.onAdRevenuePaid(ad)
            }
        }
    }

    /**
     * Does nothing in this stub; in the AppLovin SDK it releases the resources of the given native
     * ad.
     */
    fun destroy(ad: MaxAd?) {}
}
