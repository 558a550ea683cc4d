/*
 * Exercises the home screen. MainActivity is built once per test instance, after
 * CoreSharedPreferences.init and after the recorded analytics events are cleared. Keyboard state
 * is changed from outside through the InputMethodManager shadow and Settings.Secure. Idling then
 * lets the activity's polling notice the change, which is read from which view each ViewSwitcher
 * shows. Other tests check that themes open after the ad path, that premium reaches the paywall,
 * and that back shows the exit dialog even after a recreation.
 */
package com.quadelix.writingassistant.keyboard

import ads.remote.ClickGuard
import android.content.Context
import android.content.pm.ApplicationInfo
import ads.remote.RemoteConfigManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads.DefaultConfig
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.helper.ads.library.core.utils.CoreSharedPreferences
import dialogs.ExitDialog
import lib.module.customkeyboardmodule.ui.theme.CustomKeyboardThemesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home: enabling and activating the keyboard as the poll sees them, a menu button, back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The events list is shared across the process, so it is cleared here and each test's checks
     * see only its own events.
     */
    private val events = FirebaseAnalytics.getInstance(app).events.apply { clear() }
    /**
     * init runs inside let, before setup() calls onCreate, so the preferences exist when the
     * activity starts.
     */
    private val controller = CoreSharedPreferences.init(app).let { Robolectric.buildActivity(MainActivity::class.java).setup() }
    /**
     * A getter rather than a stored value, so after controller.recreate() both activity and
     * binding refer to the new instance.
     */
    private val activity get() = controller.get()
    private val binding get() = activity.binding

    private fun idle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Sets the switch as pressed before clicking, as a finger would, for listeners that check
     * isPressed.
     */
    private fun tap(view: CompoundButton) {
        view.isPressed = true
        view.performClick()
    }

    @Test
    fun enableThenActivateAsThePollSeesThem() {
        tap(binding.enableKeyboardsSwitch)
        // Enabling does not change any state by itself; it only opens the system input method
        // settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        idle()
        // No input method is enabled yet, so the switcher still shows the switch.
        assertSame(binding.enableKeyboardsSwitch, binding.enableKeyboardSwitcher.currentView)
        // Describes the LatinIME service in this package; its id is what DEFAULT_INPUT_METHOD is
        // compared with later.
        val ime = InputMethodInfo(app.packageName, "lib.module.customkeyboardmodule.latin.LatinIME", "Keyboard", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        idle()
        assertSame(binding.imgEnableKeyboardSuccess, binding.enableKeyboardSwitcher.currentView)
        assertEquals(app.getString(R.string.please_activate_keyboard), ShadowToast.getTextOfLatestToast())

        tap(binding.activateKeyboardSwitch)
        idle()
        // With no default input method set yet, the activate switch springs back to unchecked.
        assertFalse(binding.activateKeyboardSwitch.isChecked)
        // ime.id is built from the package and the class name, so this makes the service the
        // active keyboard.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        idle()
        assertSame(binding.imgActivateKeyboardSuccess, binding.activateKeyboardSwitcher.currentView)
        assertEquals(app.getString(R.string.you_can_use_keyboard_now), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun activatingBeforeEnablingAsksToEnableFirst() {
        // In a fresh test the enabled list is empty, so activation is refused with a toast.
        tap(binding.activateKeyboardSwitch)
        assertEquals(app.getString(R.string.please_enable_keyboard_first), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun themesOpenAfterTheInterstitial() {
        // Clears FLAG_DEBUGGABLE so the app takes the path used when not debuggable.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        // The remote value is put in place before RemoteConfigManager.init reads it.
        FirebaseRemoteConfig.getInstance().remoteValues.apply { clear(); put("frequency_range", "1") }
        RemoteConfigManager.init(app, DefaultConfig.defaults)
        repeat(2) {
            // Both click times are reset so the second click is not dropped as coming too soon
            // after the first.
            ClickGuard.lastClickTime = 0
            ClickGuard.lastListenerClickTime = 0
            binding.btnThemes.performClick()
            // Five simulated seconds give the ad step time to finish before the next activity is
            // read.
            idle(5000)
            assertEquals(CustomKeyboardThemesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
        // At least one ad_display event must have been logged across the two clicks.
        assertTrue(events.any { it.first == "ad_display" })
    }

    @Test
    fun premiumOpensThePaywall() {
        assertEquals(View.VISIBLE, binding.premiumAnimation.visibility)
        binding.premiumAnimation.performClick()
        idle(2000)
        // The paywall path is confirmed through the analytics event it logs, not through a started
        // activity.
        assertTrue(events.any { it.first == "ADAPTY_SHOW_SUCCESS" })
    }

    @Test
    fun backAsksBeforeLeavingAlsoAfterARecreation() {
        // The first pass uses the original activity. The second recreates it while the dialog is
        // open, checking that the fragment manager restores the dialog under its tag.
        for (recreate in listOf(false, true)) {
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            if (recreate) controller.recreate().also { idle() }
            val dialog = activity.supportFragmentManager.findFragmentByTag("EXIT_DIALOG") as ExitDialog
            // Tapping the blurred backdrop dismisses the dialog; the activity is then expected to
            // stay open.
            dialog.requireView().findViewById<View>(R.id.view_blur).performClick()
            idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("EXIT_DIALOG"))
            assertFalse(activity.isFinishing)
        }
    }
}
