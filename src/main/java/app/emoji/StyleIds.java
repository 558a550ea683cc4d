/*
 * Six mutable named ints: five EmojiSkintoneSelector variants from Dark to MediumLight, plus
 * VariantPopupAnimation.
 */
package app.emoji;

public abstract class StyleIds {
    public static int EmojiSkintoneSelectorDark = 2132148558;
    public static int EmojiSkintoneSelectorLight = 2132148559;
    public static int EmojiSkintoneSelectorMedium = 2132148560;
    public static int EmojiSkintoneSelectorMediumDark = 2132148561;
    public static int EmojiSkintoneSelectorMediumLight = 2132148562;
    public static int VariantPopupAnimation = 2132149124;
}
