/*
 * Runs the theme editor inside the themes activity's navigation host. A new theme is saved with
 * default colours and listed on the custom themes page. It is then made the active theme, opened
 * again and deleted, which must reset the theme type to standard. Fragments are looked up again
 * through the nav host's child fragment manager each time, because navigation replaces them. The
 * FileProvider cache is cleared around each test.
 */
package lib.module.customkeyboardmodule.ui.theme

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.repository.DataProvider
import app.items.ThemeType
import app.keyboard.res.Ids
import app.settings.getThemeType
import app.settings.setThemeId
import app.settings.setThemeType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomKeyboardThemeEditFragmentTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * 300 rounds of idling with 10 ms sleeps; it returns without failing, so the following
     * assertion reports the timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** FileProvider keeps the first test's files folder for good; each Robolectric test has its own. */
    @Before @After
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun themes() = runBlocking { DataProvider.getKeyboardRepository(context).observeThemes().first() }

    /**
     * getLocationInWindow fills x and then y, so index 1 is the view's top in window coordinates.
     */
    private fun windowTop(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    @Test
    @Config(qualifiers = "w360dp-h568dp")
    fun savedThemeIsListedAndDeletingTheActiveOneResetsTheTheme() {
        // visible() attaches the window, so views get real positions for the layout check below.
        val activity = Robolectric.buildActivity(CustomKeyboardThemesActivity::class.java).setup().visible().get()
        val host = activity.supportFragmentManager.findFragmentById(Ids.custom_keyboard_fragment_container) as NavHostFragment
        // The editor, when it is the nav host's first fragment; otherwise null.
        fun editor() = host.childFragmentManager.fragments.firstOrNull() as? CustomKeyboardThemeEditFragment
        // The adapter of the custom themes list, found among the themes fragment's own child
        // fragments; it is null until that page exists.
        fun customList() = host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<CustomThemesFragment>()?.firstOrNull()?.binding?.recycler?.adapter as RecyclerView.Adapter<*>?

        host.navController.navigate(Ids.customKeyboardThemeEditFragment)
        // The preview keyboard loads asynchronously, and a new theme starts with white key text.
        waitFor { editor()?.binding?.keyboardView?.keyboard != null }
        assertEquals(Color.WHITE, editor()!!.binding!!.keyboardView.keyTextColor)
        // On a 360x640dp phone (568dp less its status and navigation bars) the key shapes stay above Cancel/Save.
        with(editor()!!.binding!!) { assertTrue(keyStyleGroup.height > 0 && windowTop(keyStyleGroup) + keyStyleGroup.height <= windowTop(cancelButton)) }
        // Saving the defaults stores one theme with a black key background and returns to the
        // themes list.
        editor()!!.binding!!.saveButton.performClick()
        waitFor { themes().isNotEmpty() && host.navController.currentDestination?.id == Ids.customKeyboardThemesFragment }
        val saved = themes().single()
        assertEquals("#000000", saved.keyBackgroundColor)
        (host.childFragmentManager.fragments.first() as CustomKeyboardThemesFragment).binding!!.viewPager.currentItem = 1
        // Page 1 of the pager holds the custom themes; once it is shown, it lists the new theme.
        waitFor { customList()?.itemCount == 1 }
        assertEquals(1, customList()!!.itemCount)

        // Makes the saved theme the active one, so deleting it has to change the selection.
        runBlocking { setThemeType(context, ThemeType.CUSTOM); setThemeId(context, saved.id) }
        // Opening the editor with the theme_model argument edits that theme and offers removal.
        host.navController.navigate(Ids.customKeyboardThemeEditFragment, bundleOf("theme_model" to saved))
        waitFor { editor()?.binding != null }
        editor()!!.binding!!.removeImage.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion empties the repository and navigates back to the list.
        waitFor { themes().isEmpty() && host.navController.currentDestination?.id == Ids.customKeyboardThemesFragment }

        assertEquals(emptyList<Any>(), themes())
        // Deleting the active theme resets the type to STANDART.
        assertEquals("STANDART", runBlocking { getThemeType(context) })
        waitFor { customList()?.itemCount == 0 }
        assertEquals(0, customList()?.itemCount ?: 0)
    }
}
