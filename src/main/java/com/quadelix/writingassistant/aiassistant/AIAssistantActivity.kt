/*
 * Drives the assistant screen. The screen keeps the chosen topic locally. ask gets a token through
 * tokenUpdates and passes each value let through by FilteredFlow to CollectAndSend. The view
 * model's uiState then decides whether the reply is shown or the paywall opens. The copy and share
 * actions always use whatever text resultText currently holds.
 */
package com.quadelix.writingassistant.aiassistant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AiAssistantBinding
import auth.TokenGetter
import auth.UserGetter
import com.quadelix.writingassistant.keyboard.R
import com.quadelix.writingassistant.keyboard.SettingsActivity
import events.ChatUpdate
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import paywall.ui.SubscribeManager

/**
 * The writing assistant: pick a topic, type a text, ask, and the backend's answer is shown; when
 * the backend asks for payment the paywall opens.
 */
class AIAssistantActivity : AppCompatActivity() {

    private lateinit var binding: AiAssistantBinding
    private val viewModel: AiAssistantViewModel by viewModels()
    /**
     * The default is the first enum entry, GRAMMAR.
     */
    private var topic = AiAssistantViewModel.Topic.entries.first()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topicsList.layoutManager = LinearLayoutManager(this)
        // A row tap goes through selectTopic, which also closes the dropdown.
        binding.topicsList.adapter = TopicAdapter { selectTopic(it) }
            .apply { setTopics(AiAssistantViewModel.Topic.entries) }
        // This fills both topic labels and starts with the dropdown hidden.
        selectTopic(topic)
        binding.topicText.setOnClickListener { showDropdown(true) }
        binding.dropdownTopic.setOnClickListener { showDropdown(false) }
        binding.dropdownBackground.setOnClickListener { showDropdown(false) }
        binding.backButton.setOnClickListener { finish() }
        binding.settingsButton.setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        binding.copyButton.setOnClickListener { copyResult() }
        binding.moreOptionsButton.setOnClickListener { shareResult() }
        binding.askButton.setOnClickListener { ask() }

        // LiveData delivers the current value on start, so the initial Idle does nothing.
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is AiAssistantViewModel.UiState.Success -> binding.resultText.text = state.reply
                is AiAssistantViewModel.UiState.PaymentRequired -> SubscribeManager.getOrCreate()
                    .apply { ready = true }
                    .openPaywall(this, "adapty_paywall_id", "ai_assistant") { }
                AiAssistantViewModel.UiState.Idle -> Unit
            }
        }
    }

    private fun selectTopic(selected: AiAssistantViewModel.Topic) {
        topic = selected
        binding.topicText.text = selected.title()
        binding.dropdownTopic.text = selected.title()
        showDropdown(false)
    }

    private fun showDropdown(show: Boolean) {
        binding.dropdown.isVisible = show
        binding.dropdownBackground.isVisible = show
    }

    /**
     * Signs in, and once the token has come sends the text under the chosen topic; the loading
     * cover stays up until the request is done.
     */
    private fun ask() {
        val input = binding.inputField.text.toString()
        // Blank input returns before the loading cover is shown.
        if (input.isBlank()) return
        // The topic is captured now, so changing it while the request runs does not affect this
        // request.
        val selected = topic
        binding.loadingView.isVisible = true
        lifecycleScope.launch {
            try {
                FilteredFlow(tokenUpdates()).collect {
                    CollectAndSend(viewModel, this@AIAssistantActivity, input, selected, this@launch)(it)
                }
            } finally {
                // This runs on normal completion, on error and when lifecycleScope is cancelled,
                // so the cover never stays up.
                binding.loadingView.isVisible = false
            }
        }
    }

    /** The sign-in's outcome: a ChatUpdate with the token (empty when none came), or the error. */
    private fun tokenUpdates(): Flow<Any> = callbackFlow {
        // Each branch sends exactly one value and then closes; when no error object comes, the
        // value is Unit.
        UserGetter().signInAnonymously { user, error ->
            if (user == null) {
                trySend(error ?: Unit)
                close()
            } else TokenGetter(user).fetchToken { token ->
                trySend(ChatUpdate(token.orEmpty()))
                close()
            }
        }
        // callbackFlow needs this to keep the producer open until one of the asynchronous
        // callbacks calls close.
        awaitClose()
    }

    private fun copyResult() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The current result is copied even when it is empty.
        clipboard.setPrimaryClip(ClipData.newPlainText("result", binding.resultText.text))
        Toast.makeText(this, R.string.ai_copied, Toast.LENGTH_SHORT).show()
    }

    private fun shareResult() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, binding.resultText.text.toString())
        // The chooser is opened with no title.
        startActivity(Intent.createChooser(send, null))
    }
}
