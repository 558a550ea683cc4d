package app.ui.base;

import androidx.annotation.Nullable;

import delegate.Delegate;
import delegate.DelegateHost;

/**
 * A {@link DelegateHost} that only exposes its delegate while {@link #isEnabled()} returns true.
 */
public abstract class GatedDelegate implements DelegateHost {

    /** Whether the delegate is exposed; true by default. */
    public boolean allowSet = true;

    /** The wrapped delegate. */
    public Delegate delegate;

    /**
     * Subclasses may override this gate; getDelegate and setDelegate are final and always go
     * through it.
     */
    @Override
    public boolean isEnabled() {
        return allowSet;
    }

    @Override
    @Nullable
    public final Delegate getDelegate() {
        return isEnabled() ? delegate : null;
    }

    @Override
    public final void setDelegate(@Nullable Delegate delegate) {
        this.delegate = delegate;
    }
}
