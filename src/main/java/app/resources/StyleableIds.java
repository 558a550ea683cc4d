/*
 * Exposes R.styleable's ToggleImageButton array, shared by reference rather than copied, and one
 * index into it.
 */
package app.resources;

public abstract class StyleableIds {

    public static int[] ToggleImageButton = R.styleable.ToggleImageButton;
    public static int ToggleImageButton_android_checked = R.styleable.ToggleImageButton_android_checked;
}
