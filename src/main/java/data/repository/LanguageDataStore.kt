/*
 * Reads and writes app preferences through the two Context DataStores. The settings store holds
 * the app-initialized flag and the chosen language strings, while the translation store maps
 * language codes to integers. Reads take only the first snapshot, so callers get a one-off value
 * rather than updates. Write failures are caught and logged, never rethrown. Read failures give
 * false, null or, for IOException only, a placeholder string.
 */
package data.repository

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import core.R
import java.io.IOException

class LanguageDataStore(private val context: Context) {
    companion object {
        val appInitKey = booleanPreferencesKey("APP_INIT")
        val sourceLangKey = stringPreferencesKey("SOURCE_LANG")
        val targetLangKey = stringPreferencesKey("TARGET_LANG")
    }

    suspend fun isAppInitialized(): Boolean {
        return try {
            val preferences = context.dataprefstore.data.first()
            // Only the key's presence is checked, not its stored value, so saving false still
            // counts as initialized.
            preferences.contains(appInitKey)
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getTranslationMap(): Map<Preferences.Key<*>, Any>? {
        return try {
            context.datastore.data.map {
                it.asMap()
            }.firstOrNull() ?: emptyMap()
        } catch (e: Exception) {
            Log.e("ImplRepository", "Error reading data", e)
            null
        }
    }

    suspend fun getStoredLanguage(preferenceKey: Preferences.Key<String>): String {
        val preferences = try {
            context.dataprefstore.data.first()
        } catch (exception: IOException) {
            emptyPreferences()
        }
        // A missing key, including after an IOException, returns the localized str_select_title
        // text in place of a stored value.
        return preferences[preferenceKey] ?: context.getString(R.string.str_select_title)
    }

    suspend fun saveBooleanValue(value: Boolean) {
        try {
            context.dataprefstore.edit {
                it[appInitKey] = value
            }
        } catch (e: Exception) {
            Log.e("ImplRepository", "Error saveBooleanValueToDataStore", e)
        }
    }

    suspend fun saveLanguage(languageCode: String, languageEnum: Int) {
        try {
            context.datastore.edit {
                // The language code itself becomes the key name, so saving the same code again
                // overwrites its earlier number.
                it[intPreferencesKey(languageCode)] = languageEnum
            }
        } catch (e: Exception) {
            Log.e("ImplRepository", "Error saveLanguageToDataStore", e)
        }
    }

    suspend fun saveSelectedLanguageValue(preferenceKey: Preferences.Key<String>, value: String) {
        try {
            context.dataprefstore.edit {
                it[preferenceKey] = value
            }
        } catch (e: Exception) {
            Log.e("ImplRepository", "Error saveSelectedLanguageValueToDataStore", e)
        }
    }

}
