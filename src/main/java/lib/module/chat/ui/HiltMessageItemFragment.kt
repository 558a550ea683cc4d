/*
 * Exposes the inherited moduleBridge to message item fragments as a LanguageSelectionViewModel
 * through languageViewModel().
 */
package lib.module.chat.ui

import app.language2.LanguageSelectionViewModel
import app.voice.translate.BaseTtsFragment

/** Base of MessageItemFragment: BaseTtsFragment, with the selection view model its activity listens to. */
abstract class HiltMessageItemFragment : BaseTtsFragment() {
    fun languageViewModel(): LanguageSelectionViewModel = moduleBridge
}
