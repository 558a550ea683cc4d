/*
 * Shows the splash interstitial and starts the next activity, after checking in debug builds that
 * the ad key isn't an App Open id. Dismissal of the created interstitial calls onDismissRequested.
 */
package ads.display

import ads.api.SplashAdHandler
import ads.remote.ViewUtils
import androidx.activity.ComponentActivity

class SplashAdUnit(val adRemoteKey: AdManager) : SplashAdHandler() {

    override fun show(activity: ComponentActivity, enableKey: String, nextActivity: Class<*>) {
        // An App Open id can't be used for the splash interstitial; only checked in debug builds
        if (ViewUtils.isAppDebuggable(activity)) {
            // Lowercased so that AppOpen, APP_OPEN and similar spellings all match.
            val key = adRemoteKey.key.lowercase()
            require(!key.contains("app_open") && !key.contains("appopen")) {
                "Used Interstitial ad for Splash but an AppOpen Id was given."
            }
        }

        adRemoteKey.showInterstitialThenStart(activity, activity, enableKey, "splash", nextActivity)
        val splashAd = adRemoteKey.createInterstitial(activity, enableKey, null) { onDismissRequested() }
        (splashAd as? InterstitialAd)?.onDismissed = { onDismissRequested() }
    }
}
