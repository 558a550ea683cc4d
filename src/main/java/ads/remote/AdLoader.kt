/*
 * Declares what an ad source must provide: two AdManager configs, and calls that show an
 * interstitial, fill a banner container or load a native ad into a layout, reporting the outcome
 * through optional callbacks.
 */
package ads.remote

import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import ads.display.AdManager
import ads.display.NativeAdBase

interface AdLoader {
    val adConfig: AdManager
    val adConfigForPreview: AdManager
    fun showInterstitial(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        testKey: String?,
        adKey: String?,
        afterCallback: Runnable?
    ): Boolean {
        // By default no interstitial is shown and the result is false, so implementers need not
        // override this.
        return false
    }

    fun showBanner(
        activity: Activity, bannerContainer: LinearLayout?,
        bannerId: String?, callback: ((Boolean) -> Unit)?
    )

    fun loadNativeAd(
        activity: Activity,
        layout: LinearLayout?,
        adsType: NativeAdBase.AdType,
        adUnit: String?,
        callback: ((Boolean) -> Unit)? = null
    )
}
