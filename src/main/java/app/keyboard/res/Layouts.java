/*
 * Lists twenty-five named int constants for screens, dialogs, list items, tabs and keyboard
 * frames, read statically as Layouts.name. The twenty-three custom_keyboard_ fields hold the
 * consecutive values 2131624036 to 2131624058 in name order. The last two fields sit well apart,
 * at 2131624148 and 2131624231.
 */
package app.keyboard.res;

public abstract class Layouts {

    /**
     * Within the custom_keyboard_ block, a field's value equals the first value plus its position.
     * For example, custom_keyboard_module_item_theme is nineteenth, so its value is 2131624036
     * plus 18, or 2131624054.
     */
    public static int custom_keyboard_activity_language = 2131624036;
    public static int custom_keyboard_activity_settings = 2131624037;
    public static int custom_keyboard_module_activity_main = 2131624038;
    public static int custom_keyboard_module_activity_message_templates = 2131624039;
    public static int custom_keyboard_module_activity_template_list = 2131624040;
    public static int custom_keyboard_module_activity_themes = 2131624041;
    public static int custom_keyboard_module_color_item = 2131624042;
    public static int custom_keyboard_module_customize_keyboard_fragment = 2131624043;
    public static int custom_keyboard_module_fragment_custom_themes = 2131624044;
    public static int custom_keyboard_module_fragment_remote_themes = 2131624045;
    public static int custom_keyboard_module_fragment_themes = 2131624046;
    public static int custom_keyboard_module_item_emoji_in_keyboard = 2131624047;
    public static int custom_keyboard_module_item_font_in_keyboard = 2131624048;
    public static int custom_keyboard_module_item_language = 2131624049;
    public static int custom_keyboard_module_item_language_in_keyboard = 2131624050;
    public static int custom_keyboard_module_item_message_template = 2131624051;
    public static int custom_keyboard_module_item_message_template_in_keyboard = 2131624052;
    public static int custom_keyboard_module_item_sound_in_settings = 2131624053;
    public static int custom_keyboard_module_item_theme = 2131624054;
    public static int custom_keyboard_module_layout_tab = 2131624055;
    public static int custom_keyboard_module_message_templates_edit_dialog = 2131624056;
    public static int custom_keyboard_module_theme_item = 2131624057;
    public static int custom_keyboard_module_theme_use_dialog = 2131624058;
    /**
     * main_keyboard_frame at 2131624148 and more_keys_keyboard at 2131624231 are adjacent neither
     * to the block above nor to each other.
     */
    public static int main_keyboard_frame = 2131624148;
    public static int more_keys_keyboard = 2131624231;
}
