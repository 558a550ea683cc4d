package app.notify

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Posts the app's notifications. Each opens the launcher (the splash) with "from_notif_type" set to
 * its type: 0 the static notification, 1 the periodic one.
 */
object NotificationSender {

    private const val CHANNEL_ID = "app_notifications"

    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @SuppressLint("MissingPermission")
    fun send(context: Context, type: Int, icon: Int, title: String, text: String) {
        if (!areNotificationsEnabled(context)) return
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.applicationInfo.loadLabel(context.packageManager)).build()
        )
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra("from_notif_type", type) ?: return
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(type == 0)
            .setAutoCancel(type != 0)
            .setContentIntent(PendingIntent.getActivity(context, type, open,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(type, notification)
    }
}
