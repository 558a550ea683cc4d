package app.notify

import android.content.Context

/**
 * The user's notification choice (the settings switch). Null until a choice has been made.
 */
class NotificationPrefs(context: Context) {

    private val prefs = context.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE)

    var notificationEnabled: Boolean?
        get() = if (prefs.contains("notification_enabled")) prefs.getBoolean("notification_enabled", false) else null
        set(value) {
            prefs.edit().putBoolean("notification_enabled", value == true).apply()
        }

    companion object {
        /** Stores the choice, then turns the notifications on or off to match it. */
        fun setEnabledAndRun(context: Context, enabled: Boolean) {
            NotificationPrefs(context).notificationEnabled = enabled
            NotificationController.setNotificationEnabled(context, enabled)
        }
    }
}
