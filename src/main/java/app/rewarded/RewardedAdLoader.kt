/*
 * Loads a rewarded ad and turns the outcome into RewardedStatus values for the caller's callback.
 * loadAd reports Requesting first, then asks the RewardedAd to load and passes its boolean
 * completion result to awaitLoad. awaitLoad reports Loaded directly, or reads the ad's current
 * state to choose Unavailable, LoadFailed or Loading. Every status after Requesting is delivered
 * through a coroutine launched in the lifecycle owner's scope, which runs on the main dispatcher
 * and is dropped once that lifecycle is destroyed.
 */
package app.rewarded

import ads.display.RewardedAd
import ads.errors.LoadFailException
import ads.errors.RateLimitException
import ads.events.AdState
import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RewardedAdLoader(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val timeoutMillis: Long?,
    private val rewardedItem: RewardedAd
) {
    private val tag = "RewardAdLoader"

    /**
     * isLoaded is the flag the ad passes back from its load call; when it is false, the reason
     * comes from rewardedItem.currentState() rather than from the completion callback.
     */
    private fun awaitLoad(callback: (RewardedStatus) -> Unit, isLoaded: Boolean) {
        Log.d(tag, "awaitLoad triggered $isLoaded")
        if (isLoaded) {
            Log.d(tag, "RewardedStatus.Loaded")
            lifecycleOwner.lifecycleScope.launch {
                callback.invoke(RewardedStatus.Loaded)
            }
        } else {
            Log.d(tag, "RewardedStatus.Not Loaded")
            when (val state = rewardedItem.currentState()) {
                is AdState.Failed -> {
                    Log.d(tag, "AdState.Fail")
                    // A RateLimitException always maps to Unavailable, while a LoadFailException
                    // is split by its status code below.
                    when (val e = state.throwable) {
                        is RateLimitException -> {
                            Log.d(tag, "AdLoadRequestLimitException")
                            lifecycleOwner.lifecycleScope.launch {
                                callback.invoke(RewardedStatus.Unavailable)
                            }
                        }

                        is LoadFailException -> {
                            Log.d(tag, "AdLoadFailException")
                            // Status codes 500 and 501 mean no ad can be provided; other codes allow a retry
                            if (e.statusCode == 500 || e.statusCode == 501) {
                                lifecycleOwner.lifecycleScope.launch {
                                    callback.invoke(RewardedStatus.Unavailable)
                                }
                            } else {
                                lifecycleOwner.lifecycleScope.launch {
                                    callback.invoke(RewardedStatus.LoadFailed)
                                }
                            }
                        }
                    }



                }

                // Loading is reported when the completion flag is false but the ad still reports
                // that it is loading.
                AdState.Loading -> {
                    Log.d(tag, "AdState.Loading")
                    lifecycleOwner.lifecycleScope.launch {
                        callback.invoke(RewardedStatus.Loading)
                    }
                }

                else -> {}
            }



        }
    }

    fun loadAd(callback: (RewardedStatus) -> Unit) {
        // Requesting is sent synchronously on the calling thread before the load starts, so the
        // caller can show progress before any later status arrives.
        callback.invoke(RewardedStatus.Requesting)
        // timeoutMillis is forwarded unchanged, including null, and the ad's completion result is
        // routed to awaitLoad together with the same callback.
        rewardedItem.loadAd(
            activity, lifecycleOwner, timeoutMillis, false
        ) { status ->
            awaitLoad(callback, status)
        }
    }
}
