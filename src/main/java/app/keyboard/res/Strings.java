/*
 * Holds 176 named int constants for text in the keyboard's settings, theme, language, template and
 * sound screens, plus locale names, subtype names and separator lists, read statically as
 * Strings.name. Values ascend in declaration order from 2132082753 to 2132083739, with large gaps
 * between groups. The 116 custom_keyboard_module_ fields form one unbroken run, and inside it
 * numbered names follow text order, not numeric order.
 */
package app.keyboard.res;

/**
 * Being abstract, the class cannot be created with new. Its fields are static but not final, so
 * they cannot be used as switch case labels.
 */
public abstract class Strings {

    /**
     * The two abbreviation_unit_ fields are 2132082753 and 2132082754. The next field, add, jumps
     * to 2132082785.
     */
    public static int abbreviation_unit_milliseconds = 2132082753;
    public static int abbreviation_unit_percent = 2132082754;
    /**
     * add and add_language hold 2132082785 and 2132082786. They are distinct from
     * custom_keyboard_module_add at 2132082893, so the same word under different prefixes names
     * different values.
     */
    public static int add = 2132082785;
    public static int add_language = 2132082786;
    public static int auto_cap = 2132082820;
    public static int auto_cap_summary = 2132082821;
    public static int button_default = 2132082831;
    public static int change_keyboard = 2132082843;
    /**
     * The custom_keyboard_module_ run starts here at 2132082892 and ends at 2132083007 with
     * custom_keyboard_module_your_theme_setted_successfully. It holds 116 fields exactly one
     * apart, with no gaps.
     */
    public static int custom_keyboard_module_action_settings = 2132082892;
    public static int custom_keyboard_module_add = 2132082893;
    public static int custom_keyboard_module_at_least_one_language_attention = 2132082894;
    public static int custom_keyboard_module_cancel = 2132082895;
    public static int custom_keyboard_module_custom = 2132082896;
    public static int custom_keyboard_module_customize_theme = 2132082897;
    public static int custom_keyboard_module_default = 2132082898;
    public static int custom_keyboard_module_default_sound_will_be_play = 2132082899;
    public static int custom_keyboard_module_do_you_want_to_delete_message_template = 2132082900;
    public static int custom_keyboard_module_do_you_want_to_delete_theme = 2132082901;
    public static int custom_keyboard_module_download = 2132082902;
    public static int custom_keyboard_module_download_failed = 2132082903;
    public static int custom_keyboard_module_downloaded = 2132082904;
    public static int custom_keyboard_module_downloading = 2132082905;
    public static int custom_keyboard_module_error = 2132082906;
    public static int custom_keyboard_module_key = 2132082907;
    public static int custom_keyboard_module_key_preview = 2132082908;
    public static int custom_keyboard_module_key_preview_activated = 2132082909;
    public static int custom_keyboard_module_key_preview_deactivated = 2132082910;
    public static int custom_keyboard_module_key_preview_desc = 2132082911;
    public static int custom_keyboard_module_key_text = 2132082912;
    public static int custom_keyboard_module_keyboard = 2132082913;
    public static int custom_keyboard_module_keyboard_settings = 2132082914;
    public static int custom_keyboard_module_keyboard_text_size = 2132082915;
    public static int custom_keyboard_module_keyboard_text_size_desc = 2132082916;
    public static int custom_keyboard_module_language_added = 2132082917;
    public static int custom_keyboard_module_language_removed = 2132082918;
    public static int custom_keyboard_module_language_selection_updated = 2132082919;
    public static int custom_keyboard_module_languages = 2132082920;
    public static int custom_keyboard_module_message_template = 2132082921;
    public static int custom_keyboard_module_message_templates = 2132082922;
    public static int custom_keyboard_module_message_templates_hint = 2132082923;
    public static int custom_keyboard_module_name = 2132082924;
    public static int custom_keyboard_module_no = 2132082925;
    public static int custom_keyboard_module_no_content = 2132082926;
    public static int custom_keyboard_module_no_content_desc = 2132082927;
    public static int custom_keyboard_module_no_created_theme_found = 2132082928;
    public static int custom_keyboard_module_no_font = 2132082929;
    public static int custom_keyboard_module_no_fonts_desc = 2132082930;
    public static int custom_keyboard_module_no_sound = 2132082931;
    public static int custom_keyboard_module_no_template_here = 2132082932;
    public static int custom_keyboard_module_ok = 2132082933;
    /**
     * The forty ready_msg fields form an 8 by 5 grid in row-major order. ready_msg_i_j equals
     * 2132082934 plus 5 times (i minus 1) plus (j minus 1); for example, ready_msg_3_2 is
     * 2132082934 + 10 + 1 = 2132082945.
     */
    public static int custom_keyboard_module_ready_msg_1_1 = 2132082934;
    public static int custom_keyboard_module_ready_msg_1_2 = 2132082935;
    public static int custom_keyboard_module_ready_msg_1_3 = 2132082936;
    public static int custom_keyboard_module_ready_msg_1_4 = 2132082937;
    public static int custom_keyboard_module_ready_msg_1_5 = 2132082938;
    public static int custom_keyboard_module_ready_msg_2_1 = 2132082939;
    public static int custom_keyboard_module_ready_msg_2_2 = 2132082940;
    public static int custom_keyboard_module_ready_msg_2_3 = 2132082941;
    public static int custom_keyboard_module_ready_msg_2_4 = 2132082942;
    public static int custom_keyboard_module_ready_msg_2_5 = 2132082943;
    public static int custom_keyboard_module_ready_msg_3_1 = 2132082944;
    public static int custom_keyboard_module_ready_msg_3_2 = 2132082945;
    public static int custom_keyboard_module_ready_msg_3_3 = 2132082946;
    public static int custom_keyboard_module_ready_msg_3_4 = 2132082947;
    public static int custom_keyboard_module_ready_msg_3_5 = 2132082948;
    public static int custom_keyboard_module_ready_msg_4_1 = 2132082949;
    public static int custom_keyboard_module_ready_msg_4_2 = 2132082950;
    public static int custom_keyboard_module_ready_msg_4_3 = 2132082951;
    public static int custom_keyboard_module_ready_msg_4_4 = 2132082952;
    public static int custom_keyboard_module_ready_msg_4_5 = 2132082953;
    public static int custom_keyboard_module_ready_msg_5_1 = 2132082954;
    public static int custom_keyboard_module_ready_msg_5_2 = 2132082955;
    public static int custom_keyboard_module_ready_msg_5_3 = 2132082956;
    public static int custom_keyboard_module_ready_msg_5_4 = 2132082957;
    public static int custom_keyboard_module_ready_msg_5_5 = 2132082958;
    public static int custom_keyboard_module_ready_msg_6_1 = 2132082959;
    public static int custom_keyboard_module_ready_msg_6_2 = 2132082960;
    public static int custom_keyboard_module_ready_msg_6_3 = 2132082961;
    public static int custom_keyboard_module_ready_msg_6_4 = 2132082962;
    public static int custom_keyboard_module_ready_msg_6_5 = 2132082963;
    public static int custom_keyboard_module_ready_msg_7_1 = 2132082964;
    public static int custom_keyboard_module_ready_msg_7_2 = 2132082965;
    public static int custom_keyboard_module_ready_msg_7_3 = 2132082966;
    public static int custom_keyboard_module_ready_msg_7_4 = 2132082967;
    public static int custom_keyboard_module_ready_msg_7_5 = 2132082968;
    public static int custom_keyboard_module_ready_msg_8_1 = 2132082969;
    public static int custom_keyboard_module_ready_msg_8_2 = 2132082970;
    public static int custom_keyboard_module_ready_msg_8_3 = 2132082971;
    public static int custom_keyboard_module_ready_msg_8_4 = 2132082972;
    public static int custom_keyboard_module_ready_msg_8_5 = 2132082973;
    public static int custom_keyboard_module_ready_templates = 2132082974;
    public static int custom_keyboard_module_save = 2132082975;
    public static int custom_keyboard_module_sound = 2132082976;
    /**
     * The sound names sort as text, so sound_10, sound_11 and sound_12 (2132082978 to 2132082980)
     * sit between sound_1 (2132082977) and sound_2 (2132082981). Adding n minus 1 to sound_1
     * therefore gives the field for sound n only when n is 1; for n equal to 2, it gives sound_10.
     */
    public static int custom_keyboard_module_sound_1 = 2132082977;
    public static int custom_keyboard_module_sound_10 = 2132082978;
    public static int custom_keyboard_module_sound_11 = 2132082979;
    public static int custom_keyboard_module_sound_12 = 2132082980;
    public static int custom_keyboard_module_sound_2 = 2132082981;
    public static int custom_keyboard_module_sound_3 = 2132082982;
    public static int custom_keyboard_module_sound_4 = 2132082983;
    public static int custom_keyboard_module_sound_5 = 2132082984;
    public static int custom_keyboard_module_sound_6 = 2132082985;
    public static int custom_keyboard_module_sound_7 = 2132082986;
    public static int custom_keyboard_module_sound_8 = 2132082987;
    public static int custom_keyboard_module_sound_9 = 2132082988;
    /**
     * Each activated and deactivated pair holds adjacent values. Key preview uses 2132082909 and
     * 2132082910, sound uses 2132082989 and 2132082990, and vibration uses 2132083000 and
     * 2132083001.
     */
    public static int custom_keyboard_module_sound_activated = 2132082989;
    public static int custom_keyboard_module_sound_deactivated = 2132082990;
    public static int custom_keyboard_module_template_copied = 2132082991;
    public static int custom_keyboard_module_template_deleted = 2132082992;
    public static int custom_keyboard_module_theme_deleted = 2132082993;
    public static int custom_keyboard_module_themes = 2132082994;
    public static int custom_keyboard_module_themes_could_not_loaded = 2132082995;
    public static int custom_keyboard_module_txt_sound_info_desc = 2132082996;
    public static int custom_keyboard_module_use = 2132082997;
    public static int custom_keyboard_module_vibrate_desc = 2132082998;
    public static int custom_keyboard_module_vibration = 2132082999;
    public static int custom_keyboard_module_vibration_activated = 2132083000;
    public static int custom_keyboard_module_vibration_deactivated = 2132083001;
    public static int custom_keyboard_module_yes = 2132083002;
    public static int custom_keyboard_module_you_have_reached_max_language_limit = 2132083003;
    public static int custom_keyboard_module_your_message_could_not_saved = 2132083004;
    public static int custom_keyboard_module_your_message_has_been_saved = 2132083005;
    public static int custom_keyboard_module_your_templates = 2132083006;
    public static int custom_keyboard_module_your_theme_setted_successfully = 2132083007;
    /**
     * After the custom_keyboard_module_ run, delete_swipe resumes at 2132083013, leaving five
     * unused values after 2132083007.
     */
    public static int delete_swipe = 2132083013;
    public static int generic_language_layouts = 2132083139;
    public static int hide_language_switch_key = 2132083147;
    public static int hide_special_chars = 2132083148;
    public static int keyboard_color = 2132083167;
    /**
     * The six keyboard_theme_ fields take 2132083168 to 2132083173. They pair dark, light and
     * system with a border variant, in the same order as the LXX fields in Ids.
     */
    public static int keyboard_theme_dark = 2132083168;
    public static int keyboard_theme_dark_border = 2132083169;
    public static int keyboard_theme_light = 2132083170;
    public static int keyboard_theme_light_border = 2132083171;
    public static int keyboard_theme_system = 2132083172;
    public static int keyboard_theme_system_border = 2132083173;
    public static int label_pause_key = 2132083175;
    public static int label_wait_key = 2132083176;
    public static int license = 2132083200;
    /**
     * The locale_name_ fields run from 2132083202 to 2132083208. The two
     * locale_name_in_root_locale_ fields fall between locale_name_hi_ZZ and locale_name_sr_ZZ
     * because 'i' sorts between 'h' and 's'.
     */
    public static int locale_name_en_GB = 2132083202;
    public static int locale_name_en_US = 2132083203;
    public static int locale_name_es_US = 2132083204;
    public static int locale_name_hi_ZZ = 2132083205;
    public static int locale_name_in_root_locale_hi_ZZ = 2132083206;
    public static int locale_name_in_root_locale_sr_ZZ = 2132083207;
    public static int locale_name_sr_ZZ = 2132083208;
    public static int matching_navbar_color = 2132083289;
    public static int popup_on_keypress = 2132083468;
    /**
     * pref_enable_ime_switch at 2132083469 and the four prefs_ settings at 2132083471 to
     * 2132083474 use different prefixes. The single value 2132083470 lies between them.
     */
    public static int pref_enable_ime_switch = 2132083469;
    public static int prefs_key_longpress_timeout_settings = 2132083471;
    public static int prefs_keyboard_height_settings = 2132083472;
    public static int prefs_keypress_sound_volume_settings = 2132083473;
    public static int prefs_keypress_vibration_duration_settings = 2132083474;
    public static int privacy_policy = 2132083476;
    public static int remove = 2132083481;
    public static int remove_language = 2132083482;
    public static int select_language = 2132083499;
    /**
     * The four settings_screen_ fields hold 2132083504 to 2132083507. settings_system_default and
     * setup_message follow at 2132083508 and 2132083509.
     */
    public static int settings_screen_appearance = 2132083504;
    public static int settings_screen_key_press = 2132083505;
    public static int settings_screen_preferences = 2132083506;
    public static int settings_screen_theme = 2132083507;
    public static int settings_system_default = 2132083508;
    public static int setup_message = 2132083509;
    public static int show_number_row = 2132083512;
    /**
     * sound_on_keypress at 2132083519 is a separate field from custom_keyboard_module_sound at
     * 2132082976.
     */
    public static int sound_on_keypress = 2132083519;
    public static int space_swipe = 2132083520;
    /**
     * The seven subtype_ fields hold the unbroken run 2132083571 to 2132083577 in name order.
     */
    public static int subtype_akkhor = 2132083571;
    public static int subtype_bds = 2132083572;
    public static int subtype_compact = 2132083573;
    public static int subtype_f = 2132083574;
    public static int subtype_generic_layout = 2132083575;
    public static int subtype_q = 2132083576;
    public static int subtype_traditional = 2132083577;
    /**
     * symbols_sentence_terminators and symbols_word_separators are 2132083580 and 2132083581.
     * Integers.sentence_separator, at 2131492962, is a different field in another class.
     */
    public static int symbols_sentence_terminators = 2132083580;
    public static int symbols_word_separators = 2132083581;
    /**
     * user_languages at 2132083735 and vibrate_on_keypress at 2132083739 close the class.
     * vibrate_on_keypress differs from custom_keyboard_module_vibration at 2132082999.
     */
    public static int user_languages = 2132083735;
    public static int vibrate_on_keypress = 2132083739;
}
