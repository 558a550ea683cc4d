/*
 * Checks how RemoteConfigManager answers typed reads from DefaultConfig.defaults and from remote
 * values, and that fetch completes. Every test goes through init, which resets the remote values
 * and the debuggable flag before initialising. This keeps one test's state from leaking into the
 * next.
 */
package ads.remote

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.test.core.app.ApplicationProvider
import app.ads.DefaultConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Sets flags to exactly FLAG_DEBUGGABLE or 0, dropping any other bit, and only then
     * initialises the manager so it reads the state just set.
     */
    private fun init(debuggable: Boolean, vararg remote: Pair<String, String>) {
        FirebaseRemoteConfig.getInstance().remoteValues.apply { clear(); putAll(remote) }
        context.applicationInfo.flags = if (debuggable) ApplicationInfo.FLAG_DEBUGGABLE else 0
        RemoteConfigManager.init(context, DefaultConfig.defaults)
    }

    @Test
    fun defaultsAnswerTypedReadsAndFetchCompletes() {
        init(debuggable = false)
        // With no remote values, the default 11 comes through unchanged.
        assertEquals(11L, RemoteConfigManager.getLong("rate_frequency"))
        assertEquals("always", RemoteConfigManager.getString("on_boarding_launch_mode"))
        assertTrue(RemoteConfigManager.getBoolean("app_inters_enable"))
        assertFalse(RemoteConfigManager.getBoolean("show_paywall_after_tutor_inters"))
        var fetched: Boolean? = null
        // The main looper is idled before checking, since the completion callback may arrive on
        // it.
        RemoteConfigManager.fetch { fetched = it }
        ShadowLooper.idleMainLooper()
        assertEquals(true, fetched)
    }

    @Test
    fun remoteValuesWinOutsideDebugAndUnknownKeysReadEmptyOrTrue() {
        // Outside debug, the remote "4" replaces the default 11.
        init(debuggable = false, "rate_frequency" to "4")
        assertEquals(4L, RemoteConfigManager.getLong("rate_frequency"))
        // These reads are expected to find no value in either source: a missing boolean reads
        // true, a missing long 0, and a missing string empty.
        assertTrue(RemoteConfigManager.getBoolean("google_consent_dialog"))
        assertEquals(0L, RemoteConfigManager.getLong("frequency_range"))
        assertEquals("", RemoteConfigManager.getString("adjust_event_home_first"))
    }

    @Test
    fun debugBuildsReadDefaultsFirstAndFalseStaysFalse() {
        // In a debug build defaults are read first, so the same remote "4" is ignored and 11
        // stays.
        init(debuggable = true, "rate_frequency" to "4")
        assertEquals(11L, RemoteConfigManager.getLong("rate_frequency"))
        // A default of false is kept and is not turned into true by the missing-key rule.
        assertFalse(RemoteConfigManager.getBoolean("show_paywall_after_tutor_inters"))
        assertTrue(RemoteConfigManager.getBoolean("subscribe_enable"))
    }
}
