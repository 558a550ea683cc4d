/*
 * Holds eleven named style ints with consecutive values from 2132148523 to 2132148533 in the order
 * listed.
 */
package chat.module.res;

public abstract class ChatModuleStyles {
    public static int ChatModuleShapeCircle = 2132148523;
    /**
     * The suffixed ChatTheme names below are separate fields with their own values, and nothing
     * here links them to this one.
     */
    public static int ChatTheme = 2132148524;
    public static int ChatTheme_400 = 2132148525;
    public static int ChatTheme_400_12 = 2132148526;
    public static int ChatTheme_400_16 = 2132148527;
    public static int ChatTheme_400_18 = 2132148528;
    public static int ChatTheme_400_22 = 2132148529;
    public static int ChatTheme_600 = 2132148530;
    public static int ChatTheme_600_15 = 2132148531;
    public static int ChatThemeAttributes = 2132148532;
    public static int ChatThemeOverview = 2132148533;
}
