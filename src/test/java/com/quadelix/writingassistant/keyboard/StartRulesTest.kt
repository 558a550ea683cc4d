/*
 * Checks where startup leads. Every test instance first clears FLAG_DEBUGGABLE and initialises
 * CoreSharedPreferences. A purchaser leaving the splash is sent to MainActivity. The onboarding's
 * decision to stay or forward is tested for each on_boarding_launch_mode value, before and after
 * the first-session flags are marked.
 */
package com.quadelix.writingassistant.keyboard

import ads.remote.RemoteConfigManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.DefaultConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Where the start leads: purchasers straight home; the onboarding as the session and remote mode say. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    init {
        // Runs for each test instance, before any activity is built.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        CoreSharedPreferences.init(app)
    }

    /**
     * Sets on_boarding_launch_mode, re-reads the config and builds the onboarding. It returns the
     * class name of any activity the onboarding started right away, or null when it stayed on
     * screen.
     */
    private fun onboardingOpens(mode: String): String? {
        FirebaseRemoteConfig.getInstance().remoteValues.apply { clear(); put("on_boarding_launch_mode", mode) }
        RemoteConfigManager.init(app, DefaultConfig.defaults)
        val onboarding = Robolectric.buildActivity(QuadeLixOnboardingActivity::class.java).setup().get()
        return shadowOf(onboarding).nextStartedActivity?.component?.className
    }

    @Test
    fun purchaserGoesStraightHome() {
        CoreSharedPreferences.setPurchaseState(app, true)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Six simulated seconds let the splash finish its delay before the started activity is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        } finally {
            CoreSharedPreferences.setPurchaseState(app, false)
        }
    }

    @Test
    fun firstSessionAlwaysShowsTheOnboardingLaterOnlyInModeAlways() {
        // On the first session the onboarding stays in first_session mode.
        assertNull(onboardingOpens("first_session"))
        // Marks the first session as over for both the main screen and the splash.
        CoreSharedPreferences.updateFirstSessionShowMain()
        CoreSharedPreferences.updateFirstSessionInSplash()
        // After the first session, mode always still keeps the onboarding on screen, while
        // first_session forwards to MainActivity.
        assertNull(onboardingOpens("always"))
        assertEquals(MainActivity::class.java.name, onboardingOpens("first_session"))
    }
}
