/*
 * Lifecycle owner through which code reaches the dispatcher that routes back presses.
 */
package window;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Provides an OnBackPressedDispatcher.
 **/
public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
