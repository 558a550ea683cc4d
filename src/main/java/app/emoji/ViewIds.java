/*
 * Eleven mutable named ints; because they are non-final, they cannot label switch cases.
 */
package app.emoji;

public abstract class ViewIds {
    public static int category_name = 2131427653;
    public static int emoji_picker_body = 2131427779;
    public static int emoji_picker_empty_category_view = 2131427780;
    public static int emoji_picker_header = 2131427781;
    public static int emoji_picker_header_icon = 2131427782;
    public static int emoji_picker_header_underline = 2131427783;
    public static int emoji_picker_popup_bidirectional_icon = 2131427784;
    public static int emoji_picker_popup_emoji_view = 2131427785;
    public static int emoji_picker_popup_emoji_view_wrapper = 2131427786;
    public static int emoji_picker_popup_image_view = 2131427787;
    /**
     * Same name as LayoutIds.variant_popup but a different value, so the two are not
     * interchangeable.
     */
    public static int variant_popup = 2131428829;
}
