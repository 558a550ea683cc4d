/*
 * Pairs int arrays with index fields that point into them, so each index must match its array's
 * order.
 */
package app.emoji;

public abstract class StyleableIds {
    public static int[] EmojiPickerView = new int[]{2130969099, 2130969100};
    /**
     * emojiGridColumns reads element 0 of EmojiPickerView, and emojiGridRows reads element 1.
     */
    public static int EmojiPickerView_emojiGridColumns = 0;
    public static int EmojiPickerView_emojiGridRows = 1;
    /**
     * Thirteen entries, matched by the thirteen index fields below.
     */
    public static int[] EmojiSkintoneSelector = new int[]{2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113};
    /**
     * Indices follow the text order of the suffix, not numeric order. color_10 is index 1 and
     * color_2 is index 5, so color_9 ends up at 12.
     */
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_1 = 0;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_10 = 1;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_11 = 2;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_12 = 3;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_13 = 4;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_2 = 5;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_3 = 6;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_4 = 7;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_5 = 8;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_6 = 9;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_7 = 10;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_8 = 11;
    public static int EmojiSkintoneSelector_emoji_variant_selector_color_9 = 12;
}
