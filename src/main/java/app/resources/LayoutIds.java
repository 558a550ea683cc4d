/*
 * Copies layout ids from R.layout into public static int fields, all assigned together when the
 * class is first initialized. The fields are not final, so any code can reassign them, and
 * R.layout does not see the change. Because they are not constant expressions, they cannot serve
 * as switch case labels.
 */
package app.resources;

/**
 * It is abstract and has only static members, so it cannot be instantiated and is used through its
 * class name.
 */
public abstract class LayoutIds {

    public static int item_fragment_camera = R.layout.item_fragment_camera;
    public static int translate_lang_selection_title = R.layout.translate_lang_selection_title;
    public static int image_button_with_text = R.layout.image_button_with_text;
    public static int fragment_exit_result_dialog = R.layout.fragment_exit_result_dialog;
    public static int translate_fragment_camera = R.layout.translate_fragment_camera;
    public static int item_fragment_voice = R.layout.item_fragment_voice;
    public static int text_translate_layout = R.layout.text_translate_layout;
    public static int alertdialog_delete = R.layout.alertdialog_delete;
    public static int fragment_translate = R.layout.fragment_translate;
    public static int item_lang = R.layout.item_lang;
    public static int translate_fragment_voice_chat = R.layout.translate_fragment_voice_chat;
    public static int history_empty_layout = R.layout.history_empty_layout;
    public static int fragment_history = R.layout.fragment_history;
    public static int translate_dialog_translating = R.layout.translate_dialog_translating;
    public static int item_translated_word = R.layout.item_translated_word;
    public static int item_include_right_bottom = R.layout.item_include_right_bottom;
    public static int fragment_text = R.layout.fragment_text;
    public static int language_dropdown_list = R.layout.language_dropdown_list;
    public static int fragment_voice = R.layout.fragment_voice;
}
