/*
 * Holds fixed ad settings built through Builder: a per-activity show/hide map, a list of AdBinder
 * values and an auto-show flag. getVisibility turns an activity's map entry into a Visibility, and
 * resolve applies that to the current state.
 */
package app.valtavo

import ads.api.AdBinder
import android.app.Activity
import androidx.navigation.NavDestination

/**
 * Where in-screen ads show: per activity (true shows, false hides, absent leaves the current
 * state) and which native layouts keep their own visibility.
 */
class AdVisibilityOptions private constructor(
    private val activities: Map<Class<*>, Boolean>,
    private val excludedBinders: List<AdBinder>,
    private val autoShow: Boolean,
) {
    enum class Visibility {
        NONE,
        SHOW,
        HIDE;

        /**
         * Example: with current true, NONE gives true and HIDE gives false; with current false,
         * SHOW gives true.
         */
        fun resolve(current: Boolean) = when (this) {
            NONE -> current
            SHOW -> true
            HIDE -> false
        }
    }

    fun activityVisibility(): Map<Class<*>, Boolean> = activities

    fun getVisibility(activity: Activity, destination: NavDestination): Visibility =
        activities[activity.javaClass]?.let { if (it) Visibility.SHOW else Visibility.HIDE } ?: Visibility.NONE

    fun isAutoShowEnabled() = autoShow

    fun bannerConfig(): List<AdBinder> = excludedBinders

    class Builder {
        private val activities = mutableMapOf<Class<*>, Boolean>()
        private val binders = mutableListOf<AdBinder>()
        var autoShow = true

        /** Screens and native layouts left out of the shared banner handling. */
        fun excludedBinders(block: Excluded.() -> Unit) = Excluded().block()

        /**
         * toMap and toList copy the builder's collections, so later builder calls leave this
         * instance unchanged.
         */
        fun build() = AdVisibilityOptions(activities.toMap(), binders.toList(), autoShow)

        inner class Excluded {
            fun excludeActivity(activity: Class<*>) {
                // Writes straight into the enclosing Builder's map, so an excluded activity
                // resolves to HIDE.
                activities[activity] = false
            }

            fun add(binder: AdBinder) {
                binders.add(binder)
            }
        }
    }
}
