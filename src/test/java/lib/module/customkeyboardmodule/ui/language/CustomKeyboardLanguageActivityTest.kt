/*
 * Checks the keyboard language picker's rules by clicking rows and reading both the latest toast
 * and the saved list. Rows are matched by the Locale display name of a language code, so the list
 * has to show those names. The saved list is read through getLanguages only after the main looper
 * has drained.
 */
package lib.module.customkeyboardmodule.ui.language

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.keyboard.res.Strings
import app.settings.getLanguages
import app.ui.binding2.LanguageItemBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Pick keyboard languages: add, remove, never fewer than one nor more than the limit. */
@RunWith(RobolectricTestRunner::class)
class CustomKeyboardLanguageActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pickLanguages() {
        val activity = Robolectric.buildActivity(CustomKeyboardLanguageActivity::class.java).setup().get()
        val recycler = activity.binding.languageRecycler
        // A layout 5000 px tall makes every language row exist as a child before one is looked up
        // by name.
        fun click(code: String) {
            shadowOf(Looper.getMainLooper()).idle()
            recycler.measure(0, 0)
            recycler.layout(0, 0, 1000, 5000)
            (0 until recycler.childCount).map { LanguageItemBinding.bind(recycler.getChildAt(it)) }
                .first { it.languageText.text == java.util.Locale(code).displayName }.root.performClick()
            // Lets the click's work and its toast finish before the caller checks anything.
            repeat(10) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        }
        fun saved(): List<String> {
            // Saving is asynchronous, so fifty rounds of idling run before the list is read.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            return runBlocking { getLanguages(context) }
        }

        // English is the only language, so removing it would leave none; the click is refused and
        // the list stays [en].
        click("en")
        assertEquals(context.getString(Strings.custom_keyboard_module_at_least_one_language_attention), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("en"), saved())

        click("de")
        assertEquals(context.getString(Strings.custom_keyboard_module_language_added), ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("en", "de"), saved().toSet())

        // es, fr and it bring the list to five, so the sixth, pt, is refused with the limit
        // message.
        listOf("es", "fr", "it").forEach(::click)
        click("pt")
        assertEquals(context.getString(Strings.custom_keyboard_module_you_have_reached_max_language_limit), ShadowToast.getTextOfLatestToast())

        // Removing en is allowed once others remain, which leaves four.
        click("en")
        assertEquals(context.getString(Strings.custom_keyboard_module_language_removed), ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("de", "es", "fr", "it"), saved().toSet())
    }
}
