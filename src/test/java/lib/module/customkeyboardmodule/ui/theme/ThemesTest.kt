/*
 * Tests the themes screen against a local theme server started once for the class. A remote theme
 * is listed, unlocked through the rewarded dialog, downloaded, applied and then checked in a
 * freshly started keyboard. An own theme is applied from the second tab, and a missing server
 * folder must give the HTTP error message. Some state outlives a test: the click guard's last
 * click time and RemoteApi's cached service. Both are reset before each test, and the theme
 * repositories are read back to confirm what was stored.
 */
package lib.module.customkeyboardmodule.ui.theme

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.repository.DataProvider
import app.keyboard.res.Ids
import app.remote.RemoteApi
import app.settings.getThemeId
import app.settings.getThemeType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel
import lib.module.customkeyboardmodule.keyboard.MainKeyboardView
import lib.module.customkeyboardmodule.latin.LatinIME
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import themeserver.ThemeServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The themes screen against the theme server stand-in: list, download and use a remote theme; use
 * an own theme. The download waits behind the app's rewarded unlock.
 */
@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    companion object {
        private lateinit var server: ThemeServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // The base URL is read only after start and is published under that system property
            // before any test runs.
            server = ThemeServer(File("stubs/themeserver/themes"), "YOUR_PROJECT_ID", 0).start()
            System.setProperty("encoded.-516980342", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The click guard drops a second ad-gated click within 750 ms of real time; a user is slower. */
    @Before
    fun forgetLastClick() {
        // Resetting to 0 makes the next ad-gated click count as a first click.
        ads.remote.ClickGuard.lastListenerClickTime = 0L
        // RemoteApi keeps the service and base URL of its first call for the process; an earlier test's server is gone.
        for (field in listOf("apiService", "retrofit"))
            // Both static fields are nulled through reflection, so the next call rebuilds them
            // against this class's server.
            app.remote.RemoteApi::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Each round moves the main looper's clock forward by 50 ms, so delayed posts run as well as
     * queued ones; after 300 rounds it fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * FragmentStateAdapter tags its page fragments "f" plus the position; they live in the child
     * manager of the first fragment under the primary navigation fragment.
     */
    private fun page(activity: CustomKeyboardThemesActivity, position: Int): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first().childFragmentManager.findFragmentByTag("f$position")

    private fun recyclerOf(fragment: Fragment?) = fragment?.view?.findViewById<RecyclerView>(Ids.recycler)

    /**
     * A 1000x2000 layout makes sure the first row exists before it is clicked.
     */
    private fun clickFirst(recycler: RecyclerView) {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        recycler.getChildAt(0).performClick()
    }

    /**
     * Another guarded click has just happened, so the guard is reset before the dialog's use
     * button is clicked.
     */
    private fun useInDialog() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        forgetLastClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(Ids.btn_use)!!.performClick()
    }

    @Test
    fun listDownloadAndUseRemoteTheme() {
        // Starts the test ad loader with the rewarded unit mapped, so the unlock can complete.
        ads.display.TestAdLoader.start("applovin_rewarded_id" to "rewarded-unlock")
        val activity = Robolectric.buildActivity(CustomKeyboardThemesActivity::class.java).setup().get()
        // The server lists two themes on the first page.
        waitUntil { recyclerOf(page(activity, 0))?.adapter?.itemCount == 2 }

        // Clicking a remote theme opens the rewarded dialog before anything is downloaded.
        clickFirst(recyclerOf(page(activity, 0))!!)
        waitUntil { activity.supportFragmentManager.fragments.any { it is app.rewarded.RewardedDialogFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        forgetLastClick()
        // Watching the reward starts the download; theme id 2 appears in the downloaded repository
        // once it is stored.
        activity.supportFragmentManager.fragments.filterIsInstance<app.rewarded.RewardedDialogFragment>().single()
            .requireView().findViewById<View>(com.quadelix.writingassistant.keyboard.R.id.btn_watch).performClick()
        waitUntil { runBlocking { DataProvider.getDownloadedThemeRepository(context).observeThemes().first() }.any { it.id == 2 } }
        useInDialog()
        // Using the theme stores type REMOTE and id 2.
        waitUntil { runBlocking { getThemeType(context) == "REMOTE" && getThemeId(context) == 2 } }
        val row = runBlocking { DataProvider.getDownloadedThemeRepository(context).findThemeById(2) } as lib.module.customkeyboardmodule.domain.model.KeyboardItem
        // The background image is stored locally and referenced through a content URI.
        assertTrue(row.keyboardBackgroundUrl.startsWith("content://"))

        // The keyboard then takes the theme: its text colour and key background, the downloaded image behind.
        val ime = Robolectric.buildService(LatinIME::class.java).create().get()
        // A new service reads the stored REMOTE theme when it starts, and its bitmap background
        // loads asynchronously.
        val frame = ime.onCreateInputView()
        ime.onStartInputView(EditorInfo(), false)
        val background = frame.findViewById<View>(Ids.top_layout_background)!!
        waitUntil { background.background is BitmapDrawable }
        val keyboard = frame.findViewById<MainKeyboardView>(Ids.keyboard_view)!!
        assertEquals(Color.parseColor(row.keyTextColor), keyboard.keyTextColor)
        // keyBackground is private and read by reflection; its gradient colours must equal the
        // theme's two key colours, in order.
        val keyBackground = MainKeyboardView::class.java.getDeclaredField("keyBackground").apply { isAccessible = true }.get(keyboard) as GradientDrawable
        assertEquals(listOf(row.keyBackgroundColor1, row.keyBackgroundColor2).map(Color::parseColor), keyBackground.colors!!.toList())
    }

    @Test
    fun useOwnTheme() {
        // The own theme is inserted before the screen opens, so the custom tab lists it.
        val saved = runBlocking { DataProvider.getKeyboardRepository(context).insertTheme(LocalThemeModel(keyboardBackgroundColor = "#2B8D38")) }!!
        val activity = Robolectric.buildActivity(CustomKeyboardThemesActivity::class.java).setup().get()
        waitUntil { page(activity, 0) != null }
        // The second tab is selected by clicking it inside the tab layout's wrapper, as a user
        // would.
        activity.findViewById<View>(Ids.tabLayout).findViewById<android.view.ViewGroup>(Ids.view_tabs_wrapper).getChildAt(1).performClick()
        waitUntil { recyclerOf(page(activity, 1))?.adapter?.itemCount?.let { it > 0 } == true }
        clickFirst(recyclerOf(page(activity, 1))!!)
        useInDialog()
        // Using the own theme stores type CUSTOM and its database id.
        waitUntil { runBlocking { getThemeType(context) == "CUSTOM" && getThemeId(context) == saved.id } }
        // The database outlives this test; the theme editor's test expects no saved themes.
        runBlocking { DataProvider.getKeyboardRepository(context).deleteTheme(saved.id.toLong()) }
    }

    @Test
    fun serverErrorGivesTheMappedMessage() {
        // A missing folder makes the list request fail; finally restores the folder so later tests
        // see themes again.
        server.setFolder(File("stubs/themeserver/missing"))
        try {
            // The call returns a Result, and its exception's message must be the text of
            // ErrorType.HTTP's message resource.
            val error = runBlocking { RemoteApi.fetchKeyboardList(context, null) }.exceptionOrNull()!!
            assertEquals(context.getString(ads.remote.ErrorType.HTTP.messageRes), error.message)
        } finally {
            server.setFolder(File("stubs/themeserver/themes"))
        }
    }
}
