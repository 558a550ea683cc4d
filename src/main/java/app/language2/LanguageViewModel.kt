/*
 * Connects the language DataStore to LiveData for the UI. It reads and writes the stored source
 * and target languages, a per-language download-state map and an app-initialized flag. Each call
 * builds a fresh LanguageDataStore from the given context and works on the IO dispatcher, so
 * results reach observers by postValue or liveData emission. Language lists show the language
 * stored under the given key as SELECTED, and applySelectedLanguages rewrites stored SELECTED
 * entries as LOCAL.
 */
package app.language2

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import model.DownloadState
import model.LanguageItem
import data.repository.LanguageDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.Preferences

class LanguageViewModel : ViewModel() {

    /**
     * This is public and mutable, and refreshLanguages posts into it.
     */
    val languages = MutableLiveData<List<LanguageItem>>()

    private val targetLanguageData = MutableLiveData<String>()
    val targetLanguage: LiveData<String> =targetLanguageData
    private val sourceLanguageData = MutableLiveData<String>()
    val sourceLanguage: LiveData<String> =sourceLanguageData

    private val initDoneState = MutableLiveData<Boolean>()
    val initDone: LiveData<Boolean> = initDoneState

    /**
     * This is a plain field, so changing it notifies no observer.
     */
    var isKeyboardVisible = false

    private val dataLoadedState = MutableLiveData<Boolean>()
    val dataLoaded: LiveData<Boolean> = dataLoadedState

    // Observe languages from datastore
    fun observeLanguageItems(context: Context, preference: Preferences.Key<String>): LiveData<List<LanguageItem>> = liveData(Dispatchers.IO) {
        val data = LanguageDataStore(context).getTranslationMap()
        val selectedLanguage = LanguageDataStore(context).getStoredLanguage(preference)

        // Each map entry becomes an item named by its key. The entry whose name equals the stored
        // choice carries SELECTED's ordinal in place of its stored value. The chosen value is cast
        // to Int, so a non-Int stored state throws. A null map gives an empty list.
        val languageList = data?.map { LanguageItem(it.key.name, (if(selectedLanguage == it.key.name) DownloadState.SELECTED.ordinal else it.value) as Int) } ?: listOf()
        emit(languageList)
    }

    // Method from LanguageDataStore.readString
    suspend fun readPreference(context: Context, preference: Preferences.Key<String>): String = LanguageDataStore(context).getStoredLanguage(preference)

    // Load the stored source and target languages
    fun loadLanguagePreferences(context: Context) {
        // used to not block the ui thread
        viewModelScope.launch((Dispatchers.IO)) {
            // A failed read is only logged, and both LiveData values keep their previous contents.
            try {
                // Fetch the target and source language preferences
                val targetLanguage = LanguageDataStore(context).getStoredLanguage(LanguageDataStore.targetLangKey)
                val sourceLanguage = LanguageDataStore(context).getStoredLanguage(LanguageDataStore.sourceLangKey)

                // Update LiveData
                targetLanguageData.postValue(targetLanguage)
                sourceLanguageData.postValue(sourceLanguage)

            } catch (e: Exception) {
                Log.e("DataStoreViewModel", "Error fetching selected languages", e)
            }
        }
    }

    // Observe locale setting
    fun observeLocaleSetting(context: Context): LiveData<Boolean> = liveData(Dispatchers.IO) {
        // The block emits a single value read from the store, off the main thread.
        val locale = LanguageDataStore(context).isAppInitialized()
        emit(locale)
    }

    fun setInitDone(done: Boolean) {
        initDoneState.postValue(done)
    }

    fun refreshLanguages(context: Context, preference: Preferences.Key<String>) {
        viewModelScope.launch((Dispatchers.IO)) {
            val data = LanguageDataStore(context).getTranslationMap()
            val selectedLanguage = LanguageDataStore(context).getStoredLanguage(preference)
            // This uses the same mapping as observeLanguageItems but pushes the result into
            // languages rather than returning new LiveData.
            val languageList = data?.map { LanguageItem(it.key.name, (if(selectedLanguage == it.key.name) DownloadState.SELECTED.ordinal else it.value) as Int) } ?: listOf()
            languages.postValue(languageList)
        }
    }

    fun applySelectedLanguages(context: Context) {
        viewModelScope.launch((Dispatchers.IO)) {
            // With no stored map there is nothing to convert.
            val languageMap = LanguageDataStore(context).getTranslationMap() ?: return@launch

            // Entries are rewritten one by one. Each saveLanguage call suspends until its write
            // finishes before the next starts, and the key's toString() is used as the stored
            // name.
            languageMap.forEach { (language, state) ->
                if (state == DownloadState.SELECTED.ordinal) {
                    saveLanguage(context, language.toString(), DownloadState.LOCAL.ordinal)
                }
            }
        }
    }

    fun saveInitData(context: Context, value: Boolean) {
        viewModelScope.launch((Dispatchers.IO)) {
            try {
                LanguageDataStore(context).saveBooleanValue(value)
            } catch (e: Exception) {
                Log.e("DataStoreViewModel", "Error saving init data", e)
            }
        }
    }

    /**
     * The caller suspends until the write completes, and withContext keeps the write on IO even
     * when called from the main thread.
     */
    suspend fun saveLanguage(context: Context, language: String, state: Int) {
        withContext((Dispatchers.IO)) {
            LanguageDataStore(context).saveLanguage(language, state)
        }
    }

    fun setLanguage(context: Context, preference: Preferences.Key<String>, value: String) {
        viewModelScope.launch((Dispatchers.IO)) {
            LanguageDataStore(context).saveSelectedLanguageValue(preference, value)
            // Update LiveData
            if (preference.name == LanguageDataStore.sourceLangKey.name) {
                sourceLanguageData.postValue(value)
            } else {
                targetLanguageData.postValue(value)
            }
        }
    }

    /**
     * Posting lets this run from any thread. If several posts happen before dispatch, only the
     * last value is delivered.
     */
    fun setDataLoaded(loaded: Boolean) {
        dataLoadedState.postValue(loaded)
    }
}
