/*
 * Uses Robolectric to check that AdjustHelper forwards impression revenue to Adjust both as
 * threshold events for each impression and as one cumulative event, reading what was sent from
 * Adjust.events.
 */
package ads.adjust.event

import ads.display.TestAdLoader
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adjust.sdk.Adjust
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdjustHelperTest {
    @Test
    fun impressionRevenueReachesAdjustWithThresholdAndCumulativeEvents() {
        TestAdLoader.start("cumulative_cpm_050" to "cpm_half", "cumulative_cpm_x" to "ignored")
        // Adjust.events is shared, so it is emptied before this test records anything.
        Adjust.events.clear()
        AdjustHelper.initialize(ApplicationProvider.getApplicationContext<Application>(), "app-token", Activity::class.java)
        // Draining the main looper lets any work that initialize posted finish before the first
        // impression.
        ShadowLooper.idleMainLooper()

        AdjustHelper.onImpression(200.0, "over_5", "over_100")
        // This small impression adds no threshold events but still counts toward the cumulative
        // total.
        AdjustHelper.onImpression(2.0, "over_5", "over_100")
        AdjustHelper.onImpression(300.0, "over_5", "over_100")

        val thresholds = Adjust.events.filter { it.eventToken.startsWith("over") }.map { it.eventToken to it.revenue }
        // Each impression value reaches Adjust divided by 1000: 200.0 gives 0.2 and 300.0 gives
        // 0.3, each for both tokens.
        assertEquals(listOf("over_5" to 0.2, "over_100" to 0.2, "over_5" to 0.3, "over_100" to 0.3), thresholds)
        val cumulative = Adjust.events.single { it.eventToken == "cpm_half" }
        // The cumulative event fires once with 0.2 + 0.002 + 0.3 = 0.502, in USD.
        assertEquals(0.502, cumulative.revenue!!, 1e-6)
        assertEquals("USD", cumulative.currency)
    }
}
