/*
 * Holds six style ids taken from R.style when the class initializes; reassigning one of these
 * non-final fields does not change R.style.
 */
package app.resources;

public abstract class StyleIds {

    public static int Theme_TranslateApp_NoActionBar = R.style.Theme_TranslateApp_NoActionBar;
    public static int RoundedCornersDialog = R.style.RoundedCornersDialog;
    public static int Theme_TranslateApp = R.style.Theme_TranslateApp;
    public static int SplashTheme = R.style.SplashTheme;
    public static int Theme_DrawerMenu_PopupOverlay = R.style.Theme_DrawerMenu_PopupOverlay;
    public static int Theme_DrawerMenu_AppBarOverlay = R.style.Theme_DrawerMenu_AppBarOverlay;
}
