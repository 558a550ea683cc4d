/*
 * Gives the keyboard's key-area height from one dimension resource, so every caller gets the same
 * pixel value.
 */
package utils

import android.content.res.Resources
import app.keyboard.res.DimenIds
import settings.SettingsValues

object HeightUtils {
    /** The key area's height: the default keyboard height, whatever the settings. */
    @JvmStatic
    fun getKeyboardHeight(res: Resources, settings: SettingsValues): Int =
        res.getDimensionPixelSize(DimenIds.config_default_keyboard_height)
}
