/*
 * Base class for one network unit. preload moves the unit's state from Loading to Ready or Failed
 * through the subclass's loadAd. Every change goes to one replaceable listener and to any number
 * of observers, and each of them first gets the current state. While the failure limit holds,
 * preload reports a rate-limit failure without calling the network. Analytics events and log tags
 * carry the provider name, the ad type and the unit id.
 */
package ads.display

import ads.errors.LoadFailException
import ads.errors.RateLimitException
import ads.events.AdState
import ads.remote.NotificationController
import android.app.Activity
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.lang.ref.WeakReference
import logging.Logger

/**
 * One ad unit's load state and its reporting. A load runs through the network's [loadAd]; its
 * result is the unit's [AdState], which listeners follow. Showing a full-screen ad consumes it
 * ([onAdClosed]). After three failed loads in a row the unit stops asking the network for a while.
 */
abstract class AdEvents(val adUnitId: String) {
    enum class AdEventType { LOADED, DISPLAY, ERROR }

    abstract val adType: AdType
    abstract val providerName: String

    /**
     * Null means nothing has loaded yet, or the last ad was shown or dropped by reload. setState
     * never sends null to listeners.
     */
    private var state: AdState? = null
    private var stateListener: ((AdState) -> Unit)? = null
    private val observers = mutableListOf<(AdState) -> Unit>()
    private var activityRef: WeakReference<Activity>? = null
    private var failedLoads = 0
    private var lastFailure = 0L

    /** Asks the network for an ad; [ready] gets the loaded ad object, [whenFail] the SDK's code. */
    abstract fun loadAd(activity: WeakReference<Activity>, ready: (Any) -> Unit, whenFail: (Int, String) -> Unit)

    fun currentState(): AdState? = state

    private fun setState(newState: AdState?) {
        state = newState
        if (newState != null) {
            stateListener?.invoke(newState)
            // Loops over a copy, so an observer that adds another observer during the call does
            // not break the loop.
            observers.toList().forEach { it(newState) }
        }
    }

    fun preload(activity: Activity) {
        activityRef = WeakReference(activity)
        // A load in flight or an ad waiting to be shown is kept. A Failed state or a null state
        // starts a new load.
        if (state == AdState.Loading || state is AdState.Ready) return
        // Example: after three failures, a preload 30 s after the last failure is refused. After
        // 60 s the network is asked again. Only a success resets the count, so one more failure
        // starts another pause.
        if (failedLoads >= MAX_FAILED_LOADS && System.currentTimeMillis() - lastFailure < RATE_LIMIT_MS) {
            setState(AdState.Failed(RateLimitException("$adUnitId failed $failedLoads loads in a row")))
            return
        }
        setState(AdState.Loading)
        loadAd(WeakReference(activity), { ad ->
            failedLoads = 0
            setState(AdState.Ready(ad))
        }) { code, message ->
            failedLoads++
            lastFailure = System.currentTimeMillis()
            logWarning("load failed $code: $message")
            setState(AdState.Failed(LoadFailException(code, message)))
        }
    }

    fun reload(activity: WeakReference<Activity>) {
        // Clearing the state first stops a Loading or Ready state from skipping the new load. If
        // the activity is gone, the state stays cleared and nothing loads.
        state = null
        activity.get()?.let { preload(it) }
    }

    fun attachToActivity(activity: Activity) = preload(activity)

    /** The shown ad is used up: the next show needs a new load. */
    fun onAdClosed() {
        // The state is set directly, so listeners hear nothing until the next load starts.
        state = null
    }

    /** The current state is sent at once, then every change until [clearStateListener]. */
    fun setStateListener(listener: (AdState) -> Unit) {
        stateListener = listener
        state?.let(listener)
    }

    fun clearStateListener() {
        stateListener = null
    }

    fun observeState(observer: (AdState) -> Unit) {
        observers.add(observer)
        state?.let(observer)
    }

    fun WeakReference<Activity>.contextOf(): Activity? = get()

    fun trackEvent(type: AdEventType, timestamp: Long, tag: Int?) {
        Firebase.analytics.logEvent(
            "ad_${type.name.lowercase()}",
            bundleOf("provider" to providerName, "ad_type" to adType.name, "ad_unit" to adUnitId, "time" to timestamp, "tag" to tag),
        )
    }

    fun dispatchDisplayRevenue(type: AdEventType, timestamp: Long, revenue: Double) {
        logMessage("$type revenue $revenue")
        trackEvent(type, timestamp, null)
    }

    fun dispatchDisplayError(type: AdEventType, timestamp: Long, code: Int) {
        logWarning("$type error $code")
        trackEvent(type, timestamp, code)
    }

    /** Hands an impression's value (CPM) to the app, which reports it to analytics and Adjust. */
    fun trackRevenue(value: Double) {
        (activityRef?.get()?.application as? NotificationController)?.setRevenue(value)
    }

    /**
     * The log tag is the provider name and the ad type joined by an underscore.
     */
    fun logMessage(message: String) = Logger.log("${providerName}_$adType", message)

    fun logInfo(message: String) = Logger.info("${providerName}_$adType", message)

    fun logWarning(message: String) = Logger.warn("${providerName}_$adType", message)

    private companion object {
        // Three failures in a row start a pause that lasts for this long after the last failure.
        const val MAX_FAILED_LOADS = 3
        const val RATE_LIMIT_MS = 60_000L
    }
}
