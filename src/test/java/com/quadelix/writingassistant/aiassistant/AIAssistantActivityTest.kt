/*
 * Drives the assistant screen under Robolectric against an AssistantServer that is started once
 * for the whole class, with its base URL handed over through the "ai.api.base_url" system
 * property. Before each test, the connectivity shadow is set online and the server's payment flag
 * is cleared. Each test then builds a fresh activity, types text and clicks ask through the ask
 * helper, which pumps the main looper until the loading view is gone. The three tests check the
 * reply shown for a chosen topic, the PaymentRequired state with its Purchase button, and that a
 * call with an empty token leaves both the server's thread count and the UI state unchanged.
 */
package com.quadelix.writingassistant.aiassistant

import ads.display.TestAdLoader
import aibackend.AssistantServer
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.IdResources
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The assistant screen against the running backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AIAssistantActivityTest {

    companion object {
        private lateinit var server: AssistantServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // The server is started first so that baseUrl is known, and the property is set in
            // @BeforeClass so it is in place before any test builds an activity.
            server = AssistantServer().start()
            System.setProperty("ai.api.base_url", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun online() {
        // Registers a capability set holding NET_CAPABILITY_INTERNET for the active network, so
        // code that reads the active network's capabilities finds internet access.
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The server is shared by every test and paymentRequiredLeadsToThePaywallState turns this
        // flag on, so it is reset here before each test.
        server.paymentRequired = false
    }

    /**
     * Polls done, running queued main-looper tasks and sleeping 10 ms between checks, so results
     * posted from background threads reach the views. It fails with "timed out" once 10 000 ms of
     * wall time have passed.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The non-null assertion makes a missing id fail the test at once with a NullPointerException
     * instead of a later, less clear error.
     */
    private fun <T : View> AIAssistantActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun AIAssistantActivity.ask(text: String) {
        view<EditText>(IdResources.input).setText(text)
        view<View>(IdResources.btn_ask).performClick()
        // The loading view turning GONE is taken as the sign that the request has finished and its
        // result is on screen.
        waitUntil { view<View>(IdResources.loading).visibility == View.GONE }
    }

    @Test
    fun topicAndTextGiveTheReplyOnScreen() {
        val activity = Robolectric.buildActivity(AIAssistantActivity::class.java).setup().get()
        activity.view<View>(IdResources.topic).performClick()
        // Runs the click's posted work so the dropdown is laid out and its rows are bound. Without
        // this, findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.view<View>(IdResources.dropdown).visibility)
        val topics = activity.view<RecyclerView>(IdResources.topics)
        // Picking the row at FORMAL's ordinal assumes the adapter lists topics in enum order.
        topics.findViewHolderForAdapterPosition(AiAssistantViewModel.Topic.FORMAL.ordinal)!!.itemView.performClick()
        assertEquals("Make it formal", activity.view<TextView>(IdResources.topic).text.toString())
        assertEquals(View.GONE, activity.view<View>(IdResources.dropdown).visibility)

        activity.ask("i can't come today .we're busy")

        // This corrected sentence is the reply the server gives for this input under the formal
        // topic.
        assertEquals("I cannot come today. We are busy.", activity.view<TextView>(IdResources.result).text.toString())
    }

    @Test
    fun paymentRequiredLeadsToThePaywallState() {
        // Set before the activity is built, so the very first request gets the payment answer.
        server.paymentRequired = true
        TestAdLoader.start()
        val activity = Robolectric.buildActivity(AIAssistantActivity::class.java).setup().get()
        activity.ask("some text")
        val state = ViewModelProvider(activity)[AiAssistantViewModel::class.java].uiState.value
        // GRAMMAR is expected even though no topic was picked, so it is the topic the screen
        // starts with.
        assertEquals(AiAssistantViewModel.UiState.PaymentRequired(AiAssistantViewModel.Topic.GRAMMAR), state)
        assertEquals("", activity.view<TextView>(IdResources.result).text.toString())
        // The search covers the whole decor view tree, so the button is found wherever the paywall
        // places it.
        assertTrue(hasButton(activity.window.decorView, "Purchase"))
    }

    /**
     * Depth-first walk: true for a Button whose text equals text; otherwise it recurses into each
     * child of a ViewGroup, and any stops at the first match.
     */
    private fun hasButton(view: View, text: String): Boolean = view is Button && view.text == text ||
        view is ViewGroup && (0 until view.childCount).any { hasButton(view.getChildAt(it), text) }

    @Test
    fun aRequestWithoutTokenIsRefusedAndTheScreenStays() {
        val activity = Robolectric.buildActivity(AIAssistantActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[AiAssistantViewModel::class.java]
        // The count is taken before the call, so an equal count afterwards shows that the server
        // opened no new thread.
        val threads = server.threads.size
        val job = activity.lifecycleScope.launch {
            // The empty second argument is the token; the call runs in the activity's
            // lifecycleScope and is awaited through its job.
            viewModel.sendMessage(activity, "", "smart-keyboard", "some text", AiAssistantViewModel.Topic.GRAMMAR)
        }
        // The job only completes while the main looper is driven, which is why waitUntil is used
        // instead of join.
        waitUntil { job.isCompleted }
        assertEquals(threads, server.threads.size)
        assertEquals(AiAssistantViewModel.UiState.Idle, viewModel.uiState.value)
        assertTrue(activity.view<TextView>(IdResources.result).text.isEmpty())
    }
}
