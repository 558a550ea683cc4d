/*
 * Gives every Context two preferences DataStores in separate files: datastore holds per-language
 * integer entries, and dataprefstore holds the init flag and the selected languages.
 */
package data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.datastore: DataStore<Preferences> by preferencesDataStore(
    name = "translate_data_store"
)

val Context.dataprefstore: DataStore<Preferences> by preferencesDataStore(
    name = "settings_data_store"
)
