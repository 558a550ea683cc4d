/*
 * Runs the translator's first-run language setup and then syncs downloaded ML Kit translation
 * models into the language store, all on an IO coroutine. The first-run block is skipped once the
 * init flag is saved, but the downloaded-model pass runs on every start. The model query reports
 * through a plain success callback, so each model's language is handled in a new IO coroutine.
 */
package setup

import android.content.Context
import com.example.translateall.TranslateNavigatorActivity
import com.example.translateall.localTranslationSetup
import com.example.translateall.remoteTranslationSetup
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import data.repository.LanguageDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * First run of the translator: every language is stored as REMOTE and the pair is set (an English
 * device gets English to Spanish, any other device language is paired with English), and only then
 * the init flag; then each downloaded model's language is marked LOCAL. It runs outside the
 * screen's scope, so leaving or turning the screen does not stop it half way.
 */
class TranslationSetup(private val context: Context) {
    fun start(activity: TranslateNavigatorActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            val store = LanguageDataStore(context)
            if (!store.isAppInitialized()) {
                // remoteTranslationSetup runs once for each item getTextInputEvents returns.
                activity.chatViewModel.getTextInputEvents().forEach { remoteTranslationSetup(activity, it) }
                val device = Locale.getDefault().language
                store.saveSelectedLanguageValue(LanguageDataStore.sourceLangKey, device)
                // Locale.getDefault().language gives a code such as "de", which makes the pair de
                // to en, while "en" makes en to es.
                store.saveSelectedLanguageValue(LanguageDataStore.targetLangKey, if (device == "en") "es" else "en")
                // If a run stops before this line, the whole first-run block repeats on the next
                // start.
                store.saveBooleanValue(true)
                // The view model reloads its preferences so the screen picks up the pair just
                // saved.
                activity.languageViewModel.loadLanguagePreferences(context)
            }
            RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel::class.java).addOnSuccessListener { models ->
                CoroutineScope(Dispatchers.IO).launch { models.forEach { localTranslationSetup(activity, it.language) } }
            }
        }
    }
}
