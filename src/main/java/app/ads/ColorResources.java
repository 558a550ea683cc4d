/*
 * Holds five named int constants; as non-final statics they are read at run time and any code may
 * reassign them.
 */
package app.ads;

public abstract class ColorResources {
    public static int black=2131099727;
    public static int color_btn_ask=2131099758;
    public static int color_selector_home=2131099759;
    public static int green=2131099849;
    public static int white=2131100689;
}
