/*
 * Persists a three-state consent flag as a string, where an empty string means no answer.
 */
package ads.remote

import android.content.Context
import android.content.SharedPreferences

class UserConsentStore(context: Context) {

    private val appContext = context
    private val prefs: SharedPreferences =
        context.getSharedPreferences("user_consent", Context.MODE_PRIVATE)

    var consent : Boolean?
        get() {
            val rawValue = prefs.getString("consent_boolean", "")
            // A missing key also yields the default "", so both read as null.
            return if (rawValue == "") {
                null
            } else {
                // Only "true", in any case, reads as true; other stored text reads as false.
                rawValue.toBoolean()
            }
        }
        set(value) {
            // Null is written as "", which reads back as null.
            prefs.edit()
                .putString("consent_boolean", value?.toString() ?: "")
                .apply()
        }

    companion object
}
