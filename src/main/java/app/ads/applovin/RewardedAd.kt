/*
 * Wraps the AppLovin MAX rewarded ad for the shared rewarded-ad base class in two phases. loadAd
 * creates the MaxRewardedAd and sets two listeners: one reports the load and hands the instance to
 * ready, the other reports revenue. presentAd later swaps in a second ad listener that reports
 * display, failure, reward and dismissal. onAdResult clears the listener of a finished instance.
 * rewardEarned is reset at load and at display and set only by the reward callback, so it covers
 * just the current showing.
 */
package app.ads.applovin

import ads.display.AdEvents.AdEventType
import ads.events.AdState
import ads.revenue.AdRevenueTracker
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import java.lang.ref.WeakReference
import java.util.Date

class RewardedAd(adUnitId: String) : ads.display.RewardedAd(adUnitId) {
    override val providerName: String
        get() = "APP_LOVIN"

    override fun loadAd(
        activity: WeakReference<Activity>,
        ready: (Any) -> Unit,
        whenFail: (Int, String) -> Unit
    ) {
        // Taken before the request, so the LOADED event carries the time loading started rather
        // than when it finished.
        val loadTimestamp = Date().time
        // If the weak reference yields no context, nothing is requested and neither ready nor
        // whenFail is called.
        val context = activity.contextOf() ?: return
        rewardEarned = false
        val mRewardedAd = MaxRewardedAd.getInstance(adUnitId, context)
        mRewardedAd.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                dispatchDisplayRevenue(
                    AdEventType.LOADED,
                    loadTimestamp,
                    ad.revenue
                )
                ready(mRewardedAd)
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                whenFail(error.code, "error = ${error.message}, message = $adUnitId")
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            }
        })
        // Revenue callbacks come through this separate listener, so they keep arriving after
        // presentAd replaces the ad listener.
        mRewardedAd.setRevenueListener { ad: MaxAd -> handleRevenuePaid(ad) }
        mRewardedAd.loadAd()
    }


    override fun onAdResult(adResult: Any) {
        destroyAd(adResult as MaxRewardedAd)
    }

    fun destroyAd(ad: MaxRewardedAd) {
        ad.setListener(null)
    }

    override fun presentAd(
        ad: AdState.Ready,
        activity: Activity,
        placement: String,
        onCompleted: () -> Unit
    ) {
        // Only a MaxRewardedAd is accepted here; any other object held by the Ready state fails
        // this cast with a ClassCastException.
        val mRewardedAd = ad.ad as MaxRewardedAd
        mRewardedAd.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {

            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                rewardEarned = false
                // The display event is sent only when consumeTimestamp returns a value; on null it
                // is skipped.
                ad.consumeTimestamp()?.let { timestamp ->
                    dispatchDisplayRevenue(
                        AdEventType.DISPLAY,
                        timestamp,
                        maxAd.revenue
                    )
                }
            }

            override fun onAdHidden(maxAd: MaxAd) {
                onCompleted()
            }

            override fun onAdClicked(maxAd: MaxAd) {
                logMessage(":onClicked APP_LOVIN")
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                ad.consumeTimestamp()?.let { timestamp ->
                    dispatchDisplayError(
                        AdEventType.ERROR,
                        timestamp,
                        error.code,
                    )
                }
                // A failed display ends the flow the same way a dismissal does, so the caller
                // resumes whether or not the ad appeared.
                onCompleted()
            }

            override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
                rewardEarned = true
                logMessage(":onUserRewarded APP_LOVIN ${reward.label}")
            }

        })
        mRewardedAd.showAd(placement,activity)
    }

    private fun handleRevenuePaid(ad: MaxAd) {
        logMessage(":onAdRevenuePaid " + ad.revenue)
        // Revenue is scaled by 1000 before tracking, e.g. 0.0025 becomes 2.5.
        trackRevenue(ad.revenue * 1000)
        AdRevenueTracker.track(this, ad)
    }
}
