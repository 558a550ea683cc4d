/*
 * View model holding a one-way flag: markFlagged sets a plain boolean that isFlagged reads.
 * flagState is a separate state flow that starts at false, and neither method changes it.
 */
package app.ads;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
    /**
     * Starts false and, within this class, can only be turned on; nothing here resets it.
     */
    public boolean flagged;

    public final MutableStateFlow flagState = StateFlowKt.MutableStateFlow(false);

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void markFlagged() {
        this.flagged = true;
    }
}
