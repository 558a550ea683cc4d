/*
 * Holds fifteen named drawable ints; the first fourteen run consecutively from 2131231110 to
 * 2131231123 in the order listed.
 */
package chat.module.res;

public abstract class ChatModuleDrawables {
    /**
     * This shares its name with ChatModuleStrings.chat_empty_message_box but holds a different
     * number, so the class the field is read from decides which value is used.
     */
    public static int chat_empty_message_box = 2131231110;
    public static int chat_module_background_edittext = 2131231111;
    public static int chat_module_background_unread_message = 2131231112;
    public static int chat_module_bg_badge = 2131231113;
    public static int chat_module_bg_button_primary = 2131231114;
    public static int chat_module_bg_edittext = 2131231115;
    public static int chat_module_ic_back = 2131231116;
    public static int chat_module_ic_done = 2131231117;
    public static int chat_module_ic_download_blue = 2131231118;
    public static int chat_module_ic_download_white = 2131231119;
    public static int chat_module_ic_search_in_edittext = 2131231120;
    public static int chat_module_ic_selected_white = 2131231121;
    public static int chat_module_ic_small_arrow_right = 2131231122;
    public static int chat_module_img_permission = 2131231123;
    /**
     * This breaks the run: 2131231524 is 401 above the previous field's 2131231123.
     */
    public static int keyboard_key_download_ic = 2131231524;
}
