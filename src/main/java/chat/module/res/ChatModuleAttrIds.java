/*
 * Holds one named int for each chat module attribute, 37 in all, with values rising by exactly one
 * from 2130968792 to 2130968828 in the order listed. The same numbers reappear as the contents of
 * the two arrays in ChatModuleStyleableIds, so any value changed here must be changed there too,
 * or the index fields in that class will read the wrong entry.
 */
package chat.module.res;

public abstract class ChatModuleAttrIds {
    /**
     * This is the first value of the run, and ChatModuleStyleableIds.ChatModuleAttributes starts
     * with the same number at index 0.
     */
    public static int chat_module_chat_translate_page_edittext_background = 2130968792;
    public static int chat_module_chat_translate_page_edittext_text_color = 2130968793;
    public static int chat_module_chat_translate_page_translate_drawable = 2130968794;
    public static int chat_module_give_permission_page_background = 2130968795;
    public static int chat_module_give_permission_page_button_text_color = 2130968796;
    public static int chat_module_give_permission_page_button_tint = 2130968797;
    public static int chat_module_give_permission_page_ic_back = 2130968798;
    public static int chat_module_give_permission_page_image = 2130968799;
    public static int chat_module_give_permission_page_text = 2130968800;
    public static int chat_module_give_permission_page_text_color = 2130968801;
    public static int chat_module_give_permission_page_toolbar_background = 2130968802;
    public static int chat_module_home_grid_item_style = 2130968803;
    public static int chat_module_home_language_selection_background = 2130968804;
    public static int chat_module_home_language_selection_change_direction_drawable = 2130968805;
    public static int chat_module_home_language_selection_item_arrow = 2130968806;
    public static int chat_module_home_language_selection_item_arrow_visibility = 2130968807;
    public static int chat_module_home_language_selection_item_flag_visibility = 2130968808;
    public static int chat_module_home_language_selection_item_text_color = 2130968809;
    public static int chat_module_home_page_top_margin = 2130968810;
    public static int chat_module_main_page_grid_item_card_background_color = 2130968811;
    public static int chat_module_message_preview_text_color = 2130968812;
    public static int chat_module_message_preview_title_color = 2130968813;
    public static int chat_module_row_chat_receiver_layout_background_color = 2130968814;
    public static int chat_module_row_chat_receiver_layout_radius = 2130968815;
    public static int chat_module_row_chat_receiver_source_text_color = 2130968816;
    public static int chat_module_row_chat_receiver_target_text_color = 2130968817;
    public static int chat_module_row_chat_sender_layout_background_color = 2130968818;
    public static int chat_module_row_chat_sender_layout_radius = 2130968819;
    public static int chat_module_row_chat_sender_source_text_color = 2130968820;
    public static int chat_module_row_chat_sender_target_text_color = 2130968821;
    /**
     * This is the only field left out of ChatModuleAttributes. It is instead the single entry of
     * ChatModuleStyleableIds.ChatModuleTheme, which is why every attribute listed after it sits
     * one index lower there than its place in this class.
     */
    public static int chat_module_theme = 2130968822;
    public static int chat_module_toolbar_background = 2130968823;
    public static int chat_module_toolbar_ic_back = 2130968824;
    public static int chat_module_toolbar_text_color = 2130968825;
    public static int chat_module_toolbar_vertical_padding = 2130968826;
    public static int chat_module_unread_message_background_color = 2130968827;
    /**
     * The last value of the run is 2130968792 plus 36. It matches index 35 of
     * ChatModuleAttributes, not 36, because chat_module_theme is left out of that array.
     */
    public static int chat_module_unread_message_text_color = 2130968828;
}
