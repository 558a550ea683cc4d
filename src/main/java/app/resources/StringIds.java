/*
 * Copies six string ids from R.string into static fields at class initialization; because they are
 * not final, the fields stay assignable.
 */
package app.resources;

public abstract class StringIds {

    public static int translate_microphone_no_perm = R.string.translate_microphone_no_perm;
    public static int translate_loading_text = R.string.translate_loading_text;
    public static int translate_loading_btn = R.string.translate_loading_btn;
    public static int translateAre_you_sure_you_want_to_exit = R.string.translateAre_you_sure_you_want_to_exit;
    public static int str_no_small = R.string.str_no_small;
    public static int str_yes_small = R.string.str_yes_small;
}
