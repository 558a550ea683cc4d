package window;

/**
 * Provides an OnBackPressedDispatcher.
 **/
public interface OnBackPressedOwner extends androidx.lifecycle.B_2 {

    /**
     * The single member implementers must provide.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
