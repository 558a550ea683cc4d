/*
 * Drives the keyboard settings screen and checks that each control writes the preference the
 * keyboard reads. It then opens a second instance to show that the controls start from the saved
 * values. The sound list is filled asynchronously, so that part spins the main looper until the
 * rows and the stored sound id are ready.
 */
package lib.module.customkeyboardmodule.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.settings.getSoundId
import app.settings.getSoundType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceUtils

/** Switch the keyboard settings and read them back, as the keyboard does. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun switchSettingsAndReadThemBack() {
        val activity = Robolectric.buildActivity(CustomKeyboardSettingsActivity::class.java).setup().get()
        val prefs = PreferenceUtils.getPrefs(context)
        with(activity.binding) {
            // Vibration is on by default, and one click turns it off.
            assertTrue(vibrationSwitch.isChecked)
            // The switch is marked as pressed before the click, as a user's touch would leave it.
            vibrationSwitch.isPressed = true
            vibrationSwitch.performClick()
            assertFalse(prefs.getBoolean("vibrate_on", true))

            // The key preview switch (soundSwitch) writes popup_on and is read back from it.
            soundSwitch.isPressed = true
            soundSwitch.performClick()
            // The default passed in is the opposite of the switch state, so the assertion passes
            // only if popup_on was actually written.
            assertEquals(soundSwitch.isChecked, prefs.getBoolean("popup_on", !soundSwitch.isChecked))

            // setProgress does not report a user change, so the listener is then called directly
            // with fromUser set to true.
            sizeSeekBar.setProgress(80, false)
            shadowOf(sizeSeekBar).onSeekBarChangeListener.onProgressChanged(sizeSeekBar, 80, true)
            assertEquals(80, prefs.getInt("pref_key_text_size", 0))
            // The label shows a percent sign before the value, so 80 reads "%80".
            assertEquals("%80", sizeText.text.toString())

            // the sound list is submitted once the saved sound is read
            repeat(100) { if ((soundRecycler.adapter?.itemCount ?: 0) < 4) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            // Laying out at 1000x1000 creates the rows; clicking index 3 needs at least four
            // sounds, which the loop above waited for.
            soundRecycler.measure(0, 0)
            soundRecycler.layout(0, 0, 1000, 1000)
            soundRecycler.getChildAt(3).performClick()
            // The choice is saved asynchronously, so the test waits for the stored sound id to
            // become 2.
            repeat(50) { if (runBlocking { getSoundId(context) } != 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            assertEquals("CUSTOM", runBlocking { getSoundType(context) })
            assertEquals(2, runBlocking { getSoundId(context) })
            assertTrue(prefs.getBoolean("sound_on", false))
        }

        // A new activity starts from the stored values: vibration off, popup as saved, and size
        // 80.
        val reopened = Robolectric.buildActivity(CustomKeyboardSettingsActivity::class.java).setup().get()
        assertFalse(reopened.binding.vibrationSwitch.isChecked)
        assertEquals(prefs.getBoolean("popup_on", true), reopened.binding.soundSwitch.isChecked)
        assertEquals(80, reopened.binding.sizeSeekBar.progress)
    }
}
