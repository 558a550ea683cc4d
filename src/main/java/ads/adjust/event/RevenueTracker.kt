/*
 * Accumulates ad revenue in shared preferences and reports each remote-config threshold once the
 * cumulative total reaches it. On construction it fetches remote config. When that completes, it
 * builds the threshold list from keys with the cumulative_cpm_ prefix: the suffix gives the
 * threshold and the string value is what the callback receives. addRevenue adds to the stored
 * total, then reportPending fires the callback for each reached threshold whose value string is
 * not yet in the sent set, and records it. Until the fetch completes the list is empty, so nothing
 * fires.
 */
package ads.adjust.event

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

class RevenueTracker(context: Context) {

    private val prefs = RevenuePrefs(context.applicationContext)
    /**
     * Threshold in revenue units paired with its remote-config string value; replaced as a whole
     * when the fetch completes.
     */
    private var cpmPairs: List<Pair<Float, String>> = emptyList()

    init {
        Firebase.remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                // The listener runs whether the fetch succeeds or fails, and reads whatever values
                // are currently active.
                cpmPairs = loadCpmEntries(
                    Firebase.remoteConfig,
                    KEY_CPM_PREF
                )
            }
    }

    fun getCumulativeRevenue(): Float = prefs.getCumulativeRevenue()

    fun reportPending(events: (String, Float) -> Unit) {
        val revenue = prefs.getCumulativeRevenue()
        // Example: a total of 0.6 with thresholds 0.5 and 1.0 fires only the 0.5 entry, passing
        // 0.6. A later call skips that entry because its value is then in the sent set.
        cpmPairs
            .filter { it.first <= revenue && prefs.isNotSent(it.second) }
            .forEach {
                events(it.second, revenue)
                prefs.markSent(it.second)
            }
    }

    private fun loadCpmEntries(remoteConfig: FirebaseRemoteConfig, prefix: String, ): List<Pair<Float, String>> {
        return remoteConfig.getKeysByPrefix(prefix)
            .mapNotNull { key ->
                val valueCpm = parseCpm(key)
                // Keys whose suffix does not parse as a number are dropped.
                if (valueCpm == null) return@mapNotNull null
                val value = remoteConfig.getString(key)
                // Entries with a blank value are dropped, so the callback never receives an empty
                // name.
                if (value.isBlank()) return@mapNotNull null
                valueCpm to value
            }
    }

    private fun parseCpm(key: String): Float? {
        val number = key.removePrefix(KEY_CPM_PREF)
        // A leading zero marks a decimal value, e.g. "05" -> "0.5"
        val normalized = if (number.startsWith("0")) {
            // Only the leading "0" becomes "0.", so "05" gives "0.5" and "050" gives "0.50".
            number.replaceFirst("0", "0.")
        } else {
            number
        }
        return normalized.toFloatOrNull()
    }

    fun addRevenue(
        revenue: Double,
        events: (String, Float) -> Unit
    ) {
        prefs.addRevenue(revenue.toFloat())
        reportPending(events)
    }

    class RevenuePrefs(context: Context) {

        private val pref: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        fun getCumulativeRevenue(): Float =
            pref.getFloat(KEY_CUMULATIVE_REVENUE, 0f)

        fun markSent(cpm: String) {
            // Copied because the set returned by getStringSet must not be modified in place.
            val sent: MutableSet<String> =
                pref.getStringSet(CPM_SENT_SET, emptySet())?.toMutableSet()
                ?: mutableSetOf()

            sent.add(cpm)

            pref.edit {
                putStringSet(CPM_SENT_SET, sent)
            }
        }

        fun isNotSent(cpm: String): Boolean {
            val sent = pref.getStringSet(CPM_SENT_SET, emptySet())
            return sent != null && cpm !in sent
        }

        fun addRevenue(revenue: Float) {
            val current = getCumulativeRevenue()
            // Stored as a Float, so the Double passed to addRevenue loses precision before it is
            // added here.
            val updated = current + revenue
            pref.edit {
                putFloat(KEY_CUMULATIVE_REVENUE, updated)
            }
        }

        private companion object {
            const val PREF_NAME = "com.helper.ads.cumulative_pref"
            const val KEY_CUMULATIVE_REVENUE = "cumulative_revenue"
            const val CPM_SENT_SET = "sent_revenue"
        }
    }

    private companion object {
        private const val KEY_CPM_PREF = "cumulative_cpm_"
    }
}
