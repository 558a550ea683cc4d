/*
 * Serves Remote Config values from a plain map instead of the backend, and reports every value as
 * coming from defaults.
 */
package ads.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class PreferenceValue constructor(val map: HashMap<String, Any>?, val key: String) : FirebaseRemoteConfigValue {

    override fun asLong(): Long {
        // Int and Long are widened to Long, and a missing key or other type gives 0.
        return when (val value = map?.get(key)) {
            is Int -> value.toLong()
            is Long -> value
            else -> 0
        }
    }

    override fun asString(): String {
        // A missing key gives an empty string, and a non-string value throws ClassCastException.
        val value = map?.get(key) ?: ""
        return value as String
    }

    override fun asBoolean(): Boolean {
        // A missing key gives true; a value that isn't a Boolean throws ClassCastException.
        return (map?.get(key) ?: true) as Boolean
    }

    override fun getSource(): Int {
        return FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
    }
}
