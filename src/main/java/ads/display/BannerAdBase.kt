/*
 * Base for banner units: a BannerAdView that is also a BannerHandle, typed BANNER.
 */
package ads.display

import ads.api.BannerHandle

abstract class BannerAdBase(
    adUnitId: String,
) : BannerAdView(adUnitId), BannerHandle {
    override val adType: AdType = AdType.BANNER
}
