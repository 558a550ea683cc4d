/*
 * Sends the text of one received chat update through the view model's sendMessage with
 * "smart-keyboard", this prompt and this topic, then cancels the scope so collection stops after
 * that first update.
 */
package com.quadelix.writingassistant.aiassistant

import android.content.Context
import events.ChatUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CollectAndSend(
    private val viewModel: AiAssistantViewModel,
    private val context: Context,
    private val prompt: String,
    private val topic: AiAssistantViewModel.Topic,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(item: ChatUpdate) {
        viewModel.sendMessage(context, item.text(), "smart-keyboard", prompt, topic)
        scope.cancel()
    }
}
