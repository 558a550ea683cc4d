/*
 * Drives first launch from start to finish under Robolectric. The permission screen first sends
 * the user to the system notification-listener settings. Once the listener is enabled in secure
 * settings, it moves on to the language picker, which stores the chosen target language and then
 * opens the chats screen. Each screen is built from the exact intent the previous one started, so
 * the steps only work in this order. Every lambda passed to await returns null until its condition
 * holds.
 */
package lib.module.chat.ui

import lib.module.chat.await
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.os.Looper
import data.repository.LanguageDataStore
import kotlinx.coroutines.runBlocking
import lib.module.chat.ChatMainActivity
import lib.module.chat.service.NotificationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun permissionThenLanguageLeadToTheChatsScreen() {
        val permission = Robolectric.buildActivity(ChatPermissionActivity::class.java).setup()
        // While the listener is not yet enabled, this click must open the system
        // notification-listener settings and not the next screen.
        permission.get().binding.givePermissionText.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(permission.get()).nextStartedActivity.action)

        // Enabling the listener, written as package and service class, is what lets the second
        // click go on to the picker.
        Settings.Secure.putString(
            context.contentResolver, "enabled_notification_listeners",
            "${context.packageName}/${NotificationListener::class.java.name}"
        )
        // Pausing and resuming repeats the lifecycle that a user returning from the settings
        // screen would cause.
        permission.pause().resume()
        // Runs queued main-looper work for one second of idle time, so anything posted on resume
        // has run before the next click.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        permission.get().binding.givePermissionText.performClick()
        val pickIntent = shadowOf(permission.get()).nextStartedActivity
        assertEquals(ChatLanguagePickActivity::class.java.name, pickIntent.component!!.className)
        // The permission screen finishes itself when it hands off, so it is not left behind the
        // picker.
        assertTrue(permission.get().isFinishing)

        // The picker is started from the very intent the permission screen sent, so any extras it
        // carries arrive as they would on a device.
        val pick = Robolectric.buildActivity(ChatLanguagePickActivity::class.java, pickIntent).setup()
        val list = pick.get().binding.languagesRecycler
        // More than one entry means the full list has loaded, before the search narrows it.
        await { list.adapter!!.itemCount.takeIf { it > 1 } }
        // Spanish: its apertium model is installed, so it can be picked without a download
        pick.get().binding.searchEditText.setText("Spanish")
        // The first row is clicked only once the filter has reduced the list to a single entry, so
        // the click cannot land on a stale row.
        await { list.layoutManager!!.findViewByPosition(0)?.takeIf { list.adapter!!.itemCount == 1 } }.performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        pick.get().binding.doneButton.performClick()

        val main = await { shadowOf(pick.get()).nextStartedActivity }
        assertEquals(ChatMainActivity::class.java.name, main.component!!.className)
        // Reads the stored target code straight from the data store, independent of any screen.
        assertEquals("es", runBlocking { LanguageDataStore(context).getStoredLanguage(LanguageDataStore.targetLangKey) })
        assertTrue(pick.get().isFinishing)

        val chats = Robolectric.buildActivity(ChatMainActivity::class.java, main).setup().get()
        val host = chats.supportFragmentManager.findFragmentById(chat.module.res.ResourceIds.fragment_chat_container)!!
        // The chats fragment is the primary navigation fragment of the nav host in the container,
        // and await returns it once the host has navigated there.
        await { host.childFragmentManager.primaryNavigationFragment as? ChatFragment }
        // The toolbar title of the chats screen is fixed text.
        assertEquals("Chat Translate", chats.binding.txtToolbarTitle.text.toString())
    }
}
