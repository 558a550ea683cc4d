/*
 * Base for app-open units: fixes the ad type and a 30-second timeout.
 */
package ads.display

import ads.api.BannerAd

abstract class AppOpenAdBase(adUnitId: String) : BaseAdUnit(adUnitId), BannerAd {
    override val adType: AdType = AdType.APP_OPEN

    override val timeoutSeconds: Long = 30
}
