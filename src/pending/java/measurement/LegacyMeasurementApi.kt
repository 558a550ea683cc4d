/*
 * Obtains MeasurementManager through MeasurementManager.get and hands it to MeasurementBase.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class LegacyMeasurementApi(context: Context) : MeasurementBase(MeasurementManager.get(context))
