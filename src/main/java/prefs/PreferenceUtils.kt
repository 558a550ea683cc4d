/*
 * Opens the private SharedPreferences file named packageName plus "_preferences", the same name
 * Android's default preferences use, so every caller shares one file.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The keyboard's settings file: what the keyboard settings screen writes and the keyboard reads. */
object PreferenceUtils {
    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
