/*
 * Applies a stored local theme to the settings preview: the background view gets the theme's
 * parsed background colour, the overlay is dimmed, and the keys take the given drawable and parsed
 * text colour with a transparent stroke.
 */
package app.keyboardsettings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel
import lib.module.customkeyboardmodule.keyboard.MainKeyboardView

suspend fun ApplyLocalThemeCoroutine(
    fragment: KeyboardSettingsFragment,
    model: LocalThemeModel,
    keyboard: MainKeyboardView,
    keyBackground: ShapeDrawable,
    context: Context,
) {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse. In that case
    // the overlay and keys are left untouched.
    KeyboardSettingsFragment.getKeyboardBackgroundView(fragment)?.setBackgroundColor(Color.parseColor(model.keyboardBackgroundColor))
    // This dims the overlay to 55% opacity. ResetThemeCoroutine restores it to 1.
    fragment.overlayView?.setAlpha(0.55f)

     // A failed keyTextColor parse throws after the background and overlay have already changed.
     keyboard.applyKeyTheme(
        keyBg = keyBackground,
        keyTextColor = Color.parseColor(model.keyTextColor),
        strokeColor = ContextCompat.getColor(context, android.R.color.transparent),
    )
}
