/*
 * Holds twenty-three named int constants for keyboard, view, icon, font, theme and dialog styles,
 * read statically as Styles.name. Fields are declared in code-point name order rather than value
 * order, and values run from 2132148535 to 2132149574.
 */
package app.keyboard.res;

public abstract class Styles {

    public static int CustomKeyboardTheme = 2132148535;
    public static int InputView = 2132148598;
    public static int Jost_Bold_700 = 2132148599;
    public static int Jost_Medium_500 = 2132148600;
    public static int Keyboard = 2132148601;
    public static int KeyboardIcons = 2132148604;
    public static int KeyboardIcons_LXX_Light = 2132148605;
    public static int KeyboardTheme_LXX_Light = 2132148606;
    public static int KeyboardTheme_LXX_Light_Border = 2132148607;
    public static int KeyboardView = 2132148608;
    public static int KeyboardView_LXX_Light = 2132148609;
    public static int KeyboardView_LXX_Light_Border = 2132148610;
    /**
     * Keyboard_LXX_Light and Keyboard_LXX_Light_Border are declared after the KeyboardView fields
     * because '_' sorts after uppercase letters. Their values, 2132148602 and 2132148603, still
     * sit just below KeyboardIcons at 2132148604.
     */
    public static int Keyboard_LXX_Light = 2132148602;
    public static int Keyboard_LXX_Light_Border = 2132148603;
    public static int MainKeyboardView = 2132148613;
    public static int MainKeyboardView_LXX_Light = 2132148614;
    public static int MainKeyboardView_LXX_Light_Border = 2132148615;
    public static int MoreKeysKeyboardView = 2132148637;
    public static int MoreKeysKeyboardView_LXX_Light = 2132148638;
    public static int MoreKeysKeyboard_LXX_Light = 2132148636;
    public static int MyAlertDialogTheme = 2132148639;
    public static int platformDialogTheme = 2132149573;
    public static int platformSettingsTheme = 2132149574;
}
