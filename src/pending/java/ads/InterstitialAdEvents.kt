/*
 * Declares static no-op handlers shaped like the interstitial ad listener callbacks. Each accepts
 * a possibly null listener and ad info and does nothing with them.
 */
package ads

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

abstract class InterstitialAdEvents {

    // No-op default handlers for interstitial listener events
    companion object {
        @JvmStatic
        fun onAdClicked(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
        }

        @JvmStatic
        fun onAdClosed(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
        }

        /**
         * This is the only handler that also receives the display error, which it ignores as well.
         */
        @JvmStatic
        fun onAdDisplayFailed(
            listener: LevelPlayInterstitialAdListener?,
            error: LevelPlayAdError,
            adInfo: LevelPlayAdInfo
        ) {
        }

        @JvmStatic
        fun onAdInfoChanged(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
        }
    }
}
