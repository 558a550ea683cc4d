package window;

import android.view.WindowManager;

/**
 * Sets the display cutout mode on window layout params.
 */
public abstract class DisplayCutoutHelper {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        // Only sets the field; it takes effect once these params are applied to a window.
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
