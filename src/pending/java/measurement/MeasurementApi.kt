/*
 * Declares the measurement calls as suspend functions and picks an implementation from AdServices
 * versions. The factory prefers Api34MeasurementApi when version() is at least 5, otherwise tries
 * LegacyMeasurementApi through AdServicesGuard when backCompatVersion() is at least 9, and returns
 * null for anything lower.
 */
package measurement

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.InputEvent
import app.adservices.AdServicesGuard
import app.adservices.AdServicesInfo

abstract class MeasurementApi {
    companion object Factory {
        fun create(context: Context): MeasurementApi? {
            val adServicesInfo = AdServicesInfo

            Log.d("MeasurementManager","AdServicesInfo.version="+adServicesInfo.version())
            return if (adServicesInfo.version() >= 5) {
                Api34MeasurementApi(context)
            } else if (adServicesInfo.backCompatVersion() >= 9) {
                // The guard's result is cast to MeasurementApi?, so a null from the guard reaches
                // the caller as null.
                AdServicesGuard.runIfAvailable(context,"MeasurementManager") {
                    LegacyMeasurementApi(context)
                } as MeasurementApi?
            } else {
                null
            }
        }
    }

    abstract suspend fun getMeasurementStatus(): Any
    abstract suspend fun registerSource(request: RegistrationRequest): Any
    abstract suspend fun registerTrigger(request: TriggerRequest): Any
    abstract suspend fun registerWebSource(uri: Uri): Any
    abstract suspend fun registerWebTrigger(request: WebTriggerRequest): Any
    abstract suspend fun registerClick(uri: Uri, view: InputEvent): Any
    abstract suspend fun registerWebRequest(request: WebRequest): Any
}
