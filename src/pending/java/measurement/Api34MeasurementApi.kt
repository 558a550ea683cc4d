/*
 * Obtains MeasurementManager through getSystemService and hands it to MeasurementBase.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class Api34MeasurementApi(context: Context) : MeasurementBase(context.getSystemService(MeasurementManager::class.java))
