/*
 * Saves and reads theme, font, sound and keyboard-language settings, each under its own string
 * key, by running every read and write inside PreferenceStore.withPreferences with the caller's
 * context. Setters and getters come in pairs that share one key constant. Enum settings are stored
 * by their name and read back as plain strings, and the language list is stored as one
 * comma-joined string.
 */
package app.settings

import android.content.Context
import app.items.FontType
import app.items.SoundType
import app.items.ThemeType

/**
 * A setter and its getter must use the same constant; changing a key's text would leave values
 * saved under the old key unread.
 */
private const val KEY_THEME_TYPE = "KEY_THEME_TYPE"
private const val KEY_FONT_TYPE = "KEY_FONT_TYPE"
private const val KEY_THEME_ID = "KEY_THEME_ID"
private const val KEY_SOUND_TYPE = "KEY_SOUND_TYPE"
private const val KEY_FONT_NAME = "KEY_FONT_NAME"
private const val KEY_SOUND_ID = "KEY_SOUND_ID"

internal suspend fun setThemeId( context: Context, value: Int ) {
    PreferenceStore.withPreferences( context ) {
        PreferenceStore.putValue(KEY_THEME_ID, value)
    }
}
/**
 * Falls back to 0 when nothing is saved, so a stored 0 cannot be told apart from an unset id.
 */
internal suspend fun getThemeId( context: Context ): Int {
    return PreferenceStore.withPreferences( context ) {
        PreferenceStore.instance.getInt(KEY_THEME_ID, 0)
    }
}

/**
 * Stores the constant's name, so renaming a ThemeType constant stops earlier saved values from
 * matching it.
 */
internal suspend fun setThemeType( context: Context, value: ThemeType ) {
    PreferenceStore.withPreferences( context ) {
        PreferenceStore.putValue(KEY_THEME_TYPE, value.name)
    }
}
/**
 * Returns the raw stored name, not a ThemeType, or "STANDART" when nothing is saved.
 */
internal suspend fun getThemeType( context: Context ): String {
    return PreferenceStore.withPreferences( context ) {
        PreferenceStore.instance.getString(KEY_THEME_TYPE, "STANDART")!!
    }
}

internal suspend fun setFontType( context: Context, value: FontType ) {
    PreferenceStore.withPreferences( context ) {
        PreferenceStore.putValue(KEY_FONT_TYPE, value.name)
    }
}
internal suspend fun getFontType( context: Context ): String {
    return PreferenceStore.withPreferences( context ) {
        PreferenceStore.instance.getString(KEY_FONT_TYPE, "STANDART")!!
    }
}

internal suspend fun setSoundId( context: Context, value: Int ) {
    PreferenceStore.withPreferences( context ) {
        PreferenceStore.putValue(KEY_SOUND_ID, value)
    }
}
internal suspend fun getSoundId( context: Context ): Int {
    return PreferenceStore.withPreferences( context ) {
        PreferenceStore.instance.getInt(KEY_SOUND_ID, 0)
    }
}

internal suspend fun setSoundType( context: Context, value: SoundType ) {
    PreferenceStore.withPreferences( context ) {
        PreferenceStore.putValue(KEY_SOUND_TYPE, value.name)
    }
}
/**
 * Defaults to "NO_SOUND" when no sound type has been saved.
 */
internal suspend fun getSoundType( context: Context ): String {
    return PreferenceStore.withPreferences( context ) {
        PreferenceStore.instance.getString(KEY_SOUND_TYPE, "NO_SOUND")!!
    }
}

internal suspend fun setFontName( context: Context, value: String ) {
    PreferenceStore.withPreferences( context ) {
        PreferenceStore.putValue(KEY_FONT_NAME, value)
    }
}
internal suspend fun getFontName( context: Context ): String {
    return PreferenceStore.withPreferences( context ) {
        PreferenceStore.instance.getString(KEY_FONT_NAME, "")!!
    }
}

private const val KEY_LANGUAGES = "KEY_LANGUAGES"

/**
 * The keyboard languages chosen in the languages screen, as language codes; English until a choice
 * is saved.
 */
internal suspend fun setLanguages( context: Context, value: List<String> ) {
    PreferenceStore.withPreferences( context ) {
        // Codes must not contain commas, because getLanguages splits on them.
        PreferenceStore.putValue(KEY_LANGUAGES, value.joinToString(","))
    }
}
internal suspend fun getLanguages( context: Context ): List<String> {
    return PreferenceStore.withPreferences( context ) {
        // For example, "en,de" is read back as [en, de].
        PreferenceStore.instance.getString(KEY_LANGUAGES, "en")!!.split(",")
    }
}
