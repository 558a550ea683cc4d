/*
 * Copies widthPixels and heightPixels from the context's display metrics into a Size, so the
 * result follows the current orientation.
 */
package util

import android.content.Context
import android.util.Size

/** The screen size in pixels, for sizing dialogs. */
object DisplayMetricsHelper {
    fun getScreenSize(context: Context): Size =
        context.resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }
}
