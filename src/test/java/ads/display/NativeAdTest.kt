/*
 * Loads a native banner into a plain LinearLayout through AdUnit.loadNative with a remote title
 * colour. It then checks the validation callback, the headline's colour, and that AdManagerCore's
 * shared visibility reaches the ad view.
 */
package ads.display

import ads.core.AdManagerCore
import ads.nativead.NativeAdConfig
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.ads.applovin.AdUnit
import com.applovin.mediation.MaxStandIn
import com.quadelix.writingassistant.keyboard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    @Test
    fun nativeFillsItsContainerInRemoteColoursAndFollowsTheSharedVisibility() {
        MaxStandIn.failLoads = false
        // The remote colour #FF0000 must come out as Color.RED on the headline.
        TestAdLoader.start("native_title_text_color" to "#FF0000", "applovin_native_banner_large_id" to "native-test")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = LinearLayout(activity)
        var validated: Boolean? = null
        AdUnit("applovin_native_banner_large_id").loadNative(activity, container, NativeAdConfig.bannerLargeFactory(), "module_native_enable", { validated = it })
        // validated stays null unless the callback runs, and it is checked only after the main
        // looper is idled.
        ShadowLooper.idleMainLooper()

        assertEquals(true, validated)
        // The ad view is expected as the container's first child.
        val ad = container.getChildAt(0)
        assertEquals(Color.RED, ad.findViewById<TextView>(R.id.txt_headline)!!.currentTextColor)
        AdManagerCore.getInstance().setVisibility(View.GONE, true)
        assertEquals(View.GONE, ad.visibility)
        // AdManagerCore is a shared instance, so visibility is set back to VISIBLE for later
        // tests.
        AdManagerCore.getInstance().setVisibility(View.VISIBLE, true)
    }
}
