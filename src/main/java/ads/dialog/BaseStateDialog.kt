/*
 * Base rating dialog whose subclasses supply the states and draw them. A chosen rating picks the
 * next state. A dispatched event may store the rating or open the store page, then reports the
 * outcome once and closes the dialog. resultSent guards that single report, so the NotRated that
 * onDismiss sends after a dispatch is dropped.
 */
package ads.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences

/**
 * A dialog run by states: [render] draws the current state, user actions come in as events through
 * [dispatch], and the outcome goes back to the host as the fragment result "rate_dialog_result_key"
 * (read by RateDialogHelper). A dialog that closes without an outcome reports [Event.NotRated].
 */
abstract class BaseStateDialog : DialogFragment() {

    sealed interface State {
        object Prompt : State
        object Hidden : State
        data class Completed(val rating: Int) : State
    }

    sealed interface Stage : State {
        object Idle : Stage
    }

    sealed class Event {
        data class RatingSelected(val rating: Int) : Event()
        data class Submit(val rating: Int, val openStore: Boolean) : Event()
        data class Feedback(val rating: Int) : Event()
        object Dismiss : Event()
        object NotRated : Event()

        /** Only a rating sent on to the store is rated: its result waits until the host resumes. */
        fun isRated(): Boolean = this is Submit

        /**
         * Carries the event as its class's simple name plus the rating, which is 0 for events that
         * have no rating.
         */
        fun toBundle(): Bundle = bundleOf(
            "event" to javaClass.simpleName,
            "rating" to when (this) {
                is RatingSelected -> rating
                is Submit -> rating
                is Feedback -> rating
                else -> 0
            }
        )

        companion object {
            fun fromBundle(bundle: Bundle?): Event? {
                // A null bundle gives null. A missing rating key reads as 0.
                val rating = bundle?.getInt("rating") ?: return null
                return when (bundle.getString("event")) {
                    "RatingSelected" -> RatingSelected(rating)
                    "Submit" -> Submit(rating, false)
                    "Feedback" -> Feedback(rating)
                    "Dismiss" -> Dismiss
                    "NotRated" -> NotRated
                    else -> null
                }
            }
        }
    }

    abstract val idleState: State
    abstract val defaultState: State
    abstract val cancelable: Boolean

    abstract fun render(state: State)

    /**
     * Lives only as long as this fragment object and is not saved in the instance state.
     */
    var selectedRating: Int? = null
        private set

    private var resultSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value comes from the subclass, so back presses and taps outside close the dialog
        // only if the subclass allows it.
        isCancelable = cancelable
    }

    override fun onStart() {
        super.onStart()
        // On each start, the dialog redraws the state for the rating already chosen, or the
        // default state if there is no choice yet.
        render(selectedRating?.let { stateFor(it) } ?: defaultState)
    }

    /** Ratings of 4 and 5 complete the dialog, 1 to 3 prompt the survey, none goes back to idle. */
    private fun stateFor(rating: Int): State = when {
        rating >= 4 -> State.Completed(rating)
        rating > 0 -> State.Prompt
        else -> idleState
    }

    fun selectRating(rating: Int) {
        selectedRating = rating
        render(stateFor(rating))
    }

    fun sendFeedback(feedback: Bundle) {
        Firebase.analytics.logEvent("rate_feedback", feedback)
    }

    /** Stores the rating given, so the rate flow reports it from then on instead of asking again. */
    fun markSubmitted() {
        CoreSharedPreferences.tryInit(context)
        // A missing or zero rating stores nothing.
        selectedRating?.takeIf { it > 0 }?.let { CoreSharedPreferences.setRateCount(it) }
    }

    fun dispatch(event: Event) {
        // Only RatingSelected stores the rating. Submit and Feedback do not.
        if (event is Event.RatingSelected) markSubmitted()
        if (event is Event.Submit && event.openStore) {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)))
        }
        // A dismissal is reported as NotRated, the same outcome as closing the dialog without
        // acting.
        sendResult(if (event is Event.Dismiss) Event.NotRated else event)
        render(State.Hidden)
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun sendResult(event: Event) {
        if (resultSent) return
        resultSent = true
        parentFragmentManager.setFragmentResult("rate_dialog_result_key", event.toBundle())
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This also runs after a dispatch, but resultSent turns it into a no-op then. Only a
        // dialog closed some other way reports NotRated here.
        sendResult(Event.NotRated)
        super.onDismiss(dialog)
    }
}
