/*
 * onSearch receives the query text; search is a suspending Kotlin call that takes a Continuation.
 */
package app.emoji;

import kotlin.coroutines.Continuation;

public interface EmojiSearchListener {
    void onSearch(String query);

    Object search(Continuation continuation);
}
