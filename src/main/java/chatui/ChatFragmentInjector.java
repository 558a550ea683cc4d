/*
 * Declares the method that injects a ChatFragment's dependencies.
 */
package chatui;

import lib.module.chat.ui.ChatFragment;

/** Hilt injector of ChatFragment (the fragment component implements it). */
public interface ChatFragmentInjector {
    void injectChat(ChatFragment fragment);
}
