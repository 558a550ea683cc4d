/*
 * Holds fifteen named layout ints with consecutive values from 2131624014 to 2131624028 in the
 * order listed.
 */
package chat.module.res;

public abstract class ResourceLayouts {
    public static int chat_module_activity_main = 2131624014;
    public static int chat_module_fragment_chat_count = 2131624015;
    public static int chat_module_fragment_chat_translate = 2131624016;
    public static int chat_module_fragment_item = 2131624017;
    public static int chat_module_fragment_item_list = 2131624018;
    public static int chat_module_fragment_language_pick = 2131624019;
    public static int chat_module_fragment_permission = 2131624020;
    public static int chat_module_lang_selection_title = 2131624021;
    public static int chat_module_language_dropdown_list = 2131624022;
    public static int chat_module_layout_language_item = 2131624023;
    public static int chat_module_load_state_view = 2131624024;
    public static int chat_module_row_chat_adapter = 2131624025;
    public static int chat_module_row_chat_adapter_grid = 2131624026;
    /**
     * The receiver and sender message layouts are separate adjacent values, 2131624027 and
     * 2131624028, and choosing between them is left to the code that reads these fields.
     */
    public static int chat_module_row_chat_receiver_message = 2131624027;
    public static int chat_module_row_chat_sender_message = 2131624028;
}
