/*
 * Starts SplashActivity with the default remote config and only CoreSharedPreferences.init as
 * prior setup, then advances the main looper six seconds. It expects the splash interstitial to be
 * displayed, the onboarding activity to start next and the splash to finish.
 */
package ads.display

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.applovin.mediation.MaxStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.quadelix.writingassistant.keyboard.QuadeLixOnboardingActivity
import com.quadelix.writingassistant.keyboard.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun firstStartWithDefaultConfigShowsTheSplashInterstitialThenTheOnboarding() {
        MaxStandIn.failLoads = false
        TestAdLoader.start()
        val app = ApplicationProvider.getApplicationContext<Context>()
        CoreSharedPreferences.init(app)
        // The events list is held and emptied before the splash starts, so only this launch's
        // events are checked.
        val events = FirebaseAnalytics.getInstance(app).events.apply { clear() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // idleFor moves the simulated clock six seconds and runs every main-thread task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        // The ad_display event's ad_unit parameter must be the interstitial id that the default
        // config gives.
        assertTrue(events.any { it.first == "ad_display" && it.second?.getString("ad_unit") == "YOUR_APPLOVIN_INTERSTITIAL_ID" })
        assertEquals(QuadeLixOnboardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
