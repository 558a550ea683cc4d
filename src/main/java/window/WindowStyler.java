package window;

import android.view.View;
import android.view.Window;
import androidx.activity.SystemBarStyle;

/**
 * Styles the system bars of a window.
 */
public interface WindowStyler {

    /**
     * Applies the status bar and navigation bar styles to the window and the given view.
     */
    void applyStyle(SystemBarStyle statusStyle, SystemBarStyle navigationBarStyle, Window window, View bar, boolean statusBarIsDarkTmp, boolean navigationBarIsDarkTmp);

    /**
     * Sets up the window.
     */
    void setupWindow(Window window);
}
