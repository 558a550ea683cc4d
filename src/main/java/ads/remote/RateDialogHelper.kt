package ads.remote

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.launch
import ads.dialog.BaseStateDialog

/**
 * Base helper for showing rate dialog with frequency control.
 * 
 * Manages rate dialog display logic with remote config-based frequency control.
 * A rated result is delivered to the listener only after the activity has paused
 * and reached the RESUMED state again.
 * 
 * To use:
 * 1. Create a concrete implementation
 * 2. Override createRateDialog() to return your specific dialog type
 */
abstract class RateDialogHelper {

    companion object {

        /**
         * Counts live in memory only, are shared by every subclass, and start again from zero when
         * the process restarts.
         */
        private val counts = mutableMapOf<String, Int>()

        /**
         * Check if rate dialog should be shown based on global frequency check and given scenario frequencies
         */
        private fun checkFrequency(
            scenarioKey: String?,
            globalFreqKey: String,
            scenarioFreqKey: String?
        ): Boolean {
            // A null scenario shares the "default" counter; the count goes up on every check,
            // whether or not the dialog is shown.
            val key = scenarioKey ?: "default"
            val count = (counts[key] ?: 0) + 1
            counts[key] = count

            // Despite the name, this holds the scenario frequency; with no scenario key it is 0,
            // so the first condition always passes.
            val globalFrequency = if (scenarioFreqKey != null) {
                RemoteConfigManager.getLong(scenarioFreqKey)
            } else {
                0L
            }
            // If this config value is 0 or less, the modulo condition is never met and only the
            // equality check can return true.
            val frequency = RemoteConfigManager.getLong(globalFreqKey)

            // Trigger on: count >= scenario freq AND (count == scenario freq OR count % global freq == 0)
            return (count >= globalFrequency) &&
                    (count.toLong() == globalFrequency || (frequency > 0L && count % frequency == 0L))
        }

        /**
         * Reset rate frequency count for a specific scenario or all scenarios
         */
        fun resetFrequency(scenarioKey: String? = null) {
            if (scenarioKey == null) {
                // The keys are copied first so the map is not changed while it is iterated;
                // existing keys are zeroed, not removed.
                counts.keys.toList().forEach { counts[it] = 0 }
            } else {
                counts[scenarioKey] = 0
            }
        }
    }

    /**
     * Create the rate dialog instance. Must be implemented by subclass.
     * @return BaseStateDialog instance
     */
    abstract fun createRateDialog(): BaseStateDialog

    /**
     * Reports a rating already stored in the preferences to [rateListener].
     *
     * @param context Context used to initialize the preferences; null reports nothing
     * @param rateListener Listener for the stored rating
     * @return true if a stored rating was reported
     */
    fun notifyRateCount(context: Context?, rateListener: RateListener): Boolean {
        // Maps a stored rating to its result event
        fun handleRatedCount(count: Int): Boolean {
            return when {
                // Ratings above 3 map to Feedback and 1 to 3 map to RatingSelected; 0 or a
                // negative value means nothing stored and returns false.
                count > 3 -> {
                    rateListener.onRateResult(BaseStateDialog.Event.Feedback(count))
                    true
                }
                count in 1..3 -> {
                    rateListener.onRateResult(BaseStateDialog.Event.RatingSelected(count))
                    true
                }
                else -> false
            }
        }

        if (context == null) return false
        val prefs = com.helper.ads.library.core.utils.CoreSharedPreferences
        prefs.tryInit(context)
        val count = prefs.getRateCount()
        return handleRatedCount(count)
    }

    fun observeRateLifecycle(
        lifecycleOwner: LifecycleOwner,
        event: BaseStateDialog.Event,
        rateListener: RateListener
    ) {
        val observer = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // Suspending in withResumed holds the result until the activity comes back, for
                // example after returning from the store page.
                lifecycleOwner.lifecycleScope.launch {
                        lifecycleOwner.lifecycle.withResumed {
                            rateListener.onRateResult(event)
                        }
                }
                // The observer removes itself on the first pause, so each rated result is
                // delivered at most once.
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun showRateDialog(
        activity: FragmentActivity,
        rateListener: RateListener,
    ) {

        Firebase.analytics.logEvent("rate_scenario_start", null)

        // Set up FragmentResult listener with lifecycle-aware approach using clearFragmentResultListener
        // Use activity's supportFragmentManager as owner so listener lives until Activity is destroyed (not Fragment)
        activity.supportFragmentManager.clearFragmentResultListener("rate_dialog_result_key")
        activity.supportFragmentManager.setFragmentResultListener(
            "rate_dialog_result_key",
            activity
        ) { requestKey, resultBundle ->
            when (requestKey) {
                "rate_dialog_result_key" -> {
                    // A missing or unreadable bundle is treated as NotRated.
                    val resultEvent = BaseStateDialog.Event.fromBundle(resultBundle) ?: BaseStateDialog.Event.NotRated
                    if (resultEvent.isRated())
                        observeRateLifecycle(activity, resultEvent, rateListener)
                    else
                        rateListener.onRateResult(resultEvent)
                    activity.supportFragmentManager.clearFragmentResult("rate_dialog_result_key")
                }
            }
        }
        val dialog = createRateDialog()
        dialog.show(activity.supportFragmentManager, "RATE_DIALOG")

    }

    /**
     * Request rate flow, showing dialog and handling result via lifecycle.
     *
     * @param activity FragmentActivity to show dialog in
     * @param scenarioKey Scenario identifier for tracking
     * @param frequencyKey Remote config key for global frequency
     * @param scenarioFreqKey Remote config key for scenario frequency
     * @param rateListener Callback for rate dialog result
     */
    fun requestRate(
        activity: FragmentActivity,
        scenarioKey: String?,
        frequencyKey: String,
        scenarioFreqKey: String?,
        rateListener: RateListener
    ) {
        // A rating that has already been stored short-circuits the flow, so the frequency counter
        // does not advance.
        if (notifyRateCount(activity, rateListener)) {
            return
        }

        if (checkFrequency(scenarioKey, frequencyKey, scenarioFreqKey)) {
            showRateDialog(activity, rateListener)
        } else {
            // The listener always receives exactly one event, even when the dialog is not shown.
            rateListener.onRateResult(BaseStateDialog.Event.NotRated)
        }
    }

    /**
     * Receives the result event of the rate flow.
     * Used by requestRate(...) flow.
     */
    fun interface RateListener {
        fun onRateResult(result: BaseStateDialog.Event)
    }
}
