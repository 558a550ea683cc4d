/*
 * Exposes one animation resource id, copied from R.anim when the class initializes.
 */
package app.resources;

public abstract class AnimIds {

    public static int translate_anim_language_toggle = R.anim.translate_anim_language_toggle;
}
