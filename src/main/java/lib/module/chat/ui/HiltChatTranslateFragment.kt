/*
 * Gives the translate fragment Hilt injection through the shared base, two view models owned by
 * its host activity, and a clipboard helper; subclasses handle loading and error changes, and
 * onDetachView, which runs once the view is destroyed.
 */
package lib.module.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.activityViewModels
import app.language2.ChatViewModel
import app.language2.LanguageViewModel
import chatui.ChatTranslateFragmentInjector

/**
 * Hilt base of ChatTranslateFragment: the translator (ML Kit stand-in) and the languages picked on
 * the chats screen, shared with the activity.
 */
abstract class HiltChatTranslateFragment : HiltChatFragmentBase() {
    val translatorViewModel: ChatViewModel by activityViewModels()
    val languageViewModel: LanguageViewModel by activityViewModels()

    abstract fun onDetachView()
    abstract fun onErrorChanged(isError: Boolean?)
    abstract fun onLoadingChanged(isLoading: Boolean?)

    fun copyToClipboard(text: String) {
        // requireContext throws IllegalStateException while detached; while attached it yields the
        // Hilt-wrapped context from getContext.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDetachView()
    }

    override fun injectMembers(component: Any) {
        (component as ChatTranslateFragmentInjector).injectChatTranslate(this as ChatTranslateFragment)
    }
}
