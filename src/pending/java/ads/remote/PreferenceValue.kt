package ads.remote

import X7.q_2

/**
 * Reads one key from the map; a null map acts like a missing key.
 */
class PreferenceValue constructor(val map: HashMap<String, Any>?, val key: String) : q_2 {

    /**
     * Only Int and Long values are read; a missing key or any other type gives 0.
     */
    override fun c(): Long {
        return when (val value = map?.get(key)) {
            is Int -> value.toLong()
            is Long -> value
            else -> 0
        }
    }

    override fun b(): String {
        val value = map?.get(key) ?: ""
        // A missing key gives an empty string; a value that isn't a String throws
        // ClassCastException.
        return value as String
    }

    override fun d(): Boolean {
        val value = map?.get(key) ?: true
        value as Boolean
        // Always returns true; the cast above only throws when the value isn't a Boolean.
        return true
    }

    override fun a(): Int {
        return 1
    }
}
