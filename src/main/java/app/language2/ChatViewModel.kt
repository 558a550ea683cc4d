package app.language2

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.R
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.TranslatorOptions
import data.repository.LanguageDataStore
import kotlinx.coroutines.launch
import model.DownloadState
import viewmodel.DownloadUiState

/**
 * The on-device translator of the translate screens: it translates the typed or recognised text
 * from the source to the target language whenever one of the three changes, and downloads the
 * language models the pickers ask for.
 */
class ChatViewModel(application: Application) : AndroidViewModel(application) {
    data class TextInputEvent(val language: String)
    /** A translation with the text it was made from. */
    data class TranslateResult(val text: String?, val error: Exception?, val source: String)
    enum class TtsStatus { DONE, ERROR }

    private val translators = ClientCache()
    private val modelManager = RemoteModelManager.getInstance()

    val sourceLanguage = MutableLiveData<TextInputEvent>()
    val targetLanguage = MutableLiveData<TextInputEvent>()
    /** The language the text-to-speech engine reads the translation in. */
    val textInput: LiveData<TextInputEvent> get() = targetLanguage
    val inputText = MutableLiveData<WillBeTranslateText>()
    val ttsStatus = MutableLiveData<TtsStatus>()

    private val result = MediatorLiveData<TranslateResult>().apply {
        addSource(inputText) { translate() }
        addSource(sourceLanguage) { translate() }
        addSource(targetLanguage) { translate() }
    }
    private val downloadedLanguage = MutableLiveData<String>()
    private val languageList = MutableLiveData<List<String>>()
    private val downloadState = MutableLiveData<DownloadUiState>(DownloadUiState.Idle)

    fun uiState(): LiveData<TranslateResult> = result
    fun getDownloadedLanguageData(): LiveData<String> = downloadedLanguage
    fun getLanguageListData(): LiveData<List<String>> = languageList
    fun getDownloadStateData(): LiveData<DownloadUiState> = downloadState

    /** Every language a model can be downloaded for. */
    fun getTextInputEvents(): List<TextInputEvent> = TranslateLanguage.getAllLanguages().map { TextInputEvent(it) }

    fun translate() {
        val text = inputText.value?.text ?: return
        val source = sourceLanguage.value?.language ?: return
        val target = targetLanguage.value?.language ?: return
        if (text.isBlank()) {
            result.value = TranslateResult("", null, text)
            return
        }
        val options = TranslatorOptions.Builder().setSourceLanguage(source).setTargetLanguage(target).build()
        translators.get(options).downloadModelIfNeeded()
            .continueWithTask { if (it.isSuccessful) translators.get(options).translate(text) else throw it.exception!! }
            .addOnCompleteListener {
                result.value = if (it.isSuccessful) TranslateResult(it.result, null, text) else TranslateResult(null, it.exception, text)
            }
    }

    /**
     * Downloads the model of a picked language; the state shows in the download card. A failed
     * download puts the language back to not downloaded, so it can be picked again, and says so.
     */
    fun setLanguageCode(code: String) {
        downloadState.value = DownloadUiState.Started
        modelManager.download(TranslateRemoteModel.Builder(code).build(), DownloadConditions.Builder().build())
            .addOnSuccessListener {
                downloadedLanguage.value = code
                downloadState.value = DownloadUiState.Completed
                refreshDownloadedModels()
            }
            .addOnFailureListener {
                downloadState.value = DownloadUiState.Idle
                Toast.makeText(getApplication(), R.string.chat_module_download_error, Toast.LENGTH_SHORT).show()
                viewModelScope.launch {
                    LanguageDataStore(getApplication()).saveLanguage(code, DownloadState.REMOTE.ordinal)
                    refreshDownloadedModels()
                }
            }
    }

    fun refreshDownloadedModels() {
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java).addOnSuccessListener { models ->
            languageList.value = models.map { it.language }
        }
    }

    override fun onCleared() {
        translators.evictAll()
    }
}
