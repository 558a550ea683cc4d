/*
 * Named int values kept in public static fields that are mutable. Since none is final, none can be
 * used as a switch label or an annotation value, and reassigning one anywhere changes what every
 * later read sees.
 */
package app.emoji;

public abstract class DrawableIds {
    /**
     * Each couple_heart, holding and kiss group pairs a _shadow_skintone name with a
     * _skintone_shadow name. The two hold different values, so swapping the word order picks a
     * different entry.
     */
    public static int couple_heart_men_shadow_skintone = 2131231154;
    public static int couple_heart_men_skintone_shadow = 2131231155;
    public static int couple_heart_people_shadow_skintone = 2131231156;
    public static int couple_heart_people_skintone_shadow = 2131231157;
    public static int couple_heart_woman_man_shadow_skintone = 2131231158;
    public static int couple_heart_woman_man_skintone_shadow = 2131231159;
    public static int couple_heart_women_shadow_skintone = 2131231160;
    public static int couple_heart_women_skintone_shadow = 2131231161;
    /**
     * Nine gm_filled_ names follow: eight gm_filled_emoji_ ones plus flag. All end in
     * _vd_theme_24, as do two further names below.
     */
    public static int gm_filled_emoji_emotions_vd_theme_24 = 2131231364;
    public static int gm_filled_emoji_events_vd_theme_24 = 2131231365;
    public static int gm_filled_emoji_food_beverage_vd_theme_24 = 2131231366;
    public static int gm_filled_emoji_nature_vd_theme_24 = 2131231367;
    public static int gm_filled_emoji_objects_vd_theme_24 = 2131231368;
    public static int gm_filled_emoji_people_vd_theme_24 = 2131231369;
    public static int gm_filled_emoji_symbols_vd_theme_24 = 2131231370;
    public static int gm_filled_emoji_transportation_vd_theme_24 = 2131231371;
    public static int gm_filled_flag_vd_theme_24 = 2131231372;
    /**
     * handshake has only the two word orders, with no men, women or people variants.
     */
    public static int handshake_shadow_skintone = 2131231383;
    public static int handshake_skintone_shadow = 2131231384;
    /**
     * holding_ repeats the couple_heart pattern with men, people, woman_man and women, each in
     * both word orders.
     */
    public static int holding_men_shadow_skintone = 2131231390;
    public static int holding_men_skintone_shadow = 2131231391;
    public static int holding_people_shadow_skintone = 2131231392;
    public static int holding_people_skintone_shadow = 2131231393;
    public static int holding_woman_man_shadow_skintone = 2131231394;
    public static int holding_woman_man_skintone_shadow = 2131231395;
    public static int holding_women_shadow_skintone = 2131231396;
    public static int holding_women_skintone_shadow = 2131231397;
    public static int icon_tint_selector = 2131231487;
    public static int kiss_men_shadow_skintone = 2131231530;
    public static int kiss_men_skintone_shadow = 2131231531;
    public static int kiss_people_shadow_skintone = 2131231532;
    public static int kiss_people_skintone_shadow = 2131231533;
    public static int kiss_woman_man_shadow_skintone = 2131231534;
    public static int kiss_woman_man_skintone_shadow = 2131231535;
    public static int kiss_women_shadow_skintone = 2131231536;
    public static int kiss_women_skintone_shadow = 2131231537;
    public static int popup_view_rounded_background = 2131231835;
    public static int quantum_gm_ic_access_time_filled_vd_theme_24 = 2131231843;
    public static int ripple_emoji_view = 2131231845;
    public static int ripple_image_view = 2131231846;
    public static int swap_horiz_vd_theme_24 = 2131231873;
    public static int underline_rounded = 2131232124;
    public static int variant_availability_indicator = 2131232130;
}
