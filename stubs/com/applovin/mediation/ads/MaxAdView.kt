// Stand-in for AppLovin MAX's banner view (applovin-sdk, not served here): a plain view that
// "loads" as MaxStandIn describes and then shows a solid placeholder.
package com.applovin.mediation.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxStandIn

class MaxAdView(val adUnitId: String, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            if (MaxStandIn.failLoads) {
                listener?.onAdLoadFailed(adUnitId, MaxError(MaxStandIn.NO_FILL, "No fill"))
            } else {
                val ad = MaxAd(adUnitId, "BANNER", MaxStandIn.revenue)
                setBackgroundColor(Color.LTGRAY)
                listener?.onAdLoaded(ad)
                listener?.onAdDisplayed(ad)
                revenueListener?.onAdRevenuePaid(ad)
            }
        }
    }

    /**
     * Only clears the ad listener and keeps the revenue listener, whereas the SDK's destroy
     * releases the whole ad view.
     */
    fun destroy() {
        listener = null
    }
}
