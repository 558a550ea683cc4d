// Stand-in for AppLovin MAX's ad, error, reward and listener types (applovin-sdk, which no
// registry here serves). See MaxStandIn for how the stand-in ads behave.
package com.applovin.mediation

class MaxAd(val adUnitId: String, val format: String, val revenue: Double) {
    /**
     * A fixed name, whereas the SDK's gives the mediated network that served the ad.
     */
    val networkName: String get() = "AppLovin stand-in"
}

class MaxError(val code: Int, val message: String)

class MaxReward(val label: String, val amount: Int)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}

/**
 * How the stand-in network answers. A load completes on the main looper, like the SDK's
 * callbacks: with an ad, or with "no fill" (code 204) while a test has set [failLoads]. Showing a
 * loaded ad runs displayed, revenue paid, (rewarded,) hidden, in that order; showing one that is
 * not loaded reports a display failure. Each impression pays [revenue] USD.
 */
object MaxStandIn {
    var failLoads = false
    var revenue = 0.002
    const val NO_FILL = 204
}
