/*
 * Captures notifications posted by supported chat apps, turns each new one into a ChatEntity,
 * stores it and re-alerts the user. onNotificationPosted matches the posting package against
 * ChatPlatform, applies Telegram and Signal filters, cleans the title and drops repeats through
 * the seenNotifications set, which onNotificationRemoved empties. Each accepted entry may have its
 * sender icon written as a PNG. A background coroutine then inserts it through chatRepository,
 * announces it via the shared liveData and posts the app's own notification. The companion lets
 * screens check whether this listener is enabled and open the system settings to enable it.
 */
package lib.module.chat.service

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import chat.module.res.ChatModuleStrings
import dagger.hilt.android.AndroidEntryPoint
import data.repository.LocalSource
import model.ChatEntity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import chat.ChatPlatform
import util.FileNameEncoder

/**
 * A listener that receives notifications from other applications.
 */
@AndroidEntryPoint
class NotificationListener : Hilt_NotificationListener() {
    /**
     * Parent of every coroutine launched here; as a SupervisorJob, one failing insert or icon
     * write does not cancel the others.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    @Inject
    lateinit var chatRepository: LocalSource

    /**
     * Holds the encoded title plus text of messages already stored; add returns false for a
     * repeat, so the same message posted again is not stored twice until a removal clears the set.
     */
    private val seenNotifications = HashSet<String>()
    /**
     * Captures everything before a trailing " (<digits> <words>)" suffix, e.g. "Alice (3
     * messages)" gives group 1 "Alice".
     */
    private val titlePattern: Pattern = Pattern.compile("(.*) \\([0-9]* .+\\)")

    private val isExternalStorageMounted: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any insert, alert or icon write still pending when the service
        // is destroyed.
        job.cancel()
    }

    override fun onNotificationPosted(notification: StatusBarNotification?) {
        // The first platform whose packageName equals the posting package handles the
        // notification; because forEach is inline, the return at the end of the block exits
        // onNotificationPosted, so later platforms are not checked.
        ChatPlatform.values().forEach { platform ->
            if (platform.packageName == notification?.packageName) {
                val context: Context = applicationContext
                val notificationComps = notification?.notification?.extras
                var notificationTitle = notificationComps?.getString("android.title")
                val messageContentComps = notificationComps?.get("android.text")
                val userIconComps = notificationComps?.get("android.largeIcon")
                // Only an Icon large icon is loaded; any other type, or none, leaves userIcon
                // null, which makes Signal notifications be skipped below.
                val userIcon = if (userIconComps is Icon) userIconComps.loadDrawable(this.baseContext) else null
                val userIconBitmap = userIcon?.toBitmap()

                // Telegram notifications are only taken when they carry the group conversation flag,
                // Signal notifications only when they have a sender icon.
                if (notification?.packageName ?: false == ChatPlatform.Telegram.packageName
                    && notification != null && notificationComps?.get("android.isGroupConversation") == null
                ) {
                    return
                } else if (notification != null &&
                    notification.packageName == ChatPlatform.Signal.packageName &&
                    userIconBitmap == null
                ) {
                    return
                }

                // Sometimes the title of the notification might include the number of messages, e.g. "John Doe (2 messages)"
                // To fix this, we check if the title contains the number of messages, and if so remove them.
                val matcher: Matcher = titlePattern.matcher(notificationTitle.toString())
                // A null title is turned into the string "null" for matching, which does not
                // match, so the title stays null.
                if (matcher.find()) {
                    notificationTitle = matcher.group(1)
                }

                // Keeps only the text before the first colon, e.g. "Team: Bob" becomes "Team"; a
                // title without a colon is unchanged and a null title stays null.
                notificationTitle = notificationTitle?.split(":")?.toTypedArray()?.get(0)

                if (seenNotifications.add(
                        FileNameEncoder.encode(
                            notificationTitle.toString() + messageContentComps.toString()
                        )
                    )
                ) {
                    // The message is the android.text extra as a string, the platform name comes
                    // from ChatPlatform.fromPackageName, and the post time is stored as its
                    // millisecond value in text form; both boolean flags start false.
                    val entry = ChatEntity(
                        null,
                        notification?.packageName,
                        ChatPlatform.fromPackageName(notification?.packageName.toString()).name,
                        notificationComps?.get("android.text").toString(),
                        notificationTitle,
                        notification?.postTime.toString(),
                        false,
                        false
                    )

                    // The icon is written only when external storage reports mounted and a bitmap
                    // was loaded, and it is named after the cleaned title.
                    if (isExternalStorageMounted) {
                        if (userIconBitmap != null) {
                            saveUserIcon(userIconBitmap, notificationTitle)
                        }

                    }
                    // Insert, liveData post and re-alert run in this order on one
                    // Default-dispatcher coroutine, so observers hear of the entry only after
                    // insertEntry returns.
                    scope.launch {
                        chatRepository.insertEntry(entry)
                        liveData.postValue(entry.packageName)

                        // A null title falls back to the chat_empty_new_message string.
                        showNotification(
                            applicationContext,
                            notificationTitle ?: getString(ChatModuleStrings.chat_empty_new_message),
                            entry.message.toString()
                        )
                    }

                    // The base listener is invoked only for notifications that produced a new
                    // entry.
                    super.onNotificationPosted(notification)
                }

                return
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        // Any removal, from any app, empties the whole set, so a message posted again afterwards
        // is stored once more.
        seenNotifications.clear()
        super.onNotificationRemoved(sbn)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Saving user icon to internal storage
     */
    private fun saveUserIcon(bitmap: Bitmap?, username: String?) {
        // Runs on the service scope, so the caller does not wait for the disk write.
        scope.launch {
            try {
                // Icons live under filesDir/user_icons; mkdir creates that single directory when
                // it is missing.
                val path = filesDir.path + "/user_icons"
                val iconsDir = File(path)
                if (!iconsDir.exists()) {
                    iconsDir.mkdir()
                }
                // Without a username there is no file name and nothing is written; an existing
                // icon with the same encoded name is overwritten.
                if (username != null) {
                    val fileOutputStream = FileOutputStream(
                        File(
                            path + "/" + FileNameEncoder.encode(username) + ".png"
                        )
                    )
                    // PNG is lossless, so the quality value 50 does not reduce the image.
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream)
                    fileOutputStream.close()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts the app's own alert with the given title and text; tapping it opens the app's launcher
     * activity and dismisses the alert.
     */
    private fun showNotification(applicationContext: Context, notificationTitle: String, message: String) {
        val manager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "chat_notifications"
        val channelName = "Chat Notifications"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        // Create a notification channel (required for Android 8.0 and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the user's settings for it, so
            // calling this for every alert does not reset them.
            val channel = NotificationChannel(channelId, channelName, importance)
            manager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(applicationContext.applicationInfo.icon)
            .setContentTitle(notificationTitle)
            .setContentText(message)
            .setContentIntent(getLauncherPendingIntent(applicationContext))
            .setAutoCancel(true)

        // The id is the current time in milliseconds truncated to Int, so alerts posted at
        // different moments usually get different ids and stack instead of replacing one another.
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    private fun getLauncherPendingIntent(applicationContext: Context): PendingIntent {
        val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alert share one PendingIntent whose
        // intent is refreshed; FLAG_IMMUTABLE is required from Android 12 on.
        return PendingIntent.getActivity(
            applicationContext,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    companion object {
        /**
         * Process-wide; receives the package name of each stored entry and is exposed through
         * liveData.
         */
        private val notificationLiveData = MutableLiveData<String?>()
        /**
         * Returns false once the system setting enabled_notification_listeners, a colon-separated
         * list of flattened component names such as "pkg/cls", holds an entry whose package is
         * this app's; returns true when the setting is null, empty or has no such entry.
         */
        fun isPermissionRequired(context: Context): Boolean {
            val packageName = context.packageName
            val listeners = "${packageName}/${NotificationListener::class.java.name}"
            val enabledListeners = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )
            if (!enabledListeners.isNullOrEmpty()) {
                val listenerArray = enabledListeners.split(":").toTypedArray()
                for (componentName in listenerArray) {
                    val enabledComponent = ComponentName.unflattenFromString(componentName)
                    if (enabledComponent != null) {
                        if (packageName == enabledComponent.packageName
                            || listeners == enabledComponent.packageName
                        ) {

                            Log.d("NotificationListener", "permission required true")
                            return false
                        }
                    }
                }
            }
            Log.d("NotificationListener", "permission required false")
            return true
        }

        fun openListenerSettings(activity: Activity) {
            // Opens the system screen where the user toggles notification access; the outcome is
            // seen only when the caller checks isPermissionRequired again, e.g. on resume.
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            activity.startActivity(intent)
        }

        val liveData: MutableLiveData<String?>
            get() = notificationLiveData

    }

}
