package setup

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.example.translateall.TranslateNavigatorActivity
import com.example.translateall.localTranslationSetup
import com.example.translateall.remoteTranslationSetup
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import data.repository.LanguageDataStore
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * First run of the translator: every language is stored as REMOTE and the pair is set (an English
 * device gets English to Spanish, any other device language is paired with English); then each
 * downloaded model's language is marked LOCAL.
 */
class TranslationSetup(private val context: Context) {
    fun start(activity: TranslateNavigatorActivity) {
        activity.lifecycleScope.launch {
            val store = LanguageDataStore(context)
            if (!store.isAppInitialized()) {
                activity.chatViewModel.getTextInputEvents().forEach { remoteTranslationSetup(activity, it) }
                val device = Locale.getDefault().language
                activity.languageViewModel.setLanguage(activity, LanguageDataStore.sourceLangKey, device)
                activity.languageViewModel.setLanguage(activity, LanguageDataStore.targetLangKey, if (device == "en") "es" else "en")
            }
            RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel::class.java).addOnSuccessListener { models ->
                activity.lifecycleScope.launch { models.forEach { localTranslationSetup(activity, it.language) } }
            }
        }
    }
}
