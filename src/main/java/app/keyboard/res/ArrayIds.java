/*
 * Maps array resource names to their integer ids, covering certificate lists, keyboard theme
 * tables, feedback levels, locale tables and predefined layouts. The fields are static but not
 * final, so they are not constant expressions and cannot be used as switch case labels.
 */
package app.keyboard.res;

public abstract class ArrayIds {
    public static int com_google_android_gms_fonts_certs = 2130903041;

    public static int com_google_android_gms_fonts_certs_dev = 2130903042;

    public static int com_google_android_gms_fonts_certs_prod = 2130903043;

    public static int keyboard_theme_colors = 2130903048;

    public static int keyboard_theme_ids = 2130903049;

    public static int keyboard_theme_names = 2130903050;

    public static int keypress_vibration_durations = 2130903051;

    public static int keypress_volumes = 2130903052;

    public static int locale_displayed_in_root_locale = 2130903053;

    public static int locale_exception_keys = 2130903054;

    public static int predefined_layout_display_names = 2130903055;

    public static int predefined_layouts = 2130903056;
}
