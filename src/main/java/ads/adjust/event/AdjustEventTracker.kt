/*
 * Sends one-off attribution events through a callback, each paired with the cumulative revenue
 * read from a RevenueTracker, once thresholds from remote config are reached. Construction records
 * a start time, starts a remote config fetch and watches for the first fresh creation of the main
 * activity. When the fetch completes, onInitComplete loads the thresholds and sets up the
 * foreground-time, home and fullscreen-show triggers. EventPrefs persists accumulated foreground
 * time and which events were already sent, so running-time, fullscreen and first-home events fire
 * at most once per install. Home events wait until both the fetch has completed and the main
 * activity exists, whichever happens last.
 */
package ads.adjust.event

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * The callback receives an event name and a revenue figure; every trigger here reports through it
 * rather than through an SDK directly.
 */
class AdjustEventTracker(
    application: Application,
    private val cpmManager: RevenueTracker,
    private val mainActivity: Class<*>,
    private val callback: (String, Float) -> Unit,
) {
    class EventPrefs(context: Context) {
        /**
         * All keys below share this private preferences file; apply writes to disk asynchronously
         * but updates the in-memory values at once, so a later read in the same process sees the
         * new value.
         */
        private val pref = context.getSharedPreferences("com.helper.ads.adjust_event_manager", Context.MODE_PRIVATE)
        fun getTotalRunningTime(): Long = pref.getLong("total_running_time", 0L)
        fun addRunningTime(ms: Long) {
            val current = getTotalRunningTime()
            // The total is in milliseconds and only grows; nothing here resets it.
            pref.edit().putLong("total_running_time", current + ms).apply()
        }
        fun shouldSendRunningTime(eventName: String): Boolean {
            val sentSet = pref.getStringSet("sent_running_time_events", emptySet()) ?: emptySet()
            return eventName !in sentSet
        }
        fun markRunningTimeSent(eventName: String) {
            val sentSet = pref.getStringSet("sent_running_time_events", emptySet()) ?: emptySet()
            if (eventName !in sentSet) {
                // A new set is written rather than changing the returned one, because the set
                // returned by getStringSet must not be modified in place.
                val newSet = sentSet.toMutableSet().apply { add(eventName) }
                pref.edit().putStringSet("sent_running_time_events", newSet).apply()
            }
        }
        fun shouldSendFullscreen(eventName: String): Boolean {
            val sentSet = pref.getStringSet("sent_fullscreen_show_events", emptySet()) ?: emptySet()
            return eventName !in sentSet
        }
        fun markFullscreenSent(eventName: String) {
            val sentSet = pref.getStringSet("sent_fullscreen_show_events", emptySet()) ?: emptySet()
            if (eventName !in sentSet) {
                val newSet = sentSet.toMutableSet().apply { add(eventName) }
                pref.edit().putStringSet("sent_fullscreen_show_events", newSet).apply()
            }
        }
        fun shouldSendHomeFirst(): Boolean = !pref.getBoolean("sent_home_first", false)
        fun markHomeFirstSent() {
            pref.edit().putBoolean("sent_home_first", true).apply()
        }
        /**
         * Holds the cumulative revenue at the last home report so the next report sends only the
         * increase; it starts at 0, so the first report sends the full total.
         */
        fun getLastHomeRevenue(): Float = pref.getFloat("last_home_revenue", 0f)
        fun setLastHomeRevenue(value: Float) {
            pref.edit().putFloat("last_home_revenue", value).apply()
        }

        companion object {
        }
    }

    private val eventPrefs = EventPrefs(application)

    /**
     * Set only when the main activity is created without saved state, so a restored activity does
     * not count.
     */
    private var mainActivityCreated = false
    /**
     * Stays null until the remote config fetch completes, and also when the configured value is
     * blank.
     */
    private var firstHomeEvent: String? = null
    private var homeShowedEvent: String? = null

    init {
        // Captured before the fetch so that the wait for remote config counts as running time in
        // reportRunningTime.
        val onCreatedTime = Date()

        CoreSharedPreferences.tryInit(application)
        // The listener runs whether the fetch succeeded or failed; the task result is ignored, so
        // the getters read whatever values are already active.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { onInitComplete(onCreatedTime, it) }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity.javaClass == mainActivity) {
                    // A null bundle means a fresh creation, not a restore; the callback
                    // unregisters itself after the first one, so later creations of the main
                    // activity are not reported.
                    if (savedInstanceState == null) {
                        mainActivityCreated = true
                        reportPendingRevenue()
                        activity.application.unregisterActivityLifecycleCallbacks(this)
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // do nothing
            }

            override fun onActivityResumed(activity: Activity) {
                // do nothing
            }

            override fun onActivityPaused(activity: Activity) {
                // do nothing
            }

            override fun onActivityStopped(activity: Activity) {
                // do nothing
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // do nothing
            }

            override fun onActivityDestroyed(activity: Activity) {
                // do nothing
            }
        })
    }

    /**
     * Calls reportPendingRevenue again because the main activity may have been created before the
     * config arrived, when the activity callback still had no event names to send.
     */
    fun onInitComplete(onCreatedTime: Date, task: Task<*>) {
        reportRunningTime(onCreatedTime, loadArtEvents())

        firstHomeEvent = getHomeFirstEvent()
        homeShowedEvent = getHomeShowedEvent()
        reportPendingRevenue()

        registerFullscreenListener()
    }

    // Runs the block while the app is in the foreground; its coroutines are cancelled when the app is paused.
    private fun ProcessLifecycleOwner.Companion.getAppForegroundListener(
        block: CoroutineScope.() -> Unit,
        onPause: () -> Unit,
    ) {
        // One job for all coroutines launched during a foreground stretch; SupervisorJob stops one
        // failing child from cancelling the others, and cancelChildren leaves the job usable for
        // the next resume.
        val atResumedJob = SupervisorJob()

        get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The block runs again on every resume, so it must tolerate repeated calls.
                block(get().lifecycleScope + atResumedJob)
            }

            override fun onPause(owner: LifecycleOwner) {
                atResumedJob.cancelChildren()
                onPause()
            }
        })
    }

    private fun loadArtEvents(): List<Pair<Long, String>> {
        val sharedInstance = Firebase.remoteConfig
        // Each key carries its threshold in seconds after the 17-character prefix, e.g.
        // adjust_event_art_90 gives 90000 ms; keys whose suffix is not a number are dropped.
        return sharedInstance.getKeysByPrefix("adjust_event_art_").mapNotNull { key ->
            val value = key.substring(17).toLongOrNull() ?: return@mapNotNull null
            val eventName = sharedInstance.getString(key)
            value * 1000 to eventName
        }
    }

    private fun getHomeFirstEvent(): String? {
        return Firebase.remoteConfig.getString("adjust_event_home_first").takeIf { it.isNotBlank() }
    }

    private fun getHomeShowedEvent(): String? {
        return Firebase.remoteConfig.getString("adjust_event_showed_home").takeIf { it.isNotBlank() }
    }

    /**
     * The persisted check makes the repeated calls from each resume harmless: a name reaches the
     * callback at most once per install.
     */
    private fun sendEventOnce(eventName: String) {
        if (eventPrefs.shouldSendRunningTime(eventName)) {
            callback(eventName, cpmManager.getCumulativeRevenue())
            eventPrefs.markRunningTimeSent(eventName)
        }
    }

    /**
     * Does nothing until the main activity has been created; it is called from both the activity
     * callback and onInitComplete so the events go out once both are ready.
     */
    private fun reportPendingRevenue() {
        if (mainActivityCreated) {
            firstHomeEvent?.let {
                if (eventPrefs.shouldSendHomeFirst()) {
                    callback(it, cpmManager.getCumulativeRevenue())
                    eventPrefs.markHomeFirstSent()
                }
            }
            homeShowedEvent?.let {
                val rev = cpmManager.getCumulativeRevenue()
                // Sends the revenue gained since the previous home report, e.g. a total of 1.5
                // after a stored 1.0 sends 0.5 and then stores 1.5.
                callback(it, rev - eventPrefs.getLastHomeRevenue())
                eventPrefs.setLastHomeRevenue(rev)
            }
        }
    }

    private fun reportRunningTime(fromTime: Date, events: List<Pair<Long, String>>) {
        // Counts the time from construction to config completion, which may include time in the
        // background.
        eventPrefs.addRunningTime(Date().time - fromTime.time)
        // Start of the current foreground stretch; reset on each resume and consumed on pause.
        var fromTime = Date()
        ProcessLifecycleOwner.getAppForegroundListener(
            {
                fromTime = Date()
                val currentTotal = eventPrefs.getTotalRunningTime()
                // Thresholds already passed are sent at once; sendEventOnce skips those sent in
                // earlier runs.
                events.filter { (eventTime, _) -> eventTime <= currentTotal }.forEach { (_, eventName) ->
                    sendEventOnce(eventName)
                }
                events.filter { (eventTime, _) -> eventTime > currentTotal }.forEach { (eventTime, eventName) ->
                    launch {
                        // Waits for the remaining foreground time, e.g. a threshold of 60000 with
                        // a total of 45000 waits 15000 ms; a pause cancels the wait and the next
                        // resume works it out again from the updated total.
                        val diff = max(0L, eventTime - currentTotal)
                        Log.e("adjust_event", "waiting for $eventName, $eventTime => $diff")
                        delay(diff)
                        sendEventOnce(eventName)
                    }.invokeOnCompletion { throwable ->
                        Log.e("adjust_event", "${if (throwable == null) "completed " else "canceled  "}$eventName")
                    }
                }
            },
            {
                // Adds this foreground stretch to the persisted total before the next resume reads
                // it.
                eventPrefs.addRunningTime(Date().time - fromTime.time)
            },
        )
    }

    private fun registerFullscreenListener() {
        // Position in the comma-separated list is the show-count threshold: for a,b,c, event a
        // needs 0 shows, b needs 1 and c needs 2.
        val fullscreenEvents = Firebase.remoteConfig.getString("adjust_fullscreen_show_event").split(",").mapIndexed { index, s -> index to s }
        if (fullscreenEvents.isNotEmpty()) {
            // Each count notification may send every not-yet-sent event whose index the count has
            // reached.
            CoreSharedPreferences.addFullscreenItemShowListener { totalShow ->
                fullscreenEvents.filter { (threshold, _) -> threshold <= totalShow }.forEach { (_, eventName) ->
                    if (eventPrefs.shouldSendFullscreen(eventName)) {
                        callback(eventName, cpmManager.getCumulativeRevenue())
                        eventPrefs.markFullscreenSent(eventName)
                    }
                }
            }
        }
    }

    companion object {
    }
}
