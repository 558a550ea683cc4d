/*
 * Holds twenty-two named string ints whose values rise down the list. The sixteen from
 * chat_empty_message_box through chat_module_you_should_pick_a_language run consecutively from
 * 2132082847 to 2132082862.
 */
package chat.module.res;

public abstract class ChatModuleStrings {
    /**
     * This has the same name as ChatModuleDrawables.chat_empty_message_box but a different value,
     * so the two fields are not interchangeable.
     */
    public static int chat_empty_message_box = 2132082847;
    public static int chat_empty_new_message = 2132082848;
    public static int chat_module_already_downloading = 2132082849;
    public static int chat_module_available_models_could_not_get = 2132082850;
    public static int chat_module_chat_translate = 2132082851;
    public static int chat_module_choose_language = 2132082852;
    public static int chat_module_choose_language_desc = 2132082853;
    public static int chat_module_could_not_find_language = 2132082854;
    public static int chat_module_download_error = 2132082855;
    public static int chat_module_give_permission = 2132082856;
    public static int chat_module_next = 2132082857;
    public static int chat_module_permission_text = 2132082858;
    public static int chat_module_search = 2132082859;
    public static int chat_module_you_are_ready = 2132082860;
    public static int chat_module_you_should_download_language_first = 2132082861;
    public static int chat_module_you_should_pick_a_language = 2132082862;
    /**
     * From here the values leave the consecutive run; for example, 2132083137 is 275 above the
     * previous field's 2132082862.
     */
    public static int first_fragment_label = 2132083137;
    public static int lorem_ipsum = 2132083209;
    public static int next = 2132083432;
    public static int previous = 2132083475;
    public static int second_fragment_label = 2132083498;
    public static int title_activity_chat_module_main = 2132083595;
}
