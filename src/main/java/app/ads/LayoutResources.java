/*
 * Holds thirteen named int constants, alphabetical and ascending. As non-final statics they are
 * read at run time, cannot be switch case labels, and any code may reassign them.
 */
package app.ads;

public abstract class LayoutResources {
    public static int activity_ai_assistant=2131623964;
    public static int activity_main=2131623965;
    public static int activity_settings=2131623968;
    public static int activity_splash=2131623969;
    public static int chat_more_popup=2131624029;
    public static int dialog_fragment_app_exit=2131624074;
    public static int dialog_fragment_app_rewarded=2131624075;
    public static int dialog_paywall_rewarded=2131624076;
    public static int layout_native_ad_custom_large=2131624133;
    /**
     * From layout_native_ad_custom_large to list_item_topic the values run consecutively,
     * 2131624133 to 2131624137.
     */
    public static int layout_tutorial_onboarding_background_container=2131624134;
    public static int layout_tutorial_onboarding_foreground=2131624135;
    public static int layout_tutorial_onboarding_page=2131624136;
    public static int list_item_topic=2131624137;
}
