/*
 * Exercises the watch button of RewardedDialogFragment. The first test covers loading: a failed ad
 * load leaves the button reading retry, a retry after loads succeed turns it into watch, and
 * watching reports true. The second test opens the chat screens directly, without the home screen.
 * The ad gate must then come from the app's observer, and the flow ends in the download error
 * toast. MaxStandIn.failLoads and the remote config persist across tests in the JVM, so each test
 * sets them first.
 */
package app.rewarded

import ads.display.TestAdLoader
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.applovin.mediation.MaxStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.helper.ads.library.core.utils.AdObserverHolder
import com.quadelix.writingassistant.keyboard.R
import lib.module.chat.await
import lib.module.chat.service.NotificationListener
import lib.module.chat.ui.ChatLanguagePickActivity
import lib.module.chat.ui.ChatPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardedDialogFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Expects exactly one RewardedDialogFragment on the host; single() fails if an earlier dialog
     * was left behind.
     */
    private fun button(host: FragmentActivity = activity): TextView {
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<RewardedDialogFragment>().single()
        return dialog.requireView().findViewById<TextView>(R.id.btn_watch)!!
    }

    @Test
    fun failedLoadOffersRetryThenWatchingUnlocks() {
        MaxStandIn.failLoads = true
        // Maps the rewarded key named by TestAdLoader to a unit value and registers the home
        // screen's keys in a release setup.
        TestAdLoader.start("applovin_rewarded_id" to "rewarded-unlock")
        var watched: Boolean? = null
        RewardedDialogFragment.show(activity, "module_rewarded_enable", null, null) { watched = it }
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.retry), button().text)

        MaxStandIn.failLoads = false
        // With failLoads cleared, retrying loads the ad and the button switches to watch.
        button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.watch_ads), button().text)
        button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, watched)
    }

    /** The chat screens started from their own entry, home never run: App's ad units serve the gate. */
    @Test
    fun coldStartedChatDownloadWatchesThenTriesTheDownload() {
        MaxStandIn.failLoads = false
        // Empty remote values leave the app's defaults in charge of the gate.
        FirebaseRemoteConfig.getInstance().remoteValues.clear()
        val app = ApplicationProvider.getApplicationContext<Context>()
        // An earlier test's home screen could have left its observer in this JVM: the gate must be App's.
        assertSame(app, AdObserverHolder::class.java.getDeclaredField("observer").apply { isAccessible = true }.get(null))
        // Lists this app's NotificationListener as enabled, so the permission screen finds access
        // granted and moves on to the language picker.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/${NotificationListener::class.java.name}")
        val permission = Robolectric.buildActivity(ChatPermissionActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        permission.binding.givePermissionText.performClick()
        // The picker is started with the intent the permission screen launched, so it receives the
        // same extras.
        val pick = Robolectric.buildActivity(ChatLanguagePickActivity::class.java, shadowOf(permission).nextStartedActivity).setup().get()
        val list = pick.binding.languagesRecycler
        // Waits until the language list holds more than one row, meaning it has loaded.
        await { list.adapter!!.itemCount.takeIf { it > 1 } }
        // French: no installed apertium pair serves it, so it needs a download
        pick.binding.searchEditText.setText("French")
        // Waits until the search has narrowed the list to one row and that row is laid out; the
        // wait yields that row's view.
        await { list.layoutManager!!.findViewByPosition(0)?.takeIf { list.adapter!!.itemCount == 1 } }
            .findViewById<View>(R.id.flipper).performClick()
        ShadowLooper.idleMainLooper()
        // Tapping the row's flipper opened the rewarded gate over the picker, ready to watch.
        assertEquals(app.getString(R.string.watch_ads), button(pick).text)
        button(pick).performClick()
        // After watching, the download is attempted and fails with this toast.
        await { ShadowToast.showedToast(app.getString(R.string.chat_module_download_error)).takeIf { it } }
    }
}
