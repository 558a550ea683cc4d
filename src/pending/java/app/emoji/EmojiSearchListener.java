package app.emoji;

import fa.f_2;

public interface EmojiSearchListener {
    void onSearch(String str);

    /**
     * Unlike onSearch, this takes only a continuation and returns an untyped Object.
     */
    Object search(f_2 continuation);
}
