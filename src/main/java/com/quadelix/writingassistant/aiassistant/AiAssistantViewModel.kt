/*
 * Holds the assistant's topics, result states and request entry point. uiState starts at Idle, and
 * the activity reacts only to Success and PaymentRequired.
 */
package com.quadelix.writingassistant.aiassistant

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AiAssistantViewModel : ViewModel() {

    /**
     * A writing task: its title in the topic list, and the instruction that the backend gets on
     * the line above the user's text.
     */
    enum class Topic(private val title: String, private val instruction: String) {
        GRAMMAR("Fix grammar", "Correct the grammar and punctuation of this text."),
        SHORTER("Make it shorter", "Make this text shorter."),
        FORMAL("Make it formal", "Rewrite this text in a formal tone.");

        fun title(): String = title

        /**
         * For example, GRAMMAR with "hi there" gives "Correct the grammar and punctuation of this
         * text.\nhi there".
         */
        fun buildPrompt(input: String): String = "$instruction\n$input"
    }

    sealed class UiState {
        data object Idle : UiState()
        data class Success(val input: String, val topic: Topic, val reply: String) : UiState()
        data class PaymentRequired(val topic: Topic) : UiState()
    }

    val uiState = MutableLiveData<UiState>(UiState.Idle)

    /** Sends the text under the topic's instruction, signed with the user's token. */
    suspend fun sendMessage(context: Context, token: String, type: String, prompt: String, topic: Topic) {
        // The view model passes itself and an empty list along with the request fields to
        // sendRequest.
        sendRequest(context, topic, prompt, token, type, emptyList(), this)
    }
}
