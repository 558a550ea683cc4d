/*
 * Follows one incoming chat message through the app. A notification posted to the listener is
 * stored and shown in the chats list, opened through its sender, and translated. A translated
 * reply is then stored and handed to the chat app by a send intent. Finally the thread is reopened
 * to check that its input box starts empty. The listener's chat repository is the shared state the
 * assertions read, and every step depends on the one before it.
 */
package lib.module.chat.ui

import lib.module.chat.await
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import chat.ChatPlatform
import chat.module.res.ResourceIds
import data.repository.LanguageDataStore
import kotlinx.coroutines.runBlocking
import lib.module.chat.ChatMainActivity
import lib.module.chat.service.NotificationListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatThreadTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The stored labels, the list rows and the outgoing intent are all keyed by this package name.
     */
    private val pkg = ChatPlatform.WeChat.packageName

    /**
     * Polls until the primary fragment inside the chat container's nav host is of type F; any
     * other type casts to null and keeps await waiting.
     */
    private inline fun <reified F : Fragment> ChatMainActivity.shown(): F = await {
        supportFragmentManager.findFragmentById(ResourceIds.fragment_chat_container)!!
            .childFragmentManager.primaryNavigationFragment as? F
    }

    /**
     * Searches only attached children, so the row must be laid out; it matches a TextView with the
     * given id whose text equals the argument exactly.
     */
    private fun RecyclerView.row(text: String, id: Int): View = await {
        (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
    }

    @Test
    fun threadMessageIsTranslatedAndTheReplyStoredAndHandedOn() {
        // The flag and both languages are written before the listener and the activity exist, so
        // both start out translating en to es.
        runBlocking {
            LanguageDataStore(context).saveBooleanValue(true)
            LanguageDataStore(context).saveSelectedLanguageValue(LanguageDataStore.sourceLangKey, "en")
            LanguageDataStore(context).saveSelectedLanguageValue(LanguageDataStore.targetLangKey, "es")
        }
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        // These extras keys are the values of Notification.EXTRA_TITLE and EXTRA_TEXT, which give
        // the sender and the message.
        val notification = Notification.Builder(context, "c").build().apply {
            extras.putString("android.title", "Ann")
            extras.putString("android.text", "hello")
        }
        // Calls the service method directly, as the system would; the id, user handle and post
        // time are fixed values.
        listener.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 1L))
        // Exactly one stored label for the package shows that the posted message was saved.
        await { listener.chatRepository.getLabelsByGroup(pkg).singleOrNull() }

        val activity = Robolectric.buildActivity(ChatMainActivity::class.java).setup().get()
        val chats = activity.shown<ChatFragment>().getBinding().chatRecycler
        // the posted message shows in the chats list with its unread count
        val row = chats.row("WeChat", ResourceIds.txt_app_name)
        // One posted, unread message gives a count of 1.
        assertEquals("1", row.findViewById<TextView>(ResourceIds.txt_chat_count).text.toString())
        row.performClick()

        // Clicking the chat row opens the list of senders for that chat.
        val senders = activity.shown<MessageItemFragment>().view!!.findViewById<RecyclerView>(ResourceIds.list)
        senders.row("Ann", ResourceIds.tv_title).performClick()

        val thread = activity.shown<ChatTranslateFragment>()
        val message = thread.binding.messagesRecycler.row("hello", ResourceIds.message_source_text)
        // Translation happens on demand: the translate button on the message row fills in its
        // target text.
        message.findViewById<View>(ResourceIds.btn_translate).performClick()
        val rows = thread.binding.messagesRecycler
        // Waits for the first row whose target text became visible, then checks that it holds the
        // Spanish result.
        await {
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(ResourceIds.message_target_text) }
                .firstOrNull { it.visibility == View.VISIBLE }
        }.also { assertEquals("hola", it.text.toString()) }

        thread.binding.inputBox.setText("thank you")
        // Translating replaces the box's text with its translation, so the send that follows sends
        // the translated reply.
        thread.binding.translateButton.performClick()
        await { thread.binding.inputBox.text.toString().takeIf { it == "gracias" } }
        thread.binding.sendButton.performClick()
        // Sending starts an ACTION_SEND intent aimed at the chat app's package, with the text as
        // EXTRA_TEXT.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to pkg, sent.action to sent.`package`)
        assertEquals("gracias", sent.getStringExtra(Intent.EXTRA_TEXT))
        // The reply becomes a second label for the package, and the assertion expects it first and
        // marked as the user's own message.
        val stored = await { listener.chatRepository.getLabelsByGroup(pkg).takeIf { it.size == 2 } }
        assertEquals("gracias" to true, stored.first().message to stored.first().isMyMessage)
        // After the thread was opened and answered, the sender's count must be 0.
        assertEquals(0, listener.chatRepository.countEntries(pkg, "Ann"))

        // A thread opened again starts with an empty box: the last result, replayed and made
        // again as the languages are set, is not put into it.
        val results = mutableListOf<Any>()
        // observeForever has no lifecycle owner, so it keeps collecting across the back
        // navigation, and it delivers the current value at once as the first entry.
        thread.translatorViewModel.uiState().observeForever { results += it }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown<MessageItemFragment>().view!!.findViewById<RecyclerView>(ResourceIds.list).row("Ann", ResourceIds.tv_title).performClick()
        // Three states in all: the one delivered when the observer was added plus the two after
        // reopening; the box is checked only once they have been handled.
        await { results.takeIf { it.size == 3 } }
        assertEquals("", activity.shown<ChatTranslateFragment>().binding.inputBox.text.toString())
    }
}
