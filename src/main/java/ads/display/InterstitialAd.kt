/*
 * Interstitial ad unit with a 15-second load timeout that reloads itself after each dismissal.
 */
package ads.display

import ads.api.AdHandle

abstract class InterstitialAd(adUnitId: String) : BaseAdUnit(adUnitId), AdHandle{
    final override val adType = AdType.INTERSTITIAL
    final override val timeoutSeconds: Long = 15

    init {
        shouldReload = true
    }
}
