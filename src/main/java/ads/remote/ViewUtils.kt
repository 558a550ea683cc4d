package ads.remote

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.view.View
import android.widget.ViewFlipper
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment

object ViewUtils {
/**
 * Check if activity is alive (not destroyed)
 */
fun isActivityAlive(activity: Activity?): Boolean {
    // Only being destroyed is checked; an activity that is finishing but not yet destroyed still
    // counts as alive.
    return activity != null && !activity.isDestroyed
}

/**
 * Check if context is available
 */
fun isContextAvailable(context: Context?): Boolean {
    return context != null
}

/**
 * Check if fragment is active (not removing)
 */
fun isFragmentActive(fragment: Fragment?): Boolean {
    return fragment != null && !fragment.isRemoving
}

/**
 * Show ViewFlipper child
 */
fun showFlipperChild(flipper: ViewFlipper, view: View?): Unit? = with(flipper) {
    // Returns null when view is null; otherwise it returns Unit after the target child is shown.
    return view?.let { targetView ->
        while (this.currentView != targetView) {
            this.showNext()
        }
    }
}

/**
 * Parse color string safely with fallback
 *
 * @param colorString Color string
 * @param defaultColor Fallback color if parsing fails
 * @return Parsed color or default color
 */
fun parseColorOrDefault(colorString: String?, defaultColor: Int): Int {
    // The string is normalized before parsing; null, or any value that fails to parse, gives the
    // fallback color.
    if (colorString == null) return defaultColor
    return try {
        Color.parseColor(ColorFormat.normalize(colorString))
    } catch (e: Exception) {
        // If color parsing fails, return default color
        defaultColor
    }
}

/**
 * Parse color string safely
 * Returns null if parsing fails
 *
 * @param colorString Color string
 * @return Parsed color or null
 */
fun parseColorOrNull(colorString: String?): Int? {
    // Behaves like parseColorOrDefault but returns null instead of a fallback.
    if (colorString == null) return null
    return try {
        Color.parseColor(ColorFormat.normalize(colorString))
    } catch (e: Exception) {
        null
    }
}

/**
 * Check if application is in debug mode
 *
 * @return True if app is debuggable, false otherwise
 */
fun isAppDebuggable(context: Context): Boolean {
    return context.applicationInfo.isApplicationDebuggable()
}

/**
 * Check if ApplicationInfo is debuggable
 *
 * @return True if debuggable, false otherwise
 */
fun ApplicationInfo.isApplicationDebuggable(): Boolean {
    // Reads the runtime manifest flag, not a build config constant.
    return (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

/**
 * Show ViewSwitcher child
 *
 * @param view View to show in ViewSwitcher
 */
fun showSwitcherChild(switcher: ViewSwitcher, view: View?): Unit? = with(switcher) {
    return view?.let { targetView ->
        if (this.currentView != targetView) {
            this.showNext()
        }
    }
}
}
