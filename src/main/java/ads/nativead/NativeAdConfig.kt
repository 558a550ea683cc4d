/*
 * Supplies NativeAdBase with the layout, view ids and height in dp for each of three native ad
 * sizes. The companion holds one factory lambda per size, plus a default factory.
 */
package ads.nativead

import ads.display.NativeAdBase
import com.quadelix.writingassistant.keyboard.R

class NativeAdConfig(type: NativeAdBase.AdType) : NativeAdBase(type) {
    override fun getBodyViewId(): Int? = R.id.txt_body
    override fun getOptionsViewId(): Int? = R.id.ad_options
    override fun getIconViewId(): Int = R.id.helper_ad_icon
    override fun getHeadlineViewId(): Int = R.id.txt_headline
    override fun getDownloadButtonId(): Int = R.id.btn_downlaod
    override fun getContainerId(type: NativeAdBase.AdType): Int = R.id.ad_container
    /**
     * Only the large layout has a big image view, so every other type returns null.
     */
    override fun getBigImageId(type: NativeAdBase.AdType): Int? {
        return when (type) {
            NativeAdBase.AdType.NATIVE_LARGE -> R.id.img_big
            else -> null
        }
    }

    /**
     * Heights are 70 for a banner, 110 for a large banner and 200 for a large ad; with no else
     * branch, any new AdType value must get an entry here.
     */
    override fun getHeightDp(type: NativeAdBase.AdType): Int {
        return when (type) {
            NativeAdBase.AdType.NATIVE_BANNER -> 70
            NativeAdBase.AdType.NATIVE_BANNER_LARGE -> 110
            NativeAdBase.AdType.NATIVE_LARGE -> 200
        }
    }

    override fun getLayoutResId(type: NativeAdBase.AdType): Int {
        return when (type) {
            NativeAdBase.AdType.NATIVE_BANNER -> R.layout.dijitalelma_native_banner
            NativeAdBase.AdType.NATIVE_BANNER_LARGE -> R.layout.dijitalelma_native_banner_large
            NativeAdBase.AdType.NATIVE_LARGE -> R.layout.dijitalelma_native_large
        }
    }

    companion object {
        val bannerFactory  = { NativeAdConfig(NativeAdBase.AdType.NATIVE_BANNER) }
        val bannerLargeFactory = { NativeAdConfig(NativeAdBase.AdType.NATIVE_BANNER_LARGE) }
        val largeFactory = { NativeAdConfig(NativeAdBase.AdType.NATIVE_LARGE) }
        /**
         * The getter returns bannerLargeFactory, so factory() builds a NATIVE_BANNER_LARGE config.
         */
        val factory: () -> NativeAdConfig get() = bannerLargeFactory
    }

}
