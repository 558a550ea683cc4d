package app.voice.translate;

import W9.d_2;
import W9.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base that builds its component manager lazily and injects itself at most once, on the
 * first attach.
 */
public abstract class HiltFragmentBase extends Fragment implements W9.c_2 {

    public ContextWrapper contextWrapper;

    /**
     * Read from the first attach context; when true, getContext keeps returning the wrapper after
     * detach.
     */
    public boolean keepContext;

    /**
     * Volatile so the double-checked lock below sees a fully built manager.
     */
    public volatile U9.f_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so a second attach, or a call made during injection, never injects
     * again.
     */
    public boolean isInjected = false;

    public HiltFragmentBase() {
    }

    private void initializeContext() {
        // Built only once; later attaches reuse the first wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = U9.f_2.b(super.getContext(), this);
            this.keepContext = Q9.a_2.a(super.getContext());
        }
    }

    public final U9.f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public U9.f_2 createComponentManager() {
        return new U9.f_2(this);
    }

    public void injectIfNeeded() {
        if (!this.isInjected) {
            this.isInjected = true;
            ((ActivityInjector) i()).inject((BaseTtsFragment) e_2.a(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach this returns null unless keepContext was true on the first attach.
        if (super.getContext() == null && !this.keepContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return T9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // W9.c_2
    public final Object i() {
        return getComponentManager().i();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return inflaterOnGetLayoutInflater.cloneInContext(U9.f_2.c(inflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Checks that a repeated attach targets the same activity the existing wrapper was built
        // for.
        d_2.c(contextWrapper == null || U9.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }
}
