/*
 * Runs the given factory with the context and returns its result, or, when a class the factory
 * needs is missing at runtime, logs a debug message and returns null.
 */
package app.adservices

import android.content.Context
import android.util.Log

import kotlin.jvm.functions.Function1

object AdServicesGuard {
    fun runIfAvailable(
        context: Context,
        tag: String,
        manager: Function1<Context, Any>,
    ): Any? {
        try {
            return manager.invoke(context)
        } catch (e: NoClassDefFoundError) {
            Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=${AdServicesInfo.versionS()}")
            return null
        }
    }
}
