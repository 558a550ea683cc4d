/*
 * Four mutable named ints; the gender_inclusive emoji_by_category entry is distinct from the plain
 * one.
 */
package app.emoji;

public abstract class RawArrayIds {
    public static int category_names = 2130903040;
    public static int emoji_by_category_raw_resources = 2130903044;
    public static int emoji_by_category_raw_resources_gender_inclusive = 2130903045;
    public static int emoji_categories_icons = 2130903046;
}
