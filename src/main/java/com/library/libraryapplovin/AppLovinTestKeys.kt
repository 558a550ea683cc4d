/*
 * Supplies AppLovin test ad unit IDs by returning each real ad unit ID unchanged, so every getter,
 * whether native, banner, rewarded, interstitial or app open, maps an ID to itself.
 */
package com.library.libraryapplovin

import ads.config.TestIdProvider

import androidx.annotation.Keep

@Keep
class AppLovinTestKeys : TestIdProvider() {
    override fun getNativeTestId(realAdUnitId: String): String {
        return realAdUnitId
    }

    fun getBannerTestId(realAdUnitId: String): String {
        return realAdUnitId
    }

    override fun getRewardedTestId(realAdUnitId: String): String {
        return realAdUnitId
    }

    override fun getInterstitialTestId(realAdUnitId: String): String {
        return realAdUnitId
    }

    override fun getAppOpenTestId(realAdUnitId: String): String {
        return realAdUnitId
    }
}
