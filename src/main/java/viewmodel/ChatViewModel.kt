/*
 * Holds the chosen LanguageModel in a private MutableLiveData and exposes it read-only; it is null
 * until selectLanguage runs on the main thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.LanguageModel

/** The chat language picker's choice, kept across configuration changes. */
class ChatViewModel : ViewModel() {
    private val _selectedLanguage = MutableLiveData<LanguageModel?>()
    val selectedLanguage: LiveData<LanguageModel?> = _selectedLanguage

    fun selectLanguage(language: LanguageModel) {
        _selectedLanguage.value = language
    }
}
