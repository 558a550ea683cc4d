/*
 * Groups attribute numbers from ChatModuleAttrIds into two arrays and gives each array position a
 * named index. ChatModuleAttributes holds 36 of the 37 attribute values in rising order, and
 * ChatModuleTheme holds the remaining chat_module_theme value. Each ArrayName_attrName field is
 * the position of that attribute in its array. When an array is passed to obtainStyledAttributes,
 * the resulting TypedArray holds values at those same positions, so the arrays and their index
 * fields must change together.
 */
package chat.module.res;

public abstract class ChatModuleStyleableIds {
    /**
     * Order matters because the index fields below are positions in this array. 2130968822 is
     * skipped between 2130968821 and 2130968823, so the entries after that point are offset by one
     * from the sequence in ChatModuleAttrIds.
     */
    public static int[] ChatModuleAttributes = new int[]{2130968792, 2130968793,
            2130968794, 2130968795,
            2130968796, 2130968797,
            2130968798, 2130968799,
            2130968800, 2130968801,
            2130968802, 2130968803,
            2130968804, 2130968805,
            2130968806, 2130968807,
            2130968808, 2130968809,
            2130968810, 2130968811,
            2130968812, 2130968813,
            2130968814, 2130968815,
            2130968816, 2130968817,
            2130968818, 2130968819,
            2130968820, 2130968821,
            2130968823, 2130968824,
            2130968825, 2130968826,
            2130968827, 2130968828};

    /**
     * Each index equals the value's position in ChatModuleAttributes; for example, 0 reads
     * 2130968792, the first entry.
     */
    public static int ChatModuleAttributes_chat_module_chat_translate_page_edittext_background = 0;
    public static int ChatModuleAttributes_chat_module_chat_translate_page_edittext_text_color = 1;
    public static int ChatModuleAttributes_chat_module_chat_translate_page_translate_drawable = 2;
    public static int ChatModuleAttributes_chat_module_give_permission_page_background = 3;
    public static int ChatModuleAttributes_chat_module_give_permission_page_button_text_color = 4;
    public static int ChatModuleAttributes_chat_module_give_permission_page_button_tint = 5;
    public static int ChatModuleAttributes_chat_module_give_permission_page_ic_back = 6;
    public static int ChatModuleAttributes_chat_module_give_permission_page_image = 7;
    public static int ChatModuleAttributes_chat_module_give_permission_page_text = 8;
    public static int ChatModuleAttributes_chat_module_give_permission_page_text_color = 9;
    public static int ChatModuleAttributes_chat_module_give_permission_page_toolbar_background = 10;
    public static int ChatModuleAttributes_chat_module_home_grid_item_style = 11;
    public static int ChatModuleAttributes_chat_module_home_language_selection_background = 12;
    public static int ChatModuleAttributes_chat_module_home_language_selection_change_direction_drawable = 13;
    public static int ChatModuleAttributes_chat_module_home_language_selection_item_arrow = 14;
    public static int ChatModuleAttributes_chat_module_home_language_selection_item_arrow_visibility = 15;
    public static int ChatModuleAttributes_chat_module_home_language_selection_item_flag_visibility = 16;
    public static int ChatModuleAttributes_chat_module_home_language_selection_item_text_color = 17;
    public static int ChatModuleAttributes_chat_module_home_page_top_margin = 18;
    public static int ChatModuleAttributes_chat_module_main_page_grid_item_card_background_color = 19;
    public static int ChatModuleAttributes_chat_module_message_preview_text_color = 20;
    public static int ChatModuleAttributes_chat_module_message_preview_title_color = 21;
    public static int ChatModuleAttributes_chat_module_row_chat_receiver_layout_background_color = 22;
    public static int ChatModuleAttributes_chat_module_row_chat_receiver_layout_radius = 23;
    public static int ChatModuleAttributes_chat_module_row_chat_receiver_source_text_color = 24;
    public static int ChatModuleAttributes_chat_module_row_chat_receiver_target_text_color = 25;
    public static int ChatModuleAttributes_chat_module_row_chat_sender_layout_background_color = 26;
    public static int ChatModuleAttributes_chat_module_row_chat_sender_layout_radius = 27;
    public static int ChatModuleAttributes_chat_module_row_chat_sender_source_text_color = 28;
    public static int ChatModuleAttributes_chat_module_row_chat_sender_target_text_color = 29;
    /**
     * Index 30 holds 2130968823 rather than 2130968822, because the skipped theme value shifts
     * this field and the five after it down by one.
     */
    public static int ChatModuleAttributes_chat_module_toolbar_background = 30;
    public static int ChatModuleAttributes_chat_module_toolbar_ic_back = 31;
    public static int ChatModuleAttributes_chat_module_toolbar_text_color = 32;
    public static int ChatModuleAttributes_chat_module_toolbar_vertical_padding = 33;
    public static int ChatModuleAttributes_chat_module_unread_message_background_color = 34;
    public static int ChatModuleAttributes_chat_module_unread_message_text_color = 35;
    /**
     * A one-entry array that holds chat_module_theme alone, read separately from the other
     * attributes.
     */
    public static int[] ChatModuleTheme = new int[]{2130968822};

    /**
     * The only valid index into ChatModuleTheme.
     */
    public static int ChatModuleTheme_chat_module_theme = 0;
}
