/*
 * Three row kinds; getAll returns a new array of them on each call.
 */
package app.emoji;

public enum EmojiCategoryType {
    CATEGORY_TITLE,
    PLACEHOLDER_TEXT,
    EMOJI;

    public static final EmojiCategoryType[] getAll() {
        return new EmojiCategoryType[]{CATEGORY_TITLE, PLACEHOLDER_TEXT, EMOJI};
    }

}
