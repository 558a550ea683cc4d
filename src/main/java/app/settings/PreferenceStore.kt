package app.settings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PreferenceStore {
    lateinit var instance: SharedPreferences

    /**
     * Used to retrieve instance of SharedPreferences from the given context.
     */
    fun init(context: Context) {
        // Only the first call assigns, and later contexts are ignored. Reading instance before any
        // init throws.
        if (!::instance.isInitialized) {
            instance =
                context.getSharedPreferences(
                    "Preferences",
                    Context.MODE_PRIVATE
                )
        }
    }

    /**
     * Used to write values in Shared Preferences
     *
     * @param key   the string key to identify the value
     * @param value the value which has to be stored
     */
    suspend fun putValue(key: String?, value: Any?) {
        withContext(Dispatchers.IO){
            val editor = instance.edit()
            // Other types, null included, write nothing, yet the empty edit is still applied.
            when (value) {
                is String -> {
                    editor.putString(key, value)
                }
                is Int -> {
                    editor.putInt(key, value)
                }
                is Float -> {
                    editor.putFloat(key, value)
                }
                is Boolean -> {
                    editor.putBoolean(key, value)
                }
            }
            // apply() updates memory at once and writes to disk in the background without
            // reporting failure.
            editor.apply()
        }

    }

    /**
     * Makes sure the preferences are loaded, then runs the function on the IO dispatcher
     * and returns its result.
     */
    suspend fun <T> withPreferences(context: Context, function: suspend () -> T): T {
        return withContext(Dispatchers.IO){
            // Runs on IO because loading the preferences file reads from disk.
            init(context)
            function()
        }

    }
}
