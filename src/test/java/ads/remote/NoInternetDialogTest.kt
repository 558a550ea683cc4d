/*
 * Checks that the retry button of NoInternetDialogFragment re-tests connectivity, passes the
 * result to the callback given to NoInternetDialogHelper, and dismisses itself.
 */
package ads.remote

import androidx.appcompat.app.AppCompatActivity
import com.quadelix.writingassistant.keyboard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NoInternetDialogTest {
    @Test
    fun retryRechecksTheConnectionAndAnswersTheHelper() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var answer: Boolean? = null
        // The callback is registered here, while the dialog shown below is a separately built
        // instance whose retry is still expected to reach this callback.
        NoInternetDialogHelper.showNoInternetDialog(activity) { answer = it }
        val dialog = NoInternetDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        // Runs the pending show transaction so that requireView finds the inflated view.
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<android.view.View>(R.id.retry_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The expected value is whatever NetworkUtil reports under Robolectric, so the test holds
        // whether the shadow network is up or down.
        assertEquals(NetworkUtil.isNetworkAvailable(activity), answer)
        assertEquals(false, dialog.isAdded)
    }
}
