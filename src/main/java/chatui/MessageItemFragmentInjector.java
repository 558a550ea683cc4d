/*
 * Declares the single method that injects a MessageItemFragment's dependencies.
 */
package chatui;

import lib.module.chat.ui.MessageItemFragment;

/** Hilt injector of MessageItemFragment (the fragment component implements it). */
public interface MessageItemFragmentInjector {
    void injectMessageItem(MessageItemFragment fragment);
}
