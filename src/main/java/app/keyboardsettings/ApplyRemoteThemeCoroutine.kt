/*
 * Applies a remote theme to the settings preview: keys take the given drawable and the parsed key
 * text colour with a transparent stroke, the background view takes the given image, and the
 * overlay is dimmed.
 */
package app.keyboardsettings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.theme.ThemeColors
import lib.module.customkeyboardmodule.keyboard.MainKeyboardView

suspend fun ApplyRemoteThemeCoroutine(
    keyboard: MainKeyboardView,
    keyBackground: GradientDrawable,
    colors: ThemeColors,
    context: Context,
    fragment: KeyboardSettingsFragment,
    backgroundImage: Drawable
) {
    // Keys are styled before the background. If keyTextColor fails to parse, the background and
    // overlay stay unchanged.
    keyboard.applyKeyTheme(
        keyBg = keyBackground,
        keyTextColor = Color.parseColor(colors.keyTextColor),
        strokeColor = ContextCompat.getColor(context, android.R.color.transparent),
    )
    // Only the drawable is set here; the colours object supplies just the key text colour.
    KeyboardSettingsFragment.getKeyboardBackgroundView(fragment)?.background = backgroundImage
    // This uses the same 0.55 overlay alpha as ApplyLocalThemeCoroutine.
    fragment.overlayView?.setAlpha(0.55f)

}
