/*
 * Restores the saved font when settings load: it marks the matching catalog font as selected,
 * applies the stored type and name to the keyboard view, then hands the catalog to the fonts
 * adapter on the main thread, whose callback reveals the font list. Nothing is marked or applied
 * when the stored type is neither name.
 */
package app.keyboardsettings

import ads.remote.ViewUtils
import android.content.Context
import app.keyboard.res.TextCatalog
import app.items.FontType
import app.settings.getFontName
import app.settings.getFontType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Applies the saved font and font type to the UI.
 * Selects the correct font and font type from preferences, and updates the fonts adapter.
 */
suspend fun ApplySavedFontCoroutine(
    scope: CoroutineScope,
    context: Context,
    fragment: KeyboardSettingsFragment
) {
    val fonts = TextCatalog.fonts

    // The stored type is a string compared to the enum names. Any other value selects no font and
    // leaves the keyboard font unchanged.
    val fontType = getFontType(context)
    val fontName = getFontName(context)

    if (fontType == "STANDART") {
        // This marks an item of the shared catalog. Flags set by earlier calls are never cleared
        // here. STANDART always selects "normal", whatever name is stored.
        fonts.firstOrNull { it.fontName == "normal" }?.isSelected = true
        // The keyboard still receives the stored name, even though the catalog marks "normal".
        fragment.keyboardView?.setFont(FontType.STANDART, fontName)
    } else if (fontType == "CUSTOM") {
        // The name is read from preferences again rather than taken from fontName; both come from
        // getFontName.
        fonts.firstOrNull { it.fontName == getFontName(context) }?.isSelected = true
        fragment.keyboardView?.setFont(FontType.CUSTOM, fontName)
    }

    // The callback given to submitFonts switches the fonts switcher to its content view.
    scope.launch(Dispatchers.Main) {
        KeyboardSettingsFragment.getFontsAdapter(fragment).submitFonts(fonts) { refreshFontSwitcher(fragment) }
    }
}

/**
 * Switches UI to display the fonts content view.
 */
private fun refreshFontSwitcher(fragment: KeyboardSettingsFragment) {
    ViewUtils.showSwitcherChild(fragment.binding.fontsSwitcher, fragment.binding.fontRecycler)
}
