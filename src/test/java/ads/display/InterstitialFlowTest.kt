/*
 * Runs showInterstitialWithCallback and AdUnit.resolveAdUnit on a Robolectric activity. MaxStandIn
 * controls whether loads succeed and what revenue they report, and the tests check when the
 * next-screen callback runs and which Firebase and Adjust events follow. MaxStandIn and ClickGuard
 * are shared objects, so each test sets them first and puts the load switch back at the end.
 */
package ads.display

import ads.remote.ClickGuard
import androidx.activity.ComponentActivity
import com.adjust.sdk.Adjust
import com.applovin.mediation.MaxStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.showInterstitialWithCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InterstitialFlowTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun click(onNext: () -> Unit) {
        // Both ClickGuard times are zeroed before every click, so an earlier click cannot affect
        // this one.
        ClickGuard.lastClickTime = 0
        ClickGuard.lastListenerClickTime = 0
        activity.showInterstitialWithCallback("app_inters_enable", "themes") { onNext() }
    }

    @Test
    fun loadedInterstitialShowsThenTheNextScreenOpensAndItsRevenueReachesAdjust() {
        MaxStandIn.failLoads = false
        MaxStandIn.revenue = 0.01
        Adjust.events.clear()
        FirebaseAnalytics.getInstance(activity).events.clear()
        TestAdLoader.start("frequency_range" to "1", "applovin_interstitial_id" to "inters-flow")
        var opened = 0
        click { opened++ }
        // With nothing shown yet, the first click runs the callback at once.
        assertEquals(1, opened)
        ShadowLooper.idleMainLooper()
        click { opened++ }
        // The second click shows the interstitial, and the callback waits for it.
        assertEquals(1, opened)
        ShadowLooper.idleMainLooper()
        // Only after the looper is idled does the callback run, so the next screen opens after the
        // ad.
        assertEquals(2, opened)
        val events = FirebaseAnalytics.getInstance(activity).events.map { it.first }
        assertTrue(events.contains("ad_display") && events.contains("ad_impression"))
        // The Adjust revenue must equal MaxStandIn.revenue, 0.01.
        assertEquals(0.01, Adjust.events.single { it.eventToken == "YOUR_ADJUST_EVENT_TOKEN_1" }.revenue!!, 1e-9)
        // MaxStandIn is shared, so revenue is left at 0.002 for the tests that follow.
        MaxStandIn.revenue = 0.002
    }

    @Test
    fun disabledKeyOrNoFillGoesStraightOn() {
        MaxStandIn.failLoads = true
        TestAdLoader.start("frequency_range" to "1", "applovin_interstitial_id" to "inters-nofill", "app_inters_enable" to "false")
        var opened = 0
        click { opened++ }
        // With loads failing and app_inters_enable false, the callback runs at once.
        assertEquals(1, opened)
        ShadowLooper.idleMainLooper()
        MaxStandIn.failLoads = false
    }

    @Test
    fun resolveAdUnitNeedsTheEnableKeyAndNoPurchase() {
        TestAdLoader.start("module_inters_enable" to "false")
        val unit = app.ads.applovin.AdUnit("applovin_interstitial_id")
        var fallbacks = 0
        // module_inters_enable is false, so no unit is returned and the fallback runs for the
        // first time.
        assertEquals(null, unit.resolveAdUnit(activity, { it }, "module_inters_enable", null) { fallbacks++ })
        // app_inters_enable has no remote value here and still resolves to the default id, without
        // calling the fallback.
        assertEquals("YOUR_APPLOVIN_INTERSTITIAL_ID", unit.resolveAdUnit(activity, { it }, "app_inters_enable", null) { fallbacks++ })
        com.helper.ads.library.core.utils.CoreSharedPreferences.setPurchaseState(activity, true)
        // A stored purchase gives null and runs the fallback a second time.
        assertEquals(null, unit.resolveAdUnit(activity, { it }, "app_inters_enable", null) { fallbacks++ })
        // The purchase state is cleared before the count check, so a failure there still leaves it
        // false.
        com.helper.ads.library.core.utils.CoreSharedPreferences.setPurchaseState(activity, false)
        assertEquals(2, fallbacks)
    }
}
