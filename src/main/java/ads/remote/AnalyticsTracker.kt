package ads.remote

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Analytics Tracker
 *
 * Object để track analytics events.
 */
object AnalyticsTracker {

    /**
     * Track button click event
     * Event name format: `{key}_clicked`
     *
     * @param buttonName Button identifier
     */
    fun trackButtonClick(buttonName: String) {
        // For example, "save" is logged as "save_clicked".
        val eventName = "${buttonName}_clicked"
        logEvent(eventName)
    }

    /**
     * Track page view event
     * Event name format: `{pageName}_seen`
     *
     * @param pageName Page identifier
     */
    fun trackPageView(pageName: String) {
        val eventName = "${pageName}_seen"
        logEvent(eventName)
    }

    /**
     * Log analytics event
     *
     * @param eventName Event name
     */
    fun logEvent(eventName: String) {
        // Gets the analytics instance again on every event and logs the event with no parameters.
        val analytics = Firebase.analytics
        analytics.logEvent(eventName, null)
    }

    /**
     * Menu-specific analytics tracker
     * Provides convenience methods for menu events
     */
    object MenuAnalytics {
        /**
         * Track menu item click
         * Event name format: `home_{menuName}_menu_clicked`
         *
         * @param menuName Menu item identifier
         */
        fun trackMenuClick(menuName: String) {
            // For example, "settings" is logged as "home_settings_menu_clicked".
            AnalyticsTracker.logEvent("home_${menuName}_menu_clicked")
        }

        /**
         * Track home page view event
         * Event name: `home_page_seen`
         */
        fun trackHomePageView() {
            AnalyticsTracker.logEvent("home_page_seen")
        }
    }
}
