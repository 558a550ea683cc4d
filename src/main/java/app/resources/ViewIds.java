/*
 * Copies view ids from R.id into public static int fields, all assigned together when the class is
 * first initialized. Reading any one field therefore runs every initializer in the order written.
 * The fields are not final, so code may reassign them without affecting R.id. Because they are not
 * constant expressions, they cannot be used as switch case labels.
 */
package app.resources;

/**
 * It is declared abstract and has only static members, so it cannot be instantiated and its fields
 * are reached through the class name.
 */
public abstract class ViewIds {

    /**
     * Each initializer names its R.id member directly, so renaming a field leaves its resource
     * untouched, while renaming a resource id means editing the matching initializer. Field names
     * match the resource names exactly, which is why camelCase names such as emptyMessage and
     * tvCountry sit among snake_case ones.
     */
    public static int custom_empty_view = R.id.custom_empty_view;
    public static int iv_camera = R.id.iv_camera;
    public static int iv_clear_btn = R.id.iv_clear_btn;
    public static int iv_copy_ic = R.id.iv_copy_ic;
    public static int emptyMessage = R.id.emptyMessage;
    /**
     * text_primary_primary, text_primary_secondary, text_secondary_primary and
     * text_secondary_secondary cover all four primary/secondary combinations. The copy_ fields
     * form the same set of four, so adding or removing one usually means checking its three
     * siblings.
     */
    public static int text_primary_primary = R.id.text_primary_primary;
    public static int lottie = R.id.lottie;
    public static int include_bottoms = R.id.include_bottoms;
    public static int copy_primary_primary = R.id.copy_primary_primary;
    public static int toggle = R.id.toggle;
    public static int tv_translated_word = R.id.tv_translated_word;
    public static int tvCountry = R.id.tvCountry;
    /**
     * Source and target ids come in pairs: tv_lang_source with tv_lang_target, iv_source_flag with
     * iv_target_flag, card_view_source with card_view_target, tv_source_language with
     * tv_target_language, and cv_container with cv_container_target.
     */
    public static int tv_lang_source = R.id.tv_lang_source;
    public static int rl_voice_fragment = R.id.rl_voice_fragment;
    public static int iv_source_flag = R.id.iv_source_flag;
    public static int card_view_source = R.id.card_view_source;
    public static int rl_camera_fragment = R.id.rl_camera_fragment;
    public static int iv_flag = R.id.iv_flag;
    public static int ll_container = R.id.ll_container;
    public static int copy_secondary_secondary = R.id.copy_secondary_secondary;
    public static int dialog_main_txt = R.id.dialog_main_txt;
    public static int iv_target_flag = R.id.iv_target_flag;
    public static int tv_voice_source = R.id.tv_voice_source;
    public static int txt_record_title = R.id.txt_record_title;
    public static int iv_arrow = R.id.iv_arrow;
    public static int voice_fragment_container = R.id.voice_fragment_container;
    public static int camera_translate = R.id.camera_translate;
    public static int rl_camera_container = R.id.rl_camera_container;
    public static int text_primary_secondary = R.id.text_primary_secondary;
    public static int rl_text_fragment = R.id.rl_text_fragment;
    public static int ib_record_voice = R.id.ib_record_voice;
    public static int tv_translate = R.id.tv_translate;
    public static int btn_stop_record = R.id.btn_stop_record;
    public static int et_source = R.id.et_source;
    public static int image = R.id.image;
    /**
     * btn and image have bare, unprefixed names that match R.id.btn and R.id.image. A text search
     * for either also hits prefixed ids such as btn_text or empty_image.
     */
    public static int btn = R.id.btn;
    public static int yes_btn = R.id.yes_btn;
    public static int et_camera_source = R.id.et_camera_source;
    public static int rv_translated_word = R.id.rv_translated_word;
    /**
     * Each primary_ field (flag, lang, stop, lang_container, container, mic, tts) has a secondary_
     * field with the same suffix. secondary_scroll alone has no primary_ counterpart.
     */
    public static int primary_flag = R.id.primary_flag;
    public static int primary_lang = R.id.primary_lang;
    public static int primary_stop = R.id.primary_stop;
    public static int row_progress = R.id.row_progress;
    public static int rl_lang_row_container = R.id.rl_lang_row_container;
    public static int btn_text = R.id.btn_text;
    public static int native_medium_layout = R.id.native_medium_layout;
    public static int card_ll_container = R.id.card_ll_container;
    public static int ivState = R.id.ivState;
    public static int textView2 = R.id.textView2;
    public static int primary_lang_container = R.id.primary_lang_container;
    public static int btn_camera = R.id.btn_camera;
    public static int secondary_mic = R.id.secondary_mic;
    public static int txt_title = R.id.txt_title;
    public static int cv_container = R.id.cv_container;
    public static int primary_container = R.id.primary_container;
    public static int ivCountry = R.id.ivCountry;
    public static int rl_gallery_container = R.id.rl_gallery_container;
    public static int cv_container_target = R.id.cv_container_target;
    public static int secondary_container = R.id.secondary_container;
    public static int copy_secondary_primary = R.id.copy_secondary_primary;
    public static int btn_gallery = R.id.btn_gallery;
    public static int btn_start_translation = R.id.btn_start_translation;
    public static int iv_record = R.id.iv_record;
    public static int rl_container = R.id.rl_container;
    public static int iv_gallery = R.id.iv_gallery;
    public static int rl_record_active = R.id.rl_record_active;
    public static int secondary_stop = R.id.secondary_stop;
    public static int scrollView = R.id.scrollView;
    public static int btn_start_record = R.id.btn_start_record;
    public static int ib_tab_btn = R.id.ib_tab_btn;
    public static int fl_container = R.id.fl_container;
    public static int secondary_tts = R.id.secondary_tts;
    public static int secondary_lang_container = R.id.secondary_lang_container;
    public static int text_secondary_secondary = R.id.text_secondary_secondary;
    public static int tv_target_language = R.id.tv_target_language;
    public static int rl_record_deactive = R.id.rl_record_deactive;
    public static int iv_favorite_ic = R.id.iv_favorite_ic;
    public static int secondary_scroll = R.id.secondary_scroll;
    public static int rl_record_con = R.id.rl_record_con;
    public static int rv_language = R.id.rv_language;
    public static int btn_delete = R.id.btn_delete;
    public static int btn_cancel = R.id.btn_cancel;
    public static int btn_select_container = R.id.btn_select_container;
    public static int secondary_flag = R.id.secondary_flag;
    public static int custom_overlay = R.id.custom_overlay;
    public static int primary_mic = R.id.primary_mic;
    public static int no_btn = R.id.no_btn;
    public static int text_secondary_primary = R.id.text_secondary_primary;
    public static int primary_tts = R.id.primary_tts;
    public static int btn_select = R.id.btn_select;
    public static int iv_record_ic = R.id.iv_record_ic;
    public static int secondary_lang = R.id.secondary_lang;
    public static int iv_delete_ic = R.id.iv_delete_ic;
    public static int iv_speech_ic = R.id.iv_speech_ic;
    public static int copy_primary_secondary = R.id.copy_primary_secondary;
    public static int empty_image = R.id.empty_image;
    public static int tv_title = R.id.tv_title;
    public static int tv_voice_speech = R.id.tv_voice_speech;
    public static int viewpager = R.id.viewpager;
    public static int ib_gallery = R.id.ib_gallery;
    public static int tv_tab_title = R.id.tv_tab_title;
    public static int tv_source_language = R.id.tv_source_language;
    /**
     * tv_camera_translate and camera_translate are separate ids, as are tv_voice_translate and
     * voice_translate, so the tv_ prefix marks a different resource, not an alias.
     */
    public static int tv_camera_translate = R.id.tv_camera_translate;
    public static int tv_lang_target = R.id.tv_lang_target;
    public static int tv_voice_translate = R.id.tv_voice_translate;
    public static int ib_camera = R.id.ib_camera;
    public static int btn_voice = R.id.btn_voice;
    public static int card_view_target = R.id.card_view_target;
    public static int language_container = R.id.language_container;
    public static int voice_translate = R.id.voice_translate;
}
