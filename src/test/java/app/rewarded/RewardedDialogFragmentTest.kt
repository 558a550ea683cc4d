package app.rewarded

import ads.display.TestAdLoader
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxStandIn
import com.quadelix.writingassistant.keyboard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardedDialogFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun button(): TextView {
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardedDialogFragment>().single()
        return dialog.requireView().findViewById<TextView>(R.id.btn_watch)!!
    }

    @Test
    fun failedLoadOffersRetryThenWatchingUnlocks() {
        MaxStandIn.failLoads = true
        TestAdLoader.start("applovin_rewarded_id" to "rewarded-unlock")
        var watched: Boolean? = null
        RewardedDialogFragment.show2(activity, "module_rewarded_enable", null, null) { watched = it }
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.retry), button().text)

        MaxStandIn.failLoads = false
        button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.watch_ads), button().text)
        button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, watched)
    }
}
