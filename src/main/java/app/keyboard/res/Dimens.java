/*
 * Holds twenty named int constants for keyboard sizing settings such as key gaps, label ratios,
 * paddings and height limits. Other code reads them statically as Dimens.name, and their values
 * climb by exactly one per field in declaration order, from 2131361792 to 2131361811.
 */
package app.keyboard.res;

/**
 * The class is abstract, so it cannot be created with new. Its fields are static but not final, so
 * they are not constant expressions: they cannot serve as switch case labels, and every read sees
 * whatever value the field currently holds.
 */
public abstract class Dimens {

    public static int config_key_bonus_height_5row = 2131361792;
    public static int config_key_hint_label_ratio_lxx = 2131361793;
    public static int config_key_hint_letter_ratio_lxx = 2131361794;
    public static int config_key_horizontal_gap = 2131361795;
    public static int config_key_label_ratio_lxx = 2131361796;
    public static int config_key_large_letter_ratio_lxx = 2131361797;
    public static int config_key_letter_ratio_5row = 2131361798;
    public static int config_key_letter_ratio_lxx = 2131361799;
    public static int config_key_preview_text_ratio = 2131361800;
    public static int config_key_shifted_letter_hint_ratio_5row = 2131361801;
    public static int config_key_shifted_letter_hint_ratio_lxx = 2131361802;
    public static int config_key_vertical_gap = 2131361803;
    public static int config_key_vertical_gap_5row = 2131361804;
    public static int config_keyboard_bottom_padding = 2131361805;
    public static int config_keyboard_left_padding = 2131361806;
    public static int config_keyboard_right_padding = 2131361807;
    public static int config_keyboard_top_padding = 2131361808;
    public static int config_language_on_spacebar_text_ratio = 2131361809;
    public static int config_max_keyboard_height = 2131361810;
    public static int config_min_keyboard_height = 2131361811;
}
