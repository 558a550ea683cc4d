/*
 * Wraps Firebase Remote Config. init records the default map, configures the shared instance and
 * starts other services; fetch then activates remote values and reports success to a callback,
 * logging the load time and sending an analytics event. The typed getters all resolve a key
 * through one lookup. That lookup prefers local defaults in debuggable builds and falls back to
 * the defaults when the remote value is only static. Debuggable builds also log the defaults as
 * JSON and, after a successful fetch, a text table comparing default and remote values. init must
 * run before fetch or any getter, since the instance is lateinit.
 */
package ads.remote

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.helper.ads.library.core.utils.CoreSharedPreferences
import java.util.concurrent.TimeUnit
import logging.Logger
import logging.LoggerConfigBuilder
import setup.initServices

object RemoteConfigManager {

    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Registered defaults, set by init before initRemoteConfig reads them with a non-null
     * assertion.
     */
    private var defaults: HashMap<String, Any>? = null

    /**
     * Stays true until init reads the application's debuggable flag; it switches on local-default
     * lookups, a zero fetch interval and debug logging.
     */
    private var isDebuggable: Boolean = true
    fun init(
        context: Context,
        defaultHashmap: HashMap<String, Any>,

        ) {
        isDebuggable = context.applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // Must be assigned before initRemoteConfig runs, because that function passes defaults to
        // setDefaultsAsync with !!.
        defaults = defaultHashmap

        remoteConfig = initRemoteConfig()
        if (isDebuggable) {
            logDefaults(defaultHashmap)
        }
        context.initServices()
        CoreSharedPreferences.init(context)
    }

    /**
     * Calls function with true only when the fetchAndActivate task succeeded; timing starts just
     * before the request is made.
     */
    fun fetch(function: (Boolean) -> Unit) {
        val startTime = System.currentTimeMillis()
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            onFetchComplete(startTime, function, it)
        }
    }

    /**
     * Sets up the remote config instance with its settings, defaults and update listener.
     * The minimum fetch interval is zero for debuggable builds.
     */
    private fun initRemoteConfig(): FirebaseRemoteConfig {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = remoteConfigSettings {
            fetchTimeoutInSeconds = 10
            // Debuggable builds may fetch on every call, while other builds reuse cached values
            // for 3600 seconds.
            minimumFetchIntervalInSeconds = if (isDebuggable) 0 else TimeUnit.HOURS.toSeconds(1)
        }

        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(defaults!!)

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
        return remoteConfig
    }

    private fun onFetchComplete(
        startTime: Long,
        function: (Boolean) -> Unit,
        task: Task<Boolean>
    ) {
        // A local copy lets the null check hold for the whole condition.
        val defaults = defaults
        if (isDebuggable && task.isSuccessful && defaults != null) {
            logRemoteTable()
        }

        // Clamped to 0..120000 ms, so a 150000 ms fetch logs 120000 and a backward clock jump logs
        // 0.
        val loadTime = (System.currentTimeMillis() - startTime).coerceIn(0, 120_000)
        Logger.log("REMOTE", "remote_config_load_time:$loadTime")
        Firebase.analytics.logEvent("remote_config_load_time") {
            param("time", loadTime)
        }
        // The callback runs after all logging and still runs when the fetch failed.
        function(task.isSuccessful)
    }

    /**
     * A Firebase value is converted with asString; any other result of value() is cast as it
     * stands.
     */
    fun getString(key: String): String {
        return when (val value = value(key, "getString")) {
            is FirebaseRemoteConfigValue -> value.asString()
            else -> value
        } as String
    }

    fun getBoolean(key: String): Boolean {
        return when (val value = value(key, "getBoolean")) {
            is FirebaseRemoteConfigValue -> value.asBoolean()
            else -> value
        } as Boolean
    }

    fun getLong(key: String): Long {
        return when (val value = value(key, "getLong")) {
            is FirebaseRemoteConfigValue -> value.asLong()
            else -> value
        } as Long
    }

    /**
     * Resolves a key in three steps. In debuggable builds, a key present in the defaults is served
     * from them without consulting remote. Otherwise, a value whose source is static falls back to
     * the defaults wrapper. A value from any other source is returned as the Firebase value.
     */
    private fun value(key: String, method: String): Any {
        if (isDebuggable && defaults?.containsKey(key) == true) {
            return PreferenceValue(defaults, key)
        }
        // For each item in SetHolder.items, logs its tag and its entry for this key, labelled with
        // the calling getter's name.
        SetHolder.items.forEach {
            Logger.log("REMOTE", "[${it.tag} $key].$method: ${it.list[key]}")
        }
        val value = remoteConfig.getValue(key)
        // A static value means the key is neither remote nor in the registered defaults
        return if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
            PreferenceValue(defaults, key)
        else
            value
    }


    @SuppressLint("LogNotTimber")
    private fun logDefaults(defaultHashmap: HashMap<String, Any>) {
        // Entries of unsupported types and the email key become null and are dropped before
        // serialising.
        val params = mutableListOf<RemoteConfigParam?>()
        for (entry in defaultHashmap) {
            // Int and Long both map to NUMBER, so 5 and 5L both log as NUMBER with the value "5".
            val type = when (entry.value) {
                is Boolean -> "BOOLEAN"
                is Long, is Int -> "NUMBER"
                is String -> "STRING"
                else -> null
            }
            params.add(
                if (type == null || entry.key == "email") null
                else RemoteConfigParam(
                    entry.key,
                    DefaultValue(entry.value.toString()),
                    type
                )
            )
        }
        // Logs the supported defaults as parameters under version "1"; the user object carries a
        // copy of the full default map.
        Log.d(
            "REMOTE_DEFAULT_MAP",
            RemoteConfigModel(
                params.filterNotNull().toList(),
                RemoteConfigVersion("1", RemoteConfigUser(HashMap<String, Any?>(defaultHashmap)))
            ).toJson()
        )
    }

    data class RemoteTableRow(
        val key: String,
        val default: String,
        val remote: String,
        val alerts: List<String>? = null
    ) {
        /**
         * Pads each cell to its column width, so key "ab" with keyCol 4 renders as "| ab  | ".
         * Rows with alerts get a line of five ⚠ above them and, below, the alert lines followed by
         * a newline and 19 dashes.
         */
        fun formatRow(keyCol: Int, defCol: Int, remCol: Int): String {
            val row = "| ${key.padEnd(keyCol, ' ')}| ${default.padEnd(defCol, ' ')}| ${
                remote.padEnd(remCol, ' ')
            }|"
            val alertsString = alerts?.joinToString("\n") { "| * $it" }
            return if (alertsString.orEmpty().isEmpty())
                row
            else
                "${"".padEnd(5, '⚠')}\n$row\n$alertsString${"\n".padEnd(20, '-')}"
        }
    }

    private fun logRemoteTable() {
        val remoteValues = Firebase.remoteConfig.all
        val defaultValues = defaults ?: emptyMap<String, Any>()
        // Keys are the union of remote and default keys, so a key found in both still produces one
        // row.
        val allKeys = mutableSetOf<String>().apply {
            // Remote keys
            addAll(remoteConfig.all.keys)
            // Default keys
            addAll(defaultValues.keys)
        }
        val coreConfig = LoggerConfigBuilder { }
        val rows = allKeys.map { key ->
            val defValue = defaultValues[key]?.toString() ?: "*** not found ***"
            // Only values whose source is remote count; default or static values show the
            // not-found marker.
            val remNewValue = remoteValues[key]
            val remValue = (if (remNewValue != null) {
                // STATIC is not remote but local data
                if (remNewValue.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE)
                    remNewValue.asString()
                else
                    null
            } else null)
                ?: "*** not found ***"
            buildList {
                // Alerts compare string forms, so default 5 and remote "5" match, while default
                // true and remote "TRUE" differ.
                if (remValue != "*** not found ***" && defValue != "*** not found ***" && remValue != defValue)
                    add("Values are different")
                // Keys containing "enable" expect the literal text true or false on each side
                // where a value was found.
                if (key.contains("enable") || key.contains("enabled")) {
                    if (remValue != "*** not found ***" && remValue != "true" && remValue != "false")
                        add("usually set to boolean, check remote console")
                    if (defValue != "*** not found ***" && defValue != "true" && defValue != "false")
                        add("usually set to boolean, check defaults")
                }
                // When the core logger config defines this key, each found value is checked
                // against its string form.
                if (coreConfig.containsKey(key)) {
                    val coreLibValue = coreConfig[key]?.toString()
                    if (remValue != "*** not found ***" && remValue != coreLibValue)
                        add("different remote value from corelib($coreLibValue)")
                    if (defValue != "*** not found ***" && defValue != coreLibValue)
                        add("different default value from corelib($coreLibValue)")
                }
            }.let {
                RemoteTableRow(
                    key, defValue, remValue,
                    if (it.isEmpty())
                        null
                    else
                        it.toList()
                )
            }
        }
        // With no rows there is nothing to size columns from, and maxOf would throw on an empty
        // list.
        if (rows.isEmpty())
            return
        val keyCol = rows.maxOf { it.key.length }
        val defCol = rows.maxOf { it.default.length }
        val remCol = rows.maxOf { it.remote.length }
        // Each segment is a + followed by width+1 dashes, matching a "| " cell of width+2
        // characters; keyCol 4 gives "+-----".
        val separatorRow = "+".padEnd(keyCol + 2, '-') + "+".padEnd(defCol + 2, '-') + "+".padEnd(
            remCol + 2,
            '-'
        ) + "+\n"
        // Header labels are padded to the column width, and maxOf keeps the padding non-negative
        // when a column is narrower than its label.
        val header =
            "| KEYS${"".padEnd(maxOf(keyCol - 4, 0))}| DEFAULTS${"".padEnd(maxOf(defCol - 8, 0))}| REMOTE CONSOLE${
                "".padEnd(maxOf(remCol - 14, 0))
            }|\n"
        val table =
            "$separatorRow$header${rows.joinToString(separator = "\n") {
                it.formatRow(
                    keyCol,
                    defCol,
                    remCol
                )
            }}\n$separatorRow"
        Log.v("ADS_CORE_REMOTE_TABLE", table)
    }

}
