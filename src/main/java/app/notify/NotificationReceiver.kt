package app.notify

import ads.remote.RemoteConfigManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import splash.SplashHelper

/**
 * The daily alarm: posts the periodic notification with the remote title and text, while the user
 * keeps notifications on.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (NotificationPrefs(context).notificationEnabled != true) return
        NotificationSender.send(context, 1, SplashHelper.iconRes,
            RemoteConfigManager.getString("notification_title"), RemoteConfigManager.getString("notification_text"))
    }
}
