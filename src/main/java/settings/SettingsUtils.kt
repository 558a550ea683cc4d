/*
 * Keeps one SettingsValues snapshot for the keyboard, built from the shared preferences, with
 * defaults taken from bool resources. initialize must run before getInstance, whose !! throws a
 * NullPointerException otherwise. The instance holds the application context. loadSettings reads
 * the preferences again and attaches the InputOptions, and getCurrent returns the last snapshot
 * without reading anything.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.keyboard.res.BoolIds
import input.InputOptions
import prefs.PreferenceUtils

/** The keyboard settings, read from the preferences that CustomKeyboardSettingsActivity writes. */
class SettingsUtils private constructor(private val context: Context) {
    /**
     * The first snapshot has no InputOptions until loadSettings runs.
     */
    private var current = readKeyboardSettings(PreferenceUtils.getPrefs(context), context.resources)

    fun loadSettings(inputOptions: InputOptions) {
        val values = readKeyboardSettings(PreferenceUtils.getPrefs(context), context.resources)
        // A new SettingsValues is made each time, so a snapshot taken earlier from getCurrent
        // keeps its old values.
        current = SettingsValues(values.vibration, values.sound, values.keyPreview, values.textSize, inputOptions)
    }

    fun getCurrent(): SettingsValues = current

    companion object {
        const val PREF_VIBRATE_ON = "vibrate_on"
        const val PREF_SOUND_ON = "sound_on"
        const val PREF_POPUP_ON = "popup_on"
        const val PREF_TEXT_SIZE = "pref_key_text_size"
        /**
         * This text size applies when the preference was never written; unlike the flags, it has
         * no resource default.
         */
        private const val DEFAULT_TEXT_SIZE = 50

        private var instance: SettingsUtils? = null

        @JvmStatic
        fun initialize(context: Context) {
            // Later calls are ignored, so the first context wins, and only its application context
            // is kept, never an activity.
            if (instance == null) instance = SettingsUtils(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): SettingsUtils = instance!!

        /**
         * Each flag falls back to its resource default when unset, and the result has no
         * InputOptions.
         */
        @JvmStatic
        fun readKeyboardSettings(prefs: SharedPreferences, res: Resources) = SettingsValues(
            isVibrationOn(prefs, res), isSoundOn(prefs, res), isKeyPreviewOn(prefs, res), getTextSize(prefs, res)
        )

        @JvmStatic
        fun isVibrationOn(prefs: SharedPreferences, res: Resources): Boolean =
            prefs.getBoolean(PREF_VIBRATE_ON, res.getBoolean(BoolIds.config_default_vibration_enabled))

        @JvmStatic
        fun isSoundOn(prefs: SharedPreferences, res: Resources): Boolean =
            prefs.getBoolean(PREF_SOUND_ON, res.getBoolean(BoolIds.config_default_sound_enabled))

        @JvmStatic
        fun isKeyPreviewOn(prefs: SharedPreferences, res: Resources): Boolean =
            prefs.getBoolean(PREF_POPUP_ON, res.getBoolean(BoolIds.config_default_key_preview_popup))

        @JvmStatic
        fun getTextSize(prefs: SharedPreferences, res: Resources): Int = prefs.getInt(PREF_TEXT_SIZE, DEFAULT_TEXT_SIZE)
    }
}
