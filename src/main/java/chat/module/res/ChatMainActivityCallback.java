/*
 * Declares one method that receives a ChatMainActivity to inject.
 */
package chat.module.res;

import lib.module.chat.ChatMainActivity;

public interface ChatMainActivityCallback {
   void injectChatMainActivity(ChatMainActivity activity);
}
