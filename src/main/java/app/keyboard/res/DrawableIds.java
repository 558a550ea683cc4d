/*
 * Maps drawable resource names to integer ids. Families sharing a prefix mostly take consecutive
 * values: btn_keyboard_*, custom_keyboard_module_*, ic_flag_*, img_onboarding_page_* and
 * sym_keyboard_*. Values ascend with the names. The fields are static but not final, so they are
 * read at run time and cannot be switch case labels.
 */
package app.keyboard.res;

public abstract class DrawableIds {
    /**
     * The five baseline_* ids are not all consecutive. The first stands one apart from the other
     * four.
     */
    public static int baseline_add_circle_48 = 2131231032;

    public static int baseline_circle_36_black = 2131231034;

    public static int baseline_edit_24_white = 2131231035;

    public static int baseline_filter_none_48 = 2131231036;

    public static int baseline_mode_edit_24 = 2131231037;

    /**
     * The twelve btn_keyboard_* ids are consecutive and all carry lxx_light.
     * btn_keyboard_key_function_lxx_light_border and btn_keyboard_key_functional_lxx_light_border
     * are distinct ids whose names differ by one word.
     */
    public static int btn_keyboard_key_function_lxx_light_border = 2131231082;

    public static int btn_keyboard_key_functional_lxx_light = 2131231083;

    public static int btn_keyboard_key_functional_lxx_light_border = 2131231084;

    public static int btn_keyboard_key_lxx_light = 2131231085;

    public static int btn_keyboard_key_lxx_light_border = 2131231086;

    public static int btn_keyboard_key_normal_lxx_light_border = 2131231087;

    public static int btn_keyboard_key_popup_lxx_light = 2131231088;

    public static int btn_keyboard_key_popup_selected_lxx_light = 2131231089;

    public static int btn_keyboard_key_pressed_lxx_light_border = 2131231090;

    /**
     * The spacebar drawable has a base, normal and pressed id in that order.
     */
    public static int btn_keyboard_spacebar_lxx_light = 2131231091;

    public static int btn_keyboard_spacebar_normal_lxx_light = 2131231092;

    public static int btn_keyboard_spacebar_pressed_lxx_light = 2131231093;

    /**
     * All custom_keyboard_module_* ids, from bg_btn_dark to vc_your_templates, form one unbroken
     * run of values.
     */
    public static int custom_keyboard_module_bg_btn_dark = 2131231165;

    public static int custom_keyboard_module_bg_edittex = 2131231166;

    public static int custom_keyboard_module_bg_keyboard_text_size_container = 2131231167;

    /**
     * The language item background has an active and a passive id, adjacent in that order.
     */
    public static int custom_keyboard_module_bg_language_item_in_keyboard_active = 2131231168;

    public static int custom_keyboard_module_bg_language_item_in_keyboard_passive = 2131231169;

    public static int custom_keyboard_module_bg_message_template = 2131231170;

    public static int custom_keyboard_module_ic_back = 2131231171;

    public static int custom_keyboard_module_ic_back_in_keyboard = 2131231172;

    public static int custom_keyboard_module_ic_checked_language_active = 2131231173;

    public static int custom_keyboard_module_ic_checked_language_passive = 2131231174;

    public static int custom_keyboard_module_ic_customize_option_key_background = 2131231175;

    public static int custom_keyboard_module_ic_customize_option_key_text = 2131231176;

    public static int custom_keyboard_module_ic_customize_option_keyboard = 2131231177;

    public static int custom_keyboard_module_ic_dialog_close = 2131231178;

    public static int custom_keyboard_module_ic_edit = 2131231179;

    /**
     * The in-keyboard icons for emoji, fonts, languages, message templates and settings each have
     * a base, _active and _passive id in that order. home_in_keyboard and message_in_keyboard have
     * only a base id.
     */
    public static int custom_keyboard_module_ic_emoji_in_keyboard = 2131231180;

    public static int custom_keyboard_module_ic_emoji_in_keyboard_active = 2131231181;

    public static int custom_keyboard_module_ic_emoji_in_keyboard_passive = 2131231182;

    public static int custom_keyboard_module_ic_fonts_in_keyboard = 2131231183;

    public static int custom_keyboard_module_ic_fonts_in_keyboard_active = 2131231184;

    public static int custom_keyboard_module_ic_fonts_in_keyboard_passive = 2131231185;

    public static int custom_keyboard_module_ic_home_in_keyboard = 2131231186;

    public static int custom_keyboard_module_ic_ime_switcher_dark = 2131231187;

    public static int custom_keyboard_module_ic_key_size_2_settings = 2131231188;

    public static int custom_keyboard_module_ic_languages_in_keyboard = 2131231189;

    public static int custom_keyboard_module_ic_languages_in_keyboard_active = 2131231190;

    public static int custom_keyboard_module_ic_languages_in_keyboard_passive = 2131231191;

    public static int custom_keyboard_module_ic_message_in_keyboard = 2131231192;

    public static int custom_keyboard_module_ic_message_template_edit = 2131231193;

    public static int custom_keyboard_module_ic_message_template_message = 2131231194;

    public static int custom_keyboard_module_ic_message_template_trash = 2131231195;

    public static int custom_keyboard_module_ic_message_templates_in_keyboard = 2131231196;

    public static int custom_keyboard_module_ic_message_templates_in_keyboard_active = 2131231197;

    public static int custom_keyboard_module_ic_message_templates_in_keyboard_passive = 2131231198;

    public static int custom_keyboard_module_ic_no_content = 2131231199;

    public static int custom_keyboard_module_ic_preview_settings = 2131231200;

    public static int custom_keyboard_module_ic_settings_in_keyboard = 2131231201;

    public static int custom_keyboard_module_ic_settings_in_keyboard_active = 2131231202;

    public static int custom_keyboard_module_ic_settings_in_keyboard_passive = 2131231203;

    public static int custom_keyboard_module_ic_size_settings = 2131231204;

    public static int custom_keyboard_module_ic_sound_settings = 2131231205;

    public static int custom_keyboard_module_ic_sound_small = 2131231206;

    public static int custom_keyboard_module_ic_vibrate_settings = 2131231207;

    public static int custom_keyboard_module_ic_watch_ads = 2131231208;

    public static int custom_keyboard_module_item_font_background_selected = 2131231209;

    /**
     * key_1 to key_5 are five consecutive ids, so the numeral in the name and the id rise
     * together.
     */
    public static int custom_keyboard_module_key_1 = 2131231210;

    public static int custom_keyboard_module_key_2 = 2131231211;

    public static int custom_keyboard_module_key_3 = 2131231212;

    public static int custom_keyboard_module_key_4 = 2131231213;

    public static int custom_keyboard_module_key_5 = 2131231214;

    public static int custom_keyboard_module_key_preview_img = 2131231215;

    /**
     * This selector has checked and unchecked companions. The same name in ColorIds holds a
     * different value.
     */
    public static int custom_keyboard_module_selector_customize_option_background = 2131231216;

    public static int custom_keyboard_module_selector_customize_option_background_checked = 2131231217;

    public static int custom_keyboard_module_selector_customize_option_background_unchecked = 2131231218;

    public static int custom_keyboard_module_shape_tab_background = 2131231219;

    public static int custom_keyboard_module_shape_tab_indicator = 2131231220;

    public static int custom_keyboard_module_vc_cross = 2131231221;

    public static int custom_keyboard_module_vc_ready_templates = 2131231222;

    public static int custom_keyboard_module_vc_your_templates = 2131231223;

    /**
     * The ic_*_home ids are spread out in name order, with other icons between them.
     */
    public static int ic_enable_keyboards_home = 2131231444;

    /**
     * The six ic_flag_* ids are consecutive, in the alphabetical order of the language names.
     */
    public static int ic_flag_english = 2131231445;

    public static int ic_flag_french = 2131231446;

    public static int ic_flag_german = 2131231447;

    public static int ic_flag_italian = 2131231448;

    public static int ic_flag_russian = 2131231449;

    public static int ic_flag_turkish = 2131231450;

    public static int ic_languages_home = 2131231453;

    public static int ic_message_templates_home = 2131231460;

    public static int ic_settings_home = 2131231472;

    public static int ic_settings_top_bar = 2131231473;

    public static int ic_smart_bot_assistant_home = 2131231476;

    public static int ic_themes_home = 2131231480;

    public static int img_icon_splash = 2131231503;

    /**
     * The three onboarding page ids are consecutive, page 1 first.
     */
    public static int img_onboarding_page_1 = 2131231507;

    public static int img_onboarding_page_2 = 2131231508;

    public static int img_onboarding_page_3 = 2131231509;

    public static int img_splash_bottom = 2131231511;

    public static int keyboard_key_feedback_background_lxx_light = 2131231525;

    public static int keyboard_popup_panel_background_lxx_light = 2131231526;

    public static int no_templates_img = 2131231804;

    /**
     * The sixteen sym_keyboard_* ids are consecutive and all end in _lxx_light. Shift has both a
     * plain and a shift_locked id, and return stands where AttrIds uses iconEnterKey.
     */
    public static int sym_keyboard_delete_lxx_light = 2131231876;

    public static int sym_keyboard_done_lxx_light = 2131231877;

    public static int sym_keyboard_go_lxx_light = 2131231878;

    public static int sym_keyboard_language_switch_lxx_light = 2131231879;

    public static int sym_keyboard_next_lxx_light = 2131231880;

    public static int sym_keyboard_previous_lxx_light = 2131231881;

    public static int sym_keyboard_return_lxx_light = 2131231882;

    public static int sym_keyboard_search_lxx_light = 2131231883;

    public static int sym_keyboard_send_lxx_light = 2131231884;

    public static int sym_keyboard_settings_lxx_light = 2131231885;

    public static int sym_keyboard_shift_locked_lxx_light = 2131231886;

    public static int sym_keyboard_shift_lxx_light = 2131231887;

    public static int sym_keyboard_space_lxx_light = 2131231888;

    public static int sym_keyboard_tab_lxx_light = 2131231889;

    public static int sym_keyboard_zwj_lxx_light = 2131231890;

    public static int sym_keyboard_zwnj_lxx_light = 2131231891;
}
