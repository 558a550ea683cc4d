/*
 * Holds the splash's completion callback and runs it at most once. onSplashReady, and
 * onDismissRequested, which does the same, invoke the callback and then drop it, so a second call
 * does nothing.
 */
package ads.api

import androidx.activity.ComponentActivity

/**
 * The splash screen's ad: [show] opens the next screen after the ad (or without one). The
 * splash's complete callback runs once, when the ad is about to show or the splash may end.
 */
abstract class SplashAdHandler {
    private var completeCallback: (() -> Unit)? = null

    fun setCompleteCallback(callback: () -> Unit) {
        completeCallback = callback
    }

    abstract fun show(activity: ComponentActivity, enableKey: String, nextActivity: Class<*>)

    fun onSplashReady() {
        completeCallback?.invoke()
        completeCallback = null
    }

    fun onDismissRequested() = onSplashReady()
}
