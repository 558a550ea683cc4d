/*
 * Turns an ordinal back into an EmojiCategoryType: 2 gives EMOJI, while 3 or any negative value
 * throws.
 */
package app.emoji;

public final class EmojiTypeResolver {
    public static final EmojiTypeResolver INSTANCE = new EmojiTypeResolver();

    public final EmojiCategoryType fromOrdinal(int ordinal) {
        return EmojiCategoryType.values()[ordinal];
    }
}
