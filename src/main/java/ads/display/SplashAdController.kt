/*
 * Shows the splash as an app-open ad and then starts the next activity. It signals onSplashReady
 * from the app-open creation callback and, for AppOpenAdBase instances, just before the ad shows.
 */
package ads.display

import ads.api.SplashAdHandler
import ads.remote.ViewUtils
import androidx.activity.ComponentActivity

class SplashAdController(private val adRemoteKey: AdManager) : SplashAdHandler() {

    override fun show(
        activity: ComponentActivity,
        enableKey: String,
        nextActivity: Class<*>
    ) {
        // In debuggable builds, refuse an Interstitial id for the splash ad
        if (ViewUtils.isAppDebuggable(activity)) {
            // The key check ignores case, and a match throws IllegalArgumentException; release
            // builds skip the check.
            require(!adRemoteKey.key.lowercase().contains("inters")) {
                "Used AppOpen ad for Splash but an Interstitial Id was given."
            }
        }


        adRemoteKey.showAppOpenThenStart(
            activity = activity,
            lifecycleOwner = activity,
            enableKey = enableKey,
            tag = "splash",
            target = nextActivity
        )

        val ad = adRemoteKey.createAppOpen(activity, enableKey) {
            onSplashReady()
        }

        if (ad is AppOpenAdBase) {
            // onSplashReady can therefore be reached from both this hook and the creation
            // callback.
            ad.onBeforeShow = { onSplashReady() }
        }
    }
}
