/*
 * Copies the resources' display metrics, width first and then height, into an android.util.Size.
 */
package tools

import android.content.Context
import android.util.Size

object DisplayMetricsHelper {
    /** The display's size in pixels. */
    fun getDisplaySize(context: Context): Size =
        context.resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }
}
