package app.language2

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Drives the platform SpeechRecognizer for the voice and conversation screens: START_SPEECH while
 * listening, TRANSLATING with each recognised text, OVER when the user stops, INIT to start over.
 */
class SpeechViewModel(application: Application) : AndroidViewModel(application), RecognitionListener {
    enum class SpeechState { INIT, START_SPEECH, TRANSLATING, OVER }
    data class SpeechResult(val state: SpeechState, val text: String, val error: String?)

    private val results = MutableLiveData<SpeechResult>()
    private var recognizer: SpeechRecognizer? = null
    private var text = ""

    var permissionGranted = false

    var state: SpeechState = SpeechState.INIT
        set(value) {
            field = value
            if (value != SpeechState.TRANSLATING && value != SpeechState.START_SPEECH) recognizer?.stopListening()
            results.value = SpeechResult(value, text, null)
        }

    fun speechResults(): LiveData<SpeechResult> = results

    fun hasPermission(): Boolean = permissionGranted ||
        ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun startListening(languageCode: String) {
        text = ""
        val speech = recognizer ?: SpeechRecognizer.createSpeechRecognizer(getApplication()).also {
            it.setRecognitionListener(this)
            recognizer = it
        }
        speech.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        })
        state = SpeechState.START_SPEECH
    }

    private fun recognised(bundle: Bundle?) {
        val heard = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        if (heard.isNullOrEmpty()) return
        text = heard
        state = SpeechState.TRANSLATING
    }

    override fun onResults(results: Bundle?) = recognised(results)
    override fun onPartialResults(partialResults: Bundle?) = recognised(partialResults)

    override fun onError(error: Int) {
        state = SpeechState.INIT
        results.value = SpeechResult(SpeechState.INIT, "", error.toString())
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onEvent(eventType: Int, params: Bundle?) {}

    override fun onCleared() {
        recognizer?.destroy()
    }
}
