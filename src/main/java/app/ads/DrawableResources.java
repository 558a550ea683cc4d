/*
 * Holds one named int constant per field, declared in alphabetical order with values that rise in
 * the same order. The fields are static but not final, so they are not compile-time constants. The
 * compiler does not copy their values into callers, they cannot serve as case labels in a switch,
 * and any code may reassign them at run time.
 */
package app.ads;

public abstract class DrawableResources {
    public static int ai_assistant_bg=2131230968;
    public static int baseline_check_circle_24=2131231033;
    public static int bg_border_1=2131231045;
    public static int bg_border_1_solid=2131231046;
    public static int bg_bottom_line_1=2131231047;
    public static int bg_btn_ai_ask=2131231048;
    public static int bg_btn_rewarded_watch=2131231049;
    public static int bg_list_item_topic=2131231051;
    public static int bg_onboarding_gradient=2131231052;
    public static int bg_oval_border=2131231053;
    public static int bg_pop_report=2131231054;
    /**
     * The values are not contiguous: bg_pop_report is 2131231054 and bg_radius_18 is 2131231056.
     * No constant can safely be computed from a neighbour by adding an offset.
     */
    public static int bg_radius_18=2131231056;
    public static int bg_radius_5=2131231057;
    public static int bg_splash=2131231058;
    public static int bg_splash_loading=2131231059;
    public static int bg_top_line_1=2131231060;
    public static int exit_dialog_background=2131231262;
    public static int exit_dialog_btn_background_yes=2131231263;
    public static int exit_dialog_card_background=2131231264;
    public static int ic_activate_keyboard_home=2131231430;
    public static int ic_ad_consent_settings=2131231431;
    public static int ic_app_exit=2131231433;
    public static int ic_enable_keyboards_home=2131231444;
    public static int ic_keyboard_translate=2131231452;
    public static int ic_languages_home=2131231453;
    public static int ic_launcher_background=2131231454;
    public static int ic_launcher_foreground=2131231455;
    public static int ic_licences_settings=2131231456;
    public static int ic_message_templates_home=2131231460;
    public static int ic_notification_settings=2131231465;
    public static int ic_rate_settings=2131231469;
    public static int ic_report=2131231470;
    public static int ic_settings_home=2131231472;
    public static int ic_settings_top_bar=2131231473;
    public static int ic_share_settings=2131231474;
    public static int ic_smart_bot_assistan_home=2131231475;
    /**
     * The three step indicators happen to run consecutively from 2131231477 to 2131231479, but the
     * class does not guarantee it, so index them by name rather than by base value plus step.
     */
    public static int ic_step_indicator_1=2131231477;
    public static int ic_step_indicator_2=2131231478;
    public static int ic_step_indicator_3=2131231479;
    public static int ic_themes_home=2131231480;
    public static int ic_watch_ads=2131231481;
    public static int img_bg_splash=2131231502;
    public static int img_icon_splash=2131231503;
    /**
     * Both onboarding image triples are consecutive (2131231504 to 2131231506 and 2131231507 to
     * 2131231509). Even so, each image should be referenced through its own field.
     */
    public static int img_onboarding_1=2131231504;
    public static int img_onboarding_2=2131231505;
    public static int img_onboarding_3=2131231506;
    public static int img_onboarding_page_1=2131231507;
    public static int img_onboarding_page_2=2131231508;
    public static int img_onboarding_page_3=2131231509;
    public static int img_paywall_rewarded=2131231510;
    public static int img_splash_bottom=2131231511;
    public static int img_toolbar_app_icon=2131231512;
    public static int img_toolbar_premium=2131231513;
    public static int layout_native_ad_custom_large_button_background=2131231546;
    public static int more_options_ic=2131231744;
    public static int native_ad_custom_large_bg_ad_text=2131231794;
    public static int onboarding_button_background=2131231825;
    public static int vc_add_shortcut=2131232132;
    public static int vc_arrow_dropdown=2131232133;
    public static int vc_camera_translate=2131232134;
    public static int vc_copy=2131232135;
    public static int vc_filled_cross=2131232136;
    public static int vc_keyboard_translate=2131232137;
    public static int vc_settings_subs_management=2131232138;
    /**
     * vc_subscribe jumps from 2131232138 to 2131232140, another gap showing the sequence has
     * holes.
     */
    public static int vc_subscribe=2131232140;
    public static int vc_text_translate=2131232141;
    public static int vc_voice_translate=2131232142;
    public static int vc_watch_ad=2131232143;
}
