/*
 * Checks the paywall flow under Robolectric by pressing the stub paywall's buttons by their label,
 * then reading CoreSharedPreferences and the AdMost stub's recorded purchases after each step.
 * Clicks and the manager's calls are followed by idling the main looper, because the Adapty and
 * AdaptyUI stubs answer through posted tasks. Before Adapty.grantAccess, the stub's Purchase
 * button reports UserCanceled, so the flag must stay off. After the grant, it reports Success for
 * premium_monthly. The finally block undoes the grant and the stored flag, because both live in
 * singletons that later tests share.
 */
package paywall.ui

import ads.display.TestAdLoader
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import admost.sdk.base.AdMost
import com.adapty.Adapty
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SubscribeManagerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Searches the view tree depth-first for a Button whose text equals the label, and gives null
     * when none matches, which the last check relies on.
     */
    private fun find(view: View, text: String): Button? = when {
        view is Button && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun press(text: String) {
        find(activity.window.decorView, text)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun paywallOpensAndPurchaseStaysUnpaidUntilTheStoreGrantsIt() {
        TestAdLoader.start()
        val manager = SubscribeManager.getOrCreate()
        manager.ready = true
        var closed = false
        manager.openPaywall(activity, "adapty_paywall_id", "main") { closed = true }
        ShadowLooper.idleMainLooper()

        press("Purchase")
        assertFalse(CoreSharedPreferences.purchaseIsActive)
        manager.fetchUserInfo(activity)
        ShadowLooper.idleMainLooper()
        assertFalse(CoreSharedPreferences.purchaseIsActive)

        Adapty.grantAccess()
        try {
            press("Purchase")
            assertTrue(CoreSharedPreferences.purchaseIsActive)
            assertEquals("premium_monthly", AdMost.getInstance().purchases.single().productId)

            press("Close")
            assertTrue(closed)
            assertNull(find(activity.window.decorView, "Purchase"))
        } finally {
            Adapty.revokeAccess()
            CoreSharedPreferences.setPurchaseState(activity, false)
        }
    }
}
