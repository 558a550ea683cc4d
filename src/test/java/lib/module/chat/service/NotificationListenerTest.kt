/*
 * Tests NotificationListener against a Room in-memory database wrapped in LocalSource. post builds
 * a notification with title and text in its extras and passes it to onNotificationPosted. await
 * then waits for the writes, which are not done by the time post returns. The tests check what is
 * stored, grouping and unread counts through ChatViewModel, the re-posted notification and
 * LiveData, which posts the filters drop, duplicate handling, and the avatar file written from a
 * sender icon.
 */
package lib.module.chat.service

import lib.module.chat.await
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Environment
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatViewModel
import chat.ChatPlatform
import data.repository.LocalSource
import lib.module.core.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import util.FileNameEncoder
import java.io.File

/** The listener is handed an in-memory repository in place of the app's (ChatThreadTest runs it injected). */
@RunWith(RobolectricTestRunner::class)
class NotificationListenerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Main-thread queries are allowed because the test reads the repository directly on the main
     * thread.
     */
    private val repository = LocalSource(
        Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build().wordDao()
    )
    /**
     * The service is built without calling create(), and its repository is set by hand.
     */
    private val listener = Robolectric.buildService(NotificationListener::class.java).get()
        .also { it.chatRepository = repository }

    /**
     * Puts title and text under the android.title and android.text keys, lets extras add more, and
     * posts with id 1 and post time 1000 for the current user.
     */
    private fun post(pkg: String, title: String, text: String, extras: Bundle.() -> Unit = {}) {
        val notification = Notification.Builder(context, "c").build()
        notification.extras.putString("android.title", title)
        notification.extras.putString("android.text", text)
        extras(notification.extras)
        listener.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 1000L)
        )
    }

    @Test
    fun postedMessengerMessageIsStoredAndListedWithItsUnreadCount() {
        // a launcher, for the re-posted notification's tap (the shell declares the app's own)
        val launcher = ComponentName(context, "Launcher")
        // Without a launcher activity in the package there would be nothing for the re-posted
        // notification to open.
        shadowOf(context.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        // Only the name before the parentheses or the colon is expected to be kept, so both posts
        // count as one sender, "Ann".
        post(ChatPlatform.WeChat.packageName, "Ann (2 messages)", "hello")
        post(ChatPlatform.WeChat.packageName, "Ann: group", "how are you")
        await { repository.getLabelsByGroup(ChatPlatform.WeChat.packageName).takeIf { it.size == 2 } }

        val viewModel = ChatViewModel(repository)
        viewModel.loadChats()
        val chats = await { viewModel.chatList.value }
        // Two stored rows are listed as a single chat with an unread count of 2.
        assertEquals(1, chats.size)
        assertEquals(ChatPlatform.WeChat.packageName, chats[0].packageName)
        assertEquals("WeChat", chats[0].appName)
        assertEquals("Ann", chats[0].fromName)
        assertEquals(2, chats[0].unreadCount)
        // The LiveData carries the package of the latest stored message.
        assertEquals(ChatPlatform.WeChat.packageName, NotificationListener.liveData.value)
        val reposted = await {
            shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.takeIf { it.isNotEmpty() }
        }
        assertEquals("Ann", reposted[0].extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun keepsOnlyTheMessagesTheFiltersAllow() {
        post("com.example.other", "Bob", "not a messenger")
        post(ChatPlatform.Telegram.packageName, "Bob", "no group flag")
        post(ChatPlatform.Signal.packageName, "Bob", "no sender icon")
        post(ChatPlatform.Telegram.packageName, "Bob", "kept") { putBoolean("android.isGroupConversation", false) }
        post(ChatPlatform.Telegram.packageName, "Bob", "kept") { putBoolean("android.isGroupConversation", false) }
        val kept = await { repository.getAllLabels().takeIf { it.isNotEmpty() } }
        // The extra wait gives any slower write time to land, so a duplicate would show up in the
        // check below.
        Thread.sleep(100)
        // The first three posts fail a filter, and the second of the two identical posts is
        // dropped as a repeat, so exactly one row remains.
        assertEquals(listOf("kept"), repository.getAllLabels().map { it.message })
        assertEquals(1, kept[0].unreadCount)

        // a removal clears the repeat check, so the same message is stored again
        listener.onNotificationRemoved(null)
        // After the removal, the same message is expected as a second row.
        post(ChatPlatform.Telegram.packageName, "Bob", "kept") { putBoolean("android.isGroupConversation", false) }
        await { repository.getLabelsByGroup(ChatPlatform.Telegram.packageName).takeIf { it.size == 2 } }
        assertTrue(repository.getLabelsByGroup("com.example.other").isEmpty())

        // Signal posts with a sender icon are kept, and the icon is saved as the sender's avatar
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // A small 4×4 bitmap is enough to produce an icon and a file with nonzero size.
        val icon = Icon.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        post(ChatPlatform.Signal.packageName, "Cy", "with icon") { putParcelable("android.largeIcon", icon) }
        await { repository.getLabelsByGroup(ChatPlatform.Signal.packageName).singleOrNull() }
        // The avatar path is user_icons under filesDir, named by FileNameEncoder.encode of the
        // sender; a nonzero length means the file was written.
        await { File(context.filesDir, "user_icons/${FileNameEncoder.encode("Cy")}.png").takeIf { it.length() > 0 } }
    }
}
