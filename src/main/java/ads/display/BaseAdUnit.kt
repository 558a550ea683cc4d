/*
 * Loads a full-screen ad with a timeout, shows it when it is ready, and runs the dismissal
 * bookkeeping. loadAd preloads, listens for state changes while the lifecycle owner is resumed,
 * and reports one boolean result from whichever comes first: ready, failed, timeout or pause.
 * showAd presents a ready ad and, on dismissal, fires the hooks and an optional reload; otherwise
 * it only preloads. showWithFrequencyCap counts requests and forwards to showAd once the count
 * reaches the frequency. The show-in-progress flag lives in the companion object, so all instances
 * share it.
 */
package ads.display

import ads.api.InterstitialAd
import ads.events.AdState
import ads.remote.InterstitialEventLogger
import com.helper.ads.library.core.utils.CoreSharedPreferences
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseAdUnit(adUnitId: String) : AdEvents(adUnitId), InterstitialAd {
    private var loadJob: Job? = null

    /**
     * Counts requests made through showWithFrequencyCap; it is reset to zero when showAd presents
     * an ad, or by resetShowCount.
     */
    private var showCount = 0

    /**
     * When true, the dismissal path calls reload with the activity held weakly.
     */
    var shouldReload: Boolean = false
    var onBeforeShow: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    fun resetShowCount() {
        showCount = 0
    }

    protected abstract fun presentAd(
        ad: AdState.Ready,
        activity: Activity,
        adUnitId: String,
        dismiss: () -> Unit
    )

    protected abstract fun onAdResult(ad: Any)

    /**
     * Default load timeout in seconds, used by loadAd when timeoutMs is null.
     */
    protected abstract val timeoutSeconds: Long

    override fun showAd(
        activity: Activity,
        adUnit: String,
        onShown: Runnable?
    ) {
        // Prevent simultaneous show operations
        val state = currentState()
        // Because the flag is shared, while any unit's ad is on screen every other unit's showAd
        // takes the else branch.
        if (state is AdState.Ready && showInProgress.compareAndSet(false, true)) {
            showCount = 0
            onBeforeShow?.invoke()
            presentAd(state, activity, adUnit) {
                // Cleared before the other callbacks run, so a show started from one of them is
                // not refused.
                showInProgress.set(false)
                onDismissed?.invoke()
                onAdClosed()
                onAdResult(state.ad)  // Pass ad to implementations if needed
                sharedCallback?.invoke(WeakReference(activity), adType)
                CoreSharedPreferences.onFullscreenItemShowed()
                if (shouldReload) reload(WeakReference(activity))
                onShown?.run()
            }
        } else {
            // The ad is not ready or another show is active, so a preload starts and onShown still
            // runs to let the caller's flow continue.
            preload(activity)
            onShown?.run()
        }
    }

    override fun loadAd(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        timeoutMs: Long?,
        shouldObserve: Boolean,
        onCompleted: (Boolean) -> Unit
    ) {
        // Only one load per unit runs; a new call cancels the previous load's coroutines.
        loadJob?.cancel()
        val scope = lifecycleOwner.lifecycleScope
        // The timeout, the state collector and the pause observer all share this flag, so
        // onCompleted runs at most once per call.
        val handled = AtomicBoolean(false)

        loadJob = scope.launch {
            // Timeout watchdog
            val timeoutJob: Deferred<Unit?> = async(Dispatchers.Default, CoroutineStart.DEFAULT) {
                // With timeoutMs null and timeoutSeconds 15, the wait is 15000 ms.
                val duration = timeoutMs ?: (timeoutSeconds * 1000)
                delay(duration)
                if (handled.compareAndSet(false, true)) {
                    onCompleted(false)
                }
                logInfo("Handled timeout for $duration milliseconds")
                // Cancelling the outer job also stops the state collection, which closes the
                // callbackFlow and clears the listener.
                loadJob?.cancel()
            }

            // Status flow
            val statusFlow: Flow<AdState> = callbackFlow {
                preload(activity)
                setStateListener { trySend(it) }
                awaitClose { clearStateListener() }
            }

            // Collection runs only while the owner is RESUMED and restarts on each resume, which
            // runs preload again and registers the listener again.
            statusFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { state ->
                    val ready = state is AdState.Ready
                    // Only these two states end the wait; any other state is ignored and the
                    // timeout keeps running.
                    if (ready || state is AdState.Failed) {
                        timeoutJob.cancel()
                        if (handled.compareAndSet(false, true)) {
                            onCompleted(ready)
                        }
                        loadJob?.cancel()
                    }
                }
        }

        // On pause, stop loading and report a failed load once resumed
        if (shouldObserve) {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    // The observer removes itself on the first pause, so the failure is scheduled
                    // only once.
                    lifecycleOwner.lifecycle.removeObserver(this)
                    loadJob?.cancel()
                    loadJob = scope.launch {
                        scope.launchWhenResumed {
                            if (handled.compareAndSet(false, true)) {
                                onCompleted(false)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun showWithFrequencyCap(
        activity: Activity,
        frequency: Long,
        adUnit: String,
        onShown: Runnable?
    ) {
        preload(activity)
        // Example: with frequency 3, the first two calls only run onShown; the third fails the
        // check 3 > 3 and reaches showAd, which resets the count to 0 if an ad is ready.
        showCount++

        if (adType == AdType.INTERSTITIAL) {
            // Every interstitial request is logged with the cap, the running count and the current
            // status, whether or not an ad is then shown.
            InterstitialEventLogger(
                adUnit,
                frequency,
                showCount.toLong(),
                currentState()?.status
            ).logInterstitialShown()
        }

        if (frequency > showCount) {
            onShown?.run()
            logWarning("Tried show ad but frequency limit is $frequency but show request count $showCount")
            return
        }

        showAd(activity, adUnit, onShown)
    }

    companion object {
        private val showInProgress = AtomicBoolean(false)
        /**
         * Called after each dismissal with the activity and the ad type.
         */
        var sharedCallback: ((WeakReference<Activity>, AdType) -> Unit)? = null
    }
}
