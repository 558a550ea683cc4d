package lib.module.chat.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatViewModel
import app.chat.ui.MessageAdapter
import app.chat.ui.MessageItemAdapter
import app.language2.ChatViewModel.TextInputEvent
import app.language2.WillBeTranslateText
import chat.ChatPlatform
import chat.module.res.ResourceIds
import data.repository.LocalSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lib.module.core.database.AppDatabase
import model.ChatEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The thread screen's pieces as ChatTranslateFragment joins them (the fragment itself needs the
 * Hilt graph, ads area): paged thread, rows marked read when shown, translation through the ML Kit
 * stand-in, the reply stored.
 */
@RunWith(RobolectricTestRunner::class)
class ChatThreadTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val repository = LocalSource(
        Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build().wordDao()
    )
    private val pkg = ChatPlatform.WeChat.packageName

    private fun <T> await(get: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun messageIsTranslatedAndTheReplyStored() {
        runBlocking {
            repository.insertEntry(ChatEntity(null, pkg, "WeChat", "hello", "Ann", "1", false, false))
            repository.insertEntry(ChatEntity(null, pkg, "WeChat", "good morning", "Ann", "2", false, false))
            repository.insertEntry(ChatEntity(null, pkg, "WeChat", "hi", "Bob", "3", false, false))
        }
        val chats = ChatViewModel(repository)
        chats.loadAppsWithNames(pkg)
        val senders = await { chats.appList.value }
        assertEquals(listOf("Bob" to 1, "Ann" to 2), senders.map { it.fromName to it.unreadCount })

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the senders screen: last message and unread badge per sender
        val senderList = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        senderList.adapter = MessageItemAdapter(null).also { it.submitItems(senders.toMutableList()) }
        senderList.measure(1000, 2000)
        senderList.layout(0, 0, 1000, 2000)
        val ann = senderList.findViewHolderForAdapterPosition(1) as MessageItemAdapter.RecentChatViewHolder
        assertEquals("good morning" to "2", ann.messageView.text to ann.binding.unreadCountText.text)

        val adapter = MessageAdapter(chats) { _, _ -> }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        activity.lifecycleScope.launch { chats.createChatPagingFlow(pkg, "Ann").collectLatest { adapter.submitData(it) } }
        await { adapter.itemCount.takeIf { it == 2 } }
        assertEquals("good morning", adapter.getFirstMessage()!!.message)
        await { repository.countEntries(pkg, "Ann").takeIf { it == 0 } }

        val translator = app.language2.ChatViewModel(context)
        translator.uiState().observeForever {}
        translator.sourceLanguage.value = TextInputEvent("en")
        translator.targetLanguage.value = TextInputEvent("es")
        translator.inputText.value = WillBeTranslateText("hello", false)
        val translated = await { translator.uiState().value?.text }
        adapter.updateTranslation(translated, 1)
        await { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(ResourceIds.message_target_text)?.takeIf { it.visibility == View.VISIBLE } }
            .also { assertEquals("hola", it.text.toString()) }

        chats.selectApp(ChatEntity(null, pkg, "WeChat", "Hola", "Ann", "4", true, true))
        val thread = await { runBlocking { repository.queryRange(pkg, "Ann", 0, 10) }.takeIf { it.size == 3 } }
        assertEquals(true, thread.first().isMyMessage)
        assertEquals(0, repository.countEntries(pkg, "Ann"))
    }
}
