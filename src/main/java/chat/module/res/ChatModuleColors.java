/*
 * Holds eight named colour ints whose values run consecutively from 2131099747 to 2131099754 in
 * the order listed.
 */
package chat.module.res;

public abstract class ChatModuleColors {
    public static int chat_module_black = 2131099747;
    public static int chat_module_black_40 = 2131099748;
    public static int chat_module_black_60 = 2131099749;
    public static int chat_module_blue = 2131099750;
    public static int chat_module_light_gray = 2131099751;
    public static int chat_module_soft_blue = 2131099752;
    public static int chat_module_soft_blue_without_alpha = 2131099753;
    public static int chat_module_white = 2131099754;
}
