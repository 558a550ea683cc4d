/*
 * Each run first has the paywall user id set if needed, then passes the stored notification choice
 * to setEnabledAndRun, with true used when no choice was ever stored.
 */
package startup

import android.app.Activity
import app.notify.NotificationPrefs
import velnoza.AdaptyUserIdSetter

/**
 * The home screen's start-up tasks: the paywall user is identified once, and the notifications are
 * run as the user chose (on until a choice).
 */
class StartupHelper(private val activity: Activity) {
    fun run() {
        AdaptyUserIdSetter(activity).setUserIdIfNeeded()
        NotificationPrefs.setEnabledAndRun(activity, NotificationPrefs(activity).notificationEnabled ?: true)
    }
}
