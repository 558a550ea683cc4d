/*
 * Holds 68 named int values that rise strictly down the list. Unlike the runs in ChatModuleColors
 * or ResourceLayouts, they are not consecutive, so a neighbouring value cannot be inferred by
 * adding one. Several names differ only in spelling style or prefix, and each spelling is its own
 * field.
 */
package chat.module.res;

public abstract class ResourceIds {
    /**
     * This is the lowest value in the class, and each later field is larger; for example, btn_copy
     * is 153 above it.
     */
    public static int ad_container = 2131427438;
    public static int btn_copy = 2131427591;
    public static int btn_select = 2131427609;
    public static int btn_select_container = 2131427610;
    public static int btn_send = 2131427611;
    public static int btn_translate = 2131427624;
    public static int card = 2131427646;
    public static int card_view_source = 2131427650;
    /**
     * emptyMessage, empty_container and layout_empty are three separate fields with different
     * values, so the exact name decides which number is read.
     */
    public static int emptyMessage = 2131427789;
    public static int empty_container = 2131427790;
    public static int empty_image = 2131427791;
    public static int et_search = 2131427805;
    public static int flipper = 2131427885;
    public static int fragment_chat_container = 2131427896;
    /**
     * gone, invisible and visible are ordinary ints like the rest of this class. They are not the
     * View.GONE, View.INVISIBLE and View.VISIBLE flags, whose values are 8, 4 and 0.
     */
    public static int gone = 2131427909;
    public static int img = 2131427991;
    public static int img_arrow = 2131427994;
    public static int img_back = 2131427995;
    public static int img_done = 2131428001;
    public static int img_download = 2131428002;
    public static int img_downloaded = 2131428004;
    public static int img_flag = 2131428009;
    public static int img_package = 2131428018;
    public static int inputBox = 2131428034;
    public static int invisible = 2131428039;
    /**
     * ivCountry and iv_arrow_right differ in naming style but are both plain fields, and the same
     * holds for tvCountry and tv_message.
     */
    public static int ivCountry = 2131428051;
    public static int iv_arrow_right = 2131428054;
    public static int iv_btn_change_direction = 2131428055;
    public static int iv_right_arrow = 2131428068;
    public static int iv_user_ic = 2131428074;
    public static int layout = 2131428082;
    public static int layout_ads = 2131428083;
    public static int layout_empty = 2131428087;
    public static int layout_toolbar = 2131428096;
    public static int left_lang_selection = 2131428102;
    public static int list = 2131428117;
    public static int ll_container = 2131428121;
    public static int message_source_text = 2131428354;
    public static int message_target_text = 2131428355;
    public static int message_text_container = 2131428356;
    public static int nav_host_chat_content_main = 2131428405;
    public static int navigation_chat = 2131428416;
    public static int navigation_chat_translate = 2131428417;
    public static int navigation_messaging = 2131428422;
    public static int progress = 2131428517;
    public static int recycler_chat = 2131428541;
    public static int recycler_languages = 2131428544;
    public static int right_lang_selection = 2131428562;
    public static int rl_container = 2131428566;
    public static int rl_lang_row_container = 2131428568;
    public static int rv_language = 2131428580;
    public static int rv_messages = 2131428581;
    public static int switcher = 2131428694;
    public static int textView2 = 2131428725;
    public static int tvCountry = 2131428769;
    public static int tv_message = 2131428773;
    public static int tv_title = 2131428779;
    public static int txt_app_name = 2131428787;
    public static int txt_chat_count = 2131428790;
    public static int txt_desc = 2131428791;
    public static int txt_give_permission = 2131428796;
    public static int txt_language_name = 2131428802;
    public static int txt_time = 2131428814;
    public static int txt_title = 2131428815;
    public static int txt_toolbar_title = 2131428817;
    public static int txt_unread_count = 2131428818;
    public static int view_divider = 2131428836;
    /**
     * This is the highest value in the class, so a field added here with a larger value keeps the
     * rising order.
     */
    public static int visible = 2131428849;
}
