package app.notify

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.helper.ads.library.core.ui.BaseSplashActivity

/**
 * Posts the app's notifications. Each opens the app's splash (its launcher that is a
 * BaseSplashActivity) with "from_notif_type" set to its type: 0 the static notification, 1 the
 * periodic one.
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
        val launchers = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val splash = context.packageManager.queryIntentActivities(launchers, 0).map { it.activityInfo.name }
            .firstOrNull { BaseSplashActivity::class.java.isAssignableFrom(Class.forName(it)) } ?: return
        val open = Intent(launchers).setClassName(context, splash).putExtra("from_notif_type", type)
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
