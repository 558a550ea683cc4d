/*
 * Sends a chat prompt, with at most one image, to the backend as a multipart request and turns the
 * reply into a list of StreamResponse items. streamMessages runs the blocking call on the IO
 * dispatcher, reads the whole body, and parses each non-blank line as its own JSON object.
 * Failures come back as data, not exceptions: an empty list when offline, a single entry carrying
 * a StreamError for an HTTP failure or any thrown exception, and null for a successful reply with
 * no body.
 */
package app.chat3

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.example.chatgptbackend.models.StreamResponse

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.api.ApiClient

import ads.remote.NetworkUtil

import errors.StreamError

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class MessageRepository(private val context: Context) {
    suspend fun streamMessages(
        accessToken: String,
        threadId: String,
        assistantId: String,
        prompt:String,
        displayPrompt:String?,
        extraPrompt:String?,
        images: MutableList<Bitmap>
    ): List<StreamResponse>? {

        return withContext(Dispatchers.IO) {
            // With no network the request is never built and the caller gets an empty list, not
            // null.
            if (!NetworkUtil.isNetworkAvailable(context))
                return@withContext arrayListOf()
            try {
                val contentBody = prompt.toRequestBody("text/plain".toMediaType())
                val displayPromptBody = displayPrompt?.toRequestBody("text/plain".toMediaType())
                // Only the first bitmap is sent. With three bitmaps, one part named "images" is
                // attached and the other two are dropped.
                var imagePart: MultipartBody.Part? =if (images.isNotEmpty()) imagePartOf(images[0],"images") else null
                val apiServices = ApiClient.getApiServices()
                // execute() blocks the calling thread until the reply arrives, which is why this
                // runs inside Dispatchers.IO.
                val response = apiServices.sendMessage(
                    "Bearer $accessToken",
                    threadId,
                    context.packageName,
                    assistantId,
                    contentBody,
                    displayPromptBody,
                    listOfNotNull(imagePart)
                ).execute()

                if(response.isSuccessful){
                    response.body()?.let {
                        // The body is read fully before splitting, so nothing reaches the caller
                        // until the reply ends. A body "{a}\n{b}\n" splits into three pieces, and
                        // the blank last one is skipped.
                        val streamChunkResponse = it.string().split("\n")
                        val responses = arrayListOf<StreamResponse>()
                        streamChunkResponse.forEach {chunkRaw->
                            if(!chunkRaw.isBlank()) {
                                // A malformed line makes the JSONObject constructor throw. The
                                // catch below then discards every chunk parsed so far. Missing
                                // keys become empty strings through optString.
                                val chunkJson: JSONObject =
                                    JSONObject(chunkRaw)
                                responses.add(
                                    StreamResponse(
                                        threadId = chunkJson.optString("threadId"),
                                        timestamp = chunkJson.optString("timestamp"),
                                        message = chunkJson.optString("message"),
                                        error = null
                                    )
                                )
                            }

                        }
                        return@withContext responses
                    }
                }
                else{
                    // A non-2xx status yields a single entry whose error holds the HTTP status
                    // message.
                    return@withContext arrayListOf(StreamResponse(
                        threadId = null, timestamp = null,
                        message = null,
                        error = StreamError(response.message().toString())))
                }
                // Reached only when the status was successful but body() was null.
                return@withContext null
            } catch (e: Exception) {
                Log.e("AppRepository", "Error: ${e.message}}")
                // Any exception here, including I/O and JSON parse errors, becomes a single error
                // entry in place of the results.
                return@withContext arrayListOf(StreamResponse(
                    threadId = null, timestamp = null,
                    message = null,
                    error = StreamError(e.message.toString())))
            }
        }
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 has no effect, and sends
     * it under the fixed file name "image.png".
     */
    private fun imagePartOf(bitmap: Bitmap, name: String): MultipartBody.Part {
        val stream= ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        val reqFile = byteArray.toRequestBody("image/png".toMediaType())
        return MultipartBody.Part.createFormData(name, "image.png", reqFile)
    }
    val tag = "GetCreditUsecase"
}
