/*
 * Reports whether the ML Kit translation model for a language tag is on the device and downloads
 * it if not, as a flow of LanguageState values. ensureModelDownloaded first asks
 * fetchDownloadedModels for the installed languages. That method turns the Task-based lookup into
 * a suspend call and keeps its result in downloadedLanguages, so later checks reuse it. Only after
 * that check does the tag get mapped and a download start.
 */
package app.chat.language

import app.chat.R
import app.chat.LanguageModel.LanguageState
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LanguageModelManager {
    /**
     * Stays null until a lookup succeeds, so a failed lookup is retried on the next call.
     */
    var downloadedLanguages: List<String>? = null
    private val modelManager = RemoteModelManager.getInstance()

    fun ensureModelDownloaded(language: String): Flow<LanguageState> = callbackFlow {
        val languages = fetchDownloadedModels() ?: run {
            send(LanguageState.Error(R.string.chat_module_available_models_could_not_get))
            // After sending its one state, each branch waits here until the collector cancels, so
            // the flow never completes by itself.
            awaitClose()
            return@callbackFlow
        }

        // The tag is compared by exact equality with the stored model codes, so "en" matches only
        // "en".
        if (languages.find { it == language } != null) {
            send(LanguageState.Downloaded)
            awaitClose()
            return@callbackFlow
        }

        // Tags with no translation model come back as null and are reported as an error instead of
        // being downloaded.
        val mlLanguage = TranslateLanguage.fromLanguageTag(language) ?: run {
            send(LanguageState.Error(R.string.chat_module_could_not_find_language))
            awaitClose()
            return@callbackFlow
        }

        val model = createRemoteModel(mlLanguage)

        // Collectors get Downloading first, then Downloaded or Error once the task finishes.
        send(LanguageState.Downloading)
        send(
            suspendCoroutine<LanguageState> { continuation ->
                modelManager.download(model, DownloadConditions.Builder().build())
                    .addOnCompleteListener {
                        // A failed task is reported by the failure listener below
                        if (it.exception == null) {
                            continuation.resume(LanguageState.Downloaded)
                        }
                    }
                    .addOnFailureListener {
                        continuation.resume(LanguageState.Error(R.string.chat_module_download_error))
                    }
            }
        )
        awaitClose()
    }.flowOn(Dispatchers.IO)

    suspend fun fetchDownloadedModels(): List<String>? {
        // The list is cached after the first lookup
        if (downloadedLanguages == null) {
            // On failure the continuation resumes with null, so the cache stays empty.
            downloadedLanguages = suspendCoroutine<List<String>?> { continuation ->
                modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
                    .addOnSuccessListener { remoteModels ->
                        val languages = remoteModels
                            .sortedBy { it.language }
                            .map { it.language }
                        continuation.resume(languages)
                    }
                    .addOnFailureListener {
                        continuation.resume(null)
                    }
            }
        }
        return downloadedLanguages
    }

    private fun createRemoteModel(language: String) =
        TranslateRemoteModel.Builder(language).build()
}
