package ads.display

import android.app.Activity
import androidx.activity.ComponentActivity
import app.ads.applovin.AdUnit
import com.applovin.mediation.MaxStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun splashInterstitialShowsThenOpensTheFirstScreen() {
        MaxStandIn.failLoads = false
        TestAdLoader.start("applovin_interstitial_id" to "splash-inters")
        val splash = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var completed = false
        SplashAdUnit(AdUnit("applovin_interstitial_id")).apply { setCompleteCallback { completed = true } }
            .show(splash, "app_inters_enable", Activity::class.java)
        repeat(3) { ShadowLooper.idleMainLooper() }

        assertTrue(FirebaseAnalytics.getInstance(splash).events.any { it.first == "ad_display" && it.second?.getString("ad_unit") == "splash-inters" })
        assertEquals(Activity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(completed)
    }
}
