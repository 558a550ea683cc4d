/*
 * Walks RatingSurveyDialog through its three endings and records every reported Event in results.
 * open shows the dialog and returns its binding once the looper has run. askAgain then calls
 * requestRate to see what a later prompt reports once a rating is stored. Five stars send the user
 * to the store and report Submit only on resume; two stars show the survey and report
 * RatingSelected; closing reports NotRated.
 */
package app.rating

import ads.dialog.BaseStateDialog.Event
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rate flow: stars, the survey or the store, and the stored rating that ends the asking. */
@RunWith(RobolectricTestRunner::class)
class RatingSurveyDialogTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()
    private val results = mutableListOf<Event>()

    /**
     * The looper is idled before the tag lookup because the fragment is only added when its
     * transaction runs.
     */
    private fun open(): RatingDialogBinding {
        RatingSurveyDialog.showRateDialog(activity) { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.supportFragmentManager.findFragmentByTag("RATE_DIALOG") as RatingSurveyDialog).binding!!
    }

    /**
     * requestRate must answer synchronously with exactly one event; single() fails on none or
     * several.
     */
    private fun askAgain(): Event {
        results.clear()
        RatingSurveyDialog.requestRate(activity, null, "rate_frequency", null) { results += it }
        return results.single()
    }

    @Test
    fun fiveStarsOpenTheStoreThenReportOnReturn() {
        val binding = open()
        binding.star5.performClick()
        assertEquals(View.VISIBLE, binding.endButton.visibility)
        binding.endButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // Nothing is reported while the user is away in the store.
        assertEquals(emptyList<Event>(), results)
        // Pausing and resuming models the return from the store, which is when Submit is reported.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, (results.single() as Event.Submit).rating)
        // After a stored 5, a later request answers Feedback(5).
        assertEquals(Event.Feedback(5), askAgain())
    }

    @Test
    fun lowRatingAsksTheSurveyAndIsNotAskedAgain() {
        val binding = open()
        binding.star2.performClick()
        assertEquals(View.VISIBLE, binding.surveyContainer.visibility)
        // Survey options must use the same text colour as the title.
        assertEquals(binding.title.currentTextColor, (binding.surveyContainer.getChildAt(0) as TextView).currentTextColor)
        // An option is checked first so the end button has a survey answer to submit.
        binding.surveyContainer.check(binding.surveyContainer.getChildAt(0).id)
        binding.endButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Event>(Event.RatingSelected(2)), results)
        // The stored low rating makes a later request report the same RatingSelected(2), so the
        // user is not asked again.
        assertEquals(Event.RatingSelected(2), askAgain())
    }

    @Test
    fun closingWithoutRatingReportsNotRated() {
        open().centerButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Event>(Event.NotRated), results)
    }
}
