/*
 * Streams a request built from the topic's prompt for the input, then maps the chunks to UI state:
 * Success with the joined reply, or PaymentRequired for the topic when the first chunk's error
 * says so.
 */
package com.quadelix.writingassistant.aiassistant

import android.content.Context
import chat.ChatClient
import com.helper.ads.library.core.utils.CoreSharedPreferences

suspend fun sendRequest(
    context: Context,
    topic: AiAssistantViewModel.Topic,
    input: String,
    token: String,
    assistantType: String,
    images: List<String>,
    viewModel: AiAssistantViewModel
) {
    val response = ChatClient(context).stream(
        token,
        CoreSharedPreferences.pref?.getString("UUID", "").toString(),
        assistantType,
        topic.buildPrompt(input),
        "",
        "",
        images
    )

    // Only the first chunk's error is checked. A null or empty response, or any other error,
    // leaves uiState unchanged.
    if (!response.isNullOrEmpty() && response.firstOrNull()?.error == null) {
        // Null messages add nothing, so chunks "Hel", null and "lo" join to "Hello".
        val reply = response.joinToString("") { chunk -> chunk.message ?: "" }
        viewModel.uiState.value = AiAssistantViewModel.UiState.Success(input, topic, reply)
    } else {
        // Reset the state, then ask for payment for this topic
        if (response?.firstOrNull()?.error?.message == "Payment Required") {
            viewModel.uiState.value = AiAssistantViewModel.UiState.Idle

            viewModel.uiState.value = AiAssistantViewModel.UiState.PaymentRequired(topic)
        }

    }

}
