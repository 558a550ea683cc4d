/*
 * Passes a boolean from the activity's launching intent to a callback, doing nothing when the
 * intent lacks the extra.
 */
package interstitial

import android.app.Activity

/**
 * Hands the result of the onboarding's closing interstitial to the screen it opens: the onboarding
 * starts that screen with [EXTRA_SHOWN], and [register] gives that screen a function that calls
 * back once with it, only when the screen was opened so.
 */
object InterstitialFlow {
    const val EXTRA_SHOWN = "tutorial_interstitial_shown"

    /**
     * The intent is read each time the returned function runs.
     */
    fun register(activity: Activity): ((Boolean) -> Unit) -> Unit = { callback ->
        activity.intent?.takeIf { it.hasExtra(EXTRA_SHOWN) }?.let {
            callback(it.getBooleanExtra(EXTRA_SHOWN, false))
        }
    }
}
