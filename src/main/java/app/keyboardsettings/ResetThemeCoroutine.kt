/*
 * Puts the keyboard preview back to its default look: clears the key theme, paints the background
 * with the white color resource and makes the overlay fully opaque.
 */
package app.keyboardsettings

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import app.keyboard.res.R
import lib.module.customkeyboardmodule.keyboard.MainKeyboardView

/**
 * Makes no suspending calls, and skips the background or overlay update when the fragment gives
 * null for it.
 */
suspend fun ResetThemeCoroutine(
    mainKeyboard: MainKeyboardView,
    fragment: KeyboardSettingsFragment,
    context: Context
) {
    // Reset keyboard theme colors
    mainKeyboard.applyKeyTheme(keyBg = null, keyTextColor = Int.MAX_VALUE, strokeColor = null)

    // Reset keyboard background to white
    KeyboardSettingsFragment.getKeyboardBackgroundView(fragment)?.background =
        ColorDrawable(ContextCompat.getColor(context, R.color.white))

    // Reset overlay alpha
    fragment.overlayView?.alpha = 1f
}
