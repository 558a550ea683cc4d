/*
 * Holds twenty-four named int constants for timeouts, repeat intervals, keyboard height and grid
 * limits, vibration and preview ratios, plus abbreviation_marker and sentence_separator. Other
 * code reads them statically as Integers.name, and their values ascend in declaration order from
 * 2131492864 to 2131492962.
 */
package app.keyboard.res;

public abstract class Integers {

    public static int abbreviation_marker = 2131492864;
    public static int config_default_longpress_key_timeout = 2131492870;
    public static int config_delay_in_milliseconds_to_update_shift_state = 2131492871;
    public static int config_ignore_alt_code_key_timeout = 2131492872;
    public static int config_key_preview_linger_timeout = 2131492873;
    public static int config_key_repeat_interval = 2131492874;
    public static int config_key_repeat_start_timeout = 2131492875;
    /**
     * config_keyboar_height_step, config_max_keyboar_height and config_min_keyboar_height hold
     * 2131492876, 2131492882 and 2131492886. They are distinct from
     * Dimens.config_max_keyboard_height and Dimens.config_min_keyboard_height, which hold
     * 2131361810 and 2131361811, so the class qualifier and exact spelling decide which value a
     * caller gets.
     */
    public static int config_keyboar_height_step = 2131492876;
    public static int config_keyboard_grid_height = 2131492877;
    public static int config_keyboard_grid_width = 2131492878;
    public static int config_language_on_spacebar_final_alpha = 2131492879;
    public static int config_longpress_shift_lock_timeout = 2131492880;
    public static int config_longpress_timeout_step = 2131492881;
    public static int config_max_keyboar_height = 2131492882;
    public static int config_max_longpress_timeout = 2131492883;
    public static int config_max_more_keys_column = 2131492884;
    public static int config_max_vibration_duration = 2131492885;
    public static int config_min_keyboar_height = 2131492886;
    public static int config_min_longpress_timeout = 2131492887;
    public static int config_screen_metrics = 2131492889;
    public static int config_sliding_key_input_preview_body_ratio = 2131492890;
    public static int config_sliding_key_input_preview_shadow_ratio = 2131492891;
    public static int config_touch_noise_threshold_time = 2131492893;
    public static int sentence_separator = 2131492962;
}
