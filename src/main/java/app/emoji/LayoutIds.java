/*
 * Eight mutable named ints. variant_popup here holds a different value from the same-named field
 * in ViewIds, so the class qualifier matters.
 */
package app.emoji;

public abstract class LayoutIds {
    public static int category_text_view = 2131624013;
    public static int emoji_picker = 2131624083;
    public static int emoji_picker_popup_bidirectional = 2131624084;
    public static int emoji_picker_popup_emoji_view = 2131624085;
    public static int emoji_picker_popup_image_view = 2131624086;
    public static int empty_category_text_view = 2131624087;
    public static int header_icon_holder = 2131624109;
    public static int variant_popup = 2131624309;
}
