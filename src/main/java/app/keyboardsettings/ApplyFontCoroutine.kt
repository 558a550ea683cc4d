/*
 * Stores the picked font's type and name, then applies both to the fragment's keyboard view when
 * it exists; a missing view skips only that step. The panel close is launched on the main thread
 * as a separate job, so it may run after this function has returned.
 */
package app.keyboardsettings

import android.content.Context
import app.items.FontItem
import app.items.FontType
import app.settings.setFontName
import app.settings.setFontType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutine to apply the chosen keyboard font.
 * Sets FontType to STANDART or CUSTOM, stores name,
 * and closes the fonts panel via a back button click.
 */
suspend fun ApplyFontCoroutine(
    fontItem: FontItem,
    context: Context,
    fragment: KeyboardSettingsFragment
) {
    // Only the exact name "normal" maps to STANDART; every other font name is stored and applied
    // as CUSTOM.
    val fontType = if (fontItem.fontName == "normal") FontType.STANDART else FontType.CUSTOM

    // Persist font type and name
    setFontType(context, fontType)
    setFontName(context, fontItem.fontName)

    // Update keyboard font
    fragment.keyboardView?.setFont(fontType, fontItem.fontName)

    // Trigger the back button, which closes the panel
    CoroutineScope(Dispatchers.Main).launch {
        // The click runs on the main thread in a new scope that is not tied to the caller, so
        // cancelling the caller does not cancel it.
        fragment.binding.backImage.performClick()
    }
}
