/*
 * Loads each image path into a Bitmap and forwards the request to a new MessageRepository on every
 * call.
 */
package chat

import android.content.Context
import android.graphics.BitmapFactory
import app.chat3.MessageRepository
import com.example.chatgptbackend.models.StreamResponse

/**
 * Sends one message to the assistant backend; images are given as file paths.
 */
class ChatClient(private val context: Context) {
    /**
     * Paths that BitmapFactory cannot decode come back null and are dropped, so of two paths where
     * only one decodes, one bitmap is sent.
     */
    suspend fun stream(
        token: String,
        deviceId: String,
        assistantType: String,
        prompt: String,
        threadId: String?,
        extraPrompt: String?,
        images: List<String>
    ): List<StreamResponse>? = MessageRepository(context).streamMessages(
        token, deviceId, assistantType, prompt, threadId, extraPrompt,
        images.mapNotNull { BitmapFactory.decodeFile(it) }.toMutableList()
    )
}
