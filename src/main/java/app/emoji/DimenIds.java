/*
 * Holds named int values in public static fields that are not final, so none is a compile-time
 * constant. Each read fetches the current field value, any code may reassign a field, and no field
 * can serve as a switch case label. The class is abstract and has no other members.
 */
package app.emoji;

public abstract class DimenIds {
    public static int emoji_picker_category_name_height = 2131165424;
    public static int emoji_picker_category_name_padding_top = 2131165425;
    public static int emoji_picker_emoji_view_padding = 2131165426;
    public static int emoji_picker_header_height = 2131165427;
    public static int emoji_picker_header_icon_height = 2131165428;
    public static int emoji_picker_header_icon_holder_min_height = 2131165429;
    public static int emoji_picker_header_icon_holder_width = 2131165430;
    public static int emoji_picker_header_icon_underline_height = 2131165431;
    public static int emoji_picker_header_icon_underline_width = 2131165432;
    public static int emoji_picker_header_icon_width = 2131165433;
    public static int emoji_picker_header_padding = 2131165434;
    public static int emoji_picker_popup_view_elevation = 2131165435;
    public static int emoji_picker_popup_view_holder_corner_radius = 2131165436;
    public static int emoji_picker_popup_view_holder_padding_end = 2131165437;
    public static int emoji_picker_popup_view_holder_padding_start = 2131165438;
    public static int emoji_picker_popup_view_holder_padding_vertical = 2131165439;
    public static int emoji_picker_skin_tone_circle_radius = 2131165440;
    /**
     * The last two fields share no emoji_picker_ prefix, unlike the seventeen before them.
     */
    public static int variant_availability_indicator_height = 2131166219;
    public static int variant_availability_indicator_width = 2131166220;
}
