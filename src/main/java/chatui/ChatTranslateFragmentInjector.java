/*
 * Declares the single method that injects a ChatTranslateFragment's dependencies.
 */
package chatui;

import lib.module.chat.ui.ChatTranslateFragment;

/** Hilt injector of ChatTranslateFragment (the fragment component implements it). */
public interface ChatTranslateFragmentInjector {
    void injectChatTranslate(ChatTranslateFragment fragment);
}
