/*
 * Gives the chat fragment Hilt injection plus three view models owned by its host activity, and
 * declares the ad callbacks a subclass must handle.
 */
package lib.module.chat.ui

import androidx.fragment.app.activityViewModels
import app.language2.ChatViewModel
import app.language2.LanguageSelectionViewModel
import app.language2.LanguageViewModel
import chatui.ChatFragmentInjector

/** Hilt base of ChatFragment: the language view models it shares with its activity, and the ad results. */
abstract class HiltChatFragment : HiltChatFragmentBase() {
    /**
     * activityViewModels scopes each to the host activity, so all of that activity's fragments
     * share the same instances.
     */
    val lvm: LanguageViewModel by activityViewModels()
    val languageChatViewModel: ChatViewModel by activityViewModels()
    val selectionViewModel: LanguageSelectionViewModel by activityViewModels()

    abstract fun onAdsUpdated()
    abstract fun onNativeBannerAdResult(nativeBannerAd: Boolean?)
    abstract fun onInterstitialAdResult(interstitialAd: Boolean?)

    override fun injectMembers(component: Any) {
        (component as ChatFragmentInjector).injectChat(this as ChatFragment)
    }
}
