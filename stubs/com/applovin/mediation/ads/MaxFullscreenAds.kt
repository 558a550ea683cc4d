// Stand-in for AppLovin MAX's full-screen ads (applovin-sdk, not served here): rewarded,
// interstitial and app-open units that load and show as MaxStandIn describes.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.MaxStandIn

abstract class MaxFullscreenAd internal constructor(val adUnitId: String, private val format: String) {
    private val main = Handler(Looper.getMainLooper())
    private var loaded: MaxAd? = null
    protected var adListener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    val isReady: Boolean get() = loaded != null

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        main.post {
            if (MaxStandIn.failLoads) {
                adListener?.onAdLoadFailed(adUnitId, MaxError(MaxStandIn.NO_FILL, "No fill"))
            } else {
                val ad = MaxAd(adUnitId, format, MaxStandIn.revenue)
                loaded = ad
                adListener?.onAdLoaded(ad)
            }
        }
    }

    fun showAd(placement: String?, activity: Activity?) {
        val ad = loaded
        // Every callback fires in one main-looper task with no screen shown, whereas the SDK
        // reports hidden only when the user closes the ad.
        main.post {
            if (ad == null) {
                adListener?.onAdDisplayFailed(MaxAd(adUnitId, format, 0.0), MaxError(-23, "Ad not ready"))
                return@post
            }
            loaded = null
            adListener?.onAdDisplayed(ad)
            revenueListener?.onAdRevenuePaid(ad)
            onShown(ad)
            adListener?.onAdHidden(ad)
        }
    }

    protected open fun onShown(ad: MaxAd) {}
}

class MaxRewardedAd private constructor(adUnitId: String) : MaxFullscreenAd(adUnitId, "REWARDED") {
    fun setListener(listener: MaxRewardedAdListener?) {
        adListener = listener
    }

    /**
     * Pays a fixed reward of 1 "reward", whereas the SDK takes it from the ad unit's settings.
     */
    override fun onShown(ad: MaxAd) {
        (adListener as? MaxRewardedAdListener)?.onUserRewarded(ad, MaxReward("reward", 1))
    }

    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()

        @JvmStatic
        fun getInstance(adUnitId: String, context: Context): MaxRewardedAd = instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) }
    }
}

class MaxInterstitialAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId, "INTER") {
    fun setListener(listener: MaxAdListener?) {
        adListener = listener
    }
}

class MaxAppOpenAd(adUnitId: String, context: Context) : MaxFullscreenAd(adUnitId, "APP_OPEN") {
    fun setListener(listener: MaxAdListener?) {
        adListener = listener
    }
}
