package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/**
 * Turns the app's notifications on or off: the static one (type 0, from the application's
 * StaticNotificationParams) and the daily periodic one (type 1, posted by [NotificationReceiver]).
 */
object NotificationController {

    private const val DAY_MS = 24 * 60 * 60 * 1000L

    fun setNotificationEnabled(context: Context, enabled: Boolean) {
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val periodic = PendingIntent.getBroadcast(
            context, 1, Intent(context, NotificationReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        if (enabled) {
            (context.applicationContext as? ads.remote.NotificationController)?.notificationParams?.let {
                NotificationSender.send(context, 0, it.iconRes, context.getString(it.titleRes), context.getString(it.textRes))
            }
            alarms.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + DAY_MS, DAY_MS, periodic)
        } else {
            NotificationManagerCompat.from(context).cancelAll()
            alarms.cancel(periodic)
        }
    }
}
