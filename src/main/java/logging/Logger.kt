/*
 * Sends messages to android.util.Log at debug, info, warning or error level, under the caller's
 * tag or ADS_CORE when that is null; instance returns the object itself for callers that use a
 * getter.
 */
package logging

import android.util.Log

/** The ads core's log, one tag per subsystem ("REMOTE", "CALLBACK", ...). */
object Logger {
    private const val TAG = "ADS_CORE"

    val instance: Logger
        get() = this

    /**
     * Unlike the other levels, log has no default tag, so callers pass one or null.
     */
    fun log(tag: String?, message: String) {
        Log.d(tag ?: TAG, message)
    }

    fun info(tag: String? = null, message: String) {
        Log.i(tag ?: TAG, message)
    }

    fun warn(tag: String? = null, message: String) {
        Log.w(tag ?: TAG, message)
    }

    fun error(tag: String? = null, message: String, throwable: Throwable? = null) {
        Log.e(tag ?: TAG, message, throwable)
    }
}

/** The core library's own remote-config values, which the remote table compares against. */
fun LoggerConfigBuilder(block: HashMap<String, Any>.() -> Unit): HashMap<String, Any> = HashMap<String, Any>().apply(block)
