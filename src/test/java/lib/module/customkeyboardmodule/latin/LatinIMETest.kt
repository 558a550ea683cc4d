/*
 * Exercises the keyboard input method service from start to finish. Each test creates the service,
 * binds its input connection to a plain EditText, sends synthetic touches to key centres and
 * checks the text or settings that result. Themes, templates, fonts and languages are written
 * through the settings functions and repositories before startKeyboard, because the keyboard reads
 * them as it starts. The repositories outlive a single test, so anything a test saves is removed
 * again. waitFor spins the main looper because layout and theme loading finish asynchronously.
 */
package lib.module.customkeyboardmodule.latin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.data.repository.DataProvider
import app.items.ThemeType
import app.keyboard.res.Ids
import app.keyboard.res.TextCatalog
import androidx.recyclerview.widget.RecyclerView
import app.settings.getFontName
import app.settings.getFontType
import app.settings.setLanguages
import app.settings.setThemeId
import app.settings.setThemeType
import kotlinx.coroutines.runBlocking
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel
import lib.module.customkeyboardmodule.keyboard.Key
import lib.module.customkeyboardmodule.keyboard.MainKeyboardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LatinIMETest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every key press is committed through this field's input connection, so its text is what the
     * tests assert.
     */
    private val editText = EditText(context)
    /**
     * Only the custom-theme test sets this; when it is null there is nothing to delete after a
     * test.
     */
    private var savedTheme: LocalThemeModel? = null

    /** The theme database outlives a Robolectric test, so the theme saved here goes with it. */
    @After
    fun deleteSavedTheme() {
        savedTheme?.let { runBlocking { DataProvider.getKeyboardRepository(context).deleteTheme(it.id.toLong()) } }
        // The theme type goes back to standard after every test, so a custom type set by one test
        // cannot reach the next test's keyboard.
        runBlocking { setThemeType(context, ThemeType.STANDART) }
    }

    /** Starts the keyboard on [editText] and waits until its keys are laid out. */
    private fun startKeyboard(): Pair<View, MainKeyboardView> {
        // The EditText fills this EditorInfo, and the same object goes to the service, so the
        // field's input type and IME options reach the keyboard.
        val info = EditorInfo()
        val ime = Robolectric.buildService(LatinIME::class.java).create().get()
        // The input view is created before input starts; the returned frame holds the keyboard
        // view and the side panels.
        val frame = ime.onCreateInputView()
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(editText.onCreateInputConnection(info), info)
        // Starting the input view loads the key layout for this editor.
        ime.onStartInputView(info, false)
        val view = frame.findViewById<MainKeyboardView>(Ids.keyboard_view)!!
        // The keyboard is attached asynchronously, and key lookups need it to be non-null.
        waitFor { view.keyboard != null }
        return frame to view
    }

    /**
     * Up to 200 rounds of running the main looper and sleeping 10 ms, about two seconds; on
     * timeout it returns quietly and leaves the failure to the next assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun tap(view: MainKeyboardView, key: Key) {
        // Down and up share one timestamp, giving a tap of zero duration at the key's exact
        // centre, well inside its bounds.
        val t = SystemClock.uptimeMillis()
        val x = key.bounds.exactCenterX()
        val y = key.bounds.exactCenterY()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * first throws if no key on the current layout matches, so a missing key fails the test at
     * once.
     */
    private fun MainKeyboardView.key(match: (Key) -> Boolean) = keyboard!!.keys.first(match)

    @Test
    fun typedKeyIsCommittedOnTheAppliedCustomTheme() {
        val theme = runBlocking {
            // The theme is inserted and selected as custom before the keyboard starts; the saved
            // copy carries the database id used for deletion.
            val saved = DataProvider.getKeyboardRepository(context)
                .insertTheme(LocalThemeModel(keyboardBackgroundColor = "#3980C8", keyTextColor = "#2B8D38"))!!
            setThemeType(context, ThemeType.CUSTOM)
            setThemeId(context, saved.id)
            saved.also { savedTheme = it }
        }
        val (frame, view) = startKeyboard()
        // Colours are applied after the layout, so the test waits for the key text colour to match
        // before tapping.
        waitFor { view.keyTextColor == Color.parseColor(theme.keyTextColor) }

        tap(view, view.key { it.text == "q" })

        assertEquals("q", editText.text.toString())
        assertEquals(Color.parseColor(theme.keyTextColor), view.keyTextColor)
        // The keyboard background colour sits on the frame's top background view as a plain
        // ColorDrawable.
        val background = frame.findViewById<View>(Ids.top_layout_background)!!.background as ColorDrawable
        assertEquals(Color.parseColor(theme.keyboardBackgroundColor), background.color)
    }

    @Test
    fun shiftUppercasesOneLetterAndDeleteRemovesIt() {
        val (_, view) = startKeyboard()
        // Shift capitalises only the next letter: tapping a twice then gives "Aa".
        tap(view, view.key { it.code == Key.CODE_SHIFT })
        tap(view, view.key { it.text == "a" })
        tap(view, view.key { it.text == "a" })
        assertEquals("Aa", editText.text.toString())
        // Delete removes the last character, which leaves "A".
        tap(view, view.key { it.code == Key.CODE_DELETE })
        assertEquals("A", editText.text.toString())
    }

    @Test
    fun symbolsKeySwitchesPagesAndEnterRunsTheEditorAction() {
        var action = 0
        // A single-line field with IME_ACTION_SEND makes Enter run the editor action instead of
        // inserting a newline; the listener records the action id.
        editText.isSingleLine = true
        editText.imeOptions = EditorInfo.IME_ACTION_SEND
        editText.setOnEditorActionListener { _, id, _ -> action = id; true }
        val (_, view) = startKeyboard()
        // The digit 1 is only on the symbols page, so it can be found only after the switch.
        tap(view, view.key { it.code == Key.CODE_SWITCH_ALPHA_SYMBOL })
        tap(view, view.key { it.text == "1" })
        tap(view, view.key { it.code == Key.CODE_ENTER })
        assertEquals("1", editText.text.toString())
        assertEquals(EditorInfo.IME_ACTION_SEND, action)
    }

    @Test
    fun templatesPanelTypesATemplateAndFontsPanelSetsTheKeyFont() {
        // The template is inserted before the keyboard starts so that the panel lists it; its id
        // is kept for deletion.
        val template = runBlocking { DataProvider.getMessageTemplateRepository(context).insertTemplate(MessageTemplateModel(message = "See you soon")) }!!
        val (frame, view) = startKeyboard()
        frame.findViewById<View>(Ids.btn_message_templates)!!.performClick()
        val templates = frame.findViewById<RecyclerView>(Ids.recycler_templates)!!
        waitFor { templates.adapter?.itemCount == 1 }
        // Measuring and laying out at 1000x1000 creates the child rows that are clicked next.
        templates.measure(0, 0)
        templates.layout(0, 0, 1000, 1000)
        templates.getChildAt(0).performClick()
        assertEquals("See you soon", editText.text.toString())
        runBlocking { DataProvider.getMessageTemplateRepository(context).deleteTemplate(template.id.toLong()) }

        frame.findViewById<View>(Ids.btn_fonts)!!.performClick()
        val fonts = frame.findViewById<RecyclerView>(Ids.recycler_font)!!
        // The font panel lists every entry of TextCatalog.fonts; picking index 1 must store that
        // font's name and the CUSTOM font type.
        waitFor { fonts.adapter?.itemCount == TextCatalog.fonts.size }
        fonts.measure(0, 0)
        fonts.layout(0, 0, 1000, 1000)
        fonts.getChildAt(1).performClick()
        // Waits until the keyboard view is visible before the stored font is read.
        waitFor { view.visibility == View.VISIBLE }
        assertEquals(TextCatalog.fonts[1].fontName, runBlocking { getFontName(context) })
        assertEquals("CUSTOM", runBlocking { getFontType(context) })
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun keyboardFollowsTheLanguagesChosenInTheLanguagesScreen() {
        // With only ru chosen, the layout's first key must be the Cyrillic letter checked below;
        // en is written back afterwards for the tests that follow.
        runBlocking { setLanguages(context, listOf("ru")) }
        val (_, view) = startKeyboard()
        assertEquals("й", view.keyboard!!.keys.first().text)
        runBlocking { setLanguages(context, listOf("en")) }
    }
}
